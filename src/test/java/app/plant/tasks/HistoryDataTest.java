/*
 * Checks the scan history kept in Realm: records are written with the same transaction the savers
 * use, then read back through RecentItemsRefresher and removed through RecentItemDeleter. The
 * refresh helper picks the list by setting the view model's canRetry flag, runs the refresher to
 * completion with runBlocking, and reads the list posted to resultLiveData. Every test starts from
 * saveScans, which also writes one small image file per record so deletion can be checked on disk.
 * The assertions cover field mapping, newest-first order and the isLoading flag after a refresh.
 */
package app.plant.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.data.RealmTransaction;
import app.data.entity.PlantEntity;
import app.plant.entity.DiseaseEntity;
import app.plant.entity.PlantSaveRequest;
import app.plant.entity.RecentDiseaseEntity;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solmenia.app.talrerix.model.RecentDiseaseItem;
import solmenia.app.talrerix.model.RecentPlantItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryDataTest {
    /**
     * The Robolectric application; its files directory holds the image files written by image().
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Saves a plant scan and a disease scan, each with its own image file, the way the savers do. */
    private File[] saveScans() throws Exception {
        File plantImage = image("plant.jpg");
        PlantEntity rose = new PlantEntity();
        rose.setName("Rosa canina");
        rose.setAccuracy(0.9f);
        // The saved gbif_id must come back as getGbifId on the list item, which the restart test
        // checks.
        rose.setGbif_id("8395064");
        PlantSaveRequest plantScan = new PlantSaveRequest();
        plantScan.setName("Rosa canina");
        plantScan.setImagePath(plantImage.getAbsolutePath());
        plantScan.getPlants().add(rose);
        // Kind 1 is passed for plant scans and kind 0 for disease scans; a refresh with plantMode
        // true is expected to list only the kind-1 record.
        save(1, plantScan);

        File diseaseImage = image("disease.jpg");
        DiseaseEntity mildew = new DiseaseEntity();
        mildew.setName("Powdery mildew");
        mildew.setProbability(0.7f);
        RecentDiseaseEntity diseaseScan = new RecentDiseaseEntity();
        diseaseScan.setName("Powdery mildew");
        diseaseScan.setImagePath(diseaseImage.getAbsolutePath());
        diseaseScan.getDiseases().add(mildew);
        save(0, diseaseScan);
        return new File[] {plantImage, diseaseImage};
    }

    /**
     * Writes three bytes so the file exists with content; the deleter test only checks that it is
     * gone afterward.
     */
    private File image(String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        return file;
    }

    /**
     * Opens the default Realm, runs one RealmTransaction for the record and closes the instance;
     * kind is passed straight through to RealmTransaction.
     */
    private static void save(int kind, RealmObject record) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new RealmTransaction(realm, kind, record));
        realm.close();
    }

    /** Runs the refresher as the home screen's mode switch does and returns what it posts. */
    private static ArrayList<?> refresh(ScanViewModel viewModel, boolean plantMode) throws Exception {
        // canRetry acts as the mode switch here: true asks the refresher for plant history, false
        // for disease history.
        viewModel.canRetry.setValue(plantMode);
        // runBlocking returns only after the suspend invoke finishes, so resultLiveData is read
        // after the refresher has posted to it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new RecentItemsRefresher(viewModel).invoke(continuation));
        // The cast is unchecked; callers cast each element to RecentPlantItem or RecentDiseaseItem
        // according to the mode they asked for.
        return (ArrayList<?>) viewModel.resultLiveData.getValue();
    }

    private static void delete(Object item) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new RecentItemDeleter(item).invoke(continuation));
    }

    @Test
    public void savedScansAreListedByModeAfterRestart() throws Exception {
        saveScans();
        Realm.init(context); // the app starts again

        ScanViewModel viewModel = new ScanViewModel();
        ArrayList<?> plants = refresh(viewModel, true);
        assertEquals(1, plants.size());
        RecentPlantItem plantItem = (RecentPlantItem) plants.get(0);
        assertEquals("Rosa canina", plantItem.getName());
        // The 0.9 accuracy saved on the PlantEntity must come back as the item's probability,
        // compared with zero tolerance.
        assertEquals(0.9f, plantItem.getPlants().get(0).getProbability(), 0f);
        assertEquals("8395064", plantItem.getPlants().get(0).getGbifId());
        // With one record listed, isLoading is false; the deleter test shows it staying true once
        // the lists are empty.
        assertFalse(viewModel.isLoading.getValue());

        ArrayList<?> diseases = refresh(viewModel, false);
        assertEquals(1, diseases.size());
        RecentDiseaseItem diseaseItem = (RecentDiseaseItem) diseases.get(0);
        assertEquals("Powdery mildew", diseaseItem.getDiseases().get(0).getName());
    }

    @Test
    public void deleterRemovesRecordAndImageFile() throws Exception {
        File[] images = saveScans();
        ScanViewModel viewModel = new ScanViewModel();
        // The first item of each refresh result is what the deleter receives, so deletion starts
        // from the list item rather than from the Realm record.
        delete(refresh(viewModel, true).get(0));
        delete(refresh(viewModel, false).get(0));

        // Both image files must be removed along with their records.
        assertFalse(images[0].exists());
        assertFalse(images[1].exists());
        assertTrue(refresh(viewModel, true).isEmpty());
        assertTrue(refresh(viewModel, false).isEmpty());
        // With both lists empty the view model is expected to leave isLoading true.
        assertTrue(viewModel.isLoading.getValue());
    }

    @Test
    public void historyIsNewestFirst() throws Exception {
        saveScans();
        // The 5 ms pause keeps the two saves apart in time so the order below does not rest on a
        // tie.
        Thread.sleep(5);
        PlantSaveRequest later = new PlantSaveRequest();
        later.setName("Bellis perennis");
        // This request has no plants and no image path, yet it is still expected in the list.
        save(1, later);

        ArrayList<?> plants = refresh(new ScanViewModel(), true);
        // Saved last, Bellis perennis must come first and the earlier Rosa canina second.
        assertEquals("Bellis perennis", ((RecentPlantItem) plants.get(0)).getName());
        assertEquals("Rosa canina", ((RecentPlantItem) plants.get(1)).getName());
    }
}
