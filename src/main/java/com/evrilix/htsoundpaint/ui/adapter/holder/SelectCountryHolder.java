/*
 * Binds one country row showing its name, English name and dialing code. A first-letter header is
 * drawn only where the pinyin initial changes. The header check reads the previous country from
 * mList, so mList must be the list the adapter shows, in the same order. Any tap reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.ItemSelectCountryBinding;
import com.evrilix.htsoundpaint.model.bean.Country;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class SelectCountryHolder extends BaseViewHolder<Country> {

    private Context mContext;
    private ItemSelectCountryBinding mBinding;
    /**
     * Read only at pos-1, to decide whether this row starts a new initial.
     */
    private List<Country> mList;

    public SelectCountryHolder(Context context, ItemSelectCountryBinding mBinding, View itemView,List<Country> list) {
        super(itemView);
        this.mContext = context;
        this.mBinding = mBinding;
        this.mList = list;
    }

    @Override
    public void bind(Country item,int pos) {
        mBinding.tvCountry.setText(""+item.getCountry());
        mBinding.tvCountryEn.setText(item.getCountryEn());
        // Code 86 is shown as "+86".
        mBinding.tvCode.setText("+" + item.getCode());

        // Takes the first character of the pinyin, so an empty pinyin string throws
        // StringIndexOutOfBoundsException here.
        String firstAlphabet = "" + item.getPinyin().charAt(0);
        // A showBar of 0 hides the header outright. Otherwise position 0 always shows it, and
        // later rows show it only when their initial differs from the previous row; two
        // consecutive A rows show A once.
        if(item.getShowBar() == 0){
            mBinding.tvFirstAlphabet.setVisibility(View.GONE);
        }else {
            if (pos > 0) {
                String lastAlphabet  = "" + mList.get(pos-1).getPinyin().charAt(0);
                if (firstAlphabet.equals(lastAlphabet)) {
                    //同一首字母
                    mBinding.tvFirstAlphabet.setVisibility(View.GONE);
                } else {
                    mBinding.tvFirstAlphabet.setVisibility(View.VISIBLE);
                    mBinding.tvFirstAlphabet.setText(firstAlphabet);
                }
            } else if (pos == 0) {
                mBinding.tvFirstAlphabet.setVisibility(View.VISIBLE);
                mBinding.tvFirstAlphabet.setText(firstAlphabet);
            }
        }
        RxView.clicks(mBinding.layoutItem, view-> notifyItemAction(0));
    }
}
