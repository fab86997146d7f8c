/*
 * Presenter for the book list: getBooks asks its interactor for the books, using this presenter as
 * the callback and storing the Subscription in mSubscription. A successful BooksEntity is passed
 * to the view's getBoosCompleted once the base success handling has run. Errors are left to the
 * inherited handling.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.BooksEntity;
import com.elnora.dorrerex.mvp.interactor.BooksInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.BooksInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.BooksView;

import javax.inject.Inject;

/**-----------------------------------------------
 *            教材（书本）
 *          reqType = 21
 =======================================
 */
public class BooksPresenterImpl extends BasePresenterImpl<BooksView, BooksEntity> {

    private BooksInteractor mBooksInteractorImpl;

    @Inject
    public BooksPresenterImpl(BooksInteractorImpl booksInteractorImpl) {
        this.mBooksInteractorImpl = booksInteractorImpl;
        // reqType 21 goes into the inherited field for the base class to read.
        this.reqType = 21;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void getBooks() {
        // Calling again replaces the stored subscription with the new request's.
        mSubscription = mBooksInteractorImpl.getBooks(this);
    }

    @Override
    public void success(BooksEntity baseEntity) {
        super.success(baseEntity);
        mView.getBoosCompleted(baseEntity);
    }
}
