/*
 * Callback through which a screen receives the user's remarks as a MyRemarkEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.MyRemarkEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface MyRemarkView extends BaseView {
    void getMyRemarkCompleted(MyRemarkEntity remarkEntities);
}
