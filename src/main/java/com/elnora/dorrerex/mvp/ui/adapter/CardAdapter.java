/*
 * Binds a list of card posts to recycled rows, each showing the poster's avatar and name, a day
 * count, the date, a like icon with a count, and one media block chosen by the post type.
 * onCreateViewHolder inflates a row and attaches a whole-row tap handler that reads the position
 * back from the row's tag. onBindViewHolder writes that tag first on every bind. Each tappable
 * part of a row passes the bound position to its own listener, set through the setOn...Listener
 * methods. Every handler checks for null, so a tap with no listener set does nothing. setData and
 * addMore replace or extend the shared list and then redraw every row.
 */
package com.elnora.dorrerex.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.CardGridImagePickerView;
import com.elnora.dorrerex.customerview.TextBookContentView;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.CardEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.utils.PhotoModelUtils;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends BaseRecyclerAdapter<CardAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, with no copy made; addMore appends into it, so it must be a
     * mutable list.
     */
    private List<CardEntity.DataEntity> dataSource; //数据源
    private Context mContext;

    /**
     * Listener for whole-row taps. Each field below serves one tappable part of the row and is
     * only called when it is non-null.
     */
    private OnItemClickListener mListener;
    private OnItemClickListener mSingleImageListener;
    private OnItemClickListener mVideoListener;
    private OnItemClickListener mLikeListener;
    private OnItemClickListener mDeleteListener;
    private OnItemClickListener mPeiYinListener;
    private OnItemClickListener mShareListener;

    public CardAdapter(List<CardEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    public void setOnLikeClickListener(OnItemClickListener listener){
        this.mLikeListener = listener;
    }

    public void setOnSingleImageClickListener(OnItemClickListener listener){
        this.mSingleImageListener = listener;
    }

    public void setOnVideoClickListener(OnItemClickListener listener){
        this.mVideoListener = listener;
    }

    public void setOnPeiYinClickListener(OnItemClickListener listener){
        this.mPeiYinListener = listener;
    }

    public void setOnShareClickListener(OnItemClickListener listener){
        this.mShareListener = listener;
    }

    public void setOnDeleteClickListener(OnItemClickListener listener){
        this.mDeleteListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip every view lookup, so all their view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_card, parent, false);
        ViewHolder vh = new ViewHolder(view,true);

        // This handler is attached once per created row. It reads the position from the tag that
        // onBindViewHolder sets, so it always follows whichever item the recycled row shows now.
        // The cast expects that tag to be an Integer.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    int position = (int) view.getTag();
                    mListener.onItemClick(position);
                }
            }
        });

        return vh;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Calls stop on the lesson content view whenever a row leaves the window. Holders built
        // without lookups have a null mContent, which is why it is checked.
        if (holder != null&&holder.mContent != null) {
            holder.mContent.stop();
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final CardEntity.DataEntity dataEntity = dataSource.get(position);
        // This tag must be rewritten on every bind because the row tap handler reads it.
        holder.itemView.setTag(position);

        // With no student object, the avatar and name are cleared.
        if (dataEntity.getStudent() != null) {
            holder.mAvatar.setImageURI(dataEntity.getStudent().getHeader_img());
            holder.mName.setText(dataEntity.getStudent().getName());
        } else {
            holder.mAvatar.setImageURI((String) null);
            holder.mName.setText("");
        }
        // Shows the number, then the day string resource. For example, 5 days shows "5" followed
        // by that text.
        holder.mDay.setText(dataEntity.getDays() + mContext.getString(R.string.day));
        holder.mDate.setText(dataEntity.getCreated_at());

        // Shows the filled thumb when the post is already liked and the outline thumb otherwise.
        // The count becomes text by concatenation, so 12 shows "12".
        holder.mLike.setImageResource(dataEntity.isIs_good() ? R.drawable.campus_thumbs_selected : R.drawable.campus_thumbs);
        holder.mNumber.setText(dataEntity.getGood() + "");

        //图片 视频处理
        holder.mImagesViewer.setVisibility(View.GONE);
        holder.mSingleImage.setVisibility(View.GONE);
        holder.mVideoContainer.setVisibility(View.GONE);
        holder.mContent.setVisibility(View.GONE);

        // The four media views were all hidden just above because rows are recycled. Each case
        // shows again only the view it fills. Any other type value, or a case with missing data,
        // therefore shows no media at all instead of a previous item's.
        switch (dataEntity.getType()){
            case 1:  //图片
                // Two or more URLs go to the grid and exactly one goes to the single image view. A
                // null or empty list leaves both hidden.
                if (dataEntity.getUrls() != null && dataEntity.getUrls().size() > 1) {
                    holder.mImagesViewer.setVisibility(View.VISIBLE);
                    holder.mImagesViewer.setDataSource(PhotoModelUtils.createDataSource(dataEntity.getUrls(), 0));

                } else if (dataEntity.getUrls() != null && dataEntity.getUrls().size() == 1) {
                    holder.mSingleImage.setVisibility(View.VISIBLE);

                    // A fixed processing query is appended to the stored URL before the image is
                    // loaded.
                    Glide.with(mContext).load(dataEntity.getUrls().get(0)+"?x-oss-process=style/q60w750").into(holder.mSingleImage);

                    // The handler captures the position from this bind and reports that index when
                    // tapped.
                    holder.mSingleImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(mSingleImageListener!=null){
                                mSingleImageListener.onItemClick(position);
                            }
                        }
                    });
                }
                break;
            case 2:  //视频
                // Only the first URL is used. Its thumbnail is the same URL with a snapshot query
                // appended.
                if (dataEntity.getUrls() != null && dataEntity.getUrls().size() > 0) {
                    holder.mVideoContainer.setVisibility(View.VISIBLE);
                    holder.mVideoAvatar.setImageURI(dataEntity.getUrls().get(0)+"?x-oss-process=video/snapshot,t_5000,m_fast");
                    holder.mVideoContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(mVideoListener!=null){
                                mVideoListener.onItemClick(position);
                            }
                        }
                    });
                }
                break;
            case 3: //点读
                // Both the page images and the sound URLs must be present; if either is null, the
                // lesson view stays hidden.
                if (dataEntity.getLessonContent() != null&&dataEntity.getLessonContent().getImagesOnline()!=null&&dataEntity.getLessonContent().getOssSoundURLs()!=null) {
                    holder.mContent.setVisibility(View.VISIBLE);
                    ArrayList<MyCollectionEntity.DataEntity.PageData> mData = new ArrayList<>();
                    final ArrayList<MyCollectionEntity.DataEntity.PageData.Data> images = new ArrayList<>();
                    for (int i = 0; i < dataEntity.getLessonContent().getImagesOnline().size(); i++) {
                        String url = dataEntity.getLessonContent().getImagesOnline().get(i);
                        MyCollectionEntity.DataEntity.PageData.Data image = new MyCollectionEntity.DataEntity.PageData.Data();
                        // Removes any query part from an image URL, so "a.jpg?w=1" becomes
                        // "a.jpg". The question mark is escaped because split takes a regex. A URL
                        // that starts with "?" becomes an empty string here.
                        if (!TextUtils.isEmpty(url)&&url.contains("?")){
                            String[] strings = url.split("\\?");
                            if (strings.length > 0) {
                                url = strings[0];
                            }
                        }
                        image.setImage(url);
                        images.add(image);
                    }
                    // All images go into one single page, which is passed to the lesson view
                    // together with the unchanged sound URLs.
                    MyCollectionEntity.DataEntity.PageData pageData = new MyCollectionEntity.DataEntity.PageData();
                    pageData.setData(images);
                    mData.add(pageData);
                    holder.mContent.setData(mData, dataEntity.getLessonContent().getOssSoundURLs());
                }
                break;
            case 4: //配音
                // Reuses the video container and takes its thumbnail from the first sound URL.
                // Case 2 and this case each set their own click handler on the container, so the
                // most recent bind decides which listener fires.
                if (dataEntity.getLessonContent() != null&& dataEntity.getLessonContent().getOssSoundURLs()!=null && dataEntity.getLessonContent().getOssSoundURLs().size() > 0) {
                    holder.mVideoContainer.setVisibility(View.VISIBLE);
                    holder.mVideoAvatar.setImageURI(dataEntity.getLessonContent().getOssSoundURLs().get(0)+"?x-oss-process=video/snapshot,t_5000,m_fast");
                    holder.mVideoContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(mPeiYinListener!=null){
                                mPeiYinListener.onItemClick(position);
                            }
                        }
                    });
                }
                break;
        }

        holder.mLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mLikeListener!=null){
                    mLikeListener.onItemClick(position);
                }
            }
        });

        holder.mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mShareListener!=null){
                    mShareListener.onItemClick(position);
                }
            }
        });

        // Delete and share are shown only when the post's student id matches the user info stored
        // in preferences. INVISIBLE keeps their space, so the row layout does not shift.
        if(isSelf(dataEntity.getStudent_id())){
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mShare.setVisibility(View.VISIBLE);
        }else{
            holder.mDelete.setVisibility(View.INVISIBLE);
            holder.mShare.setVisibility(View.INVISIBLE);
        }

        // This handler is attached on every bind whatever the visibility; an invisible view gets
        // no taps.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDeleteListener!=null){
                    mDeleteListener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Replaces the list reference, so later addMore calls append to this new list.
     */
    public void setData(List<CardEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list in place, then redraws every row instead of only the new ones.
     */
    public void addMore(List<CardEntity.DataEntity> data) {
        this.dataSource.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }


    /**
     * Built with isItem true for list rows. With false, every field stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mAvatar;
        TextView mName;
        TextView mDay;
        TextView mDate;
        ImageView mLike;
        TextView mNumber;
        TextView mDelete;

        ImageView mSingleImage;
        CardGridImagePickerView mImagesViewer;
        RelativeLayout mVideoContainer;
        SimpleDraweeView mVideoAvatar;
        TextBookContentView mContent;
        ImageView mShare;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mDay = (TextView) itemView.findViewById(R.id.tv_day);
                mDate = (TextView) itemView.findViewById(R.id.tv_date);
                mLike = (ImageView) itemView.findViewById(R.id.iv_like);
                mNumber = (TextView) itemView.findViewById(R.id.tv_number);
                mDelete = (TextView) itemView.findViewById(R.id.tv_delete);
                mSingleImage = (ImageView) itemView.findViewById(R.id.iv_single_image);
                mImagesViewer = (CardGridImagePickerView) itemView.findViewById(R.id.grid_image);
                mVideoContainer = (RelativeLayout) itemView.findViewById(R.id.rl_video);
                mVideoAvatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_video_avatar);
                mContent = (TextBookContentView) itemView.findViewById(R.id.tb_content);
                mShare = (ImageView) itemView.findViewById(R.id.iv_share);
            }
        }
    }

    /**
     * Reads the stored user object under the "user_info" key on every call. When none is stored
     * the result is false, so delete and share stay hidden on every row.
     */
    private boolean isSelf(int student_id){
        UserInfoEntity.DataEntity bean = (UserInfoEntity.DataEntity) PreferenceUtils.getPrefObject(mContext,"user_info",UserInfoEntity.DataEntity.class);
        if(bean==null) return false;
        return bean.getId()==student_id;
    }
}
