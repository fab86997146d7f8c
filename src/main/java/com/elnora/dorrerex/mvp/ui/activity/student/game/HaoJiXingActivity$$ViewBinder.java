/*
 * Wires a HaoJiXingActivity to its layout: bind looks up the title, the master card and four item
 * cards by id, casts each one to its field type and stores it on the activity, then routes
 * back-button clicks to the activity's onClick. The InnerUnbinder it returns keeps the back view
 * so that unbind can detach that listener and null every bound field, and it may be used only
 * once.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.student.RotateItemView;

public class HaoJiXingActivity$$ViewBinder<T extends HaoJiXingActivity> implements ViewBinder<T> {

  /**
   * Each findRequiredView throws if the id is absent from source, and the quoted text only labels
   * the field or method in that error; castView fails if the view is not of the field's type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
    target.mMaster = finder.castView(finder.findRequiredView(source, R.id.iv_master, "field 'mMaster'"), R.id.iv_master, "field 'mMaster'");
    target.mImage01 = finder.castView(finder.findRequiredView(source, R.id.iv_01, "field 'mImage01'"), R.id.iv_01, "field 'mImage01'");
    target.mImage02 = finder.castView(finder.findRequiredView(source, R.id.iv_02, "field 'mImage02'"), R.id.iv_02, "field 'mImage02'");
    target.mImage03 = finder.castView(finder.findRequiredView(source, R.id.iv_03, "field 'mImage03'"), R.id.iv_03, "field 'mImage03'");
    target.mImage04 = finder.castView(finder.findRequiredView(source, R.id.iv_04, "field 'mImage04'"), R.id.iv_04, "field 'mImage04'");
    unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing wrapper drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not call onClick twice.
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HaoJiXingActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first call makes a second unbind throw here instead of clearing
      // the fields again.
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
      backView.setOnClickListener(null);
    }
  }
}
