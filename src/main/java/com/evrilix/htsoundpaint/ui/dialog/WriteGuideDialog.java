/*
 * Full-screen guide dialog that plays a two-step animation and then closes itself. On creation it
 * sizes two SVGA cells, picks the two SVGA assets and an audio file from courseType and type, and
 * slides the container in from the right edge while the first SVGA plays. When the slide ends, it
 * starts the audio and the second SVGA. When that SVGA finishes, the shared svgaCallback slides
 * the container out to the left, then calls the listener's close() and dismisses. svgaType tells
 * the callback which cell finished, and type is overwritten during the sequence, so setSvgaData
 * must run before translateLeftAni.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogWriteGuideBinding;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.List;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class WriteGuideDialog extends Dialog {

    private Context mContext;
    private WriteGuideDialog.OnClickListener mOnClickListener;

    private DialogWriteGuideBinding binding;

    //左飞右飞
    private int firstWidth;
    private int firstHeight;
    private int secondWidth;
    private int secondHeight;
    /**
     * The translationX at which both cells sit centred on screen; the slide-in ends here and the
     * slide-out starts here.
     */
    private int leftDistance;
    /**
     * Page type from the constructor, read only by setSvgaData; translateLeftAni then reuses the
     * field as a phase marker (1 during the slide-in, 2 after it).
     */
    private int type;
    private int courseType;

    //svga
    private String svga1 = "dolphin_startby.svga";
    private String svga2 = "read_bubble.svga";
    /**
     * These defaults equal the courseType 6 choice and stay in place for any courseType/type pair
     * that setSvgaData does not match.
     */
    private String audioPath = "learn_read_l1zh6.mp3";
    /**
     * Which cell is playing: 1 for ivFirst, 2 for ivSecond; svgaCallback acts only when it is 2.
     */
    private int svgaType;

    /**
     * Fired once, after the slide-out animation ends and just before dismiss().
     */
    public interface OnClickListener {
        void close();
    }

    /**
     * Only stores the arguments; the layout is built and the animation starts in onCreate.
     */
    public WriteGuideDialog(Context context, int courseType, int type) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        this.courseType = courseType;
        this.type = type;
    }

    private void initDialog() {
        // The content view is set before showWordContent runs, because that method writes into the
        // binding's layout params.
        binding = DialogWriteGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        //全屏
        final Window dialogWindow = getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //刘海屏处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P on, content is laid out into the short-edge display cutout and behind
            // the system bars.
            WindowManager.LayoutParams cutoutLp = dialogWindow.getAttributes();
            cutoutLp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(cutoutLp);
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        //动画
        showWordContent();
        BarUtils.setStatusBarVisibility(dialogWindow, false);
        BarUtils.setNavBarVisibility(dialogWindow, false);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Applies the MATCH_PARENT size and centre gravity prepared above.
        dialogWindow.setAttributes(lp);
    }

    /**
     * Plays one asset a single time: it decodes the asset from assets asynchronously, and on
     * success attaches the video item and plays from frame 0. A decode error is ignored, which
     * leaves the view without a video item.
     */
    private void playSvga(SVGAImageView imageView, String svgaPath) {
        imageView.setLoops(1);
        SVGAParser parser = new SVGAParser(mContext);
        parser.decodeFromAssets(svgaPath,
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (imageView != null) {
                            imageView.setVideoItem(videoItem);
                            imageView.stepToFrame(0, true);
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
        // The callback is attached right away rather than after decoding. Both cells share
        // svgaCallback, which uses svgaType to tell them apart.
        imageView.setCallback(svgaCallback);
    }

    //根据课程类型和页面类型选择引导动画和音频
    private void setSvgaData() {
        // Example: courseType 10 with type 8 gives dolphin.svga, intread_read_improve.svga and
        // intread_read_improve.mp3; courseType 9 with type 4 gives intread_chanllenge. courseType
        // 11 changes nothing unless type is 501, 502 or 11.
        if (courseType == 6) {
            svga1 = "dolphin_startby.svga";
            svga2 = "read_bubble.svga";
            audioPath = "learn_read_l1zh6.mp3";
        } else if (courseType == 8 || courseType == 9 || courseType == 10) {
            // For courseTypes 8 to 10, svga1 switches to dolphin.svga even when no type below
            // matches, which leaves the default svga2 and audioPath.
            svga1 = "dolphin.svga";
            if (type == 8) {
                if (courseType == 10) {
                    svga2 = "intread_read_improve.svga";
                    audioPath = "intread_read_improve.mp3";
                } else {
                    svga2 = "intread_read.svga";
                    audioPath = "intread_read.mp3";
                }
            } else if (type == 6) {
                svga2 = "intread_story.svga";
                audioPath = "intread_story.mp3";
            } else if (type == 20) {
                svga2 = "intread_learn.svga";
                audioPath = "intread_learn.mp3";
            } else if (type == 4) {
                if (courseType == 9) {
                    svga2 = "intread_chanllenge.svga";
                    audioPath = "intread_chanllenge.mp3";
                } else {
                    svga2 = "intread_practise.svga";
                    audioPath = "intread_practise.mp3";
                }
            } else if (type == 21) {
                svga2 = "intread_story.svga";
                audioPath = "intread_story.mp3";
            } else if (type == 22) {
                svga2 = "intread_strategy.svga";
                audioPath = "intread_strategy.mp3";
            } else if (type == 11) {
                svga2 = "intread_word.svga";
                audioPath = "intread_word.mp3";
            }
        } else if (courseType == 11) {
            if (type == 501) {
                svga1 = "dolphin_startby.svga";
                svga2 = "nursery_look.svga";
                audioPath = "nursery_look.mp3";
            } else if (type == 502) {
                svga1 = "dolphin_startby.svga";
                svga2 = "nursery_study.svga";
                audioPath = "nursery_study.mp3";
            } else if (type == 11) {
                svga1 = "dolphin_startby.svga";
                svga2 = "nursery_song.svga";
                audioPath = "nursery_song.mp3";
            }
        }
    }

    private void showWordContent() {
        //svga cell的尺寸根据屏幕高度适配
        firstHeight = ViewUtils.setHeight(0.45f);
        // The first cell is 1.25 times as wide as it is high; for example, 400 high gives 500
        // wide.
        firstWidth = (int) (firstHeight * 1.25f);
        binding.ivFirst.getLayoutParams().width = firstWidth;
        binding.ivFirst.getLayoutParams().height = firstHeight;

        secondHeight = ViewUtils.setHeight(0.45f);
        // The second cell is 1.98 times its height; for example, 400 high gives 792 wide.
        secondWidth = (int) (secondHeight * 1.98f);
        binding.ivSecond.getLayoutParams().width = secondWidth;
        binding.ivSecond.getLayoutParams().height = secondHeight;
        // Half of what ScreenUtils.getScreenWidth() leaves after both cells; e.g. 2000 - (500 + 792) = 708, so 354.
        leftDistance = (ScreenUtils.getScreenWidth() - (firstWidth + secondWidth)) / 2;
        // Must come before translateLeftAni, which overwrites type, the field setSvgaData reads.
        setSvgaData();
        translateLeftAni(binding.layoutContainer);
    }

    /*第一屏动画*/
    private void translateLeftAni(View view) {
        // From here on, type holds the phase and no longer the page type.
        type = 1;
        svgaType = 1;
        // The first SVGA starts together with the slide-in.
        playSvga(binding.ivFirst, svga1);
        // Linear slide of the container from ScreenUtils.getScreenWidth() to leftDistance over 2.5 s.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{
                ScreenUtils.getScreenWidth(),
                leftDistance});
        animator.setDuration(2500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the slide-in ends, the first cell stops, the audio starts with its
                // completion ignored, and the second SVGA plays; that SVGA's finish starts the
                // slide-out.
                binding.ivFirst.stopAnimation();
                type = 2;
                MediaPlayerManager.playMusicAssets(audioPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
                // Set before the second SVGA starts, so that svgaCallback sees 2 when that
                // animation finishes.
                svgaType = 2;
                playSvga(binding.ivSecond, svga2);
            }
        });
        animator.start();
    }

    /*第二屏动画*/
    private void translateRightAni(View view) {
        // Slides the container from leftDistance to -firstWidth over 2 s; with leftDistance 354
        // and firstWidth 500, it moves 854 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{
                leftDistance,
                -firstWidth});
        animator.setDuration(2000);
        animator.setStartDelay(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The listener is optional; dismiss() runs either way.
                if (null != mOnClickListener) {
                    mOnClickListener.close();
                }
                dismiss();
            }
        });
        animator.start();
    }

    public WriteGuideDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog creation builds the window and starts the animation sequence at the same time.
        initDialog();
    }

    public void setOnClickListener(WriteGuideDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void show() {
        //增加一个flag,让dialog不能获取焦点
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The flag is held only while the window is shown and BarUtils.setNavBarVisibility runs, then cleared so the
        // dialog can take focus again.
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    //svga播放回调
    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {
            // A finish from the first cell (svgaType 1) is ignored, because the slide-in's end
            // stops that cell.
            if (svgaType == 2) {
                //第二个动画播放完成后移出并关闭
                translateRightAni(binding.layoutContainer);
                // The slide-out starts first; then the second cell is stopped and hidden for the
                // rest of the sequence.
                binding.ivSecond.stopAnimation();
                binding.ivSecond.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int frame, double percentage) {

        }
    };
}
