/*
 * Shows a star-result dialog after a lesson. onCreate runs initView, which sizes every view from
 * the screen height, and then initData, which hides unused star slots, loads the images, plays a
 * result sound and starts a pop-in animation on the first star. Each star's animation starts the
 * next one when it ends, through the shared index field, until index passes starCount. setType
 * takes effect only if called before the dialog is first shown, because type is read once in
 * initView. The label and Next buttons report onNext, Restart reports onRestart, and dismiss
 * releases the media player.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogLinkCompleteBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 学习完成后的星级结算弹窗
 */
public class LinkCompleteDialog extends Dialog {
    private static final String TAG = "LinkCompleteDialog";
    private Classes mClasses;
    private Link item;
    private Context mContext;
    private int mPosition;
    private int type = 1;
    private String label;
    /**
     * starCount sets how many stars animate and picks the sound and the start delay, while starval
     * sets how many star slots stay visible: 1 hides slots two and three, 2 hides slot three, and
     * any other value keeps all three.
     */
    private int starCount;
    private int starval;
    public int count = 3;
    /**
     * Number of the star animated last; it starts at 1 for iv1 and grows by one each time a star
     * animation ends. Nothing resets it, so the chain runs once per dialog instance.
     */
    public int index = 1;

    private ScienceDownloadDialog downloadDialog;

    private OnClickListener mOnClickListener;
    private DialogLinkCompleteBinding binding;
    private String zipName, fodlerPath;
    /**
     * Holds a dimension resource id, not a pixel size, and is handed to ImageUtils unchanged.
     */
    private int btnRadius;
    private GradientDrawable bgDrawable, restartDrawable, nextDrawable;
    
    /**
     * The constructor only stores its arguments, and the views are built later in onCreate. An
     * empty or null label gives the completion text and lets a tap on the item close the dialog.
     * Any other label is shown as the name of the next lesson.
     */
    public LinkCompleteDialog(Context context,String label,int starval,int starCount) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        this.label=label;
        this.starCount = starCount;
        this.starval = starval;
    }

    /**
     * Sizes are not fixed in dp. They are scaled from the screen height so the art keeps its
     * proportions on any screen, and the window is made full-screen with the bars hidden.
     */
    private void initView() {
        binding = DialogLinkCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        float scale = 0.667f;
        float ligh = 1.134f;
        float scaleW = ligh;
        float scaleH = scale;
        // The dialog height is 0.667 of the value from ScreenUtils.getScreenHeight(), and the width is 1.134 times that
        // height, so the aspect ratio stays fixed. For example, 1080 gives a height of 720 and a
        // width of 816.
        int height = (int) (ScreenUtils.getScreenHeight()*scaleH);
        int width = (int) (height*scaleW);
        RelativeLayout.LayoutParams paramsBg = (RelativeLayout.LayoutParams) binding.ivBg.getLayoutParams();
        paramsBg.width = width;
        paramsBg.height = height;

        // Ratios of the real size to a 334.08 by 250.36 design frame. For the 720 by 816 case,
        // scaleH is about 2.876 and scaleW about 2.443, so iv1 becomes 280 wide and 319 tall.
        scaleH = height/250.36f;
        scaleW = width/334.08f;
        RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) binding.tvLabel.getLayoutParams();
        labelParams.height = (int) (42*scaleH);
        // A negative top margin of two-thirds of the label's height makes the label overlap the
        // top edge. A height of 120 gives -80.
        labelParams.topMargin = -labelParams.height*2/3;
        binding.tvLabel.setMinWidth((int) (216*scaleW));

        LinearLayout.LayoutParams iv1Params = (LinearLayout.LayoutParams) binding.iv1.getLayoutParams();
        iv1Params.width = (int) (115*scaleW);
        iv1Params.height = (int) (111*scaleH);
        LinearLayout.LayoutParams iv2Params = (LinearLayout.LayoutParams) binding.iv2.getLayoutParams();
        iv2Params.width = (int) (95*scaleW);
        iv2Params.height = (int) (90*scaleH);
        // The negative left margins make each star overlap the one before it by about 12 design
        // units, which is -29 pixels in the example.
        iv2Params.leftMargin = -(int) (12*scaleW);
        LinearLayout.LayoutParams iv3Params = (LinearLayout.LayoutParams) binding.iv3.getLayoutParams();
        iv3Params.width = (int) (115*scaleW);;
        iv3Params.height = (int) (111*scaleH);
        iv3Params.leftMargin = -(int) (12*scaleW);;

        RelativeLayout.LayoutParams starParams = (RelativeLayout.LayoutParams) binding.layoutStar.getLayoutParams();
        starParams.height = iv1Params.height;
        // The star row takes iv1's height and overlaps by two-thirds of it. Java division
        // truncates toward zero, so 319 gives -638/3, which is -212.
        starParams.bottomMargin = -starParams.height*2/3;

        LinearLayout.LayoutParams iv11Params = (LinearLayout.LayoutParams) binding.ivBg1.getLayoutParams();
        iv11Params.width = (int) (115*scaleW);
        iv11Params.height = (int) (111*scaleH);
        LinearLayout.LayoutParams iv22Params = (LinearLayout.LayoutParams) binding.ivBg2.getLayoutParams();
        iv22Params.width = (int) (95*scaleW);
        iv22Params.height = (int) (90*scaleH);
        iv22Params.leftMargin = -(int) (12*scaleW);
        LinearLayout.LayoutParams iv33Params = (LinearLayout.LayoutParams) binding.ivBg3.getLayoutParams();
        iv33Params.width = (int) (115*scaleW);;
        iv33Params.height = (int) (111*scaleH);
        iv33Params.leftMargin = -(int) (12*scaleW);

        // The background star row copies the front row's height and margin, so the empty slots sit
        // exactly under the stars that animate in.
        RelativeLayout.LayoutParams starBgParams = (RelativeLayout.LayoutParams) binding.layoutStarBg.getLayoutParams();
        starBgParams.height = iv1Params.height;
        starBgParams.bottomMargin = starParams.bottomMargin;

        
        // Type 2 swaps the plain label for layoutLabel and gives the panel and both buttons
        // rounded backgrounds. Any other type, including the default 1, keeps tvLabel.
        if (type == 2) {
            binding.layoutLabel.setVisibility(View.VISIBLE);
            binding.tvLabel.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutLabelParams = (RelativeLayout.LayoutParams) binding.layoutLabel.getLayoutParams();
            layoutLabelParams.height = labelParams.height;
            layoutLabelParams.topMargin = labelParams.topMargin;
            btnRadius = R.dimen.dp_20;
            bgDrawable = ImageUtils.getDrawableShape(R.color.white,R.dimen.dp_20);
            restartDrawable = ImageUtils.getDrawableShapeLtb(R.color.home_color,btnRadius);
            nextDrawable = ImageUtils.getDrawableShapeRtb(R.color.open_vip_bg,btnRadius);
            binding.layoutLabel.setBackground(bgDrawable);
            binding.tvRestart.setBackground(restartDrawable);
            binding.tvNext.setBackground(nextDrawable);
        } else {
            binding.layoutLabel.setVisibility(View.GONE);
            binding.tvLabel.setVisibility(View.VISIBLE);
        }
        
        // From API 28, the short-edges cutout mode and the stable full-screen flags let the window
        // draw under a display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        BarUtils.setNavBarVisibility(window, false);
        BarUtils.setStatusBarVisibility(window, false);

        // Clearing the decor padding lets the MATCH_PARENT content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口属性
        window.setAttributes(params);
    }

    /**
     * Runs after initView, because every binding field it touches is created there.
     */
    private void initData() {
        binding.tvRestart.setText("Restart");
        // The countdown text is fixed at 3 seconds here, and nothing in this class updates it.
        binding.tvNext.setText("Next " + (3) + "s");
        
        // Only the visibility of the slots changes here. scaleAni later sets each view it animates
        // back to VISIBLE.
        if (starval == 1) {
            binding.ivBg2.setVisibility(View.GONE);
            binding.iv2.setVisibility(View.GONE);
            binding.ivBg3.setVisibility(View.GONE);
            binding.iv3.setVisibility(View.GONE);
        } else if (starval == 2) {
            binding.ivBg3.setVisibility(View.GONE);
            binding.iv3.setVisibility(View.GONE);
        }
        
        GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_s_dialog_bg, binding.ivBg);
        
        GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_s_star1, binding.iv1);
        GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_s_star2, binding.iv2);
        GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_s_star3, binding.iv3);
        // The start delay depends on starCount: 1 star waits 1100 ms, 2 stars 700 ms, and any
        // other count 200 ms. The sound file is chosen the same way, with 2 and 3 stars each
        // having their own file and the rest using the default.
        long delay = 200;
        String music = "common_gdrhq7l.mp3";
        if (starCount ==1) {
            delay = 1100;
        } else if (starCount ==2) {
            delay = 700;
            music = "common_gdrhq7k.mp3";
        } else if (starCount ==3) {
            music = "common_gdrhq7j.mp3";
        }

        MediaPlayerManager.playMusicAssets(music,null);

        // The Handler is bound to the thread running onCreate, so the first animation starts on
        // the UI thread. iv1 is animated whatever starCount is, even when it is 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleAni(binding.iv1);
            }
        },delay);

        // Only in the empty-label case does tapping rlItem close the dialog. Otherwise the dialog
        // stays open until a listener or other caller dismisses it.
        if (TextUtils.isEmpty(label)) {
            binding.tvLabel.setText("恭喜完成学习");
            RxView.clicks(binding.rlItem, v -> dismiss());
        } else{
            binding.tvLabel.setText("下一节："+label);
        }
        //下一节
        RxView.clicks(binding.tvLabel, v -> {
            if (null != mOnClickListener){
                mOnClickListener.onNext();
            }
        });  
        
        //重新开始
        RxView.clicks(binding.tvRestart, v -> {
            if (null != mOnClickListener){
                mOnClickListener.onRestart();
            }
        });

        //下一节
        RxView.clicks(binding.tvNext, v -> {
            if (null != mOnClickListener){
                mOnClickListener.onNext();
            }
        });
    }

      /**
       * Scales the view from zero to full size on both axes together over 400 ms. When it ends,
       * the listener starts iv2 at index 2 and iv3 at index 3, so with starCount 2 the chain runs
       * iv1, iv2 and then stops.
       */
      public void scaleAni(View view) {
          view.setVisibility(View.VISIBLE);
          ObjectAnimator animatorHide = ObjectAnimator.ofFloat(view,"scaleX",0.0f,1.0f);
          animatorHide.setDuration(400);
          ObjectAnimator animatorHide2 = ObjectAnimator.ofFloat(view,"scaleY",0.0f,1.0f);
          animatorHide2.setDuration(400);
          AnimatorSet set = new AnimatorSet();
          set.play(animatorHide).with(animatorHide2);
          set.start();
          set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 依次播放后续星星的动画
                index++;
                // Indexes above starCount, or above 3, end the chain, because only iv2 and iv3
                // have a branch.
                if (index <= starCount) {
                    if (index == 2) {
                        scaleAni(binding.iv2);
                    } else if (index == 3) {
                        scaleAni(binding.iv3);
                    }
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
      }
    
    /**
     * Releases MediaPlayerManager after closing, so the result sound started in initData does not
     * outlive the dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        MediaPlayerManager.release();
    }

    /**
     * initView must run before initData, because initData uses the binding that initView inflates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Must be called before the dialog is first shown. Once onCreate has run, a changed type no
     * longer affects the layout.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Callbacks for the dialog's buttons: onNext fires from tvLabel or tvNext, and onRestart from
     * tvRestart.
     */
    public interface OnClickListener {
        void onNext();
        void onRestart();
    }

}
