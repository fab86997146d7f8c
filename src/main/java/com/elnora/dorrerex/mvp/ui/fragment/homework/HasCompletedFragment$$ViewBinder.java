/*
 * Links HasCompletedFragment's two view fields to views in its inflated layout. bind looks up the
 * refresh view and the list by id and casts them, and findRequiredView fails with the field name
 * in its message when a view is missing. It returns an InnerUnbinder, which later sets both fields
 * back to null.
 */
package com.elnora.dorrerex.mvp.ui.fragment.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;

public class HasCompletedFragment$$ViewBinder<T extends HasCompletedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.recycler_view_homework, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view_homework, "field 'recyclerView'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HasCompletedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped so the unbinder no longer holds the fragment.
      target = null;
    }

    /**
     * Clears only the fields set in bind.
     */
    protected void unbind(T target) {
      target.xRefreshView = null;
      target.recyclerView = null;
    }
  }
}
