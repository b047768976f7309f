// Stand-in for Realm Java's RealmObjectProxy (the real library loads Android-only native code):
// implemented only by the generated StockOrderItemRealmProxy, which nothing runs here.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy {

    ProxyState<?> realmGet$proxyState();

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
