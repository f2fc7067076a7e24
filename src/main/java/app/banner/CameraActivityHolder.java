package app.banner;

import solmenia.app.talrerix.ui.activity.CameraActivity;

/**
 * Only holds a reference to the camera activity; it adds no behaviour.
 */
public final class CameraActivityHolder {
    public final CameraActivity activity;

    public CameraActivityHolder(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }
}
