/*
 * Callback through which a screen receives red point data as a RedPointEntity, along with an int
 * type.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.RedPointEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface RedPointView extends BaseView {
    void getRedPointCompleted(RedPointEntity entity, int type);

}
