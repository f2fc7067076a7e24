/*
 * Robolectric tests of the plant details screen that follow one pattern: build a PlantItem with
 * plant(), start PlantDetailsActivity through open() with that item and any other plants as intent
 * extras, then drive the main looper with waitFor until the screen's background loading settles.
 * After that they assert on the views and on the intents the screen starts. setUp starts
 * StubServers before each test and keeps its base address for the image URLs that one test builds.
 * waitFor is static because SlideshowTest reuses it.
 */
package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.model.SimilarImage;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;
import standin.StubServers;

@RunWith(RobolectricTestRunner.class)
public class PlantDetailsTest {
    /**
     * Base address returned by StubServers.start(); the similar-image test puts it in front of
     * each "/images/..." path.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = StubServers.start();
    }

    /**
     * Fills only the name, the gbifId, the main image, the similar images, the fixed float 0.8f
     * and a one-element list holding "Peppermint"; every other constructor argument is null, so
     * any details asserted later must come from the screen's own loading.
     */
    static PlantItem plant(String name, String gbifId, String image, ArrayList<SimilarImage> images) {
        return new PlantItem(name, 0.8f, new ArrayList<>(Arrays.asList("Peppermint")), null, null, null, null, image,
                images, null, null, null, gbifId, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Each round advances the main looper's clock by 50 ms and then sleeps 20 ms of real time, so
     * work on other threads can post results; 200 rounds allow at most 10 s of looper time and
     * about 4 s of real sleep. A timeout does not throw; the failure shows up in the caller's next
     * assertion.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Runs whatever was posted during the last round, also when the loop ended early because
        // the condition already held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The other plants travel as an ArrayList extra and filePath as an empty string; setup() takes
     * the activity through create, start and resume, and the idle() runs what those steps posted.
     */
    private PlantDetailsActivity open(PlantItem item, PlantItem... others) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("plantItem", item)
                .putExtra("otherPlants", new ArrayList<>(Arrays.asList(others))).putExtra("filePath", "");
        intent.setClassName("solmenia.app.talrerix", PlantDetailsActivity.class.getName());
        PlantDetailsActivity activity = Robolectric.buildActivity(PlantDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(PlantDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void missingDetailsComeFromTheServicesAndTheButtonsOpenTheBrowser() throws Exception {
        PlantDetailsActivity activity = open(plant("Mentha × piperita", "8184689", null, null));
        // All three conditions are checked together, because a hidden progress bar alone does not
        // show that both the taxonomy text and the description text have arrived.
        waitFor(() -> activity.findViewById(R.id.progress_attributes).getVisibility() == View.GONE
                && text(activity, R.id.textview_taxonomy).length() > 0 && text(activity, R.id.textview_description).length() > 0);

        assertEquals("Mentha × piperita", text(activity, R.id.textview_name));
        // Wikipedia and NCSU know the hybrid only by the name before "×".
        assertTrue(text(activity, R.id.textview_description).startsWith("Mentha, also known as mint"));
        assertTrue(text(activity, R.id.textview_taxonomy).contains("Family: Lamiaceae"));
        assertTrue(text(activity, R.id.textview_attributes).contains("Flower Color: Purple, White"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerview_similar_images).getVisibility());

        // getNextStartedActivity removes the intent it returns, so after this first read the
        // second read returns only the search intent started by the next click.
        activity.findViewById(R.id.btn_wiki).performClick();
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wiki.getAction());
        // The name keeps its "×" in both addresses; spaces become "_" here ("Mentha_×_piperita")
        // and "+" in the search query ("Mentha+×+piperita").
        assertEquals("https://en.wikipedia.org/wiki/Mentha_×_piperita", wiki.getDataString());
        activity.findViewById(R.id.btn_google_nav).performClick();
        assertEquals("https://www.google.com/search?q=Mentha+×+piperita", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPlantTheServicesDoNotKnowKeepsItsFieldsAndStopsLoading() throws Exception {
        // An unknown name with a null gbifId; the test only requires the loading to end, with the
        // progress bar and the attributes view both GONE.
        PlantDetailsActivity activity = open(plant("Nonexistia fictiva", null, null, null));
        waitFor(() -> activity.findViewById(R.id.progress_attributes).getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.findViewById(R.id.progress_attributes).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textview_attributes).getVisibility());
    }

    @Test
    public void tappingAnotherPlantShowsIt() throws Exception {
        PlantItem monstera = plant("Monstera deliciosa", "2868241", null, null);
        PlantDetailsActivity activity = open(plant("Mentha × piperita", "8184689", null, null), monstera);
        RecyclerView others = activity.findViewById(R.id.recyclerview_other_plants);
        // The other-plants list is clicked without waiting, relying on open()'s idle() having laid
        // out its first row.
        others.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Building a second activity from the started intent, and reading its name field, shows
        // that the intent carries the tapped plant rather than merely starting the screen.
        PlantDetailsActivity shown = Robolectric.buildActivity(PlantDetailsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Monstera deliciosa", text(shown, R.id.textview_name));
    }

    @Test
    public void aSimilarImageOpensTheSlideshowAfterTheMainImage() throws Exception {
        ArrayList<SimilarImage> images = new ArrayList<>(Arrays.asList(
                new SimilarImage(base + "/images/mentha.png", null), new SimilarImage(base + "/images/ficus.png", null)));
        PlantDetailsActivity activity = open(plant("Mentha × piperita", "8184689", base + "/images/monstera.png", images));
        RecyclerView similar = activity.findViewById(R.id.recyclerview_similar_images);
        // childCount == 2 makes sure both similar-image rows are laid out before the second one is
        // clicked.
        waitFor(() -> activity.findViewById(R.id.progress_attributes).getVisibility() == View.GONE && similar.getChildCount() == 2);
        similar.getChildAt(1).performClick();

        Intent slideshow = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlideshowImageActivity.class.getName(), slideshow.getComponent().getClassName());
        ArrayList<?> shown = (ArrayList<?>) slideshow.getSerializableExtra("similarImages");
        // The main image is put in front of the two similar images, so 3 images are sent; tapping
        // similar index 1 gives start index 1 + 1 = 2.
        assertEquals(3, shown.size());
        assertEquals(base + "/images/monstera.png", ((SimilarImage) shown.get(0)).getOriginal());
        assertEquals(2, slideshow.getIntExtra("indexStartImages", 0));
    }
}
