/*
 * Full-screen dialog that asks the user to pick one of two publish targets, shown as two images,
 * before publishing a recording. onCreate inflates the layout, sizes the window and a container
 * kept near a 2:1 ratio scaled from phone or tablet design sizes, and then wires the clicks. The
 * two selection setters keep the flags opposite, and canPublish swaps the publish button's
 * background and enabled state after each change. Publishing dismisses the dialog and reports a
 * code to the listener: 1 for family, 2 otherwise.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogRecordPublishBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class RecordPublishDialog extends Dialog {

    private DialogRecordPublishBinding vb;
    private OnClickListener mOnClickListener;
    /**
     * Both flags start false; after either setter runs they hold opposite values, so exactly one
     * is true from then on.
     */
    private boolean isFamilySel, isBabySel;
    private Activity mActivity;
    private float hScale,wScale;
    /**
     * Built in initView with the same corner radius: the gradient is the enabled look and the
     * plain shape the disabled one. dismiss nulls both.
     */
    private Drawable selDrawable,norDrawable;

    /**
     * Keeps the activity for Glide loads and width measurements; the view is built later, in
     * onCreate.
     */
    public RecordPublishDialog(Activity activity){
        super(activity,R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = activity;
    }

    /**
     * Needs initView to have run, since it touches vb and both drawables. Because the setters keep
     * the flags opposite, the button stays enabled once any target has been picked.
     */
    private void canPublish(){
        if(isBabySel || isFamilySel){
            vb.tvPublish.setBackground(selDrawable);
            vb.tvPublish.setEnabled(true);
        }else{
            vb.tvPublish.setBackground(norDrawable);
            vb.tvPublish.setEnabled(false);
        }
    }

    private void initClick(){
        // Tapping an image that is already selected does nothing; otherwise both images are
        // reloaded so the other one shows its unselected art.
        RxView.clicks(vb.ivBabyShow ,v -> {
            if(!isBabySel){
                setBabySel(true);
                GlideUtil.intoDefault(mActivity ,R.mipmap.record_baby_show_sel ,vb.ivBabyShow);
                GlideUtil.intoDefault(mActivity ,R.mipmap.record_baby_family_nor ,vb.ivFamilyShow);
            }
        });
        RxView.clicks(vb.ivFamilyShow ,v -> {
            if(!isFamilySel){
                setFamilySel(true);
                GlideUtil.intoDefault(mActivity ,R.mipmap.record_baby_show_nor ,vb.ivBabyShow);
                GlideUtil.intoDefault(mActivity ,R.mipmap.record_family_show_sel ,vb.ivFamilyShow);
            }
        });
        RxView.clicks(vb.tvPublish ,v -> {
            dismiss();
            // dismiss runs before the callback, and it leaves the flags as they were, so the code
            // still reflects the last choice.
            if(mOnClickListener != null) mOnClickListener.onPublish(isFamilySel ? 1 : 2);
        });
        RxView.clicks(vb.tvNotPublish ,v -> dismiss());
    }

    private void initView(){
        vb = DialogRecordPublishBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        // Starts disabled until a target is picked; canPublish re-enables it.
        vb.tvPublish.setEnabled(false);
        GlideUtil.intoDefault(mActivity ,R.mipmap.record_select_flag ,vb.ivFlag);
        GlideUtil.intoDefault(mActivity ,R.mipmap.record_baby_family_nor ,vb.ivFamilyShow);
        GlideUtil.intoDefault(mActivity ,R.mipmap.record_baby_show_nor ,vb.ivBabyShow);

        ScreenUtils.getScreenHeight();
        StatusBarUtil.getStateBarHeight(mActivity);
        Window window = getWindow();
        // Black at alpha 178 of 255 (about 70%) dims whatever lies behind the full-screen window.
        Drawable shadow = new ColorDrawable(Color.argb(178,0,0,0));
        window.setBackgroundDrawable(shadow);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // On API 28 and above the content may extend into a short-edge display cutout and lay out
        // behind the system bars.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams cutoutLp = window.getAttributes();
            cutoutLp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(cutoutLp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        BarUtils.setNavBarVisibility(window, false);
        // Applies the centre gravity, full screen width and match-parent height set above.
        window.setAttributes(lp);
        // Phone branch, with 375 and 812 passed to the landscape scale helpers. Example: hScale
        // 1.5 gives radius 30, height 360 and width about 717.
        if(!DensityUtil.isTablet(AppContext.getContext())){
            hScale = ViewUtils.getHeightScaleForLand(375);
            wScale = ViewUtils.getWidthScaleForLand(812);
            int radius = (int) (20*hScale);
            int totalH = (int)(240 * hScale);
            int totalW = (int)(totalH*1.9916667f) ;
            int leftEdge = (int)(50*wScale);
            // shrink proportionally when the container is wider than the screen allows
            if(totalW > ViewUtils.getWidthForReal(mActivity)- leftEdge*2){
                // Example: real width 1000, leftEdge 50, totalW 1100, totalH 552. Then availableW
                // is 900 and totalH becomes (int)(900/1100*552) = 451. The test and the shrunk
                // width both leave a margin on each side.
                int availableW = ViewUtils.getWidthForReal(mActivity)- leftEdge*2;
                totalH = (int) (availableW / (totalW*1.0f) * totalH);
                totalW = availableW;
            }

            vb.layoutContainer.getLayoutParams().width = totalW;
            vb.layoutContainer.getLayoutParams().height = totalH;

            selDrawable = ImageUtils.getDrawableGadient(new int[]{mActivity.getResources().getColor(R.color.publish_start_color),
                    mActivity.getResources().getColor(R.color.publish_end_color)},radius);
            norDrawable = ImageUtils.getDrawableShape(R.color.publish_nor_color,radius,1);

            // The cast requires getDrawableShape to return a GradientDrawable; any other type
            // throws ClassCastException.
            vb.tvPublish.setBackground((GradientDrawable) norDrawable);
        }else{
            // Tablet branch, using the same steps with design sizes 820 and 1180, radius 32 and
            // height 389. Example: hScale 1.0 gives height 389 and width about 776.
            hScale = ViewUtils.getHeightScaleForLand(820);
            wScale = ViewUtils.getWidthScaleForLand(1180);
            int radius = (int) (32*hScale);
            int totalH = (int)(389 * hScale);
            int totalW = (int)(totalH*1.9948586f) ;
            int leftEdge = (int)(50*wScale);
            // shrink proportionally when the container is wider than the screen allows
            if(totalW > ViewUtils.getWidthForReal(mActivity)- leftEdge*2){
                int availableW = ViewUtils.getWidthForReal(mActivity)- leftEdge*2;
                totalH = (int) (availableW / (totalW*1.0f) * totalH);
                totalW = availableW;
            }

            // Written straight into the existing layout params without requestLayout; this takes
            // effect because the view is first laid out after onCreate.
            vb.layoutContainer.getLayoutParams().width = totalW;
            vb.layoutContainer.getLayoutParams().height = totalH;

            selDrawable = ImageUtils.getDrawableGadient(new int[]{mActivity.getResources().getColor(R.color.publish_start_color),
                    mActivity.getResources().getColor(R.color.publish_end_color)},radius);
            norDrawable = ImageUtils.getDrawableShape(R.color.publish_nor_color,radius,1);

            vb.tvPublish.setBackground((GradientDrawable) norDrawable);
        }

    }

    private void initData(){

    }

    @Override
    public void dismiss() {
        // Detaches the background and drops both drawables before the superclass closes the
        // window; the selection flags keep their values.
        vb.tvPublish.setBackground(null);
        selDrawable = norDrawable = null;
        super.dismiss();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public boolean isBabySel() {
        return isBabySel;
    }

    public boolean isFamilySel() {
        return isFamilySel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initClick();
        initData();
    }

    /**
     * Passing false selects family instead, because the other flag is always set to the opposite.
     * Requires onCreate to have run, since canPublish uses vb.
     */
    public void setBabySel(boolean babySel) {
        isBabySel = babySel;
        isFamilySel = !babySel;
        canPublish();
    }

    /**
     * Mirror of setBabySel: passing false selects baby.
     */
    public void setFamilySel(boolean familySel) {
        isFamilySel = familySel;
        isBabySel = !familySel;
        canPublish();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * onPublish receives 1 when family is selected and 2 otherwise.
     */
    public interface OnClickListener {
        void onPublish(int code);
    }

}
