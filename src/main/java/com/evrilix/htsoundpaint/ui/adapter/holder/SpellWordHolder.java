/*
 * Binds one word cell in a spelling list. The constructor sizes the cell, picture, voice icon and
 * text margins from the shared ViewBean, and centres content on tablets but aligns it top-left on
 * phones. bind shows the word with the letters bracketed in its colorWord drawn in the
 * spell_word_flag colour. It also loads the word picture with rounded corners and reports a tap as
 * action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemSpellWordBinding;
import com.evrilix.htsoundpaint.model.bean.RuleDict;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *字母子列表
 */

public class SpellWordHolder extends BaseViewHolder<RuleDict> {

    private Context mContext;
    private ViewBean viewBean;

    private RecyItemSpellWordBinding mBinding;

    public SpellWordHolder(Context context, RecyItemSpellWordBinding mBinding, View itemView, ViewBean viewBean) {
        super(itemView);
        this.mContext = context;
        this.mBinding = mBinding;
        this.viewBean = viewBean;

        mBinding.layoutItem.getLayoutParams().width = viewBean.getItemWidth();
        mBinding.layoutItem.getLayoutParams().height = viewBean.getItemHeight();

        mBinding.ivPic.getLayoutParams().width = viewBean.getItemPicSize();
        mBinding.ivPic.getLayoutParams().height = viewBean.getItemPicSize();
        mBinding.ivVoice.getLayoutParams().width = viewBean.getItemFlgWidth();
        mBinding.ivVoice.getLayoutParams().height = viewBean.getItemFlgWidth();

        LinearLayout.LayoutParams params  = (LinearLayout.LayoutParams) mBinding.tvWord.getLayoutParams();
        params.topMargin = viewBean.getTextTopMargin();
        params.bottomMargin = viewBean.getTextBottomMargin();

        mBinding.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX,viewBean.getItemSize());
        mBinding.layoutItem.setBackground(viewBean.getNorDrawable());

        if(DensityUtil.isTablet(mContext)){
            mBinding.layoutItem.setGravity(Gravity.CENTER);
        }else {
            mBinding.layoutItem.setGravity(Gravity.TOP|Gravity.LEFT);
        }
    }

    @Override
    public void bind(RuleDict item,int pos){
        // Plain-text path, taken when colorWord is empty or lacks either bracket; colorWord itself
        // is then shown.
        if(TextUtils.isEmpty(item.getColorWord()) || !item.getColorWord().contains("[") || !item.getColorWord().contains("]")){
            mBinding.tvWord.setText(StringUtil.initValue(item.getColorWord(),2));
        }else {
            // Matches one bracket pair, brackets included, with only ASCII letters between them,
            // such as "[oo]"; brackets around other characters are not matched.
            String regEx = "(\\[[a-zA-Z]*\\])";

            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(item.getColorWord());
            // Spans are laid over getWord(), not colorWord. The word must therefore equal
            // colorWord with every bracket pair removed; otherwise offsets land on the wrong
            // letters or past the end, where setSpan throws.
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getWord());
            int start;
            int end;
            int index = 0;
            // Each earlier match removed two bracket characters, hence the index shift. For
            // colorWord "[s]it[e]" and word "site", match 0 to 3 gives span 0 to 1 on "s", and
            // match 5 to 8 with index 1 gives span 3 to 4 on "e".
            while (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.spell_word_flag));
                //去掉前后中括号，计算结束的位置前移的长度要乘以2（因为前后各去掉一个字符），并与开始的下标累加
                builder.setSpan(span, start-index*2, end - (index + 1) * 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //使开始的下标后移一位
                ++index;
            }
            mBinding.tvWord.setText(builder);
        }
        // The first two corner radii are half the text size in pixels and the other two are 0. The
        // picture URL is the picUrl base plus the item's relative path.
        GlideUtil.intoCornerForPx(mContext,new int[]{viewBean.getItemSize()/2,viewBean.getItemSize()/2,0,0},
                AppContext.picUrl() + item.getWordPic(),mBinding.ivPic);

        RxView.clicks(mBinding.layoutItem, view->notifyItemAction(0));
    }
}
