// Stand-in for another shortened name of kotlin.jvm.internal.Lambda.
package internal;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
