/*
 * Shows the signed-in user's profile, attendance and homework figures and class ranks, and opens
 * related screens from a grid of entries. After injection, initViews attaches the fragment to the
 * presenter and fills the views from the copy cached in preferences under "user_info". Whenever
 * the fragment becomes visible, through onResume or onHiddenChanged, it asks the presenter for
 * fresh data. getUserInfoCompleted writes that data back to the same cache and redraws, so the
 * cache read at start-up and by the user entry holds the last successful result.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.EditUserInfoActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.HeaderMasterMailActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyClassActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyCollectionsActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.RemarkActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.SettingActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.WebViewActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity;
import com.elnora.dorrerex.mvp.ui.fragment.base.BaseFragment;
import com.elnora.dorrerex.mvp.view.UserInfoView;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;

import javax.inject.Inject;

public class MineMeFragment extends BaseFragment implements UserInfoView {

	@BindView(R.id.iv_avatar)
	SimpleDraweeView mHeader;
	@BindView(R.id.tv_name)
	TextView mName;
	@BindView(R.id.tv_work_rate)
	TextView mWorkRate;
	@BindView(R.id.tv_homework_progress)
	TextView mHomework;
	@BindView(R.id.tv_homework_avg)
	TextView mHomeworkAvg;
	@BindView(R.id.tv_work_rate_rank)
	TextView mWorkRateRank;
	@BindView(R.id.tv_homework_progress_rank)
	TextView mHomeworkRank;
	@BindView(R.id.tv_homework_avg_rank)
	TextView mHomeworkAvgRank;
	@Inject
	UserInfoPresenterImpl mUserInfoPresenterImpl;
	/**
	 * Holds the last value passed to onHiddenChanged, so onResume skips the refresh while the
	 * fragment is hidden.
	 */
	private boolean isHidden = false;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_mineme;
	}

	@Override
	public void initInjector() {
		// This fills mUserInfoPresenterImpl, which initViews dereferences, so it has to run first.
		mFragmentComponent.inject(this);
	}

	@Override
	public void initViews(View view) {
		mUserInfoPresenterImpl.attachView(this);
		// Draws cached data at once so the screen is filled before the presenter replies. When
		// nothing is cached yet, the views keep their layout defaults.
		UserInfoEntity.DataEntity user = PreferenceUtils.getPrefObject(getActivity(), "user_info",
			UserInfoEntity.DataEntity.class);
		if (user != null) {
			initData(user);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Refreshes only when the fragment is shown again, not when it is being hidden.
		if (!hidden) {
			mUserInfoPresenterImpl.getUserInfo();
		}
		isHidden = hidden;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also fires for a hidden fragment when its activity resumes; the flag avoids
		// fetching data for a screen the user cannot see.
		if (!isHidden) {
			mUserInfoPresenterImpl.getUserInfo();
		}
	}

	@Override
	public void getUserInfoCompleted(UserInfoEntity userInfoEntity) {
		// A null entity or missing data leaves both the cache and the views unchanged.
		if (userInfoEntity != null && userInfoEntity.getData() != null) {
			PreferenceUtils.setPrefObject(getActivity(), "user_info", userInfoEntity.getData());
			initData(userInfoEntity.getData());
		}
	}

	/**
	 * Fractions become whole percentages through BigDecimal and are truncated: a schedule of 0.857
	 * gives 85.700, shown as "85%". BigDecimal.valueOf uses the double's shortest string form, so
	 * 0.29 gives exactly 29, whereas 0.29 * 100 in double arithmetic is 28.999999999999996 and
	 * would truncate to 28.
	 */
	private void initData(UserInfoEntity.DataEntity userInfo) {
		mHeader.setImageURI(userInfo.getHeader_img());
		mName.setText(userInfo.getName());
		double homework = userInfo.getHomework_finish_schedule();
		int homework_num = BigDecimal.valueOf(homework).multiply(BigDecimal.valueOf(100)).intValue();
		mHomework.setText(homework_num + "%");
		double work_rate = userInfo.getAttendence();
		int work_rate_num = BigDecimal.valueOf(work_rate).multiply(BigDecimal.valueOf(100)).intValue();
		mWorkRate.setText(work_rate_num + "%");
		double avg = userInfo.getAvg();
		// The average is cut, not rounded: 87.9 shows as "87".
		mHomeworkAvg.setText((int) avg + "");

		// Without class data, the three rank views keep whatever text they showed before.
		if (userInfo.getClass_data() != null) {
			// Each rank is inserted into the rank_num string resource with String.format, so that
			// resource's format specifier must match the type the class-data getters return.
			mWorkRateRank.setText(String.format(getResources().getString(R.string.rank_num),
				userInfo.getClass_data().getAttendence()));
			mHomeworkRank.setText(String.format(getResources().getString(R.string.rank_num),
				userInfo.getClass_data().getHomework_finish_schedule()));
			mHomeworkAvgRank.setText(String.format(getResources().getString(R.string.rank_num),
				userInfo.getClass_data().getAvg()));
		}
	}

	@Override
	public void showProgress(int requestCode) {

	}

	@Override
	public void hideProgress(int requestCode) {

	}

	@Override
	public void showErrorMsg(int resultCode, String errorMsg) {

	}

	/**
	 * These ten ids are the ones the binder wires to this method, and each branch starts one
	 * activity for the tapped view.
	 */
	@OnClick({R.id.ll_home_00, R.id.ll_home_10, R.id.ll_home_11, R.id.ll_home_12, R.id.ll_home_20,
		R.id.ll_home_21, R.id.ll_home_22, R.id.ll_go_student, R.id.iv_setting, R.id.ll_user})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.ll_home_00:   //收藏
				intent = new Intent(getActivity(), MyCollectionsActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_home_10:      // 我的班级
				intent = new Intent(getActivity(), MyClassActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_home_11:      // 名片
				intent = new Intent(getActivity(), CardHomeActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_home_12:      // 评语
				intent = new Intent(getActivity(), RemarkActivity.class);
				startActivity(intent);
				break;
			// Both web entries reuse WebViewActivity, passing the page address and a title taken
			// from a string resource as extras.
			case R.id.ll_home_20:
				intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("url", "http://web.learnapp.example/activity/plp.html");
				intent.putExtra("title", getResources().getText(R.string.home_20));
				startActivity(intent);
				break;
			case R.id.ll_home_21:      // 班主任
				intent = new Intent(getActivity(), HeaderMasterMailActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_home_22:      // 介绍
				intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("url", "http://web.learnapp.example/activity/introduce.html");
				intent.putExtra("title", getResources().getText(R.string.home_22));
				startActivity(intent);
				break;
			case R.id.ll_go_student:
				intent = new Intent(getActivity(), StudentHomeActivity.class);
				startActivity(intent);
				break;

			case R.id.iv_setting:
				intent = new Intent(getActivity(), SettingActivity.class);
				startActivity(intent);
				break;
			// The edit screen receives the cached user as an extra; if nothing has been cached
			// yet, the tap does nothing.
			case R.id.ll_user:
				UserInfoEntity.DataEntity user = PreferenceUtils.getPrefObject(getActivity(),
					"user_info", UserInfoEntity.DataEntity.class);
				if (user != null) {
					intent = new Intent(getActivity(), EditUserInfoActivity.class);
					intent.putExtra("userInfo", user);
					startActivity(intent);
				}
				break;

		}
	}
}
