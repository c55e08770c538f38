/*
 * Binds CateTree items as tabs in a list. The selected tab gets a highlighted name, a left
 * background and a divider image chosen by its position; other tabs get the default divider and no
 * background. A full bind through convert sets all of this, plus the name and a pixel text size
 * that is fixed at construction. The payload overload redraws only the selection visuals when
 * PLAN_CATE_STAGE_SEL arrives. Each bind asks DensityUtil whether the device is a tablet, which
 * picks between the pad_ and plain mipmap sets.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.util.TypedValue;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemZoneTabBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;

import java.util.List;

public class EnglishZoneTabAdapter extends BaseBindingAdapter<CateTree, RecyItemZoneTabBinding> {

    /**
     * Binding of the row most recently bound; each convert reassigns it before use, so it only
     * holds for the call that set it.
     */
    private RecyItemZoneTabBinding vb;
    private float wScale;
    private int textSize;

    public EnglishZoneTabAdapter(int layoutResId,float wScale) {
        super(layoutResId);
        this.wScale=wScale;
        // Text size in pixels, truncated to int: a base of 22 on tablets or 16 on phones, times
        // wScale, e.g. a phone with wScale 1.5 gives 24 px; it is applied with COMPLEX_UNIT_PX so
        // no further density scaling happens.
        textSize= (int) (wScale*(DensityUtil.isTablet(AppContext.getContext())?22:16));
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemZoneTabBinding> holder, CateTree item) {


        vb=holder.getViewBinding();
        // The item's index in the adapter data decides which divider image the selected tab uses.
        int position = getItemPosition(item);
        if (item.isSelected()){
            vb.tvTabName.setSelected(true);
            int dividerResId = DensityUtil.isTablet(getContext())?getDividerResIdForPad(position):getDividerResId(position);
            GlideUtil.intoDefault(getContext(),dividerResId,vb.ivDivider);
            vb.tvTabName.setBackground(getContext().getDrawable(DensityUtil.isTablet(getContext())?R.mipmap.pad_eng_tab_left_bg:R.mipmap.eng_tab_left_bg));
        }else {
            vb.tvTabName.setSelected(false);
            GlideUtil.intoDefault(getContext(),DensityUtil.isTablet(getContext())?R.mipmap.pad_tab_divider_default:R.mipmap.tab_divider_default,vb.ivDivider);
            vb.tvTabName.setBackground(null);
        }

        vb.tvTabName.setText(item.getName());
        vb.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemZoneTabBinding> holder, CateTree item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Each payload is treated as an Integer; any other code leaves the row unchanged, and the
        // name and text size from the full bind are never touched here.
        for (Integer payload : ((List<Integer>)payloads)) {
            // 2016: selection status changed
            if (payload== Constants.ClickType.PLAN_CATE_STAGE_SEL){
                vb=holder.getViewBinding();
                int position = getItemPosition(item);
                if (item.isSelected()){
                    vb.tvTabName.setSelected(true);
                    GlideUtil.intoDefault(getContext(),DensityUtil.isTablet(getContext())?getDividerResIdForPad(position):getDividerResId(position),vb.ivDivider);
                    vb.tvTabName.setBackground(getContext().getDrawable(DensityUtil.isTablet(getContext())?R.mipmap.pad_eng_tab_left_bg:R.mipmap.eng_tab_left_bg));
                }else {
                    vb.tvTabName.setSelected(false);
                    GlideUtil.intoDefault(getContext(),DensityUtil.isTablet(getContext())?R.mipmap.pad_tab_divider_default:R.mipmap.tab_divider_default,vb.ivDivider);
                    vb.tvTabName.setBackground(null);
                }
            }
        }
    }

    private int getDividerResId(int position){
        // Positions outside 0 to 3 keep the default divider, so a selected tab at index 4 or later
        // shows the same divider as an unselected one.
        int resId=R.mipmap.tab_divider_default;
        switch (position){
            case 0:
                resId=R.mipmap.tab_divider_s0;
                break;
            case 1:
                resId=R.mipmap.tab_divider_s1;
                break;
            case 2:
                resId=R.mipmap.tab_divider_s2;
                break;
            case 3:
                resId=R.mipmap.tab_divider_s3;
                break;
        }
        return resId;
    }
    private int getDividerResIdForPad(int position){
        int resId=R.mipmap.pad_tab_divider_default;
        switch (position){
            case 0:
                resId=R.mipmap.pad_tab_divider_s0;
                break;
            case 1:
                resId=R.mipmap.pad_tab_divider_s1;
                break;
            case 2:
                resId=R.mipmap.pad_tab_divider_s2;
                break;
            case 3:
                resId=R.mipmap.pad_tab_divider_s3;
                break;
        }
        return resId;
    }
}
