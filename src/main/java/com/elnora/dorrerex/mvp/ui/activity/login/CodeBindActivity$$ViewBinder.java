/*
 * Connects a CodeBindActivity to its layout views. bind looks up the code input and the bind
 * button, stores them in the activity's fields, and sends clicks on the bind button and on rl_left
 * to the activity's onClick through debouncing listeners. It returns an InnerUnbinder that keeps
 * the two clickable views, so unbind can later detach their listeners and clear the fields. unbind
 * works once and throws on a second call.
 */
package com.elnora.dorrerex.mvp.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class CodeBindActivity$$ViewBinder<T extends CodeBindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CodeBindActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.code_input, "field 'mCodeInput'");
    target.mCodeInput = finder.castView(view, R.id.code_input, "field 'mCodeInput'");
    view = finder.findRequiredView(source, R.id.rl_bind, "field 'mBind' and method 'onClick'");
    target.mBind = finder.castView(view, R.id.rl_bind, "field 'mBind'");
    // Kept in the unbinder because unbind nulls mBind. rl_left has no field on the activity, so
    // its view is reachable only through the unbinder.
    unbinder.rlBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    unbinder.rlLeftView = view;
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

  protected static class InnerUnbinder<T extends CodeBindActivity> implements Unbinder {
    private T target;

    View rlBindView;

    View rlLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a repeat call fails fast instead
      // of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCodeInput = null;
      rlBindView.setOnClickListener(null);
      target.mBind = null;
      rlLeftView.setOnClickListener(null);
    }
  }
}
