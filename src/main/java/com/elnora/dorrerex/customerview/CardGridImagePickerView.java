/*
 * Shows a three-column grid of image entities with a trailing add tile, and fills it from a camera
 * capture, a photo picker or a preview screen. Each launch goes through startActivityForResult on
 * the hosting Activity with request codes 104 (camera), 101 (picker) and 102 (preview), so results
 * arrive at that Activity rather than at this view; afterSelect and setDataSource are the ways
 * images are put back into the grid. dataSource is the state shared by the adapter callbacks, the
 * add tile handling and the getters. Every launch casts getContext() to Activity, so the view must
 * be created with an Activity context.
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
import com.elnora.dorrerex.mvp.ui.adapter.GridCardImageViewAdapter;
import com.elnora.dorrerex.utils.PhotoModelUtils;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoPreviewActivity;
import com.photoselector.ui.PhotoSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class CardGridImagePickerView extends LinearLayout {
    @BindView(R.id.rv_container)
    RecyclerView recyclerView;
    private GridCardImageViewAdapter mAdapter;
    private GridLayoutManager layoutManager;
    private PicTakerPopWindow menuWindow;
    /**
     * Cache folder on external storage for camera captures; initCache creates it during
     * construction, before any capture file is named inside it.
     */
    private static final  String root = Environment.getExternalStorageDirectory().
            getAbsolutePath() + "/DorreRexTeacherCache";
    private String mFileTemp;//临时拍摄Image名称
    private ArrayList<ImageEntity> dataSource = new ArrayList<>();  //数据源
    private int canSelectNumber=9;
    private final int MAX_NUM=9;
    private boolean hasSidePadding = true;
    ArrayList<PhotoModel> photos=new ArrayList<>();
    /**
     * Names the capture file as root + "/" + current milliseconds + ".png" and keeps that path in
     * mFileTemp, so the Activity handling request 104 can read it through getFileTemp; each new
     * capture overwrites it.
     */
    private File createTempFile(){
        Date date = new Date();
        mFileTemp=root + "/" + date.getTime() + ".png";
        return new File(mFileTemp);
    }

    public String getFileTemp(){
        return mFileTemp;
    }

    private void initCache(){
        File dirFile = new File(root);
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
    }



    private void showHeaderSelectPopWin(){
        // A non-Activity context makes this cast throw ClassCastException.
        menuWindow = new PicTakerPopWindow((Activity) getContext(), itemsOnClick);
        menuWindow.showAtLocation(recyclerView,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    public CardGridImagePickerView(Context context) {
        this(context, null);
    }

    public CardGridImagePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.grid_image_picker_card, this);
        ButterKnife.bind(this);
        // Styled attribute 0 is read as side padding and 1 as preview mode. isPreview must be set
        // here, before initRecycleView, because that method decides from it whether to add the add
        // tile and passes it to the adapter.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CardGridImagePickerView, 0, 0);
        hasSidePadding = ta.getBoolean(0, true);
        isPreview = ta.getBoolean(1, false);
        ta.recycle();
        initRecycleView();
        initCache();
    }

    /**
     * 清空data 然后重新从返回数据中填充数据源
     */
    public void afterSelect(ArrayList<PhotoModel> results, int type){
        // Type 2 keeps the type 0 entries followed by the type 1 entries; type 1 keeps everything
        // except the add tile; any other type starts from an empty list. The results are then
        // appended and the add tile goes last if there is room, e.g. 4 kept plus 5 results make 9,
        // so no add tile; 4 plus 3 make 7, so it becomes the eighth entry.
        ArrayList<ImageEntity> imageEntities = new ArrayList<>();
        if (type == 2){
            imageEntities = PhotoModelUtils.getEntityByType(dataSource, 0);
            imageEntities.addAll(PhotoModelUtils.getEntityByType(dataSource, 1));
        }else if (type == 1){
            imageEntities = PhotoModelUtils.getEntityExceptType(dataSource, 3);
        }
        imageEntities.addAll(PhotoModelUtils.model2Entity(results));
        if (imageEntities.size()<MAX_NUM) {
            imageEntities.add(addEntity);
        }
        // The list is replaced, not edited, so a list obtained earlier from getDataSource no
        // longer matches the grid.
        dataSource = imageEntities;
        mAdapter.setData(dataSource);
    }

    // 类型3为"添加"按钮项
    private ImageEntity addEntity = new ImageEntity(3, "");
    private boolean isPreview = false;
    private void initRecycleView(){
        // In preview mode the grid shows only images, with no add tile.
        if (!isPreview)
            dataSource.add(addEntity);
        mAdapter = new GridCardImageViewAdapter(dataSource, getContext());
        mAdapter.setIsPreview(isPreview);
        mAdapter.setOnDeleteItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ImageEntity entity = dataSource.get(position);
                mAdapter.delete(position);
                // After the adapter removes the item, the add tile is re-added only if no type 3
                // entry is left, e.g. after deleting from a full grid of 9 images. It is appended
                // directly to dataSource, and the adapter is only told that its data changed.
                ArrayList<ImageEntity> entities = PhotoModelUtils.getEntityByType(dataSource, 3);
                if (entities == null || entities.size() == 0) {
                    dataSource.add(addEntity);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The add tile opens the camera/picker popup; any other tile opens the preview
                // screen at its position, with the whole list converted to photo models.
                if (dataSource.get(position).getImageType() == 3 ) {
                    showHeaderSelectPopWin();
                } else {
                    Intent intent = new Intent(getContext(), PhotoPreviewActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("photos", PhotoModelUtils.entity2Model(dataSource));
                    bundle.putInt("position",position);
                    bundle.putBoolean("show",true);
                    intent.putExtra("shows",true);
                    intent.putExtra("delete",false);
                    intent.putExtras(bundle);
                    ((Activity) getContext()).startActivityForResult(intent, 102);
                }
            }
        });
        // Three columns per row; nested scrolling is switched off so the grid does not take part
        // in nested scrolling with an enclosing container.
        layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The popup is dismissed and dropped before acting, so the next tap on the add tile
            // builds a fresh one.
            if (menuWindow!=null){
                menuWindow.dismiss();
                menuWindow=null;
            }
            switch (view.getId()){
                case R.id.btn_take_photo:
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to a newly named file in the cache folder, which replaces
                    // the path returned by getFileTemp.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createTempFile()));
                    ((Activity) getContext()).startActivityForResult(intent, 104);
                    break;
                case R.id.btn_pick_photo:
                    beforeSelect();
                    break;
            }
        }
    };

    /**
     * 获取图片
     */
    public void beforeSelect(){
        // Type 2 entries are passed to the picker as already selected. existImgNum subtracts one
        // for the add tile and the count of those photos, e.g. 6 entries including the add tile
        // with 3 type 2 photos give 6 - 1 - 3 = 2.
        ArrayList<PhotoModel> photos = PhotoModelUtils.getModelsFromEntityByType(dataSource, 2);
        Intent intent = new Intent(getContext(), PhotoSelectorActivity.class);
        intent.putExtra("key_max", MAX_NUM);//可选择图片最大数量
        intent.putExtra("photos", photos); //已选中的图片
        intent.putExtra("existImgNum", dataSource.size()-1-photos.size());
        ((Activity) getContext()).startActivityForResult(intent, 101);
    }


    /**
     * Returns the live list, including the add tile when present, not a copy.
     */
    public ArrayList<ImageEntity> getDataSource() {
        return dataSource;
    }

    public ArrayList<String> getNeedUploadImages(){
        return PhotoModelUtils.getNeedUploadImages(dataSource);
    }

    public ArrayList<String> getNetWorkImages(){
        return PhotoModelUtils.getNetWorkImages(dataSource);
    }


    /**
     * The list passed in gets the add tile appended and then becomes the grid's list, so the
     * caller's list changes too; e.g. a list of 8 grows to 9, while a list of 9 stays as it is.
     */
    public void setDataSource(ArrayList<ImageEntity> dataSource) {
        if (!isPreview && dataSource.size() < MAX_NUM)
            dataSource.add(addEntity);
        this.dataSource = dataSource;
        mAdapter.setData(this.dataSource);
    }
}
