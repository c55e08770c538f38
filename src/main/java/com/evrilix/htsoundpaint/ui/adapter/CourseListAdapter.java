/*
 * Lists items of any type T in RecyItemCourseBinding rows held by CourseListHolder. The holder
 * receives the Context plus the dimension array and type value current when it is created, and
 * bind gets the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCourseBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.CourseListHolder;

public class CourseListAdapter<T> extends BaseAdapter<T> {
    private Context mContext;
    private int[] mDimens;
    /**
     * Defaults to 0; like mDimens it is read only when a holder is created, so setType must come
     * before rows are built.
     */
    private int type = 0;

    public CourseListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        if (holder instanceof CourseListHolder) {
            ((CourseListHolder) holder).bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCourseBinding mBinding = RecyItemCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CourseListHolder(mContext, mBinding, mBinding.getRoot(), mDimens, type);
    }

    /**
     * An empty call stores a zero-length array; later calls do not reach holders that already
     * exist.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    public void setType(int type) {
        this.type = type;
    }
}
