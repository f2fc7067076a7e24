// Stand-in for androidx.core's InputContentInfoCompat: the committed content as the listener sees
// it; toCompat hands it on to the library class.
package content;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.input.InputContentSource;

public final class InputContentCompat {
    public final InputContentSource impl;

    public InputContentCompat(InputContentSource impl) {
        this.impl = impl;
    }

    public InputContentInfoCompat toCompat() {
        return InputContentInfoCompat.wrap(impl.unwrap());
    }
}
