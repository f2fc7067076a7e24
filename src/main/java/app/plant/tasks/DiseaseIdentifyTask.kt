/*
 * Runs one disease lookup for the image at query and pushes the result into MainViewModel.
 * Fetching and saving run on Dispatchers.IO. The sort, view-model updates, counter and analytics
 * run in the caller's context after each withContext returns. Any exception from these steps goes
 * to the catch block, which sets the error state and reports to Firebase.
 */
package app.plant.tasks

import android.os.Bundle
import prefs.AdRequestOptions
import app.analytics.AnalyticsLogger
import app.permissions.PermissionUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import solmenia.app.talrerix.PlantIdApplication
import solmenia.app.talrerix.R
import solmenia.app.talrerix.model.DiseaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiseaseIdentifyTask(
    private val viewModel: MainViewModel,
    private val query: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            // Fetch disease item list
            val itemList: ArrayList<DiseaseItem> = withContext(Dispatchers.IO) {
                PlantDetailsFetcher(repository = viewModel, plantId = query).invoke()
            }

            // Order results by probability
            itemList.sortByDescending { it.probability }

            // Convert and save results to Realm Database
            withContext(Dispatchers.IO) {
                // Receives the list already sorted in place above, so probabilities 0.2, 0.9, 0.5
                // arrive as 0.9, 0.5, 0.2.
                ScanResultSaver(
                    imagePath = this@DiseaseIdentifyTask.query,
                    repository = viewModel,
                    diseaseItems = itemList
                ).invoke()
            }

            // Published even when empty; the empty case is flagged further down.
            viewModel.selectionLiveData.setValue(itemList)

            // Increase the free use counter
            if (AdRequestOptions.instance == null) {
                AdRequestOptions.instance = AdRequestOptions(13)
            }
            // A stored 2 is written back as 3. The increment runs before the emptiness check, so a
            // scan with no results still counts. A null stored value throws at the Number cast and
            // ends in the catch block.
            val countUseFree =
                (AdRequestOptions.instance!!.getValue("count_use_free", Int::class.java) as Number).toInt()
            if (AdRequestOptions.instance == null) {
                AdRequestOptions.instance = AdRequestOptions(13)
            }
            AdRequestOptions.instance!!.putInt("count_use_free", countUseFree + 1)

            // An empty list is shown as an error, yet the success event below is still logged.
            if (itemList.isEmpty()) {
                viewModel.isBusy.setValue(false)
                viewModel.hasError.setValue(true)

                viewModel.errorText.setValue(
                    PlantIdApplication.getInstance().resources.getString(R.string.message_cannot_determine_disease)
                )
                viewModel.statusText.setValue(
                    PlantIdApplication.getInstance().resources.getString(R.string.message_no_disease_found)
                )
            }

            AnalyticsLogger.logEvent("zz_call_api_disease_succeeded")

        } catch (e: Exception) {
            e.printStackTrace()

            viewModel.errorText.setValue(null)
            viewModel.statusText.setValue(
                if (PermissionUtils.shouldShowRawError()) e.message else
                    PlantIdApplication.getInstance().resources.getString(R.string.message_unknown_error_2)
            )
            viewModel.hasError.setValue(true)
            viewModel.isBusy.setValue(false)

            val params = Bundle()
            params.putString("error", e.message)

            // The name has 26 characters, so coerceAtMost keeps 26 and the full name is sent;
            // longer names would be cut to 40.
            PlantIdApplication.getInstance().firebaseAnalytics.logEvent(
                "zz_call_api_disease_failed".substring(
                    0, 40.coerceAtMost("zz_call_api_disease_failed".length)
                ), params
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
