/*
 * Drives IdentifyActivity end to end against StubServers, which are started once for the class.
 * photo writes a picture from the servers' resources, or an empty file, to temp.jpg. identify
 * opens the screen with that path and a plant or disease flag, then pumps the main looper until
 * another activity starts, an error is flagged, or 20 seconds pass. Each test then checks the
 * started intent, the error views, the Realm records and the free-use counter. reset puts the
 * static flags AdManager.apiClientFeature and PermissionUtils.fallbackAllowed back to known
 * values, because tests change them and they would otherwise carry over.
 */
package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.permissions.PermissionUtils;
import app.plant.entity.PlantSaveRequest;
import app.plant.entity.RecentDiseaseEntity;
import app.plant.tasks.ScanViewModel;
import config.AdManager;
import io.realm.Realm;
import prefs.AdRequestOptions;
import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.ui.activity.CameraActivity;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import solmenia.app.talrerix.ui.activity.IdentifyActivity;
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import standin.StubServers;

@RunWith(RobolectricTestRunner.class)
public class IdentifyTest {
    @BeforeClass
    public static void startServers() throws Exception {
        // Started once before any test, so every identification in the class talks to the same
        // servers.
        StubServers.start();
    }

    @Before
    public void reset() {
        AdRequestOptions.instance = null;
        // False selects the PlantNet client; tests that want the Plant.id client set it to true
        // themselves.
        AdManager.apiClientFeature = false;
        // True is the default; the server-error test turns it off so that a no-match response ends
        // in the failure path.
        PermissionUtils.fallbackAllowed = true;
    }

    /** A photo from the stand-in's table (or an empty file for null), in the file the camera leaves it. */
    private static String photo(String name) throws Exception {
        // Every call writes the same temp.jpg and overwrites the previous photo, which is why the
        // first test checks that the image it shows is this round's photo.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp.jpg");
        Files.write(file.toPath(), name == null ? new byte[0] : StubServers.resource("photos/" + name));
        return file.getPath();
    }

    /** Opens the screen as the camera does and idles the main looper until the IO work lands. */
    private static IdentifyActivity identify(String path, boolean plant) throws Exception {
        // These two extras are the ones the camera screen passes: the photo path and whether to
        // identify a plant or a disease.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyActivity.class)
                .putExtra("filePath", path).putExtra("isPlantIdentify", plant);
        IdentifyActivity activity = Robolectric.buildActivity(IdentifyActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 20000;
        // The loop stops at the first of three events: a started activity, a true hasError, or the
        // 20-second deadline. peek leaves the intent in place, so tests can still take it with
        // getNextStartedActivity.
        while (shadowOf(activity).peekNextStartedActivity() == null
                && !Boolean.TRUE.equals(activity.getViewModel().hasError.getValue())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more drain runs anything posted during the last round before the test inspects
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The text a view shows, or null when it is hidden. */
    private static String shown(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returning null for a view that is not visible lets tests use assertNull to check that a
        // view is hidden.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static int freeUses() {
        // Reads count_use_free through a new AdRequestOptions(13), the same construction IntroTest
        // uses to write has_shown_intro_key; after failed identifications it is still 0.
        return (Integer) new AdRequestOptions(13).getValue("count_use_free", Integer.class);
    }

    /** The colour at the middle of what the view shows. */
    private static int middlePixel(ImageView view) {
        // Renders the drawable into an ARGB bitmap at its intrinsic size and reads the centre
        // pixel. createBitmap rejects a width or height of zero or less, and real pixel data needs
        // the NATIVE graphics mode that the calling test sets.
        Drawable drawable = view.getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void tablePhotoIsIdentifiedThroughEachRepositorySavedCountedShownAndOpensPlantDetails() throws Exception {
        String[][] cases = {{"monstera.png", "Monstera deliciosa"}, {"ficus.png", "Ficus lyrata"}};
        // The two rounds share Realm and the preferences with no reset between them, so the
        // free-use count builds up: it is 1 after round 0 and 2 after round 1.
        for (int n = 0; n < 2; n++) {
            AdManager.apiClientFeature = n == 1; // PlantNet, then Plant.id
            String path = photo(cases[n][0]);
            IdentifyActivity activity = identify(path, true);
            ImageView image = activity.findViewById(R.id.image_view);
            // The image loads asynchronously, so the test waits for a drawable before comparing
            // colours.
            HistoryTest.waitFor(() -> image.getDrawable() != null);
            // The photo's pixel at (8, 8) is compared with the displayed centre, so the test
            // relies on each photo having the same colour at both spots.
            Bitmap taken = BitmapFactory.decodeFile(path);
            assertEquals(taken.getPixel(8, 8), middlePixel(image)); // each photo of the run, not the first again

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlantDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(cases[n][1], ((PlantItem) next.getSerializableExtra("plantItem")).getName());
            ArrayList<PlantItem> plants = (ArrayList<PlantItem>) next.getSerializableExtra("otherPlants");
            // Checks each adjacent pair, so otherPlants must be sorted by descending probability;
            // a list with zero or one entries passes.
            for (int i = 1; i < plants.size(); i++) {
                assertTrue(plants.get(i - 1).getProbability() >= plants.get(i).getProbability());
            }
            assertEquals(path, next.getStringExtra("filePath"));
            assertTrue(activity.isFinishing());

            Realm realm = Realm.getDefaultInstance();
            // The saved scan is found by the top plant's name and must hold as many plants as
            // otherPlants, top match first, together with an image file that exists.
            PlantSaveRequest scan = realm.where(PlantSaveRequest.class).equalTo("name", cases[n][1]).findFirst();
            realm.close();
            assertEquals(plants.size(), scan.getPlants().size());
            assertEquals(cases[n][1], scan.getPlants().get(0).getName());
            assertTrue(new File(scan.getImagePath()).exists());
            assertEquals(n + 1, freeUses());
        }
    }

    @Test
    public void serverErrorShowsTheFailureAndCountsNoUse() throws Exception {
        PermissionUtils.fallbackAllowed = false; // PlantNet's 404 for a photo it cannot match is then the failure
        // An empty file is sent, which the PlantNet client cannot match.
        IdentifyActivity activity = identify(photo(null), true);

        // This failure shows only the generic message, with no title, and counts no use.
        assertNull(shown(activity, R.id.text_error_title));
        assertEquals(string(R.string.text_other_failure), shown(activity, R.id.text_error_message));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_retake).getVisibility());
        assertEquals(0, freeUses());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resultArrivingBeforeResumeOpensOnResume() throws Exception {
        // No isPlantIdentify extra is given; because the result still opens PlantDetailsActivity,
        // the activity's default is plant mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyActivity.class)
                .putExtra("filePath", photo("ficus.png"));
        // create and start only: the activity is not resumed when the result arrives.
        ActivityController<IdentifyActivity> controller = Robolectric.buildActivity(IdentifyActivity.class, intent).create().start();
        IdentifyActivity activity = controller.get();
        long end = System.currentTimeMillis() + 20000;
        // A non-null itemsLiveData value shows that the result has arrived while the activity is
        // still paused.
        while (activity.getViewModel().itemsLiveData.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing may start before resume.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        controller.resume();
        // 200 ms of virtual time lets the start that resume triggers run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(PlantDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyImageShowsNoPlantMessageAndRetakeOpensCamera() throws Exception {
        // With the Plant.id client, an empty photo yields the no-plant-found title and message
        // instead of the generic failure.
        AdManager.apiClientFeature = true; // the Plant.id client instead of PlantNet
        IdentifyActivity activity = identify(photo(null), true);

        assertEquals(string(R.string.message_cannot_identify_plant), shown(activity, R.id.text_error_title));
        assertEquals(string(R.string.message_no_plant_found), shown(activity, R.id.text_error_message));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_retake).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gif_identifying).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Retake opens the camera and finishes this screen.
        activity.findViewById(R.id.btn_retake).performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void diagnosedPhotoIsSavedOpensDiseaseDetailsAndIsListedInTheDiseaseHistory() throws Exception {
        String path = photo("mildew-leaf.png");
        // false selects disease diagnosis.
        IdentifyActivity activity = identify(path, false);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiseaseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Powdery mildew", ((DiseaseItem) next.getSerializableExtra("diseaseItem")).getName());
        // Two other diseases are passed on, matching the two diseases stored with the saved scan.
        assertEquals(2, ((ArrayList<?>) next.getSerializableExtra("otherDiseases")).size());
        assertEquals(path, next.getStringExtra("filePath"));

        Realm realm = Realm.getDefaultInstance();
        RecentDiseaseEntity scan = realm.where(RecentDiseaseEntity.class).findFirst();
        realm.close();
        assertEquals("Powdery mildew", scan.getName());
        assertEquals(2, scan.getDiseases().size());
        assertEquals(1, freeUses());

        // The main screen's disease mode lists the scan; a tap opens its details.
        MainActivity main = MainScreenTest.launch(false);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The mode is switched only after the home ScanViewModel reports isLoading true; rdSpecies
        // then puts the history list into disease mode.
        HistoryTest.waitFor(() -> Boolean.TRUE.equals(((ScanViewModel) HistoryTest.home(main).viewModelLazy.getValue()).isLoading.getValue()));
        main.binding.appBarMain.rdSpecies.performClick();
        HistoryTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = HistoryTest.laidOut(list).getChildAt(0);
        assertEquals("Powdery mildew", ((TextView) row.findViewById(R.id.text_recent_name)).getText().toString());
        row.performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(DiseaseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Powdery mildew", ((DiseaseItem) next.getSerializableExtra("diseaseItem")).getName());
    }

    @Test
    public void healthyPlantShowsNoDiseaseMessage() throws Exception {
        // A healthy leaf gets its own title and message, and no details screen starts.
        IdentifyActivity activity = identify(photo("healthy-leaf.png"), false);

        assertEquals(string(R.string.message_cannot_determine_disease), shown(activity, R.id.text_error_title));
        assertEquals(string(R.string.message_no_disease_found), shown(activity, R.id.text_error_message));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nonPlantImageShowsItsErrorAndCloseFinishes() throws Exception {
        // A non-plant photo shows err_no_plant with no title and counts no free use.
        IdentifyActivity activity = identify(photo("stone.png"), false);

        assertNull(shown(activity, R.id.text_error_title));
        assertEquals(string(R.string.err_no_plant), shown(activity, R.id.text_error_message));
        assertEquals(0, freeUses());

        // Close only finishes the screen and starts nothing else.
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
