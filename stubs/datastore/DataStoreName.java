// Stand-in for the shortened name of DataStore's preferencesDataStore delegate (not on the class path here): the
// name its file is made from.
package datastore;

public final class DataStoreName {
    public final String name;

    public DataStoreName(String name) {
        this.name = name;
    }
}
