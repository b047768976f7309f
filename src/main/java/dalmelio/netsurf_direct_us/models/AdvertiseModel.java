package dalmelio.netsurf_direct_us.models;

/**
 * Reply of GetAdvertiseDetail. SplashActivity keeps the first advert's notification category.
 */
public class AdvertiseModel {

    public static class Response {

        private int NotifCategoryId;

        public int getNotifCategoryId() {
            return NotifCategoryId;
        }
    }
}
