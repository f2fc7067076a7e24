package scroll;

import solmenia.app.talrerix.ui.activity.CameraActivity;

/**
 * Runs after a scroll of a list. Kind 1: marks the camera's mode at the given position as
 * selected in the mode list (-1, between two modes, marks none).
 */
public final class ScrollRunnable implements Runnable {
    public final int position;
    public final CameraActivity activity;
    public final int kind;

    public ScrollRunnable(int position, CameraActivity activity, int kind) {
        this.position = position;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                activity.typeSelectAdapter.setSelectedPosition(position);
                return;
        }
    }
}
