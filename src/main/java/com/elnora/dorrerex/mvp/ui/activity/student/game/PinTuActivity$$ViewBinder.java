/*
 * Wires a PinTuActivity to its layout: bind stores the title and the PuzzleView in the activity's
 * fields and routes back-button clicks to its onClick, and the returned InnerUnbinder undoes this
 * exactly once.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.student.PuzzleView;

public class PinTuActivity$$ViewBinder<T extends PinTuActivity> implements ViewBinder<T> {

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type; the quoted
   * text only labels the field in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
    target.mPuzzle = finder.castView(finder.findRequiredView(source, R.id.puzzle, "field 'mPuzzle'"), R.id.puzzle, "field 'mPuzzle'");
    unbinder.backView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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

  protected static class InnerUnbinder<T extends PinTuActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws here, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitle = null;
      target.mPuzzle = null;
      backView.setOnClickListener(null);
    }
  }
}
