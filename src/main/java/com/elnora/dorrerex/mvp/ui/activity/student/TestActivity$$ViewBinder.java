/*
 * Binds TestActivity's RecyclerView and title fields. Clicks on the back button, which has no
 * field, go to target.onClick through a debouncing listener. The returned InnerUnbinder keeps that
 * back view so unbind can remove the listener, and it throws if unbind is called twice.
 */
package com.elnora.dorrerex.mvp.ui.activity.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    target.mTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
    // Only a listener is bound for iv_back. Storing the view on the unbinder is what lets the
    // listener be cleared later.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.TestActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Field references are dropped first and the back listener removed last. The order has no
     * effect here, since neither field refers to the back view.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.mTitle = null;
      backView.setOnClickListener(null);
    }
  }
}
