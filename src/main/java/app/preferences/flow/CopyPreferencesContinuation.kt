/*
 * Runs the suspend transform on a copy holding a new LinkedHashMap of the preferences, then
 * returns that copy.
 */
package app.preferences.flow

inline suspend fun PreferencesState.copyPreferences(crossinline transform: suspend PreferencesState.() -> Unit): PreferencesState {
    val copy = PreferencesState(LinkedHashMap(preferences), false)
    copy.transform()

    return copy
}
