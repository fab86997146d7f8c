/*
 * Binds a grid of video cells from a list of ImageEntity, where an empty URL marks the add-item
 * cell and any other URL is a remote or local video. Remote videos show a snapshot thumbnail
 * fetched through a query on the URL, while local ones load the file path directly. Each real
 * video cell shows an overlay and, unless previewing, a close icon. Cell taps report the tagged
 * position and close taps report the bound position to their own listeners. The list is changed
 * through setData, addMore and delete.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.ImageEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GridVideoViewAdapter extends BaseRecyclerAdapter<GridVideoViewAdapter.ViewHolder> {

    private List<ImageEntity> dataSource;

    private Context mContext;

    private OnItemClickListener mListener;

    private OnItemClickListener mDeleteListener;

    /**
     * Hides close icons on all cells when true. It takes effect only when rows are bound again.
     */
    private boolean isPreview = false;

    public GridVideoViewAdapter(List<ImageEntity> dataSource, Context context) {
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
         * An overlay layer shown on every cell that has a video and hidden on the add-item cell.
         */
        RelativeLayout mFloat;

        /**
         * Lookups run only when initViews is true. getViewHolder passes false, so all three fields
         * stay null there.
         */
        public ViewHolder(View itemView, Boolean initViews) {
            super(itemView);
            if (initViews) {
                mImage = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mClose = (ImageView) itemView.findViewById(R.id.iv_delete);
                mFloat = (RelativeLayout) itemView.findViewById(R.id.rl_float);
            }
        }
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean pullToRefresh) {
        // The listener is set once at creation and reads the position from the Integer tag written
        // during binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_video_view, parent, false);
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
        String str = entity.getUrl();
        if (TextUtils.isEmpty(str)) {
            holder.mImage.setImageURI(Uri.parse("res://" + mContext.getPackageName() + "/" + R.drawable.picker_add_item));
        } else {
            if (str.startsWith("http")) {
                holder.mImage.setImageURI(entity.getUrl() + "?x-oss-process=video/snapshot,t_5000,m_fast");
                Log.i("snapurl", "url:" + entity.getUrl() + "?x-oss-process=video/snapshot,t_5000,m_fast");
            } else {
                holder.mImage.setImageURI("file://" + entity.getUrl());
            }
        }

        // Close is hidden in preview mode and on the add-item cell. The overlay depends only on
        // whether the URL is empty, so it still shows in preview mode.
        if (isPreview || TextUtils.isEmpty(str)) {
            holder.mClose.setVisibility(View.GONE);
        } else {
            holder.mClose.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(str)) {
            holder.mFloat.setVisibility(View.GONE);
        } else {
            holder.mFloat.setVisibility(View.VISIBLE);
        }

        // The captured position is refreshed when delete's range notification rebinds the shifted
        // rows.
        holder.mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null)
                    mDeleteListener.onItemClick(position);
            }
        });
    }

    public void setData(List<ImageEntity> listVos) {
        // Stores the caller's list directly, so addMore and delete later mutate it.
        this.dataSource = listVos;
        notifyDataSetChanged();
    }

    public void addMore(List<ImageEntity> listVos) {
        this.dataSource.addAll(listVos);
        notifyDataSetChanged();
    }

    public void delete(int pos) {
        // pos at or past size is ignored. Removing index 2 of 6 leaves 5 and marks rows 2 through
        // 4 changed, so their tags and captured positions are rebound.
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
