// Stand-in for the shortened name of the data-binding adapter TextViewBindingAdapter: p() is setText,
// which leaves the view alone when the text is unchanged.
package com.bumptech.glide;

import android.text.TextUtils;
import android.widget.TextView;

public final class e_2 {
    private e_2() {}

    public static void p(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
