/*
 * Binds a home navigation Banner: its picture, its name, and an optional red bubble label that
 * pulses on a repeating delay. The constructor builds the label's background drawable, text size
 * and padding once, scaled from a 375-wide phone design or a 1180-wide tablet design. bind loads
 * the image, shows or hides the label, and starts a loop. In that loop, startAnim posts the label
 * animation after 2000 ms, and the end listener calls startAnim again. Tapping the item reports
 * action 0 with the banner.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemFoundNavBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class HomeNavHolder extends BaseViewHolder<HomeInfo.Banner> {

    public RecyItemFoundNavBinding mBinding;
    /*标签*/
    private Drawable labelDrawable;
    /*比例尺*/
    private float wScale;
    private Animation animation;


    public HomeNavHolder(RecyItemFoundNavBinding mBinding, View root) {
        super(root);
        this.mBinding = mBinding;
        //设置动画
        animation = AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.anim_home_label);
        //初始化标签图片
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            // Each label metric is a design value times wScale, cast to int. With wScale 2.0, for
            // example, the 8-unit values become 16 px and the 9-unit text size becomes 18 px.
            wScale = ViewUtils.getWidthScaleForPhone(375);
            //红色背景矩形
            labelDrawable = ImageUtils.getDrawableShapeBorderTB(R.color.red_label, R.color.white, (int) (1 * wScale), (int) (8 * wScale), (int) (8 * wScale), (int) (8 * wScale), (int) (3 * wScale));
            mBinding.tvNavLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 9 * wScale);
            mBinding.tvNavLabel.setPadding((int) (3 * wScale), (int) (2 * wScale), (int) (3 * wScale), (int) (2 * wScale));
        } else {
            wScale = ViewUtils.getWidthScaleForPad(1180);
            //红色背景矩形
            labelDrawable = ImageUtils.getDrawableShapeBorderTB(R.color.red_label, R.color.white, (int) (1 * wScale), (int) (9 * wScale), (int) (9 * wScale), (int) (9 * wScale), (int) (2 * wScale));
            mBinding.tvNavLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11 * wScale);
            mBinding.tvNavLabel.setPadding((int) (6 * wScale), (int) (3 * wScale), (int) (6 * wScale), (int) (2 * wScale));
        }
    }

    public void bind(HomeInfo.Banner data, int mWidth, int mType) {
        // Only an exactly empty picture path falls back to the bundled ic_science image. Any other
        // value is appended to picUrl().
        if ("".equals(data.getPicresurl())) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_science, mBinding.ivNav);
        } else {
            GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + data.getPicresurl(), mBinding.ivNav);
        }
        //设置导航内容
        mBinding.tvNavDes.setText(data.getName());

        if (TextUtils.isEmpty(data.getJgwBubble())) {
            mBinding.tvNavLabel.setVisibility(View.GONE);
        } else {
            mBinding.tvNavLabel.setVisibility(View.VISIBLE);
            mBinding.tvNavLabel.setText(data.getJgwBubble());
            mBinding.tvNavLabel.setBackground(labelDrawable);
            //开始动画
            startAnim();
            // Setting the listener after startAnim still works because the first play is delayed
            // by 2000 ms. setAnimationListener replaces any listener from an earlier bind on this
            // holder's single Animation.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startAnim();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        //设置点击事件
        RxView.clicks(mBinding.llItem, view -> {
            notifyItemAction(0, data);
        });
    }


    //延时开始标签动画
    private void startAnim() {
        // Each play starts 2000 ms after the call. Together with the end listener, this gives a
        // cycle of the animation's length plus two seconds.
        mBinding.tvNavLabel.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBinding != null && mBinding.tvNavLabel != null) {
                    mBinding.tvNavLabel.startAnimation(animation);
                }
            }
        }, 2000);

    }

}
