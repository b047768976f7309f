/*
 * Covers orders, consumers and refunds reached from the drawer: tests sign in, open a drawer row,
 * and read RecyclerView children once idleUntil sees them laid out. Each screen the app starts is
 * caught with nextScreen and built by Robolectric from the captured intent, so the next steps run
 * on that activity. Refund checks use RefundActivity's static refundselected_list and the latest
 * toast, and tests that stop the server do so inside try/finally so startServer still runs when an
 * assertion fails. toast() resets the shadow toasts after each match so one message cannot satisfy
 * the next wait.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.ConsumerDetailsActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.OrderDetailActivity;
import dalmelio.netsurf_direct_us.activity.RefundActivity;
import dalmelio.netsurf_direct_us.activity.RefundDetailsActvity;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.activity.SignInTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends DrawerRows {

    /**
     * Drawer positions of the orders and consumers rows, passed to the inherited open.
     */
    private static final int MY_ORDERS = 5;
    private static final int MY_CONSUMERS = 8;
    /** What a request says when the server is gone. */
    private static final String FAILED = "Connection refused";
    /** Signs in, taps the drawer row and answers the fragment's view. */
    private static View open(String user, int row) throws Exception {
        // Signs in first, then returns the fragment's root view so tests can search it by id.
        return open(mainScreen(user), row).getView();
    }

    /** Opens the screen that the app starts next. */
    static <T extends Activity> T start(Class<T> screen) throws Exception {
        Intent intent = nextScreen(screen, 5000);
        // Fails here when no matching intent was started in time, rather than inside
        // buildActivity.
        assertNotNull(intent);
        // setup drives the activity through create, start and resume, so its loading begins before
        // the caller reads it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The text of the view id in the list's row, once the list shows that many rows. */
    static String text(View screen, int row, int id) throws Exception {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // The boolean result is ignored, so a timeout shows up on the next line as a
        // NullPointerException instead of a failed assertion.
        idleUntil(() -> list.getChildCount() > row && list.getChildAt(row).findViewById(id) != null, 5000);
        // row indexes laid-out children, which match adapter positions only while the list is
        // scrolled to its top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void click(View screen, int row, int id) throws Exception {
        // Called only for its wait, so the row and view exist before the click.
        text(screen, row, id);
        ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(id).performClick();
    }

    private static void waitFor(TextView view, String text) throws Exception {
        idleUntil(() -> view.getText().toString().equals(text), 5000);
        // Repeating the check after the wait reports the actual text when it never arrives.
        assertEquals(text, view.getText().toString());
    }

    private static void toast(String text) throws Exception {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // Reset so a later toast() with the same text cannot pass on this old toast, as the
        // repeated initiate calls need.
        ShadowToast.reset();
    }

    /** Taps the first row's REFUND: the refund screen, once it holds that invoice's lines. */
    private static RefundActivity refund(View orders, int invoice, int lines) throws Exception {
        click(orders, 0, R.id.btn_refund);
        RefundActivity refund = start(RefundActivity.class);
        // refundselected_list is static and outlives screens and tests, so the invoice id check
        // keeps an earlier invoice's list from passing.
        idleUntil(() -> RefundActivity.refundselected_list.size() == lines && RefundActivity.refundselected_list.get(0).getInvoiceId() == invoice, 5000);
        return refund;
    }

    private static void initiate(RefundActivity refund, String answer) throws Exception {
        refund.findViewById(R.id.btn_initiate_refund).performClick();
        toast(answer);
    }

    private static EditText quantity(View products, int row) {
        return (EditText) ((RecyclerView) products.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(R.id.prod_return_qty);
    }

    @Test
    public void eachMonthListsItsOwnOrders() throws Exception {
        View orders = open("1002", MY_ORDERS);
        Spinner months = (Spinner) orders.findViewById(R.id.spinner_person);
        TextView total = (TextView) orders.findViewById(R.id.total_orders);
        // The spinner starts on its first month, whose total is checked before any selection.
        waitFor(total, "Total Orders 3");
        assertEquals("Dec-2026", months.getSelectedItem());
        assertEquals("Invoice Date:12/02/2026", text(orders, 0, R.id.date_invoice));
        months.setSelection(1);
        waitFor(total, "Total Orders 1");
        assertEquals("Invoice Date:11/18/2026", text(orders, 0, R.id.date_invoice));
        months.setSelection(2);
        waitFor(total, "Total Orders 0");
        // Month index 2 has no orders, so the list's only row is the no-data view.
        assertEquals("No data available", text(orders, 0, R.id.txt_data_not_available));
        // Offline a month shows no orders, not those of the month before.
        months.setSelection(1);
        waitFor(total, "Total Orders 1");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network takes the device offline without stopping the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        months.setSelection(0);
        assertEquals("No data available", text(orders, 0, R.id.txt_data_not_available));
    }

    @Test
    public void anOrdersDetailsListItsProducts() throws Exception {
        View orders = open("1001", MY_ORDERS);
        assertEquals("$ 97.17", text(orders, 0, R.id.prod_sub_total));
        click(orders, 0, R.id.button_detail_new_order);
        View detail = start(OrderDetailActivity.class).findViewById(android.R.id.content);
        // Product names carry their position prefix, so row 1 reads as item 2.
        assertEquals("2.Omega-3 Softgels", text(detail, 1, R.id.prod_name));
        assertEquals("$ 64.78", text(detail, 0, R.id.prod_sub_total));
        // startsWith is used since the totals line continues past the retail amount.
        assertTrue(((TextView) detail.findViewById(R.id.txt_order_totals)).getText().toString().startsWith("Qty 3   Retail $ 89.97"));
    }

    @Test
    public void aConsumersHistoryListsItsPurchases() throws Exception {
        View consumers = open("1001", MY_CONSUMERS);
        waitFor((TextView) consumers.findViewById(R.id.orders), "NUMBER OF CONSUMERS (3 Records)");
        assertEquals("Carla Diaz", text(consumers, 0, R.id.name_value));
        assertEquals("$ 53.98", text(consumers, 0, R.id.Last_value));
        click(consumers, 0, R.id.btn_history);
        View history = start(ConsumerDetailsActivity.class).findViewById(android.R.id.content);
        waitFor((TextView) history.findViewById(R.id.total_orders), "Total Purchase 3");
        assertEquals("Invoice Date:12/04/2026", text(history, 0, R.id.date_invoice));
        click(history, 0, R.id.button_detail_new_order);
        View detail = start(OrderDetailActivity.class).findViewById(android.R.id.content);
        assertEquals("2.Herbal Shampoo", text(detail, 1, R.id.prod_name));
        // Refund from the history's first row, whose invoice 7011 has two lines.
        RefundActivity refund = refund(history, 7011, 2);
        ((EditText) refund.findViewById(R.id.edit_refund_reason)).setText("Gift");
        initiate(refund, "Refund request received for invoice 7011: 1 of Aloe Vera Gel, 1 of Herbal Shampoo");
        // The same screen's second request is refused, since the first one already claimed each
        // line's quantity.
        initiate(refund, "Only 0 of Aloe Vera Gel can be refunded");
        // With the server gone, the history ends on its empty state instead of loading for ever.
        stopServer();
        try {
            click(consumers, 0, R.id.btn_history);
            View offline = start(ConsumerDetailsActivity.class).findViewById(android.R.id.content);
            assertEquals("No data available", text(offline, 0, R.id.txt_data_not_available));
        } finally {
            startServer();
        }
    }

    @Test
    public void aWholeInvoiceIsRefundedOnceAndOnlyWithAReason() throws Exception {
        View orders = open("1002", MY_ORDERS);
        RefundActivity refund = refund(orders, 5101, 2);
        // Without a reason the request stops before it is sent.
        initiate(refund, "Please enter your reason");
        ((EditText) refund.findViewById(R.id.edit_refund_reason)).setText("Damaged");
        initiate(refund, "Refund request received for invoice 5101: 1 of Omega-3 Softgels, 1 of Protein Shake");
        initiate(refund, "Only 0 of Omega-3 Softgels can be refunded");
        // With the server gone, the request and a new refund screen's lines fail and say so, and
        // the lines' screen shows none; the lines the last screen loaded are not kept to be sent.
        RefundActivity next;
        stopServer();
        try {
            // FAILED is the toast text when the request cannot connect.
            initiate(refund, FAILED);
            click(orders, 0, R.id.btn_refund);
            next = start(RefundActivity.class);
            // The new refund screen's own load fails too, with the same toast.
            toast(FAILED);
            ((EditText) next.findViewById(R.id.edit_refund_reason)).setText("Late");
            // Partial refund opens the product list, which after the failed load shows only the
            // no-data row.
            next.findViewById(R.id.btn_partial_refund).performClick();
            View products = start(RefundDetailsActvity.class).findViewById(android.R.id.content);
            assertEquals("No data available", text(products, 0, R.id.txt_data_not_available));
        } finally {
            startServer();
        }
        // Runs after startServer, so the refusal comes from the empty selection and not from the
        // connection.
        initiate(next, "No products to refund");
    }

    @Test
    public void aPartialRefundSendsTheQuantitiesOfTheRowsLeftTicked() throws Exception {
        click(open("1001", MY_ORDERS), 0, R.id.btn_refund);
        RefundActivity refund = start(RefundActivity.class);
        ((EditText) refund.findViewById(R.id.edit_refund_reason)).setText("Too many");
        refund.findViewById(R.id.btn_partial_refund).performClick();
        RefundDetailsActvity details = start(RefundDetailsActvity.class);
        View products = details.findViewById(android.R.id.content);
        assertEquals("Omega-3 Softgels", text(products, 1, R.id.product_name));
        // With nothing ticked the action is refused.
        details.findViewById(R.id.action_button).performClick();
        toast("Product not found");
        click(products, 0, R.id.checkBox_prod);
        // The expected text keeps its leading space and double space, as the app shows it.
        toast(" Enter  Quantity");
        click(products, 0, R.id.checkBox_prod);
        quantity(products, 0).setText("2");
        // After a quantity of 2 is typed, this third tap leaves row 0 ticked, as the later untick
        // shows.
        click(products, 0, R.id.checkBox_prod);
        quantity(products, 1).setText("2");
        // Typing 2 into row 1 raises the toast with no tap, because its order holds fewer than
        // that.
        toast(" Enter Valid Quantity");
        // Ticked with more than was ordered: refused, and taken only once ticked again with less.
        click(products, 1, R.id.checkBox_prod);
        toast(" Enter Valid Quantity");
        click(products, 1, R.id.checkBox_prod);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        quantity(products, 1).setText("1");
        click(products, 1, R.id.checkBox_prod);
        // Unticked: the first row leaves the refund, and the list's rebind keeps the second.
        click(products, 0, R.id.checkBox_prod);
        // A second of looper time lets the rebind, delayed work included, finish before the action
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        details.findViewById(R.id.action_button).performClick();
        // Only row 1's single unit is sent, as the message for invoice 5001 shows.
        toast("Refund request received for invoice 5001: 1 of Omega-3 Softgels");
        // A successful request finishes the details screen.
        assertTrue(details.isFinishing());
    }
}
