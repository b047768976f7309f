package dalmelio.netsurf_direct_us.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import io.realm.Realm;
import stubserver.UsApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        UsApiServer.start(UsApiServer.PORT);
    }

    @After
    public void signOut() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(LoginResponse.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    private static Intent signIn(String user, String password) throws Exception {
        LoginActivityView login = Robolectric.buildActivity(LoginActivityView.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText(user);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login_bt).performClick();
        return nextScreen(LandingActivity.class, 5000);
    }

    static Intent nextScreen(Class<?> screen, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void signingInOpensTheMainScreenWithTheServersMenu() throws Exception {
        Intent main = signIn("1001", "pass1001");
        assertNotNull(main);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, main).setup().get();
        ListView drawer = (ListView) landing.findViewById(R.id.list_left_drawer);
        for (int i = 0; i < 50 && drawer.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(19, drawer.getAdapter().getCount());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        assertNull(signIn("1001", "wrong"));
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
    }
}
