/*
 * Shows one paired-reading tab: a pull-to-refresh grid of reading items, a header with a banner
 * carousel and a category bar, and on phones a second, pinned category bar that follows the scroll
 * position. lazyLoadData asks MainPresenter.readCompany for the tab's navid, and the presenter
 * calls back getReadCompany or fail. getReadCompany builds the grid's layout manager and adapter
 * once, then setData refills the banner, category bars and items on every load. The category bars
 * and the grid stay in step through levelPosition and the isClick flag, and taps on items and
 * banners become Activity launches.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentHomeRecommBinding;
import com.evrilix.htsoundpaint.databinding.IncludeHomeRecommHeaderBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.model.event.MainBrand;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadMainActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.NaturalSpellingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.video.VideoCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.CourseDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.CourseDetailWritingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbBrandZoneActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueEnglishActivity;
import com.evrilix.htsoundpaint.ui.adapter.HomeBannerAdapter;
import com.evrilix.htsoundpaint.ui.adapter.PairedReadLBAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.MultiItemPairedDecoration;
import com.evrilix.htsoundpaint.ui.adapter.brvah.PairedReadAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MarketUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class PairedReadNavFragment extends BaseFragment<FragmentHomeRecommBinding>
        implements MainMvpView.PairedReadNavView, OnRefreshLoadMoreListener {
    private static final String TAG = "PairedReadNavFragment";
    /**
     * Horizontal margin in pixels for the grid and the pinned category bar on phones, set in
     * initView; it stays 0 on tablets.
     */
    private int leftMargin;
    /**
     * Banner size in pixels: set for phones in initView, then replaced with tablet values inside
     * setBanner.
     */
    private int bannerWidth, bannerHeight;
    /**
     * Header layout holding the banner carousel and the header category bar; it is inflated in
     * initData and attached to the adapter as its header view in setData.
     */
    private IncludeHomeRecommHeaderBinding bannerVb;

    @InjectPresenter
    public MainPresenter mainPresenter;
    /**
     * Read from the fragment arguments in lazyLoadData; mNavid is sent again on every
     * pull-to-refresh.
     */
    private int mNavid, mPosition;
    /**
     * Category list from the latest load, whose selected flags setLBSel rewrites; both category
     * bars are given this same list.
     */
    private List<ReadCompanyBean.ReadCompanyLB> navs;
    /**
     * Rows shown in the grid, as built by the presenter; item clicks and span sizes are looked up
     * in it by position.
     */
    private List<ProviderMultiEntity> entityList;
    @Override
    public void initData() {
        // Inflated without attaching, using the grid's parent only for layout params, because the
        // adapter adds this view later as its header.
        bannerVb = IncludeHomeRecommHeaderBinding.inflate(getLayoutInflater(), (ViewGroup) vb.recyclerview.getParent(), false);
        // Keeps the pinned category bar in step with the grid: it hides the bar while the header
        // is on top and otherwise selects the section being shown.
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posts one MainBrand event when scrolling stops and another while the list is
                // moving, so listeners elsewhere can react to the scroll state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new MainBrand(2));
                } else {
                    EventBus.getDefault().post(new MainBrand(3));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager){
                    GridLayoutManager linearLayoutManager = (GridLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Adapter position 0 is the header, so the pinned bar only appears once the
                    // header has started to leave the top.
                    if (firstVisibleItemPosition == 0){
                        vb.layoutOver.setVisibility(View.GONE);
                    } else {
                        vb.layoutOver.setVisibility(View.VISIBLE);
                        // A tap on the bar scrolls the grid and already sets the selection, so the
                        // first scroll callback after the tap is skipped and the flag is cleared;
                        // otherwise an in-between position could overwrite the tapped category.
                        if (!isClick){
                            // Subtracting 1 removes the header from the adapter position, giving
                            // an index into entityList.
                            setLBSel(getLBPosition(firstVisibleItemPosition - 1));
                        } else {
                            isClick = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Finds which category's section begins at the given list index or at the row just after it,
     * and returns -1 if neither is a section start. For example, with levelPosition [0, 5, 12],
     * index 5 gives 1 and index 11 gives 2, because 11 + 1 = 12. Index 7 gives -1, and
     * setLBSel(-1) then clears every selection flag without refreshing the bar.
     */
    private int getLBPosition(int firstVisibleItemPosition) {
        if (levelPosition != null && levelPosition.size() > 0){
            for (int i = 0;i < levelPosition.size();i++){
                if (levelPosition.get(i) == firstVisibleItemPosition || levelPosition.get(i) == (firstVisibleItemPosition + 1)){
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void initView() {
        // On phones the grid and the pinned bar get equal side margins of 4.2% of the phone width.
        // On tablets the pinned bar is never shown.
        if (!DensityUtil.isTablet(mContext)) {
            leftMargin = ViewUtils.setWidth(0.042f,ViewUtils.getWidthForPhone());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vb.recyclerview.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = leftMargin;

            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) vb.levelRecyclerView.getLayoutParams();
            layoutParams1.leftMargin = layoutParams1.rightMargin = leftMargin;
        } else {
            vb.levelRecyclerView.setVisibility(View.GONE);
        }
        bannerWidth = ViewUtils.setWidth(0.916f);
        // Phone banner height is 45.1% of its width; for example, a width of 1000 px gives 451 px,
        // truncated to an int.
        bannerHeight = (int) (bannerWidth * 0.451f);
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);

        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; load-more is disabled here, and onLoadMore only closes its
        // footer.
        vb.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void lazyLoadData() {
        // Requires arguments holding "position" and "navid"; a missing key reads as 0.
        Bundle arguments = getArguments();
        mPosition = arguments.getInt("position");
        mNavid = arguments.getInt("navid");
        LogUtil.e(TAG, "lazyLoadData: " + mPosition + "=>" + mNavid);
        showLoading();
        mainPresenter.readCompany(mNavid);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 不恢复保存的子 Fragment 状态
        if (savedInstanceState != null) {
            // Removing this key before super.onCreate stops saved child fragments from being
            // recreated when the fragment is restored.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public void setBanner(List<HomeInfo.Banner> banners) {
        // Returns the grid to the top, so the new header is in view after a reload.
        vb.recyclerview.scrollToPosition(0);
        if (banners != null && banners.size() >= 1) {
            bannerVb.banners.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            for (HomeInfo.Banner banner : banners) {
                // Server picture paths are relative, so each one is prefixed with the picture host
                // from AppContext.
                images.add(AppContext.picUrl() + banner.getPicresurl());
            }
            bannerVb.banners.setAutoPlay(true).setScrollDuration(1200).setLifecycleRegistry(getLifecycle()).setIndicatorGravity(0);
            // The click callback reads from the same banners list the images came from, so
            // position n maps to banner n. Each click also logs a "banner_click" analytics event
            // with the banner id.
            bannerVb.banners.setOnPageClickListener((data, position) -> {
                HomeInfo.Banner info = banners.get(position);
                clickIntentTo(info);
                Map<String, Object> map = new HashMap<>();
                map.put("bannerId", info.getBannerid());
                MobclickAgent.onEventObject(mContext, "banner_click", map);
            });
            if (!DensityUtil.isTablet(mContext)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerVb.banners.getLayoutParams();
                params.height = bannerHeight;
                // Phones use the size worked out in initView plus a rounded slider indicator.
                params.width = ViewUtils.setWidth(0.916f);
                setupCircleIndicator();
            } else {
                bannerWidth = ViewUtils.setWidth(0.349f);
                // Tablet banner keeps a 375:170 ratio with integer division; for example, a width
                // of 400 gives 400 * 170 / 375 = 181.
                bannerHeight = bannerWidth * 170 / 375;
                ((LinearLayout.LayoutParams) bannerVb.banners.getLayoutParams()).height = bannerHeight;
                int indicatorWidth = ViewUtils.setWidth(0.246f);
                // Half of the screen width left after padding and the indicator width; this is the
                // reveal width on each side, so neighbouring pages peek in.
                int margin = (ScreenUtils.getScreenWidth() -
                        getResources().getDimensionPixelSize(R.dimen.main_padding) - indicatorWidth) / 2;

                bannerVb.banners.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_19))
                        .setRevealWidth(margin, indicatorWidth);
                // Tablets drop the default page transformer and rely on page margin and reveal
                // width alone.
                bannerVb.banners.removeDefaultPageTransformer();
            }
            HomeBannerAdapter bannerAdapter = new HomeBannerAdapter();
            bannerVb.banners.setAdapter(bannerAdapter).create(images);
        } else {
            // With no banners the carousel is hidden, but the header itself is still attached.
            bannerVb.banners.setVisibility(View.GONE);
        }
    }
    // 轮播指示器样式
    private void setupCircleIndicator() {
        bannerVb.banners.setIndicatorStyle(0).setRoundCorner(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSlideMode(5)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.indicator_nor_colr), getResources().getColor(R.color.white));
    }

    /**
     * 顶部导航栏
     */
    public void setNav(List<ReadCompanyBean.ReadCompanyLB> navs, RecyclerView levelRecyclerView) {
        // Runs once for the header bar and once for the pinned bar. Tablets and empty category
        // lists hide the given bar and leave navs and the selection unchanged.
        if (DensityUtil.isTablet(mContext) || navs == null || navs.size() < 1) {
            levelRecyclerView.setVisibility(View.GONE);
            return;
        }
        this.navs = navs;
        // The first category starts selected; when the pinned bar has no adapter yet, only the
        // flags change.
        setLBSel(0);
        BaseAdapter<ReadCompanyBean.ReadCompanyLB> nav1Adapter = new PairedReadLBAdapter();
        nav1Adapter.setItems(navs);
        int spanCount ;
        // At least four columns are used, so one to three categories keep the width of a
        // four-column cell; four or more share the row equally, for example 6 categories give 6
        // columns.
        if (navs.size() >= 4){
            spanCount = navs.size();
        } else {
            spanCount = 4;
        }
        LinearLayoutManager linearLayoutManager = new CustomGridLayoutManager(mContext,spanCount);
        linearLayoutManager.scrollToPositionWithOffset(0,0);
        levelRecyclerView.setLayoutManager(linearLayoutManager);
        levelRecyclerView.setAdapter(nav1Adapter);
        // The spacing decoration is added only once per RecyclerView, so repeated loads do not
        // stack spacing. It keeps the column count from the first load.
        if (levelRecyclerView.getItemDecorationCount() == 0) {
            levelRecyclerView.addItemDecoration(new GridSpacingItemDecoration(navs.size(), DensityUtil.dip2px(mContext, 14), 0, false));
        }
        nav1Adapter.setViewEventListener(new ViewEventListener<ReadCompanyBean.ReadCompanyLB>() {
            @Override
            public void onViewEvent(int itemViewType, ReadCompanyBean.ReadCompanyLB data, int position, View view) {
                if (data == null) return;
                if (levelPosition == null) return;
                // Taps are ignored until levelPosition has a section start for this index; on
                // tablets levelPosition is not computed.
                if (position < 0 || position >= levelPosition.size()) {
                    return;
                }
                vb.layoutOver.setVisibility(View.VISIBLE);
                // Marks the next scroll callback as caused by this tap, so onScrolled does not
                // replace the selection.
                isClick = true;
                setLBSel(position);
                // levelPosition holds list indexes, and +1 turns one into an adapter position past
                // the header. The first section scrolls flush to the top; the others stop 30dp
                // below it, leaving room for the pinned bar.
                if (vb.recyclerview.getLayoutManager() instanceof GridLayoutManager){
                    ((GridLayoutManager)vb.recyclerview.getLayoutManager()).scrollToPositionWithOffset(levelPosition.get(position) + 1,
                            position == 0?0:getResources().getDimensionPixelOffset(R.dimen.dp_30));
                }
            }
        });
    }
    /**
     * Set by a category tap and cleared by the next onScrolled call that finds the header off the
     * top.
     */
    private boolean isClick;
    /**
     * 改变导航栏选中状态
     */
    private void setLBSel(int pos) {
        // Marks the category at pos as selected and all others as not selected. The pinned bar is
        // refreshed only when pos matched a category; a -1 clears every flag without refreshing.
        boolean isSelected = false;
        if (navs != null && navs.size() > 0) {
            for (int i = 0; i < navs.size(); i++) {
                if (pos == i) {
                    navs.get(i).setSelected(true);
                    isSelected = true;
                } else {
                    navs.get(i).setSelected(false);
                }
            }
        }
        if (isSelected && vb.levelRecyclerView.getAdapter() != null) {
            ((PairedReadLBAdapter) vb.levelRecyclerView.getAdapter()).setItems(navs);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is disabled in initView, so this only closes the footer after 200 ms.
        vb.refreshLayout.finishLoadMore(200);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the same tab; getReadCompany or fail ends the refresh animation.
        mainPresenter.readCompany(mNavid);
    }

    @Override
    public void getReadCompany(ReadCompanyBean readCompanyBean) {
        // Ends the loading dialog and both refresh states before any data handling, so they stop
        // even when the result is null.
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
        if (readCompanyBean != null) {
            // The 6-span grid and the adapter with its listeners are created on the first non-null
            // result only; later loads reuse them through setData.
            if (vb.recyclerview.getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false);
                vb.recyclerview.setLayoutManager(layoutManager);
            }
            if (readAdapter == null) {
                readAdapter = new PairedReadAdapter();
                readAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position) {
                        // position is used directly as an index into entityList.
                        if (entityList == null || entityList.size() < 1){
                            return;
                        }
                        ProviderMultiEntity providerMultiEntity = entityList.get(position);
                        // Only content rows open a course; the two title row types do nothing.
                        if (providerMultiEntity.getData() != null && providerMultiEntity.getData() instanceof ReadCompanyBean.ReadCompanyResult &&
                                (providerMultiEntity.getItemType() != Constants.ItemType.ITEM_TYPE_TITLE && providerMultiEntity.getItemType() != Constants.ItemType.ITEM_TYPE_TITLE_PIC)) {
                                ReadCompanyBean.ReadCompanyResult readCompanyResult = (ReadCompanyBean.ReadCompanyResult) providerMultiEntity.getData();
                                clickItem(readCompanyResult);
                        }
                    }
                });
                readAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position) {

                    }
                });
                readAdapter.setChildEventListener(new ViewChildEventListener() {
                    @Override
                    public void onItemViewEvent(int itemViewType, Object data, int position, int eventType, View view) {
                        // Child events carry the row's ProviderMultiEntity, and taps on its
                        // content open the course the same way as a row click.
                        ProviderMultiEntity providerMultiEntity = (ProviderMultiEntity) data;
                        if (providerMultiEntity.getData() != null && providerMultiEntity.getData() instanceof ReadCompanyBean.ReadCompanyResult){
                            ReadCompanyBean.ReadCompanyResult readCategory = (ReadCompanyBean.ReadCompanyResult) providerMultiEntity.getData();
                            clickItem(readCategory);
                        }
                    }
                });
            }
            setData(readCompanyBean);
        }
    }
    /**
     * List indexes in entityList where each category section starts, one per category in bar
     * order, computed by the presenter on phones.
     */
    private List<Integer> levelPosition;

    private void setData(ReadCompanyBean readCompanyBean) {
        // The header is refreshed and attached only when bannerVb exists, which initData ensures
        // before any load.
        if (bannerVb != null) {
            setBanner(readCompanyBean.getBanners());
            setNav(readCompanyBean.getReadCompanyLBList(), bannerVb.navRecyclerView);
            //顶部轮播图、导航
            readAdapter.setHeaderView(bannerVb.getRoot());
        }
        // Phones also fill the pinned bar; setNav hides it on tablets anyway.
        if (!DensityUtil.isTablet(mContext)) {
            setNav(readCompanyBean.getReadCompanyLBList(), vb.levelRecyclerView);
        }
        List<ReadCompanyBean.ReadCompanyResult> readCategories = readCompanyBean.getReadCompanyResults();
        if (readCategories != null && readCategories.size() > 0) {
            if (!DensityUtil.isTablet(mContext)) {
                // Phones build rows sized for the phone width, and levelPosition is recomputed
                // from those rows so the category bars can map to sections.
                List<ProviderMultiEntity> parts = mainPresenter.getPariedReadList(readCategories, ViewUtils.getWidthForPhone());
                if (parts != null && parts.size() > 0) {
                    entityList = parts;
                    levelPosition = mainPresenter.getLevelPostition(entityList);
                    readAdapter.setList(entityList);
                    readAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            // The presenter gives each row type a span out of the grid's 6, so
                            // different row types fit different numbers of items per line.
                            int spanCount = mainPresenter.getCount(entityList.get(position).getItemType());
                            return spanCount;
                        }
                    });
                    // Replaced on each load so refreshes do not stack spacing.
                    if (vb.recyclerview.getItemDecorationCount() > 0) {
                        vb.recyclerview.removeItemDecorationAt(0);
                    }
                    vb.recyclerview.addItemDecoration(new MultiItemPairedDecoration(ViewUtils.getWidthForPhone(), entityList));
                }
            } else {
                // Tablets build rows from the activity's screen width. levelPosition is not
                // updated here, and every row takes the full 6 spans.
                entityList = mainPresenter.getPariedReadListForPad(readCategories, ((MainActivity) mContext).screenWidth);
                if (entityList != null && entityList.size() > 0) {
                    readAdapter.setList(entityList);
                    readAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            int spanCount = 6;
                            return spanCount;
                        }
                    });
                }
            }
        }

        // Set on every load, including when the adapter is already attached.
        vb.recyclerview.setAdapter(readAdapter);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        // The server message is shown as given, and both refresh states are ended with no more
        // data.
        ToastUtils.showToast(msg);
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
    }

    private boolean isScrollToPosition;
    /**
     * Created on the first successful load and reused; its listeners read entityList at the time
     * of the click.
     */
    private PairedReadAdapter readAdapter;

    //点击跳转
    private void clickItem(ReadCompanyBean.ReadCompanyResult readCategory) {
        Class<?> activity = null;
        switch (readCategory.getCourseType()) {
            case 1:       //点读
                activity = CourseDetailActivity.class;
                break;
            case 2:       //视频
                activity = VideoCourseActivity.class;
                break;
            case 3:       //品牌专区
                activity = ZbBrandZoneActivity.class;
                break;
            case 4:       //通用1
                activity = CourseDetailCommonActivity.class;
                break;
            case 5:       //写字描红
                activity = CourseDetailWritingActivity.class;
                break;
            case 6:       //字词力 书写
                activity = CourseWordPowerActivity.class;
                break;
            case 7:       //自然拼读
                activity = NaturalSpellingActivity.class;
                break;
            case 8:
            case 9:
            case 10:
                activity = IntReadMainActivity.class;
                break;

        }
        if (activity == null) {
            ToastUtils.showToast(getResources().getString(R.string.toast_upgrade_course));
            return;
        }
        Intent intent = new Intent(mContext, activity);
        intent.putExtra("id", readCategory.getCourseId());
        intent.putExtra("courseType", readCategory.getCourseType());
        intent.putExtra("name",readCategory.getName());
        intent.putExtra("productId",readCategory.getProductId());
        startActivity(intent);
    }

    /**
     * Opens the screen a banner links to, using the banner's link type and its parameter map.
     * Numeric parameters are parsed as doubles and rounded up, so "12.0" gives 12 and "12.3" gives
     * 13. A missing required key, or a null map, returns without doing anything. Screens are
     * started from the parent fragment with request code 0, so the result goes to that parent.
     */
    private void clickIntentTo(HomeInfo.Banner data) {
        Class<?> target = CourseDetailActivity.class;
        Map<String, Object> paramMap = data.getParamMap();
        if (paramMap == null) return;
        switch (data.getLinktype()) {
            case 1: //小程序
                if (!paramMap.containsKey("appid")) return;
                // The appid value becomes the mini program's user name, and a missing "page" opens
                // the mini program's home page.
                String appId = paramMap.get("appid").toString();
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appId; // 填小程序原始id
                req.path = paramMap.get("page") == null ? "" : paramMap.get("page").toString();//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 正式版
                api.sendReq(req);
                break;
            case 2: // h5
                if (!paramMap.containsKey("url")) return;
                String url = paramMap.get("url").toString();
                // PageUtils chooses the web page Activity for this URL.
                target = PageUtils.intentToH5(url);
                Intent intent = new Intent(mContext, target);
                intent.putExtra("type", 3);
                intent.putExtra("url", url);
                getParentFragment().startActivityForResult(intent, 0);
                break;
            case 3: // 电子书
                if (!paramMap.containsKey("albumid")) return;
                int albumid = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));
                intent = new Intent(mContext, AlbumActivity.class);
                intent.putExtra("id", albumid);
                getParentFragment().startActivityForResult(intent, 0);
                break;
            case 5: // 国学
                if (!paramMap.containsKey("firstcateid")) return;
                String name = "";
                if (paramMap.containsKey("name")) {
                    name = paramMap.get("name").toString();
                }
                int cateid = (int) Math.ceil(Double.valueOf(paramMap.get("firstcateid").toString()));
                target = GuoxueActivity.class;
                // One category id opens the English screen instead of the general one.
                if (cateid == 93) {
                    target = GuoxueEnglishActivity.class;
                }
                intent = new Intent(mContext, target);
                intent.putExtra("name", name);
                intent.putExtra("firstcateid", cateid);
                getParentFragment().startActivityForResult(intent, 0);
                break;
            case 6: // 单视频
                // A single video needs both its video id and its album id; missing either opens
                // nothing.
                if (!paramMap.containsKey("videoid")) return;
                int videoId = (int) Math.ceil(Double.valueOf(paramMap.get("videoid").toString()));

                if (!paramMap.containsKey("albumid")) return;
                int id = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));

                intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("videoId", videoId);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                getParentFragment().startActivityForResult(intent, 0);
                break;
            case 7: // 单音频
                // A single audio needs both its audio id and its album id; PageUtils chooses the
                // audio detail screen.
                if (!paramMap.containsKey("audioid")) return;
                int audioId = (int) Math.ceil(Double.valueOf(paramMap.get("audioid").toString()));

                if (!paramMap.containsKey("albumid")) return;
                id = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));

                intent = new Intent(mContext, PageUtils.intentToAudioDetail());
                intent.putExtra("audioId", audioId);
                intent.putExtra("id", id);
                intent.putExtra("type", 4);
                getParentFragment().startActivityForResult(intent, 0);
                break;
            case 8: // 单电子书
                if (!paramMap.containsKey("bookid")) return;
                int bookid = (int) Math.ceil(Double.valueOf(paramMap.get("bookid").toString()));
                intent = new Intent(mContext, EBookDetailLandscapeActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", bookid);
                getParentFragment().startActivityForResult(intent, 0);
                break;
            case 9: // 专辑视频
                if (!paramMap.containsKey("albumid")) return;
                id = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));
                intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                getParentFragment().startActivityForResult(intent, 0);
                break;
            case 10: // 专辑音频
                if (!paramMap.containsKey("albumid")) return;
                id = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));
                intent = new Intent(mContext, AudioListActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                getParentFragment().startActivityForResult(intent, 0);
                break;
            case 11: // 课程类
                if (!paramMap.containsKey("courseId")) return;
                int courseId = (int) Math.ceil(Double.valueOf(paramMap.get("courseId").toString()));
                // target starts as CourseDetailActivity, so course type 1 or any type not listed
                // below opens that screen; only type 1 also passes the banner name.
                int courseType = 1;//没有此值时，直接按跳转点读处理
                if (paramMap.containsKey("courseType")){
                    courseType = (int) Math.ceil(Double.valueOf(paramMap.get("courseType").toString()));
                }
                int productId = 0;
                if (paramMap.containsKey("productId")){
                    productId = (int) Math.ceil(Double.valueOf(paramMap.get("productId").toString()));
                }
                intent = new Intent();
                if (courseType == 1){       //点读
                    intent.putExtra("name",data.getName());
                } else if (courseType == 3){
                    target = ZbBrandZoneActivity.class;
                } else if (courseType == 2){
                    target = VideoCourseActivity.class;
                } else if (courseType == 4){
                    target = CourseDetailCommonActivity.class;
                } else if (courseType == 5){
                    target = CourseDetailWritingActivity.class;
                } else if (courseType == 6){
                    target = CourseWordPowerActivity.class;
                } else if (courseType == 7){
                    target = NaturalSpellingActivity.class;
                } else if (courseType == 8||
                        courseType == 9||
                        courseType == 10){
                    target = IntReadMainActivity.class;
                }

                intent.putExtra("id",courseId);
                intent.putExtra("courseType",courseType);
                intent.putExtra("productId", productId);
                intent.setClass(mContext, target);
                getParentFragment().startActivityForResult(intent, 0);
                break;
            case 12: // 跳转外部应用
                String urlorpackagename = "com.example.english";
                // Opens a fixed package through MarketUtils, ignoring the banner parameters.
                MarketUtils.getTools().jumpToApp(mContext, urlorpackagename);
                break;
            // Link types not listed above do nothing.
            default:
                break;
        }
    }
}
