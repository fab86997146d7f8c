/*
 * Shows a student's course list under a progress-summary header, next to a right-side sliding menu
 * that groups leave records by year and month and lets the user request or cancel leave. Loading
 * runs as a chain of presenter callbacks. A schedule request stores the summary in mSchedule and
 * asks for the leave list. The leave callback rebuilds the menu and asks for the current course
 * page, and the course-list callback fills the list and then draws the header from mSchedule.
 * Pull-to-refresh, load-more, showing the fragment again and a completed leave action each restart
 * part of that chain, with paging kept in the inherited page and hasMore fields.
 */
package com.elnora.dorrerex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.XRefreshViewFooter;
import com.elnora.dorrerex.customerview.XRefreshViewHeader;
import com.elnora.dorrerex.listener.OnItemClickListener;
import com.elnora.dorrerex.mvp.entity.CourseDataEntity;
import com.elnora.dorrerex.mvp.entity.CourseScheduleEntity;
import com.elnora.dorrerex.mvp.entity.ExpandableChildItem;
import com.elnora.dorrerex.mvp.entity.ExpandableParentItem;
import com.elnora.dorrerex.mvp.entity.LeaveEntity;
import com.elnora.dorrerex.mvp.entity.base.BaseEntity;
import com.elnora.dorrerex.mvp.presenter.impl.CourseListImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CourseScheduleImpl;
import com.elnora.dorrerex.mvp.presenter.impl.DoLeavePresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.LeavePresenterImpl;
import com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.LessonDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.StudentLeaveActivity;
import com.elnora.dorrerex.mvp.ui.adapter.CourseListAdapter;
import com.elnora.dorrerex.mvp.ui.adapter.ExpandableRecycleviewAdapter;
import com.elnora.dorrerex.mvp.ui.fragment.base.BaseFragment;
import com.elnora.dorrerex.mvp.view.CourseListView;
import com.elnora.dorrerex.mvp.view.CourseScheduleView;
import com.elnora.dorrerex.mvp.view.DoLeaveView;
import com.elnora.dorrerex.mvp.view.LeaveView;
import com.elnora.dorrerex.utils.DimenUtil;
import com.elnora.dorrerex.utils.ToastUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class StudyProgressFragment extends BaseFragment implements CourseListView, CourseScheduleView, LeaveView, DoLeaveView {


    /**
     * The four presenters are injected by initInjector and attached to this fragment in initViews;
     * their results come back through the view-interface callbacks below.
     */
    @Inject
    CourseListImpl mCourseListImpl;
    @Inject
    CourseScheduleImpl mCourseScheduleImpl;
    @Inject
    LeavePresenterImpl mLeavePresenterImpl;
    @Inject
    DoLeavePresenterImpl mDoLeavePresenterImpl;
    @BindView(R.id.back)
    ImageButton mStudent;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.ib_inner_right)
    ImageButton mRight;
    @BindView(R.id.recycler_view_homework)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the loaded course entries: on page 1 it is replaced by the response's own list, later
     * pages are appended to it, and item clicks index into it.
     */
    private List<CourseDataEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * Leave records grouped by year; replaced on each leave-list response and read by
     * createDataSource.
     */
    private ArrayList<LeaveEntity.DataEntity> leaveList = new ArrayList<>();
    private CourseListAdapter mAdapter;
    private View header;
    private SlidingMenu menu;
    private XRefreshView xRefreshViewMenu;
    private RecyclerView recyclerViewMenu;
    private LinearLayoutManager layoutManagerMenu;
    private ExpandableRecycleviewAdapter mMenuAdapter;
    private ImageView mLast;
    private LinearLayout mLLLast;
    private TextView mYear;
    private LinearLayout mLLNext;
    private ImageView mNext;
    /**
     * Year shown in the menu and the one createDataSource looks up; it starts at the current
     * calendar year and the arrow buttons move it by one.
     */
    private int mCurrentYear;
    /**
     * List index of the month group to expand at first; it starts from Calendar.MONTH and is later
     * set by the menu adapter's month callback.
     */
    private int mCurrentMonth;
    private TextView mOver;
    private TextView mProgress;
    private ProgressBar mPb;
    private TextView mTotal;
    private TextView mNotOver;
    /**
     * Summary for the header, set by getCourseSchedule before the leave and course requests it
     * leads to, so addHeader can read it.
     */
    private CourseScheduleEntity.DataEntity mSchedule;
    private LinearLayout mRightContainer;
    private TextView mQingjia;
    private TextView mBuke;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_progress;
    }

    /**
     * Both buttons are also wired by the view binder, which forwards their clicks here.
     */
    @OnClick({R.id.ib_inner_right, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                startActivity(new Intent(getActivity(), StudentHomeActivity.class));
                break;
            case R.id.ib_inner_right:
                // The calendar button opens or closes the sliding menu built in initMenu.
                menu.toggle();
                break;
            default:
                break;
        }
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        // Order matters here. The title and list are set up from bound views, and initMenu
        // attaches the sliding menu to the activity before initMenuRecycleView looks up the menu's
        // views through the activity. The presenters are attached last, once the views their
        // callbacks touch exist.
        initTitle();
        initRecycleView();
        initMenu();
        initMenuRecycleView();
        mCourseScheduleImpl.attachView(this);
        mCourseListImpl.attachView(this);
        mLeavePresenterImpl.attachView(this);
        mDoLeavePresenterImpl.attachView(this);
    }

    private void initTitle() {
        mStudent.setVisibility(View.VISIBLE);
        mStudent.setImageResource(R.drawable.home_student_left_item);
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) mStudent.getLayoutParams();
        // Widens the back button to 80 by 30 dp and removes its padding so the image fills it.
        leftParams.width = (int) DimenUtil.dp2px(80f);
        leftParams.height = (int) DimenUtil.dp2px(30f);
        mStudent.setPadding(0,0,0,0);
        mStudent.setLayoutParams(leftParams);
        midText.setText(R.string.studyprogress);
        mRight.setVisibility(View.VISIBLE);
        mRight.setImageResource(R.drawable.course_calendar);
    }

    private void initMenu() {
        // Calendar.MONTH counts from 0 (March gives 2), and createDataSource compares it with a
        // month group's list index.
        mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
        mCurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
        menu = new SlidingMenu(getActivity());
        // The menu slides in from the right, is 280 dp wide, and fades the content behind it by
        // 0.35 as it opens.
        menu.setMode(SlidingMenu.RIGHT);
        menu.setTouchModeAbove(2);
        menu.setFadeEnabled(true);
        menu.setFadeDegree(0.35f);
        menu.setBehindWidth((int) DimenUtil.dp2px(280f));
        menu.setFadeEnabled(true);
        menu.setMenu(R.layout.menu_item);
        // Attaching to the activity places the menu layout into the activity's view hierarchy,
        // where initMenuRecycleView finds its views.
        menu.attachToActivity(getActivity(), SlidingMenu.SLIDING_CONTENT, true);
    }

    private void initMenuRecycleView() {
        xRefreshViewMenu = (XRefreshView) getActivity().findViewById(R.id.xrefreshview_menu);
        recyclerViewMenu = (RecyclerView) getActivity().findViewById(R.id.recycler_menu);
        mLLLast = (LinearLayout) getActivity().findViewById(R.id.ll_last);
        mYear = (TextView) getActivity().findViewById(R.id.tv_year);
        mYear.setText(mCurrentYear + "");
        mLLNext = (LinearLayout) getActivity().findViewById(R.id.ll_next);
        mLLLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one year and keeps it only if that year has leave records. If the
                // previous year has no entry in leaveList, createDataSource returns an empty list,
                // the increment below restores the year, and a toast reports no more lessons.
                mCurrentYear--;
                ArrayList<ParentListItem> items = createDataSource();
                if (items != null && items.size() != 0) {
                    setMenuAdapter(items);
                    mYear.setText(mCurrentYear + "");
                } else {
                    mCurrentYear++;
                    ToastUtils.showShort(R.string.no_more_lesson);
                }
            }
        });
        mLLNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the previous-year button, one year forward.
                mCurrentYear++;
                ArrayList<ParentListItem> items = createDataSource();
                if (items != null && items.size() != 0) {
                    setMenuAdapter(items);
                    mYear.setText(mCurrentYear + "");
                } else {
                    mCurrentYear--;
                    ToastUtils.showShort(R.string.no_more_lesson);
                }
            }
        });
        layoutManagerMenu = new LinearLayoutManager(getActivity());
        layoutManagerMenu = new LinearLayoutManager(getActivity());
        recyclerViewMenu.setLayoutManager(layoutManagerMenu);

        xRefreshViewMenu.setPinnedTime(1000);
        xRefreshViewMenu.setMoveForHorizontal(true);
        // The menu only supports pull-down refresh; loading more is turned off.
        xRefreshViewMenu.setPullLoadEnable(false);
        xRefreshViewMenu.setAutoLoadMore(false);
        xRefreshViewMenu.enableReleaseToLoadMore(false);
        xRefreshViewMenu.enableRecyclerViewPullUp(true);
        xRefreshViewMenu.enablePullUpWhenLoadCompleted(true);

        xRefreshViewMenu.setCustomHeaderView(new XRefreshViewHeader(getActivity()));

        // 添加RecyclerView滚动到底部与顶部及滑动监听
        xRefreshViewMenu.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        xRefreshViewMenu.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A menu refresh reloads the leave list, and its callback also requests the course
                // list for the current page.
                initPage();
                mLeavePresenterImpl.getLeaveList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
    }

    private void initRecycleView() {

        mAdapter = new CourseListAdapter(dataSource, getActivity());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The clicked position indexes dataSource directly. The entry is marked read with
                // is_read 1 and the list is redrawn before LessonDetailActivity opens with the
                // entry's id under "course_id".
                CourseDataEntity.DataEntity entity = dataSource.get(position);
                entity.getPivot().setIs_read(1);
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent(getActivity(), LessonDetailActivity.class);
                intent.putExtra("course_id", entity.getId());
                getActivity().startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        // The course list supports both pull-down refresh and automatic load-more at the bottom.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(getActivity()));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));

        // 添加RecyclerView滚动到底部与顶部及滑动监听
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down restarts the whole chain from the schedule request.
                initPage();
                mCourseScheduleImpl.getCourseSchedule();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more fetches the next page only while the last page was non-empty. It too
                // goes through the schedule and leave requests before getCourseList is called with
                // the advanced page.
                if (hasMore) {
                    nextPage();
                    mCourseScheduleImpl.getCourseSchedule();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment is shown again only while isFirstLoaded is still true.
        // showProgress clears that flag, so once a request has shown the loading dialog, showing
        // the fragment again does not reload.
        if (!hidden && isFirstLoaded) {
            mCourseScheduleImpl.beforeRequest();
            initPage();
            mCourseScheduleImpl.getCourseSchedule();
        }
    }

    @Override
    public void getCourseListCompleted(CourseDataEntity entity) {
        if (entity != null) {
            // Page 1 replaces the list, so a refresh drops older entries; later pages append.
            if (page == 1) {
                dataSource = entity.getData();
            } else {
                dataSource.addAll(entity.getData());
            }
            // An empty page sets hasMore false, which marks loading as complete and stops further
            // load-more requests; a null response does the same.
            setHasMore(entity.getData().size());
            mAdapter.setData(dataSource);
            addHeader();
        } else {
            setHasMore(0);
        }
        // Both indicators are stopped on every response, with or without data, so neither stays
        // running.
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
    }

    @Override
    public void getCourseSchedule(CourseScheduleEntity entity) {
        if (entity != null) {
            // The leave list is requested only after the summary is stored, so the later addHeader
            // call finds mSchedule set.
            mSchedule = entity.getData();
            mLeavePresenterImpl.getLeaveList();
        }
    }

    @Override
    public void showProgress(int actionCode) {
        isFirstLoaded = false;
        // Action code 26 shows the committing message; every other code shows the loading message.
        showLoadingDialog(actionCode == 26 ? R.string.msg_commiting: R.string.msg_loading);
    }

    @Override
    public void hideProgress(int actionCode) {
        // Only action code 5 dismisses the dialog here; for other codes this method leaves it
        // shown.
        if (actionCode == 5) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showErrorMsg(int actionCode, String errorMsg) {
        // Any error dismisses the dialog and reports both refresh views as failed, so the list and
        // the menu stop their indicators.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(errorMsg);
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
        xRefreshViewMenu.stopRefresh(false);
    }

    private void addHeader() {

        // The header is inflated and its views are found once; later calls reuse them and only
        // refresh the values.
        if (header == null) {
            header = LayoutInflater.from(getActivity()).inflate(R.layout.study_progress_header, null, false);
            mTotal = (TextView) header.findViewById(R.id.tv_total_time);
            mOver = (TextView) header.findViewById(R.id.tv_over_progress);
            mNotOver = (TextView) header.findViewById(R.id.tv_not_over_progress);
            mQingjia = (TextView) header.findViewById(R.id.tv_qingjia_progress);
            mBuke = (TextView) header.findViewById(R.id.tv_buke_progress);
            mProgress = (TextView) header.findViewById(R.id.tv_class_progress);
            mPb = (ProgressBar) header.findViewById(R.id.pb);
            mRightContainer = (LinearLayout) header.findViewById(R.id.ll_right_container);
        }
        mTotal.setText(mSchedule.getTotal() + "");
        mOver.setText(mSchedule.getFinish() + "");
        mNotOver.setText(mSchedule.getNo_finish() + "");
        // The supply and leave counts are cast to int before display, so they show without a
        // decimal part.
        mBuke.setText((int)mSchedule.getSupply_finish() + "");
        mQingjia.setText((int)mSchedule.getTotal_leave() + "");
        // When the leave count exceeds the supply count, the supply figure is shown in red;
        // otherwise both use the title color.
        if (mSchedule.getTotal_leave() > mSchedule.getSupply_finish()) {
            mBuke.setTextColor(getActivity().getResources().getColor(R.color.holo_red_light));
            mQingjia.setTextColor(getActivity().getResources().getColor(R.color.textcolorTitle));
        } else {
            mBuke.setTextColor(getActivity().getResources().getColor(R.color.textcolorTitle));
            mQingjia.setTextColor(getActivity().getResources().getColor(R.color.textcolorTitle));
        }
        // Percentage of finished lessons, truncated: 3 finished of 8 total gives 300.0 / 8 = 37.5,
        // shown as 37%.
        int progress = (int) (mSchedule.getFinish() * 100.0 / (mSchedule.getTotal()));
        mProgress.setText(getActivity().getResources().getString(R.string.has_learned) + progress + "%");
        // The two-argument animated setProgress exists from API 24, so older devices use the plain
        // one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            mPb.setProgress(progress,true);
        } else {
            mPb.setProgress(progress);
        }
        mRightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StudentLeaveActivity.class);
                startActivity(intent);
            }
        });

        Log.i("addHeader", "total:" + mSchedule.getTotal());

        // setHeaderView is called on every course-list response with the same cached header view.
        mAdapter.setHeaderView(header, recyclerView);
    }

    @Override
    public void getLeaveListCompleted(LeaveEntity entity) {
        if (entity != null) {
            // Rebuilding the menu here means each new leave list also resets the menu's groups for
            // mCurrentYear.
            leaveList = entity.getData();
            setMenuAdapter(createDataSource());
            recyclerViewMenu.setAdapter(mMenuAdapter);
            xRefreshViewMenu.stopRefresh(true);
            // The course list is requested only after the leave data arrives, which continues the
            // chain toward addHeader.
            mCourseListImpl.getCourseList(page);
        }
    }

    /**
     * Builds a fresh menu adapter for the given groups and installs it. Its leave and cancel
     * callbacks send DoLeave with the clicked position and 2 or 0, and its month callback records
     * which group to expand on the next rebuild.
     */
    private void setMenuAdapter(ArrayList<ParentListItem> items) {
        mMenuAdapter = new ExpandableRecycleviewAdapter(getActivity(), items);
        mMenuAdapter.setOnLeaveListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // beforeRequest runs before each leave action, as it does before the reload in
                // onHiddenChanged.
                mDoLeavePresenterImpl.beforeRequest();
                mDoLeavePresenterImpl.DoLeave(position, 2);
            }
        });
        mMenuAdapter.setOnCancelLeaveListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mDoLeavePresenterImpl.beforeRequest();
                mDoLeavePresenterImpl.DoLeave(position, 0);
            }
        });
        mMenuAdapter.setOnMonthChangedListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mCurrentMonth = position;
            }
        });
        recyclerViewMenu.setAdapter(mMenuAdapter);
    }

    private ArrayList<ParentListItem> createDataSource() {
        ArrayList<ParentListItem> items = new ArrayList<>();
        ArrayList<LeaveEntity.DataEntity.Month> months = null;
        for (int i = 0; i < leaveList.size(); i++) {
            // Takes the first entry whose year matches. With no match, months stays null and an
            // empty list is returned, which the year arrows treat as no data.
            if (mCurrentYear == leaveList.get(i).getYear()) {
                months = leaveList.get(i).getMonths();
                break;
            }
        }
        if (months != null) {
            for (int i = 0; i < months.size(); i++) {
                LeaveEntity.DataEntity.Month month = months.get(i);
                ExpandableParentItem parent = new ExpandableParentItem();

                //根据data中的日期来设置item的title 。
                parent.setmTitle(month.getMonth());
                // Expands the group whose list index equals mCurrentMonth (index 2 when
                // mCurrentMonth is 2); it compares positions, not the month values.
                parent.setIsInitExpanded((i == mCurrentMonth));
                ArrayList<ExpandableChildItem> childItems = new ArrayList<>();
                // Each leave detail of the month becomes one child row.
                for (int j = 0; j < month.getData().size(); j++) {
                    LeaveEntity.DataEntity.Month.Detail detail = month.getData().get(j);
                    ExpandableChildItem childItem = new ExpandableChildItem();
                    childItem.setDetail(detail);
                    childItems.add(childItem);
                }
                parent.setList(childItems);
                items.add(parent);
            }
        }

        return items;
    }

    @Override
    public void doLeave(BaseEntity entity) {
        if (entity != null) {
            // After a successful leave action the leave list is reloaded, which in turn refreshes
            // the menu and the course list.
            initPage();
            mLeavePresenterImpl.getLeaveList();
        }
    }

    private void setHasMore(int size) {
        // hasMore follows the size of the latest page: 0 items gives false and
        // setLoadComplete(true), while 10 items gives true and load-more stays open.
        hasMore = size > 0;
        xRefreshView.setLoadComplete(!hasMore);
    }
}
