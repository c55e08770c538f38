/*
 * Fills a recommended-plan card from a PlanRecommend. contentType decides the cover's aspect ratio
 * and which object is read: the album for 0, 1 and 2, or the course for 8. It also controls
 * whether the free badge, item count, unit and media flag appear. The corner radius is fixed in
 * the constructor from screen width, and taps on the add-plan button are reported through child
 * clicks.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowRecomPlanBinding;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.PlanRecommend;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class GrowupRecommPlanAdapter extends BaseBindingAdapter<PlanRecommend, RecyItemGrowRecomPlanBinding> {

    private RecyItemGrowRecomPlanBinding vb;
    private int radius;

    /**
     * The radius is 1.6% of real screen width on tablets and 3.2% on phones. For example, a 1600
     * px tablet gives 25.6, truncated to 25.
     */
    public GrowupRecommPlanAdapter(int layoutResId) {
        super(layoutResId);
        if (DensityUtil.isTablet(AppContext.getContext())){
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.016f);
        }else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.032f);
        }
        addChildClickViewIds(R.id.iv_add_plan);
    }

    private Drawable finishDrawable = ImageUtils.getDrawableShape(R.color.grow_finish_state, R.dimen.dp_4);
    private Drawable notDrawable = ImageUtils.getDrawableShape(R.color.grow_not_state, R.dimen.dp_4);


    /**
     * Clones the row's current constraints so only the cover ratio changes. Type 0 uses
     * height-from-width 110:130, and every other type is square.
     */
    private void setDimensionRation(int contentType) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(vb.layoutItem);
        if (contentType==0){
            constraintSet.setDimensionRatio(R.id.iv_item_cover,"h,110:130");
        }else {
            constraintSet.setDimensionRatio(R.id.iv_item_cover,"h,1:1");
        }
        constraintSet.applyTo(vb.layoutItem);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowRecomPlanBinding> helper, PlanRecommend plan) {
        if (helper == null || helper.getViewBinding() == null) {
            return;
        }
        vb = helper.getViewBinding();
        int contentType = plan.getContentType();
        // The ratio is applied on every bind, so a recycled row never keeps the previous item's
        // cover shape.
        setDimensionRation(contentType);
        String coverUrl = "";
        String name = "";
        String des = "";
        int freedMode = 0;
        // Types 0, 1 and 2 all read the album. A negative or zero count skips the type-based unit,
        // and otherwise the unit depends on the type.
        if (contentType == 0 || contentType == 1 || contentType == 2) {
            PlanAlbum planAlbum = plan.getMakePlanAlbum();
            coverUrl = planAlbum.getPicresurl();
            name = planAlbum.getName();
            des = planAlbum.getDescription();
            freedMode = planAlbum.getFreed();
            ImageViewUtil.setFreeStatus(freedMode,vb.ivFreed,radius);
            vb.tvItemBooknum.setVisibility(View.VISIBLE);
            // A count below 1 always shows "本" and hides the flag icon.
            if (planAlbum.getBooknum() < 1) {
                vb.ivCover.setVisibility(View.GONE);
                vb.tvItemBooknum.setText(planAlbum.getBooknum() + "本");
            }else {
                // Type 1 shows the video flag and type 2 the audio flag, both counted in "集". Type
                // 0 hides the flag and counts in "本".
                if (contentType==1){
                    vb.ivCover.setVisibility(View.VISIBLE);
                    vb.ivCover.setImageResource(R.mipmap.ic_video_flag);
                    vb.tvItemBooknum.setText(planAlbum.getBooknum() + "集");
                }else if (contentType==2){
                    vb.ivCover.setVisibility(View.VISIBLE);
                    vb.ivCover.setImageResource(R.mipmap.ic_audio_flag);
                    vb.tvItemBooknum.setText(planAlbum.getBooknum() + "集");
                }else {
                    vb.ivCover.setVisibility(View.GONE);
                    vb.tvItemBooknum.setText(planAlbum.getBooknum() + "本");
                }
            }
        } else if (contentType == 8) {
            PlanCourse planAlbum = plan.getMakePlanCourse();
            coverUrl = planAlbum.getSquareUrl();
            name = planAlbum.getCourseName();
            des = planAlbum.getIntroduce();
            // Courses hide the flag, the free badge and the count entirely.
            vb.ivCover.setVisibility(View.GONE);
            vb.ivFreed.setVisibility(View.GONE);
            vb.tvItemBooknum.setVisibility(View.GONE);
        }
        // For a contentType other than 0, 1, 2 or 8, coverUrl stays "", so only the picUrl base is
        // passed. The flag and count views then keep their recycled state.
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + coverUrl, vb.ivItemCover);
        vb.tvTitle.setText(StringUtil.initValue(name, 1));
        // The description line shows the recommendation's own subtitle rather than the album or
        // course text read above.
        vb.tvDes.setText(StringUtil.initValue(plan.getSubTitle(), 1));
    }
}
