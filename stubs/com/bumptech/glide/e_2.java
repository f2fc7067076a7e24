// Stand-in for the shortened name of data binding's TextViewBindingAdapter (the data-binding adapters are not
// served): p() is setText, which leaves the view alone when the text is unchanged.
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
