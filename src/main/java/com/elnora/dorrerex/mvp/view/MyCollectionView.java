/*
 * Callback through which a screen receives the user's collections as a MyCollectionEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface MyCollectionView extends BaseView {
    void getCollectionsCompleted(MyCollectionEntity myCollections);
}
