/*
 * Lays out each Link as a card on a staggered path. convert puts the holder's binding into the
 * shared mBinding field, then setParams sizes and places the parts of the card from the item's
 * ViewBean, and setStar fills in the star images. setParams and setStar read mBinding instead of
 * taking it as a parameter, so they may run only after convert has set it for the current holder.
 * courseType is fixed at construction and picks between two sets of connector and background art.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.RecyItemIntreadLinkBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;

/**
 * 3颗星 2颗星 1颗星 0颗星
 */
public class IntReadLinkAdapter extends BaseBindingAdapter<Link, RecyItemIntreadLinkBinding> {

    public IntReadLinkAdapter(int layoutResId, int courseType) {
        super(layoutResId);
        // Registers view_item as a child-click target, so taps on the card reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.view_item);
        this.courseType = courseType;
    }

    /**
     * Holds the binding being filled right now; every convert call sets it again, so it is only
     * valid during that call.
     */
    private RecyItemIntreadLinkBinding mBinding;
    private int courseType;

    /**
     * Changes the existing LayoutParams objects in place, and the new values apply on the item
     * view's next layout pass.
     */
    private void setParams(ViewBean viewBean, int position) {

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.layoutItem.getLayoutParams();
        // The last item's connector is hidden, and every other item's connector is shown.
        mBinding.ivConnect.setVisibility((position == getItemCount() - 1) ? View.GONE : View.VISIBLE);
        // Neighbouring cards alternate in height. Position 0 takes getItemTopMargin and the plain
        // connector, position 1 takes getItemFlagMargin and the right-hand connector, and position
        // 2 goes back to the first pattern.
        if (position % 2 == 0) {
            params.topMargin = viewBean.getItemTopMargin();
            if (courseType == 8) {
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_connect, mBinding.ivConnect);
            } else {
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_connect_basic, mBinding.ivConnect);
            }

        } else {
            params.topMargin = viewBean.getItemFlagMargin();
            if (courseType == 8) {
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_connect_right, mBinding.ivConnect);
            } else {
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_connect_right_basic, mBinding.ivConnect);
            }

        }
        mBinding.viewItem.getLayoutParams().width = viewBean.getItemPicWidth();
        mBinding.viewItem.getLayoutParams().height = viewBean.getItemPicHeight();

        FrameLayout.LayoutParams iconParames = (FrameLayout.LayoutParams) mBinding.ivIcon.getLayoutParams();
        iconParames.width = viewBean.getIconWidth();
        iconParames.height = viewBean.getIconHeight();
        iconParames.topMargin = viewBean.getIconTopMargin();

        LinearLayout.LayoutParams textParames = (LinearLayout.LayoutParams) mBinding.ivText.getLayoutParams();
        textParames.width = viewBean.getTextWidth();
        textParames.height = viewBean.getTextHeight();
        textParames.topMargin = viewBean.getTextTopMargin();

        FrameLayout.LayoutParams unLockParames = (FrameLayout.LayoutParams) mBinding.ivUnlock.getLayoutParams();
        unLockParames.width = viewBean.getUnlockSize();
        unLockParames.height = viewBean.getUnlockSize();
        unLockParames.topMargin = viewBean.getItemMarginTop();


        mBinding.ivStar1.getLayoutParams().width = viewBean.getStar1Width();
        mBinding.ivStar1.getLayoutParams().height = viewBean.getStar1Height();
        mBinding.ivStar2.getLayoutParams().width = viewBean.getStar2Width();
        mBinding.ivStar2.getLayoutParams().height = viewBean.getStar2Height();
        mBinding.ivStar3.getLayoutParams().width = viewBean.getStar1Width();
        mBinding.ivStar3.getLayoutParams().height = viewBean.getStar1Height();
        LinearLayout.LayoutParams star2Parames = (LinearLayout.LayoutParams) mBinding.ivStar2.getLayoutParams();
        // The middle star has the same margin on both sides, so the three stars stay centred as a
        // group.
        star2Parames.leftMargin = viewBean.getStarLeftMargin();
        star2Parames.rightMargin = viewBean.getStarLeftMargin();
        FrameLayout.LayoutParams starParames = (FrameLayout.LayoutParams) mBinding.layoutStar.getLayoutParams();
        starParames.topMargin = viewBean.getStarTopMargin();

        LinearLayout.LayoutParams connectParames = (LinearLayout.LayoutParams) mBinding.ivConnect.getLayoutParams();
        connectParames.width = viewBean.getConnectWidth();
        connectParames.height = viewBean.getConnectHeight();
        connectParames.topMargin = viewBean.getConnect1TopMargin();
        connectParames.leftMargin = viewBean.getConnect1LeftMargin();
        connectParames.rightMargin = viewBean.getConnect1RigntMargin();


    }


    /**
     * Fills the first count stars and leaves the rest empty; for example, 2 gives filled, filled,
     * empty. A count outside 0 to 3 matches no case, so the recycled view keeps its old star
     * images.
     */
    private void setStar(int count) {
        switch (count) {
            case 0:
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star_null, mBinding.ivStar1);
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star_null, mBinding.ivStar2);
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star_null, mBinding.ivStar3);
                break;
            case 1:
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star, mBinding.ivStar1);
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star_null, mBinding.ivStar2);
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star_null, mBinding.ivStar3);
                break;
            case 2:
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star, mBinding.ivStar1);
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star, mBinding.ivStar2);
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star_null, mBinding.ivStar3);
                break;
            case 3:
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star, mBinding.ivStar1);
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star, mBinding.ivStar2);
                GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_star, mBinding.ivStar3);
                break;
        }
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemIntreadLinkBinding> baseViewHolder, Link item) {
        // This must be set before setParams and setStar run, because both read this field.
        mBinding = baseViewHolder.getViewBinding();
        ViewBean viewBean = item.getViewBean();
        // With no ViewBean nothing is bound, so a recycled view keeps the sizes and images of the
        // item it showed before.
        if (viewBean != null) {
            // The position comes from looking up the item in the adapter's data, and its parity
            // drives the staggering.
            setParams(viewBean, getItemPosition(item));
            // For course types 8 and 10 the background depends only on passStatus. For other
            // course types, an item of type 4 gets its own background whatever its passStatus.
            if (courseType == 8 || courseType == 10) {
                GlideUtil.intoDefault(getContext(), item.getPassStatus() == 1 ? R.mipmap.intread_link_item_finish : R.mipmap.intread_link_item_nor, mBinding.ivItemBg);
            } else {

                if (item.getType() == 4) {
                    GlideUtil.intoDefault(getContext(), R.mipmap.intread_link_item_chanllenge, mBinding.ivItemBg);
                } else {
                    GlideUtil.intoDefault(getContext(), item.getPassStatus() == 1 ? R.mipmap.intread_link_item_finish_basic : R.mipmap.intread_link_item_nor, mBinding.ivItemBg);
                }
            }
            // The lock overlay shows for every unlock value except 1.
            mBinding.ivUnlock.setVisibility(item.getUnlock() != 1 ? View.VISIBLE : View.GONE);
            GlideUtil.intoDefault(getContext(), viewBean.getPicResId(), mBinding.ivIcon);
            GlideUtil.intoDefault(getContext(), viewBean.getDescResId(), mBinding.ivText);
            setStar(item.getStarcount());
        }


    }


}
