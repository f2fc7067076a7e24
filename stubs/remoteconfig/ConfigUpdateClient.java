// Stand-in for Firebase Remote Config (not served here): keeps the fetched and the active values; fetches are
// answered from stubs/remote-config.json by ConfigFetchTask.
package remoteconfig;

import android.content.Context;


import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import configstorage.FetchHandler;

public final class ConfigUpdateClient {
    public final FetchHandler fetchHandler;
    public final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, String> defaults;
    private volatile Map<String, String> active = new HashMap<>();

    public ConfigUpdateClient(Context context, Map<String, String> defaults) {
        this.defaults = defaults;
        this.fetchHandler = new FetchHandler(context, executor);
    }

    /** Makes the last fetched values the active ones; false when they are already active. */
    public boolean activate() {
        Map<String, String> fetched = fetchHandler.fetchedConfigsCache.get().getResult();
        if (fetched == null || fetched.equals(active)) {
            return false;
        }
        active = fetched;
        return true;
    }

    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.getOrDefault(key, "");
    }

    public long getLong(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
