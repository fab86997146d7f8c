/*
 * Connects GameSelectActivity to its inflated layout with ButterKnife. bind casts the required
 * grid and title views into the activity's fields and sends back-button clicks through a
 * debouncing listener to onClick. It returns an InnerUnbinder holding that back view, so unbind
 * can later clear both fields and remove the listener.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class GameSelectActivity$$ViewBinder<T extends GameSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView fail if the id is missing or the view has another type; the
    // quoted field name is used in that error.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Stored so unbind can detach the listener, since the activity keeps no field for the back
    // view.
    unbinder.view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.game.GameSelectActivity> implements Unbinder {
    private T target;

    View view2131296517;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a repeated call throws instead of acting again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the two bound fields are cleared; the back view's listener is removed so it no longer
     * references the activity.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.mTitle = null;

      view2131296517.setOnClickListener(null);
    }
  }
}
