// Stand-in for Realm Java's RealmSchema (the real library loads Android-only native code): named
// only by the generated StockOrderItemRealmProxy, which nothing runs here.
package io.realm;

import io.realm.internal.ColumnInfo;

class RealmSchema {

    boolean contains(String className) {
        throw new UnsupportedOperationException();
    }

    RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException();
    }

    RealmObjectSchema get(String className) {
        throw new UnsupportedOperationException();
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }
}
