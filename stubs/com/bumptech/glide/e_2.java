// Stand-in for the shortened name of data binding's TextViewBindingAdapter.setText: sets the text only when it
// changed (null counts as empty).
package com.bumptech.glide;

import android.text.TextUtils;
import android.widget.TextView;

public final class e_2 {
    private e_2() {}

    public static void p(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
