package common;

import com.google.android.gms.tasks.Task;

import config.AppConfig;
import configfetch.ConfigFetchTask;
import configstorage.FetchHandler;
import remoteconfig.ConfigActivator;
import remoteconfig.ConfigUpdateClient;

/**
 * Fetches the PlantNet API key, which the remote config serves encoded under "api_key". The key
 * stays encoded: it goes to AppConfig.encodedApiKey and to the stored setting "encoded_api_key".
 * Once a key has arrived, "fetched_api_key" is stored as true, so later starts skip the fetch; when
 * none arrives, the next start fetches again.
 */
public final class ApiKeyManager {
    private static ApiKeyManager instance;

    private ApiKeyManager() {}

    public static synchronized ApiKeyManager getInstance() {
        if (instance == null) {
            instance = new ApiKeyManager();
        }
        return instance;
    }

    /** Fetches and activates the remote config now, whatever the minimum fetch interval, then stores the key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void refresh() {
        AppConfig config = AppConfig.getInstance();
        config.setupRemoteConfig();
        ConfigUpdateClient remoteConfig = config.getRemoteConfig();
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        Task fetched = fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, new ConfigFetchTask(fetchHandler, 0L, fetchHandler.customHttpHeaders));
        fetched.onSuccessTask(remoteConfig.executor, new ConfigActivator(remoteConfig))
                .addOnCompleteListener(task -> store(config, remoteConfig.getString("api_key")));
    }

    private static void store(AppConfig config, String encodedKey) {
        if (encodedKey.isEmpty()) {
            return;
        }
        config.setEncodedApiKey(encodedKey);
        config.setValue("encoded_api_key", encodedKey);
        config.setValue("fetched_api_key", true);
    }
}
