/*
 * Shows ranking entries as rows with a rank number, avatar, name, class name and a max_punch day
 * count, plus one listener for whole-row taps. The row handler is set when the row is created and
 * reads its position from the tag that each bind writes. setData and addMore replace or extend the
 * shared list before redrawing.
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
import com.elnora.dorrerex.mvp.entity.CardRankingEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CardRankAdapter extends BaseRecyclerAdapter<CardRankAdapter.ViewHolder> {

    /**
     * Held by reference with no copy made; addMore appends into this list.
     */
    private List<CardRankingEntity.DataEntity> dataSource; //数据源
    private Context mContext;
    private OnItemClickListener mListener;

    public CardRankAdapter(List<CardRankingEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so their fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_card_rank, parent, false);
        ViewHolder vh = new ViewHolder(view, true);

        // Reads the position from the row tag set during bind; the cast expects an Integer.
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
        CardRankingEntity.DataEntity dataEntity = dataSource.get(position);
        holder.itemView.setTag(position);

        // Rank numbers start at 4, so position 0 shows "4" and position 1 shows "5".
        holder.mIndex.setText((position+4)+"");
        holder.mAvatar.setImageURI(dataEntity.getAvatar());
        holder.mName.setText(dataEntity.getName());
        holder.mClass.setText(dataEntity.getClass_name());
        // Shows max_punch followed by the day string; for example, 30 gives "30" plus that text.
        holder.mDay.setText(dataEntity.getMax_punch() + mContext.getString(R.string.day));


    }

    public void setData(List<CardRankingEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    /**
     * Changes the current list in place, so that list must support addAll. Every row is then
     * redrawn.
     */
    public void addMore(List<CardRankingEntity.DataEntity> data) {
        this.dataSource.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mAvatar;
        TextView mIndex;
        TextView mClass;
        TextView mName;
        TextView mDay;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mIndex = (TextView) itemView.findViewById(R.id.tv_index);
                mClass = (TextView) itemView.findViewById(R.id.tv_class);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mDay = (TextView) itemView.findViewById(R.id.tv_day);
            }
        }
    }
}
