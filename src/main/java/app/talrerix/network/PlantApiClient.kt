/*
 * Turns a local image file into plant identification or disease diagnosis results. It
 * base64-encodes the image, waits for a token from a token manager task, then posts both to a
 * cloud functions service. Both request methods follow the same order: encode, await
 * fetchAuthToken, call the service, then map each suggestion in the response body into app model
 * objects. Errors reach the caller as thrown exceptions carrying either the server's error text or
 * a localized string resource.
 */
package app.talrerix.network

import android.util.Base64
import app.analytics.AnalyticsLogger
import app.appcheck.TokenManager
import app.appcheck.TokenRetriever
import app.core.ErrorCodes
import app.core.FirebaseInitializer
import app.singleton.AppContextHolder
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import solmenia.app.talrerix.R
import solmenia.app.talrerix.api.parameters.PlantIdParameters
import solmenia.app.talrerix.model.DiseaseItem
import solmenia.app.talrerix.model.PlantItem
import solmenia.app.talrerix.model.SimilarImage
import solmenia.app.talrerix.model.Taxonomy
import solmenia.app.talrerix.model.Treatment
import solmenia.app.talrerix.model.Watering
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no state of its own, so every call builds a fresh token request and service call.
 */
object PlantApiClient : DetailsLoader {
    // Suspends until the token task completes; a failure while setting it up resumes the caller with the exception.
    suspend fun fetchAuthToken(): String =
        suspendCancellableCoroutine { continuation ->
            try {
                val tokenManager = FirebaseInitializer.getInstance().get(TokenManager::class.java)
                // TokenRetriever is chained after initialTask through continueWithTask, so the
                // token is only retrieved once the manager's initial task has completed, on the
                // manager's lightweightExecutor.
                val tokenRetriever = TokenRetriever(tokenManager)
                val tokenTask = tokenManager.initialTask
                    .continueWithTask(tokenManager.lightweightExecutor, tokenRetriever)
                // The success result is handed, together with the continuation, to
                // TokenResultHandler.
                val successListener =
                    OnSuccessListener<Any?> {
                        TokenResultHandler(continuation).invoke(it)
                    }
                // Both listeners are attached with TaskExecutors.MAIN_THREAD, so the continuation is
                // resumed from that executor.
                tokenTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
                // The isActive check keeps a cancelled or already completed continuation from
                // being resumed a second time.
                tokenTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { if (continuation.isActive) continuation.resumeWithException(it) })
            } catch (e: Exception) {
                // Catches errors thrown synchronously while building the task chain, such as the
                // TokenManager lookup failing.
                if (continuation.isActive) {
                    continuation.resumeWithException(e)
                }
            }
        }

    suspend fun diagnosePlant(path: String): ArrayList<DiseaseItem> {
        // The whole file is read into memory before the token is fetched, so a missing or
        // unreadable file fails without any network work. NO_WRAP keeps the base64 text free of
        // line breaks.
        val base64Image = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)

        val authToken = this.fetchAuthToken()

        val api = CloudFunctionsApi.cloudFunctionsService

        // Same request shape as fetchDetails, except that health = "only" is passed here.
        val response = api.diagnose(
            authToken,
            PlantIdParameters(
                arrayListOf(base64Image),
                true,
                health = "only"
            )
        )

        // Stays empty when the plant is healthy, or when the response failed without an error
        // body.
        var diseaseItems: ArrayList<DiseaseItem> = arrayListOf()

        if (response.isSuccessful && response.body() != null) {

            // An image judged not to be a plant throws the localized err_no_plant message instead
            // of returning an empty list.
            if (!response.body()!!.result.isPlant.binary) {
                throw Exception(AppContextHolder.getContext().getResources().getString(R.string.err_no_plant))
            }

            // For a healthy plant the loop is skipped and an empty list is returned, so callers
            // cannot tell "healthy" apart from "no suggestions".
            if (!response.body()!!.result.isHealthy.binary) {
                for (suggestion in response.body()!!.result.disease.suggestions) {
                    val similarImages = arrayListOf<SimilarImage>()

                    // A null similarImages field becomes an empty list rather than null.
                    if (suggestion.similarImages != null) {
                        for (image in suggestion.similarImages) {
                            similarImages.add(
                                SimilarImage(
                                    original = image.url,
                                    small = image.urlSmall
                                )
                            )
                        }
                    }

                    // Treatment is null unless both details and details.treatment are present.
                    val treatment = suggestion.details?.treatment?.let {
                        Treatment(
                            biological = it.biological,
                            chemical = it.chemical,
                            prevention = it.prevention
                        )
                    }

                    val diseaseItem = DiseaseItem(
                        name = suggestion.name,
                        probability = suggestion.probability,
                        commonNames = suggestion.details?.commonNames,
                        description = suggestion.details?.description,
                        cause = suggestion.details?.cause,
                        classification = suggestion.details?.classification,
                        images = similarImages,
                        treatment = treatment,
                        urlWiki = suggestion.details?.url
                    )

                    diseaseItems.add(diseaseItem)
                }

            }
        } else if (response.errorBody() != null) {
            // Here the raw error body text is always used as the message, with no ErrorCodes
            // check.
            throw Exception(response.errorBody()!!.string())
        }

        return diseaseItems
    }

    /**
     * Unlike diagnosePlant, a non-plant result does not throw here.
     */
    override suspend fun fetchDetails(path: String): ArrayList<PlantItem> {
        val base64Image = Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)

        val authToken = this.fetchAuthToken()

        val api = CloudFunctionsApi.cloudFunctionsService

        val response = api.identify(
            authToken,
            PlantIdParameters(
                arrayListOf(base64Image),
                true
            )
        )

        var plantItems: ArrayList<PlantItem> = arrayListOf()

        if (response.isSuccessful && response.body() != null) {

            // When isPlant.binary is false, the method returns an empty list and logs no analytics
            // event.
            if (response.body()!!.result.isPlant.binary) {
                for (suggestion in response.body()!!.result.classification.suggestions) {
                    val similarImages = arrayListOf<SimilarImage>()

                    if (suggestion.similarImages != null) {
                        for (image in suggestion.similarImages) {
                            similarImages.add(
                                SimilarImage(
                                    original = image.url,
                                    small = image.urlSmall
                                )
                            )
                        }
                    }

                    // Taxonomy is built only when details and details.taxonomy both exist; the
                    // backtick-quoted class field maps to classField.
                    val taxonomy = suggestion.details?.taxonomy?.let {
                        Taxonomy(
                            classField = it.`class`,
                            family = it.family,
                            genus = it.genus,
                            kingdom = it.kingdom,
                            order = it.order,
                            phylum = it.phylum
                        )
                    }

                    // Watering keeps the response's min and max as they are, or is null when
                    // absent.
                    val watering = suggestion.details?.watering?.let {
                        Watering(
                            min = it.min,
                            max = it.max
                        )
                    }

                    val plantItem = PlantItem(
                        name = suggestion.name,
                        probability = suggestion.probability,
                        commonNames = suggestion.details?.commonNames,
                        taxonomy = taxonomy,
                        description = suggestion.details?.description?.value,
                        urlWiki = suggestion.details?.description?.citation,
                        synonyms = suggestion.details?.synonyms,
                        image = suggestion.details?.image?.value,
                        images = similarImages,
                        edibleParts = suggestion.details?.edibleParts,
                        propagationMethods = suggestion.details?.propagationMethods,
                        watering = watering,
                        gbifId = suggestion.details?.gbifId,
                    )

                    plantItems.add(plantItem)
                }

                // The success event is logged once per response, after all suggestions are mapped,
                // including when the suggestion list is empty.
                AnalyticsLogger.logEvent("zz_api_plant_id_succeeded")
            }
        } else if (response.errorBody() != null) {
            // Logged before throwing. An unsuccessful response with a null error body logs nothing
            // and returns an empty list.
            AnalyticsLogger.logEvent("zz_api_plant_id_failed")

            // The raw server error is shown only when enabled; otherwise a generic message is used.
            throw Exception(
                if (ErrorCodes.shouldShowRawErrors()) response.errorBody()!!.string() else AppContextHolder.getContext()
                    .getResources().getString(R.string.err_general)
            )
        }

        // Suggestions are returned in the order the response listed them.
        return plantItems
    }
}
