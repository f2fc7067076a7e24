/*
 * Receives three kinds of activity results for the camera screen, with the action code choosing
 * how the value is read. Action 0 takes the permission map from a multiple-permission request, 1
 * takes an ActivityResult from a started activity, and any other value takes a picked content Uri.
 * Both picture paths end in CameraActivity.copyUriToTempFile. The permission path either opens the
 * gallery or falls back to CameraActivity.ensurePermissions.
 */
package app.banner;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import solmenia.app.talrerix.ui.activity.CameraActivity;

import java.util.Map;
import java.util.Set;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class CameraResultCallback implements ActivityResultCallback<Object> {
    /**
     * Decides what type the result value is cast to. Registering an instance with the wrong kind
     * of launcher throws ClassCastException on the first result.
     */
    public final int action;
    public final CameraActivity activity;

    public CameraResultCallback(CameraActivity cameraActivity, int action) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object value) {
        CameraActivity cameraActivity = this.activity;
        switch (this.action) {
            case 0:
                Map map = (Map) value;
                int permissionFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Intrinsics.checkNotNull(map);
                // Any granted permission is enough to open the gallery
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if ((Boolean) entry.getValue()) {
                        cameraActivity.openGallery();
                        return;
                    }
                }
                // Nothing was granted. On API 33 and up this checks READ_MEDIA_IMAGES even when
                // partial access was also asked for; older versions check READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    cameraActivity.ensurePermissions("android.permission.READ_MEDIA_IMAGES");
                } else {
                    cameraActivity.ensurePermissions("android.permission.READ_EXTERNAL_STORAGE");
                }
                return;
            case 1:
                ActivityResult result = (ActivityResult) value;
                int resultFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. A cancelled or failed pick, or a result with no data
                // Uri, does nothing.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent == null || intent.getData() == null) {
                        return;
                    }
                    Uri data = intent.getData();
                    if (data != null) {
                        cameraActivity.copyUriToTempFile(data);
                        return;
                    }
                    return;
                }
                return;
            default:
                Uri uri = (Uri) value;
                int pickFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // A null Uri means the picker closed without a choice, and it is ignored.
                if (uri != null) {
                    cameraActivity.copyUriToTempFile(uri);
                    return;
                }
                return;
        }
    }
}
