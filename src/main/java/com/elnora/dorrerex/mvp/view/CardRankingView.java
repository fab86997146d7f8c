/*
 * Callback through which a screen receives card ranking data as a CardRankingEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.CardRankingEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface CardRankingView extends BaseView{
    void getCardRankingCompleted(CardRankingEntity cardRankingEntity);
}
