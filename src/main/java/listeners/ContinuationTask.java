package listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import prefs.AdRequestOptions;

/**
 * Listeners handed to the outside services; kind selects the one. 20: the camera's rewarded ad,
 * whose reward gives back one free use.
 */
public final class ContinuationTask implements OnUserEarnedRewardListener {
    public final int kind;

    public ContinuationTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        switch (kind) {
            case 20: {
                if (AdRequestOptions.instance == null) {
                    AdRequestOptions.instance = new AdRequestOptions(13);
                }
                int used = ((Number) AdRequestOptions.instance.get("count_use_free", Integer.TYPE)).intValue();
                AdRequestOptions.instance.putInt("count_use_free", Math.max(0, used - 1));
                break;
            }
        }
    }
}
