/*
 * Binds a block of up to five album covers, one large main cover and four small slots, and each
 * item is a List of HomeInfo.Album. convert sizes the main cover from the constructor's dimensions
 * and derives the small slot size and margins from them. It then calls setVisible with the list
 * size and fills slot i from album i. Each slot gets its cover and count label from setAlbumData
 * and its badge state from setFreeStatus. The badge size comes from setFlagView for the main cover
 * and setFlagView1 for the small slots. setVisible reads the binding field, so convert assigns it
 * before the call.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemBookCoverBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

public class HomeCoverFourAdapter<T> extends BaseBindingAdapter<T, RecyItemBookCoverBinding> {
    private int position;
    private RecyItemBookCoverBinding binding;
    private int[] mDimens;
    private String name;
    private int freed;
    private int mShowType;

    /**
     * The dimensions are fixed for every item, unlike the per-item sizes in HomeCoverAdapter.
     * Registering all five content layouts means a click on any slot reaches the child click
     * listener.
     */
    public HomeCoverFourAdapter(int layoutResId, int[] dimens, int showType) {
        super(layoutResId);
        mDimens = dimens;
        mShowType = showType;
        addChildClickViewIds(R.id.layout_content);
        addChildClickViewIds(R.id.layout_content1);
        addChildClickViewIds(R.id.layout_content2);
        addChildClickViewIds(R.id.layout_content3);
        addChildClickViewIds(R.id.layout_content4);
    }

    /**
     * Shows the count label only when the album holds more than one entry. The cover uses a fixed
     * radius of 8 through intoCorner, which is a different call from the intoCornerForPx used by
     * HomeCoverAdapter.
     */
    private void setAlbumData(HomeInfo.Album album,String suffix,TextView tvItemBooknum,ImageView ivItemCover){
        if(album.getBooknum()>1) {
            tvItemBooknum.setVisibility(View.VISIBLE);
            tvItemBooknum.setText(album.getBooknum()+suffix);
        }else{
            tvItemBooknum.setVisibility(View.GONE);
        }
        int radius = 8;
        GlideUtil.intoCorner(getContext(),radius, AppContext.picUrl() + album.getPicresurl(), ivItemCover);
    }
    /**
     * Sizes the main cover's badge. Its width is 25.9% of the main width, its height is 51.1% of
     * that width, and its text is 63.6% of the height in pixels. A 300 px cover gives a 77 by 39
     * badge with text of about 24.8 px.
     */
    private void setFlagView(TextView tvPayFlag,int width) {
        int flagWidth = (int) (width * 0.259f);
        int flagHeight = (int) (flagWidth * 0.511f);
        tvPayFlag.getLayoutParams().width =  flagWidth;
        tvPayFlag.getLayoutParams().height = flagHeight;
        tvPayFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, flagHeight * 0.636f);
    }
    /**
     * Same proportions as setFlagView, but the width is 40% of the small slot width. A 120 px slot
     * gives a 48 by 24 badge with text of about 15.3 px.
     */
    private void setFlagView1(TextView tvPayFlag,int width) {
        int flagWidth = (int) (width * 0.4f);
        int flagHeight = (int) (flagWidth * 0.511f);
        tvPayFlag.getLayoutParams().width =  flagWidth;
        tvPayFlag.getLayoutParams().height = flagHeight;
        tvPayFlag.setTextSize(TypedValue.COMPLEX_UNIT_PX, flagHeight * 0.636f);
    }
    /**
     * freed 0 shows the VIP badge, 1 hides it, and any other value shows the limited-free badge.
     */
    private void setFreeStatus(int freed,TextView tvPayFlag) {
        if (freed == 0) {
            tvPayFlag.setVisibility(View.VISIBLE);
            tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            tvPayFlag.setText("VIP");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzdsh125jw);
            tvPayFlag.setTypeface(typeface);
        } else if (freed == 1) {
            tvPayFlag.setVisibility(View.GONE);
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            tvPayFlag.setTypeface(typeface);
        }else{
            tvPayFlag.setVisibility(View.VISIBLE);
            tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            tvPayFlag.setText("限免");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            tvPayFlag.setTypeface(typeface);
        }
    }

    /**
     * count includes the main cover, so count - 1 small slots are shown. For example, 3 shows
     * slots 1 and 2. A count of 1 or less hides every small slot, and a count above 5 shows all
     * four.
     */
    private void setVisible(int count) {
        switch (Math.min(count, 5)) {
            default:
                binding.layoutContent1.setVisibility(View.GONE);
                binding.layoutContent2.setVisibility(View.GONE);
                binding.layoutContent3.setVisibility(View.GONE);
                binding.layoutContent4.setVisibility(View.GONE);
                break;
            case 2:
                binding.layoutContent1.setVisibility(View.VISIBLE);
                binding.layoutContent2.setVisibility(View.GONE);
                binding.layoutContent3.setVisibility(View.GONE);
                binding.layoutContent4.setVisibility(View.GONE);
                break;
            case 3:
                binding.layoutContent1.setVisibility(View.VISIBLE);
                binding.layoutContent2.setVisibility(View.VISIBLE);
                binding.layoutContent3.setVisibility(View.GONE);
                binding.layoutContent4.setVisibility(View.GONE);
                break;
            case 4:
                binding.layoutContent1.setVisibility(View.VISIBLE);
                binding.layoutContent2.setVisibility(View.VISIBLE);
                binding.layoutContent3.setVisibility(View.VISIBLE);
                binding.layoutContent4.setVisibility(View.GONE);
                break;
            case 5:
                binding.layoutContent1.setVisibility(View.VISIBLE);
                binding.layoutContent2.setVisibility(View.VISIBLE);
                binding.layoutContent3.setVisibility(View.VISIBLE);
                binding.layoutContent4.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public void convert(BaseBindingHolder<RecyItemBookCoverBinding> holder, T t) {
        // Assigned before setVisible, which reads the field rather than the holder.
        binding = holder.getViewBinding();
        position = getItemPosition(t);
        binding.ivItemCover.getLayoutParams().width = mDimens[0];
        binding.ivItemCover.getLayoutParams().height =  mDimens[1];
        // Each small cover is 48.2% of the main height tall and 85.3% of that height wide. A 400
        // px main cover gives 192 by 163, so two rows of small covers fit beside it.
        int height = (int) (mDimens[1] * 0.482f);
        int width = (int) (height * 0.853f);
        binding.ivItemCover1.getLayoutParams().width = width;
        binding.ivItemCover1.getLayoutParams().height = height;
        binding.ivItemCover2.getLayoutParams().width = width;
        binding.ivItemCover2.getLayoutParams().height =height;
        binding.ivItemCover3.getLayoutParams().width = width;
        binding.ivItemCover3.getLayoutParams().height =height;
        binding.ivItemCover4.getLayoutParams().width = width;
        binding.ivItemCover4.getLayoutParams().height =height;
        // These casts require the parent of each slot layout to be a RelativeLayout. Slot 1 gets a
        // left margin of 8.2% and a right margin of 4.1% of the main width, slot 3 the same right
        // margin, and slots 3 and 4 a top margin of 3.6% of the main height.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.layoutContent1.getLayoutParams();
        params1.leftMargin = (int) (mDimens[0] * 0.082f);
        params1.rightMargin = (int) (mDimens[0] * 0.041f);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.layoutContent3.getLayoutParams();
        params2.rightMargin = (int) (mDimens[0] * 0.041f);
        params2.topMargin = (int) (mDimens[1] * 0.036f);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.layoutContent4.getLayoutParams();
        params3.topMargin = (int) (mDimens[1] * 0.036f);
        // Unchecked cast, so the adapter's items must be lists of HomeInfo.Album.
        List<HomeInfo.Album> data = (List<HomeInfo.Album>) t;
        setVisible(data.size());
        // The loop visits every entry, but the switch handles only indices 0 to 4, so a sixth
        // album or later is ignored.
        for (int i = 0; i < data.size(); i++) {
            HomeInfo.Album album = data.get(i);
            switch (i) {
                case 0:
                    setAlbumData(album,"本",binding.tvItemBooknum, binding.ivItemCover);
                    setFreeStatus(album.getFreed(),binding.tvPayFlag);
                    // The main badge scales from the main width, while the small badges below
                    // scale from the small slot width computed above.
                    setFlagView(binding.tvPayFlag,mDimens[0]);
                    break;
                case 1:
                    setAlbumData(album,"本",binding.tvItemBooknum1, binding.ivItemCover1);
                    setFreeStatus(album.getFreed(),binding.tvPayFlag1);
                    setFlagView1(binding.tvPayFlag1,width);
                    break;
                case 2:
                    setAlbumData(album,"本",binding.tvItemBooknum2, binding.ivItemCover2);
                    setFreeStatus(album.getFreed(),binding.tvPayFlag2);
                    setFlagView1(binding.tvPayFlag2,width);
                    break;
                case 3:
                    setAlbumData(album,"本",binding.tvItemBooknum3, binding.ivItemCover3);
                    setFreeStatus(album.getFreed(),binding.tvPayFlag3);
                    setFlagView1(binding.tvPayFlag3,width);
                    break;
                case 4:
                    setAlbumData(album,"本",binding.tvItemBooknum4, binding.ivItemCover4);
                    setFreeStatus(album.getFreed(),binding.tvPayFlag4);
                    setFlagView1(binding.tvPayFlag4,width);
                    break;
            }
        }
    }
}
