/*
 * Shows the growth-plan screen for one top-level course category, whose id arrives as the "cateId"
 * intent extra. initData asks GuoxuePresenter for the category tree, and queryCateTreeSuccess
 * picks the first category and hands off to showGrowStage. showGrowStage either lists the
 * category's child stages or uses the category itself as the stage, then loadData asks
 * GrowPresenter for that stage's plans. The plans arrive in queryPlansByCate, which fills the
 * recommended-plan and resource lists. Every screen opened from here uses request code 107, so
 * returning from it reloads the current stage, and tapping the title swaps the category through a
 * dialog.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityGrownPlanPadBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowTabAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.PlanRecommAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.PlanResourceAdapter;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanTypeDialog;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.GrowPlan;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.model.PlanRecommend;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendsForCate;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpViewDispatch;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowPresenter;
import com.evrilix.htsoundpaint.presenter.GuoxuePresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.GuoxueMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.evrilix.htsoundpaint.view.GuoxueMvpViewDispatch;

/**
 * 成长规划-平板
 */
public class GrowupPlanPadActivity extends BaseActivity<ActivityGrownPlanPadBinding> implements GrowMvpView, GuoxueMvpView {

    public IncludeToolbarBinding toolbarBinding;
    @InjectPresenter
    public GrowPresenter mPresenter;
    @InjectPresenter
    public GuoxuePresenter guoxuePresenter;
    private PlanRecommAdapter recommAdapter;
    private PlanResourceAdapter resourceAdapter;
    private GrowTabAdapter stageAdapter;
    /**
     * Captured in initView from the existing layout params so later code can change margins in
     * place; showGrowStage zeroes the stage list's top margin.
     */
    private ConstraintLayout.LayoutParams typeParams, scrollParams;
    /**
     * Defaults to 0 when the intent has no "cateId" extra.
     */
    private int firstcateid;
    private PlanTypeDialog typeDialog;
    /**
     * mCateTree is the chosen top-level category and mCateStageTree is the stage whose plans are
     * shown. Both stay null until the category tree arrives, which is why the title click and
     * onActivityResult check for null.
     */
    private CateTree mCateTree, mCateStageTree;//成长课程、成长阶段
    private List<CateTree> mCateList, mStageList;
    /**
     * Kept so the same icon can sit at the end of the toolbar title, marking it as the control
     * that switches category.
     */
    private Drawable switchDrawable;//切换

    /**
     * Needs mCateStageTree to be set first. The loading indicator it shows is dismissed only in
     * queryPlansByCate or fail.
     */
    private void loadData() {
        showLoading();
        mPresenter.queryPlansByCate(mCateStageTree.getCateid());
    }

    /**
     * Creates the adapter and layout only on the first non-empty list and after that just swaps in
     * the data. A null or empty list hides the section and its background view.
     */
    private void setRecommList(final List<PlanRecommend> planList) {
        if (planList != null && planList.size() > 0) {
            if (recommAdapter == null) {
                recommAdapter = new PlanRecommAdapter(R.layout.recy_item_grow_recomm_plan);
                recommAdapter.setList(planList);

                vb.planRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                // Item spacing is 2.4% of the real screen width, truncated to int; a 1180 px wide
                // screen gives 1180 × 0.024 = 28.32, so 28 px.
                int spaceDecoration = (int) (ViewUtils.getWidthForReal(this) * 0.024f);
                // The count check keeps a second decoration from stacking extra spacing if setup
                // ever runs again on the same RecyclerView.
                if (vb.planRecyclerview.getItemDecorationCount() == 0)
                    vb.planRecyclerview.addItemDecoration(new SpaceItemDecoration(spaceDecoration, 1,0,0));

                vb.planRecyclerview.setAdapter(recommAdapter);

            } else {
                recommAdapter.setList(planList);
            }

            // The background view appears only when exactly one plan is shown; two or more plans
            // hide it.
            vb.viewRcvBg.setVisibility(planList.size() == 1 ? View.VISIBLE : View.GONE);

            // The listener is set again on every call so that its closure reads the newest
            // planList; position indexes straight into that list, so it must match what the
            // adapter holds.
            recommAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    PlanRecommend data = planList.get(position);
                    int viewid = view.getId();
                    switch (viewid) {
                        case R.id.iv_study: //去学习
                        case R.id.iv_unlock: //去解锁
                        // Study, unlock and cover taps all take the same path; when getGrowupClazz
                        // returns null for the content type, nothing opens.
                        case R.id.iv_cover: //点击整个item
                            //跳转
                            Intent intent2 = mPresenter.getGrowupClazz(GrowupPlanPadActivity.this,data.getContentType(), data.getMakePlanAlbum(), data.getMakePlanCourse()
                                    , null, data.getContentUrl(), 2);
                            if (intent2 != null) {
                                startActivityForResult(intent2, 107);
                            }
                            break;
                        case R.id.iv_look_plan://查看我的计划
                            //已经制定了计划
                            if (data.getHasPlaned() == 1) {
                                Intent intent = new Intent(GrowupPlanPadActivity.this, GrowupLookPlanActivity.class);
                                intent.putExtra("belongId", data.getContentId());
                                intent.putExtra("belongType", data.getContentType());
                                startActivityForResult(intent, 107);
                            } else {//制定计划
                                Intent intent = new Intent(GrowupPlanPadActivity.this, GrowupFormulateActivity.class);
                                intent.putExtra("belongId", data.getContentId());
                                intent.putExtra("belongType", data.getContentType());
                                intent.putExtra("course", data.getMakePlanCourse());
                                intent.putExtra("album", data.getMakePlanAlbum());
                                startActivityForResult(intent, 107);
                            }
                            break;
                    }
                }
            });
            vb.planRecyclerview.setVisibility(View.VISIBLE);
        } else {
            vb.viewRcvBg.setVisibility(View.GONE);
            vb.planRecyclerview.setVisibility(View.GONE);
        }

    }

    /**
     * Follows the same lazy-adapter pattern as setRecommList, but the layout depends on the
     * device: tablets get a two-column grid and other devices a single column.
     */
    private void setRecommResource(final List<PlanRecommend> resourceList) {
        if (resourceList != null && resourceList.size() > 0) {
            if (resourceAdapter == null) {
                resourceAdapter = new PlanResourceAdapter(R.layout.recy_item_grow_resource);
                resourceAdapter.setList(resourceList);

                if (DensityUtil.isTablet(this)) {
                    // The scale factor maps a 1180-wide design onto the actual width, so the grid
                    // spacings of 54 and 30 design units grow or shrink with the screen.
                    float wScale = ViewUtils.getWidthScaleForPad(1180);
                    vb.resourceRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
                    if (vb.resourceRecyclerview.getItemDecorationCount() == 0)
                        vb.resourceRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, (int) (wScale * 54), (int) (wScale * 30), false));
                } else {
                    vb.resourceRecyclerview.setLayoutManager(new LinearLayoutManager(this));
                    int spaceDecoration = getResources().getDimensionPixelSize(R.dimen.dp_20);
                    if (vb.resourceRecyclerview.getItemDecorationCount() == 0)
                        vb.resourceRecyclerview.addItemDecoration(new SpaceItemDecoration(spaceDecoration, 1));
                }

                vb.resourceRecyclerview.setAdapter(resourceAdapter);

            } else {
                resourceAdapter.setList(resourceList);
            }

            // The closure captures this call's resourceList; a tap opens the content screen for
            // that item's type, or does nothing when no intent is returned.
            resourceAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    PlanRecommend data = resourceList.get(position);
                    //跳转
                    Intent intent = mPresenter.getGrowupClazz(GrowupPlanPadActivity.this,data.getContentType(), data.getMakePlanAlbum(), data.getMakePlanCourse()
                            , null, data.getContentUrl(), 2);
                    if (intent != null) {
                        startActivityForResult(intent, 107);
                    }
                }
            });
            // The section title is shown or hidden together with its list, so an empty resource
            // list leaves no orphan heading.
            vb.tvRecommResource.setVisibility(View.VISIBLE);
            vb.resourceRecyclerview.setVisibility(View.VISIBLE);
        } else {
            vb.tvRecommResource.setVisibility(View.GONE);
            vb.resourceRecyclerview.setVisibility(View.GONE);
        }

    }

    //处理阶段状态
    private void setStageState() {
        // Selection is matched by cateid rather than by object identity, so exactly the stages
        // sharing the current stage's id end up selected and all others are cleared.
        for (CateTree stage : mStageList) {
            if (mCateStageTree.getCateid() == stage.getCateid()) {
                stage.setSelected(true);
            } else {
                stage.setSelected(false);
            }
        }
    }

    /**
     * 年级阶段
     */
    private void showGrowStage() {
        // Reads the stages afresh from the current category, so after a category switch the tabs
        // and selection reset to that category's first stage.
        mStageList = mCateTree.getChilds();
        // With no child stages, the tab list is hidden and the category itself becomes the stage,
        // so its plans still load.
        if (mStageList == null || mStageList.size() < 1) {//后续无阶段，选中自己展示
            vb.typeRecyclerview.setVisibility(View.GONE);
            vb.viewSpace.setVisibility(View.VISIBLE);
            vb.viewSpaceCenter.setVisibility(View.GONE);

            mCateStageTree = mCateTree;
            loadData();

        } else { //有阶段
            vb.viewSpaceCenter.setVisibility(View.VISIBLE);
            vb.viewSpace.setVisibility(View.GONE);
            vb.typeRecyclerview.setVisibility(View.VISIBLE);
            typeParams.topMargin = 0;
            vb.scrollview.setVisibility(View.VISIBLE);

            //默认选中第一阶段
            mCateStageTree = mStageList.get(0);

            // Selection flags are set before the adapter is given the list so that the first bind
            // already shows the first tab as selected.
            setStageState();//处理选中状态

            loadData();

            if (stageAdapter == null) {
                stageAdapter = new GrowTabAdapter(R.layout.recy_item_grow_tab);
                stageAdapter.setList(mStageList);

                vb.typeRecyclerview.setLayoutManager(new LinearLayoutManager(this));

                if (vb.typeRecyclerview.getItemDecorationCount() == 0)
                    vb.typeRecyclerview.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_18)));

                vb.typeRecyclerview.setAdapter(stageAdapter);

            } else {
                stageAdapter.setList(mStageList);
            }

            // Tapping a tab makes it the current stage, resets every tab's flag by id, and reloads
            // that stage's plans.
            stageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    mCateStageTree = (CateTree) adapter.getData().get(position);
                    for (CateTree stance : mStageList) {
                        if (mCateStageTree.getCateid() == stance.getCateid()) {
                            stance.setSelected(true);
                        } else {
                            stance.setSelected(false);
                        }
                    }
                    // The payload lets the adapter rebind only the selection state of each row
                    // instead of redrawing whole items.
                    stageAdapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.PLAN_CATE_STAGE_SEL);
                    loadData();
                }
            });
        }
    }

    /**
     * Builds a new dialog on each open, passing the current category id so the dialog knows which
     * entry is active.
     */
    private void showGrowType() {
        typeDialog = new PlanTypeDialog(this, mCateList, mCateTree.getCateid());
        typeDialog.setOnClickListener(new PlanTypeDialog.OnClickListener() {
            @Override
            public void onItemClick(CateTree data) {
                typeDialog.dismiss();
                mCateTree = data;
                toolbarBinding.toolbarTitle.setText(mCateTree.getName() + "成长计划");
                showGrowStage();
            }
        });
        // Skips showing the dialog if the activity is already closing, since a window cannot be
        // attached to a finishing activity.
        if (!isFinishing())
            typeDialog.show();
    }

    @Override
    public void fail(int errorType, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initClick() {
        super.initClick();
        //返回
        RxView.clicks(toolbarBinding.back, view -> finish());
        //切换
        RxView.clicks(toolbarBinding.toolbarTitle, view -> {
            // Ignores the title tap until the category tree has loaded, because the dialog needs
            // mCateList and mCateTree.
            if(mCateTree == null){
                return;
            }
            showGrowType();
        });
        //成长顾问
        RxView.clicks(vb.ivGrowupAdviser, view -> {
            Intent intent = new Intent(GrowupPlanPadActivity.this, GrowupAdviserActivity.class);
            startActivityForResult(intent, 107);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Without an intent no tree is requested, so the screen keeps its default title and empty
        // lists.
        if (getIntent() != null) {
            firstcateid = getIntent().getIntExtra("cateId", 0);//成长规划一级课程分类ID
            //查询成长课程分类
            guoxuePresenter.queryCateTree(firstcateid);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Toolbar sizes are scaled from a 1180-wide design; for example, the back button gets 50
        // design units of padding on each side.
        float wScale = ViewUtils.getWidthScaleForPad(1180);
        // The toolbar is bound from the root of this activity's layout, so it must be included in
        // that layout.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_grow_plan));
        GlideUtil.intoDefault(this,R.mipmap.main_back, toolbarBinding.icBack);
        toolbarBinding.back.setPadding((int) (wScale * 50), 0, (int) (wScale * 50), 0);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        //切换
        switchDrawable = getResources().getDrawable(R.mipmap.grow_plan_switch);
        toolbarBinding.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, switchDrawable, null);
        toolbarBinding.toolbarTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_2));

        typeParams = (ConstraintLayout.LayoutParams) vb.typeRecyclerview.getLayoutParams();
        scrollParams = (ConstraintLayout.LayoutParams) vb.scrollview.getLayoutParams();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any screen opened with 107 closes, whatever its result code, so plan
        // changes made there show up; the null check covers a return before any stage was chosen.
        if(requestCode == 107 && mCateStageTree != null){
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // The open dialog is dismissed before the activity is torn down so its window does not
        // outlive the activity.
        if (typeDialog != null && typeDialog.isShowing()) {
            typeDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void queryCateTreeSuccess(List<CateTree> list) {
        mCateList = list;
        if (mCateList != null && mCateList.size() > 0) {
            mCateTree = mCateList.get(0);
            // The title is built from the category name plus a fixed suffix, and the dialog path
            // uses the same format.
            toolbarBinding.toolbarTitle.setText(mCateTree.getName() + "成长计划");
            showGrowStage();
        }
    }

    /**
     * Callbacks this screen does not use itself are passed on unchanged to the dispatch helpers.
     */
    @Override
    public void queryCateResSuccess(List list) {
        GuoxueMvpViewDispatch.queryCateResSuccess(this, list);
    }

    //首页
    @Override
    public void queryDevelopHome(DevelopHome developHome) {
        GrowMvpViewDispatch.dispatchDevelopHome(this, developHome);
    }

    //成长计划
    @Override
    public void queryRecommendsByCate(RecommendsForCate data) {
        GrowMvpViewDispatch.dispatchRecommendsByCate(this, data);
    }

    //查询某天的计划列表
    @Override
    public void queryPlansByDay(List mPlanList) {
        GrowMvpViewDispatch.dispatchPlansByDay(this, mPlanList);
    }

    //查询成长计划、分发资源
    @Override
    public void queryPlansByCate(GrowPlan result) {
        // Expects a non-null result; each of its two lists is handled separately, so either
        // section can be hidden on its own when empty.
        dismissLoading();
        setRecommList(result.getMakePlanRecommends());
        setRecommResource(result.getResRecommends());
    }

    //我的成长活动列表
    @Override
    public void queryMyActivities(List data) {
        GrowMvpViewDispatch.dispatchMyActivities(this, data);
    }

    //成长顾问
    @Override
    public void queryGrowthAdvisor(GrowthAdvisorResult data) {
        GrowMvpViewDispatch.dispatchGrowthAdvisor(this, data);
    }
}
