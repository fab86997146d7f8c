/*
 * Runs each screen's setup in a fixed order. onCreate reads the optional BindValues annotation to
 * choose a translucent status bar. It then builds the component, lets the subclass inject,
 * inflates and binds the layout, makes room for the toolbar, and calls initViews last. State is
 * shared across helpers: show and update create mLoadDialog lazily and dismiss clears it, initPage
 * and nextPage drive page, and createTempFile sets mFileTemp for getFileTemp. onDestroy cancels
 * the stored refresh subscription and closes any dialog.
 */
package com.elnora.dorrerex.mvp.ui.activity.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.annotation.BindValues;
import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.di.component.ActivityComponent;
import com.elnora.dorrerex.di.component.DaggerActivityComponent;
import com.elnora.dorrerex.di.module.ActivityModule;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.RxBus;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import butterknife.ButterKnife;
import rx.Subscription;

/**
 * Base of the app's screens: builds the ActivityComponent before initInjector, then sets the layout,
 * binds the views and calls initViews. Also holds the loading dialog, paging, full screen, the audio
 * permission, the photo temp file and crop, and the cache folders (the same as CacheUtils').
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The request code sent with requestPermissions and matched in onRequestPermissionsResult;
     * results for any other code leave hasPer unchanged.
     */
    private static final int REQUEST_AUDIO_PERMISSION = 100;

    /**
     * Field initializers run in declaration order, so each path below can build on the ones above
     * it; for example audioHomework ends in /DorreRexCache/audio/homework.
     */
    protected final String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DorreRexCache";
    protected final String rootAudio = root + "/audio";
    protected final String rootVideo = root + "/video";
    protected final String audioReview = rootAudio + "/review";
    protected final String audioHomework = rootAudio + "/homework";
    protected final String audioTemp = rootAudio + "/temp";
    protected final String videoCache = rootVideo + "/cache";
    protected final String tempMix = root + "/tempMix";

    protected ActivityComponent mActivityComponent;
    /**
     * Any subscription stored here is cancelled through RxBus in onDestroy.
     */
    protected Subscription mRefreshSubscription;
    protected DialogUtils mLoadDialog;
    /**
     * Written by createTempFile and read back through getFileTemp.
     */
    protected String mFileTemp;
    protected boolean hasPer;
    /**
     * Changed here only by initPage, which resets it to 1, and nextPage, which adds one.
     */
    protected int page;
    protected boolean hasMore;

    public abstract int getLayoutId();
    public abstract void initInjector();
    public abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the subclass has no BindValues; that case is treated the same as
        // mIsStatusTranslucent() returning true.
        BindValues values = getClass().getAnnotation(BindValues.class);
        // FLAG_TRANSLUCENT_STATUS needs API 19, so older devices keep an opaque status bar and
        // skip the toolbar adjustment below.
        if ((values == null || values.mIsStatusTranslucent()) && Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Must exist before initInjector, because subclasses call mActivityComponent.inject(this)
        // there.
        mActivityComponent = DaggerActivityComponent.builder()
                .applicationComponent(((Application) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        initInjector();
        // ButterKnife.bind has to follow setContentView, because it looks views up in the inflated
        // layout.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Uses the same condition as the window flag. Under a translucent status bar the toolbar
        // is pushed down by the bar's height and made that much taller. Example: a 24 px status
        // bar gives top padding 24 and height dp2px(44) + 24.
        if (toolbar != null && (values == null || values.mIsStatusTranslucent()) && Build.VERSION.SDK_INT >= 19) {
            int top = DimenUtil.getStatusBarHeight();
            toolbar.setPadding(0, top, 0, 0);
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = (int) DimenUtil.dp2px(44) + top;
            toolbar.setLayoutParams(layoutParams);
        }
        // Runs last, so subclasses can use both injected members and bound views here.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mRefreshSubscription);
        // Dismissing also drops the reference, so the dialog does not outlive the activity.
        dismissLoadingDialog();
    }

    protected void showLoadingDialog(int strRes) {
        // Created on first use and reused afterwards; after dismissLoadingDialog nulls it, the
        // next show builds a fresh one.
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(this);
        }
        mLoadDialog.showLoadingDialog(strRes);
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    protected void updateVideoLoading(float progress, int max) {
        // Uses the same dialog object as the loading text, creating it if needed.
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(this);
        }
        mLoadDialog.updateVideoLoading(progress, max);
    }

    protected void stopVideoLoading() {
        // Unlike dismissLoadingDialog, this keeps mLoadDialog, so a later show or update reuses
        // the same dialog.
        if (mLoadDialog != null) {
            mLoadDialog.stopVideoLoading();
        }
    }

    protected void initPage() {
        page = 1;
    }

    protected void nextPage() {
        page++;
    }

    protected void setFullScreen() {
        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe show them briefly
        // without clearing the flags. The LAYOUT_ flags lay content out as if the bars were
        // hidden, so it does not jump.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Sets hasPer from the microphone and storage permissions, asking for them when missing.
     */
    protected void setHasAudioPermission() {
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Starts true and is ANDed with each check, so a single missing permission makes it false.
        hasPer = true;
        for (String permission : permissions) {
            hasPer &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (!hasPer) {
            // hasPer stays false until onRequestPermissionsResult delivers the answer later.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_AUDIO_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_AUDIO_PERMISSION) {
            // An empty result array counts as not granted; otherwise every entry must be granted.
            // Example: [GRANTED, DENIED] gives true, then true, then false.
            hasPer = grantResults.length > 0;
            for (int result : grantResults) {
                hasPer &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
    }

    /**
     * A new photo file under root, named by the time; its path stays in mFileTemp.
     */
    protected File createTempFile() {
        // mkdirs does nothing when the folder already exists.
        new File(root).mkdirs();
        mFileTemp = root + "/" + System.currentTimeMillis() + ".png";
        return new File(mFileTemp);
    }

    protected String getFileTemp() {
        return mFileTemp;
    }

    /**
     * Opens the system crop on the image at srcPath, square, writing into a new mFileTemp; the
     * result comes back with request code 105.
     */
    protected void cropImageUri(String srcPath) {
        // The extras request a 1:1 crop scaled to 300x300 PNG. return-data false asks the cropper
        // to write into EXTRA_OUTPUT instead of returning a bitmap.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(srcPath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        // createTempFile replaces mFileTemp here, so once the crop returns, getFileTemp names the
        // cropped output, not srcPath.
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(createTempFile()));
        startActivityForResult(intent, 105);
    }

    /**
     * The cache name of a video URL: the MD5 of the URL, so the same URL finds the same file.
     */
    protected String getFileName(String url) {
        try {
            // MD5 gives 16 bytes. BigInteger with signum 1 reads them as a positive number, and
            // %032x pads to 32 hex digits, so leading zero bytes survive.
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If hashing fails, the URL's String.hashCode is used in decimal, which can carry a
            // minus sign.
            return String.valueOf(url.hashCode());
        }
    }

    /**
     * The cached copy of a video downloaded to videoCache/name.mp4, or "" when there is none.
     */
    protected String getVideoFromCache(String name) {
        File file = new File(videoCache + "/" + name + ".mp4");
        // An empty string, not null, means no cached copy, so a caller tests for emptiness.
        return file.exists() ? file.getAbsolutePath() : "";
    }
}
