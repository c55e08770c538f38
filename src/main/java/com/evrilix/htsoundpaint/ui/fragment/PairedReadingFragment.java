/*
 * Loads the reading navigation list from MainPresenter and builds one tab and page of
 * PairedReadNavFragment per entry. Until data arrives, a pull-to-refresh placeholder stands in for
 * the pager, and lazyLoadData and onRefresh both call readNav. The presenter answers through
 * getReadNav, which rebuilds the pager items and adapter and restyles the tabs through setSelTab,
 * or through fail, which leaves the placeholder in place. Search and scan buttons are wired up
 * only on tablets.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentPairedReadingBinding;
import com.evrilix.htsoundpaint.model.bean.ReadNav;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
import com.evrilix.htsoundpaint.ui.activity.book.ScanActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.analytics.MobclickAgent;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class PairedReadingFragment extends BaseFragment<FragmentPairedReadingBinding> implements MainMvpView.PairedReadView, OnRefreshLoadMoreListener {
    @InjectPresenter
    public MainPresenter mainPresenter;

    /**
     * The adapter and creator are rebuilt on every successful load. navList keeps the last
     * non-empty result for setSelTab and the page listener.
     */
    private FragmentPagerItemAdapter adapter;
    private FragmentPagerItems.Creator creator;
    private List<ReadNav> navList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removes the saved child-fragment state before super.onCreate, so old tab fragments are
        // not restored from the bundle; the tabs are rebuilt once readNav returns.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initClick() {
        // Click handlers are bound only on tablets, with request codes 3 for search and 5 for
        // scan.
        if (DensityUtil.isTablet(mContext)) {
            RxView.clicks(vb.rlSearch, o -> {
                startActivityForResult(new Intent(mContext, SearchActivity.class), 3);
            });
            RxView.clicks(vb.ivScan, o -> {
                MobclickAgent.onEventObject(mContext, "scan_click", null);
                startActivityForResult(new Intent(mContext, ScanActivity.class), 5);
            });
        }
    }

    @Override
    public void initData() {
        // The pager stays hidden and the refresh layout visible until navigation data arrives, so
        // the user can pull to retry.
        vb.viewpager.setVisibility(View.INVISIBLE);
        vb.refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // On phones the status bar is shown and view1 becomes a spacer of status-bar height. Tab
        // padding is 9dp on phones and 26dp on tablets.
        if(!DensityUtil.isTablet(mContext)) {
            BarUtils.setStatusBarVisibility(mContext, true);
            ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_9));
            vb.view1.getLayoutParams().height = StatusBarUtil.getStateBarHeight(mContext);
        } else{
            ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_26));
        }

        LayoutInflater.from(mContext);
        creator = FragmentPagerItems.with(mContext);

        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        // Only the refresh callback does work here; onLoadMore is empty and load-more is marked as
        // having no more data.
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void lazyLoadData() {
        showLoading();
        mainPresenter.readNav();
    }

    @Override
    public void getReadNav(List<ReadNav> result) {
        // The spinners are stopped and load-more is closed before the result is checked. An empty
        // or null result therefore still ends the refresh and keeps the placeholder showing.
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
        if (result == null || result.size() < 1) {
            return;
        }
        vb.refreshLayout.setVisibility(View.GONE);
        vb.viewpager.setVisibility(View.VISIBLE);
        navList = result;
        // A fresh creator is made on each load so that pager items from an earlier response do not
        // pile up.
        creator = FragmentPagerItems.with(mContext);
        vb.viewpager.removeAllViews();
        for (ReadNav readNav : navList) {
            // indexOf returns the first equal element's index, so entries that compare equal share
            // one position value.
            int position = navList.indexOf(readNav);
            Bundle bundle = new Bundle();
            // Each page receives its position and navid in its arguments. The tab title is the
            // name passed through StringUtil.navProcessString.
            bundle.putInt("position", position);
            bundle.putInt("navid", readNav.getNavid());
            creator.add(StringUtil.navProcessString(readNav.getName()), PairedReadNavFragment.class, bundle);
        }
        FragmentPagerItems build = creator.create();
        adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), build);
        vb.viewpagerTab.setDistributeEvenly(false);
        // The offscreen limit equals the page count, so every tab's fragment is kept alive once it
        // has been created.
        vb.viewpager.setOffscreenPageLimit(build.size());
        vb.viewpager.setAdapter(adapter);
        vb.viewpagerTab.setViewPager(vb.viewpager);
        // Each page change restyles the tabs so the selected title stands out.
        vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                navList.get(position).getNavid();
                setSelTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Marks the first tab as selected on each load, since the listener only fires on later
        // changes.
        setSelTab(0);
    }


    /**
     * Returns without work when navList is null or empty. Otherwise it visits every tab, casting
     * each tab view to TextView. The selected tab gets 20sp on tablets or 18sp on phones in
     * home_color, and the others get 18sp or 16sp in main_text_color.
     */
    private void setSelTab(int index) {
        if (null == navList|| navList.size() < 1) {
            return;
        }
        for (int i = 0; i < navList.size(); i++) {
            TextView textView = (TextView) vb.viewpagerTab.getTabAt(i);
            if (i == index) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtil.isTablet(mContext) ? 20 : 18);
                textView.setTextColor(getResources().getColor(R.color.home_color));
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            } else {
                float size = DensityUtil.isTablet(mContext) ? 18 : 16;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                textView.setTextColor(getResources().getColor(R.color.main_text_color));
                textView.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
            }
            // Set after the branch, so this font resource is the typeface each tab ends up with.
            textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        }
    }

    private boolean isRefresh = false;

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Requests the list again; getReadNav or fail then ends the refresh.
        mainPresenter.readNav();
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

    }

    @Override
    public void fail(int code, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
    }

}
