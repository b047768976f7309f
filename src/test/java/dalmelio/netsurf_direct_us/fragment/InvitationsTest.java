/*
 * Drives the invitation-status screen under Robolectric against the server the inherited helpers
 * control. Each test signs in, opens drawer row 3, picks the pending or accepted child page, and
 * then runs the main looper with idleUntil until that page's list and count label settle. Rows are
 * read by creating and binding a view holder straight from the adapter, not from laid-out
 * children. The tests also cover a mailto reminder handled by a registered mail activity,
 * notification extras that choose the starting tab, and the empty state each page shows after
 * stopServer, with startServer called again at the end of each test.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.InviteNewActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.SignInTest;
import dalmelio.netsurf_direct_us.models.NotificationModel;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.activity.SignInTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** INVITATION STATUS from the drawer: its pending and accepted tabs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvitationsTest extends DrawerRows {

    /** Signs in and opens the drawer's INVITATION STATUS row (row 3); its page of the given class. */
    private static <T extends Fragment> T openTab(String user, Class<T> page) throws Exception {
        // The pages live in the child fragment manager of the fragment that open returns, not in
        // the activity's manager, so that manager is the one searched; the first child of the
        // requested class is returned.
        for (Fragment child : open(mainScreen(user), 3).getChildFragmentManager().getFragments()) {
            if (page.isInstance(child)) {
                return page.cast(child);
            }
        }
        // Null when no child of that class is attached yet, so the caller fails on a
        // NullPointerException at its first field access rather than on an assertion.
        return null;
    }

    /** The list's row at position, created and bound as the list would, with the text of view id. */
    private static TextView row(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder for the position's view type is created, so the row can be read whether
        // or not the list has laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // Binding fills the holder's views with the item at position; without it the TextView
        // would keep only its inflated defaults.
        adapter.bindViewHolder(holder, position);
        return (TextView) holder.itemView.findViewById(id);
    }

    /**
     * True only when the adapter holds exactly rows items, its first item has view type 1, and the
     * count label reads total; the tests treat view type 2 as the no-data row.
     */
    private static boolean shows(RecyclerView list, int rows, TextView count, String total) {
        return list.getAdapter().getItemCount() == rows && list.getAdapter().getItemViewType(0) == 1 && count.getText().toString().equals(total);
    }

    @Test
    public void pendingInvitationsOfTheMonthAndTheReminderEmail() throws Exception {
        PendingFragment pending = openTab("1001", PendingFragment.class);
        // idleUntil returns false if the two rows and count of 2 never appear within its limit,
        // which fails the assertion instead of hanging.
        assertTrue(idleUntil(() -> shows(pending.recyclerView, 2, pending.textViewFont_pending_cnt, "2"), 5000));
        assertEquals("December 2026", pending.spinneritem.getSelectedItem());
        assertEquals("Carla Diaz", row(pending.recyclerView, 0, R.id.name_val).getText().toString());

        // A mail app takes the reminder.
        ComponentName mail = new ComponentName("mail.example", "mail.example.Compose");
        // Registers a component with the shadow package manager, and below a mailto ACTION_SENDTO
        // filter for it, so that intent resolution finds a handler for the reminder.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, mailto);
        // Tapping row 1's send-alert builds the reminder; the shadow application records the
        // started intent instead of launching anything.
        row(pending.recyclerView, 1, R.id.send_alert).performClick();
        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("mailto:david.evans@example.com", email.getDataString());
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // Passing text as the message prints the whole body if the prefix check fails.
        assertTrue(text, text.startsWith("Hi David Evans,\n\nAnna Miller has invited you"));
        assertTrue(text, text.contains("https://join.example/Activate?InviteId=5002"));

        // October has no pending invitation.
        pending.spinneritem.setSelection(2);
        // Spinner index 2 is a month with no pending invitations, so the first item turns into the
        // no-data type and the count label drops to 0.
        assertTrue(idleUntil(() -> pending.recyclerView.getAdapter().getItemViewType(0) == 2, 5000));
        assertEquals("0", pending.textViewFont_pending_cnt.getText().toString());

        // A notification of pending invitations opens their tab; one without a tab, the accepted.
        String[] tabs = {"Pending", null};
        // Loop index and expected pager page match: a Param1 of Pending must land on page 0, and a
        // null Param1 on page 1.
        for (int tab = 0; tab < tabs.length; tab++) {
            NotificationModel note = new NotificationModel();
            note.realmSet$action("4");
            note.realmSet$Param1(tabs[tab]);
            // The notification travels as the data extra of the sign-in intent, so each case
            // builds a new landing activity instead of reusing the one holding the pending page.
            LandingActivity landing = SignInTest.mainScreen(SignInTest.signIn("1001", "pass1001").putExtra("data", note));
            // A condition that is never true makes idleUntil run the looper for its whole 300
            // limit, letting the landing screen settle; the false result is ignored.
            idleUntil(() -> false, 300);
            assertEquals(tab, ((InvitationStatusFragment) landing.getSupportFragmentManager().findFragmentById(R.id.container)).viewPager.getCurrentItem());
        }

        // A failed count empties the list as well.
        pending.spinneritem.setSelection(0);
        assertTrue(idleUntil(() -> shows(pending.recyclerView, 2, pending.textViewFont_pending_cnt, "2"), 5000));
        // The list first shows index 0's two rows, so the empty row expected after selecting index
        // 1 proves the failed request cleared the list instead of leaving that data.
        stopServer();
        pending.spinneritem.setSelection(1);
        assertTrue(idleUntil(() -> pending.recyclerView.getAdapter().getItemViewType(0) == 2, 5000));
        // Brings back the server stopped above.
        startServer();
    }

    @Test
    public void acceptedInvitationsPerPackageAndInvitingAgain() throws Exception {
        AcceptedFragment accepted = openTab("1002", AcceptedFragment.class);
        // The count label reads 3 while the list holds one data row, so the two are asserted
        // separately.
        assertTrue(idleUntil(() -> shows(accepted.recyclerView, 1, accepted.textViewFont_accepted_cnt, "3"), 5000));
        assertEquals("Mia Nash", row(accepted.recyclerView, 0, R.id.name_val).getText().toString());
        // The month spinner's first selection asks for the $90 list again: its answer lands first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second never-true idle lets that repeated answer be delivered before the next tap, so
        // it cannot overwrite the list the tap loads.
        idleUntil(() -> false, 300);

        accepted.textViewFont_five.performClick();
        // textViewFont_five switches the list to another package, which holds two invitations.
        assertTrue(idleUntil(() -> accepted.recyclerView.getAdapter().getItemCount() == 2, 5000));
        RecyclerView.Adapter adapter = accepted.recyclerView.getAdapter();
        // Unlike row(), this holder is kept so the same view can be rebound to another position
        // below, as recycling would do.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(accepted.recyclerView, 1);
        adapter.bindViewHolder(holder, 0);
        TextView status = (TextView) holder.itemView.findViewById(R.id.val_amt);
        assertEquals("Mapped", status.getText().toString());
        // Clears earlier started intents so the null below reflects only this tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        status.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The same row view, recycled for the next invitation, takes taps again.
        adapter.bindViewHolder(holder, 1);
        assertEquals("Not mapped", status.getText().toString());
        // The status view was last bound as Mapped, so this check shows rebinding leaves it
        // enabled for the new row.
        assertTrue(status.isEnabled());
        status.performClick();
        // nextScreen waits for the InviteNewActivity intent; building the screen from it shows the
        // URL the customer's name, id and number produce in the web view.
        Intent invite = nextScreen(InviteNewActivity.class, 5000);
        InviteNewActivity page = Robolectric.buildActivity(InviteNewActivity.class, invite).setup().get();
        assertEquals("https://api.invite-service.example/WebPages/InviteNow.aspx?CustName=Ben Carter&CustId=102&CustNo=US1002",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // Ben has no $300 invitation this month.
        accepted.tab_three.performClick();
        assertTrue(idleUntil(() -> accepted.recyclerView.getAdapter().getItemViewType(0) == 2, 5000));

        // A failed count empties the list as well.
        accepted.textViewFont_four.performClick();
        assertTrue(idleUntil(() -> shows(accepted.recyclerView, 1, accepted.textViewFont_accepted_cnt, "3"), 5000));
        // textViewFont_four first restores the one-row list with a count of 3, so the empty row
        // and a count of 0 after textViewFont_five prove the failure replaced that data.
        stopServer();
        accepted.textViewFont_five.performClick();
        assertTrue(idleUntil(() -> accepted.recyclerView.getAdapter().getItemViewType(0) == 2, 5000));
        assertEquals("0", accepted.textViewFont_accepted_cnt.getText().toString());
        startServer();
    }
}
