/*
 * Continuation for PlantNetIdentifier.fetchDetails: on resume it records the value in result, sets
 * the top bit of label and calls fetchDetails again with itself; savedKey is not written here.
 */
package app.talrerix.network;

public final class NetworkLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final PlantNetIdentifier owner;
    public String savedKey;
    public Object result;

    public NetworkLookupContinuation(PlantNetIdentifier plantNetIdentifier, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = plantNetIdentifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDetails(null, this);
    }
}
