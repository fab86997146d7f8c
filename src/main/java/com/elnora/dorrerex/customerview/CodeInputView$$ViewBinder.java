/*
 * Binds the six code boxes of a CodeInputView: bind looks up each required view by id, casts it to
 * EditText and stores it in the matching field, and the returned unbinder sets all six back to
 * null.
 */
package com.elnora.dorrerex.customerview;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class CodeInputView$$ViewBinder<T extends CodeInputView> implements ViewBinder<T> {
  /**
   * The unbinder is created first and returned only after all six fields are set; a missing id
   * makes findRequiredView throw before the later fields are assigned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEt1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et1, "field 'mEt1'"), R.id.et1, "field 'mEt1'");
    target.mEt2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et2, "field 'mEt2'"), R.id.et2, "field 'mEt2'");
    target.mEt3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et3, "field 'mEt3'"), R.id.et3, "field 'mEt3'");
    target.mEt4 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et4, "field 'mEt4'"), R.id.et4, "field 'mEt4'");
    target.mEt5 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et5, "field 'mEt5'"), R.id.et5, "field 'mEt5'");
    target.mEt6 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et6, "field 'mEt6'"), R.id.et6, "field 'mEt6'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CodeInputView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Works once only: a second unbind call throws, because the target was cleared after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass can override this to clear extra fields as well.
     */
    protected void unbind(T target) {
      target.mEt1 = null;
      target.mEt2 = null;
      target.mEt3 = null;
      target.mEt4 = null;
      target.mEt5 = null;
      target.mEt6 = null;
    }
  }
}
