/*
 * Robolectric tests of the image slideshow. setUp builds three SimilarImages from StubServers'
 * base address, each with a large and a "-small" address, and opens SlideshowImageActivity at
 * index 1. The tests check the page counter, saving through the shadow content resolver, and
 * sharing through a chooser. Save and share finish off the main thread, so those tests wait with
 * PlantDetailsTest.waitFor for a toast or a started activity before asserting.
 */
package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import solmenia.app.talrerix.model.SimilarImage;
import solmenia.app.talrerix.ui.activity.SlideshowImageActivity;
import standin.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {
    private SlideshowImageActivity activity;

    @Before
    public void setUp() throws Exception {
        String base = StubServers.start();
        ArrayList<SimilarImage> images = new ArrayList<>();
        for (String name : Arrays.asList("monstera", "ficus", "mentha")) {
            images.add(new SimilarImage(base + "/images/" + name + ".png", base + "/images/" + name + "-small.png"));
        }
        // Start index 1 is the second of three images, so the counter starts at "2/3".
        Intent intent = new Intent().putExtra("similarImages", images).putExtra("indexStartImages", 1);
        activity = Robolectric.buildActivity(SlideshowImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String page() {
        return ((TextView) activity.findViewById(R.id.textview_page)).getText().toString();
    }

    @Test
    public void theCounterFollowsThePages() {
        assertEquals("2/3", page());
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", page());
        // The view model keeps the zero-based index (2), while the counter shows it plus one (3).
        assertEquals(Integer.valueOf(2), activity.getViewModel().countLiveData.getValue());
    }

    @Test
    public void saveWritesTheCurrentImageAsJpegIntoPictures() throws Exception {
        activity.findViewById(R.id.btn_save).performClick();
        PlantDetailsTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The first insert creates the gallery record as a JPEG under Pictures; the first update
        // then sets is_pending to 0.
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString("mime_type"));
        assertEquals("Pictures", values.getAsString("relative_path"));
        values = shadowOf(activity.getContentResolver()).getUpdateStatements().get(0).getContentValues();
        assertEquals(Integer.valueOf(0), values.getAsInteger("is_pending")); // written and closed: no longer pending
        assertEquals(activity.getString(R.string.msg_image_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSaveSaysSo() throws Exception {
        // A full disk: the gallery's first record is made, but its image can't be written.
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(
                MediaStore.Images.Media.getContentUri("external_primary"), 1), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        activity.findViewById(R.id.btn_save).performClick();
        PlantDetailsTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.err_general), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheImageThroughAChooser() throws Exception {
        activity.findViewById(R.id.btn_share).performClick();
        // A one-element array lets the lambda keep the intent it found, because
        // getNextStartedActivity removes each intent it returns.
        Intent[] started = new Intent[1];
        PlantDetailsTest.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file goes out as a content Uri of the app's file provider, not as a file
        // path.
        assertEquals("solmenia.app.talrerix.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("shared_image.jpg"));
    }
}
