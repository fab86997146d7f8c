/*
 * Base for fragments that wires a per-fragment Dagger component, inflates and binds its layout
 * once, and shares dialog and paging helpers. onCreate builds the component from the Application's
 * component and a FragmentModule for this fragment, then calls initInjector, so subclasses inject
 * there. onCreateView inflates the layout only when no view is cached, binds views, sets isLoaded,
 * then calls initViews and pads the toolbar. setUserVisibleHint records isVisible, and subclasses
 * test it with isLoaded and isFirstLoaded to start their first load. onDestroy notifies the
 * presenter, if one is set, and cancels mRefreshSubscription.
 */
package com.elnora.dorrerex.mvp.ui.fragment.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.di.component.DaggerFragmentComponent;
import com.elnora.dorrerex.di.component.FragmentComponent;
import com.elnora.dorrerex.di.module.FragmentModule;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenter;
import com.elnora.dorrerex.utils.DialogUtils;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.RxBus;

import rx.Subscription;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    protected T mPresenter;
    protected DialogUtils mAlertDialog;
    private View mFragmentView;
    protected FragmentComponent mFragmentComponent;
    protected DialogUtils mLoadDialog;
    protected Subscription mRefreshSubscription;


    /**
     * One-based page number for paged requests: initPage sets 1, and nextPage adds one per further
     * page.
     */
    protected int page;
    /**
     * isFirstLoaded starts true, while isLoaded, isVisible and hasMore start false until code sets
     * them.
     */
    protected boolean isLoaded,isVisible,isFirstLoaded = true,hasMore;

    public abstract int getLayoutId();
    public abstract void initInjector();
    public abstract void initViews(View fragmentView);

    public FragmentComponent getFragmentComponent() {
        return mFragmentComponent;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment attached to an activity whose Application is the app's own
        // Application class, or the cast fails.
        mFragmentComponent = DaggerFragmentComponent.builder()
                .applicationComponent(((Application) getActivity().getApplication()).getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        // Runs after the component exists, so subclasses can call mFragmentComponent.inject here.
        initInjector();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached in a field, so a later onCreateView call returns the same view and
        // initViews runs only once per fragment instance.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mFragmentView);
            // Set before initViews so that a subclass's initViews sees the view as loaded.
            isLoaded = true;
            initViews(mFragmentView);
            // Runs after initViews and only on the first inflation, since the padding is added to
            // the height each time it runs.
            adaptToolBarHeight();

        }
        return mFragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is null unless a subclass assigns it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        RxBus.cancelSubscription(mRefreshSubscription);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    /**
     * Extends a toolbar with id toolbar under the status bar: the top padding is the status bar
     * height and the height is 44dp plus that padding. For example, with a 72px status bar and
     * 44dp as 132px, the height is 204px.
     */
    private void adaptToolBarHeight() {
        Toolbar toolbar = (Toolbar)mFragmentView.findViewById(R.id.toolbar);
        if (toolbar != null) {
            int top = DimenUtil.getStatusBarHeight();
            toolbar.setPadding(0, top, 0, 0);
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = (int) DimenUtil.dp2px(44) + top;
            toolbar.setLayoutParams(layoutParams);
        }
        // Below API 19 the first block is undone: no top padding and a plain 44dp height.
        if (Build.VERSION.SDK_INT < 19) {
            if (toolbar != null) {
                toolbar.setPadding(0, 0, 0, 0);
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = (int) DimenUtil.dp2px(44);
                toolbar.setLayoutParams(layoutParams);
            }
        }
    }

    protected void showLoadingDialog(int i) {
        // Created lazily, on first use after each dismiss.
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(getActivity());
        }
        mLoadDialog.showLoadingDialog(i);
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
            // Cleared so that the next showLoadingDialog builds a new dialog.
            mLoadDialog = null;
        }
    }

    protected void initPage() {
        page = 1;
    }
    protected void nextPage() {
        page++;
    }
}
