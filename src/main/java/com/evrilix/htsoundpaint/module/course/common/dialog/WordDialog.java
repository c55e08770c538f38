/*
 * Shows a full-screen card for one word entry: its text, an optional explanation, a rounded image
 * and its audio. onCreate sizes and fills the card from the VideoWord, then starts the audio and
 * wires the close and replay buttons. Playback goes through MediaPlayerManager with this dialog as
 * the completion listener, and playState together with the voice icon tracks whether a clip is
 * running. The back key is consumed and outside touches don't cancel. The close button only
 * notifies the listener, while dismiss() stops and releases the player and then notifies it too.
 */
package com.evrilix.htsoundpaint.module.course.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogCommonWordBinding;
import com.evrilix.htsoundpaint.module.course.common.model.VideoWord;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class WordDialog extends Dialog implements DialogInterface.OnKeyListener, MediaPlayer.OnCompletionListener {

    private AppCompatActivity mContext;
    private DialogCommonWordBinding vb;
    private VideoWord simpleFollow;
    private OnClickListener onClickListener;

    private float hScale, wScale;
    private int radius, tvSize, tvZwSize;
    private int playState = 0; //管理语音播放状态，0播放结束，1播放中


    public WordDialog(AppCompatActivity mContext, VideoWord simpleFollow) {
        super(mContext, R.style.Widget_LazyOrder_BottomDialog);
        this.mContext = mContext;
        this.simpleFollow = simpleFollow;
    }

    private void initData() {

        //播放标准音频
        playStandardMusic();

        // The close button calls onClose but does not dismiss the dialog itself.
        RxView.clicks(vb.ivClose, v -> {
            if (onClickListener != null) {
                onClickListener.onClose();
            }
        });

        // Taps on the replay button are ignored while a clip is playing, so playback can't be
        // started twice at once.
        RxView.clicks(vb.ivVoice, v -> {
            if (playState == 0) {
                playStandardMusic();
            }
        });
    }

    private void initView() {

        vb = DialogCommonWordBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

        // Tablets derive the scales from the reference values 820 and 1180, phones from 375 and
        // 812; the sizes below are multiplied by hScale.
        if (DensityUtil.isTablet(mContext)) {
            hScale = ViewUtils.getHeightScaleForPad(820);
            wScale = ViewUtils.getWidthScaleForPad(1180);
            //根据高度计算出理论宽度
            int pointWidth = (int) (492 * hScale * 1.99f) + (int) (46 * hScale) * 2;
            // With hScale 1 the theoretical width is 979 + 2 × 46 = 1071. The container is resized
            // only when this exceeds ScreenUtils.getScreenWidth(); otherwise the layout's own size is kept.
            if (pointWidth > ScreenUtils.getScreenWidth()) {
                // When the card is too wide, the container takes 83% of the real screen width and
                // a height of 0.502 times that, e.g. 2000 px gives 1660 x 833.
                int realWidth = (int) (ViewUtils.getWidthForReal(mContext) * 0.83f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                        vb.layoutContainer.getLayoutParams();
                layoutParams.width = realWidth;
                layoutParams.height = (int) (0.502f * realWidth);
            }
            GradientDrawable shape = ImageUtils.getDrawableShape(R.color.white, (int) (52 * hScale));
            vb.viewBg.setBackground(shape);
            //计算具体长度
            tvSize = (int) (40 * hScale);
            tvZwSize = (int) (26 * hScale);
            radius = (int) (30 * hScale);

        } else {
            hScale = ViewUtils.getHeightScaleForPad(375);
            wScale = ViewUtils.getWidthScaleForPad(812);
            //根据高度计算出理论宽度
            int pointWidth = (int) (272 * hScale * 2.24f) + 2 * (int) (ViewUtils.getHeightForLand() * 0.138);

            // With hScale 1 and a landscape height of 1080, the phone width is 609 + 2 x 149 =
            // 907. Only if that exceeds the landscape width is the container set to 610 x wScale
            // wide and 0.445 of that high, e.g. wScale 2 gives 1220 x 542.
            if (pointWidth > ViewUtils.getWidthForLand()) {
                int width = (int) (610 * wScale);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = (int) (width * 0.445f);
            }

            GradientDrawable shape = ImageUtils.getDrawableShape(R.color.white, (int) (30 * hScale));
            vb.viewBg.setBackground(shape);
            //计算具体长度
            tvSize = (int) (24 * hScale);
            tvZwSize = (int) (16 * hScale);
            radius = (int) (16 * hScale);

        }

        // Set in pixels because tvSize and tvZwSize are already scaled pixel values, not sp.
        vb.tvWordEng.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        vb.tvWordEng.setText(StringUtil.initValue(simpleFollow.getText(), 1));
        // The explanation line is removed from the layout when the explanation is null or empty.
        if (TextUtils.isEmpty(simpleFollow.getTextExplanation())) {
            vb.tvWord.setVisibility(View.GONE);
        } else {
            vb.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvZwSize);
            vb.tvWord.setText(StringUtil.initValue(simpleFollow.getTextExplanation(), 1));
            vb.tvWord.setVisibility(View.VISIBLE);
        }
        // Image and audio paths are relative to AppContext.picUrl() and are joined by plain string
        // concatenation.
        String wordPath = AppContext.picUrl() + simpleFollow.getImg();
        GlideUtil.intoCornerForPx(mContext, radius, wordPath, vb.ivWord);

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // On Android 9 and later the card's window may extend into the display cutout and is laid
        // out behind the system bars.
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
     * Plays only when there is an entry with non-empty audio; otherwise playState stays 0 and the
     * icon is unchanged. Before playback, the icon switches to the playing image and playState
     * becomes 1, and this dialog is passed as the completion listener so onCompletion can reset
     * both.
     */
    private void playStandardMusic() {
        if (simpleFollow != null) {
            if (!TextUtils.isEmpty(simpleFollow.getAudio())) {
                //准备播放声音bitmap
                GlideUtil.intoDefault(mContext, R.mipmap.eng_item_voice_playing, vb.ivVoice);
                playState = 1;
                MediaPlayerManager.playMusic(AppContext.picUrl() + simpleFollow.getAudio(), WordDialog.this);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The player is stopped and released on every dismiss so the audio doesn't outlive the
        // card; only then is the listener notified.
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
        if (onClickListener != null) {
            onClickListener.onClose();
        }
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * 媒体播放完成
     *
     * @param mp
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Allows replay again and restores the idle voice icon.
        playState = 0;
        GlideUtil.intoDefault(mContext, R.mipmap.eng_item_voice, vb.ivVoice);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run first because initData starts audio and uses the views inflated there.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes every back-key event so the card can't be closed with it; other keys pass
        // through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }

    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public void show() {
        // As in the praise overlay, the bars are hidden while the window is not yet focusable, and
        // focus is allowed again only afterwards.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        BarUtils.setStatusBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public interface OnClickListener {
        /**
         * 弹框的点击事件
         */
        void onClose();
    }

}
