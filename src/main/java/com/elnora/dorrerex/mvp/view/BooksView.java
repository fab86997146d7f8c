/*
 * Callback through which a screen receives the book list as a BooksEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.BooksEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface BooksView extends BaseView {
    void getBoosCompleted(BooksEntity books);
}
