/*
 * Wraps an InputConnection so rich content committed by a keyboard reaches a ContentCommitListener
 * first. commitContent falls through to the wrapped connection only when the listener returns
 * false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import content.InputContentCompat;

import keyboard.ContentCommitListener;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ContentCommitListener listener;

    public ContentCommitConnection(InputConnection delegate, ContentCommitListener listener) {
        // With mutable set to false, setTarget cannot replace this delegate later.
        super(delegate, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentCompat contentCompat;
        // InputContentInfo exists from API 25 onward, so below that level, or when the info is
        // null, the listener receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentCompat = new InputContentCompat(new InputContentInfoImpl(inputContentInfo));
        }
        else {
            contentCompat = null;
        }
        return listener.onCommitContent(contentCompat, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
