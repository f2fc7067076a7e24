package app.appcheck;

import A3.F_2;

import O3.j_2;

import Y2.o_2;

/**
 * Mode 0 returns the shared fetch task or a failed task. Mode 1 always yields a token, falling
 * back to a placeholder when no provider exists.
 */
public final class TokenRetriever
        implements Y2.a_2 {

    public final boolean forceRefresh;
    public final TokenManager provider;
    public final int mode;

    /**
     * The one-argument form never forces a refresh.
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
    public final Object C(o_2 task) {
        switch (this.mode) {
            case 0:
                TokenManager tokenManager = this.provider;
                // A valid cached record is returned without contacting the provider.
                if (!this.forceRefresh && tokenManager.isTokenValid()) {
                    return a.a_2.v(tokenManager.cachedToken);
                }
                if (tokenManager.appCheckProvider == null) {
                    return a.a_2.u(new j_2("No AppCheckProvider installed."));
                }
                o_2 task2 = tokenManager.tokenTask;
                // Callers share one in-flight fetch. A new fetch starts only when there is none,
                // or the previous task reports j() or d.
                if (task2 == null || task2.j() || tokenManager.tokenTask.d) {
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
                        new j_2("No AppCheckProvider installed.");
                        copyOf = new AppCheckToken("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==");
                    } else {
                        o_2 task3 = tokenManager2.tokenTask;
                        if (task3 == null || task3.j() || tokenManager2.tokenTask.d) {
                            tokenManager2.tokenTask = tokenManager2.fetchToken();
                        }
                        // In this mode callers get the fetch result mapped by F_2(21) on the
                        // lightweight executor, not the raw task.
                        return tokenManager2.tokenTask.g(tokenManager2.lightweightExecutor, new F_2(21));
                    }
                } else {
                    copyOf = AppCheckToken.copyOf(tokenManager2.cachedToken);
                }
                return a.a_2.v(copyOf);
        }
    }
}
