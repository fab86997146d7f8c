// Stand-in for Android-PickerView 2.x's OptionsPickerView (com.bigkoo.pickerview, not served by any
// registry): a dialog with one wheel of the given options that hands the chosen index to its listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Shows the options on one Android NumberPicker in an AlertDialog pinned to the bottom with OK and
 * Cancel buttons, where the library draws its own wheel views. The listener hears only an OK tap,
 * never a cancel.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context mContext;
    private ArrayList<T> mOptions = new ArrayList<>();
    private boolean mCyclic;
    private boolean mCancelable = true;
    private int mSelected;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    public void setPicker(ArrayList<T> options) {
        mOptions = options;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /** The option the wheel starts at; this picker has one wheel, so option2 and option3 are unused. */
    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected = option1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        if (mOptions == null || mOptions.isEmpty()) {
            return;
        }
        String[] labels = new String[mOptions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mOptions.get(i));
        }
        final NumberPicker wheel = new NumberPicker(mContext);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(labels.length - 1, mSelected)));
        wheel.setWrapSelectorWheel(mCyclic);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(wheel)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        mSelected = wheel.getValue();
                        if (mListener != null) {
                            mListener.onOptionsSelect(mSelected, 0, 0);
                        }
                    }
                })
                .create();
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
