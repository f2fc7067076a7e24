// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration: what an OpenHelperFactory
// builds a helper from.
package app.common;

import android.content.Context;

import app.database.SqlCallback;

public final class HelperConfiguration {
    public final Context context;
    public final SqlCallback callback;

    public HelperConfiguration(Context context, SqlCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
