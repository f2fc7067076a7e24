package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import ads.BannerAdManager;
import config.AppConfig;
import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.SimilarImage;
import solmenia.app.talrerix.model.Treatment;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;

@RunWith(RobolectricTestRunner.class)
public class DiseaseDetailsTest {
    private DiseaseDetailsActivity activity;

    @Before
    public void reset() {
        // Cleared before each test so config and ad state from an earlier test are not reused.
        AppConfig.instance = null;
        BannerAdManager.instance = null;
    }

    private static ArrayList<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static DiseaseItem disease(String name) {
        ArrayList<SimilarImage> images = new ArrayList<>(Arrays.asList(
                new SimilarImage("file:///missing/1.jpg", null), new SimilarImage("file:///missing/2.jpg", null)));
        // The wiki URL swaps spaces for underscores, so Powdery mildew gives the Powdery_mildew
        // page checked below.
        return new DiseaseItem(name, 0.8f, null, "A white coat on the leaves.", "A fungus",
                null, images, new Treatment(list("Neem oil"), list("Sulfur spray"), null), "https://en.wikipedia.org/wiki/" + name.replace(' ', '_'));
    }

    /** Opens the screen as the identify screen does: the item, the other candidates and the photo path. */
    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiseaseDetailsActivity.class)
                .putExtra("diseaseItem", disease("Powdery mildew"))
                .putExtra("otherDiseases", new ArrayList<>(Arrays.asList(disease("Leaf spot"), disease("Rust"))))
                .putExtra("filePath", "");
        activity = Robolectric.buildActivity(DiseaseDetailsActivity.class, intent).setup().get();
        // 300 ms of main-looper time lets posted work such as list binding run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void texts(View view, StringBuilder out) {
        // Only views that are shown count, so text sitting in a hidden section cannot pass a
        // check.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void tapFirst(RecyclerView list) {
        // Without a measure and layout pass the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheDiseaseWithCauseAndTreatment() {
        open();
        StringBuilder shown = new StringBuilder();
        texts(activity.binding.getRoot(), shown);
        // Images of Powdery mildew is a heading built from the item's name.
        for (String expected : new String[]{"Powdery mildew", "A fungus", "A white coat on the leaves.", "Neem oil", "Sulfur spray", "Images of Powdery mildew"}) {
            assertTrue(expected + " in " + shown, shown.toString().contains(expected));
        }
    }

    @Test
    public void aNewItemShowsItsCommonNames() {
        open();
        // Setting selectedItem directly checks that the screen observes it and redraws with the
        // new item's common names.
        activity.getViewModel().selectedItem.setValue(
                new DiseaseItem("Powdery mildew", 0.8f, list("White mould"), null, null, null, null, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        texts(activity.binding.getRoot(), shown);
        assertTrue(shown.toString(), shown.toString().contains("White mould"));
    }

    @Test
    public void tappingAnotherDiseaseShowsIt() {
        open();
        tapFirst(activity.binding.recyclerviewOtherDiseases);
        Intent next = started();
        assertEquals(DiseaseDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped Leaf spot becomes the new item, and the other candidates shrink to Rust
        // alone; the current item is not added back.
        assertEquals("Leaf spot", ((DiseaseItem) next.getSerializableExtra("diseaseItem")).getName());
        ArrayList<?> others = (ArrayList<?>) next.getSerializableExtra("otherDiseases");
        assertEquals(1, others.size());
        assertEquals("Rust", ((DiseaseItem) others.get(0)).getName());
    }

    @Test
    public void googleSearchesTheName() {
        open();
        activity.binding.btnGoogle.performClick();
        Intent next = started();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The space in the name is encoded as + in the query.
        assertEquals("https://www.google.com/search?q=Powdery+mildew", next.getDataString());
    }

    @Test
    public void wikiOpensTheItemsWikiPage() {
        open();
        activity.binding.btnWiki.performClick();
        assertEquals("https://en.wikipedia.org/wiki/Powdery_mildew", started().getDataString());
    }

    @Test
    public void similarImageOpensTheSlideshow() {
        open();
        tapFirst(activity.binding.recyclerviewSimilarImages);
        Intent next = started();
        // Tapping a similar image opens the slideshow with the image list as an extra.
        assertEquals(SlideshowImageActivity.class.getName(), next.getComponent().getClassName());
        // The item's own image goes first, before its two similar images.
        assertEquals(3, ((ArrayList<?>) next.getSerializableExtra("similarImages")).size());
    }
}
