/*
 * Defines the data for a media library: Request carries only a content type, and Response
 * describes one content item with its heading, category, description, type, id and file paths.
 * Response rewrites two paths as they are read. The thumbnail and share paths come back with
 * spaces turned into %20, and the thumbnail path also has its backslashes turned into slashes. The
 * stored values stay exactly as they were set.
 */
package dalmelio.netsurf_direct_us.models;

public class MediaLibraryModel {

    public static class Response implements Cloneable {

        /**
         * Builds a new Response field by field through the getters, so the copy stores the already
         * rewritten share and thumbnail paths. Reading them again gives the same text because the
         * rewrite is idempotent: "my pic\a.jpg" reads as "my%20pic/a.jpg" in both objects. Both
         * paths must be non-null here, since their getters call replace; the resulting
         * NullPointerException is caught and rethrown wrapped in a RuntimeException.
         */
        @Override
        public Response clone() {
            try {
                Response response = new Response();
                response.setContentType(this.getContentType());
                response.setIsShow(this.getIsShow());
                response.setCategory(this.getCategory());
                response.setContentDescription(this.getContentDescription());
                response.setContentHeading(this.getContentHeading());
                response.setDownloadShareFilePath(this.getDownloadShareFilePath());
                response.setSubImages(this.getSubImages());
                response.setMLContentID(this.getMLContentID());
                response.setThumbnailPath(this.getThumbnailPath());
                response.setLocalDownloadedImagePath(this.getLocalDownloadedImagePath());
                response.setVideoServerFilePath(this.getVideoServerFilePath());

                return response;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        private String ContentHeading;
        /**
         * Items are shown by default; IsShow stays true until set otherwise.
         */
        private boolean IsShow = true;

        public void setIsShow(boolean isShow) {
            this.IsShow = isShow;
        }

        public boolean getIsShow() {
            return IsShow;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String category) {
            Category = category;
        }

        private String Category;

        public String getDownloadShareFilePath() {
            // Requires a path to have been set, because replace is called on the field directly
            // and a null field throws NullPointerException.
            return DownloadShareFilePath.replace(" ", "%20");
        }

        public void setDownloadShareFilePath(String downloadFilePath) {
            DownloadShareFilePath = downloadFilePath;
        }

        private String DownloadShareFilePath;

        public int getMLContentID() {
            return MLContentID;
        }

        public void setMLContentID(int MLContentID) {
            this.MLContentID = MLContentID;
        }

        private int MLContentID;

        public String getContentDescription() {
            return ContentDescription;
        }

        public void setContentDescription(String contentDescription) {
            ContentDescription = contentDescription;
        }

        private String ContentDescription;

        public String getThumbnailPath() {
            // Backslashes become slashes first, then spaces become %20, so "img\my pic.png" reads
            // as "img/my%20pic.png".
            return ThumbnailPath.replace("\\", "/").replace(" ", "%20");
        }

        public void setThumbnailPath(String thumbnailPath) {
            ThumbnailPath = thumbnailPath;
        }

        private String ThumbnailPath;

        public String getSubImages() {
            return SubImages;
        }

        public void setSubImages(String subImages) {
            SubImages = subImages;
        }

        private String SubImages;

        public String getContentHeading() {
            return ContentHeading;
        }

        public void setContentHeading(String contentHeading) {
            ContentHeading = contentHeading;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String contentType) {
            ContentType = contentType;
        }

        private String ContentType;

        public String getLocalDownloadedImagePath() {
            return localDownloadedImagePath;
        }

        public void setLocalDownloadedImagePath(String localDownloadedImagePath) {
            this.localDownloadedImagePath = localDownloadedImagePath;
        }

        /**
         * Stays null until a local copy path is set; clone carries it over unchanged.
         */
        private String localDownloadedImagePath = null;

        public String getVideoServerFilePath() {
            return VideoServerFilePath;
        }

        public void setVideoServerFilePath(String videoServerFilePath) {
            VideoServerFilePath = videoServerFilePath;
        }

        private String VideoServerFilePath;
    }

    public static class Request {
        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String contentType) {
            ContentType = contentType;
        }

        private String ContentType;
    }
}
