/*
 * Binds the fragment's refresh container and list view to its two fields by finding each required
 * view in the source and casting it to the field's type. It returns an unbinder that later clears
 * both fields, and that unbinder can be used only once.
 */
package com.elnora.dorrerex.mvp.ui.fragment.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;

public class NotCompletedFragment$$ViewBinder<T extends NotCompletedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed along to be used in the error raised if the view
    // cannot be found in the source.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.recycler_view_homework, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_homework, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotCompletedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any second call fails here instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.xRefreshView = null;
      target.recyclerView = null;
    }
  }
}
