/*
 * Shows a three-column grid of video entries for choosing, playing and deleting videos, with a
 * placeholder at its end while not in preview mode. The constructor reuses the image picker
 * layout, reads the side-padding and preview flags, and sets up the adapter, click handlers and
 * spacing. Tapping an entry with an empty URL asks the registered OnSelectVideo listener to start
 * selection; any other entry opens the video player. addVideo and setDataSource replace the list
 * shared with the adapter.
 */
package com.elnora.dorrerex.customerview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.listener.OnSelectVideo;
import com.elnora.dorrerex.mvp.entity.ImageEntity;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.adapter.GridVideoViewAdapter;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.VideoModelUtils;

import java.util.ArrayList;

public class GridVideoPickerView extends LinearLayout {

    @BindView(R.id.rv_container)
    RecyclerView recyclerView;

    private GridVideoViewAdapter mAdapter;

    private GridLayoutManager layoutManager;

    /**
     * May be null; a tap on the placeholder then does nothing.
     */
    private OnSelectVideo mListener;

    private boolean isPreview = false;

    private boolean hasSidePadding = true;

    private PicTakerPopWindow menuWindow;  //动作选择的窗口

    private ArrayList<ImageEntity> dataSource = new ArrayList<>();

    private final int MAX_NUM = 9;

    //添加按钮占位项
    private ImageEntity addEntity = new ImageEntity(3, "");

    public GridVideoPickerView(Context context) {
        this(context, null);
    }

    public GridVideoPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reuses grid_image_picker, which must hold a rv_container view for binding to succeed.
        LayoutInflater.from(context).inflate(R.layout.grid_image_picker, this);
        ButterKnife.bind(this);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GridVideoPickerView, 0, 0);
        hasSidePadding = a.getBoolean(0, true);
        isPreview = a.getBoolean(1, false);
        a.recycle();
        initRecycleView();
    }

    private void initRecycleView() {
        if (!isPreview) {
            dataSource.add(addEntity);
        }
        mAdapter = new GridVideoViewAdapter(dataSource, getContext());
        mAdapter.setIsPreview(isPreview);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ImageEntity entity = dataSource.get(position);
                // An empty URL, not type 3, marks the placeholder here, so any entry with an empty
                // URL starts selection.
                if (TextUtils.isEmpty(entity.getUrl())) {
                    if (mListener != null) {
                        mListener.startSelectVideo();
                    }
                } else {
                    playVideo(entity.getUrl());
                }
            }
        });

        mAdapter.setOnDeleteItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mAdapter.delete(position);
                // If deleting removed the last placeholder, e.g. a full 9-video grid dropping to
                // 8, it is appended again and the grid redrawn.
                if (!VideoModelUtils.hasAdd(dataSource)) {
                    dataSource.add(addEntity);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.addItemDecoration(new ImageItemDecoration((int) DimenUtil.dp2px(8), 3, hasSidePadding));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setDataSource(ArrayList<ImageEntity> dataSource) {
        // The caller's list is changed in place and kept, shared with the adapter.
        if (!isPreview && dataSource.size() < 9) {
            dataSource.add(addEntity);
        }
        this.dataSource = dataSource;
        mAdapter.setData(this.dataSource);
    }

    public ArrayList<ImageEntity> getDataSource() {
        return dataSource;
    }

    public void setOnStartSelectVideo(OnSelectVideo listener) {
        this.mListener = listener;
    }

    /**
     * Keeps only entries VideoModelUtils counts as valid, appends the new path, then a fresh
     * empty-URL entry if under 9, e.g. 8 valid plus one gives 9 and no placeholder. This
     * placeholder is a new ImageEntity("") rather than addEntity.
     */
    public void addVideo(String videoPath) {
        ArrayList<ImageEntity> datas = VideoModelUtils.getAllValidVideoEntities(dataSource);
        datas.add(new ImageEntity(videoPath));
        if (!isPreview && datas.size() < 9) {
            datas.add(new ImageEntity(""));
        }
        this.dataSource = datas;
        mAdapter.setData(this.dataSource);
    }

    private void playVideo(String url) {
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        intent.putExtra("url", url);
        // Started from the view's context without a result, so no Activity cast is needed here.
        getContext().startActivity(intent);
    }

    public ArrayList<String> getNeedUploadVideos() {
        return VideoModelUtils.getAllLocalVideos(dataSource);
    }

    public ArrayList<String> getNetVideos() {
        return VideoModelUtils.getAllNetVideos(dataSource);
    }
}
