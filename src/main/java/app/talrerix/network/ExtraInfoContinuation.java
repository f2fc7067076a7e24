/*
 * Resume state for a suspended PlantInfoRepository.fetchTaxonomy call: invokeSuspend keeps the
 * delivered value in result, sets label's sign bit and calls fetchTaxonomy again, passing this
 * continuation.
 */
package app.talrerix.network;

public final class ExtraInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PlantInfoRepository owner;

    public ExtraInfoContinuation(PlantInfoRepository plantInfoRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = plantInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchTaxonomy(null, this);
    }
}
