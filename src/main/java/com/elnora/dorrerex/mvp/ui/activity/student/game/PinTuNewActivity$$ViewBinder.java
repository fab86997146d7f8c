/*
 * Looks up the activity's title text, master card and four answer cards by resource id and stores
 * them in its fields. It routes back-button taps through a debouncing listener to the activity's
 * onClick. bind returns an InnerUnbinder that later nulls those fields and detaches the listener.
 * Calling unbind a second time throws.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.student.RotateTwoSideItemView;

public class PinTuNewActivity$$ViewBinder<T extends PinTuNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted string names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_master, "field 'mMaster'");
    target.mMaster = finder.castView(view, R.id.iv_master, "field 'mMaster'");
    view = finder.findRequiredView(source, R.id.iv_01, "field 'mImage01'");
    target.mImage01 = finder.castView(view, R.id.iv_01, "field 'mImage01'");
    view = finder.findRequiredView(source, R.id.iv_02, "field 'mImage02'");
    target.mImage02 = finder.castView(view, R.id.iv_02, "field 'mImage02'");
    view = finder.findRequiredView(source, R.id.iv_03, "field 'mImage03'");
    target.mImage03 = finder.castView(view, R.id.iv_03, "field 'mImage03'");
    view = finder.findRequiredView(source, R.id.iv_04, "field 'mImage04'");
    target.mImage04 = finder.castView(view, R.id.iv_04, "field 'mImage04'");
    // The back button is kept on the unbinder rather than the target, so unbind can still reach it
    // to remove its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.viewBack = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PinTuNewActivity> implements Unbinder {
    private T target;

    View viewBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is what turns a second call into this
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitle = null;
      target.mMaster = null;
      target.mImage01 = null;
      target.mImage02 = null;
      target.mImage03 = null;
      target.mImage04 = null;

      viewBack.setOnClickListener(null);
    }
  }
}
