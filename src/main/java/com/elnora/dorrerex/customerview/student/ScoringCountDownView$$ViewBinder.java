/*
 * Wires a ScoringCountDownView to its layout: bind looks up the required view with id circleView
 * in the source, casts it to CircleProgressView and stores it in mCircleProgressView, then returns
 * an unbinder holding the target. Calling unbind nulls that field and drops the target, so the
 * unbinder works once; a second call finds the target gone and throws IllegalStateException.
 */
package com.elnora.dorrerex.customerview.student;

import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class ScoringCountDownView$$ViewBinder<T extends com.elnora.dorrerex.customerview.student.ScoringCountDownView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.circleView, "field 'mCircleProgressView'");
    target.mCircleProgressView = (CircleProgressView) finder.castView(view, R.id.circleView, "field 'mCircleProgressView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.customerview.student.ScoringCountDownView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag, which is why it is cleared only after the
      // protected unbind(T) has run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCircleProgressView = null;
    }
  }
}
