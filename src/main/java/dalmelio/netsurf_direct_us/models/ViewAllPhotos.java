/*
 * Request and reply holders for listing a media library's photos. Request names the library with a
 * string MediaLibraryContentID, and each Response gives int photo and library IDs plus download
 * and thumbnail paths. The path getters rewrite the stored text for URL use, while the setters
 * store it as given.
 */
package dalmelio.netsurf_direct_us.models;

public class ViewAllPhotos {
    public static class Response {
        private String DownloadShareFilePath;
        private int MediaLibraryContentID;
        private int MediaPhotoId;
        private String ThumbnailPath;
        public int getMediaPhotoId() {
            return MediaPhotoId;
        }

        public void setMediaPhotoId(int mediaPhotoId) {
            MediaPhotoId = mediaPhotoId;
        }
    public String getDownloadShareFilePath() {
            // Backslashes become slashes, then spaces become %20, so "media\My Pic.jpg" reads back
            // as "media/My%20Pic.jpg"; the path must be set first, because replace on a null field
            // throws NullPointerException.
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
