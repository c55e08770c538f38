/*
 * Offers camera, video and photo choices in a dialog that sits at the bottom of a portrait phone
 * screen and in the centre on tablets or in other orientations. Nothing is built in the
 * constructor: onCreate inflates the layout and sizes the window, then wires clicks, then applies
 * isHaveImage, so vb is usable only after the dialog has been created. Choices go to the
 * OnClickListener, which is read at click time, so it may be set before or after show(). The
 * cancel row is the only one that dismisses.
 */
package com.evrilix.htsoundpaint.module.act.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogActivityCameraBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * @title: 照相，选择图片
 */
public class ActivityCameraDialog extends Dialog {


    private DialogActivityCameraBinding vb;
    private Activity mActivity;
    /**
     * When true the video row and its view are hidden, leaving camera and photo; when false both
     * are shown.
     */
    private boolean isHaveImage;

    public ActivityCameraDialog(Activity context, boolean isHaveImage) {
        super(context,R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = context;
        this.isHaveImage = isHaveImage;
    }


    public interface OnClickListener {
        void startCamera();
        void startVideo();
        void startPhoto();
    }

    private OnClickListener mOnClickListener;


    /**
     * Each choice checks for a null listener at click time, so with no listener the row does
     * nothing; these three handlers leave the dialog open.
     */
    private void initClick(){
        RxView.clicks(vb.tvCamera, v-> {
            if(mOnClickListener != null)
                mOnClickListener.startCamera();
        });
        RxView.clicks(vb.tvVideo, v-> {
            if(mOnClickListener != null)
                mOnClickListener.startVideo();
        });
        RxView.clicks(vb.tvPhoto, v-> {
            if(mOnClickListener != null)
                mOnClickListener.startPhoto();
        });
        RxView.clicks(vb.tvCancel, v-> {
            dismiss();
        });
    }

    /**
     * Must run after initView because it touches views in vb.
     */
    private void initData() {
        if(!isHaveImage){
            vb.tvVideo.setVisibility(View.VISIBLE);
            vb.viewVideo.setVisibility(View.VISIBLE);
        }else{
            vb.tvVideo.setVisibility(View.GONE);
            vb.viewVideo.setVisibility(View.GONE);
        }
    }

    private void initView() {
        vb = DialogActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        ScreenUtils.getScreenHeight();
        StatusBarUtil.getStateBarHeight(mActivity);
        Window dialogWindow = getWindow();
        // lp is edited in place and written back with setAttributes after either branch.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // On tablets or in any non-portrait orientation, the dialog is centred with rounded
        // corners. Its width is 0.345 × ScreenUtils.getScreenWidth(), so 2000 gives 690.
        if (DensityUtil.isTablet(AppContext.getContext()) || mActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            lp.gravity = Gravity.CENTER;
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.345f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            BarUtils.setNavBarVisibility(dialogWindow,false);
            GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.white, mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20));
            vb.llContainer.setBackground(gradientDrawable);

            // The container and the cancel row each get a shape built by ImageUtils from a colour
            // and the dp_20 dimension.
            GradientDrawable gradientDrawable1 = ImageUtils.getDrawableShapeBlr(R.color.act_bg, R.dimen.dp_20);
            vb.tvCancel.setBackground(gradientDrawable1);

        } else {
            // On portrait phones the window spans the full width, with the bottom-dialog animation
            // style.
            dialogWindow.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setAttributes(lp);
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initClick();
        initData();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


}
