package dalmelio.netsurf_direct_us.utilies;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches an auto-complete field and hands each text change to its listener, which refilters the
 * suggestions.
 */
public class CustomAutoCompleteTextChangedDetector implements TextWatcher {

    private TextChangeListener listener = null;

    public CustomAutoCompleteTextChangedDetector(TextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the change itself is forwarded.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the change itself is forwarded.
    }

    public interface TextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
