/*
 * Shows a full-screen translucent dialog that asks for an email address and sends it to a
 * password-recovery endpoint. onCreate inflates the layout, wires both buttons and hides any
 * button whose label is empty. The accept handler checks the field, calls validatepassword and
 * then dismisses the dialog. validatepassword runs the call on an IO thread and reports the reply
 * or error as a toast on the main thread.
 */
package dalmelio.netsurf_direct_us.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.ValidateGetEmailIDPassword;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NetsurfForgotPassword extends Dialog {

    String title;
    String message;
    Context context;
    Drawable drawable;
    String positiveButtonText;
    String negativeButtonText;
    ImageView titleImage;
    Button buttonAccept;
    Button buttonCancel;
    NetsurfEdittext edit_emil_pass;
    /**
     * Optional extra callbacks that the built-in button handlers run after their own work; the
     * setters below also swap out those handlers once onCreate has run.
     */
    View.OnClickListener onAcceptButtonClickListener;
    View.OnClickListener onCancelButtonClickListener;
    Observable<ArrayList<ValidateGetEmailIDPassword.Response>> forgotPasswordResponseObservable;
    Subscription subscription;
    ProgressBar progressBar;
    Activity activity;

    public NetsurfForgotPassword(Context context, String title, String message, String positiveButtonText, String negativeButtonText) {
        super(context, android.R.style.Theme_Translucent);
        this.title = title;
        this.context = context;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    public NetsurfForgotPassword(Context context, Drawable drawable, String message, String positiveButtonText, String negativeButtonText) {
        super(context, android.R.style.Theme_Translucent);
        this.drawable = drawable;
        this.context = context;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onCreate and setContentView, since
        // window features cannot be added once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.forgot_password);


        edit_emil_pass = (NetsurfEdittext) findViewById(R.id.pass_emailid);

        progressBar = (ProgressBar) findViewById(R.id.progress_wheel);

        // Precondition: the context given to the constructor must be an Activity, or this cast
        // throws ClassCastException; the activity is passed to ApiClient for each request.
        activity = (Activity) context;

        buttonAccept = (Button) findViewById(R.id.button_accept);
        buttonCancel = (Button) findViewById(R.id.button_cancel);


        // A null or empty label hides the button entirely, e.g. a dialog built with
        // negativeButtonText "" shows only the accept button.
        if (TextUtils.isEmpty(positiveButtonText))
            buttonAccept.setVisibility(View.GONE);
        else
            buttonAccept.setText(positiveButtonText);

        if (TextUtils.isEmpty(negativeButtonText))
            buttonCancel.setVisibility(View.GONE);
        else
            buttonCancel.setText(negativeButtonText);


        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The untrimmed text is tested, so a field holding only spaces passes this check
                // and is sent as an empty string after trim().
                if (edit_emil_pass.getText().toString().isEmpty()) {

                    Toast.makeText(context, "Enter Email id", Toast.LENGTH_LONG).show();

                } else {
                    validatepassword(edit_emil_pass.getText().toString().trim());
                    // The dialog closes right after the request starts; the reply still appears
                    // because toasts use the stored context, not this window.
                    dismiss();
                }

                if (onAcceptButtonClickListener != null)
                    onAcceptButtonClickListener.onClick(v);
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (onCancelButtonClickListener != null)
                    onCancelButtonClickListener.onClick(v);
            }
        });
    }

    /**
     * Sends the email with country and buyer type both fixed to "1", shows the progress wheel, and
     * delivers the first reply's message or any failure as a long toast.
     */
    public void validatepassword(String emailId) {

        UsApiInterface netConduitApi = ApiClient.getApiClient(activity, true);

        ValidateGetEmailIDPassword.Request validateGetEmailIDPassword = new ValidateGetEmailIDPassword.Request();
        validateGetEmailIDPassword.setCountryId("1");
        validateGetEmailIDPassword.setBuyerTypeId("1");
        validateGetEmailIDPassword.setEmailId("" + emailId);

        progressBar.setVisibility(View.VISIBLE);

        forgotPasswordResponseObservable = netConduitApi.validatePassword(validateGetEmailIDPassword);


        // The call runs on an RxJava IO thread and its callbacks are switched to the Android main
        // thread, which the view and toast calls inside them require.
        subscription = forgotPasswordResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<ValidateGetEmailIDPassword.Response>>() {
                    @Override
                    public void onCompleted() {
                        progressBar.setVisibility(View.GONE);


                    }

                    @Override
                    public void onError(Throwable e) {

                        try {
                            progressBar.setVisibility(View.GONE);

                            // Network or parsing failures end here; the exception message is
                            // appended, so a null message shows as "Failed null".
                            Toast.makeText(context, "Failed " + e.getMessage(), Toast.LENGTH_LONG).show();


                        } catch (Exception e2) {
                            Timber.i("error while showing snack bar %s ", e2.getMessage() + "");
                            Toast.makeText(context, "error is" + e2.getMessage(), Toast.LENGTH_LONG).show();
                        }


                    }

                    @Override
                    public void onNext(ArrayList<ValidateGetEmailIDPassword.Response> response) {


                        try {

                            progressBar.setVisibility(View.GONE);

                            // Only the first element is read; an empty list makes get(0) throw
                            // IndexOutOfBoundsException, which the catch below turns into an
                            // "error is" toast.
                            Toast.makeText(context, "" + response.get(0).getRetu_Mess(), Toast.LENGTH_LONG).show();




                        } catch (Exception e) {
                            progressBar.setVisibility(View.GONE);
                            Timber.i("error while showing snack bar %s ", e.getMessage() + "");

                            Toast.makeText(context, "error is" + e.getMessage(), Toast.LENGTH_LONG).show();


                        }

                    }
                });
    }

    public String getTitle() {
        return title;
    }


    public Button getButtonAccept() {
        return buttonAccept;
    }

    public void setButtonAccept(Button buttonAccept) {
        this.buttonAccept = buttonAccept;
    }

    public Button getButtonCancel() {
        return buttonCancel;
    }

    public void setButtonCancel(Button buttonCancel) {
        this.buttonCancel = buttonCancel;
    }

    /**
     * After onCreate this listener replaces the built-in handler, so a tap no longer checks the
     * email, sends the request or dismisses; before onCreate it is only stored.
     */
    public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
        this.onAcceptButtonClickListener = listener;
        if (buttonAccept != null)
            buttonAccept.setOnClickListener(listener);
    }

    /**
     * Same rule as the accept setter: after onCreate a cancel tap dismisses only if the listener
     * does so.
     */
    public void setOnCancelButtonClickListener(View.OnClickListener listener) {
        this.onCancelButtonClickListener = listener;
        if (buttonCancel != null)
            buttonCancel.setOnClickListener(listener);
    }


}
