// Stand-in for io.realm.RealmObject: the base of saved entities (see Realm.java in this folder).
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
    /** The instance that found this object; set by RealmQuery. */
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.remove(this);
    }
}
