/*
 * Resume state for WikipediaExtractor.fetchExtract. Resuming stores the value in result, ORs
 * Integer.MIN_VALUE into label (1 becomes 0x80000001) and re-enters fetchExtract with this object;
 * savedOwner and savedKey are not written in this class.
 */
package app.talrerix.network;

public final class GbifSearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final WikipediaExtractor owner;
    public WikipediaExtractor savedOwner;
    public String savedKey;
    public Object result;

    public GbifSearchContinuation(WikipediaExtractor wikipediaExtractor, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = wikipediaExtractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchExtract(null, this);
    }
}
