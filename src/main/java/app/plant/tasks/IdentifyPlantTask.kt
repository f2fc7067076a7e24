/*
 * Runs one plant identification for the image at query, publishing the sorted results to
 * itemsLiveData and saving them through SavePlantResultsTask. Both the fetch and the save run on
 * Dispatchers.IO. All view-model writes happen in the caller's context after withContext returns.
 * Failures from any step set the error state and are reported to Firebase Analytics and
 * Crashlytics.
 */
package app.plant.tasks

import android.os.Bundle
import prefs.AdRequestOptions
import app.analytics.AnalyticsLogger
import app.permissions.PermissionUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import solmenia.app.talrerix.PlantIdApplication
import solmenia.app.talrerix.R
import solmenia.app.talrerix.model.PlantItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IdentifyPlantTask(
    private val viewModel: MainViewModel,
    private val query: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            // Fetch plant item list
            val itemList: ArrayList<PlantItem> = withContext(Dispatchers.IO) {
                FetchPlantDataTask(viewModel = viewModel, query = query).invoke()
            }

            // Order results by probability
            itemList.sortByDescending { it.probability }

            // Convert and save results to Realm Database
            withContext(Dispatchers.IO) {
                // Gets the list already sorted descending, so its first item is the most probable
                // match; SavePlantResultsTask uses that item for the saved record's name.
                SavePlantResultsTask(
                    imagePath = this@IdentifyPlantTask.query,
                    viewModel = viewModel,
                    items = itemList
                ).invoke()
            }

            viewModel.itemsLiveData.setValue(itemList)

            // Increase the free use counter
            if (AdRequestOptions.instance == null) {
                AdRequestOptions.instance = AdRequestOptions(13)
            }
            // Read-then-write of count_use_free: a stored 5 becomes 6. It runs even when no plant
            // was found. A null stored value throws at the Number cast and lands in the catch
            // below.
            val countUseFree =
                (AdRequestOptions.instance!!.getValue("count_use_free", Int::class.java) as Number).toInt()
            if (AdRequestOptions.instance == null) {
                AdRequestOptions.instance = AdRequestOptions(13)
            }
            AdRequestOptions.instance!!.putInt("count_use_free", countUseFree + 1)

            // An empty result keeps the success event below; only the view-model state marks it as
            // an error.
            if (itemList.isEmpty()) {
                viewModel.isBusy.setValue(false)
                viewModel.hasError.setValue(true)

                viewModel.errorText.setValue(
                    PlantIdApplication.getInstance().resources.getString(R.string.message_cannot_identify_plant)
                )
                viewModel.statusText.setValue(
                    PlantIdApplication.getInstance().resources.getString(R.string.message_no_plant_found)
                )
            }

            AnalyticsLogger.logEvent("zz_call_api_identify_succeeded")

        } catch (e: Exception) {
            e.printStackTrace()

            viewModel.isBusy.setValue(false)
            viewModel.errorText.setValue(null)
            viewModel.statusText.setValue(
                if (PermissionUtils.shouldShowRawError()) e.message else
                    PlantIdApplication.getInstance().resources.getString(R.string.message_unknown_error_2)
            )
            viewModel.hasError.setValue(true)
            viewModel.isBusy.setValue(false)

            val params = Bundle()
            params.putString("error", e.message)

            // The name has 27 characters, under the 40 cap, so the substring keeps it whole.
            PlantIdApplication.getInstance().firebaseAnalytics.logEvent(
                "zz_call_api_identify_failed".substring(
                    0, 40.coerceAtMost("zz_call_api_identify_failed".length)
                ), params
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
