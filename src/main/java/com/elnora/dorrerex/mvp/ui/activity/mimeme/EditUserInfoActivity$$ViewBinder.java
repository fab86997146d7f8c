/*
 * Binds the profile editing screen's views into EditUserInfoActivity. bind looks up each required
 * view by id and casts it into the matching field. For the five clickable views it also attaches a
 * listener that forwards to target.onClick. Those five views are kept on an InnerUnbinder, whose
 * unbind removes their listeners and nulls the bound fields, and it may run only once per bind.
 */
package com.elnora.dorrerex.mvp.ui.activity.mimeme;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the inflated layout lacks this id,
    // so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // The raw view is held on the unbinder so its listener can still be removed after target.mBack
    // has been nulled.
    unbinder.backView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current click has
    // been handled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.midText = finder.castView(finder.findRequiredView(source, R.id.midText, "field 'midText'"), R.id.midText, "field 'midText'");
    target.mAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'"), R.id.iv_avatar, "field 'mAvatar'");
    target.mNickName = finder.castView(finder.findRequiredView(source, R.id.tv_nickName, "field 'mNickName'"), R.id.tv_nickName, "field 'mNickName'");
    target.mGender = finder.castView(finder.findRequiredView(source, R.id.tv_gender, "field 'mGender'"), R.id.tv_gender, "field 'mGender'");
    target.mBirthday = finder.castView(finder.findRequiredView(source, R.id.tv_birthday, "field 'mBirthday'"), R.id.tv_birthday, "field 'mBirthday'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'mLLHeader' and method 'onClick'");
    target.mLLHeader = finder.castView(view, R.id.ll_header, "field 'mLLHeader'");
    unbinder.llHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_name, ll_birthday and ll_gender have no field in the activity, so only their listeners
    // are bound, and the unbinder's reference is the only handle for clearing them.
    view = finder.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    unbinder.llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    unbinder.llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
    unbinder.llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that also releases its own extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that got a listener, so that unbinding does not depend on the
   * activity's fields still being set.
   */
  protected static class InnerUnbinder<T extends EditUserInfoActivity> implements Unbinder {
    private T target;

    View backView;

    View llHeaderView;

    View llNameView;

    View llBirthdayView;

    View llGenderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes all five listeners set in bind and nulls all seven bound fields, so the activity
     * keeps no view references once it is unbound.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mBack = null;
      target.midText = null;

      target.mAvatar = null;
      target.mNickName = null;
      target.mGender = null;
      target.mBirthday = null;
      llHeaderView.setOnClickListener(null);
      target.mLLHeader = null;

      llNameView.setOnClickListener(null);
 
      llBirthdayView.setOnClickListener(null);
      llGenderView.setOnClickListener(null);
    }
  }
}
