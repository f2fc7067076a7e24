package app.talrerix.network;

import app.appcheck.TokenRecord;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TokenResultHandler implements Function1 {
    public final CancellableContinuation continuation;

    public TokenResultHandler(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * An exception while reading the token or resuming is wrapped as a failed result and passed on
     * only when continuation.isActive() returns true. Otherwise it is dropped.
     */
    @Override
    public final Object invoke(Object obj) {
        TokenRecord tokenResult = (TokenRecord) obj;
        CancellableContinuation continuation = this.continuation;
        try {
            String token = tokenResult.token;
            continuation.resumeWith(token);
        } catch (Exception e) {
            if (continuation.isActive()) {
                continuation.resumeWith(kotlin.ResultKt.createFailure(e));
            }
        }
        return Unit.INSTANCE;
    }
}
