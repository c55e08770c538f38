/*
 * Shows a landscape screen of growth plans for one category picked from a category tree. initData
 * reads the "cateId" extra and asks guoxuePresenter for the tree. queryCateTreeSuccess then
 * selects the first category, and showGrowStage picks that category's first child stage, or the
 * category itself when it has none, and calls loadData. GrowPresenter answers through
 * queryPlansByCate, which fills the recommended-plan list and the resource list. Tapping the
 * toolbar title switches category and tapping a stage switches stage. Every screen opened from
 * here uses request code 107, and coming back from any of them reloads the current stage.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityGrowupPlanBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.groupup.adapter.PlanCateTreeStageAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.PlanRecommAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.PlanResourceAdapter;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.GrowPlan;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.PlanRecommend;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendsForCate;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpViewDispatch;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowPresenter;
import com.evrilix.htsoundpaint.module.groupup.pop.PlanTypePopupWindow;
import com.evrilix.htsoundpaint.presenter.GuoxuePresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.GuoxueMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.evrilix.htsoundpaint.view.GuoxueMvpViewDispatch;

public class GrowupPlanActivity extends BaseActivity<ActivityGrowupPlanBinding>  implements GrowMvpView,
        GuoxueMvpView {

    /**
     * Bound onto the activity's own root view in initView rather than inflated separately, so it
     * refers to the toolbar inside the main layout.
     */
    public IncludeToolbarBinding toolbarBinding;

    /**
     * Currently chosen top-level category. It stays null until the tree query returns a non-empty
     * list, and title taps are ignored while it is null.
     */
    private CateTree mCateTree;
    /**
     * The full list from the tree query, handed to the popup so the user can switch between
     * categories.
     */
    private List<CateTree> mCateList;

    /**
     * Children of mCateTree. mCateStageTree is the node whose plans are loaded: either one of
     * these children, or mCateTree itself when it has no children.
     */
    private List<CateTree> mStageList;
    private CateTree mCateStageTree;

    /**
     * Neither presenter is assigned in this class; both are filled in through the InjectPresenter
     * annotation.
     */
    @InjectPresenter
    public GuoxuePresenter guoxuePresenter;
    @InjectPresenter
    public GrowPresenter mPresenter;

    private Drawable switchDrawable;
    private PlanTypePopupWindow popupWindow;
    private PlanCateTreeStageAdapter stageAdapter;
    private PlanRecommAdapter recommAdapter;
    private PlanResourceAdapter resourceAdapter;
    /**
     * Cached in initView. The cast requires typeRecyclerview's parent to be a ConstraintLayout.
     */
    private ConstraintLayout.LayoutParams typeParams;
    /**
     * Stays 0 when the intent has no "cateId" extra, and 0 is still passed to queryCateTree.
     */
    private int firstcateid;

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, view -> finish());
        // showGrowType dereferences mCateTree, so taps before the tree has loaded do nothing.
        RxView.clicks(toolbarBinding.toolbarTitle, view-> {
            if (mCateTree == null) {
                return;
            }
            showGrowType();
        });
        // Uses the shared request code 107, so returning from the adviser reloads the plans.
        RxView.clicks(vb.ivGrowupAdviser, view -> startActivityForResult(new Intent(this, GrowupAdviserActivity.class),107));
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            firstcateid = getIntent().getIntExtra("cateId", 0);
            guoxuePresenter.queryCateTree(firstcateid);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_grow_plan));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        // Changes only the back icon's height, to dp_24; the width keeps whatever the layout gives
        // it.
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);

        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        // Places the switch icon to the right of the title text, on the same view that opens the
        // category popup.
        switchDrawable = getResources().getDrawable(R.mipmap.grow_plan_switch);
        toolbarBinding.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, switchDrawable, null);
        toolbarBinding.toolbarTitle.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_2));

        typeParams = (ConstraintLayout.LayoutParams) vb.typeRecyclerview.getLayoutParams();
    }

    /**
     * Requires mCateStageTree to be non-null. The loading indicator shown here is dismissed in
     * queryPlansByCate on success or in fail on error.
     */
    private void loadData() {
        showLoading();
        mPresenter.queryPlansByCate(mCateStageTree.getCateid());
    }

    @Override
    public void fail(int type, String msg) {
        // Dismisses loading for every error type and shows the message as given.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    private void showGrowType() {
        // A new popup is built on each tap and given the current category id, so the current
        // choice is passed in. Picking an item replaces mCateTree, rewrites the title and rebuilds
        // the stage row.
        popupWindow = new PlanTypePopupWindow(this, mCateList, mCateTree.getCateid());
        popupWindow.setOnClickListener(new PlanTypePopupWindow.OnClickListener() {
            @Override
            public void onItemClick(CateTree tree) {
                popupWindow.dismiss();
                mCateTree = tree;
                toolbarBinding.toolbarTitle.setText(mCateTree.getName() + "成长计划");
                showGrowStage();
            }
        });
        popupWindow.showAsDropDown(toolbarBinding.toolbar);
        // Restores the window background alpha to 1.0 whenever the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                DensityUtil.setBackgroundAlpha(GrowupPlanActivity.this, 1.0f);
            }
        });
    }

    private void showGrowStage() {
        mStageList = mCateTree.getChilds();
        // A null or empty child list makes the category itself the stage: the stage row is hidden,
        // the spacer is shown, and plans load directly for the category.
        if (mStageList == null || mStageList.size() < 1) {
            vb.typeRecyclerview.setVisibility(View.GONE);
            vb.viewSpace.setVisibility(View.VISIBLE);
            mCateStageTree = mCateTree;
            loadData();
            return;
        }
        vb.viewSpace.setVisibility(View.GONE);
        vb.typeRecyclerview.setVisibility(View.VISIBLE);
        typeParams.topMargin = 0;
        vb.scrollview.setVisibility(View.VISIBLE);
        // Defaults to the first stage. For example, with stage ids 11, 12 and 13, setStageState
        // marks 11 selected before the list is bound, so it appears highlighted on first display.
        mCateStageTree = mStageList.get(0);
        setStageState();
        loadData();
        // The adapter and layout manager are created once; later category switches only replace
        // the list. Spacing is 4.2% of the real screen width, so 2000px gives 84px. The decoration
        // is added only when none exists, so decorations do not stack.
        if (stageAdapter == null) {
            stageAdapter = new PlanCateTreeStageAdapter(R.layout.recy_item_grow_type);
            stageAdapter.setList(mStageList);
            vb.typeRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            int space = (int) (ViewUtils.getWidthForReal(this) * 0.042f);
            if(vb.typeRecyclerview.getItemDecorationCount() == 0) {
                vb.typeRecyclerview.addItemDecoration(new SpaceItemDecoration(space, 0));
            }
            vb.typeRecyclerview.setAdapter(stageAdapter);
        } else {
            stageAdapter.setList(mStageList);
        }

        // Re-registered on every call, which keeps the listener tied to the newly bound list. The
        // payload lets the adapter rebind only the selection state across all items.
        stageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mCateStageTree = (CateTree) adapter.getData().get(position);
                for (CateTree cateTree : mStageList) {
                    cateTree.setSelected(mCateStageTree.getCateid() == cateTree.getCateid());
                }
                stageAdapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.PLAN_CATE_STAGE_SEL);
                loadData();
            }
        });
    }

    /**
     * Matches by id, so every entry sharing the chosen id is marked selected and all others are
     * cleared.
     */
    private void setStageState() {
        for (CateTree cateTree : mStageList) {
            cateTree.setSelected(mCateStageTree.getCateid() == cateTree.getCateid());
        }
    }

    @Override
    public void queryCateTreeSuccess(List<CateTree> mCateList) {
        this.mCateList = mCateList;
        if (mCateList != null && mCateList.size() > 0) {
            mCateTree = mCateList.get(0);
            toolbarBinding.toolbarTitle.setText(mCateTree.getName() + "成长计划");
            showGrowStage();
        }
    }

    @Override
    public void queryMyActivities(List traceAlbumInfoList) {
        GrowMvpViewDispatch.dispatchMyActivities(this, traceAlbumInfoList);
    }

    @Override
    public void queryGrowthAdvisor(GrowthAdvisorResult result) {
        GrowMvpViewDispatch.dispatchGrowthAdvisor(this, result);
    }

    @Override
    public void queryRecommendsByCate(RecommendsForCate recommendsForCate) {
        GrowMvpViewDispatch.dispatchRecommendsByCate(this, recommendsForCate);
    }

    @Override
    public void queryPlansByCate(GrowPlan plan) {
        // Expects a non-null plan; both sections are refreshed from the same response.
        dismissLoading();
        setRecommList(plan.getMakePlanRecommends());
        setRecommResource(plan.getResRecommends());
    }

    @Override
    public void queryPlansByDay(List<DevelopPlanDay> plans) {
        GrowMvpViewDispatch.dispatchPlansByDay(this, plans);
    }

    @Override
    public void queryDevelopHome(DevelopHome home) {
        GrowMvpViewDispatch.dispatchDevelopHome(this, home);
    }

    private void setRecommList(List<PlanRecommend> planList) {
        // A null or empty list hides both the plan list and its background view.
        if (planList == null || planList.size() <= 0) {
            vb.planRecyclerview.setVisibility(View.GONE);
            vb.viewRcvBg.setVisibility(View.GONE);
            return;
        }
        if (recommAdapter == null) {
            recommAdapter = new PlanRecommAdapter(R.layout.recy_item_grow_recomm_plan);
            recommAdapter.setList(planList);
            vb.planRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Edge and item spacing are 4.8% and 5.3% of the real screen width; for 2000px that is
            // 96px and 106px.
            int space = (int) (ViewUtils.getWidthForReal(this) * 0.048f);
            int itemSpace = (int) (ViewUtils.getWidthForReal(this) * 0.053f);
            if (vb.planRecyclerview.getItemDecorationCount() == 0) {
                vb.planRecyclerview.addItemDecoration(new SpaceItemDecoration(space,
                        0, itemSpace, itemSpace));
            }
            vb.planRecyclerview.setAdapter(recommAdapter);
        } else {
            recommAdapter.setList(planList);
        }
        // The background view is shown only when there is exactly one plan.
        vb.viewRcvBg.setVisibility(planList.size() == 1 ? View.VISIBLE : View.GONE);
        // The listener closes over this call's planList, and re-registering it on each call keeps
        // positions aligned with the list now shown.
        recommAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PlanRecommend item = planList.get(position);
                switch (view.getId()) {
                    // These three views open whatever screen the presenter picks for the content
                    // type. A null intent means nothing is launched.
                    case R.id.iv_study:
                    case R.id.iv_unlock:
                    case R.id.iv_cover:
                        Intent intent = mPresenter.getGrowupClazz(GrowupPlanActivity.this, item.getContentType(),
                                item.getMakePlanAlbum(), item.getMakePlanCourse(), null, item.getContentUrl(), 2);
                        if (intent != null) {
                            startActivityForResult(intent, 107);
                        }
                        break;
                    case R.id.iv_look_plan:
                        Intent lookIntent;
                        // A value of 1 opens the existing plan. Any other value opens the
                        // plan-making screen, which also receives the course and album.
                        if (item.getHasPlaned() == 1) {
                            lookIntent = new Intent(GrowupPlanActivity.this, GrowupLookPlanActivity.class);
                            lookIntent.putExtra("belongId", item.getContentId());
                            lookIntent.putExtra("belongType", item.getContentType());
                            startActivityForResult(lookIntent, 107);
                        } else {
                            lookIntent = new Intent(GrowupPlanActivity.this, GrowupFormulateActivity.class);
                            lookIntent.putExtra("belongId", item.getContentId());
                            lookIntent.putExtra("belongType", item.getContentType());

                            lookIntent.putExtra("course", item.getMakePlanCourse());
                            lookIntent.putExtra("album", item.getMakePlanAlbum());
                            startActivityForResult(lookIntent, 107);
                        }
                        break;
                }
            }
        });
        vb.planRecyclerview.setVisibility(View.VISIBLE);
    }

    private void setRecommResource(List<PlanRecommend> resourceList) {
        // A null or empty list hides the "recommended resource" header together with the list.
        if (resourceList == null || resourceList.size() <= 0) {
            vb.tvRecommResource.setVisibility(View.GONE);
            vb.resourceRecyclerview.setVisibility(View.GONE);
            return;
        }
        if (resourceAdapter == null) {
            resourceAdapter = new PlanResourceAdapter(R.layout.recy_item_grow_resource);
            resourceAdapter.setList(resourceList);
            // Vertical list with dp_20 spacing. As above, the decoration is added only once.
            vb.resourceRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            int space = getResources().getDimensionPixelSize(R.dimen.dp_20);
            if(vb.resourceRecyclerview.getItemDecorationCount() == 0){
                vb.resourceRecyclerview.addItemDecoration(new SpaceItemDecoration(space, 1));
            }
            vb.resourceRecyclerview.setAdapter(resourceAdapter);
        } else {
            resourceAdapter.setList(resourceList);
        }

        // Opens the screen chosen by the presenter for the item's content type, using the same
        // request code, so plans reload on return.
        resourceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PlanRecommend recommend = resourceList.get(position);
                Intent intent = mPresenter.getGrowupClazz(GrowupPlanActivity.this, recommend.getContentType(),
                        recommend.getMakePlanAlbum(), recommend.getMakePlanCourse(), null, recommend.getContentUrl(), 2);
                if (intent != null) {
                    startActivityForResult(intent, 107);
                }
            }
        });
        vb.tvRecommResource.setVisibility(View.VISIBLE);
        vb.resourceRecyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void queryCateResSuccess(List cateList) {
        GuoxueMvpViewDispatch.queryCateResSuccess(this, cateList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with code 107 reloads, whatever the result code. The null check skips returns
        // that happen before a stage has been chosen.
        if(requestCode == 107 && mCateStageTree != null){
            loadData();
        }
    }
}
