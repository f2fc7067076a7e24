package divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the drawable between the items of a linear list: beside each item of a horizontal list, under each item
 * of a vertical one, none after the last. It starts as the theme's list divider.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable drawable;

    public DividerDecoration(Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.drawable = attrs.getDrawable(0);
        attrs.recycle();
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (drawable == null || position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else if (isHorizontal(parent)) {
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (horizontal) {
                drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + drawable.getIntrinsicWidth(), child.getBottom());
            } else {
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + drawable.getIntrinsicHeight());
            }
            drawable.draw(canvas);
        }
    }
}
