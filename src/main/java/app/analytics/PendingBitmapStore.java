package app.analytics;

import android.graphics.Bitmap;

/**
 * Holds the slideshow image that waits for the storage permission before it is saved.
 */
public final class PendingBitmapStore {
    public static final PendingBitmapStore instance = new PendingBitmapStore();
    public Bitmap bitmap;

    private PendingBitmapStore() {}
}
