/*
 * Reads screen pixel sizes from the context's display metrics and uses them to place a popup
 * beside an anchor view: below the anchor when it fits, above it otherwise.
 */
package com.elnora.dorrerex.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Class: Screen/屏幕信息工具类
 */

public class ScreenUtils {

    /**
     * Returns screen x,y for the popup's top-left corner, aligned with the anchor's left edge with
     * a 10 px gap. Example: screen height 1920, anchor top 1500, anchor height 100, popup height
     * 400. The 320 px left below is less than 400, so y = 1500 - 400 - 10 = 1090.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // Measured without size limits so the popup's natural height is known before it is placed.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] - windowHeight - 10;
        } else {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] + anchorHeight + 10;
        }
        return windowPos;
    }

    /**
     * 获得屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获得屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

}
