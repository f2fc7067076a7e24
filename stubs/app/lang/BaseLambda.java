// Stand-in for the shortened name of kotlin.jvm.internal.Lambda (as s6.j_2).
package app.lang;

public abstract class BaseLambda extends s6.j_2 {
    public BaseLambda(int arity) {
        super(arity);
    }
}
