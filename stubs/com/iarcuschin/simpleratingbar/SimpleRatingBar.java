// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar, not served by any registry): five stars
// filled up to the rating in half-star steps. A tap or drag sets the rating unless it is an indicator;
// every change is reported to the listener, with fromUser telling a touch from setRating.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;
    private static final float STEP = 0.5f;

    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;
    private boolean mIndicator;
    private OnRatingBarChangeListener mListener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's SimpleRatingBar, which reads srb_* XML attributes such as
     * srb_numberOfStars, srb_stepSize, srb_rating and srb_fillColor, this stub passes attrs only
     * to View and ignores them, so the bar always has five stars, half-star steps and these two
     * colours.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFill.setColor(0xFFFFB300);
        mEmpty.setColor(Color.LTGRAY);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mListener = listener;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    /** With true the bar only shows its rating and ignores touches. */
    public void setIndicator(boolean indicator) {
        mIndicator = indicator;
    }

    private void changeRating(float rating, boolean fromUser) {
        mRating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
        if (mListener != null) {
            mListener.onRatingChanged(this, mRating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndicator || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float stars = (event.getX() - getPaddingLeft()) / width * STARS;
            float rating = (float) Math.ceil(stars / STEP) * STEP;
            if (rating != mRating || action == MotionEvent.ACTION_UP) {
                changeRating(rating, true);
            }
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float starSize = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS,
                getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop();
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * starSize;
            buildStar(left, top, starSize);
            canvas.drawPath(mStar, mEmpty);
            float filled = Math.max(0f, Math.min(1f, mRating - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                canvas.drawPath(mStar, mFill);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStar.reset();
        float cx = left + size / 2, cy = top + size / 2, outer = size * 0.48f, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
