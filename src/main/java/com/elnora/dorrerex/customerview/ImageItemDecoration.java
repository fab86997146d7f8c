/*
 * Adds spacing around RecyclerView grid cells from each cell's layout position, with itemNum
 * columns. With side padding every cell gets left and bottom space, the last column also right
 * space and the first row top space. Without it, the first column gets no left space, others get
 * it, and only bottom space is added besides.
 */
package com.elnora.dorrerex.customerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ImageItemDecoration extends RecyclerView.ItemDecoration {


    private int itemSpace = 0;
    private int itemNum = 3;
    private boolean hasSidesPadding = true;


    public ImageItemDecoration(int space, int itemNum, boolean hasSidesPadding) {
        this.itemSpace = space;
        this.itemNum = itemNum;
        this.hasSidesPadding = hasSidesPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int totalCount = parent.getChildCount();
        int position = parent.getChildLayoutPosition(view);
        outRect.bottom = this.itemSpace;
        if (hasSidesPadding) {
            outRect.left = this.itemSpace;
            // With 3 columns, position 5 gives 5 % 3 = 2, the last column, so it also gets right
            // space and the grid's right edge matches its left.
            if (position % itemNum == itemNum - 1) {
                outRect.right = this.itemSpace;
            }

            // Positions below itemNum, 0 to 2 with 3 columns, form the first row and alone get top
            // space.
            if (position < itemNum) {
                outRect.top = this.itemSpace;
            }
        } else {
            // Position 3 gives 3 % 3 = 0, the first column, so it sits flush with the left edge
            // while other columns keep the gap.
            if (position % itemNum == 0) {
                outRect.left = 0;
            } else {
                outRect.left = itemSpace;
            }
        }

    }
}
