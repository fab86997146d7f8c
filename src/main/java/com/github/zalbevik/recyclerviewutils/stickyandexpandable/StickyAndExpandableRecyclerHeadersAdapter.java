/*
 * Base adapter that draws sticky headers over a RecyclerView and expands or collapses a parent
 * item's children when its header is tapped. The constructor attaches the header decoration, a
 * header-click touch listener and a data observer that invalidates headers on whole-set changes.
 */
package com.github.zalbevik.recyclerviewutils.stickyandexpandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.zalbevik.recyclerviewutils.BaseWrapperRecyclerAdapter;
import com.timehop.stickyheadersrecyclerview.StickyAndExpandableHeadersTouchListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public abstract class StickyAndExpandableRecyclerHeadersAdapter<T extends StickyHeaderItem, VH extends RecyclerView.ViewHolder, HEADER extends RecyclerView.ViewHolder>
        extends BaseWrapperRecyclerAdapter<T, VH>
        implements StickyRecyclerHeadersAdapter<HEADER> {

    /**
     * Hidden so each instance gets the RecyclerView its headers attach to.
     */
    private StickyAndExpandableRecyclerHeadersAdapter() {
    }

    public StickyAndExpandableRecyclerHeadersAdapter(RecyclerView recyclerView) {
        initStickyHeader(recyclerView);
    }

    private void initStickyHeader(RecyclerView recyclerView) {
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(this);
        recyclerView.addItemDecoration(headersDecor);

        StickyAndExpandableHeadersTouchListener touchListener =
                new StickyAndExpandableHeadersTouchListener(recyclerView, headersDecor);
        recyclerView.addOnItemTouchListener(touchListener);
        touchListener.setOnHeaderClickListener
                (new StickyAndExpandableHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header,
                                              int itemPos, long headerId) {
                        StickyHeaderItem item = getItem(itemPos);
                        if (item != null && item.isParentItem()) {
                            List childItemList = item.getChildItemList();
                            if (childItemList != null) {
                                int itemCount = childItemList.size();
                                // Read before the list edit and flipped after it: expanded means
                                // the children follow the parent and are removed.
                                if (item.isExpanded()) {
                                    // Descending removal keeps lower indices valid; a parent at 3
                                    // with 2 children drops 5, then 4, and reports 2 removed from
                                    // 4.
                                    for (int i = itemCount - 1; i>= 0; --i) {
                                        mItemList.remove(itemPos + i + 1);
                                    }
                                    notifyItemRangeRemoved(itemPos + 1, itemCount);
                                } else {
                                    // The same parent gets its children inserted at 4 and 5, in
                                    // list order.
                                    for (int i = 0; i< itemCount; i++) {
                                        mItemList.add(itemPos + i + 1, (T)childItemList.get(i));
                                    }
                                    notifyItemRangeInserted(itemPos + 1, itemCount);
                                }
                            }

                            // Flips even when the child list is null, with no rows changed.
                            item.setExpanded(!item.isExpanded());
                        }
                    }
                });
        // Only onChanged is overridden, so range notifications from expanding or collapsing do not
        // trigger invalidation.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        };
        registerAdapterDataObserver(observer);
    }
}
