/*
 * Connects GenduChapterSelectActivity's title text, title container and recycler fields to views
 * found in the source, and forwards debounced taps on the back view to target.onClick. bind fills
 * the fields in turn and returns an InnerUnbinder that remembers the back view. unbind later
 * clears those fields and removes that listener.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.gendu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class GenduChapterSelectActivity$$ViewBinder<T extends GenduChapterSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails when the source holds no view with this id; the description string names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rl_title_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.rl_title_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can remove the listener, which captures target and would otherwise keep the
    // activity reachable from the view.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GenduChapterSelectActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder works once: target is nulled after the first call, so a second call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitle = null;
      target.mContainer = null;
      target.recyclerView = null;

      ivBackView.setOnClickListener(null);
    }
  }
}
