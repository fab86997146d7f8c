/*
 * Binds the ranking fragment's four view fields from a view source, and clears them again later.
 * bind looks up each id with findRequiredView, which fails when the id is absent, and castView
 * casts the result to the field's declared type. The returned InnerUnbinder keeps the fragment so
 * that its unbind can null those same four fields.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;

public class RankingFragment$$ViewBinder<T extends RankingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups but is returned only after all four fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBack = finder.castView(finder.<View>findRequiredView(source, R.id.back, "field 'mBack'"), R.id.back, "field 'mBack'");
    target.midText = finder.castView(finder.<View>findRequiredView(source, R.id.midText, "field 'midText'"), R.id.midText, "field 'midText'");
    target.xRefreshView = finder.castView(finder.<View>findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"), R.id.xrefreshview, "field 'xRefreshView'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view_homework, "field 'recyclerView'"), R.id.recycler_view_homework, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplified {@link Unbinder} implementation that unbinds views for {@code target} in its
   * {@link #unbind()} method.
   */
  @SuppressWarnings("unchecked")
  protected static class InnerUnbinder<T extends RankingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This overridable hook resets exactly the fields that bind assigned, which drops the
     * fragment's view references.
     */
    protected void unbind(T target) {
      target.mBack = null;
      target.midText = null;
      target.xRefreshView = null;
      target.recyclerView = null;
    }
  }
}
