/*
 * Full-screen dimmed guide that advances through overlay layers. Taps on viewStep1 to viewStep3
 * reveal layers two to four, and the third tap starts a looping hand animation and the first guide
 * audio. The dialog is the audio's completion listener, so onCompletion shows layer five, animates
 * the second hand and plays the second audio, then dismisses once that one ends. audioType carries
 * the stage between the click handler, startMoveAnimation and onCompletion.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogAudioGuideBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class AudioGuideDialog extends Dialog implements MediaPlayer.OnCompletionListener {
    private Activity mActivity;
    private DialogAudioGuideBinding vb;
    /**
     * Only index 1 is read, as the pixel height of viewTop, so the array needs at least two
     * elements.
     */
    private int[] mLocations;
    private OnClickListener mOnClickListener;
    private ObjectAnimator moveAnimator;
    private int distanceY;
    /**
     * Starts at 0, is set to 1 by the third tap and to 2 when the first audio ends; it must be set
     * before startMoveAnimation runs, because that method reads it for the direction.
     */
    private int audioType;//1:指引一，2：指引二

    public AudioGuideDialog(Activity activity, int[] locations) {
        super(activity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = activity;
        this.mLocations = locations;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because it creates vb, which initClick and initData use.
        initView();
        initClick();
        initData();
    }

    private void initView() {
        vb = DialogAudioGuideBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        ConstraintLayout.LayoutParams topParams = (ConstraintLayout.LayoutParams) vb.viewTop.getLayoutParams();
        topParams.height = mLocations[1];
        Window window = getWindow();
        // Alpha 153 of 255 dims the window behind the guide to 60% black.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(153, 0, 0, 0)));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewUtils.getWidthForReal(mActivity);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp2 = window.getAttributes();
            lp2.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp2);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(lp);
        // Scales 150 by ScreenUtils.getAppScreenHeight()/812 and truncates: 1624 gives 300, and 812 gives 150.
        distanceY = (int) (ScreenUtils.getAppScreenHeight() / 812.0F * 150.0F);
    }






    private void initClick() {
        // Each step hides the current layer with INVISIBLE rather than GONE, so the hidden layer
        // still takes its space while the next one shows.
        RxView.clicks(vb.viewStep1, view -> {
            vb.layerGuide1.setVisibility(View.INVISIBLE);
            vb.layerGuide2.setVisibility(View.VISIBLE);
        });
        RxView.clicks(vb.viewStep2, view -> {
            vb.layerGuide2.setVisibility(View.INVISIBLE);
            vb.layerGuide3.setVisibility(View.VISIBLE);
        });
        RxView.clicks(vb.viewStep3, view -> {
            vb.layerGuide3.setVisibility(View.INVISIBLE);
            vb.layerGuide4.setVisibility(View.VISIBLE);
            // Set before the animation and the audio start, so the hand moves up and onCompletion
            // takes the first-audio branch.
            audioType = 1;
            startMoveAnimation(vb.ivHand1);
            MediaPlayerManager.playMusicAssets("audio/audio_guide_up.mp3", this);
        });
    }

    /**
     * Animates translationY from the view's current offset to one target, -distanceY for audioType
     * 1 and +distanceY otherwise, over 1500 ms, restarting forever; with distanceY 300 the first
     * hand travels 300 px up on each cycle.
     */
    private void startMoveAnimation(View view) {
        //位移
        moveAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{audioType == 1 ? -distanceY : distanceY});
        moveAnimator.setDuration(1500);
        moveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        moveAnimator.start();
    }





    private void initData() {
        vb.tvRecommend.setText(StringUtil.audioProcessString("推荐"));
        GlideUtil.intoDefault(mActivity, R.mipmap.audio_guide1, vb.ivGuide1);
        GlideUtil.intoDefault(mActivity, R.mipmap.audio_guide2, vb.ivGuide2);
        GlideUtil.intoDefault(mActivity, R.mipmap.audio_guide3, vb.ivGuide3);
    }



    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClose();
    }

    @Override
    public void dismiss() {
        // onClose fires on every dismiss, including the automatic one after the second audio.
        // Releasing the guide audio drops its completion listener, so a guide closed while an
        // audio plays neither goes on to the next one nor dismisses again.
        MediaPlayerManager.release();
        super.dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onClose();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The class registers itself only at its two playMusicAssets calls, and both come after
        // audioType is set, so a value of 0 never reaches here.
        if (audioType == 1) {
            vb.layerGuide4.setVisibility(View.INVISIBLE);
            vb.layerGuide5.setVisibility(View.VISIBLE);
            audioType = 2;
            startMoveAnimation(vb.ivHand2);
            MediaPlayerManager.playMusicAssets("audio/audio_guide_down.mp3", this);
        } else if (audioType == 2) {
            dismiss();
        }
    }
}
