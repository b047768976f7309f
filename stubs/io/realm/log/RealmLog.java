// Stand-in for Realm Java's RealmLog (the real library loads Android-only native code): called
// only by the generated StockOrderItemRealmProxy, which nothing runs here; writes to Android's log.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    public static void debug(String message, Object... args) {
        Log.d("REALM", String.format(message, args));
    }
}
