/*
 * Shows a dimmed, full-screen guide overlay in three steps: key, slide and scale. Each tap on
 * tvNext moves to the next step, and each step loads a GIF into ivPoint and asks PlayAssetService
 * to play a matching asset clip. The `type` field holds the current step and only the click
 * handler advances it. `onCreate` builds the binding in `initView` before `initClick` and
 * `initData` use it. After the third step the audio is stopped and the caller is notified through
 * `OnClickListener.onClose`.
 */
package com.evrilix.htsoundpaint.ui.dialog;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogNewGuideBinding;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class GuideDialog extends Dialog {

    private Activity mActivity;
    private DialogNewGuideBinding vb;

    private OnClickListener mOnClickListener;

    /**
     * Total page count, shown as the denominator of the progress text; for example, 5 makes it
     * read "1/5".
     */
    private int count;
    /**
     * Current step: 1 is key, 2 is slide and 3 is scale. It starts at 1 because `initData` puts
     * step 1 on screen directly, and only the tvNext handler moves it forward.
     */
    private int type = 1;
    /**
     * The quiz icon shows only when this is exactly 1; 0 or any other value hides it.
     */
    private int hasQuiz;

    /**
     * A value of 1 selects the rlOperation panel; any other value selects rlOperationPort.
     */
    private int flag = 1;

    public GuideDialog(Activity mActivity, int count, int hasQuiz, int flag) {
        super(mActivity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = mActivity;
        this.count = count;
        this.hasQuiz = hasQuiz;
        this.flag = flag;
    }

    private void initClick() {
        // Each tap moves one step: 1 to 2 shows the slide step, 2 to 3 shows the scale step, and a
        // tap on step 3 ends the guide.
        RxView.clicks(vb.tvNext, view -> {
            if (type == 1) {
                type = 2;
                showSlide();
            } else if (type == 2) {
                type = 3;
                showScale();
            } else {
                stopAnim();
                // Called without a null check, so a listener must be set before the user reaches
                // the third tap.
                mOnClickListener.onClose();
            }
        });
    }

    private void initData() {
        GlideUtil.loadGifImage(mActivity, vb.ivPoint, R.drawable.ic_key);
        startPlayVoice("01.mp3");
    }

    private void initView() {
        vb = DialogNewGuideBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        // Only one of the two operation panels is made visible, and only that panel gets the
        // progress text and quiz icon.
        if (flag == 1) {
            vb.rlOperation.setVisibility(View.VISIBLE);
            vb.rlOperationPort.setVisibility(View.GONE);

            vb.tvPageProcess.setText("1/" + count);
            if (hasQuiz == 1) {
                vb.ivQuiz.setVisibility(View.VISIBLE);
            } else {
                vb.ivQuiz.setVisibility(View.GONE);
            }
        } else {
            vb.rlOperation.setVisibility(View.GONE);
            vb.rlOperationPort.setVisibility(View.VISIBLE);

            vb.tvPageProcessPort.setText("1/" + count);
            if (hasQuiz == 1) {
                vb.ivQuizPort.setVisibility(View.VISIBLE);
            } else {
                vb.ivQuizPort.setVisibility(View.GONE);
            }
        }

        ScreenUtils.getScreenHeight();
        StatusBarUtil.getStateBarHeight(mActivity);
        Window window = getWindow();
        // 去掉dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(165, 0, 0, 0)));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // On API 28 and above the window may extend into display cutouts on the short edges, and
        // the layout flags let content draw under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Only the navigation bar is hidden here; this dialog does not call `BarUtils` for the
        // status bar.
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(layoutParams);

        // Phones get 16 sp toast text and tablets get 24 sp. The pointer image's width and height
        // come from the same `ViewUtils.setHeight` call, so it stays square.
        if (!DensityUtil.isTablet(AppContext.getContext())){
            vb.tvToast.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            vb.ivPoint.getLayoutParams().width = ViewUtils.setHeight(0.38f);
            vb.ivPoint.getLayoutParams().height = ViewUtils.setHeight(0.38f);
        } else {
            vb.tvToast.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            vb.ivPoint.getLayoutParams().width = ViewUtils.setHeight(0.411f);
            vb.ivPoint.getLayoutParams().height = ViewUtils.setHeight(0.411f);
        }
    }

    /**
     * For every frame, recycles the backing bitmap when the frame is a `BitmapDrawable`, then
     * detaches the frame's callback and finally the drawable's own callback.
     */
    private void release(AnimationDrawable react) {
        for (int i = 0; i < react.getNumberOfFrames(); i++) {
            Drawable frame = react.getFrame(i);
            if (frame instanceof BitmapDrawable) {
                ((BitmapDrawable) frame).getBitmap().recycle();
            }
            frame.setCallback(null);
        }
        react.setCallback(null);
    }

    private void showScale() {
        // Both panels are hidden whatever `flag` is, so the page counter and quiz icon appear only
        // during the first step.
        vb.rlOperation.setVisibility(View.GONE);
        vb.rlOperationPort.setVisibility(View.GONE);
        vb.tvToast.setText(AppContext.getContext().getResources().getString(R.string.guide_toast3));
        GlideUtil.loadGifImage(mActivity, vb.ivPoint, R.drawable.ic_scale);

        startPlayVoice("03.mp3");
    }

    private void showSlide() {
        vb.rlOperation.setVisibility(View.GONE);
        vb.rlOperationPort.setVisibility(View.GONE);
        vb.tvToast.setText(AppContext.getContext().getResources().getString(R.string.guide_toast2));
        GlideUtil.loadGifImage(mActivity, vb.ivPoint, R.drawable.ic_slide);

        startPlayVoice("02.mp3");
    }

    private void stopAnim() {
        stopPlayVoice();

        // Resource id 0 removes any background from ivPoint.
        vb.ivPoint.setBackgroundResource(0);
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
        this.mOnClickListener = onClickListener;
    }

    /**
     * 开始播放音频
     */
    public void startPlayVoice(String voicePath) {
        // Sends an explicit start command to PlayAssetService that carries the asset name plus the
        // type and state extras. Each call delivers a new command, even if the service is already
        // running.
        Intent intent = new Intent();
        intent.putExtra("voicePath", voicePath);
        intent.putExtra("type", 7);
        intent.putExtra("state", -1);
        intent.setClass(mActivity, PlayAssetService.class);
        mActivity.startService(intent);
    }

    /**
     * 停止播放音频
     */
    public void stopPlayVoice() {
        // Sends the same type extra with a different state value and no voicePath.
        Intent intent = new Intent();
        intent.putExtra("type", 7);
        intent.putExtra("state", 11);
        intent.setClass(mActivity, PlayAssetService.class);
        mActivity.startService(intent);
    }

    public interface OnClickListener {
        void onClose();
    }

}
