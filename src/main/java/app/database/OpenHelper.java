package app.database;

import java.io.Closeable;

import app.sqlite.SqlDatabase;

/** Manages the open state of a database that can be used for reads and writes. */
public interface OpenHelper extends Closeable {
    /** Enables or disables write-ahead logging for the underlying database. */
    void setWriteAheadLoggingEnabled(boolean enabled);

    /** Returns a readable and writable instance of the underlying database. */
    SqlDatabase getWritableDatabase();
}
