/*
 * Shows a list of SimpleImageTextEntity items, each as a picture plus a name, with a single row
 * click listener. The click reads the row position from the view tag that each bind writes, so it
 * reports the current position after recycling. The list passed to the constructor is the only
 * data source and no method replaces it; the caller must change that list and then call a notify
 * method.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.SimpleImageTextEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class StudentHomeAdatper extends BaseRecyclerAdapter<StudentHomeAdatper.ViewHolder> {


    private List<SimpleImageTextEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public StudentHomeAdatper(List<SimpleImageTextEntity> data, Context context) {
        dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // With false, the avatar and name fields are not looked up and stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cell_student_home_item, parent, false);
        final ViewHolder holder = new ViewHolder(view, true);
        // Unboxes the tag written in onBindViewHolder, so the row must have been bound before it
        // is clicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        SimpleImageTextEntity item = dataSource.get(position);
        holder.itemView.setTag(position);
        ((ViewHolder) holder).mName.setText(item.getName());
        ((ViewHolder) holder).mAvatar.setImageURI(item.getPic());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mAvatar;
        TextView mName;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Must be non-null, since size() is read directly from the constructor's list.
        return dataSource.size();
    }
}
