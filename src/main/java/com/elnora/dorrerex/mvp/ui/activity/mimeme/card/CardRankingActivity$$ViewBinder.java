/*
 * Binds the views of a CardRankingActivity and wires its back button, returning an Unbinder that
 * later undoes both. bind looks up three required views by id, casts them into the activity's
 * fields, and attaches a debouncing click listener that forwards back-button clicks to the
 * activity's onClick. The returned InnerUnbinder keeps the target and the back view, so unbind can
 * null the fields and detach the listener; it can succeed only once.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.elnora.dorrerex.R;

public class CardRankingActivity$$ViewBinder<T extends com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardRankingActivity>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the back view can be stored on it, ready for detaching the listener during
    // unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails if the id is missing from the layout; the quoted string names the
    // field in that error.
    target.midText = (TextView) finder.castView(
        finder.<View>findRequiredView(source, R.id.midText, "field 'midText'"),
        R.id.midText,
        "field 'midText'");

    target.xRefreshView = (XRefreshView) finder.castView(
        finder.<View>findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'"),
        R.id.xrefreshview,
        "field 'xRefreshView'");

    target.recyclerView = (RecyclerView) finder.castView(
        finder.<View>findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"),
        R.id.recycler_view,
        "field 'recyclerView'");

    unbinder.backView = finder.<View>findRequiredView(source, R.id.back, "method 'onClick'");
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // run onClick twice.
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardRankingActivity>
      implements Unbinder {

    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target marks this unbinder as used, so a second call throws here instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.midText = null;

      target.xRefreshView = null;

      target.recyclerView = null;

      // Removing the listener drops the anonymous class's reference to the activity.
      backView.setOnClickListener(null);
    }
  }
}
