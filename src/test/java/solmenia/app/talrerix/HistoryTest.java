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
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import solmenia.app.talrerix.ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HistoryTest {
    private File image;

    @Before
    public void setUp() {
        AppConfig.instance = null;
        AdRequestOptions.instance = null;
        BannerAdManager.instance = null;
    }

    static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getFragments().get(0);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            MainScreenTest.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Saves a plant scan with its image file, as the identify screen does. */
    private void savePlantScan() throws Exception {
        image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "scan.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        PlantEntity rose = new PlantEntity();
        rose.setName("Rosa canina");
        PlantSaveRequest scan = new PlantSaveRequest();
        scan.setName("Rosa canina");
        scan.setImagePath(image.getAbsolutePath());
        scan.getPlants().add(rose);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new RealmTransaction(realm, 1, scan));
        realm.close();
    }

    private static ViewGroup emptyState(RecyclerView list) {
        return (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(1);
    }

    @Test
    public void showsTheEmptyStateWithoutScans() throws Exception {
        MainActivity activity = MainScreenTest.launch(false);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ViewGroup empty = emptyState(list);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(((TextView) empty.getChildAt(0)).getText().toString().startsWith("No plant scans"));
    }

    @Test
    public void listsASavedScanWhoseTapOpensItsDetails() throws Exception {
        savePlantScan();
        MainActivity activity = MainScreenTest.launch(false);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Rosa canina", ((TextView) row.findViewById(R.id.text_recent_name)).getText().toString());
        assertEquals(View.GONE, emptyState(list).getVisibility());

        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlantDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Rosa canina", ((PlantItem) started.getSerializableExtra("plantItem")).getName());
        assertEquals(image.getAbsolutePath(), started.getStringExtra("filePath"));
    }

    @Test
    public void swipeDeletesTheScanAndItsImage() throws Exception {
        savePlantScan();
        MainActivity activity = MainScreenTest.launch(false);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        new SwipeDeleteCallback(home(activity), activity).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(0, list.getAdapter().getItemCount());
        waitFor(() -> !image.exists());
        waitFor(() -> emptyState(list).getVisibility() == View.VISIBLE);
        Realm realm = Realm.getDefaultInstance();
        assertTrue(realm.where(PlantSaveRequest.class).findAll().isEmpty());
        realm.close();
        assertFalse(image.exists());
    }
}
