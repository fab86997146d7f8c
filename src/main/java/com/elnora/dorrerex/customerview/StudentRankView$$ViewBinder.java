/*
 * Assigns StudentRankView's nine annotated fields from the views in its inflated layout, and
 * clears them on unbind. bind finds each required id in source, casts the view to the field's type
 * and stores it on the target, then returns an InnerUnbinder that keeps the target; unbind nulls
 * all nine fields and forgets the target.
 */
package com.elnora.dorrerex.customerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StudentRankView$$ViewBinder<T extends StudentRankView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but if a required view is absent the lookup
    // throws and it is never returned.
    InnerUnbinder unbinder = createUnbinder(target);
    // The last argument only names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.mRlFront = finder.castView((View) finder.findRequiredView(source, R.id.rl_front, "field 'mRlFront'"), R.id.rl_front, "field 'mRlFront'");
    target.mRlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
    target.mIvFront = finder.castView((View) finder.findRequiredView(source, R.id.iv_front, "field 'mIvFront'"), R.id.iv_front, "field 'mIvFront'");
    target.mIvBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'"), R.id.iv_avatar, "field 'mAvatar'");
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'");
    target.mScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'mScore'"), R.id.tv_score, "field 'mScore'");
    target.mTvFront = finder.castView((View) finder.findRequiredView(source, R.id.tv_front, "field 'mTvFront'"), R.id.tv_front, "field 'mTvFront'");
    target.mTvBack = finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'"), R.id.tv_back, "field 'mTvBack'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StudentRankView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once unbind has run, target is null and a second call throws, so each Unbinder works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same fields bind assigns; a field added to bind and left out here keeps its
     * view after unbind.
     */
    protected void unbind(T target) {
      target.mRlFront = null;
      target.mRlBack = null;
      target.mIvFront = null;
      target.mIvBack = null;
      target.mAvatar = null;
      target.mName = null;
      target.mScore = null;
      target.mTvFront = null;
      target.mTvBack = null;
    }
  }
}
