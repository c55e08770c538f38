/*
 * Binds activity records into rows with a white background shape, the nickname and a creation time
 * reformatted from dash to slash form. The comment icon is the only registered child click view.
 */
package com.evrilix.htsoundpaint.module.act.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.RecyItemStayCommentBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.Date;
import java.util.Objects;

public class EventStayCommentAdapter extends BaseBindingAdapter<ActivityRecord, RecyItemStayCommentBinding> {

    private RecyItemStayCommentBinding vb;
    /**
     * Built once when the adapter is created and set on every row, so all rows share this single
     * drawable instance.
     */
    private Drawable blockDrawable = ImageUtils.getDrawableShape( R.color.white, (int) (ViewUtils.getWidthScaleForPhone( 375 )* 16F));

    public EventStayCommentAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.iv_comment);

    }

    @Override
    public void convert(BaseBindingHolder<RecyItemStayCommentBinding> helper, ActivityRecord model) {
        vb = helper.getViewBinding();

        vb.viewBg.setBackground(blockDrawable);

        vb.tvName.setText(StringUtil.initValue( model.getNickname(), 1));
        // Cleared first so a recycled row keeps no old date when the new time is missing or does
        // not parse with the seconds pattern.
        vb.tvDate.setText("");
        if (!TextUtils.isEmpty(model.getCreatetime())) {
            Date dateTime = DateUtil.converToDate(model.getCreatetime(), "yyyy-MM-dd HH:mm:ss");
            if (!Objects.isNull(dateTime)) {
                String time = DateUtil.getTime(dateTime, "yyyy/MM/dd HH:mm:ss");
                vb.tvDate.setText(StringUtil.initValue(time,1));
            }
        }

    }


}
