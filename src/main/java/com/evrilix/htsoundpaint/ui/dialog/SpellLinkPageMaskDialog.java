/*
 * Shows a full-screen, non-cancelable overlay that plays an SVGA animation and an audio clip, both
 * picked from the "type" argument, then closes itself. For most types the dialog closes when the
 * animation finishes. For type 19 the animation loops, and a 2-second timer starts once decoding
 * completes. If dismiss arrives while that timer is pending, the close waits for the timer; once
 * the timer has fired, dismiss closes at once. The flag isCancel and the field mTimer are shared
 * between the UI and the timer thread under a lock on the dialog instance.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseDialogFragment;
import com.evrilix.htsoundpaint.databinding.DialogH5PageMaskBinding;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 页面遮罩
 */
public class SpellLinkPageMaskDialog extends BaseDialogFragment<DialogH5PageMaskBinding> implements DialogInterface.OnKeyListener {

    private static final String TAG = "H5MaskDialog";
    private String path;//svga动画文件路径
    private String audioPath;//音频文件路径
    private int type;//类型
    /**
     * Starts at 1, and setData sets it to 0 for type 19; for that type, closing is left to dismiss
     * and the timer rather than onFinished.
     */
    private int loopCount = 1;//动画执行几次
    private int classType;//课程类型
    private float hScale;
    private float wScale;
    private int distance = 50;
    private OnClickListener mOnClickListener;
    /**
     * Cleared only by the back icon, so that release skips the listener's dimiss callback after
     * finish has already been reported.
     */
    private boolean isDismiss=true;

    private Timer mTimer;
    /**
     * Set by dismiss and read by the timer task, always under the instance lock.
     */
    private boolean isCancel;
    public interface OnClickListener {
        void finish();

        /**
         * The default bodies hand the listener to SpellLinkPageMaskListeners; implementers can
         * override them instead.
         */
        default void downLoadSuccess() {
            SpellLinkPageMaskListeners.bindSecondaryListener(this);
        }
        default void dimiss() {
            SpellLinkPageMaskListeners.bindPrimaryListener(this);
        }
    }

    @Override
    public int getTheme() {
        return R.style.dialogTranslucent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Widget_LazyOrder_AlertDialog);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "type" falls back to 19, the looping timer-driven mode; a missing
            // classType becomes 1, which selects the practice assets.
            type = bundle.getInt("type", 19);
            classType=bundle.getInt("classType", 1);
            setData();

            // Set before decoding so that the first playback already uses the count chosen in
            // setData.
            viewBinding.ivSvga.setLoops(loopCount);
            SVGAParser parser2 = new SVGAParser(AppContext.getContext());

            // Decoding is asynchronous; the view may be gone by the time onComplete runs, hence
            // the null check.
            parser2.decodeFromAssets(path, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (viewBinding.ivSvga != null) {
                        viewBinding.ivSvga.setVideoItem(videoItem);
                        // Shows frame 0 and starts playing. The timer is armed only here, so if
                        // decoding fails no timer exists and dismiss releases immediately.
                        viewBinding.ivSvga.stepToFrame(0, true);
                        setTimer();
                    }
                }

                @Override
                public void onError() {
                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> file) {
                }
            });

            viewBinding.ivSvga.setCallback(svgaCallback);
            // The audio plays alongside the animation, and its completion does not affect closing.
            MediaPlayerManager.playMusicAssets(audioPath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完了

                }
            });
        }

    }

    @Override
    public void initView() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with onKey and the settings in onStart, this ensures only dismiss or the back
        // icon can close the overlay.
        setCancelable(false);

        hScale = ViewUtils.getHeightScale(370);
        // 2.1945946 is 812 / 370, so wScale works out to ScreenUtils.getScreenHeight() / 370.
        wScale =  ScreenUtils.getScreenHeight()*2.1945946f / 812.0f;

       // The animation is a square of 350 scaled units in both directions, sized by the height
       // scale.
       viewBinding.ivSvga.getLayoutParams().width=(int)(350*hScale);
        viewBinding.ivSvga.getLayoutParams().height=(int)(350*hScale);

        int size=(int)(34 * hScale);
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) viewBinding.icBack.getLayoutParams();
        layoutParams.width=size;
        layoutParams.height=size;
        layoutParams.topMargin=(int)(20 * hScale);
        // Uses the width scale. With a screen height of 1080, wScale is about 2.919, so leftMargin
        // = (int)(16 * 2.919) = 46.
        layoutParams.leftMargin=(int)(16 * wScale);

        // The back icon only reports finish; closing the dialog is left to the listener.
        RxView.clicks(viewBinding.icBack,o -> {
            if(mOnClickListener!=null){
                isDismiss=false;
                mOnClickListener.finish();
            }
        });

    }

    /**
     * 根据类型选择动画和音频
     */
    private void setData() {
        // Any type not listed leaves path and audioPath null.
        switch (type) {
            case 8:
            case 11:
            //跟读
                path = "spell_read_along.svga";
                audioPath = "spell_read_along.mp3";
                break;
            case 18:
                //学拼读
                path = "spell_learn.svga";
                audioPath = "spell_learn.mp3";
                break;
            case 5:
            case 6:
                //绘本
                path = "spell_storys.svga";
                audioPath = "spell_storys.mp3";
                break;
            case 19:
                loopCount = 0;
                // classType 10 selects the words assets, and every other classType selects
                // practice.
                if(classType==10){
                    path = "spell_words.svga";
                    audioPath = "spell_words.mp3";
                }else{
                    path = "spell_practice.svga";
                    audioPath = "spell_practice.mp3";
                }

                break;
        }


    }

    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {

            // Type 19 loops indefinitely, so it never closes here and relies on dismiss and the
            // timer instead.
            if(type!=19) {
                dismiss();
            }
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int frame, double percentage) {

        }


    };


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes every back-key event, both down and up, so the back button never closes the
        // overlay.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void dismiss() {
        boolean releaseNow;
        synchronized (this) {
            isCancel=true;
            releaseNow = mTimer==null;
        }
        if(releaseNow){
            release();
        }

    }
    @Override
    public void onStart() {
        setCancelable(false);
        // The flag is added before super.onStart shows the window.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(this);
            Window window = dialog.getWindow();

            if (null != window) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // On API 28 and later, content is allowed into the display cutout and laid out
                // behind the system bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(lp);
                    View decorView = window.getDecorView();
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    decorView.setSystemUiVisibility(option);
                }
                BarUtils.setNavBarVisibility(window, false);
                BarUtils.setStatusBarVisibility(window, false);
            }
        }

    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    private void release(){
        // Release order is: close the window, notify the listener unless the back icon was used,
        // then stop the timer, the animation and the audio.
        dismissAllowingStateLoss();

        if (mOnClickListener != null) {
            if (isDismiss)
                mOnClickListener.dimiss();
        }
        cancelTimer();
        stopSVGA();
        MediaPlayerManager.release();
    }
    private void cancelTimer(){
        if(mTimer!=null){
            try {
                // purge then cancel; any exception is only printed, and the field is cleared
                // either way.
                mTimer.purge();
                mTimer.cancel();
            }catch (Exception e){
                e.printStackTrace();
            }

            mTimer=null;
        }
    }
    private void setTimer(){
        if(type==19){
            // The null check arms the timer at most once, even if decoding completes again.
            if(mTimer==null){
                mTimer=new Timer();
                TimerTask timerTask=new TimerTask() {
                    @Override
                    public void run() {
                        boolean cancel;
                        synchronized (SpellLinkPageMaskDialog.this) {
                            cancel = isCancel;
                            // If dismiss has not arrived, the task clears mTimer so that a later
                            // dismiss releases immediately. Otherwise it performs the deferred
                            // release itself.
                            if(!cancel){
                                cancelTimer();
                            }
                        }
                        if(cancel){
                           release();

                        }
                    }
                };
                // A one-shot delay of 2000 ms that starts when decoding completes, not when the
                // dialog is shown.
                mTimer.schedule(timerTask,2000);
            }



        }
    }
    /**
     * 停止svga播放
     */
    private void stopSVGA() {
        if (viewBinding.ivSvga != null && viewBinding.ivSvga.isAnimating()) {
            // Posted to the UI thread because release can run on the timer's background thread.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewBinding.ivSvga.stopAnimation();
                }

            });

        }

    }
}
