/*
 * Continuation for PlantApiClient.diagnosePlant: resuming keeps the value in result, sets label's
 * sign bit and re-enters diagnosePlant with this object; savedKey is never set here.
 */
package app.talrerix.network;

public final class PlantLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final PlantApiClient owner;
    public String savedKey;
    public Object result;

    public PlantLookupContinuation(PlantApiClient plantApiClient, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = plantApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.diagnosePlant(null, this);
    }
}
