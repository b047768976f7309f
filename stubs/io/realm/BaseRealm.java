// Stand-in for Realm Java's BaseRealm (the real library loads Android-only native code): the
// thread and open state of a Realm instance, plus the members the generated proxy names.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

abstract class BaseRealm {
    // Read only by the generated proxy, which nothing runs here.
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>();

    final long threadId = Thread.currentThread().getId();
    RealmSchema schema;
    boolean closed;

    String getPath() {
        throw new UnsupportedOperationException();
    }

    /**
     * An instance may only be used on the thread that opened it, and not after its last close().
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread.");
        }
    }

    // Read only by the generated proxy, which nothing runs here.
    static class RealmObjectContext {
        ColumnInfo getColumnInfo() {
            throw new UnsupportedOperationException();
        }

        BaseRealm getRealm() {
            throw new UnsupportedOperationException();
        }

        Row getRow() {
            throw new UnsupportedOperationException();
        }

        boolean getAcceptDefaultValue() {
            throw new UnsupportedOperationException();
        }

        List<String> getExcludeFields() {
            throw new UnsupportedOperationException();
        }
    }
}
