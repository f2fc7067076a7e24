package common;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CommonUtils {
    /** Holds the review manager of the last in-app review request. */
    public static K1_2 reviewManagerHolder;

    private CommonUtils() {}

    public static Task forException(Exception e) {
        return Tasks.forException(e);
    }

    /** Lays the screen out under a transparent status bar, so its top image fills the top edge. */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
