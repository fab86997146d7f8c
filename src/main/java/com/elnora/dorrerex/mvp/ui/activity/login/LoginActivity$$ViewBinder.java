/*
 * Connects a LoginActivity to its layout. bind looks up the phone and verify-code text fields and
 * the get-code label, and stores them in the activity's fields. Clicks on the get-code label and
 * on rl_login go to the activity's onClick through debouncing listeners. The returned
 * InnerUnbinder keeps both clickable views, so unbind can remove their listeners and null the
 * fields; a second unbind throws.
 */
package com.elnora.dorrerex.mvp.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.et_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.et_verifyCode, "field 'mVerifyCode'");
    target.mVerifyCode = finder.castView(view, R.id.et_verifyCode, "field 'mVerifyCode'");
    // This view is both a field and a click target. It is cast into mSendVerifyCode and also kept
    // in the unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.tv_getVerifyCode, "field 'mSendVerifyCode' and method 'onClick'");
    target.mSendVerifyCode = finder.castView(view, R.id.tv_getVerifyCode, "field 'mSendVerifyCode'");
    unbinder.tvGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_login has no field on the activity, so the unbinder's reference is the only way to clear
    // its listener later.
    view = finder.findRequiredView(source, R.id.rl_login, "method 'onClick'");
    unbinder.rlLoginView = view;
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

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View tvGetVerifyCodeView;

    View rlLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails fast instead of touching
      // stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPhone = null;
      target.mVerifyCode = null;
      tvGetVerifyCodeView.setOnClickListener(null);
      target.mSendVerifyCode = null;
      rlLoginView.setOnClickListener(null);
    }
  }
}
