/*
 * Reserves space to the right of and below each grid item and paints it in one colour, giving
 * lines between columns and rows. getItemOffsets and onDraw use the same last-column and last-row
 * tests, so the painted lines fall exactly in the reserved gaps. Each position is taken to fill
 * one cell of one span.
 */
package com.garvevex.qns.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the columns and rows of a grid, built with {@link Builder}.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
    }

    /**
     * Any layout manager other than GridLayoutManager counts as one column, so every item is then
     * in the last column and gets no vertical line.
     */
    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    /**
     * With 3 spans, positions 2, 5 and 8 are in the last column.
     */
    private boolean isLastColumn(int position, int spanCount) {
        return position % spanCount == spanCount - 1;
    }

    /**
     * Compares this position's row with the last item's row: with 3 spans and 7 items only
     * position 6 is in row 2, the last row.
     */
    private boolean isLastRow(int position, int spanCount, int itemCount) {
        return position / spanCount == (itemCount - 1) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int right = isLastColumn(position, spanCount) ? 0 : horizontalSpan;
        // No offset is added on the left or top, so the first column and row sit flush with the
        // list's edges.
        int bottom = !showLastLine && isLastRow(position, spanCount, state.getItemCount()) ? 0 : verticalSpan;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastColumn(position, spanCount)) {
                // Runs verticalSpan past the child's bottom so the vertical line meets the row
                // line at the crossing.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpan,
                        child.getBottom() + verticalSpan, paint);
            }
            // state.getItemCount() is the adapter's count, so rows are judged against the whole
            // list, not only the attached children.
            if (showLastLine || !isLastRow(position, spanCount, state.getItemCount())) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + verticalSpan, paint);
            }
        }
    }

    public static class Builder {

        /**
         * Values are pixels from dimension resources; a span left unset stays 0 and draws no line,
         * and an unset colour stays 0, which is fully transparent.
         */
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Width of the lines between columns.
         */
        public Builder setHorizontalSpan(@DimenRes int id) {
            horizontalSpan = context.getResources().getDimensionPixelSize(id);
            return this;
        }

        /**
         * Height of the lines between rows.
         */
        public Builder setVerticalSpan(@DimenRes int id) {
            verticalSpan = context.getResources().getDimensionPixelSize(id);
            return this;
        }

        public Builder setColorResource(@ColorRes int id) {
            color = ContextCompat.getColor(context, id);
            return this;
        }

        /**
         * Also draws the line under the last row.
         */
        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
