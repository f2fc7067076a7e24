package app.talrerix.network;

import com.google.android.gms.internal.play_billing.B_2;

public final class TokenResultHandler implements r6.l_2 {
    public final B6.f_2 continuation;

    public TokenResultHandler(B6.g_2 continuation) {
        this.continuation = continuation;
    }

    /**
     * An exception while reading the token or resuming is wrapped by B_2.b and passed on only when
     * continuation.a() returns true. Otherwise it is dropped.
     */
    @Override
    public final Object invoke(Object obj) {
        W3.b_2 tokenResult = (W3.b_2) obj;
        B6.f_2 continuation = this.continuation;
        try {
            String token = tokenResult.a;
            continuation.resumeWith(token);
        } catch (Exception e) {
            if (continuation.a()) {
                continuation.resumeWith(B_2.b(e));
            }
        }
        return h6.k_2.a;
    }
}
