// Stand-in for the Play Core service connection of the in-app review library: tracks the pending review tasks
// and binds the Play Store's review service (no Play Store is installed here, so it is never created).
package service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import logging.PlayCoreLogger;

public final class ServiceConnectionManager {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource<?>> pendingTasks = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final PlayCoreLogger logger;
    public final Context context;
    private Handler handler;

    public ServiceConnectionManager(Context context, PlayCoreLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore-review");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
