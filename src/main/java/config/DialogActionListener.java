package config;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog button that runs its action when tapped (kinds 2 and 3: the positive and the negative
 * button of the camera's free-use dialog).
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Function0 action;
    public final int kind;

    public DialogActionListener(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
