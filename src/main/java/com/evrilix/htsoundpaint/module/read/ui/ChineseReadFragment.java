/*
 * Shows a reading library page: on lazy load it asks the presenter for albums of model type 4, and
 * the callback fills a top banner and a middle banner and builds a one-column list in which each
 * category holding albums becomes a title row followed by one horizontal row of its albums. A
 * title click opens a category sort screen, and a click inside an album row opens a detail screen
 * chosen by the album type. The tab labels post ReadTabSwitch events on the EventBus, and banner
 * clicks get their Intent from the presenter. Sizes worked out in initView feed the banner corner
 * and the slide distance used by the scroll listener. That listener slides the middle banner aside
 * while dragging, brings it back when idle, and shows a back-to-top arrow past one screen height.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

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
import com.evrilix.htsoundpaint.databinding.FragmentChineseReadBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.read.adapter.LibraryReadAdapter;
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

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ChineseReadFragment extends BaseFragment<FragmentChineseReadBinding> implements BookMvpView.BookAlbumModelMvpView {
    @InjectPresenter
    public LibraryPresenter presenter;
    @InjectPresenter
    public MainPresenter mainPresenter;
    private List<LevelLabel> levelList;//阅读的等级
    private List<ProviderMultiEntity> entityList = null;
    private GridLayoutManager gridLayoutManager;
    private int selTabPosition = 0;
    private int currentLevelId;
    private LibraryReadAdapter adapter;
    private List<List<Integer>> thicateids;
    private List<List<Integer>> lastThicateids;
    /**
     * Sent as is to presenter.getAlbumListByAlbumModelType in lazyLoadData.
     */
    private int albumModelType = 4;
    /**
     * Set in initView from reference sizes, 1180 wide on tablets and 812 by 374 on phones, then
     * multiplied into pixel sizes.
     */
    private float wScale,hScale;
    private Drawable searchDrawable;
    private HomeInfo.Banner topBanner;
    private HomeInfo.Banner bothBanner;
    /**
     * Pixel translationX given to ivOpenVip while dragging, 106*wScale on tablets and 57*wScale on
     * phones.
     */
    private int distance;
    /**
     * Pixel radius passed only in the fourth corner slot when the top banner image is loaded.
     */
    private int topBannerRadius;
    /**
     * The scroll listener flips this flag before each slide, so one drag or one idle state starts
     * at most one animation.
     */
    private int rightBannnerState=1;//0. 隐藏 1.显示

    /**
     * Only HomeInfo.Album data is routed: type 0 with exactly one book opens the landscape ebook
     * detail, type 0 with more books opens the album screen, 1 opens video and 2 opens the audio
     * list. Any other type, or non-album data, leaves mClass null and nothing starts. The
     * analytics click is sent before that check, so an album of unknown type is still counted.
     */
    private void intentToAlbume(Object data) {
        int albumid = -1;
        Intent it = new Intent();
        Class mClass = null;
        if (data instanceof HomeInfo.Album) {
            HomeInfo.Album album = (HomeInfo.Album) data;
            albumid = album.getAlbumid();
            switch (album.getType()) {
                case 0:
                    if (album.getBooknum() == 1) {
                        mClass = EBookDetailLandscapeActivity.class;
                    } else {
                        mClass = AlbumActivity.class;
                    }
                    break;

                case 1:
                    mClass = VideoActivity.class;
                    break;
                case 2:
                    mClass = AudioListActivity.class;
                    break;
            }
            it.putExtra("type", 1);
            MobclickAgentUtils.eventResClick(mContext,album.getType(),albumid,1);
        }
        if (mClass == null) {
            return;
        }
        it.putExtra("id", albumid);
        it.setClass(mContext, mClass);
        startActivity(it);
    }

    private void moveToPosition(int selPosition) {
        // Posting to the view's queue runs the scroll after pending layout passes, so the target
        // position exists.
        vb.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.moveToPosition(vb.recyclerview, selPosition);
            }
        });
    }


    /**
     * 初始化bannner
     */
    private void showBanner() {
        // The middle banner is dropped with GONE when absent, so it takes no space.
        if (bothBanner != null) {
            /**
             * 设置图片
             */
            GlideUtil.intoDefault(mContext, AppContext.picUrl() + bothBanner.getPicresurl(), vb.ivOpenVip);
            vb.ivOpenVip.setVisibility(View.VISIBLE);
        } else {
            vb.ivOpenVip.setVisibility(View.GONE);
        }
        // With a top banner the search bar is tied to the parent on both sides (0 is
        // ConstraintLayout's parent id). Without one, the start constraint is unset (-1) and the
        // end is tied to guide_right. The banner image is INVISIBLE, so its space is kept.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vb.viewSearchBg.getLayoutParams();
        if (topBanner != null) {
            GlideUtil.intoCornerForPx(mContext, new int[]{0, 0, 0, topBannerRadius}, AppContext.picUrl() + topBanner.getPicresurl(), vb.ivLibrary);
            vb.ivLibrary.setVisibility(View.VISIBLE);
            lp.startToStart = 0;
            lp.endToEnd = 0;

        } else {
            vb.ivLibrary.setVisibility(View.INVISIBLE);
            lp.startToStart = -1;
            lp.endToEnd = R.id.guide_right;
        }
        // Setting the params back applies the changed constraints and requests a new layout.
        vb.viewSearchBg.setLayoutParams(lp);
    }

    private void startMoveAnimation(View view, int i) {
        // i is the target translationX in pixels. Alpha is set at once, not animated: full at 0,
        // 0.45 when slid aside.
        view.setAlpha(i==0?1.0f:0.45f);

        // Animates from the view's current translationX to i over 500 ms, so a reversal mid-slide
        // starts from where the view is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", i);
        animator.setRepeatCount(0);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
    }

    @Override
    public void fail(int code, String msg) {
        // Hides the loading indicator and shows the server message as a toast.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getAlbumListByAlbumModelType(AlbumListByAlbumModelType albumListByAlbumModelType) {
        // Banners are updated before the list checks, so they still change when no categories or
        // albums come back. An early return then leaves any earlier adapter on screen.
        bothBanner=albumListByAlbumModelType.getMiddleBanner();
        topBanner=albumListByAlbumModelType.getTopBanner();
        showBanner();
        List<AudioAndVideoHome.CategoryColumn> dtos = albumListByAlbumModelType.getCategoryColumnDTOS();
        if(dtos==null||dtos.size()<1){
            return;
        }
        List<ProviderMultiEntity> list = getListenList(dtos);
        if(list==null||list.size()<1){
            return;
        }
        // Each response builds a new adapter and layout manager. The grid has 6 spans and every
        // item asks for all 6, so each entry fills a whole row.
        adapter = new LibraryReadAdapter();
        adapter.setList(list);
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position1) -> 6);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6, RecyclerView.VERTICAL, false);
        vb.recyclerview.setLayoutManager(gridLayoutManager);
        vb.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ProviderMultiEntity entity = (ProviderMultiEntity) adapter.getData().get(position);
                Object data = ((ProviderMultiEntity) entity).getData();
                // Only title entries carry a CategoryColumn. Row entries hold a list of entities,
                // so taps on them do nothing here.
                if (data instanceof AudioAndVideoHome.CategoryColumn ) {

                    Intent intent = new Intent(mContext,LibraryReadSortActivity.class);
                    AudioAndVideoHome.CategoryColumn dto = (AudioAndVideoHome.CategoryColumn) data;
                    intent.putExtra("cateid",dto.getCateid());
                    intent.putExtra("name",dto.getName());
                    startActivity(intent);
                }

            }
        });
        adapter.setChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int eventID, Object data, int pos, int position, View view) {
                // Child events come from inside a horizontal row, and data is assumed to be the
                // album's ProviderMultiEntity, whose payload goes to intentToAlbume.
                Object obj = ((ProviderMultiEntity) data).getData();
                intentToAlbume(obj);
            }
        });
    }

    /**
     * Columns with a null or empty album list are skipped. For example, two columns, one with 3
     * albums and one with none, give 2 entries: a title for the first and one row holding 3 album
     * entities.
     */
    public List<ProviderMultiEntity> getListenList(List<AudioAndVideoHome.CategoryColumn> alist) {
        List<ProviderMultiEntity> list = new ArrayList<>();
        for (AudioAndVideoHome.CategoryColumn listen : alist) {
            if (listen.getAlbumList() == null || listen.getAlbumList().size() <= 0) {
                continue;
            }
            list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, listen));
            List<ProviderMultiEntity> mulAlbum = new ArrayList<>();
            for (HomeInfo.Album a : listen.getAlbumList()) {
                mulAlbum.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL, a));
            }
            // The row entity wraps the per-album entities, which the adapter shows inside one
            // horizontal list.
            list.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_ONE_SCROLL, mulAlbum, 0, null));
        }
        return list;
    }

    @Override
    public void initClick() {
        // The two tab labels post indices 0 and 2. tvTabRead gets no click handler here.
        RxView.clicks(vb.tvTabLibrary, v -> {
            EventBus.getDefault().post(new ReadTabSwitch(0));

        });
        RxView.clicks(vb.tvTabListen, v -> {
            EventBus.getDefault().post(new ReadTabSwitch(2));

        });
        RxView.clicks(vb.viewSearchBg, v -> {
            Intent intent = new Intent(mContext, SearchActivity.class);
            startActivity(intent);
        });
        RxView.clicks(vb.ivLibrary,v->{
            // Banners exist only after the first response, so early taps are ignored.
            // clickIntentTo may give null, and then nothing starts.
            if(topBanner==null){
                return;
            }
            Intent intent = presenter.clickIntentTo(mContext,topBanner);
            if(intent!=null){
                startActivityForResult(intent,0);
            }
        });
        RxView.clicks(vb.ivOpenVip,v->{
            if(bothBanner==null){
                return;
            }
            Intent intent = presenter.clickIntentTo(mContext,bothBanner);
            if(intent!=null){
                startActivityForResult(intent,0);
            }
        });
        RxView.clicks(vb.ivArrowTop, v -> {
            // Jumps without animation and hides the arrow until the next idle check.
            vb.recyclerview.scrollToPosition(0);
            vb.ivArrowTop.setVisibility(View.INVISIBLE);
        });
        // Read once when listeners are set. For example, with a 2000 px screen, an idle offset of
        // 2100 shows the arrow and 1900 hides it.
        final int total = ScreenUtils.getAppScreenHeight();
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle brings the banner back to translationX 0 and dragging slides it out by
                // distance. The settling state of a fling changes neither.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int offsetY = recyclerView.computeVerticalScrollOffset();
                    vb.ivArrowTop.setVisibility(offsetY > total ? View.VISIBLE : View.GONE);

                    if(rightBannnerState==0){
                        rightBannnerState=1;
                        startMoveAnimation(vb.ivOpenVip,0);
                    }
                }
                else if(newState==RecyclerView.SCROLL_STATE_DRAGGING){

                    if(rightBannnerState==1){
                        rightBannnerState=0;
                        startMoveAnimation(vb.ivOpenVip,distance);
                    }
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
            // Defaults to 0 when the argument is missing.
            currentLevelId = getArguments().getInt("levelId", 0);
        }
        thicateids = new ArrayList<>();
    }

    @Override
    public void initView() {
        // On tablets, text sizes are set in raw pixels scaled by wScale. Phones keep the sizes
        // from the layout and get a smaller search corner, slide distance and banner radius.
        if(DensityUtil.isTablet(mContext)){
            wScale= ViewUtils.getWidthScaleForLand(1180);
            hScale=(ViewUtils.getWidthForReal(mContext)*0.69491524f/820f);
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (20*wScale), 1);
            vb.tvTabLibrary.setTextSize(TypedValue.COMPLEX_UNIT_PX,27*wScale);
            vb.tvTabRead.setTextSize(TypedValue.COMPLEX_UNIT_PX,30*wScale);
            vb.tvTabListen.setTextSize(TypedValue.COMPLEX_UNIT_PX,27*wScale);
            vb.tvSearchHint.setTextSize(TypedValue.COMPLEX_UNIT_PX,18*wScale);
            distance=(int)(106*wScale);
            topBannerRadius=(int) (30*wScale);

        }
        else {
            wScale= ViewUtils.getWidthScaleForLand(812);
            hScale= ViewUtils.getHeightScaleForLand(374);
            distance=(int)(57*wScale);
            topBannerRadius=(int) (16*wScale);
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (15*wScale), 1);
        }


        // Both branches build searchDrawable, so it is never null here.
        vb.viewSearchBg.setBackground(searchDrawable);


    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();

        // The result comes back through getAlbumListByAlbumModelType, or through fail on error.
        presenter.getAlbumListByAlbumModelType(albumModelType);
    }
}
