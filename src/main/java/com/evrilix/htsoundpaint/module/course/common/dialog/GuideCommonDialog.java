/*
 * Walks the user through a three-page gesture guide in a dimmed, full-width dialog, pairing each
 * page's animated image with a voice clip. onCreate builds the view, wires the next button and
 * shows the first page. Each next tap advances the shared type field from 1 to 2 to 3, swapping
 * the hint text, the animation and the clip. Voice playback is handed to PlayAssetService through
 * intents, so starting and stopping are separate service starts rather than calls on a player. The
 * third tap stops the voice and passes closing to the registered OnClickListener.
 */
package com.evrilix.htsoundpaint.module.course.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogCommonGuideBinding;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class GuideCommonDialog extends Dialog {

    /**
     * Total page count, shown only as the denominator of the page indicator; the current-page
     * label is set to 1 and never changed in this class.
     */
    private int count;
    /**
     * Current guide page: 1 shows the key animation, 2 the slide animation and 3 the scale
     * animation.
     */
    private int type = 1;
    private int flag = 1;
    private int hasQuiz;

    private DialogCommonGuideBinding vb;
    private Activity mActivity;
    private OnClickListener mOnClickListener;

    public GuideCommonDialog(Activity mContext, int count, int hasQuiz, int from) {
        super(mContext, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = mContext;
        this.count = count;
        this.hasQuiz = hasQuiz;
        this.flag = from;

    }

    private void initClick() {
        // Each tap moves page 1 to 2 and page 2 to 3; on page 3 (or any other value) it stops the
        // voice and calls onClose, so a listener is expected to be set by the third tap.
        RxView.clicks(vb.tvNext, view -> {
            if (type == 1) {
                type = 2;
                showSlide();
            } else if (type == 2) {
                type = 3;
                showScale();
            } else {
                stopAnim();
                mOnClickListener.onClose();
            }
        });
    }

    private void initData() {
        // First page: the key animation plus the first clip; later pages come from showSlide and
        // showScale.
        GlideUtil.loadGifImage(mActivity, vb.ivPoint, R.drawable.ic_key);
        startPlayVoice("01.mp3");
    }

    private void initView() {
        vb = DialogCommonGuideBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        vb.tvPageProcess.setText(1 + "");
        vb.tvPageTotal.setText(count + "");
        vb.ivQuiz.setVisibility(View.GONE);
        int screenHeight = ScreenUtils.getScreenHeight();
        int statusBarHeight = StatusBarUtil.getStateBarHeight(mActivity);
        Window window = getWindow();
        // Semi-transparent black backdrop with alpha 165 of 255, about 65% opacity, behind the
        // guide content.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(165, 0, 0, 0)));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // The width is pinned to the screen width while the height fills the parent, and the
        // window is centred.
        wlp.width = ScreenUtils.getScreenWidth();
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        // On Android 9 and later the window may extend into the display cutout and is laid out
        // behind the system bars, so the dim backdrop reaches the screen edges.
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
        window.setAttributes(wlp);
        // Tablets get larger hint text (24 sp against 16 sp) and a larger animation area (factor
        // 0.411 against 0.380 passed to ViewUtils.setHeight); width and height use the same value,
        // so the animation stays square.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            vb.tvToast.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            vb.ivPoint.getLayoutParams().width = ViewUtils.setHeight(0.380f);
            vb.ivPoint.getLayoutParams().height = ViewUtils.setHeight(0.380f);
        } else {
            vb.tvToast.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            vb.ivPoint.getLayoutParams().width = ViewUtils.setHeight(0.411f);
            vb.ivPoint.getLayoutParams().height = ViewUtils.setHeight(0.411f);
        }
    }

    /**
     * Frees an AnimationDrawable's frames: bitmap-backed frames have their bitmaps recycled, and
     * each frame and the drawable itself lose their callback, so they no longer reference a view.
     * After this the bitmaps can't be drawn again.
     */
    private void release(AnimationDrawable frameAnimation) {
        for (int i = 0; i < frameAnimation.getNumberOfFrames(); i++) {
            Drawable frame = frameAnimation.getFrame(i);
            if (frame instanceof BitmapDrawable) {
                ((BitmapDrawable) frame).getBitmap().recycle();
            }
            frame.setCallback(null);
        }

        frameAnimation.setCallback(null);
    }

    private void showScale() {
        // Hides the operation area; nothing in this class shows it again on later pages.
        vb.rlOperation.setVisibility(View.GONE);
        vb.tvToast.setText(AppContext.getContext().getResources().getString(R.string.guide_toast3));
        GlideUtil.loadGifImage(mActivity, vb.ivPoint, R.drawable.ic_scale);
        startPlayVoice("03.mp3");

    }

    private void showSlide() {
        vb.rlOperation.setVisibility(View.GONE);
        vb.tvToast.setText(AppContext.getContext().getResources().getString(R.string.guide_toast2));
        GlideUtil.loadGifImage(mActivity, vb.ivPoint, R.drawable.ic_slide);
        startPlayVoice("02.mp3");
    }

    /**
     * Stops the current clip through the service and clears the point image's background.
     */
    private void stopAnim() {
        stopPlayVoice();
        vb.ivPoint.setBackgroundResource(0);

    }

    public GuideCommonDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * initView must run first because it inflates vb, which initClick and initData both use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initClick();
        initData();
    }

    public void setOnClickListener(GuideCommonDialog.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        /**
         * 弹框的点击事件
         */
        void onClose();
    }

    /**
     * 启动播放音频服务
     *
     * @param voicePath
     */
    public void startPlayVoice(String voicePath) {
        // The service gets the clip name in voicePath together with type 7 and state -1; the
        // dialog holds no player itself, so each call just sends another start request.
        Intent intent = new Intent();
        intent.putExtra("voicePath", voicePath);
        intent.putExtra("type", 7);
        intent.putExtra("state", -1);
        intent.setClass(mActivity, PlayAssetService.class);
        mActivity.startService(intent); //启动播放音频服务
    }

    /**
     * 停止播放服务
     */
    public void stopPlayVoice() {
        // Same type extra as startPlayVoice, but with state 11 and no voicePath, sent to the same
        // service.
        Intent intent = new Intent();
        intent.putExtra("type", 7);
        intent.putExtra("state", 11);
        intent.setClass(mActivity, PlayAssetService.class);
        mActivity.startService(intent); //启动停止播放音频服务
    }
}
