/*
 * Callback interface invoked without arguments once some work has completed.
 */
package app.listener;

public interface CompletionListener {
    void onComplete();
}
