// Stand-in for the shortened name of App Check's start-up step on the blocking executor: the token
// stored by an earlier run becomes the cached one, then the initial task completes.
package D0;

import android.content.SharedPreferences;

import app.appcheck.TokenManager;
import app.appcheck.TokenRecord;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 implements Runnable {
    public final TokenManager tokenManager;
    public final int kind;
    public final TaskCompletionSource tcs;

    public g_2(TokenManager tokenManager, int kind, TaskCompletionSource tcs) {
        this.tokenManager = tokenManager;
        this.kind = kind;
        this.tcs = tcs;
    }

    @Override
    public void run() {
        SharedPreferences stored = (SharedPreferences) tokenManager.storage.storage.get();
        String token = stored.getString("token", null);
        if (token != null && tokenManager.cachedToken == null) {
            tokenManager.cachedToken = new TokenRecord(token, stored.getLong("issuedAt", 0L), stored.getLong("validity", 0L));
        }
        tcs.setResult(null);
    }
}
