/*
 * Tests the IBO screen that the home tile opens: its four tabs (stock, new orders, previous
 * orders, GEO orders), the online switch in its toolbar, and the save menu item of the stock page.
 * Each test signs in, builds LandingActivity into the landing field and taps the tile; page()
 * selects a tab and finds the child fragment of the wanted class, and rows are read through each
 * list's laid-out holders. Server answers are awaited through idleUntil on list counts, toasts and
 * log lines, and the stored login is read back through Realm. The overriding signOut tears down
 * the kept screen before signing out.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.NewOrderDetailActivity;
import dalmelio.netsurf_direct_us.activity.OrderDetailActivity;
import dalmelio.netsurf_direct_us.activity.SignInTest;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import io.realm.Realm;
import io.realm.RealmResults;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.activity.SignInTest.nextScreen;
import static dalmelio.netsurf_direct_us.activity.SignInTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IboTest extends DrawerRows {

    /**
     * The current main screen's controller; openIbo replaces it and signOut destroys it after each
     * test.
     */
    private ActivityController<LandingActivity> landing;

    /** Destroying the screen unregisters its pages from the EventBus. */
    @After
    public void signOut() {
        // Overrides DrawerRows.signOut, so JUnit runs only this one after each test and it calls
        // SignInTest's sign-out itself.
        if (landing != null) {
            landing.pause().stop().destroy();
        }
        new SignInTest().signOut();
    }

    /** Signs in and taps the home screen's IBO tile. */
    private IBOFragment openIbo(String user) throws Exception {
        return openIbo(signIn(user, "pass" + user));
    }

    /** Starts the main screen and taps its IBO tile. */
    private IBOFragment openIbo(Intent main) throws Exception {
        landing = Robolectric.buildActivity(LandingActivity.class, main).setup();
        // The tile exists only once the home screen has loaded.
        assertTrue(idleUntil(() -> landing.get().findViewById(R.id.relative_geo) != null, 5000));
        return tapIboTile();
    }

    private IBOFragment tapIboTile() {
        landing.get().findViewById(R.id.relative_geo).performClick();
        // Runs the queued fragment transaction so the IBO fragment is found under tag "5".
        shadowOf(Looper.getMainLooper()).idle();
        return (IBOFragment) landing.get().getSupportFragmentManager().findFragmentByTag("5");
    }

    /** The pager's page of that class, with the tab of page index selected. */
    private static <T extends Fragment> T page(IBOFragment ibo, int index, Class<T> type) {
        // Selecting the tab moves the pager; idling the main looper lets that page's fragment be
        // created before the search.
        ibo.tabLayout.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first child fragment of that class, or null if the pager has made none yet.
        for (Fragment fragment : ibo.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position, int id) {
        // Only holders the list has laid out are found; an off-screen position gives null here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    private static boolean count(RecyclerView list, int count) {
        return list.getAdapter().getItemCount() == count;
    }

    private static int logged(String message) {
        // Counts every captured log line that holds the message, so server answers can be compared
        // before and after an action.
        return (int) ShadowLog.getLogs().stream().filter(log -> log.msg.contains(message)).count();
    }

    private static SwitchCompat online(IBOFragment ibo) {
        // The switch sits in the action view of a menu item that is rebuilt on tab changes, so it
        // is looked up anew each time.
        return (SwitchCompat) ibo.toolbar.getMenu().findItem(R.id.menu_ibo_on_off).getActionView().findViewById(R.id.ibo_on_off_switch);
    }

    /** The IsOnline of the newest stored login, after a sign-in to read what the server kept. */
    private static int keptOnline() throws Exception {
        // This sign-in stores the server's answer as one more LoginResponse; the last one in the
        // results is that answer.
        signIn("1001", "pass1001");
        RealmResults<LoginResponse> logins = Realm.getDefaultInstance().where(LoginResponse.class).findAll();
        return logins.get(logins.size() - 1).getIsOnline();
    }

    @Test
    public void theSwitchShowsTheStoredStateAndOnlyATapSendsIt() throws Exception {
        Intent main = signIn("1001", "pass1001");
        IBOFragment ibo = openIbo(main);
        assertEquals(4, ibo.tabLayout.getTabCount());
        assertEquals("PREVIOUS ORDERS", ibo.tabLayout.getTabAt(2).getText().toString());
        assertTrue(online(ibo).isChecked());
        // The tap turns the stored state off at once: the Realm check comes before any idling.
        online(ibo).performClick();
        assertEquals(0, Realm.getDefaultInstance().where(LoginResponse.class).findFirst().getIsOnline());
        assertTrue(idleUntil(() -> logged("Updated the IBO switch status") > 0, 5000));
        // Answers so far, to prove later that rebuilding the menu sends nothing.
        int answers = logged("Updated the IBO switch status");
        // The GEO page: all five of her orders as summaries, 7001 first at 2 x 24.50 + 12.00 - 2.00.
        RecyclerView geo = page(ibo, 3, OrderFragment.class).recyclerView;
        assertTrue(idleUntil(() -> count(geo, 5), 5000));
        assertEquals("$ 59.0", text(geo, 0, R.id.prod_sub_total));
        // Its details: the order's own two products.
        row(geo, 0, R.id.button_detail_new_order).performClick();
        // OrdersTest.start builds the started order-detail activity; its content view holds the
        // product rows.
        View detail = OrdersTest.start(OrderDetailActivity.class).findViewById(android.R.id.content);
        assertEquals("2.Herbal Shampoo", OrdersTest.text(detail, 1, R.id.prod_name));
        // Each tab change builds the menu again: the switch stays off and nothing more is sent.
        page(ibo, 0, UpdateYourStockFragment.class);
        // The condition never holds, so this waits the whole 500 ms for any stray send.
        idleUntil(() -> false, 500);
        assertFalse(online(ibo).isChecked());
        // A new start of the main screen and the IBO screen, with the stored login.
        landing.pause().stop().destroy();
        // The same sign-in intent, so the new screen reads the stored login, whose IsOnline is now
        // 0.
        ibo = openIbo(main);
        idleUntil(() -> false, 500);
        assertFalse(online(ibo).isChecked());
        assertEquals(answers, logged("Updated the IBO switch status"));
        // The server kept the 0 too, not only the local store.
        assertEquals(0, keptOnline());

        online(ibo).performClick();
        // The second tap turns the switch on and waits for one more answer.
        assertTrue(idleUntil(() -> logged("Updated the IBO switch status") > answers, 5000));
        assertEquals(1, Realm.getDefaultInstance().where(LoginResponse.class).findFirst().getIsOnline());
        assertEquals(1, keptOnline());
    }

    @Test
    public void aCompletedOrderLeavesTheNewOrdersForThePreviousOnes() throws Exception {
        IBOFragment ibo = openIbo("1001");
        RecyclerView orders = page(ibo, 1, NewOrderFragment.class).recyclerView;
        // User 1001 has three new orders, 7001 first.
        assertTrue(idleUntil(() -> count(orders, 3), 5000));
        assertEquals("Order No : 7001", text(orders, 0, R.id.order));
        row(orders, 0, R.id.button_detail_new_order).performClick();
        NewOrderDetailActivity detail = Robolectric.buildActivity(NewOrderDetailActivity.class,
                nextScreen(NewOrderDetailActivity.class, 5000)).setup().get();
        TableLayout products = (TableLayout) detail.findViewById(R.id.table_order_products);
        // The product table fills after its own load; three rows here.
        assertTrue(idleUntil(() -> products.getChildCount() == 3, 5000));
        assertEquals("New", ((TextView) detail.findViewById(R.id.txt_order_status)).getText().toString());
        assertEquals("59.0", ((TextView) detail.findViewById(R.id.txt_order_amount)).getText().toString());

        // The status button completes the order and the list drops it, from 3 to 2.
        row(orders, 0, R.id.button_new_order_status).performClick();
        assertTrue(idleUntil(() -> count(orders, 2), 5000));
        assertTrue(ShadowToast.showedToast("Order 7001 is Completed"));
        // The detail screen opened before is stale: the server refuses a second change.
        detail.findViewById(R.id.btn_order_complete).performClick();
        // The stale screen still offers completion; the server's refusal comes back as a toast.
        assertTrue(idleUntil(() -> ShadowToast.showedToast("Order 7001 is already Completed"), 5000));

        // Back home and into the IBO screen again: the previous orders now hold 7001, and its
        // details open with its two products and the total.
        landing.get().onBackPressed();
        IBOFragment again = tapIboTile();
        RecyclerView previous = page(again, 2, PreviousOrdersFragment.class).recyclerView;
        assertTrue(idleUntil(() -> count(previous, 3), 5000));
        assertEquals("Order No : 7001", text(previous, 0, R.id.order));
        row(previous, 0, R.id.button_detail_new_order).performClick();
        // The details open inside the row: four table rows once loaded, and the button reads
        // CLOSE.
        TableLayout table = (TableLayout) row(previous, 0, R.id.table_new_order_detail);
        assertTrue(idleUntil(() -> table.getChildCount() == 4, 5000));
        assertEquals("CLOSE", text(previous, 0, R.id.button_detail_new_order));
        // The same row view, recycled for the third order: closed, and it opens that order's product.
        RecyclerView.ViewHolder recycled = previous.findViewHolderForAdapterPosition(0);
        // Rebinding the open row to position 2 must reset it: DETAILS again and the table hidden,
        // then its own load gives three rows.
        previous.getAdapter().bindViewHolder(recycled, 2);
        TextView details = (TextView) recycled.itemView.findViewById(R.id.button_detail_new_order);
        assertEquals("DETAILS", details.getText().toString());
        assertEquals(View.GONE, table.getVisibility());
        details.performClick();
        assertTrue(idleUntil(() -> table.getChildCount() == 3, 5000));
        assertEquals("Herbal Toothpaste", ((TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(0)).getText().toString());

        // Completing the two orders left leaves no new order.
        RecyclerView left = page(again, 1, NewOrderFragment.class).recyclerView;
        // Two new orders are left after 7001; each completion removes the top one.
        assertTrue(idleUntil(() -> count(left, 2), 5000));
        row(left, 0, R.id.button_new_order_status).performClick();
        assertTrue(idleUntil(() -> count(left, 1), 5000));
        row(left, 0, R.id.button_new_order_status).performClick();
        assertTrue(idleUntil(() -> count(left, 0), 5000));
    }

    private RecyclerView stock(IBOFragment ibo, int section, String firstProduct) throws Exception {
        // The stock page is tab 0; it loads three rows by itself before a section is clicked.
        UpdateYourStockFragment stock = page(ibo, 0, UpdateYourStockFragment.class);
        RecyclerView list = stock.recyclerView;
        // After the load that the page starts itself.
        assertTrue(idleUntil(() -> count(list, 3), 5000));
        stock.getView().findViewById(section).performClick();
        // Waiting on the first title as well as the count tells the chosen section's rows from the
        // first load's, since both have three.
        assertTrue(idleUntil(() -> count(list, 3) && firstProduct.equals(text(list, 0, R.id.stock_item_title)), 5000));
        return list;
    }

    /** Ticks the row and types the figures. */
    private static void edit(RecyclerView list, int position, String qty, String discount) {
        // The click toggles the checkbox, so a second tap on a row unticks it.
        row(list, position, R.id.stock_item_checkbox).performClick();
        ((EditText) row(list, position, R.id.stock_item_qty)).setText(qty);
        ((EditText) row(list, position, R.id.stock_item_discount)).setText(discount);
    }

    /** Taps the IBO toolbar's save, which shows on the stock page. */
    private void save(IBOFragment ibo) {
        // The save item is visible only while the stock tab is selected.
        assertTrue(ibo.toolbar.getMenu().findItem(R.id.save_stock).isVisible());
        // Clicks the item through the activity's options menu, as a toolbar tap would.
        shadowOf(landing.get()).clickMenuItem(R.id.save_stock);
    }

    @Test
    public void savedStockIsWhatTheNextLoadShows() throws Exception {
        IBOFragment ibo = openIbo("1001");
        RecyclerView list = stock(ibo, R.id.health_care_section, "Aloe Vera Juice");
        assertEquals("12", text(list, 0, R.id.stock_item_qty));
        // The third row ticked, its item shown in a recycled row and back, then unticked: not sent.
        String third = text(list, 2, R.id.stock_item_title);
        // A holder is bound to the third item and back between the tick and the untick; the third
        // item must still end up not sent.
        row(list, 2, R.id.stock_item_checkbox).performClick();
        RecyclerView.ViewHolder recycled = list.findViewHolderForAdapterPosition(1);
        list.getAdapter().bindViewHolder(recycled, 2);
        list.getAdapter().bindViewHolder(recycled, 1);
        row(list, 2, R.id.stock_item_checkbox).performClick();
        edit(list, 0, "15", "7.5");
        edit(list, 1, "4", "2");
        save(ibo);
        // One toast per saved item; the second item's title is read from the list rather than
        // fixed here.
        assertTrue(idleUntil(() -> ShadowToast.showedToast("Stock of Aloe Vera Juice updated"), 5000));
        String second = text(list, 1, R.id.stock_item_title);
        assertTrue(idleUntil(() -> ShadowToast.showedToast("Stock of " + second + " updated"), 5000));
        // Switching section and back reloads from the server, so the figures below are what it
        // stored; 7.5 shows as "7.50 %".
        stock(ibo, R.id.personal_care_section, "Herbal Shampoo");
        stock(ibo, R.id.health_care_section, "Aloe Vera Juice");
        assertEquals("15 7.50 % 4 2.00 %", text(list, 0, R.id.stock_item_qty) + " " + text(list, 0, R.id.stock_item_discount)
                + " " + text(list, 1, R.id.stock_item_qty) + " " + text(list, 1, R.id.stock_item_discount));
        assertFalse(ShadowToast.showedToast("Stock of " + third + " updated"));
        // Tabs 1 to 3 each hide the save item.
        for (int other = 1; other < 4; other++) {
            ibo.tabLayout.getTabAt(other).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ibo.toolbar.getMenu().findItem(R.id.save_stock).isVisible());
        }
    }

    @Test
    public void aBlankQuantityKeepsTheLastAndARefusedDiscountIsReloaded() throws Exception {
        IBOFragment ibo = openIbo("1001");
        RecyclerView list = stock(ibo, R.id.personal_care_section, "Herbal Shampoo");
        // Blank quantity and a 150 discount, which the server refuses.
        edit(list, 0, "", "150");
        save(ibo);
        assertTrue(idleUntil(() -> ShadowToast.showedToast("Quantity must be 0 or more and discount between 0 and 100"), 5000));
        // The refusal reloads the section with the server's figures.
        assertTrue(idleUntil(() -> text(list, 0, R.id.stock_item_discount).isEmpty(), 5000));
        assertEquals("10", text(list, 0, R.id.stock_item_qty));
        // With a decimal comma, the typed discount is the one saved.
        Locale.setDefault(Locale.GERMANY);
        edit(list, 0, "10", "7,5");
        save(ibo);
        assertTrue(idleUntil(() -> ShadowToast.showedToast("Stock of Herbal Shampoo updated"), 5000));
        stock(ibo, R.id.health_care_section, "Aloe Vera Juice");
        stock(ibo, R.id.personal_care_section, "Herbal Shampoo");
        assertEquals("7,50 %", text(list, 0, R.id.stock_item_discount));
        // Back to the US locale, so later formatting uses the decimal point.
        Locale.setDefault(Locale.US);
        // Without the server the save says that the stock was not updated.
        edit(list, 1, "3", "1");
        // With the server stopped the save fails and says so; the server then starts again for the
        // tests that follow.
        stopServer();
        save(ibo);
        assertTrue(idleUntil(() -> ShadowToast.showedToast("Stock not updated"), 5000));
        startServer();
    }

    @Test
    public void aNonSellerHasNoOrders() throws Exception {
        // User 1002 sells nothing, so both order pages come back empty.
        IBOFragment ibo = openIbo("1002");
        RecyclerView orders = page(ibo, 1, NewOrderFragment.class).recyclerView;
        OrderFragment geo = page(ibo, 3, OrderFragment.class);
        // The server answers in turn: the new orders, asked first, have their answer by now.
        assertTrue(idleUntil(() -> "Total Orders 0".equals(geo.total_orders.getText().toString()), 5000));
        assertTrue(count(orders, 0));
    }

    @Test
    public void offlineTheOrderAndStockPagesWaitUnderTheProgressDialog() throws Exception {
        openIbo("1002");
        // The first load's progress dialog must be closed before the offline case starts.
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The network's loss, broadcast, brings the progress dialog back over the order and stock
        // pages.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back and broadcast, the pages load and the dialog closes.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
