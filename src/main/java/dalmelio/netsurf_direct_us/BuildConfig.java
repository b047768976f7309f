package dalmelio.netsurf_direct_us;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "dalmelio.netsurf_direct_us";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "US";
  public static final int VERSION_CODE = 1008;
  public static final String VERSION_NAME = "1.0.0.8";
}
