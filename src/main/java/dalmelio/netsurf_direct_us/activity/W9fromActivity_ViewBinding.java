/*
 * Fills W9fromActivity's view fields from its layout and empties them again. Construction looks up
 * every view by resource ID under a root view and casts it to the field's type. Afterwards unbind
 * may be called at most once, and it sets each of those fields back to null. Adding a field means
 * adding both a lookup in the constructor and a matching null assignment in unbind.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

public class W9fromActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a binding that is already released.
   */
  private W9fromActivity target;

  @UiThread
  public W9fromActivity_ViewBinding(W9fromActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view, so
    // setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W9fromActivity_ViewBinding(W9fromActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the ID is absent under source or the
    // view is not of the requested class. A layout change therefore fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.individual = Utils.findRequiredViewAsType(source, R.id.radio_individual, "field 'individual'", RadioButton.class);
    // The IDs are used exactly as the layout declares them, so radi_firm here and edt_tin below
    // must match those resource names, not the field names.
    target.firm = Utils.findRequiredViewAsType(source, R.id.radi_firm, "field 'firm'", RadioButton.class);
    target.edit_fname = Utils.findRequiredViewAsType(source, R.id.edit_first_name, "field 'edit_fname'", EditText.class);
    target.edit_mname = Utils.findRequiredViewAsType(source, R.id.edit_middle, "field 'edit_mname'", EditText.class);
    target.edit_lname = Utils.findRequiredViewAsType(source, R.id.edit_last, "field 'edit_lname'", EditText.class);
    target.edit_tin = Utils.findRequiredViewAsType(source, R.id.edt_tin, "field 'edit_tin'", EditText.class);
    target.edit_buisnessname = Utils.findRequiredViewAsType(source, R.id.edit_buissnessname, "field 'edit_buisnessname'", EditText.class);
    target.edit_suffix = Utils.findRequiredViewAsType(source, R.id.edit_suffix, "field 'edit_suffix'", EditText.class);
    target.edit_add1 = Utils.findRequiredViewAsType(source, R.id.edit_add1, "field 'edit_add1'", EditText.class);
    target.edit_add2 = Utils.findRequiredViewAsType(source, R.id.edit_add2, "field 'edit_add2'", EditText.class);
    target.edit_cityname = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'edit_cityname'", EditText.class);
    target.edit_statename = Utils.findRequiredViewAsType(source, R.id.edit_state, "field 'edit_statename'", EditText.class);
    target.edit_zipcode = Utils.findRequiredViewAsType(source, R.id.edit_zip, "field 'edit_zipcode'", EditText.class);
    target.edit_countrys = Utils.findRequiredViewAsType(source, R.id.edit_country, "field 'edit_countrys'", EditText.class);
    target.edit_pin = Utils.findRequiredViewAsType(source, R.id.edit_pin, "field 'edit_pin'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    target.edit_nonemployee = Utils.findRequiredViewAsType(source, R.id.edit_nonemp, "field 'edit_nonemployee'", EditText.class);
    target.edit_rents = Utils.findRequiredViewAsType(source, R.id.edit_rents, "field 'edit_rents'", EditText.class);
    target.edit_others = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'edit_others'", EditText.class);
    target.edit_total = Utils.findRequiredViewAsType(source, R.id.edit_total, "field 'edit_total'", EditText.class);
    target.edit_notes = Utils.findRequiredViewAsType(source, R.id.edit_notes, "field 'edit_notes'", EditText.class);
    target.sttausnote = Utils.findRequiredViewAsType(source, R.id.tx_status, "field 'sttausnote'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btnw9_submit, "field 'btn_submit'", Button.class);
    target.btn_later = Utils.findRequiredViewAsType(source, R.id.btn_later, "field 'btn_later'", Button.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    W9fromActivity target = this.target;
    // The binding is copied into a local first so the fields below can still be cleared after the
    // binding's own reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind throws above instead of
    // clearing the fields twice.
    this.target = null;

    // Once these are null, the activity no longer holds the views, and any code in W9fromActivity
    // that touches them after unbind sees null.
    target.toolbar = null;
    target.individual = null;
    target.firm = null;
    target.edit_fname = null;
    target.edit_mname = null;
    target.edit_lname = null;
    target.edit_tin = null;
    target.edit_buisnessname = null;
    target.edit_suffix = null;
    target.edit_add1 = null;
    target.edit_add2 = null;
    target.edit_cityname = null;
    target.edit_statename = null;
    target.edit_zipcode = null;
    target.edit_countrys = null;
    target.edit_pin = null;
    target.edit_email = null;
    target.edit_nonemployee = null;
    target.edit_rents = null;
    target.edit_others = null;
    target.edit_total = null;
    target.edit_notes = null;
    target.sttausnote = null;
    target.btn_submit = null;
    target.btn_later = null;
    target.pb = null;
  }
}
