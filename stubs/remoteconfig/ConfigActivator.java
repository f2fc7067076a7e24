// Stand-in for Firebase Remote Config (not served here): activates the fetched values once a fetch succeeds.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigActivator implements SuccessContinuation<Object, Boolean> {
    private final ConfigUpdateClient remoteConfig;

    public ConfigActivator(ConfigUpdateClient remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object fetched) {
        return Tasks.forResult(remoteConfig.activate());
    }
}
