/*
 * Keeps the camera screen's identify or diagnose mode in step with a horizontal mode picker. After
 * each scroll it finds the last completely visible item and sets CameraActivity.isPlantIdentify to
 * true only when that item is at position 0. It logs the mode unless the screen is still on its
 * first open. It then posts a ScrollRunnable with the position to the picker, so the follow-up
 * runs later on the UI thread rather than inside the scroll callback.
 */
package app.banner;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.talrerix.databinding.CameraScreenBinding;
import solmenia.app.talrerix.ui.activity.CameraActivity;

import app.analytics.AnalyticsLogger;
import scroll.ScrollRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class CameraModeScrollListener extends RecyclerView.OnScrollListener {
    public final CameraActivity activity;
    public final LinearLayoutManager layoutManager;

    public CameraModeScrollListener(LinearLayoutManager linearLayoutManager, CameraActivity cameraActivity) {
        this.layoutManager = linearLayoutManager;
        this.activity = cameraActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // If no item is fully visible, for example mid-swipe between two items, the lookup gives
        // no view and position stays -1. That counts as diagnose mode, since only 0 means
        // identify.
        int position = -1;
        // Last completely visible item decides the selected mode
        View lastVisibleView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
        if (lastVisibleView != null) {
            position = linearLayoutManager.getPosition(lastVisibleView);
        }
        boolean identifyMode = position == 0;
        CameraActivity cameraActivity = this.activity;
        cameraActivity.isPlantIdentify = identifyMode;
        // Runs on every onScrolled call, so once past the first open each scroll step logs an
        // event, not only real mode changes.
        if (!cameraActivity.isFirstOpen) {
            AnalyticsLogger.logEvent(identifyMode ? "zz_changed_identify_mode_camera" : "zz_changed_diagnose_mode_camera");
        }
        CameraScreenBinding cameraScreenBinding = cameraActivity.binding;
        if (cameraScreenBinding != null) {
            // The binding must be set by now; an unset binding throws.
            cameraScreenBinding.recyclerviewType.post(new ScrollRunnable(position, cameraActivity, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
