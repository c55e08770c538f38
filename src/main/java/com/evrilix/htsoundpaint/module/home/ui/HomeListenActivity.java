/*
 * Shows the listen home page, a grid of audio and video albums grouped by category, with a header
 * of category shortcuts. initData shows a loading dialog and asks MainPresenter for the home data,
 * and the presenter answers through getHomeInfoSuccess or fail. setData turns the category columns
 * into grid rows and, on first use only, builds the adapter, the header (via setNav and
 * setPartTopTablet) and the layout manager. On tablets the first category column is taken out of
 * the grid and shown as a featured strip in the header. The isRefresh flag, set by
 * pull-to-refresh, tells the success callback whether to stop the refresh animation or dismiss the
 * loading dialog.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentListenerBinding;
import com.evrilix.htsoundpaint.databinding.IncludeAudioNavBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioListenAdapter;
import com.evrilix.htsoundpaint.module.audio.adapter.MultiItemAudioDecoration;
import com.evrilix.htsoundpaint.module.audio.adapter.MultiItemAudioPadDecoration;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.ListenEnglishSortActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.ListenSortActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.CoverAdapter;
import com.evrilix.htsoundpaint.ui.adapter.HomeListenerPartAdapter;
import com.evrilix.htsoundpaint.ui.adapter.ListenerAdapter;
import com.evrilix.htsoundpaint.ui.adapter.ListenerNavAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeListenActivity extends BaseActivity<FragmentListenerBinding> implements MainMvpView.ListenerView, OnRefreshLoadMoreListener {
    @InjectPresenter
    public MainPresenter mainPresenter;

    /**
     * Set by onRefresh and cleared in getHomeInfoSuccess, so a reply that comes from
     * pull-to-refresh stops the refresh header instead of dismissing a loading dialog that was
     * never shown.
     */
    private boolean isRefresh = false;//刷新
    private boolean isChangeAge = false;//更换年龄段
    private int mNavid;
    private ListenerAdapter adapter;
    /**
     * Created once, on the first non-empty result; later results only replace its list, so the
     * header, span lookup and item decoration are never added twice.
     */
    private AudioListenAdapter listenAdapter;
    /**
     * Header binding inflated in initView and reused for the life of the activity; setData hands
     * its root to listenAdapter as the header view.
     */
    private IncludeAudioNavBinding navVb;
    /**
     * Tablet scale factor; initView multiplies it by 50 to get the side padding, so a factor of
     * 1.5 gives (int) 75.0 = 75 px on each side.
     */
    private float wScalePad;

    private static final String TAG = "HomeListenActivity";

    public GradientDrawable drawable;


    /**
     * Read from the "source" extra and passed to MobclickAgentUtils.eventResClick with every album
     * click in the grid.
     */
    private int source ;//来源
    private HomeInfo.Album album;

    @Override
    public void initData() {
        drawable = ImageUtils.getDrawableShape(R.color.white, R.dimen.dp_18);
        if (getIntent() != null) {
            // Defaults to 1 when the launching intent carries no "source" extra.
            source = getIntent().getIntExtra("source", 1);
        }
        // The dialog stays up until getHomeInfoSuccess (non-refresh path) or fail dismisses it.
        showLoading();
        mainPresenter.audioAndVideoHome();
    }


    @Override
    public void initClick() {
        // Opens search for a result with request code 3.
        RxView.clicks(vb.rlSearch, view -> startActivityForResult(new Intent(mContext, SearchActivity.class), 3));
        RxView.clicks(vb.ivBack, view -> finish());
    }


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(1);
        StatusBarUtil.setImmersionModel(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        // The parent is passed only so the header gets matching layout params; attachToParent is
        // false because the adapter attaches it as a header later.
        navVb = IncludeAudioNavBinding.inflate(getLayoutInflater(), (ViewGroup) vb.recyclerview.getParent(), false);
        // Phones show the status bar and size view1 to its height so the content starts below it;
        // tablets instead pad the list and margin llLayout by the same scaled amount.
        if (!DensityUtil.isTablet(this)){//手机
            BarUtils.setStatusBarVisibility(mContext, true);
            vb.view1.getLayoutParams().height = StatusBarUtil.getStateBarHeight(mContext);
        }else {
            // The binding field can be null when the inflated layout has no rlRecy view, so it is
            // checked before use.
            if (navVb.rlRecy != null) {
                navVb.rlRecy.getLayoutParams().width = ViewUtils.setWidth(0.53f);
            }
            int padding= (int) (wScalePad*50);
            vb.recyclerview.setPadding(padding,0,padding,0);
            // The cast assumes llLayout sits inside a FrameLayout; any other parent would throw
            // ClassCastException here.
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) vb.llLayout.getLayoutParams();
            linearParams.leftMargin= padding;
            linearParams.rightMargin=padding;
        }
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);

        vb.refreshLayout.setOnRefreshLoadMoreListener(this);//设置监听
        // Only pull-to-refresh is live; onLoadMore just finishes the footer if it is ever
        // triggered.
        vb.refreshLayout.setEnableLoadMore(false);//禁止加载更多

    }

    @Override
    public void getHomeInfoSuccess(AudioAndVideoHome audioAndVideoHome) {
        // Both paths run before the null check, so an empty reply still clears whichever indicator
        // was showing; setNoMoreData(true) keeps the footer in its finished state.
        if (isRefresh) {
            vb.refreshLayout.finishRefresh();//刷新结束
            vb.refreshLayout.finishLoadMore();//加载更多结束
            vb.refreshLayout.setNoMoreData(true);
            isRefresh=false;
        }else {
            dismissLoading();
        }
        if (audioAndVideoHome == null) {
            return;
        }
        List<HomeInfo.Album> bannerAlbum = new ArrayList<>();
        setData(audioAndVideoHome);

    }
    /*
     * 设置数据
     * */
    private void setData(AudioAndVideoHome home) {
        // An empty or missing column list returns here, leaving whatever the grid already shows
        // untouched.
        if (home.getCategoryColumns() == null || home.getCategoryColumns().size() < 1)
            return;
        List<AudioAndVideoHome.CategoryColumn> categoryColumns = home.getCategoryColumns();
        AudioAndVideoHome.CategoryColumn categoryColumn=null;
        // On a tablet the first column feeds the header's featured strip and the rest feed the
        // grid. For example, 5 columns give column 0 to the header and columns 1 to 4 to
        // getListenList. On a phone categoryColumn stays null and all columns go to the grid.
        if (DensityUtil.isTablet(mContext)){
            categoryColumn=categoryColumns.get(0);
            categoryColumns=categoryColumns.subList(1,categoryColumns.size());//移除一条数据
        }
        // The presenter flattens the columns into ProviderMultiEntity rows (titles and albums); an
        // empty result returns without changing the current list.
        final List<ProviderMultiEntity> audoList = mainPresenter.getListenList(categoryColumns);
        if (audoList == null || audoList.size() < 1) {
            return;
        }
        if (listenAdapter == null) {
            listenAdapter = new AudioListenAdapter();

            if (navVb != null) {
                List<AudioAndVideoHome.HomeClass> homeClass = home.getHomeClass();
                // Caps the shortcuts at 8, which fills two rows of the four-column nav grid. For
                // example, 11 classes become the first 8.
                if (homeClass.size() > 8) {
                    homeClass = homeClass.subList(0, 8);
                }
                // The nav is built before the header is attached, so the header shows filled
                // shortcuts and the featured strip from the start.
                setNav(homeClass, categoryColumn);
                listenAdapter.setHeaderView(navVb.getRoot());
            }


            vb.recyclerview.setItemViewCacheSize(20);
            // The grid has 6 spans. Title rows take all 6 and so span a full line. Every other
            // item takes 1 span on a tablet (6 per row) or 2 on a phone (3 per row).
            listenAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                    if (listenAdapter.getData().get(position).getItemType() == Constants.ItemType.ITEM_TYPE_TITLE) {
                        return 6;
                    } else {
                        return DensityUtil.isTablet(HomeListenActivity.this)?1:2;
                    }
                }
            });
            listenAdapter.setList(audoList);
            // The layout manager and decoration are added only when none is set yet, so a
            // decoration is never stacked on one already there.
            if (vb.recyclerview.getLayoutManager() == null) {
                GridLayoutManager msg = new GridLayoutManager(this, 6, LinearLayoutManager.VERTICAL, false);
                vb.recyclerview.setLayoutManager(msg);
                if (DensityUtil.isTablet(this)) {
                    // The decoration is picked by device type and given the real screen width to
                    // compute spacing.
                    vb.recyclerview.addItemDecoration(new MultiItemAudioPadDecoration(ViewUtils.getWidthForReal(mContext)));
                }else {
                    vb.recyclerview.addItemDecoration(new MultiItemAudioDecoration(ViewUtils.getWidthForReal(mContext)));
                }
            }
            vb.recyclerview.setAdapter(listenAdapter);
        } else {
            listenAdapter.setList(audoList);
        }
        // Set on every setData call, replacing the previous listener. An album of type 2 opens
        // AudioListActivity and logs event kind 2; any other type opens VideoActivity and logs
        // kind 1. Both pass the album id as "id". A category row opens ListenSortActivity with its
        // cateid and name.
        listenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {

                Object data = ((ProviderMultiEntity) adapter.getData().get(position)).getData();
                if (data instanceof HomeInfo.Album) {
                    HomeInfo.Album album = (HomeInfo.Album) data;
                    if (album.getType() == 2) {//音频
                        MobclickAgentUtils.eventResClick(mContext, 2, album.getAlbumid(), source);
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("id", album.getAlbumid());
                        startActivity(intent);
                    } else {//视频
                        MobclickAgentUtils.eventResClick(mContext, 1, album.getAlbumid(), source);
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("id", album.getAlbumid());
                        startActivity(intent);
                    }
                } else if (data instanceof AudioAndVideoHome.CategoryColumn) {
                    Intent intent = new Intent(mContext, ListenSortActivity.class);
                    AudioAndVideoHome.CategoryColumn categoryColumn = (AudioAndVideoHome.CategoryColumn) data;
                    intent.putExtra("cateid", categoryColumn.getCateid());
                    intent.putExtra("name", categoryColumn.getName());
                    startActivity(intent);
                }
            }

        });

    }

    /**
     * Fills the header: first the featured strip from categoryColumn (null on phones), then a
     * fixed four-column grid of category shortcuts.
     */
    private void setNav(List<AudioAndVideoHome.HomeClass> homeClass, AudioAndVideoHome.CategoryColumn categoryColumn) {
        setPartTopTablet(categoryColumn);
        ListenerNavAdapter listenerPartAdapter = new ListenerNavAdapter();
        listenerPartAdapter.setItems(homeClass);
        listenerPartAdapter.setViewEventListener(new ViewEventListener<AudioAndVideoHome.HomeClass>() {
            @Override
            public void onViewEvent(int viewType, final AudioAndVideoHome.HomeClass data, int position, View view) {
                if (data==null) return;
                Class zlass = ListenSortActivity.class;
                // Classes with showhot equal to 1 open ListenEnglishSortActivity; all others open
                // ListenSortActivity. Both get the class's cateid and name.
                if (data.getShowhot()==1){
                    zlass=ListenEnglishSortActivity.class;
                }
                Intent intent = new Intent(mContext, zlass);
                intent.putExtra("cateid", data.getCateid());
                intent.putExtra("name", data.getName());
                startActivity(intent);
            }

        });
        if (!DensityUtil.isTablet(mContext)) {
            // The cast assumes navRecyclerView sits in a RelativeLayout; the margins are only
            // adjusted on phones.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) navVb.navRecyclerView.getLayoutParams();
            linearParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
            linearParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_18);
        }
        // Scrolling is turned off with setScrollEnable(false) so the shortcut grid lays out inside
        // the header and the outer list does the scrolling.
        CustomGridLayoutManager homeClass1 = new CustomGridLayoutManager(AppContext.getContext(), 4);
        homeClass1.setScrollEnable(false);
        navVb.navRecyclerView.setLayoutManager(homeClass1);
        // The count check keeps the spacing decoration from stacking if setNav runs again on the
        // same header binding.
        if (navVb.navRecyclerView.getItemDecorationCount() == 0) {
            // Four columns with 0 spacing and a further 40 dp on tablets or 20 dp on phones,
            // converted to pixels.
            navVb.navRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 0, DensityUtil.dip2px(AppContext.getContext(), DensityUtil.isTablet(mContext)?40:20), false));
        }
        navVb.navRecyclerView.setHasFixedSize(true);
        navVb.navRecyclerView.setNestedScrollingEnabled(false);
        navVb.navRecyclerView.setAdapter(listenerPartAdapter);
    }

    /**
     * Switches the main list to a vertical LinearLayoutManager with a HomeListenerPartAdapter over
     * the given columns. The old grid manager and adapter are replaced. Clicking an album of type
     * 2 opens AudioListActivity, any other album opens VideoActivity, and clicking a category
     * opens ListenSortActivity.
     */
    private void setPart(List<AudioAndVideoHome.CategoryColumn> partBans) {

        HomeListenerPartAdapter<AudioAndVideoHome.CategoryColumn> listenerPartAdapter = new HomeListenerPartAdapter<AudioAndVideoHome.CategoryColumn>(mContext);
        listenerPartAdapter.setItems(partBans);
        listenerPartAdapter.setViewChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int parentVieType, Object parentData, int parentPosition, int viewType, View view) {
                if (parentData instanceof HomeInfo.Album) {//专辑
                    HomeInfo.Album categoryColumn = (HomeInfo.Album) parentData;
                    if (categoryColumn.getType() == 2) {
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("id", categoryColumn.getAlbumid());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("id", categoryColumn.getAlbumid());
                        startActivity(intent);
                    }
                }else if (parentData instanceof AudioAndVideoHome.CategoryColumn){
                    Intent intent = new Intent(mContext, ListenSortActivity.class);
                    AudioAndVideoHome.CategoryColumn categoryColumn = (AudioAndVideoHome.CategoryColumn) parentData;
                    intent.putExtra("cateid", categoryColumn.getCateid());
                    intent.putExtra("name", categoryColumn.getName());
                    startActivity(intent);
                }
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Prefetches up to 20 items ahead, matching the 20-view cache set below.
        manager.setInitialPrefetchItemCount(20);
        vb.recyclerview.setLayoutManager(manager);
        vb.recyclerview.setAdapter(listenerPartAdapter);
        vb.recyclerview.setHasFixedSize(true);
        vb.recyclerview.setNestedScrollingEnabled(false);
        vb.recyclerview.setItemViewCacheSize(20);
        ((SimpleItemAnimator) vb.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);//防止item刷新闪爍
        // Only logs each scroll state change; it does not change scrolling.
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.e(TAG, "onScrollStateChanged: " + newState);
            }
        });
    }

    @Override
    public void fail(int code, String message) {//失败的回调
        dismissLoading();
        vb.refreshLayout.finishRefresh();//刷新结束
        vb.refreshLayout.finishLoadMore();//加载更多结束
        vb.refreshLayout.setNoMoreData(true);
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more is disabled in initView, so this only closes the footer after a 200 ms delay.
        vb.refreshLayout.finishLoadMore(200);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // No loading dialog is shown here; the refresh header is the progress indicator, and the
        // flag tells getHomeInfoSuccess to finish it.
        isRefresh = true;
        mainPresenter.audioAndVideoHome();
    }


    /**
     * Fills the header's featured strip: column name, optional cover, a "more" link and a cover
     * list of its albums. It returns at once when the layout has no tvNavPart view.
     */
    private void setPartTopTablet(AudioAndVideoHome.CategoryColumn categoryColumn){
        if (navVb.tvNavPart==null) return;
        navVb.tvNavPart.setText(categoryColumn.getName());
        navVb.tvNavIntro.setVisibility(View.GONE);
        // The cover shows only when its path is non-empty and rlTitle exists. Its URL is
        // AppContext.picUrl() followed by the cover path, and the title gets new margins to make
        // room for it.
        if (!TextUtils.isEmpty(categoryColumn.getCover())){
            if (navVb.rlTitle!=null){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) navVb.rlTitle.getLayoutParams();
                layoutParams.leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
                layoutParams.bottomMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
                navVb.ivCover.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + categoryColumn.getCover(), navVb.ivCover);
            }
        }
        // With no albums, the name and cover are still shown, but the more link and cover list are
        // left unset.
        if (categoryColumn.getAlbumList() == null || categoryColumn.getAlbumList().size() < 1) {
            return;
        }
        // The more link opens ListenSortActivity for this column, passing its cateid and name.
        RxView.clicks(navVb.tvMore, view -> {
            Intent intent = new Intent(mContext, ListenSortActivity.class);
            intent.putExtra("cateid", categoryColumn.getCateid());
            intent.putExtra("name", categoryColumn.getName());
            startActivity(intent);
        });
        CoverAdapter<HomeInfo.Album> coverAdapter = new CoverAdapter<HomeInfo.Album>(mContext, 1);
        // Square covers, each side being the value ViewUtils.setWidth returns for 0.161f.
        int setWidth = ViewUtils.setWidth(0.161f);
        coverAdapter.setDimension(new int[]{setWidth, setWidth});
        coverAdapter.setItems(categoryColumn.getAlbumList());
        // Album type 2 opens AudioListActivity; any other type opens VideoActivity. Both pass the
        // album id as "id".
        coverAdapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
            @Override
            public void onViewEvent(int viewType, final HomeInfo.Album data, int position, View view) {
                if (data.getType() == 2) {//音频
                    Intent intent = new Intent(mContext, AudioListActivity.class);
                    intent.putExtra("id", data.getAlbumid());
                    startActivity(intent);
                } else {//视频
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("id", data.getAlbumid());
                    startActivity(intent);
                }
            }
        });
        // Phones get a fixed three-column grid (the inner ternary always gives 3 inside this
        // branch) with 10 dp spacing. Tablets get a horizontal row with 3 dp spacing. In both
        // cases the decoration is added only if none exists.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            CustomGridLayoutManager homeClass1 = new CustomGridLayoutManager(AppContext.getContext(), DensityUtil.isTablet(AppContext.getContext())?4:3);
            homeClass1.setScrollEnable(false);
            homeClass1.setInitialPrefetchItemCount(6);
            navVb.partRecycleview.setLayoutManager(homeClass1);
            if (navVb.partRecycleview.getItemDecorationCount() == 0) {
                navVb.partRecycleview.addItemDecoration(new GridSpacingItemDecoration(3, 0, DensityUtil.dip2px(AppContext.getContext(), 10), false));
            }
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false);
            navVb.partRecycleview.setLayoutManager(linearLayoutManager);
            if (navVb.partRecycleview.getItemDecorationCount() == 0) {
                navVb.partRecycleview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(AppContext.getContext(), 3), 0));
            }
        }
        navVb.partRecycleview.setAdapter(coverAdapter);
        // The cast assumes partRecycleview sits in a RelativeLayout; its margins become 10 dp on
        // the right and 7 dp on the left.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) navVb.partRecycleview.getLayoutParams();
        linearParams.rightMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        linearParams.leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_7);


    }
    /**
     * Picks the target screen from the album type. For type 0, a booknum of 1 opens
     * EBookDetailLandscapeActivity and anything else opens AlbumActivity. Type 1 opens
     * VideoActivity and type 2 opens AudioListActivity. The screen is started for a result with
     * request code 0 and is given the album id plus a "type" extra of 1.
     */
    private void intentToAlbume(HomeInfo.Album data){
        Class zlass = null;
        switch (data.getType()) {
            case 0:
                if (data.getBooknum()==1){
                    zlass = EBookDetailLandscapeActivity.class;
                }else{
                    zlass = AlbumActivity.class;
                }
                break;
            case 1:
                zlass = VideoActivity.class;
                break;
            case 2:
                zlass = AudioListActivity.class;
                break;
        }
        Intent intent = new Intent(mContext, zlass);
        intent.putExtra("id", data.getAlbumid());
        intent.putExtra("type", 1);
        startActivityForResult(intent, 0);
    }

}
