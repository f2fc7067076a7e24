// Stand-in for the shortened name of kotlin.Unit: a is Unit.INSTANCE.
package h6;

public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private k_2() {}
}
