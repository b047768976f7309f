/*
 * Shows one training programme described by intent extras: its name, trainer, formatted date and
 * time, an image loaded with Picasso, and a play icon when a video URL is given. onCreate reads
 * every extra and wires three click handlers. The play icon opens the video URL, and share sends a
 * text summary through Utils.startShareurl. The attend control parses the date and time into a
 * Calendar, opens the calendar editor prefilled with the event, posts an attendance request to the
 * server and finishes. Back and the toolbar home button return RESULT_OK with a refresh_data flag.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.MCMProgramAttendence;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Class used to display watch now details
 */

public class WatchNowActivity extends AppCompatActivity {

    private static final String DATE_PICKER = "datePicker";

    @BindView(R.id.prod_name)
    protected
    TextViewFont textViewFont_prod_name;

    @BindView(R.id.trainer_name)
    protected
    TextViewFont textViewFont_trainer_name;

    @BindView(R.id.toolbar)
    protected
    Toolbar toolbar;


    @BindView(R.id.time_txt)
    protected
    TextViewFont textViewFont_time;

    @BindView(R.id.set_value)
    protected
    TextViewFont textViewFont_attend;

    @BindView(R.id.share_val)
    protected
    TextViewFont textViewFont_share;

    @BindView(R.id.img_prod)
    protected
    ImageView prod_image;

    @BindView(R.id.img_watch)
    protected
    ImageView prod_image_watch;

    @BindView(R.id.rl_attend)
    protected
    RelativeLayout relative_attend;


    private Subscription subscription = null;

    /**
     * Holds the observable for the latest attendance request and is replaced on each attend click.
     */
    private Observable<ArrayList<MCMProgramAttendence.Response>> addeventobservable;

    /**
     * Apart from custid_val and share_val, these all come from intent extras in onCreate.
     * custid_val is copied from LandingActivity.CustId, and share_val is composed from the other
     * values.
     */
    private String mcm_val, prod_val, trainer_val, time_val,
            date_val, consumer_data, vid_url_val, img_prod_val,
            custid_val, share_val;

    /**
     * statusFlag is parsed from the FLAG extra and decides whether the attend row is shown. am_pm
     * holds Calendar.AM or Calendar.PM, chosen while parsing the time.
     */
    private int statusFlag, am_pm;
    ArrayList<String> list;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter mAdapter;

    /**
     * Sent back as refresh_data when the user leaves by back or home; nothing in this class sets
     * it to true.
     */
    private boolean mIsNeedToRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_now);
        // Binding must come after setContentView so the annotated views exist, and before
        // setToolBar, which uses toolbar.
        ButterKnife.bind(this);
        setToolBar();
        Intent i = getIntent();
        mcm_val = i.getStringExtra("MCM");
        // Read from a static field of LandingActivity, so that screen must have set it before this
        // one opens.
        custid_val = String.valueOf(LandingActivity.CustId);
        img_prod_val = i.getStringExtra("IMAGEPATH");
        vid_url_val = i.getStringExtra("VIDEO");
        prod_val = i.getStringExtra("PROD_NAME");
        trainer_val = i.getStringExtra("TRAINER");
        time_val = i.getStringExtra("TIME");
        date_val = i.getStringExtra("DATE");
        // FLAG must be a decimal integer string; a missing or non-numeric extra makes parseInt
        // throw, and onCreate fails.
        statusFlag = Integer.parseInt(i.getStringExtra("FLAG"));

        // VIDEO must be non-null. An empty string hides the play icon, and any other value shows
        // it.
        if (vid_url_val.equals("")) {
            prod_image_watch.setVisibility(View.GONE);
        } else {
            prod_image_watch.setVisibility(View.VISIBLE);
        }

        // if Flag is positive "Attendance will be Gone"
        if (statusFlag > 0) {
            relative_attend.setVisibility(View.GONE);
        } else {
            relative_attend.setVisibility(View.VISIBLE);
        }

        if (vid_url_val.equals("")) {
            prod_image_watch.setVisibility(View.GONE);
        } else {
            prod_image_watch.setVisibility(View.VISIBLE);
        }

        String mon[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // DATE is expected as day/month/year. With a month part of "3", split[1] is "3" and mon[2]
        // gives "Mar". A month outside 1 to 12, or fewer than two slashes, throws here.
        String[] split = date_val.split("/");
        String month_name = mon[Integer.parseInt(split[1]) - 1];


        textViewFont_prod_name.setText(prod_val);
        textViewFont_trainer_name.setText("By " + trainer_val);
        // The label is "ON", two spaces, the day, the month abbreviation and the year as given,
        // then a new line with "AT TIME: " and the raw TIME text.
        textViewFont_time.setText("ON"+"  " + split[0] + " " + month_name + " " + split[2] + "\n" + "AT TIME: " + time_val);

        // Built once here, so every share click sends the values read in onCreate, ending with the
        // video URL.
        share_val = "Netsurf Live Products Training of " + prod_val + "\n" + "By " + trainer_val + "\n at " + time_val + "\n" + "Watch now " + vid_url_val;
        Picasso.with(getApplicationContext())
                .load(img_prod_val)
                .into(prod_image);

        // Opens the video URL in whatever app handles ACTION_VIEW. Any failure, such as no handler
        // being installed, is caught, and the tap does nothing.
        prod_image_watch.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(vid_url_val));
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });


        textViewFont_share.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                Utils.startShareurl(share_val, WatchNowActivity.this);
            }
        });


        // Turns the programme into a calendar event and registers attendance. Every step sits in
        // one try, so a parse error anywhere skips the rest, including the server call and
        // finish().
        textViewFont_attend.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                try {
                    String[] split_date = date_val.split("/");
                    int year = Integer.parseInt(split_date[2]);
                    int month = Integer.parseInt(split_date[1]);
                    int day = Integer.parseInt(split_date[0]);
                    // TIME is expected as hour:minutes followed by AM or PM. For "7:30 PM",
                    // split_time[0] is "7" and split_time[1] is "30 PM".
                    String[] split_time = time_val.split(":");
                    int hour = Integer.parseInt(split_time[0]);
                    String str_minute = split_time[1];
                    // Stripping non-digits from "30 PM" gives minute 30, and stripping non-letters
                    // gives "PM". Only the exact letters AM select morning; anything else counts
                    // as PM.
                    int minute = Integer.parseInt(str_minute.replaceAll("[^0-9]", ""));
                    String strampm = str_minute.replaceAll("[^a-zA-Z]+", "");
                    if (strampm.equals("AM")) {
                        am_pm = Calendar.AM;
                    } else {
                        am_pm = Calendar.PM;
                    }
                    // getInstance starts from the current moment, so seconds and milliseconds,
                    // which are never set, carry over into the begin time.
                    Calendar calenderEvent = Calendar.getInstance();
                    calenderEvent.set(Calendar.YEAR, year);
                    // Calendar months are zero-based, so a month part of 3 is stored as 2.
                    calenderEvent.set(Calendar.MONTH,
                            month - 1);
                    calenderEvent.set(Calendar.DAY_OF_MONTH, day);
                    calenderEvent.set(Calendar.AM_PM, am_pm);
                    // Calendar.HOUR runs 0-11, so a 12 o'clock time maps to 0
                    calenderEvent.set(Calendar.HOUR, hour % 12);
                    calenderEvent.set(Calendar.MINUTE, minute);

                    Uri calendarUri = null;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
                        calendarUri = Uri.parse("content://calendar/events");
                    } else {
                        calendarUri = Uri.parse("content://com.android.calendar/events");
                    }

                    // setData replaces any earlier data, so the intent carries CalendarContract's
                    // events URI whichever branch ran. The extras prefill the start time, title,
                    // trainer line, a 20-minute alert reminder and the location.
                    Intent intent = new Intent(Intent.ACTION_EDIT)
                            .setData(calendarUri)
                            .setData(CalendarContract.Events.CONTENT_URI.buildUpon().build())
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calenderEvent.getTimeInMillis())
                            .putExtra(CalendarContract.Events.TITLE, prod_val + "")
                            .putExtra(CalendarContract.Events.DESCRIPTION, "By " + trainer_val)
                            .putExtra(CalendarContract.Events.ALLOWED_REMINDERS, "METHOD_DEFAULT")
                            .putExtra(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                            .putExtra(CalendarContract.Reminders.MINUTES, 20)
                            .putExtra(CalendarContract.Events.EVENT_LOCATION, "Netsurf Head Office");
                    // The calendar editor starts before the server call, so the event form opens
                    // even when the request later fails or is skipped.
                    startActivity(intent);
                    // The request is sent only when ApiClient returns an interface; otherwise the
                    // screen just finishes.
                    UsApiInterface usApiInterface = ApiClient.getApiClient(WatchNowActivity.this, true);
                    if (usApiInterface != null) {
                        MCMProgramAttendence.Request request = new MCMProgramAttendence.Request();
                        // Both IDs are parsed from strings, so a non-numeric MCM value throws here
                        // and no request is sent.
                        request.setCustID(Integer.parseInt(custid_val));
                        request.setProgramId(Integer.parseInt(mcm_val));
                        request.setIsAttending(1);
                        addeventobservable = usApiInterface.setStatus(request);
                        // Network work runs on the IO scheduler, and results are delivered on the
                        // main thread, where the toast is shown.
                        addeventobservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ArrayList<MCMProgramAttendence.Response>>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(ArrayList<MCMProgramAttendence.Response> response) {
                                        // Success is signalled by a return value of 1 in the first
                                        // response element, and any other value shows nothing. The
                                        // toast uses the application context, so it can still
                                        // appear after finish() has closed this screen.
                                        if (response.get(0).getRetu_Val() == 1) {
                                            Toast.makeText(getApplicationContext(), "Event Added to Calendar", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    }
                    // Finishing right after subscribing closes the screen without waiting for the
                    // reply and without calling setResult.
                    finish();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button goes through onBackPressed, so it returns the same result as
        // the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //To UnSubscribe the observables
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null)
            subscription.unsubscribe();
    }

    @Override
    public void onBackPressed() {
        // setResult must run before super.onBackPressed, which finishes the activity and delivers
        // this result to the caller.
        Intent intent = new Intent();
        intent.putExtra("refresh_data", mIsNeedToRefresh);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }


    /**
     * Method used to set toolbar
     */
    private void setToolBar() {
        //Set toolbar title programatically
        toolbar.setTitle("NETSURF LIVE ");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.video_stream));
        //Add support toolbar
        setSupportActionBar(toolbar);
        //Displaying home button
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
