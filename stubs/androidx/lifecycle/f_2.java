// Stand-in for the shortened name of androidx.lifecycle.DefaultLifecycleObserver (e = onCreate,
// a = onResume, l = onPause); hands each event on, so an implementer registers with any Lifecycle.
package androidx.lifecycle;

public interface f_2 extends DefaultLifecycleObserver {
    void e(z_2 owner);

    void onStart(z_2 owner);

    void a(z_2 owner);

    void l(z_2 owner);

    void onStop(z_2 owner);

    void onDestroy(z_2 owner);

    @Override
    default void onCreate(LifecycleOwner owner) {
        e(z_2.of(owner));
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        onStart(z_2.of(owner));
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        a(z_2.of(owner));
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        l(z_2.of(owner));
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        onStop(z_2.of(owner));
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        onDestroy(z_2.of(owner));
    }
}
