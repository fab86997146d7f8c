/*
 * Callback through which a screen receives the card list as a CardEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.CardEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface CardView extends BaseView{
    void getCardListCompleted(CardEntity cardEntities);
}
