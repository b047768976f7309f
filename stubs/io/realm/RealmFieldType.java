// Stand-in for Realm Java's RealmFieldType (the real library loads Android-only native code): the
// column types that the generated StockOrderItemRealmProxy names.
package io.realm;

public enum RealmFieldType {
    INTEGER, FLOAT, STRING
}
