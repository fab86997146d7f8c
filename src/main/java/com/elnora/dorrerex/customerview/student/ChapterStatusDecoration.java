/*
 * Gives every item in the RecyclerView a full itemSpace below it and half of itemSpace on each
 * side, so two items next to each other end up one itemSpace apart.
 */
package com.elnora.dorrerex.customerview.student;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChapterStatusDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;
    private boolean hasSidesPadding;
    private int itemNum;

    public ChapterStatusDecoration(int itemSpace,int itemNum, boolean hasSidesPadding) {
        this.itemSpace=itemSpace;
        this.itemNum = itemNum;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int count = parent.getChildCount();
        int index = parent.getChildLayoutPosition(view);
        // set the spacing
        outRect.bottom = itemSpace;
        // Integer division drops the remainder: itemSpace 20 gives 10 per side, while 15 gives 7
        // per side.
        outRect.left = itemSpace /2;
        outRect.right = itemSpace /2;
    }
}
