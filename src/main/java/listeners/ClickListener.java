package listeners;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.plant.tasks.CounterViewModel;
import solmenia.app.talrerix.ui.activity.IntroActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumIntroActivity;

/**
 * Kind 3: the intro's Continue button. It moves the page counter on through the three guide pages;
 * after the last one it opens the intro paywall in place of the intro.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        IntroActivity activity = (IntroActivity) target;
        MutableLiveData<Integer> count = ((CounterViewModel) activity.viewModel.getValue()).countLiveData;
        int next = count.getValue() + 1;
        if (next <= 2) {
            count.setValue(next);
        } else {
            activity.startActivity(new Intent(activity, UpgradePremiumIntroActivity.class));
            activity.finish();
        }
    }
}
