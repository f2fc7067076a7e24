// Stand-in for the camera device. CameraView (served) runs as it comes; where the host has no camera
// (Robolectric reports none), a picture snapshot is a small image from stubs/standin/photos, delivered
// as the picture taken to the view's camera listeners on the main thread.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StandInCameraView extends CameraView {
    static final String PHOTO = "/standin/photos/monstera.png";

    public StandInCameraView(Context context) {
        super(context);
    }

    public StandInCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void takePictureSnapshot() {
        if (Camera.getNumberOfCameras() > 0) {
            super.takePictureSnapshot();
            return;
        }
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.facing = getFacing();
        stub.format = PictureFormat.JPEG;
        stub.size = new Size(getWidth(), getHeight());
        stub.data = readPhoto();
        PictureResult result = new PictureResult(stub);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraListener listener : mListeners) {
                listener.onPictureTaken(result);
            }
        });
    }

    private static byte[] readPhoto() {
        try (InputStream in = StandInCameraView.class.getResourceAsStream(PHOTO)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
