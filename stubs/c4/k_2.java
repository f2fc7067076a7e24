// Stand-in for the shortened name of Firebase's components Lazy: the provider's value, made on
// first get().
package c4;

public final class k_2 implements Q4.b_2 {
    private final Q4.b_2 provider;
    private volatile Object value;

    public k_2(Q4.b_2 provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
