/*
 * Callback interface that hands a changed Logger value to its implementer.
 */
package app.listener;

import app.logging.Logger;

public interface ChangeListener {
    void onChanged(Logger data);
}
