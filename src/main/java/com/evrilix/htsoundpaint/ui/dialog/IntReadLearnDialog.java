/*
 * Shows one quiz in a full-screen dialog and picks its layout in initData from the quiz type
 * number: picture choice (11), sentence choice (13, and 15, which plays a video after a pick),
 * follow-reading with a timed ring (12), and drag-to-sort pictures (14). onCreate builds the
 * window first and then the content. Layout sizes are design numbers multiplied by wScale or
 * hScale; initView sets these, and some setup methods recompute them when the scaled content would
 * not fit the screen. Picks go through setOnItemClick or setOnItemClickForZhixian, which update
 * option flags with resetData or resetDataForSentence, play feedback sounds and report to the host
 * through OnClickListener. dismiss stops and releases both audio managers and the video player,
 * and most finishing paths end in it.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogIntreadLearnBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.adapter.IntreadAnswerAdapter;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemBetweenDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Implements OnKeyListener so that onKey can swallow the back key, which keeps the dialog open
 * until a quiz path dismisses it.
 */
public class IntReadLearnDialog extends Dialog implements DialogInterface.OnKeyListener {

    private Context mContext;
    private DialogIntreadLearnBinding binding;
    private Quize mQuiz;
    private List<ClassLevel> mLevelList;
    private ViewBean viewBean;
    private float hScale;//用于控制Dialog内View高度适配的系数
    private float wScale;//用于控制Dialog内View宽度适配的系数

    private int type;
    /**
     * These are shared by every drag tile: ACTION_DOWN stores the raw pointer position, and each
     * ACTION_MOVE adds the difference from it to the touched tile's translation.
     */
    private double lastX, lastY;  //上一次位置坐标
    /**
     * Holds the most recently picked option; initPlayer builds the video URL from it, so it must
     * be set before startVideo runs.
     */
    private Quize.QuizOption mOption;
    /**
     * Host callbacks. onItemClick fires after the success sound for a finished choice. onStartDubb
     * and onStopDubb bracket a recording. onCancel fires when the video ends or when every drag
     * tile is placed.
     */
    public interface OnClickListener {
        void onItemClick(Quize.QuizOption option, int i);
        void onStartDubb();
        void onStopDubb();
        void onCancel();
    }
    private IntReadLearnDialog.OnClickListener mOnClickListener;
    private RelativeLayout.LayoutParams params;
    private int courseType;//课程类型
    private IntreadAnswerAdapter adapter;
    /**
     * Options of the current quiz. The choice layouts rebuild them from a JSON round trip of the
     * quiz options. The drag layout uses the quiz's own list.
     */
    private List<Quize.QuizOption> optionList;
    private int space = 0;

    /**
     * Flips between 0 and 1 on each tap of layoutProgress; 1 means recording. The end handler of
     * the timer ring resets it to 0 so the next tap starts a recording again.
     */
    private int dubbingState = 0;//跟读的开始和结束状态
    private int picChoiceType = 1;//当为图片左右选择选时，标记选择方式   1：单选  2多选
    /**
     * Number of options whose answer is 1. getChoiceType adds to it, and setOnItemClick and
     * resetData compare itemClickCount with it to know when a multi-choice picture quiz is
     * complete.
     */
    public int count = 0;
    private Drawable bgDrawable,blockBgDrawable,blockLeftDrawable,titleBgDrawable;
    private int rightNum = 0;//放入正确的图片数字

    //视频播放
    private SimpleExoPlayer exoPlayer;
    /**
     * Counts correct picks only; wrong picks do not change it.
     */
    private int itemClickCount = 0;//为多选标记点击次数

    /**
     * Only stores the arguments; binding and the scales stay unset until onCreate runs initView,
     * so nothing may touch the views before the dialog is created.
     */
    public IntReadLearnDialog(Context context, Quize quize, int courseType) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        this.mQuiz = quize;
        this.courseType = courseType;
    }

    /**
     * Inflates the layout, blocks outside taps from closing the dialog, and sizes the window to
     * fill the screen.
     */
    private void initView() {
        binding = DialogIntreadLearnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

        // 2.1653333 is 812/375, so wScale works out to about screen height / 375; for example, a
        // height of 1080 gives 1080 * 2.1653333 / 812 ≈ 2.88.
        hScale = ViewUtils.getHeightScale(375);
        wScale =  ScreenUtils.getScreenHeight()*2.1653333f / 812;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // On API 28 and up, lets content extend into short-edge display cutouts and lays the decor
        // view out as stable full screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams cutoutParams = window.getAttributes();
            cutoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(cutoutParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Applies the centered MATCH_PARENT attributes last, after the cutout branch has run.
        window.setAttributes(params);
    }

    /**
     * Leaves the inflated layout untouched when the quiz is null or its type matches no case.
     */
    private void initData() {
        if (mQuiz != null)
            switch (mQuiz.getType()) {
                case 11:
                    setChoiceQuiz();
                    break;
                case 13:
                    setChoiceSentence();
                    break;
                case 14:
                    setDrag();
                    break;
                case 12:
                    setRecord();
                    break;
                case 15:
                    // Type 15 reuses the sentence list for the pick, and setZhixianView then sizes
                    // the video frame that the pick reveals.
                    setChoiceSentence();
                    setZhixianView();
                    break;
            }
    }
    /*************************************************************1.1 图片选择*************************************************************/
    //练习图片左右选择
    private void setChoiceQuiz() {
        try {
            // Any exception from parsing or layout is printed and swallowed, which leaves the
            // dialog open with whatever views were already set up.
            optionList = JsonUtils.toListFromJsonArray(JsonUtils.toJsonFromList(mQuiz.getQuizOptions()), Quize.QuizOption.class);
            if (optionList == null || optionList.size() < 1) return;

            viewBean = new ViewBean();
            // Negative overlap of 40 units between tiles, the same value the item decoration
            // applies below.
            int mar = -(int)(40*wScale);
            // Up to three options use 252-unit tiles. Example with wScale 2.88: (int)725.76 = 725,
            // mar = -(int)115.2 = -115, and 3 * 725 - 2 * 115 = 1945, which fits a 2340-pixel
            // width, so the scales stay as they are.
            if(optionList.size()<=3){
                // If the scaled row does not fit within ScreenUtils.getScreenWidth(), both scales are recomputed and
                // every size below uses the new values.
                if((int)(252*wScale)*3+mar*2>=ScreenUtils.getScreenWidth()){
                    // 0.46182266 is 375/812, so after this swap hScale is about screen width / 812
                    // and wScale follows ViewUtils' 812 width base.
                    wScale = ViewUtils.getWidthScale(812);
                    hScale = ScreenUtils.getScreenWidth()*0.46182266f / 375;
                }

                viewBean.setItemWidth((int)(252*wScale));
                viewBean.setItemHeight((int)(252*wScale));
                viewBean.setItemPicWidth((int)(154*wScale));
                viewBean.setItemPicHeight((int)(154*wScale));
                viewBean.setStarSize((int)(223*wScale));
                viewBean.setTextWidth((int)(2*wScale));//右侧竖线
                viewBean.setRadius((int)(10*hScale));
            }else {
                // More than three options use 192-unit tiles with an 18-unit overlap per gap. Four
                // options at wScale 2.88 give 552 * 4 - 51 * 3 = 2055 pixels.
                if((int)(192*wScale)* optionList.size()-(int)(18*wScale)*(optionList.size()-1)>=ScreenUtils.getScreenWidth()){
                    wScale = ViewUtils.getWidthScale(812);
                    hScale = ScreenUtils.getScreenWidth()*0.46182266f / 375;
                }

                viewBean.setItemWidth((int)(192*wScale));
                viewBean.setItemHeight((int)(192*wScale));
                viewBean.setItemPicWidth((int)(141*wScale));
                viewBean.setItemPicHeight((int)(141*wScale));
                viewBean.setStarSize((int)(172*wScale));
                viewBean.setTextWidth((int)(2*wScale));//右侧竖线
                viewBean.setRadius((int)(10*hScale));
            }

            // The multi-choice badge; getChoiceType decides whether it is visible.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.ivState.getLayoutParams();
            lp.width = (int)(52*wScale);
            lp.height = (int)(27*wScale);
            lp.topMargin = (int) (26*hScale);
            lp.rightMargin = (int) (31*hScale);

            binding.layoutDubb.setVisibility(View.GONE);
            binding.quizRecyclerview.setVisibility(View.VISIBLE);


            // Must run before the adapter takes clicks, because setOnItemClick reads picChoiceType
            // and count.
            getChoiceType();

            adapter = new IntreadAnswerAdapter(2, mQuiz.getType(), viewBean, courseType);
            // Every item event from this adapter, whatever its view type, is treated as a pick.
            adapter.setViewEventListener((viewType, data, position, view) -> setOnItemClick((Quize.QuizOption) data, position));
            adapter.setItems(optionList);
            binding.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Negative left spacing makes neighbouring tiles overlap by 40 scaled units.
            binding.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(-(int)(40*wScale),  0, 0, 0));
            binding.quizRecyclerview.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /*************************************************************1.2 句型选择*************************************************************/
    //句型选择
    private void setChoiceSentence(){
        // Sentence rows never run getChoiceType, so picChoiceType stays 1, and one correct pick
        // finishes the quiz.
        try {
            optionList = JsonUtils.toListFromJsonArray(JsonUtils.toJsonFromList(mQuiz.getQuizOptions()), Quize.QuizOption.class);
            if (optionList == null || optionList.size() < 1) return;

            viewBean = new ViewBean();
            viewBean.setItemHeight((int)(46*hScale));
            viewBean.setItemPicSize((int)(25*hScale));
            viewBean.setItemMarginLeft((int) (10*wScale));
            viewBean.setTextSize1((int)(15*wScale));
            viewBean.setTextSize2((int)(8*wScale));

            binding.layoutDubb.setVisibility(View.GONE);
            binding.quizRecyclerview.setVisibility(View.VISIBLE);

            adapter = new IntreadAnswerAdapter(2, mQuiz.getType(), viewBean, courseType);
            adapter.setViewEventListener((viewType, data, position, view) -> {
                Quize.QuizOption option = (Quize.QuizOption) data;
                // View type 0 is a pick on the row. Any other view type only plays that option's
                // audio and leaves the answer state unchanged.
                if (viewType == 0){
                    if(mQuiz.getType() == 15){//视频类型
                        setOnItemClickForZhixian(option, position);
                    }else {
                        setOnItemClick(option, position);
                    }
                }else {  // 播放选项音频
                    MediaPlayerManager.playMusic(AppContext.picUrl() + option.getAudiourl(), null);
                }
            });
            adapter.setItems(optionList);
            binding.quizRecyclerview.getLayoutParams().width = (int)(339*wScale);
            binding.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
            // The guard prevents a second spacing decoration from stacking on the RecyclerView if
            // it already has one.
            if(binding.quizRecyclerview.getItemDecorationCount() == 0)
                binding.quizRecyclerview.addItemDecoration(new SpaceItemBetweenDecoration((int)(28*hScale)));
            binding.quizRecyclerview.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //判断单选或多选
    private void getChoiceType() {
        // Adds each option whose answer is 1 to count.
        for (Quize.QuizOption option : optionList) {
            if (option.getAnswer() == 1)
                count++;
        }
        // Example: 4 options with 2 correct give count 2, which is below 4 and not 1, so the quiz
        // becomes multi-choice. Exactly one correct, or all 4 correct, keeps it single-choice.
        // Zero correct also meets the test and yields 2.
        if (count < optionList.size() && count != 1)
            picChoiceType = 2;//一个或者全部答案默认单选，否则多选
        binding.ivState.setVisibility(picChoiceType == 2 ? View.VISIBLE : View.GONE);
    }

    /*************************************************************2. 生词跟读*************************************************************/
    //跟读
    private void setRecord(){
        // Hides the option list and shows the follow-reading layout: a title pill that plays the
        // prompt, and a progress button that toggles recording.
        binding.layoutDubb.setVisibility(View.VISIBLE);
        binding.quizRecyclerview.setVisibility(View.GONE);

        LinearLayout.LayoutParams title = (LinearLayout.LayoutParams) binding.rlTitle.getLayoutParams();
        title.height = (int)(68*hScale);
        // The corner radius is half of the 68-unit title height, so the pill's ends are fully
        // round.
        GradientDrawable mFillDrawable = ImageUtils.getDrawableShape(R.color.white, (int)(34*hScale),  1);
        binding.rlTitle.setBackground(mFillDrawable);

        RelativeLayout.LayoutParams vo = (RelativeLayout.LayoutParams) binding.ivVoice.getLayoutParams();
        vo.leftMargin = (int)(6*wScale);
        vo.width = (int)(54*hScale);
        vo.height = (int)(54*hScale);

        RelativeLayout.LayoutParams ti = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
        ti.leftMargin = (int)(10*wScale);
        ti.rightMargin = (int)(14*wScale);

        ((LinearLayout.LayoutParams) binding.layoutBottom.getLayoutParams()).topMargin = (int)(39*hScale);

        binding.layoutProgress.getLayoutParams().width = (int)(77*hScale);
        binding.layoutProgress.getLayoutParams().height = (int)(77*hScale);//小圆圈

        binding.ivDubbBg.getLayoutParams().width = (int)(242*hScale);
        binding.ivDubbBg.getLayoutParams().height = (int)(44*hScale);

        // Caps the title's maximum width at 464 units unless that exceeds the longer screen side
        // minus two 34-unit and two 100-unit margins. With both scales at 2.88 and a 2340 side:
        // 1336 versus 2340 - 194 - 576 = 1570, so 1336 is kept.
        int aa = (int)(464*wScale);
        if(aa>=Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())-(int)(34*hScale)*2-(int)(100*wScale)*2){
            aa = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())-(int)(34*hScale)*2-(int)(100*wScale)*2;
        }

        binding.tvTitle.setMaxWidth(aa);
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18*wScale);//改变的是textSize的单位
        // Turns on uniform autosizing, then narrows it to 5 to 18 scaled units in 1-pixel steps so
        // long questions shrink to fit the capped width.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.tvTitle, 1);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.tvTitle, (int)(5*wScale), (int)(18*wScale), 1, 0);

        binding.tvQuestionBg.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18*wScale);
        // Measures the question with tvQuestionBg's paint at the same 18-unit size, so tvTitle is
        // only as wide as its text, up to aa.
        float w = binding.tvQuestionBg.getPaint().measureText(StringUtil.initValue(mQuiz.getQuestion(), 1));
        if(w>aa) w = aa;

        binding.tvTitle.setWidth(Math.round(w));
        binding.tvTitle.setText(mQuiz.getQuestion());


        //播放音频片段
        RxView.clicks(binding.rlTitle, view -> {
            if (mQuiz != null && (!TextUtils.isEmpty(mQuiz.getAudiourl()))) {
                MediaPlayerManager.playMusic(AppContext.picUrl() + mQuiz.getAudiourl(), null);
            }
        });
        //跟读
        RxView.clicks(binding.layoutProgress, v -> {
            // The first tap starts recording, notifies the host, disables the title so the prompt
            // cannot be played, and shows the dubbing animation. The next tap reverses this
            // through onStopDubb and stopDubbView.
            dubbingState = dubbingState == 0? 1:0;
            if(dubbingState == 1){ //开始跟读
                //视图切换
                if (mOnClickListener != null)
                    mOnClickListener.onStartDubb();

                dubbDisableTouch = true;
                setViewEnable();
                binding.layoutProgress.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(mContext, R.drawable.intread_spell_dubbing, binding.ivDubbBg);
                binding.ivDubbBg.setVisibility(View.VISIBLE);
            }else {  //结束跟读
                if (mOnClickListener != null)
                    mOnClickListener.onStopDubb();

                stopDubbView();
            }
        });
    }
    /**
     * True while recording; setViewEnable mirrors it onto the title's enabled state.
     */
    private boolean dubbDisableTouch;
    private void setViewEnable() {
        binding.rlTitle.setEnabled(!dubbDisableTouch);
    }

    /**
     * Starts the ring filling to 100 over 10000 ms. When it completes, the recording ends as if
     * tapped: the state goes back to 0, the views reset, and the host gets onStopDubb. The
     * listener is called without a null check, so it must be set first.
     */
    public void setTimeProgressView(){
        GlideUtil.intoDefault(mContext, R.mipmap.kply_zt_1, binding.ivEvaluator);
        binding.timeProgress.setProgress(100, 10000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                dubbingState = 0;
                stopDubbView();
                mOnClickListener.onStopDubb();
            }
        });
    }

    /**
     * Shared end of a recording, reached from the second tap and from the timer. It re-enables the
     * title, empties the ring, swaps the evaluator image and hides the dubbing background.
     */
    public void stopDubbView(){
        dubbDisableTouch = false;
        setViewEnable();
        binding.timeProgress.setProgress(0f);
        GlideUtil.intoDefault(mContext, R.mipmap.kply_zt_3, binding.ivEvaluator);
        binding.ivDubbBg.setVisibility(View.GONE);
    }

    /*************************************************************3. 对话/直显*************************************************************/
    //视频播放
    private void initPlayer() {
        // Builds the player with adaptive track selection and a load control that keeps 6 to 10
        // minutes buffered. Playback starts after 1 s of data, or 5 s after a rebuffer, in 64 KiB
        // allocator segments.
        AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext, trackSelectionFactory);

        // A target of -1 (unset) lets ExoPlayer derive the byte target from the selected tracks.
        // With time priority off, loading can stop once that byte target is met, even below the
        // 6-minute minimum.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 64 * 1024))
                .setBufferDurationsMs(6 * 60 * 1000, 10 * 60 * 1000, 1000, 5000)
                .setPrioritizeTimeOverSizeThresholds(false)
                .setTargetBufferBytes(-1)
                .build();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(mContext).build();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext);
        exoPlayer =
                new SimpleExoPlayer.Builder(mContext, renderersFactory)
                        .setTrackSelector(trackSelector)   //自适应分辨率
                        .setLoadControl(loadControl)   //加载控制器
                        .setBandwidthMeter(bandwidthMeter)  //带宽检测器
                        .build();   //获取创建的对象

        // Hides the controller and keeps the last frame on screen if the player is reset.
        binding.videoView.setPlayer(exoPlayer);    //绑定控件
        binding.videoView.setUseController(false);
        binding.videoView.setKeepContentOnPlayerReset(true);

        //给创建后的播放器添加某种监听器Listener
        exoPlayer.addListener(new Player.EventListener() {    //添加状态回调监听的一个类

            @Override
            public void onPlaybackStateChanged(int state) {    //播放状态的回调
                // When the video finishes, the host gets onCancel and the dialog then dismisses,
                // which also releases this player.
                if (state == Player.STATE_ENDED) {
                    if(mOnClickListener != null) mOnClickListener.onCancel();
                    dismiss();
                }
            }
        });

        //创建一个媒体源对象
        MediaItem mediaSource = MediaItem.fromUri(Uri.parse(AppContext.picUrl() + mOption.getVideourl()));

        //准备播放    将媒体源对象添加到播放器
        exoPlayer.setMediaItem(mediaSource);
        //让播放器准备好
        exoPlayer.prepare();
    }

    /**
     * Sizes the frame that holds the video and the video view inside it, offset 9 units from the
     * frame's top.
     */
    private void setZhixianView() {
        binding.layoutBrand.getLayoutParams().width = (int)(496*wScale);
        binding.layoutBrand.getLayoutParams().height = (int)(322*hScale);

        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams)binding.videoView.getLayoutParams();
        fl.width = (int)(478*wScale);
        fl.height = (int)(269*hScale);
        fl.topMargin = (int)(9*hScale);
    }

    /**
     * Used for type 15. Any option leads on to the video; its answer flag only decides the star
     * that resetData shows. Because picChoiceType is 1 here, resetData disables every row.
     */
    private void setOnItemClickForZhixian(final Quize.QuizOption option, int pos) {
        mOption = option;
        MediaPlayerAudioManager.playMusicAssets("common_eswdq88.mp3", null);

        resetData(adapter.getList(), pos);
        // The list is hidden only after the success sound completes. The video then plays if the
        // option has a URL; otherwise the dialog closes.
        MediaPlayerManager.playMusicAssets("ui/common_kr08q7s_1.mp3", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                binding.quizRecyclerview.setVisibility(View.GONE);
                binding.layoutBrand.setVisibility(View.VISIBLE);

                if(option != null && !TextUtils.isEmpty(option.getVideourl())){
                    startVideo();
                }else {
                    dismiss();
                }
            }
        });

        adapter.notifyDataSetChanged();
    }

    /*************************************************************4. 图片排序*************************************************************/
    public void setDrag(){
        binding.layoutDrag.setVisibility(View.VISIBLE);
        binding.layoutDubb.setVisibility(View.GONE);
        binding.quizRecyclerview.setVisibility(View.GONE);
        // Reset here because the ACTION_UP handler finishes when this count reaches the option
        // count.
        rightNum = 0;

        // If the 652-unit board would be at least as wide as the longer screen side, this switches
        // to the width-based scales used by the choice layouts.
        if((int)(652*wScale)>=Math.max(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())){
            wScale = ViewUtils.getWidthScale(812);
            hScale = ScreenUtils.getScreenWidth()*0.46182266f / 375;
        }
        //layout_drag
        binding.layoutDrag.getLayoutParams().width = (int)(652*wScale);
        binding.layoutDrag.getLayoutParams().height = (int)(335*hScale);
        //layout_drag_left
        RelativeLayout.LayoutParams lp =(RelativeLayout.LayoutParams )binding.layoutDragLeft.getLayoutParams();
        lp.width = (int)(335*hScale);
        lp.height = (int)(335*hScale);
        lp.rightMargin = (int)(25*wScale);
        binding.layoutDragLeft.setLayoutParams(lp);
        //layout_drag_top
        LinearLayout.LayoutParams t = (LinearLayout.LayoutParams)binding.layoutDragTop.getLayoutParams();
        t.height = (int)(160*hScale) ;
        t.bottomMargin = (int)(15*hScale);
        //layout_drag_bottom
        binding.layoutDragBottom.getLayoutParams().height = (int)(160*hScale);
        //layout_sort1/2
        RelativeLayout.LayoutParams s1 = (RelativeLayout.LayoutParams)binding.layoutSort1.getLayoutParams();
        s1.width = (int)(255*wScale);
        s1.height = (int)(110*hScale) ;
        s1.topMargin = (int)(10*hScale);
        RelativeLayout.LayoutParams s2 = (RelativeLayout.LayoutParams)binding.layoutSort2.getLayoutParams();
        s2.width = (int)(255*wScale);
        s2.height = (int)(110*hScale) ;

        //背景样式
        blockBgDrawable = ImageUtils.getDrawableShape(R.color.intread_drag_block, (int)(15*hScale), 1);
        binding.layoutDragTop.setBackground(blockBgDrawable);
        binding.layoutDragBottom.setBackground(blockBgDrawable);
        blockLeftDrawable = ImageUtils.getDrawableShape(R.color.intread_drag_block, (int)(15*hScale), 1);
        binding.layoutDragLeft.setBackground(blockLeftDrawable);

        // Border for the tiles; it must exist before addDragView runs, which reads it.
        bgDrawable = ImageUtils.getDrawableShape(R.color.intread_drag_border, (int)(4*hScale), 1);

        titleBgDrawable = ImageUtils.getDrawableShapeBlrForPx(R.color.intread_drag_title_bg, (int)(8*hScale));
        binding.tvSort1.setBackground(titleBgDrawable);
        binding.tvSort2.setBackground(titleBgDrawable);
        binding.tvSort1.setPadding((int)(17*wScale),(int)(6*hScale),(int)(17*wScale),(int)(6*hScale));
        binding.tvSort2.setPadding((int)(17*wScale),(int)(6*hScale),(int)(17*wScale),(int)(6*hScale));

        binding.tvSort1.setTextSize(TypedValue.COMPLEX_UNIT_PX,15*hScale);
        binding.tvSort2.setTextSize(TypedValue.COMPLEX_UNIT_PX,15*hScale);

        // Needs at least one sort name. The first two label the boxes, and any further names are
        // not shown.
        if(mQuiz != null && mQuiz.getSortList().length>0){
            final String list[] = mQuiz.getSortList();
            binding.tvSort1.setText(list[0]);
            if(list.length > 1)
                binding.tvSort2.setText(list[1]);

            optionList = mQuiz.getQuizOptions();
            if(optionList == null || optionList.size()<1) return;
            // Eight start slots of {left, top, rotation in degrees}. Option i reads slot i, so the
            // board holds at most eight options.
            List<int[]> dragPosition = new ArrayList<>();
            //初始位置 左/上/角度
            dragPosition.add(new int[]{(int)(12*wScale), (int)(28*hScale),10});
            dragPosition.add(new int[]{(int)(22*wScale),(int)(134*hScale),15});
            dragPosition.add(new int[]{(int)(80*wScale),(int)(150*hScale),20});
            dragPosition.add(new int[]{(int)(150*wScale),(int)(28*hScale),-10});
            dragPosition.add(new int[]{(int)(134*wScale),(int)(28*hScale),-20});
            dragPosition.add(new int[]{(int)(140*wScale),(int)(124*hScale),-15});
            dragPosition.add(new int[]{(int)(93*wScale), (int)(140*hScale),0});
            dragPosition.add(new int[]{(int)(101*wScale), (int)(96*hScale),0});
            for(int i=0; i<optionList.size(); i++) {
                LinearLayout view = addDragView(optionList.get(i),dragPosition.get(i));
                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The last option ignores its slot and sits centered without rotation.
                if(i==optionList.size()-1){
                    lp1.gravity = Gravity.CENTER;
                }else{
                    lp1.leftMargin = dragPosition.get(i)[0];
                    lp1.topMargin = dragPosition.get(i)[1];
                    view.setRotation(dragPosition.get(i)[2]);
                }
                view.setLayoutParams(lp1);
                binding.layoutDragLeft.addView(view);
            }
        }
    }

    /**
     * Builds one draggable tile with a rounded 134-unit image; the position argument is not read.
     */
    private LinearLayout addDragView(final Quize.QuizOption option, final int[] position){
        LinearLayout ly = new LinearLayout(mContext);
        ly.setOrientation(LinearLayout.VERTICAL);
        ly.setPadding((int) (2*hScale), (int) (2*hScale), (int) (2*hScale), (int) (2*hScale));
        ly.setBackground(bgDrawable);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(134*wScale), (int)(134*wScale));

        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.intoCornerCropForPx(mContext, (int)(4*hScale),  AppContext.picUrl()+option.getPicurl(), iv);
        ly.addView(iv, lp);
        ly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                double rawX = event.getRawX();
                double rawY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the down point so the first move only shifts the tile by how far
                        // the finger has travelled.
                        lastX = rawX;
                        lastY = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        double dx = rawX - lastX;
                        double dy = rawY - lastY;
                        v.setTranslationX((float) (v.getTranslationX() + dx));
                        v.setTranslationY((float) (v.getTranslationY() + dy));

                        lastX = rawX;
                        lastY = rawY;
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, the tile must overlap the box matching its answer: 0 means
                        // layoutSort1, anything else layoutSort2.
                        if(getDragInGroup(ViewUtils.getLocation(v), option.getAnswer() == 0? binding.layoutSort1:binding.layoutSort2)){
                            //答案正确，归位--设置不能旋转
                            v.setRotation(0);
                            v.setVisibility(View.GONE);
                            //模型图
                            View view = ImageViewUtil.createFloatView(v);
                            LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams((int)(100*hScale),(int)(100*hScale));
                            view.setVisibility(View.VISIBLE);

                            if(option.getAnswer() == 0){
                                if(binding.layoutSort1.getChildCount() == 0){
                                    parm.gravity = Gravity.CENTER;
                                }else {
                                    // The first thumbnail in a box is centered. Each later one
                                    // gets a left margin of -50 units, so it overlaps half of the
                                    // one before.
                                    parm.leftMargin = -(int) (50 * hScale);
                                }
                                binding.layoutSort1.addView(view, parm);
                            }else {
                                if(binding.layoutSort2.getChildCount() == 0){
                                    parm.gravity = Gravity.CENTER;
                                }else {
                                    parm.leftMargin = -(int) (50 * hScale);
                                }
                                binding.layoutSort2.addView(view, parm);
                            }

                            v.setVisibility(View.GONE);
                            rightNum++;
                            MediaPlayerManager.playMusicAssets("common_kr08q7s_1.mp3", new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Closes only after the success sound of the last correct
                                    // drop. Here dismiss runs before onCancel, the reverse of the
                                    // video-end order.
                                    if(rightNum == optionList.size()){
                                        dismiss();
                                        if (mOnClickListener != null) mOnClickListener.onCancel();
                                    }
                                }
                            });
                        }else{
                            //放错--特效
                            MediaPlayerManager.playMusicAssets("listenNchoose_gdrhu.mp3", null);
                            //复原位置
                            v.setTranslationX(0);
                            v.setTranslationY(0);
                        }
                        break;
                    default:
                        break;
                }
                // Consumes every touch event so the tile alone receives the gesture.
                return true;
            }
        });
        return ly;
    }

    //当前坐标在物体接触范围判断--用于判断拖动view是否在选项上--抬起时
    private boolean getDragInGroup(int[] location, View view ) {
        //在view内
        int vlocation[] = ViewUtils.getLocation(view);
        return location[0]+view.getWidth()>=vlocation[0] && location[0]<=vlocation[0]+view.getWidth()
                && location[1]+view.getHeight()>=vlocation[1] && location[1]<=vlocation[1]+view.getHeight();
    }



    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    @Override
    public void show() {
        // The window is shown unfocusable and only made focusable again after the two BarUtils calls on
        // it, so keep these four lines in this order.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(getWindow(), false);
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        MediaPlayerAudioManager.stop();
        MediaPlayerAudioManager.release();

        MediaPlayerManager.stop();
        MediaPlayerManager.release();

        releasePlayer();
    }

    public IntReadLearnDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Optional for most paths, which check for null before calling it; setTimeProgressView's end
     * handler does not check.
     */
    public void setOnClickListener(IntReadLearnDialog.OnClickListener l) {
        this.mOnClickListener = l;
    }

    /** 选择答案
     **/
    private void setOnItemClick(final Quize.QuizOption option, int pos) {
        mOption = option;
        if(courseType == 9 || courseType == 10){
            MediaPlayerAudioManager.playMusicAssets("common_eswdq88.mp3", null);
        }

        if (option.getAnswer() == 1) {
            itemClickCount++;

            if(mQuiz.getType()==13) {
                resetDataForSentence(adapter.getList(), pos);
            }else {
                resetData(adapter.getList(), pos);
            }

            if(picChoiceType == 1 || itemClickCount == count){
                MediaPlayerManager.playMusicAssets("ui/common_kr08q7s_1.mp3", new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if(mOnClickListener != null) mOnClickListener.onItemClick(option, pos);
                        dismiss();
                    }
                });
            }
        }else {
            // A wrong pick on a type 13 row marks that row as chosen without a star and disables
            // it. In picture choice, a wrong pick changes no flags.
            if(mQuiz.getType()==13) {
                resetDataForSentence(adapter.getList(), pos);
            }

            MediaPlayerManager.playMusicAssets("question_error.mp3", null);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new player for mOption and starts playback right after prepare.
     */
    public void startVideo(){
        initPlayer();
        exoPlayer.play();
    }

    /**
     * 选择某个正确项 --  刷新数据
     */
    public void resetData(List<Quize.QuizOption> items, int pos) {
        for (int i = 0; i < items.size(); i++) {
            Quize.QuizOption item = items.get(i);
            if (i == pos) {
                item.setSelected(true);
                item.setShowStar(item.getAnswer() == 1);
                item.setEnable(false);
            }else {
                if(picChoiceType == 1) {
                    //清除勾
                    items.get(i).setSelected(false);
                    items.get(i).setShowStar(false);
                }
            }

            //单选和多选(点完所有答案)
            if(picChoiceType == 1 || itemClickCount == count){
                items.get(i).setEnable(false);
            }
        }
    }

    /**
     * 句型选择--刷新数据
     */
    public void resetDataForSentence(List<Quize.QuizOption> list, int pos){
        boolean answerRight = false;
        //刷新数据，设置对错，是否可点击
        for (int i = 0; i < list.size(); i++) {
            Quize.QuizOption item = list.get(i);

            if (i == pos) {
                item.setSelected(true);
                if(item.getAnswer() == 1){
                    item.setShowStar(true);
                    answerRight = true;
                }else {
                    //清除
                    item.setShowStar(false);
                }
                item.setEnable(false);
            }

        }
        //答案正确-->不可点
        if(answerRight){
            for (Quize.QuizOption entity : list) {
                entity.setEnable(false);
            }
        }
    }

    /**
     * Pauses a playing video but keeps the player. If it is paused and not ended, the player is
     * released. An ended player is left as it is.
     */
    public void stopPlayer() {
        if (exoPlayer != null) {
            try {
                if (exoPlayer.isPlaying()) {
                    exoPlayer.pause();
                    return;
                }

                int playbackState = exoPlayer.getPlaybackState();
                if (playbackState != Player.STATE_ENDED) {
                    releasePlayer();
                    return;
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the field to null after release, so repeated calls do nothing and startVideo always
     * builds a new player.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}
