/*
 * Continuation that produces a token task from a TokenManager; the task it is chained on is never
 * read. Mode 0 yields the TokenRecord task and fails when no provider is installed. Mode 1 yields
 * AppCheckToken results and falls back to a fixed placeholder token when no provider is installed.
 * Both modes reuse a valid cached token unless forceRefresh is set, and otherwise share the
 * manager's in-flight fetch.
 */
package app.appcheck;

import A3.F_2;

import com.google.firebase.FirebaseException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TokenRetriever
        implements Continuation {

    public final boolean forceRefresh;
    public final TokenManager provider;
    public final int mode;

    /**
     * This constructor selects mode 0 with forceRefresh false, so it always returns a valid cached
     * token when one exists.
     */
    public TokenRetriever(TokenManager tokenManager) {
        this.mode = 0;
        this.provider = tokenManager;
        this.forceRefresh = false;
    }

    public TokenRetriever(TokenManager tokenManager, boolean forceRefresh) {
        this.mode = 1;
        this.provider = tokenManager;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object then(Task task) {
        switch (this.mode) {
            case 0:
                TokenManager tokenManager = this.provider;
                if (!this.forceRefresh && tokenManager.isTokenValid()) {
                    return Tasks.forResult(tokenManager.cachedToken);
                }
                if (tokenManager.appCheckProvider == null) {
                    // The failure is returned as a task rather than thrown, so fetchToken is never
                    // reached without a provider.
                    return Tasks.forException(new FirebaseException("No AppCheckProvider installed."));
                }
                Task task2 = tokenManager.tokenTask;
                // Callers share one in-flight fetch. A new fetch starts only when there is none,
                // or the previous task is complete or cancelled.
                if (task2 == null || task2.isComplete() || tokenManager.tokenTask.isCanceled()) {
                    tokenManager.tokenTask = tokenManager.fetchToken();
                }
                return tokenManager.tokenTask;
            default:
                TokenManager tokenManager2 = this.provider;
                boolean refresh = this.forceRefresh;
                AppCheckToken copyOf;
                if (refresh || !tokenManager2.isTokenValid()) {
                    if (tokenManager2.appCheckProvider == null) {
                        // Without a provider a placeholder token is returned instead of a failure.
                        new FirebaseException("No AppCheckProvider installed.");
                        copyOf = new AppCheckToken("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==");
                    } else {
                        Task task3 = tokenManager2.tokenTask;
                        if (task3 == null || task3.isComplete() || tokenManager2.tokenTask.isCanceled()) {
                            tokenManager2.tokenTask = tokenManager2.fetchToken();
                        }
                        // The shared fetch is continued on the lightweight executor; each caller
                        // gets its own continuation of the same fetch.
                        return tokenManager2.tokenTask.continueWith(tokenManager2.lightweightExecutor, new F_2(21));
                    }
                } else {
                    // The cache is valid: its token is wrapped in a new AppCheckToken, which
                    // throws if the token is empty.
                    copyOf = AppCheckToken.copyOf(tokenManager2.cachedToken);
                }
                return Tasks.forResult(copyOf);
        }
    }
}
