/*
 * Holds one drawer row, filled through its setters and read back through its getters, with no
 * logic of its own.
 */
package dalmelio.netsurf_direct_us.models;

/**
 * One row of the navigation drawer. colorId and imageId are resource ids; menuorder is the code
 * that picks the row's screen.
 */
public class DrawerModel {

    /**
     * colorId, imageId and menuorder are boxed, so each stays null until its setter runs, and
     * unboxing an unset one into an int throws NullPointerException. menuid and selected start at
     * 0 and false.
     */
    private Integer colorId;
    private Integer imageId;
    private String title;
    private String menu_name;
    private Integer menuorder;
    private int menuid;
    private boolean selected;

    public Integer getColorId() {
        return colorId;
    }

    public void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    /**
     * Returns the stored code as is, or null if setMenuorder was never called.
     */
    public Integer getMenuorder() {
        return menuorder;
    }

    public void setMenuorder(Integer menuorder) {
        this.menuorder = menuorder;
    }

    public int getMenuid() {
        return menuid;
    }

    public void setMenuid(int menuid) {
        this.menuid = menuid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
