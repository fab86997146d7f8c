/*
 * Lists entries that each show a student avatar and name, a creation time, a content text and a
 * class name. Clicking a row sends the position stored in its view tag during binding to the item
 * listener. setData replaces the backing list and addMore appends to it, each followed by a full
 * refresh.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.HeaderMasterEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HeaderMasterRecycleViewAdatper extends BaseRecyclerAdapter<HeaderMasterRecycleViewAdatper.ViewHolder> {

    private List<HeaderMasterEntity.DataEntity> dataSource;

    private Context mContext;

    private OnItemClickListener mListener;

    public HeaderMasterRecycleViewAdatper(List<HeaderMasterEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mUserName,mCreateTime,mComment,mClassName;
        SimpleDraweeView mAvatar;

        /**
         * getViewHolder passes false, which leaves every view field null.
         */
        public ViewHolder(View itemView, Boolean initViews) {
            super(itemView);
            if (initViews) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mUserName = (TextView)itemView.findViewById(R.id.tv_user_name);
                mCreateTime = (TextView)itemView.findViewById(R.id.create_time);
                mComment = (TextView)itemView.findViewById(R.id.tv_comment);
                mClassName = (TextView)itemView.findViewById(R.id.tv_class_name);
            }
        }
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean pullToRefresh) {
        // One listener per inflated view. It reads the Integer tag that onBindViewHolder sets, so
        // it reports the row last bound to that view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_headermaster, parent, false);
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
        HeaderMasterEntity.DataEntity entity = dataSource.get(position);
        holder.itemView.setTag(position);
        // When there is no student, the avatar and name are cleared, while the other fields
        // are always written.
        if (entity.getStudent() != null){
            holder.mAvatar.setImageURI(entity.getStudent().getHeader_img());
            holder.mUserName.setText(entity.getStudent().getName());
        } else {
            // The (Uri) cast selects the Uri overload of setImageURI, since a bare null would fit
            // both the String and Uri versions. Clearing the image stops a recycled holder from
            // showing the previous student's avatar.
            holder.mAvatar.setImageURI((Uri) null);
            holder.mUserName.setText("");
        }
        holder.mCreateTime.setText(entity.getCreated_at());
        holder.mComment.setText(entity.getContent());
        holder.mClassName.setText(entity.getClassname());

    }

    public void setData(List<HeaderMasterEntity.DataEntity> listVos) {
        // The list is stored by reference, so addMore later appends to the caller's list.
        this.dataSource = listVos;
        notifyDataSetChanged();
    }

    public void addMore(List<HeaderMasterEntity.DataEntity> listVos) {
        this.dataSource.addAll(listVos);
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}
