// Stand-in for Realm Java's RealmObject (the real library loads Android-only native code): the
// base class of the app's stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {

    // Only the generated StockOrderItemRealmProxy calls this, and nothing runs that proxy here.
    public static <E extends RealmModel> boolean isValid(E object) {
        throw new UnsupportedOperationException();
    }
}
