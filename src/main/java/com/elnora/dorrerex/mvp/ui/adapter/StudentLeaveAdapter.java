/*
 * Binds read-only leave rows from StudentLeaveEntity.DataEntity. Each row shows the student avatar
 * and name, three text lines that each join a string resource with an item value, and a status
 * label. The supply field picks the status text and background. No click handling is set on the
 * rows, and setData swaps the list and refreshes all rows.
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
import com.elnora.dorrerex.mvp.entity.StudentLeaveEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class StudentLeaveAdapter extends BaseRecyclerAdapter<StudentLeaveAdapter.ViewHolder> {
    /**
     * Package-private and held by reference; it must not be null, since getAdapterItemCount calls
     * size().
     */
    List<StudentLeaveEntity.DataEntity> dataSource;
    private Context mContext;

    public StudentLeaveAdapter(List<StudentLeaveEntity.DataEntity> data, Context context) {
        dataSource = data;
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // False skips every findViewById, so the six view fields of this holder stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cell_student_leave, parent, false);
        final ViewHolder holder = new ViewHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        StudentLeaveEntity.DataEntity item = dataSource.get(position);
        ((ViewHolder) holder).mAvatar.setImageURI(item.getStudent_avatar());
        ((ViewHolder) holder).mName.setText(item.getStudent_name());
        ((ViewHolder) holder).mKeshi.setText(mContext.getString(R.string.total_kejie) + item.getTotal_time() + mContext.getString(R.string.jie));
        ((ViewHolder) holder).mQingjiaTime.setText(mContext.getString(R.string.qingjia_time) + " " + item.getCourse_time());
        ((ViewHolder) holder).mBukeTime.setText(mContext.getString(R.string.buke_time) + " " + item.getSupply_time());
        // Values 1 and 2 each get their own text and background; any other value, including 0 or a
        // negative, falls to default. Every branch sets both the text and the background, so a
        // recycled label never keeps the previous row's look.
        switch (item.getSupply()) {
            case 1:
                ((ViewHolder) holder).mStatus.setText(mContext.getString(R.string.yianpai));
                ((ViewHolder) holder).mStatus.setBackgroundResource(R.drawable.shape_bac_yianpai);
                break;
            case 2:
                ((ViewHolder) holder).mStatus.setText(mContext.getString(R.string.yibuke));
                ((ViewHolder) holder).mStatus.setBackgroundResource(R.drawable.shape_bac_yibuke);
                break;
            default:
                ((ViewHolder) holder).mStatus.setText(mContext.getString(R.string.weibuke));
                ((ViewHolder) holder).mStatus.setBackgroundResource(R.drawable.shape_bac_weibuke);
                break;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mAvatar;
        TextView mName;
        TextView mKeshi;
        TextView mQingjiaTime;
        TextView mBukeTime;
        TextView mStatus;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mKeshi = (TextView) itemView.findViewById(R.id.tv_keshi);
                mQingjiaTime = (TextView) itemView.findViewById(R.id.tv_qingjia_time);
                mBukeTime = (TextView) itemView.findViewById(R.id.tv_buke_time);
                mStatus = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }

    public void setData(List<StudentLeaveEntity.DataEntity> data) {
        // Replaces the reference without copying and rebinds every row.
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}
