/*
 * Exercises the network clients against StubServers, started before each test: plant
 * identification, health assessment, App Check token reuse and expiry, and the Wikipedia, GBIF and
 * NCSU lookups with their offline cache. Every call goes through await, which runs the suspend
 * block on Dispatchers.IO while the test thread idles the main looper, where App Check listeners
 * run and would otherwise stay queued. failure wraps await to turn an exception into its message,
 * and photo writes a resource image, or an empty file, into the cache directory and returns its
 * path. Global switches changed by a test, PermissionUtils.fallbackAllowed and the provider's
 * ttlSeconds, are put back by the After hook or a finally block.
 */
package app.talrerix.network

import android.net.ConnectivityManager
import android.os.Looper
import app.appcheck.TokenManager
import app.appcheck.TokenRecord
import app.core.FirebaseInitializer
import app.permissions.PermissionUtils
import app.singleton.AppContextHolder
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import solmenia.app.talrerix.R
import standin.StubServers

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NetworkTest {
    @Before
    fun startServers() {
        StubServers.start()
    }

    @After
    fun restoreFallback() {
        // The empty-photo test turns the fallback off; resetting it after every test keeps that
        // from leaking into the next one.
        PermissionUtils.fallbackAllowed = true
    }

    /** Runs the call off the main thread, idling the main looper (App Check listeners run there). */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        // GlobalScope runs the job off the test thread, which must stay free to idle the main
        // looper below.
        val call = GlobalScope.async(Dispatchers.IO) { block() }
        // 20 seconds caps the polling; after it the loop stops and await() below blocks until the
        // job ends or throws.
        val end = System.currentTimeMillis() + 20000
        while (!call.isCompleted && System.currentTimeMillis() < end) {
            // Each pass runs whatever the job has posted to the main looper, then sleeps 5 ms
            // before checking again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // await() rethrows the block's exception, if any, on the test thread.
        return runBlocking { call.await() }
    }

    private fun photo(name: String?): String {
        // A null name maps to empty.jpg with zero bytes, used to test a photo that holds no plant.
        val file = File(AppContextHolder.getContext().cacheDir, name ?: "empty.jpg")
        file.writeBytes(if (name == null) ByteArray(0) else StubServers.resource("photos/$name"))
        return file.path
    }

    /**
     * Returns null when the block succeeds and the exception message when it throws, so tests can
     * compare messages with string resources.
     */
    private fun failure(block: suspend () -> Any?): String? =
        await { try { block(); null } catch (e: Exception) { e.message } }

    @Test
    fun plantNetNamesTheTablePhotoFirstWithImagesAndGbifId() {
        val plants = await { PlantNetIdentifier.fetchDetails(photo("monstera.png")) }
        assertEquals("Monstera deliciosa", plants[0].name)
        assertEquals("2868241", plants[0].gbifId)
        // The top result carries the URL of the photo's image; the later check walks neighbouring
        // pairs with zipWithNext to prove probabilities never rise down the list.
        assertTrue(plants[0].image!!.endsWith("/images/monstera.png"))
        assertEquals(3, plants.size)
        assertTrue(plants.zipWithNext().all { (a, b) -> a.probability >= b.probability })
    }

    @Test
    fun emptyPhotoFindsNoPlantThroughTheFallbackOrFailsWithoutIt() {
        // With the fallback on, an empty photo yields an empty list; turned off, the same call
        // fails with text_other_failure.
        assertTrue(await { PlantNetIdentifier.fetchDetails(photo(null)) }.isEmpty())
        PermissionUtils.fallbackAllowed = false
        assertEquals(
            AppContextHolder.getContext().getString(R.string.text_other_failure),
            failure { PlantNetIdentifier.fetchDetails(photo(null)) })
    }

    @Test
    fun plantIdIdentificationFillsTaxonomyWateringAndWikiUrl() {
        val plant = await { PlantApiClient.fetchDetails(photo("ficus.png")) }[0]
        assertEquals("Ficus lyrata", plant.name)
        // classField holds the taxonomy class.
        assertEquals("Magnoliopsida", plant.taxonomy!!.classField)
        assertEquals(3, plant.watering!!.max)
        assertEquals("https://en.wikipedia.org/wiki/Ficus_lyrata", plant.urlWiki)
        assertTrue(plant.images!![0].small!!.endsWith("-small.png"))
    }

    @Test
    fun healthAssessmentGivesDiseaseWithCauseAndTreatment() {
        val diseases = await { PlantApiClient.diagnosePlant(photo("mildew-leaf.png")) }
        assertEquals("Powdery mildew", diseases[0].name)
        assertTrue(diseases[0].cause!!.contains("Erysiphales"))
        assertEquals("Apply a sulfur-based fungicide.", diseases[0].treatment!!.chemical!![0])
        assertEquals("Fungi", diseases[0].classification!![0])
        assertNotNull(diseases[0].getImage())
        // A healthy leaf gives an empty list rather than an error, unlike the non-plant photo in
        // the next test.
        assertTrue(await { PlantApiClient.diagnosePlant(photo("healthy-leaf.png")) }.isEmpty())
    }

    @Test
    fun nonPlantPhotoGivesErrNoPlant() {
        assertEquals(
            AppContextHolder.getContext().getString(R.string.err_no_plant),
            failure { PlantApiClient.diagnosePlant(photo("stone.png")) })
    }

    @Test
    fun cachedAppCheckTokenIsReusedUntilItNearsExpiry() {
        val first = await { PlantApiClient.fetchAuthToken() }
        // A second fetch returns the same token, and the provider has issued only one.
        assertEquals(first, await { PlantApiClient.fetchAuthToken() })
        val manager = FirebaseInitializer.getInstance().get(TokenManager::class.java)
        val provider = manager.appCheckProvider
        assertEquals(1, provider.issued.get())
        // Four minutes left: under the five-minute margin, so a new token is fetched.
        manager.cachedToken = TokenRecord(first, System.currentTimeMillis() - 3360000, 3600000)
        // The issued count rising to 2 shows the new token came from the provider and not from the
        // cache.
        assertNotEquals(first, await { PlantApiClient.fetchAuthToken() })
        assertEquals(2, provider.issued.get())
    }

    @Test
    fun expiredTokenIsRefusedByTheCloudFunction() {
        val manager = FirebaseInitializer.getInstance().get(TokenManager::class.java)
        await { PlantApiClient.fetchAuthToken() }
        // With ttlSeconds at 0 and the cache cleared, the next diagnosis call carries a token the
        // cloud function must reject.
        PlayIntegrityAppCheckProvider.ttlSeconds = 0
        try {
            manager.cachedToken = null
            val message = failure { PlantApiClient.diagnosePlant(photo("mildew-leaf.png")) }
            assertTrue(message!!.contains("App Check token missing or expired"))
        } finally {
            // Restored in finally so a failed assertion cannot leave later tests with
            // zero-lifetime tokens.
            PlayIntegrityAppCheckProvider.ttlSeconds = 3600
        }
    }

    @Test
    fun wikipediaGbifAndNcsuFillDescriptionTaxonomyAndAttributes() {
        // "Mentha × piperita" has no page of its own: both lookups retry with the genus.
        assertTrue(await { WikipediaExtractor.fetchExtract("Mentha × piperita") }!!.startsWith("Mentha, also known as mint"))
        // The GBIF lookup by id must return the family of the taxon.
        assertEquals("Lamiaceae", await { PlantInfoRepository.instance.fetchTaxonomy("8184689") }!!.family)
        val mint = await { PlantInfoRepository.instance.fetchWebsiteInfo("Mentha × piperita") }!!
        // flowers.descriptions holds one list of colour words per entry.
        assertEquals(arrayListOf("Purple", "White"), mint.flowers!!.descriptions[0])
        val monstera = await { PlantInfoRepository.instance.fetchWebsiteInfo("Monstera deliciosa") }!!
        assertEquals(arrayListOf("Genus", "Family", "Life Cycle"), monstera.attributes!!.titles)
        assertNotNull(monstera.poisonous)
        assertTrue(monstera.description!!.startsWith("Swiss cheese plant is a climbing"))
        assertEquals(1, monstera.images.size)
    }

    @Test
    fun offlineLookupsAnswerOnlyFromTheCache() {
        val connectivity = AppContextHolder.getContext().getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be put back after going offline.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Offline with nothing cached, the lookup returns null instead of throwing.
        assertNull(await { WikipediaExtractor.fetchExtract("Ficus lyrata") })
        shadowOf(connectivity).setActiveNetworkInfo(online)
        // One online fetch fills the cache; the next offline call must return exactly the same
        // text.
        val extract = await { WikipediaExtractor.fetchExtract("Ficus lyrata") }
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(extract!!, await { WikipediaExtractor.fetchExtract("Ficus lyrata") })
    }
}
