// Stand-in for the shortened name of the App Check provider's exchange steps: kind 1 exchanges the
// attestation for the token answer, kind 0 reads that answer as JSON.
package a4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

public final class c_2 implements SuccessContinuation {
    public final PlayIntegrityAppCheckProvider provider;
    public final int kind;

    public c_2(PlayIntegrityAppCheckProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Task then(Object value) throws Exception {
        if (kind == 1) {
            return Tasks.forResult(provider.exchange((String) value));
        }
        return Tasks.forResult(new JSONObject((String) value));
    }
}
