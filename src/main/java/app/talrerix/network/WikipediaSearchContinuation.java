/*
 * Resume state for PlantInfoRepository.fetchWebsiteInfo. Resuming stores the delivered value in
 * result, ORs Integer.MIN_VALUE into label (label 2 becomes 0x80000002) and calls fetchWebsiteInfo
 * again with this object; savedOwner and savedKey are not written here.
 */
package app.talrerix.network;

public final class WikipediaSearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final PlantInfoRepository owner;
    public PlantInfoRepository savedOwner;
    public String savedKey;
    public Object result;

    public WikipediaSearchContinuation(PlantInfoRepository plantInfoRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = plantInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchWebsiteInfo(null, this);
    }
}
