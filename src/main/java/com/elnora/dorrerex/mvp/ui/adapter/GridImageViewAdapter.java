/*
 * Fills a grid of image cells from a list of ImageEntity, choosing a remote, local-file or
 * add-item source from each entity's type. Cell taps send the position kept in the view tag to the
 * item listener, and close-icon taps send the bound position to the delete listener. Callers
 * reshape the list through setData, addMore and delete, and each of these refreshes the
 * RecyclerView. preview mode hides every close icon.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.ImageEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

public class GridImageViewAdapter extends BaseRecyclerAdapter<GridImageViewAdapter.ViewHolder> {

    private List<ImageEntity> dataSource;

    private Context mContext;

    private OnItemClickListener mListener;

    private OnItemClickListener mDeleteListener;

    /**
     * Checked in onBindViewHolder only, so toggling it needs a rebind to take effect on visible
     * cells.
     */
    private boolean isPreview = false;

    public GridImageViewAdapter(List<ImageEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setIsPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }

    public void setOnDeleteItemClickListener(OnItemClickListener l) {
        mDeleteListener = l;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mImage;
        ImageView mClose;

        /**
         * getViewHolder passes false, which skips the view lookups and leaves both fields null.
         */
        public ViewHolder(View itemView, Boolean initViews) {
            super(itemView);
            if (initViews) {
                mImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mClose = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean pullToRefresh) {
        // One listener per inflated view. It relies on onBindViewHolder having set the Integer tag
        // before any tap.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_image_view, parent, false);
        final ViewHolder holder = new ViewHolder(view, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onItemClick((Integer) v.getTag());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        ImageEntity entity = dataSource.get(position);
        holder.itemView.setTag(position);
        switch (entity.getImageType()) {
            case 0:
                holder.mImage.setImageURI(entity.getUrl() + "?x-oss-process=style/oss_default");
                break;
            case 1:
            case 2:
                File file = new File(entity.getUrl());
                holder.mImage.setImageURI(Uri.fromFile(file));
                break;
            case 3:
                holder.mImage.setImageURI(Uri.parse("res://" + mContext.getPackageName() + "/" + R.drawable.picker_add_item));
                break;
        }

        // The close icon is hidden for the add-item cell and for every cell while previewing.
        if (isPreview || entity.getImageType() == 3) {
            holder.mClose.setVisibility(View.GONE);
        } else {
            holder.mClose.setVisibility(View.VISIBLE);
        }

        // The captured position stays correct only because delete notifies the range after the
        // removed row, which rebinds these listeners.
        holder.mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null)
                    mDeleteListener.onItemClick(position);
            }
        });
    }

    public void setData(List<ImageEntity> listVos) {
        // The list is kept by reference, not copied.
        this.dataSource = listVos;
        notifyDataSetChanged();
    }

    public void addMore(List<ImageEntity> listVos) {
        this.dataSource.addAll(listVos);
        notifyDataSetChanged();
    }

    /**
     * An out-of-range pos at or above size returns early. For 3 items, delete(0) removes the first
     * and marks rows 0 and 1 changed, so their tags match their new places.
     */
    public void delete(int pos) {
        if (pos >= this.dataSource.size()) return;
        this.dataSource.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, dataSource.size() - pos);
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}
