/*
 * Request and reply holders for a media library's photos, with the same fields and accessors as
 * ViewAllPhotos in the models package. Request gives the library ID as a string, and Response
 * gives int photo and library IDs with download and thumbnail paths.
 */
package dalmelio.netsurf_direct_us.presenter;

public class MediaLibraryPhotos {
    public static class Response {

        private int MediaPhotoId;

        private String DownloadShareFilePath;

        private int MediaLibraryContentID;

        private String ThumbnailPath;

        public int getMediaPhotoId() {
            return MediaPhotoId;
        }

        public void setMediaPhotoId(int mediaPhotoId) {
            MediaPhotoId = mediaPhotoId;
        }
        /**
         * Both path getters replace backslashes with slashes and spaces with %20, so "a\b c.png"
         * becomes "a/b%20c.png"; calling a getter before its setter throws NullPointerException.
         */
        public String getDownloadShareFilePath() {
            return DownloadShareFilePath.replace("\\","/").replace(" ","%20");
        }

        public void setDownloadShareFilePath(String downloadShareFilePath) {
            DownloadShareFilePath = downloadShareFilePath;
        }

        public int getMediaLibraryContentID() {
            return MediaLibraryContentID;
        }

        public void setMediaLibraryContentID(int mediaLibraryContentID) {
            MediaLibraryContentID = mediaLibraryContentID;
        }
        public String getThumbnailPath()
        {
            return ThumbnailPath.replace("\\","/").replace(" ","%20");
        }
        public void setThumbnailPath(String thumbnailPath) {
            ThumbnailPath = thumbnailPath;
        }
    }

    public static class Request
    {

        private String MediaLibraryContentID;

        public String getMediaLibraryContentID() {
            return MediaLibraryContentID;
        }

        public void setMediaLibraryContentID(String mediaLibraryContentID) {
            MediaLibraryContentID = mediaLibraryContentID;
        }
    }
}
