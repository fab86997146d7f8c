/*
 * Binds a ScoreView to its inflated layout. bind looks up the score text, the RuleView and the
 * SimpleRatingBar by id and casts them into the view's fields. It returns an unbinder that sets
 * those three fields back to null. No click listeners are attached.
 */
package com.elnora.dorrerex.customerview.homework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zjun.widget.RuleView;

public class ScoreView$$ViewBinder<T extends ScoreView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws if the view is missing or has a different type, so the layout must hold
    // all three views.
    target.mScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'mScore'"), R.id.tv_score, "field 'mScore'");
    target.mRule = (RuleView) finder.castView((View) finder.findRequiredView(source, R.id.rule, "field 'mRule'"), R.id.rule, "field 'mRule'");
    target.mRate = (SimpleRatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'mRate'"), R.id.rating_bar, "field 'mRate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScoreView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the fields are nulled, since no listeners were attached to clear.
     */
    protected void unbind(T target) {
      target.mScore = null;
      target.mRule = null;
      target.mRate = null;
    }
  }
}
