// Stand-in for the preferences DataStore's MutablePreferences: the preference map and the flag
// that marks an edited state as updated (frozen).
package app.preferences.flow

import java.util.concurrent.atomic.AtomicBoolean

class PreferencesState(val preferences: MutableMap<String, Any?>, startUpdated: Boolean) {
    val isUpdated = AtomicBoolean(startUpdated)
}
