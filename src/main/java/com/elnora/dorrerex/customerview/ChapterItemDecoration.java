/*
 * Gives every grid item the same spacing derived from itemSpace: twice itemSpace below and half of
 * it on each side, whatever its position or column.
 */
package com.elnora.dorrerex.customerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChapterItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace; //间距
    private int itemNum; //每行的个数
    private boolean hasSidesPadding; //两边是否需要有间距

    public ChapterItemDecoration(int itemSpace, int itemNum, boolean hasSidesPadding){
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;

    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int total = parent.getChildCount();
        int pos = parent.getChildLayoutPosition(view);
        outRect.bottom = itemSpace * 2;
        // Integer division: an itemSpace of 5 gives 2 px per side, so neighbouring items end up 4
        // px apart.
        outRect.left = itemSpace / 2 ;
        outRect.right = itemSpace / 2;
    }
}
