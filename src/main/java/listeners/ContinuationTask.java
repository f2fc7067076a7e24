package listeners;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import prefs.AdRequestOptions;

/**
 * Listeners handed to the outside services; kind selects the one. 17 is told when the in-app
 * review request completes, 18 when it fails (no Play Store here: code -1). 20: the camera's
 * rewarded ad, whose reward gives back one free use. 24 is the remote-config step after a fetch,
 * whose result it drops so that the activation step runs next.
 */
public final class ContinuationTask implements OnCompleteListener, OnFailureListener, SuccessContinuation,
        OnUserEarnedRewardListener {
    public final int kind;

    public ContinuationTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        Log.d("ReviewManager", task.isSuccessful() ? "Review request completed" : "Review request did not succeed");
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("ReviewManager", "Review request failed: " + e.getMessage());
    }

    @Override
    public final Task then(Object result) {
        return Tasks.forResult(null);
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        if (AdRequestOptions.instance == null) {
            AdRequestOptions.instance = new AdRequestOptions(13);
        }
        int used = ((Number) AdRequestOptions.instance.get("count_use_free", Integer.TYPE)).intValue();
        AdRequestOptions.instance.putInt("count_use_free", Math.max(0, used - 1));
    }
}
