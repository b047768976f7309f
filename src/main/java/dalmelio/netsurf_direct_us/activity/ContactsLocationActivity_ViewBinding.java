/*
 * Binds ContactsLocationActivity. The constructor assigns the toolbar and address view into the
 * activity's fields and attaches a listener to the save button that forwards clicks to onSave.
 * unbind clears the fields and detaches that listener, and it can run only once.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class ContactsLocationActivity_ViewBinding implements Unbinder {
  private ContactsLocationActivity target;

  /**
   * The save button is kept so unbind can remove its listener.
   */
  private View view2131296335;

  @UiThread
  public ContactsLocationActivity_ViewBinding(ContactsLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsLocationActivity_ViewBinding(final ContactsLocationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTextViewFontAddress = Utils.findRequiredViewAsType(source, R.id.txt_contacts_address, "field 'mTextViewFontAddress'", TextViewFont.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    view2131296335 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so onSave, which broadcasts and finishes, runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsLocationActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTextViewFontAddress = null;

    // Detaching the listener drops its reference back to the activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
