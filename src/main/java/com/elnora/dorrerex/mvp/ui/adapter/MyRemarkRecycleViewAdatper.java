/*
 * Shows a list of remarks from MyRemarkEntity.DataEntity; each row shows a teacher avatar, a
 * teacher name, a creation time and the remark text. onCreateViewHolder inflates a row and
 * attaches one click handler, which reads the row position back from the view tag.
 * onBindViewHolder writes that tag on every bind, so clicks report the position of the data
 * currently shown. setData swaps the list and addMore appends to it, and each then refreshes every
 * row; getAdapterItemCount reads the size of that same list.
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
import com.elnora.dorrerex.mvp.entity.MyRemarkEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyRemarkRecycleViewAdatper extends BaseRecyclerAdapter<MyRemarkRecycleViewAdatper.ViewHolder> {


    /**
     * Held by reference, not copied; it must be non-null because getAdapterItemCount calls size()
     * on it.
     */
    private List<MyRemarkEntity.DataEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public MyRemarkRecycleViewAdatper(List<MyRemarkEntity.DataEntity> data, Context context) {
        dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders built here pass false, so the child lookups are skipped and all four view fields
        // stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cell_student_comment, parent, false);
        final ViewHolder holder = new ViewHolder(view, true);
        // There is one listener per inflated row; because rows are recycled, the position comes
        // from the tag rather than being captured here.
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
        MyRemarkEntity.DataEntity item = dataSource.get(position);
        // The tag must be set on each bind, because the click handler unboxes it to an int.
        holder.itemView.setTag(position);
        ((ViewHolder) holder).mAvatar.setImageURI(item.getTeacher().getHeader_img());
        ((ViewHolder) holder).mUserName.setText(item.getTeacher().getName());
        ((ViewHolder) holder).mCreateTime.setText(item.getCreated_at());
        ((ViewHolder) holder).mComment.setText(item.getContent());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mAvatar;
        TextView mUserName;
        TextView mCreateTime;
        TextView mComment;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
                mCreateTime = (TextView) itemView.findViewById(R.id.create_time);
                mComment = (TextView) itemView.findViewById(R.id.tv_comment);
            }
        }
    }

    public void setData(List<MyRemarkEntity.DataEntity> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into whichever list was last passed in, so the caller's list grows too.
     */
    public void addMore(List<MyRemarkEntity.DataEntity> data) {
        dataSource.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}
