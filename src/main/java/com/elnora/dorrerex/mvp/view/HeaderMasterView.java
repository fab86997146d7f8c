/*
 * Callback through which a screen receives header master data as a HeaderMasterEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.HeaderMasterEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface HeaderMasterView extends BaseView {
    void getHeaderMasterCompleted(HeaderMasterEntity headerMasterEntity);

}
