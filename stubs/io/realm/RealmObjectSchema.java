// Stand-in for Realm Java's RealmObjectSchema (the real library loads Android-only native code):
// named only by the generated StockOrderItemRealmProxy, which nothing runs here.
package io.realm;

class RealmObjectSchema {

    RealmObjectSchema add(Property property) {
        throw new UnsupportedOperationException();
    }
}
