/*
 * Static helpers for an Android app: network checks, hiding the keyboard, dialer, SMS, contact and
 * share intents, saving bitmaps as PNG files in the public Downloads folder, queueing
 * DownloadManager downloads, formatting amounts, checking phone numbers and counting days between
 * day/month/year strings. The shared state is one static loading dialog and two cached display
 * sizes. showProgressDialog replaces any dialog already held, and hideProgressDialog dismisses it
 * and clears the field, so show and hide pair through that field. The bitmap savers and
 * getShareFilePath use the same file name pattern in Downloads.
 */
package dalmelio.netsurf_direct_us.utilies;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import dalmelio.netsurf_direct_us.widgets.LoadingDialog;

import timber.log.Timber;

public class Utils {


    /**
     * The single loading dialog used by showProgressDialog, hideProgressDialog and
     * getProgressDialog; null when none is held.
     */
    private static LoadingDialog progressDialog;
    /**
     * Cached half screen height in dp; 0 means not yet computed.
     */
    private static int centerPoint;
    /**
     * Cached screen height in pixels; 0 means not yet computed.
     */
    private static int deviceHeight;
    /**
     * Matches an optional "+91" prefix with an optional dash or space, then a 7, 8 or 9 and nine
     * more digits, e.g. "9876543210" or "+91-9876543210".
     */
    private static final String MOBILE_NUMBER_MATCHER = "^(\\+91[\\-\\s]?)?[789]\\d{9}$";
    /**
     * Matches a digit plus 2 to 4 more, an optional dash or space, then 6 to 8 digits, e.g.
     * "022-12345678" splits as 0, 22, dash, 12345678.
     */
    private static final String LANDLINE_NUMBER_MATCHER = "^[0-9]\\d{2,4}[\\-\\s]?\\d{6,8}$";


    /**
     * True only when an active network exists and reports both available and connected; any
     * exception, such as from a null activity, is printed and gives false.
     */
    public static boolean isNetworkAvailable(Activity activity) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A null view does nothing; otherwise the keyboard is hidden for the view's window and its
     * focus is cleared, with failures only printed.
     */
    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ACTION_DIAL opens the dialer with the trimmed number filled in but does not place the call;
     * a null activity does nothing and a null number throws.
     */
    public static void startCalling(String mnumber, Activity activity) {

        if (activity != null) {
            Intent intent = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + mnumber.trim()));
            activity.startActivity(intent);
        }

    }

    /**
     * Any dialog already held is dismissed first, so at most one loading dialog is tracked;
     * failures are swallowed.
     */
    public static void showProgressDialog(Context activity, boolean isCancelable) {

        try {
            if (activity != null) {

                Utils.hideProgressDialog();

                progressDialog = new LoadingDialog(activity);
                progressDialog.setCanceledOnTouchOutside(true);
                // Runs after setCanceledOnTouchOutside, which also makes the dialog cancelable, so
                // isCancelable has the final say: when false, outside touches and Back are
                // ignored.
                progressDialog.setCancelable(isCancelable);
                progressDialog.show();
            }
        } catch (Exception e) {

        }

    }

    public static LoadingDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Does nothing when no dialog is held or showing; the finally block clears the field even if
     * dismiss throws, so the next show starts fresh.
     */
    public static void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        } finally {
            progressDialog = null;
        }
    }

    /**
     * Computes heightPixels / 2 (integer division) divided by density, e.g. 1920 px at density 3.0
     * gives 960 / 3.0 = 320; the first result is reused whatever context later calls pass.
     */
    public static int getDeviceCenterPoint(Context context) {
        if (centerPoint == 0) {
            centerPoint = (int) (context.getResources().getDisplayMetrics().heightPixels / 2 / context.getResources().getDisplayMetrics().density);
        }
        Timber.d("center point of device is %s ", "" + centerPoint);
        return centerPoint;
    }

    /**
     * Same check as isNetworkAvailable but accepts any Context.
     */
    public static boolean isNetworkAvailables(Context context) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Pixel height from the first call's display metrics, reused by all later calls.
     */
    public static int getDeviceHeight(Context context) {
        if (deviceHeight == 0) {
            deviceHeight =  context.getResources().getDisplayMetrics().heightPixels;
        }
        Timber.d("height of device is %s ", "" + deviceHeight);
        return deviceHeight;
    }

    /**
     * Shares shareUrl as plain text through a chooser titled "Share via".
     */
    public static void startShareurl(String shareUrl, Activity activity) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(shareUrl));
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);

        activity.startActivity(Intent.createChooser(intent, "Share via"));

    }

    /**
     * Sends the string through a text chooser; a null uri shows a "Failed share" toast instead.
     */
    public static void startShareIntent(String uri, Activity activity) {


        if (uri != null) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "" + uri);
            intent.setType("text/*");

            activity.startActivity(Intent.createChooser(intent, "Share Image"));

        } else {
            Toast.makeText(activity, "Failed share", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sends the URI as a stream and grants the receiving app read access to it; a null uri shows a
     * toast, and exceptions are logged, not thrown.
     */
    public static void startImageShareIntent(Uri uri, Activity activity) {

        try {
            if (uri != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);

                Timber.d(" sharing file intent %s ", "" + uri);
                activity.startActivity(Intent.createChooser(intent, "Share Image"));

            } else {
                Toast.makeText(activity, "Image doesn't exist on local disk.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Timber.d("exception while sharing file intent %s ", "" + e.getMessage());
        }


    }

    public static String getLocalBitmapUri(Bitmap bitmap, String number_name) {

        if (bitmap == null) {
            return null;
        }
        Uri bmpUri = null;
        try {

            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + number_name + ".png");

            // The Downloads folder is created if missing, because FileOutputStream fails when the
            // parent folder does not exist.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            bmpUri = Uri.fromFile(file);

        } catch (IOException e) {
            e.printStackTrace();

        }

        if (bmpUri != null) {
            return bmpUri.toString();
        }


        return null;

    }

    /**
     * Returns the path prefix used by getLocalBitmapUri and getImageFromView; appending a name and
     * ".png" gives the file they write.
     */
    public static String getShareFilePath() {
        String workingPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/share_image_";

        Timber.d("share file path is %s ", "" + workingPath);

        return workingPath;
    }

    /**
     * Saves what the ImageView currently draws to the same share_image_<name>.png path; any
     * exception, including one from a null cache bitmap, is printed.
     */
    public static String getImageFromView(ImageView imageView, String imageNamePath) {

        // getDrawingCache only builds a bitmap while the drawing cache is enabled.
        imageView.setDrawingCacheEnabled(true);
        Bitmap b = imageView.getDrawingCache();


        try {

            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "share_image_" + imageNamePath + ".png");

            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Queues a download only when the URL's extension maps to a known MIME type and that type
     * contains "3gp" or the extension contains "mov", "mp4" or "pdf"; otherwise returns 0. E.g. a
     * URL ending "/clip.mp4" gives "mp4" and "video/mp4" and is saved as clip.mp4 under
     * /NetsurfVideo.
     */
    public static long startDownload(String uri, Activity activity, DownloadManager downloadManager, String mediaId) {
        if (uri != null) {
            Uri full_uri = Uri.parse(uri);
            String fileName = full_uri.getLastPathSegment();
            Timber.d("file uri is %s ", "" + full_uri + " . " + uri);
            Timber.d("download directory path is %s ", "" + Environment.DIRECTORY_DOWNLOADS);
            Timber.d("file name  is %s ", "" + fileName);

            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri);
            if (fileExtension != null) {
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                if (mimeType != null && (mimeType.toLowerCase().contains("3gp") || fileExtension.toLowerCase().contains("mov") || fileExtension.toLowerCase().contains("mp4") || fileExtension.toLowerCase().contains("pdf"))) {


                    // The request is refused over roaming and shows a notification while it runs.
                    DownloadManager.Request request = new DownloadManager.Request(full_uri);
                    request.setAllowedOverRoaming(false);
                    request.setTitle(fileName);

                    File destFile = new File(Environment.getExternalStorageDirectory(), full_uri.getLastPathSegment());

                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

                    String directory_path = "NetsurfMedia" + File.separator + mediaId;
                    request.setDestinationInExternalPublicDir("/NetsurfVideo", fileName);


                    // The returned DownloadManager id identifies this download for later queries.
                    return downloadManager.enqueue(request);

                }
            }
        }
        return 0;
    }


    /**
     * Queues any non-null URL without a type check and saves it under /NetsurfImage, named after
     * its last path segment; a null URL returns 0.
     */
    public static long startDownloadImage(String uri, Activity activity, DownloadManager downloadManager, String mediaId) {
        if (uri != null) {
            Uri full_uri = Uri.parse(uri);
            String fileName = full_uri.getLastPathSegment();


            DownloadManager.Request request = new DownloadManager.Request(full_uri);
            request.setAllowedOverRoaming(false);
            request.setTitle(fileName);

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

            Timber.d("file name of image is %s ", "" + fileName);

            request.setDestinationInExternalPublicDir("/NetsurfImage", fileName);

            return downloadManager.enqueue(request);
        }
        return 0;
    }


    /**
     * Prints no decimals and groups digits in threes, since DecimalFormat uses the spacing after
     * the last separator: 1234567.8 becomes "1,234,568", with the separator taken from the default
     * locale.
     */
    public static String getFormattedAmount(double appointmentFee) {
        String amt;
        try {
            DecimalFormat formatter = new DecimalFormat("##,##,##0");
            amt = formatter.format(appointmentFee);
        } catch (NumberFormatException nex) {
            amt = "" + appointmentFee;
        } catch (NullPointerException npx) {
            amt = "" + appointmentFee;
        }
        return amt;
    }


    /**
     * True if the mobile pattern matches, else the landline pattern decides; a null number throws.
     */
    public static boolean validateContactNumber(String phoneNumber) {

        if (validateMobileNumber(phoneNumber)) {
            return true;
        }
        if (validateLandLineNumber(phoneNumber)) {
            return true;
        }

        return false;
    }

    /**
     * Spaces are removed first, so "98765 43210" is tested as "9876543210".
     */
    public static boolean validateMobileNumber(String phoneNumber) {

        String phoneNumberCleaned = phoneNumber.replace(" ", "");

        if (phoneNumberCleaned.matches(MOBILE_NUMBER_MATCHER)) {
            Timber.d(phoneNumberCleaned + " is valid mobile number");
            return true;
        } else {
            Timber.d(phoneNumberCleaned + " is invalid mobile number");
            return false;
        }
    }

    /**
     * Spaces are kept here, so one may appear only where the pattern allows its optional
     * separator.
     */
    public static boolean validateLandLineNumber(String phoneNumber) {


        if (phoneNumber.matches(LANDLINE_NUMBER_MATCHER)) {
            Timber.d(phoneNumber + " is valid landline number");
            return true;
        } else {
            Timber.d(phoneNumber + " is invalid landline number");
            return false;
        }
    }

    // Both dates are read as day (0-2), month (3-5) and year (from 6), e.g. "dd/MM/yyyy".
    public static int numberOfDays(String strFDate, String strTDate) {

        // Both calendars start at the current time of day and set() changes only the date, so the
        // gap is whole days; months are 0-based, hence the minus 1, and non-numeric parts throw
        // NumberFormatException.
        Calendar fromDateCal = new GregorianCalendar();
        Calendar toDateCal = new GregorianCalendar();

        StringBuffer sbFDate = new StringBuffer(strFDate);
        String fYear = sbFDate.substring(6);
        String fMonth = sbFDate.substring(3, 5);
        String fDate = sbFDate.substring(0, 2);
        fromDateCal.set(Integer.parseInt(fYear), Integer.parseInt(fMonth) - 1, Integer.parseInt(fDate));

        StringBuffer sbTDate = new StringBuffer(strTDate);
        String tYear = sbTDate.substring(6);
        String tMonth = sbTDate.substring(3, 5);
        String tDate = sbTDate.substring(0, 2);
        toDateCal.set(Integer.parseInt(tYear), Integer.parseInt(tMonth) - 1, Integer.parseInt(tDate));

        // E.g. day 10 to day 14 of the same month and year gives 4; a to-date before the from-date
        // gives a negative count.
        return daysBetween(fromDateCal.getTime(), toDateCal.getTime());
    }

    /**
     * The signed millisecond gap is divided by 86400000 ms per day and cast to int.
     */
    private static int daysBetween(Date StartDate, Date EndDate) {
        // Rounded, as a day across a daylight-saving change lasts 23 or 25 hours.
        return ((int) Math.round((EndDate.getTime() - StartDate.getTime()) / 86400000d));
    }


    /**
     * Opens the contacts insert screen with phone and name prefilled for the user to save; a null
     * activity does nothing.
     */
    public static void AddContact(String number,String displayname,Activity activity){

        if (activity != null) {
            Intent intent=new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
            intent.putExtra(ContactsContract.Intents.Insert.PHONE,number);
            intent.putExtra(ContactsContract.Intents.Insert.NAME,displayname);
            activity.startActivity(intent);
        }

    }

    /**
     * The "sms" URI opens a messaging app addressed to the number; a null activity does nothing.
     */
    public static void  Smst(String number,Activity activity){
        if (activity != null) {


            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null)));
        }

    }

}
