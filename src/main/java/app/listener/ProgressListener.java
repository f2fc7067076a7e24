/*
 * Callback interface that receives a Logger value reporting progress updates.
 */
package app.listener;

import app.logging.Logger;

public interface ProgressListener {
    void onProgress(Logger progress);
}
