/*
 * Shows one MagicCard from a list in a centered dialog, either as a looping-free video or as a
 * picture with title, description and a spoken voice clip. onCreate runs initView first, which
 * sizes the video area, replay button, description box and window, and then initData, which wires
 * the buttons and picks picture or video mode from the card's video URL. Picture mode sizes the
 * layout, loads the card through showPicAndText and runs translateShowAni, which slides the
 * picture left, then slides the text panel right and plays the voice when it lands. Video mode
 * plays through startVideo, and the player's completion callback reveals the replay button. mCard
 * is shared state reassigned by showPicAndText and startVideo, and dismiss tears down video,
 * animators and audio together.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogCardBinding;
import com.evrilix.htsoundpaint.model.bean.MagicCard;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.AssertPlayListener;

import java.io.File;
import java.util.List;

import cn.jzvd.JZDataSource;

public class CardDialog extends Dialog implements AssertPlayListener {

    private static final String TAG = "CardDialog";
    /**
     * View binding created in initView; every other method reads views through it, so none may run
     * before onCreate.
     */
    private DialogCardBinding vb;
    private Activity mActivity;
    private OnClickListener mOnClickListener;
    private String mPath;
    /**
     * Zero hides the previous and next buttons in initView; any other value leaves them visible.
     */
    private int passStatus;
    private List<MagicCard> mCardList;
    private int height;
    private int position;
    private String videoPath;
    private MagicCard mCard;
    private int videoHeight;
    private int videoWidth;
    private int imgWidth;
    private int imgHeight;
    private int leftWidth;
    private int righWidth;
    private RelativeLayout.LayoutParams imgParams;
    private RelativeLayout.LayoutParams contentParams;
    private int dialogWidth;
    private int dialogHeight;
    private ObjectAnimator valueAnimator;
    private ObjectAnimator imgAnimator;

    public CardDialog(Activity activity, List<MagicCard> cardList, String path, int pos, int passStatus) {
        super(activity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = activity;
        this.mCardList = cardList;
        this.passStatus = passStatus;
        this.mPath = path;
        this.position = pos;
        // pos must be a valid index into cardList, or List.get throws here at construction time.
        mCard = mCardList.get(pos);
    }

    private void initData() {
        // The close, previous and next handlers call mOnClickListener without a null check, so
        // setOnClickListener must be called before the user can tap them.
        RxView.clicks(vb.ivClose, v -> mOnClickListener.onCancel());
        RxView.clicks(vb.ivPre, v -> mOnClickListener.onPre());
        RxView.clicks(vb.ivNext, v -> mOnClickListener.onNext());
        // Replay hides itself and restarts the video at the stored position; onCompletion shows it
        // again when playback ends.
        RxView.clicks(vb.ivAgain, v -> {
            vb.ivAgain.setVisibility(View.GONE);
            startVideo(position);
        });
        RxView.clicks(vb.tvLookWork, v -> {
            // Replays the current card's voice with no completion listener, using whichever card
            // mCard points to at tap time.
            MediaPlayerManager.playMusic(AppContext.picUrl() + mCard.getVoiceUrl(), null);
        });

        //如果videoUrl为空，说明是图片展示
        if (TextUtils.isEmpty(mCard.getVideoUrl())) {
            vb.rlJzvd.setVisibility(View.GONE);
            vb.rlImg.setVisibility(View.VISIBLE);
            // Worked sizes, assuming setHeight returns 440 and dp_20 is 20 px: imgWidth 346 (440 *
            // 0.788 truncated), leftWidth 366, righWidth 386, dialogHeight 480, dialogWidth 732,
            // and the picture's left margin (732 - 366) / 2 = 183, which centers it before it
            // slides.
            imgHeight = ViewUtils.setHeight(0.6875f);
            imgWidth = (int) (imgHeight * 0.788f);
            leftWidth = imgWidth + mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20);
            righWidth = leftWidth + mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20);
            dialogHeight = imgHeight + mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20) * 2;
            dialogWidth = 2 * leftWidth;
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) vb.rlContainer.getLayoutParams();
            containerParams.width = dialogWidth;
            containerParams.height = dialogHeight;
            imgParams = (RelativeLayout.LayoutParams) vb.rlImg.getLayoutParams();
            imgParams.leftMargin = (dialogWidth - leftWidth) / 2;
            contentParams = (RelativeLayout.LayoutParams) vb.rlContent.getLayoutParams();
            contentParams.width = righWidth;
            contentParams.leftMargin = 0;

            vb.ivPic.getLayoutParams().width = imgWidth;
            vb.ivPic.getLayoutParams().height = imgHeight;
            showPicAndText(position);
        } else {
            vb.rlJzvd.setVisibility(View.VISIBLE);
            vb.rlImg.setVisibility(View.GONE);
            // videoWidth and videoHeight are already set because onCreate calls initView before
            // initData.
            vb.jzvdStd.getLayoutParams().width = videoWidth;
            vb.jzvdStd.getLayoutParams().height = videoHeight;
            startVideo(position);
        }
    }

    private void initView() {
        vb = DialogCardBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        vb.tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        vb.tvDesc.setScrollbarFadingEnabled(false);
        //视频宽度和高度
        videoHeight = ViewUtils.setHeight(0.679f);
        // Fixes the player's aspect ratio from its height; for example a height of 400 gives a
        // width of round(699.2) = 699.
        videoWidth = Math.round(videoHeight * 1.748f);
        RelativeLayout.LayoutParams ivAgainParams = (RelativeLayout.LayoutParams) vb.ivAgain.getLayoutParams();
        // The replay button is one seventh of the video height with a fixed aspect ratio; with
        // height 400 it is 57 by round(189.6) = 190.
        ivAgainParams.height = Math.round(videoHeight / 7f);
        ivAgainParams.width = Math.round(ivAgainParams.height * 3.327f);
        // The description fills the video height minus two dp_20 gaps and the replay button, e.g.
        // 400 - 40 - 57 = 303 px, and scrolls inside that height through the movement method set
        // above.
        vb.tvDesc.getLayoutParams().height = videoHeight - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20) * 2 - ivAgainParams.height;
        //全屏，全面屏显示必须
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
            //布局延伸到状态栏区域
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        BarUtils.setNavBarVisibility(window, false);
        // Applies the gravity and size changes made to params; this happens after the cutout
        // attributes were written back, so both edits land on the window.
        window.setAttributes(params);
        if (passStatus == 0) {
            vb.ivPre.setVisibility(View.GONE);
            vb.ivNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // Teardown order: stop the video, then cancel the picture and panel animators before stopping audio.
        // Android calls onAnimationEnd on cancel, which can start the voice, and the following
        // stop and release then end it.
        Jzvd.releaseAllVideos();
        vb.jzvdStd.removeAllViews();
        if (imgAnimator != null) {
            imgAnimator.removeAllListeners();
            imgAnimator.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
        super.dismiss();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCompletion() {
        // Called by the player through AssertPlayListener, registered in startVideo, when the
        // video finishes.
        vb.ivAgain.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void showPicAndText(int pos) {
        // Switches the shared current card, so later voice replays and the animation's end
        // callback use this card.
        mCard = mCardList.get(pos);
        GlideUtil.intoCorner(mActivity, 10, AppContext.picUrl() + mCard.getPopPic(), vb.ivPic);
        vb.tvDesc.setText(StringUtil.initValue(mCard.getContent(), 1));
        vb.tvTitle.setText(StringUtil.initValue(mCard.getWord(), 1));
        translateShowAni();
    }

    public void startVideo(int pos) {
        mCard = mCardList.get(pos);

        // When the mPath directory exists, the video is read from a local file named by the
        // 1-based position, e.g. pos 0 gives mPath/.mfkp-video1.mp4; otherwise it streams from the
        // remote URL built from the card.
        if (FileUtils.checkFileExist(mPath)) {
            String file = mPath + File.separator;
            videoPath = file + ".mfkp-video" + (pos + 1) + ".mp4";
        } else {
            videoPath = AppContext.picUrl() + mCard.getVideoUrl();
        }
        // Stops any video already playing so that only this one runs.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource("", "");
        // Turns off the player's saved-position resume, so every start plays from the beginning.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(videoPath, "启动视频", 0);
        vb.jzvdStd.startVideo();
        // Registers this dialog for completion callbacks, which drive onCompletion and the replay
        // button.
        vb.jzvdStd.setPlayListener(this);
    }

    public void translateShowAni() {
        // Slides the picture from its centered margin to the left edge; with the sample sizes,
        // (732 - 366) / 2 = 183 px to the left.
        float leftRlImgWidth = (dialogWidth - leftWidth) / 2;
        ObjectAnimator animator = ObjectAnimator.ofFloat(vb.rlImg, "translationX", 0, -leftRlImgWidth);
        // Kept in a field so dismiss can remove its listener and cancel it before the text panel
        // starts.
        imgAnimator = animator;
        animator.setDuration(400);
        animator.setStartDelay(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                vb.rlContent.setVisibility(View.VISIBLE);
                // The text panel then slides right by leftWidth minus dp_20, e.g. 366 - 20 = 346
                // px, into the space the picture vacated.
                float rlContentWidth = leftWidth - mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20);
                valueAnimator = ObjectAnimator.ofFloat(vb.rlContent, "translationX", 0, rlContentWidth);
                valueAnimator.setDuration(400);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (Float) valueAnimator.getAnimatedValue();
                    }
                });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The voice plays only after the panel finishes moving, for the card
                        // current at that moment.
                        MediaPlayerManager.playMusic(AppContext.picUrl() + mCard.getVoiceUrl(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {

                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(valueAnimator);
                animatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * Implemented by the host to handle close, previous and next taps; the dialog does not change
     * cards itself.
     */
    public interface OnClickListener {
        void onCancel();

        void onPre();

        void onNext();
    }
}
