/*
 * Shows course rows with a cover image, start time, course name, teacher name and avatar, an
 * unread marker and a status badge. A whole-row tap handler is attached when the row is created.
 * It passes the position stored in the row tag on each bind to the listener, if one is set.
 * setData replaces the shared list and addMore extends it, and both redraw every row.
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
import com.elnora.dorrerex.mvp.entity.CourseDataEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseListAdapter.ViewHolder> {

    /**
     * Held by reference with no copy made; addMore appends into this list.
     */
    private List<CourseDataEntity.DataEntity> dataSource; //数据源
    private Context mContext;
    private OnItemClickListener mListener;

    public CourseListAdapter(List<CourseDataEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so every field stays null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.study_progress_cell, parent, false);
        ViewHolder vh = new ViewHolder(view, true);

        // Reads the position that onBindViewHolder writes into the tag; the cast expects an
        // Integer.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    int position = (int) view.getTag();
                    mListener.onItemClick(position);
                }
            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final CourseDataEntity.DataEntity dataEntity = dataSource.get(position);
        holder.itemView.setTag(position);

        holder.mAvatar.setImageURI(dataEntity.getCover_image());
        // Shows the label, then ": ", then the start time string as received.
        holder.mTime.setText(mContext.getString(R.string.course_start_time) + ": " + dataEntity.getStart_time());
        holder.mTitle.setText(dataEntity.getName());
        // The teacher and pivot objects are read without null checks, so every item must carry
        // both.
        holder.mName.setText(dataEntity.getTeacher().getName());
        holder.mHeader.setImageURI(dataEntity.getTeacher().getHeader_img());
        // The marker shows only when is_read is 0. INVISIBLE keeps its space, so the row layout
        // does not shift.
        holder.mRed.setVisibility(dataEntity.getPivot().getIs_read()==0? View.VISIBLE: View.INVISIBLE);
        // Every branch sets text, color and background, so a recycled row keeps nothing from its
        // last item. Values other than 1 and 2, including 0, fall through to the default style.
        switch (dataEntity.getPivot().getIs_leave()){
            case 1: //请假
                holder.mStatus.setText(mContext.getResources().getText(R.string.qingjia));
                holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.contentColorDark));
                holder.mStatus.setBackgroundResource(R.drawable.shape_class_qingjia);
                break;
            case 2: //未上课
                holder.mStatus.setText(mContext.getResources().getText(R.string.weishangke));
                holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.textcolorTitle));
                holder.mStatus.setBackgroundResource(R.drawable.shape_class_weishangke);
                break;
            default: //已上课
                holder.mStatus.setText(mContext.getResources().getText(R.string.yishangke));
                holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holder.mStatus.setBackgroundResource(R.drawable.shape_class_yishangke);
                break;
        }
    }

    public void setData(List<CourseDataEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    /**
     * Appends in place and redraws every row instead of only the added ones.
     */
    public void addMore(List<CourseDataEntity.DataEntity> data) {
        this.dataSource.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }


    /**
     * Fields are filled only when isItem is true.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mAvatar;
        SimpleDraweeView mHeader;
        TextView mTitle;
        TextView mTime;
        TextView mName;
        TextView mStatus;
        View mRed;


        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mHeader = (SimpleDraweeView) itemView.findViewById(R.id.iv_header);
                mTitle = (TextView) itemView.findViewById(R.id.tv_title);
                mTime = (TextView) itemView.findViewById(R.id.tv_start_time);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mStatus = (TextView) itemView.findViewById(R.id.tv_status);
                mRed = itemView.findViewById(R.id.v_red);
            }
        }
    }
}
