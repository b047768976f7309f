/*
 * Holds the app's custom permission name strings, C2D_MESSAGE and MAPS_RECEIVE, as constants in a
 * nested class.
 */
package dalmelio.netsurf_direct_us;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "dalmelio.netsurf_direct_us.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "dalmelio.netsurf_direct_us.permission.MAPS_RECEIVE";
  }
}
