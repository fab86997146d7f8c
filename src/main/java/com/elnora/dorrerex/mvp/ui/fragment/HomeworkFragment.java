/*
 * Builds a two-tab homework screen: a ViewPager of two child fragments driven by a MagicIndicator
 * tab strip, with a numeric red badge over each tab. initViews fills the title and fragment lists,
 * installs the pager adapter, sizes the header below the status bar, builds the tab strip,
 * positions both badges and subscribes to red-point count events on RxBus. Each event updates one
 * badge and then posts a RedPointEvent. The subscription lasts until onDestroy cancels it, and the
 * view fields must be bound before initViews reads them.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.event.RedPointEvent;
import com.elnora.dorrerex.event.RedPointNumberEvent;
import com.elnora.dorrerex.mvp.ui.adapter.FragmentAdapter;
import com.elnora.dorrerex.mvp.ui.fragment.base.BaseFragment;
import com.elnora.dorrerex.mvp.ui.fragment.homework.HasCompletedFragment;
import com.elnora.dorrerex.mvp.ui.fragment.homework.NotCompletedFragment;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.RxBus;
import com.elnora.dorrerex.utils.ScreenUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscription;
import rx.functions.Action1;

public class HomeworkFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab labels. The navigator adapter reads its size and entries, so it must be filled before
     * initMagicIndicator runs.
     */
    ArrayList<String> titleList = new ArrayList<>();
    private FragmentAdapter mAdapter;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    @BindView(R.id.tab_container)
    LinearLayout mContainer;
    @BindView(R.id.tv_number_not_completed)
    TextView mNotCompleted;
    @BindView(R.id.tv_number_completed)
    TextView mCompleted;

    /**
     * Kept so onDestroy can cancel the bus subscription opened in initViews; it stays null until
     * initViews runs.
     */
    protected Subscription mRedPointSubscription;

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View rootView) {
        titleList.add(getResources().getString(R.string.not_completed));
        titleList.add(getResources().getString(R.string.has_completed));

        HasCompletedFragment hasCompletedFragment = new HasCompletedFragment();
        NotCompletedFragment notCompletedFragment = new NotCompletedFragment();

        mFragmentList.add(hasCompletedFragment);
        mFragmentList.add(notCompletedFragment);
        // The child fragment manager keeps the pager's pages nested inside this fragment rather
        // than in the activity.
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // Both helpers run after the adapter is set, because initMagicIndicator binds the
        // indicator to this already-populated pager.
        initTitle();
        initMagicIndicator();

        int width = ScreenUtils.getScreenWidth(getActivity());
        // Places each badge half a 45sp width right of its tab's centre (a quarter and three
        // quarters of the screen), pulled back 3dp. Example: width 1080, sp2px(45)=135, dp2px(3)=9
        // gives 270 + 67 - 9 = 328 and 810 + 67 - 9 = 868; the cast to int happens before halving.
        int notMarginLeft = width * 1 / 4 + (int) (DimenUtil.sp2px(45)) / 2 - (int) DimenUtil.dp2px(3);
        int completedMarginLeft = width * 3 / 4 + (int) (DimenUtil.sp2px(45)) / 2 - (int) DimenUtil.dp2px(3);

        // The cast requires both badges to sit directly in a RelativeLayout; only the left and top
        // margins are set, with top fixed at 5dp.
        RelativeLayout.LayoutParams paramsNot = (RelativeLayout.LayoutParams) mNotCompleted.getLayoutParams();
        paramsNot.setMargins(notMarginLeft, (int) DimenUtil.dp2px(5), 0, 0);
        mNotCompleted.setLayoutParams(paramsNot);

        RelativeLayout.LayoutParams paramsCompleted = (RelativeLayout.LayoutParams) mCompleted.getLayoutParams();
        paramsCompleted.setMargins(completedMarginLeft, (int) DimenUtil.dp2px(5), 0, 0);
        mCompleted.setLayoutParams(paramsCompleted);
        //接收红点变化
        mRedPointSubscription = RxBus.getInstance().toObservable(RedPointNumberEvent.class)
                .subscribe(new Action1<RedPointNumberEvent>() {
                    @Override
                    public void call(RedPointNumberEvent event) {
                        // Only type 42 drives the not-completed badge; every other type value
                        // updates the completed badge. VISIBLE is set first so a badge hidden by
                        // an earlier zero count reappears, and INVISIBLE keeps the badge's space
                        // in the layout.
                        if (event.getType() == 42) {//没完成
                            mNotCompleted.setVisibility(View.VISIBLE);
                            //显示数字大于99显示99+
                            if (event.getNumber() > 99) {
                                mNotCompleted.setText("99+");
                            } else if (event.getNumber() > 0) {//大于0正常显示
                                mNotCompleted.setText(event.getNumber() + "");
                            } else {//否则隐藏小红点
                                mNotCompleted.setVisibility(View.INVISIBLE);
                            }
                        } else {//已完成
                            mCompleted.setVisibility(View.VISIBLE);
                            //显示数字大于99显示99+
                            if (event.getNumber() > 99) {
                                mCompleted.setText("99+");
                            } else if (event.getNumber() > 0) {//大于0正常显示
                                mCompleted.setText(event.getNumber() + "");
                            } else {//否则隐藏小红点
                                mCompleted.setVisibility(View.INVISIBLE);
                            }
                        }
                        // Posted after every count event, for either badge and even when the badge
                        // was hidden.
                        RxBus.getInstance().post(new RedPointEvent(39));
                    }
                });
    }

    private void initTitle() {
        // Pads the header down by the status bar and grows it by the same amount, so the tab row
        // keeps 44dp. Example: a 72px bar and 44dp = 132px at density 3 give a height of 204.
        int statusBarHeight = DimenUtil.getStatusBarHeight();
        mContainer.setPadding(0, statusBarHeight, 0, 0);

        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        params.height = statusBarHeight + (int) DimenUtil.dp2px(44);

        mContainer.setLayoutParams(params);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initMagicIndicator() {

        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titleList, which is why the list must be filled first.
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // ColorTransitionPagerTitleView blends between these two colours as the pager
                // scrolls between tabs.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.homework_unselect_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setText(titleList.get(index));
                // Each title takes half the screen width, so two tabs fill the row and their
                // centres fall at the quarter points the badge margins assume.
                simplePagerTitleView.setWidth(getResources().getDisplayMetrics().widthPixels / 2);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each click opens its own page; the bound
                        // indicator then follows the page change.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line a fixed 25dp wide no matter how long the title text
                // is.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);

        // Forwards pager scroll and selection to the indicator, so swipes move the line and
        // recolour the titles.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the subscription opened in initViews so badge updates stop once the fragment is
        // destroyed.
        RxBus.cancelSubscription(mRedPointSubscription);
    }
}
