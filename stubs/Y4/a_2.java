// Stand-in for the shortened name of the App Check provider's attestation call: attests this
// install at the current time.
package Y4;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<String> {
    public final a4.d_2 provider;
    public final int kind;
    public final Clock clock;

    public a_2(a4.d_2 provider, int kind, Clock clock) {
        this.provider = provider;
        this.kind = kind;
        this.clock = clock;
    }

    @Override
    public String call() {
        return provider.attest(System.currentTimeMillis());
    }
}
