/*
 * Confirms logout as soon as the screen opens: onCreate opens the default Realm into the static
 * realm field, takes a customer name from the stored login records, then shows the dialog.
 * Accepting wipes login, contact and notification records in one transaction and, when a name was
 * found, restarts at the splash screen with a cleared task. The Realm opened in onCreate is used
 * by the dialog listener and stays open until onDestroy closes it.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import io.realm.Realm;
import io.realm.RealmResults;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;
import dalmelio.netsurf_direct_us.widgets.NetsurfDialog;

import rx.Subscription;

/**
 * shows the logout confirmation for the logged in user
 * */
public class AuthorizedUserActivity extends AppCompatActivity
{

    private Subscription timerSubscribption = null;
    private Subscription autoRefreshSubscribption = null;

    public static Realm realm;
    public static String Username;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorized_user);

        // Realm.init must run before getDefaultInstance; the static realm is shared with the click
        // handler and closed in onDestroy.
        Realm.init(this);
        realm = Realm.getDefaultInstance();
        RealmResults<LoginResponse> realmResults = realm.where(LoginResponse.class).findAll();

        // With several login records the last one's name wins; with none, Username keeps whatever
        // static value it already held.
        for (LoginResponse loginResponse : realmResults)
        {
            Username = loginResponse.getCustomerName();
        }

        showLogoutDialog();
    }

    /**
     * logout confirmation dialog
     */

    private void showLogoutDialog()
    {
        // The fourth argument is an empty string, passed alongside the header, message and
        // accept-button text.
        final NetsurfDialog dialog = new NetsurfDialog(AuthorizedUserActivity.this, getResources().getString(R.string.logout_header),
                getResources().getString(R.string.logout_msg), getResources().getString(R.string.logout_ok), "");

        dialog.setOnAcceptButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    RealmResults<LoginResponse> realmResult = realm.where(LoginResponse.class).findAll();
                    RealmResults<UnCategorizedContactModel> realmResultForUnCategorized = realm.where(UnCategorizedContactModel.class).findAll();
                    RealmResults<CategorizedContactModel> realmResultForCategorized = realm.where(CategorizedContactModel.class).findAll();
                    RealmResults<NotificationModel> realmResultForNotification = realm.where(NotificationModel.class).findAll();

                    // All four deletes sit in one transaction, so the commit removes login,
                    // contact and notification data together.
                    realm.beginTransaction();
                    realmResult.deleteAllFromRealm();
                    realmResultForUnCategorized.deleteAllFromRealm();
                    realmResultForCategorized.deleteAllFromRealm();
                    realmResultForNotification.deleteAllFromRealm();
                    realm.commitTransaction();

                    // Only a non-null Username leads to the splash screen; otherwise the data is
                    // still wiped and the dialog just closes.
                    if (Username != null)
                    {
                        Username = null;
                        Intent spllashIntent = new Intent(AuthorizedUserActivity.this,SplashActivity.class);
                        // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back cannot
                        // return to screens from the logged-out session.
                        spllashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(spllashIntent);
                    }
                    dialog.dismiss();
                }
                catch (Exception e)
                {

                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
}
