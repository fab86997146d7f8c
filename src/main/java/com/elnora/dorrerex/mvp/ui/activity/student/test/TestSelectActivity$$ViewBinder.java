/*
 * Binds TestSelectActivity's title text, title container and chapter RecyclerView by resource id,
 * and routes clicks on the back view to the activity's onClick. The InnerUnbinder keeps both the
 * target and the back view, so unbind can null the fields and detach the listener; like the other
 * binders it works only once.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class TestSelectActivity$$ViewBinder<T extends TestSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
    target.mContainer = finder.castView(finder.<View>findRequiredView(source, R.id.rl_title_container, "field 'mContainer'"), R.id.rl_title_container, "field 'mContainer'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The back view is kept on the unbinder because the activity has no field for it, and unbind
    // needs it to remove the listener.
    unbinder.ivBack = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TestSelectActivity> implements Unbinder {
    private T target;

    View ivBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitle = null;
      target.mContainer = null;
      target.recyclerView = null;

      // Removing the listener drops the anonymous listener's reference to the target activity.
      ivBack.setOnClickListener(null);
    }
  }
}
