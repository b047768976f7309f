// Stand-in for Realm Java's RealmQuery (the real library loads Android-only native code): equality
// conditions on a model's field names, ANDed, evaluated over the in-memory store on every call.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    final Realm realm;
    final Class<E> clazz;
    private final List<Field> fields = new ArrayList<Field>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(this);
    }

    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The greatest value of a number field among the matches, or null when nothing matches.
     */
    public Number max(String fieldName) {
        Field field = field(fieldName);
        Number max = null;
        for (E row : matches()) {
            Number value = (Number) read(row, field);
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }

    /**
     * The stored objects that match now, in the order they were stored.
     */
    List<E> matches() {
        realm.checkIfValid();
        List<E> found = new ArrayList<E>();
        for (RealmModel row : Realm.rows(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                Object value = read(row, fields.get(i));
                match = values.get(i) == null ? value == null : values.get(i).equals(value);
            }
            if (match) {
                found.add(clazz.cast(row));
            }
        }
        return found;
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(field(fieldName));
        values.add(value);
        return this;
    }

    private Field field(String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    /**
     * What the model's own realmGet$ accessor returns where it has one (its getters go through
     * it), else the field.
     */
    private static Object read(Object row, Field field) {
        try {
            try {
                return row.getClass().getMethod("realmGet$" + field.getName()).invoke(row);
            } catch (NoSuchMethodException e) {
                return field.get(row);
            }
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
