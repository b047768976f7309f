package dalmelio.netsurf_direct_us.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

/**
 * LoginActivityView's sign-in under its older name. LoginActivity_ViewBinding binds this class
 * instead of LoginActivityView_ViewBinding, with a Button as forgot_bt and the wheel as
 * progressWheel, so LoginActivityView's own progressBar and forgot-password fields are set here.
 */
public class LoginActivity extends LoginActivityView {

    @BindView(R.id.progress_wheel)
    ProgressBar progressWheel;
    @BindView(R.id.forgot_bt)
    Button buttonForgotPassword;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_login_legacy);
        progressBar = (ProgressBar) findViewById(R.id.progress_wheel);
        // LoginActivityView puts its forgot-password dialog on this view; the Button forwards to it.
        super.buttonForgotPassword = new TextViewFont(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttonForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.super.buttonForgotPassword.performClick();
            }
        });
    }

    /**
     * The sign-in of LoginActivityView's login button, which replaces the binding's listener.
     */
    public void startLoginProcedure() {
        buttonLogin.performClick();
    }
}
