// Stand-in for photoselector's BasePhotoBrowseActivity (com.photoselector.ui; only PhotoBrowseActivity
// of that package is in the tree): shows `photos` one at a time in a swipeable pager starting at
// `current`, with "n/total" at the top, a delete button at the top right (onRightBtn with the shown
// position) and a done button at the bottom right (onBottomRightBtn).
package com.photoselector.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.photoselector.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class BasePhotoBrowseActivity extends Activity {
    protected List<PhotoModel> photos = new ArrayList<>();
    protected int current;

    protected ImageButton mRightBtn;
    private ViewPager mPager;
    private TextView mPercent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mPager = new ViewPager(this);
        mPager.setId(View.generateViewId());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                updatePercent();
            }
        });
        root.addView(mPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mPercent = new TextView(this);
        mPercent.setTextColor(Color.WHITE);
        mPercent.setTextSize(18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mPercent.setPadding(pad, pad, pad, pad);
        root.addView(mPercent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

        mRightBtn = new ImageButton(this);
        mRightBtn.setImageResource(android.R.drawable.ic_menu_delete);
        mRightBtn.setBackgroundColor(Color.TRANSPARENT);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current >= 0 && current < photos.size()) {
                    onRightBtn(current);
                }
            }
        });
        root.addView(mRightBtn, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomRightBtn();
            }
        });
        root.addView(done, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        setContentView(root);
    }

    /** Shows "position/total" of the shown photo. */
    protected void updatePercent() {
        mPercent.setText(photos == null || photos.isEmpty() ? "" : (current + 1) + "/" + photos.size());
    }

    /** Fills the pager with `photos` and shows the one at `current`. */
    protected void bindData() {
        int count = photos == null ? 0 : photos.size();
        current = Math.max(0, Math.min(current, count - 1));
        mPager.setAdapter(new PhotoPagerAdapter());
        mPager.setCurrentItem(current, false);
    }

    protected void onRightBtn(int position) {
    }

    protected void onBottomRightBtn() {
        finish();
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(BasePhotoBrowseActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(BasePhotoBrowseActivity.this).load(photos.get(position).getOriginalPath()).into(image);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
