package dalmelio.netsurf_direct_us;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.models.BroadcastMessageListModel;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.utilies.ContactSeparator;
import dalmelio.netsurf_direct_us.utilies.NetworkStateChanged;
import dalmelio.netsurf_direct_us.utilies.Utils;
import io.realm.Realm;
import timber.log.Timber;

/**
 * The application named in the manifest. It sets up Realm and logging once for the process, posts
 * connectivity changes on the default EventBus, holds the typefaces that TextViewFont asks for and
 * builds the prospector's broadcast groups.
 */
public class NetsurfUsApp extends Application {

    private static NetsurfUsApp instance = null;

    /**
     * Category titles by category id (1 hot, 2 warm, 3 cold) and the four group titles of each
     * category, in the order HC, PC, HO, BZ that BroadcastMessageActivity decodes.
     */
    private static final String[] CATEGORY_TITLES = {"HOT", "WARM", "COLD"};
    private static final String[] SUB_CATEGORY_TITLES = {"HEALTH CARE", "PERSONAL CARE", "HOME CARE", "BUSINESS"};

    // Typefaces are created on first use and kept for the process.
    private Typeface typefaceRobotoBlack = null;
    private Typeface typefaceRobotoBold = null;
    private Typeface typefaceRobotoCondensedBold = null;
    private Typeface typefaceRobotoCondensedLight = null;
    private Typeface typefaceRobotoCondensedRegular = null;
    private Typeface typefaceRobotoLight = null;
    private Typeface typefaceRobotoMedium = null;
    private Typeface typefaceRobotoRegular = null;
    private Typeface typefaceRobotoThin = null;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        Timber.plant(new Timber.DebugTree());
        // Each connectivity change is posted for the screens that wait on it (NetworkStateChanged).
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post(new NetworkStateChanged(Utils.isNetworkAvailables(context)));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static NetsurfUsApp getInstance() {
        return instance;
    }

    public Typeface getTypefaceRobotoBlack() {
        if (typefaceRobotoBlack == null) {
            typefaceRobotoBlack = Typeface.create("sans-serif-black", Typeface.NORMAL);
        }
        return typefaceRobotoBlack;
    }

    public Typeface getTypefaceRobotoBold() {
        if (typefaceRobotoBold == null) {
            typefaceRobotoBold = Typeface.create("sans-serif", Typeface.BOLD);
        }
        return typefaceRobotoBold;
    }

    public Typeface getTypefaceRobotoCondensedBold() {
        if (typefaceRobotoCondensedBold == null) {
            typefaceRobotoCondensedBold = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        return typefaceRobotoCondensedBold;
    }

    public Typeface getTypefaceRobotoCondensedLight() {
        if (typefaceRobotoCondensedLight == null) {
            typefaceRobotoCondensedLight = Typeface.create("sans-serif-condensed-light", Typeface.NORMAL);
        }
        return typefaceRobotoCondensedLight;
    }

    public Typeface getTypefaceRobotoCondensedRegular() {
        if (typefaceRobotoCondensedRegular == null) {
            typefaceRobotoCondensedRegular = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        }
        return typefaceRobotoCondensedRegular;
    }

    public Typeface getTypefaceRobotoLight() {
        if (typefaceRobotoLight == null) {
            typefaceRobotoLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        return typefaceRobotoLight;
    }

    public Typeface getTypefaceRobotoMedium() {
        if (typefaceRobotoMedium == null) {
            typefaceRobotoMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return typefaceRobotoMedium;
    }

    public Typeface getTypefaceRobotoRegular() {
        if (typefaceRobotoRegular == null) {
            typefaceRobotoRegular = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        return typefaceRobotoRegular;
    }

    public Typeface getTypefaceRobotoThin() {
        if (typefaceRobotoThin == null) {
            typefaceRobotoThin = Typeface.create("sans-serif-thin", Typeface.NORMAL);
        }
        return typefaceRobotoThin;
    }

    /**
     * Builds the twelve broadcast groups: hot, warm and cold, each split into HC, PC, HO and BZ,
     * numbered 1 to 12 in that order. The number is what BroadcastMessageActivity receives as
     * "position". With countStoredContacts false every count is 0, for a caller that counts its
     * own contact list through ContactSeparator; with true the contacts stored in Realm are
     * counted here.
     */
    public ArrayList<BroadcastMessageListModel> createBasicCategoryModel(boolean countStoredContacts) {
        ArrayList<BroadcastMessageListModel> models = new ArrayList<>();
        for (int category = 1; category <= CATEGORY_TITLES.length; category++) {
            for (int sub = 0; sub < SUB_CATEGORY_TITLES.length; sub++) {
                int subCategory = (category - 1) * SUB_CATEGORY_TITLES.length + sub + 1;
                models.add(new BroadcastMessageListModel(category, subCategory,
                        CATEGORY_TITLES[category - 1], SUB_CATEGORY_TITLES[sub]));
            }
        }
        if (countStoredContacts) {
            ContactSeparator.getBroadcastList(models, CategorizedContactModel.getAllCategorizedContacts());
        }
        return models;
    }
}
