/*
 * Callback through which a screen receives the result of binding a code, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface BindCodeView extends BaseView {
    void bindCodeCompleted(BaseEntity baseEntity);
}
