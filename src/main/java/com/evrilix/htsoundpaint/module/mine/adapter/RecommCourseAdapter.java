/*
 * Binds Course items into cells that show only a rounded cover image loaded from the square
 * picture URL.
 */
package com.evrilix.htsoundpaint.module.mine.adapter;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemRecommCoursePadBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class RecommCourseAdapter extends BaseBindingAdapter<Course, RecyItemRecommCoursePadBinding> {
    private int freed;
    private RecyItemRecommCoursePadBinding vb;
    private int radius;
    private int rightMargin;
    private int minWidth;
    private int textsize;
    public RecommCourseAdapter(int layoutResId) {
        super(layoutResId);
        // The radius is 0.8% of the real screen width, truncated; 2048 gives 16.
        radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.008);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemRecommCoursePadBinding> holder, Course item) {
        // vb holds the binding of the most recently bound cell; only the cover is set.
        vb = holder.getViewBinding();
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getSquareUrl(), vb.ivCover);
    }
}
