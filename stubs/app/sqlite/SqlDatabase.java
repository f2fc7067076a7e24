// Stand-in for androidx.sqlite's SupportSQLiteDatabase, as the app.database interfaces name it;
// the first commit calls no member of it.
package app.sqlite;

public interface SqlDatabase {
}
