/*
 * Callback through which a screen receives the result of committing a card, as a BaseEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface CommitCardView extends BaseView {
    void commitCardCompleted(BaseEntity baseEntity);
}
