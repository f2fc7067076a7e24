package app.plant.transactions;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Deletes one saved scan record found by a query. kind tells which record it is: 3 a plant scan, 4 a
 * disease scan; both are deleted the same way.
 */
public final class ContentCommitListener implements Realm.Transaction {
    public final RealmObject record;
    public final int kind;

    public ContentCommitListener(RealmObject record, int kind) {
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final void execute(Realm realm) {
        record.deleteFromRealm();
    }
}
