/*
 * Binds TestTrueOrFalseActivity's image and statement views, and wires its back, right and wrong
 * views to the single onClick method, which tells them apart by view id. The InnerUnbinder keeps
 * the three click views so that unbind can null the two fields and remove each listener; a second
 * unbind throws.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TestTrueOrFalseActivity$$ViewBinder<T extends TestTrueOrFalseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mImage = finder.castView(finder.<View>findRequiredView(source, R.id.iv_avatar, "field 'mImage'"), R.id.iv_avatar, "field 'mImage'");
    target.mContent = finder.castView(finder.<View>findRequiredView(source, R.id.tv_content, "field 'mContent'"), R.id.tv_content, "field 'mContent'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // All three lookups reuse one local variable, so each view must be stored on the unbinder
    // before the next lookup overwrites it.
    unbinder.ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    unbinder.ivRight = view;
    // Each view gets its own debouncing listener, but all of them forward to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wrong, "method 'onClick'");
    unbinder.ivWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TestTrueOrFalseActivity> implements Unbinder {
    private T target;

    View ivBack;

    View ivRight;

    View ivWrong;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared after the first unbind, so a repeat call throws above.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImage = null;
      target.mContent = null;

      // All three lookups in bind were required, so these fields are set whenever bind completed.
      ivBack.setOnClickListener(null);
      ivRight.setOnClickListener(null);
      ivWrong.setOnClickListener(null);
    }
  }
}
