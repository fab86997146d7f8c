/*
 * Connects a MyCollectionsActivity to its layout. bind looks up the back button, the title text,
 * the refresh container and the list by resource id, stores each one in the activity's fields, and
 * routes back-button clicks to the activity's OnClick. The returned InnerUnbinder keeps the one
 * view that got a listener, so unbind can detach that listener and null all four bound fields.
 * bind needs the layout to be in place already, and unbind may run only once.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;

public class MyCollectionsActivity$$ViewBinder<T extends MyCollectionsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing back button stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'OnClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The view is kept on the unbinder because unbind nulls the target field but must still remove
    // the listener from this exact view.
    unbinder.backView = view;
    // The debouncing wrapper drops repeat clicks that land before the main thread re-enables it,
    // so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.midText = finder.castView(finder.findRequiredView(source, R.id.midText, "field 'midText'"), R.id.midText, "field 'midText'");
    target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view_homework, "field 'recyclerView'"), R.id.recycler_view_homework, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCollectionsActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind fails here instead of touching
      // a stale activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mBack = null;
      target.midText = null;
      target.xRefreshView = null;
      target.recyclerView = null;
    }
  }
}
