/*
 * Keeps the Activity given at construction in a final field, exposing nothing else.
 */
package dalmelio.netsurf_direct_us.daggerModules;

import android.app.Activity;

public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity){
        this.activity = activity;
    }
}
