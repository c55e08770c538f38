/*
 * Binds recommended plan cards of fixed width, each backed by either a course or an album
 * depending on the content type. The constructor sizes the cards from the real screen width and
 * registers four child views for click events. convert fills in the title, subtitle, label, cover,
 * finished-count text and progress. It picks the button images from the permission and plan
 * status, using the _pad image variants on tablets.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowRecommPlanBinding;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.PlanRecommend;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import androidx.constraintlayout.widget.ConstraintSet;

public class PlanRecommAdapter extends BaseBindingAdapter<PlanRecommend, RecyItemGrowRecommPlanBinding> {
    private RecyItemGrowRecommPlanBinding vb;
    private int width;
    private int radius;
    private ViewChildEventListener childEventListener;

    public PlanRecommAdapter(int layoutResId) {
        super(layoutResId);
        // Radius is 2% of the real screen width on tablets and 3.2% on phones, and width is 72% on
        // both; on a 1080 px phone that gives 34 and 777 after truncation.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.02f);
        } else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.032f);
        }
        width = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.72f);
        addChildClickViewIds(R.id.iv_study, R.id.iv_look_plan, R.id.iv_cover, R.id.iv_unlock);
    }

    /**
     * Clones the constraints of layoutItem, gives the cover a 110:130 ratio at position 0 and 1:1
     * elsewhere, and applies them back. It works on the vb set by the latest convert.
     */
    private void setDimensionRation(int position) {
        vb.layoutItem.getLayoutParams().width = width;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(vb.layoutItem);
        if (position == 0) {
            constraintSet.setDimensionRatio(R.id.iv_cover, "w,110:130");
        } else {
            constraintSet.setDimensionRatio(R.id.iv_cover, "w,1:1");
        }
        constraintSet.applyTo(vb.layoutItem);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowRecommPlanBinding> holder, PlanRecommend item) {
        if (holder != null && holder.getViewBinding() != null) {
            vb = holder.getViewBinding();

            int type = item.getContentType();
            vb.layoutItem.getLayoutParams().width = width;
            // Only phones get a fixed height of 1.381 times the width, for example 777 * 1.381 =
            // 1073; tablets keep the layout's own height.
            if (!DensityUtil.isTablet(getContext())) {
                vb.layoutItem.getLayoutParams().height = (int) (width * 1.381f);
            }

            vb.tvPlanName.setText(StringUtil.initValue(item.getTitle(), 1));
            vb.tvPlanDesc.setText(StringUtil.initValue(item.getSubTitle(), 1));
            if (TextUtils.isEmpty(item.getLabel())) {
                // With no label, the flag is GONE on tablets but INVISIBLE on phones, where it
                // still takes up its space.
                vb.tvPlanFlag.setVisibility(DensityUtil.isTablet(getContext()) ? View.GONE : View.INVISIBLE);
            } else {
                vb.tvPlanFlag.setText(item.getLabel());
                vb.tvPlanFlag.setVisibility(View.VISIBLE);
            }
            int progress;
            int total;
            //8的是小课
            if (type == 8) {
                // Course items read their cover and counts from the course object and every other
                // type reads the album, so the object that matches the type must be present.
                PlanCourse course = item.getMakePlanCourse();
                GlideUtil.intoCornerFitCenterForPx(getContext(), radius, AppContext.picUrl() + course.getSquareUrl(), vb.ivCover);
                vb.tvPlanDate.setText(course.getFinishNum() + "/" + course.getTotalClass());
                progress = course.getFinishNum();
                total = course.getTotalClass();

            } else {
                PlanAlbum planAlbum = item.getMakePlanAlbum();
                GlideUtil.intoCornerFitCenterForPx(getContext(), radius, AppContext.picUrl() + planAlbum.getPicresurl(), vb.ivCover);
                vb.tvPlanDate.setText(planAlbum.getFinishNum() + "/" + planAlbum.getBooknum());
                progress = planAlbum.getFinishNum();
                total = planAlbum.getBooknum();
            }
            // A total of 0 or less leaves the bar's current max in place, so a recycled row keeps
            // its earlier max while the progress is still set.
            if (total > 0) {
                vb.planProgress.setMax(total);
            }
            vb.planProgress.setProgress(progress);
            // A permission value of 0 shows the lock overlay and the trial study image; any other
            // value hides the lock.
            if (item.getHasPermission() == 0) {
                vb.ivUnlock.setVisibility(View.VISIBLE);
                vb.ivStudy.setImageResource(DensityUtil.isTablet(getContext()) ? R.mipmap.grow_try_study_pad : R.mipmap.grow_try_study);
            } else {
                vb.ivUnlock.setVisibility(View.GONE);
                vb.ivStudy.setImageResource(DensityUtil.isTablet(getContext()) ? R.mipmap.grow_study_pad : R.mipmap.grow_study);
            }
            // A hasPlaned value of 0 shows the add-plan image, and any other value shows the
            // look-plan image.
            if (item.getHasPlaned() == 0) {
                vb.ivLookPlan.setImageResource(DensityUtil.isTablet(getContext()) ? R.mipmap.grow_add_plan_pad : R.mipmap.grow_add_plan);
            } else {
                vb.ivLookPlan.setImageResource(DensityUtil.isTablet(getContext()) ? R.mipmap.grow_look_plan_pad : R.mipmap.grow_look_plan);
            }
        }
    }
}
