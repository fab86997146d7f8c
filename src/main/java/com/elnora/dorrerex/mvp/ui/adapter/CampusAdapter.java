/*
 * Shows a feed of student homework entries whose cell depends on each entry's type. Types 0 and 1
 * get a text-book content cell, 3 and 6 a video cell, and every other type a bare empty view. A
 * bound cell shows the student, teacher header, homework name, whole-number score, like state and
 * count, and date. Its like button reports the row to the listener from setOnLikeClickListener.
 * Detaching a cell stops its video or content view, and reattaching calls resetUrl on its video.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.TextBookContentView;
import com.elnora.dorrerex.customerview.VideoPlayerWindow;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.CampusEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CampusAdapter extends BaseRecyclerAdapter<CampusAdapter.ViewHolder> {
    /**
     * Held by reference; addMore appends into it, and each entry's type picks both the layout and
     * the binding branch.
     */
    private List<CampusEntity.DataEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public CampusAdapter(List<CampusEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnLikeClickListener( OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Built with bind false, so no view is looked up and every field stays null.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false, -1);
    }

    /**
     * Returns the entry's own type, so onCreateViewHolder sees the same value that
     * onBindViewHolder later switches on, and holders are only reused between rows of equal type.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        return dataSource.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        View view;
        switch (viewType) {
            case 0:
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_campous_diandu, parent, false);
                break;
            case 3://视频
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_campous_video, parent, false);
                break;
            default:
                // other types get an empty placeholder view
                View v = new View(mContext);
                // Every field stays null here; onBindViewHolder returns for these types before
                // touching any field, so the nulls are never read.
                return new ViewHolder(v, false, viewType);
        }

        return new ViewHolder(view, true, viewType);
    }

    /**
     * A holder has at most one of mVideo and mContent set, and placeholder holders have neither,
     * hence the null checks before stopping playback as the cell leaves the screen.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder != null) {
            if (holder.mVideo != null) {
                holder.mVideo.stop();
            }
            if (holder.mContent != null) {
                holder.mContent.stop();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder != null) {
            if (holder.mVideo != null) {
                holder.mVideo.resetUrl();
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        CampusEntity.DataEntity data = dataSource.get(position);
        // Non-item holders have no looked-up views, so binding stops here.
        if (!isItem) {
            return;
        }
        int type = data.getType();
        // Case order does not matter in a switch: 2, 4 and unknown types return without binding,
        // matching their empty placeholder, while 0, 1, 3 and 6 fill their content view and go on
        // to the shared fields below.
        switch (type) {
            case 3:
            case 6:
                holder.mVideo.setupVideoView(data.getHomework_content(), false);
                break;
            case 2:
            case 4:
            default:
                return;
            case 0:
            case 1:
                holder.mContent.setData(data.getPagedatas(), data.getHomework_content());
                break;
        }

        // Clearing the avatar and name when there is no student keeps a recycled cell from showing
        // the previous entry's student.
        if (data.getStudent() != null) {

            holder.mAvatar.setImageURI(data.getStudent().getHeader_img());
            holder.mName.setText(data.getStudent().getName());
        } else {
            holder.mAvatar.setImageURI((String) null);
            holder.mName.setText("");
        }
        if (data.getTeacher() != null) {
            holder.mHeader.setImageURI(data.getTeacher().getHeader_img());
        }

        holder.mTitle.setText(data.getHomework().getName());
        // The score is truncated, not rounded, so 87.9 shows as 87 followed by the points label
        // string.
        holder.mScore.setText((int) data.getScore() + mContext.getResources().getString(R.string.fen));
        // An is_good value of 0 means not liked; any other value shows the selected thumb.
        if (data.getIs_good() == 0) {
            holder.mLike.setImageResource(R.drawable.campus_thumbs);
        } else {
            holder.mLike.setImageResource(R.drawable.campus_thumbs_selected);
        }
        // A new listener is set on each bind and captures that bind's position, so the like button
        // reports the row the cell currently shows.
        holder.mLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        holder.mNumber.setText(data.getGood() + "");
        holder.mDate.setText(data.getTime());

    }

    public void setData(List<CampusEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    public void addMore(List<CampusEntity.DataEntity> moreData) {
        dataSource.addAll(moreData);
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        SimpleDraweeView mAvatar;
        SimpleDraweeView mHeader;
        TextView mName;
        TextView mDate;
        TextView mTitle;
        TextView mScore;
        ImageView mLike;
        TextView mNumber;
        TextBookContentView mContent;
        View mTopLine;
        VideoPlayerWindow mVideo;

        public ViewHolder(View view, Boolean bind, int type) {
            super(view);
            if (bind) {
                mContainer = view.findViewById(R.id.ll_container);
                mAvatar = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
                mHeader = (SimpleDraweeView) view.findViewById(R.id.iv_header);
                mName = (TextView) view.findViewById(R.id.tv_name);
                mDate = (TextView) view.findViewById(R.id.tv_date);
                mTitle = (TextView) view.findViewById(R.id.homework_name);
                mScore = view.findViewById(R.id.tv_score);
                mLike = view.findViewById(R.id.iv_like);
                mNumber = view.findViewById(R.id.tv_number);
                switch (type) {
                    case 0:
                    case 1:
                        mContent = view.findViewById(R.id.tb_content);
                        break;
                    case 3:
                    case 6:
                        mVideo = (VideoPlayerWindow) view.findViewById(R.id.video_window);
                        break;
                }
            }
        }
    }
}
