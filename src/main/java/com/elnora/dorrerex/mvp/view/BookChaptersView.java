/*
 * Callback through which a screen receives a book's chapters as a BookChaptersEntity.
 */
package com.elnora.dorrerex.mvp.view;

import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface BookChaptersView extends BaseView {
    void getBookChaptersCompleted(BookChaptersEntity books);
}
