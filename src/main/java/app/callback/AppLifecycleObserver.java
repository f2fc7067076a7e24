/*
 * Marks the shared AppContextHolder as stopped when the observed lifecycle owner stops; all other
 * lifecycle callbacks do nothing.
 */
package app.callback;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.singleton.AppContextHolder;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onResume(LifecycleOwner owner) { }

    @Override
    public void onPause(LifecycleOwner owner) { }

    @Override
    public void onCreate(LifecycleOwner owner) { }

    @Override
    public void onStart(LifecycleOwner owner) { }

    @Override
    public void onDestroy(LifecycleOwner owner) { }

    @Override
    public void onStop(LifecycleOwner owner) {
        // This observer only sets the flag; it does not clear it.
        AppContextHolder.getInstance().wasStopped = true;
    }
}
