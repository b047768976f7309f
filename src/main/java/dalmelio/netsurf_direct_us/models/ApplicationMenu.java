package dalmelio.netsurf_direct_us.models;

/**
 * Request and rows of GetApplicationMenuList, the server's menu that LandingActivity turns into the
 * drawer. Field names are the JSON keys.
 */
public class ApplicationMenu {

    /**
     * Type names the client ("android"); Dashboard is 0 for the drawer menu.
     */
    public static class Request {

        private String Type;
        private int Dashboard;

        public void setType(String type) {
            Type = type;
        }

        public void setDashboard(int dashboard) {
            Dashboard = dashboard;
        }
    }

    /**
     * One menu row. ImageName is the key that LandingActivity.getIds maps to an icon and colour,
     * and MenuOrder the code that LandingActivity.availTab maps to a screen.
     */
    public static class Response {

        private String MenuName;
        private int AppMenuId;
        private String ImageName;
        private int MenuOrder;

        public String getMenuName() {
            return MenuName;
        }

        public int getAppMenuId() {
            return AppMenuId;
        }

        public String getImageName() {
            return ImageName;
        }

        public int getMenuOrder() {
            return MenuOrder;
        }
    }
}
