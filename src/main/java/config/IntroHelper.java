package config;

import android.app.Activity;

import java.util.ArrayList;

import solmenia.app.talrerix.R;
import kotlin.jvm.functions.Function0;

/**
 * Kind 2: the texts of the three guide pages of the intro, in page order.
 */
public final class IntroHelper implements Function0 {
    public final Activity activity;
    public final int kind;

    public IntroHelper(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kotlin.collections.CollectionsKt.arrayListOf(activity.getString(R.string.text_guide_1),
                activity.getString(R.string.text_guide_2), activity.getString(R.string.text_guide_3));
    }
}
