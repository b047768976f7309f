/*
 * Models an event listing: Request narrows by state and city id, and each Response row describes
 * one event with its category, dates, times, venue, links, contacts, attendee count and status
 * fields. All fields are private, so values can be reached only through their getters and setters,
 * which store and return them unchanged. Dates and times are kept as Strings, so these classes do
 * no parsing, time-zone handling or ordering.
 */
package dalmelio.netsurf_direct_us.models;

public class GetEventListRegionWise
{
    public static class Response {
        private int SrNo;
        private String  Category;
        /**
         * RecordID and CategaryId share one declaration but are separate ints, each 0 until set.
         */
        private int RecordID, CategaryId;
        /**
         * logoURL and FBLiveURL are stored as raw Strings, not java.net.URL objects, so malformed
         * text passes through.
         */
        private String logoURL;
        private String FBLiveURL;
        /**
         * EventDate and EventTime are separate Strings; nothing combines them or checks that they
         * form a valid moment.
         */
        private String EventDate, EventTime;

        public String getCategory() {
            return Category;
        }

        public void setCategory(String category) {
            Category = category;
        }

        public String getEventDate() {
            return EventDate;
        }

        public void setEventDate(String eventDate) {
            EventDate = eventDate;
        }

        public String getEventTime() {
            return EventTime;
        }

        public void setEventTime(String eventTime) {
            EventTime = eventTime;
        }

        public String getFBLiveURL() {
            return FBLiveURL;
        }

        public void setFBLiveURL(String FBLiveURL) {
            this.FBLiveURL = FBLiveURL;
        }

        public String getLogoURL() {
            return logoURL;
        }

        public void setLogoURL(String logoURL) {
            this.logoURL = logoURL;
        }

        public int getCategaryId() {
            return CategaryId;
        }

        public void setCategaryId(int categaryId) {
            CategaryId = categaryId;
        }

        public int getRecordID() {
            return RecordID;
        }

        public void setRecordID(int recordID) {
            RecordID = recordID;
        }

        public int getSrNo() {
            return SrNo;
        }

        public void setSrNo(int srNo) {
            SrNo = srNo;
        }


        /**
         * CustId is private like the other fields, so even classes in this package must use
         * getCustId and setCustId.
         */
        private int CustId;

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int custId) {
            CustId = custId;
        }

        private String Area;

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        private String AppDate;

        public String getAppDate() {
            return AppDate;
        }

        public void setAppDate(String appDate) {
            AppDate = appDate;
        }


        /**
         * Time is kept apart from EventTime, and AppDate apart from EventDate; each pair is set
         * separately, so the two can differ.
         */
        private String Time;
        public void setTime(String time) {
            Time = time;
        }

        public String getTime() {
            return Time;
        }


        /**
         * TypeofProgram1 is an int while TypeofProgram below is a String; they are separate fields
         * with separate setters.
         */
        private int TypeofProgram1; public int getTypeofProgram1() {
            return TypeofProgram1;
        }


        public void setTypeofProgram1(int typeofProgram1) {
            this.TypeofProgram1 = typeofProgram1;
        }




        private String Heading;
        private String Venue;
        private String TypeofProgram;

        /**
         * MoreInfoContact is free text with no format check.
         */
        private String MoreInfoContact;
        private String EventStatus;
        private String club;
        /**
         * TotalAttendees is a plain int with no lower bound, so a negative value is stored as
         * given.
         */
        private int TotalAttendees;
        private String NameofMCM;
        private String TrainerName;
        /**
         * StatusFlag is an int kept alongside the String EventStatus; neither is derived from the
         * other.
         */
        private int StatusFlag;

        public String getHeading() {
            return Heading;
        }

        public void setHeading(String heading) {
            Heading = heading;
        }

        public String getVenue() {
            return Venue;
        }

        public void setVenue(String venue) {
            Venue = venue;
        }

        public String getTypeofProgram() {
            return TypeofProgram;
        }

        public void setTypeofProgram(String typeofProgram) {
            TypeofProgram = typeofProgram;
        }

        public String getMoreInfoContact() {
            return MoreInfoContact;
        }

        public void setMoreInfoContact(String moreInfoContact) {
            MoreInfoContact = moreInfoContact;
        }

        public String getEventStatus() {
            return EventStatus;
        }

        public void setEventStatus(String eventStatus) {
            EventStatus = eventStatus;
        }

        public String getClub() {
            return club;
        }

        public void setClub(String club) {
            this.club = club;
        }

        public int getTotalAttendees() {
            return TotalAttendees;
        }

        public void setTotalAttendees(int totalAttendees) {
            TotalAttendees = totalAttendees;
        }

        public String getNameofMCM() {
            return NameofMCM;
        }

        public void setNameofMCM(String nameofMCM) {
            NameofMCM = nameofMCM;
        }

        public String getTrainerName() {
            return TrainerName;
        }

        public void setTrainerName(String trainerName) {
            TrainerName = trainerName;
        }

        public int getStatusFlag() {
            return StatusFlag;
        }

        public void setStatusFlag(int statusFlag) {
            StatusFlag = statusFlag;
        }
    }

    /**
     * Both Request ids default to 0 when not set, and the getters return whatever was stored.
     */
    public static class Request
    {
        private int StateId;
        private int CityId;
        public int getStateId()
        {
            return StateId;
        }

        public void setStateId(int stateId) {
            StateId = stateId;
        }

        public int getCityId()
        {
            return CityId;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }
    }


}
