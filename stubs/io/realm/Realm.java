// Stand-in for io.realm.Realm (Realm Java), whose native library and Gradle-made proxies cannot run here.
// Keeps every saved object in one file under the app's files dir (Java serialization), read afresh by
// each instance, so what a transaction saves survives a restart of the app.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps all objects as one Java-serialized map in files/default.realm, not in Realm's native
 * database; an instance holds a snapshot read on opening and again at each transaction, whose
 * result is written whole to a temporary file and then renamed over the old one.
 */
public class Realm {
    private static final Object LOCK = new Object();
    private static File file;

    /** Saved objects by class name, in the order they were saved. */
    private LinkedHashMap<String, ArrayList<RealmObject>> tables;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            file = new File(context.getFilesDir(), "default.realm");
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (file == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            Realm realm = new Realm();
            realm.tables = read();
            return realm;
        }
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            tables = read();
            inTransaction = true;
            try {
                transaction.execute(this);
                write(tables);
            } catch (RuntimeException e) {
                tables = read();
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    public void insert(RealmObject object) {
        checkInTransaction();
        table(object.getClass().getName()).add(object);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void close() {
        tables = null;
    }

    List<RealmObject> table(String className) {
        if (tables == null) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        return tables.computeIfAbsent(className, k -> new ArrayList<>());
    }

    /**
     * Finds the row by identity or by an equal id field, because rows read afresh from the file
     * are new objects.
     */
    void remove(RealmObject object) {
        checkInTransaction();
        List<RealmObject> rows = table(object.getClass().getName());
        Object id = RealmQuery.hasField(object, "id") ? RealmQuery.field(object, "id") : null;
        for (int i = 0; i < rows.size(); i++) {
            RealmObject row = rows.get(i);
            if (row == object || (id != null && id.equals(RealmQuery.field(row, "id")))) {
                rows.remove(i);
                return;
            }
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    private static LinkedHashMap<String, ArrayList<RealmObject>> read() {
        if (!file.exists()) {
            return new LinkedHashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (LinkedHashMap<String, ArrayList<RealmObject>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private static void write(LinkedHashMap<String, ArrayList<RealmObject>> tables) {
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("Cannot write " + file);
        }
    }
}
