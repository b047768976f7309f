/*
 * Tests the main screen, LandingActivity, end to end under Robolectric against the stub server. It
 * covers the home tiles, drawer rows, calling panel, pushed-message inbox, device token, logout,
 * refused sign-in and location reporting. Each test signs in through SignInTest, opens the main
 * screen and idles the looper until the expected view state appears. The class installs its own
 * UsApi handler on the server, so tests can read or edit the server's tables through reflection.
 * After each test the Realm tables for the sign-in, notifications and locations are emptied, so
 * every test starts signed out.
 */
package dalmelio.netsurf_direct_us.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.fragment.CallingTargetTest;
import dalmelio.netsurf_direct_us.fragment.EventsTest;
import dalmelio.netsurf_direct_us.models.DrawerModel;
import dalmelio.netsurf_direct_us.models.IBOLocationInfo;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.service.NetsurfFirebaseMessagingService;
import io.realm.Realm;
import io.realm.RealmModel;
import stubserver.UsApiServer;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.activity.SignInTest.nextScreen;
import static dalmelio.netsurf_direct_us.activity.SignInTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static UsApiServer server;
    /** The server's handler: it keeps the token and the location in tables no path of the app reads. */
    private static Object api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = UsApiServer.start(UsApiServer.PORT);
        // stubserver.UsApi is built by reflection from the server's data file, which gives this
        // class its own handler instance whose tables it can reach.
        Constructor<?> fresh = Class.forName("stubserver.UsApi").getDeclaredConstructor(String.class);
        fresh.setAccessible(true);
        api = fresh.newInstance(UsApiServer.DATA_FILE);
        // The server keeps its HttpServer in the system properties under this key, one entry per
        // port.
        HttpServer http = (HttpServer) System.getProperties().get("stubserver.UsApiServer:" + UsApiServer.PORT);
        // The old root context is removed first, since HttpServer refuses a second context on the
        // same path.
        http.removeContext("/");
        http.createContext("/", (HttpHandler) api);
    }

    @AfterClass
    public static void stopServer() {
        // Frees the port, which the other test classes also start their servers on.
        server.stop();
    }

    @After
    public void wipe() {
        // Empties the sign-in, notification and location tables, so the next test, or the next
        // user within a test, starts signed out with an empty inbox and no stored fix.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            for (Class<? extends RealmModel> table : Arrays.asList(LoginResponse.class, NotificationModel.class, IBOLocationInfo.class)) {
                realm.where(table).findAll().deleteAllFromRealm();
            }
        });
    }

    /** The rows the server keeps in a table. */
    private static JsonArray table(String table) {
        try {
            // The method is looked up as a declared method and made accessible, so it can be
            // reached whatever its access level.
            Method rows = api.getClass().getDeclaredMethod("table", String.class);
            rows.setAccessible(true);
            // homeShowsWhateverTheMenusLengthAndAPositionOpensItsRow removes a menu row from the
            // returned array and puts it back, so it relies on this being the array the server
            // answers from.
            return (JsonArray) rows.invoke(api, table);
        } catch (ReflectiveOperationException e) {
            // The exception is wrapped as an unchecked one so that lambdas passed to idleUntil can
            // call this method.
            throw new IllegalStateException(e);
        }
    }

    /** The rows the server keeps in a table, as JSON. */
    private static String kept(String table) {
        // Compared as JSON text, for example by searching for "\"Latitude\":40.0".
        return table(table).toString();
    }

    /** The main screen started with the intent, once its drawer has the server's menu. */
    private static LandingActivity main(Intent intent) throws Exception {
        LandingActivity landing = SignInTest.mainScreen(intent);
        // The condition is never true, so this simply idles the main looper for the full 300 ms
        // while the menu arrives.
        idleUntil(() -> false, 300);
        return landing;
    }

    /** The class name of the screen in the main screen's container. */
    private static String shown(LandingActivity landing) {
        // Returns only the simple class name, such as "HomeFragment".
        return landing.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName();
    }

    private static void push(String id, String action, String title) {
        // Calls the messaging service directly, as if the message had been pushed. The alert is
        // the title plus "!", so push("n1", "2", "Cycle closes") gives the description "Cycle
        // closes!".
        Robolectric.setupService(NetsurfFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("NotificationId", id).addData("action", action).addData("title", title)
                .addData("alert", title + "!").build());
    }

    private static void clickRow(LandingActivity landing, int row) {
        ((ListView) landing.findViewById(R.id.list_left_drawer)).performItemClick(null, row, row);
        // Idling runs the fragment change that the click queues.
        shadowOf(landing.getMainLooper()).idle();
    }

    private static long stored(Class<? extends RealmModel> table) {
        // Counts the rows of a Realm table in the default instance.
        return Realm.getDefaultInstance().where(table).findAll().size();
    }

    /** The splash that a logout opens shows the login screen. */
    private static void splashShowsTheLogin() throws Exception {
        Intent splash = nextScreen(SplashActivity.class, 5000);
        // Compared with equals, so the intent must carry exactly these two flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        assertNotNull(nextScreen(LoginActivityView.class, 5000));
    }

    @Test
    public void everyHomeTileOpensItsArea() throws Exception {
        LandingActivity landing = main(signIn("1001", "pass1001"));
        // The menu comes twice, and each answer adds a home: the first tile leaves the lower one.
        View home = landing.getSupportFragmentManager().getFragments().get(0).getView();
        // Each pair holds a tile's view id and the name, without "Fragment", of the fragment it
        // should show.
        Object[][] tiles = {{R.id.frame_setting, "ActionReports"}, {R.id.relative_events, "Events"},
                {R.id.relative_my_orders, "Order"}, {R.id.lin_shoponline, "ShopOnline"}, {R.id.frameLayout_online_one, "ShopOnline"},
                {R.id.frameLayout_online_two, "ShopOnline"}, {R.id.frameLayout_online_three, "ShopOnline"},
                {R.id.frameLayout_online_four, "ShopOnline"}, {R.id.relative_guest, "Prospector"},
                {R.id.relative_prod_infos, "ProductInfo"}, {R.id.relative_auto_ship, "AutoShip"}, {R.id.relative_consumer, "Consumer"},
                {R.id.relative_geo, "IBO"}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            shadowOf(landing.getMainLooper()).idle();
            // The tile's resource name is the failure message, so a failing assertion names the
            // tile.
            assertEquals(landing.getResources().getResourceEntryName((Integer) tile[0]), tile[1] + "Fragment", shown(landing));
        }
        // These three tiles only show a "Coming soon.." dialog, and the container keeps
        // IBOFragment, which the last tile above left there.
        for (int tile : new int[]{R.id.relative_my_region, R.id.relative_everyday, R.id.relative_buissness}) {
            home.findViewById(tile).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Coming soon..", ((TextView) dialog.findViewById(R.id.text_message)).getText().toString());
            dialog.dismiss();
            shadowOf(landing.getMainLooper()).idle();
            assertEquals("IBOFragment", shown(landing));
        }
        // These two tiles start activities rather than fragments.
        home.findViewById(R.id.promote_page).performClick();
        assertNotNull(nextScreen(PageViewActivty.class, 5000));
        home.findViewById(R.id.txt_home_edit_calling_target).performClick();
        assertNotNull(nextScreen(CallingTargetActivity.class, 5000));
    }

    @Test
    public void homeShowsWhateverTheMenusLengthAndAPositionOpensItsRow() throws Exception {
        // Row 18 is the logout row, as the logout test's clickRow(landing, 18) shows; dropping it
        // shortens the menu the server sends.
        JsonElement logout = table("menu").remove(18);
        try {
            assertEquals("HomeFragment", shown(main(signIn("1001", "pass1001"))));
        } finally {
            // Restored in finally, so a failure does not leave later sign-ins with a short menu.
            table("menu").add(logout);
        }
        // Position 1 is the drawer row that opens CycleComparisonFragment.
        assertEquals("CycleComparisonFragment", shown(main(signIn("1001", "pass1001").putExtra("position", 1))));
    }

    /** The screen in the main screen's container, its tag (drawer row) and the main toolbar's state. */
    private static String screen(LandingActivity landing) {
        Fragment shown = landing.getSupportFragmentManager().findFragmentById(R.id.container);
        Toolbar bar = (Toolbar) landing.findViewById(R.id.toolbar);
        // The background is cast to ColorDrawable, so the toolbar must have a plain colour
        // background.
        return shown.getClass().getSimpleName() + " " + shown.getTag() + " " + bar.getVisibility() + " " + bar.getTitle()
                + " " + ((ColorDrawable) bar.getBackground()).getColor();
    }

    @Test
    public void theAreaTilesOpenTheirDrawerRowsScreensAndBackReturnsHome() throws Exception {
        // Each pair holds a home tile id and the drawer row it should match; row 1 serves two
        // tiles.
        int[][] tiles = {{R.id.rl_my_account, 1}, {R.id.row_text_portion, 1}, {R.id.rl_add_new_nbo, 7},
                {R.id.relative_media, 11}, {R.id.relative_netsurf_live, 16}, {R.id.relative_customer_support, 15}};
        // Both test users go through the same tiles.
        for (String user : new String[]{"1001", "1002"}) {
            LandingActivity landing = main(signIn(user, "pass" + user));
            for (int[] tile : tiles) {
                EventsTest.open(landing, tile[1]);
                // The drawer's screen is recorded first, and the tile must reproduce it down to
                // the tag and the toolbar.
                String fromDrawer = screen(landing);
                landing.onBackPressed();
                assertEquals("HomeFragment", shown(landing));
                landing.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(tile[0]).performClick();
                shadowOf(landing.getMainLooper()).idle();
                assertEquals(fromDrawer, screen(landing));
                WebView web = (WebView) landing.findViewById(R.id.webview);
                // A page with a web view gets two history entries, so the first back press steps
                // back within the page and must leave the screen unchanged.
                if (web != null) {
                    shadowOf(web).pushEntryToHistory("about:blank");
                    shadowOf(web).pushEntryToHistory("about:blank#next");
                    landing.onBackPressed();
                    assertEquals(fromDrawer, screen(landing));
                }
                landing.onBackPressed();
                assertEquals("HomeFragment", shown(landing));
            }
            // Clears the first user's sign-in before the second user signs in.
            wipe();
        }
    }

    /** The home's calling target panel: target, achieved and remaining calls. */
    private static String panel(LandingActivity landing) {
        View home = landing.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The three values are joined with spaces in the order target, achieved, remaining, for
        // example "10 0 10".
        return ((TextView) home.findViewById(R.id.txt_home_calling_target)).getText() + " "
                + ((TextView) home.findViewById(R.id.txt_achieved_calling_value)).getText() + " "
                + ((TextView) home.findViewById(R.id.txt_remaining_calling_value)).getText();
    }

    @Test
    public void theHomesCallingPanelShowsTheUsersFiguresAndThoseOfACallEntered() throws Exception {
        LandingActivity first = main(signIn("1001", "pass1001"));
        // User 1001's target is 10 calls, with none achieved.
        assertTrue(idleUntil(() -> panel(first).equals("10 0 10"), 5000));
        wipe();
        // A controller is kept so that the main screen can be paused and resumed around the form,
        // as when another activity covers it.
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class, signIn("1002", "pass1002")).setup();
        LandingActivity landing = controller.get();
        // User 1002's target is 6 calls, with none achieved.
        assertTrue(idleUntil(() -> panel(landing).equals("6 0 6"), 5000));
        landing.findViewById(R.id.txt_home_edit_calling_target).performClick();
        controller.pause();
        CallingTargetActivity form = Robolectric.buildActivity(CallingTargetActivity.class, nextScreen(CallingTargetActivity.class, 5000)).setup().get();
        ((TextView) form.findViewById(R.id.edt_calling_target_name)).setText("Kim Lo");
        ((TextView) form.findViewById(R.id.edt_calling_target_mobile_no)).setText("9876543210");
        CallingTargetTest.pickToday(form);
        CallingTargetTest.pick(form, R.id.spinner_calling_types, 1);
        CallingTargetTest.pick(form, R.id.spinner_calling_status, 1);
        form.findViewById(R.id.btn_calling_target_submit).performClick();
        // Polls until the form is finishing after submit.
        assertTrue(idleUntil(form::isFinishing, 5000));
        controller.resume();
        // After the resume, achieved goes to 1 and remaining to 6 − 1 = 5.
        assertTrue(idleUntil(() -> panel(landing).equals("6 1 5"), 5000));
    }

    @Test
    public void pushedMessagesFillTheInboxWhoseRowsOpenTheirScreens() throws Exception {
        LandingActivity landing = main(signIn("1001", "pass1001"));
        // Action "2" is the same screen number that param1 "2" opens below:
        // CycleComparisonFragment.
        push("n1", "2", "Cycle closes");
        push("n2", "12", "New consumer");
        // frame_setting is the tile that opens ActionReportsFragment, which holds the inbox.
        landing.findViewById(R.id.frame_setting).performClick();
        shadowOf(landing.getMainLooper()).idle();
        RecyclerView inbox = (RecyclerView) landing.findViewById(R.id.recycler_view);
        // Rows are bound after layout, so the test waits for both of them to appear.
        idleUntil(() -> inbox.getChildCount() == 2, 5000);
        // The newest first.
        assertEquals("New consumer", ((TextView) inbox.getChildAt(0).findViewById(R.id.txt_notification_title)).getText().toString());
        assertEquals("Cycle closes!", ((TextView) inbox.getChildAt(1).findViewById(R.id.txt_notification_description)).getText().toString());

        // Row 1 is the older message, "Cycle closes", which carries action 2.
        inbox.getChildAt(1).performClick();
        LandingActivity opened = main(nextScreen(LandingActivity.class, 5000));
        assertEquals("CycleComparisonFragment", shown(opened));
        // After this row is opened, the store holds one notification, one fewer than were pushed.
        assertEquals(1, stored(NotificationModel.class));

        // action_Read asks for confirmation, and accepting it empties the notification store.
        shadowOf(landing).clickMenuItem(R.id.action_Read);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_accept).performClick();
        assertEquals(0, stored(NotificationModel.class));
        // A single item of view type 2 remains in place of the two rows.
        assertEquals(1, inbox.getAdapter().getItemCount());
        assertEquals(2, inbox.getAdapter().getItemViewType(0));
        // A notification that names its screen by type (param1) opens it too.
        assertEquals("CycleComparisonFragment", shown(main(new Intent(landing, LandingActivity.class).putExtra("param1", "2"))));
    }

    @Test
    public void aNewTokenIsKeptAndTheNextMainScreenSendsIt() throws Exception {
        Intent intent = signIn("1001", "pass1001");
        LandingActivity landing = main(intent);
        // Simulates the messaging service receiving a new token while the main screen is open.
        Robolectric.setupService(NetsurfFirebaseMessagingService.class).onNewToken("tok-7");
        assertEquals("tok-7", landing.getSharedPreferences("firebase", 0).getString("regId", null));
        // The main screen that listens hears of it.
        shadowOf(landing.getMainLooper()).idle();
        // The log tag is LandingActivity's full class name.
        assertTrue(ShadowLog.getLogsForTag(LandingActivity.class.getName()).stream().anyMatch(l -> l.msg.equals("Firebase reg id: tok-7")));

        // A second main screen built from the same sign-in sends the stored token.
        main(intent);
        // User 1001 is customer 101, and the server keeps the token with the prefix "android_".
        assertTrue(idleUntil(() -> kept("deviceTokens").contains("\"CustID\":101,\"DeviceTokenId\":\"android_tok-7\""), 5000));
        // The table's JSON is the failure message. No entry for 101 may have been sent with a null
        // token, even though the first main screen had no token yet.
        assertFalse(kept("deviceTokens"), kept("deviceTokens").contains("\"CustID\":101,\"DeviceTokenId\":\"android_null\""));
    }

    @Test
    public void logoutAsksAndCancelKeepsTheScreenWhileOkWipesTheStore() throws Exception {
        LandingActivity landing = main(signIn("1001", "pass1001"));
        push("n1", "2", "Cycle closes");
        // Opens row 1 first, so the test can check that a cancelled logout leaves that row
        // selected.
        clickRow(landing, 1);
        // Row 18 is the logout row.
        clickRow(landing, 18);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(landing.getString(R.string.logout_msg), ((TextView) dialog.findViewById(R.id.text_message)).getText().toString());
        dialog.findViewById(R.id.button_cancel).performClick();
        shadowOf(landing.getMainLooper()).idle();
        assertEquals("CycleComparisonFragment", shown(landing));
        ListView drawer = (ListView) landing.findViewById(R.id.list_left_drawer);
        // The drawer's selection stays on row 1, and the logout row is not marked.
        assertTrue(((DrawerModel) drawer.getAdapter().getItem(1)).isSelected());
        assertFalse(((DrawerModel) drawer.getAdapter().getItem(18)).isSelected());

        clickRow(landing, 18);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_accept).performClick();
        // The two counts are summed, so both the sign-in and the pushed notification must be gone.
        assertEquals(0, stored(LoginResponse.class) + stored(NotificationModel.class));
        splashShowsTheLogin();
    }

    @Test
    public void aSignInTheServerNoLongerAcceptsIsLoggedOut() throws Exception {
        Intent intent = signIn("1002", "pass1002");
        // A stored notification lets the test check that the refusal wipes it too.
        push("n1", "2", "Cycle closes");
        // The password is changed directly at the server, with no screen of the app involved.
        HttpURLConnection change = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
                + "ChangeNBOPassword").openConnection();
        change.setDoOutput(true);
        // CustId 102 is user 1002, and the old password is the one the stored sign-in used.
        change.getOutputStream().write("{\"CustId\":102,\"OldPassword\":\"pass1002\",\"NewPassword\":\"new1002\"}".getBytes("UTF-8"));
        assertEquals(200, change.getResponseCode());

        // The main screen starts with the old sign-in, which the server now refuses, and hands
        // over to AuthorizedUserActivity.
        Robolectric.buildActivity(LandingActivity.class, intent).setup();
        Intent refused = nextScreen(AuthorizedUserActivity.class, 5000);
        Robolectric.buildActivity(AuthorizedUserActivity.class, refused).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_accept).performClick();
        assertEquals(0, stored(LoginResponse.class) + stored(NotificationModel.class));
        splashShowsTheLogin();
    }

    /** Robolectric's geocoder answers per instance; the main screen makes a new one per fix. */
    @Implements(Geocoder.class)
    public static class ShadowAnyGeocoder {
        /**
         * Shared by every geocoder instance; the test sets it before each fix.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Coordinates are ignored, and every call gets the current list.
            return addresses;
        }
    }

    @Test
    @Config(shadows = ShadowAnyGeocoder.class)
    public void aLocationFixIsGeocodedSentAndKept() throws Exception {
        // The permission is granted before the main screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Address chicago = new Address(Locale.US);
        chicago.setAddressLine(0, "233 S Wacker Dr");
        chicago.setLocality("Chicago");
        chicago.setAdminArea("Illinois");
        chicago.setCountryName("United States");
        ShadowAnyGeocoder.addresses = Collections.singletonList(chicago);
        LandingActivity landing = main(signIn("1001", "pass1001"));
        LocationManager locations = (LocationManager) landing.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(fix(41.8789, -87.6359));
        shadowOf(landing.getMainLooper()).idle();
        SharedPreferences city = landing.getSharedPreferences("CURRENT_CITY", 0);
        // Illinois is kept as its abbreviation IL, together with the locality.
        assertEquals("IL Chicago", city.getString("ABBR", null) + " " + city.getString("CITYS", null));
        // The full address joins the address line, locality and country with spaces, and leaves
        // out the admin area.
        assertTrue(idleUntil(() -> kept("locations").contains("\"FullAddress\":\"233 S Wacker Dr Chicago United States\""), 5000));

        // A fix with no address is still sent and kept, in place of the last one.
        ShadowAnyGeocoder.addresses = Collections.emptyList();
        // Moves the clock 16 s past the first fix before the second fix is taken.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        shadowOf(locations).simulateLocation(fix(40.0, -90.0));
        shadowOf(landing.getMainLooper()).idle();
        // With no address, the city kept from the first fix stays.
        assertEquals("Chicago", city.getString("CITYS", null));
        // There is still one row, because the new fix replaces the old one.
        assertEquals(1, stored(IBOLocationInfo.class));
        assertEquals(40.0, Realm.getDefaultInstance().where(IBOLocationInfo.class).findFirst().getLatitude(), 0);
        assertTrue(idleUntil(() -> kept("locations").contains("\"Latitude\":40.0"), 5000));
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Both timestamps are set, since a Location without them counts as incomplete.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
