/*
 * Callback interface that receives a FailureInfo describing a failed operation.
 */
package app.listener;

import app.errors.FailureInfo;

public interface FailureListener {
    void onFailure(FailureInfo error);
}
