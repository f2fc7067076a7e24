package common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import solmenia.app.talrerix.R;

/** A dialog with a spinner and an optional message, which the user cannot cancel. */
public final class LoadingDialog extends Dialog {
    public final TextView text;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        text = findViewById(R.id.text_loading);
    }
}
