package config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 0: once the remote config fetch and activation complete, successful or not, AppConfig reads
 * the active values (remote ones, or the defaults).
 */
public final class RemoteConfigListener implements OnCompleteListener<Object> {
    public final AppConfig appConfig;
    public final int kind;

    public RemoteConfigListener(AppConfig appConfig, int kind) {
        this.appConfig = appConfig;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        appConfig.readRemoteConfig();
    }
}
