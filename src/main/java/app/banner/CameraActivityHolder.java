package app.banner;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;

import solmenia.app.talrerix.ui.activity.CameraActivity;

/**
 * The camera view's listener: writes the picture taken to the temp file and opens the result
 * screen with it.
 */
public final class CameraActivityHolder extends CameraListener implements FileCallback {
    public final CameraActivity activity;

    public CameraActivityHolder(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void onPictureTaken(PictureResult result) {
        result.toFile(new File(activity.getFilesDir(), "temp.jpg"), this);
    }

    @Override
    public final void onFileReady(File file) {
        // A null file means the picture could not be written.
        if (file != null) {
            activity.openIdentify(file);
        }
    }
}
