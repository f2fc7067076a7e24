// Stand-in for the shortened name of App Check's step after a fetch: the new token becomes the
// cached one, is stored, and sets the refresh time (half its validity) for RefreshState.
package A3;

import android.content.SharedPreferences;

import app.appcheck.RefreshState;
import app.appcheck.TokenManager;
import app.appcheck.TokenRecord;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class n_2 implements SuccessContinuation {
    public final TokenManager tokenManager;
    public final int kind;

    public n_2(TokenManager tokenManager, int kind) {
        this.tokenManager = tokenManager;
        this.kind = kind;
    }

    @Override
    public Task then(Object value) {
        TokenRecord record = (TokenRecord) value;
        tokenManager.cachedToken = record;
        ((SharedPreferences) tokenManager.storage.storage.get()).edit()
                .putString("token", record.token)
                .putLong("issuedAt", record.issuedAtMillis)
                .putLong("validity", record.validityMillis)
                .apply();
        RefreshState state = tokenManager.refresher;
        state.hasToken = true;
        state.expirationTime = record.issuedAtMillis + record.validityMillis / 2;
        if (state.shouldRefresh()) {
            state.refresher.scheduleRefresh(state.expirationTime - System.currentTimeMillis());
        }
        return Tasks.forResult(record);
    }
}
