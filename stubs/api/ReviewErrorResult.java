// Stand-in for the in-app review library's ReviewException: an ApiException carrying the review error status.
package api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class ReviewErrorResult extends ApiException {
    public ReviewErrorResult(Status status) {
        super(status);
    }
}
