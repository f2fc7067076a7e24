package config;

import android.content.DialogInterface;

import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

/**
 * What an alert does when it is answered or closed, by kind. 4 closes the upgrade screen; 5 leaves
 * the intro upgrade screen for the main screen.
 */
public final class DialogAction implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DialogAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        run();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        run();
    }

    private void run() {
        switch (kind) {
            case 4:
                ((UpgradePremiumActivity) target).finish();
                return;
            case 5:
                ((UpgradePremiumIntroActivity) target).openMainActivity();
                return;
        }
    }
}
