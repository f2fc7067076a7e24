package common;

import android.view.View;

import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

/**
 * Work posted with a delay, by kind. 9 and 10 show the close button of the upgrade screen and of
 * the intro upgrade screen once the configured delay has passed.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ((UpgradePremiumActivity) target).binding.btnClose.setVisibility(View.VISIBLE);
                return;
            case 10:
                ((UpgradePremiumIntroActivity) target).binding.btnClose.setVisibility(View.VISIBLE);
                return;
        }
    }
}
