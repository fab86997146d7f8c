/*
 * Binds a GridImagePickerView's recyclerView field to the view with id rv_container found in a
 * source, and returns an Unbinder that clears that field again. bind looks the view up as
 * required, casts it into the field, and hands back the InnerUnbinder built by createUnbinder.
 */
package com.elnora.dorrerex.customerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class GridImagePickerView$$ViewBinder<T extends GridImagePickerView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if no rv_container view exists in the source, using the quoted field
    // name in its message.
    view = finder.findRequiredView(source, R.id.rv_container, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_container, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GridImagePickerView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here and each binding can
      // be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
