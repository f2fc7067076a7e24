package app.database;

import app.sqlite.SqlDatabase;

/** A set of callbacks for database operation. */
public interface SqlCallback {
    /** Returns the name that identifies the database. */
    String getDatabaseName();

    /** Called with the database it applies to. */
    void onCreate(SqlDatabase db);
}
