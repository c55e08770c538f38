/*
 * Shows one home tab's activity feed. On the first lazy load, or on a pull-to-refresh, it asks
 * HomeActivityPresenter for the nav area named by the "navid" argument. The response either opens
 * an H5 page through the parent fragment or builds a banner header over a six-column grid of mixed
 * items. Item clicks open an H5 page or the activity detail screen, and image taps open a preview.
 * Like taps go to ActivityPresenter, whose lightUpUserActivity callback marks the record lit and
 * redraws its row, as an ActivityLikeEvent of type 0 also does. The isRefresh flag, the shared
 * entityList and a single reused adapter tie these steps together.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.iielse.imageviewer.ImageViewerBuilder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentHomeRecommBinding;
import com.evrilix.htsoundpaint.databinding.IncludeHomeRecommHeaderBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityBean;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.act.event.ActivityLikeEvent;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpViewActions;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityPresenter;
import com.evrilix.htsoundpaint.module.act.ui.ActivityDetailActivity;
import com.evrilix.htsoundpaint.module.act.util.SimpleImageLoader;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.act.util.SimpleViewerCustomizer;
import com.evrilix.htsoundpaint.module.home.adapter.HomeActivityAdapter;
import com.evrilix.htsoundpaint.module.home.adapter.MultiItemActDecoration;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.module.home.mvp.HomeActivityPresenter;
import com.evrilix.htsoundpaint.ui.adapter.HomeFoundBannerAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 *  首页-活动模块的Fragment
 */
public class HomeActivityFragment extends BaseFragment<FragmentHomeRecommBinding> implements MainMvpView.HomeActivityView, ActivityMvpView, OnRefreshLoadMoreListener {

    /**
     * Supplies the nav data, the grid entity list, the span counts and the banner click intents.
     */
    @InjectPresenter
    public HomeActivityPresenter mPresenter;
    /**
     * Sends like requests; the result comes back through lightUpUserActivity.
     */
    @InjectPresenter
    public ActivityPresenter activityPresenter;

    /**
     * Banner header, inflated once and set as the adapter's header on every setNavParts call.
     */
    private IncludeHomeRecommHeaderBinding bannerVb;

    private PreviewDialog previewDialog;

    /**
     * True while a refresh is pending, so getNavInfoSuccess stops the refresh animation instead of
     * dismissing the loading dialog. setNavParts also sets it when it reuses the adapter, so the
     * next success takes the refresh branch.
     */
    private boolean isRefresh = false;
    /**
     * Holds the last non-empty H5 address from a response, so userVisibleData can open it again.
     */
    private String h5Url = "";
    /**
     * Scale factor from ViewUtils for a 1180 reference width; setBanner multiplies it by tablet
     * design sizes.
     */
    private float wScalePad;
    private int mNavid;

    private List<HomeInfo.Banner> mBannerList;
    /**
     * Current grid items. Positions from callbacks and events index this list directly; the header
     * count is added only when notifying homeAdapter.
     */
    private List<ProviderMultiEntity> entityList;

    private HomeActivityAdapter homeAdapter;
    private GridLayoutManager gridLayoutManager;
    private MultiItemActDecoration actDecoration;

    /**
     * Nested adapter reported by the last child like event; lightUpUserActivity uses it on tablets
     * to redraw the inner row.
     */
    private BaseQuickAdapter recordAdapter;

    @Override
    public void initView() {
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        // Passing the recycler's parent with attach set to false gives the header proper layout
        // params without adding it to the tree; the adapter attaches it later.
        bannerVb = IncludeHomeRecommHeaderBinding.inflate(getLayoutInflater(), (ViewGroup) vb.recyclerview.getParent(), false);
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is off, so onLoadMore only closes its footer.
        vb.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // getInt returns 0 when the key is absent.
        mNavid = getArguments().getInt("navid");
        showLoading();
        mPresenter.queryHeadNavRes(mNavid);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Marks the request as a refresh so the response closes the refresh header rather than the
        // loading dialog.
        isRefresh = true;
        mPresenter.queryHeadNavRes(mNavid);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Closes the load-more state after 200 ms, because this feed has no paging.
        vb.refreshLayout.finishLoadMore(200);
    }

    @Override
    public void getNavInfoSuccess(HomeInfo.AreaGroupRes response) {
        // 加载完毕
        if (isRefresh) {
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            // Closes both states and flags no more data, keeping the footer inactive.
            vb.refreshLayout.setNoMoreData(true);
            isRefresh = false;
        } else {
            dismissLoading();
        }

        // A null response still ends the loading or refresh UI above before returning.
        if (response == null)
            return;

        // A non-empty H5 address means the whole area is a web page. It opens through the parent
        // fragment with type 25 and request code 100, and no grid is built.
        if (!TextUtils.isEmpty(response.getH5Url())) {
            h5Url = response.getH5Url();
            Intent intent = new Intent(mContext, PageUtils.intentToH5(h5Url));
            intent.putExtra("type", 25);
            intent.putExtra("url", h5Url);
            getParentFragment().startActivityForResult(intent, 100);
        } else {
            setNavParts(response);
        }
    }

    @Override
    public void fail(int code, String errorMsg) {
        // Ends every loading state, because the failure may follow either a first load or a
        // refresh.
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports banner exposure again each time the page resumes. mBannerList is only set once
        // setBanner has run.
        MobclickAgentUtils.eventBannerExposure(mContext, mBannerList, 3);
    }

    private void setNavParts(HomeInfo.AreaGroupRes response) {
        // The adapter and its listeners are created only on the first call; later calls reuse
        // them.
        if (homeAdapter == null) {
            homeAdapter = new HomeActivityAdapter();
            homeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The item type decides the target: ActivityBean opens its H5 page, and
                    // ActivityRecord opens the detail screen with its position.
                    if (entityList != null && entityList.size() > 0) {
                        if (entityList.get(position).getData() instanceof ActivityBean)
                            intentToActivity(entityList.get(position).getData());
                        else if (entityList.get(position).getData() instanceof ActivityRecord) {
                            intentToActivityDetail(entityList.get(position).getData(), position);
                        }
                    }
                }
            });

            homeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Only the iv_like child is handled, and its item must hold an ActivityRecord.
                    // A request is sent only when lightStatus is 0, so tapping an item that is
                    // already lit does nothing.
                    Object object = entityList.get(position).getData();
                    if (view.getId() == R.id.iv_like) {
                        // 点赞
                        if (((ActivityRecord)object).getLightStatus() == 0) {
                            activityPresenter.lightUpUserActivity((ActivityRecord)object, position);
                        }
                    }
                }
            });

            homeAdapter.setChildEventListener(new ViewChildEventListener() {
                @Override
                public void onItemViewEvent(int eventType, Object t, int data, int position, View view) {
                    // Event 2004 passes the whole entity and event 3 passes the record itself. Any
                    // other type treats t as an image path and eventType as the preview position.
                    if(eventType == 2004) {
                        Object object = ((ProviderMultiEntity)t).getData();
                        intentToActivityDetail(object, position);
                    }else if (eventType == 3) {
                        intentToActivityDetail(t, position);
                    } else {
                        showScale(eventType, (String)t);
                    }
                }

                @Override
                public void onItemViewEvent(int eventType, Object t, int data, int position, View view, BaseQuickAdapter adapter) {
                    // Remembers the inner adapter that raised the like, so lightUpUserActivity can
                    // redraw the row inside it.
                    recordAdapter = adapter;
                    if (t instanceof ProviderMultiEntity) {
                        ActivityRecord record = (ActivityRecord)((ProviderMultiEntity)t).getData();
                        if (record.getLightStatus() == 0) {
                            activityPresenter.lightUpUserActivity(record, position);
                        }
                    }
                }

                @Override
                public void onItemViewEvent(int eventType, Object t, int data, int position, View view, List<ImagePreviewBean> list, List<ImageView> list2) {
                    // Opens the image viewer at position within the supplied preview list.
                    showScale(position, (String)t, list);
                }
            });
        } else {
            isRefresh = true;
        }

        if (bannerVb != null) {
            // The banner header is rebuilt on every response, so new banners replace the old ones.
            setBanner(response.getBanners());
            bannerVb.navRecyclerView.setVisibility(View.GONE);
            homeAdapter.setHeaderView(bannerVb.getRoot());
        }

        List<HomeInfo.NavPart> navParts = response.getNavParts();
        // With no nav parts the method returns before updating the list or calling setAdapter.
        if (navParts == null || navParts.size() < 1)
            return;

        // Converts the nav parts into typed grid entities, sized for the phone width.
        entityList = mPresenter.getPartList(navParts, ViewUtils.getWidthForPhone());

        if (entityList != null && entityList.size() > 0) {
            homeAdapter.setList(entityList);
            homeAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                    // Each item type takes a share of the 6 columns: a span of 3 places two items
                    // per row, and a span of 6 fills a row.
                    if (!DensityUtil.isTablet(mContext))
                        return mPresenter.getCount(entityList.get(position).getItemType());
                    else
                        return mPresenter.getCountForPad(entityList.get(position).getItemType());
                }
            });

            // The layout manager is added only once, and the decoration is replaced so refreshes do
            // not stack decorations.
            if (vb.recyclerview.getLayoutManager() == null) {
                // Six spans, so the span values returned by the presenter divide one row.
                gridLayoutManager = new GridLayoutManager(getContext(), 6, LinearLayoutManager.VERTICAL, false);
                vb.recyclerview.setLayoutManager(gridLayoutManager);
            }
            if (actDecoration != null) {
                vb.recyclerview.removeItemDecoration(actDecoration);
            }
            // Built from the current entityList each time, because it spaces items by their types
            // and positions.
            actDecoration = new MultiItemActDecoration(ViewUtils.getWidthForReal(mContext), entityList);
            vb.recyclerview.addItemDecoration(actDecoration);
        }
        // Reassigned on each call, so the header and any new list take effect.
        vb.recyclerview.setAdapter(homeAdapter);
    }

    public void setBanner(List<HomeInfo.Banner> bannerList) {
        mBannerList = bannerList;
        // Scrolls back to the top so the rebuilt header is in view.
        vb.recyclerview.scrollToPosition(0);
        if (bannerList != null && bannerList.size() >= 1) {
            List<String> imgList = new ArrayList<>();
            for (HomeInfo.Banner banner : bannerList) {
                // Each banner's relative picture path is appended to the picture host prefix.
                imgList.add(AppContext.picUrl() + banner.getPicresurl());
            }

            MobclickAgentUtils.eventBannerExposure(mContext, mBannerList, 3);

            bannerVb.banners.setVisibility(View.VISIBLE);
            bannerVb.banners
                    .setAutoPlay(true)
                    .setScrollDuration(1200)
                    .setLifecycleRegistry(getLifecycle())
                    .setIndicatorGravity(0)
                    .setOnPageClickListener((view, position) -> {
                        // 点击跳转
                        HomeInfo.Banner banner = bannerList.get(position);
                        Intent intent = mPresenter.clickIntentTo(mContext, banner);
                        if (intent != null) {
                            // The parent fragment starts the page and gets its result; a null
                            // intent means the banner has no target.
                            getParentFragment().startActivityForResult(intent, 0);
                        }

                        MobclickAgentUtils.eventBannerClick(mContext, banner, 3);
                    });

            // Banner height is the width between the main paddings divided by 2.203; for example,
            // a 1080 px width with 30 px paddings gives 1020 / 2.203 = 463 px.
            int h = (int)((ViewUtils.getWidthForReal(mContext) - getResources().getDimensionPixelOffset(R.dimen.main_padding) * 2) / 2.203f);

            if (!DensityUtil.isTablet(mContext)) {
                // banner适配全面屏手机
                ((LinearLayout.LayoutParams)bannerVb.banners.getLayoutParams()).height = h;
                setupCircleIndicator();
            } else {
                // banner适配大屏
                int size = (int)(wScalePad * 410);
                int curH = (int)(size * 0.453f);
                LinearLayout.LayoutParams banLp = (LinearLayout.LayoutParams)bannerVb.banners.getLayoutParams();
                banLp.leftMargin = (int)(wScalePad * 50);
                banLp.rightMargin = (int)(wScalePad * 50);
                banLp.height = curH;

                int itemWidth = (int)(wScalePad * 220);
                // Reveal padding centers a 220-unit page in a 1080-unit row: with a scale of 1 it
                // is (1080 - 220) / 2 = 430 px per side.
                int padding = (int)((wScalePad * 1080 - itemWidth) / 2f);
                bannerVb.layoutItem.setBackgroundColor(getResources().getColor(R.color.white));
                bannerVb.banners.setIndicatorVisibility(8);
                bannerVb.banners.setRevealWidth(padding, itemWidth);
                bannerVb.banners.removeDefaultPageTransformer();
            }

            // The adapter and data are applied last, after all banner settings above are
            // configured.
            bannerVb.banners.setAdapter(new HomeFoundBannerAdapter()).create(imgList);

        } else {
            // With no banners, the header keeps its slot but the carousel is hidden.
            bannerVb.banners.setVisibility(View.GONE);
        }
    }

    /**
     * Phone-only styling: 20 dp rounded corners and an indicator of 3 dp sliders spaced 6 dp
     * apart.
     */
    private void setupCircleIndicator() {
        bannerVb.banners
                .setRoundCorner(DensityUtil.dip2px(mContext, 20))
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(5)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.main_indicator_nor_colr), getResources().getColor(R.color.white));
    }

    private void showScale(int position, String url, List<ImagePreviewBean> mBeanList) {
        ImageViewerBuilder imageViewer = new ImageViewerBuilder(mContext, new SimpleImageLoader(), new com.github.iielse.imageviewer.core.SimpleDataProvider(mBeanList.get(position), mBeanList), new SimpleTransformer());
        new SimpleViewerCustomizer().process(getActivity(), imageViewer);
        imageViewer.show();
    }

    private void showScale(int position, String url) {
        // The dialog receives the full picture address, and it is shown only while the host
        // activity is not finishing.
        this.previewDialog = new PreviewDialog(mContext, position, AppContext.picUrl() + url);
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }



    private void intentToActivityDetail(Object object, int p) {
        // Callers must pass an ActivityRecord. The position travels with it so the detail screen
        // can refer back to the row.
        ActivityRecord record = (ActivityRecord)object;
        Intent intent = new Intent(mContext, ActivityDetailActivity.class);
        intent.putExtra("record", record);
        intent.putExtra("position", p);
        getParentFragment().startActivityForResult(intent, 0);
    }

    private void intentToActivity(Object object) {
        if (object == null)
            return;

        ActivityBean bean = (ActivityBean)object;
        // Items without an H5 address are not clickable targets.
        if (TextUtils.isEmpty(bean.getH5Url()))
            return;

        Intent intent = new Intent(mContext, PageUtils.intentToH5(bean.getH5Url()));
        intent.putExtra("type", 3);
        intent.putExtra("url", bean.getH5Url());
        getParentFragment().startActivityForResult(intent, 0);
    }

    @Override
    public void userVisibleData() {
        super.userVisibleData();
        // Opens the stored H5 page when the tab becomes visible, if the fragment has not finished
        // initializing and an address is known.
        if (!isInited && !TextUtils.isEmpty(h5Url)) {
            Intent intent = new Intent(mContext, PageUtils.intentToH5(h5Url));
            intent.putExtra("type", 25);
            intent.putExtra("url", h5Url);
            getParentFragment().startActivityForResult(intent, 100);
        }
    }

    @Subscribe
    public void onEventMainThread(ActivityLikeEvent event) {
        // Only type 0 is handled. The event position indexes entityList, and the header count is
        // added for the adapter position; payload 2007 asks for a partial rebind.
        if (event.getType() == 0) {
            ProviderMultiEntity entity = entityList.get(event.getPosition());
            entity.setData(event.getRecord());
            homeAdapter.getData().set(event.getPosition(), entity);
            homeAdapter.notifyItemChanged(event.getPosition() + homeAdapter.getHeaderLayoutCount(), 2007);
        }
    }

    @Override
    public void notData() {

    }

    @Override
    public void queryActivityRecords(List result) {
        ActivityMvpViewActions.notifyQueryActivityRecords(this, result);
    }

    @Override
    public void lightUpUserActivity(ActivityRecord record, int position) {
        // Marks the record lit before either adapter redraws it.
        record.setLightStatus(1);

        // On tablets the like may come from a nested list, so the position belongs to
        // recordAdapter's data rather than to the outer grid.
        if (DensityUtil.isTablet(mContext) && recordAdapter != null) {
            ((ProviderMultiEntity) recordAdapter.getData().get(position)).setData(record);
            recordAdapter.notifyItemChanged(position, 2007);
        } else {
            // On phones the position indexes entityList, and the header offset is added only for
            // the notify call.
            ProviderMultiEntity entity = entityList.get(position);
            entity.setData(record);
            homeAdapter.getData().set(position, entity);
            // 平面下需要加上adapter头部的位移
            homeAdapter.notifyItemChanged(position + homeAdapter.getHeaderLayoutCount(), 2007);
        }
    }

}
