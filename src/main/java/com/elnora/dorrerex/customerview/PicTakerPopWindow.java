/*
 * Builds a full-screen PopupWindow from alert_pic_taker_window. The take and pick buttons both
 * report to the caller's one click listener, which receives the clicked Button and has to tell
 * them apart. The cancel button, a touch above pop_layout and any other dismissal all run
 * preDismiss. showAtLocation first dims the host activity's window, and preDismiss restores it
 * before closing, so the two must stay paired or the activity is left dimmed.
 */
package com.elnora.dorrerex.customerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.elnora.dorrerex.R;

/**
 * Full-screen popup to take a photo or pick one from the album (or, for video, to shoot or pick a
 * video); the host window is dimmed while it is shown.
 */
public class PicTakerPopWindow extends PopupWindow {
    private View mMenuView;
    /**
     * The host activity whose window is dimmed and restored. The popup keeps a reference to it for
     * its whole life.
     */
    private Activity context;

    public PicTakerPopWindow(Activity context, View.OnClickListener itemsOnClick, boolean isVideo) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_pic_taker_window, null);
        Button takePhoto = (Button) mMenuView.findViewById(R.id.btn_take_photo);
        Button pickPhoto = (Button) mMenuView.findViewById(R.id.btn_pick_photo);
        // Only the labels change for video. The view ids stay the same, so the caller's listener
        // handles both modes the same way.
        if (isVideo) {
            takePhoto.setText(R.string.take_video);
            pickPhoto.setText(R.string.pick_video);
        }
        // The popup does not close itself on a take or pick click. The caller's listener must
        // dismiss it if it should close.
        takePhoto.setOnClickListener(itemsOnClick);
        pickPhoto.setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preDismiss();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable together with a non-null background lets the back key close the popup, which
        // then reaches the dismiss listener below.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // A fully transparent background. The dimming comes from the host window's attributes, not
        // from this drawable.
        this.setBackgroundDrawable(new ColorDrawable(0x0000000));
        // A touch released above pop_layout closes the popup.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is measured within mMenuView, the same frame as event.getY here, so any
                // point above the button panel counts as outside.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < height) {
                    preDismiss();
                }
                // Returning true for ACTION_DOWN is what keeps the later ACTION_UP of the same
                // gesture coming to this listener.
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing by any route, such as the back key, still resets the host window's alpha
                // and dim flag.
                preDismiss();
            }
        });
    }

    public PicTakerPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        this(context, itemsOnClick, false);
    }

    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The host activity stays visible behind the popup at 40 percent opacity, with the dim
        // flag darkening it further.
        wl.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(wl);
    }

    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Undoes exactly what preShow set: alpha goes back to 1 and the dim flag is cleared, then
        // the popup closes.
        wl.alpha = 1;
        window.setAttributes(wl);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show method dims the host. Other PopupWindow show methods are not overridden
        // and show the popup without calling preShow.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
    }
}
