// Stand-in for MediaPicker's picking activity (net.alhazmy13.mediapicker.Video, not served by any
// registry): asks the camera to record a video (CAMERA) or a gallery to pick one (GALLERY), turns the
// returned Uri into a file path (the file itself, the media store's path, or else a copy in the app's
// movies folder with the requested extension) and returns it in "EXTRA_VIDEO_PATH". Without a video it
// returns RESULT_CANCELED.
package net.alhazmy13.mediapicker.Video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class VideoPickerActivity extends Activity {
    static final String EXTRA_MODE = "VideoPicker.mode";
    static final String EXTRA_SUFFIX = "VideoPicker.suffix";
    static final String EXTRA_DEBUG = "VideoPicker.debug";

    private static final String TAG = "VideoPicker";
    private static final int PICK = 1;

    private boolean mDebug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDebug = getIntent().getBooleanExtra(EXTRA_DEBUG, false);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        if (VideoPicker.Mode.GALLERY.name().equals(getIntent().getStringExtra(EXTRA_MODE))) {
            pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("video/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            pick = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }
        log("starting " + pick.getAction());
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            log("no app for " + pick.getAction());
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        final Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        log("result " + resultCode + " " + uri);
        if (uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String path = existingPath(uri);
        if (path != null) {
            deliver(path);
            return;
        }
        // A content Uri without a readable file: copy it off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String copy = copy(uri);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deliver(copy);
                    }
                });
            }
        }).start();
    }

    private void deliver(String path) {
        log("path " + path);
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(VideoPicker.EXTRA_VIDEO_PATH, paths));
        }
        finish();
    }

    private String existingPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = column >= 0 ? cursor.getString(column) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            log("no media store path: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private String copy(Uri uri) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String suffix = getIntent().getStringExtra(EXTRA_SUFFIX);
        File target = new File(dir, "VID_" + System.currentTimeMillis() + (suffix != null ? suffix : ".mp4"));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            log("copy failed: " + e);
            target.delete();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void log(String message) {
        if (mDebug) {
            Log.d(TAG, message);
        }
    }
}
