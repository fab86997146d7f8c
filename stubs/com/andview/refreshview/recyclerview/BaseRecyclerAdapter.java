// Stand-in for XRefreshView's BaseRecyclerAdapter (com.andview.refreshview.recyclerview), which no
// registry serves. A RecyclerView adapter that puts an optional header view before and an optional
// load-more view after the subclass's items; subclasses see item positions without the header.
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private View mHeaderView;
    private View mCustomLoadMoreView;

    /** A holder for the header or the load-more view. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    /** Binds the item at `position` among the subclass's items. */
    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    /** The view shown after the items, e.g. a "loading more" footer. */
    public void setCustomLoadMoreView(View footerView) {
        mCustomLoadMoreView = footerView;
        ensureListParams(footerView);
        notifyDataSetChanged();
    }

    public View getCustomLoadMoreView() {
        return mCustomLoadMoreView;
    }

    /** The view shown before the items, as wide as the list. */
    public void setHeaderView(View headerView, RecyclerView recyclerView) {
        if (headerView.getParent() instanceof ViewGroup && headerView.getParent() != recyclerView) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        mHeaderView = headerView;
        ensureListParams(headerView);
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return getViewHolder(detach(mHeaderView));
        }
        if (viewType == TYPE_FOOTER) {
            return getViewHolder(detach(mCustomLoadMoreView));
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int type = getItemViewType(position);
        if (type != TYPE_HEADER && type != TYPE_FOOTER) {
            onBindViewHolder(holder, position - headerCount(), true);
        }
    }

    @Override
    public int getItemCount() {
        return headerCount() + getAdapterItemCount() + (mCustomLoadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        int itemPosition = position - headerCount();
        if (itemPosition >= getAdapterItemCount()) {
            return TYPE_FOOTER;
        }
        return getAdapterItemViewType(itemPosition);
    }

    private int headerCount() {
        return mHeaderView != null ? 1 : 0;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static void ensureListParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
