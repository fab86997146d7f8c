/*
 * Connects GameSplashActivity to its layout with ButterKnife. bind stores the background image
 * view in the activity and sends clicks on the back and start views through debouncing listeners
 * to the same onClick. It returns an InnerUnbinder that keeps both clickable views, so unbind can
 * clear the image field and remove both listeners.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GameSplashActivity$$ViewBinder<T extends GameSplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout lacks this id or the view is not a SimpleDraweeView.
    target.mBac = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bac, "field 'mBac'"), R.id.iv_bac, "field 'mBac'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The local view variable is reused for the start button, so each clickable view is saved in
    // its own unbinder field before the next lookup.
    view = (View) finder.findRequiredView(source, R.id.iv_start, "method 'onClick'");
    unbinder.view2131296564 = view;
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

  protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.activity.student.game.GameSplashActivity> implements Unbinder {
    private T target;

    View view2131296517;

    View view2131296564;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so calling it twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Both listeners are removed because both views point back at the activity through onClick.
     */
    protected void unbind(T target) {
      target.mBac = null;

      view2131296517.setOnClickListener(null);
      view2131296564.setOnClickListener(null);
    }
  }
}
