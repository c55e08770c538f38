/*
 * Shows a home recommendation page: a pull-to-refresh asks MainPresenter for the home data of the
 * stored nav id, and the presenter answers through getNavInfoSuccess or getNavInfoFail. On success
 * the code builds a six-column grid once, sets the banner and quick-link header on a HomeAdapter,
 * and fills the list with entities the presenter builds from the navigation parts, using separate
 * phone and tablet rules. Taps on grid items, banners and quick links are routed by the tapped
 * data's type to search, detail, list or external screens. A rocket button appears after the list
 * has scrolled two screen heights; tapping it animates the button upward while the list returns to
 * the top, and isOpenAnim keeps the scroll listeners from touching the button during that run.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentHomeRecommBinding;
import com.evrilix.htsoundpaint.databinding.IncludeHomePart1Binding;
import com.evrilix.htsoundpaint.databinding.IncludeHomeRecommHeaderBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.model.event.HomeRecomEvent;
import com.evrilix.htsoundpaint.module.search.SearchResultActivity;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueEnglishActivity;
import com.evrilix.htsoundpaint.ui.adapter.HomeBannerAdapter;
import com.evrilix.htsoundpaint.ui.adapter.HomeNavAdapter;
import com.evrilix.htsoundpaint.ui.adapter.HomePartAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.HomeAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.MultiItemDecoration;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MarketUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.SearchHistoryUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeRecommFragment extends BaseFragment<FragmentHomeRecommBinding> implements MainMvpView.HeadNavMvpView, OnRefreshLoadMoreListener {
    /**
     * True from the rocket tap until the fade animation ends; while it is true, neither scroll
     * listener changes scrollY or the rocket's visibility.
     */
    public boolean isOpenAnim = false;
    /**
     * Used without null checks in refresh, events, clicks and span lookups, so it must be assigned
     * before any of those run.
     */
    @InjectPresenter
    public  MainPresenter mainPresenter;
    /**
     * Written by the UserInfo event and reloaded from MMKVUtils on every refresh and
     * HomeRecomEvent.
     */
    private UserInfo user;
    private HomeBannerAdapter adapter;
    /**
     * Header with the banner and quick-link row; inflated once in initView and handed to
     * homeAdapter as its header view on each successful load.
     */
    private IncludeHomeRecommHeaderBinding bannerVb;
    /**
     * Section bindings, each inflated once in initView; the section builders below add their roots
     * to llPartContainer.
     */
    private IncludeHomePart1Binding freeVb;
    private IncludeHomePart1Binding videoVb;
    private IncludeHomePart1Binding audioVb;
    private IncludeHomePart1Binding grandPrizeVb;
    private IncludeHomePart1Binding popularTopicsVb;
    private IncludeHomePart1Binding brandVb;

    /**
     * Nav id sent to the presenter on refresh; it stays 0 until getNavId is called.
     */
    private int mNavId;
    /**
     * Vertical distance in px that the recycler has scrolled, summed from onScrolled deltas; reset
     * to 0 when the rocket is tapped.
     */
    private int scrollY = 0;
    /**
     * Kept so onResume can report banner exposure again; it is null until setBanner first runs.
     */
    private List<HomeInfo.Banner> mBannerList;

    private HomeInfo.Album album;
    /**
     * Multiplier for tablet sizes given in design units; set first in initView, so every layout
     * method that reads it must run after initView.
     */
    private float wScalePad;
    /**
     * Outer padding of the topics row, dp_24 minus dp_6, applied to both ends by its item
     * decoration.
     */
    private int leftSpace;
    private int itemHeight;
    private HomeAdapter homeAdapter;
    /**
     * Data behind homeAdapter; the click listener and the phone span lookup index into it by
     * position, so it must be the same list passed to setList.
     */
    private List<ProviderMultiEntity> entityList;
    private GridSpacingItemDecoration decoration2;

    /**
     * Stores the nav id that onRefresh will request.
     */
    @Override
    public void getNavId(int navId) {
        mNavId = navId;
    }

    /**
     * Called with the presenter's home data. It first stops both refresh indicators and marks that
     * no more data exists, because the whole page arrives in one response; a null response changes
     * nothing else.
     */
    @Override
    public void getNavInfoSuccess(HomeInfo.AreaGroupRes data) {
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
        if (data != null) {
            // The layout manager and decoration are added only while none is set, so repeated
            // refreshes do not stack decorations. Six spans let each item take 1 to 6 columns
            // through the span lookup.
            if (vb.recyclerview.getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false);
                vb.recyclerview.setLayoutManager(layoutManager);
                vb.recyclerview.addItemDecoration(new MultiItemDecoration(ViewUtils.getWidthForReal(mContext)));
            }
            // The adapter and its listeners are created once and reused by later refreshes, which
            // only replace the data.
            if (homeAdapter == null) {
                homeAdapter = new HomeAdapter();
                homeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Routes a tap by the type of the entity's data: a Banner goes to
                        // clickIntentTo, a ResPic saves its name as a search word and opens search
                        // results, a NavPart follows its own banner if it has one, and any other
                        // data goes to intentToAlbume.
                        if (entityList != null && entityList.size() > 0) {
                            ProviderMultiEntity item = entityList.get(position);
                            Object items = item.getData();
                            if (items instanceof HomeInfo.Banner) {
                                clickIntentTo((HomeInfo.Banner) items);
                            } else if (items instanceof HomeInfo.ResPic) {
                                String keyword = ((HomeInfo.ResPic) items).getName();
                                SearchHistoryUtil.savaSearchWord(keyword);
                                Intent intent = new Intent(mContext, SearchResultActivity.class);
                                intent.putExtra("keyword", keyword);
                                startActivityForResult(intent, 0);
                            } else if (items instanceof HomeInfo.NavPart) {
                                HomeInfo.NavPart data = (HomeInfo.NavPart) items;
                                if (data.getBanner() != null) {
                                    clickIntentTo(data.getBanner());
                                }
                            } else {
                                intentToAlbume(items);
                            }
                        }
                    }
                });
                homeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    }
                });
                // Receives taps from views nested inside an item. The view model may be the
                // wrapping entity or the raw data, so it is unwrapped first; the type routing then
                // matches the item click listener.
                homeAdapter.setChildEventListener(new ViewChildEventListener() {
                    @Override
                    public void onItemViewEvent(int eventType, Object viewModel, int position, int groupPosition, View childView) {
                        Object items = viewModel;
                        if (viewModel instanceof ProviderMultiEntity) {
                            items = ((ProviderMultiEntity) viewModel).getData();
                        }
                        if (items instanceof HomeInfo.Banner) {
                            clickIntentTo((HomeInfo.Banner) items);
                        } else if (items instanceof HomeInfo.ResPic) {
                            String keyword = ((HomeInfo.ResPic) items).getName();
                            SearchHistoryUtil.savaSearchWord(keyword);
                            Intent intent = new Intent(mContext, SearchResultActivity.class);
                            intent.putExtra("keyword", keyword);
                            startActivityForResult(intent, 0);
                        } else if (items instanceof HomeInfo.NavPart) {
                            HomeInfo.NavPart data = (HomeInfo.NavPart) items;
                            if (data.getBanner() != null) {
                                clickIntentTo(data.getBanner());
                            }
                        } else {
                            intentToAlbume(items);
                        }
                    }
                });
            }

            // The header is refilled with banners and quick links on every successful load before
            // the sections are built.
            if (bannerVb != null) {
                List<HomeInfo.Banner> bannerList = data.getBanners();
                setBanner(bannerList);
                setNav(data.getLittleNavs());
                homeAdapter.setHeaderView(bannerVb.getRoot());
            }

            List<HomeInfo.NavPart> navParts = data.getNavParts();
            // With no navigation parts the method returns here, so the previous list stays on
            // screen; on a first load the adapter is then never attached to the recycler.
            if (navParts == null || navParts.size() < 1) {
                return;
            }
            // Phone path: the presenter turns the parts into entities sized for the real screen
            // width, and each entity's span comes from the presenter by item type.
            if (!DensityUtil.isTablet(mContext)) {
                int width = ViewUtils.getWidthForReal(mContext);
                List<ProviderMultiEntity> partList = mainPresenter.getPartList(navParts, width);
                if (partList != null && partList.size() > 0) {
                    // entityList is replaced only when the new list has entries; otherwise the
                    // adapter keeps its old data.
                    entityList = partList;
                    homeAdapter.setList(entityList);
                    homeAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                            // The span is the presenter's count for the item type out of 6
                            // columns; for example, a count of 3 fills half a row and a count of 2
                            // fills a third.
                            int itemType = entityList.get(position).getItemType();
                            return mainPresenter.getCount(itemType);
                        }
                    });
                }
                vb.recyclerview.setAdapter(homeAdapter);
            } else {
                //平板
                entityList = mainPresenter.getPartListForPad(navParts, ViewUtils.getWidthForReal(mContext));
                // On tablets entityList takes the presenter's result even when it is null or
                // empty; the click listener's size check then covers that case.
                if (entityList != null && entityList.size() > 0) {
                    homeAdapter.setList(entityList);
                    homeAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {

                            // Every tablet entity spans all 6 columns, so each one sits on its own
                            // row.
                            return 6;
                        }
                    });
                }
                vb.recyclerview.setAdapter(homeAdapter);
            }
        }
    }

    /**
     * Opens the target of a banner according to its link type, reading ids from its parameter map.
     * A null map, a missing required key or a link type with no case returns without navigating.
     * Numeric ids go through Double.valueOf and Math.ceil: "12.0" gives 12, "12.3" gives 13, and a
     * non-numeric value throws NumberFormatException.
     */
    private void clickIntentTo(HomeInfo.Banner item) {
        Map<String, Object> paramMap = item.getParamMap();
        if (paramMap == null) {
            return;
        }
        Intent intent = null;
        // No case exists for link type 4 or for types above 12, so those banners do nothing.
        switch (item.getLinktype()) {
            case 1: {//小程序
                if (!paramMap.containsKey("appid")) {
                    return;
                }
                // The appid becomes the mini program's userName, and an optional page becomes its
                // path; the request goes out through the WeChat open SDK.
                String appid = paramMap.get("appid").toString();
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appid;
                if (paramMap.containsKey("page")) {
                    req.path = paramMap.get("page").toString();                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                }
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            }
            case 2: {//链接
                if (!paramMap.containsKey("url")) {
                    return;
                }
                String url = paramMap.get("url").toString();
                // PageUtils chooses the web page activity from the url itself; the url and a type
                // of 3 travel as extras.
                Class clazz = PageUtils.intentToH5(url);
                intent = new Intent(mContext, clazz);
                intent.putExtra("type", 3);
                intent.putExtra("url", url);
                startActivityForResult(intent, 0);
                break;
            }
            case 3: {//电子书套装
                if (!paramMap.containsKey("albumid")) {
                    return;
                }
                intent = new Intent(mContext, AlbumActivity.class);
                int id = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));
                intent.putExtra("id", id);
                startActivityForResult(intent, 0);
                break;
            }
            case 5: {//国学
                if (!paramMap.containsKey("firstcateid")) {
                    return;
                }
                String name = "";
                if (paramMap.containsKey("name")) {
                    name = paramMap.get("name").toString();
                }
                // The category id also decides between the two activity classes below, and both
                // the name (empty when absent) and the id are passed on.
                int id = (int) Math.ceil(Double.valueOf(paramMap.get("firstcateid").toString()));
                Class clazz = GuoxueActivity.class;
                if (id == 93) {//英语国学
                    clazz = GuoxueEnglishActivity.class;
                }
                intent = new Intent(mContext, clazz);
                intent.putExtra("name", name);
                intent.putExtra("firstcateid", id);
                startActivityForResult(intent, 0);
                break;
            }
            case 6: {//视频
                if (!paramMap.containsKey("videoid")) {
                    return;
                }
                // Both videoid and albumid are required. The video id is parsed before albumid is
                // checked, so a non-numeric videoid throws even when albumid is missing.
                int videoId = (int) Math.ceil(Double.valueOf(paramMap.get("videoid").toString()));
                if (!paramMap.containsKey("albumid")) {
                    return;
                }
                int id = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));
                intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("videoId", videoId);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 0);
                break;
            }
            case 7: {//音频
                if (!paramMap.containsKey("audioid")) {
                    return;
                }
                // Needs both audioid and albumid; the audio detail activity class comes from
                // PageUtils, with type 4.
                int audioId = (int) Math.ceil(Double.valueOf(paramMap.get("audioid").toString()));

                if (!paramMap.containsKey("albumid")) {
                    return;
                }
                int id = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));
                intent = new Intent(mContext, PageUtils.intentToAudioDetail());
                intent.putExtra("audioId", audioId);
                intent.putExtra("id", id);
                intent.putExtra("type", 4);
                startActivityForResult(intent, 0);
                break;
            }
            case 8: {//电子书单品
                if (!paramMap.containsKey("bookid")) {
                    return;
                }
                // A single book opens the landscape detail screen with type 0 and the book id as
                // "id".
                int id = (int) Math.ceil(Double.valueOf(paramMap.get("bookid").toString()));
                intent = new Intent(mContext, EBookDetailLandscapeActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", id);
                startActivityForResult(intent, 0);
                break;
            }
            case 9: {//动画
                if (!paramMap.containsKey("albumid")) {
                    return;
                }
                // Without a videoid, VideoActivity receives only the album id and type 1.
                int id = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));

                intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 0);
                break;
            }
            case 10: {//音频列表
                if (!paramMap.containsKey("albumid")) {
                    return;
                }
                int id = (int) Math.ceil(Double.valueOf(paramMap.get("albumid").toString()));

                intent = new Intent(mContext, AudioListActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 0);
                break;
            }
            case 11: {//课程
                if (!paramMap.containsKey("courseId")) {
                    return;
                }
                // courseType defaults to 1 and productId to 0 when absent; the presenter maps the
                // course type to an activity, and a null class means no screen opens.
                int courseId = (int) Math.ceil(Double.valueOf(paramMap.get("courseId").toString()));
                int courseType = 1;
                if (paramMap.containsKey("courseType")) {
                    courseType = (int) Math.ceil(Double.valueOf(paramMap.get("courseType").toString()));
                }

                int productid = 0;
                if (paramMap.containsKey("productId")) {
                    productid = (int) Math.ceil(Double.valueOf(paramMap.get("productId").toString()));
                }

                Class clazz = mainPresenter.getCourseClazz(courseType);
                intent = new Intent();
                if (clazz != null) {
                    intent.putExtra("name", item.getName());
                    intent.putExtra("id", courseId);
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("productId", productid);
                    intent.setClass(mContext, clazz);
                    startActivityForResult(intent, 0);
                }
                break;
            }
            case 12: {//跳转到其他应用
                // Opens another app by its fixed package name; this case reads no parameter, but a
                // null parameter map has already returned above.
                MarketUtils.getTools().jumpToApp(mContext, "com.dolphinmedia.english");
                break;
            }
        }
    }

    /**
     * Opens the detail or list screen for non-banner grid data by its runtime type and records a
     * click event with the resource kind (0 ebook, 1 video, 2 audio). When no type matches, clazz
     * stays null and albumId stays -1, so nothing starts.
     */
    private void intentToAlbume(Object items) {
        Class clazz = null;
        Intent intent = new Intent();
        int albumId = -1;
        if (items instanceof HomeInfo.Album) {
            HomeInfo.Album album = (HomeInfo.Album) items;
            albumId = album.getAlbumid();
            switch (album.getType()) {
                case 0:
                    // An album with exactly one book goes straight to the book detail screen; any
                    // other book count opens the album set. Album types outside 0 to 2 leave clazz
                    // null.
                    clazz = album.getBooknum() == 1 ? EBookDetailLandscapeActivity.class : AlbumActivity.class;
                    break;
                case 1:
                    clazz = VideoActivity.class;
                    break;
                case 2:
                    clazz = AudioListActivity.class;
                    break;
            }

            // Type 1 is set for every album, whatever the album's own type.
            intent.putExtra("type", 1);
            MobclickAgentUtils.eventResClick(mContext, album.getType(), albumId, 2);
        } else if (items instanceof Video) {
            Video video = (Video) items;
            albumId = video.getAlbumid();
            intent.putExtra("videoId", video.getVideoId());
            intent.putExtra("type", 1);
            clazz = VideoActivity.class;
            MobclickAgentUtils.eventResClick(mContext, 1, albumId, 2);
        } else if (items instanceof Audio) {
            Audio audio = (Audio) items;
            albumId = audio.getAlbumid();
            clazz = PageUtils.intentToAudioDetail();
            intent.putExtra("type", 4);
            intent.putExtra("audioId", audio.getAudioId());
            MobclickAgentUtils.eventResClick(mContext, 2, albumId, 2);
        } else if (items instanceof EBook) {
            EBook eBook = (EBook) items;
            // For an ebook the "id" extra carries the book id, not an album id.
            albumId = eBook.getBookid();
            clazz = EBookDetailLandscapeActivity.class;
            intent.putExtra("type", 0);
            MobclickAgentUtils.eventResClick(mContext, 0, albumId, 2);
        }
        intent.putExtra("id", albumId);
        if (clazz != null) {
            intent.setClass(mContext, clazz);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Moves the rocket up by the screen height minus dp_160 while fading it from 1 to 0; both run
     * for 1000 ms after a 500 ms delay and play together. For example, on a 2000 px screen where
     * dp_160 is 480 px, the rocket ends 1520 px above its start.
     */
    private void startAnimator() {
        ObjectAnimator translateY = ObjectAnimator.ofFloat(vb.ivRocket, "translationY", 0, 0 - (ScreenUtils.getAppScreenHeight() - getResources().getDimensionPixelSize(R.dimen.dp_160)));
        translateY.setDuration(1000);
        translateY.setStartDelay(500);
        translateY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Translation is reset so the next appearance starts from the resting position.
                vb.ivRocket.setTranslationY(0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The list first jumps to position 10 and then scrolls smoothly to 0, so the
                // smooth scroll covers at most ten items however far down the list was.
                vb.recyclerview.scrollToPosition(10);
                vb.recyclerview.smoothScrollToPosition(0);
            }
        });
        ObjectAnimator yAlpha = ObjectAnimator.ofFloat(vb.ivRocket, "alpha", 1, 0);
        yAlpha.setDuration(1000);
        yAlpha.setStartDelay(500);
        yAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restores the idle rocket image and full alpha while hidden, then clears the
                // flag. Because scrollY was reset on tap, the rocket stays hidden until the list
                // again scrolls past the threshold.
                vb.ivRocket.setVisibility(View.GONE);
                GlideUtil.intoDefault(mContext, R.mipmap.ic_rocket1, vb.ivRocket);
                vb.ivRocket.setAlpha(1f);
                isOpenAnim = false;
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(translateY).with(yAlpha);
        set.start();
    }


    /**
     * Fills the audio section as a horizontal row of albums and adds its root to the part
     * container; with no albums nothing is added. The same root can have only one parent, so it
     * must be removed from the container before this runs again.
     */
    private void setAudioPart(HomeInfo.NavPart data) {
        if (data.getAlbums() == null || data.getAlbums().size() < 1) {
            return;
        }
        audioVb.tvNavPart.setText("小朋友都爱听");
        audioVb.tvNavIntro.setVisibility(View.GONE);
        List<HomeInfo.Album> list = data.getAlbums();
        HomePartAdapter audioAdapter = new HomePartAdapter(mContext, 5, data.getShowtype());
        audioAdapter.setH(ViewUtils.setWidth(116, 375));
        audioAdapter.setItems(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        audioVb.partRecycleview.setLayoutManager(linearLayoutManager);
        // The spacing decoration is added only on the first call, so rebuilding the row does not
        // stack gaps.
        if (audioVb.partRecycleview.getItemDecorationCount() == 0) {
            audioVb.partRecycleview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 2), 0));
        }
        audioVb.partRecycleview.setAdapter(audioAdapter);
        vb.llPartContainer.addView(audioVb.getRoot());
    }

    /**
     * Builds the award picture-book row the same way with fixed title and intro texts; the row is
     * skipped when there are no albums.
     */
    private void setGrandPrize(HomeInfo.NavPart data) {
        if (data.getAlbums() == null || data.getAlbums().size() < 1) {
            return;
        }
        grandPrizeVb.tvNavPart.setText("大奖大师绘本");
        grandPrizeVb.tvNavIntro.setText("这里是绘本花园");

        List<HomeInfo.Album> list = data.getAlbums();

        HomePartAdapter indexAdapter = new HomePartAdapter<HomeInfo.Album>(mContext, 0, data.getShowtype());
        indexAdapter.setH(ViewUtils.setWidth(159, 375));
        indexAdapter.setItems(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        grandPrizeVb.partRecycleview.setLayoutManager(linearLayoutManager);
        grandPrizeVb.partRecycleview.setAdapter(indexAdapter);
        if (grandPrizeVb.partRecycleview.getItemDecorationCount() == 0) {
            grandPrizeVb.partRecycleview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 3), 0));
        }
        vb.llPartContainer.addView(grandPrizeVb.getRoot());
    }

    /**
     * Builds the animation row with a hidden intro; an empty album list adds nothing to the
     * container.
     */
    private void setVideo(HomeInfo.NavPart data) {
        if (data.getAlbums() == null || data.getAlbums().size() < 1) {
            return;
        }
        videoVb.tvNavPart.setText("绘本动画");
        videoVb.tvNavIntro.setVisibility(View.GONE);

        List<HomeInfo.Album> list = data.getAlbums();
        if (list == null || list.size() <= 0) {
            return;
        }
        HomePartAdapter homePartAdapter = new HomePartAdapter<>(mContext, 3, data.getShowtype());
        homePartAdapter.setH(ViewUtils.setWidth(207, 375));
        homePartAdapter.setItems(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        videoVb.partRecycleview.setLayoutManager(linearLayoutManager);
        if (videoVb.partRecycleview.getItemDecorationCount() == 0) {
            videoVb.partRecycleview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 3), 0));
        }
        videoVb.partRecycleview.setAdapter(homePartAdapter);
        vb.llPartContainer.addView(videoVb.getRoot());
    }

    /**
     * Builds the topics row from the part's pictures, titled with the part's own name. Tapping a
     * topic saves its name as a search word and opens search results, the same path as a ResPic
     * tap in the grid.
     */
    private void setpopularTopics(HomeInfo.NavPart data) {
        if (data.getResPics() == null || data.getResPics().size() < 1) {
            return;
        }
        popularTopicsVb.tvNavPart.setText(data.getName());
        popularTopicsVb.tvNavIntro.setVisibility(View.GONE);

        List<HomeInfo.ResPic> list = data.getResPics();
        HomePartAdapter topicsAdapter = new HomePartAdapter<>(mContext, 6, data.getShowtype());
        topicsAdapter.setH(ViewUtils.setWidth(152, 375));
        topicsAdapter.setItems(list);
        topicsAdapter.setViewEventListener(new ViewEventListener() {
            @Override
            public void onViewEvent(int position, Object viewModel, int eventType, View itemView) {
                String keyword = ((HomeInfo.ResPic) viewModel).getName();
                SearchHistoryUtil.savaSearchWord(keyword);
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("keyword", keyword);
                startActivityForResult(intent, 0);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        popularTopicsVb.partRecycleview.setLayoutManager(linearLayoutManager);
        if (popularTopicsVb.partRecycleview.getItemDecorationCount() == 0) {
            // Besides the 3 dp gap between items, leftSpace pads both ends of the row.
            popularTopicsVb.partRecycleview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 3), 0, leftSpace, leftSpace));
        }
        popularTopicsVb.partRecycleview.setAdapter(topicsAdapter);
        vb.llPartContainer.addView(popularTopicsVb.getRoot());
    }

    /**
     * Fills the header banner. A null or empty list hides it, but the list is still stored and the
     * recycler still returns to the top. Image urls are the picture base from AppContext plus each
     * banner's path, and an exposure event is sent for every non-empty list.
     */
    public void setBanner(List<HomeInfo.Banner> list) {
        mBannerList = list;
        vb.recyclerview.scrollToPosition(0);
        if (list == null || list.size() < 1) {
            bannerVb.banners.setVisibility(View.GONE);
            return;
        }
        bannerVb.banners.setVisibility(View.VISIBLE);
        List<String> urls = new ArrayList<>();
        for (HomeInfo.Banner banner : list) {
            urls.add(AppContext.picUrl() + banner.getPicresurl());
        }
        //友盟采集
        MobclickAgentUtils.eventBannerExposure(mContext, mBannerList, 2);

        bannerVb.banners.setAutoPlay(true).setScrollDuration(1200)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setOnPageClickListener((view, position) -> {
                    // The click uses the list captured by this call and the presenter's
                    // clickIntentTo, not this fragment's method; a null intent opens nothing, but
                    // the click is still reported.
                    HomeInfo.Banner banner = list.get(position);
                    Intent intent = mainPresenter.clickIntentTo(mContext, banner);
                    if (intent != null) {
                        startActivityForResult(intent, 0);
                    }
                    MobclickAgentUtils.eventBannerClick(mContext, banner, 2);
                });
        // The phone banner height is 0.45333335 of the real width, for example 1080 px gives 489
        // px.
        int bannerHeight = (int) (ViewUtils.getWidthForReal(mContext) * 0.45333335f);

        // On phones only the height and the dot indicator change. On tablets the background color,
        // margins and height change, and neighbouring pages show at the sides without the default
        // transformer.
        if (!DensityUtil.isTablet(mContext)) {
            ((LinearLayout.LayoutParams) bannerVb.banners.getLayoutParams()).height = bannerHeight;
            setupCircleIndicator();
        } else {
            bannerVb.layoutItem.setBackgroundColor(getResources().getColor(R.color.pad_bg));
            // The tablet height is the scaled 410 width, truncated, times 0.453; with wScalePad
            // 1.0 that is 410 * 0.453 = 185.73, so 185 px.
            bannerHeight = (int) ((int) (410 * wScalePad) * 0.453f);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) bannerVb.banners.getLayoutParams();
            llp.leftMargin = (int) (50 * wScalePad);
            llp.rightMargin = (int) (50 * wScalePad);
            llp.height = bannerHeight;


            int w = (int) (220 * wScalePad);
            // The reveal width centers a 220-unit page on a 1080-unit row: with wScalePad 1.0 the
            // side width is (1080 - 220) / 2 = 430.
            int left = (int) ((1080 * wScalePad - w) / 2);
            bannerVb.banners.setRevealWidth(left, w);
            bannerVb.banners.removeDefaultPageTransformer();
        }
        // The adapter and urls are given last, after every setting above has been applied.
        bannerVb.banners.setAdapter(new HomeBannerAdapter()).create(urls);
    }

    /**
     * Builds the quick-link row in the header: all entries sit in one non-scrolling row, one
     * column per entry, and a tap opens the presenter's intent and records the link name. A null
     * or empty list hides the row.
     */
    public void setNav(List<HomeInfo.Banner> list) {
        if (list == null || list.size() < 1) {
            bannerVb.navRecyclerView.setVisibility(View.GONE);
            return;
        }
        setRecyclerParams(list.size());

        BaseAdapter<HomeInfo.Banner> adapter = new HomeNavAdapter();
        adapter.setItems(list);
        adapter.setViewEventListener(new ViewEventListener<HomeInfo.Banner>() {
            @Override
            public void onViewEvent(int position, HomeInfo.Banner viewModel, int eventType, View itemView) {
                if (viewModel == null) {
                    return;
                }
                Intent intent = mainPresenter.clickIntentTo(mContext, viewModel);
                if (intent != null) {
                    startActivityForResult(intent, 0);
                }
                MobclickAgentUtils.eventQuickLinkClick(mContext, viewModel.getName());
            }
        });
        int space = 0;

        if (!DensityUtil.isTablet(mContext)) {
            int width = (int) (ViewUtils.getWidthForReal(mContext) * 0.176f);
            // The items plus the gaps fill 0.946 of the width, spread over list.size() - 1 gaps.
            // At 1080 px with 5 items, each item is 190 px and the gap is (1021.68 - 950) / 4,
            // which truncates to 17. A single entry gets no gap.
            space = list.size() > 1 ? (int) ((ViewUtils.getWidthForReal(mContext) * 0.946f - width * list.size()) / (list.size() - 1)) : 0;
        } else {
            int width = (int) (65 * wScalePad);
            // The items plus the gaps fill 918 scaled units. With wScalePad 1.0 and 5 items: (918
            // - 5 * 65) / 4 = 148. A single entry gets no gap.
            space = list.size() > 1 ? (int) (918 * wScalePad - width * list.size()) / (list.size() - 1) : 0;
        }
        // The column count equals the number of entries, so the whole list always fits in a single
        // row.
        CustomGridLayoutManager linearLayoutManager = new CustomGridLayoutManager(mContext, list.size());
        linearLayoutManager.setScrollEnable(false);
        bannerVb.navRecyclerView.setLayoutManager(linearLayoutManager);
        // The decoration is added only once, so a later call with a different entry count keeps
        // the first call's column count and gap.
        if (bannerVb.navRecyclerView.getItemDecorationCount() == 0) {
            bannerVb.navRecyclerView.addItemDecoration(new GridSpacingItemDecoration(list.size(), space, 0, false));
        }
        bannerVb.navRecyclerView.setAdapter(adapter);
    }


    /**
     * Sets the quick-link row's side margins. On phones each margin is 2.6% of the width, for
     * example 28 px at 1080 px; with the 0.946 width that the items and gaps fill, 28 + 1021.68 +
     * 28 covers the screen. On tablets each margin is 131 scaled units.
     */
    private void setRecyclerParams(int size) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerVb.navRecyclerView.getLayoutParams();

        if (!DensityUtil.isTablet(mContext)) {
            params.leftMargin = (int) (ViewUtils.getWidthForReal(mContext) * 0.026f);
            params.rightMargin = (int) (ViewUtils.getWidthForReal(mContext) * 0.026f);
        } else {
            params.leftMargin = (int) (131 * wScalePad);
            params.rightMargin = (int) (131 * wScalePad);
        }

        bannerVb.navRecyclerView.setLayoutParams(params);
    }

    /**
     * Phone-only dot indicator: dots are dp_3 wide with a dp_6 gap, the indicator color for the
     * normal state and white for the selected one.
     */
    private void setupCircleIndicator() {
        bannerVb.banners.setIndicatorStyle(0)
                .setIndicatorSlideMode(5)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.indicator_nor_colr), getResources().getColor(R.color.white));
    }

    @Override
    public void notData() {

    }

    /**
     * Wires the rocket and its visibility. A tap swaps in the active image, resets the scroll sum,
     * raises the flag and starts the animation.
     */
    @Override
    public void initClick() {
        RxView.clicks(vb.ivRocket, view -> {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_rocket2, vb.ivRocket);
            scrollY = 0;
            isOpenAnim = true;
            startAnimator();
        });

        // The threshold is two screen heights; for example, on a 2000 px screen the rocket appears
        // after 4000 px of scrolling.
        int total = 2 * ScreenUtils.getAppScreenHeight();
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isOpenAnim) {
                    // Deltas are summed because the recycler reports only relative movement;
                    // scrolling back up lowers the sum and hides the rocket again.
                    scrollY += dy;
                    if (scrollY >= total) {
                        vb.ivRocket.setVisibility(View.VISIBLE);
                    } else {
                        vb.ivRocket.setVisibility(View.GONE);
                    }

                }
            }
        });
        vb.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view reports its absolute offset, which shadows the field here, so no
                // summing is needed.
                if (!isOpenAnim) {
                    if (scrollY >= total || isOpenAnim) {
                        vb.ivRocket.setVisibility(View.VISIBLE);
                    } else {
                        vb.ivRocket.setVisibility(View.GONE);

                    }
                }
            }
        });
    }

    /**
     * Prepares the views before any data arrives. wScalePad is computed first because the banner
     * and quick-link builders read it. The header is inflated against the recycler's parent
     * without attaching, so its root gets that parent's layout params. Load-more is switched off,
     * so the refresh gesture is the only way to load.
     */
    @Override
    public void initView() {
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        bannerVb = IncludeHomeRecommHeaderBinding.inflate(getLayoutInflater(), (ViewGroup) vb.recyclerview.getParent(), false);
        freeVb = IncludeHomePart1Binding.inflate(getLayoutInflater());
        audioVb = IncludeHomePart1Binding.inflate(getLayoutInflater());
        grandPrizeVb = IncludeHomePart1Binding.inflate(getLayoutInflater());
        popularTopicsVb = IncludeHomePart1Binding.inflate(getLayoutInflater());
        videoVb = IncludeHomePart1Binding.inflate(getLayoutInflater());
        brandVb = IncludeHomePart1Binding.inflate(getLayoutInflater());
        itemHeight = ViewUtils.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_22), DensityUtil.dip2px(mContext, 9), 2, 155, 180);
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);

        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        vb.refreshLayout.setEnableLoadMore(false);
        leftSpace = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_24)
                - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);

    }

    /**
     * Posted user objects are delivered on the main thread and replace the stored user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo user) {
        this.user = user;
    }

    /**
     * Reloads the user from MMKVUtils and hands the event's list to the presenter; getInstance is
     * called before the static getUser.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeRecomEvent event) {
        MMKVUtils.getInstance();
        user = MMKVUtils.getUser();
        mainPresenter.setHeadNavData(event.getList());
    }

    /**
     * Reloads the stored user and requests the home data for the current nav id; the presenter
     * answers through getNavInfoSuccess or getNavInfoFail.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MMKVUtils.getInstance();
        user = MMKVUtils.getUser();
        mainPresenter.getHomeInfoByNavid(mNavId);
    }

    /**
     * Load-more is disabled in initView; if it still fires, the indicator closes after 200 ms.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        vb.refreshLayout.finishLoadMore(200);
    }

    /**
     * Stops both indicators like the success path and shows the message; the list on screen is
     * left unchanged.
     */
    @Override
    public void getNavInfoFail(int action, String msg) {
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
        ToastUtils.showToast(msg);
    }

    /**
     * Tells each section in the part container whether it lies within the scroll view's visible
     * area, through a VISIBLE or INVISIBLE display hint.
     */
    private void setScrollVisibleView() {
        if (vb.llPartContainer == null) {
            return;
        }
        for (int i = 0; i < vb.llPartContainer.getChildCount(); i++) {
            View view = vb.llPartContainer.getChildAt(i);
            if (ViewUtils.isVisibleInScrollView(vb.scrollView, view)) {
                view.dispatchDisplayHint(View.VISIBLE);
            } else {
                view.dispatchDisplayHint(View.INVISIBLE);
            }
        }
    }

    /**
     * Reports banner exposure again on every resume, using the last list given to setBanner, which
     * may still be null.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgentUtils.eventBannerExposure(mContext, mBannerList, 2);
    }
}
