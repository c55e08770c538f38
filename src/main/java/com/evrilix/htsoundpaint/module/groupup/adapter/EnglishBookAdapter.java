/*
 * Binds recommended book rows, where each RecommendMakePlan carries a CouponProduct, into a
 * single-layout list. The constructor takes the corner radius from a landscape width scale against
 * 812, and takes tag chip padding, spacing and text size from the caller's wScale, with larger
 * base values on tablets. convert loads the cover and name, then rebuilds the tag strip from the
 * product's comma-separated label. addEngView builds each tag chip in code.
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
import com.evrilix.htsoundpaint.databinding.RecyItemZoneBookBinding;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendMakePlan;
import com.evrilix.htsoundpaint.module.order.model.CouponProduct;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import androidx.core.content.res.ResourcesCompat;

public class EnglishBookAdapter extends BaseBindingAdapter<RecommendMakePlan, RecyItemZoneBookBinding> {
    private RecyItemZoneBookBinding vb;
    private float wScale;
    private int radius;
    private int     tvLeftPadding;
    private int     tvTopPadding;
    private int     layoutPadding;
    private int tvSize;

    /**
     * Every cast truncates. For example, a phone with wScale 1.5 gets tvLeftPadding 18,
     * tvTopPadding 3, layoutPadding 9 and tvSize 18.
     */
    public EnglishBookAdapter(int dataLayoutId, float wScale) {
        super(dataLayoutId);
        this.wScale = wScale;
        radius = (int) (ViewUtils.getWidthScaleForLand(812) * 16);
        if (DensityUtil.isTablet(AppContext.getContext())) {
            tvLeftPadding = (int) (17 * this.wScale);
            tvTopPadding = (int) (4 * this.wScale);
            layoutPadding = (int) (10 * this.wScale);
            tvSize = (int) (16 * this.wScale);
        } else {
            tvLeftPadding = (int) (12 * this.wScale);
            tvTopPadding = (int) (2 * this.wScale);
            layoutPadding = (int) (6 * this.wScale);
            tvSize = (int) (12 * this.wScale);
        }
    }

    /**
     * Each chip is a padded LinearLayout on the tag background, with a right margin of
     * layoutPadding as the gap to the next chip. It holds one single-line TextView that is capped
     * at 4 ems and cut with an end ellipsis.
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
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setTextColor(context.getResources().getColor(R.color.read_eng_type_color));
        // The size is given in raw pixels, so tvSize is used as computed and the user's font scale
        // does not change it.
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        tvName.setMaxEms(4);
        tvName.setTypeface(ResourcesCompat.getFont(context, R.font.fzlantyk_db));
        ll.addView(tvName);
        return ll;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemZoneBookBinding> holder, RecommendMakePlan planBook) {
        // Rows without a holder or binding are skipped. This also guarantees vb is non-null in the
        // code that follows.
        if(holder==null||holder.getViewBinding()==null)return;
        vb = holder.getViewBinding();
        CouponProduct goods = planBook.getGoods();
        // When the plan has no goods nothing is bound, and a recycled row keeps its previous
        // cover, name and tags.
        if (goods != null) {
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + goods.getPcoverUrl(), vb.ivPic);
            vb.tvName.setText(StringUtil.initValue(goods.getPname(), 1));
            String engLabel = goods.getLabel();
            // The strip is cleared first because recycled holders keep the old chips; without
            // this, chips would pile up across binds.
            vb.llType.removeAllViews();
            if (!TextUtils.isEmpty(engLabel)) {
                // Only the first comma-separated label becomes a chip, so "A,B,C" shows just "A".
                // A label of "," splits to an empty array, which leaves no chip while the strip is
                // still made visible.
                if (engLabel.contains(",")) {
                    String[] label = engLabel.split(",");
                    if (label.length > 0) {
                        LinearLayout v = addEngView(getContext(), label[0]);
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
