package app.talrerix.network;

public final class ExtraInfoContinuation extends l6.c_2 {
    public int label;
    public Object result;
    public final PlantInfoRepository owner;

    public ExtraInfoContinuation(PlantInfoRepository plantInfoRepository, j6.d_2 completion) {
        super(completion);
        this.owner = plantInfoRepository;
    }

    /**
     * Keeps the resumed value, sets label's sign bit, and re-enters fetchTaxonomy with a null
     * argument and this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchTaxonomy(null, this);
    }
}
