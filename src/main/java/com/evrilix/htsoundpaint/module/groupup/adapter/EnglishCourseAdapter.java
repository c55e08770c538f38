/*
 * Binds recommended course rows, where each RecommendMakePlan holds a PlanCourse. Each row shows a
 * cover, the course name, a subtitle, a purchase badge, an optional title and a strip of label
 * chips. The constructor derives sizes like the book adapter does and adds titleSize for the title
 * text. Here every comma-separated label becomes its own chip, built by addEngView.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemZoneCourseBinding;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendMakePlan;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import androidx.core.content.res.ResourcesCompat;

public class EnglishCourseAdapter extends BaseBindingAdapter<RecommendMakePlan, RecyItemZoneCourseBinding> {
    private RecyItemZoneCourseBinding vb;
    private float wScale;
    private int radius;
    private int tvLeftPadding;
    private int tvTopPadding;
    private int layoutPadding;
    private int tvSize;
    private int titleSize;

    /**
     * For example, a tablet with wScale 1.0 gets 17, 4, 10, 16 and 14, and a phone with wScale 2.0
     * gets 24, 4, 12, 24 and 22.
     */
    public EnglishCourseAdapter(int dataLayoutId, float wScale) {
        super(dataLayoutId);
        this.wScale = wScale;
        // The radius is the landscape width scale against 812 multiplied by 16, truncated to whole
        // pixels.
        radius = (int) (ViewUtils.getWidthScaleForLand(812) * 16);
        if (DensityUtil.isTablet(AppContext.getContext())) {
            tvLeftPadding = (int) (17 * this.wScale);
            tvTopPadding = (int) (4 * this.wScale);
            layoutPadding = (int) (10 * this.wScale);
            tvSize = (int) (16 * this.wScale);
            titleSize = (int) (14 * this.wScale);
        } else {
            tvLeftPadding = (int) (12 * this.wScale);
            tvTopPadding = (int) (2 * this.wScale);
            layoutPadding = (int) (6 * this.wScale);
            tvSize = (int) (12 * this.wScale);
            titleSize = (int) (11 * this.wScale);
        }
    }

    /**
     * This chip matches the book adapter's chip except that no ellipsis is set. Text beyond 4 ems
     * on its single line is therefore not ended with "…".
     */
    private LinearLayout addEngView(Context context, String content) {
        LinearLayout ll = new LinearLayout(context);
        ll.setBackground(context.getResources().getDrawable(R.drawable.shape_eng_type_bg));
        ll.setPadding(tvLeftPadding, tvTopPadding, tvLeftPadding, tvTopPadding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, layoutPadding, 0);
        ll.setLayoutParams(params);
        TextView tvName = new TextView(context);
        tvName.setText(content);
        tvName.setSingleLine(true);
        tvName.setTextColor(context.getResources().getColor(R.color.read_eng_type_color));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        tvName.setMaxEms(4);
        tvName.setTypeface(ResourcesCompat.getFont(context, R.font.fzlantyk_db));
        ll.addView(tvName);
        return ll;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemZoneCourseBinding> holder, RecommendMakePlan planCourse) {
        if(holder==null||holder.getViewBinding()==null)return;
        vb = holder.getViewBinding();
        // The title size is applied before the course check, so it takes effect even on rows whose
        // course is null.
        vb.tvMainState.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        PlanCourse course = planCourse.getCourse();
        if (course != null) {
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + course.getSquareUrl(), vb.ivPic);
            vb.tvName.setText(StringUtil.initValue(course.getCourseName(), 1));
            vb.tvIntro.setText(StringUtil.initValue(planCourse.getSubTitle(), 1));
            // The badge shows only when hasPermission is exactly 1; any other value hides it.
            vb.ivBuyState.setVisibility(planCourse.getHasPermission() == 1 ? View.VISIBLE : View.GONE);
            // A null or empty title hides the title view. Any other title is shown with its text.
            if (TextUtils.isEmpty(planCourse.getTitle())) {
                vb.tvMainState.setVisibility(View.GONE);
            } else {
                vb.tvMainState.setText(StringUtil.initValue(planCourse.getTitle(), 1));
                vb.tvMainState.setVisibility(View.VISIBLE);
            }
            String engLabel = course.getLabelDes();
            // The chips are cleared before the rebuild because a recycled holder still holds the
            // previous row's chips.
            vb.llType.removeAllViews();
            if (!TextUtils.isEmpty(engLabel)) {
                if (engLabel.contains(",")) {
                    // Every label gets a chip. For example, "A,B" gives two chips, "A,,B" gives
                    // three with an empty middle chip, and "A,B," gives two because split drops
                    // trailing empty strings.
                    String[] label = engLabel.split(",");
                    for (String item : label) {
                        LinearLayout v = addEngView(getContext(), item);
                        vb.llType.addView(v);
                    }
                } else {
                    LinearLayout v = addEngView(getContext(), engLabel);
                    vb.llType.addView(v);
                }
                vb.llType.setVisibility(View.VISIBLE);
            } else {
                vb.llType.setVisibility(View.GONE);
            }
        }
    }
}
