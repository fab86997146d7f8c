/*
 * Fills the fragment's three presenter fields from the providers handed to create or to the
 * constructor. injectMembers rejects a null fragment with a NullPointerException, then calls get
 * on each provider once and assigns the results. The notification presenter is assigned first,
 * then the read presenter, then the feedback presenter. The static inject methods each set one
 * field from a provider passed in by the caller, without checking for null. Each call reads a
 * fresh get result, so whether fields share a presenter instance depends on how each provider is
 * bound.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import com.elnora.dorrerex.mvp.presenter.impl.FeedBackPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.NotifiPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ReadPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifiFragment_MembersInjector implements MembersInjector<NotifiFragment> {

    /**
     * Kept from construction, and asked for a value on every injectMembers call.
     */
    private final Provider<NotifiPresenterImpl> mNotifiPresenterImplProvider;
    private final Provider<ReadPresenterImpl> mReadPresenterImplProvider;
    private final Provider<FeedBackPresenterImpl> mFeedBackPresenterImplProvider;

    public NotifiFragment_MembersInjector(
            Provider<NotifiPresenterImpl> notifiPresenterImplProvider,
            Provider<ReadPresenterImpl> readPresenterImplProvider,
            Provider<FeedBackPresenterImpl> feedBackPresenterImplProvider) {
        mNotifiPresenterImplProvider = notifiPresenterImplProvider;
        mReadPresenterImplProvider = readPresenterImplProvider;
        mFeedBackPresenterImplProvider = feedBackPresenterImplProvider;
    }

    public static MembersInjector<NotifiFragment> create(
            Provider<NotifiPresenterImpl> notifiPresenterImplProvider,
            Provider<ReadPresenterImpl> readPresenterImplProvider,
            Provider<FeedBackPresenterImpl> feedBackPresenterImplProvider) {
        return new NotifiFragment_MembersInjector(notifiPresenterImplProvider, readPresenterImplProvider, feedBackPresenterImplProvider);
    }

    @Override
    public void injectMembers(NotifiFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get happens at injection time, so a presenter made by its provider belongs to this
        // fragment from here on.
        instance.mNotifiPresenterImpl = mNotifiPresenterImplProvider.get();
        instance.mReadPresenterImpl = mReadPresenterImplProvider.get();
        instance.mFeedBackPresenterImpl = mFeedBackPresenterImplProvider.get();
    }

    /**
     * Replaces only the notification presenter field. A null instance fails at the assignment,
     * with no message.
     */
    public static void injectMNotifiPresenterImpl(NotifiFragment instance,
            Provider<NotifiPresenterImpl> mNotifiPresenterImplProvider) {
        instance.mNotifiPresenterImpl = mNotifiPresenterImplProvider.get();
    }

    public static void injectMReadPresenterImpl(NotifiFragment instance,
            Provider<ReadPresenterImpl> mReadPresenterImplProvider) {
        instance.mReadPresenterImpl = mReadPresenterImplProvider.get();
    }

    public static void injectMFeedBackPresenterImpl(NotifiFragment instance,
            Provider<FeedBackPresenterImpl> mFeedBackPresenterImplProvider) {
        instance.mFeedBackPresenterImpl = mFeedBackPresenterImplProvider.get();
    }
}
