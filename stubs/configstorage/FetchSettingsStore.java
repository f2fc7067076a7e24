// Stand-in for Firebase Remote Config (not served here): the fetch settings and the time of the last fetch.
package configstorage;

import android.content.Context;
import android.content.SharedPreferences;

public final class FetchSettingsStore {
    public final SharedPreferences preferences;

    public FetchSettingsStore(Context context) {
        preferences = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
