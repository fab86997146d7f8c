// Stand-in for recyclerviewutils' BaseWrapperRecyclerAdapter (com.github.zalbevik.recyclerviewutils,
// whose other files are missing from the tree): a RecyclerView adapter over a list of items.
package com.github.zalbevik.recyclerviewutils;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWrapperRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mItemList = new ArrayList<>();

    protected BaseWrapperRecyclerAdapter() {
    }

    /** The item at the position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mItemList.size() ? mItemList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }
}
