/*
 * Binds views from the activity's layout to its fields and routes clicks on four of them to its
 * onClick, returning an unbinder that undoes this work. bind looks up each required view by id
 * through the finder, casts it into the matching field, and stores every clickable view in the
 * unbinder so its listener can be removed later. unbind clears those listeners and the bound
 * fields, and it works only once per bind.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;

public class CardHomeActivity$$ViewBinder<T extends CardHomeActivity> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The description strings passed to the finder name the field and method involved; the finder
   * puts them in its error message when a required view is missing from the layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_inner_right, "field 'mRight1' and method 'onClick'");
    target.mRight1 = finder.castView(view, R.id.ib_inner_right, "field 'mRight1'");
    unbinder.viewRight1 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_inner_right2, "field 'mRight2' and method 'onClick'");
    target.mRight2 = finder.castView(view, R.id.ib_inner_right2, "field 'mRight2'");
    unbinder.viewRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.midText = finder.castView(finder.findRequiredView(source, R.id.midText, "field 'midText'"), R.id.midText, "field 'midText'");
    target.xRefreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    // The back and tv_start views have a click method but no field, so the unbinder's reference is
    // the only one kept for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    unbinder.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "method 'onClick'");
    unbinder.viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Holds the target and the four click views until unbind runs, so listeners can be removed even
   * though the target has no fields for back and tv_start.
   */
  protected static class InnerUnbinder<T extends CardHomeActivity> implements Unbinder {
    private T target;

    View viewRight1;

    View viewRight2;

    View viewBack;

    View viewStart;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes any second unbind throw instead of clearing the
     * fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners stops the views from holding the anonymous listeners that reference
     * the target.
     */
    protected void unbind(T target) {
      viewRight1.setOnClickListener(null);
      target.mRight1 = null;

      viewRight2.setOnClickListener(null);
      target.mRight2 = null;

      target.midText = null;
      target.xRefreshView = null;
      target.recyclerView = null;

      viewBack.setOnClickListener(null);
      viewStart.setOnClickListener(null);
    }
  }
}
