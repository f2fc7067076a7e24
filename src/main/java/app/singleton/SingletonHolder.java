/*
 * Keeps one process-wide ContextClient, creating it on the first getInstance call and returning
 * that same object on every later call.
 */
package app.singleton;

import app.common.ContextClient;

import android.content.Context;

public final class SingletonHolder {
    /**
     * Shared holder; the client is created lazily under its lock.
     */
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public ContextClient instance;

    public SingletonHolder() {
        this.instance = null;
    }

    public static ContextClient getInstance(Context context) {
        SingletonHolder holder = SingletonHolder.INSTANCE;
        ContextClient client;
        synchronized (holder) {
            if (holder.instance == null) {
                Context appContext;
                // Prefers the application context and falls back to the given context only when
                // getApplicationContext returns null.
                if (context.getApplicationContext() != null) {
                    appContext = context.getApplicationContext();
                } else {
                    appContext = context;
                }
                holder.instance = new ContextClient(appContext, false);
            }
            // Later calls ignore their context argument and return the client built on the first
            // call.
            client = holder.instance;
        }
        return client;
    }
}
