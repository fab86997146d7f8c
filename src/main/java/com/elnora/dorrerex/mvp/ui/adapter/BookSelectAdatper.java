/*
 * Shows books as RecyclerView cells, each with a name and an image. The cells are backed by a list
 * that setData replaces and addMore extends, each followed by a full refresh. Each bind stores the
 * row position as the item view's tag. The click handler added when the cell is created passes
 * that tag to the listener from setOnItemClickListener.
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
import com.elnora.dorrerex.mvp.entity.BooksEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookSelectAdatper extends BaseRecyclerAdapter<BookSelectAdatper.ViewHolder> {

    /**
     * The same list object the caller passed in; addMore mutates it directly.
     */
    private List<BooksEntity.DataEntity.Book> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public BookSelectAdatper(List<BooksEntity.DataEntity.Book> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Used for holders that skip the view lookups, so mAvatar and mName stay null on them.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_student_home_item, parent, false);
        ViewHolder holder = new ViewHolder(view, true);
        // Set once per created view; the position is read from the tag at click time, so the
        // handler needs no rebinding when the view is recycled.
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

    public void setData(List<BooksEntity.DataEntity.Book> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    public void addMore(List<BooksEntity.DataEntity.Book> moreData) {
        dataSource.addAll(moreData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        BooksEntity.DataEntity.Book data = dataSource.get(position);
        holder.itemView.setTag(position);
        holder.mName.setText(data.getName());
        // A fixed query-string suffix is appended to the image URL before it is handed to the
        // drawee view.
        holder.mAvatar.setImageURI(data.getImage() + "?x-oss-process=style/student_book");

    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mAvatar;
        TextView mName;

        public ViewHolder(View view, Boolean bind) {
            super(view);
            if (bind) {
                mAvatar = (SimpleDraweeView) view.findViewById(R.id.iv_avatar);
                mName = (TextView) view.findViewById(R.id.tv_name);
            }
        }
    }
}
