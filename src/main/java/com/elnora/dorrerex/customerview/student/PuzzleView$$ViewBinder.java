/*
 * Wires the six tile fields of a PuzzleView to the views with ids iv_1 to iv_6 found in source,
 * and returns an unbinder that later sets the same six fields back to null. bind creates the
 * unbinder first and then fills each field in turn; unbind may run once only.
 */
package com.elnora.dorrerex.customerview.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class PuzzleView$$ViewBinder<T extends PuzzleView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent, and castView converts the view to the field's
    // declared type; the quoted text names the field in that error message.
    target.mImage1 = finder.castView(finder.findRequiredView(source, R.id.iv_1, "field 'mImage1'"), R.id.iv_1, "field 'mImage1'");
    target.mImage2 = finder.castView(finder.findRequiredView(source, R.id.iv_2, "field 'mImage2'"), R.id.iv_2, "field 'mImage2'");
    target.mImage3 = finder.castView(finder.findRequiredView(source, R.id.iv_3, "field 'mImage3'"), R.id.iv_3, "field 'mImage3'");
    target.mImage4 = finder.castView(finder.findRequiredView(source, R.id.iv_4, "field 'mImage4'"), R.id.iv_4, "field 'mImage4'");
    target.mImage5 = finder.castView(finder.findRequiredView(source, R.id.iv_5, "field 'mImage5'"), R.id.iv_5, "field 'mImage5'");
    target.mImage6 = finder.castView(finder.findRequiredView(source, R.id.iv_6, "field 'mImage6'"), R.id.iv_6, "field 'mImage6'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PuzzleView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImage1 = null;
      target.mImage2 = null;
      target.mImage3 = null;
      target.mImage4 = null;
      target.mImage5 = null;
      target.mImage6 = null;
    }
  }
}
