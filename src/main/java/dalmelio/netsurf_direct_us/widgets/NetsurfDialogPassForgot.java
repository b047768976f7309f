/*
 * A full-screen translucent dialog that collects the old, new and confirm passwords and asks the
 * server to change the password. onCreate inflates the layout, opens a Realm instance and wires
 * the buttons; Accept checks the fields, calls validatepassword and dismisses. validatepassword
 * sends the request on an IO thread and handles the reply on the main thread, where the same Realm
 * instance rewrites the stored login password if the server reports success. Results appear as
 * toasts through the constructor's context, which must be an Activity.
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
import android.widget.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.ChangeNBOPassword;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NetsurfDialogPassForgot extends Dialog {

    Drawable drawable;
    Context context;
    String title;
    String message;

    Button buttonAccept;
    Button buttonCancel;

    View.OnClickListener onAcceptButtonClickListener;
    View.OnClickListener onCancelButtonClickListener;

    String positiveButtonText;
    String negativeButtonText;

    ImageView titleImage;

    Activity activity;


    /**
     * Holds the subscription of the latest change-password request; each submit replaces it.
     */
    Subscription subscription;
    NetsurfEdittext edit_old_pass;
    NetsurfEdittext edit_new_pass;
    NetsurfEdittext edit_confirm_pass;
    Observable<ArrayList<ChangeNBOPassword.Response>> chaangepassResponseObservable;
    /**
     * Opened on the main thread in onCreate; Realm instances are tied to their thread, so the
     * reply is observed on the main thread before this instance is used.
     */
    Realm realm;

    /**
     * Stores the texts for onCreate; Theme_Translucent gives a full-screen window with a
     * see-through background.
     */
    public NetsurfDialogPassForgot(Context context, String title, String message, String positiveButtonText, String negativeButtonText) {
        super(context, android.R.style.Theme_Translucent);
        this.title = title;
        this.context = context;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    /**
     * Same as the other constructor but takes an image in place of a title.
     */
    public NetsurfDialogPassForgot(Context context, Drawable img, String message, String positiveButtonText, String negativeButtonText) {
        super(context, android.R.style.Theme_Translucent);
        this.drawable = img;
        this.context = context;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forgot);

        realm = Realm.getDefaultInstance();

        edit_old_pass = (NetsurfEdittext) findViewById(R.id.pass_old);
        edit_new_pass = (NetsurfEdittext) findViewById(R.id.pass_new);
        edit_confirm_pass = (NetsurfEdittext) findViewById(R.id.pass_confirm);

        buttonAccept = (Button) findViewById(R.id.button_accept);
        buttonCancel = (Button) findViewById(R.id.button_cancel);
        // Throws ClassCastException here if the dialog was built with a context that is not an
        // Activity.
        activity = (Activity) context;

        // Null or empty text hides the button rather than showing it blank.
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

                // A warning keeps the dialog open so the user can correct the input.
                if (edit_old_pass.getText().toString().isEmpty()) {
                    Toast.makeText(context, "Enter Old Password", Toast.LENGTH_LONG).show();
                    return;
                } else if (edit_new_pass.getText().toString().isEmpty()) {
                    Toast.makeText(context, "Enter New Password", Toast.LENGTH_LONG).show();
                    return;
                } else if (edit_confirm_pass.getText().toString().isEmpty()) {
                    Toast.makeText(context, "Enter Confirm Password", Toast.LENGTH_LONG).show();
                    return;
                } else if (!edit_confirm_pass.getText().toString().equals(edit_new_pass.getText().toString())) {
                    Toast.makeText(context, "Password dose not match", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // The dialog closes at once; the request carries on and its toasts use the
                    // stored context.
                    validatepassword(edit_old_pass.getText().toString().trim(), edit_new_pass.getText().toString().trim());
                    dismiss();
                }


                // Reached only when every check passed. A listener set before onCreate runs here
                // after the request; one set later replaces this whole handler, checks included.
                if (onAcceptButtonClickListener != null) {
                    onAcceptButtonClickListener.onClick(view);
                } else {
                    dismiss();
                }

            }
        });
        // Dismisses before calling any custom listener.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Builds the request from LandingActivity.CustId and the two passwords; returns silently when
     * no API client is available.
     */
    public void validatepassword(String old_pass, String new_pass) {
        final UsApiInterface usApiInterface = ApiClient.getApiClient(activity, true);
        if (usApiInterface == null) {
            return;
        }

        ChangeNBOPassword.Request req = new ChangeNBOPassword.Request();
        req.setCustId("" + LandingActivity.CustId);
        req.setNewPassword(new_pass);
        req.setOldPassword(old_pass);

        chaangepassResponseObservable = usApiInterface.changePassword(req);

        // The call runs on an IO thread and results arrive on the main thread, which the toasts
        // and the Realm writes need.
        subscription = chaangepassResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<ChangeNBOPassword.Response>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If showing the toast throws, the failure is logged and a second toast
                        // with that exception's message is tried.
                        try {

                            Toast.makeText(context, "Failed " + e.getMessage(), Toast.LENGTH_LONG).show();

                        } catch (Exception ex) {
                            Timber.i("error while showing snack bar %s ", "" + ex.getMessage());
                            Toast.makeText(context, "error is" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(ArrayList<ChangeNBOPassword.Response> response) {

                        try {

                            // Only the first element is read; an empty list throws and ends in the
                            // catch below as an "error is" toast. A flag of 1 takes the success
                            // path.
                            if (response.get(0).getReturnFlag()==1){

                                // Update the locally stored password to the new one
                                RealmResults<LoginResponse> write_instance = realm.where(LoginResponse.class).equalTo("UserPassword", "" + old_pass).findAll();

                                // Realm rejects changes to managed objects outside a transaction,
                                // so the setters run between begin and commit.
                                realm.beginTransaction();

                                for (LoginResponse loginResponse : write_instance) {

                                    loginResponse.setUserPassword("" + new_pass);
                                }

                                realm.commitTransaction();


                                // The server's message is shown on both paths.
                                Toast.makeText(context, " " + response.get(0).getReturnmsg(), Toast.LENGTH_LONG).show();

                            }else {
                                Toast.makeText(context, "" + response.get(0).getReturnmsg(), Toast.LENGTH_LONG).show();

                            }


                        } catch (Exception ex) {
                            Timber.i("error while showing snack bar %s ", "" + ex.getMessage());
                            Toast.makeText(context, "error is" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                });


    }

    /**
     * onCreate reassigns both button fields from the layout, so a button set before it is
     * replaced.
     */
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
     * After onCreate this replaces the built-in handler, so the field checks and the request no
     * longer run; before onCreate the listener is kept and called after them.
     */
    public void setOnAcceptButtonClickListener(View.OnClickListener onAcceptButtonClickListener) {
        this.onAcceptButtonClickListener = onAcceptButtonClickListener;
        if (buttonAccept != null) {
            buttonAccept.setOnClickListener(onAcceptButtonClickListener);
        }
    }

    /**
     * After onCreate this replaces the default handler, so Cancel no longer dismisses on its own;
     * before onCreate it runs after the dismiss.
     */
    public void setOnCancelButtonClickListener(View.OnClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        if (buttonCancel != null) {
            buttonCancel.setOnClickListener(onCancelButtonClickListener);
        }
    }

}
