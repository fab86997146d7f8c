// Stand-in for photoselector's PhotoSelectorActivity (com.photoselector.ui; only PhotoBrowseActivity of
// that package is in the tree): a grid of the device's images, newest first. Tapping one selects or
// unselects it, up to "key_max" less "existImgNum" photos counting those passed in "photos" (which
// start selected); the button returns the selection as the Serializable ArrayList<PhotoModel> "photos".
// Newly chosen photos get image type 2, the type the app gives photos chosen here.
package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.photoselector.domain.PhotoSelectorDomain;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorActivity extends Activity {
    public static final String RECCENT_PHOTO = "recent";

    private static final int COLUMNS = 3;
    private static final int PICKED_TYPE = 2;

    public interface OnLocalReccentListener {
        void onPhotoLoaded(List<PhotoModel> photos);
    }

    private final List<PhotoModel> mPhotos = new ArrayList<>();
    private ArrayList<PhotoModel> mSelected = new ArrayList<>();
    private int mLimit;
    private PhotoAdapter mAdapter;
    private Button mDone;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mLimit = Math.max(0, intent.getIntExtra("key_max", 9) - intent.getIntExtra("existImgNum", 0));
        ArrayList<PhotoModel> given = (ArrayList<PhotoModel>) intent.getSerializableExtra("photos");
        if (given != null) {
            mSelected.addAll(given);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        mAdapter = new PhotoAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mPhotos.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        mDone = new Button(this);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("photos", mSelected);
                result.putExtras(bundle);
                setResult(RESULT_OK, result);
                finish();
            }
        });
        root.addView(mDone, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateDone();

        new PhotoSelectorDomain(getApplicationContext()).getReccent(new OnLocalReccentListener() {
            @Override
            public void onPhotoLoaded(List<PhotoModel> photos) {
                mPhotos.clear();
                mPhotos.addAll(photos);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void toggle(PhotoModel photo) {
        int index = indexOfSelected(photo.getOriginalPath());
        if (index >= 0) {
            mSelected.remove(index);
        } else if (mSelected.size() < mLimit) {
            PhotoModel picked = new PhotoModel();
            picked.setOriginalPath(photo.getOriginalPath());
            picked.setImageType(PICKED_TYPE);
            mSelected.add(picked);
        }
        updateDone();
        mAdapter.notifyDataSetChanged();
    }

    private int indexOfSelected(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (path != null && path.equals(mSelected.get(i).getOriginalPath())) {
                return i;
            }
        }
        return -1;
    }

    private void updateDone() {
        mDone.setText(getString(android.R.string.ok) + " (" + mSelected.size() + "/" + mLimit + ")");
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            return mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
                cell = new FrameLayout(PhotoSelectorActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(size, size));
                ImageView image = new ImageView(PhotoSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                cell.addView(image, new FrameLayout.LayoutParams(size, size));
                CheckBox check = new CheckBox(PhotoSelectorActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
            String path = mPhotos.get(position).getOriginalPath();
            Glide.with(PhotoSelectorActivity.this).load(path).into((ImageView) cell.getChildAt(0));
            ((CheckBox) cell.getChildAt(1)).setChecked(indexOfSelected(path) >= 0);
            return cell;
        }
    }
}
