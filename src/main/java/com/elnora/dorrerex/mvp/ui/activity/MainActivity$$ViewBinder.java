/*
 * Binds the view with id tab into the activity's tabbar field and returns an unbinder that sets
 * that field back to null; a second unbind throws instead of clearing again.
 */
package com.elnora.dorrerex.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both calls carry the field description so a missing view or wrong type is reported by field
    // name.
    view = finder.findRequiredView(source, R.id.tab, "field 'tabbar'");
    target.tabbar = (PageNavigationView) finder.castView(view, R.id.tab, "field 'tabbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so this check turns any repeat call into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tabbar = null;
    }
  }
}
