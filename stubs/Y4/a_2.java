// Stand-in for the shortened name of the App Check provider's attestation call: attests this
// install at the current time.
package Y4;

import com.google.firebase.appcheck.playintegrity.internal.GeneratePlayIntegrityChallengeRequest;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<String> {
    public final PlayIntegrityAppCheckProvider provider;
    public final int kind;
    public final GeneratePlayIntegrityChallengeRequest request;

    public a_2(PlayIntegrityAppCheckProvider provider, int kind, GeneratePlayIntegrityChallengeRequest request) {
        this.provider = provider;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public String call() {
        return provider.attest(System.currentTimeMillis());
    }
}
