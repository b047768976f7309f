/*
 * Connects a NewOrderAdapter.NewOrderViewHolder to its row views. The constructor looks up each
 * bound view in source, stores it in the holder's fields, and attaches click listeners that call
 * the holder's markNewOrderComplete and getDetailNewOrder. Both clickable views are also kept in
 * fields so that unbind can later detach their listeners. unbind runs after the constructor, at
 * most once, and clears the holder's fields and listeners.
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

public class NewOrderAdapter$NewOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private NewOrderAdapter.NewOrderViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the next
   * field.
   */
  private View view2131296350;

  private View view2131296348;

  @UiThread
  public NewOrderAdapter$NewOrderViewHolder_ViewBinding(
      final NewOrderAdapter.NewOrderViewHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the field, if the view is absent from source
    // or is not of the given type, so a layout missing any of these ids cannot be bound.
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
    // One lookup serves both the iboNewOrderStaus field and the click handler, and the description
    // names both so that a failure message identifies either use.
    view = Utils.findRequiredView(source, R.id.button_new_order_status, "field 'iboNewOrderStaus' and method 'markNewOrderComplete'");
    target.iboNewOrderStaus = Utils.castView(view, R.id.button_new_order_status, "field 'iboNewOrderStaus'", TextView.class);
    view2131296350 = view;
    // The debouncing listener drops clicks that arrive before the re-enable it posts after a click
    // has run, so a quick double tap calls markNewOrderComplete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markNewOrderComplete();
      }
    });
    // This button has no field in the holder, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.button_detail_new_order, "method 'getDetailNewOrder'");
    view2131296348 = view;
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
    // Copying to a local and nulling this.target first makes a second unbind call hit the
    // exception instead of clearing the fields again.
    NewOrderAdapter.NewOrderViewHolder target = this.target;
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
    target.iboNewOrderStaus = null;

    // The anonymous listeners capture the holder, so removing them stops the views from keeping
    // the holder reachable.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
