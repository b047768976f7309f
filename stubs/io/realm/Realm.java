// Stand-in for Realm Java's Realm (the real library loads Android-only native code): one in-memory
// store for the process that keeps the very model objects, so a setter on a stored object is kept;
// one reference-counted instance per thread, with write transactions.
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm extends BaseRealm {
    private static final Map<Class<?>, List<RealmModel>> STORE = new HashMap<Class<?>, List<RealmModel>>();
    private static final ThreadLocal<Realm> INSTANCE = new ThreadLocal<Realm>();
    private static Context applicationContext;

    private int references;
    private boolean inTransaction;

    private Realm() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * The same instance for every call on one thread until it is closed as often as it was got.
     */
    public static Realm getDefaultInstance() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance().");
        }
        Realm realm = INSTANCE.get();
        if (realm == null) {
            realm = new Realm();
            INSTANCE.set(realm);
        }
        realm.references++;
        return realm;
    }

    public void close() {
        if (closed) {
            return;
        }
        checkIfValid();
        if (--references == 0) {
            closed = true;
            INSTANCE.remove();
        }
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    /**
     * An exception ends the transaction and is rethrown; the store keeps no undo copy, so what the
     * transaction changed before it stays changed.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            inTransaction = false;
            throw e;
        }
        commitTransaction();
    }

    /**
     * Returns at once; the transaction runs later on a worker thread with that thread's instance.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        checkIfValid();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Realm realm = getDefaultInstance();
                try {
                    realm.executeTransaction(transaction);
                } finally {
                    realm.close();
                }
            }
        }).start();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object = newInstance(clazz);
        store(clazz, object);
        return object;
    }

    /**
     * Stores a field-by-field copy and returns it; the given object stays outside the store.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        E copy = copy(object);
        store(copy.getClass(), copy);
        return copy;
    }

    /**
     * A field-by-field copy outside the store, which stays readable whatever becomes of this
     * instance.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        return copy(object);
    }

    // Used only by the generated StockOrderItemRealmProxy, which nothing runs here.
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    // Used only by the generated StockOrderItemRealmProxy, which nothing runs here.
    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The stored objects of a class in the order they were stored, as a copy.
     */
    static List<RealmModel> rows(Class<?> clazz) {
        synchronized (STORE) {
            List<RealmModel> rows = STORE.get(clazz);
            return rows == null ? new ArrayList<RealmModel>() : new ArrayList<RealmModel>(rows);
        }
    }

    void delete(Class<?> clazz, Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Set<RealmModel> gone = Collections.newSetFromMap(new IdentityHashMap<RealmModel, Boolean>());
        gone.addAll(objects);
        synchronized (STORE) {
            List<RealmModel> rows = STORE.get(clazz);
            if (rows != null) {
                for (Iterator<RealmModel> it = rows.iterator(); it.hasNext(); ) {
                    if (gone.contains(it.next())) {
                        it.remove();
                    }
                }
            }
        }
    }

    private static void store(Class<?> clazz, RealmModel object) {
        synchronized (STORE) {
            List<RealmModel> rows = STORE.get(clazz);
            if (rows == null) {
                rows = new ArrayList<RealmModel>();
                STORE.put(clazz, rows);
            }
            rows.add(object);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E copy(E object) {
        Class<E> clazz = (Class<E>) object.getClass();
        E copy = newInstance(clazz);
        try {
            for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments.", e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
