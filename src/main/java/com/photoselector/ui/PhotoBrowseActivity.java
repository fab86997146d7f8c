/*
 * Full-screen photo viewer that gets its list either straight from the launching intent's extras
 * or by loading an album or the recent photos through the domain object, which delivers them to
 * onPhotoLoaded. Removing photos edits the list in place. Finishing returns the remaining list to
 * the caller as a serializable "photos" extra.
 */
package com.photoselector.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.photoselector.domain.PhotoSelectorDomain;
import com.photoselector.model.PhotoModel;
import com.photoselector.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowseActivity extends BasePhotoBrowseActivity implements
		PhotoSelectorActivity.OnLocalReccentListener {
	private PhotoSelectorDomain photoSelectorDomain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		photoSelectorDomain = new PhotoSelectorDomain(
				getApplicationContext());
		init(getIntent().getExtras());
	}

	protected void init(Bundle bundle) {
		if (bundle == null)
			return;
		// A passed photo list wins over an album name when both keys are present.
		if (bundle.containsKey("photos")) {
			photos = (List<PhotoModel>) bundle.getSerializable("photos");
			current = bundle.getInt("position", 0);
			updatePercent();
			bindData();
		} else if (bundle.containsKey("album")) {
			String album = bundle.getString("album");
			current = bundle.getInt("position");
			// Only a non-null album equal to the recent-photos constant uses getReccent; every
			// other value goes to getAlbum.
			if (!CommonUtils.isNull(album)
					&& album.equals(PhotoSelectorActivity.RECCENT_PHOTO)) {
				photoSelectorDomain.getReccent(this);
			} else {
				photoSelectorDomain.getAlbum(album, this);
			}
		}
	}

	@Override
	public void onPhotoLoaded(List<PhotoModel> photos) {
		this.photos = photos;
		bindData();
		updatePercent();
	}

	@Override
	protected void onRightBtn(int position) {
		// Removing the last photo closes the viewer and returns an empty list.
		photos.remove(position);
		if (photos.size() == 0) {
			photos.clear();
			ok();
		} else {
			bindData();
			updatePercent();
		}
	}

	@Override
	protected void onBottomRightBtn() {
		ok();
	}

	private void ok() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("photos",(ArrayList)photos);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
}
