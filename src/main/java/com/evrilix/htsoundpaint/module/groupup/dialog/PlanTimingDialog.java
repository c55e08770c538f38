/*
 * Lets the user choose whether a plan covers only not-yet-studied content or all content, for a
 * course, level or album selected by belongType. initData preselects the option given by type and
 * starts the hint image's looping animation. It also shows or hides the not-yet-studied option and
 * that hint by comparing finished and total counts. initClick keeps exactly one option selected
 * and reports 0 or 1 with its label to the listener. onStart and onStop restart and cancel the
 * animation, and onCreate must run initView first because it creates the binding vb.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogPlanTaskSetBinding;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.PlanLevel;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class PlanTimingDialog extends Dialog {
    private Activity mActivity;
    private DialogPlanTaskSetBinding vb;
    private OnClickListener mOnClickListener;
    /**
     * Initially selected option: 0 is not-yet-studied, 1 is all content, and any other value
     * leaves both unselected.
     */
    private int mType;
    /**
     * 8 selects mPlanCourse, 15 selects mPlanLevel and anything else selects mPlanAlbum; initData
     * reads only the matching model.
     */
    private int  belongType;
    private PlanCourse   mPlanCourse;  //课程项目
    private PlanAlbum    mPlanAlbum;   //专辑项目
    private PlanLevel    mPlanLevel;   //级别项目
    /**
     * Kept so onStart and onStop can restart and cancel the looping animation.
     */
    private ObjectAnimator mMoveAnim;


    public PlanTimingDialog(Activity mActivity, int type,int belongType, PlanCourse mPlanCourse,PlanAlbum mPlanAlbum,PlanLevel mPlanLevel) {
        super(mActivity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = mActivity;
        this.mType = type;
        this.belongType = belongType;
        this.mPlanCourse = mPlanCourse;
        this.mPlanAlbum = mPlanAlbum;
        this.mPlanLevel = mPlanLevel;
    }

    private void initClick() {
        // Each handler selects its own option and clears the other before notifying, so the
        // visible state changes even when no listener is set.
        RxView.clicks(vb.tvNotStudy, view -> {
            vb.tvNotStudy.setSelected(true);
            vb.tvAllContent.setSelected(false);
            if (mOnClickListener != null) mOnClickListener.onItemClick(0,"未学内容");
        });
        RxView.clicks(vb.tvAllContent, view -> {
            vb.tvAllContent.setSelected(true);
            vb.tvNotStudy.setSelected(false);
            if (mOnClickListener != null) mOnClickListener.onItemClick(1,"所有内容");
        });

    }
    private void initData() {
        /**
         * 开始动画
         */
        startMoveAnimation(vb.ivRecommAnim);

        if (mType == 0){
            vb.tvNotStudy.setSelected(true);
        }else
        if (mType == 1){
            vb.tvAllContent.setSelected(true);
        }

        //根据用户已学课时/专辑级别/专辑个数，确定提示是否显示，
        if (belongType == 8){
            if (mPlanCourse.getFinishNum() < mPlanCourse.getTotalClass()) {
                vb.tvNotStudy.setVisibility(View.VISIBLE);
                vb.ivRecommAnim.setVisibility(View.VISIBLE);
            }else {
                vb.tvNotStudy.setVisibility(View.GONE);
                vb.ivRecommAnim.setVisibility(View.GONE);
            }
        }else
        if (belongType == 15){
             // Levels and albums compare the finished count with the book count instead of a class
             // count.
             if (mPlanLevel.getFinishNum() < mPlanLevel.getBooknum()) {
                 vb.tvNotStudy.setVisibility(View.VISIBLE);
                 vb.ivRecommAnim.setVisibility(View.VISIBLE);
             }else {
                 vb.tvNotStudy.setVisibility(View.GONE);
                 vb.ivRecommAnim.setVisibility(View.GONE);
             }
        }else{
            if (mPlanAlbum.getFinishNum() < mPlanAlbum.getBooknum()) {
                vb.tvNotStudy.setVisibility(View.VISIBLE);
                vb.ivRecommAnim.setVisibility(View.VISIBLE);
            }else {
                vb.tvNotStudy.setVisibility(View.GONE);
                vb.ivRecommAnim.setVisibility(View.GONE);
            }
        }

    }


    private void initView() {
        vb = DialogPlanTaskSetBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (DensityUtil.isTablet(mActivity)){
            attributes.gravity = Gravity.CENTER;
            attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.5f);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.white,mActivity.getResources().getDimensionPixelSize(R.dimen.dp_30));
            vb.llContainer.setBackground(drawableShape);
        }else{
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewUtils.getWidthForReal(mActivity);
        }
        // These cutout and fullscreen-stable settings come before the final setAttributes call,
        // which applies the gravity and width set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (DensityUtil.isTablet(mActivity)) BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(attributes);
    }

    /**
     * 平移动画：属性动画
     * @param view
     */
    private void startMoveAnimation(View view) {
        // Moves translationY through -10, 10 and back to -10 pixels over 1500 ms, so each cycle
        // ends where it began and the loop shows no jump.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", -10,10,-10);
        anim.setDuration(1500); //动画时间
        anim.setRepeatCount(ValueAnimator.INFINITE); //动画次数 无限次
        anim.start();
        mMoveAnim = anim;
    }


    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // cancel in onStop leaves the animator not started, so showing the dialog again restarts
        // the animation here.
        if (mMoveAnim != null && !mMoveAnim.isStarted()) mMoveAnim.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMoveAnim != null) mMoveAnim.cancel();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int type ,String typeName);
    }
}
