// Stand-in for photoselector's PhotoPreviewActivity (com.photoselector.ui; only PhotoBrowseActivity of
// that package is in the tree): shows the Serializable list "photos" from "position" on. The delete
// button is there only with "delete" true; done returns the (possibly shortened) list as "photos".
package com.photoselector.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends BasePhotoBrowseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getSerializable("photos") != null) {
            photos = new ArrayList<>((List<PhotoModel>) extras.getSerializable("photos"));
            current = extras.getInt("position", 0);
        }
        mRightBtn.setVisibility(extras != null && extras.getBoolean("delete", false) ? View.VISIBLE : View.GONE);
        bindData();
        updatePercent();
    }

    @Override
    protected void onRightBtn(int position) {
        photos.remove(position);
        if (photos.isEmpty()) {
            onBottomRightBtn();
        } else {
            bindData();
            updatePercent();
        }
    }

    @Override
    protected void onBottomRightBtn() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photos", new ArrayList<>(photos));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
