/*
 * Shows a list of chapter-content entries in a RecyclerView, one cell per entry with an image, a
 * 1-based index, a completion label, a colour-marked text and a score. The rows come from a list
 * that is held by reference. setData swaps that list and addMore appends to it, and both then
 * refresh the whole list. Binding stores the row position as the item view's tag, and the click
 * handler added at creation reads it back for the listener.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.utils.CorrectUtils;
import com.elnora.dorrerex.utils.NumberUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookChaptersContentAdatper extends BaseRecyclerAdapter<BookChaptersContentAdatper.ViewHolder> {

    /**
     * Held by reference, not copied, so it must be non-null and modifiable for addMore to work.
     */
    private List<MyCollectionEntity.DataEntity.PageData.Data> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public BookChaptersContentAdatper(List<MyCollectionEntity.DataEntity.PageData.Data> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Holders built here skip the view lookups, so all their view fields stay null; only holders
     * from onCreateViewHolder carry the cell's views.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_content_chapter, parent, false);
        ViewHolder holder = new ViewHolder(view, true);
        // Attached once per created view; the position comes from the tag that onBindViewHolder
        // stores, so the reported index follows the row the view was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick((int) v.getTag());
                }
            }
        });
        return holder;
    }

    public void setData(List<MyCollectionEntity.DataEntity.PageData.Data> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    public void addMore(List<MyCollectionEntity.DataEntity.PageData.Data> moreData) {
        // Appends into the list last passed to the constructor or setData, so the caller's list
        // object grows too.
        dataSource.addAll(moreData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        MyCollectionEntity.DataEntity.PageData.Data data = dataSource.get(position);
        holder.itemView.setTag(position);
        holder.mAvatar.setImageURI(data.getImage() + "?x-oss-process=style/student_page_read");
        // Left-to-right evaluation adds 1 before concatenating, so position 0 shows "1" and
        // position 4 shows "5".
        holder.mNumber.setText(position + 1 + "");
        // A null or empty recorder value selects the not-completed label; any other value selects
        // the completed one.
        holder.mCompleted.setText(TextUtils.isEmpty(data.getMyRecorder()) ? R.string.chaprer_no_completed : R.string.chapter_completed);
        CorrectUtils.setColorText(holder.mTitle, data.getContent(), data.getCorrectList());
        // A score of exactly 0 shows the placeholder "-.--" instead of being formatted.
        holder.mScore.setText(data.getMyScore() == 0 ? "-.--" : NumberUtils.doubleToString(data.getMyScore()));
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mAvatar;
        TextView mNumber;
        TextView mTitle;
        TextView mCompleted;
        TextView mScore;

        public ViewHolder(View view, Boolean bind) {
            super(view);
            if (bind) {
                mAvatar = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
                mNumber = (TextView) view.findViewById(R.id.tv_number);
                mTitle = (TextView) view.findViewById(R.id.tv_title);
                mCompleted = (TextView) view.findViewById(R.id.tv_completed);
                mScore = (TextView) view.findViewById(R.id.tv_score);
            }
        }
    }
}
