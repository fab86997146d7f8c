// Stand-in for Android-PickerView 2.x's TimePickerView (com.bigkoo.pickerview, not served by any
// registry): a dialog with year, month and day wheels that hands the chosen date to its listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows year (1900 to 2100), month and day NumberPickers in a bottom AlertDialog with OK and
 * Cancel. On OK, the listener gets the chosen day at local midnight. The day wheel's maximum
 * follows the chosen month and year.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1900, END_YEAR = 2100;

    private final Context mContext;
    private final Calendar mTime = Calendar.getInstance();
    private boolean mCyclic;
    private boolean mCancelable = true;
    private OnTimeSelectListener mListener;

    /**
     * The type is ignored: this stub always shows year, month and day wheels, where the library
     * lays out the wheels the type asks for.
     */
    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    /** The date the wheels start at. */
    public void setTime(Date date) {
        mTime.setTime(date != null ? date : new Date());
    }

    /** Whether the wheels wrap around at their ends. */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** Whether a tap outside or back closes the picker without a choice. */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(wheels, START_YEAR, END_YEAR, mTime.get(Calendar.YEAR));
        final NumberPicker month = wheel(wheels, 1, 12, mTime.get(Calendar.MONTH) + 1);
        final NumberPicker day = wheel(wheels, 1, mTime.getActualMaximum(Calendar.DAY_OF_MONTH),
                mTime.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar first = Calendar.getInstance();
                first.clear();
                first.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
                day.setWrapSelectorWheel(mCyclic);
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(year.getValue(), month.getValue() - 1, day.getValue());
                        mTime.setTime(chosen.getTime());
                        if (mListener != null) {
                            mListener.onTimeSelect(chosen.getTime());
                        }
                    }
                })
                .create();
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(mCyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }
}
