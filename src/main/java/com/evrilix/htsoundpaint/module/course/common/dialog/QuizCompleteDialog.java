/*
 * Shows a full-screen, transparent praise overlay that plays one randomly chosen correct-answer
 * SVGA animation a single time. The constructor stores a container height and a placement type.
 * onCreate builds the window, then positions and starts the animation. The back key is swallowed
 * and outside touches don't cancel, so the overlay closes only through dismiss(), which also
 * notifies the registered OnClickListener.
 */
package com.evrilix.htsoundpaint.module.course.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogQuizCompleteBinding;
import com.evrilix.htsoundpaint.module.course.common.model.VideoWord;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.io.File;
import java.util.List;
import java.util.Random;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class QuizCompleteDialog extends Dialog implements DialogInterface.OnKeyListener {

    private AppCompatActivity mContext;

    private DialogQuizCompleteBinding vb;
    private OnClickListener onClickListener;
    private VideoWord simpleFollow;
    /**
     * Height of the content area the animation is aligned with; half of the remaining landscape
     * height becomes the bottom margin.
     */
    private int containerHeight;
    /**
     * Placement mode: 1 puts the animation near the left edge, and any other value centres it
     * horizontally.
     */
    private int type = 0;

    private float hScale, wScale;
    private int radius, tvSize, tvZwSize;

    /**
     * Asset file names; the random index in showCorrectSvga covers exactly these three entries.
     */
    private String[] svgaPaths = {"anim_correct1.svga", "anim_correct2.svga", "anim_correct3.svga"};

    public QuizCompleteDialog(AppCompatActivity mContext, int height, int type) {
        super(mContext, R.style.Widget_LazyOrder_TransparentDialog);
        this.mContext = mContext;
        this.containerHeight = height;
        this.type = type;
    }

    private void initData() {
        showCorrectSvga(type);

    }

    private void initView() {

        vb = DialogQuizCompleteBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //设置页面延伸的模式
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);

            //设置页面全屏显示
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        BarUtils.setNavBarVisibility(window, false);
        BarUtils.setStatusBarVisibility(window, false);
        window.setAttributes(wlp);
    }

    /**
     * 播放表扬SVGA
     *
     * @param type
     */
    private void showCorrectSvga(int type) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vb.ivStar.getLayoutParams();
        // Left placement uses 20 times the landscape width scale as the left margin, e.g. a scale
        // of 1.5 gives 30 px.
        if (type == 1) {//靠左显示
            params.leftMargin = (int) (ViewUtils.getWidthScaleForLand() * 20);
            params.bottomMargin = (ViewUtils.getHeightForLand() - containerHeight) / 2;
        } else {//居中显示
            // svgaMaxSize estimates the animation's width from the landscape height (0.439 on
            // tablets, 0.588 on phones) and subtracts it from the longer screen side; on a 2400 x
            // 1080 phone the size is 635 and the left margin (2400 - 635) / 2 = 882.
            int svgaMaxSize;
            int position;
            if (DensityUtil.isTablet(mContext)) {
                svgaMaxSize = (int) (ViewUtils.getHeightForLand() * 0.439);
            } else {
                svgaMaxSize = (int) (ViewUtils.getHeightForLand() * 0.588);
            }
            position = (Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) - svgaMaxSize) / 2;

            params.leftMargin = position;
            // Same bottom margin in both modes, e.g. a landscape height of 1080 and a container
            // height of 800 give 140 px.
            params.bottomMargin = (ViewUtils.getHeightForLand() - containerHeight) / 2;
        }
        Random random = new Random();
        // nextInt(3) returns 0, 1 or 2, so each of the three animations is equally likely on every
        // show.
        int nextInt = random.nextInt(3);
        String correctSvgaPath = svgaPaths[nextInt];

        // A single loop, so the animation plays once and then stops.
        vb.ivStar.setLoops(1);
        SVGAParser svgAparser = new SVGAParser(mContext);
        // When decoding completes, the view receives the decoded item and stepToFrame(0, true)
        // starts playback from the first frame.
        svgAparser.decodeFromAssets(correctSvgaPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (vb.ivStar != null) {
                    vb.ivStar.setVideoItem(videoItem);
                    vb.ivStar.stepToFrame(0, true);
                }
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
    }

    public interface OnClickListener {
        /**
         * 弹框的点击事件
         */
        void onClose();
    }

    @Override
    public void dismiss() {
        // Every dismiss, whatever triggered it, reaches the listener after the window is removed,
        // if a listener is set.
        super.dismiss();
        if (onClickListener != null) {
            onClickListener.onClose();
        }
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes both the down and up events of the back key, so the overlay can't be closed
        // with it; other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false; //默认返回 false
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public void show() {
        // The window is shown while not focusable and the bars are hidden on it; only then is
        // focus allowed again, so the bars are already hidden before the window can take input
        // focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        BarUtils.setStatusBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

}
