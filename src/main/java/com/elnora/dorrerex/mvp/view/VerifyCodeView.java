/*
 * Callback through which a screen receives the result of requesting a verify code, as a
 * BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface VerifyCodeView extends BaseView {
    void getVerifyCodeCompleted(BaseEntity resultEntity);
}
