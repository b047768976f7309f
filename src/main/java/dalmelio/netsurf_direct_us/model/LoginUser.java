/*
 * Checks the two values of a login Request and reports the result to the LoginView passed to the
 * constructor. performLoginButton first logs the dashboard value. If either value is empty it
 * calls the view's loginvalidation; otherwise it calls loginSuccess with both values. The view is
 * the only state, and it is set once in the constructor. Request carries the two input strings,
 * and Response holds one menu entry's id, name, order, image name and flags.
 */
package dalmelio.netsurf_direct_us.model;

import android.text.TextUtils;
import android.util.Log;

import dalmelio.netsurf_direct_us.presenter.LoginActivityPresenter;
import dalmelio.netsurf_direct_us.view.LoginView;

public class LoginUser implements LoginActivityPresenter {
    LoginView mloginView;

    public LoginUser(LoginView mloginView) {
        this.mloginView = mloginView;
    }




    @Override
    public void performLoginButton(Request request) {

        // This runs before the emptiness check, so the dashboard is logged even when validation
        // then fails.
        Log.d("dashboard",request.getDashboard());
        // Both fields must be non-null here because toString is called on each. An empty string in
        // either one takes the validation branch, for example dashboard "" with myType "admin".
        if (TextUtils.isEmpty(request.getDashboard().toString()) || TextUtils.isEmpty(request.getmyType().toString())) {
            mloginView.loginvalidation();
        }else{
            // The type is passed first and the dashboard second, which is the reverse of the order
            // they are checked in.
            mloginView.loginSuccess(request.getmyType(), request.getDashboard());
        }




    }

    /**
     * The request that performLoginButton takes.
     */
    public static  class Request {

        private String dashboard;
        private String myType;

        public String getmyType() {
            return myType;
        }

        public void setMyType(String myType) {
            this.myType = myType;
        }


        public String getDashboard() {
            return dashboard;
        }

        public void setDashboard(String dashboard) {
            this.dashboard = dashboard;
        }
    }
    public static class Response {
        private int MenuId;
        private String MenuName;
        private boolean IsEnabled;
        private int MenuOrder;
        private String ImageName;
        private boolean IsAndroid;
        private boolean IsDashBoard;

        public int getMenuId() {
            return MenuId;
        }

        public void setMenuId(int menuId) {
            MenuId = menuId;
        }

        public String getMenuName() {
            return MenuName;
        }

        public void setMenuName(String menuName) {
            MenuName = menuName;
        }

        public boolean getIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(boolean isEnabled) {
            IsEnabled = isEnabled;
        }

        public int getMenuOrder() {
            return MenuOrder;
        }

        public void setMenuOrder(int menuOrder) {
            MenuOrder = menuOrder;
        }

        public String getImageName() {
            return ImageName;
        }

        public void setImageName(String imageName) {
            ImageName = imageName;
        }

        public boolean getIsAndroid() {
            return IsAndroid;
        }

        public void setIsAndroid(boolean isAndroid) {
            IsAndroid = isAndroid;
        }

        public boolean getIsDashBoard() {
            return IsDashBoard;
        }

        public void setDashBoard(boolean isDashBoard) {
            IsDashBoard = isDashBoard;
        }
    }

}
