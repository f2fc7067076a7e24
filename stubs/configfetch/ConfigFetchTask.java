// Stand-in for Firebase Remote Config (not served here): a fetch, answered from stubs/remote-config.json on the
// class path; cached values younger than the minimum fetch interval are reused.
package configfetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import configstorage.FetchHandler;

/**
 * Answers a fetch from /remote-config.json on the class path, unlike Remote Config, which fetches
 * from the Firebase backend over the network; the headers it is given are stored but never sent.
 */
public final class ConfigFetchTask implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    private static final String LAST_FETCH = "last_fetch_time_in_millis";

    private final FetchHandler fetchHandler;
    private final long minimumFetchIntervalSeconds;
    private final Map<String, String> headers;

    public ConfigFetchTask(FetchHandler fetchHandler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) throws Exception {
        long lastFetch = fetchHandler.settingsStore.preferences.getLong(LAST_FETCH, 0L);
        long now = System.currentTimeMillis();
        if (cached.isSuccessful() && cached.getResult() != null && now - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            return cached;
        }
        try (Reader reader = new InputStreamReader(
                ConfigFetchTask.class.getResourceAsStream("/remote-config.json"), StandardCharsets.UTF_8)) {
            Map<String, String> values = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
            fetchHandler.fetchedConfigsCache.put(values);
            fetchHandler.settingsStore.preferences.edit().putLong(LAST_FETCH, now).apply();
            return Tasks.forResult(values);
        }
    }
}
