package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.HomeworkEntity;
import com.elnora.dorrerex.utils.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists homeworks that have completions. It shows a type icon, up to four student avatars with the
 * full count, a deadline countdown and an unread dot. Clicks report the bound position through the
 * item view's tag.
 */
public class HomeworkComplededAdapter extends BaseRecyclerAdapter<HomeworkComplededAdapter.ViewHolder> {
    private List<HomeworkEntity.DataEntity> dataSource ;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Same unit as the deadline; the countdown below treats both as seconds. While it is 0 or
     * less, every row shows the deadline_over text.
     */
    private long currentTime;

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    public void setCurrentTime(long currentTime){
        this.currentTime = currentTime;
    }
    public HomeworkComplededAdapter(List<HomeworkEntity.DataEntity> dataSource, Context context){
        this.dataSource = dataSource;
        mContext = context;
    }
    @Override
    public ViewHolder getViewHolder(View view) {
        // Builds a holder with no view lookups, so all of its fields stay null.
        return new ViewHolder(view,false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_homeowork_completed, parent, false);
        ViewHolder holder = new ViewHolder(view,true);
        // The listener is read when the click happens, so setOnItemClickListener also works after
        // the holders exist.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    // Reads the tag written in onBindViewHolder, so the reported position is the
                    // one from the latest bind.
                    mListener.onItemClick((Integer) view.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean b) {
        HomeworkEntity.DataEntity homework = dataSource.get(position);
        // Written on every bind so that a recycled view reports its new position when clicked.
        holder.itemView.setTag(position);

        switch (homework.getHomework_type()){
            case 0:
                holder.mTypeImg.setImageResource(R.drawable.task_type_homework_0);
                holder.mTypeText.setText(R.string.jiaocaigendu);
                break;
            case 1:
                holder.mTypeImg.setImageResource(R.drawable.task_type_homework_1);
                holder.mTypeText.setText(R.string.huibenyuedu);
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
            // Type 6 shares type 3's icon and text.
            case 6:
                holder.mTypeImg.setImageResource(R.drawable.task_type_homework_3);
                holder.mTypeText.setText(R.string.luxaing_text);
                break;
        }

        holder.mTitle.setText(homework.getName());

        // A null student list and an empty one both show the no-completions hint instead of the
        // avatar row.
        if (homework.getStudents() != null && homework.getStudents().size() != 0){
            holder.mNoHint.setVisibility(View.GONE);
            holder.mContainer.setVisibility(View.VISIBLE);

            List<SimpleDraweeView> images = new ArrayList<>();
            images.add(holder.mAvatar1);
            images.add(holder.mAvatar2);
            images.add(holder.mAvatar3);
            images.add(holder.mAvatar4);

            // Hide all four slots first, because a recycled holder may still show avatars from a
            // row with more students.
            for (SimpleDraweeView img : images){
                img.setVisibility(View.GONE);
            }

            // Fills at most the four slots. The break after the last slot keeps a longer list from
            // indexing past them. With 7 students, 4 avatars show and the count reads 7.
            for (int i=0 ;i < homework.getStudents().size() ;i ++){
                SimpleDraweeView image = images.get(i);
                HomeworkEntity.DataEntity.Student student = homework.getStudents().get(i);
                image.setVisibility(View.VISIBLE);
                image.setImageURI(student.getHeader_img());
                if (i == images.size() - 1){
                    break;
                }
            }
            // The count uses the full list size, not the number of avatars shown.
            holder.mCompleted.setText(String.format(
                    mContext.getResources().getString(R.string.number_student_completed)
                    ,homework.getStudents().size()));
        }else {
            holder.mNoHint.setVisibility(View.VISIBLE);
            holder.mContainer.setVisibility(View.GONE);
        }

        // Also the text for rows where either time is unknown (0 or less).
        String deadLine = mContext.getString(R.string.deadline_over) ;
        if (currentTime > 0 && homework.getDeadline() > 0) {
            // Equal times fall through to the minute branch and show 0 minutes.
            if (currentTime > homework.getDeadline()) {
                deadLine = mContext.getString(R.string.deadline_over);
            } else {
                // Integer division truncates. A gap of 3599 shows 59 minutes, 5400 shows 1 hour
                // and 90000 shows 1 day.
                if (homework.getDeadline() - currentTime < 3600) {
                    deadLine = (homework.getDeadline() - currentTime) / 60 + mContext.getString(R.string.deadline_min);
                } else if (homework.getDeadline() - currentTime < 86400) {
                    deadLine = (homework.getDeadline() - currentTime) / 60 / 60 + mContext.getString(R.string.deadline_hour);
                } else {
                    deadLine = (homework.getDeadline() - currentTime) / 60 / 60 / 24 + mContext.getString(R.string.deadline_day);
                }
            }
        }

        holder.mDeadLine.setText(deadLine);

        if (homework.getClassroom() != null){
            holder.mClassName.setText(homework.getClassroom().getName());
            // Appends the OSS image-processing style to the thumb URL as a query.
            holder.mClass.setImageURI(homework.getClassroom().getThumb() + "?x-oss-process=style/oss_default");
            // created_at must match "yyyy-MM-dd HH:mm:ss" and is shown as "MM-dd". Class name,
            // image and date are only set when a classroom is present.
            holder.mTime.setText(DateUtils.transFormData(homework.getCreated_at(),"yyyy-MM-dd HH:mm:ss","MM-dd"));
        }

        // INVISIBLE rather than GONE, so the dot keeps its layout space.
        holder.mRed.setVisibility(homework.getIs_read() == 0?View.VISIBLE:View.INVISIBLE);
    }


    /**
     * Keeps the list reference itself, so later addMore calls append into the caller's list.
     */
    public void setData(List<HomeworkEntity.DataEntity> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    public void addMore(List<HomeworkEntity.DataEntity> list) {
        // The list must be mutable; the new items go into the list last passed in.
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
        TextView mNoHint;

        TextView mTime;
        SimpleDraweeView mClass;
        TextView mClassName;
        TextView mDeadLine;
        LinearLayout mContainer;

        SimpleDraweeView mAvatar1;
        SimpleDraweeView mAvatar2;
        SimpleDraweeView mAvatar3;
        SimpleDraweeView mAvatar4;
        TextView mCompleted;
        View mRed;

        /**
         * Only when isInit is true are the child views looked up. Otherwise every field is null.
         */
        public ViewHolder(View itemView,Boolean isInit) {
            super(itemView);
            if (isInit){
                mTypeImg = itemView.findViewById(R.id.iv_homework_type);
                mTypeText = itemView.findViewById(R.id.tv_homework_type);
                mTitle = itemView.findViewById(R.id.tv_title);
                mNoHint = itemView.findViewById(R.id.tv_no_hint);

                mAvatar1 = itemView.findViewById(R.id.iv_avatar1);
                mAvatar2 = itemView.findViewById(R.id.iv_avatar2);
                mAvatar3 = itemView.findViewById(R.id.iv_avatar3);
                mAvatar4 = itemView.findViewById(R.id.iv_avatar4);
                mClass = itemView.findViewById(R.id.iv_class);
                mCompleted = itemView.findViewById(R.id.tv_completed);
                mContainer = itemView.findViewById(R.id.ll_container);

                mDeadLine = itemView.findViewById(R.id.tv_deadline);
                mTime = itemView.findViewById(R.id.tv_time);
                mClassName = itemView.findViewById(R.id.tv_class_name);
                mRed = itemView.findViewById(R.id.v_red);
            }

        }
    }
}
