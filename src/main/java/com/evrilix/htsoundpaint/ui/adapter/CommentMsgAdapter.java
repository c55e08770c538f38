/*
 * Lists CommentsInformation items in RecyItemCommentMsgBinding rows held by CommentMsgHolder. Each
 * holder is created with the Context and the dimension array set at that moment, and is bound with
 * the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCommentMsgBinding;
import com.evrilix.htsoundpaint.model.bean.CommentsInformation;
import com.evrilix.htsoundpaint.ui.adapter.holder.CommentMsgHolder;

public class CommentMsgAdapter extends BaseAdapter<CommentsInformation> {
    private Context mContext;
    /**
     * Null until setDimens runs; holders created before a later call keep the earlier array.
     */
    private int[] mDimens;

    public CommentMsgAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCommentMsgBinding mBinding = RecyItemCommentMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommentMsgHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }

    /**
     * Call before rows are first created; calling with no arguments stores an empty array, not
     * null.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, CommentsInformation item, int position) {
        if (holder instanceof CommentMsgHolder) {
            ((CommentMsgHolder) holder).bind(item, position);
        }
    }
}
