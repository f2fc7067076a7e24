/*
 * Runs the transform, then sets isUpdated to true on whatever state it returns.
 */
package app.preferences.flow

inline suspend fun PreferencesState.markUpdated(crossinline transform: suspend PreferencesState.() -> PreferencesState): PreferencesState {
    val result = transform()
    result.isUpdated.set(true)

    return result
}
