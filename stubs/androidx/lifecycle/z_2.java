// Stand-in for the shortened name of androidx.lifecycle.LifecycleOwner; hands on to it.
package androidx.lifecycle;

public interface z_2 extends LifecycleOwner {

    /** The owner as this name: itself when it already is one, else a view of its lifecycle. */
    static z_2 of(LifecycleOwner owner) {
        return owner instanceof z_2 ? (z_2) owner : owner::getLifecycle;
    }
}
