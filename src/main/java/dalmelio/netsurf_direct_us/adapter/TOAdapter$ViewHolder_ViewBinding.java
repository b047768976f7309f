/*
 * Binds the six view fields of a TOAdapter row holder to the views with matching ids inside a row
 * view, and clears them again on unbind. The constructor fills every field at once from the given
 * source view. unbind drops the holder reference before nulling the fields, so the bindings can be
 * cleared only once.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class TOAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TOAdapter.ViewHolder target;

  @UiThread
  public TOAdapter$ViewHolder_ViewBinding(TOAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view is not of
    // the given class; the quoted field name only labels that error.
    target.legRefTv = Utils.findRequiredViewAsType(source, R.id.leg_ref_tv, "field 'legRefTv'", TextViewFont.class);
    target.currentToTv = Utils.findRequiredViewAsType(source, R.id.current_to_tv, "field 'currentToTv'", TextViewFont.class);
    target.currentToValueTv = Utils.findRequiredViewAsType(source, R.id.current_to_value_tv, "field 'currentToValueTv'", TextViewFont.class);
    target.carryForwardTv = Utils.findRequiredViewAsType(source, R.id.carry_forward_tv, "field 'carryForwardTv'", TextViewFont.class);
    target.carryForwardValueTv = Utils.findRequiredViewAsType(source, R.id.carry_forward_value_tv, "field 'carryForwardValueTv'", TextViewFont.class);
    target.toTable = Utils.findRequiredViewAsType(source, R.id.to_table, "field 'toTable'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TOAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, rather than silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legRefTv = null;
    target.currentToTv = null;
    target.currentToValueTv = null;
    target.carryForwardTv = null;
    target.carryForwardValueTv = null;
    target.toTable = null;
  }
}
