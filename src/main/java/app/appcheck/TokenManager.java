/*
 * Supplies app check tokens and owns the cached TokenRecord, the shared in-flight fetch, per-app
 * storage and the refresh state. The constructor keys storage by app name, builds RefreshState
 * with this manager, and queues startup work on the blocking executor, exposed as initialTask.
 * TokenRetriever uses isTokenValid and tokenTask to choose between the cache and fetchToken, which
 * needs appCheckProvider to be set.
 */
package app.appcheck;

import A3.F_2;
import A3.n_2;

import com.google.firebase.appcheck.internal.util.Clock;

import app.core.FirebaseInitializer;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import android.content.Context;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.appcheck.playintegrity.internal.GeneratePlayIntegrityChallengeRequest;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TokenManager implements InteropAppCheckTokenProvider {
    public PlayIntegrityAppCheckProvider appCheckProvider;
    public final Executor backgroundExecutor;
    public final Executor blockingExecutor;
    public TokenRecord cachedToken;
    public final Clock clock;
    public final ArrayList mCachedTokenListeners;
    public final FirebaseInitializer firebaseApp;
    public final Task initialTask;
    public final Executor lightweightExecutor;
    public final ArrayList mCallbacks;
    public final RefreshState refresher;
    public final Provider publisher;
    /**
     * The shared in-flight fetch; TokenRetriever replaces it only when it is null, complete or
     * cancelled.
     */
    public Task tokenTask;
    public final TokenStorage storage;

    public TokenManager(
            FirebaseInitializer firebaseApp,
            Provider publisher,
            Executor background,
            Executor lightweight,
            Executor blocking,
            ScheduledExecutorService scheduler
    ) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(publisher);

        this.firebaseApp = firebaseApp;
        this.publisher = publisher;
        this.mCachedTokenListeners = new ArrayList<>();
        this.mCallbacks = new ArrayList<>();

        Object logger = TokenStorage.LOGGER;
        firebaseApp.b();
        String name = firebaseApp.e();
        TokenStorage storage = new TokenStorage();
        Context context = firebaseApp.a;
        Preconditions.checkNotNull(context);
        Preconditions.checkNotEmpty(name);
        // The store name is a fixed prefix plus the non-empty app name, so each app instance gets
        // its own store; the Lazy defers building it until first read.
        storage.storage = new Lazy(
                new P4.c_2(1, context,
                        "com.google.firebase.appcheck.store." + name)
        );
        this.storage = storage;

        firebaseApp.b();
        // This escapes during construction: RefreshState only hands it to RefreshScheduler, which
        // stores it, while the executors and clock below are still unassigned.
        this.refresher = new RefreshState(context, this, lightweight, scheduler);

        this.backgroundExecutor = background;
        this.lightweightExecutor = lightweight;
        this.blockingExecutor = blocking;

        TaskCompletionSource tcs = new TaskCompletionSource();
        blocking.execute(new D0.g_2(this, 6, tcs));
        // initialTask is exposed immediately and completes through tcs from work queued on the
        // blocking executor, which may not have run yet.
        this.initialTask = tcs.getTask();

        this.clock = new Clock.DefaultClock();
    }

    public final Task fetchToken() {
        PlayIntegrityAppCheckProvider provider = this.appCheckProvider;
        // getClass throws NullPointerException when no provider is installed; TokenRetriever
        // checks appCheckProvider before calling this.
        provider.getClass();
        Task appCheckTask = Tasks.call(provider.blockingExecutor, new Y4.a_2(provider, 3, new GeneratePlayIntegrityChallengeRequest()));
        Executor executor = provider.liteExecutor;
        // Each onSuccessTask step runs only after the previous one succeeds; a failure at any step
        // skips the remaining steps and fails the returned task.
        Task refreshTask = appCheckTask.onSuccessTask(executor, new a4.c_2(provider, 1))
                .onSuccessTask(executor, new a4.c_2(provider, 0))
                .onSuccessTask(executor, new F_2(27));

        // The provider's steps run on its liteExecutor. Only this last step runs on
        // backgroundExecutor.
        return refreshTask.onSuccessTask(this.backgroundExecutor, new n_2(this, 12));
    }

    // The cached token only counts as valid while more than five minutes of it remain.
    public final boolean isTokenValid() {
        TokenRecord recordCachedToken = this.cachedToken;
        if (recordCachedToken == null) {
            return false;
        }
        long expirationTime = recordCachedToken.issuedAtMillis + recordCachedToken.validityMillis;
        this.clock.getClass();
        long now = System.currentTimeMillis();
        // Example: a token issued at 1,000,000 ms with a validity of 3,600,000 ms expires at
        // 4,600,000. At 4,200,000 the 400,000 ms left count as valid; at 4,400,000 the 200,000 ms
        // left do not.
        return expirationTime - now > 300000L;
    }
}
