/*
 * Shows one quiz question (text, optional audio button, optional picture) and its answer options
 * in a RecyclerView, and reports a correct pick to the rest of the app over EventBus. initData
 * reads the serialized question and its index from the fragment arguments. initView sizes the
 * title bar and fixes textWidth from screen-derived scales. userVisibleData rebuilds the working
 * question, clears option state, picks a horizontal picture layout or a vertical list, and wires
 * the adapter's click listener. Taps go through resetDataForSentence, which updates the option
 * flags before sounds play and, for a correct answer, a QuizEvent is posted.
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
import com.evrilix.htsoundpaint.ui.adapter.IntreadBookQuizAdapter;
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

public class IntReadBookQuizFragment extends BaseFragment<FragmentIntreadPractiseBinding> {

    /**
     * Read from the list's layout params in initView; userVisibleData later sets its width and
     * centering rule, so initView must run first.
     */
    private RelativeLayout.LayoutParams recyParams;
    private int containerWidth;
    private LinearLayout.LayoutParams contentParams;
    private int[] dimens;
    private int textWidth;
    private RelativeLayout.LayoutParams sortVoiceParams;
    /**
     * Pixel scale factors set in initView; userVisibleData may overwrite them with width-based
     * values when content would not fit, and the new values stay for later calls.
     */
    private float hScale;
    private float wScale;
    /**
     * The question exactly as passed in the arguments; quize below is the per-display object whose
     * option flags are changed.
     */
    private Quize quizeData;
    private int flag = 1;
    private IntreadBookQuizAdapter adapter;
    private Quize quize;
    /**
     * Index of this question taken from the arguments; it is only forwarded inside the posted
     * QuizEvent.
     */
    private int position;
    private int correctCount = 0;

    @Override
    public void initClick() {
        RxView.clicks(vb.ivVoice, unit -> {
            // quize stays null until userVisibleData has run with non-null data, so early taps do
            // nothing.
            if (quize == null) {
                return;
            }
            MediaPlayerManager.playMusic(AppContext.picUrl() + quize.getAudiourl(), null);
        });
    }

    @Override
    public void initData() {
        // Requires arguments holding a "quiz" entry; if "position" is absent getInt yields 0.
        quizeData = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
    }

    @Override
    public void initView() {
        hScale = ViewUtils.getHeightScale(375);
        // Derived from screen height, not width: on an 812 px tall screen wScale is 812 *
        // 2.1653333 / 812 ≈ 2.165.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333F / 812.0F;
        recyParams = (RelativeLayout.LayoutParams) vb.quizRecyclerview.getLayoutParams();
        RelativeLayout.LayoutParams titleParms = (RelativeLayout.LayoutParams) vb.rlTitle.getLayoutParams();
        titleParms.topMargin = (int) (12 * hScale);
        titleParms.height = (int) (54 * hScale);
        // Corner radius 28 * hScale is a little over half the bar height of 54 * hScale, so the
        // bar ends are fully rounded.
        GradientDrawable drawableShape1 = ImageUtils.getDrawableShape(R.color.white, (int) (28 * hScale), 1);
        vb.rlTitle.setBackground(drawableShape1);
        RelativeLayout.LayoutParams ivVoiceParams = (RelativeLayout.LayoutParams) vb.ivVoice.getLayoutParams();
        ivVoiceParams.leftMargin = (int) (6 * wScale);
        ivVoiceParams.width = (int) (45 * hScale);
        ivVoiceParams.height = (int) (45 * hScale);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.tvQuestion.getLayoutParams();
        layoutParams.leftMargin = (int) (8 * wScale);
        layoutParams.rightMargin = (int) (14 * wScale);
        textWidth = (int) (464 * wScale);
        // Caps the question width at the longer screen side minus two 34 * hScale paddings and two
        // 100 * wScale margins; e.g. with a 2000 px side and both scales 2, the cap is 2000 - 136
        // - 400 = 1464, and 464 * 2 = 928 stays.
        if (textWidth >= Math.max(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth()) - (int) (34 * hScale) * 2 - (int) (100 * wScale) * 2) {
            textWidth = Math.max(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth()) - (int) (34 * hScale) * 2 - (int) (100 * wScale) * 2;
        }
        vb.tvQuestion.setMaxWidth(textWidth);
        vb.tvQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);
        // Turns on uniform auto-sizing, then narrows its range to 5 * wScale..18 * wScale px in 1
        // px steps, so long questions shrink instead of wrapping past the width.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(vb.tvQuestion, 1);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(vb.tvQuestion,
                (int) (5 * wScale),
                (int) (18 * wScale), 1, TypedValue.COMPLEX_UNIT_PX);
        // tvQuestionBg gets the largest question size so its Paint can measure the text at full
        // size in userVisibleData.
        vb.tvQuestionBg.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);
        vb.rlTitle.setVisibility(View.VISIBLE);
    }


    /**
     * 根据点击位置判断是答对还是答错
     */
    public void resetDataForSentence(List<Quize.QuizOption> quizOptions, int pos) {
        // Only the tapped option is marked selected; options marked on earlier wrong taps keep
        // their selected flag.
        boolean isRight = false;

        for (int i = 0; i < quizOptions.size(); i++) {
            Quize.QuizOption object = quizOptions.get(i);
            if (i == pos) {
                object.setSelected(true);
                // An answer value of 1 marks the correct option; a wrong pick gets no star and
                // stays enabled, so the child can try again.
                if (object.getAnswer() == 1) {
                    object.setShowStar(true);
                    object.setEnable(false);
                    isRight = true;
                } else {
                    object.setShowStar(false);
                }
            }
        }

        // After a correct pick every option is disabled, ending the question. If pos matches no
        // index nothing is marked, but the list still refreshes.
        if (isRight) {
            for (Quize.QuizOption obj : quizOptions) {
                obj.setEnable(false);
            }
        }
        // Needs adapter, which only userVisibleData creates.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void userVisibleData() {
        if (quizeData == null || vb == null) {
            return;
        }
        // Builds quize from a JSON form of quizeData rather than using quizeData itself; the flag
        // resets below act on this rebuilt object.
        quize = JsonUtils.toObject(JsonUtils.toJsonFromObject(quizeData), Quize.class);
        // Measures the question at the full text size and clamps it to textWidth: short questions
        // get a narrow view, long ones get textWidth and rely on auto-sizing.
        float realTxtTotalWidth = vb.tvQuestionBg.getPaint().measureText(StringUtil.initValue(quize.getQuestion(), 1));
        if (realTxtTotalWidth > textWidth) {
            realTxtTotalWidth = textWidth;
        }
        vb.tvQuestion.setWidth(Math.round(realTxtTotalWidth));
        vb.tvQuestion.setText(StringUtil.initValue(quize.getQuestion(), 1));
        vb.ivVoice.setVisibility(TextUtils.isEmpty(quize.getAudiourl()) ? View.GONE : View.VISIBLE);
        List<Quize.QuizOption> quizOptions = quize.getQuizOptions();
        // With no options the question text still shows, but no adapter is set for this call.
        if (quizOptions == null || quizOptions.size() < 1) {
            return;
        }
        // Clears answer state on every call, so returning to the page starts the question fresh.
        for (Quize.QuizOption option : quizOptions) {
            option.setEnable(true);
            option.setSelected(false);
            option.setShowStar(false);
        }
        ViewBean<Quize.QuizOption> vbean = new ViewBean<>();
        int listDecoration;
        // Type 22 lays picture options side by side; fewer than 3 options get wider 280-unit
        // items, more get 223-unit items.
        if (quize.getType() == 22) {//图片
            vb.ivQuestion.setVisibility(View.GONE);
            if (quizOptions.size() < 3) {
                // A negative decoration pulls each item left so neighbouring cards overlap.
                listDecoration = -(int) (20 * wScale);
                vbean.setItemWidth((int) (280 * wScale));
                vbean.setItemMarginTop((int) (7 * wScale));//Item顶部的margin
                vbean.setRadius((int) (15 * hScale));//圆角弧度
                vbean.setItemPicWidth((int) (162 * wScale));
                vbean.setItemPicHeight((int) (162 * wScale));
                vbean.setItemFlgWidth((int) (20 * hScale));
                vbean.setTextSize1((int) (12 * hScale));
                vbean.setStarSize((int) (250 * wScale));
                vbean.setItemFlagMargin((int) (57 * hScale));//Item Flag的margin
                vbean.setStarTopMargin((int) (28 * hScale));
            } else {
                listDecoration = -(int) (26 * wScale);
                // 内容超出屏幕时重新计算缩放比例
                if ((int) (223 * wScale) * 4 + (int) (-15 * wScale) * 3 + (int) (32 * wScale) * 2 >= ScreenUtils.getScreenWidth()) {
                    wScale = ViewUtils.getWidthScale(812);
                    hScale = ScreenUtils.getScreenWidth() * .46182266f / 375F;
                }
                vbean.setItemWidth((int) (223 * wScale));
                vbean.setItemMarginTop((int) (7 * wScale));
                vbean.setRadius((int) (15 * hScale));
                vbean.setItemPicWidth((int) (147 * wScale));
                vbean.setItemPicHeight((int) (147 * wScale));
                vbean.setItemFlgWidth((int) (20 * hScale));
                vbean.setTextSize1((int) (12 * hScale));
                vbean.setStarSize((int) (171 * wScale));
                vbean.setItemFlagMargin((int) (57 * hScale));
                vbean.setStarTopMargin((int) (28 * hScale));
            }
            adapter = new IntreadBookQuizAdapter(2, 3, vbean);
            vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Decoration is added only on the first call, so repeated visits do not stack spacing;
            // later calls keep that first decoration.
            if (vb.quizRecyclerview.getItemDecorationCount() == 0) {
                vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(listDecoration, 0, 0, 0));
            }
        } else {
            int width = 0;
            if (quize.getType() == 23) {
                vb.ivQuestion.setVisibility(View.VISIBLE);
                // 内容超出屏幕时重新计算缩放比例
                if ((int) (226 * hScale) + (int) (46 * wScale) + (int) (393 * wScale) + (int) (34 * hScale) * 2 >= ScreenUtils.getScreenWidth()) {
                    wScale = ViewUtils.getWidthScale(812);
                    hScale = ScreenUtils.getScreenWidth() * .46182266f / 375F;
                }
                width = 226;
                RelativeLayout.LayoutParams ivQuestion = (RelativeLayout.LayoutParams) vb.ivQuestion.getLayoutParams();
                ivQuestion.width = (int) (width * hScale);
                ivQuestion.height = (int) (width * hScale);
                ivQuestion.rightMargin = (int) (46 * wScale);
                recyParams.width = (int) (393 * wScale);
                GlideUtil.intoCorner(AppContext.getContext(), 8, AppContext.picUrl() + quize.getPicurl(), vb.ivQuestion);
            } else {
                // Other types make the list as wide as the question area plus the title's padding
                // on both sides.
                width = textWidth + (int) (34 * hScale) * 2;
                recyParams.width = width;
            }
            recyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout.LayoutParams layoutContent = (RelativeLayout.LayoutParams) vb.layoutContent.getLayoutParams();
            layoutContent.addRule(RelativeLayout.BELOW, R.id.rl_title);
            vbean.setItemHeight((int) (43 * hScale));
            vbean.setItemPicSize((int) (25 * hScale));
            vbean.setItemMarginLeft((int) (10 * wScale));
            vbean.setTextSize1((int) (15 * wScale));
            vbean.setTextSize2((int) (5 * wScale));
            adapter = new IntreadBookQuizAdapter(2, 1, vbean);
            vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
            if (vb.quizRecyclerview.getItemDecorationCount() == 0) {
                // Gap between rows is 28 * hScale for up to three options and 18 * hScale for four
                // or more.
                vb.quizRecyclerview.addItemDecoration(new SpaceItemBetweenDecoration((int) ((quizOptions.size() < 4 ? 28 : 18) * hScale)));
            }
        }
        adapter.setViewEventListener((action, object, pos, view) -> {
            Quize.QuizOption data = (Quize.QuizOption) object;
            // Action 0 is a pick; any other action only replays that option's audio.
            if (action == 0) {
                resetDataForSentence(adapter.getList(), pos);
                if (data.getAnswer() == 1) {
                    MediaPlayerManager.playMusicAssets("common_eswdq88.mp3", null);
                    // The listener removes itself, so it fires once, after the list is laid out
                    // with the new flags; only then is action 1 posted with the subject and option
                    // ids.
                    vb.quizRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            vb.quizRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            notifyChildItemAction(1, data, 0, position, view, quize.getSubjectid(), data.getOptionid());
                        }
                    });
                } else {
                    // A wrong pick plays the same sound, then the option's own audio once that
                    // sound completes.
                    MediaPlayerManager.playMusicAssets("common_eswdq88.mp3", new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            MediaPlayerManager.playMusic(AppContext.picUrl() + data.getAudiourl(), null);
                        }
                    });
                }
            } else {
                MediaPlayerManager.playMusic(AppContext.picUrl() + data.getAudiourl(), null);
            }
        });
        adapter.setItems(quizOptions);
        vb.quizRecyclerview.setAdapter(adapter);
    }

    private void notifyChildItemAction(int action, Object object, int count, int positon, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + positon);
        EventBus.getDefault().post(new QuizEvent(action, object, count, positon, view));
    }

    /**
     * Posts on the default EventBus; subscribers receive the subject and chosen option ids besides
     * the action, object, count, position and tapped view.
     */
    private void notifyChildItemAction(int action, Object object, int count, int positon, View view, int subjectid, int optionid) {
        EventBus.getDefault().post(new QuizEvent(action, object, count, positon, view, subjectid, optionid));
    }

    private MediaPlayerManager.PlayListener playListener = new MediaPlayerManager.PlayListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            PlayListenerHelper.bindPlayer(this, mp);
        }

        @Override
        public void onCompletion() {
            PlayListenerHelper.registerListener(this);
        }

        @Override
        public void onError() {
        }
    };

    private void setBgMusic(String fileName) {
        MediaPlayerAudioManager.playMusicAssets(fileName, new MediaPlayer.OnCompletionListener() {

            /**
             * Called when the end of a media source has been reached
             * during playback.
             * 音乐结束时的回调
             *
             * @param mp the MediaPlayer that reached the end of the file
             *           音乐文件的MediaPlayer
             */
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerAudioManager.release();
            }
        });
        MediaPlayerAudioManager.setLooping();
    }
}
