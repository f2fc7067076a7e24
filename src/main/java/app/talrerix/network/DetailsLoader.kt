/*
 * Declares a suspending lookup that returns the plant items for a given key.
 */
package app.talrerix.network

import solmenia.app.talrerix.model.PlantItem

interface DetailsLoader {
    suspend fun fetchDetails(key: String): ArrayList<PlantItem>
}
