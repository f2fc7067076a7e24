// Stand-in for Firebase Remote Config (not served here): what a fetch needs (settings, headers, the cache of
// fetched values, the executor).
package configstorage;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchHandler {
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final FetchSettingsStore settingsStore;
    public final Map<String, String> customHttpHeaders = new HashMap<>();
    public final ConfigCache fetchedConfigsCache = new ConfigCache();
    public final Executor executor;

    public FetchHandler(Context context, Executor executor) {
        this.settingsStore = new FetchSettingsStore(context);
        this.executor = executor;
    }

    /** The values of the last fetch, kept in memory for the life of the process. */
    public static final class ConfigCache {
        private volatile Map<String, String> values;

        public Task<Map<String, String>> get() {
            return Tasks.forResult(values);
        }

        public void put(Map<String, String> fetched) {
            values = fetched;
        }
    }
}
