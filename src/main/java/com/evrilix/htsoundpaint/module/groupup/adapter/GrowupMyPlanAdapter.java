/*
 * Fills each "my plan" card from a DevelopPlanDay. The card shows the plan name and a sentence
 * with the due time and days left highlighted, followed by a cover, a finished/total count and two
 * progress indicators. A status-driven block of labels, colors and icons completes it. The
 * constructor computes the cover corner radius once from the screen width and registers the child
 * views whose taps the base adapter reports. convert stores the row's binding in the shared vb
 * field and then calls setProgressForStatus, which writes through that field, so the helper
 * depends on convert having set vb for the same row first.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowMyplanBinding;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.PlanLevel;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class GrowupMyPlanAdapter extends BaseBindingAdapter<DevelopPlanDay, RecyItemGrowMyplanBinding> {

    private RecyItemGrowMyplanBinding vb;
    /**
     * Corner radius in pixels, taken from the real screen width: 2% on tablets, 3.2% otherwise.
     * For example, a 1080 px wide phone gives 1080 * 0.032 = 34.56, which the int cast truncates
     * to 34.
     */
    private int radius = 0;

    public GrowupMyPlanAdapter(int layoutResId) {
        super(layoutResId);
        if (DensityUtil.isTablet(AppContext.getContext())){
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.02f);
        }else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.032f);
        }
        // Taps on the study button and the detail layer are reported through the base adapter's
        // child-click mechanism rather than handled here.
        addChildClickViewIds(R.id.tv_study,R.id.layer_plan_detail);
    }

    /**
     * Copies the current constraints of the row's root layout, changes only the cover's ratio, and
     * applies them back. Type 0 derives height from width at 110:130, and any other type gets a
     * square. It reads vb, so it needs convert to have set it first.
     */
    private void setDimensionRation(int contentType) {
        new StringBuilder().append("setDimensionRation: ").append(contentType);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(vb.layoutItem);
        if (contentType==0){
            constraintSet.setDimensionRatio(R.id.iv_cover,"h,110:130");
        }else {
            constraintSet.setDimensionRatio(R.id.iv_cover,"h,1:1");
        }
        constraintSet.applyTo(vb.layoutItem);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowMyplanBinding> helper, DevelopPlanDay developPlan) {
        if (helper == null || helper.getViewBinding() == null) {
            return;
        }
        // vb is overwritten on every bind, so it only ever refers to the row bound most recently.
        vb = helper.getViewBinding();
        int planType = developPlan.getBelongType();
        vb.tvName.setText(StringUtil.initValue(developPlan.getPlanName(), 1));
        // Only the due time and the days-left value get the plan_normal color span.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps that color from spreading onto the plain text appended
        // after each one.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("预计");
        builder.append("" + developPlan.getDueEndTime(), new ForegroundColorSpan(getContext().getColor(R.color.plan_normal)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("完成，剩余");
        builder.append("" + developPlan.getLeftDay(), new ForegroundColorSpan(getContext().getColor(R.color.plan_normal)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("天");
        vb.tvPlanDes.setText(builder);

        int totalNum = 0;
        int finishNum = 0;
        // Belong type picks the data source: 8 reads the course (square url, total classes), 15
        // reads the level object from getPlanLabel, and any other value reads the album. The
        // chosen object must be present for that type, because it is dereferenced directly.
        if (planType == 8) {
            PlanCourse planCourse = developPlan.getPlanCourse();
            GlideUtil.intoCornerFitCenterForPx(getContext(),radius,AppContext.picUrl() + planCourse.getSquareUrl(), vb.ivCover);
            vb.tvPlanDate.setText(planCourse.getFinishNum() + "/" + planCourse.getTotalClass());
            finishNum = planCourse.getFinishNum();
            totalNum = planCourse.getTotalClass();
        } else if (planType == 15) {
            PlanLevel planLevel = developPlan.getPlanLabel();
            GlideUtil.intoCornerFitCenterForPx(getContext(), radius,AppContext.picUrl() + planLevel.getPicresurl(), vb.ivCover);
            vb.tvPlanDate.setText(planLevel.getFinishNum() + "/" + planLevel.getBooknum());
            finishNum = planLevel.getFinishNum();
            totalNum = planLevel.getBooknum();
        } else {
            PlanAlbum planAlbum = developPlan.getPlanAlbum();
            GlideUtil.intoCornerFitCenterForPx(getContext(), radius, AppContext.picUrl() + planAlbum.getPicresurl(), vb.ivCover);
            vb.tvPlanDate.setText(planAlbum.getFinishNum() + "/" + planAlbum.getBooknum());
            finishNum = planAlbum.getFinishNum();
            totalNum = planAlbum.getBooknum();
        }
        // The status block sets colors and labels before the bar values are written below.
        setProgressForStatus(developPlan.getPlanStatus(),developPlan.getLeftNum(),developPlan.getPlanRate());
        // The max is set only for a positive total, so a zero total leaves whatever max the
        // recycled view already had. For example, 3/0 keeps the old max and sets progress to 3.
        if (totalNum > 0) {
            vb.planProgress.setMax(totalNum);
        }
        vb.planProgress.setProgress(finishNum);
        // A rate like "45%" splits to "45" and animates the bar to 45 of 100. A rate without "%"
        // clears the text and resets the bar to 0, and a non-numeric prefix resets the bar to 0.
        if (!TextUtils.isEmpty(developPlan.getPlanRate()) && developPlan.getPlanRate().contains("%")){
            vb.tvProgress.setText(developPlan.getPlanRate());
            String[] plans = developPlan.getPlanRate().split("%");
            if (plans.length>0 && StringUtil.isNumeric(plans[0])){
                int initPercent = Integer.parseInt(plans[0]);
                // The max is fixed at 100 so the parsed percent maps straight onto the bar.
                vb.progressBar.setMaxNum(100f);
                vb.progressBar.setProgressNum(initPercent,1000);
            } else {
                vb.progressBar.setProgressNum(0,0);
            }
        } else {
            vb.tvProgress.setText("");
            vb.progressBar.setProgressNum(0,0);
        }
    }

    private ViewChildEventListener childEventListener;

    //设置完成状态标识以及color
    private void setProgressForStatus(int planStatus, int leftNum,String planRate) {
        switch (planStatus) {
            case 0://未开始
                vb.progressBar.setProgressColor(getContext().getColor(R.color.plan_normal));
                vb.ivFinishState.setVisibility(View.INVISIBLE);
                vb.tvStudy.setVisibility(View.VISIBLE);
                vb.tvStudy.setText("去学习");
                vb.tvPalnState1.setVisibility(View.VISIBLE);
                // leftNum is placed in front of the label text, for example 3 gives "3项任务待完成".
                vb.tvPalnState1.setText(leftNum + "项任务待完成");
                vb.tvPalnState2.setText("快去完成任务，你是最棒的！");
                vb.tvProgress.setTextColor(getContext().getColor(R.color.plan_normal));
                break;
            case 1://计划中
                vb.progressBar.setProgressColor(getContext().getColor(R.color.plan_normal));
                vb.ivFinishState.setVisibility(View.INVISIBLE);
                vb.tvStudy.setVisibility(View.VISIBLE);
                vb.tvStudy.setText("继续学");
                vb.tvPalnState1.setVisibility(View.GONE);
                vb.tvProgress.setTextColor(getContext().getColor(R.color.plan_normal));
                // Only the exact string "0%" selects the first message; any other rate, including
                // null, selects the second.
                if ("0%".equals(planRate)){
                    vb.tvPalnState2.setText("千里之行，始于足下");
                }else {
                    vb.tvPalnState2.setText("任务已完成，太酷啦");
                }
                break;
            case 2://延期
                vb.progressBar.setProgressColor(getContext().getColor(R.color.plan_delay));
                vb.ivFinishState.setVisibility(View.INVISIBLE);
                vb.tvStudy.setVisibility(View.VISIBLE);
                vb.tvStudy.setText("去学习");
                vb.tvPalnState1.setVisibility(View.VISIBLE);
                vb.tvPalnState1.setText(leftNum + "项任务待完成");
                vb.tvPalnState2.setText("快去完成任务，你是最棒的！");
                vb.tvProgress.setTextColor(getContext().getColor(R.color.plan_delay));
                break;
            case 3:
                //过期未完成
                vb.progressBar.setProgressColor(getContext().getColor(R.color.plan_delay));
                vb.ivFinishState.setVisibility(View.INVISIBLE);
                vb.tvStudy.setVisibility(View.VISIBLE);
                vb.tvStudy.setText("去学习");
                vb.tvPalnState1.setVisibility(View.GONE);
                vb.tvPalnState2.setText("计划已结束，学习不要停\n你还是小蒙心中最靓的仔！");
                vb.tvProgress.setTextColor(getContext().getColor(R.color.plan_delay));
                break;
            case 4:
                //完成时显示任务百分百完成
                vb.progressBar.setProgressColor(getContext().getColor(R.color.plan_normal));
                vb.ivFinishState.setVisibility(View.VISIBLE);
                vb.tvStudy.setVisibility(View.INVISIBLE);
                vb.tvPalnState1.setVisibility(View.VISIBLE);
                vb.tvPalnState1.setText("任务百分百完成");
                vb.tvPalnState2.setText("就知道你是最棒的！");
                vb.tvProgress.setTextColor(getContext().getColor(R.color.plan_normal));
                break;
        }
    }

}
