/*
 * Shows a splash image chosen by the "type" extra and, when start is tapped, opens the matching
 * game activity with the "data" extra forwarded unchanged. init and start switch on the same type
 * keys, and two of the keys share one image and one game activity. Any other key shows a toast and
 * closes the screen.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.ui.activity.base.BaseActivity;
import com.elnora.dorrerex.utils.FrescoUtils;
import com.elnora.dorrerex.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class GameSplashActivity extends BaseActivity {

    @BindView(R.id.iv_bac)
    SimpleDraweeView mBac;


    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_start})
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.iv_start) {
            start();
        }

    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_splash;
    }

    @Override
    public void initViews() {
        init();
    }

    private void init() {
        String type = getIntent().getStringExtra("type");
        // The keys here must match those in start, or a type could show an image but have no game,
        // or the reverse.
        switch (type) {
            case "lianliankan":
            case "tiaoyitiao":
                FrescoUtils.load(Uri.parse("res://" + getPackageName() + "/" + R.drawable.game_splash_lianliankan), mBac, 800, 600);
                break;
            case "haojixing":
                FrescoUtils.load(Uri.parse("res://" + getPackageName() + "/" + R.drawable.game_splash_haojixing), mBac, 800, 600);
                break;
            case "pintu":
                FrescoUtils.load(Uri.parse("res://" + getPackageName() + "/" + R.drawable.game_splash_pintu), mBac, 800, 600);
                break;
            default:
                ToastUtils.showShortSafe(R.string.no_game);
                // An unknown type closes the screen as soon as the views are set up, before any
                // image is loaded.
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setFullScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void start() {
        String type = getIntent().getStringExtra("type");
        switch (type) {
            case "lianliankan":
            case "tiaoyitiao":
                Intent intent1 = new Intent(this, LianLianKanActivity.class);
                // The data extra is read as a Serializable and passed on as is. Every game
                // receives the same animation_type value, 2.
                intent1.putExtra("data", getIntent().getSerializableExtra("data"));
                intent1.putExtra("animation_type", 2);
                startActivity(intent1);
                // Passing 0 for both animations turns off the window transition when moving to the
                // game.
                overridePendingTransition(0, 0);
                break;
            // The braces give each case its own scope, so this intent and the one in the pintu
            // case can share a name.
            case "haojixing": {
                Intent intent = new Intent(this, HaoJiXingActivity.class);
                intent.putExtra("data", getIntent().getSerializableExtra("data"));
                intent.putExtra("animation_type", 2);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            case "pintu": {

                Intent intent = new Intent(this, PinTuNewActivity.class);
                intent.putExtra("data", getIntent().getSerializableExtra("data"));
                intent.putExtra("animation_type", 2);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            break;
            default:
                ToastUtils.showShortSafe(R.string.no_game);
                finish();
                break;
        }

    }

}
