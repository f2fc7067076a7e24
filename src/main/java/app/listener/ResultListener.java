/*
 * Callback interface that receives a Logger value as an operation's result.
 */
package app.listener;

import app.logging.Logger;

public interface ResultListener {
    void onResult(Logger result);
}
