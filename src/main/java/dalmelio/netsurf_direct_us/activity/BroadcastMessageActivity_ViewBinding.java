/*
 * Connects BroadcastMessageActivity's annotated view fields and send-button handler to the
 * inflated layout and releases them again. The constructor looks up each view by id in the source
 * view, failing if a required view is missing or of another type, and wraps onClickSendMessage in
 * a DebouncingOnClickListener. unbind nulls the same fields and detaches the click listener, and
 * succeeds only once.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class BroadcastMessageActivity_ViewBinding implements Unbinder {
  private BroadcastMessageActivity target;

  /**
   * Keeps the send button so unbind can remove its listener later.
   */
  private View view2131296338;

  @UiThread
  public BroadcastMessageActivity_ViewBinding(BroadcastMessageActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BroadcastMessageActivity_ViewBinding(final BroadcastMessageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEditTextGroupType = Utils.findRequiredViewAsType(source, R.id.edt_group_type, "field 'mEditTextGroupType'", EditText.class);
    target.mEditTextMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'mEditTextMessage'", EditText.class);
    target.mTextViewFontMessageStatus = Utils.findRequiredViewAsType(source, R.id.txt_broadcast_mesg_status, "field 'mTextViewFontMessageStatus'", TextViewFont.class);
    target.mTextViewFontWarningMessage = Utils.findRequiredViewAsType(source, R.id.txt_warning_broadcast_mesg, "field 'mTextViewFontWarningMessage'", TextViewFont.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressWheel'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_send_message, "method 'onClickSendMessage'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSendMessage(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastMessageActivity target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEditTextGroupType = null;
    target.mEditTextMessage = null;
    target.mTextViewFontMessageStatus = null;
    target.mTextViewFontWarningMessage = null;
    target.mProgressWheel = null;

    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
