/*
 * Shows a home feed page: a header with a banner carousel, two library entry images and a small
 * navigation grid, above a six-span grid of mixed rows that the presenter builds from nav parts. A
 * pull-to-refresh or a UserInfo or SevenGiftEvent bus event asks the presenter to query, and it
 * answers through getFoundSuccess or fail. getFoundSuccess creates the adapter and its click
 * listeners on the first successful load only, then on every load rebuilds the header sections,
 * the row list, the span lookup and the list decoration. Click handlers turn the tapped object's
 * type into an Intent, mostly launched through the parent fragment with request code 0. entityList
 * and the two library banners are shared state written by the load path and read later by click
 * handlers.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import com.evrilix.htsoundpaint.model.bean.ActivityBean;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFloatEvent;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.home.adapter.HomeFoundAdapter;
import com.evrilix.htsoundpaint.module.home.adapter.MultiItemFoundDecoration;
import com.evrilix.htsoundpaint.module.home.adapter.MultiItemFoundPadDecoration;
import com.evrilix.htsoundpaint.module.home.model.HomeEvent;
import com.evrilix.htsoundpaint.module.home.model.HomeGuideEvent;
import com.evrilix.htsoundpaint.module.home.model.SevenGiftEvent;
import com.evrilix.htsoundpaint.module.home.mvp.HomeFoundPresenter;
import com.evrilix.htsoundpaint.module.home.util.AutoPlayUtils;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.module.search.SearchResultActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.CourseDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbBrandZoneActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.HomeFoundBannerAdapter;
import com.evrilix.htsoundpaint.ui.adapter.HomeNavAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.SearchHistoryUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeFoundFragment extends BaseFragment<FragmentHomeRecommBinding> implements MainMvpView.HomeFoundView,
        OnRefreshLoadMoreListener {

    /**
     * Filled from the "position" argument in lazyLoadData; stays -1 until then.
     */
    private int mPosition = -1;
    /**
     * Set to true by a pull-to-refresh and by any load after the first, once the adapter already
     * exists.
     */
    private boolean isRefresh = false;
    private boolean isChangeAge = false;
    public boolean isOpenAnim = false;//是否开启入场动画

    /**
     * Last list given to setBanner, kept so onResume can report exposure again for the same
     * banners.
     */
    private List<HomeInfo.Banner> mBannerList;

    /**
     * Rows built by the presenter for the current load. Click listeners and the span lookup index
     * it by the adapter's data position, so it must be the same list passed to
     * homeAdapter.setList.
     */
    private List<ProviderMultiEntity> entityList;
    /**
     * Null until the first successful load; the scroll listener returns early while it is null.
     */
    private HomeFoundAdapter homeAdapter;

    /**
     * Created once, in the first load that has rows, and read by the scroll listener to find the
     * visible range for video auto play.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Assigned in setLibrary; until then the library image click handlers in initClick do nothing.
     */
    private HomeInfo.Banner operateBanner1; //顶部分类运营位-中文馆广告位
    private HomeInfo.Banner operateBanner2; //顶部分类运营位-英文馆广告位
    private HomeInfo.Album album;
    /**
     * Header binding inflated in initView and attached to the adapter as its header view on each
     * successful load.
     */
    private IncludeHomeRecommHeaderBinding bannerVb;
    /**
     * Tablet side margin of the nav grid, computed in setRecyclerParams and then used by setNav to
     * work out the horizontal gaps.
     */
    private int navLefSpace;

    private int mNavid;

    /**
     * Factor from ViewUtils.getWidthScaleForPad(1180) that multiplies fixed pixel sizes in every
     * tablet layout branch.
     */
    private float wScalePad;

    @InjectPresenter
    public HomeFoundPresenter mPresenter;

    private int scrollY = 0;

    @Override
    public void lazyLoadData() {
        // Requires the fragment to have been given an arguments bundle; getArguments() returning
        // null would throw here.
        mPosition = getArguments().getInt("position");
    }

    @Override
    public void initView() {
        // Computed before any layout code runs, because setBanner, setLibrary, setNav and
        // setRecyclerParams read it on tablets.
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more stays off; onLoadMore only closes the footer, since the whole page arrives in
        // one response.
        vb.refreshLayout.setEnableLoadMore(false);

        // Inflated with the RecyclerView's parent so layout params are generated, but not
        // attached. Later code casts the params of banners, layoutLibrary and navRecyclerView to
        // LinearLayout.LayoutParams, so those views must sit inside a LinearLayout in this header
        // layout.
        bannerVb = IncludeHomeRecommHeaderBinding.inflate(getLayoutInflater(), (ViewGroup) vb.recyclerview.getParent(), false);

        //取消更新动画
        if(vb.recyclerview.getItemAnimator()!=null && vb.recyclerview.getItemAnimator() instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)vb.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        ScreenUtils.getAppScreenHeight();

        // Tracks scroll state for the adapter and drives video auto play in the grid.
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (homeAdapter == null) return;
                // When scrolling stops, the adapter is told it is no longer scrolling and
                // AutoPlayUtils looks for a player view with id jzvdStd between the first visible
                // and the last completely visible positions.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    homeAdapter.setScrolling(false);
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.jzvdStd,
                            gridLayoutManager.findFirstVisibleItemPosition(),
                            gridLayoutManager.findLastCompletelyVisibleItemPosition());
                } else {
                    // Dragging and settling both count as scrolling for the adapter.
                    homeAdapter.setScrolling(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement matters; the visible range and a ratio are handed to
                // AutoPlayUtils, which decides which players to release.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(gridLayoutManager.findFirstVisibleItemPosition(), gridLayoutManager.findLastVisibleItemPosition()
                            , 0.2f);
                }
            }

        });
    }

    @Override
    public void initClick() {
        // Both library images launch through the parent fragment so that the result returns there;
        // the analytics click is reported even when the presenter returns no Intent.
        RxView.clicks(bannerVb.ivChineseLibrary, o -> {
            if (operateBanner1 == null) return;
            Intent intent = mPresenter.clickIntentTo(mContext, operateBanner1);
            if (intent != null)
                getParentFragment().startActivityForResult(intent, 0);
            MobclickAgentUtils.eventBannerClick(mContext, operateBanner1, 1);
        });
        // Uses operateBanner2, which setLibrary sets only when the library list has a second
        // entry.
        RxView.clicks(bannerVb.ivEnglishLibrary, o -> {
            if (operateBanner2 == null) return;
            Intent intent = mPresenter.clickIntentTo(mContext, operateBanner2);
            if (intent != null)
                getParentFragment().startActivityForResult(intent, 0);
            MobclickAgentUtils.eventBannerClick(mContext, operateBanner2, 1);
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reply comes back through getFoundSuccess or fail, both of which close the refresh
        // header.
        isRefresh = true;
        mPresenter.queryHomeNavRes();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Closes a load-more after a 200 ms delay; nothing is fetched.
        vb.refreshLayout.finishLoadMore(200);
    }

    @Override
    public void fail(int code, String msg) {
        // Clears the loading view and both refresh indicators and marks no more data, so the
        // footer cannot ask again, then shows the server message.
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
        ToastUtils.showToast(msg);
    }

    @Override
    public void getFoundSuccess(HomeInfo.AreaGroupRes res) {
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
        if (res != null) {
            // Listeners are registered only here, on the first load; later loads reuse them, and
            // they read the current entityList field rather than a captured list.
            if (homeAdapter == null) {
                homeAdapter = new HomeFoundAdapter();
                homeAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (entityList == null || entityList.size() <= 0) return;
                    // The position is a data index that excludes the header view, so it indexes
                    // entityList directly.
                    ProviderMultiEntity data = entityList.get(position);
                    Object o = data.getData();
                    // Dispatch goes by the runtime type of the row's data; any type not matched
                    // here falls through to intentToAlbume, which ignores types it does not know.
                    if (o instanceof HomeInfo.Banner) {
                        Intent intent = mPresenter.clickIntentTo(mContext, (HomeInfo.Banner) o);
                        if (intent != null)
                            getParentFragment().startActivityForResult(intent, 0);
                    } else if (o instanceof HomeInfo.ResPic) {
                        //跳转搜索页
                        String searchWord = ((HomeInfo.ResPic) o).getName();
                        // The tapped word is stored in search history before the result page opens
                        // with it as "keyword".
                        SearchHistoryUtil.savaSearchWord(searchWord);
                        Intent resultintent = new Intent(mContext, SearchResultActivity.class);
                        resultintent.putExtra("keyword", searchWord);
                        getParentFragment().startActivityForResult(resultintent, 0);
                    } else if (o instanceof HomeInfo.NavPart) {
                        HomeInfo.NavPart part = (HomeInfo.NavPart) o;
                        // A nav part without a banner is not clickable.
                        if (part.getBanner()==null) return;
                        Intent intent = mPresenter.clickIntentTo(mContext, part.getBanner());
                        if (intent != null)
                            getParentFragment().startActivityForResult(intent, 0);
                    } else if (o instanceof ActivityBean) {
                        intentToActivity(o);
                    } else if(o instanceof Course){
                        Course data1 = (Course) o;
                        // PageUtils.intentToH5 picks the activity class from the buy URL; the same
                        // URL is also passed as the "url" extra with type 3.
                        Intent intent = new Intent(mContext,PageUtils.intentToH5(data1.getBuyUrl()));
                        intent.putExtra("type",3);
                        intent.putExtra("url",data1.getBuyUrl());
                        getParentFragment().startActivityForResult(intent, 0);
                    }else {
                        intentToAlbume(o);
                    }
                });

                homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    ProviderMultiEntity data = entityList.get(position);
                    Object o = data.getData();
                    List list = data.getList();

                    // For course rows, iv_buy opens the course page and layout_item shows a toast;
                    // any other child view toggles the volume flag.
                    if (o instanceof Course) {
                        if (view.getId() == R.id.iv_buy){
                            //购买
                            intentToCourse(o, SourceType.C_SOURCE_FOUND_COURSE);
                        }else if (view.getId() == R.id.layout_item){
                            ToastUtils.showToast("tttttt");
                        } else {
                            //切换音量
                            Course data1 = (Course) o;
                            // Volume toggles between 0 and 1; only switching to 1 posts
                            // AudioFloatEvent(1), and switching back to 0 posts nothing.
                            if (data1.getVolume() == 0) {
                                data1.setVolume(1);
                                EventBus.getDefault().post(new AudioFloatEvent(1));
                            } else {
                                data1.setVolume(0);
                            }
                            data.setData(data1);
                            homeAdapter.getData().set(position,data);
                            // Notified with payload 2004 so the adapter can do a partial bind. The
                            // header count is added because adapter positions include the header
                            // view while position does not.
                            homeAdapter.notifyItemChanged(position + homeAdapter.getHeaderLayoutCount(),2004);
                        }
                    } else {
                        // Other rows carry up to three banners in their list, mapped to iv_pic1,
                        // iv_pic2 and iv_pic3 by index 0, 1 and 2. For example, with two entries a
                        // tap on iv_pic3 fails the size check, the intent stays null and nothing
                        // launches; an entry that is not a Banner also gives no intent.
                        if (list == null || list.size() <= 0) return;
                        Intent intent = null;
                        switch (view.getId()) {
                            case R.id.iv_pic1:
                                if(list.get(0) instanceof HomeInfo.Banner){
                                    intent = mPresenter.clickIntentTo(mContext, (HomeInfo.Banner) list.get(0));
                                }
                                break;
                            case R.id.iv_pic2:
                                if (list.size() > 1 ) {
                                    if(list.get(1) instanceof HomeInfo.Banner){
                                        intent = mPresenter.clickIntentTo(mContext, (HomeInfo.Banner) list.get(1));
                                    }
                                }
                                break;
                            case R.id.iv_pic3:
                                if (list.size() > 2) {
                                    if(list.get(2) instanceof HomeInfo.Banner){
                                        intent = mPresenter.clickIntentTo(mContext, (HomeInfo.Banner) list.get(2));
                                    }
                                }
                                break;
                        }
                        if (intent != null)
                            getParentFragment().startActivityForResult(intent, 0);
                    }
                });

                //子项事件回调监听
                homeAdapter.setChildEventListener(new ViewChildEventListener() {
                    @Override
                    public void onItemViewEvent(int eventType, Object item, int parentPosition, int itemPosition, View view) {
                        switch (eventType) {
                            // Opens search with the rank's parentPosition as "rankPos". Unlike the
                            // other launches it is started from this fragment with request code 3,
                            // so its result comes back to this fragment rather than the parent.
                            case Constants.ClickType.CLICK_H_RANK_ARROW://搜索点击
                                Intent searchIntent = new Intent(mContext, SearchActivity.class);
                                searchIntent.putExtra("rankPos", parentPosition);
                                startActivityForResult(searchIntent, 3);
                                break;
                            case Constants.ClickType.CLICK_H_RANK_ITEM: //item点击
                                // Courses open with the brand source type; every other item goes
                                // through intentToAlbume.
                                if(item instanceof Course){
                                    intentToCourse(item, SourceType.C_SOURCE_FOUND_BRAND);
                                } else {
                                    intentToAlbume(item);
                                }
                                break;
                            case Constants.ClickType.CLICK_H_BANNER_ITEM://广告位点击
                                // Only Banner items react; other item types for this event are
                                // ignored.
                                if (item instanceof HomeInfo.Banner) {
                                    HomeInfo.Banner banner = (HomeInfo.Banner) item;
                                    Intent intent = mPresenter.clickIntentTo(mContext, banner);
                                    if (intent != null)
                                        getParentFragment().startActivityForResult(intent, 0);
                                }
                                break;
                            case 2004://item点击
                                // Here item is the whole row entity. A Course opens
                                // WebViewActivity directly with its buy URL instead of going
                                // through PageUtils.intentToH5 as the row click does.
                                if (entityList == null || entityList.size() <= 0) return;
                                ProviderMultiEntity data = (ProviderMultiEntity) item;
                                Object o = data.getData();
                                if(o instanceof Course){
                                    Course data1 = (Course) o;
                                    Intent intent = new Intent(mContext,WebViewActivity.class);
                                    intent.putExtra("type",3);
                                    intent.putExtra("url",data1.getBuyUrl());
                                    getParentFragment().startActivityForResult(intent, 0);
                                }else{
                                    intentToAlbume(o);
                                }
                                break;
                            case 2005:
                                // Casts the row's data straight to Course inside intentToCourse,
                                // so this event is only expected from course rows.
                                Object o1 = ((ProviderMultiEntity) item).getData();
                                intentToCourse(o1,SourceType.C_SOURCE_FOUND_COURSE);
                                break;
                        }
                    }
                });
            } else {
                // The adapter exists, so this is a reload; the listeners above are kept and only
                // the data below is replaced.
                isRefresh = true;
            }

            // Header sections are rebuilt on every load. The same header root is set again on the
            // adapter each time, and setBanner also scrolls the list back to the top.
            if (bannerVb != null) {
                //1-- 轮播图
                setBanner(res.getBanners());
                //2-- 顶部分类运营位-中文馆广告位 英文馆
                setLibrary(res.getLibraryBanner());
                //3-- 顶部小导航
                setNav(res.getLittleNavs());

                homeAdapter.setHeaderView(bannerVb.getRoot());
                // Lets header children draw beyond the header's own bounds.
                homeAdapter.getHeaderLayout().setClipChildren(false);
            }
            List<HomeInfo.NavPart> navParts = res.getNavParts();
            // With no nav parts the method returns here, before the rows, the span lookup, the
            // decoration and setAdapter below are applied for this load.
            if (navParts == null || navParts.size() < 1) return;
            // The presenter turns nav parts into typed rows sized for the phone width.
            entityList = mPresenter.getPartList(navParts, ViewUtils.getWidthForPhone());
            if (entityList != null && entityList.size() > 0) {
                homeAdapter.setList(entityList);
                // The grid has 6 spans, and the presenter maps each row's item type to a span
                // count, with a separate mapping for tablets. For example, a type mapped to 3
                // takes half a row, so two such rows sit side by side.
                homeAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                        if(!DensityUtil.isTablet(mContext)) {
                            return mPresenter.getCount(entityList.get(position).getItemType());
                        }else{
                            return mPresenter.getCountForPad(entityList.get(position).getItemType());
                        }
                    }
                });

                // The layout manager is created only once. The decoration is replaced on each load,
                // so it reads this load's entityList.
                if (vb.recyclerview.getLayoutManager() == null) {
                    gridLayoutManager = new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false);
                    vb.recyclerview.setLayoutManager(gridLayoutManager);
                }
                if (vb.recyclerview.getItemDecorationCount() > 0) {
                    vb.recyclerview.removeItemDecorationAt(0);
                }
                // The tablet and phone decorations both get the usable width and this load's
                // entityList, so spacing follows the current row types.
                if(DensityUtil.isTablet(mContext)) {
                    vb.recyclerview.addItemDecoration(new MultiItemFoundPadDecoration(ViewUtils.getWidthForDiff(mContext), entityList));
                }else{
                    vb.recyclerview.addItemDecoration(new MultiItemFoundDecoration(ViewUtils.getWidthForDiff(mContext), entityList));
                }
            }
            // Reattaching the adapter on every load rebinds all rows, header included.
            vb.recyclerview.setAdapter(homeAdapter);
        }
    }

    private void intentToCourse(Object o,SourceType sourceType) {
        // Callers check that o is a Course before calling, except the 2005 child event, which
        // relies on the row type.
        Course course = (Course) o;
        // The presenter picks the activity class from the course type; with no class the method
        // launches nothing and reports no analytics.
        Class clazz = mPresenter.getCourseClazz(course.getCourseType());
        if (clazz != null) {
            Intent intent = new Intent();
            intent.putExtra("id", course.getCourseId());
            intent.putExtra("courseType", course.getCourseType());
            intent.putExtra("productId", course.getProductId());
            intent.putExtra("sourceType", sourceType);
            intent.setClass(mContext, clazz);
            getParentFragment().startActivityForResult(intent, 0);
            // Reported as resource type 4, using the course id.
            MobclickAgentUtils.eventResClick(mContext, 4,course.getCourseId(), 1);
        }
    }

    /**
     * 跳转专辑列表、媒资、有声详情、电子书、广告位、
     */
    private void intentToAlbume(Object o) {
        // Resolves a target activity class and an id from the object's type and fills extras along
        // the way. If no class is found it returns without launching, although for albums the
        // analytics event has already been sent by then.
        Class aclazz = null;
        Intent intent = new Intent();
        int id = -1;
        if (o instanceof HomeInfo.Album) {//专辑
            HomeInfo.Album album = (HomeInfo.Album) o;
            id = album.getAlbumid();
            // Types other than 0, 1 and 2 leave aclazz null, so nothing launches.
            switch (((HomeInfo.Album) o).getType()) {
                case 0://电子书
                    // An e-book album holding exactly one book opens that book's detail page;
                    // otherwise the album list opens.
                    if (album.getBooknum() == 1) {
                        aclazz = EBookDetailLandscapeActivity.class;
                    } else {
                        aclazz = AlbumActivity.class;
                    }
                    intent.putExtra("type", 1);
                    break;
                case 1://视频
                    aclazz = VideoActivity.class;
                    intent.putExtra("type", 1);
                    break;
                case 2://音频
                    aclazz = AudioListActivity.class;
                    intent.putExtra("type", 1);
                    break;
            }
            MobclickAgentUtils.eventResClick(mContext, album.getType(), id, 1);
        } else if (o instanceof Video) {//媒资视频
            Video video = (Video) o;
            id = video.getAlbumid();
            intent.putExtra("videoId", video.getVideoId());
            intent.putExtra("type", 1);
            MobclickAgentUtils.eventResClick(mContext, 1, id, 1);
            aclazz = VideoActivity.class;
        } else if (o instanceof Audio) {//媒资音频
            Audio audio = (Audio) o;
            id = audio.getAlbumid();
            // The audio detail class comes from PageUtils; the intent carries type 4 and the
            // audioId.
            aclazz = PageUtils.intentToAudioDetail();
            intent.putExtra("type", 4);
            intent.putExtra("audioId", audio.getAudioId());
            MobclickAgentUtils.eventResClick(mContext, 2, id, 1);
        } else if (o instanceof EBook) {//图书
            EBook eBook = (EBook) o;
            id = eBook.getBookid();
            aclazz = EBookDetailLandscapeActivity.class;
            intent.putExtra("type", 0);
            MobclickAgentUtils.eventResClick(mContext, 0, eBook.getBookid(), 1);
        } else if (o instanceof HomeInfo.Banner) {//广告位
            HomeInfo.Banner banner = (HomeInfo.Banner) o;
            Map param = banner.getParamMap();
            // Banners without params or without a courseId key are ignored.
            if (param == null) return;
            if (!param.containsKey("courseId")) return;
            // Reads the value through toString so numeric and string forms both parse. It is
            // rounded up, so 1.0 gives id 1 and opens CourseDetailActivity with a name extra,
            // while 2.0 or 1.2 (which becomes 2) opens ZbBrandZoneActivity.
            double d = Double.valueOf(param.get("courseId").toString());
            id = (int) Math.ceil(d);
            if(id==1){
                intent.putExtra("name","水的世界");
                aclazz = CourseDetailActivity.class;
            }else {
                aclazz = ZbBrandZoneActivity.class;
            }
        } else if(o instanceof ProductAlbum){
            ProductAlbum album= (ProductAlbum) o;
            // The H5 activity class is chosen from the album's URL. id stays -1 in this branch,
            // and that is the value sent as "id".
            aclazz = PageUtils.intentToH5(album.getH5Url());
            intent.putExtra("type", 20);
            intent.putExtra("url", album.getH5Url());
        }
        if (aclazz == null) return;
        // Every launched intent gets "id", which stays -1 when the branch did not set one.
        intent.putExtra("id", id);
        intent.setClass(mContext, aclazz);
        getParentFragment().startActivityForResult(intent, 0);
    }

    /**
     * 跳转活动页
     */
    private void intentToActivity(Object o) {
        ActivityBean bean = (ActivityBean) o;
        // Same H5 routing as course rows: the class is chosen from the URL, and the URL is passed
        // with type 3.
        Intent intent = new Intent(mContext, PageUtils.intentToH5(bean.getH5Url()));
        intent.putExtra("type", 3);
        intent.putExtra("url", bean.getH5Url());
        getParentFragment().startActivityForResult(intent, 0);
    }

    /**
     * 轮播图
     */
    public void setBanner(List<HomeInfo.Banner> mBannerList) {
        // Stored even when null or empty, so onResume reports whatever the latest load returned.
        this.mBannerList = mBannerList;

        // Each load scrolls the list back to the top.
        vb.recyclerview.scrollToPosition(0);
        // An empty list hides the carousel and returns before exposure is reported or pages are
        // created.
        if(mBannerList==null||mBannerList.size()<1) {
            bannerVb.banners.setVisibility(View.GONE);
            return;
        }
        bannerVb.banners.setVisibility(View.VISIBLE);
        List<String> urlList = new ArrayList<>();
        for (HomeInfo.Banner banner : mBannerList) {
            // Each page URL is the AppContext.picUrl() prefix joined with the banner's relative
            // picture path.
            urlList.add(AppContext.picUrl() + banner.getPicresurl());
        }
        //上报广告位曝光
        MobclickAgentUtils.eventBannerExposure(mContext, this.mBannerList, 1);
        // Auto play is tied to this fragment's lifecycle. The click position indexes the same list
        // whose URLs were built above.
        bannerVb.banners
                .setAutoPlay(true) // 是否开启自动循环
                .setScrollDuration(1200)//滚动时间
                .setLifecycleRegistry(getLifecycle()) //生命周期管理
                .setIndicatorGravity(0)
                .setOnPageClickListener((view, position) -> {//点击事件
                    HomeInfo.Banner banner = mBannerList.get(position);
                    Intent intent = mPresenter.clickIntentTo(mContext, banner);
                    if (intent != null)
                        getParentFragment().startActivityForResult(intent, 0);
                    //上报资源点击
                    MobclickAgentUtils.eventBannerClick(mContext, banner, 1);
                });

        if (!DensityUtil.isTablet(mContext)) {
            // Phone height is the usable width minus twice main_padding, divided by 2.203. For
            // example, width 1080 and padding 48 give (1080 - 96) / 2.203 ≈ 446 px.
            int height = (int) ((ViewUtils.getWidthForDiff(mContext) - getResources().getDimensionPixelOffset(R.dimen.main_padding) * 2) / 2.203f);
            ((LinearLayout.LayoutParams)bannerVb.banners.getLayoutParams()).height = height;
            setupCircleIndicator();
        }else {
            // On tablets the carousel height is the value held in width, 0.453 of 410 scaled. With
            // a scale of 1 that is 410 * 0.453 ≈ 185 px, with 50 px side margins.
            int height = (int) (410 * wScalePad);
            int width = (int) (height * 0.453f);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerVb.banners.getLayoutParams();
            params.leftMargin = (int) (50 * wScalePad);
            params.rightMargin = (int) (50 * wScalePad);
            params.height = width;
            int leftRight = (int) (wScalePad * 220);
            bannerVb.layoutItem.setBackgroundColor(getResources().getColor(R.color.white));
            // 8 equals View.GONE, so the indicator is hidden. The reveal widths show neighbour
            // pages: with a scale of 1 that is (1080 - 220) / 2 = 430 and 220.
            bannerVb.banners.setIndicatorVisibility(8).setRevealWidth((int) ((1080*wScalePad - leftRight) / 2f), leftRight);
            bannerVb.banners.removeDefaultPageTransformer();
        }
        // create runs last, after every option above has been set, and builds the pages from
        // urlList.
        bannerVb.banners.setAdapter(new HomeFoundBannerAdapter())//设置适配器
                .create(urlList);
    }

    private void setupCircleIndicator() {
        // Used only on phones: rounded corners of 20 dp plus slider indicator sizes and colours
        // from resources.
        bannerVb.banners.setRoundCorner(DensityUtil.dip2px(mContext, 20))
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(5)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.main_indicator_nor_colr), getResources().getColor(R.color.white));
    }

    /**
     * 分类导航
     */
    public void setLibrary(List<HomeInfo.Banner> list) {
        // Whether the library guide has already been shown; while it has not, this method posts a
        // HomeGuideEvent.
        boolean isScanGuide = MMKVUtils.getInstance().getIsScanGuide();//是否扫描过中英文
        // With no library banners the row is hidden, and a guide event with showLibrary false is
        // posted so the guide can skip this step.
        if (list == null || list.size() < 1) {
            bannerVb.layoutLibrary.setVisibility(View.GONE);
            if (!isScanGuide) {
                HomeGuideEvent event = new HomeGuideEvent();
                event.setShowLibrary(false);
                EventBus.getDefault().post(event);
            }
            return;
        } else {
            bannerVb.layoutLibrary.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerVb.layoutLibrary.getLayoutParams();
        if (!DensityUtil.isTablet(mContext)) {
            // Phone layout as fractions of the usable width. For example, at 1080 px the margins
            // are 57, each image is 471 wide and 471 * 0.365 ≈ 171 high.
            params.leftMargin = (int) (ViewUtils.getWidthForDiff(mContext) * 0.053f);
            params.rightMargin = (int) (ViewUtils.getWidthForDiff(mContext) * 0.053f);

            int width = (int) (ViewUtils.getWidthForDiff(mContext) * 0.437f);
            int height = (int) (width * 0.365f);
            bannerVb.ivChineseLibrary.getLayoutParams().width = width;
            bannerVb.ivChineseLibrary.getLayoutParams().height = height;
            bannerVb.ivEnglishLibrary.getLayoutParams().width = width;
            bannerVb.ivEnglishLibrary.getLayoutParams().height = height;
        } else {
            params.leftMargin = (int) (50 * wScalePad);
            params.rightMargin = (int) (50 * wScalePad);

            // Tablet images are 530 scaled pixels wide, with a height of 0.15 of that.
            int width = (int) (530 * wScalePad);
            int height = (int) (width * 0.150f);
            bannerVb.ivChineseLibrary.getLayoutParams().width = width;
            bannerVb.ivChineseLibrary.getLayoutParams().height = height;
            bannerVb.ivEnglishLibrary.getLayoutParams().width = width;
            bannerVb.ivEnglishLibrary.getLayoutParams().height = height;
        }
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_14);
        bannerVb.layoutLibrary.setLayoutParams(params);
        if (!isScanGuide) {
            // Posted so that the image positions are read after the new layout params have been
            // laid out; the event carries the on-screen locations of both images.
            bannerVb.layoutLibrary.post(new Runnable() {
                @Override
                public void run() {
                    HomeGuideEvent event = new HomeGuideEvent();
                    event.setShowLibrary(true);
                    event.setLocation1(ViewUtils.getLocation(bannerVb.ivChineseLibrary));
                    event.setLocation2(ViewUtils.getLocation(bannerVb.ivEnglishLibrary));

                    EventBus.getDefault().post(event);
                }
            });
        }

        // The images are local drawables chosen by device type, not the banners' own pictures.
        // With a single entry, operateBanner2 keeps whatever it held before, which is null on the
        // first load.
        operateBanner1 = list.get(0);//中文馆
        GlideUtil.intoDefault(mContext,DensityUtil.isTablet(mContext)?R.mipmap.pad_guide_chinese:R.mipmap.home_guide_chinese,bannerVb.ivChineseLibrary);
        if (list.size() > 1) {
            operateBanner2 = list.get(1);//英文馆
            GlideUtil.intoDefault(mContext,DensityUtil.isTablet(mContext)?R.mipmap.pad_guide_english:R.mipmap.home_guide_english,bannerVb.ivEnglishLibrary);
        }
    }

    /**
     * 小导航
     */
    public void setNav(List<HomeInfo.Banner> list) {
        // An empty list hides the nav grid and leaves its old adapter in place.
        if (list == null || list.size() < 1) {
            bannerVb.navRecyclerView.setVisibility(View.GONE);
            return;
        }
        // Must run before the spacing maths, because the tablet branch reads navLefSpace, which
        // setRecyclerParams sets.
        setRecyclerParams(list.size());
        int spanCount = 5;
        int spaceX = 0;
        int spaceY = 0;
        BaseAdapter<HomeInfo.Banner> adapter = new HomeNavAdapter();
        adapter.setItems(list);
        adapter.setViewEventListener(new ViewEventListener<HomeInfo.Banner>() {
            @Override
            public void onViewEvent(int eventType, HomeInfo.Banner data, int position, View view) {
                if (data == null) return;
                Intent intent = mPresenter.clickIntentTo(mContext, data);
                if (intent != null)
                    getParentFragment().startActivityForResult(intent, 0);
                MobclickAgentUtils.eventQuickLinkClick(mContext, data.getName());
            }
        });
        if (!DensityUtil.isTablet(mContext)) {
            // Phones use at most 5 columns; items are 17.6% of the width and the rest of 94.6% is
            // split between the gaps. For example, at 1080 px with 5 items, items are 190 wide,
            // the gaps are (1021.68 - 950) / 4 ≈ 17 and the rows are 39 apart.
            spanCount = list.size() > 5 ? 5 : list.size();
            int itemWidth = (int) (ViewUtils.getWidthForDiff(mContext) * 0.176f);
            float padding = ViewUtils.getWidthForDiff(mContext) * 0.946f - itemWidth * spanCount;
            spaceX = (int) (padding / (spanCount - 1));
            spaceY = (int) (ViewUtils.getWidthForDiff(mContext) * 0.037f);
        } else {
            // Tablets put every item in one row, and the space left after both margins and all
            // items is shared between the gaps; a single item gets no gap.
            spanCount = list.size();
            int itemWidth = (int) (80 * wScalePad);
            int padding = ViewUtils.getWidthForLand() - navLefSpace * 2 - itemWidth * list.size();
            spaceX = list.size() > 1 ? padding / (list.size() - 1) : 0;
            spaceY = (int) (20 * wScalePad);
        }
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(mContext, spanCount);
        // The nav grid does not scroll on its own; it moves with the page's RecyclerView.
        gridLayoutManager.setScrollEnable(false);
        bannerVb.navRecyclerView.setLayoutManager(gridLayoutManager);
        // The previous decoration is replaced on each call, so repeated loads do not stack
        // spacing. The spacing matches the current span count.
        if (bannerVb.navRecyclerView.getItemDecorationCount() > 0) {
            bannerVb.navRecyclerView.removeItemDecorationAt(0);
        }
        GridSpacingItemDecoration gridSpacingItemDecoration =
                new GridSpacingItemDecoration(spanCount, spaceX, spaceY, false);
        bannerVb.navRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        bannerVb.navRecyclerView.setAdapter(adapter);
    }

    private void setRecyclerParams(int size) {
        // Sets the nav grid margins. On tablets the side margin is wider for five or fewer items
        // (117 scaled) than for more (50 scaled) and is kept in navLefSpace.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerVb.navRecyclerView.getLayoutParams();
        if (!DensityUtil.isTablet(mContext)) {
            params.leftMargin = (int) (ViewUtils.getWidthForDiff(mContext) * 0.026f);
            params.rightMargin = (int) (ViewUtils.getWidthForDiff(mContext) * 0.026f);
        } else {
            if (size <= 5) {
                navLefSpace = (int) (117 * wScalePad);
            } else {
                navLefSpace = (int) (50 * wScalePad);
            }
            params.leftMargin = navLefSpace;
            params.rightMargin = navLefSpace;
        }
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_24);
        bannerVb.navRecyclerView.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        // Exposure is reported on every resume for the last banner list, which is null before the
        // first load.
        super.onResume();
        //上报资源曝光
        MobclickAgentUtils.eventBannerExposure(mContext, mBannerList, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfo userInfo) {
        // A changed user info triggers a full reload of the page data.
        mPresenter.queryHomeNavRes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SevenGiftEvent event) {
        // The seven gift event triggers the same full reload.
        mPresenter.queryHomeNavRes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeEvent event) {
        // Hands the event's list to the presenter's setHeadNavData; this does not start a query
        // here.
        mPresenter.setHeadNavData(event.getList());
    }
}
