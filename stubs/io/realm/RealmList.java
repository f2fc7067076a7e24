// Stand-in for io.realm.RealmList: a list field of a saved entity (see Realm.java in this folder).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
