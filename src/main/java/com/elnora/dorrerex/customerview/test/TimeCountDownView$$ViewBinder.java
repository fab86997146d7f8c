/*
 * Binds a TimeCountDownView's progress ring and count text to their layout views by id, and
 * returns an unbinder that nulls both fields.
 */
package com.elnora.dorrerex.customerview.test;

import android.view.View;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class TimeCountDownView$$ViewBinder<T extends TimeCountDownView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Both views are required; a missing id fails with the quoted field description.
    target.mCircleProgressView = finder.castView(finder.findRequiredView(source, R.id.circleView, "field 'mCircleProgressView'"), R.id.circleView, "field 'mCircleProgressView'");
    target.mText = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mText'"), R.id.tv_count, "field 'mText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimeCountDownView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The fields are nulled at most once per binding; a repeated unbind throws because target is
      // already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCircleProgressView = null;
      target.mText = null;
    }
  }
}
