/*
 * Presenter for the chapters of one book: getBookChapters passes a bookId to the interactor with
 * this presenter as the callback. On success the BookChaptersEntity goes to the view's
 * getBookChaptersCompleted after the base handling has run. The request's Subscription is kept in
 * mSubscription, and errors are left to the base class.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.interactor.BookChaptersInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.BookChaptersInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.BookChaptersView;

import javax.inject.Inject;

/**-----------------------------------------------
 *            教材（书本）章节
 *          reqType = 22
 =======================================
 */
public class BookChaptersPresenterImpl extends BasePresenterImpl<BookChaptersView, BookChaptersEntity> {

    private BookChaptersInteractor mBookChaptersInteractorImpl;

    @Inject
    public BookChaptersPresenterImpl(BookChaptersInteractorImpl bookChaptersInteractorImpl) {
        this.mBookChaptersInteractorImpl = bookChaptersInteractorImpl;
        // Stores reqType 22 in the inherited field, and only the base class reads it.
        this.reqType = 22;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getBookChapters(int bookId) {
            // A new call replaces the stored subscription, so only the latest bookId request stays
            // referenced.
            mSubscription = mBookChaptersInteractorImpl.getBookChapters(this, bookId);
    }

    @Override
    public void success(BookChaptersEntity baseEntity) {
        super.success(baseEntity);
        // Runs after super.success, so any base bookkeeping precedes the view update.
        mView.getBookChaptersCompleted(baseEntity);
    }
}
