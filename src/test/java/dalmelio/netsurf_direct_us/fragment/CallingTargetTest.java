/*
 * Tests the daily calling target: the DAILY CALLING TARGET row's figures for target, achieved and
 * remaining, and the form that records a call. callForm must run first in each test. It signs in,
 * opens the row, checks the starting figures, pauses the main screen and returns the opened form,
 * keeping the screen's controller and the figures view in fields for later checks. After a call is
 * saved the test resumes the main screen and waits for the figures to update. The after-each-test
 * step clears the two stored models these tests write, so contacts and logins don't carry over.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.CallingTargetActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.activity.SignInTest.nextScreen;
import static dalmelio.netsurf_direct_us.activity.SignInTest.signIn;
import static dalmelio.netsurf_direct_us.fragment.ProspectorTest.click;
import static dalmelio.netsurf_direct_us.fragment.ProspectorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallingTargetTest extends DrawerRows {

    /**
     * Kept as a controller rather than an activity, so the test can call resume() after callForm
     * paused it.
     */
    private ActivityController<LandingActivity> landing;
    private View figures;

    @After
    public void clearStore() {
        // Contacts stored by putContacts would otherwise appear as name suggestions in the next
        // test.
        ProspectorTest.clear(LoginResponse.class, UnCategorizedContactModel.class);
    }

    @Test
    public void anEnteredCallCountsInTodaysFigures() throws Exception {
        // Two contacts, of which only Dan Brown is expected to match the typed "da".
        ProspectorTest.putContacts("Anna Lee", "9876543210", "Dan Brown", "8765432109");
        CallingTargetActivity form = callForm("1001", "10");
        AutoCompleteTextView name = form.findViewById(R.id.edt_calling_target_name);
        idleUntil(() -> name.getAdapter() != null, 5000);
        name.setText("da");
        ListAdapter names = name.getAdapter();
        assertEquals(1, names.getCount());
        // The click listener is called directly with the suggestion's view and position 0, in
        // place of a tap on the dropdown.
        name.getOnItemClickListener().onItemClick(null, names.getView(0, null, new LinearLayout(form)), 0, 0);
        assertEquals("Dan Brown 8765432109", name.getText() + " " + text(form, R.id.edt_calling_target_mobile_no));
        pickToday(form);
        pick(form, R.id.spinner_calling_types, 1);
        pick(form, R.id.spinner_calling_status, 1);
        click(form, R.id.btn_calling_target_submit);
        // Waits for the form to finish, after which its result and status text are final.
        idleUntil(form::isFinishing, 5000);
        assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("refresh_data", false));
        assertEquals("Call saved", text(form, R.id.txt_calling_target_call_status));
        // Resuming the main screen that callForm paused is what lets its figures reload with the
        // new call.
        landing.resume();
        idleUntil(() -> text(figures, R.id.txt_achieved_calling_value).equals("1"), 5000);
        // Target 10 with one call achieved leaves 10 − 1 = 9 remaining.
        assertEquals("1 9", text(figures, R.id.txt_achieved_calling_value) + " " + text(figures, R.id.txt_remaining_calling_value));
    }

    @Test
    public void theFormSaysWhatIsMissingInTheCodesOrder() throws Exception {
        CallingTargetActivity form = callForm("1002", "6");
        click(form, R.id.btn_calling_target_submit);
        assertEquals(form.getString(R.string.error_fill_up_all_details), ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.edt_calling_target_name)).setText("Kim Lo");
        ((TextView) form.findViewById(R.id.edt_calling_target_mobile_no)).setText("12345");
        click(form, R.id.btn_calling_target_submit);
        assertEquals(form.getString(R.string.error_please_select_date), ShadowToast.getTextOfLatestToast());
        pickToday(form);
        click(form, R.id.btn_calling_target_submit);
        assertEquals(form.getString(R.string.error_invalid_mobile_no), ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.edt_calling_target_mobile_no)).setText("98765 43210");
        click(form, R.id.btn_calling_target_submit);
        assertEquals(form.getString(R.string.error_select_calling_type), ShadowToast.getTextOfLatestToast());
        // Only the type is chosen and the status spinner stays at position 0, which leads to the
        // status error.
        pick(form, R.id.spinner_calling_types, 2);
        click(form, R.id.btn_calling_target_submit);
        assertEquals(form.getString(R.string.error_select_calling_Status), ShadowToast.getTextOfLatestToast());
    }

    /** Signs in, opens the DAILY CALLING TARGET row, checks today's target and opens the form with "edit". */
    private CallingTargetActivity callForm(String user, String target) throws Exception {
        landing = Robolectric.buildActivity(LandingActivity.class, signIn(user, "pass" + user)).setup();
        // The fragment's view is kept in the field so the test can read the updated figures after
        // the form is saved.
        figures = ProspectorTest.openRow(landing.get(), 13, CallingDataFragment.class).getView();
        assertTrue(idleUntil(() -> text(figures, R.id.txt_home_calling_target).equals(target), 5000));
        // Before any call, achieved is 0 and remaining equals the whole target.
        assertEquals("0 " + target, text(figures, R.id.txt_achieved_calling_value) + " " + text(figures, R.id.txt_remaining_calling_value));
        click(figures, R.id.txt_home_edit_calling_target);
        // Paused before the form opens, as it would be behind a new screen, so the later resume()
        // is a valid lifecycle step.
        landing.pause();
        CallingTargetActivity form = Robolectric.buildActivity(CallingTargetActivity.class, nextScreen(CallingTargetActivity.class, 5000)).setup().get();
        Spinner types = form.findViewById(R.id.spinner_calling_types);
        // The spinner's adapter is set after setup, so it is waited for before its count is read.
        idleUntil(() -> types.getAdapter() != null, 5000);
        assertEquals(3, types.getAdapter().getCount());
        return form;
    }

    /** Taps the date and the picker's OK: today, the picker's first date. */
    public static void pickToday(CallingTargetActivity form) {
        click(form, R.id.txt_calling_target_date);
        // The picker is added through a fragment transaction that runs on the main looper, so it
        // must run before findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) form.getFragmentManager().findFragmentByTag("datePicker");
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        // Running the looper again lets the date chosen with OK reach the form before the caller
        // submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects the spinner position, then runs the looper because the selection listener is
     * notified through a posted message, not during setSelection.
     */
    public static void pick(CallingTargetActivity form, int spinner, int position) {
        ((Spinner) form.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
