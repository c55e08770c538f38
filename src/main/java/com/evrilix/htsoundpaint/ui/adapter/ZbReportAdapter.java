/*
 * Renders CourseZbReport.ZbAnalysis entries in a RecyclerView through the report-analysis item
 * layout, one ZbReportHolder per row. Dimensions given to setDimens travel to holders only through
 * their constructors. They must therefore be set before the list inflates its rows, and each bind
 * then passes the analysis entry and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemReportAnalysisBinding;
import com.evrilix.htsoundpaint.model.bean.CourseZbReport;
import com.evrilix.htsoundpaint.ui.adapter.holder.ZbReportHolder;

public class ZbReportAdapter extends BaseAdapter<CourseZbReport.ZbAnalysis> {
    private Context mContext;
    private int[] mDimens;

    public ZbReportAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(@NonNull ViewGroup parent, int viewType) {
        RecyItemReportAnalysisBinding binding = RecyItemReportAnalysisBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each new holder receives the current mDimens reference. Later calls to setDimens do not
        // reach holders that already exist, and with no call they receive null.
        return new ZbReportHolder(mContext, binding ,binding.getRoot(), mDimens);
    }

    /**
     * Passing no arguments stores an empty array, not null.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, CourseZbReport.ZbAnalysis item, int position) {
        // Holders that are not ZbReportHolder are left untouched.
        if(holder instanceof ZbReportHolder){
            ((ZbReportHolder)holder).bind(item, position);
        }
    }
}
