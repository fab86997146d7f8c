// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib, not served by any registry): attached
// to an activity, it takes the activity's content into itself with the inflated menu layout behind it,
// so the menu's views are in the activity's view tree. toggle() slides the content aside to show the
// menu (on the right in RIGHT mode, else on the left) and back; while the menu is open, touching the
// content closes it. Opening by a swipe is not offered, so the touch mode is only kept.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int RIGHT = 1;
    public static final int SLIDING_CONTENT = 1;

    private static final int LEFT = 0;

    private static final int DURATION = 250;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private int mMode = LEFT;
    private int mTouchModeAbove;
    private boolean mFadeEnabled;
    private float mFadeDegree;
    private int mBehindWidth;
    private boolean mOpen;

    public SlidingMenu(Context context) {
        super(context);
        mBehindWidth = (int) (240 * getResources().getDisplayMetrics().density);
        mBehind = new FrameLayout(context);
        mBehind.setVisibility(INVISIBLE);
        addView(mBehind, new LayoutParams(mBehindWidth, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        mAbove = new FrameLayout(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (mOpen) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        toggle();
                    }
                    return true;
                }
                return super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (mOpen && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    toggle();
                }
                return mOpen || super.onTouchEvent(ev);
            }
        };
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** LEFT or RIGHT: the side the menu opens on. */
    public void setMode(int mode) {
        mMode = mode;
        placeBehind();
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchModeAbove = touchMode;
    }

    /** Whether the menu fades in as it opens. */
    public void setFadeEnabled(boolean enabled) {
        mFadeEnabled = enabled;
    }

    /** How faint (0..1) the menu starts when it fades in. */
    public void setFadeDegree(float degree) {
        mFadeDegree = degree;
    }

    public void setBehindWidth(int width) {
        mBehindWidth = width;
        placeBehind();
    }

    public void setMenu(int layoutRes) {
        mBehind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, mBehind, true);
    }

    /** Moves the activity's content views into this view and puts this view in their place. */
    public void attachToActivity(Activity activity, int slideStyle, boolean actionbarOverlay) {
        ViewGroup host = (ViewGroup) activity.findViewById(android.R.id.content);
        if (getParent() != null) {
            return;
        }
        while (host.getChildCount() > 0) {
            View child = host.getChildAt(0);
            host.removeViewAt(0);
            mAbove.addView(child);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Opens the menu if it is closed, closes it if it is open. */
    public void toggle() {
        mOpen = !mOpen;
        float shift = mMode == RIGHT ? -mBehindWidth : mBehindWidth;
        if (mOpen) {
            mBehind.setVisibility(VISIBLE);
            mBehind.setAlpha(mFadeEnabled ? 1f - mFadeDegree : 1f);
            mBehind.animate().alpha(1f).setDuration(DURATION);
            mAbove.animate().translationX(shift).setDuration(DURATION);
        } else {
            mBehind.animate().alpha(mFadeEnabled ? 1f - mFadeDegree : 1f).setDuration(DURATION);
            mAbove.animate().translationX(0).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (!mOpen) {
                        mBehind.setVisibility(INVISIBLE);
                    }
                }
            });
        }
    }

    private void placeBehind() {
        mBehind.setLayoutParams(new LayoutParams(mBehindWidth, LayoutParams.MATCH_PARENT,
                mMode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
    }
}
