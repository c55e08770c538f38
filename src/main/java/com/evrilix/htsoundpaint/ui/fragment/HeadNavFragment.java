/*
 * Shows one tab of a navigated home page: lazyLoadData, the nav-switch handler and onRefresh each
 * ask MainPresenter for the tab's content by mNavid, and the presenter's getNavInfoSuccess or
 * getNavInfoFail ends the loading state. setNavParts rebuilds vb.llPartContainer from a list of
 * parts, picking a builder per show type, and each builder fills one of six bindings that initView
 * inflates once and reuses. Album taps in any builder go through intentToAlbume, which picks the
 * target activity from the album's type. initData must run before loading, because mNavid and
 * mPosition come from the fragment arguments. The isRefresh and isChangeAge flags are shared
 * between the load paths and the event handlers.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentHeadnavBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartAudioBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartCartoonBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartChineseBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartIntelligentBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartRecommBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartVideoBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.event.AgeGroupEvent;
import com.evrilix.htsoundpaint.model.event.NavSwitchEvent;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.CartoonAdapter;
import com.evrilix.htsoundpaint.ui.adapter.CartoonVideoAdapter;
import com.evrilix.htsoundpaint.ui.adapter.IntelligentAdapter;
import com.evrilix.htsoundpaint.ui.adapter.RecommendAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Serves as the presenter's HeadNavMvpView callback target and as the pull-to-refresh listener of
 * vb.refreshLayout.
 */
public class HeadNavFragment extends BaseFragment<FragmentHeadnavBinding> implements MainMvpView.HeadNavMvpView, OnRefreshLoadMoreListener {
    /**
     * Marked for injection; lazyLoadData, onRefresh and the NavSwitchEvent handler all call it, so
     * it must be set before any of them runs.
     */
    @InjectPresenter
    public MainPresenter mainPresenter;
    /**
     * Part bindings are inflated once in initView and kept, so each rebuild re-adds these same
     * root views rather than new ones.
     */
    private IncludeNavPartRecommBinding recommBinding;
    private IncludeNavPartVideoBinding videoBinding;
    private IncludeNavPartCartoonBinding cartoonPartVb;
    private IncludeNavPartChineseBinding chinesePartVb;
    private IncludeNavPartIntelligentBinding intellPartVb;
    private IncludeNavPartAudioBinding audioPartVb;
    /**
     * First album of the recommend part, kept as a field so the banner card's click lambda opens
     * whichever album the latest rebuild stored.
     */
    private HomeInfo.Album album;
    /**
     * Stays -1 until initData reads the "position" argument, and is then matched against
     * NavSwitchEvent positions.
     */
    private int mPosition = -1;
    private int mNavid;
    /**
     * True only between onRefresh and its result, so the result handlers know whether to close the
     * refresh header or the loading dialog.
     */
    private boolean isRefresh = false;
    private WeakReference<HeadNavFragment> mContextWeakRefer;
    private static final String TAG = "HeadNavFragment";
    /**
     * Set by AgeGroupEvent; while it is true, the next NavSwitchEvent is acted on.
     */
    public boolean isChangeAge = false;

    @Override
    public void initData() {
        mContextWeakRefer = new WeakReference<>(this);
        // getInt returns 0 when the key is absent, so a missing "position" or "navid" silently
        // becomes 0.
        mPosition = getArguments().getInt("position");
        mNavid = getArguments().getInt("navid");
    }

    @Override
    public void initView() {
        // Inflated without a parent; they get attached only when a part builder calls addView on
        // llPartContainer.
        recommBinding = IncludeNavPartRecommBinding.inflate(getLayoutInflater());
        chinesePartVb = IncludeNavPartChineseBinding.inflate(getLayoutInflater());
        cartoonPartVb = IncludeNavPartCartoonBinding.inflate(getLayoutInflater());
        videoBinding = IncludeNavPartVideoBinding.inflate(getLayoutInflater());
        intellPartVb = IncludeNavPartIntelligentBinding.inflate(getLayoutInflater());
        audioPartVb = IncludeNavPartAudioBinding.inflate(getLayoutInflater());
        // The recommend part shows no title row on this page.
        recommBinding.rlTitle.setVisibility(View.GONE);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void lazyLoadData() {
        showLoading();
        // The content stays hidden until a success or failure callback makes scrollView visible
        // again.
        vb.scrollView.setVisibility(View.INVISIBLE);
        mainPresenter.getHomeInfoByNavid(mNavid);
    }

    @Override
    public void userVisibleData() {

    }

    @Subscribe
    public void onEventMainThread(NavSwitchEvent event) {
        // Every instance that saw an age change takes the event's navid, but only the fragment
        // whose position matches reloads and clears its flag. For example, with tabs 0 to 2 and an
        // event for position 1, only tab 1 reloads, and tabs 0 and 2 keep isChangeAge true.
        if (isChangeAge) {
            mNavid = event.getNavid();
            if (mPosition == event.getPosition()) {
                isChangeAge = false;
                showLoading();
                vb.scrollView.setVisibility(View.INVISIBLE);
                mainPresenter.getHomeInfoByNavid(mNavid);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(AgeGroupEvent event) {
        isChangeAge = event.isChangeAge();
    }

    @Override
    public void getNavId(int mNavid) {
        // Lets the presenter replace the nav id that later loads and refreshes use.
        this.mNavid = mNavid;
    }

    @Override
    public void getNavInfoSuccess(HomeInfo.AreaGroupRes element) {
        // Refresh path: both header and footer are closed, and the footer is marked as having no
        // more data, because onLoadMore does nothing on this page.
        if (isRefresh) {
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            vb.refreshLayout.setNoMoreData(true);
            isRefresh = false;
        } else {
            dismissLoading();
        }
        vb.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getNavInfoFail(int code, String msg) {
        // The failure path closes both the refresh header and the loading dialog, since it can't
        // tell which load failed, then shows the message.
        vb.refreshLayout.finishRefresh();
        dismissLoading();
        vb.scrollView.setVisibility(View.VISIBLE);
        isRefresh = false;
        ToastUtils.showToast(msg);
    }

    @Override
    public void notData() {

    }

    public void setBanner(List<HomeInfo.Banner> list) {

    }

    public void setNav(List<HomeInfo.Banner> list) {

    }

    /**
     * Parts are built in list order, and a show type outside 0 to 5 is skipped. Clearing the
     * container first detaches the cached roots, so re-adding them does not meet a view that still
     * has a parent. An empty list leaves the page blank.
     */
    public void setNavParts(List<HomeInfo.NavPart> list) {
        vb.llPartContainer.removeAllViews();
        for (HomeInfo.NavPart navPart : list) {
            switch (navPart.getShowtype()) {
                case 0:
                    setRecommend(navPart);
                    break;
                case 1:
                    setChinesePavilion(navPart);
                    break;
                case 2:
                    setCartoon(navPart);
                    break;
                case 3:
                    setCartoonVideo(navPart);
                    break;
                case 4:
                    setIntelligent(navPart);
                    break;
                case 5:
                    setAudio(navPart);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Audio part: the first album becomes a large banner card, and the rest fill a two-column
     * grid.
     */
    private void setAudio(HomeInfo.NavPart navPart) {
        audioPartVb.tvNavPart.setText(navPart.getName());
        List<HomeInfo.Album> albums = navPart.getAlbums();
        if (albums != null && albums.size() > 0) {
            HomeInfo.Album album = albums.get(0);
            // The book count label shows only for multi-book albums, e.g. booknum 3 shows "3本",
            // while booknum 1 hides it.
            if (album.getBooknum() > 1) {
                audioPartVb.tvBooknum.setVisibility(View.VISIBLE);
                audioPartVb.tvBooknum.setText(album.getBooknum() + "本");
            } else {
                audioPartVb.tvBooknum.setVisibility(View.GONE);
            }
            audioPartVb.tvNavName.setText(album.getName());
            // Only an empty subname hides the line; a null subname fails the equals check and goes
            // to setText.
            if (!"".equals(album.getSubname())) {
                audioPartVb.tvNavSubname.setText(album.getSubname());
                audioPartVb.tvNavSubname.setVisibility(View.VISIBLE);
            } else {
                audioPartVb.tvNavSubname.setVisibility(View.GONE);
            }
            // The banner URL is the shared picUrl prefix plus the album's relative banner path.
            ImageViewUtil.setImageSizeForScale(AppContext.getContext(), 2, 10, 331, 210, audioPartVb.ivRecommNav, AppContext.picUrl() + album.getBannerpicurl());
            BaseAdapter<HomeInfo.Album> baseAdapter = new RecommendAdapter(0);
            // The grid gets every album after the banner one; with a single album the subList is
            // empty and the grid shows nothing.
            baseAdapter.setItems(albums.subList(1, albums.size()));
            baseAdapter.setViewEventListener((position, item, type, view) -> intentToAlbume(item));
            CustomGridLayoutManager manager = new CustomGridLayoutManager(mContext, 2);
            // Scrolling is turned off on the grid, so the page scrolls through vb.scrollView.
            manager.setScrollEnable(false);
            audioPartVb.audioRecycleview.setLayoutManager(manager);
            //设置item间隔
            if (audioPartVb.audioRecycleview.getItemDecorationCount() == 0) {
                // The RecyclerView is reused across rebuilds, and the count check keeps the
                // spacing decoration from stacking once more on each rebuild.
                audioPartVb.audioRecycleview.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 9), DensityUtil.dip2px(mContext, 11), false));
            }

            audioPartVb.audioRecycleview.setAdapter(baseAdapter);
            // Tapping the banner card opens the first album, the same one shown in the banner.
            RxView.clicks(audioPartVb.cardviewBlock, unit -> intentToAlbume(album));
            vb.llPartContainer.addView(audioPartVb.getRoot());
        }
    }

    /**
     * Video part: same banner-plus-grid layout as audio, but the book count and subname are always
     * shown, with no visibility check.
     */
    private void setCartoonVideo(HomeInfo.NavPart navPart) {
        videoBinding.tvCartoonPartVideo.setText(navPart.getName());
        List<HomeInfo.Album> albums = navPart.getAlbums();
        if (albums != null && albums.size() > 0) {
            HomeInfo.Album album = albums.get(0);
            videoBinding.tvCartoonBooknum.setText(album.getBooknum() + "本");
            videoBinding.tvCartoonName.setText(album.getName());
            videoBinding.tvCartoonSubname.setText(album.getSubname());
            ImageViewUtil.setImageSizeForScale(AppContext.getContext(), 2, 10, 331, 210, videoBinding.ivCartoonVideo, AppContext.picUrl() + album.getBannerpicurl());
            BaseAdapter<HomeInfo.Album> baseAdapter = new CartoonVideoAdapter(AppContext.getContext());
            baseAdapter.setItems(albums.subList(1, albums.size()));
            CustomGridLayoutManager manager = new CustomGridLayoutManager(mContext, 2);
            manager.setScrollEnable(false);
            videoBinding.cartoonVideoRecycleview.setLayoutManager(manager);
            //设置item间隔
            if (videoBinding.cartoonVideoRecycleview.getItemDecorationCount() == 0) {
                videoBinding.cartoonVideoRecycleview.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 9), DensityUtil.dip2px(mContext, 9), false));
            }

            videoBinding.cartoonVideoRecycleview.setAdapter(baseAdapter);
            // Grid taps open the tapped album. The banner card here gets no click handler.
            baseAdapter.setViewEventListener((position, item, type, view) -> intentToAlbume(item));
            vb.llPartContainer.addView(videoBinding.getRoot());
        }
    }

    /**
     * Intelligent part: no banner; every album goes into a three-column grid.
     */
    private void setIntelligent(HomeInfo.NavPart navPart) {
        intellPartVb.tvIntelligent.setText(navPart.getName());
        List<HomeInfo.Album> albums = navPart.getAlbums();
        if (albums != null && albums.size() > 0) {
            BaseAdapter<HomeInfo.Album> baseAdapter = new IntelligentAdapter();
            baseAdapter.setItems(albums);
            baseAdapter.setViewEventListener((position, item, type, view) -> intentToAlbume(item));
            intellPartVb.intelligentRecycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
            //设置item间隔
            if (intellPartVb.intelligentRecycleview.getItemDecorationCount() == 0) {
                intellPartVb.intelligentRecycleview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 11), DensityUtil.dip2px(mContext, 11), false));
            }
            intellPartVb.intelligentRecycleview.setAdapter(baseAdapter);
            vb.llPartContainer.addView(intellPartVb.getRoot());
        }
    }

    /**
     * Cartoon part: the part's banners, not albums, go into a horizontal list, with no empty
     * check, so the section is added even with no banners.
     */
    private void setCartoon(HomeInfo.NavPart navPart) {
        cartoonPartVb.tvCartoonPart.setText(navPart.getName());
        BaseAdapter<HomeInfo.Banner> baseadapter = new CartoonAdapter();
        baseadapter.setItems(navPart.getBanners());
        cartoonPartVb.cartoonRecycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cartoonPartVb.cartoonRecycleview.setAdapter(baseadapter);
        View rootView = cartoonPartVb.getRoot();
        rootView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.main_nav_space));
        vb.llPartContainer.addView(rootView);
    }

    /**
     * Chinese part: one large image on the left and two stacked smaller ones on the right. It is
     * added only when there is at least one banner.
     */
    private void setChinesePavilion(HomeInfo.NavPart navPart) {
        List<HomeInfo.Banner> banners = navPart.getBanners();
        if (banners != null && banners.size() > 0) {
            // The sizes depend on the first image's measured width, which is only known after
            // layout, so the work waits for the next global layout pass.
            chinesePartVb.ivChineseAblum1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, because the layout-param changes below
                    // trigger further layout passes that would otherwise run this again.
                    chinesePartVb.ivChineseAblum1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The height keeps a 160:182 width-to-height ratio in integer math, e.g. a 320
                    // px width gives 320*182/160 = 364 px.
                    int measuredimgHeight = chinesePartVb.ivChineseAblum1.getMeasuredWidth() * 182 / 160;
                    ViewGroup.LayoutParams params1 = chinesePartVb.ivChineseAblum1.getLayoutParams();
                    params1.width = chinesePartVb.ivChineseAblum1.getMeasuredWidth();
                    params1.height = measuredimgHeight;
                    chinesePartVb.ivChineseAblum1.setLayoutParams(params1);
                    GlideUtil.intoCorner(AppContext.getContext(), 10, AppContext.picUrl() + banners.get(0).getPicresurl(), chinesePartVb.ivChineseAblum1);

                    // The two right images split the large image's height minus a 16 dp gap, e.g.
                    // 364 px with 16 dp = 32 px at density 2 gives (364-32)/2 = 166 px each.
                    int itemSize = (measuredimgHeight - DensityUtil.dip2px(mContext, 16)) / 2;
                    ViewGroup.LayoutParams params2 = chinesePartVb.ivChineseAblum2.getLayoutParams();
                    params2.height = itemSize;
                    chinesePartVb.ivChineseAblum2.setLayoutParams(params2);
                    ViewGroup.LayoutParams params3 = chinesePartVb.ivChineseAblum3.getLayoutParams();
                    params3.height = itemSize;
                    chinesePartVb.ivChineseAblum3.setLayoutParams(params3);

                    // The right-hand slots are always sized, but each is filled only when the part
                    // has that many banners.
                    if (banners.size() > 1) {
                        GlideUtil.intoCorner(mContext, 10, AppContext.picUrl() + banners.get(1).getPicresurl(), chinesePartVb.ivChineseAblum2);
                    }
                    if (banners.size() > 2) {
                        GlideUtil.intoCorner(mContext, 10, AppContext.picUrl() + banners.get(2).getPicresurl(), chinesePartVb.ivChineseAblum3);
                    }
                }
            });
            View rootView = chinesePartVb.getRoot();
            rootView.setPadding(getResources().getDimensionPixelSize(R.dimen.main_padding), 0, getResources().getDimensionPixelSize(R.dimen.main_padding), getResources().getDimensionPixelSize(R.dimen.main_nav_space));
            vb.llPartContainer.addView(rootView);
        }
    }

    /**
     * Recommend part: like audio, but the subname is set unconditionally, and the banner album is
     * kept in the album field for the card click.
     */
    private void setRecommend(HomeInfo.NavPart navPart) {
        recommBinding.tvNavPart.setText(navPart.getName());
        List<HomeInfo.Album> albums = navPart.getAlbums();
        if (albums != null && albums.size() > 0) {
            album = albums.get(0);
            if (album.getBooknum() > 1) {
                recommBinding.tvBooknum.setVisibility(View.VISIBLE);
                recommBinding.tvBooknum.setText(album.getBooknum() + "本");
            } else {
                recommBinding.tvBooknum.setVisibility(View.GONE);
            }
            recommBinding.tvNavName.setText(album.getName());
            recommBinding.tvNavSubname.setText(album.getSubname());
            ImageViewUtil.setImageSizeForScale(AppContext.getContext(), 2, 10, 331, 210, recommBinding.ivRecommNav, AppContext.picUrl() + album.getBannerpicurl());
            BaseAdapter<HomeInfo.Album> baseAdapter = new RecommendAdapter(0);
            baseAdapter.setItems(albums.subList(1, albums.size()));
            baseAdapter.setViewEventListener((position, item, type, view) -> intentToAlbume(item));
            CustomGridLayoutManager manager = new CustomGridLayoutManager(mContext, 2);
            manager.setScrollEnable(false);
            recommBinding.recommendRecycleview.setLayoutManager(manager);
            //设置item间隔
            if (recommBinding.recommendRecycleview.getItemDecorationCount() == 0) {
                recommBinding.recommendRecycleview.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 9), DensityUtil.dip2px(mContext, 9), false));
            }

            recommBinding.recommendRecycleview.setAdapter(baseAdapter);
            RxView.clicks(recommBinding.cardviewBlock, unit -> intentToAlbume(album));
            vb.llPartContainer.addView(recommBinding.getRoot());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The flag routes the result to the refresh-header branch. The reload uses the current
        // mNavid, which a nav switch may have changed.
        isRefresh = true;
        mainPresenter.getHomeInfoByNavid(mNavid);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    /**
     * The album type picks the screen: type 0 opens AlbumActivity for a multi-book album and
     * EBookDetailLandscapeActivity for a single book; type 1 opens VideoActivity; type 2 opens
     * AudioListActivity. Every target receives the album id under "albumId".
     */
    private void intentToAlbume(HomeInfo.Album item) {
        Class<?> cls = null;
        switch (item.getType()) {
            case 0:
                if (item.getBooknum() > 1) {
                    cls = AlbumActivity.class;
                } else {
                    cls = EBookDetailLandscapeActivity.class;
                }
                break;
            case 1:
                cls = VideoActivity.class;
                break;
            case 2:
                cls = AudioListActivity.class;
                break;
        }
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("albumId", item.getAlbumid());
        startActivity(intent);

    }
}
