package itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a horizontal list of fixed-width items so that the first and the last item can stand in
 * the middle of the list, and the items beside the middle one are never wholly in view: the item
 * wholly in view is the selected one.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int width = parent.getWidth();
        int itemWidth = view.getLayoutParams().width;
        int edge = Math.max(0, (width - itemWidth) / 2);
        int gap = Math.max(0, (width - 2 * itemWidth) / 4);
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edge : gap;
        outRect.right = position == state.getItemCount() - 1 ? edge : gap;
    }
}
