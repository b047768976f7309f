/*
 * Shows one event whose details arrive as intent extras, and records whether the user will attend.
 * The going button parses the event date and time, opens the system calendar's edit screen
 * prefilled with the event, closes this screen, and reports attendance value 1 to the server. The
 * not going button returns to the landing screen, reports value 0, and asks Utility to delete a
 * calendar entry found by the event title. Each server call is an RxJava observable that runs on
 * the io scheduler and delivers on the main thread, and the subscription field keeps the latest
 * one. A region-wise event fetch and a direct calendar provider insert with a reminder use the
 * same screen's views and content resolver.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.EventObjects;
import dalmelio.netsurf_direct_us.models.GetEventListRegionWise;
import dalmelio.netsurf_direct_us.models.MCMProgramAttendence;
import dalmelio.netsurf_direct_us.models.Utility;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CalendarActivity extends AppCompatActivity {

    /**
     * gofor and notgo are the attendance values passed to setEventStatus as isAttending; am_pm
     * holds Calendar.AM or Calendar.PM for the time being built.
     */
    private int gofor = 1, notgo = 0, am_pm;
    private String region = null;
    private Observable<ArrayList<GetEventListRegionWise.Response>> event_data;
    private Subscription subscription;
    private Observable<ArrayList<MCMProgramAttendence.Response>> addeventobservable;
    private String event_titles, event_heading, event_dates, event_times, title, location_string;
    private String time, desp_tion, mcmid_msg, status_id, curr_mcmid, etime, event_areas, event_venue;
    /**
     * custid comes from LandingActivity.CustId, while mcmid, state_ids and city_ids come from
     * intent extras in onCreate; position_mcmid is the index fetchEvents reads from event_list on
     * completion.
     */
    private int custid, mcmid, state_ids, city_ids, position_mcmid;
    ArrayList<MCMProgramAttendence.Response> addlistevent = new ArrayList<>();
    /**
     * Holds the last non-empty response from fetchEvents in reversed order, replaced as a whole on
     * each such response.
     */
    private ArrayList<GetEventListRegionWise.Response> event_list = new ArrayList<>();

    Toolbar toolbar;
    ProgressBar progressWheel;
    LinearLayout lin_one;
    LinearLayout lin_two;

    TextView event_title, event_time, event_date, locationnew, set, not_going, venue;
    ArrayList<EventObjects> datas;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, including the lookup in
        // setUpToolBar, or those calls return null.
        setContentView(R.layout.test_event_layot);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolBar();

        event_title = (TextView) findViewById(R.id.txt_event_title);
        event_time = (TextView) findViewById(R.id.desp_txt);
        event_date = (TextView) findViewById(R.id.name_of_consumer_val);
        locationnew = (TextView) findViewById(R.id.area_name_val);

        progressWheel = (ProgressBar) findViewById(R.id.progress_wheel);
        lin_one = (LinearLayout) findViewById(R.id.linearLayout);
        lin_two = (LinearLayout) findViewById(R.id.linear_event);
        progressWheel.setVisibility(View.INVISIBLE);
        set = (TextView) findViewById(R.id.set_value);
        not_going = (TextView) findViewById(R.id.not_going_val);
        venue = (TextView) findViewById(R.id.txt_edate);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        try {
            // Missing int extras fall back to 0, so a screen opened without program_id reports
            // attendance for program 0.
            custid = LandingActivity.CustId;

            Intent get_calendar_value = getIntent();

            region = get_calendar_value.getStringExtra("region");
            mcmid = get_calendar_value.getIntExtra("program_id", 0);

            city_ids = get_calendar_value.getIntExtra("CITY", 0);
            state_ids = get_calendar_value.getIntExtra("STATE", 0);

            event_areas = get_calendar_value.getStringExtra("AREA");
            event_dates = get_calendar_value.getStringExtra("DATE");
            event_times = get_calendar_value.getStringExtra("TIME");
            event_titles = get_calendar_value.getStringExtra("TITLE");
            event_venue = get_calendar_value.getStringExtra("VENUE");
            event_heading = get_calendar_value.getStringExtra("HEADER");

            // Concatenating with an empty string turns a missing extra into the text null instead
            // of throwing.
            event_title.setText("" + event_titles);
            event_date.setText("" + event_dates);
            event_time.setText("" + event_times);
            locationnew.setText("" + event_areas);
            venue.setText("" + event_venue);
        } catch (Exception e) {
        }

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Date is expected as day/month/year
                    String[] date_split = event_dates.split("/");

                    // A DATE extra without two slashes or with non-numeric parts throws here, and
                    // the catch below drops the click, so no calendar screen opens and no status
                    // is sent.
                    int year = Integer.parseInt(date_split[2]);
                    int month = Integer.parseInt(date_split[1]);
                    int date = Integer.parseInt(date_split[0]);

                    // Time is expected as hour:minute followed by AM or PM
                    String[] spl = event_times.split(":");
                    int hour = Integer.parseInt(spl[0]);
                    String minute = spl[1];

                    // For a TIME of 7:30 PM the split gives hour 7 and the string 30 PM, from
                    // which the digits give minute_part 30 and the letters give PM.
                    int minute_part = Integer.parseInt(minute.replaceAll("[^0-9]", ""));
                    String amPm = minute.replaceAll("[^a-zA-Z]+", "");

                    // Only the exact text AM selects the morning; any other letters, or none,
                    // select PM.
                    if (amPm.equals("AM")) {
                        am_pm = Calendar.AM;
                    } else {
                        am_pm = Calendar.PM;
                    }

                    // Only year through minute are set, so seconds and milliseconds keep the
                    // values of the current moment.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    // Calendar months are zero-based, so month 3 in the text becomes index 2.
                    cal.set(Calendar.MONTH, month - 1);
                    cal.set(Calendar.DAY_OF_MONTH, date);
                    cal.set(Calendar.AM_PM, am_pm);
                    // HOUR takes 0 to 11 within the AM_PM half, so 12:15 AM becomes hour 0 and
                    // 12:15 PM becomes 0 in the afternoon, which is 12:15.
                    cal.set(Calendar.HOUR, hour % 12);
                    cal.set(Calendar.MINUTE, minute_part);

                    Uri EVENTS_URI;

                    // Chooses the calendar provider authority by platform level, with API 7 and
                    // below using the older authority.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
                        EVENTS_URI = Uri.parse("content://calendar/events");
                    } else {
                        EVENTS_URI = Uri.parse("content://com.android.calendar/events");
                    }

                    Intent intent = new Intent(Intent.ACTION_EDIT)
                            .setData(EVENTS_URI);
                    // setData replaces the data set just above, so the edit intent carries
                    // CalendarContract.Events.CONTENT_URI along with the begin time in
                    // milliseconds, title, description, location and a 20 minute alert reminder.
                    Intent i = intent
                            .setData(CalendarContract.Events.CONTENT_URI.buildUpon().build())
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis())
                            .putExtra(CalendarContract.Events.TITLE, event_titles)
                            .putExtra(CalendarContract.Events.DESCRIPTION, event_heading)
                            .putExtra(CalendarContract.Events.ALLOWED_REMINDERS, "METHOD_DEFAULT")
                            .putExtra(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                            .putExtra(CalendarContract.Reminders.MINUTES, 20)
                            .putExtra(CalendarContract.Events.EVENT_LOCATION, event_venue);

                    startActivity(i);
                    finish();

                    // The attendance request follows startActivity, so if no activity handles the
                    // intent the exception skips this call as well.
                    setEventStatus(mcmid, custid, gofor);
                } catch (Exception e) {
                }
            }

        });

        not_going.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLandingActivity();
                // Reports value 0 after the landing screen has been started, then removes the
                // calendar entry whose id Utility finds by event title; any failure in that lookup
                // or delete is ignored.
                setEventStatus(mcmid, custid, notgo);
                try {
                    final int result = Utility.ListSelectedCalendars(getApplicationContext(), event_titles);
                    Utility.DeleteCalendarEntry(getApplicationContext(), result);
                } catch (Exception e) {
                }
            }
        });


    }

    /**
     * Loads events for a state and city; if getApiClient returns null nothing is requested and the
     * views stay as set in onCreate.
     */
    private void fetchEvents(int city_ids, int state_ids) {
        UsApiInterface apiInterface = ApiClient.getApiClient(this, false);
        if (apiInterface != null) {
            GetEventListRegionWise.Request request = new GetEventListRegionWise.Request();
            request.setStateId(state_ids);
            request.setCityId(city_ids);
            event_data = apiInterface.getEvents(request);
            subscription = event_data
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetEventListRegionWise.Response>>() {

                        @Override
                        public void onCompleted() {

                            // Fills the header views from the entry at position_mcmid of the list
                            // stored by onNext, replacing the texts taken from the intent.
                            event_title.setText(event_list.get(position_mcmid).getTypeofProgram());
                            event_date.setText(event_list.get(position_mcmid).getAppDate());
                            event_time.setText(event_list.get(position_mcmid).getTime());

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                // Hides the spinner on failure; the exception itself is not shown
                                // or logged.
                                progressWheel.setVisibility(View.GONE);
                            } catch (NullPointerException ex) {
                                ex.printStackTrace();
                            } catch (IllegalStateException ex) {
                            }
                        }

                        @Override
                        public void onNext(ArrayList<GetEventListRegionWise.Response> regionlistResponse) {
                            progressWheel.setVisibility(View.GONE);
                            lin_one.setVisibility(View.VISIBLE);
                            lin_two.setVisibility(View.VISIBLE);

                            try {
                                if (regionlistResponse != null && regionlistResponse.size() > 0) {
                                    event_list.clear();
                                    event_list.addAll(regionlistResponse);
                                    // The server order is reversed before storing, so the last
                                    // returned event is at index 0.
                                    Collections.reverse(event_list);

                                    for (int i = 0; i < event_list.size(); i++) {
                                    }


                                } else {
                                    Timber.d("region list response size is %s ", "empty.");

                                    // An empty or null response puts a placeholder in the title
                                    // view and leaves event_list as it was.
                                    event_title.setVisibility(View.VISIBLE);
                                    event_title.setText("Data not Available");
                                    progressWheel.setVisibility(View.GONE);
                                }

                            } catch (NullPointerException ex) {
                                ex.printStackTrace();
                            } catch (IllegalStateException ex) {

                            }
                        }
                    });
        }
    }

    /**
     * Sends the customer's attendance choice for a program; isAttending takes gofor or notgo, and
     * nothing is sent when getApiClient returns null.
     */
    private void setEventStatus(final int mcmid, int custid, int isAttending) {
        UsApiInterface apiInterface = ApiClient.getApiClient(this, true);
        if (apiInterface != null) {
            MCMProgramAttendence.Request request = new MCMProgramAttendence.Request();
            request.setCustID(custid);
            request.setIsAttending(isAttending);
            request.setProgramId(mcmid);
            addeventobservable = apiInterface.setStatus(request);
            // Overwrites the subscription field, so only the newest request is kept there.
            subscription = addeventobservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<MCMProgramAttendence.Response>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ArrayList<MCMProgramAttendence.Response> addEventList) {
                            try {
                                if (addEventList != null) {
                                    // Shows the raw return value of the first response item, and a
                                    // second toast only when that value equals 1.
                                    Toast.makeText(CalendarActivity.this, "" + addEventList.get(0).getRetu_Val(), Toast.LENGTH_LONG).show();

                                    if (addEventList.get(0).getRetu_Val() == 1) {
                                        Toast.makeText(CalendarActivity.this, "Event Added to Calendar", Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    Timber.d("region list response%s ", "empty.");
                                }
                            } catch (NullPointerException ex) {
                                ex.printStackTrace();
                            } catch (IllegalStateException ex) {
                            }
                        }
                    });
        }
    }

    /**
     * Single-method callback that reports a clicked position as an int.
     */
    public interface FragmentPositionListener {
        void onClickFragment(int position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getColor with a resource id uses the activity theme-free overload, so the red toolbar
        // color comes directly from the resource.
        toolbar.setBackgroundColor(getResources().getColor(R.color.cl_redish));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setTitle("Add Event");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed by setSupportActionBar on the line
        // above, which is why these calls come after it.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void startLandingActivity() {
        Intent landing = new Intent(getApplicationContext(), LandingActivity.class);
        // Passes the fixed extra param1 to the landing screen, then finish removes this screen
        // from the back stack.
        landing.putExtra("param1", "13");
        startActivity(landing);
        finish();
    }

    /**
     * Writes an event straight to the calendar provider with calendar id 1, fixed title,
     * description and location, and the given start and end times in milliseconds, then adds a 10
     * minute alert reminder to it.
     */
    private void addReminder(long EVENT_START_TIME, long EVENT_END_TIME) {

        ContentResolver cr = this.getContentResolver();
        long START_TIME = Calendar.getInstance().getTimeInMillis();
        long END_TIME = Calendar.getInstance().getTimeInMillis();


        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, 1); // Fixed calendar id
        values.put(CalendarContract.Events.TITLE, "Add Shop Reminder");
        values.put(CalendarContract.Events.DESCRIPTION, "XYZ");
        values.put(CalendarContract.Events.EVENT_LOCATION, "PUNE");
        values.put(CalendarContract.Events.DTSTART, EVENT_START_TIME);
        values.put(CalendarContract.Events.DTEND, EVENT_END_TIME);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, CalendarContract.Events.CALENDAR_TIME_ZONE);
        Uri uri = null;

        try {
            uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        } catch (Exception e) {
        }
        // The inserted event's id is the last path segment of the URI returned by the insert, and
        // the reminder row below is linked to the event through this id.
        int eventID = Integer.parseInt(uri.getLastPathSegment());

        Toast.makeText(this, "Created Calendar Event " + eventID, Toast.LENGTH_SHORT).show();

        ContentValues se = new ContentValues();
        se.put(CalendarContract.Reminders.EVENT_ID, eventID);
        se.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        se.put(CalendarContract.Reminders.MINUTES, 10);
        try {
            // A SecurityException from the reminder insert is ignored, and the success toast below
            // is shown either way.
            cr.insert(CalendarContract.Reminders.CONTENT_URI, se);
        } catch (SecurityException ex) {
        }
        Toast.makeText(this, "Reminder have been saved succes fully", Toast.LENGTH_SHORT).show();
    }
}
