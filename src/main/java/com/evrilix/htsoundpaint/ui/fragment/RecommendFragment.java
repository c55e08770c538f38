/*
 * Fills the home recommendation page with three things: a one-row header nav grid, an auto-turning
 * banner, and a vertical stack of content sections chosen by each section's showtype. initView
 * inflates one binding per section kind a single time. Each setNavParts call then clears the
 * container and re-adds those same root views, refilled with new data. Data enters through an
 * EventBus event that is passed on to the presenter, and setNav, setBanner and setNavParts are the
 * public entry points that fill the views. Pull-to-refresh asks the presenter to reload by the
 * stored nav id, and the success and failure callbacks close the refresh state. Taps on nav items,
 * banner pages and album cells are routed by link type or album type to web, album, ebook, video
 * or audio screens.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentRecommendBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartAudioBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartCartoonBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartChineseBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartIntelligentBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartRecommBinding;
import com.evrilix.htsoundpaint.databinding.IncludeNavPartVideoBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
import com.evrilix.htsoundpaint.ui.activity.ChinesePavilionActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.CartoonActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.CartoonAdapter;
import com.evrilix.htsoundpaint.ui.adapter.CartoonVideoAdapter;
import com.evrilix.htsoundpaint.ui.adapter.HomeNavAdapter;
import com.evrilix.htsoundpaint.ui.adapter.IntelligentAdapter;
import com.evrilix.htsoundpaint.ui.adapter.RecommendAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.NetImageHolderView;
import com.evrilix.htsoundpaint.weight.RxView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @des 主页推荐布局
 */
public class RecommendFragment extends BaseFragment<FragmentRecommendBinding> implements MainMvpView.HeadNavMvpView, OnRefreshLoadMoreListener {

    /**
     * Head album of the recommend section, kept in a field because the header-card click reads it
     * when tapped, so the tap always opens the head album of the most recent setRecommend call.
     */
    private HomeInfo.Album album;

    /**
     * Cell height computed once in initView and handed to both RecommendAdapter instances, so the
     * recommend and audio grids share one row height.
     */
    private int itemHeight;

    /**
     * Nav id sent with every refresh request; it stays 0 until getNavId is called.
     */
    private int mNavId;

    private GridSpacingItemDecoration decoration2;
    /**
     * Section bindings inflated once and reused on every reload. Because each root is added to
     * llPartContainer as the same View object, a showtype may appear at most once per setNavParts
     * list. Adding an attached view a second time makes ViewGroup.addView throw.
     */
    private IncludeNavPartRecommBinding recommBinding;
    private IncludeNavPartChineseBinding chinesePartVb;
    private IncludeNavPartCartoonBinding cartoonPartVb;
    private IncludeNavPartVideoBinding videoBinding;
    private IncludeNavPartIntelligentBinding intellPartVb;
    private IncludeNavPartAudioBinding audioPartVb;

    /**
     * Marked for injection by the annotation; it must be set before onRefresh or the event handler
     * runs, since both call it without a null check.
     */
    @InjectPresenter
    public MainPresenter mainPresenter;


    /**
     * Inflates each section without a parent, so none is shown until setNavParts adds it.
     */
    @Override
    public void initView() {
        recommBinding = IncludeNavPartRecommBinding.inflate(getLayoutInflater());
        chinesePartVb = IncludeNavPartChineseBinding.inflate(getLayoutInflater());
        cartoonPartVb = IncludeNavPartCartoonBinding.inflate(getLayoutInflater());
        videoBinding = IncludeNavPartVideoBinding.inflate(getLayoutInflater());
        intellPartVb = IncludeNavPartIntelligentBinding.inflate(getLayoutInflater());
        audioPartVb = IncludeNavPartAudioBinding.inflate(getLayoutInflater());
        int spacingItemDecoration = getResources().getDimensionPixelSize(R.dimen.dp_22);
        int dp2px5 = DensityUtil.dip2px(mContext, 9F);
        // itemHeight is derived from the dp_22 dimension, a 9dp gap converted to pixels, and the
        // constants 2, 155 and 180. The 9dp value and the 2 match the two-column, 9dp-spaced grids
        // that later use this height.
        itemHeight = ViewUtils.setHeight(spacingItemDecoration, dp2px5, 2, 155, 180);

        // This fragment handles both callbacks: onRefresh reloads the page data, while onLoadMore
        // does nothing.
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    /**
     * 初始化按钮点击事件
     */
    @Override
    public void initClick() {
        // 中国传统工藝/博物馆
        RxView.clicks(chinesePartVb.ivChineseAblum1, (view) -> startActivityForResult(new Intent(mContext, ChinesePavilionActivity.class), 0));

    }

    /**
     * No threadMode is given, so EventBus delivers this on the thread that posts the event. The
     * list is passed unchanged to the presenter.
     */
    @Subscribe
    public void onEventMainThread(List<HomeInfo.AreaGroupRes> eventMessage) {
        mainPresenter.setHeadNavData(eventMessage);
    }

    /**
     * 设置头部导航栏
     */
    public void setNav(List<HomeInfo.Banner> mHeadNavList) {
        // 设置RecycleParams
        setRecyclerParams(mHeadNavList.size());
        // The adapter is built fresh on each call, so old click listeners are dropped with the old
        // adapter.
        BaseAdapter<HomeInfo.Banner> mNavRecyclerAdapter = new HomeNavAdapter();
        mNavRecyclerAdapter.setItems(mHeadNavList);
        // Only linktype 2 (web) and 3 (native album) act. Any other value, a null item, a null
        // paramMap or a missing key makes the tap do nothing.
        mNavRecyclerAdapter.setViewEventListener(new ViewEventListener<HomeInfo.Banner>() {
            @Override
            public void onViewEvent(int position, HomeInfo.Banner data, int id, View view) {
                if (data == null) return;
                Map paramMap = data.getParamMap();
                int linktype = data.getLinktype();
                switch (linktype) {
                    case 2:     // Web
                        if (paramMap == null) return;
                        if (!paramMap.containsKey("url")) return;
                        // PageUtils picks the activity class from the URL itself. The same URL is
                        // then passed as the "url" extra together with type 3.
                        Class<?> clazz = PageUtils.intentToH5(paramMap.get("url").toString());
                        Intent webIntent = new Intent(mContext, clazz);
                        webIntent.putExtra("type", 3);
                        webIntent.putExtra("url", paramMap.get("url").toString());
                        startActivityForResult(webIntent, 0);
                        break;
                    case 3:     // Native
                        if (paramMap == null) return;
                        if (!paramMap.containsKey("albumid")) return;
                        Intent intent = new Intent(mContext, AlbumActivity.class);
                        // albumid may hold a decimal string such as "12.0", so it is parsed as a
                        // double and rounded up. For example, "12.0" gives 12 and "12.3" gives 13.
                        // A non-numeric value throws NumberFormatException.
                        intent.putExtra("albumId", (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString())));
                        startActivityForResult(intent, 0);
                        break;
                }
            }
        });
        // The span count equals the item count, so every nav item sits in one row. For example, 5
        // items give 5 columns, and scrolling is turned off.
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(mContext, mHeadNavList.size());
        customGridLayoutManager.setScrollEnable(false);
        vb.navRecyclerView.setLayoutManager(customGridLayoutManager);
        vb.navRecyclerView.setAdapter(mNavRecyclerAdapter);
    }

    /**
     * 设置轮播广告
     */
    public void setBanner(final List<HomeInfo.Banner> mBannerList) {
        // Full image URLs are built by prefixing AppContext.picUrl() to each relative path. List
        // order is kept, so a clicked page position indexes straight back into mBannerList.
        List<String> networkImages = new ArrayList<>();
        for (HomeInfo.Banner mBanner : mBannerList) {
            networkImages.add(AppContext.picUrl() + mBanner.getPicresurl());
        }
        // Each page is inflated from item_banner and shown by NetImageHolderView. The banner
        // loops, turns every 3000 ms, and uses the two mipmaps as the unselected and selected
        // indicator dots.
        vb.banners.setPages(new CBViewHolderCreator() {
            @Override
            public com.bigkoo.convenientbanner.holder.Holder createHolder(View view) {
                return new NetImageHolderView(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, networkImages).setCanLoop(true)
                .startTurning(3000L)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator_nor, R.mipmap.ic_page_indicator_sel}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This guards an empty list. position comes from the banner library, and it is
                // used directly as an index into mBannerList.
                if (mBannerList == null || mBannerList.size() < 1) return;
                HomeInfo.Banner mBanner = mBannerList.get(position);
                Map paramMap = mBanner.getParamMap();
                switch (mBanner.getLinktype()) {
                    case 2:     // Web
                        if (paramMap == null) return;
                        if (!paramMap.containsKey("url")) return;
                        Class<?> clazz = PageUtils.intentToH5(paramMap.get("url").toString());
                        Intent webIntent = new Intent(mContext, clazz);
                        webIntent.putExtra("type", 3);
                        webIntent.putExtra("url", paramMap.get("url").toString());
                        // Unlike the nav grid, the banner launches with startActivity, so no
                        // result comes back to this fragment.
                        startActivity(webIntent);
                        break;
                    case 3:     // Native
                        if (paramMap == null) return;
                        if (!paramMap.containsKey("albumid")) return;
                        Intent intent = new Intent(mContext, AlbumActivity.class);
                        // The same round-up parse as the nav grid, so "7.0" becomes album id 7.
                        intent.putExtra("albumId", (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString())));
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    //根据showtype加载各个模块
    public void setNavParts(List<HomeInfo.NavPart> mNavList) {
        // The container must be cleared first. The reused section roots are still attached from
        // the previous load, and re-adding them would throw. Sections then appear in list order,
        // and showtypes outside 0 to 5 are skipped.
        vb.llPartContainer.removeAllViews();
        for (HomeInfo.NavPart part : mNavList) {
            final int type = part.getShowtype();
            switch (type) {
                case 0:     // 为你推荐
                    setRecommend(part);
                    break;
                case 1:     // 中国传统工艺
                    setChinesePavilion(part);
                    break;
                case 2:     // 动画绘本
                    setCartoon(part);
                    break;
                case 3:     // 动画视频
                    setCartoonVideo(part);
                    break;
                case 4:     // 智能
                    setIntelligent(part);
                    break;
                case 5:     // 音频专辑
                    setAudio(part);
                    break;
            }
        }
    }

    //中国传统工艺数据
    private void setChinesePavilion(final HomeInfo.NavPart part) {
        // The Chinese section is added only when it has at least one banner. Entries 1 and 2 are
        // optional.
        final List<HomeInfo.Banner> navList = part.getBanners();
        if (navList != null && navList.size() > 0) {
            //设置高度
            chinesePartVb.ivChineseAblum1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it runs once per setChinesePavilion
                    // call instead of on every later layout.
                    chinesePartVb.ivChineseAblum1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 160w 182h
                    int chinesePart1H = chinesePartVb.ivChineseAblum1.getMeasuredWidth() * 182 / 160;
                    ViewGroup.LayoutParams layoutParams1 = chinesePartVb.ivChineseAblum1.getLayoutParams();
                    layoutParams1.width = chinesePartVb.ivChineseAblum1.getMeasuredWidth();
                    layoutParams1.height = chinesePart1H;
                    chinesePartVb.ivChineseAblum1.setLayoutParams(layoutParams1);
                    GlideUtil.intoCorner(AppContext.getContext(), 10, AppContext.picUrl() + navList.get(0).getPicresurl(), chinesePartVb.ivChineseAblum1);
                    // Two smaller images share the big image's height, minus a 16dp gap, split in
                    // half. At density 3 that is (364 - 48) / 2 = 158 px each.
                    int chinesePart23H = (chinesePart1H - DensityUtil.dip2px(mContext, 16F)) / 2;

                    //设置高度
                    new StringBuilder().append("onGlobalLayout: ").append(chinesePart23H);
                    ViewGroup.LayoutParams layoutParams2 = chinesePartVb.ivChineseAblum2.getLayoutParams();
                    layoutParams2.height = chinesePart23H;
                    chinesePartVb.ivChineseAblum2.setLayoutParams(layoutParams2);

                    ViewGroup.LayoutParams layoutparam3 = chinesePartVb.ivChineseAblum3.getLayoutParams();
                    layoutparam3.height = chinesePart23H;
                    chinesePartVb.ivChineseAblum3.setLayoutParams(layoutparam3);
                    // Banner indexes 1 and 2 are read only when the list holds them.
                    if (navList.size() > 1) GlideUtil.intoCorner(mContext, 10, AppContext.picUrl() + navList.get(1).getPicresurl(), chinesePartVb.ivChineseAblum2);
                    if (navList.size() > 2) GlideUtil.intoCorner(mContext, 10, AppContext.picUrl() + navList.get(2).getPicresurl(), chinesePartVb.ivChineseAblum3);

                }
            });

            View root = chinesePartVb.getRoot();
            // Side padding is main_padding and bottom padding is main_nav_space. The cartoon
            // section uses only the bottom spacing.
            root.setPadding(getResources().getDimensionPixelSize(R.dimen.main_padding), 0, getResources().getDimensionPixelSize(R.dimen.main_padding), getResources().getDimensionPixelSize(R.dimen.main_nav_space));
            vb.llPartContainer.addView(root);
        }
    }

    //动画绘本
    private void setCartoon(final HomeInfo.NavPart part) {
        // The cartoon section is added even when it has no banners; only its title and the adapter
        // contents differ.
        cartoonPartVb.tvCartoonPart.setText(part.getName());
        BaseAdapter<HomeInfo.Banner> cartoonAdapter = new CartoonAdapter();
        cartoonAdapter.setItems(part.getBanners());
        cartoonPartVb.cartoonRecycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cartoonPartVb.cartoonRecycleview.setAdapter(cartoonAdapter);
        View cartoonRoot = cartoonPartVb.getRoot();
        cartoonRoot.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.main_nav_space));
        vb.llPartContainer.addView(cartoonRoot);

        // The more button hands the banner list to CartoonActivity as a Serializable extra. The
        // cast succeeds only if the list's runtime class implements Serializable.
        RxView.clicks(cartoonPartVb.tvMore, (view) -> {
            Intent intent = new Intent(mContext, CartoonActivity.class);
            intent.putExtra("list", (Serializable) part.getBanners());
            // This launches through mContext rather than the fragment, so any result is delivered
            // to that host and not to this fragment.
            mContext.startActivityForResult(intent, 0);
        });
    }

    //动画视频
    private void setCartoonVideo(final HomeInfo.NavPart part) {

        // The title is set even when there are no albums, but the section is added to the
        // container only when at least one album exists.
        videoBinding.tvCartoonPartVideo.setText(part.getName());
        final List<HomeInfo.Album> albums = part.getAlbums();
        if (albums != null && albums.size() > 0) {
            int index = 0;
            // The first album fills the large header card, and the remaining albums fill the grid
            // below it.
            HomeInfo.Album mHeadAblum = albums.get(index);
            videoBinding.tvCartoonBooknum.setText(mHeadAblum.getBooknum() + "本");
            videoBinding.tvCartoonName.setText(mHeadAblum.getName());
            videoBinding.tvCartoonSubname.setText(mHeadAblum.getSubname());
            // The header image is sized by ImageViewUtil with the same 2, 10, 331 and 210
            // constants used for the recommend and audio header images.
            ImageViewUtil.setImageSizeForScale(AppContext.getContext(), 2, 10, 331, 210, videoBinding.ivCartoonVideo, AppContext.picUrl() + mHeadAblum.getBannerpicurl());

            BaseAdapter<HomeInfo.Album> cartoonVideoAdapter = new CartoonVideoAdapter(mContext);
            // subList(1, size) skips the header album. With exactly one album this gives an empty
            // grid, not an error.
            cartoonVideoAdapter.setItems(albums.subList(1, albums.size()));
            CustomGridLayoutManager cartoonVideoGride = new CustomGridLayoutManager(mContext, 2);
            cartoonVideoGride.setScrollEnable(false);
            videoBinding.cartoonVideoRecycleview.setLayoutManager(cartoonVideoGride);
            // The RecyclerView is reused across reloads, so the spacing decoration is added only
            // once. Adding it again on each refresh would stack the gaps.
            if (videoBinding.cartoonVideoRecycleview.getItemDecorationCount() == 0) {
                int space = DensityUtil.dip2px(mContext, 9F);
                videoBinding.cartoonVideoRecycleview.addItemDecoration(new GridSpacingItemDecoration(2, space, space, false));
            }
            videoBinding.cartoonVideoRecycleview.setAdapter(cartoonVideoAdapter);
            cartoonVideoAdapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                @Override
                public void onViewEvent(int position, HomeInfo.Album data, int id, View view) {
                    intentToAlbume(data);
                }
            });

            // The header card opens the first album of the list captured at this call.
            RxView.clicks(videoBinding.cardviewBlock, (view) -> intentToAlbume(albums.get(0)));
            vb.llPartContainer.addView(videoBinding.getRoot());
        }


    }

    //智能
    private void setIntelligent(HomeInfo.NavPart part) {

        // The intelligent section uses a plain three-column GridLayoutManager with 11dp gaps.
        // Unlike the other grids, its scrolling is not turned off, and no album is pulled out as a
        // header.
        intellPartVb.tvIntelligent.setText(part.getName());

        List<HomeInfo.Album> mIntelligentList = part.getAlbums();
        if (mIntelligentList != null && mIntelligentList.size() > 0) {
            BaseAdapter<HomeInfo.Album> mIntelligentAdapter = new IntelligentAdapter();
            mIntelligentAdapter.setItems(mIntelligentList);
            mIntelligentAdapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                @Override
                public void onViewEvent(int position, HomeInfo.Album data, int id, View view) {
                    intentToAlbume(data);
                }
            });

            intellPartVb.intelligentRecycleview.setLayoutManager(new GridLayoutManager(mContext, 3));
            if (intellPartVb.intelligentRecycleview.getItemDecorationCount() == 0) {
                int spicingDp = DensityUtil.dip2px(mContext, 11F);
                // The count check keeps the 11dp spacing from accumulating when the section is
                // refilled.
                intellPartVb.intelligentRecycleview.addItemDecoration(new GridSpacingItemDecoration(3, spicingDp, spicingDp, false));
            }
            intellPartVb.intelligentRecycleview.setAdapter(mIntelligentAdapter);
            vb.llPartContainer.addView(intellPartVb.getRoot());

        }
    }

    //音频专辑
    private void setAudio(HomeInfo.NavPart part) {
        audioPartVb.tvNavPart.setText(part.getName());
        final List<HomeInfo.Album> mAudioHeadList = part.getAlbums();
        if (mAudioHeadList != null && mAudioHeadList.size() > 0) {
            final HomeInfo.Album mAudioHead = mAudioHeadList.get(0);
            // The book count badge shows only for albums with more than one book. For example, a
            // single-book album hides it.
            if (mAudioHead.getBooknum() > 1) {
                audioPartVb.tvBooknum.setVisibility(View.VISIBLE);
                audioPartVb.tvBooknum.setText(mAudioHead.getBooknum() + "本");
            } else {
                audioPartVb.tvBooknum.setVisibility(View.GONE);
            }

            audioPartVb.tvNavName.setText(mAudioHead.getName());
            // Only an exact empty string hides the subtitle. A null subname still goes through
            // setText(null) and stays visible.
            if (!"".equals(mAudioHead.getSubname())) {
                audioPartVb.tvNavSubname.setText(mAudioHead.getSubname());
                audioPartVb.tvNavSubname.setVisibility(View.VISIBLE);
            } else {
                audioPartVb.tvNavSubname.setVisibility(View.GONE);
            }

            ImageViewUtil.setImageSizeForScale(AppContext.getContext(), 2, 10, 331, 210, audioPartVb.ivRecommNav, AppContext.picUrl() + mAudioHead.getBannerpicurl());
            RecommendAdapter audioAdapter = new RecommendAdapter(0);
            // The shared itemHeight from initView is applied so the audio grid cells match the
            // recommend grid.
            audioAdapter.setH(itemHeight);
            // The audio grid receives every album after the header, as a view of the original
            // list.
            audioAdapter.setItems(mAudioHeadList.subList(1, mAudioHeadList.size()));
            audioAdapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                @Override
                public void onViewEvent(int position, HomeInfo.Album data, int id, View view) {
                    intentToAlbume(data);
                }
            });
            CustomGridLayoutManager mCustomGridLayoutManager = new CustomGridLayoutManager(mContext, 2);
            mCustomGridLayoutManager.setScrollEnable(false);
            audioPartVb.audioRecycleview.setLayoutManager(mCustomGridLayoutManager);
            if (audioPartVb.audioRecycleview.getItemDecorationCount() == 0) {
                int dpSpace = DensityUtil.dip2px(mContext, 9F);
                audioPartVb.audioRecycleview.addItemDecoration(new GridSpacingItemDecoration(2, dpSpace, dpSpace, false));
            }
            audioPartVb.audioRecycleview.setAdapter(audioAdapter);
            // The lambda captures the local head album, so it keeps pointing at this call's album
            // even if the section is refilled later.
            RxView.clicks(audioPartVb.cardviewBlock, view -> intentToAlbume(mAudioHead));

            vb.llPartContainer.addView(audioPartVb.getRoot());
        }
    }

    //为你推荐
    private void setRecommend(final HomeInfo.NavPart part) {
        recommBinding.tvNavPart.setText(part.getName());
        final List<HomeInfo.Album> albums = part.getAlbums();
        if (albums != null && albums.size() > 0) {
            // Storing the head album in the field lets the header click below pick up the latest
            // value at tap time.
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

            RecommendAdapter recommendAdapter = new RecommendAdapter(0);
            recommendAdapter.setH(itemHeight);
            // As in the other sections, index 0 is the header card and indexes 1 onward form the
            // two-column grid.
            recommendAdapter.setItems(albums.subList(1, albums.size()));
            recommendAdapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                @Override
                public void onViewEvent(int position, HomeInfo.Album data, int id, View view) {
                    intentToAlbume(data);
                }
            });
            CustomGridLayoutManager recommendGride = new CustomGridLayoutManager(mContext, 2);
            recommendGride.setScrollEnable(false);
            recommBinding.recommendRecycleview.setLayoutManager(recommendGride);
            if (recommBinding.recommendRecycleview.getItemDecorationCount() == 0) {
                int dpSpace = DensityUtil.dip2px(mContext, 9F);
                recommBinding.recommendRecycleview.addItemDecoration(new GridSpacingItemDecoration(2, dpSpace, dpSpace, false));
            }
            recommBinding.recommendRecycleview.setAdapter(recommendAdapter);
            // This reads the album field when tapped rather than capturing a local, so it follows
            // the latest setRecommend call.
            RxView.clicks(recommBinding.cardviewBlock, view -> intentToAlbume(album));
            vb.llPartContainer.addView(recommBinding.getRoot());

        }
    }

    /**
     * 设置RecyclerView布局参数
     */
    private void setRecyclerParams(int size) {
        // The cast requires navRecyclerView's parent to be a LinearLayout. More than four nav
        // items get dp_10 margins on both sides; for example, 5 items get margins and 4 items get
        // none.
        LinearLayout.LayoutParams recyclerParams = (LinearLayout.LayoutParams) vb.navRecyclerView.getLayoutParams();
        if (size > 4) {
            recyclerParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
            recyclerParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        } else {
            recyclerParams.leftMargin = 0;
            recyclerParams.rightMargin = 0;
        }
        vb.navRecyclerView.setLayoutParams(recyclerParams);
    }

    /**
     * On success, the refresh and load-more states are both closed, and no-more-data is set so the
     * footer stops offering paging.
     */
    @Override
    public void getNavInfoSuccess(HomeInfo.AreaGroupRes areaGroups) {
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
    }

    @Override
    public void getNavInfoFail(int errCode, String errMsg) {
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.setNoMoreData(true);
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void notData() {
    }

    /**
     * The reload uses the last nav id stored by getNavId, or 0 if getNavId has not been called
     * yet.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mainPresenter.getHomeInfoByNavid(mNavId);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * The presenter view interface supplies the nav id here, and onRefresh reuses it for each
     * reload.
     */
    @Override
    public void getNavId(int navId) {
        this.mNavId = navId;
    }

    /**
     * Album type selects the target screen. Type 0 opens AlbumActivity when the album holds more
     * than one book and the landscape ebook detail otherwise; type 1 opens video, and type 2 opens
     * the audio list.
     */
    private void intentToAlbume(HomeInfo.Album data) {
        Class<?> clazz = null;

        switch (data.getType()) {
            case 0:
                clazz = data.getBooknum() > 1 ? AlbumActivity.class : EBookDetailLandscapeActivity.class;
                break;
            case 1:
                clazz = VideoActivity.class;
                break;
            case 2:
                clazz = AudioListActivity.class;
                break;
        }

        Intent intent = new Intent(mContext, clazz);
        // Every target receives the album id under the same "albumId" key. The request code is 0,
        // so results return to this fragment's onActivityResult.
        intent.putExtra("albumId", data.getAlbumid());
        startActivityForResult(intent, 0);
    }
}
