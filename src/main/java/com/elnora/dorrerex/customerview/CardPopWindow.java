/*
 * Full-screen popup menu with five option rows and a cancel button, all of whose clicks go to the
 * listener passed in. While it shows, the host Activity window is dimmed: showAtLocation calls
 * preShow before showing, and preDismiss restores the window and then dismisses. preDismiss runs
 * on a tap above the pop_layout area and from the dismiss listener.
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

public class CardPopWindow extends PopupWindow{
    private View mMenuView;
    private Activity context;
    private LinearLayout mClock1;
    private LinearLayout mClock2;
    private LinearLayout mClock3;
    private LinearLayout mClock4;
    private LinearLayout mClock5;
    private Button btn_cancel;
    public CardPopWindow(Activity context, View.OnClickListener itemsOnClick, boolean isMatchParent) {
        super(context);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_card_window,null);
        /**
         * 找到各个控件
         */
        mClock1 = (LinearLayout) mMenuView.findViewById(R.id.ll_add_clock1);
        mClock2 = (LinearLayout) mMenuView.findViewById(R.id.ll_add_clock2);
        mClock3 = (LinearLayout) mMenuView.findViewById(R.id.ll_add_clock3);
        mClock4 = (LinearLayout) mMenuView.findViewById(R.id.ll_add_clock4);
        mClock5 = (LinearLayout) mMenuView.findViewById(R.id.ll_add_clock5);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preDismiss();
            }
        });
        //设置按钮监听
        mClock1.setOnClickListener(itemsOnClick);
        mClock2.setOnClickListener(itemsOnClick);
        mClock3.setOnClickListener(itemsOnClick);
        mClock4.setOnClickListener(itemsOnClick);
        mClock5.setOnClickListener(itemsOnClick);
        // A view keeps only one click listener, so this replaces the preDismiss listener set
        // above; cancel clicks now reach only itemsOnClick, which decides whether to dismiss.
        btn_cancel.setOnClickListener(itemsOnClick);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出动画
        this.setAnimationStyle(R.style.headerTakerStyle);
        ColorDrawable dw = new ColorDrawable(0x0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The top edge of pop_layout within the root marks where the menu starts; an
                // ACTION_UP above it counts as a tap outside and dismisses. Touches that reach the
                // root are always consumed by returning true.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()== MotionEvent.ACTION_UP){
                    if(y<height){
                        preDismiss();
                    }
                }
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window dimming however the popup was dismissed, not only through
                // preDismiss.
                preDismiss();
            }
        });
    }

    public CardPopWindow(Activity context, View.OnClickListener itemsOnClick){
        this(context,itemsOnClick,false);
    }

    /**
     * Lowers the Activity window to 0.4 alpha and sets the dim flag; preDismiss undoes both.
     */
    private void preShow(){
        Window window=context.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha=0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(wl);
    }

    private void preDismiss(){
        Window window=context.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha=1;
        window.setAttributes(wl);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims first, so the dimming is in place when the popup appears.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
    }
}
