/*
 * Reads, updates and deletes events through the Android calendar content provider, and formats
 * millisecond timestamps as text. readCalendarEvent fills static lists that every caller shares,
 * one entry per event row, so each call replaces what the previous call stored. The update, delete
 * and lookup methods build event URIs from the same authority choice, which switches to the older
 * calendar authority on API level 7 and below.
 */
package dalmelio.netsurf_direct_us.models;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Utility {
    public static String dataall;
/**
 * These lists are filled in parallel, so index i of each list comes from the same event row.
 */
public static ArrayList<String> nameOfEvent = new ArrayList<String>();
    public static ArrayList<String> startDates = new ArrayList<String>();
    public static ArrayList<String> endDates = new ArrayList<String>();
    public static ArrayList<String> descriptions = new ArrayList<String>();
    public static ArrayList<String> location = new ArrayList<String>();
    public static ArrayList<EventObjects> events_data = new ArrayList<EventObjects>();

    public static EventObjects eo = new EventObjects();

    /**
     * Queries every event with a six-column projection, so the getString indexes follow it: 1
     * title, 2 description, 3 dtstart, 4 dtend, 5 eventLocation; column 0, calendar_id, is never
     * read. Returns the shared nameOfEvent list itself.
     */
    public static ArrayList<String> readCalendarEvent(Context context) {
        Cursor cursor = context.getContentResolver()
                .query(
                        Uri.parse("content://com.android.calendar/events"),
                        new String[]{"calendar_id", "title", "description",
                                "dtstart", "dtend", "eventLocation"}, null,
                        null, null);
        cursor.moveToFirst();
        // one entry per event row
        String CNames[] = new String[cursor.getCount()];
        // Clearing first makes the lists hold only this call's rows; a query with no rows leaves
        // them all empty and returns an empty list.
        nameOfEvent.clear();
        startDates.clear();
        endDates.clear();
        descriptions.clear();
        location.clear();
        events_data.clear();
        for (int i = 0; i < CNames.length; i++) {
        try {
            startDates.add(cursor.getString(3));
            endDates.add(cursor.getString(4));
            descriptions.add(cursor.getString(2));
            location.add(cursor.getString(5));
            eo = new EventObjects();
            eo.setTitle(cursor.getString(1));
            eo.setDescription(cursor.getString(2));
            eo.setS_date(cursor.getString(3));
            eo.setE_date(cursor.getString(4));
            eo.setLocation(cursor.getString(5));
            events_data.add(eo);
            // For title T, description D, start S and location L this builds "Title: T\n
            // Description: D\nDate & Time: S\nLocation: L", with dtstart inserted as the
            // provider's raw string.
            dataall= "Title: "+ cursor.getString(1) + "\n Description: " + cursor.getString(2) + "\n" +
                    "Date & Time: "+ cursor.getString(3) +"\nLocation: "+ cursor.getString(5);
            nameOfEvent.add(dataall);
            CNames[i] = cursor.getString(1) + cursor.getString(2) + cursor.getString(3) + cursor.getString(4) + cursor.getString(5);
            cursor.moveToNext();
        }catch(AssertionError e) {
            e.printStackTrace();
        } catch (Exception e) {}

    }
        return nameOfEvent;
    }

    public static int UpdateCalendarEntry(Context context, int eventID, String title){
        int updateRow=0;
        String eventUriString = "content://com.android.calendar/events";
        if( Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1){
            eventUriString = "content://calendar/events";
        }

        ContentValues eventValues = new ContentValues();
        eventValues.put("title",title);
        eventValues.put("eventLocation","Acme");
        Uri eventUri= ContentUris.withAppendedId(Uri.parse(eventUriString), eventID);
        String selection = null;
        String[] selectionArgs = null;
        updateRow = context.getContentResolver().update(eventUri, eventValues,selection,selectionArgs);
        return updateRow;
    }

    public static int DeleteCalendarEntry(Context context,int entryID)
    {
        int iNumRowsDeleted = 0;

        Uri eventsUri = getCalendarUriBase();
        Uri eventUri = ContentUris.withAppendedId(eventsUri, entryID);
        iNumRowsDeleted = context.getContentResolver().delete(eventUri, null, null);

        return iNumRowsDeleted;
    }

    public static Uri getCalendarUriBase() {

        Uri calendarURI = null;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
            // older Android versions use a different calendar authority
            calendarURI = Uri.parse("content://calendar/events");
        } else {
            calendarURI = Uri.parse("content://com.android.calendar/events");
        }

        return calendarURI;
    }

    /**
     * Scans all events and returns the _id of the last one whose title contains dateofmsg, or 0
     * when nothing matches or there are no rows. For "x abc" with _id 3 and then "abc y" with _id
     * 7, searching "abc" returns 7, because a later match overwrites an earlier one.
     */
    public static int ListSelectedCalendars(Context context, String dateofmsg)
    {
        int iCalId = 0;

        String[] proj = null;
        String selection = null;
        String[] selectionArgs = null;

        Uri eventUriString = getCalendarUriBase();
        // Only supplies column names for getColumnIndex; the query passes the null proj, so every
        // column comes back.
        String[] cal_EVENT_PROJECTION = new String[] {
                "_id",                    // 0
                "title"
        };
        Cursor cursor = null;
        cursor = context.getContentResolver().query(eventUriString, proj, selection, selectionArgs, null);
        if(cursor.moveToFirst()) {

            int titleColumn = cursor.getColumnIndex(cal_EVENT_PROJECTION[1]);
            int idColumn = cursor.getColumnIndex(cal_EVENT_PROJECTION[0]);

            do {
                String calendarTitle = cursor.getString(titleColumn);
                String recuringID=cursor.getString(idColumn);
                if(calendarTitle!=null && calendarTitle.contains(dateofmsg)){
                    iCalId = Integer.parseInt(recuringID);
                }

            } while (cursor.moveToNext());
            cursor.close();
        }
        return iCalId;
    }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default time zone
     * and locale; with pattern "HH:mm" and a UTC zone, 90000000 ms gives "01:00".
     */
    public static String getDate(long milliSeconds, String dateFormat)
    {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Return date in dd/MM/yyyy hh:mm:ss a format.
     * @param milliSeconds Date in milliseconds
     * @return String representing the formatted date
     */
    public static String getDate(long milliSeconds)
    {
        // Create a DateFormatter object for displaying date in a fixed format.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        // hh is the 12-hour clock and a adds the AM/PM marker, so 90000000 ms in UTC shows its
        // time as 01:00:00 AM.
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

}
