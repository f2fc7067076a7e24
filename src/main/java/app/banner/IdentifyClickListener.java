/*
 * Click handler for the identify screen. Mode 0 just closes it; any other mode starts the camera
 * screen and then finishes the identify screen, so it is not left in the back stack.
 */
package app.banner;

import android.content.Intent;
import android.view.View;

import solmenia.app.talrerix.ui.activity.CameraActivity;
import solmenia.app.talrerix.ui.activity.IdentifyActivity;
import kotlin.jvm.internal.Intrinsics;

public final class IdentifyClickListener implements View.OnClickListener {

    public final int mode;
    public final IdentifyActivity activity;

    public IdentifyClickListener(IdentifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IdentifyActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int classInit = IdentifyActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;

            default:
                int initValue = IdentifyActivity.initialFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The camera intent carries no extras.
                Intent intent = new Intent(activity, CameraActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }
}
