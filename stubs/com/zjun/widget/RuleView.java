// Stand-in for RuleView (com.zjun.widget, not served by any registry): a horizontal ruler from min to
// max with a tick every perValue and a long, labelled tick every perCount ticks; the value under the
// centre line is the current value. Dragging moves the ruler in steps of perValue unless disabled, and
// every new value (from a drag or from setValue) is reported to the listener.
package com.zjun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RuleView extends View {

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mGap;
    private float mMin = 0f, mMax = 100f, mValue, mPerValue = 1f;
    private int mPerCount = 10;
    private boolean mDisable;
    private float mLastX;
    private float mDragValue;
    private OnValueChangedListener mListener;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mGap = 8 * density;
        mTickPaint.setColor(Color.GRAY);
        mTickPaint.setStrokeWidth(density);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndicatorPaint.setColor(0xFF4CAF50);
        mIndicatorPaint.setStrokeWidth(3 * density);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    public void setValue(float min, float max, float value, float perValue, int perCount) {
        mMin = min;
        mMax = Math.max(min, max);
        mPerValue = perValue > 0 ? perValue : 1f;
        mPerCount = perCount > 0 ? perCount : 10;
        changeValue(value);
    }

    /** With true the ruler ignores touches. */
    public void setDisable(boolean disable) {
        mDisable = disable;
    }

    private void changeValue(float value) {
        float stepped = mMin + Math.round((value - mMin) / mPerValue) * mPerValue;
        mValue = Math.max(mMin, Math.min(mMax, stepped));
        invalidate();
        if (mListener != null) {
            mListener.onValueChanged(mValue);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (6 * mGap), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDisable || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mDragValue = mValue;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Moving the ruler left brings larger values under the centre line.
                mDragValue -= (event.getX() - mLastX) / mGap * mPerValue;
                mDragValue = Math.max(mMin, Math.min(mMax, mDragValue));
                mLastX = event.getX();
                float stepped = mMin + Math.round((mDragValue - mMin) / mPerValue) * mPerValue;
                if (stepped != mValue) {
                    changeValue(stepped);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float height = getHeight();
        int first = (int) Math.floor((mValue - mMin) / mPerValue - centre / mGap) - 1;
        int last = (int) Math.ceil((mValue - mMin) / mPerValue + centre / mGap) + 1;
        int ticks = Math.round((mMax - mMin) / mPerValue);
        for (int i = Math.max(0, first); i <= Math.min(ticks, last); i++) {
            float x = centre + (mMin + i * mPerValue - mValue) / mPerValue * mGap;
            boolean longTick = i % mPerCount == 0;
            canvas.drawLine(x, 0, x, longTick ? height * 0.45f : height * 0.25f, mTickPaint);
            if (longTick) {
                float label = mMin + i * mPerValue;
                String text = label == Math.round(label) ? String.valueOf(Math.round(label)) : String.valueOf(label);
                canvas.drawText(text, x, height * 0.45f + mTextPaint.getTextSize() * 1.2f, mTextPaint);
            }
        }
        canvas.drawLine(centre, 0, centre, height * 0.55f, mIndicatorPaint);
    }
}
