/*
 * Binds one activity card from an ActivityBean: a cover image with rounded corners, the name, the
 * enrollment period and the participant count. The corner radius is fixed per instance from the
 * screen width. Each bind stores the current binding in a field before filling it. Rows are
 * matched through the H_ITEM_TYPE_ONE_COLUMN_ACT view type and the recy_item_activity layout.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemActivityBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.Date;

public class HomeActivityProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemActivityBinding> {
    private static final String TAG = "HomeActivityProvider";
    private int radius;

    /**
     * Binding of the row bound most recently; each convert call overwrites it.
     */
    private RecyItemActivityBinding vb;

    public HomeActivityProvider(){
        // Phones use 2.6% of the width and tablets 1.6%, so a 1000 px width gives a radius of 26
        // or 16 px.
        radius = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * (!DensityUtil.isTablet(AppContext.getContext()) ? 0.026f : 0.016f));
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemActivityBinding> helper, ProviderMultiEntity item) {
        if (helper!=null&&helper.getViewBinding() != null) {
            vb = helper.getViewBinding();
            Object data = item.getData();
            // Data of any other type leaves the card as it was.
            if (data instanceof ActivityBean) {
                ActivityBean model = (ActivityBean) data;

                // The cover path is appended to AppContext.picUrl() to form the image address.
                GlideUtil.intoCornerForPx(getContext(), radius,AppContext.picUrl() + model.getCover(), vb.ivPic);
                vb.tvName.setText(StringUtil.initValue(model.getName(),1));

                // The date line is written only when a start time exists; otherwise it is cleared
                // so a recycled row does not show old text. Either end that does not parse as yyyy-MM-dd is left blank
                // beside the dash.
                if (!TextUtils.isEmpty(model.getStartTime())){
                    Date date=DateUtil.converToDate(model.getStartTime(),"yyyy-MM-dd");
                    String start="";
                    if (date!=null){
                        start=DateUtil.getTime(date,"MM.dd");
                    }

                    String end="";
                    date=DateUtil.converToDate(model.getEndTime(),"yyyy-MM-dd");
                    if (date!=null){
                        end=DateUtil.getTime(date,"MM.dd");
                    }

                    // Both ends are reformatted to MM.dd, so the line reads the prefix, then the
                    // start, a dash and the end.
                    vb.tvDate.setText("报名时间："+start+"-"+end);
                } else {
                    vb.tvDate.setText("");
                }

                // Set on every ActivityBean bind, whichever date branch ran.
                vb.tvPeople.setText(model.getPeopleEnroll()+"人已参与");
            }

        }
    }


    @Override
    public int getItemViewType() {
        return Constants.ItemType.H_ITEM_TYPE_ONE_COLUMN_ACT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_activity;
    }
}
