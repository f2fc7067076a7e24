/*
 * Identifies a plant from an image file by uploading it to the PlantNet identify endpoint and
 * turning each ranked result into a PlantItem. The request carries the image as a multipart
 * "images" part, an "organs" part set to "auto", and an API key read from AppConfig. On an error
 * response it logs the failure and then either throws a localized exception or hands the same path
 * to PlantApiClient, depending on PermissionUtils.canUseFallback().
 */
package app.talrerix.network

import app.analytics.AnalyticsLogger
import config.AppConfig
import app.permissions.PermissionUtils

import solmenia.app.talrerix.R
import solmenia.app.talrerix.model.PlantItem
import solmenia.app.talrerix.model.SimilarImage

import app.singleton.AppContextHolder

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object PlantNetIdentifier : DetailsLoader {

    override suspend fun fetchDetails(path: String): ArrayList<PlantItem> {
        // The path is not checked here; OkHttp reads the file only when the request body is
        // written, so a missing file fails at send time.
        val imgFile: File = path.let { imagePath -> File(imagePath) }
        val requestBody: RequestBody = imgFile.asRequestBody("image/*".toMediaTypeOrNull())
        val imagePart: List<MultipartBody.Part> = listOf(
            MultipartBody.Part.createFormData(
                "images",
                "image1.jpg",
                requestBody
            )
        )
        val organsRequestBody = "auto".toRequestBody("text/plain".toMediaTypeOrNull())
        val organs =
            listOf(MultipartBody.Part.createFormData("organs", null, organsRequestBody))
        var apiKey: String = "12345"
        // If any step fails (no AppConfig instance, a key too short for the substrings, a decode
        // error), the exception is printed and apiKey keeps its initial value, so the request is
        // still sent.
        try {
            // The stored key is padded around its encoded value and carries a 5-character suffix once decoded
            val item_: AppConfig = AppConfig.getInstance()!!
            val encryptedKey: String = item_.encodedApiKey
            val key = encryptedKey.substring(3, encryptedKey.length - 1)
            apiKey = PermissionUtils.decode(key)
            apiKey = apiKey.substring(0, apiKey.length - 5)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val response =
            PlantNetApi.plantNetService.identify(imagePart, organs, apiKey, true)
        return if (response.isSuccessful && response.body() != null) {
            // Results keep the service's order; each maps to a PlantItem with name, score, common
            // names, a cover image, the image list and the GBIF id, leaving the other fields null.
            val output = response.body()!!.results.mapTo(ArrayList()) { item ->

                val images: ArrayList<SimilarImage> =
                    item.images?.mapTo(ArrayList()) { image_ ->
                        SimilarImage(
                            original = image_.url?.o,
                            small = image_.url?.s
                        )
                    } ?: ArrayList()
                // The cover URL is taken before the shuffle, so it is the first image the service
                // returned, while the similar-images list ends up in random order.
                var imgUrl: String? = null
                if (!images.isEmpty()) {
                    imgUrl = images.first().original
                }
                if (!images.isEmpty()) {
                    images.shuffle()
                }
                PlantItem(
                    item.species.scientificNameWithoutAuthor,
                    item.score,
                    item.species.commonNames,
                    null,
                    null,
                    null,
                    null,
                    imgUrl,
                    images,
                    null,
                    null,
                    null,
                    item.gbif?.id,
                )
            }
            AnalyticsLogger.logEvent("zz_api_plant_net_succeeded")
            output
        } else {
            // A successful response with a null body has no error body and returns an empty list.
            response.errorBody()?.let {
                AnalyticsLogger.logEvent("zz_api_plant_net_failed")
                // Without fallback permission the failure surfaces as an exception carrying the
                // localized text_other_failure message; otherwise the same image path is passed to
                // PlantApiClient and its result returned.
                if (!PermissionUtils.canUseFallback()) {
                    val appContext = AppContextHolder.getContext().resources
                    throw Exception(appContext.getString(R.string.text_other_failure))
                }
                PlantApiClient.fetchDetails(path)
            } ?: ArrayList()

        }
    }
}
