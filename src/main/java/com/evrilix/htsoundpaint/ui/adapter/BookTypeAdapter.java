/*
 * Lists BookType entries in ItemBookOperateBinding rows. Each BookTypeHolder is created with the
 * context plus the width and height from setHeight, and bind passes only the item. Both sizes stay
 * zero until setHeight is called, and they are read only when a holder is created.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.ItemBookOperateBinding;
import com.evrilix.htsoundpaint.model.bean.BookType;
import com.evrilix.htsoundpaint.ui.adapter.holder.BookTypeHolder;

public class BookTypeAdapter  extends BaseAdapter<BookType> {
    private Context mContext;
    private int width,height;
    public BookTypeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Sets both width and height, despite the name; call it before rows are created.
     */
    public void setHeight(int width,int height) {
        this.height = height;
        this.width=width;
    }
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        ItemBookOperateBinding itemBinding = ItemBookOperateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The sizes are passed as int values here, so later setHeight calls do not reach rows
        // already created.
        return new BookTypeHolder(mContext,itemBinding, itemBinding.getRoot(),width,height);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BookType item, int position) {
        if (holder instanceof BookTypeHolder) {
            ((BookTypeHolder) holder).bind(item);
        }
    }
}
