/*
 * Tests the events screen (drawer menu order 3), the calendar screen that its rows open, and the
 * live trainings list (menu order 16) with its watch screen. Shared helpers sign a user in and
 * build LandingActivity, find a drawer row by menu order and tap it, bind single RecyclerView rows
 * without a layout pass, and wait for lists to settle while the main looper's clock is advanced.
 * Robolectric records started activities without running them, so each test takes the started
 * intent from the shadows and builds the next screen from it by hand. Toasts are read from
 * ShadowToast.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.CalendarActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.SignInTest;
import dalmelio.netsurf_direct_us.activity.WatchNowActivity;
import dalmelio.netsurf_direct_us.models.DrawerModel;
import dalmelio.netsurf_direct_us.models.Utility;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.activity.SignInTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventsTest extends DrawerRows {

    /**
     * The password is "pass" followed by the user id; setup() runs the activity through create,
     * start and resume, and the controller is returned so callers can destroy it.
     */
    static ActivityController<LandingActivity> signedIn(String user) throws Exception {
        return Robolectric.buildActivity(LandingActivity.class, SignInTest.signIn(user, "pass" + user)).setup();
    }

    /** Taps the drawer row of the menu order; the screen it adds. */
    public static Fragment open(LandingActivity landing, int menuOrder) throws Exception {
        ListView drawer = landing.findViewById(R.id.list_left_drawer);
        // The drawer's adapter may still be empty, so the search below waits until it has at least
        // one row.
        idleUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() > 0, 5000);
        int row = 0;
        // Linear search for the first row whose menu order matches; the row index, not the menu
        // order, is what the click and the fragment tag use.
        while (((DrawerModel) drawer.getAdapter().getItem(row)).getMenuorder() != menuOrder) {
            row++;
        }
        drawer.performItemClick(null, row, row);
        // Runs the fragment transaction that the click queued, so the fragment can be found by tag
        // at once.
        landing.getSupportFragmentManager().executePendingTransactions();
        return landing.getSupportFragmentManager().findFragmentByTag(String.valueOf(row));
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The bound row of the list's current adapter. */
    private static View row(RecyclerView list, int position) {
        // A new holder of the position's view type is created and bound directly, so the row can
        // be read even when the list has had no layout pass; the holder is never attached to the
        // list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static boolean shows(RecyclerView list, int rows) {
        // True only with exactly that many items and view type 1 at the top, as event rows have; a
        // lone row of type 2, the empty result, does not count.
        return list.getAdapter().getItemCount() == rows && list.getAdapter().getItemViewType(0) == 1;
    }

    /** The events screen of the user with the city stored by the main screen as its location. */
    private static View events(String user, String state, String city) throws Exception {
        // commit() writes synchronously, so both values are stored before the main screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("CURRENT_CITY", Context.MODE_PRIVATE).edit()
                .putString("ABBR", state).putString("CITYS", city).commit();
        return open(signedIn(user).get(), 3).getView();
    }

    /**
     * Whether the list shows the rows of events and still does a second later, the main looper's
     * clock running as on a device: the state spinner's first selection ("Select State") puts the
     * progress row back when it comes later.
     */
    private static boolean settlesOn(RecyclerView list, int rows) throws Exception {
        // Example: rows first show at 300 ms, so calm becomes 1300 ms and the loop ends there
        // returning true if they still show; if the progress row comes back at 800 ms, calm resets
        // to end and the one-second window starts again at the next showing. Nothing runs past
        // 5000 ms.
        long end = System.currentTimeMillis() + 5000;
        long calm = end;
        while (System.currentTimeMillis() < Math.min(end, calm)) {
            // Real sleep as well as virtual time, so background work can deliver while the
            // looper's clock moves 20 ms a step.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            calm = shows(list, rows) ? Math.min(calm, System.currentTimeMillis() + 1000) : end;
        }
        return shows(list, rows);
    }

    private static Intent next() {
        // Removes and returns the oldest intent started from the application, or null when none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean toasted(String text) throws Exception {
        // Only the latest toast is compared, so an earlier toast with the same text does not
        // satisfy the wait.
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void theStoredCitiesASearchAndTheSpinnersListEventsThatOpenTheCalendar() throws Exception {
        RecyclerView houston = events("1002", "TX", "Houston").findViewById(R.id.recycler_view);
        // Houston, as user 1002, lists two events.
        assertTrue(settlesOn(houston, 2));
        assertEquals("Product Training", text(row(houston, 0), R.id.txt_heading));
        // The next user needs a fresh sign-in, and the stored city is replaced before the next
        // main screen starts.
        signOut();
        View screen = events("1001", "IL", "Chicago");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Chicago's published events; only the first one takes attendance
        assertTrue(settlesOn(list, 2));
        assertEquals("Business Opportunity Meeting", text(row(list, 0), R.id.txt_heading));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.txt_view_details).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.txt_view_details).getVisibility());

        // An empty field gives a toast and no search; a name without the state prefix gives the
        // format toast.
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("Enter city name", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.city_name)).setText("Austin");
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("Enter State-City, e.g. IL-Chicago", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.city_name)).setText("TX-Austin");
        screen.findViewById(R.id.btn_search).performClick();
        assertTrue(settlesOn(list, 1));
        assertEquals("Success Seminar", text(row(list, 0), R.id.txt_heading));

        Spinner states = screen.findViewById(R.id.spinner_states);
        Spinner cities = screen.findViewById(R.id.spinner_city);
        // Texas is at index 3 of the four entries the states spinner gets.
        assertTrue(idleUntil(() -> states.getCount() == 4, 5000));
        assertEquals("Texas", states.getItemAtPosition(3));
        states.setSelection(3);
        // Picking a state loads its cities; while "Select City" stays selected the list holds only
        // its type 2 row.
        assertTrue(idleUntil(() -> cities.getCount() == 3, 5000));
        // "Select City" (id -1) lists nothing
        assertTrue(idleUntil(() -> list.getAdapter().getItemViewType(0) == 2, 5000));
        cities.setSelection(2);
        assertTrue(settlesOn(list, 2));
        row(list, 0).findViewById(R.id.txt_view_details).performClick();
        // nextScreen waits for the started CalendarActivity intent, whose extras carry the event's
        // title and ids.
        Intent details = nextScreen(CalendarActivity.class, 5000);
        assertEquals("Home Care Workshop Houston", details.getStringExtra("TITLE"));
        assertEquals(4402, details.getIntExtra("CITY", 0));

        // A city that the server does not know has the no-events row.
        ((EditText) screen.findViewById(R.id.city_name)).setText("TX-Nowhere");
        screen.findViewById(R.id.btn_search).performClick();
        assertTrue(idleUntil(() -> list.getAdapter().getItemViewType(0) == 2, 5000));
    }

    @Test
    public void theCalendarEntryMarksAttendanceAndNotGoingRemovesIt() throws Exception {
        RecyclerView list = events("1001", "IL", "Chicago").findViewById(R.id.recycler_view);
        assertTrue(settlesOn(list, 2));
        row(list, 0).findViewById(R.id.txt_view_details).performClick();
        Intent details = nextScreen(CalendarActivity.class, 5000);
        assertEquals(14, details.getIntExtra("STATE", 0));
        assertEquals(1401, details.getIntExtra("CITY", 0));
        // The activity is built from the captured intent, since Robolectric does not start it.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, details).setup().get();
        assertEquals("Business Launch Chicago", text(calendar.getWindow().getDecorView(), R.id.txt_event_title));
        calendar.findViewById(R.id.set_value).performClick();
        // ACTION_EDIT is the calendar insert, with the event's begin time in the extras.
        Intent entry = next();
        assertEquals(Intent.ACTION_EDIT, entry.getAction());
        // Read in the default time zone, the begin time falls on day 16 at hour 12.
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(entry.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // 16/01/2027 at 12:30 PM
        assertEquals(16, begin.get(Calendar.DAY_OF_MONTH));
        assertEquals(12, begin.get(Calendar.HOUR_OF_DAY));
        assertTrue(toasted("Event Added to Calendar"));

        // A fake calendar query result with two entries; the delete goes to id 8, the entry titled
        // like the event.
        RoboCursor entries = new RoboCursor();
        entries.setColumnNames(Arrays.asList("_id", "title"));
        entries.setResults(new Object[][]{{"7", "Dentist"}, {"8", "Business Launch Chicago"}});
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Registers the cursor for the calendar URI, so the activity's query through the content
        // resolver returns it.
        resolver.setCursor(Utility.getCalendarUriBase(), entries);
        calendar = Robolectric.buildActivity(CalendarActivity.class, details).setup().get();
        calendar.findViewById(R.id.not_going_val).performClick();
        // Not going leaves for the main screen.
        assertEquals(LandingActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("content://com.android.calendar/events/8", resolver.getDeleteStatements().get(0).getUri().toString());
        assertTrue(toasted("0"));
    }

    @Test
    public void anUnknownProgramIsRefused() throws Exception {
        // Program 999 is not on the server's list, so adding it gives the "-1" toast instead of an
        // entry.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class)
                .putExtra("program_id", 999).putExtra("DATE", "16/01/2027").putExtra("TIME", "7:30 PM");
        Robolectric.buildActivity(CalendarActivity.class, unknown).setup().get().findViewById(R.id.set_value).performClick();
        assertTrue(toasted("-1"));
    }

    @Test
    public void liveTrainingsOpenTheirDetailsToWatchShareAndAttend() throws Exception {
        // Menu order 16 is the live trainings row; its list waits for three training rows.
        RecyclerView list = open(signedIn("1002").get(), 16).getView().findViewById(R.id.recycler_view);
        assertTrue(idleUntil(() -> shows(list, 3), 5000));
        assertEquals("At 08 Jan 2027 | 6:00 PM", text(row(list, 0), R.id.textView_date));
        // A past training's row, recycled for a coming one, loses its white overlay.
        RecyclerView.ViewHolder recycled = list.getAdapter().createViewHolder(list, 1);
        list.getAdapter().bindViewHolder(recycled, 2);
        list.getAdapter().bindViewHolder(recycled, 0);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) recycled.itemView.findViewById(R.id.frame_layout).getBackground()).getColor());
        row(list, 0).findViewById(R.id.textView_view_details).performClick();
        // The watch screen, like the calendar, is built from the captured intent.
        WatchNowActivity watch = Robolectric.buildActivity(WatchNowActivity.class, nextScreen(WatchNowActivity.class, 5000)).setup().get();
        assertEquals("By Dr. Lisa Grant", text(watch.getWindow().getDecorView(), R.id.trainer_name));
        watch.findViewById(R.id.img_watch).performClick();
        // The watch icon starts an intent whose data is the training's video link.
        assertEquals("https://www.facebook.com/netsurf/videos/601", next().getDataString());
        watch.findViewById(R.id.share_val).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the send intent and its text.
        Intent shared = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("Watch now https://www.facebook.com/netsurf/videos/601"));
        watch.findViewById(R.id.set_value).performClick();
        // Attend starts a calendar insert titled with the training's name.
        assertEquals("Aloe Vera Gel", next().getStringExtra(CalendarContract.Events.TITLE));
        assertTrue(toasted("Event Added to Calendar"));

        // No video: no watch icon; a training with a positive flag takes no attendance
        row(list, 1).findViewById(R.id.textView_view_details).performClick();
        watch = Robolectric.buildActivity(WatchNowActivity.class, nextScreen(WatchNowActivity.class, 5000)).setup().get();
        assertEquals(View.GONE, watch.findViewById(R.id.img_watch).getVisibility());
        row(list, 2).findViewById(R.id.textView_view_details).performClick();
        watch = Robolectric.buildActivity(WatchNowActivity.class, nextScreen(WatchNowActivity.class, 5000)).setup().get();
        assertEquals(View.GONE, watch.findViewById(R.id.rl_attend).getVisibility());
    }
}
