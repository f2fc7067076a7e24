package dialog;

import android.app.Dialog;

/** Holds the dialog a screen shows, so a later step can dismiss it. */
public final class DialogHolder {
    public Dialog dialog;
}
