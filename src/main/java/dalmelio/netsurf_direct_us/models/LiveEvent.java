/*
 * Defines a Request that carries city and state ids and a Response whose private fields describe
 * one event: category, trainer name, ids, date, time, and the FBLiveURL and logoURL strings.
 */
package dalmelio.netsurf_direct_us.models;

public class LiveEvent {


    public static class Request {

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public int getStateId() {
            return StateId;
        }

        public void setStateId(int stateId) {
            StateId = stateId;
        }

        private int CityId;
        private int StateId;
    }


    /**
     * EventDate and EventTime are separate Strings that are neither combined nor parsed here.
     * StatusFlag and TypeofProgram are ints that this class does not interpret.
     */
    public static class Response {

        private String Category;
        private String TrainerName;
        private int CustId;
        private int ProgramId;
        private int TypeofProgram;
        private String EventDate;
        private String EventTime;
        private String FBLiveURL;
        private String logoURL;
        private int SrNo;
        private int StatusFlag;
    }
}
