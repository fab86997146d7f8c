// Stand-in for BubbleSeekBar (com.xw.repo, not served by any registry): a seek bar between min and max
// with optional section marks, dragged by its thumb. It reports progress while dragging, on release,
// and finally once the progress has settled (after a drag, or after setProgress with fromUser false).
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private BubbleConfigBuilder mConfig;
    private float mProgress;
    private boolean mDragging;
    private OnProgressChangedListener mListener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mConfig = new BubbleConfigBuilder(this);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return mConfig;
    }

    void config(BubbleConfigBuilder config) {
        mConfig = config;
        mProgress = clamp(config.progress);
        requestLayout();
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float progress) {
        mProgress = clamp(progress);
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, Math.round(mProgress), mProgress, false);
            mListener.getProgressOnFinally(this, Math.round(mProgress), mProgress, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * Math.max(mConfig.thumbRadius, mConfig.thumbRadiusOnDragging) * mDensity)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                dragTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTo(event.getX());
                mDragging = false;
                if (mListener != null) {
                    mListener.getProgressOnActionUp(this, Math.round(mProgress), mProgress);
                }
                if (mConfig.autoAdjustSectionMark) {
                    mProgress = nearestSection(mProgress);
                }
                invalidate();
                if (mListener != null) {
                    mListener.getProgressOnFinally(this, Math.round(mProgress), mProgress, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void dragTo(float x) {
        float left = trackLeft(), right = trackRight();
        float fraction = right > left ? (x - left) / (right - left) : 0f;
        float progress = clamp(mConfig.min + fraction * (mConfig.max - mConfig.min));
        if (mConfig.seekBySection) {
            progress = nearestSection(progress);
        }
        if (progress != mProgress) {
            mProgress = progress;
            if (mListener != null) {
                mListener.onProgressChanged(this, Math.round(mProgress), mProgress, true);
            }
        }
        invalidate();
    }

    private float nearestSection(float progress) {
        if (mConfig.sectionCount <= 0) {
            return progress;
        }
        float section = (mConfig.max - mConfig.min) / mConfig.sectionCount;
        return clamp(mConfig.min + Math.round((progress - mConfig.min) / section) * section);
    }

    private float clamp(float progress) {
        return Math.max(mConfig.min, Math.min(mConfig.max, progress));
    }

    private float trackLeft() {
        return getPaddingLeft() + mConfig.thumbRadiusOnDragging * mDensity;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mConfig.thumbRadiusOnDragging * mDensity;
    }

    private float xOf(float progress) {
        float range = mConfig.max - mConfig.min;
        float fraction = range > 0 ? (progress - mConfig.min) / range : 0f;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    /**
     * Only the track, the section marks and the thumb are drawn; the library's bar also shows a
     * bubble with the current value over the thumb while it is dragged, unless hideBubble is set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = xOf(mProgress);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mConfig.trackColor);
        mPaint.setStrokeWidth(mConfig.trackSize * mDensity);
        canvas.drawLine(thumbX, cy, trackRight(), cy, mPaint);
        mPaint.setColor(mConfig.secondTrackColor);
        mPaint.setStrokeWidth(mConfig.secondTrackSize * mDensity);
        canvas.drawLine(trackLeft(), cy, thumbX, cy, mPaint);
        if (mConfig.showSectionMark && mConfig.sectionCount > 0) {
            float section = (mConfig.max - mConfig.min) / mConfig.sectionCount;
            for (int i = 0; i <= mConfig.sectionCount; i++) {
                float value = mConfig.min + i * section;
                mPaint.setColor(value <= mProgress ? mConfig.secondTrackColor : mConfig.trackColor);
                canvas.drawCircle(xOf(value), cy, mConfig.secondTrackSize * mDensity, mPaint);
            }
        }
        mPaint.setColor(mConfig.thumbColor);
        float radius = (mDragging ? mConfig.thumbRadiusOnDragging : mConfig.thumbRadius) * mDensity;
        canvas.drawCircle(thumbX, cy, radius, mPaint);
    }
}
