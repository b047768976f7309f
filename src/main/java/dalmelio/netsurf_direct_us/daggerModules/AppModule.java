/*
 * Stores the NetsurfUsApp instance passed to its constructor in a package-visible field.
 */
package dalmelio.netsurf_direct_us.daggerModules;

import dalmelio.netsurf_direct_us.NetsurfUsApp;

public class AppModule {

    NetsurfUsApp netsurfApp;

    public AppModule(NetsurfUsApp netsurfApp){
        this.netsurfApp = netsurfApp;
    }
}
