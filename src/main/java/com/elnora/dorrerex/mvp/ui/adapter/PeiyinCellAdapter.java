/*
 * Binds rows of MyCollectionEntity.DataEntity.PageData.Data. An item with a negative id shows only
 * a preview layout, whose click goes to the preview listener. Every other item shows the normal
 * layout: content colored by CorrectUtils, a duration computed from two time strings, an integer
 * score, play and record buttons and a progress bar. The row click reads the position from the
 * view tag, while preview, play and record clicks report the position captured at bind time.
 * setData replaces the list and refreshes all rows.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.CorrectUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PeiyinCellAdapter extends BaseRecyclerAdapter<PeiyinCellAdapter.ViewHolder>{

    /**
     * Package-private and held by reference; it must be non-null because getAdapterItemCount calls
     * size().
     */
    List<MyCollectionEntity.DataEntity.PageData.Data> dataSource;
    private Context mContext;

    private OnItemClickListener mListener;
    private OnItemClickListener mOnRecordListener;
    private OnItemClickListener mOnPlayListener;
    private OnItemClickListener mOnPreviewListener;

    public PeiyinCellAdapter(List<MyCollectionEntity.DataEntity.PageData.Data> data, Context context) {
        dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnPlayClickListener(OnItemClickListener listener) {
        mOnPlayListener = listener;
    }

    public void setOnRecordClickListener(OnItemClickListener listener) {
        mOnRecordListener = listener;
    }

    public void setOnPreviewClickListener(OnItemClickListener listener) {
        mOnPreviewListener = listener;
    }


    @Override
    public ViewHolder getViewHolder(View view) {
        // Passing false skips the child lookups, so this holder's view fields all stay null.
        return new ViewHolder(view,false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.elnora.dorrerex.R.layout.cell_peiyin_record, parent, false);
        final ViewHolder holder = new ViewHolder(view,true);
        // The row handler unboxes the tag written in onBindViewHolder to get the position.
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
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        MyCollectionEntity.DataEntity.PageData.Data item = dataSource.get(position);
        // A negative id marks a preview row: it hides the normal layout, wires only the preview
        // click, and returns before the tag, text, duration, score and progress are set.
        if(item.getId() < 0) {
            ((ViewHolder) holder).mNoraml.setVisibility(View.GONE);
            ((ViewHolder) holder).mPreview.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPreviewListener != null) {
                        mOnPreviewListener.onItemClick(position);
                    }
                }
            });
            return ;
        } else {
            ((ViewHolder) holder).mNoraml.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mPreview.setVisibility(View.GONE);
        }
        // Written only for normal rows; the row click handler reads this tag.
        holder.itemView.setTag(position);
        CorrectUtils.setColorText(((ViewHolder) holder).mContent,item.getContent(),item.getCorrectList());

        double time1 = 0.0;
        double time2 = 0.0;
        // The duration is time2 minus time1 with two decimals: "1.5" and "3.25" give 1.75 and show
        // "1.75s", and with "#.00" a gap under one second, such as 0.5, shows ".50s".
        try {
            time1 = Double.parseDouble(item.getTime1());
            time2 = Double.parseDouble(item.getTime2());
            DecimalFormat df=new DecimalFormat("#.00");
            ((ViewHolder) holder).mDuration.setText(df.format(time2 - time1) + "s");
        } catch (Exception e) {
            ((ViewHolder) holder).mDuration.setText("0.00s");
        }
        ((ViewHolder) holder).mScore.setText((int)item.getMyScore() + mContext.getString(R.string.fen));

        ((ViewHolder) holder).mLLRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecordListener != null) {
                    mOnRecordListener.onItemClick(position);
                }
            }
        });

        ((ViewHolder) holder).mLLPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPlayListener != null) {
                    mOnPlayListener.onItemClick(position);
                }
            }
        });

        ((ViewHolder) holder).mPb.setProgress(item.getProgress());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mContent;
        TextView mDuration;
        ProgressBar mPb;
        ImageView mPlay;
        ImageView mRecord;
        TextView mScore;
        LinearLayout mLLPlay;
        LinearLayout mLLRecord;
        LinearLayout mNoraml;
        LinearLayout mPreview;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContent = (TextView) itemView.findViewById(R.id.tv_content);
                mDuration = (TextView) itemView.findViewById(R.id.tv_duration);
                mPb = (ProgressBar) itemView.findViewById(R.id.pb);
                mPlay = (ImageView) itemView.findViewById(R.id.iv_play);
                mRecord = (ImageView) itemView.findViewById(R.id.iv_record);
                mScore = (TextView) itemView.findViewById(R.id.tv_score);
                mLLPlay = (LinearLayout) itemView.findViewById(R.id.ll_play);
                mLLRecord = (LinearLayout) itemView.findViewById(R.id.ll_record);
                mNoraml = (LinearLayout) itemView.findViewById(R.id.normal_cell);
                mPreview = (LinearLayout) itemView.findViewById(R.id.preview);
            }
        }
    }

    public void setData(List<MyCollectionEntity.DataEntity.PageData.Data> data) {
        dataSource = data;
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}
