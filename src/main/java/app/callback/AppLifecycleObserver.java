package app.callback;

import androidx.lifecycle.f_2;
import androidx.lifecycle.z_2;

import app.singleton.AppContextHolder;

public final class AppLifecycleObserver implements f_2 {

    @Override
    public void a(z_2 owner) { }

    @Override
    public void l(z_2 owner) { }

    @Override
    public void e(z_2 owner) { }

    @Override
    public void onStart(z_2 owner) { }

    @Override
    public void onDestroy(z_2 owner) { }

    /**
     * Only stop has an effect. It sets wasStopped on the shared holder, and nothing here clears
     * it.
     */
    @Override
    public void onStop(z_2 owner) {
        AppContextHolder.getInstance().wasStopped = true;
    }
}
