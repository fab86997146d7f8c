// Stand-in for photoselector's PhotoSelectorDomain (com.photoselector.domain; only ui/PhotoBrowseActivity
// of that package is in the tree): loads the device's images from the media store, newest first, off
// the main thread, and hands them to the listener on the main thread.
package com.photoselector.domain;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity.OnLocalReccentListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectorDomain {
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public PhotoSelectorDomain(Context context) {
        mContext = context;
    }

    /** All images, newest first. */
    public void getReccent(OnLocalReccentListener listener) {
        load(null, null, listener);
    }

    /** The images of one album (media store bucket), newest first. */
    public void getAlbum(String name, OnLocalReccentListener listener) {
        load(MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{name}, listener);
    }

    private void load(final String selection, final String[] args, final OnLocalReccentListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoModel> photos = query(selection, args);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPhotoLoaded(photos);
                    }
                });
            }
        }).start();
    }

    private List<PhotoModel> query(String selection, String[] args) {
        List<PhotoModel> photos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, selection, args,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    PhotoModel photo = new PhotoModel();
                    photo.setOriginalPath(path);
                    photos.add(photo);
                }
            }
        } catch (SecurityException e) {
            // Storage permission refused: no photos.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photos;
    }
}
