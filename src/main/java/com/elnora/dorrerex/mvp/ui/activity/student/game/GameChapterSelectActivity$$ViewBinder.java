/*
 * Connects GameChapterSelectActivity to its inflated layout with ButterKnife. bind finds three
 * required views by id in source, casts them into the activity's fields, and sends back-button
 * clicks to the activity's onClick. It returns an InnerUnbinder that keeps the clicked view, so
 * unbinding can later remove that listener and clear the fields. The quoted field or method names
 * are only used in the error message when a required view is missing or has the wrong type.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class GameChapterSelectActivity$$ViewBinder<T extends GameChapterSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
    target.mContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title_container, "field 'mContainer'"), R.id.rl_title_container, "field 'mContainer'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
    // The back view is kept in the unbinder because unbind must remove this listener, and the
    // activity has no field that holds it.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.view2131296517 = view;
    // Clicks go through ButterKnife's debouncing listener before reaching target.onClick, so rapid
    // repeat taps are filtered.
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

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.game.GameChapterSelectActivity> implements Unbinder {
    private T target;

    View view2131296517;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any second unbind throw here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields and removing the listener breaks the links between the views and the
     * activity in both directions.
     */
    protected void unbind(T target) {
      target.mTitle = null;
      target.mContainer = null;
      target.recyclerView = null;

      view2131296517.setOnClickListener(null);
    }
  }
}
