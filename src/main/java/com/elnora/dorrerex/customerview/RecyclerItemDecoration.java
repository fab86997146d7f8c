/*
 * Sets spacing around items of a grid-like list with itemNum items per row; every item gets three
 * times itemSpace below it.
 */
package com.elnora.dorrerex.customerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace;
    private int itemNum;
    private boolean hasSidesPadding;

    public RecyclerItemDecoration(int itemSpace, int itemNum, boolean hasSidesPadding) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
        this.hasSidesPadding = hasSidesPadding;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int total = parent.getChildCount();
        int position = parent.getChildLayoutPosition(view);
        outRect.bottom = itemSpace * 3;
        // With side padding each item gets left space, the last item of a row also right space,
        // and the first row top space; for itemNum 3, position 5 gets left and right space because
        // 5 % 3 == 2, but no top. An itemNum of 0 makes the modulo throw.
        if (hasSidesPadding) {
            outRect.left = itemSpace;
            if (position % itemNum == (itemNum - 1)) {
                outRect.right = itemSpace;
            }
            if (position < itemNum) {
                outRect.top = itemSpace;
            }
        } else {
            if (position % itemNum == 0) {
                outRect.left = 0;
            } else {
                outRect.left = itemSpace;
            }
        }
    }


}
