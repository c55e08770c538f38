/*
 * Renders one home-screen navigation tab as a six-column grid of sections and opens a detail
 * screen, web page or mini program when an entry is tapped. The fragment reads its tab position
 * and nav id from its arguments on lazy load, asks MainPresenter for that tab's data, and gets it
 * back through getNavInfoSuccess or getNavInfoFail. setNavParts turns the returned parts into
 * adapter entities and wires the click listeners once. Taps go to clickIntentTo for banners or to
 * intentToAlbume for album, video, audio and book entries. An AgeGroupEvent arms a reload that the
 * next NavSwitchEvent for this tab's position carries out; pull-to-refresh reloads the same nav
 * id.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentHomeNavBinding;
import com.evrilix.htsoundpaint.databinding.IncludeHomePart1Binding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.model.event.AgeGroupEvent;
import com.evrilix.htsoundpaint.model.event.NavSwitchEvent;
import com.evrilix.htsoundpaint.module.search.SearchResultActivity;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.CourseDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbBrandZoneActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueEnglishActivity;
import com.evrilix.htsoundpaint.ui.adapter.HomePartAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.HomeAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.MultiItemDecoration;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MarketUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.SearchHistoryUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeNavFragment extends BaseFragment<FragmentHomeNavBinding> implements MainMvpView.HeadNavMvpView, OnRefreshLoadMoreListener {
    /**
     * Tab index taken from the arguments; stays -1 until lazyLoadData runs, so no NavSwitchEvent
     * position can match before then.
     */
    private int mPosition = -1;

    /**
     * Nav id passed to every presenter request; a NavSwitchEvent can replace it while an age
     * change is pending.
     */
    private int mNavid;

    @InjectPresenter
    public MainPresenter mainPresenter;

    /**
     * Entities currently shown by homeAdapter; click positions are looked up in this list, so it
     * must be the same list that was given to the adapter.
     */
    private List<ProviderMultiEntity> entityList;

    private HomeAdapter homeAdapter;

    /**
     * True only while a pull-to-refresh request is in flight, so the response finishes the refresh
     * header instead of dismissing the loading dialog.
     */
    private boolean isRefresh = false;

    /**
     * Set by AgeGroupEvent; while true, NavSwitchEvent updates the nav id, and the event whose
     * position matches this tab triggers one reload.
     */
    private boolean isChangeAge = false;

    @Override
    public void initClick() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void notData() {

    }

    public void setBanner(List<HomeInfo.Banner> banners) {
    }

    /**
     * Called from getNavInfoSuccess after each load or refresh, so the one-time setup below is
     * guarded and later calls only swap the entity list.
     */
    public void setNavParts(List<HomeInfo.NavPart> list) {
        // The layout manager and decoration are added only once; adding the decoration again on
        // each refresh would stack the item spacing.
        if (vb.recyclerview.getLayoutManager() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6, GridLayoutManager.VERTICAL, false);
            vb.recyclerview.setLayoutManager(gridLayoutManager);
            vb.recyclerview.addItemDecoration(new MultiItemDecoration(ViewUtils.getWidthForReal(mContext)));
        }
        // The adapter and its listeners are created once and reused across refreshes.
        if (homeAdapter == null) {
            homeAdapter = new HomeAdapter();
            homeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Guard against a tap arriving before any entities were set; the position is then
                // used directly as an index into entityList.
                if (entityList != null && entityList.size() > 0) {
                    Object obj = entityList.get(position).getData();
                    if (obj instanceof HomeInfo.Banner) {
                        clickIntentTo((HomeInfo.Banner) obj);
                    } else if (obj instanceof HomeInfo.ResPic) {
                        String keyword = ((HomeInfo.ResPic) obj).getName();
                        SearchHistoryUtil.savaSearchWord(keyword);
                        Intent intent = new Intent(mContext, SearchResultActivity.class);
                        intent.putExtra("keyword", keyword);
                        startActivityForResult(intent, 0);
                    } else if (obj instanceof HomeInfo.NavPart) {
                        HomeInfo.NavPart part = (HomeInfo.NavPart) obj;
                        if (part.getBanner() != null)
                            clickIntentTo(part.getBanner());
                    } else {
                        // Any other payload goes to the Object overload, which opens nothing
                        // unless the payload is one of the types it handles.
                        intentToAlbume(obj);
                    }
                }
            });

            homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            });

            // Child views report taps with either the entity or its raw payload, so the wrapper is
            // unwrapped first and the same routing as item clicks follows.
            homeAdapter.setChildEventListener(new ViewChildEventListener() {
                @Override
                public void onItemViewEvent(int position, Object data, int type, int which, View view) {
                    if (data instanceof ProviderMultiEntity) data = ((ProviderMultiEntity) data).getData();
                    if (data instanceof HomeInfo.Banner) {
                        clickIntentTo((HomeInfo.Banner) data);
                    } else if (data instanceof HomeInfo.ResPic) {
                        String keyword = ((HomeInfo.ResPic) data).getName();
                        SearchHistoryUtil.savaSearchWord(keyword);
                        Intent intent = new Intent(mContext, SearchResultActivity.class);
                        intent.putExtra("keyword", keyword);
                        startActivityForResult(intent, 0);
                    } else if (data instanceof HomeInfo.NavPart) {
                        HomeInfo.NavPart part = (HomeInfo.NavPart) data;
                        if (part.getBanner() != null)
                            clickIntentTo(part.getBanner());
                    } else {
                        intentToAlbume(data);
                    }
                }
            });
        }

        // An empty or null part list leaves whatever is already on screen in place; the listeners
        // above are still registered.
        if (list == null || list.size() < 1) return;

        if (!DensityUtil.isTablet(mContext)) {
            // On phones the presenter builds entities sized to the screen width; if it returns
            // nothing, the previous entityList and its adapter data are kept.
            List<ProviderMultiEntity> parts = mainPresenter.getPartList(list, ViewUtils.getWidthForReal(mContext));
            if (parts != null && parts.size() > 0) {
                entityList = parts;
                homeAdapter.setList(entityList);
                // Each entity's span out of the six grid columns comes from the presenter for its
                // item type; for example, a type mapped to 2 puts three entities on a row.
                homeAdapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> mainPresenter.getCount(entityList.get(position).getItemType()));
            }
            vb.recyclerview.setAdapter(homeAdapter);
        } else {
            // On tablets entityList is replaced even when the result is null or empty; the adapter
            // is then left holding the old data.
            entityList = mainPresenter.getPartListForPad(list, ViewUtils.getWidthForReal(mContext));
            if (entityList != null && entityList.size() > 0) {
                homeAdapter.setList(entityList);
                // Every tablet entity spans all six columns, so each takes a full row.
                homeAdapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> 6);
            }
            vb.recyclerview.setAdapter(homeAdapter);
        }
    }

    public void setNav(List<HomeInfo.Banner> list) {

    }

    @Override
    public void getNavInfoSuccess(HomeInfo.AreaGroupRes areaGroupRes) {
        // A refresh closes the pull header and marks no more data, so load-more never starts; an
        // initial or event-driven load instead closes the loading dialog it opened.
        if (isRefresh) {
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            vb.refreshLayout.setNoMoreData(true);
            isRefresh = false;
        } else {
            dismissLoading();
        }
        // A null response stops after the loading state is cleared, leaving the current content.
        if (areaGroupRes == null) {
            return;
        } else {
            setNavParts(areaGroupRes.getNavParts());
        }
    }

    @Override
    public void getNavInfoFail(int statusCode, String message) {
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
        ToastUtils.showToast(message);
    }

    @Override
    public void getNavId(int navId) {
        mNavid = navId;
    }


    @Override
    public void initView() {
        // Load-more is turned off here; onLoadMore only closes the footer if it is ever triggered.
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        vb.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void lazyLoadData() {
        // Bundle.getInt returns 0 for a missing key, so a tab created without "navid" requests nav
        // id 0.
        Bundle args = getArguments();
        mPosition = args.getInt("position");
        mNavid = args.getInt("navid");
        showLoading();
        mainPresenter.getHomeInfoByNavid(mNavid);
    }

    @Subscribe
    public void onEventMainThread(NavSwitchEvent switchEvent) {
        // Nav switches are ignored unless an age change is pending; every fragment then adopts the
        // new nav id, but only the one whose position matches reloads and clears its flag.
        if (isChangeAge) {
            mNavid = switchEvent.getNavid();
            if (mPosition == switchEvent.getPosition()) {
                isChangeAge = false;
                showLoading();
                mainPresenter.getHomeInfoByNavid(mNavid);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Closes the load-more footer after a 200 ms delay without requesting data.
        vb.refreshLayout.finishLoadMore(200);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The flag must be set before the request so the response path knows to finish the refresh
        // header.
        isRefresh = true;
        mainPresenter.getHomeInfoByNavid(mNavid);
    }

    private void intentToAlbume(HomeInfo.Album album) {
        Class clazz = null;
        // Album type 0 opens a single-book reader when the album holds exactly one book, otherwise
        // the album list; 1 opens video and 2 opens the audio list.
        switch (album.getType()) {
            case 0:
                if (album.getBooknum() == 1) {
                    clazz = EBookDetailLandscapeActivity.class;
                } else {
                    clazz = AlbumActivity.class;
                }
                break;
            case 1:
                clazz = VideoActivity.class;
                break;
            case 2:
                clazz = AudioListActivity.class;
                break;
        }
        // An album type outside 0 to 2 leaves clazz null when the intent is built.
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("id", album.getAlbumid());
        intent.putExtra("type", 1);
        startActivityForResult(intent, 0);
    }

    // Builds a part block (title, intro and item grid) for the given part type
    private void setPart(HomeInfo.NavPart part, int partType) {
        // Defaults apply only to the final else branch, which sets no list, so that branch never
        // inflates a block.
        int adapterType = 11;
        List list = null;
        int spanCount = 2;
        int width;
        int[] dimens;
        // Each part type picks its source list, item size and column count; for types 0, 1, 4 and
        // 10, a width of 300 gives a height of (int)(300 * 1.163) = 348 in three columns.
        if (partType == 0 || partType == 4 || partType == 1) {
            list = part.getAlbums();
            width = ViewUtils.setWidth(0.282F);
            dimens = new int[]{width, (int) (width * 1.163F)};
            adapterType = 0;
            spanCount = 3;
        } else if (partType == 6 || partType == 8) {
            list = part.getAlbums();
            width = ViewUtils.setWidth(0.266F);
            dimens = new int[]{width, width};
            adapterType = 0;
            spanCount = 3;
        } else if (partType == 7) {
            list = part.getResVideoVOList();
            width = ViewUtils.setWidth(0.448F);
            // Video cards use two columns, the initial spanCount, and a height ratio of 0.561; a
            // width of 400 gives 224.
            dimens = new int[]{width, (int) (width * 0.561)};
            adapterType = 0;
        } else if (partType == 9) {
            list = part.getResAudioVOList();
            width = ViewUtils.setWidth(0.266F);
            dimens = new int[]{width, width};
            adapterType = 0;
            spanCount = 3;
        } else if (partType == 10) {
            list = part.getResBookVOList();
            width = ViewUtils.setWidth(0.282F);
            dimens = new int[]{width, (int) (width * 1.163F)};
            adapterType = 0;
            spanCount = 3;
        } else if (partType == 11) {
            // Course items keep adapterType 11 and are laid out one per row at a 0.481 height
            // ratio.
            list = part.getCoursePop();
            width = ViewUtils.setWidth(0.92F);
            dimens = new int[]{width, (int) (width * 0.481F)};
            spanCount = 1;
        } else {
            dimens = null;
            width = 0;
            adapterType = 0;
            spanCount = 3;
        }
        // A block is built only when the chosen list has at least one item.
        if (list != null && list.size() >= 1) {
            IncludeHomePart1Binding binding = IncludeHomePart1Binding.inflate(getLayoutInflater());
            binding.tvNavPart.setText(part.getName());
            // The intro line is hidden when the subname is empty, so the title does not sit above
            // a blank gap.
            if (part.getSubname() != null && !TextUtils.isEmpty(part.getSubname())) {
                binding.tvNavIntro.setVisibility(View.VISIBLE);
                binding.tvNavIntro.setText(part.getSubname());
            } else {
                binding.tvNavIntro.setVisibility(View.GONE);
            }
            HomePartAdapter adapter = new HomePartAdapter(mContext, adapterType, part.getShowtype());
            adapter.setH(width);
            adapter.setDimens(dimens);
            adapter.setItems(list);
            adapter.setViewEventListener(new ViewEventListener() {
                @Override
                public void onViewEvent(int position, Object data, int which, View view) {
                    intentToAlbume(data);
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlTemp.getLayoutParams();
            // Block margins of dp_13 on both sides and title margins of dp_19 are read from
            // dimension resources, so they scale with screen density.
            layoutParams.leftMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_13);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_13);
            ((LinearLayout.LayoutParams) binding.rlTitle.getLayoutParams()).leftMargin = AppContext.getContext()
                    .getResources().getDimensionPixelSize(R.dimen.dp_19);
            ((LinearLayout.LayoutParams) binding.tvNavIntro.getLayoutParams()).leftMargin = AppContext.getContext()
                    .getResources().getDimensionPixelSize(R.dimen.dp_19);
            CustomGridLayoutManager manager = new CustomGridLayoutManager(mContext, spanCount);
            // Scrolling is turned off on the inner grid so the block follows the outer list's
            // scrolling.
            manager.setScrollEnable(false);
            binding.partRecycleview.setLayoutManager(manager);
            binding.partRecycleview.setAdapter(adapter);
        }
    }

    private void intentToAlbume(Object obj) {
        // Despite its name, this variable holds the album, book or course id that is sent as the
        // "id" extra.
        int type = -1;
        Class clazz = null;
        Intent intent = new Intent();

        // Each branch picks the target screen, the id and the type extra, and records a click
        // event whose second argument is 0 for books, 1 for video and 2 for audio.
        if (obj instanceof HomeInfo.Album) {
            HomeInfo.Album album = (HomeInfo.Album) obj;
            type = album.getAlbumid();
            switch (album.getType()) {
                case 0:
                    if (album.getBooknum() == 1) {
                        clazz = EBookDetailLandscapeActivity.class;
                    } else {
                        clazz = AlbumActivity.class;
                    }
                    break;
                case 1:
                    clazz = VideoActivity.class;
                    break;
                case 2:
                    clazz = AudioListActivity.class;
                    break;
            }
            // The analytics event is sent even when the album type matches no case and nothing
            // opens afterwards.
            MobclickAgentUtils.eventResClick(mContext, album.getType(), type, 1);
            intent.putExtra("type", 1);
        } else if (obj instanceof Video) {
            Video video = (Video) obj;
            type = video.getAlbumid();
            intent.putExtra("videoId", video.getVideoId());
            intent.putExtra("type", 1);
            MobclickAgentUtils.eventResClick(mContext, 1, type, 1);
            clazz = VideoActivity.class;
        } else if (obj instanceof Audio) {
            Audio audio = (Audio) obj;
            type = audio.getAlbumid();
            // The audio detail screen class is supplied by PageUtils rather than fixed here.
            clazz = PageUtils.intentToAudioDetail();
            intent.putExtra("type", 4);
            intent.putExtra("audioId", audio.getAudioId());
            MobclickAgentUtils.eventResClick(mContext, 2, type, 1);
        } else if (obj instanceof EBook) {
            EBook eBook = (EBook) obj;
            type = eBook.getBookid();
            clazz = EBookDetailLandscapeActivity.class;
            intent.putExtra("type", 0);
            MobclickAgentUtils.eventResClick(mContext, 0, type, 1);
        } else if (obj instanceof HomeInfo.Banner) {
            HomeInfo.Banner banner = (HomeInfo.Banner) obj;
            // Banners without a parameter map or without "courseId" open nothing and send no
            // analytics event.
            Map map = banner.getParamMap();
            if (map == null) {
                return;
            }

            if (!map.containsKey("courseId")) {
                return;
            }

            // The id is parsed through a double and rounded up, so "3.0" gives 3 and "3.2" gives
            // 4.
            type = (int) Math.ceil(Double.valueOf(map.get("courseId").toString()));

            // Course id 1 opens the course detail screen with a fixed title; every other course id
            // opens the brand zone screen.
            if (type == 1) {
                intent.putExtra("name", "水的世界");
                clazz = CourseDetailActivity.class;
            } else {
                clazz = ZbBrandZoneActivity.class;
            }
        }

        // Unknown payload types and album types outside 0 to 2 end here without starting anything.
        if (clazz == null) {
            return;
        }

        intent.putExtra("id", type);

        intent.setClass(mContext, clazz);

        startActivityForResult(intent, 0);
    }

    private void clickIntentTo(HomeInfo.Banner banner) {
        // A null parameter map stops every link type, including type 12, which reads nothing from
        // the map.
        Map map = banner.getParamMap();
        if (map == null) {
            return;
        }
        // The link type selects the destination; each case returns early when a required key is
        // missing, and an unknown type does nothing.
        switch (banner.getLinktype()) {
            case 12:
                // Opens another installed app by its package name through MarketUtils.
                MarketUtils.getTools().jumpToApp(mContext, "com.dolphinmedia.english");
                break;
            case 2:
                // 2:h5
                if (!map.containsKey("url")) {
                    return;
                }
                String url = map.get("url").toString();
                // PageUtils chooses which web page screen handles the given url.
                Class clazz = PageUtils.intentToH5(url);
                Intent intent = new Intent(mContext, clazz);
                intent.putExtra("type", 3);
                intent.putExtra("url", map.get("url").toString());
                startActivityForResult(intent, 0);
                break;
            case 3:
                //专辑
                if (!map.containsKey("albumid")) {
                    return;
                }
                Intent intent2 = new Intent(mContext, AlbumActivity.class);
                // Numeric map values are read via their string form and rounded up, so "12.0"
                // opens album 12.
                intent2.putExtra("id", (int) Math.ceil(Double.valueOf(map.get("albumid").toString())));
                startActivityForResult(intent2, 0);
                break;
            case 9:
                // 9:视频专辑
                if (!map.containsKey("albumid")) {
                    return;
                }
                Intent intent1 = new Intent(mContext, VideoActivity.class);
                intent1.putExtra("id", (int) Math.ceil(Double.valueOf(map.get("albumid").toString())));
                intent1.putExtra("type", 1);
                startActivityForResult(intent1, 0);
                break;
            case 5:
                // 5:国学
                if (!map.containsKey("firstcateid")) {
                    return;
                }
                String name = "";
                if (map.containsKey("name")) {
                    name = map.get("name").toString();
                }
                // The first category id chooses between the two category screens; only 93 selects
                // the English variant.
                int firstId = (int) Math.ceil(Double.valueOf(map.get("firstcateid").toString()));

                Class clazz1 = GuoxueActivity.class;
                if (firstId == 93) {
                    clazz1 = GuoxueEnglishActivity.class;
                }

                Intent intent3 = new Intent(mContext, clazz1);
                intent3.putExtra("name", name);
                intent3.putExtra("firstcateid", firstId);
                startActivityForResult(intent3, 0);
                break;
            case 6:
                // 6:视频
                if (!map.containsKey("videoid")) {
                    return;
                }

                // Both "videoid" and "albumid" are required; the video id is parsed before the
                // album id is checked, and a missing album id returns without opening anything.
                int videoId = (int) Math.ceil(Double.valueOf(map.get("videoid").toString()));

                if (!map.containsKey("albumid")) {
                    return;
                }

                int albumid = (int) Math.ceil(Double.valueOf(map.get("albumid").toString()));

                Intent intent6 = new Intent(mContext, VideoActivity.class);
                intent6.putExtra("videoId", videoId);
                intent6.putExtra("id", albumid);
                intent6.putExtra("type", 1);
                startActivityForResult(intent6, 0);

                break;
            case 7:
                // 7:音频
                if (!map.containsKey("audioid")) {
                    return;
                }

                // Same two-key rule as video: the audio id and its album id must both be present.
                int audioId = (int) Math.ceil(Double.valueOf(map.get("audioid").toString()));

                if (!map.containsKey("albumid")) {
                    return;
                }

                int albumid2 = (int) Math.ceil(Double.valueOf(map.get("albumid").toString()));

                Intent intent7 = new Intent(mContext, PageUtils.intentToAudioDetail());
                intent7.putExtra("audioId", audioId);
                intent7.putExtra("id", albumid2);
                intent7.putExtra("type", 4);
                startActivityForResult(intent7, 0);

                break;
            case 8:
                // 8:绘本
                if (!map.containsKey("bookid")) {
                    return;
                }

                // Picture books open the landscape reader with type 0, the same extra used for
                // books in intentToAlbume.
                int bookId = (int) Math.ceil(Double.valueOf(map.get("bookid").toString()));

                Intent intent8 = new Intent(mContext,
                        EBookDetailLandscapeActivity.class);
                intent8.putExtra("type", 0);
                intent8.putExtra("id", bookId);
                startActivityForResult(intent8, 0);

                break;
            case 10:
                // 10:音频专辑
                if (!map.containsKey("albumid")) {
                    return;
                }

                int albumid3 = (int) Math.ceil(Double.valueOf(map.get("albumid").toString()));

                Intent intent10 = new Intent(mContext, AudioListActivity.class);
                intent10.putExtra("id", albumid3);
                intent10.putExtra("type", 1);
                startActivityForResult(intent10, 0);

                break;
            case 1:
                // 拉起小程序 名称appid 路径page
                if (!map.containsKey("appid")) {
                    return;
                }
                String appid = map.get("appid").toString();
                // Builds a WeChat API client and sends a launch request for the release build of
                // the mini program named by "appid".
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appid; // 填小程序原始id
                // A missing "page" key launches the mini program at an empty path.
                req.path = map.get("page") == null ? "" : map.get("page").toString(); //拉起小程序页面的可带参路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                msgApi.sendReq(req);
                break;
            case 11:
                //课程分区
                if (!map.containsKey("courseId")) {
                    return;
                }

                int courseId = (int) Math.ceil(Double.valueOf(map.get("courseId").toString()));

                // Course type defaults to 1 and product id to 0 when the banner omits them.
                int courseType = 1;

                if (map.containsKey("courseType")) {
                    courseType = (int) Math.ceil(Double.valueOf(map.get("courseType").toString()));
                }

                int productId = 0;
                if (map.containsKey("productId")) {
                    productId = (int) Math.ceil(Double.valueOf(map.get("productId").toString()));
                }

                // The presenter maps the course type to a screen; a null result opens nothing.
                Class clazz11 = mainPresenter.getCourseClazz(courseType);

                Intent intent11 = new Intent();
                if (null != clazz11) {
                    intent11.putExtra("name", banner.getName());
                    intent11.putExtra("id", courseId);
                    intent11.putExtra("courseType", courseType);
                    intent11.putExtra("productId", productId);
                    intent11.setClass(mContext, clazz11);
                    startActivityForResult(intent11, 0);
                }

                break;
        }
    }

    @Subscribe
    public void onEventMainThread(AgeGroupEvent ageGroupEvent) {
        // Copies the event's flag as given, so a false value also cancels a pending reload.
        isChangeAge = ageGroupEvent.isChangeAge();
    }
}
