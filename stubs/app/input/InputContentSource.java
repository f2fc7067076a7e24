// Stand-in for androidx.core's InputContentInfoCompat implementation interface (the platform
// InputContentInfo seen through its members).
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    Object unwrap();

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();
}
