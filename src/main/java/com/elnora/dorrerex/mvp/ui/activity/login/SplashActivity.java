/*
 * initViews checks the three permissions and requests only the missing ones. Routing is scheduled
 * at once when nothing is missing, or after the permission answer arrives, whatever that answer
 * is. routeLater waits SPLASH_DELAY through TimerUtils, then picks the next screen from two stored
 * preferences. It starts that screen and finishes this one, so Back does not return to the splash.
 */
package com.elnora.dorrerex.mvp.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.TimerUtils;

import java.util.ArrayList;

/**
 * The launcher. Asks once for the storage, camera and microphone permissions the app's cache,
 * photos and recordings need, then after a short pause routes: no token to login; a token and a
 * class to the main screen; a token and no class to the invite-code screen.
 */
public class SplashActivity extends BaseActivity {
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * One second, in milliseconds, before routing.
     */
    private static final long SPLASH_DELAY = 1000L;
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            routeLater();
        } else {
            // Routing waits for onRequestPermissionsResult, so the system dialog is answered
            // first.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes whether or not anything was granted; a denial does not stop the app here.
        if (requestCode == REQUEST_PERMISSIONS) {
            routeLater();
        }
    }

    private void routeLater() {
        TimerUtils.delay(SPLASH_DELAY, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                // Skips routing if the splash was closed during the delay, so no screen opens
                // after it.
                if (isFinishing()) return;
                Class<?> next;
                // A missing or empty access_token goes to login before class_id is read. A
                // class_id of 0 or less, which is also the default, counts as having no class.
                if (TextUtils.isEmpty(PreferenceUtils.getPrefString(SplashActivity.this, "access_token", ""))) {
                    next = LoginActivity.class;
                } else if (PreferenceUtils.getPrefInt(SplashActivity.this, "class_id", 0) > 0) {
                    next = MainActivity.class;
                } else {
                    next = CodeBindActivity.class;
                }
                startActivity(new Intent(SplashActivity.this, next));
                finish();
            }
        });
    }
}
