/*
 * Shows one tab of a graded Chinese book library as a grid in which each level's title row is
 * followed by that level's book covers. Data comes either from a LibraryBook passed in the
 * arguments (tab 0, first show) or from LibraryPresenter, whose searchBookByLabels callback feeds
 * showLevelData. Filter events, pull-to-refresh, resume and re-showing the tab all reload through
 * loadData with the current level id and filter groups. showLevelData builds the adapter and grid
 * once, swaps later data in by diff, and clears isFirst only after a load that produced books.
 * Scrolling toggles a back-to-top arrow and posts ReadRightBanner events on the EventBus as
 * dragging starts and stops.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentChineseLevelBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.module.read.adapter.DiffReadCallback;
import com.evrilix.htsoundpaint.module.read.adapter.LibraryAdapter;
import com.evrilix.htsoundpaint.module.read.adapter.MultiItemLibraryDecoration;
import com.evrilix.htsoundpaint.module.read.dialog.FilterBookDialog;
import com.evrilix.htsoundpaint.module.read.model.LevelBook;
import com.evrilix.htsoundpaint.module.read.model.LevelLabel;
import com.evrilix.htsoundpaint.module.read.model.LibraryBook;
import com.evrilix.htsoundpaint.module.read.model.ReadFilterSwitch;
import com.evrilix.htsoundpaint.module.read.model.ReadRightBanner;
import com.evrilix.htsoundpaint.module.read.model.TypeLabel;
import com.evrilix.htsoundpaint.module.read.mvp.LibraryPresenter;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 阅读馆中文分级
 */

public class ChineseLibraryLevelFragment extends BaseFragment<FragmentChineseLevelBinding> implements BookMvpView.LibraryMvpView, OnRefreshLoadMoreListener {
    /**
     * Injected presenter; loadData calls it, and it answers through searchBookByLabels or fail.
     */
    @InjectPresenter
    public LibraryPresenter presenter;
    /**
     * Tab index from the arguments; it selects the argument-supplied first load for tab 0 and
     * limits ReadFilterSwitch events to this tab.
     */
    private int selTabPosition = 0;
    /**
     * Current filter groups sent to the presenter, each inner list holding label ids; event values
     * are deep-copied so later changes to the sender's lists do not reach this field.
     */
    private List<List<Integer>> thicateids;
    /**
     * Filter groups of the last load that returned books; an empty result restores thicateids to
     * this reference so the filters that last showed something stay in use.
     */
    private List<List<Integer>> lastThicateids;

    private List<LevelLabel> levelList;
    private int pageNum = 1;//当前页
    private GridLayoutManager gridLayoutManager;
    private FilterBookDialog filterDialog;
    private LibraryAdapter libraryAdapter;

    private HomeInfo.Banner bothBanner;
    private int itemSpace;
    /**
     * Scale factors set in initView from the device's reference layout; they size spacing and
     * margins, and wScale is also handed to LibraryAdapter.
     */
    private float wScale, hScale;
    private int mBookType=1;
    private int distance;

    /**
     * Level whose books are requested; read from the "levelId" argument, or 0 when it is absent.
     */
    private int currentLevelId;
    /**
     * Stays true until a successful showLevelData posts its reset; while true, userVisibleData
     * does the initial load and onResume skips reloading.
     */
    private boolean isFirst = true;
    private List<ProviderMultiEntity> entityList;
////////1:展示  0:隐藏
    private int rightBannnerState=1;

    @Override
    public void initData() {
        // Arguments are optional; without them the tab is 0 and the level id is 0.
        if (getArguments() != null) {
            selTabPosition = getArguments().getInt("position");
            currentLevelId = getArguments().getInt("levelId", 0);
        }
        // Starts empty so the filter check in userVisibleData finds no active filter.
        thicateids = new ArrayList<>();
    }


    @Override
    public void initView() {
        RelativeLayout.LayoutParams ivTopParams = (RelativeLayout.LayoutParams) vb.ivArrowTop.getLayoutParams();
        RelativeLayout.LayoutParams refreshParams = (RelativeLayout.LayoutParams) vb.refreshLayout.getLayoutParams();

        // Sizes scale from the tablet or phone reference; e.g. with wScale 1.5 on a tablet the
        // item gap is (int)(30*1.5)=45 and each side margin (int)(80*1.5)=120.
        if (DensityUtil.isTablet(mContext)){
            wScale = ViewUtils.getWidthScaleForLand(1180);
            hScale = ViewUtils.getHeightScaleForLand(820);
            itemSpace = (int) (30*wScale);
            ivTopParams.height = (int) (60*hScale);
            ivTopParams.width = (int) (60*hScale);
            ivTopParams.rightMargin = (int) (30*wScale);
            ivTopParams.bottomMargin = (int) (52*hScale);

            refreshParams.leftMargin = (int) (80*wScale);
            refreshParams.rightMargin = (int) (80*wScale);
            distance = (int) (106*wScale);

        }else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            hScale = ViewUtils.getHeightScaleForLand(375);
            itemSpace = (int) (20*wScale);
            ivTopParams.height = (int) (40*hScale);
            ivTopParams.width = (int) (40*hScale);
            ivTopParams.rightMargin = (int) (30*wScale);
            ivTopParams.bottomMargin = (int) (30*hScale);

            refreshParams.leftMargin = (int) (56*wScale);
            refreshParams.rightMargin = (int) (56*wScale);
            distance = (int) (57*wScale);
        }
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);

        //下拉刷新
        vb.refreshLayout.setEnableRefresh(true);
        //上拉加载
        vb.refreshLayout.setEnableLoadMore(false);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        ((SimpleItemAnimator) vb.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initClick() {
        // Jumps straight to the top without smooth scrolling and hides the arrow at once instead
        // of waiting for the idle check.
        RxView.clicks(vb.ivArrowTop, view -> {
            vb.recyclerview.scrollToPosition(0);
            vb.ivArrowTop.setVisibility(View.INVISIBLE);
        });
        // Whatever its name says, this holds the app screen height, so the arrow appears only once
        // the list is scrolled past one full screen.
        int toolbarHeight = ScreenUtils.getAppScreenHeight();
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The offset is read only when scrolling stops, so the arrow does not
                        // flicker on each frame.
                        int scrollYDistance = recyclerView.computeVerticalScrollOffset();
                        vb.ivArrowTop.setVisibility(scrollYDistance > toolbarHeight ? View.VISIBLE : View.INVISIBLE);
                        // rightBannnerState makes a drag post ReadRightBanner(1) once and the
                        // following idle post ReadRightBanner(0) once; SETTLING changes nothing,
                        // so after a fling the idle event comes only when motion stops.
                        if (rightBannnerState==0){
                            rightBannnerState=1;
                            EventBus.getDefault().post(new ReadRightBanner(0));
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (rightBannnerState==1){
                            rightBannnerState=0;
                            EventBus.getDefault().post(new ReadRightBanner(1));
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

               // Logs on every scroll frame.
               LogUtil.e("TAG","onScrolled: ");
            }
        });
    }

    @Override
    public void userVisibleData() {
        super.userVisibleData();
        // First show: tab 0 renders the LibraryBook from the arguments without a request; other
        // tabs fetch with a loading indicator.
        if (isFirst) {
            if (selTabPosition == 0) {
                showLevelData((LibraryBook) getArguments().getSerializable("libraryBook"));
            }else {
                showLoading();
                loadData();
            }

        }else{
            // On later shows only a tab with active filters reloads, and it drops those filters
            // first, so the level comes back unfiltered.
            if (thicateids!=null&&thicateids.size()>0){
                thicateids.clear();
                loadData();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ReadFilterSwitch readFilterSwitch) {
        // Events carrying the clear flag or meant for another tab are ignored.
        if(readFilterSwitch.isClear()){
            return;
        }
        if (readFilterSwitch.getPosition()!=selTabPosition){
            return;
        }
        // Non-empty filters are copied group by group; null or empty ones are taken as they are.
        if (readFilterSwitch.getThicateids()!=null&&readFilterSwitch.getThicateids().size()>0){
            thicateids = new ArrayList<>();
            for (List<Integer> integerList:readFilterSwitch.getThicateids()){
                List<Integer> integers=new ArrayList<>(integerList);
                thicateids.add(integers);
            }
        }else {
            thicateids = readFilterSwitch.getThicateids();
        }
        showLoading();
        loadData();
    }

    /**
     * @param view 开始动画的view
     * @param dis  要移动的距离
     */
    private void startMoveAnimation(View view, final int dis) {
        // Animates translationX to dis, an absolute offset rather than a delta, once over 1000 ms.
        final ObjectAnimator moveIn = ObjectAnimator.ofFloat(view, "translationX", dis);
        moveIn.setRepeatCount(0);
        moveIn.setDuration(1000);
        moveIn.start();
        moveIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
    }


    private void loadData() {
        // Always sends the current level and filter groups; the answer arrives in
        // searchBookByLabels or fail.
        presenter.searchBookByLabelsForChineseLibray(currentLevelId,thicateids);
    }

    private void showLevelData(LibraryBook libraryBook) {
        // Without level labels nothing changes: the old list and filters stay.
        if (libraryBook == null || libraryBook.getLevelLabels() == null || libraryBook.getLevelLabels().size() < 1) {
            return;
        }
        levelList = libraryBook.getLevelLabels();
        List<LevelBook> bookList = libraryBook.getLevelBooksList();
        // With labels but no books a toast is shown, filters fall back to lastThicateids and the
        // previous list stays on screen.
        if (bookList == null || bookList.size() < 1) {
            ToastUtils.showToast(getResources().getString(R.string.toast_library_notdata));
            thicateids=lastThicateids;
            return;
        }
        lastThicateids=thicateids;
        entityList = new ArrayList<>();
        Map<Integer, Integer> map = new HashMap<>();
        int position = 0;
        // Flattens levels into one list, numbered from 1: e.g. levels with 3 and 2 books give
        // title 1, covers 2-4, title 5, covers 6-7. Each book is tagged with its level id.
        for (int i = 0; i < bookList.size(); i++) {
            LevelBook book = bookList.get(i);
            position++;
            int levelId = book.getLevelLabel().getLabelId();
            if (i == 0) {
                map.put(levelId, 0);
            } else {
                map.put(levelId, bookList.get(i - 1).getSearchBooks().size() + 1);
            }
            entityList.add(new ProviderMultiEntity(position, Constants.ItemType.ITEM_TYPE_TITLE, book));
            for (int j = 0; j < book.getSearchBooks().size(); j++) {
                EBook eBook = book.getSearchBooks().get(j);
               eBook.setTag(levelId);
                position++;
                entityList.add(new ProviderMultiEntity(position, Constants.ItemType.R_ITEM_TYPE_COVER, eBook));
            }
        }
        // The first data builds the adapter and grid; later loads go through setDiffNewData with
        // DiffReadCallback rather than replacing the adapter.
        if (libraryAdapter == null) {
            libraryAdapter = new LibraryAdapter(wScale,mBookType);
            libraryAdapter.setList(entityList);
            libraryAdapter.setDiffCallback(new DiffReadCallback());
            libraryAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                    // Negative positions are clamped to 0 so the list lookup cannot throw. This
                    // reads the list the adapter shows, which a reload's diff replaces only once
                    // it is done.
                    if(position <0)position =0;
                    // The grid has 10 spans: a title takes all 10 and fills its row, a cover takes
                    // 2, so 5 covers share a row on tablet and phone alike.
                    if (DensityUtil.isTablet(mContext)){
                        return libraryAdapter.getData().get(position).getItemType() == Constants.ItemType.ITEM_TYPE_TITLE ? 10 : 2;
                    }else {
                        return libraryAdapter.getData().get(position).getItemType() == Constants.ItemType.ITEM_TYPE_TITLE ? 10 : 2;
                    }

                }
            });
            // The layout manager and decoration are added only when absent, so they are never
            // stacked; the decoration receives this first entityList.
            if (vb.recyclerview.getLayoutManager() == null) {
                gridLayoutManager = new GridLayoutManager(mContext, 10, RecyclerView.VERTICAL, false);
                vb.recyclerview.setLayoutManager(gridLayoutManager);
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    vb.recyclerview.addItemDecoration(new MultiItemLibraryDecoration(ViewUtils.getWidthForReal(mContext), entityList,itemSpace));
                }
            }
            vb.recyclerview.setItemViewCacheSize(20);
            vb.recyclerview.setHasFixedSize(true);//列表有固定大小
            // With no item animator, diff updates apply without animation.
            vb.recyclerview.setItemAnimator(null);
            vb.recyclerview.setAdapter(libraryAdapter);
        } else {
            libraryAdapter.setDiffNewData(entityList);
        }

        //点击事件OnItemClickListener｜OnItemChildClickListener
        libraryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ProviderMultiEntity> data = (List<ProviderMultiEntity>) adapter.getData();
                Object object = data.get(position).getData();
                if (object instanceof EBook) {
                    EBook eBook = (EBook) object;
                    Intent intent = new Intent(mContext, EBookDetailLandscapeActivity.class);
                    intent.putExtra("id", eBook.getBookid());
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        });
        // Child clicks inside a level title row open that level's plan screen; clicks whose item
        // is not a LevelBook do nothing.
        libraryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ProviderMultiEntity> data = (List<ProviderMultiEntity>) adapter.getData();
                Object object = data.get(position).getData();
               if (object instanceof LevelBook){
                   LevelBook book = (LevelBook) object;
                   ChineseLibraryLevelFragment.this.clickPlan(book);
               }
            }
        });
        // Posted so isFirst turns false only after the current setup finishes, and only after a
        // load that produced books.
        vb.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                isFirst = false;
            }
        });

    }


    private void clickPlan(LevelBook book) {
        // A hasPlaned value of 1 opens the plan viewer and any other value the plan editor; both
        // receive the level label id and belongType 15.
        if (book.getHasPlaned() == 1) {
            Intent intent = new Intent(mContext, GrowupLookPlanActivity.class);
            intent.putExtra("belongId", book.getLevelLabel().getLabelId());
            intent.putExtra("belongType", 15);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, GrowupFormulateActivity.class);
            intent.putExtra("belongId", book.getLevelLabel().getLabelId());
            intent.putExtra("belongType", 15);
            startActivity(intent);
        }
    }


    @Override
    public void querySearchLabels(TypeLabel typeLabel) {

    }


    @Override
    public void searchBookByLabels(LibraryBook libraryBook) {
        // Both indicators stop before rendering, so a null or empty result still ends the loading
        // state.
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        showLevelData(libraryBook);
    }


    @Override
    public void fail(int code, String msg) {
        // A failure leaves the list and filters unchanged and only shows the message.
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onDestroyView() {
        // A filter dialog still showing is dismissed before the view is destroyed.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
        super.onDestroyView();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the current level and filter query.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more is disabled in initView, so the refresh layout does not call this while that
        // setting holds.
        pageNum++;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return only when the tab is visible and has been displayed once; the first
        // load is left to userVisibleData.
        if (isVisibleToUser&&!isFirst) {
            loadData();
        }
    }
}
