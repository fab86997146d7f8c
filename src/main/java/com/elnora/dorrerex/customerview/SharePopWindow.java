/*
 * Full-screen share menu shown over an Activity, with timeline, chat and optional campus rows plus
 * a cancel button, all wired to the caller's click listener. Showing through showAtLocation first
 * dims the Activity window; preDismiss undoes the dim and closes the popup, and both the touch
 * listener and the dismiss listener route through it so the window is restored when the popup
 * closes.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elnora.dorrerex.R;

public class SharePopWindow extends PopupWindow {

    private Button btn_cancel;
    private View mMenuView;
    private LinearLayout mTimeline;
    private LinearLayout mChat;
    private LinearLayout mCampus;
    /**
     * The Activity whose window is dimmed and restored; held for the popup's lifetime.
     */
    private Activity context;

    public SharePopWindow(Activity context, View.OnClickListener itemsOnClick) {
        this(context, itemsOnClick, false);
    }

    public SharePopWindow(final Activity context, View.OnClickListener itemsOnClick, boolean showCampus) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_share_window, null);
        mTimeline = (LinearLayout) mMenuView.findViewById(R.id.ll_timeline);
        mChat = (LinearLayout) mMenuView.findViewById(R.id.ll_wechat);
        mCampus = (LinearLayout) mMenuView.findViewById(R.id.ll_campus);
        // The campus row is hidden unless showCampus is true; the two-argument constructor passes
        // false.
        if (!showCampus)
            mCampus.setVisibility(View.GONE);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                preDismiss();
            }
        });
        // 设置按钮监听
        mCampus.setOnClickListener(itemsOnClick);
        mTimeline.setOnClickListener(itemsOnClick);
        mChat.setOnClickListener(itemsOnClick);
        // 取消按钮
        btn_cancel.setOnClickListener(itemsOnClick);
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 点击弹出布局以上的区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top edge in the content view's coordinates: a release above it
                // counts as a tap outside the menu.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Returning true consumes each touch that reaches the content view itself.
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs when the popup closes any other way, so the Activity window is restored
                // then too.
                preDismiss();
            }
        });
    }

    /**
     * Fades the Activity window to 0.4 alpha and sets FLAG_DIM_BEHIND; only showAtLocation calls
     * it.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Restores full alpha, clears the dim flag, then closes the popup; dismiss fires the dismiss
     * listener, which calls this again, so its steps may run twice for one close.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming happens before super shows the popup.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
    }
}
