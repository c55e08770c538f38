/*
 * Shows English levelled picture books as a grid grouped by level, with one tab per level that
 * stays in step with the scroll position, plus a label filter dialog and two banners. Each
 * onResume asks LibraryPresenter to search with the current label selection, and the presenter
 * answers through the view callbacks searchBookByLabels, querySearchLabels or fail.
 * searchBookByLabels flattens the levels into title and cover rows and rebuilds the tabs, storing
 * each level's grid position in a TabTag. It then either creates a new adapter (on the first load
 * or after a filter change) or diffs the new rows into the existing one. Tab clicks scroll the
 * grid and grid scrolling selects the tab, and both go through the same level id and position
 * mapping.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentEnglishLibraryLevelBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.TabTag;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.module.read.adapter.DiffReadCallback;
import com.evrilix.htsoundpaint.module.read.adapter.LibraryAdapter;
import com.evrilix.htsoundpaint.module.read.adapter.MultiItemLibraryDecoration;
import com.evrilix.htsoundpaint.module.read.dialog.FilterBookDialog;
import com.evrilix.htsoundpaint.module.read.model.LevelBook;
import com.evrilix.htsoundpaint.module.read.model.LevelLabel;
import com.evrilix.htsoundpaint.module.read.model.LibraryBook;
import com.evrilix.htsoundpaint.module.read.model.ReadTabSwitch;
import com.evrilix.htsoundpaint.module.read.model.TypeLabel;
import com.evrilix.htsoundpaint.module.read.mvp.LibraryPresenter;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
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

/**
 * 功能：英文分级绘本
 */
public class EnglishLibraryLevelFragment extends BaseFragment<FragmentEnglishLibraryLevelBinding> implements BookMvpView.LibraryMvpView {
    /**
     * Presenter that runs the label query, the book search, banner intent resolution and the level
     * icon lookups; its results come back through the LibraryMvpView callbacks below.
     */
    @InjectPresenter
    public LibraryPresenter presenter;

    /**
     * Created once in searchBookByLabels and read by the scroll listener, so scroll events are
     * only expected after the first successful load.
     */
    private GridLayoutManager gridLayoutManager;
    private LibraryAdapter libraryAdapter;
    private FilterBookDialog filterDialog;
    /**
     * Level labels from the last response, in tab order; tab index i maps to levelList.get(i).
     */
    private List<LevelLabel> levelList;
    /**
     * Current filter selection from FilterBookDialog, sent to every search; empty means no filter.
     */
    private List<List<Integer>> thicateids;
    /**
     * Last selection that returned at least one book, restored into thicateids when a filtered
     * search comes back empty.
     */
    private List<List<Integer>> lastThicateids;
    /**
     * Flat rows for the adapter: for each level, one title row carrying the LevelBook, then one
     * cover row per EBook.
     */
    private List<ProviderMultiEntity> entityList;
    /**
     * Level whose tab is selected after a non-filter load; it starts from the "levelId" argument
     * and is updated by tab clicks.
     */
    private int currentLevelId;
    private int selTabPosition = 0;
    private float wScale;
    private float hScale;
    private float tabSize; //顶部tab文字大小
    private int itemSpace; //内容横向间距
    private int tabWidth; //tab宽
    private int tabHeight; //tab高
    private int tabSpace; //tab间距
    private int tabMaxWidth; //tab最大宽度
    /**
     * Horizontal offset the right banner slides to while the list is being dragged.
     */
    private int distance; //回弹距离
    private int topBannerRadius; //顶部图片角度
    private int state = 1;
    private HomeInfo.Banner topBanner; //顶部广告图片
    private HomeInfo.Banner bothBanner; //右边广告图片
    /**
     * Passed unchanged into every new LibraryAdapter.
     */
    private int mBookType = 2;
    private Drawable searchDrawable;
    /**
     * When true, the next load creates a new adapter instead of diffing, and the post-load step
     * jumps to the first returned level; moveToPosition resets it to false.
     */
    private boolean isFilter; //是否过滤搜索

    private boolean isFirst = true;
    /**
     * Guards startMoveAnimation so the banner slides out once per drag and back once per idle, not
     * on every state change.
     */
    private int rightBannnerState = 1; //0:正在滑动1：停止滑动 右边广告回弹


    /**
     * Handles clicks on a tab's container view, whose TabTag holds the tab index, the grid
     * position of that level's title row and the level id.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TabTag tag = (TabTag) view.getTag();
            TabLayout.Tab tabItem = vb.tabLayout.getTabAt(tag.getTag());
            currentLevelId = tag.getLevelId();
            // While a filter is active, a tab click only clears it and reloads; isFilter forces a
            // fresh adapter, and after that load the first returned level is selected rather than
            // the clicked one.
            if (thicateids != null && thicateids.size() >= 1) {
                thicateids.clear();
                isFilter = true;
                showLoading();
                presenter.searchBookByLabels(thicateids);
                return;
            }
            LogUtil.e("TAG", "onClick: " + tag.getPos() + "=>" + tag.getTag());
            if (tabItem != null) {
                selTabPosition = tag.getTag();
                GridLayoutManager recyclerLayout = (GridLayoutManager) vb.recyclerview.getLayoutManager();
                // Offset 0 puts the level's title row at the top of the grid before the tab itself
                // is selected.
                recyclerLayout.scrollToPositionWithOffset(tag.getPos(), 0);
                tabItem.select();
            }
        }
    };

    /**
     * Opens the plan viewer when the level already has a plan (getHasPlaned() == 1) and the plan
     * editor otherwise; both receive the level label id and the same belongType.
     */
    private void clickPlan(LevelBook data) {
        if (data.getHasPlaned() == 1) {
            Intent intent = new Intent(mContext, GrowupLookPlanActivity.class);
            intent.putExtra("belongId", data.getLevelLabel().getLabelId());
            intent.putExtra("belongType", 15);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, GrowupFormulateActivity.class);
            intent.putExtra("belongId", data.getLevelLabel().getLabelId());
            intent.putExtra("belongType", 15);
            startActivity(intent);
        }
    }

    /**
     * Computes every size from the wScale and hScale factors that ViewUtils returns, using tablet
     * or phone base values. For example, with a tablet wScale of 1.5, tabWidth is 96 px,
     * tabMaxWidth is 108 px and tabHeight is (int)(64*1.5*0.687) = 65 px.
     */
    @Override
    public void initView() {
        // layoutFix sits in a LinearLayout, so its params can be cast and its height set here.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) vb.layoutFix.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScaleForLand(1180);
            hScale = ViewUtils.getWidthForReal(mContext) * 0.69491524f / 820f;
            tabSize = 25 * wScale;
            itemSpace = (int) (30 * wScale);
            linearLayoutParams.height = (int) (100 * hScale);
            tabWidth = (int) (64 * wScale);
            tabMaxWidth = (int) (72 * wScale);
            tabHeight = (int) (64 * wScale * 0.687f);
            tabSpace = (int) (23 * wScale);
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (20 * wScale), 1);
            // Text sizes use COMPLEX_UNIT_PX because the scaled values are already pixels, not sp.
            vb.tvTabListen.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27 * wScale);
            vb.tvTabLibrary.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * wScale);
            vb.tvSearchHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);
            distance = (int) (106 * wScale);
            topBannerRadius = (int) (30 * wScale);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(812); //手机
            hScale = ViewUtils.getHeightScaleForLand(374);
            tabSize = 18 * wScale;
            itemSpace = (int) (20 * wScale);
            linearLayoutParams.height = (int) (62 * hScale);
            tabHeight = (int) (44 * wScale * 0.681f);
            tabWidth = (int) (44 * wScale);
            tabMaxWidth = (int) (50 * wScale);
            tabSpace = (int) (16 * wScale);
            distance = (int) (57 * wScale);
            topBannerRadius = (int) (16 * wScale);
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (15 * wScale), 1);
        }
        vb.viewSearchBg.setBackground(searchDrawable);

    }

    /**
     * Reads the starting level from the arguments (0 when absent) and starts with an empty filter,
     * so the first onResume search has a non-null list.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            currentLevelId = getArguments().getInt("levelId", 0);
        }
        thicateids = new ArrayList<>();
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.tvTabListen, view -> {
            // Switching to the listening tab is handled outside this fragment through an EventBus
            // ReadTabSwitch event.
            EventBus.getDefault().post(new ReadTabSwitch(1));
        });
        RxView.clicks(vb.viewSearchBg, view -> {
            startActivity(new Intent(mContext, SearchActivity.class));
        });
        RxView.clicks(vb.ivFliter, view -> {
            // The dialog is not shown here; it opens in the querySearchLabels callback once the
            // presenter returns labels.
            showLoading();
            presenter.querySearchLabels();
        });
        RxView.clicks(vb.ivLibrary, view -> {
            if (topBanner == null) {
                return;
            }
            // The presenter turns the banner into an Intent; a null result means the banner has no
            // target and the click does nothing.
            Intent intent = presenter.clickIntentTo(mContext, topBanner);
            if (intent != null) {
                startActivityForResult(intent, 0);
            }
        });
        RxView.clicks(vb.ivOpenVip, view -> {
            if (bothBanner == null) {
                return;
            }
            Intent intent = presenter.clickIntentTo(mContext, bothBanner);
            if (intent != null) {
                startActivityForResult(intent, 0);
            }
        });
        RxView.clicks(vb.ivArrowTop, view -> {
            vb.recyclerview.scrollToPosition(0);
            vb.ivArrowTop.setVisibility(View.INVISIBLE);
            // Selecting tab 0 runs onTabSelected, which shows the first level's icon.
            vb.tabLayout.getTabAt(0).select();
        });

        // A selected tab hides its text and shows a level icon at tabMaxWidth; an unselected tab
        // goes back to the text label at tabWidth with its background. Reselect repeats the
        // selected styling.
        vb.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof RelativeLayout) {
                    RelativeLayout layout = (RelativeLayout) tab.getCustomView();
                    TextView name = layout.findViewById(R.id.tv_name);
                    name.setVisibility(View.GONE);
                    ImageView ivPic = layout.findViewById(R.id.iv_pic);
                    ivPic.getLayoutParams().width = tabMaxWidth;
                    ivPic.setVisibility(View.VISIBLE);
                    View parent = (View) tab.getCustomView().getParent();
                    // The TabTag sits on the tab's parent container, set in searchBookByLabels, so
                    // the icon can only be chosen once that tag exists.
                    if (parent != null && parent.getTag() != null) {
                        TabTag tag = (TabTag) parent.getTag();
                        ivPic.setImageResource(DensityUtil.isTablet(mContext) ? presenter.getResIdForPad(tag.getLevelId()) :
                                presenter.getResId(tag.getLevelId()));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof RelativeLayout) {
                    RelativeLayout layout = (RelativeLayout) tab.getCustomView();
                    TextView name = layout.findViewById(R.id.tv_name);
                    name.setVisibility(View.VISIBLE);
                    ImageView ivPic = layout.findViewById(R.id.iv_pic);
                    ivPic.setVisibility(View.GONE);
                    // Restores the same colour, size and background that makeTabView set, since
                    // onTabSelected hid this text view.
                    name.setTextColor(getResources().getColor(R.color.read_nav_nor));
                    name.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabSize);
                    name.setBackground(getResources().getDrawable(DensityUtil.isTablet(mContext) ?
                            R.mipmap.pad_read_top_level_bg : R.mipmap.read_top_level_bg));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof RelativeLayout) {
                    RelativeLayout layout = (RelativeLayout) tab.getCustomView();
                    TextView name = layout.findViewById(R.id.tv_name);
                    name.setVisibility(View.GONE);
                    ImageView ivPic = layout.findViewById(R.id.iv_pic);
                    ivPic.getLayoutParams().width = tabMaxWidth;
                    ivPic.setVisibility(View.VISIBLE);
                    View parent = (View) tab.getCustomView().getParent();
                    if (parent != null && parent.getTag() != null) {
                        TabTag tag = (TabTag) parent.getTag();
                        ivPic.setImageResource(DensityUtil.isTablet(mContext) ? presenter.getResIdForPad(tag.getLevelId()) :
                                presenter.getResId(tag.getLevelId()));
                    }
                }
            }
        });
        // The scroll-to-top arrow appears only after the list has scrolled further than one app
        // screen height.
        int topValue = ScreenUtils.getAppScreenHeight();
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle, the first visible row decides the tab: a cover row uses the level id
                // tagged onto its EBook during the build, and a title row uses its LevelBook label
                // id.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstItem = gridLayoutManager.findFirstVisibleItemPosition();
                    Object data = entityList.get(firstItem).getData();
                    if (levelList == null || levelList.size() < 1) {
                        return;
                    }
                    int levelId = 0;
                    if (data instanceof EBook) {
                        EBook eBook = (EBook) data;
                        levelId = eBook.getTag();
                    } else if (data instanceof LevelBook) {
                        LevelBook bookList = (LevelBook) data;
                        LevelLabel levelLabel = bookList.getLevelLabel();
                        levelId = levelLabel.getLabelId();
                    }
                    // Maps the level id to the tab index through the presenter and selects that
                    // tab.
                    int position = presenter.getPosForLevelId(levelList, levelId);
                    vb.tabLayout.getTabAt(position).select();
                    LogUtil.e("TAG", "onScrollStateChanged: " + position + "fitst->" + firstItem);
                    int yOffset = recyclerView.computeVerticalScrollOffset();
                    if (yOffset > topValue) {
                        vb.ivArrowTop.setVisibility(View.VISIBLE);
                    } else {
                        vb.ivArrowTop.setVisibility(View.GONE);
                    }
                    // Slides the right banner back to translation 0 at full opacity once scrolling
                    // stops after a drag.
                    if (rightBannnerState == 0) {
                        rightBannnerState = 1;
                        startMoveAnimation(vb.ivOpenVip, 0);
                    }
                } else {
                    // Only a user drag, not a fling or programmatic settle, moves the banner out
                    // by distance and dims it.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && rightBannnerState == 1) {
                        rightBannnerState = 0;
                        startMoveAnimation(vb.ivOpenVip, distance);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.e("TAG", "onScrolled: ");
            }
        });
        //固定layoutFix的最小高度
        vb.layoutFix.post(new Runnable() {
            @Override
            public void run() {
                int height = vb.layoutFix.getMeasuredHeight();
                vb.layoutFix.setMinHeight(height);
            }
        });
    }

    /**
     * 右边广告逐渐移动
     */
    private void startMoveAnimation(View v, int finalDistance) {
        // Opacity changes at once; only translationX is animated, from the current value to
        // finalDistance over 500 ms, so a reverse call mid-animation starts from where the banner
        // is.
        v.setAlpha(finalDistance == 0 ? 1f : 0.45f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", finalDistance);
        animator.setRepeatCount(0);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
    }

    /**
     * 显示筛选弹窗
     */
    private void showFilterDialog(List<TypeLabel> finterData) {
        // The dialog receives the current selection list. On confirm it hands back a selection,
        // which replaces thicateids, marks the load as filtered and triggers a new search.
        filterDialog = new FilterBookDialog(mContext, finterData, thicateids);
        filterDialog.setOnItemClickListener(new FilterBookDialog.OnItemClickListener() {
            @Override
            public void onConfirmClick(List<List<Integer>> thicateids) {
                isFilter = true;
                EnglishLibraryLevelFragment.this.thicateids = thicateids;
                presenter.searchBookByLabels(thicateids);
            }
        });
        // Skips show() when the host activity is finishing, since a dialog cannot be attached to a
        // window that is going away.
        if (!mContext.isFinishing()) {
            filterDialog.show();
        }
    }


    @Override
    public void onDestroyView() {
        // Dismisses a visible filter dialog before the view is destroyed so it does not outlive
        // the fragment's views.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the current filter, so the list and banners are refreshed
        // after returning from a detail, plan or search screen.
        presenter.searchBookByLabels(thicateids);
    }

    @Override
    public void querySearchLabels(TypeLabel typeData) {
        dismissLoading();
        if (typeData == null || typeData.getLabelList() == null || typeData.getLabelList().size() < 1) {
            return;
        }
        showFilterDialog(typeData.getLabelList());
    }

    @Override
    public void searchBookByLabels(LibraryBook libraryData) {
        dismissLoading();
        if (libraryData == null || libraryData.getLevelLabels() == null || libraryData.getLevelLabels().size() < 1) {
            return;
        }
        levelList = libraryData.getLevelLabels();
        List<LevelBook> levelBooksList = libraryData.getLevelBooksList();
        if (levelBooksList == null || levelBooksList.size() < 1) {
            ToastUtils.showToast(getResources().getString(R.string.toast_library_notdata));
            // Reverts the selection so the next onResume search uses the last filter that returned
            // books.
            thicateids = lastThicateids;
            return;
        }
        bothBanner = libraryData.getBothBanner();
        topBanner = libraryData.getEnglishTopBanner();
        showBanner();
        // Records this selection as the last one that worked.
        lastThicateids = thicateids;
        entityList = new ArrayList<>();
        vb.recyclerview.setVisibility(View.VISIBLE);
        int textIndex = 0;
        int index = 0;
        int totalNum = 0;
        // Maps each level id to the gap between its title row and the previous level's title: 0
        // for the first level, else the previous level's book count + 1. For levels A(3 books),
        // B(2) and C, that gives A->0, B->4, C->3.
        Map<Integer, Integer> mapLEvel = new HashMap<>();
        for (LevelBook data : levelBooksList) {
            textIndex++;
            LevelLabel levelLabel = data.getLevelLabel();
            int levelId = levelLabel.getLabelId();
            if (index == 0) {
                mapLEvel.put(levelId, 0);
            } else {
                mapLEvel.put(levelId, levelBooksList.get(index - 1).getSearchBooks().size() + 1);
            }
            entityList.add(new ProviderMultiEntity(textIndex, Constants.ItemType.ITEM_TYPE_TITLE, data));
            for (EBook eBook : data.getSearchBooks()) {
                textIndex++;
                // Tags each book with its level id so the scroll listener can find the level of a
                // cover row.
                eBook.setTag(levelId);
                entityList.add(new ProviderMultiEntity(textIndex, Constants.ItemType.R_ITEM_TYPE_COVER, eBook));
            }
            index++;
        }

        //设置tab
        vb.tabLayout.removeAllTabs();

        // The tab loop adds up the gaps in levelList order to get each title row's grid position:
        // for A, B, C this gives 0, 4 and 7, matching the rows A title 0, books 1-3, B title 4,
        // books 5-6, C title 7. A level missing from the map gets the previous tab's position.
        for (int i = 0; i < levelList.size(); i++) {
            LevelLabel data = levelList.get(i);
            TabLayout.Tab tab = vb.tabLayout.newTab().setCustomView(makeTabView(data.getName()));
            vb.tabLayout.addTab(tab);
            if (tab.getCustomView() != null) {
                // The tab's custom view is attached to a TabLayout container here, and that
                // container carries the TabTag and the click listener.
                View llTabRoot = (View) tab.getCustomView().getParent();
                int levelId = data.getLabelId();
                if (mapLEvel.containsKey(levelId)) {
                    int count = mapLEvel.get(levelId);
                    totalNum += count;
                }
                llTabRoot.setTag(new TabTag(i, totalNum, levelId));
                llTabRoot.setOnClickListener(mTabOnClickListener);
            }
        }

        // A new adapter is built on the first load and after any filter change; other reloads only
        // diff the new rows into the existing adapter through DiffReadCallback.
        if (libraryAdapter == null || isFilter) {
            libraryAdapter = new LibraryAdapter(wScale, mBookType);
            libraryAdapter.setList(entityList);
            libraryAdapter.setDiffCallback(new DiffReadCallback());
            libraryAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                    // A negative position is clamped to 0 so the lookup below never indexes with
                    // -1.
                    if (position < 0) {
                        position = 0;
                    }
                    if (DensityUtil.isTablet(mContext)) {
                        // On the 10-span grid a title row takes all 10 spans and a cover takes 2,
                        // so five covers fit per row; the tablet and phone branches return the
                        // same values.
                        return (libraryAdapter.getData().get(position).getItemType() != Constants.ItemType.ITEM_TYPE_TITLE) ? 2 : 10;
                    }
                    return (libraryAdapter.getData().get(position).getItemType() != Constants.ItemType.ITEM_TYPE_TITLE) ? 2 : 10;
                }
            });
            // The layout manager and decoration are set up only on the first load; later adapter
            // swaps reuse them.
            if (vb.recyclerview.getLayoutManager() == null) {
                gridLayoutManager = new GridLayoutManager(mContext, 10, RecyclerView.VERTICAL, false);
                vb.recyclerview.setLayoutManager(gridLayoutManager);
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    vb.recyclerview.addItemDecoration(new MultiItemLibraryDecoration(ViewUtils.getWidthForReal(mContext), entityList, (int) itemSpace));
                }
            }
            // Grid and row height stay fixed regardless of content, which lets RecyclerView skip
            // relayout on item changes; up to 20 off-screen rows are cached.
            vb.recyclerview.setItemViewCacheSize(20);
            vb.recyclerview.setHasFixedSize(true);
            vb.recyclerview.setAdapter(libraryAdapter);
        } else {
            libraryAdapter.setDiffNewData(entityList);
        }

        // Listeners are set again after each load because a new adapter may have been created
        // above.
        libraryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<ProviderMultiEntity> data = (List<ProviderMultiEntity>) adapter.getData();
                Object entity = data.get(position).getData();
                if (entity instanceof EBook) {
                    EBook eBook = (EBook) entity;
                    Intent intent = new Intent(mContext, EBookDetailLandscapeActivity.class);
                    intent.putExtra("id", eBook.getBookid());
                    // Tapping a cover opens the landscape book detail with the book id and type 0.
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        });
        libraryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Object entity = ((List<ProviderMultiEntity>) adapter.getData()).get(position).getData();
                if (entity instanceof LevelBook) {
                    LevelBook data = (LevelBook) entity;
                    clickPlan(data);
                }
            }
        });
        // Tab selection is posted until the tabs and grid are laid out; see moveToPosition(List).
        moveToPosition(levelBooksList);
    }

    /**
     * Loads or hides both banners. With a top banner, the search box is constrained to both parent
     * edges (0 is ConstraintLayout's parent id); without one, its start constraint is cleared (-1)
     * and its end is tied to guide_right.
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
            // Only the bottom-left corner of the top banner is rounded, by topBannerRadius pixels.
            GlideUtil.intoCornerForPx(mContext, new int[]{0, 0, 0, topBannerRadius}, AppContext.picUrl() + topBanner.getPicresurl(), vb.ivLibrary);
            vb.ivLibrary.setVisibility(View.VISIBLE);
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 0;
        } else {
            vb.ivLibrary.setVisibility(View.INVISIBLE);
            layoutParams.startToStart = -1;
            layoutParams.endToEnd = R.id.guide_right;
        }
        vb.viewSearchBg.setLayoutParams(layoutParams);
    }


    @Override
    public void fail(int errorcode, String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(errorMsg);
    }

    /**
     * 加载顶部分类文字
     */
    private View makeTabView(String data) {
        // Inflated with a null parent because TabLayout attaches the custom view itself when the
        // tab is added.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_read_item, null);
        v.setPadding(0, 0, tabSpace, 0);
        TextView tvName = null;
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, vb.tabLayout.getMeasuredHeight()));
        tvName = v.findViewById(R.id.tv_name);
        tvName.setTextColor(getResources().getColor(R.color.read_nav_nor));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabSize);
        tvName.setText(data);
        tvName.getLayoutParams().width = tabWidth;
        tvName.getLayoutParams().height = tabHeight;
        tvName.setBackground(getResources().getDrawable(DensityUtil.isTablet(mContext) ? R.mipmap.pad_read_top_level_bg
                : R.mipmap.read_top_level_bg));
        return v;
    }

    /**
     * 等recyclerview布局完成后滚动到指定的位置
     */
    private void moveToPosition(int position) {
        vb.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.moveToPosition(vb.recyclerview, position);
            }
        });
    }

    /**
     * 数据加载好后关联tab
     */
    private void moveToPosition(List<LevelBook> bookList) {
        vb.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isFilter) {
                    int levelId = bookList.get(0).getLevelLabel().getLabelId();
                    int position = presenter.getPosForLevelId(levelList, levelId);
                    TabLayout.Tab tab = vb.tabLayout.getTabAt(position);
                    vb.tabLayout.getTabAt(position).select();
                    // The TabTag on the tab's container gives the title row position computed when
                    // the tabs were built.
                    View llTabRoot = (View) tab.getCustomView().getParent();
                    if (llTabRoot != null && llTabRoot.getTag() != null) {
                        TabTag tabTag = (TabTag) llTabRoot.getTag();
                        GridLayoutManager recyclerLayout = (GridLayoutManager) vb.recyclerview.getLayoutManager();
                        recyclerLayout.scrollToPositionWithOffset(tabTag.getPos(), 0);
                    }
                    isFilter = false;
                } else {
                    // getPosForLevelId turns currentLevelId into a tab index, so the last clicked
                    // level, or the starting level from the arguments, stays selected across
                    // reloads.
                    int position = presenter.getPosForLevelId(levelList, currentLevelId);
                    vb.tabLayout.getTabAt(position).select();
                }
            }
        });
    }
}
