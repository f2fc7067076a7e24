/*
 * Function that reads a static field of IntroActivity and then builds a new list of three fixed
 * integer IDs on each call.
 */
package app.banner;

import solmenia.app.talrerix.ui.activity.IntroActivity;
import kotlin.jvm.functions.Function0;

public final class IntroIconIdsProvider implements Function0 {

    public IntroIconIdsProvider() {
        super();
    }

    @Override
    public final Object invoke() {
        int classInit = IntroActivity.STABILITY;
        return kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{2131623982, 2131623983, 2131623984});
    }
}
