/*
 * A coroutine body that only asks the shared BillingManager to start its connection, then
 * completes with Unit; the scope and continuation it is given go unused.
 */
package billing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Connects the new billing client; the setup result comes back to BillingManager.onBillingSetupFinished.
 */
public final class InitBillingTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingManager billingManager;

    /**
     * The continuation argument is dropped; only the manager is kept for invoke.
     */
    public InitBillingTask(BillingManager billingManager, Continuation continuation) {
        this.billingManager = billingManager;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        billingManager.startConnection();
        return Unit.INSTANCE;
    }
}
