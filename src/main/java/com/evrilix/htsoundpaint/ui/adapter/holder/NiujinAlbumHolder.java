/*
 * Lists one downloadable file of an album as a numbered row with its title, size and a PDF, Word
 * or image marker, and refreshes the user's VIP flag from stored data. A tap on the row is
 * reported as action 1 and a tap on the share button as action 2, each with the file.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemNiujinBinding;
import com.evrilix.htsoundpaint.model.bean.FileBean;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class NiujinAlbumHolder extends BaseViewHolder<FileBean> {
    /**
     * Set from the stored user on bind; if no user is stored it keeps its previous value, which is
     * 0 before any bind.
     */
    public int vipFlag;
    public RecyItemNiujinBinding mBinding;
    private Context mContext;

    public NiujinAlbumHolder(Context context, RecyItemNiujinBinding binding, View view) {
        super(view);
        mContext = context;
        mBinding = binding;
    }

    @Override
    public void bind(FileBean item, int position, int extra) {
        MMKVUtils.getInstance();
        if (MMKVUtils.getUser() != null) {
            MMKVUtils.getInstance();
            vipFlag = MMKVUtils.getUser().getVipFlag();
        }
        // The index is 1-based and padded to two digits: position 0 gives "01", 8 gives "09", 9
        // gives "10". From 99 on it has three digits.
        int num = position + 1;
        String indexNum = "" + num;
        if (position < 9) {
            indexNum = "0" + num;
        }
        mBinding.tvId.setText(indexNum);
        mBinding.tvName.setText(item.getFileTitle());
        mBinding.tvSize.setText("文件大小：" + item.getFileSize());
        // StringUtil.getFileType decides from the URL: 1 shows the PDF marker, 2 the Word marker,
        // and every other result the image marker.
        int type = StringUtil.getFileType(item.getFileUrl());
        if (type == 1) {//pdf
            GlideUtil.intoDefault(mContext, R.mipmap.nj_pdf, mBinding.ivType);
            mBinding.tvType.setText("PDF");
        } else if (type == 2) {//word
            GlideUtil.intoDefault(mContext, R.mipmap.nj_word, mBinding.ivType);
            mBinding.tvType.setText("WORD");
        } else {//图片
            GlideUtil.intoDefault(mContext, R.mipmap.nj_tu, mBinding.ivType);
            mBinding.tvType.setText("图片");
        }
        // Separate action codes let the listener tell a row tap apart from a share tap.
        RxView.clicks(mBinding.rlItemAudio, obj -> {
            notifyItemAction(1, item);
        });
        RxView.clicks(mBinding.ivShare, obj -> {
            notifyItemAction(2, item);
        });
    }


}
