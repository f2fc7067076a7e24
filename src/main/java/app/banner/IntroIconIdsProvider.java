package app.banner;

import solmenia.app.talrerix.ui.activity.IntroActivity;

/**
 * Returns the same three integer constants on every call, in this order.
 */
public final class IntroIconIdsProvider implements r6.a_2 {

    public IntroIconIdsProvider() {
        super();
    }

    @Override
    public final Object c() {
        int classInit = IntroActivity.STABILITY;
        return kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{2131623982, 2131623983, 2131623984});
    }
}
