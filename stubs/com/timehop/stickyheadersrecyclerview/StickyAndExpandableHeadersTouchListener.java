// Stand-in for StickyAndExpandableHeadersTouchListener (com.timehop.stickyheadersrecyclerview), a class
// the served library 0.4.3 lacks: reports a tap on a sticky header of the decoration, with the item
// position under it and that item's header id, and takes that tap from the item drawn below the header.
package com.timehop.stickyheadersrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class StickyAndExpandableHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView mRecyclerView;
    private final StickyRecyclerHeadersDecoration mDecor;
    private final GestureDetector mTapDetector;
    private OnHeaderClickListener mOnHeaderClickListener;

    public StickyAndExpandableHeadersTouchListener(RecyclerView recyclerView,
                                                   StickyRecyclerHeadersDecoration decor) {
        mRecyclerView = recyclerView;
        mDecor = decor;
        mTapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = mDecor.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                if (position == -1 || !(mRecyclerView.getAdapter() instanceof StickyRecyclerHeadersAdapter)) {
                    return false;
                }
                View header = mDecor.getHeaderView(mRecyclerView, position);
                long headerId = ((StickyRecyclerHeadersAdapter) mRecyclerView.getAdapter()).getHeaderId(position);
                mOnHeaderClickListener.onHeaderClick(header, position, headerId);
                return true;
            }
        });
        // Every tap counts, also the second of two quick ones.
        mTapDetector.setOnDoubleTapListener(null);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        return mOnHeaderClickListener != null && mTapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
