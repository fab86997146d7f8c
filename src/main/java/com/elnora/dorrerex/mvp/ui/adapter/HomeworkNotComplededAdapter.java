/*
 * Binds a list of homework entries into RecyclerView rows under a pull-to-refresh base adapter.
 * Each row shows a type icon and label, a title, a time, a favourite star, a score or waiting
 * status, a class name and thumbnail, and an unread dot. Rows are inflated and given one click
 * listener in onCreateViewHolder. onBindViewHolder fills each row from the entry at its position
 * and tags the row view with that index, so the shared listener can report it. Star taps go to a
 * separate listener, and setData and addMore change the list and redraw every row.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.common.Const;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.HomeworkEntity;
import com.elnora.dorrerex.utils.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HomeworkNotComplededAdapter extends BaseRecyclerAdapter<HomeworkNotComplededAdapter.ViewHolder> {
    private List<HomeworkEntity.DataEntity> dataSource ;
    private Context mContext;
    /**
     * Receives row taps with the tapped row's index; while it is null, taps are ignored.
     */
    private OnItemClickListener mListener;
    /**
     * Receives star taps with the row's index; while it is null, star taps do nothing.
     */
    private OnItemClickListener mCollectListener;


    public void setOnCollectClickListener(OnItemClickListener listener){
        mCollectListener = listener;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    /**
     * Keeps the caller's list object itself, so changes made to it by either side show after the
     * next redraw.
     */
    public HomeworkNotComplededAdapter(List<HomeworkEntity.DataEntity> dataSource, Context context){
        this.dataSource = dataSource;
        mContext = context;
    }
    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so every view field in them stays null.
        return new ViewHolder(view,false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_homework_not_completed, parent, false);
        ViewHolder holder = new ViewHolder(view,true);
        // One listener per inflated row reads the index from the view tag set in onBindViewHolder,
        // so a recycled row reports the index it was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onItemClick((Integer) view.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean b) {
        HomeworkEntity.DataEntity homework = dataSource.get(position);
        holder.itemView.setTag(position);

        // Maps the numeric homework type to an icon and a label; types 3 and 6 share the same icon
        // and label.
        switch (homework.getHomework_type()){
            case 0:
                holder.mTypeImg.setImageResource(R.drawable.task_type_homework_0);
                holder.mTypeText.setText(R.string.jiaocaigendu);
                break;
            case 1:
                holder.mTypeImg.setImageResource(R.drawable.task_type_homework_1);
                holder.mTypeText.setText(R.string.huibenyuedu);
                break;
            case 6:
                holder.mTypeImg.setImageResource(R.drawable.task_type_homework_3);
                holder.mTypeText.setText(R.string.luxaing_text);
                break;
            case 2:
                holder.mTypeImg.setImageResource(R.drawable.task_type_homework_2);
                holder.mTypeText.setText(R.string.donghuapeiyin);
                break;
            case 3:
                holder.mTypeImg.setImageResource(R.drawable.task_type_homework_3);
                holder.mTypeText.setText(R.string.luxaing_text);
                break;
            case 4:
                holder.mTypeImg.setImageResource(R.drawable.task_type_homework_4);
                holder.mTypeText.setText(R.string.jieduanxeshi);
                break;
        }
        holder.mTitle.setText(homework.getName());
        holder.mTime.setText(homework.getCreated_at());

        // The filled star shows only when collect equals 1; any other value shows the empty star.
        holder.mStar.setImageResource(homework.getCollect() == 1?R.drawable.task_homework_star_selected : R.drawable.task_homework_star);
        // A new listener is attached on every bind and captures this bind's position, so the
        // collect listener gets the index from the row's last bind.
        holder.mStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCollectListener != null){
                    mCollectListener.onItemClick(position);
                }
            }
        });
        // Only statuses 2 (waiting for a score) and 3 (scored) set the score text and status
        // icon; other statuses leave them empty.
        holder.mScore.setText("");
        holder.mStatus.setImageDrawable(null);
        switch (homework.getHomework_status()){
            case Const.HOMEWORK_STATUS_WAIT:
                holder.mScore.setText(R.string.is_waiting_score);
                holder.mStatus.setImageResource(R.drawable.task_homework_wait);
                break;
            case Const.HOMEWORK_STATUS_DONE:
                // With no teacher content, the score text stays empty for this row.
                if (homework.getHomework_teacher_content() != null){
                    // The has_scored string is a format pattern that receives the teacher's score.
                    holder.mScore.setText(String.format(mContext.getResources().getString(R.string.has_scored) ,homework.getHomework_teacher_content().getScore()));
                }
                holder.mStatus.setImageResource(R.drawable.messages_readed);
                break;
        }

        // The class name, thumbnail and short date appear only when the entry has a classroom;
        // otherwise the name and image are cleared and the time keeps the raw created_at text set
        // above.
        if (homework.getClassroom() != null){
            holder.mClassName.setText(homework.getClassroom().getName());
            // Appends a fixed image-processing style query to the thumbnail URL.
            holder.mClass.setImageURI(homework.getClassroom().getThumb() + "?x-oss-process=style/oss_default");
            // Replaces the raw created_at text with only month and day, converting from the
            // yyyy-MM-dd HH:mm:ss pattern to MM-dd.
            holder.mTime.setText(DateUtils.transFormData(homework.getCreated_at(),"yyyy-MM-dd HH:mm:ss","MM-dd"));
        } else {
            holder.mClassName.setText("");
            // The cast selects the String overload of setImageURI, which clears the image.
            holder.mClass.setImageURI((String) null);
        }
        // The unread dot shows when is_read is 0; INVISIBLE rather than GONE keeps its space, so
        // the row layout does not shift.
        holder.mRed.setVisibility(homework.getIs_read() == 0?View.VISIBLE:View.INVISIBLE);

    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<HomeworkEntity.DataEntity> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list the adapter currently holds, which is the same object the caller
     * passed in, then redraws all rows.
     */
    public void addMore(List<HomeworkEntity.DataEntity> list) {
        this.dataSource.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mTypeImg;
        TextView mTypeText;
        TextView mTitle;

        TextView mTime;
        TextView mScore;

        ImageView mStatus;
        ImageView mStar;
        View mRed;
        SimpleDraweeView mClass;
        TextView mClassName;

        /**
         * With isInit false, no view is looked up and all fields stay null.
         */
        public ViewHolder(View itemView,Boolean isInit) {
            super(itemView);
            if (isInit){
                mTypeImg = itemView.findViewById(R.id.iv_homework_type);
                mTypeText = itemView.findViewById(R.id.tv_homework_type);
                mTitle = itemView.findViewById(R.id.tv_title);

                mTime = itemView.findViewById(R.id.tv_time);
                mStar = itemView.findViewById(R.id.iv_star);
                mStatus = itemView.findViewById(R.id.iv_status);
                mScore = itemView.findViewById(R.id.tv_score);

                mRed = itemView.findViewById(R.id.v_red);
                mClass = itemView.findViewById(R.id.iv_class);
                mClassName = itemView.findViewById(R.id.tv_class_name);
            }
        }
    }
}
