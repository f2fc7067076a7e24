// Stand-in for androidx.activity's result contracts as the code names them by kind: 1 requests several
// permissions and 3 starts an activity for its result (both handed on to activity 1.2.4's
// ActivityResultContracts); 0 picks one image or video, as PickVisualMedia (activity 1.7, not on the class
// path here) does: the system photo picker where the platform has it, else ACTION_PICK.
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import result.PhotoPickerRequest;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActivityResultRequest extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract library;

    public ActivityResultRequest(int kind) {
        this.kind = kind;
        this.library = kind == 1 ? new ActivityResultContracts.RequestMultiplePermissions()
                : kind == 3 ? new ActivityResultContracts.StartActivityForResult() : null;
    }

    /** True where the system photo picker is there: API 33 on, or API 30+ with extension level 2. */
    public static boolean isPhotoPickerAvailable() {
        return Build.VERSION.SDK_INT >= 33
                || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2);
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (library != null) {
            return library.createIntent(context, input);
        }
        String mimeType = ((PhotoPickerRequest) input).mediaType.mimeType;
        if (isPhotoPickerAvailable()) {
            return new Intent(MediaStore.ACTION_PICK_IMAGES).setType(mimeType);
        }
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mimeType);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return library != null ? library.getSynchronousResult(context, input) : null;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (library != null) {
            return library.parseResult(resultCode, intent);
        }
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        Uri uri = intent.getData();
        if (uri == null && intent.getClipData() != null && intent.getClipData().getItemCount() > 0) {
            uri = intent.getClipData().getItemAt(0).getUri();
        }
        return uri;
    }
}
