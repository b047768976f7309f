// Stand-in for Realm Java's SharedRealm (the real library loads Android-only native code): named
// only by the generated StockOrderItemRealmProxy, which nothing runs here.
package io.realm.internal;

public final class SharedRealm {

    public boolean hasTable(String name) {
        throw new UnsupportedOperationException();
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException();
    }

    public String getPath() {
        throw new UnsupportedOperationException();
    }
}
