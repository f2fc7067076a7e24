package app.talrerix.network;

public final class NetworkLookupContinuation extends l6.c_2 {
    public int label;
    public final PlantNetIdentifier owner;
    public String savedKey;
    public Object result;

    public NetworkLookupContinuation(PlantNetIdentifier plantNetIdentifier, j6.d_2 completion) {
        super(completion);
        this.owner = plantNetIdentifier;
    }

    /**
     * Keeps the resumed value, sets label's sign bit, and re-enters fetchDetails with a null key
     * and this object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDetails(null, this);
    }
}
