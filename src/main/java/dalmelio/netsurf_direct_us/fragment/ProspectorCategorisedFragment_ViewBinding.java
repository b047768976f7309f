/*
 * Binds ProspectorCategorisedFragment's search box, list view and progress bar to the views with
 * matching ids in the given root, and clears those fields again on unbind.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

public class ProspectorCategorisedFragment_ViewBinding implements Unbinder {
  private ProspectorCategorisedFragment target;

  @UiThread
  public ProspectorCategorisedFragment_ViewBinding(ProspectorCategorisedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view has a different type.
    target.editTextSearchText = Utils.findRequiredViewAsType(source, R.id.edt_search_contact, "field 'editTextSearchText'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_search, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProspectorCategorisedFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearchText = null;
    target.mListView = null;
    target.mProgressBar = null;
  }
}
