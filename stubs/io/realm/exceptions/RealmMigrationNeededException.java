// Stand-in for Realm Java's RealmMigrationNeededException (the real library loads Android-only
// native code): thrown only by the generated StockOrderItemRealmProxy, which nothing runs here.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        super(message + " (" + path + ")");
    }
}
