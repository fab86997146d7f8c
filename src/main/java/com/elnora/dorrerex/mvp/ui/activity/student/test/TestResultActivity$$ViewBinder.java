/*
 * Binds the result screen's container and five star image views by resource id onto a
 * TestResultActivity, and returns an unbinder that later clears them. In bind, each view is looked
 * up through the Finder as a required view, so a missing id fails during binding, and is then cast
 * to its field's type. The InnerUnbinder holds the target until unbind sets every field to null
 * and drops its own reference, so it can be used only once.
 */
package com.elnora.dorrerex.mvp.ui.activity.student.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;

public class TestResultActivity$$ViewBinder<T extends TestResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; createUnbinder is protected so that a subclass
    // binder can supply its own InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mContainer = finder.castView(finder.<View>findRequiredView(source, R.id.ll_container, "field 'mContainer'"), R.id.ll_container, "field 'mContainer'");
    target.mStar1 = finder.castView(finder.<View>findRequiredView(source, R.id.iv_star_1, "field 'mStar1'"), R.id.iv_star_1, "field 'mStar1'");
    target.mStar2 = finder.castView(finder.<View>findRequiredView(source, R.id.iv_star_2, "field 'mStar2'"), R.id.iv_star_2, "field 'mStar2'");
    target.mStar3 = finder.castView(finder.<View>findRequiredView(source, R.id.iv_star_3, "field 'mStar3'"), R.id.iv_star_3, "field 'mStar3'");
    target.mStar4 = finder.castView(finder.<View>findRequiredView(source, R.id.iv_star_4, "field 'mStar4'"), R.id.iv_star_4, "field 'mStar4'");
    target.mStar5 = finder.castView(finder.<View>findRequiredView(source, R.id.iv_star_5, "field 'mStar5'"), R.id.iv_star_5, "field 'mStar5'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TestResultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first call completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned, and nothing more.
     */
    protected void unbind(T target) {
      target.mContainer = null;
      target.mStar1 = null;
      target.mStar2 = null;
      target.mStar3 = null;
      target.mStar4 = null;
      target.mStar5 = null;
    }
  }
}
