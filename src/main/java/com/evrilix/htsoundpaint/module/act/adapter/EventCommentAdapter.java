/*
 * Binds activity summary items into rows showing a name, pending and finished comment counts, and
 * a start-to-end date range. The two count views are registered as child click views, so the
 * adapter's click callback can tell which count was tapped.
 */
package com.evrilix.htsoundpaint.module.act.adapter;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.RecyItemEventManageBinding;
import com.evrilix.htsoundpaint.module.act.model.ActivityComment;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

import java.util.Date;
import java.util.Objects;

public class EventCommentAdapter extends BaseBindingAdapter<ActivityComment, RecyItemEventManageBinding> {
    private RecyItemEventManageBinding vb;

    public EventCommentAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_stay_comment, R.id.tv_already_comment);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemEventManageBinding> helper, ActivityComment model) {
        // vb is overwritten on every bind and only refers to the current row while convert runs.
        vb = helper.getViewBinding();
        vb.tvName.setText(StringUtil.initValue( model.getName(), 1));
        // Counts go through formatBigNumForUnit and are turned into text by appending an empty
        // string.
        vb.tvStayComment.setText(StringUtil.formatBigNumForUnit(model.getToCommentNum()) + "");
        vb.tvAlreadyComment.setText(StringUtil.formatBigNumForUnit(model.getCommentNum()) + "");
        // The date row is written when a start time exists and cleared otherwise. A date that
        // fails to parse becomes an empty side, e.g. "start-" when only the start parses.
        if (!TextUtils.isEmpty(model.getStartTime())) {
            // Dates are read in dash form and written back with slashes, so yyyy-MM-dd becomes
            // yyyy/MM/dd.
            Date startDate = DateUtil.converToDate(model.getStartTime(), "yyyy-MM-dd");
            String startTime = "";
            if (!Objects.isNull(startDate)) {
                startTime = DateUtil.getTime(startDate, "yyyy/MM/dd");
            }
            Date endDate = DateUtil.converToDate(model.getEndTime(), "yyyy-MM-dd");
            String endTime = "";
            if (!Objects.isNull(endDate)) {
                endTime = DateUtil.getTime(endDate, "yyyy/MM/dd");
            }
            vb.tvDate.setText(startTime + "-" + endTime);
        } else {
            vb.tvDate.setText("");
        }
    }
}
