/*
 * Starts StubServers, then asks the package manager for the activity that answers the launcher's
 * MAIN intent inside this app, and builds that class by name through Robolectric. After idling the
 * main looper, it draws the window's decor view into an ARGB_8888 bitmap and writes it out as a
 * PNG. The NATIVE graphics mode is what makes the drawing produce real pixels.
 */
package solmenia.app.talrerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StubServers;

/**
 * The start command (README): starts the stand-in servers, launches the launcher activity as the
 * home screen does and saves what it shows to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServers.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        main.setClassName(RuntimeEnvironment.getApplication(), launcher);
        // asSubclass throws if the resolved class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Uses the size the decor view got from setup(); Bitmap.createBitmap throws on a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening it fails if the target folder
        // does not exist.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so Android ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher + "; its screen is in target/start-screen.png");
    }
}
