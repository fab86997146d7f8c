/*
 * Connects PartAView to its inflated layout. bind looks up the required play image and the item
 * container and stores them in the target's fields. It also puts a debouncing click listener on
 * the play image that passes each tap to the target's onClick. The returned InnerUnbinder keeps
 * the play view so that unbind can remove that listener and null both fields. Calling unbind a
 * second time throws.
 */
package com.elnora.dorrerex.customerview.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class PartAView$$ViewBinder<T extends com.elnora.dorrerex.customerview.test.PartAView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mPlay' and method 'onClick'");
    target.mPlay = finder.castView(view, R.id.iv_play, "field 'mPlay'");
    // Kept so unbind can detach the click listener even after target.mPlay has been nulled.
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mContainer'"), R.id.ll_container, "field 'mContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.test.PartAView> implements Unbinder {
    private T target;

    View playView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind fails fast
      // instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      playView.setOnClickListener(null);
      target.mPlay = null;
      target.mContainer = null;
    }
  }
}
