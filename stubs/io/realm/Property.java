// Stand-in for Realm Java's Property (the real library loads Android-only native code): named only
// by the generated StockOrderItemRealmProxy, which nothing runs here.
package io.realm;

class Property {

    Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
        throw new UnsupportedOperationException();
    }
}
