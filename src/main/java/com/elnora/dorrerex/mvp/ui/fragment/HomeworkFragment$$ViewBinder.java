/*
 * Connects the fragment's five view fields to views found by ID in the given source, and later
 * clears them. bind looks up each required view, casts it to its field's type and assigns it, then
 * returns an unbinder that holds the fragment; that unbinder nulls the same fields and works only
 * once.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeworkFragment$$ViewBinder<T extends HomeworkFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. createUnbinder is protected so a subclass can
    // return an InnerUnbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView puts the quoted field name in its error when the ID is absent from source,
    // so all five IDs must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tab_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.tab_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.tv_number_not_completed, "field 'mNotCompleted'");
    target.mNotCompleted = finder.castView(view, R.id.tv_number_not_completed, "field 'mNotCompleted'");
    view = finder.findRequiredView(source, R.id.tv_number_completed, "field 'mCompleted'");
    target.mCompleted = finder.castView(view, R.id.tv_number_completed, "field 'mCompleted'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeworkFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields bind assigned; an override that skips this call leaves them
     * holding views.
     */
    protected void unbind(T target) {
      target.magicIndicator = null;
      target.mViewPager = null;
      target.mContainer = null;
      target.mNotCompleted = null;
      target.mCompleted = null;
    }
  }
}
