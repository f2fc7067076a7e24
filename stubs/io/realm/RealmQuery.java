// Stand-in for io.realm.RealmQuery: filters the saved objects of one class (see Realm.java in this folder).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    /**
     * Unlike Realm, whose query results are live and follow later writes, the list built here
     * holds only the rows that match at the moment of this call.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmObject row : realm.table(clazz.getName())) {
            if (matches(row)) {
                row.realm = realm;
                found.add(clazz.cast(row));
            }
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(RealmObject row) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!Objects.equals(field(row, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    static boolean hasField(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The value of the named field, looked up on the class and its superclasses. */
    static Object field(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(name, e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "'");
    }
}
