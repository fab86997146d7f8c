/*
 * Binds StudentLeaveActivity's refresh container, list and title text by resource id, failing with
 * a message naming the field if any is missing. It also attaches a debounced click listener to the
 * back view that forwards to the activity's onClick. The back view is not a field on the activity,
 * so only the returned InnerUnbinder holds it. That unbinder's unbind nulls the three fields and
 * removes the listener; a second unbind throws.
 */
package com.elnora.dorrerex.mvp.ui.activity.studyprogress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;

public class StudentLeaveActivity$$ViewBinder<T extends com.elnora.dorrerex.mvp.ui.activity.studyprogress.StudentLeaveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.recycler_view_homework, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_homework, "field 'recyclerView'");
    // The shared midText id is bound to the field named mTitle here.
    view = finder.findRequiredView(source, R.id.midText, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.midText, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.studyprogress.StudentLeaveActivity> implements Unbinder {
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
     * backView is used without a check, so this assumes bind completed.
     */
    protected void unbind(T target) {
      target.xRefreshView = null;
      target.recyclerView = null;
      target.mTitle = null;
      backView.setOnClickListener(null);
    }
  }
}
