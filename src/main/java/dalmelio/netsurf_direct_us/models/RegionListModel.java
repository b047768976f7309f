/*
 * Holds one region name; a private constructor fills it by reading a single string from a Parcel.
 */
package dalmelio.netsurf_direct_us.models;

import android.os.Parcel;

public class RegionListModel {
    private String Region;

    private RegionListModel(Parcel in) {
        this.Region = in.readString();
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }
}
