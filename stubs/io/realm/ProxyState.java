// Stand-in for Realm Java's ProxyState (the real library loads Android-only native code): named
// only by the generated StockOrderItemRealmProxy, which nothing runs here; the in-memory store
// keeps plain model objects and needs no proxies.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {

    ProxyState(Class<? extends RealmModel> clazz, E model) {
        throw new UnsupportedOperationException();
    }

    BaseRealm getRealm$realm() {
        throw new UnsupportedOperationException();
    }

    void setRealm$realm(BaseRealm realm) {
        throw new UnsupportedOperationException();
    }

    Row getRow$realm() {
        throw new UnsupportedOperationException();
    }

    void setRow$realm(Row row) {
        throw new UnsupportedOperationException();
    }

    boolean getAcceptDefaultValue$realm() {
        throw new UnsupportedOperationException();
    }

    void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        throw new UnsupportedOperationException();
    }

    void setExcludeFields$realm(List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    boolean isUnderConstruction() {
        throw new UnsupportedOperationException();
    }

    void setConstructionFinished() {
        throw new UnsupportedOperationException();
    }
}
