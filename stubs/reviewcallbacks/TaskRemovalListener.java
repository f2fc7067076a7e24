// Stand-in for the in-app review library's listener that drops a finished task from the pending set.
package reviewcallbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import service.ServiceConnectionManager;

/**
 * Once the task completes, drops its completion source from the manager's pending set while
 * holding manager.lock.
 */
public final class TaskRemovalListener implements OnCompleteListener<Object> {
    private final ServiceConnectionManager manager;
    private final TaskCompletionSource<?> completionSource;

    public TaskRemovalListener(ServiceConnectionManager manager, int kind, TaskCompletionSource<?> completionSource) {
        this.manager = manager;
        this.completionSource = completionSource;
    }

    @Override
    public void onComplete(Task<Object> task) {
        synchronized (manager.lock) {
            manager.pendingTasks.remove(completionSource);
        }
    }
}
