/*
 * Adapts the platform InputContentInfo to the InputContentSource interface. Each getter and
 * requestPermission forwards to the single held object, and unwrap returns it for callers that
 * need the platform type. One constructor builds a new info from URIs and a description; the other
 * casts an existing object and throws ClassCastException if it is not an InputContentInfo.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentSource {
    public final InputContentInfo contentInfo;

    public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    public InputContentInfoImpl(Object inputContentInfo) {
        this.contentInfo = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final Object unwrap() {
        return this.contentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }
}
