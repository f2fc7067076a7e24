/*
 * Exercises the main screen's scan history list under Robolectric. Each test seeds Realm with
 * plant scans through savePlantScan, launches MainActivity with MainScreenTest.launch, and then
 * polls with waitFor until the asynchronous list load has settled. The tests then check the rows,
 * the empty-state view, a tap that opens details and swipe deletion. The static helpers home,
 * waitFor and laidOut are package-visible, and IdentifyTest reuses them for its disease-history
 * checks.
 */
package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import ads.BannerAdManager;
import app.data.RealmTransaction;
import app.data.entity.PlantEntity;
import app.home.SwipeDeleteCallback;
import app.plant.entity.PlantSaveRequest;
import config.AppConfig;
import io.realm.Realm;
import prefs.AdRequestOptions;
import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.model.RecentPlantItem;
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import solmenia.app.talrerix.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HistoryTest {
    @Before
    public void setUp() {
        // Each static instance is cleared so a launch in this test does not read the values an
        // earlier test left in these objects.
        AppConfig.instance = null;
        AdRequestOptions.instance = null;
        BannerAdManager.instance = null;
    }

    /**
     * Reaches the HomeFragment as the first child of the navigation host fragment, so the cast
     * only holds while the home screen is the host's current destination.
     */
    static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getFragments().get(0);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep plus a main-looper drain give background work about
        // two seconds to post its result; if the condition is still false afterwards, the final
        // assertTrue fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            MainScreenTest.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Saves a plant scan with its image file, as the identify screen does; returns the file. */
    private static File savePlantScan(String name) throws Exception {
        // The file goes in the app's files directory and gets three bytes, just enough for it to
        // exist on disk for the exists() checks after a swipe.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The scan and its single PlantEntity share the name, so the history row and the details
        // intent both carry it.
        PlantEntity plant = new PlantEntity();
        plant.setName(name);
        PlantSaveRequest scan = new PlantSaveRequest();
        scan.setName(name);
        scan.setImagePath(image.getAbsolutePath());
        scan.getPlants().add(plant);
        Realm realm = Realm.getDefaultInstance();
        // RealmTransaction stores the scan inside executeTransaction; the realm is closed
        // afterwards to release this thread's instance.
        realm.executeTransaction(new RealmTransaction(realm, 1, scan));
        realm.close();
        return image;
    }

    /** The list laid out on a phone-sized screen. */
    static RecyclerView laidOut(RecyclerView list) {
        // Without an explicit 1080 by 1920 measure and layout, the RecyclerView creates no child
        // views, and getChildAt or findViewHolderForAdapterPosition would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static int savedPlantScans() {
        // A fresh Realm is opened and closed on every call, so repeated polling from waitFor sees
        // deletions committed by the app.
        Realm realm = Realm.getDefaultInstance();
        int count = realm.where(PlantSaveRequest.class).findAll().size();
        realm.close();
        return count;
    }

    private static ViewGroup emptyState(RecyclerView list) {
        // Relies on the list's parent holding the empty-state group as its second child; the
        // layout's child order decides this.
        return (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(1);
    }

    @Test
    public void showsTheEmptyStateWithoutScans() throws Exception {
        // Passing false means the activity is not started from the intro, so no upgrade screen is
        // opened on top of it.
        MainActivity activity = MainScreenTest.launch(false);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ViewGroup empty = emptyState(list);
        // The empty state appears only after the load finishes, so the test waits for it instead
        // of checking at once.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(((TextView) empty.getChildAt(0)).getText().toString().startsWith("No plant scans"));
    }

    @Test
    public void listsASavedScanWhoseTapOpensItsDetails() throws Exception {
        File image = savePlantScan("Rosa canina");
        MainActivity activity = MainScreenTest.launch(false);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // With one scan, the first laid-out child is its row.
        View row = laidOut(list).getChildAt(0);
        assertEquals("Rosa canina", ((TextView) row.findViewById(R.id.text_recent_name)).getText().toString());
        assertEquals(View.GONE, emptyState(list).getVisibility());

        // The tap must start PlantDetailsActivity with the plant item and the saved image path as
        // extras.
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlantDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Rosa canina", ((PlantItem) started.getSerializableExtra("plantItem")).getName());
        assertEquals(image.getAbsolutePath(), started.getStringExtra("filePath"));
    }

    @Test
    public void listsBothScansAndASwipeDeletesOneWithItsImage() throws Exception {
        File rose = savePlantScan("Rosa canina"), fern = savePlantScan("Pteridium aquilinum");
        MainActivity activity = MainScreenTest.launch(false);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The test does not fix the order of the rows, so it reads which image the first row holds
        // and chooses the file to expect gone and the one to expect kept from that.
        String swiped = ((RecentPlantItem) home(activity).recentAdapter.items.get(0)).getImagePath();
        File gone = swiped.equals(rose.getAbsolutePath()) ? rose : fern, kept = gone == rose ? fern : rose;

        // The callback is built directly and onSwiped is called with a LEFT direction, so the
        // ItemTouchHelper gesture is skipped.
        SwipeDeleteCallback swipe = new SwipeDeleteCallback(home(activity), activity);
        swipe.onSwiped(laidOut(list).findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // The adapter shrinks at once, but the Realm delete finishes later, hence the waitFor
        // before the file checks.
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> savedPlantScans() == 1);
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals(kept.getAbsolutePath(), ((RecentPlantItem) home(activity).recentAdapter.items.get(0)).getImagePath());
        assertEquals(View.GONE, emptyState(list).getVisibility());

        // Swiping the last one leaves the empty state.
        swipe.onSwiped(laidOut(list).findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        waitFor(() -> savedPlantScans() == 0);
        assertFalse(kept.exists());
        waitFor(() -> emptyState(list).getVisibility() == View.VISIBLE);
    }
}
