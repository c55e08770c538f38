/*
 * Binds one Classes record into a course-class card. The constructor sizes the card from an
 * optional dimension array and picks corner radii and a plain bordered background by device type.
 * bind then fills the name, thumbnail, lock mask, pass icon and current-study highlight. The radii
 * and normal drawable are computed once per holder and reused on each bind, so bind never
 * recalculates them. Clicks on the card are reported as item action 0 through the base holder.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemClassCommonBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class ClassCommonHolder extends BaseViewHolder<Classes> {
    private int[] mDimens;
    private Context mContext;
    public RecyItemClassCommonBinding mBinding;
    private int radius,picRadius;
    private float hScale;
    private Drawable selDrawable,norDrawable;

    public ClassCommonHolder(Context mContext, RecyItemClassCommonBinding mBinding, View itemView, int[] mDimens) {
        super(itemView);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mDimens = mDimens;
        // An empty dimension array keeps the layout's own sizes; otherwise index 0 and 1 set the
        // card width and height, and index 9 sets the name text size in pixels.
        if (mDimens.length > 0) {
            mBinding.llItem.getLayoutParams().width = mDimens[0];
            mBinding.llItem.getLayoutParams().height = mDimens[1];
            mBinding.tvClassName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDimens[9]);
        }
        // Phones scale against a 375 height reference and tablets against 820, with larger base
        // radii and border on tablets. For example, a phone scale of 1.5 gives (int)(20*1.5) = 30
        // for the radius, (int)(12*1.5) = 18 for the picture radius and (int)(1.5*4) = 6 px for
        // the border.
        if (!DensityUtil.isTablet(mContext)) {
            hScale = ViewUtils.getHeightScaleForLand(375);
            radius = (int) (20 * hScale);
            picRadius = (int) (12 * hScale);
            norDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.white, radius, (int) (hScale * 4),R.color.class_common_border_nor);
        } else {
            hScale = ViewUtils.getHeightScaleForLand(820);
            radius = (int) (30 * hScale);
            picRadius = (int) (16 * hScale);
            norDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.white, radius, (int) (hScale * 6),R.color.class_common_border_nor);
            }

    }

    @Override
    public void bind(Classes data, int pos) {
        mBinding.tvClassName.setText(StringUtil.initValue(data.getClassName(), 1));
        GlideUtil.intoCornerForPx(mContext,picRadius,AppContext.picUrl() + data.getPicSmall(),mBinding.ivClass);
        GlideUtil.intoCornerForPx(mContext,radius,R.mipmap.ic_class_common_lock,mBinding.ivUnlock);
        if (data.getUnlock()==0){
            mBinding.ivUnlock.setVisibility(View.VISIBLE);
        }else {
            mBinding.ivUnlock.setVisibility(View.GONE);
        }
        if (data.getPassStatus()==0){
            GlideUtil.intoDefault(mContext, R.mipmap.ic_class_unfinish, mBinding.ivPassStatus);
        }else {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_class_finish1, mBinding.ivPassStatus);
        }
        mBinding.ivSvg.setTag(data);
        // Only a class with curStudy 1 gets the highlight view, the bottom marker and the selected
        // background, and courses 25, 26, 27 and 28 use a different bottom image. Other classes
        // fall back to the bordered drawable built in the constructor. Because holders are
        // recycled, both branches reset each of these views.
        if (data.getCurStudy()==1){
            mBinding.ivSvg.setVisibility(View.VISIBLE);
            mBinding.ivSelBottom.setVisibility(View.VISIBLE);
            if (data.getCourseId()==25 ||data.getCourseId()==26 ||data.getCourseId()==27 ||data.getCourseId()==28 ){
                GlideUtil.intoDefault(mContext,R.mipmap.paired_course_bottom,mBinding.ivSelBottom);
            }else {
                GlideUtil.intoDefault(mContext,R.mipmap.ic_common_course_bottom,mBinding.ivSelBottom);
            }
            mBinding.imgBlock.setBackgroundResource(R.mipmap.class_common_sel);
        }else {
            mBinding.ivSvg.setVisibility(View.INVISIBLE);
            mBinding.ivSelBottom.setVisibility(View.GONE);
            mBinding.imgBlock.setBackground(norDrawable);
        }
        RxView.clicks(mBinding.llItem, v -> notifyItemAction(0));

    }

}
