// Stand-in for the in-app review library's request steps. Kind 1 connects to the Play Store's review service
// and then runs the request (kind 0); with no review service to bind, the request fails with code -100.
package review;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ReviewErrorResult;
import service.ServiceConnectionManager;

public final class ReviewResultCallback implements Runnable {
    private final Object owner;
    private final TaskCompletionSource<Object> completionSource;
    private final Object next;
    private final int kind;

    @SuppressWarnings("unchecked")
    public ReviewResultCallback(Object owner, TaskCompletionSource<?> completionSource, Object next, int kind) {
        this.owner = owner;
        this.completionSource = (TaskCompletionSource<Object>) completionSource;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ServiceConnectionManager manager = (ServiceConnectionManager) owner;
            Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
                    .setPackage(ReviewService.PLAY_STORE_PACKAGE);
            if (manager.context.getPackageManager().resolveService(intent, 0) != null) {
                ((Runnable) next).run();
                return;
            }
        }
        completionSource.trySetException(new ReviewErrorResult(new Status(-100, "Review Error(-100)")));
    }
}
