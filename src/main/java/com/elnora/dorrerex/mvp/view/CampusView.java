/*
 * Callback through which a screen receives campus content as a CampusEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.CampusEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface CampusView extends BaseView {
    void getCampusCompleted(CampusEntity campusEntity);

}
