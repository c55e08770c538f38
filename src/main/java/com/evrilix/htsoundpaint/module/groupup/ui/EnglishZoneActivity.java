/*
 * Shows a full-screen English zone: a vertical list of stages beside a pager of recommendation
 * groups for the selected stage, with custom two-line tabs. initData asks GuoxuePresenter for the
 * category tree, and queryCateTreeSuccess hands the stages to showGrowStage. showGrowStage picks
 * the stage that matches the "id" extra and calls loadData. GrowPresenter's reply arrives in
 * queryRecommendsByCate, which sets the stage background and then either rebuilds the pager
 * through setNavFragment or, after a payment event, posts a refresh to one group. mCateStageTree
 * must be set before loadData runs, and setSelTab restyles the tabs on each page change.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityEnglishZoneBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.event.EnglishZonRefresh;
import com.evrilix.htsoundpaint.model.event.PayCourseVideoEvent;
import com.evrilix.htsoundpaint.module.groupup.adapter.EnglishZoneTabAdapter;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.GrowPlan;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendGroup;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendsForCate;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpViewDispatch;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowPresenter;
import com.evrilix.htsoundpaint.module.read.ui.EnglishLibraryActivity;
import com.evrilix.htsoundpaint.presenter.GuoxuePresenter;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.GuoxueMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrilix.htsoundpaint.view.GuoxueMvpViewDispatch;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import androidx.viewpager.widget.PagerAdapter;

public class EnglishZoneActivity extends BaseActivity<ActivityEnglishZoneBinding> implements GuoxueMvpView, GrowMvpView {

    /**
     * Queries the category tree; its result comes back through queryCateTreeSuccess.
     */
    @InjectPresenter
    public GuoxuePresenter guoxuePresenter;
    /**
     * Queries recommendations per stage, and maps stage ids to background images and content types
     * to fragment classes.
     */
    @InjectPresenter
    public GrowPresenter mPresenter;
    /**
     * Set by a PayCourseVideoEvent and cleared by the next non-empty recommendation reply, which
     * then refreshes the type-8 group instead of rebuilding the pages.
     */
    private boolean isRefresh;
    /**
     * Root category for queryCateTree, read from the "cateId" extra with 227 as the default.
     */
    private int firstcateid;

    private EnglishZoneTabAdapter tabAdapter;
    private FragmentPagerItemAdapter adapter;
    private FragmentPagerItems.Creator creator;
    private FragmentPagerItems pages;
    /**
     * Index of the stage whose cateid equals cateId. When no stage matches, it keeps its earlier
     * value, which is 0 on the first load.
     */
    private int leftPosition;
    /**
     * Scale factors from ViewUtils against the reference sizes chosen in initView; every pixel
     * size here is a design value times one of them, e.g. a 52 corner on a tablet becomes (int)(52
     * * wScale).
     */
    private float wScale;
    private float hScale;
    private Drawable bgDrawable;

    /**
     * Vertical gap between stage rows: 22 (tablet) or 14 (phone) times hScale.
     */
    private int space;
    /**
     * Selected stage. loadData and queryRecommendsByCate read its cateid, so it must be non-null
     * before either runs.
     */
    private CateTree mCateStageTree;
    private List<CateTree> mStageList;
    private CateTree mCateTree;
    private List<CateTree> mCateList;
    /**
     * Groups from the latest non-empty reply; setSelTab loops over its size.
     */
    private List<RecommendGroup> mRecommendList;

    /**
     * Stage id from the "id" extra, 0 when absent, used to choose which stage starts selected.
     */
    private int cateId;
    /**
     * Latest reply, kept so the grading-test button can read its assessment URL.
     */
    private RecommendsForCate mRecommend;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        setIsAnimator(false);
        StatusBarUtil.setImmersionModel(this);
        // Both bars are hidden now, and the listener below hides them again on every system UI
        // visibility change, so bars revealed by a swipe do not stay shown.
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Tablets scale against 1180 by 820 and phones against 812 by 374. The white background
        // shape gets its first two radii as 52 or 30 scaled units and its last two as 0.
        if (DensityUtil.isTablet(EnglishZoneActivity.this)) {
            wScale = ViewUtils.getWidthScaleForLand(1180);
            hScale = ViewUtils.getHeightScaleForLand(820);
            bgDrawable = ImageUtils.getDrawableShapeTB(R.color.white, (int) (52 * wScale), (int) (52 * wScale), 0, 0);
            space = (int) (22 * hScale);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            hScale = ViewUtils.getHeightScaleForLand(374);
            bgDrawable = ImageUtils.getDrawableShapeTB(R.color.white, (int) (30 * wScale), (int) (30 * wScale), 0, 0);
            space = (int) (14 * hScale);
        }
        vb.viewContentBg.setBackground(bgDrawable);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            firstcateid = getIntent().getIntExtra("cateId", 227);
            cateId = getIntent().getIntExtra("id", 0);
            // Only the tree query starts here; stage selection and the recommendation load wait
            // for queryCateTreeSuccess.
            guoxuePresenter.queryCateTree(firstcateid);
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, view -> {
            finish();
        });
        RxView.clicks(vb.ivGradingTest, view -> {
            // Before any reply arrives, or when the URL is empty, a tap does nothing.
            if (mRecommend != null && !TextUtils.isEmpty(mRecommend.getEngAssessUrl())) {
                Intent intent = new Intent(mContext, PageUtils.intentToH5(mRecommend.getEngAssessUrl()));
                intent.putExtra("type", 24);
                intent.putExtra("url", mRecommend.getEngAssessUrl());
                startActivity(intent);
            }
        });
        RxView.clicks(vb.ivLibrary, view -> {
            // Asks ActivityStack to finish any open EnglishLibraryActivity before a new one is
            // started.
            ActivityStack.create().finish(EnglishLibraryActivity.class);
            startActivity(new Intent(mContext, EnglishLibraryActivity.class));
        });
    }

    private void loadData() {
        // Needs mCateStageTree to be set. The loading indicator is dismissed in
        // queryRecommendsByCate or in fail.
        showLoading();
        mPresenter.queryRecommendsByCate(mCateStageTree.getCateid());
    }

    //初始化选中的TAB项切换
    private void setSelTab(int position) {
        ResourcesCompat.getFont(mContext, R.font.fzlantyk_b);
        Typeface s = ResourcesCompat.getFont(mContext, R.font.fzdsh125jw);
        // Selected tab gets the selected state and fzlantyk_b; the others get fzlantyk_db. Every
        // English subtitle uses fzdsh125jw. Title and subtitle sizes are 22/16 on tablets and
        // 16/12 on phones, times wScale.
        for (int i = 0; i < mRecommendList.size(); i++) {
            View view = vb.viewpagerTab.getTabAt(i);
            // A tab that is null or not a LinearLayout is skipped without styling.
            if (view instanceof LinearLayout) {
                LinearLayout content = (LinearLayout) view;
                TextView tvName = content.findViewById(R.id.tv_name);
                TextView tv_english_name = content.findViewById(R.id.tv_english_name);
                tvName.setGravity(Gravity.CENTER);
                if (DensityUtil.isTablet(this)) {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * wScale);
                    tv_english_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * wScale);
                } else {
                    tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * wScale);
                    tv_english_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * wScale);
                }
                Typeface h;
                if (position == i) {//选中
                    tvName.setSelected(true);
                    h = ResourcesCompat.getFont(mContext, R.font.fzlantyk_b);
                } else {
                    tvName.setSelected(false);
                    h = ResourcesCompat.getFont(mContext, R.font.fzlantyk_db);
                }
                tvName.setTypeface(h);
                tv_english_name.setTypeface(s);
            }
        }
    }

    /**
     * 切换状态
     */
    private void setStageState() {
        // Marks as selected every stage whose cateid equals the current stage's, and clears the
        // flag on all others.
        for (CateTree tree : mStageList) {
            if (mCateStageTree.getCateid() == tree.getCateid()) {
                tree.setSelected(true);
            } else {
                tree.setSelected(false);
            }
        }
    }

    private void showGrowStage() {
        // A null or empty tree hides the stage column and loads no recommendations.
        if (mStageList == null || mStageList.size() < 1) {
            vb.tabRecyclerview.setVisibility(View.GONE);
            return;
        }
        vb.tabRecyclerview.setVisibility(View.VISIBLE);
        //查询位置
        for (int i = 0; i < mStageList.size(); i++) {
            CateTree tree = mStageList.get(i);
            if (cateId == tree.getCateid()) {
                leftPosition = i;
                break;
            }
        }
        // Example: with cateId 0 and no stage of that id, leftPosition stays 0 and the first stage
        // is chosen.
        mCateStageTree = mStageList.get(leftPosition);
        setStageState();
        loadData();
        // The adapter, layout manager and decoration are created only once; later trees only
        // replace the list, and the count check keeps gaps from stacking.
        if (tabAdapter == null) {
            tabAdapter = new EnglishZoneTabAdapter(R.layout.recy_item_zone_tab, wScale);
            tabAdapter.setList(mStageList);
            vb.tabRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            if (vb.tabRecyclerview.getItemDecorationCount() == 0) {
                vb.tabRecyclerview.addItemDecoration(new SpaceItemDecoration(space, 1));
            }
            vb.tabRecyclerview.setAdapter(tabAdapter);
        } else {
            tabAdapter.setList(mStageList);
        }
        // A tap updates the selection flags, rebinds every row with the PLAN_CATE_STAGE_SEL
        // payload, and reloads recommendations for the tapped stage.
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mCateStageTree = (CateTree) adapter.getData().get(position);
                for (CateTree tree : mStageList) {
                    tree.setSelected(mCateStageTree.getCateid() == tree.getCateid());
                }
                tabAdapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.PLAN_CATE_STAGE_SEL);
                loadData();
            }
        });
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(PayCourseVideoEvent event) {
        // Marks the next reply as a refresh, so the existing pages are kept and only the type-8
        // group receives the new data.
        isRefresh = true;
        loadData();
    }

    @Override
    public void queryCateTreeSuccess(List<CateTree> cateTrees) {
        // The list is stored by reference; later setSelected calls change these same objects.
        this.mStageList = cateTrees;
        showGrowStage();
    }

    @Override
    public void queryRecommendsByCate(RecommendsForCate recommendsForCate) {
        dismissLoading();
        this.mRecommend = recommendsForCate;
        // The background follows the stage before the reply is checked, so it changes even when
        // the reply is empty.
        int bgResId = mPresenter.getBgResId(mCateStageTree.getCateid());
        vb.ivBg.setImageResource(bgResId);
        // A null reply or one without groups hides the group area and leaves isRefresh set, so the
        // next non-empty reply is treated as a refresh.
        if (recommendsForCate != null && recommendsForCate.getRecommendGroups() != null && recommendsForCate.getRecommendGroups().size() >= 1) {
            vb.groupContent.setVisibility(View.VISIBLE);
            mRecommendList = recommendsForCate.getRecommendGroups();
            // Only the first group with content type 8 is posted as EnglishZonRefresh. If no group
            // has that type, nothing is posted and the pages stay as they were.
            if (isRefresh) {
                isRefresh = false;
                for (RecommendGroup group : mRecommendList) {
                    if (group.getContentType() == 8) {
                        org.greenrobot.eventbus.EventBus.getDefault()
                                .post(new EnglishZonRefresh(group));
                        break;
                    }
                }
            } else {
                setNavFragment();
            }
        } else {
            vb.groupContent.setVisibility(View.GONE);
        }
    }

    public void setNavFragment() {
        // Old pages are removed from the fragment manager, cleared and the old adapter notified before a new adapter
        // replaces them; else the new adapter, whose pages take the same tags, would show the old stage's fragments.
        if (pages != null && pages.size() > 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < pages.size(); i++) {
                if (adapter.getPage(i) != null) {
                    transaction.remove(adapter.getPage(i));
                }
            }
            transaction.commitNowAllowingStateLoss();
            pages.clear();
            adapter.notifyDataSetChanged();
        }
        vb.viewpager.setVisibility(View.VISIBLE);
        creator = FragmentPagerItems.with(mContext);
        // pageGroups keeps only the groups whose content type maps to a fragment, so its indices
        // match pager and tab positions. Example: three groups with the middle one unmapped give
        // two pages, and pageGroups holds the first and third groups.
        List<RecommendGroup> pageGroups = new ArrayList<>();
        for (RecommendGroup group : mRecommendList) {
            Class fragmentForType = mPresenter.getFragmentForType(group.getContentType());
            if (fragmentForType != null) {
                pageGroups.add(group);
                Bundle bundle = new Bundle();
                bundle.putSerializable("group", group);
                creator.add(group.getGroupTitle(), fragmentForType, bundle);
            }
        }
        pages = creator.create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        vb.viewpagerTab.setDistributeEvenly(false);
        // An offscreen limit equal to the page count keeps every page's fragment alive while
        // switching tabs.
        vb.viewpager.setOffscreenPageLimit(pages.size());
        vb.viewpager.setAdapter(adapter);

        LayoutInflater inflater = LayoutInflater.from(EnglishZoneActivity.this);
        // The tabs are built when setViewPager runs, so the provider has to be set before that
        // call.
        vb.viewpagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabView = inflater.inflate(R.layout.layout_tab_zone_item, container, false);
                TextView tv_name = (TextView) tabView.findViewById(R.id.tv_name);
                TextView tv_english_name = (TextView) tabView.findViewById(R.id.tv_english_name);
                View view_space = tabView.findViewById(R.id.view_space);
                // Guards against a tab position beyond the groups that got a page.
                if (position < pageGroups.size()) {
                    RecommendGroup group = pageGroups.get(position);
                    tv_name.setText(StringUtil.initValue(group.getGroupTitle(), 1));
                    tv_english_name.setText(StringUtil.initValue(group.getGroupSubTitle(), 1));
                }
                // The spacer width sets the gap between tabs: 52 scaled units on tablets, 34 on
                // phones.
                ViewGroup.LayoutParams layoutParams = view_space.getLayoutParams();
                if (DensityUtil.isTablet(EnglishZoneActivity.this)) {
                    layoutParams.width = (int) (52 * wScale);
                } else {
                    layoutParams.width = (int) (34 * wScale);
                }
                return tabView;
            }
        });
        vb.viewpagerTab.setViewPager(vb.viewpager);
        vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                setSelTab(i);
            }
        });
        // Setting the adapter does not call onPageSelected for the first page, so page 0 is styled
        // here.
        setSelTab(0);
    }

    @Override
    public void fail(int tag, String msg) {
        // Every failed request, whatever its tag, dismisses loading and shows the message.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void queryCateResSuccess(List list) {
        // This and the callbacks below forward to the dispatch helpers; this class adds no
        // handling of its own.
        GuoxueMvpViewDispatch.queryCateResSuccess(this, list);
    }

    @Override
    public void queryPlansByDay(List growPlans) {
        GrowMvpViewDispatch.dispatchPlansByDay(this, growPlans);
    }

    @Override
    public void queryDevelopHome(DevelopHome developHome) {
        GrowMvpViewDispatch.dispatchDevelopHome(this, developHome);
    }

    @Override
    public void queryGrowthAdvisor(GrowthAdvisorResult growthAdvisorResult) {
        GrowMvpViewDispatch.dispatchGrowthAdvisor(this, growthAdvisorResult);
    }

    @Override
    public void queryMyActivities(List articleList) {
        GrowMvpViewDispatch.dispatchMyActivities(this, articleList);
    }

    @Override
    public void queryPlansByCate(GrowPlan plan) {
        GrowMvpViewDispatch.dispatchPlanByCate(this, plan);
    }

}
