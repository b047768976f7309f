/*
 * Pairs a numeric call type id with its CallType name string, with a getter and setter for each.
 */
package dalmelio.netsurf_direct_us.models;

public class CallingType {
    private int CallTypeId;
    private String CallType;

    public int getCallTypeId() {
        return CallTypeId;
    }

    public void setCallTypeId(int callTypeId) {
        CallTypeId = callTypeId;
    }

    public String getCallType() {
        return CallType;
    }

    public void setCallType(String callType) {
        CallType = callType;
    }
}
