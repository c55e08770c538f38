/*
 * Builds a listening-library screen from album data fetched by the presenter. lazyLoadData
 * requests albums for model type 2, and the result arrives in getAlbumListByAlbumModelType. That
 * callback draws the top and middle banners and turns each category that has albums into a title
 * row plus a horizontal row of albums, shown on a six-span grid. Taps on a title open the category
 * sort screen, and taps inside a row go to intentToAlbume, which picks a detail screen by album
 * type. initView sets text sizes, the banner slide distance and the corner radius from tablet or
 * phone scales, and distance must be set before a drag starts because the scroll listener from
 * initClick reads it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentChineseListenBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.read.adapter.LibraryListenAdapter;
import com.evrilix.htsoundpaint.module.read.model.AlbumListByAlbumModelType;
import com.evrilix.htsoundpaint.module.read.model.LevelLabel;
import com.evrilix.htsoundpaint.module.read.model.ReadTabSwitch;
import com.evrilix.htsoundpaint.module.read.mvp.LibraryPresenter;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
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

public class ChineseListenFragment extends BaseFragment<FragmentChineseListenBinding>
        implements BookMvpView.BookAlbumModelMvpView {
    @InjectPresenter
    public MainPresenter mainPresenter;

    @InjectPresenter
    public LibraryPresenter presenter;

    /**
     * Width and height scale factors set in initView; wScale sizes the text, corner radii and
     * banner slide distance.
     */
    private float wScale, hScale;
    private GridLayoutManager gridLayoutManager;
    private LibraryListenAdapter adapter;
    private List<LevelLabel> levelList;
    private List<List<Integer>> thicateids;
    //标签
    private List<List<Integer>> lastThicateids;
    private int currentLevelId;
    private List<ProviderMultiEntity> entityList;
    private Drawable searchDrawable;

    private HomeInfo.Banner topBanner;
    private HomeInfo.Banner bothBanner;
    private int topBannerRadius;

    //Tab
    private int selTabPosition = 0;
    /**
     * Value passed to the presenter on every lazy load; nothing in this class changes it.
     */
    private int albumModelType = 2;
    /**
     * Pixel translationX the middle banner slides to while the list is dragged: 57 * wScale on
     * phones, 106 * wScale on tablets.
     */
    private int distance;

    /**
     * Only HomeInfo.Album data can launch a screen; any other object leaves cls null and returns.
     * Type 0 opens the landscape ebook detail when booknum is 1 and the album screen otherwise,
     * type 1 opens video and type 2 opens the audio list.
     */
    private void intentToAlbume(Object stringDataObj) {
        //跳转
        boolean isAlbum = stringDataObj instanceof HomeInfo.Album;
        int rid = -1;
        Class cls = null;
        Intent intent = new Intent();
        if (isAlbum) {
            HomeInfo.Album album = (HomeInfo.Album) stringDataObj;
            rid = album.getAlbumid();
            switch (album.getType()) {
                case 0:
                    if (album.getBooknum() == 1){
                        cls = EBookDetailLandscapeActivity.class;
                    }
                    else
                    {
                        cls = AlbumActivity.class;
                    }
                    break;
                case 1:
                    cls = VideoActivity.class;
                    break;
                case 2:
                    cls = AudioListActivity.class;
                    break;
            }
            intent.putExtra("type", 1);
            // The click event is logged before the cls check below, so an album of another type is
            // still counted even though nothing opens.
            MobclickAgentUtils.eventResClick(mContext, album.getType(), rid, 1);//资源点击
        }

        // Covers non-album data and album types outside 0 to 2.
        if (cls == null) {
            return;
        }
        intent.putExtra("id", rid);
        intent.setClass(mContext, cls);
        startActivity(intent);
    }


    private void moveToPosition(int selPosition) {
        // Posting defers the move until work already queued on the RecyclerView has run, so
        // positions exist when the move happens.
        vb.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.moveToPosition(vb.recyclerview, selPosition);
            }
        });
    }


    /**
     * Both banners may be null when the response has none, so each view is shown or hidden to
     * match.
     */
    private void showBanner() {
        if (bothBanner != null) {
            GlideUtil.intoDefault(mContext, AppContext.picUrl() + bothBanner.getPicresurl(), vb.ivOpenVip);
            vb.ivOpenVip.setVisibility(View.VISIBLE);
        } else {
            vb.ivOpenVip.setVisibility(View.GONE);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.viewSearchBg.getLayoutParams();
        if (topBanner != null) {
            // Only the last entry of the corner array gets topBannerRadius; the other three
            // corners stay square.
            GlideUtil.intoCornerForPx(mContext, new int[]{0, 0, 0, topBannerRadius}, AppContext.picUrl() + topBanner.getPicresurl(), vb.ivLibrary);
            vb.ivLibrary.setVisibility(View.VISIBLE);
            // 0 is ConstraintLayout's parent id, so the search background spans the full width
            // under the top banner.
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 0;
        } else {
            // INVISIBLE keeps the banner's space in the layout, unlike GONE used for the middle
            // banner.
            vb.ivLibrary.setVisibility(View.INVISIBLE);
            // -1 clears the start constraint, so the search background ends at guide_right
            // instead.
            layoutParams.startToStart = -1;
            layoutParams.endToEnd = R.id.guide_right;
        }
        // Reassigning the params makes the changed constraints take effect.
        vb.viewSearchBg.setLayoutParams(layoutParams);
    }

    //触发动画
    private void startMoveAnimation(View view, int startValue) {
        // Alpha jumps at once: full when returning to 0, 0.45 when sliding out.
        view.setAlpha(startValue == 0 ? 1f : 0.45f);
        // With a single value, ObjectAnimator animates from the view's current translationX to
        // startValue, so startValue is the target position.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", startValue);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
    }

    @Override
    public void fail(int i, String msg) {
        // Loading is dismissed before the message so the toast is not left under the loading view.
        dismissLoading();
        ToastUtils.showToast(msg);
    }


    //0 滚动中，右侧横幅移出并半透明  1 静止，右侧横幅复位
    private int rightBannnerState = 1;


    @Override
    public void getAlbumListByAlbumModelType(AlbumListByAlbumModelType response) {
        // Banners are refreshed on every response, even one whose category list is empty.
        bothBanner = response.getMiddleBanner();
        topBanner = response.getTopBanner();
        showBanner();
        List<AudioAndVideoHome.CategoryColumn> categoryColumnDTOS = response.getCategoryColumnDTOS();
        // When no category yields entries, the adapter already set on the RecyclerView stays in
        // place.
        if (categoryColumnDTOS != null && categoryColumnDTOS.size() >= 1) {
            List<ProviderMultiEntity> list = getListenList(categoryColumnDTOS);
            if (list != null && list.size() >= 1) {

                // Each successful response builds a new adapter and a new layout manager rather
                // than updating the old ones.
                adapter = new LibraryListenAdapter();
                adapter.setList(list);
                adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                    @Override
                    public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
                        // Every item takes all 6 spans, so each title and each horizontal row
                        // fills a full line.
                        return 6;
                    }
                });


                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6, RecyclerView.VERTICAL,false);

                vb.recyclerview.setLayoutManager(gridLayoutManager);
                vb.recyclerview.setAdapter(adapter);

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        ProviderMultiEntity entity = (ProviderMultiEntity) adapter.getData().get(position);
                        Object bean = entity.getData();
                        // Only title entries carry a CategoryColumn. Row entries carry a list, so
                        // tapping a row itself does nothing here.
                        if (bean instanceof AudioAndVideoHome.CategoryColumn) {
                            Intent intent = new Intent(mContext, LibrarySortActivity.class);
                            AudioAndVideoHome.CategoryColumn column = (AudioAndVideoHome.CategoryColumn) bean;
                            intent.putExtra("cateid", column.getCateid());
                            intent.putExtra("name", column.getName());
                            startActivity(intent);
                        }

                    }
                });


                adapter.setChildEventListener(new ViewChildEventListener() {
                    @Override
                    public void onItemViewEvent(int id, Object item, int position, int index, View view) {
                        ProviderMultiEntity multiEntity = (ProviderMultiEntity) item;
                        Object typeAndData = multiEntity.getData();
                        // Album taps inside a row arrive here with the album as the entity's data;
                        // intentToAlbume ignores anything else.
                        intentToAlbume(typeAndData);

                    }
                });
            }
        }

    }

    /**
     * Categories whose album list is null or empty are skipped. For example, columns A with 3
     * albums, B with none and C with 1 give four entries: title A, row A holding 3 album entities,
     * title C, row C holding 1.
     */
    public List<ProviderMultiEntity> getListenList(List<AudioAndVideoHome.CategoryColumn> list) {
        List<ProviderMultiEntity> listenList = new ArrayList<>();
        for (AudioAndVideoHome.CategoryColumn column : list) {
            if (column.getAlbumList() != null && column.getAlbumList().size() > 0){
                listenList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, column));
                List<ProviderMultiEntity> subList = new ArrayList<>();
                for (HomeInfo.Album album : column.getAlbumList()){
                    subList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL, album));
                }
                // The row entity wraps all of the column's album entities as its data, under the
                // same item type as each album.
                listenList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL, subList, 0, null));
            }
        }
        return listenList;
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.tvTabLibrary, view -> {
            // The tab taps post ReadTabSwitch with index 0 or 1 on the default EventBus.
            EventBus.getDefault().post(new ReadTabSwitch(0));
        });
        RxView.clicks(vb.tvTabRead, view -> {
            EventBus.getDefault().post(new ReadTabSwitch(1));
        });
        RxView.clicks(vb.viewSearchBg, view -> {
            Intent intent = new Intent(mContext, SearchActivity.class);
            startActivity(intent);
        });
        RxView.clicks(vb.ivLibrary, view -> {
            // The banners arrive asynchronously, so a tap before the response, or with no banner,
            // does nothing.
            if (topBanner == null) return;
            Intent intent = presenter.clickIntentTo(mContext, topBanner);
            if (intent != null) {
                // clickIntentTo may return null, in which case nothing starts; request code 0 is
                // used for both banners.
                startActivityForResult(intent, 0);
            }
        });
        RxView.clicks(vb.ivOpenVip, view -> {
            if (bothBanner == null) return;
            Intent intent = presenter.clickIntentTo(mContext, bothBanner);
            if (intent != null) {
                startActivityForResult(intent, 0);
            }
        });
        RxView.clicks(vb.ivArrowTop, view -> {
            vb.recyclerview.scrollToPosition(0);
            // The arrow hides immediately instead of waiting for the idle check below.
            vb.ivArrowTop.setVisibility(View.INVISIBLE);
        });
        // ScreenUtils.getAppScreenHeight() is read a single time, when the listeners are attached.
        final int total = ScreenUtils.getAppScreenHeight();
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the arrow shows only past one screen height. With total
                // 1080, an offset of 1500 shows it and 800 hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取RecyclerView总滑动距离
                    int scrollDistance = recyclerView.computeVerticalScrollOffset();
                    vb.ivArrowTop.setVisibility(scrollDistance > total ? View.VISIBLE : View.GONE);
                    // rightBannnerState ensures one animation per change: a drag slides the banner
                    // out to distance and sets 0, and the next idle slides it back to 0 and sets
                    // 1. The settling state changes neither.
                    if (rightBannnerState == 0) {
                        rightBannnerState = 1;
                        startMoveAnimation(vb.ivOpenVip, 0);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (rightBannnerState == 1) {
                        rightBannnerState = 0;
                        startMoveAnimation(vb.ivOpenVip, distance);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Logs each scroll callback without changing any state.
                LogUtil.e("TAG", "onScrolled: ");
            }
        });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // levelId falls back to 0 when the argument is absent; with no arguments at all the
            // field keeps its default of 0.
            currentLevelId = getArguments().getInt("levelId", 0);
        }
        // thicateids starts empty on each initData call.
        thicateids = new ArrayList<>();
    }


    @Override
    public void initView() {
        // On tablets, wScale scales from a 1180 design width. For example, a wScale of 1.5 gives
        // distance 159 and corner radius 45. On phones the same scale gives distance 85 (from
        // 85.5) and radius 24.
        if (DensityUtil.isTablet(mContext)) { //平板
            wScale = ViewUtils.getWidthScaleForLand(1180);
            // The tablet height scale comes from the real screen width times a fixed factor over
            // 820, not from the screen height.
            hScale = (ViewUtils.getWidthForReal(mContext) * 0.69491524f) / 820f;
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (20 * wScale), 1);

            vb.tvTabLibrary.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27 * wScale);//文字大小
            vb.tvTabRead.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27 * wScale);//文字大小
            vb.tvTabListen.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * wScale);//文字大小
            vb.tvSearchHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);//文字大小
            distance = (int) (106 * wScale);
            topBannerRadius = (int) (30 * wScale);
        } else {
            // Phones keep the tab and hint text sizes from the layout; only scales, distance,
            // radius and the search shape change.
            wScale = ViewUtils.getWidthScaleForLand(812);
            hScale = ViewUtils.getHeightScaleForLand(374);
            distance = (int) (57 * wScale);
            topBannerRadius = (int) (16 * wScale);
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (15 * wScale), 1);
        }

        // The rounded shape built above becomes the search bar background in both branches.
        vb.viewSearchBg.setBackground(searchDrawable);
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // The result comes back through getAlbumListByAlbumModelType, or through fail on error.
        presenter.getAlbumListByAlbumModelType(albumModelType);
    }
}
