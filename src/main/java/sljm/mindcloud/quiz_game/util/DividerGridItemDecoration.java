/*
 * Adds pixel spacing around RecyclerView items laid out by a GridLayoutManager; the cast requires
 * that manager. Every item gets top and left spacing. Items in the last row or column also get
 * bottom or right spacing, and each item that ends a span line gets the other edge, so the outer
 * border is spaced on all sides. onDraw draws nothing extra.
 */
package sljm.mindcloud.quiz_game.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;


    /**
     * Both values are pixel offsets. leftRight goes to the left and right edges, topBottom to the
     * top and bottom edges.
     */
    public DividerGridItemDecoration( int leftRight,  int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw( Canvas c,  RecyclerView parent,  RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int totalCount = layoutManager.getItemCount();
        int diff = totalCount % layoutManager.getSpanCount(); // 最后一行（列）的项数，0 表示刚好填满

        int childAdapterPos = parent.getChildAdapterPosition(view);
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // 纵向，最后一行加底部间距
            if (diff == 0) {// 最后一行刚好填满
                // Example: span 3, 9 items, diff 0. Positions above 5 (6, 7 and 8) form the last
                // row and get bottom spacing.
                if (childAdapterPos > totalCount - layoutManager.getSpanCount() - 1) {
                    outRect.bottom = topBottom;
                }
            } else { // 最后一行没填满
                // Example: span 3, 8 items, diff 2. Positions above 5 (6 and 7) form the short
                // last row.
                if (childAdapterPos > totalCount - diff - 1) {
                    outRect.bottom = topBottom;
                }
            }
            // Each item that closes a row (positions 2, 5 and 8 with span 3) also gets right
            // spacing, while every item already gets left spacing.
            if ((childAdapterPos + 1) % layoutManager.getSpanCount() == 0) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        } else {
            // The horizontal case works the same way with the axes swapped: the last column gets
            // right spacing, and each item that ends a column gets bottom spacing.
            if (diff == 0) {
                if (childAdapterPos > totalCount - layoutManager.getSpanCount() - 1) {
                    outRect.right = leftRight;
                }
            } else {
                if (childAdapterPos > totalCount - diff - 1) {
                    outRect.right = leftRight;
                }
            }
            if ((childAdapterPos + 1) % layoutManager.getSpanCount() == 0) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
        }
    }

}
