/*
 * Binds notification rows from NotifiEntity.DataEntity: the sender avatar and name from the banner
 * info, an optional link, image and video grids, a time, the content, a more label and an unread
 * dot. Four listeners can be set separately. The row click reads the position from the view tag
 * set in each bind, while avatar, link and feedback clicks use the position captured when the row
 * was bound. After the content text is set, a posted task checks whether its last line was
 * ellipsized and shows the more label only then. setData and addMore change the list and refresh
 * every row.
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
import com.elnora.dorrerex.customerview.GridImagePickerView;
import com.elnora.dorrerex.customerview.GridVideoPickerView;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.NotifiEntity;
import com.elnora.dorrerex.utils.PhotoModelUtils;
import com.elnora.dorrerex.utils.VideoModelUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NotifiListAdapter extends BaseRecyclerAdapter<NotifiListAdapter.ViewHolder> {

    /**
     * Kept by reference; it must not be null, since binding and getAdapterItemCount read it
     * directly.
     */
    private List<NotifiEntity.DataEntity> dataSource;
    private Context mContext;

    private OnItemClickListener mListener;
    private OnItemClickListener mLinkListener;
    private OnItemClickListener mAvatarListener;
    private OnItemClickListener mFeedBackListener;


    public NotifiListAdapter(List<NotifiEntity.DataEntity> data, Context context) {
        dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnLinkClickListener(OnItemClickListener listener) {
        mLinkListener = listener;
    }

    public void setOnAvatarClickListener(OnItemClickListener listener) {
        mAvatarListener = listener;
    }

    public void setOnFeedBackClickListener(OnItemClickListener listener) {
        mFeedBackListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // With false, none of the child views are looked up, so every field of this holder stays
        // null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.cell_notifi, parent, false);
        final ViewHolder holder = new ViewHolder(view, true);
        // Set once per inflated view; the current position comes from the tag written in
        // onBindViewHolder, so it stays correct after recycling.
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
        NotifiEntity.DataEntity item = dataSource.get(position);
        holder.itemView.setTag(position);
        ((ViewHolder) holder).mAvatar.setImageURI(item.getBanner_info().getHeader_img());
        ((ViewHolder) holder).mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarListener != null) {
                    mAvatarListener.onItemClick(position);
                }
            }
        });
        ((ViewHolder) holder).mName.setText(item.getBanner_info().getName());

        // An empty or null link hides the label with GONE so it takes no space; only a non-empty
        // link gets a click handler.
        if (!TextUtils.isEmpty(item.getLink())) {
            ((ViewHolder) holder).mLink.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLinkListener != null) {
                        mLinkListener.onItemClick(position);
                    }
                }
            });
        } else {
            ((ViewHolder) holder).mLink.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).mImagePicker.setDataSource(PhotoModelUtils.createDataSource(item.getImages(), 0));
        ((ViewHolder) holder).mVideoPicker.setDataSource(VideoModelUtils.createDataSource(VideoModelUtils.getDataSource(item.getVideos())));
        ((ViewHolder) holder).mTime.setText(item.getCreated_at());
        ((ViewHolder) holder).mContent.setText(item.getContent());
        ((ViewHolder) holder).mContent.post(new Runnable() {
            @Override
            public void run() {
                if (((ViewHolder) holder).mContent.getLayout() != null) {
                    // Counts the characters ellipsized on the last line: if 12 are hidden the
                    // count is 12 and the more label shows, while 0 hides it.
                    int ellipseCount = ((ViewHolder) holder).mContent.getLayout().getEllipsisCount(((ViewHolder) holder).mContent.getLineCount() - 1);
                    if (ellipseCount > 0) {
                        ((ViewHolder) holder).mMore.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).mMore.setVisibility(View.GONE);
                    }
                } else {
                    ((ViewHolder) holder).mMore.setVisibility(View.GONE);
                }
            }
        });

        ((ViewHolder) holder).mFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFeedBackListener != null) {
                    mFeedBackListener.onItemClick(position);
                }
            }
        });
        ((ViewHolder) holder).mRed.setVisibility(item.getPivot().getIs_read() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mAvatar;
        TextView mName;
        TextView mLink;
        TextView mContent;
        TextView mTime;
        TextView mMore;
        GridImagePickerView mImagePicker;
        GridVideoPickerView mVideoPicker;
        TextView mFeedback;
        View mRed;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mContent = (TextView) itemView.findViewById(R.id.tv_content);
                mTime = (TextView) itemView.findViewById(R.id.tv_time);
                mMore = (TextView) itemView.findViewById(R.id.tv_more);
                mLink = (TextView) itemView.findViewById(R.id.tv_link);
                mImagePicker = (GridImagePickerView) itemView.findViewById(R.id.gridImagePicker_content);
                mVideoPicker = (GridVideoPickerView) itemView.findViewById(R.id.gridVideoPicker_content);
                mFeedback = (TextView) itemView.findViewById(R.id.tv_feedback);
                mRed = itemView.findViewById(R.id.v_red);
            }
        }
    }

    public void setData(List<NotifiEntity.DataEntity> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    public void addMore(List<NotifiEntity.DataEntity> data) {
        // Appends into the list last passed in, changing the caller's list as well.
        dataSource.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

}
