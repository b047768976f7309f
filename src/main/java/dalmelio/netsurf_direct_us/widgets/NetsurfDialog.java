/*
 * Shows a full-screen translucent dialog with a title, a message and up to two buttons, built in
 * onCreate when the dialog is first shown. The constructor only stores the texts; onCreate
 * inflates dialog_netsurf, fills the views and hides each button whose text is empty or null.
 * Listeners set before the dialog is shown are read at click time by the wrappers that onCreate
 * installs. Listeners set after it is shown replace those wrappers on the buttons.
 */
package dalmelio.netsurf_direct_us.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import dalmelio.netsurf_direct_us.R;

/**
 * A message with a title and up to two buttons. An empty or null button text hides that button.
 * Without an accept listener, accept dismisses; cancel always dismisses, then calls its listener.
 */
public class NetsurfDialog extends Dialog {

    String title;
    String message;

    TextView textTitle;
    TextView textMessage;

    Button buttonAccept;
    Button buttonCancel;

    View.OnClickListener onAcceptButtonClickListener;
    View.OnClickListener onCancelButtonClickListener;

    String positiveButtonText;
    String negativeButtonText;

    public NetsurfDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText) {
        super(context, android.R.style.Theme_Translucent);
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be turned off before any content is set, which is why this
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_netsurf);

        textTitle = (TextView) findViewById(R.id.text_title);
        textMessage = (TextView) findViewById(R.id.text_message);
        buttonAccept = (Button) findViewById(R.id.button_accept);
        buttonCancel = (Button) findViewById(R.id.button_cancel);

        textTitle.setText(title);
        textMessage.setText(message);

        // For example, ApiClient passes null as the negative text, so its no-network dialog shows
        // only the OK button.
        if (TextUtils.isEmpty(positiveButtonText)) {
            buttonAccept.setVisibility(View.GONE);
        } else {
            buttonAccept.setText(positiveButtonText);
        }

        if (TextUtils.isEmpty(negativeButtonText)) {
            buttonCancel.setVisibility(View.GONE);
        } else {
            buttonCancel.setText(negativeButtonText);
        }

        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read on each click, so a listener set before the dialog was shown
                // still takes effect; with none set, the button just closes the dialog.
                if (onAcceptButtonClickListener != null) {
                    onAcceptButtonClickListener.onClick(view);
                } else {
                    dismiss();
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is closed before the listener runs, so the listener finds it already
                // dismissed.
                dismiss();

                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onClick(view);
                }
            }
        });
    }

    public void setOnAcceptButtonClickListener(View.OnClickListener onAcceptButtonClickListener) {
        this.onAcceptButtonClickListener = onAcceptButtonClickListener;
        // Before onCreate the button is null and only the field is kept. After onCreate the new
        // listener replaces the wrapper on the button, so accept no longer falls back to dismiss.
        if (buttonAccept != null) {
            buttonAccept.setOnClickListener(onAcceptButtonClickListener);
        }
    }

    public void setOnCancelButtonClickListener(View.OnClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        // Likewise, after onCreate the cancel button runs only the new listener and no longer
        // dismisses first.
        if (buttonCancel != null) {
            buttonCancel.setOnClickListener(onCancelButtonClickListener);
        }
    }

}
