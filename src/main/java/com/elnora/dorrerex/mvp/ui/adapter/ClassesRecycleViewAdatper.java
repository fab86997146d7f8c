/*
 * Lists classes as rows with a thumbnail, name, student count, class and homework progress as
 * whole percentages, an average score and a current-class badge. There are two listeners. One
 * handles the whole row and reads the position from the tag written on each bind. The other
 * handles the badge and uses the position captured at bind time. Both branches set the badge's
 * text, color and background on every bind, so recycled rows never keep a previous class's look.
 * setData and addMore replace or extend the shared list and redraw all rows.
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
import com.elnora.dorrerex.mvp.entity.ClassesEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.List;

public class ClassesRecycleViewAdatper extends BaseRecyclerAdapter<ClassesRecycleViewAdatper.ViewHolder> {

    /**
     * Held by reference with no copy made; addMore appends into this list.
     */
    private List<ClassesEntity.DataEntity> dataSource; //数据源
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mClassListener;

    public ClassesRecycleViewAdatper(List<ClassesEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    public void setOnClassClickListener(OnItemClickListener listener) {
        this.mClassListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders built here skip the view lookups, so all their fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_class_class_list, parent, false);
        ViewHolder vh = new ViewHolder(view, true);

        // Takes the position from the row tag set in onBindViewHolder; the cast expects an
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
        final ClassesEntity.DataEntity dataEntity = dataSource.get(position);
        holder.itemView.setTag(position);

        holder.mAvatar.setImageURI(dataEntity.getThumb());
        holder.mTitle.setText(dataEntity.getName());
        // The count is appended straight after the label text, with no separator.
        holder.mNum.setText(mContext.getResources().getString(R.string.classnumbers)+dataEntity.getStudent_total());

        double classprogress = dataEntity.getFinish_schedule();
        // BigDecimal.valueOf uses the double's shortest decimal form, so 0.29 times 100 is exactly
        // 29. Plain double math gives 28.999999999999996, which would truncate to 28. intValue
        // then drops any fraction, so 0.575 gives 57.
        int classprogressNum = BigDecimal.valueOf(classprogress).multiply(BigDecimal.valueOf(100)).intValue();
        holder.mClassProgress.setText(classprogressNum+"%");

        double homeworkprogress = dataEntity.getHomework_finish_schedule();
        // Homework uses the same conversion; for example, 1.0 gives "100%".
        int homeworkprogressNum = BigDecimal.valueOf(homeworkprogress).multiply(BigDecimal.valueOf(100)).intValue();
        holder.mHomeWorkProgress.setText(homeworkprogressNum+"%");

        double score = dataEntity.getAvg();
        // The cast truncates toward zero, so an average of 87.9 shows as "87".
        holder.mScore.setText((int)score+"");

        // Only a value of 1 gets the filled red badge with white text. Any other value gets the
        // outlined badge with the other label.
        if(dataEntity.getCurrent()==1) {
            holder.mCurrentClass.setText(R.string.current_class);
            holder.mCurrentClass.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mCurrentClass.setBackgroundResource(R.drawable.shape_red_body);
        }else {
            holder.mCurrentClass.setText(R.string.set_current_class);
            holder.mCurrentClass.setTextColor(mContext.getResources().getColor(R.color.color_daipi_bac));
            holder.mCurrentClass.setBackgroundResource(R.drawable.shape_red_line);

        }
        // Set in both states; it reports the position captured at this bind.
        holder.mCurrentClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClassListener.onItemClick(position);
            }
        });
    }

    public void setData(List<ClassesEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list in place and redraws every row.
     */
    public void addMore(List<ClassesEntity.DataEntity> data) {
        this.dataSource.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        SimpleDraweeView mAvatar;
        TextView mTitle;
        TextView mNum;
        TextView mClassProgress;
        TextView mHomeWorkProgress;
        TextView mScore;
        TextView mCurrentClass;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mTitle = (TextView) itemView.findViewById(R.id.tv_title);
                mNum = (TextView) itemView.findViewById(R.id.tv_num);
                mClassProgress = (TextView) itemView.findViewById(R.id.tv_class_progress);
                mHomeWorkProgress = (TextView) itemView.findViewById(R.id.tv_homework_progress);
                mScore = (TextView) itemView.findViewById(R.id.tv_score);
                mCurrentClass = (TextView) itemView.findViewById(R.id.tv_current_class);

            }
        }
    }
}
