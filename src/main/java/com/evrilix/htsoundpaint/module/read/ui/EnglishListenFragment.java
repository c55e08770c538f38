/*
 * Shows listening albums for a level. It loads data lazily through the presenter with album model
 * type 3. The response callback fills a top banner and a middle banner, then builds a one-column
 * grid in which each category appears as a title row followed by a horizontally scrolling row of
 * its albums. Tapping a title opens LibrarySortActivity for that category, and tapping an album
 * opens a book, video or audio screen. While the list is dragged, the middle banner slides right
 * and fades; it returns when scrolling stops. The library tab label posts ReadTabSwitch(0) to send
 * the host pager back to page 0.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentEnglishListenBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.read.adapter.LibraryListenAdapter;
import com.evrilix.htsoundpaint.module.read.model.AlbumListByAlbumModelType;
import com.evrilix.htsoundpaint.module.read.model.LevelLabel;
import com.evrilix.htsoundpaint.module.read.model.ReadTabSwitch;
import com.evrilix.htsoundpaint.module.read.mvp.LibraryPresenter;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class EnglishListenFragment extends BaseFragment<FragmentEnglishListenBinding> implements BookMvpView.BookAlbumModelMvpView {


    private Drawable searchDrawable;
    private float wScale, hScale;
    private int currentLevelId;

    private List<LevelLabel> levelList;
    private List<List<Integer>> thicateids;
    private List<List<Integer>> lastThicateids;
    private LibraryListenAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private int selTabPosition = 0;
    /**
     * Passed to the presenter on each lazy load.
     */
    private int albumModelType = 3;
    /**
     * Pixels the middle banner slides right while dragging: 106·wScale on tablets and 57·wScale
     * otherwise.
     */
    private int distance; //向右移动的距离
    private int topBannerRadius;//顶部轮播图，圆角大小
    /**
     * Top and middle banners from the latest response. While either is null, its view is hidden
     * and clicks on it do nothing.
     */
    private HomeInfo.Banner topBanner;
    private HomeInfo.Banner bothBanner;
    // 右边banner状态：0滚动状态不显示，1不滚动显示
    private int rightBannnerState = 1;
    private List<ProviderMultiEntity> entityList;

    @InjectPresenter
    public LibraryPresenter presenter;

    /**
     * Only a HomeInfo.Album leads anywhere. Type 0 opens the landscape book detail when booknum is
     * 1 and the album screen otherwise, type 1 opens video and type 2 opens audio. Any other type,
     * or a non-Album object, leaves clazz null and returns without starting anything. For example,
     * an Album with type 0, booknum 3 and albumid 42 opens AlbumActivity with extras id=42 and
     * type=1.
     */
    private void intentToAlbume(Object o) {
        Intent intent = new Intent();
        //书籍
        int id = -1;
        Class clazz = null;
        if (o instanceof HomeInfo.Album) {
            HomeInfo.Album album = (HomeInfo.Album) o;
            id = album.getAlbumid();
            switch (album.getType()) {
                case 0:
                    if (album.getBooknum() == 1) {
                        clazz = EBookDetailLandscapeActivity.class;
                    } else {
                        clazz = AlbumActivity.class;//书籍
                    }
                    break;
                case 1:
                    clazz = VideoActivity.class;//视频
                    break;
                case 2:
                    clazz = AudioListActivity.class;//音频
                    break;
            }
            intent.putExtra("type", 1);
            // Recorded before the clazz check, so an Album of an unhandled type is still counted
            // here even though no screen opens.
            MobclickAgentUtils.eventResClick(mContext, album.getType(), id, 1);

        }
        if (clazz == null)
            return;
        intent.putExtra("id", id);
        intent.setClass(mContext, clazz);
        startActivity(intent);
    }

    //列表滑动到该位置
    private void moveToPosition(int selPosition) {
        // Posting delays the scroll until the RecyclerView has handled pending layout, so the
        // target position exists.
        vb.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.moveToPosition(vb.recyclerview, selPosition);
            }
        });
    }

    private void showBanner() {
        if (bothBanner != null) {
            GlideUtil.intoDefault(mContext, AppContext.picUrl() + bothBanner.getPicresurl(), vb.ivOpenVip);
            vb.ivOpenVip.setVisibility(View.VISIBLE);
        } else {
            vb.ivOpenVip.setVisibility(View.GONE);
        }

        // A top banner makes the search background span the parent, since 0 is ConstraintLayout's
        // PARENT_ID. Without one, the start constraint is cleared (-1 is UNSET) and the end is
        // tied to guide_right.
        ConstraintLayout.LayoutParams slp = (ConstraintLayout.LayoutParams) vb.viewSearchBg.getLayoutParams();
        if (topBanner != null) {
            // Only the last corner entry is non-zero, so a single corner of the top banner is
            // rounded by topBannerRadius.
            GlideUtil.intoCornerForPx(mContext, new int[]{0, 0, 0, topBannerRadius}, AppContext.picUrl() + topBanner.getPicresurl(), vb.ivLibrary);
            vb.ivLibrary.setVisibility(View.VISIBLE);
            slp.startToStart = 0;
            slp.endToEnd = 0;
        } else {
            // INVISIBLE keeps the banner's space in the layout, unlike GONE.
            vb.ivLibrary.setVisibility(View.INVISIBLE);
            slp.startToStart = -1;
            slp.endToEnd = R.id.guide_right;
        }
        // Assigning the params again makes the view lay out with the changed constraints.
        vb.viewSearchBg.setLayoutParams(slp);
    }

    /**
     * 开启一个动画
     */
    private void startMoveAnimation(View v, int distance) {
        // translationX is absolute, so distance 0 returns the view to its layout position at full
        // opacity, and any other distance leaves it at 0.45 alpha.
        v.setAlpha(distance == 0 ? 1f : 0.45f);
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "translationX", distance);
        anim.setRepeatCount(0);
        anim.setDuration(500);
        anim.start();
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
    }

    @Override
    public void fail(int status, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getAlbumListByAlbumModelType(AlbumListByAlbumModelType mm) {
        // Banners are applied before the list checks, so they update even when the response has no
        // usable categories.
        bothBanner = mm.getMiddleBanner();
        topBanner = mm.getTopBanner();
        showBanner();

        List<AudioAndVideoHome.CategoryColumn> homeLevelListenData = mm.getCategoryColumnDTOS();
        // On an empty result the method returns early and the previous adapter, if any, keeps
        // showing.
        if (homeLevelListenData == null || homeLevelListenData.size() < 1) {
            return;
        }
        List<ProviderMultiEntity> entityList = getListenList(homeLevelListenData);
        if (entityList == null || entityList.size() < 1) {
            return;
        }
        // Each response builds a new adapter and layout manager, replacing whatever was shown
        // before.
        adapter = new LibraryListenAdapter();
        adapter.setList(entityList);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Every item spans all 6 columns, so the grid lays out one item per row.
                return 6;
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6, LinearLayoutManager.VERTICAL, false);
        vb.recyclerview.setLayoutManager(gridLayoutManager);
        vb.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only title rows hold a CategoryColumn. Horizontal rows hold a list and are
                // ignored here, because their album taps arrive through the child event listener.
                ProviderMultiEntity entity = (ProviderMultiEntity) adapter.getData().get(position);
                Object o = entity.getData();
                if (o instanceof AudioAndVideoHome.CategoryColumn) {
                    Intent intent = new Intent(mContext, LibrarySortActivity.class);
                    int cateid = ((AudioAndVideoHome.CategoryColumn) o).getCateid();
                    String name = ((AudioAndVideoHome.CategoryColumn) o).getName();
                    intent.putExtra("cateid", cateid);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }

            }

        });
        // Events from inside the horizontal rows deliver the tapped album's entity, which
        // intentToAlbume routes by type.
        adapter.setChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int viewType, Object item, int position, int adapterPosition, View view) {
                ProviderMultiEntity entity = (ProviderMultiEntity) item;
                Object o = entity.getData();
                intentToAlbume(o);
            }
        });

    }

    /**
     * Each category with at least one album adds two entries: a title entity wrapping the
     * category, then one horizontal-scroll entity wrapping a list of per-album entities.
     * Categories with a null or empty album list add nothing. For example, three categories where
     * one is empty give four entries, and all-empty input gives an empty list.
     */
    public List<ProviderMultiEntity> getListenList(List<AudioAndVideoHome.CategoryColumn> homeLevelListenData) {
        List<ProviderMultiEntity> entityList = new ArrayList<>();
        for (AudioAndVideoHome.CategoryColumn data : homeLevelListenData) {
            if (data.getAlbumList() != null && data.getAlbumList().size() > 0) {
                entityList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, data));
                List<HomeInfo.Album> albumList = data.getAlbumList();
                List<ProviderMultiEntity> list = new ArrayList<>();
                for (HomeInfo.Album album : albumList) {
                    list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL, album));
                }
                entityList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL, list, 0, null));
            }
        }
        return entityList;

    }

    @Override
    public void initClick() {
        RxView.clicks(vb.tvTabLibrary, o -> EventBus.getDefault().post(new ReadTabSwitch(0)));
        RxView.clicks(vb.viewSearchBg, o -> {
            Intent intent1 = new Intent(mContext, SearchActivity.class);
            startActivity(intent1);
        });
        RxView.clicks(vb.ivLibrary, o -> {
            if (topBanner == null) {
                return;
            } else {
                // The presenter chooses the target screen for the banner. A null intent means
                // nothing is launched.
                Intent intent = presenter.clickIntentTo(mContext, topBanner);
                if (intent != null) {
                    startActivityForResult(intent, 0);
                }
            }
        });
        RxView.clicks(vb.ivOpenVip, o -> {
            if (bothBanner == null) {
                return;
            } else {
                Intent intent = presenter.clickIntentTo(mContext, bothBanner);
                if (intent != null) {
                    startActivityForResult(intent, 0);
                }
            }
        });
        RxView.clicks(vb.ivArrowTop, o -> {
            vb.recyclerview.scrollToPosition(0);
            vb.ivArrowTop.setVisibility(View.INVISIBLE);
        });
        // One app-screen height in pixels is the scroll offset beyond which the back-to-top arrow
        // appears.
        int total = ScreenUtils.getAppScreenHeight();
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the arrow shows only past one screen height; with a height
                // of 1080, an offset of 1500 shows it and 900 hides it. A banner that slid out is
                // then brought back.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int distance = recyclerView.computeVerticalScrollOffset();
                    vb.ivArrowTop.setVisibility(distance > total ? View.VISIBLE : View.GONE);
                    if (rightBannnerState == 0) {
                        //右边banner
                        rightBannnerState = 1;
                        startMoveAnimation(vb.ivOpenVip, 0);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING && rightBannnerState == 1) {
                    rightBannnerState = 0;
                    startMoveAnimation(vb.ivOpenVip, distance);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.e("TAG", "onScrolled: ");
            }
        });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // Arguments are set by the host activity; without them the level id stays 0.
            currentLevelId = getArguments().getInt("levelId", 0);
        }
        thicateids = new ArrayList<>();


    }

    @Override
    public void initView() {
        // Tablets scale from a 1180-wide landscape design and other devices from 812×374. The
        // factors size the text, the search corner radius, the banner corner radius and the slide
        // distance.
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScaleForLand(1180);
            hScale = ViewUtils.getWidthForReal(mContext) * 0.69491524f / 820f;
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (20 * wScale), 1);
            vb.tvTabListen.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * wScale);
            vb.tvTabLibrary.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27 * wScale);
            vb.tvSearchHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);
            distance = (int) (106 * wScale);
            topBannerRadius = (int) (30 * wScale);

        } else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            hScale = ViewUtils.getHeightScaleForLand(374);

            distance = (int) (57 * wScale);
            topBannerRadius = (int) (16 * wScale);
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (15 * wScale), 1);
        }
        vb.viewSearchBg.setBackground(searchDrawable);
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // The result arrives through getAlbumListByAlbumModelType, or through fail, which
        // dismisses loading and shows the message.
        presenter.getAlbumListByAlbumModelType(albumModelType);
    }
}
