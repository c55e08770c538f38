/*
 * Shows one listening-quiz page: a question title with an optional voice button, an optional
 * picture, and a list of answer options built from the Quize passed in the arguments. initData
 * reads the arguments, initView sizes the title from two screen-derived scales, and
 * userVisibleData runs each time the page is shown. On each of those runs it rebuilds the quiz
 * from JSON, starts the background loop and picks a horizontal picture layout or a vertical text
 * layout. Option taps play a sound, update the option flags through resetData or
 * resetDataForSentence and post a QuizEvent on the default EventBus for other components to react
 * to.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentIntreadPractiseBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.adapter.IntreadPractiseMergeAdapter;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemBetweenDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntReadPractiseFragment extends BaseFragment<FragmentIntreadPractiseBinding> {

    /**
     * wScale and hScale are set in initView, but userVisibleData may replace both when the items
     * would not fit the screen width; later passes then use the replaced values.
     */
    private int flag=1;
    private float wScale, hScale;
    private RelativeLayout.LayoutParams recyParams;
    private int[] dimens;
    private LinearLayout.LayoutParams contentParams;
    private int textWidth, containerWidth;
    private int correctCount = 0;
    private IntreadPractiseMergeAdapter adapter;
    private Quize quize;
    private Quize quizeData;
    private int position;
    private RelativeLayout.LayoutParams sortVoiceParams;
    private int courseType;

    /**
     * Wraps the arguments in a QuizEvent and posts it on the default EventBus; the seven-argument
     * overload below also carries the subject id and option id, and it is the one the option
     * listener uses.
     */
    private void notifyChildItemAction(int actionType, Object obj, int position, int pos, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + pos);
        QuizEvent quizEvent=new QuizEvent(actionType,obj,position,pos,view);
        EventBus.getDefault().post(quizEvent);
    }

    private void notifyChildItemAction(int actionType,Object obj,int position,int pos,View view,int subject,int optionid) {
        QuizEvent quizEvent=new QuizEvent(actionType,obj,position,pos,view,subject,optionid);
        EventBus.getDefault().post(quizEvent);
    }

    /**
     * Binds the prepared MediaPlayer through PlayListenerHelper and registers itself again with
     * PlayListenerHelper when playback completes; errors are ignored.
     */
    private MediaPlayerManager.PlayListener playListener=new MediaPlayerManager.PlayListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            PlayListenerHelper.bindPlayer(this,mp);
        }

        @Override
        public void onCompletion() {
            PlayListenerHelper.registerListener(this);
        }

        @Override
        public void onError() {

        }
    };


    @Override
    public void initClick() {
        RxView.clicks(vb.ivVoice, this::accept);
    }

    /**
     * Does nothing until userVisibleData has built quize; otherwise it streams the question audio
     * from AppContext.picUrl() plus the quiz's audio path.
     */
    private void accept(View view) {
        if (quize == null) {
            return;
        }
        MediaPlayerManager.playMusic(AppContext.picUrl() + quize.getAudiourl(), null);
    }

    @Override
    public void initData() {
        // Requires arguments holding a Serializable under "quiz"; "position" and "courseType" read
        // as 0 when absent, and courseType 8 and 10 select different sounds and layouts later.
        quizeData = (Quize) getArguments().getSerializable("quiz");
        position=getArguments().getInt("position");
        courseType = getArguments().getInt("courseType");
    }

    /**
     * Plays the named asset through MediaPlayerAudioManager at half volume with looping turned on;
     * the completion listener releases that manager.
     */
    private void setBgMusic(String bgMusic) {
        MediaPlayerAudioManager.playMusicAssets(bgMusic, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerAudioManager.release();
            }
        });
        MediaPlayerAudioManager.setVolume(0.5f);//音量
        MediaPlayerAudioManager.setLooping();//设置循环播放
    }

    @Override
    public void initView() {
        hScale = ViewUtils.getHeightScale(375);
        // wScale comes from the screen height, not the width, so horizontal margins and item
        // widths below scale with the height.
        wScale= ScreenUtils.getScreenHeight() * 2.1653333f / 812f;
        recyParams = (RelativeLayout.LayoutParams) vb.quizRecyclerview.getLayoutParams();

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.rlTitle.getLayoutParams();
        titleParams.topMargin = (int) (12 * hScale);
        titleParams.height = (int) (54 * hScale);
        // The title background is a white shape from ImageUtils with a corner radius of 28*hScale,
        // so it follows the 54*hScale height set above.
        GradientDrawable drawable2 = ImageUtils.getDrawableShape(R.color.white, (int) (28 * hScale), 1);
        vb.rlTitle.setBackground(drawable2);

        RelativeLayout.LayoutParams voiceParams = (RelativeLayout.LayoutParams) vb.ivVoice.getLayoutParams();
        voiceParams.leftMargin = (int) (6 * wScale);
        voiceParams.width = (int) (45 * hScale);
        voiceParams.height = (int) (45 * hScale);

        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) vb.tvQuestion.getLayoutParams();
        tvParams.leftMargin = (int) (8 * wScale);
        tvParams.rightMargin = (int) (14 * wScale);

        // textWidth is kept in a field because userVisibleData uses it twice: to cap the measured
        // question width and, when there is no picture, to size the option list.
        textWidth=(int)(464*wScale);
        // Caps the title width so it, two 34*hScale paddings and two 100*wScale margins fit within
        // the larger of ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight().
        if(textWidth>= Math.max(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())-(int)(34*hScale)*2-(int)(100*wScale)*2){
            textWidth = Math.max(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())-(int)(34*hScale)*2-(int)(100*wScale)*2;
        }
        vb.tvQuestion.setMaxWidth((int) (464 * wScale));
        vb.tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(vb.tvQuestion, 1);
        // The question text starts at 18*wScale px and auto-sizes uniformly between 5*wScale and
        // 18*wScale in 1 px steps, so long questions shrink instead of wrapping past the title.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(vb.tvQuestion, (int) (5 * wScale), (int) (18 * wScale), 1, TypedValue.COMPLEX_UNIT_PX);

        // tvQuestionBg gets the same text size as tvQuestion because its Paint is used to measure
        // the question before tvQuestion's width is set.
        vb.tvQuestionBg.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);
        vb.rlTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 重置选项（本地刷新数据）
     */
    public void resetData(List<Quize.QuizOption> optionList, int position) {
        // The tapped option is selected and starred only if its answer is 1. Every other option is
        // cleared, and all options are disabled. For example, with three options and position 1
        // holding the answer, only option 1 ends up selected and starred, and none can be tapped
        // again.
        for (int i = 0; i < optionList.size(); i++) {
            Quize.QuizOption quizOption = optionList.get(i);
            if (i == position) {
                quizOption.setSelected(true);
                quizOption.setShowStar(quizOption.getAnswer()==1);
            } else {
                quizOption.setSelected(false);
                quizOption.setShowStar(false);
            }
            optionList.get(i).setEnable(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 重置句子选项
     */
    public void resetDataForSentence(List<Quize.QuizOption> optionList, int position) {
        // Unlike resetData, this only marks the tapped option and leaves the selection flags of
        // the others as they are. Options are disabled only when the tapped one is correct, so
        // after a wrong tap the list stays tappable and that option stays selected.
        boolean isRightance = false;
        for (int i = 0; i < optionList.size(); i++) {
            Quize.QuizOption quizOption = optionList.get(i);
            if (i == position) {
                quizOption.setSelected(true);
                if (quizOption.getAnswer() ==1) {
                    isRightance = true;
                    quizOption.setShowStar(true);
                } else {
                    quizOption.setShowStar(false);
                }
            }
        }
        if (isRightance) {
            for (Quize.QuizOption option : optionList) {
                option.setEnable(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void userVisibleData() {
        // Returns early when initData has not run or the view binding is gone.
        if (quizeData == null) {
            return;
        }
        if (vb == null) {
            return;
        }
        // quize is rebuilt from quizeData's JSON on every pass, and the option flags are then
        // reset, so each showing starts with all options enabled, unselected and unstarred.
        quize = (Quize) JsonUtils.toObject(JsonUtils.toJsonFromObject(quizeData), Quize.class);
        // courseType 8 gets one background track; every other course type gets the other.
        setBgMusic(courseType==8?"ui/game_familybattle/family_battle_gdrh17.mp3":"ui/game_hear/beat_mole_gdrh12.mp3");
        // Measures the question in pixels with tvQuestionBg's paint, then caps it at the textWidth
        // field. For example, a measured 600 against a cap of 464 gives tvQuestion a width of 464.
        float textWidth = vb.tvQuestionBg.getPaint().measureText(StringUtil.initValue(quize.getQuestion(),1));

        if(textWidth>this.textWidth){
            textWidth=this.textWidth;
        }
        vb.tvQuestion.setWidth(Math.round(textWidth));
        vb.tvQuestion.setText(StringUtil.initValue(quize.getQuestion(),1));

        // The voice button is hidden when the quiz has no audio path; accept would still play a
        // URL built from an empty path if tapped.
        vb.ivVoice.setVisibility(TextUtils.isEmpty(quize.getAudiourl()) ? View.GONE : View.VISIBLE);
        List<Quize.QuizOption> optionList = quize.getQuizOptions();
        // With no options the method stops here, before any adapter or click listener is set up
        // for this pass.
        if (optionList == null || optionList.size() < 1) {
            return;
        }
        for (Quize.QuizOption option : optionList) {
            option.setEnable(true);
            option.setSelected(false);
            option.setShowStar(false);
        }
        ViewBean model = new ViewBean();
        // spanCount holds the negative spacing handed to SpaceItemDecoration for the horizontal
        // layouts.
        int spanCount = 0;
        // Types 21 and 22 hide the question picture and show options side by side; all other types
        // use the vertical layout further down.
        if(quize.getType()==21 || quize.getType()==22) {
            vb.ivQuestion.setVisibility(View.GONE);
            if(courseType==10){
                adapter = new IntreadPractiseMergeAdapter<>(2, 4, model);
                // With one or two options each item is larger (280*wScale wide with 162*wScale
                // pictures) than with three or more (223*wScale with 147*wScale pictures).
                if(optionList.size()<3){
                    model.setItemWidth((int) (280 * wScale));
                    model.setItemMarginTop((int) (7 * wScale));
                    model.setRadius((int) (15 * hScale));
                    model.setItemPicWidth((int) (162 * wScale));
                    model.setItemPicHeight((int) (162 * wScale));
                    model.setItemFlgWidth((int) (20 * hScale));
                    model.setTextSize1((int) (12 * hScale));
                    model.setStarSize((int) (250 * wScale));
                    model.setItemFlagMargin((int) (57 * hScale));
                    model.setStarTopMargin((int) (28 * hScale));
                    spanCount = -(int) (20 * wScale);
                }else{
                    spanCount = -(int) (26 * wScale);
                    // If four 223-wide items with three -15 gaps and two 32 margins reach ScreenUtils.getScreenWidth(),
                    // both scales are replaced. With wScale 1 that is 892 - 45 + 64 = 911. The
                    // fields keep the new values on later passes, since initView does not run
                    // again.
                    if (((int) (wScale * 223) * 4) + ((int) (-15 * wScale)) * 3 + ((int) (32 * wScale)) * 2 >= ScreenUtils.getScreenWidth()) {
                        wScale = ViewUtils.getWidthScale(812);
                        hScale = ScreenUtils.getScreenWidth() * 0.46182266f / 375;
                    }
                    model.setItemWidth((int) (223 * wScale));
                    model.setItemMarginTop((int) (7 * wScale));
                    model.setRadius((int) (15 * hScale));
                    model.setItemPicWidth((int) (147 * wScale));
                    model.setItemPicHeight((int) (147 * wScale));
                    model.setItemFlgWidth((int) (20 * hScale));
                    model.setTextSize1((int) (12 * hScale));
                    model.setStarSize((int) (171 * wScale));
                    model.setItemFlagMargin((int) (57 * hScale));
                    model.setStarTopMargin((int) (28 * hScale));
                }
                // courseType 10 centers the list with a top margin, while other course types align
                // it to the parent bottom with a bottom margin.
                recyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                recyParams.topMargin = (int) (17 * hScale);
                vb.quizRecyclerview.setLayoutParams(recyParams);
            }else {
                spanCount = -(int)(wScale*20);
                adapter = new IntreadPractiseMergeAdapter<>(2, 3, model);
                model.setItemWidth((int) (280 * wScale));
                model.setItemBgWidth((int) (181 * wScale));
                model.setItemBgHeight((int) (259 * hScale));
                model.setItemPicWidth((int) (162 * wScale));
                model.setItemPicHeight((int) (162 * wScale));
                model.setStarSize((int) (250 * wScale));
                model.setItemFlagMargin((int) (57 * hScale));
                model.setStarTopMargin((int) (28 * hScale));
                model.setItemMarginTop((int) (48 * hScale));
                recyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                recyParams.bottomMargin = (int) (17 * hScale);
                vb.quizRecyclerview.setLayoutParams(recyParams);
            }
            vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The decoration is added only when none exists, so repeated passes do not stack
            // spacing; the spacing computed on the first pass is kept even if the scales change
            // later.
            if (vb.quizRecyclerview.getItemDecorationCount() == 0) {
                vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(spanCount, 0, 0, 0));
            }
        }else{
            if (!TextUtils.isEmpty(quize.getPicurl())) {
                vb.ivQuestion.setVisibility(View.VISIBLE);
                // Picture (226*hScale) + its margin (46*wScale) + list (393*wScale) + two
                // 34*hScale paddings; with both scales 1 that is 733. At or past ScreenUtils.getScreenWidth() the
                // scales are replaced and stay replaced.
                if ((int) (hScale * 226) + (int) (46 * wScale) + (int) ((393 * wScale)) + (int) (34 * hScale) * 2 >= ScreenUtils.getScreenWidth()) {
                    wScale = ViewUtils.getWidthScale(812);
                    hScale = ScreenUtils.getScreenWidth() * 0.46182266f / 375;
                }
                RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) vb.ivQuestion.getLayoutParams();
                picParams.width = (int) (hScale * 226);
                picParams.height = (int) (hScale * 226);
                picParams.rightMargin = (int) (46 * wScale);
                this.recyParams.width = (int) (393 * wScale);
            } else {
                vb.ivQuestion.setVisibility(View.GONE);
                // Without a picture the list spans the capped title width plus two paddings; with
                // textWidth 464 and hScale 1 that is 464 + 68 = 532.
                recyParams.width = this.textWidth + (int) (34 * hScale) * 2;
            }
            recyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutContent.getLayoutParams();
            // The content block is placed below the title bar.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_title);
            model.setItemHeight((int) (43 * hScale));
            model.setItemPicSize((int) (25*hScale));
            model.setItemMarginLeft((int) (10 * wScale));
            model.setTextSize1((int) (15 * wScale));
            model.setTextSize2((int) (5 * wScale));
            GlideUtil.intoCorner(AppContext.getContext(),8,AppContext.picUrl()+quize.getPicurl(),vb.ivQuestion);
            adapter = new IntreadPractiseMergeAdapter<>(2, 1, model);
            // The vertical adapter is told about pictures only for courseType 10.
            adapter.setHasPic(courseType==10);
            vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
            if (vb.quizRecyclerview.getItemDecorationCount() == 0) {
                // Two options get wider gaps (35*hScale) than three or more (18*hScale).
                vb.quizRecyclerview.addItemDecoration(new SpaceItemBetweenDecoration(optionList.size()==2?(int) (35 * hScale):(int) (18 * hScale), new int[0]));
            }
        }
        // eventType 0 is an option tap and any other value is the option's voice button, which
        // streams that option's audio.
        adapter.setViewEventListener(new ViewEventListener() {
            @Override
            public void onViewEvent(int eventType, Object obj, int itemPosition, View view) {
                Quize.QuizOption quizOption = (Quize.QuizOption) obj;
                if (eventType == 0) {//点击事件
                    // A correct answer updates the flags first and then waits for the next global
                    // layout before posting event 1. This means the event fires after the list has
                    // redrawn with the selection and star, and the listener removes itself so it
                    // posts only once.
                    if (quizOption.getAnswer() == 1) {
                        MediaPlayerManager.playMusicAssets("common_eswdq88.mp3", null);
                        if (courseType==10) {
                            resetDataForSentence(adapter.getList(), itemPosition);
                        } else {
                            resetData(adapter.getList(), itemPosition);
                        }
                        vb.quizRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                vb.quizRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // The page's position from the arguments goes in the pos slot and
                                // 0 in the position slot.
                                notifyChildItemAction(1, quizOption, 0, position, view,quize.getSubjectid(),quizOption.getOptionid());
                            }
                        });
                    } else {
                        // On a wrong answer in courseType 8, the option's own audio is played once
                        // the feedback sound completes.
                        MediaPlayerManager.playMusicAssets("common_eswdq88.mp3", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if(courseType==8){
                                    MediaPlayerManager.playMusic(AppContext.picUrl() + quizOption.getAudiourl(), null);
                                }
                            }
                        });
                        // Event 0 is posted at once with no layout wait. Outside courseType 10 the
                        // option flags are left unchanged, so the list stays tappable.
                        notifyChildItemAction(0, quizOption, 0, position, view,quize.getSubjectid(),quizOption.getOptionid());
                        if(courseType==10) {
                            resetDataForSentence(adapter.getList(), itemPosition);
                        }
                    }
                } else {//点击语音
                    MediaPlayerManager.playMusic(AppContext.picUrl() + quizOption.getAudiourl(), null);
                }
            }
        });
        // Items are set before the adapter is attached, so the list is bound with the reset
        // options.
        adapter.setItems(optionList);
        vb.quizRecyclerview.setAdapter(adapter);
    }

}
