/*
 * Runs a sentence-ordering exercise on one quiz page, then records the learner reading the result
 * and scores it. userVisibleData splits the question on "#", shuffles the parts into content rows
 * and builds one draggable number tile per part. Each correct drop fills a row's badge; once every
 * part is placed, the rows are rebuilt in source order and the recording bar replaces the tiles.
 * Tapping the progress button asks for the microphone, locks prev, next and the voice button, and
 * starts the evaluator on the question text. The result becomes a star count, a praise sound and a
 * star animation, and the controls unlock when that sound ends. Prev and next taps post QuizEvents
 * that carry mModel and the page position.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.FragmentIntreadWriterPracticeBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.TargetModel;
import com.evrilix.htsoundpaint.model.event.IntreadPractiseEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.model.event.SpellDubbEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.tbruyelle.rxpermissions3.RxPermissions;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Rows and tiles built later take their sizes from wScale and hScale, which initView sets.
 */
public class IntReadPracticeOrderFragment extends BaseFragment<FragmentIntreadWriterPracticeBinding> {
    private static final String TAG = "IntReadPracticeOrderFragment";
    /**
     * Pixel-per-design-unit factors. Every size in this class is a design value multiplied by one
     * of them.
     */
    private float wScale;
    private float hScale;

    private Drawable bgDrawable;
    private int[]dimens;
    private int flag = 1;
    /**
     * Counts tiles dropped on their matching row since the last userVisibleData. Reaching
     * targetList.size() ends the ordering phase.
     */
    private int correctCount = 0;
    /**
     * Question parts in source order, as split on "#". resetOrderContent rebuilds the rows from
     * this array.
     */
    private String[]contens;
    /**
     * Concatenates placed models' newValue in drop order. It is stored on the last placed model
     * when the quiz has no questionAudio.
     */
    private String sentences;
    /**
     * Part models in shuffled order. A model's list index equals both its content row index and
     * its pos.
     */
    private List<TargetModel> targetList;
    /**
     * Quiz as received in the arguments. Each visit works on the copy held in quize instead.
     */
    private Quize quizeData;
    private int position;
    private Quize quize;
    /**
     * The last placed model, set only when the final part lands. userVisibleData does not clear
     * it, and it is sent with prev/next events.
     */
    private TargetModel mModel;
    private LinearLayout.LayoutParams contentParams;
    private RelativeLayout.LayoutParams sortVoiceParams;
    private RelativeLayout.LayoutParams recyParams;
    private int containerWidth;
    /**
     * Raw screen coordinates of the previous touch event, shared by all tiles. Each move becomes a
     * translation delta from them.
     */
    private double lastX;
    private double lastY;
    //评测
    private SpeechEvaluator mIse;
    /**
     * Recording file path from IseUtils.setPath. ivUser plays it, and parse shows stars only when
     * it is non-empty.
     */
    private String voicePath;
    /**
     * 1 while a recording is requested or running, 0 otherwise. layoutProgress taps toggle it and
     * stopDubbing resets it.
     */
    public int dubbingState = 0;
    /**
     * 1 while the user's recording is playing from ivUser, 0 otherwise.
     */
    private int playState = 0;
    /**
     * True from startRecord until the score sound ends, evaluation cannot start, or evaluation
     * fails. setViewEnable copies it onto prev, next and the voice button.
     */
    private boolean dubbDisableTouch;

    @Override
    public void initView() {
        hScale = ViewUtils.getHeightScale(375);
        // Width-based scale. On an 812px-wide screen v is 2.1653333, so the board width below is
        // (int)(2.1653333*472) = 1022px.
        float v = ScreenUtils.getScreenWidth() * 2.1653333F / 812;
        wScale =v;

        int width = (int) (v * 472);
        int height = (int) (hScale * 267);

        // Estimated full layout height, with each term truncated separately. With v = 2.1653333 it
        // is 47*2 + 1268 + 116*2 = 1594px.
        int totalHeight =(int) (v * 22) * 2 +  (int) (v*586)+(int)(v*54)*2;

        // If that estimate does not fit the screen height, both scales switch to
        // screen-proportional values and the board size is recomputed from them.
        if(totalHeight>=ScreenUtils.getScreenHeight()){
            wScale =  ViewUtils.getWidthScale(812);
            hScale = ScreenUtils.getScreenHeight() * 0.46182266F / 375;
            width = (int) (wScale * 472);
            height = (int) (hScale * 267);
        }
        // Mutates the existing LayoutParams objects in place instead of assigning new ones.
        RelativeLayout.LayoutParams boardParams = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        boardParams.width = width;
        boardParams.height = height;
//上一题，下一题
        RelativeLayout.LayoutParams prevParams = (RelativeLayout.LayoutParams) vb.ivPre.getLayoutParams();
        prevParams.width = (int) (wScale * 16);
        prevParams.height = (int) (hScale * 83);
        prevParams.rightMargin = (int) (wScale * 36);

        RelativeLayout.LayoutParams nextParams = (RelativeLayout.LayoutParams) vb.ivNext.getLayoutParams();
        nextParams.width = (int) (wScale * 16);
        nextParams.height = (int) (hScale * 83);
        nextParams.leftMargin = (int) (wScale * 36);

//      语音按钮
        LinearLayout.LayoutParams voiceParams = (LinearLayout.LayoutParams) vb.ivVoice.getLayoutParams();
        // Square icons and stars use hScale for both sides, so they keep their shape when wScale
        // and hScale differ.
        voiceParams.width = (int) (hScale * 27);
        voiceParams.height = (int) (hScale * 27);
        voiceParams.rightMargin = (int) (wScale * 7);
// title
        RelativeLayout.LayoutParams boardTitleParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        boardTitleParams.topMargin = (int) (hScale * 18);
        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,hScale*24);
//scrollview
        RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) vb.scrollview.getLayoutParams();
        parentParams.topMargin =(int) (hScale * 56);
        parentParams.bottomMargin =(int) (hScale * 20);
        parentParams.leftMargin =(int) (wScale * 20);
        parentParams.rightMargin = (int) (wScale * 12);

        FrameLayout.LayoutParams parentParams2 = (FrameLayout.LayoutParams) vb.layoutContent.getLayoutParams();
        parentParams2.rightMargin = (int) (wScale * 10);

        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
        bottomParams.topMargin = (int) (hScale * 12);

        vb.layoutBottom.setMinimumHeight((int) ((float) 47 * hScale));
        //边框选项
        bgDrawable = ImageUtils.getDrawableShape(R.color.intread_chanllenge_border_bg, (int) (hScale * 19), 1);

        // Adds bounce-back over-scrolling to the content scroll view.
        OverScrollDecoratorHelper.setUpOverScroll(vb.scrollview);

        RelativeLayout.LayoutParams recordParams = (RelativeLayout.LayoutParams) vb.layoutRecordBottom.getLayoutParams();
        recordParams.topMargin = (int) (hScale * 12);
//评测
        RelativeLayout.LayoutParams layoutProgressParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        layoutProgressParams.width = (int) (hScale * 47);
        layoutProgressParams.height = (int) (hScale * 47);

        RelativeLayout.LayoutParams layoutUserParams = (RelativeLayout.LayoutParams) vb.layoutUser.getLayoutParams();
        layoutUserParams.leftMargin = (int) (wScale * 20);

        vb.ivDubbBg.getLayoutParams().width = (int) (hScale * 132);
        vb.ivDubbBg.getLayoutParams().height = (int) (hScale * 24);

        vb.ivUser.getLayoutParams().width = (int) (hScale * 29);
        vb.ivUser.getLayoutParams().height = (int) (hScale * 29);

        vb.ivStar1.getLayoutParams().width = (int) (hScale * 15);
        vb.ivStar1.getLayoutParams().height = (int) (hScale * 15);
        vb.ivStar2.getLayoutParams().width = (int) (hScale * 15);
        vb.ivStar2.getLayoutParams().height = (int) (hScale * 15);
        vb.ivStar3.getLayoutParams().width = (int) (hScale * 15);
        vb.ivStar3.getLayoutParams().height = (int) (hScale * 15);

        vb.ivAnimStar1.getLayoutParams().width = (int) (hScale * 30);
        vb.ivAnimStar1.getLayoutParams().height = (int) (hScale * 30);
        vb.ivAnimStar2.getLayoutParams().width = (int) (hScale * 30);
        vb.ivAnimStar2.getLayoutParams().height = (int) (hScale * 30);
        vb.ivAnimStar3.getLayoutParams().width = (int) (hScale * 30);
        vb.ivAnimStar3.getLayoutParams().height = (int) (hScale * 30);

        // Scrollbar track and thumb drawables can only be set from API 29 (Q), so older devices
        // keep the default scrollbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable shape1 = ImageUtils.getDrawableShape(R.color.intread_bar_bg);
            GradientDrawable shape2 = ImageUtils.getDrawableShape(R.color.intread_bar_thumb);
            vb.scrollview.setVerticalScrollbarTrackDrawable(shape1);
            vb.scrollview.setVerticalScrollbarThumbDrawable(shape2);
        }
    }

    @Override
    public void initClick() {
        // Replays the quiz audio from the picUrl base. It does nothing until userVisibleData has
        // created quize.
        RxView.clicks(vb.ivVoice,v -> {
            if(quize==null)return;
            MediaPlayerManager.playMusic(AppContext.picUrl() + quize.getAudiourl(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });
        });
        // Prev and next only post QuizEvent 12 or 13 with mModel and this page's position. mModel
        // is still null if ordering was never finished.
        RxView.clicks(vb.ivPre, v -> {
            notifyChildItemAction(12,mModel,0,position,v);
        });
        RxView.clicks(vb.ivNext, v -> {
            notifyChildItemAction(13, mModel, 0,position,v);
        });



        // Flips dubbingState before acting, so a tap while recording goes to stopDubbing. On the
        // start path the state stays 1 while the permission request is pending.
        RxView.clicks(vb.layoutProgress, v -> {
            dubbingState = dubbingState ==  0 ? 1 : 0;
            if (dubbingState == 1) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
                    if(aBoolean){
                        // startRecord changes views, so it is run through runOnUiThread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startRecord();
                            }
                        });
                    }else {
                        // On denial the flip is undone, so the next tap asks again.
                        dubbingState = 0;
                        ToastUtils.showToast("请先开启录音权限");
                    }
                });
            } else {
                stopDubbing();
            }
        });


        RxView.clicks(vb.ivUser, v -> {
            // Play/pause toggle for the user's recording. The completion callback resets playState
            // and the icon, so the next tap calls playMusic again.
            playState = playState ==  0 ? 1 : 0;
            if (playState == 1) {
                MediaPlayerManager.playMusic(voicePath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playState = 0;
                        GlideUtil.intoDefault(mContext, R.mipmap.intread_pause, vb.ivUser);
                    }
                });
                GlideUtil.intoDefault(mContext, R.mipmap.intread_play, vb.ivUser);
            } else {
                MediaPlayerManager.pause();
                GlideUtil.intoDefault(mContext, R.mipmap.intread_pause, vb.ivUser);
            }

        });
    }

    private void setViewEnable() {
        // Enables the three controls only when dubbDisableTouch is false. Callers set the flag
        // before calling this.
        vb.ivPre.setEnabled(!dubbDisableTouch);
        vb.ivNext.setEnabled(!dubbDisableTouch);
        vb.ivVoice.setEnabled(!dubbDisableTouch);
    }

    @Override
    public void initData() {
        // Requires an arguments bundle holding a serializable Quize under "quiz" and an int under
        // "position".
        quizeData = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
        GlideUtil.intoDefault(mContext,R.mipmap.intread_improve_quiz_bg,vb.ivBg);
        targetList = new ArrayList<>();
        // One evaluator per fragment. startRecord configures it before each run.
        mIse = SpeechEvaluator.createEvaluator(mContext, null);

    }

    @Override
    public void userVisibleData() {
        // Returns until both the quiz and the binding exist. Otherwise it rebuilds the whole board
        // each time the page becomes visible, dropping earlier progress.
        if (quizeData == null || vb == null) return;
        correctCount = 0;
        sentences = "";
        vb.layoutContent.removeAllViews();
        vb.layoutBottom.removeAllViews();
        vb.layoutBottom.setVisibility(View.VISIBLE);
        vb.layoutRecordBottom.setVisibility(View.GONE);
        targetList = new ArrayList<>();
        // The JSON round trip yields a separate Quize object, so quizeData stays as received.
        quize = JsonUtils.toObject(JsonUtils.toJsonFromObject(quizeData), Quize.class);
        // The argument is ignored; setBgMusic plays a fixed asset.
        setBgMusic("");

        // The voice button stays hidden until every part has been placed.
        vb.ivVoice.setVisibility(View.GONE);

        String question = quize.getQuestion();
        // With an empty question, the cleared board stays empty and no tiles are made.
        if (TextUtils.isEmpty(question)) return;
       // For "A#B#C", contens is [A, B, C] and the models get index 0, 1 and 2 with lengths 1.
       contens = question.split("#");
        // A single LayoutParams object, sized in design units, is reused for every tile.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = (int)(59*wScale);
        params.height = (int)(33*hScale);
        params.leftMargin = (int)(19*wScale);
        params.rightMargin = (int)(19*wScale);
        for(int i = 0;i<contens.length;i++){
            TargetModel model = new TargetModel();
            model.setValue(contens[i]);
            model.setIndex(i);
            model.setLength(contens[i].length());
            targetList.add(model);
        }
        // The shuffle fixes the row order, while index keeps each part's source position.
        Collections.shuffle(targetList);
        // For shuffled slot i, the row shows the part text and the tile shows i+1. With [C, A, B],
        // tile 1 (pos 0, on C's model) belongs on the row whose part has source index 0, which is
        // A in row 1.
        for (int i = 0; i < targetList.size(); i++) {
            TargetModel model = targetList.get(i);
            vb.layoutContent.addView(addLayoutLayout(model, i));
            // pos is set before the tile is built, because the tile's label and its drop target
            // both come from it.
            model.setPos(i);
            TextView textViewTarget = addTextViewTarget(model);
            vb.layoutBottom.addView(textViewTarget,params);
        }
    }

    //    正确区域
    private RelativeLayout addLayoutLayout(TargetModel option, int pos) {
        RelativeLayout linearwrap = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.bottomMargin = (int) (13 * hScale);
        linearwrap.setLayoutParams(params2);
        //序号
        TextView textView010 = new TextView(mContext);
        // The badge is added first on purpose. The drop handler writes the number into
        // getChildAt(0), and RIGHT_OF anchors the text to this id.
        textView010.setId(R.id.tv_content);
        textView010.setText("");

        textView010.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * hScale);
        textView010.setTextColor(getResources().getColor(R.color.white));
        textView010.setEllipsize(TextUtils.TruncateAt.END);
        textView010.setGravity(Gravity.CENTER);
        textView010.setTypeface(ResourcesCompat.getFont(mContext,com.evrilix.htsoundpaint.R.font.fzlantyk_m));

        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams((int) (36 * wScale), (int) (29 * hScale));
        params0.rightMargin = (int) (8 * wScale);
        textView010.setLayoutParams(params0);
        linearwrap.addView(textView010);
        textView010.setBackgroundResource(R.mipmap.intread_order_nor);

        //内容
        TextView textView011 = addTextView(option, pos);
        RelativeLayout.LayoutParams params011 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params011.addRule(RelativeLayout.RIGHT_OF,textView010.getId());
        textView011.setLayoutParams(params011);
        linearwrap.addView(textView011);
        return linearwrap;
    }


    /**
     * Text view for a row's part, sized in hScale and in the row font. pos is not read.
     */
    private TextView addTextView(TargetModel option, int pos) {
        TextView textView010 = new TextView(mContext);
        textView010.setText(option.getValue());
        textView010.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * hScale);
        textView010.setTextColor(this.getResources().getColor(R.color.text_color1));
        textView010.setEllipsize(TextUtils.TruncateAt.END);
        textView010.setTypeface(ResourcesCompat.getFont(mContext,com.evrilix.htsoundpaint.R.font.fzlantyk_m));
        return textView010;
    }
    //可排序的
    private TextView addOrderTextView(TargetModel option, int pos) {
        TextView textView010 = new TextView(mContext);
        textView010.setText(option.getValue());
        textView010.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * hScale);
        textView010.setTextColor(this.getResources().getColor(R.color.text_color1));
        textView010.setEllipsize(TextUtils.TruncateAt.END);
        textView010.setTypeface(ResourcesCompat.getFont(mContext,com.evrilix.htsoundpaint.R.font.fzlantyk_m));
        return textView010;
    }

    /**
     * Builds a finished row with the same layout as addLayoutLayout. Here the badge already shows
     * pos and uses the filled background.
     */
    private RelativeLayout addOrderLayoutLayout(String option, int pos) {
        RelativeLayout linearwrap = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.bottomMargin = (int) (13 * hScale);
        linearwrap.setLayoutParams(params2);
        //序号
        TextView textView010 = new TextView(mContext);
        textView010.setId(R.id.tv_content);
        textView010.setText(""+pos);

        textView010.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * hScale);
        textView010.setTextColor(getResources().getColor(R.color.white));
        textView010.setEllipsize(TextUtils.TruncateAt.END);
        textView010.setGravity(Gravity.CENTER);
        // The font is loaded once and shared by the badge and the text.
        Typeface typeface = ResourcesCompat.getFont(mContext,com.evrilix.htsoundpaint.R.font.fzlantyk_m);
        textView010.setTypeface(typeface);

        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams((int) (36 * wScale), (int) (29 * hScale));
        params0.rightMargin = (int) (8 * wScale);
        textView010.setLayoutParams(params0);
        linearwrap.addView(textView010);
        textView010.setBackgroundResource(R.mipmap.intread_order_num);

        //内容
        TextView textView011 = new TextView(mContext);
        textView011.setText(option);
        textView011.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * hScale);
        textView011.setTextColor(this.getResources().getColor(R.color.text_color1));
        textView011.setEllipsize(TextUtils.TruncateAt.END);
        textView011.setTypeface(typeface);

        RelativeLayout.LayoutParams params011 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params011.addRule(RelativeLayout.RIGHT_OF,textView010.getId());
        textView011.setLayoutParams(params011);
        linearwrap.addView(textView011);
        return linearwrap;
    }

    //目标内容
    private TextView addTextViewTarget(TargetModel option) {
        TextView textView = new TextView(mContext);
        textView.setText(""+(option.getPos()+1));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * hScale);
        textView.setTextColor(this.getResources().getColor(R.color.white));
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackgroundResource(R.mipmap.intread_order_num_bottom);
        textView.setTypeface(ResourcesCompat.getFont(mContext,com.evrilix.htsoundpaint.R.font.fzlantyk_b));
        textView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Raw coordinates keep the deltas in screen space while the view itself is being
                // translated.
                double x = event.getRawX();
                double y = event.getRawY();
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
// 计算移动的距离
                        double offX = x - lastX;
                        double offY = y - lastY;
                        v.setTranslationX((float) (v.getTranslationX() + offX));
                        v.setTranslationY((float) (v.getTranslationY() + offY));
                        lastX = x;
                        lastY = y;
                        break;
                    // A cancelled gesture puts the tile back at its layout position.
                    case MotionEvent.ACTION_CANCEL:
                        v.setTranslationX(0);
                        v.setTranslationY(0);
                        break;
                    case MotionEvent.ACTION_UP:
                        // The row this tile belongs to is the list slot whose model has a source
                        // index equal to this tile's pos.
                        int contentPos = getContentPos(option.getPos());
                        // Only that one row is tested, so landing on any other row counts as a
                        // miss.
                        if (contentPos < vb.layoutContent.getChildCount() && vb.layoutContent.getChildAt(contentPos) instanceof RelativeLayout) {
                            RelativeLayout contentChild= (RelativeLayout) vb.layoutContent.getChildAt(contentPos);
                            // Uses the tile's current on-screen position, which includes the drag
                            // translation, against the row's box.
                            boolean dragInGroup = getDragInGroup(ViewUtils.getLocation(v), contentChild);
                            if(dragInGroup){
                                MediaPlayerManager.playMusicAssets("common_kr08q7s_1.mp3",null);
                                // Incremented before the badge check, so a row without a TextView
                                // first child still counts as placed.
                                correctCount++;
                                if(contentChild.getChildCount()>0&&contentChild.getChildAt(0) instanceof TextView){
                                    TextView textView = (TextView) contentChild.getChildAt(0);
                                    textView.setText(""+(option.getPos()+1));
                                    textView.setBackgroundResource(R.mipmap.intread_order_num);
                                    // INVISIBLE rather than GONE, so the tile's slot in the bottom
                                    // bar keeps its space and the other tiles do not shift.
                                    v.setVisibility(View.INVISIBLE);
                                    v.setTranslationX(0);
                                    v.setTranslationY(0);
                                    // Models whose newValue is null add nothing to sentences.
                                    if(option.getNewValue()!=null) sentences = sentences +option.getNewValue();
                                    // When the last part is placed, rows are rebuilt in source
                                    // order, the recording bar replaces the tiles, and this model
                                    // becomes mModel.
                                    if(correctCount == targetList.size()){
                                        resetOrderContent();
                                        // questionAudio takes precedence over sentences as
                                        // newValue; startEvaluat also scores against
                                        // questionAudio.
                                        if(TextUtils.isEmpty(quize.getQuestionAudio())){
                                            option.setNewValue(sentences);
                                        }else {
                                            option.setNewValue(quize.getQuestionAudio());
                                        }
                                        vb.layoutBottom.setVisibility(View.GONE);
                                        vb.layoutRecordBottom.setVisibility(View.VISIBLE);
                                        vb.ivVoice.setVisibility(View.VISIBLE);
                                        mModel = option;
                                    }
                                }
                            }else {
                                // Miss: an error sound plays and the tile returns to its slot.
                                MediaPlayerManager.playMusicAssets("listenNchoose_gdrhu.mp3",null);
                                v.setTranslationX(0);
                                v.setTranslationY(0);
                            }
                        }else {
                            MediaPlayerManager.playMusicAssets("listenNchoose_gdrhu.mp3",null);
                            v.setTranslationX(0);
                            v.setTranslationY(0);
                        }
                        break;

                }

                // Consumes every event so the tile keeps receiving the rest of the gesture.
                return true;
            }

        });

        return textView;
    }

    /**
     * Linear search of targetList for the model whose source index equals pos; it returns that
     * model's list position, or 0 when none matches. For [C(2), A(0), B(1)] and pos 1 it returns
     * 2.
     */
    private int getContentPos(int pos) {
        int index = 0;
        for (TargetModel model : targetList) {
            if(pos == model.getIndex()){
                return index;
            }
            index++;
        }
        return 0;
    }
    // 如果在ViewGroup区域内（没考虑边框）
    private boolean getDragInGroup(int[] location, View v) {
        int[] location2 = ViewUtils.getLocation(v);
        int leftBound = location2[0];
        int topBound = location2[1];
        //判断是否在范围类
        if (location[0] + v.getWidth() < leftBound || location[0] > leftBound + v.getWidth() ||
                location[1] + v.getHeight() < topBound || location[1] > topBound + v.getHeight()) {
            return false;
        }
        return true;
    }


    /**
     * Replaces the shuffled rows with finished rows in source order, numbered from 1. With no
     * parts it leaves the area empty.
     */
    private void resetOrderContent() {
        vb.layoutContent.removeAllViews();
        if(contens==null||contens.length<=0)return;
        for (int i = 0; i < contens.length; i++) {
            vb.layoutContent.addView(addOrderLayoutLayout(contens[i], i+1));
        }
    }

    /**
     * Ignores its argument. It plays summary.mp3 from assets and pauses MediaPlayerAudioManager.
     */
    private void setBgMusic(String resources_id) {
        MediaPlayerManager.playMusicAssets("summary.mp3", null);
          MediaPlayerAudioManager.pause();
    }


//评测
private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
    @Override
    public void onResult(EvaluatorResult result, boolean isLast) {
        // Runs on every partial result too, stopping the timer and the evaluator.
        stopDubbing();
        if (isLast) {
            String resultString = result.getResultString();
            // Resets playback state so ivUser starts out paused for the new recording.
            playState = 0;
            GlideUtil.intoDefault(mContext, R.mipmap.intread_pause, vb.ivUser);
            parse(resultString);
        }
    }

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onError(SpeechError error) {
        stopDubbing();
        dubbDisableTouch = false;
        setViewEnable();
    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {

    }
};
    /**
     * Player callbacks. Completion and preparation hand this listener to PlayListenerHelper, and
     * an error unlocks the controls.
     */
    private MediaPlayerManager.PlayListener playListener = new MediaPlayerManager.PlayListener() {

        @Override
        public void onCompletion() {
            PlayListenerHelper.registerListener(this);
        }

        @Override
        public void onPrepared(MediaPlayer mPlayer) {
            PlayListenerHelper.bindPlayer(this, mPlayer);
        }

        @Override
        public void onError() {
            dubbDisableTouch = false;
            setViewEnable();
        }
    };


    /**
     * Scores the recording against questionAudio as reference text. Without that text nothing can
     * be scored, so dubbing stops and the controls unlock at once.
     */
    private void startEvaluat() {
        if(!TextUtils.isEmpty(quize.getQuestionAudio())){
            // setPath returns the file the evaluator records to. It is kept for ivUser playback
            // and gates the stars in parse.
            voicePath = IseUtils.setPath(mContext, mIse);
            mIse.startEvaluating(quize.getQuestionAudio(), null, mEvaluatorListener);
        }else {
            stopDubbing();
            dubbDisableTouch = false;
            setViewEnable();
        }
    }

    /**
     * 评测
     */
    private void startRecord() {
        // Stops any playback first. It then locks prev, next and the voice button until a score
        // sound finishes, evaluation cannot run or fails, or playback reports an error.
        stopPlayStandard();
        dubbDisableTouch = true;
        setViewEnable();
        vb.layoutProgress.setVisibility(View.VISIBLE);
        vb.layoutUser.setVisibility(View.INVISIBLE);
        vb.ivStar1.setVisibility(View.INVISIBLE);
        vb.ivStar2.setVisibility(View.INVISIBLE);
        vb.ivStar3.setVisibility(View.INVISIBLE);
        GlideUtil.intoDefault(mContext, R.drawable.intread_spell_dubbing, vb.ivDubbBg);
        vb.ivDubbBg.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(mContext, R.mipmap.kply_zt_1, vb.ivEvaluator);
        // The timer ring runs for 3 minutes (180000 ms). Each frame posts its progress as
        // SpellDubbEvent type 3, and reaching the end stops dubbing.
        vb.timeProgress.setProgress(100, 3 * 60 * 1000, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationUpdate(float progress) {
                EventBus.getDefault().post(new SpellDubbEvent(3, (int) progress));
            }

            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }
        });
        // Parameters are applied before startEvaluat begins evaluating.
        IseUtils.setParams(mContext, mIse);
        startEvaluat();
    }
    /**
     * Shared stop path for taps, timeout, results, errors, hiding and event -200. It resets
     * dubbingState, restores the UI when the binding exists, and stops the evaluator only while it
     * is evaluating. It does not unlock the controls.
     */
    private void stopDubbing() {
        dubbingState = 0;

        if(vb!=null){
            GlideUtil.intoDefault(mContext, R.mipmap.kply_zt_3, vb.ivEvaluator);
            vb.ivDubbBg.setVisibility(View.INVISIBLE);
            showUserRecord();
            // Empties the timer ring.
            vb.timeProgress.setProgress(0f);
        }

        if(mIse==null) return;
        if(mIse.isEvaluating()){
            mIse.stopEvaluating();
        }
    }

    private void showUserRecord() {

    }

    /**
     * 停止播放原声
     */
    private void stopPlayStandard() {
        MediaPlayerManager.pause();
    }
    /**
     * Turns the evaluator XML into stars. total_score is truncated to an int, a rejected reading
     * counts as 0, and IseUtils.getStarCount maps the result to a star count.
     */
    public void parse(String result) {
        if(TextUtils.isEmpty(result))return;
        XmlResultParser resultParser = new XmlResultParser();
        Result parse = resultParser.parse(result);
        double total_score = parse.total_score;
        int real = (int) total_score;
        if(parse.is_rejected){
            real =0;
        }
        int starCount = IseUtils.getStarCount(real);
        // 1, 2 and 3 stars pick goodjob, great and excellent. Any other count, 0 included, plays
        // perfect.mp3.
        String score = starCount == 1 ?    "goodjob.mp3" : starCount == 2 ? "great.mp3" : starCount == 3 ? "excellent.mp3" : "perfect.mp3";
        // On a score, touch is unlocked when the score sound finishes.
        MediaPlayerManager.playMusicAssets(score, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                dubbDisableTouch = false;
                setViewEnable();
            }
        });
        // Stars appear only when a recording path was set.
        if(!TextUtils.isEmpty(voicePath)){
            showStar(starCount);
        }
    }

    @SuppressLint("WrongConstant")
    private void showStar(int score) {
        vb.layoutUser.setVisibility(View.VISIBLE);

        if(score==1){
            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.INVISIBLE);
            vb.ivAnimStar3.setVisibility(View.INVISIBLE);
            starAnim(vb.ivAnimStar1, vb.ivStar1);
        }else if(score==2){
            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.VISIBLE);
            vb.ivAnimStar3.setVisibility(View.INVISIBLE);

            starAnim(vb.ivAnimStar1, vb.ivStar1);
            starAnim(vb.ivAnimStar2, vb.ivStar2);
        } else if(score==3){
            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.VISIBLE);
            vb.ivAnimStar3.setVisibility(View.VISIBLE);

            starAnim(vb.ivAnimStar1, vb.ivStar1);
            starAnim(vb.ivAnimStar2, vb.ivStar2);
            starAnim(vb.ivAnimStar3, vb.ivStar3);
        }
    }

    @SuppressLint("WrongConstant")
    private void starAnim(ImageView moveView, ImageView toView) {
        int[] location = ViewUtils.getLocation(moveView);
        int[] location1 = ViewUtils.getLocation(toView);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(moveView, "scaleX", 1.0f, 0.5f);
        scaleX.setDuration(800);
        // 2 is ValueAnimator.REVERSE. With a repeat count of 1, each animator goes there and back
        // once, 1600 ms in all.
        scaleX.setRepeatMode(2);
        scaleX.setRepeatCount(1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(moveView, "scaleY", 1.0f, 0.5f);
        scaleY.setDuration(800);
        scaleY.setRepeatMode(2);
        scaleY.setRepeatCount(1);
        // Offsets align the centres: animated stars are 30 units (half 15) and target stars 15
        // units (half 7.5). With hScale 2 and both tops at 0, the Y move is 15 - 30 = -15px.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(moveView, "translationY", 0,location1[1]+(int)(hScale*7.5f)-(location[1]+(int)(hScale*15)));
        translationY.setDuration(800);
        translationY.setRepeatMode(2);
        translationY.setRepeatCount(1);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(moveView, "translationX", 0,location1[0]+(int)(hScale*7.5f)-(location[0]+(int)(hScale*15)));
        translationX.setDuration(800);
        translationX.setRepeatMode(2);
        translationX.setRepeatCount(1);

        // Only scaleY gets a listener, because all four animators share the same timing and
        // repeat.
        scaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                moveView.setVisibility(View.INVISIBLE);
                toView.setVisibility(View.VISIBLE);
                moveView.clearAnimation();
                toView.clearAnimation();
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(translationY).with(translationX).with(scaleY).with(scaleX);
        set.start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            stopDubbing();
        }
    }
    @Subscribe
    public void onEventMainThread(IntreadPractiseEvent event) {
        if (event.getActionId() == -200) {
            stopDubbing();
            MediaPlayerManager.playMusicAssets("summary.mp3", null);
        }
    }

    /**
     * Logs the position and posts a QuizEvent on the default EventBus. Receivers decide what each
     * action id means.
     */
    private void notifyChildItemAction(int actionId, Object obj, int arg1, int position, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: "+position);
        QuizEvent event = new QuizEvent(actionId, obj, arg1, position, view);
        EventBus.getDefault().post(event);
    }
    /**
     * Same as the overload above, but also carries a start and last index and does not log.
     */
    private void notifyChildItemAction(int actionId, Object obj, int arg1, int position, View view,int startIndex,int lastIndex) {
        QuizEvent event = new QuizEvent(actionId, obj, arg1, position, view,startIndex,lastIndex);
        EventBus.getDefault().post(event);
    }

}
