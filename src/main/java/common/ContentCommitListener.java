package common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;
import solmenia.app.talrerix.databinding.PlantDetailBinding;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;

/**
 * Scroll listener of a details screen, chosen by kind. Kind 8 (DiseaseDetailsActivity) shows the Wiki/Google
 * row under the top of the screen, with its divider, while the Google button of the page is scrolled out of
 * sight, and hides them again when it comes back.
 */
public final class ContentCommitListener implements NestedScrollView.OnScrollChangeListener {
    public final Activity host;
    public final int kind;

    public ContentCommitListener(Activity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (this.kind) {
            case 8: {
                PlantDetailBinding binding = ((DiseaseDetailsActivity) this.host).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int visibility = binding.btnGoogle.getLocalVisibleRect(new Rect()) ? View.GONE : View.VISIBLE;
                binding.layoutWikiGoogleNav.setVisibility(visibility);
                binding.viewDivider.setVisibility(visibility);
                return;
            }
        }
    }
}
