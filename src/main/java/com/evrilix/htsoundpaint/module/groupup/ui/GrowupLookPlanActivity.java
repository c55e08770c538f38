/*
 * Shows one growth plan, picked by the belongId and belongType intent extras. The plan is
 * re-requested from the presenter on every resume and drawn in queryPlanInfoByIdAndType, which
 * stores it in mPlanDay and fills in the header, cover, progress bars, status text and task list.
 * Most click handlers and both refresh gestures check mPlanDay first and do nothing until a plan
 * has arrived. Pull-to-refresh and load-more re-request only the plan's days, and
 * queryAllDaysByPlan swaps them into the existing adapter. The reset dialog either re-adds the
 * plan with its current schedule, which triggers a full reload, or deletes it and hands over to
 * GrowupFormulateActivity.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityGrowLookPlanBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupPlanTaskAdapter;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanResetDialog;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanShowDialog;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.PlanLevel;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMyPlanMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMyPlanPresenter;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMyPlanMvpViewDispatch;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 查看成长计划
 */
public class GrowupLookPlanActivity
        extends BaseActivity<ActivityGrowLookPlanBinding>
        implements GrowMyPlanMvpView, OnRefreshLoadMoreListener {

    @InjectPresenter
    public GrowMyPlanPresenter mPresenter;

    /**
     * Bound from the root of vb in initView; initClick dereferences its views, so it must be bound
     * before click setup runs.
     */
    public IncludeToolbarBinding toolbarBinding;

    /**
     * Last plan received in queryPlanInfoByIdAndType; null until the first response arrives, and
     * the handlers that need its id or settings return early while it is null.
     */
    private DevelopPlanDay mPlanDay;

    private PlanShowDialog planDialog;

    private PlanResetDialog resetDialog;

    private GrowupPlanTaskAdapter taskAdapter;

    /**
     * Read from the intent in initData and left at 0 when an extra is absent; both key the full
     * plan query and the re-add after a reset.
     */
    private int belongId = 0;
    private int belongType = 0;

    /**
     * Cover corner radius in pixels, taken from the real screen width: 2% on tablets, 3.2%
     * otherwise, so a 1080 px wide phone gets (int)(1080 * 0.032) = 34.
     */
    private int radius;

    private boolean isLoad = true;


    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, view -> this.finish());
        // The reset dialog is built from mPlanDay, so taps before the first response are ignored.
        RxView.clicks(toolbarBinding.icTitleRight, view -> {
            if(mPlanDay==null){
                return;
            }
            showResetPlan();
        });
        // 当前计划
        RxView.clicks(vb.ivArrow, view -> showCurrentPlan());
        // 去学习
        RxView.clicks(vb.tvStudy, view -> {
            if(mPlanDay==null){
                return;
            }
            // The target screen is chosen from the loaded plan's belong type and whichever album,
            // course or label it carries; the empty string and 2 are passed as they stand. A null
            // Intent means no navigation.
            Intent clazz = mPresenter.getGrowupClazz(mContext, mPlanDay.getBelongType(),
                    mPlanDay.getPlanAlbum(), mPlanDay.getPlanCourse(), mPlanDay.getPlanLabel(), "", 2);
            if(clazz!=null){
                startActivity(clazz);
                // This compares the belongType intent extra, not the plan's own type; for 15 the
                // screen closes once the target has started.
                if(belongType==15){
                    this.finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // A missing extra falls back to 0, which queryPlanInfoByIdAndType in onResume then
            // receives as the key.
            belongId = getIntent().getIntExtra("belongId", 0);
            belongType = getIntent().getIntExtra("belongType", 0);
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
        // The toolbar is an included layout inside this screen's root, so it is bound from that
        // root rather than inflated separately.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_grow_look_plan));
        GlideUtil.intoDefault(GrowupLookPlanActivity.this, R.mipmap.main_back, toolbarBinding.icBack);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // 重置计划
        toolbarBinding.icTitleRight.setVisibility(View.VISIBLE);
        // The cast assumes the reset icon sits in a RelativeLayout; its existing params object is
        // resized to 55 by 24 dp.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toolbarBinding.icTitleRight.getLayoutParams();
        lp.width = getResources().getDimensionPixelSize(R.dimen.dp_55);
        lp.height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        toolbarBinding.icTitleRight.setImageResource(R.mipmap.plan_reset);

        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        vb.refreshLayout.setOnLoadMoreListener(this);

        if (DensityUtil.isTablet(this)) {
            // Scale factor from ViewUtils for the 1180 reference width; it scales the back
            // button's 50 px side padding.
            float scaleText = ViewUtils.getWidthScaleForPad(1180);
            radius = (int) (ViewUtils.getWidthForReal(this) * 0.02F);

            toolbarBinding.back.setPadding((int) (50 * scaleText), 0, (int) (50 * scaleText), 0);
        } else {
            radius = (int) (ViewUtils.getWidthForReal(this) * 0.032F);

            ViewGroup.LayoutParams layoutParams = toolbarBinding.icBack.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        }

        // 以首次测量的高度作为最小高度
        vb.layoutFix.post(new Runnable() {
            @Override
            public void run() {
                int oH = vb.layoutFix.getMeasuredHeight();
                vb.layoutFix.setMinHeight(oH);
            }
        });
    }


    /**
     * Guarded so the success, failure and onDestroy paths can all call it whether or not a dialog
     * was ever created or is still open.
     */
    private void dimissResetDialog(){
        if (resetDialog != null && resetDialog.isShowing()) {
            resetDialog.dismiss();
        }
    }

    private void showCurrentPlan(){
        // A fresh dialog is built on each tap with the current mPlanDay; showing is skipped while
        // the activity is finishing, since its window is going away.
        planDialog = new PlanShowDialog(this, mPlanDay);
        if (!this.isFinishing()) {
            planDialog.show();
        }
    }

    private void showResetPlan(){
        resetDialog = new PlanResetDialog(this, mPlanDay);
        // For func 1 the current plan's set type, start minute, duration and weekdays are copied
        // into the presenter before addDevelopPlan, so the re-added plan keeps the same schedule;
        // success arrives in addDevelopPlan(). For func 2 the plan is deleted by id, and success
        // arrives in deleteDevelopPlan().
        resetDialog.setOnClickListener(new PlanResetDialog.OnClickListener() {
            @Override
            public void onConfirm(int func) {
                showLoading();
                if(func==1){
                    // 用当前计划的设置重新填充
                    mPresenter.setSetType(mPlanDay.getSetType());
                    mPresenter.setStartMinute(mPlanDay.getStartMinute());
                    mPresenter.setDuration(mPlanDay.getDuration());
                    mPresenter.setWeekdays(mPlanDay.getWeekdays());
                    mPresenter.addDevelopPlan(belongId, belongType, 1);
                }else if(func==2){
                    mPresenter.deleteDevelopPlan(mPlanDay.getId());
                }
            }
        });

        if (!this.isFinishing()) {
            resetDialog.show();
        }
    }

    /**
     * 根据所属类型设置封面宽高比
     * @param belongType
     */
    private void setDimensionRation(int belongType){
        // The constraints are cloned from layoutItem, only the ratio of iv_cover is changed, and
        // applyTo writes them back. The "h," prefix makes height follow width, so with type 0 a
        // 220 px wide cover is 260 px tall, and with any other type it is square.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(vb.layoutItem);
        if(belongType==0){
            constraintSet.setDimensionRatio(R.id.iv_cover,"h,110:130");
        } else {
            constraintSet.setDimensionRatio(R.id.iv_cover,"h,1:1");
        }
        constraintSet.applyTo(vb.layoutItem);
    }


    /**
     * 根据状态设置是否显示千里之行
     * @param status
     * @param leftNum
     */
    private void setProgressForStatus(int status, int leftNum){
        // Statuses 0 and 2 both show the remaining task count and differ only in colour; 3 shows
        // the ended text in the delay colour; 4 hides the study button and shows the finish badge;
        // 1 hides the first line and labels the button continue. Any other value leaves the views
        // as they were.
        switch (status) {
            case 0:
                vb.tvPalnState1.setVisibility(View.VISIBLE);
                vb.progressBar.setProgressColor(getColor(R.color.plan_normal));
                vb.ivFinishState.setVisibility(View.INVISIBLE);
                vb.tvStudy.setVisibility(View.VISIBLE);
                vb.tvStudy.setText("去学习");

                vb.tvPalnState1.setText(leftNum + "项任务待完成");
                vb.tvPalnState2.setText("快去完成任务，你是最棒的！");

                vb.tvProgress.setTextColor(getColor(R.color.plan_normal));
                break;
            case 2:
                vb.tvPalnState1.setVisibility(View.VISIBLE);
                vb.progressBar.setProgressColor(getColor(R.color.plan_delay));
                vb.ivFinishState.setVisibility(View.INVISIBLE);
                vb.tvStudy.setVisibility(View.VISIBLE);
                vb.tvStudy.setText("去学习");

                vb.tvPalnState1.setText(leftNum + "项任务待完成");
                vb.tvPalnState2.setText("快去完成任务，你是最棒的！");

                vb.tvProgress.setTextColor(getColor(R.color.plan_delay));
                break;
            case 3:
                vb.tvPalnState1.setVisibility(View.VISIBLE);
                vb.progressBar.setProgressColor(getColor(R.color.plan_delay));
                vb.ivFinishState.setVisibility(View.INVISIBLE);
                vb.tvStudy.setVisibility(View.VISIBLE);
                vb.tvStudy.setText("去学习");

                vb.tvPalnState1.setText("计划已结束，学习不要停");
                vb.tvPalnState2.setText("你还是小蒙心中最靓的仔！");

                vb.tvProgress.setTextColor(getColor(R.color.plan_delay));
                break;
            case 4:
                vb.tvPalnState1.setVisibility(View.VISIBLE);
                vb.progressBar.setProgressColor(getColor(R.color.plan_normal));
                vb.ivFinishState.setVisibility(View.VISIBLE);
                vb.tvStudy.setVisibility(View.INVISIBLE);
                vb.tvPalnState1.setText("任务百分百完成");
                vb.tvPalnState2.setText("就知道你是最棒的！");
                vb.tvProgress.setTextColor(getColor(R.color.plan_normal));
                break;
            case 1:
                vb.progressBar.setProgressColor(getColor(R.color.plan_normal));
                vb.ivFinishState.setVisibility(View.INVISIBLE);
                vb.tvStudy.setVisibility(View.VISIBLE);
                vb.tvStudy.setText("继续学");
                vb.tvPalnState1.setVisibility(View.GONE);
                vb.tvProgress.setTextColor(getColor(R.color.plan_normal));
                // This case reads mPlanDay, so it must be set before this method runs; a rate of
                // exactly "0%" gets the getting-started line.
                if("0%".equals(mPlanDay.getPlanRate())){
                    vb.tvPalnState2.setText("千里之行，始于足下");
                }else{
                    vb.tvPalnState2.setText("快去完成任务，你是最棒的！");
                }
                break;
        }
    }

    @Override
    public void queryPlanInfoByIdAndType(DevelopPlanDay planDay) {
        // Closes the loading dialog and both refresh indicators, since this response answers both
        // the onResume load and the reload after a re-add.
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();

        // Stored before any rendering, because setProgressForStatus and the click and refresh
        // handlers read mPlanDay.
        mPlanDay = planDay;
        int bt = planDay.getBelongType();
        vb.tvName.setText(StringUtil.initValue(planDay.getPlanName(), 1));

        // Builds the line from the due end time and the remaining days, each tinted plan_normal,
        // with the fixed words around them in the default colour.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("预计");
        style.append(planDay.getDueEndTime() + "", new ForegroundColorSpan(getColor(R.color.plan_normal)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append("完成，剩余");
        style.append(planDay.getLeftDay() + "", new ForegroundColorSpan(getColor(R.color.plan_normal)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append("天");
        vb.tvPlanDes.setText(style);

        setDimensionRation(bt);

        // These defaults stay in place when the album or label is null, leaving an empty progress
        // bar of 0 out of 100.
        int currentNum = 0;
        int totalNum = 100;
        // Type 8 takes its cover and counts from the course, 15 from the label, and any other type
        // from the album.
        if(bt==8) {
            PlanCourse planCourse = planDay.getPlanCourse();
            // Posted so the image load runs on a later main-thread pass, after the ratio change
            // above has been applied.
            vb.layoutItem.post(new Runnable() {
                @Override
                public void run() {

                    GlideUtil.intoCornerFitCenterForPx(GrowupLookPlanActivity.this, radius, AppContext.picUrl() + planCourse.getSquareUrl(), vb.ivCover);
                }
            });
            vb.tvPlanDate.setText(planCourse.getFinishNum() + "/" + planCourse.getTotalClass());
            currentNum = planCourse.getFinishNum();
            totalNum = planCourse.getTotalClass();
        }else if(bt == 15) {
            PlanLevel planLabel = planDay.getPlanLabel();
            if (planLabel != null) {
                vb.layoutItem.post(new Runnable() {
                    @Override
                    public void run() {
                        GlideUtil.intoCornerFitCenterForPx(GrowupLookPlanActivity.this, radius, AppContext.picUrl() + planLabel.getPicresurl(), vb.ivCover);
                    }
                });
                vb.tvPlanDate.setText(planLabel.getFinishNum() + "/" + planLabel.getBooknum());
                currentNum = planLabel.getFinishNum();
                totalNum = planLabel.getBooknum();
            }
        }else{
            PlanAlbum planAlbum = planDay.getPlanAlbum();
            if (planAlbum != null) {
                vb.layoutItem.post(new Runnable() {
                    @Override
                    public void run() {

                        GlideUtil.intoCornerFitCenterForPx(GrowupLookPlanActivity.this, radius, AppContext.picUrl() + planAlbum.getPicresurl(), vb.ivCover);
                    }
                });
                vb.tvPlanDate.setText(planAlbum.getFinishNum() + "/" + planAlbum.getBooknum());
                currentNum = planAlbum.getFinishNum();
                totalNum = planAlbum.getBooknum();
            }
        }

        setProgressForStatus(planDay.getPlanStatus(), planDay.getLeftNum());

        // A total of 0 or less keeps the bar's previous max. For example, 3 finished out of 12
        // sets max 12 and progress 3.
        if(totalNum>0){
            vb.planProgress.setMax(totalNum);
        }
        vb.planProgress.setProgress(currentNum);

        // 按百分比设置进度
        if(!TextUtils.isEmpty(planDay.getPlanRate()) && planDay.getPlanRate().contains("%")){
            vb.tvProgress.setText(planDay.getPlanRate());
            String[] split = planDay.getPlanRate().split("%");
            if(split.length>0 && StringUtil.isNumeric(split[0])){
                int per = Integer.parseInt(split[0]);
                vb.progressBar.setProgressNum(per, 1000);
            }
        }

        // With no days the method stops here, so no adapter is created, the content block's
        // visibility is left unchanged, and queryAllDaysByPlan later returns early.
        if(planDay.getPlanDays()==null || planDay.getPlanDays().size()<1){
            return;
        }

        // A new adapter is built for each full response and replaces the previous one on the
        // RecyclerView.
        taskAdapter = new GrowupPlanTaskAdapter(R.layout.recy_item_look_plan);
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a row opens the single resource and level of that day, within the plan's
                // album, course or label.
                DevelopPlanDay day = (DevelopPlanDay) adapter.getData().get(position);
                Intent singleClazz = mPresenter.getGrowupClazzForSingle(mContext, mPlanDay.getBelongType(),
                        mPlanDay.getPlanAlbum(), mPlanDay.getPlanCourse(), mPlanDay.getPlanLabel(), day.getResId(), day.getLevelId());
                if(singleClazz!=null){
                    startActivity(singleClazz);
                }
            }
        });
        taskAdapter.setList(planDay.getPlanDays());
        if(DensityUtil.isTablet(this)){
            vb.planRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
            float scaleText = ViewUtils.getWidthScaleForPad(1180);
            // The RecyclerView outlives each response while its layout manager is replaced every
            // time, so the spacing decoration is added only once to keep gaps from stacking.
            if(vb.planRecyclerview.getItemDecorationCount() == 0)
                vb.planRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, (int) (34 * scaleText), (int) (10 * scaleText), false));
        }else {
            vb.planRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        }
        vb.planRecyclerview.setAdapter(taskAdapter);
        // Content becomes visible only once there is a day list to show.
        vb.layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void queryAllDaysByPlan(DevelopPlanDay day) {
        // Both indicators are stopped because refresh and load-more both lead here.
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        // 必须添加适配器判断
        if(taskAdapter==null){
            return;
        }
        // An empty or missing list keeps the rows already shown.
        List<DevelopPlanDay> planDays = day.getPlanDays();
        if(planDays==null || planDays.size()<=0) {
            return;
        }
        taskAdapter.setList(planDays);
        isLoad = false;
    }

    @Override
    public void addDevelopPlan() {
        dimissResetDialog();
        // After a successful re-add the whole plan is reloaded, so the header and progress show
        // the recreated plan.
        mPresenter.queryPlanInfoByIdAndType(belongId, belongType);
    }

    @Override
    public void deleteDevelopPlan() {
        dimissResetDialog();
        ToastUtils.showToast("删除成功");
        // The formulate screen receives the deleted plan's identifiers, course and album so a new
        // plan can be set up for the same item. This screen then closes, so going back does not
        // return to the removed plan.
        Intent clazz = new Intent(mContext, GrowupFormulateActivity.class);
        clazz.putExtra("belongId", mPlanDay.getBelongId());
        clazz.putExtra("belongType", mPlanDay.getBelongType());
        clazz.putExtra("course", mPlanDay.getPlanCourse());
        clazz.putExtra("album", mPlanDay.getPlanAlbum());
        startActivity(clazz);
        this.finish();
    }

    @Override
    public void queryMyPlans(List plans) {
        // The remaining view callbacks are passed to GrowMyPlanMvpViewDispatch together with this
        // activity.
        GrowMyPlanMvpViewDispatch.showPlanList(this, plans);
    }
    @Override
    public void canAutoPlan(boolean value) {
        GrowMyPlanMvpViewDispatch.setRefreshing(this, value);
    }
    @Override
    public void canShowPlanDate(boolean value) {
        GrowMyPlanMvpViewDispatch.setEmptyVisible(this, value);
    }
    @Override
    public void canAddPlan(boolean value) {
        GrowMyPlanMvpViewDispatch.setLoadingVisible(this, value);
    }
    @Override
    public void fail(int code, String msg) {
        // Any failed request clears the loading dialog, the reset dialog and both refresh
        // indicators before the message is shown.
        dismissLoading();
        dimissResetDialog();
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        vb.refreshLayout.setEnableLoadMore(true);
        isLoad = true;
        if(mPlanDay==null){
            vb.refreshLayout.finishRefresh();
            return;
        }
        mPresenter.queryAllDaysByPlan(mPlanDay.getId());
    }

    @Override
    public void onResume() {
        super.onResume();

        vb.refreshLayout.setEnableLoadMore(true);
        isLoad = true;
        showLoading();
        // 每次重新进入页面时刷新
        mPresenter.queryPlanInfoByIdAndType(belongId, belongType);
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed before super.onDestroy so none outlives the activity's
        // window.
        if (planDialog != null && planDialog.isShowing())
            planDialog.dismiss();
        dimissResetDialog();
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(mPlanDay==null){
            vb.refreshLayout.finishLoadMore();
            return;
        }
        mPresenter.queryAllDaysByPlan(mPlanDay.getId());
    }
}
