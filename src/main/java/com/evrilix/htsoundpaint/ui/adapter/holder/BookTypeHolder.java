/*
 * Binds a BookType to an operation tile whose icon box is sized once, in the constructor, to the
 * caller's w and h. Each bind loads the cover with corner value 8, records an exposure for the
 * album id, sets the caption, shows the mask only for type 7 and reports taps as action 0 with no
 * item attached.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.ItemBookOperateBinding;
import com.evrilix.htsoundpaint.model.bean.BookType;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class BookTypeHolder extends BaseViewHolder<BookType> {

    public ItemBookOperateBinding binding;
    private Context mContext;

    public BookTypeHolder(Context context, ItemBookOperateBinding binding, View root,int w,int h) {
        super(root);
        this.binding = binding;
        this.mContext = context;
        binding.layoutIcon.getLayoutParams().width = w;
        binding.layoutIcon.getLayoutParams().height = h;
    }

    @Override
    public void bind(BookType bookType) {
        String url = AppContext.picUrl() + bookType.getCover();
        GlideUtil.intoCorner(mContext,8,url,binding.ivItemIcon);
        // The exposure call runs on every bind, so an item that is bound again after scrolling is
        // reported again.
        MobclickAgentUtils.eventResExposure(mContext,2,bookType.getAlbumId());
        binding.tvOperationName.setText(bookType.getMsg());
        binding.ivMask.setVisibility(bookType.getType() == 7 ? View.VISIBLE : View.GONE);
        RxView.clicks(binding.llItem,view -> {
            notifyItemAction(0);
        });
    }

}
