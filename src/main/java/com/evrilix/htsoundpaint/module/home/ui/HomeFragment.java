/*
 * Builds the home screen's tabbed pager from navigation groups that HomePresenter returns.
 * lazyLoadData and pull-to-refresh both request the groups; setNavFragment turns a non-empty
 * result into one child fragment per group, swaps the refresh layout for the pager and selects a
 * tab. navList is the shared state: it sets the tab count, lets a HomeNavEvent select a tab at
 * once or wait in pendingPosition until tabs exist, and is handed to the first tab's fragment
 * through HomeEvent both when that view is created and after each rebuild. setSelTab restyles
 * every title so only the selected one is enlarged and coloured.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentHomeBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.home.model.HomeEvent;
import com.evrilix.htsoundpaint.module.home.model.HomeNavEvent;
import com.evrilix.htsoundpaint.module.home.mvp.HomePresenter;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.ui.activity.book.ScanActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 首页“发现”：顶部按首页导航分组建栏目。第一个栏目是推荐页 HomeFoundFragment，
 * navtype 为 3 的是 AI 课 HomeAICourseFragment，其余按 navid 显示 HomeActivityFragment。
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements MainMvpView.HomeView, OnRefreshLoadMoreListener {
    /**
     * Navtype value that picks HomeAICourseFragment for any tab other than the first.
     */
    private static final int NAV_TYPE_AI_COURSE = 3;

    @InjectPresenter
    public HomePresenter mPresenter;

    private List<HomeInfo.AreaGroupRes> navList;
    // HomeNavEvent 可能在栏目建好之前到达，先记下要选中的栏目
    private int pendingPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Old child fragments are not restored; the tabs are rebuilt from fresh nav data.
        if (savedInstanceState != null) {
            // The key has to be removed before super.onCreate, since that call restores child
            // fragment state from the bundle.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initClick() {
        // Search and scan are started for a result, with request codes 3 and 5 respectively.
        RxView.clicks(vb.rlSearch, o -> startActivityForResult(new Intent(mContext, SearchActivity.class), 3));
        RxView.clicks(vb.ivScan, o -> {
            // Logs a scan click analytics event with no extra attributes before opening the
            // scanner.
            MobclickAgent.onEventObject(mContext, "scan_click", null);
            startActivityForResult(new Intent(mContext, ScanActivity.class), 5);
        });
    }

    @Override
    public void initData() {
        // The pager stays hidden until setNavFragment has tabs to show.
        vb.viewpager.setVisibility(View.INVISIBLE);
        // The refresh layout is shown in its place, so a failed or empty first load can be retried
        // by pulling.
        vb.refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // Phones get a visible status bar and a spacer view sized to its height; tablets skip
        // this.
        if (!DensityUtil.isTablet(mContext)) {
            BarUtils.setStatusBarVisibility(mContext, true);
            vb.view1.getLayoutParams().height = StatusBarUtil.getStateBarHeight(mContext);
        }
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-down refresh is used; load-more is turned off.
        vb.refreshLayout.setEnableLoadMore(false);
        // 推荐页只从 HomeEvent 取数据：它的视图建好时把导航分组交给它
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Skipped while navList is still null, when there is nothing to hand over.
                if (f instanceof HomeFoundFragment && navList != null) {
                    EventBus.getDefault().post(new HomeEvent(navList));
                }
            }
        }, false);
    }

    @Override
    public void lazyLoadData() {
        // The loading indicator is dismissed in getHomeSuccess or fail.
        showLoading();
        mPresenter.queryHomeNavRes();
    }

    @Override
    public void getHomeSuccess(HomeInfo indexEntity) {
        dismissLoading();
        vb.refreshLayout.finishRefresh();
    }

    @Override
    public void setNavFragment(List<HomeInfo.AreaGroupRes> areaGroupResList) {
        // On an empty list the refresh layout stays, so the user can pull to try again.
        if (areaGroupResList == null || areaGroupResList.isEmpty()) {
            return;
        }
        // From here on the pager replaces the refresh layout on screen.
        vb.refreshLayout.setVisibility(View.GONE);
        vb.viewpager.setVisibility(View.VISIBLE);
        navList = areaGroupResList;
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(mContext);
        for (int i = 0; i < navList.size(); i++) {
            HomeInfo.AreaGroupRes nav = navList.get(i);
            Bundle bundle = new Bundle();
            // Each tab fragment gets its index, its group's navid and a tabPosition of 0 as
            // arguments.
            bundle.putInt("position", i);
            bundle.putInt("navid", nav.getNavid());
            bundle.putInt("tabPosition", 0);
            Class<? extends androidx.fragment.app.Fragment> clazz;
            // The first group always shows the recommendation page, whatever its navtype.
            if (i == 0) {
                clazz = HomeFoundFragment.class;
            } else if (nav.getNavtype() == NAV_TYPE_AI_COURSE) {
                clazz = HomeAICourseFragment.class;
            } else {
                clazz = HomeActivityFragment.class;
            }
            creator.add(StringUtil.navProcessString(nav.getName()), clazz, bundle);
        }
        FragmentPagerItems items = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), items);
        // Tabs keep their natural widths instead of sharing the strip equally.
        vb.viewpagerTab.setDistributeEvenly(false);
        // Every tab's fragment stays alive, so switching tabs does not reload them.
        vb.viewpager.setOffscreenPageLimit(items.size());
        vb.viewpager.setAdapter(adapter);
        vb.viewpagerTab.setViewPager(vb.viewpager);
        // Selecting a page by swipe or tap restyles the titles.
        vb.viewpagerTab.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelTab(position);
            }
        });
        // A pending position outside the new tab range falls back to tab 0; for example pending 5
        // with 4 tabs selects 0.
        int position = pendingPosition >= 0 && pendingPosition < navList.size() ? pendingPosition : 0;
        pendingPosition = -1;
        vb.viewpager.setCurrentItem(position);
        // Styled directly as well, so the initial tab is highlighted even when no page change is
        // reported.
        setSelTab(position);
        // 刷新时推荐页已在，直接交给它
        EventBus.getDefault().post(new HomeEvent(navList));
    }

    /**
     * Sticky, so an event posted before this fragment subscribes is still delivered on
     * subscription, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onHomeNavEvent(HomeNavEvent event) {
        // Applied only when tabs exist and the position is in range; otherwise it is stored for
        // setNavFragment, which drops it if it is still out of range.
        if (navList != null && event.getPosition() >= 0 && event.getPosition() < navList.size()) {
            vb.viewpager.setCurrentItem(event.getPosition());
            setSelTab(event.getPosition());
        } else {
            pendingPosition = event.getPosition();
        }
    }

    private void setSelTab(int index) {
        if (navList == null || navList.isEmpty()) {
            return;
        }
        for (int i = 0; i < navList.size(); i++) {
            // Each tab view is cast to TextView, so the tab strip must use text views as tabs.
            TextView textView = (TextView) vb.viewpagerTab.getTabAt(i);
            if (i == index) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtil.isTablet(mContext) ? 20 : 18);
                textView.setTextColor(getResources().getColor(R.color.home_color));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtil.isTablet(mContext) ? 18 : 16);
                textView.setTextColor(getResources().getColor(R.color.main_text_color));
            }
            // Every title uses the same bold font; only size and colour mark the selection.
            textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b), Typeface.BOLD);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh requests the groups again; a non-empty answer rebuilds all tabs in
        // setNavFragment.
        mPresenter.queryHomeNavRes();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is disabled, so this only closes the footer if it is ever triggered.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void fail(int failLevel, String failMessage) {
        dismissLoading();
        // Both states are finished because either may be in progress when the request fails.
        ToastUtils.showToast(failMessage);
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
    }
}
