/*
 * Lists a book's chapters as RecyclerView cells, each showing the chapter's name and image. The
 * cell layout is chosen from the type field when a holder is created. Type 4 gives the test layout
 * and type 2 the peiyin layout. Any other value, including the unset default of 0, gives the plain
 * chapter layout. Clicks report the bound row position, read back from the tag set during binding,
 * to the listener from setOnItemClickListener.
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
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BookChaptersSelectAdatper extends BaseRecyclerAdapter<BookChaptersSelectAdatper.ViewHolder> {

    private List<BookChaptersEntity.DataEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Read only in onCreateViewHolder, so setType must be called before the list creates its
     * holders; views already created keep the layout they were inflated with.
     */
    private int type;

    public BookChaptersSelectAdatper(List<BookChaptersEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        View view;
        if (type == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_chapter_test, parent, false);
        } else if (type == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_chapter_peiyin, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_chapter, parent, false);
        }
        ViewHolder holder = new ViewHolder(view, true);
        // Reads the position tag that onBindViewHolder stores on the item view, so the reported
        // index follows whatever row the view was last bound to.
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

    public void setData(List<BookChaptersEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    public void addMore(List<BookChaptersEntity.DataEntity> moreData) {
        // Appends into the list last given to the constructor or setData, so that list must be
        // non-null and modifiable.
        dataSource.addAll(moreData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        BookChaptersEntity.DataEntity data = dataSource.get(position);
        holder.itemView.setTag(position);
        holder.mName.setText(data.getChapter_name());
        // A fixed query-string suffix is appended to the chapter image URL; a null URL would
        // become the text "null" followed by that suffix.
        holder.mAvatar.setImageURI(data.getChapter_image() + "?x-oss-process=style/student_charpt");
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(lp);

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
                mName = (TextView) view.findViewById(R.id.tv_chapter);
            }
        }
    }
}
