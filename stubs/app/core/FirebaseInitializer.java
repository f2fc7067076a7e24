// Stand-in for FirebaseApp (served, but its components come from the manifest and its options): the
// default app over the application context, whose component lookup gives App Check's TokenManager.
// Creating that manager installs the App Check provider stand-in (PlayIntegrityAppCheckProvider), as the
// app's provider factory would.
package app.core;

import android.content.Context;

import app.appcheck.TokenManager;
import app.singleton.AppContextHolder;

import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class FirebaseInitializer {
    private static FirebaseInitializer instance;

    public final Context a;
    private final String name;
    private TokenManager tokenManager;

    private FirebaseInitializer(Context context, String name) {
        this.a = context;
        this.name = name;
    }

    /** The default app of the current application context. */
    public static synchronized FirebaseInitializer getInstance() {
        Context context = AppContextHolder.getContext().getApplicationContext();
        if (instance == null || instance.a != context) {
            instance = new FirebaseInitializer(context, "[DEFAULT]");
        }
        return instance;
    }

    /** checkNotDeleted: an app here is never deleted. */
    public void b() {
    }

    /** The persistence key: the app's name. */
    public String e() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        if (type != TokenManager.class) {
            throw new IllegalArgumentException("No component " + type.getName());
        }
        if (tokenManager == null) {
            ThreadFactory daemons = runnable -> {
                Thread thread = new Thread(runnable, "firebase-app-check");
                thread.setDaemon(true);
                return thread;
            };
            ExecutorService background = Executors.newCachedThreadPool(daemons);
            Executor lightweight = Executors.newSingleThreadExecutor(daemons);
            ExecutorService blocking = Executors.newCachedThreadPool(daemons);
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(daemons);
            tokenManager = new TokenManager(this, () -> null, background, lightweight, blocking, scheduler);
            tokenManager.appCheckProvider = new PlayIntegrityAppCheckProvider(a.getPackageName(), lightweight, blocking);
        }
        return (T) tokenManager;
    }
}
