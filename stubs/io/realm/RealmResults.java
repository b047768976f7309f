// Stand-in for Realm Java's RealmResults (the real library loads Android-only native code): a live
// view of a query; size and get see every change at once, iteration walks the matches of its start.
package io.realm;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> implements Iterable<E> {
    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    public int size() {
        return query.matches().size();
    }

    public E get(int location) {
        return query.matches().get(location);
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.matches()).iterator();
    }

    /**
     * Deletes what matches now; true when something was deleted.
     */
    public boolean deleteAllFromRealm() {
        List<E> rows = query.matches();
        query.realm.delete(query.clazz, rows);
        return !rows.isEmpty();
    }

    public void deleteFromRealm(int location) {
        query.realm.delete(query.clazz, Collections.singletonList(get(location)));
    }
}
