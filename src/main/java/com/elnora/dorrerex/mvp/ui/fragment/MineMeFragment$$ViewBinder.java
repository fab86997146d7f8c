/*
 * Connects a MineMeFragment to its inflated layout and later undoes that link. bind looks up eight
 * display views and stores them in the fragment's fields. It then looks up ten clickable views,
 * keeps each one in an InnerUnbinder, and routes all their clicks to the fragment's single
 * onClick, which tells them apart by view id. The caller must call unbind on the returned
 * InnerUnbinder exactly once; afterwards the fragment's view fields are null and the listeners are
 * removed.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elnora.dorrerex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineMeFragment$$ViewBinder<T extends com.elnora.dorrerex.mvp.ui.fragment
	.MineMeFragment> implements ViewBinder<T> {
	/**
	 * Every lookup uses findRequiredView, so a layout without one of these ids fails here with an
	 * error naming the quoted field or method instead of leaving a null field. castView then casts
	 * the view to the field's declared type, such as SimpleDraweeView for mHeader.
	 */
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// The unbinder is created first so each clickable view can be stored on it as it is found,
		// because the fragment has no fields of its own for those views.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.mHeader = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mHeader'"), R.id.iv_avatar, "field 'mHeader'");
		target.mName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'");
		target.mWorkRate = finder.castView((View) finder.findRequiredView(source, R.id.tv_work_rate, "field 'mWorkRate'"), R.id.tv_work_rate, "field 'mWorkRate'");
		target.mHomework = finder.castView((View) finder.findRequiredView(source, R.id.tv_homework_progress, "field 'mHomework'"), R.id.tv_homework_progress, "field 'mHomework'");
		target.mHomeworkAvg = finder.castView((View) finder.findRequiredView(source, R.id.tv_homework_avg, "field 'mHomeworkAvg'"), R.id.tv_homework_avg, "field 'mHomeworkAvg'");
		target.mWorkRateRank = finder.castView((View) finder.findRequiredView(source, R.id.tv_work_rate_rank, "field 'mWorkRateRank'"), R.id.tv_work_rate_rank, "field 'mWorkRateRank'");
		target.mHomeworkRank = finder.castView((View) finder.findRequiredView(source, R.id.tv_homework_progress_rank, "field 'mHomeworkRank'"), R.id.tv_homework_progress_rank, "field 'mHomeworkRank'");
		target.mHomeworkAvgRank = finder.castView((View) finder.findRequiredView(source, R.id.tv_homework_avg_rank, "field 'mHomeworkAvgRank'"), R.id.tv_homework_avg_rank, "field 'mHomeworkAvgRank'");
		// One local is reused for all ten click targets. Each view is saved on the unbinder before
		// its listener is set, so unbind can reach every view that was given a listener.
		View view;
		view = finder.findRequiredView(source, R.id.ll_home_00, "method 'onClick'");
		unbinder.llHome00 = (View) view;
		// DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
		// it posts to the view has run, so a quick double tap starts one screen, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_home_10, "method 'onClick'");
		unbinder.llHome10 = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_home_11, "method 'onClick'");
		unbinder.llHome11 = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_home_12, "method 'onClick'");
		unbinder.llHome12 = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_home_20, "method 'onClick'");
		unbinder.llHome20 = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_home_21, "method 'onClick'");
		unbinder.llHome21 = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_home_22, "method 'onClick'");
		unbinder.llHome22 = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_go_student, "method 'onClick'");
		unbinder.llGoStudent = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
		unbinder.ivSetting = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_user, "method 'onClick'");
		unbinder.llUser = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The caller keeps this to release the bindings later; until unbind runs, every listener's
		// anonymous class still holds the fragment through the captured target.
		return unbinder;
	}

	/**
	 * Protected so a binder for a subclass of the fragment can return its own InnerUnbinder
	 * subclass that clears extra bindings as well.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	/**
	 * Holds the fragment until unbind runs, plus the ten views whose listeners it must clear.
	 * Those view fields are package-private so bind can fill them directly.
	 */
	protected static class InnerUnbinder<T extends com.elnora.dorrerex.mvp.ui.fragment
		.MineMeFragment> implements Unbinder {
		private T target;

		View llHome00;

		View llHome10;

		View llHome11;

		View llHome12;

		View llHome20;

		View llHome21;

		View llHome22;

		View llGoStudent;

		View ivSetting;

		View llUser;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Runs only once: target is set to null after clearing, so a second call throws
		 * IllegalStateException instead of touching released views.
		 */
		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Nulls the eight display fields on the fragment and detaches the click listeners, each of
		 * which refers to the fragment. It relies on bind having filled all ten view fields.
		 */
		protected void unbind(T target) {
			target.mHeader = null;
			target.mName = null;
			target.mWorkRate = null;
			target.mHomework = null;
			target.mHomeworkAvg = null;
			target.mWorkRateRank = null;
			target.mHomeworkRank = null;
			target.mHomeworkAvgRank = null;
			llHome00.setOnClickListener(null);
			llHome10.setOnClickListener(null);
			llHome11.setOnClickListener(null);
			llHome12.setOnClickListener(null);
			llHome20.setOnClickListener(null);
			llHome21.setOnClickListener(null);
			llHome22.setOnClickListener(null);
			llGoStudent.setOnClickListener(null);
			ivSetting.setOnClickListener(null);
			llUser.setOnClickListener(null);
		}
	}
}
