/*
 * Shows a three-column grid of image entries with an add placeholder (type 3) at its end, and lets
 * the user take a photo, pick from an album, preview or delete. The constructor inflates the
 * layout, binds recyclerView, reads the two styleable flags, then builds the adapter, click
 * handlers and spacing, and creates the cache folder. The camera, selector and preview screens are
 * started for results 104, 101 and 102 on the hosting Activity. afterSelect and setDataSource let
 * the host push new contents. dataSource is shared with the adapter and replaced as a whole by
 * both.
 */
package com.elnora.dorrerex.customerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.ImageEntity;
import com.elnora.dorrerex.mvp.ui.adapter.GridImageViewAdapter;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.PhotoModelUtils;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoPreviewActivity;
import com.photoselector.ui.PhotoSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 网格形式的图片控件，支持预览图片、选取图片（拍照或相册）和删除图片
 * 采用Recycleview的实现效果，添加按钮作为占位项放在列表末尾
 */

public class GridImagePickerView extends LinearLayout {

    @BindView(R.id.rv_container)
    RecyclerView recyclerView;

    private ArrayList<ImageEntity> dataSource = new ArrayList<>();

    private GridImageViewAdapter mAdapter;

    private GridLayoutManager layoutManager;

    /**
     * Absolute path of the last file named by createTempFile; null until the camera option is
     * first chosen.
     */
    private String mFileTemp;

    /**
     * Sent to the selector as key_max.
     */
    private int canSelectNumber = 9;

    private PicTakerPopWindow menuWindow;  //动作选择的窗口

    private final int MAX_NUM=9;


    /**
     * Folder under external storage for camera output; initCache creates it when the view is
     * constructed.
     */
    private static final String root =
            Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/DorreRexTeacherCache";

    ArrayList<PhotoModel> photos = new ArrayList<>();

    //添加按钮占位项
    private ImageEntity addEntity =new ImageEntity(3, "");

    /**
     * When true the grid never gets the add placeholder and the adapter is put in preview mode;
     * set only from the second styleable attribute.
     */
    private boolean isPreview = false;

    private boolean hasSidePadding=true;


    /**
     * Names the file after the current time in milliseconds, e.g. 1000 gives root/1000.png, and
     * records the path in mFileTemp; no file is created on disk here.
     */
    private File createTempFile() {
        Date date = new Date();
        mFileTemp = root + "/" + date.getTime() + ".png";
        return new File(mFileTemp);
    }

    public String getFileTemp() {
        return mFileTemp;
    }

    public GridImagePickerView(Context context) {
        this(context, null);
    }

    public GridImagePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.grid_image_picker, this);
        ButterKnife.bind(this);
        // Index 0 is side padding (default true) and index 1 preview mode (default false); both
        // must be read before initRecycleView, which depends on them.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GridImagePickerView, 0, 0);
        hasSidePadding=a.getBoolean(0,true);
        isPreview=a.getBoolean(1, false);
        a.recycle();
        initRecycleView();
        initCache();
    }


    private void initCache() {
        File file = new File(root);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 显示拍照/选择图片的弹窗
     */
    private void showHeaderSelectPopWin() {
        // getContext() must be an Activity or this cast throws; the popup's buttons are handled by
        // itemsOnClick.
        menuWindow = new PicTakerPopWindow((Activity) getContext(), itemsOnClick);
        menuWindow.showAtLocation(recyclerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initRecycleView() {
        if (!isPreview) {
            // The placeholder is added first so an empty grid still shows the add button.
            dataSource.add(addEntity);
        }

        mAdapter = new GridImageViewAdapter(dataSource, getContext());
        mAdapter.setIsPreview(isPreview);

        // 删除条目，若列表中已没有添加按钮则补上
        mAdapter.setOnDeleteItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ImageEntity entity = dataSource.get(position);
                mAdapter.delete(position);
                // After removal the list is scanned for type 3 entries; if none remain, e.g. a
                // full 9-image grid without a placeholder drops to 8, the placeholder is appended
                // and the whole grid redrawn.
                ArrayList<ImageEntity> elist=PhotoModelUtils.getEntityByType(dataSource, 3);
                if (elist==null ||elist.size()==0) {
                    dataSource.add(addEntity);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        //单击条目：添加按钮弹出选择窗口，否则预览图片
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Type 3 is the placeholder; any other entry opens the preview activity with the
                // list as photo models and the tapped position.
                if (dataSource.get(position).getImageType() == 3) {
                    showHeaderSelectPopWin();
                } else {
                    Intent intent = new Intent(getContext(), PhotoPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("photos", PhotoModelUtils.entity2Model(dataSource));
                    bundle.putInt("position", position);
                    bundle.putBoolean("show", true);
                    intent.putExtra("shows", true);
                    intent.putExtra("delete", false);
                    intent.putExtras(bundle);
                    ((Activity) getContext()).startActivityForResult(intent, 102);
                }
            }
        });

        // The 3 columns here must match the decoration's itemNum of 3, or edge spacing lands on
        // the wrong cells.
        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.addItemDecoration(new ImageItemDecoration((int) DimenUtil.dp2px(8), 3,hasSidePadding));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // Turning off nested scrolling lets the grid move with an enclosing scroll container
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed and dropped before acting, so it does not stay over the
            // launched screen.
            if (menuWindow != null) {
                menuWindow.dismiss();
                menuWindow = null;
            }
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // EXTRA_OUTPUT makes the camera write the full image to the new temp file,
                    // whose path stays in mFileTemp.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createTempFile())); //将拍取的照片保存到指定URI
                    ((Activity) getContext()).startActivityForResult(intent, 104);
                    break;
                case R.id.btn_pick_photo:
                    beforeSelect();

                    break;
            }
        }
    };



    /**
     * resultType 2 keeps types 0 and 1, dropping type 2 entries, which beforeSelect passes to the
     * selector as current picks; resultType 1 keeps all but the placeholder; any other value
     * starts empty. Picked photos are appended, then the placeholder if under 9, e.g. 3 kept plus
     * 5 picked gives 8 and a placeholder, while 4 plus 5 gives 9 and none.
     */
    public void afterSelect(ArrayList<PhotoModel> photos, int resultType) {   //处理带netpicture的情形
        ArrayList<ImageEntity> entities = new ArrayList<>();
        if (resultType == 2) {
            entities = PhotoModelUtils.getEntityByType(dataSource, 0);
            entities.addAll(PhotoModelUtils.getEntityByType(dataSource, 1));
        } else if (resultType == 1) {
            entities = PhotoModelUtils.getEntityExceptType(dataSource, 3);
        }
        entities.addAll(PhotoModelUtils.model2Entity(photos));
        if (entities.size() < 9) {
            entities.add(addEntity);
        }
        // The new list replaces the old one in both the view and the adapter, so they share it
        // again.
        dataSource = entities;
        mAdapter.setData(dataSource);
    }


    public void beforeSelect() {
        // Type 2 entries go to the selector as its current picks; existImgNum counts the rest less
        // one for the placeholder, e.g. 6 entries with 2 of type 2 give 6 - 1 - 2 = 3.
        ArrayList<PhotoModel> photos = PhotoModelUtils.getModelsFromEntityByType(dataSource, 2);
        Intent intent = new Intent(getContext(), PhotoSelectorActivity.class);
        intent.putExtra("key_max", canSelectNumber);
        intent.putExtra("photos", photos);
        intent.putExtra("existImgNum", dataSource.size() - 1 - photos.size());
        ((Activity) getContext()).startActivityForResult(intent, 101);
    }


    /**
     * Returns the live list, placeholder included, not a copy.
     */
    public ArrayList<ImageEntity> getDataSource() {
        return dataSource;
    }

    public ArrayList<String> getNeedUploadImages() {
        return PhotoModelUtils.getNeedUploadImages(dataSource);
    }

    public ArrayList<String> getNetWorkImages() {
        return PhotoModelUtils.getNetWorkImages(dataSource);
    }

    // 非预览模式且未满9张时，在数据末尾加入添加按钮
    public void setDataSource(ArrayList<ImageEntity> dataSource) {
        // The caller's list gets the placeholder in place and is kept, so it stays shared with the
        // view and adapter.
        if (!isPreview && dataSource.size()<9) {
            dataSource.add(addEntity);
        }
        this.dataSource = dataSource;
        mAdapter.setData(this.dataSource);
    }
}
