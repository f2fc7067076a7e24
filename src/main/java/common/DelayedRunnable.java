package common;

import android.content.ContextWrapper;

import solmenia.app.talrerix.databinding.CameraScreenBinding;
import solmenia.app.talrerix.ui.activity.CameraActivity;

import s6.i;

/**
 * A step a screen posts to run a little later; action selects it and target is the screen it
 * works on. 7: the camera opened in diagnose mode scrolls its mode list to Diagnose.
 */
public final class DelayedRunnable implements Runnable {
    public final ContextWrapper target;
    public final int action;

    public DelayedRunnable(ContextWrapper target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 7: {
                CameraActivity activity = (CameraActivity) target;
                CameraScreenBinding binding = activity.binding;
                if (binding == null) {
                    i.j("binding");
                    throw null;
                }
                binding.recyclerviewType.smoothScrollToPosition(1);
                break;
            }
        }
    }
}
