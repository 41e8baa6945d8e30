/*
 * Item spacing for a StaggeredGridLayoutManager. Each item's left and right insets are split
 * according to its column, so the outer sides and the gaps between columns all equal the spacing.
 */
package com.synovex.bhz.component.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流间距：spacing（dp）在列间、两侧、首行上方和每项下方都一样宽
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public StaggeredDividerItemDecoration(Context context, int spacing, int spanCount) {
        // Converts dp to px with rounding: 10 dp at density 3 gives 30 px.
        this.spacing = (int) (spacing * context.getResources().getDisplayMetrics().density + 0.5f);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // With 30 px and 2 columns, column 0 gets left 30 and right 15, and column 1 gets left 15
        // and right 30, so the middle gap is 15 + 15 = 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Top spacing goes only to the first spanCount adapter positions.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
