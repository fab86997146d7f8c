/*
 * Shows collection entries as RecyclerView rows whose layout depends on each entry's numeric type.
 * Types 0 and 1 get a text-book content view, 3 and 6 get a video player, and any other type gets
 * an empty placeholder view with no fields. getAdapterItemViewType feeds the type into
 * onCreateViewHolder, which inflates the layout and attaches one click listener that reports the
 * index tagged on the row. onBindViewHolder fills the title, date, teacher avatar, score and push
 * time, and adjusts the last row's margin and the first row's top line. The attach and detach
 * callbacks reset and stop the players as rows enter and leave the window.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.TextBookContentView;
import com.elnora.dorrerex.customerview.VideoPlayerWindow;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.DimenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MyProductAdapter extends BaseRecyclerAdapter<MyProductAdapter.ViewHolder> {
    private List<MyCollectionEntity.DataEntity> dataSource ;
    private Context mContext;
    private OnItemClickListener mListener;
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
    public MyProductAdapter(List<MyCollectionEntity.DataEntity> dataSource, Context context){
        this.dataSource = dataSource;
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the lookups, and type -1 matches no case, so all view fields stay
        // null.
        return new ViewHolder(view,false,-1);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // The entry type itself is the view type, so onCreateViewHolder and the holder's lookups
        // switch on the same numbers.
        return dataSource.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
       View view = null;
       switch (viewType){
           case 0:
           case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_collection_diandu, parent, false);
               break;
           case 3:
           case 6:
              view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_collection_video, parent, false);
               break;
           default:
               // Unknown types get a bare, uninflated View with no click listener and no looked-up
               // fields; onBindViewHolder returns early for them.
               return new ViewHolder(new View(mContext),false,viewType);
       }

        // Reads the index tagged in onBindViewHolder, so the listener set once per holder follows
        // rebinding.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onItemClick((Integer) view.getTag());
                }
            }
        });

        return new ViewHolder(view,true,viewType);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // For a given row type only one of mVideo and mContent is set, and placeholder rows have
        // neither, hence both null checks.
        if (holder != null){
            if (holder.mVideo != null){
                // Calls stop on the player as the row leaves the window.
                holder.mVideo.stop();
            }
            if (holder.mContent != null){
                holder.mContent.stop();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder != null && holder.mVideo != null) {
            // Only video rows get a call on attach; content views get no matching call.
            holder.mVideo.resetUrl();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean b) {
        Log.i("onBindViewHolder","position:" + position);
        MyCollectionEntity.DataEntity product = dataSource.get(position);
        // The entry is fetched before this check; when the base class passes false for b, the row
        // is left as it is.
        if (!b){
            return;
        }
        // Set by each case that shows a row; other types return before it is used.
        String type = "";
        switch (product.getType()){
            case 0:
                type = mContext.getResources().getString(R.string.book_diandu);
                // Made visible on each bind of this type.
                holder.mContent.setVisibility(View.VISIBLE);
                holder.mContent.setData(product.getPagedatas(),product.getHomework_content());
                break;
            case 1:
                type = mContext.getResources().getString(R.string.book_huiben);
                holder.mContent.setVisibility(View.VISIBLE);
                holder.mContent.setData(product.getPagedatas(),product.getHomework_content());
                break;
            case 3:
            case 6:
                holder.mVideo.setVisibility(View.VISIBLE);
                holder.mVideo.setupVideoView(product.getHomework_content(),false);
                type = mContext.getResources().getString(R.string.luxaing_text);
                break;
            // Other types have the bare holder, whose fields are null: nothing to show.
            default:
                return;
        }
        // Only rows that reach this point are tagged, and the click listener reads this tag.
        holder.itemView.setTag(position);


        holder.mDate.setText(product.getHomework_time());
        // The title joins the type label and the name with a hyphen, so label L and name N give
        // L-N.
        holder.mTitle.setText(type + "-"  + product.getName());
        holder.mAvatar.setImageURI(product.getTeacher().getHeader_img());
        // The score is cast to int, so a fractional score such as 87.6 shows as 87, followed by
        // the fen suffix string.
        holder.mScore.setText(((int) product.getScore()) + mContext.getResources().getString(R.string.fen));
        holder.mScoreTime.setText(product.getPush_time());

        // Only the last row is given a 10dp bottom margin; the other rows get back the layout's own.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        // With 5 rows, position 4 gets 10dp converted to pixels and positions 0 to 3 get
        // mBottomMargin. Both branches are needed because a holder that was once last may be
        // rebound to another position.
        int bottomMargin = position == dataSource.size() - 1 ? (int) DimenUtil.dp2px(10) : holder.mBottomMargin;
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin , layoutParams.rightMargin, bottomMargin);
        holder.mContainer.setLayoutParams(layoutParams);

        // The top line is hidden for the first row only; the else branch restores it on holders
        // recycled from position 0.
        if (position == 0){
            holder.mTopLine.setVisibility(View.INVISIBLE);
        }else {
            holder.mTopLine.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<MyCollectionEntity.DataEntity> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list the adapter currently holds, the same object the caller passed in,
     * then redraws all rows.
     */
    public void addMore(List<MyCollectionEntity.DataEntity> list) {
        this.dataSource.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView mAvatar;
        TextView mDate;
        TextView mTitle;
        TextView mScore;
        TextView mScoreTime;
        LinearLayout mContainer;
        TextBookContentView mContent;
        VideoPlayerWindow mVideo;
        View mTopLine;
        int mBottomMargin;

        /**
         * With isInit false every field stays null; otherwise type picks which of mContent and
         * mVideo is looked up, and other types look up neither.
         */
        public ViewHolder(View itemView,Boolean isInit,int type) {
            super(itemView);
            if (isInit){
                mContainer = itemView.findViewById(R.id.ll_container);
                // Records the layout's own bottom margin before any bind changes it, so
                // onBindViewHolder can restore it for rows that are not last.
                mBottomMargin = ((RecyclerView.LayoutParams) mContainer.getLayoutParams()).bottomMargin;

                mAvatar = itemView.findViewById(R.id.iv_header);
                mDate = itemView.findViewById(R.id.tv_date);
                mTitle = itemView.findViewById(R.id.tv_title);
                mScore = itemView.findViewById(R.id.tv_score);
                mScoreTime = itemView.findViewById(R.id.tv_score_time);
                mTopLine = itemView.findViewById(R.id.top_line);


                switch (type){
                    case 0:
                    case 1:
                         mContent = itemView.findViewById(R.id.tb_content);
                        break;
                    case 3:
                    case 6:
                        mVideo = itemView.findViewById(R.id.video_window);
                        break;
                }
            }
        }
    }
}
