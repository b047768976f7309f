/*
 * Groups a Request, holding the introducer, parent and contact details for a new invitation, with
 * a Response holding one menu entry's id, name, order, image name and three flags. Both nested
 * classes are static, and each accessor maps to one private field with no checks. IntroducerId is
 * the only int in Request, so callers must pass ids such as ParentId, CustLeadSrcId and CountryId
 * as text.
 */
package dalmelio.netsurf_direct_us.models;

public class InsertCustInvitation {
    /**
     * An unset String field stays null and IntroducerId stays 0. Nothing here trims, validates or
     * formats the names, email or phone number.
     */
    public static class Request {
        public int getIntroducerId() {
            return IntroducerId;
        }

        public void setIntroducerId(int introducerId) {
            IntroducerId = introducerId;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getCustLeadSrcId() {
            return CustLeadSrcId;
        }

        public void setCustLeadSrcId(String custLeadSrcId) {
            CustLeadSrcId = custLeadSrcId;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String emailId) {
            EmailId = emailId;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getMiddleName() {
            return MiddleName;
        }
        public void setMiddleName(String middleName) {
            MiddleName = middleName;
        }

        public String getPrefLanguageId() {
            return PrefLanguageId;
        }

        public void setPrefLanguageId(String prefLanguageId) {
            PrefLanguageId = prefLanguageId;
        }

        public String getCountryId() {
            return CountryId;
        }

        public void setCountryId(String countryId) {
            CountryId = countryId;
        }

        private int IntroducerId;
        private String ParentId;
        private String MobileNumber;
        private String LastName;
        private String CustLeadSrcId;
        private String EmailId;
        private String FirstName;
        private String MiddleName;
        /**
         * PrefLanguageId is a String here, while GetOrderList.Request holds a field of the same
         * name as an int, so values need converting when copied between them.
         */
        private String PrefLanguageId;
        private String CountryId;
    }


    /**
     * Response flags are booleans that default to false, so an unset IsEnabled, IsAndroid or
     * IsDashBoard reads as off.
     */
    public static class Response {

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

        /**
         * MenuOrder is a plain int, and nothing in this class sorts entries by it.
         */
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

        /**
         * The IsDashBoard setter is named setDashBoard, so it does not pair by name with
         * getIsDashBoard. Code that sets this flag must call setDashBoard.
         */
        public void setDashBoard(boolean dashBoard) {
            IsDashBoard = dashBoard;
        }

        private int MenuId;
        private String MenuName;
        private boolean IsEnabled;
        private int MenuOrder;
        private String ImageName;
        private boolean IsAndroid;
        private boolean IsDashBoard;
    }
}
