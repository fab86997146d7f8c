/*
 * Wires HuiBenChapterSelectActivity to its layout. bind looks up the title text, the title
 * container and the recycler by id and casts each into the activity's fields. It also puts a click
 * listener on the back button that forwards to the activity's onClick. The returned InnerUnbinder
 * keeps the target and the back view so that unbind can later null the three fields and detach the
 * listener, once only.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.huiben;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class HuiBenChapterSelectActivity$$ViewBinder<T extends HuiBenChapterSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field or method, if its id is absent from the
    // layout, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rl_title_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.rl_title_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept only so unbind can clear the listener, because the back button has no field on the
    // activity.
    unbinder.ivBackView = view;
    // The debouncing listener filters rapid repeated taps before doClick reaches the activity.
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

  protected static class InnerUnbinder<T extends HuiBenChapterSelectActivity> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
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
