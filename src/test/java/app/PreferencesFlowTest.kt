/*
 * Checks that markUpdated, with copyPreferences inside it, edits a copy of the preferences and
 * sets the updated flag only on the returned state, leaving the original unchanged.
 */
package app

import app.preferences.flow.PreferencesState
import app.preferences.flow.copyPreferences
import app.preferences.flow.markUpdated
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PreferencesFlowTest {
    @Test
    fun editsACopyAndMarksOnlyTheResultUpdated() = runBlocking {
        // Starts with count 1 and not marked updated, so the asserts below can tell the original
        // apart from the copy.
        val original = PreferencesState(linkedMapOf<String, Any?>("count" to 1), false)
        val result = original.markUpdated {
            copyPreferences { preferences["count"] = 2 }
        }
        assertEquals(1, original.preferences["count"])
        assertEquals(2, result.preferences["count"])
        assertTrue(result.isUpdated.get())
        assertFalse(original.isUpdated.get())
    }
}
