/*
 * Fills the view fields of a PrevOrderAdapter.PrevOrderViewHolder from the ids in its item view,
 * and routes clicks on the detail button to getDetailNewOrder; unbind undoes both. The constructor
 * must run before the holder reads any of these fields. Every lookup is required, so a layout
 * missing one of these ids fails at bind time rather than leaving a null field. Unbind works once:
 * it clears the target, so a second call throws.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

public class PrevOrderAdapter$PrevOrderViewHolder_ViewBinding implements Unbinder {
  private PrevOrderAdapter.PrevOrderViewHolder target;

  /**
   * The detail button as looked up below, kept so unbind can detach the click listener from this
   * same view.
   */
  private View view2131296348;

  @UiThread
  public PrevOrderAdapter$PrevOrderViewHolder_ViewBinding(final PrevOrderAdapter.PrevOrderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
    target.iboCustomerName = Utils.findRequiredViewAsType(source, R.id.ibo_customer_name, "field 'iboCustomerName'", TextView.class);
    target.iboCustArea = Utils.findRequiredViewAsType(source, R.id.ibo_cust_area, "field 'iboCustArea'", TextView.class);
    target.iboPhoneNo = Utils.findRequiredViewAsType(source, R.id.ibo_phone_no, "field 'iboPhoneNo'", TextView.class);
    target.iboProductAmt = Utils.findRequiredViewAsType(source, R.id.ibo_product_amt, "field 'iboProductAmt'", TextView.class);
    target.iboCustomerNameVal = Utils.findRequiredViewAsType(source, R.id.ibo_customer_name_val, "field 'iboCustomerNameVal'", TextView.class);
    target.iboCustAreaVal = Utils.findRequiredViewAsType(source, R.id.ibo_cust_area_val, "field 'iboCustAreaVal'", TextView.class);
    target.iboPhoneNoVal = Utils.findRequiredViewAsType(source, R.id.ibo_phone_no_val, "field 'iboPhoneNoVal'", TextView.class);
    target.iboProductAmtVal = Utils.findRequiredViewAsType(source, R.id.ibo_product_amt_val, "field 'iboProductAmtVal'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_new_order_detail, "field 'mTableLayout'", TableLayout.class);
    // Looked up as a plain View first so that this one instance is cast into the field, stored for
    // unbind and given the listener; the description names both the field and the method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.button_detail_new_order, "field 'detailButton' and method 'getDetailNewOrder'");
    target.detailButton = Utils.castView(view, R.id.button_detail_new_order, "field 'detailButton'", TextView.class);
    view2131296348 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a fast double tap calls getDetailNewOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDetailNewOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrevOrderAdapter.PrevOrderViewHolder target = this.target;
    // A null target means unbind already ran, and this treats a repeat call as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order = null;
    target.tableLayout = null;
    target.iboCustomerName = null;
    target.iboCustArea = null;
    target.iboPhoneNo = null;
    target.iboProductAmt = null;
    target.iboCustomerNameVal = null;
    target.iboCustAreaVal = null;
    target.iboPhoneNoVal = null;
    target.iboProductAmtVal = null;
    target.mTableLayout = null;
    target.detailButton = null;

    // Removing the listener drops the button's reference to the holder, whose getDetailNewOrder it
    // would otherwise still call.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
