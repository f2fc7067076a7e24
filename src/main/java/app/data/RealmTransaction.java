package app.data;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Saves one scan record in the realm it was made with. kind tells which record it is: 0 a disease
 * scan, 1 a plant scan; both are saved the same way.
 */
public final class RealmTransaction implements Realm.Transaction {
    public final Realm realm;
    public final int kind;
    public final RealmObject record;

    public RealmTransaction(Realm realm, int kind, RealmObject record) {
        this.realm = realm;
        this.kind = kind;
        this.record = record;
    }

    @Override
    public final void execute(Realm transactionRealm) {
        realm.insert(record);
    }
}
