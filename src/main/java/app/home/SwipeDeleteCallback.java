/*
 * Drives ItemTouchHelper for the recent list. getMovementFlags allows left swipes only, onMove
 * refuses every drag, onSwiped hands the row's adapter position to a new RecentItemRemover, and
 * onChildDraw paints beneath the moving row on every frame. The icon, its size, the colour and the
 * clearing paint are all prepared once in the constructor, so each frame only sets bounds and
 * draws.
 */
package app.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import solmenia.app.talrerix.ui.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swipe-to-delete for the history list: a swiped row is removed through RecentItemRemover, and
 * the red background with the delete icon is drawn under the row while it moves.
 */
public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public final ColorDrawable background;
    public final int backgroundColor;
    public final Paint clearPaint;
    public int dragFlags;
    public final Drawable deleteIcon;
    public final HomeFragment fragment;
    public final int iconHeight;
    public final int iconWidth;
    public int swipeFlags;

    public SwipeDeleteCallback(HomeFragment homeFragment, Context context) {
        this.fragment = homeFragment;
        // 4 is ItemTouchHelper.LEFT, so rows swipe only toward the left edge, and 0 turns dragging
        // off.
        this.swipeFlags = 4;
        this.dragFlags = 0;
        Drawable drawable = null;
        this.deleteIcon = ContextCompat.getDrawable(context, 2131623974);
        // If the drawable is missing, both icon sizes stay 0 and onChildDraw skips the icon.
        this.iconWidth = this.deleteIcon != null ? this.deleteIcon.getIntrinsicWidth() : 0;
        if (this.deleteIcon != null) {
            drawable = this.deleteIcon;
        }
        this.iconHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
        this.background = new ColorDrawable();
        this.backgroundColor = Color.parseColor("#f44336");
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    /**
     * With swipeFlags 4 and dragFlags 0, this returns 4 << 8 | 4 = 1028: a left swipe is allowed
     * in the swipe state and in the idle state.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Swipe flags at bits 8-15, both at bits 0-7 (idle), drag flags at bits 16-23.
        return this.swipeFlags << 8 | (this.swipeFlags | this.dragFlags) | this.dragFlags << 16;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows are never dragged.
        return false;
    }

    /**
     * getAdapterPosition can be NO_POSITION (-1) while the adapter updates; RecentItemRemover's
     * adapter step skips negative indexes.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swiped row leaves the list, and its record and image file are deleted.
        new RecentItemRemover(this.fragment, viewHolder.getAdapterPosition()).invoke();
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Canvas canvas2 = canvas;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // bottom holds the row height (bottom minus top), not a coordinate; the icon is centered
        // with it.
        int bottom = view.getBottom() - view.getTop();
        // When the row is back at rest and not touched, no red background is drawn. The clearing
        // rectangle spans from right + dX to right, and default drawing follows.
        if (dX == 0.0f && !isCurrentlyActive) {
            canvas2.drawRect(view.getRight() + dX, view.getTop(), view.getRight(), view.getBottom(), this.clearPaint);
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        ColorDrawable colorDrawable = this.background;
        colorDrawable.setColor(this.backgroundColor);
        // dX is negative on a left swipe, so the rectangle grows leftward from the row's right
        // edge by the swiped distance. For example, right 1080 and dX -300 give horizontal bounds
        // of 780 to 1080.
        colorDrawable.setBounds(view.getRight() + ((int) dX), view.getTop(), view.getRight(), view.getBottom());
        colorDrawable.draw(canvas2);
        // Centers the delete icon vertically near the right edge.
        int margin = (bottom - this.iconHeight) / 2;
        // For a 200 px row and a 48 px icon, margin is 76, so the icon sits 76 px below the top
        // and 76 px in from the right edge, spanning 48 px each way.
        int top = view.getTop() + margin;
        int right = view.getRight() - margin;
        int left = right - this.iconWidth;
        int iconBottom = this.iconHeight + top;
        Drawable drawable = this.deleteIcon;
        if (drawable != null) {
            drawable.setBounds(left, top, right, iconBottom);
        }
        Drawable drawable2 = this.deleteIcon;
        if (drawable2 != null) {
            drawable2.draw(canvas2);
        }
        // The super call applies the translation that moves the row itself, after the background
        // has been drawn beneath it.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
