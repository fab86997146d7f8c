/*
 * Callback through which a screen receives homework score data as a HomeworkScoreEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.HomeworkScoreEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface HomeworkScoreView extends BaseView {
    void getHomeWorkScoreCompleted(HomeworkScoreEntity homeworkScoreEntity);
}
