/*
 * Runs one fill-in-the-blank word-order page. userVisibleData splits the quiz question into
 * layoutContent one character at a time and turns each "@" into an underlined slot. It splits the
 * "#"-separated answer into shuffled draggable chips in layoutBottom. Each chip's TargetModel
 * keeps the child index of the slot it belongs to, so a drop is accepted only over that slot.
 * correctCount and contentCount are shared between the build step and the touch handler; when they
 * match, the completed sentence is posted on EventBus as a QuizEvent.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.media.MediaPlayer;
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
import com.evrilix.htsoundpaint.databinding.FragmentIntreadWordBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.TargetModel;
import com.evrilix.htsoundpaint.model.event.IntreadPractiseEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntreadChallengeActivity;
import com.evrilix.htsoundpaint.ui.dialog.GuideWordOrderDialog;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntReadWordOrderFragment
        extends BaseFragment<FragmentIntreadWordBinding> {

    /**
     * Scale factors applied to every pixel size in this fragment, computed in initView from the
     * screen size: hScale mostly for heights and text, wScale for widths and margins.
     */
    private float hScale, wScale;
    private LinearLayout.LayoutParams contentParams;
    private RelativeLayout.LayoutParams sortVoiceParams, recyParams;
    private int[] dimens;
    /**
     * Working copy rebuilt from quizeData on each userVisibleData call; the drag handler reads its
     * audio url, question and questionAudio.
     */
    private Quize quize;
    private Quize quizeData;
    /**
     * Page index taken from the arguments; IntreadPractiseEvent items for any other page are
     * ignored, and this value is sent as the event field of the completion QuizEvent.
     */
    private int position;
    private int flag = 1;
    private GuideWordOrderDialog dialog;
    /**
     * Character index of the last "@" slot, which is also its child index in layoutContent; the
     * guide dialog points at that slot.
     */
    private int toViewPosition;
    /**
     * Holds the blank targets first, in question order, then the distractors with position -1; the
     * list is shuffled before the chips are built.
     */
    private List<TargetModel> targetList;
    /**
     * contentCount is the number of "@" slots and correctCount the number filled so far; equality
     * marks the exercise done.
     */
    private int correctCount = 0, contentCount = 0;
    private int containerWidth;
    /**
     * Raw screen coordinates of the previous touch event, shared by all chips, used to turn each
     * move into a translation delta.
     */
    private double lastX, lastY;

    /**
     * Builds one blank slot: a hidden TextView holding the placeholder keeps the slot's width in
     * the row, with an underline image along the bottom. The TextView must stay child 0, because
     * the drop handler looks it up there to show the answer.
     */
    private FrameLayout addFrameLayout(String word, int whichQuesion) {
        FrameLayout frameLayout = new FrameLayout(mContext);
        TextView textView = addTextView(word, whichQuesion);
        textView.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(textView, textParams);

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams((int) (44 * wScale), (int) (2 * hScale));
        imageParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(imageView, imageParams);
        GlideUtil.intoDefault(mContext, R.mipmap.intread_chanllenge_line, imageView);

        return frameLayout;
    }

    /**
     * Creates a question character label at 30 * hScale pixels, single line and ellipsized at the
     * end.
     */
    private TextView addTextView(String word, int whichQuesion) {
        TextView textView = new TextView(mContext);
        textView.setText(word);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * hScale);

        textView.setTextColor(getResources().getColor(R.color.intread_chanllenge_quize));

        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));

        return textView;
    }

    /**
     * Creates a rounded white-text chip for one answer part and attaches the drag-and-drop
     * handling that checks it against its own slot.
     */
    private TextView addTextViewTarget(TargetModel model) {
        TextView textView = new TextView(mContext);
        textView.setPadding((int) (8 * wScale), (int) (5 * hScale), (int) (8 * wScale), (int) (3 * hScale));

        textView.setText(model.getValue());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * hScale);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackground(ImageUtils.getDrawableShape(R.color.intread_chanllenge_border_bg, (int) (19 * hScale), 1));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        // Returns true for every event so the chip keeps receiving the whole gesture. Moves only
        // change the translation, so the chip's place in layoutBottom never changes and resetting
        // the translation to zero snaps it home.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                double newX = event.getRawX();
                double newY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        double offsetX = newX - lastX;
                        double offsetY = newY - lastY;
                        v.setTranslationX((float) (v.getTranslationX() + offsetX));
                        v.setTranslationY((float) (v.getTranslationY() + offsetY));
                        lastX = newX;
                        lastY = newY;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setTranslationX(0);
                        v.setTranslationY(0);
                        break;
                    case MotionEvent.ACTION_UP:
                        // The target position is a character index, and it equals the slot's child
                        // index because userVisibleData adds exactly one child per character. For
                        // example, question "I @ a @" puts slots at children 2 and 6. Any index
                        // that does not resolve to a FrameLayout slot ends in the rejection branch
                        // with the error sound.
                        int substringPos = model.getPos();
                        //判断终点坐标是否在被拖动的 indext 项目中
                        if (substringPos < vb.layoutContent.getChildCount() && vb.layoutContent.getChildAt(substringPos) instanceof FrameLayout) {
                            FrameLayout childAt = (FrameLayout) vb.layoutContent.getChildAt(substringPos);
                            int[] keyboardLocation = ViewUtils.getLocation(v);
                            // The overlap test uses the chip's current on-screen location, which
                            // already includes the drag translation.
                            if (getDragInGroup(keyboardLocation, childAt)) {
                                if (childAt.getChildCount() > 0) {
                                    if (childAt.getChildAt(0) instanceof TextView) {
                                        MediaPlayerManager.playMusicAssets("common_kr08q7s_1.mp3", null);
                                        // Counts this blank as filled; the chip is then made
                                        // invisible, so it gets no further touches but still holds
                                        // its space in the bottom row.
                                        correctCount++;
                                        TextView firstTextView = (TextView) childAt.getChildAt(0);
                                        firstTextView.setText(model.getValue());
                                        firstTextView.setVisibility(View.VISIBLE);
                                        v.setVisibility(View.INVISIBLE);
                                        v.setTranslationX(0);
                                        v.setTranslationY(0);
                                        //已经成功了，播录音，屏蔽底部 布局
                                        if (correctCount == contentCount) {
                                            MediaPlayerAudioManager.playMusic(AppContext.picUrl() + quize.getAudiourl(), null);

                                            //替换成一句完整的句子。
                                            if (TextUtils.isEmpty(quize.getQuestionAudio())) {
                                                String question = quize.getQuestion();
                                                StringBuilder sentence = new StringBuilder();
                                                for (int i = 0; i < question.length(); i++) {
                                                    String part = String.valueOf(question.charAt(i));
                                                    for (TargetModel target : targetList) {
                                                        if (target.getPos() == i) {
                                                            part = target.getValue();
                                                        }
                                                    }
                                                    sentence.append(part);
                                                }
                                                // The finished sentence rides on the chip dropped
                                                // last, sent as the data with type 1, index 0 and
                                                // this page's position.
                                                model.setNewValue(sentence.toString());
                                            } else {
                                                model.setNewValue(quize.getQuestionAudio());
                                            }
                                            notifyChildItemAction(1, model, 0, position, v);
                                            // Hiding layoutBottom leaves the remaining distractor
                                            // chips unreachable; initScrollData shows it again on
                                            // the next build.
                                            vb.layoutBottom.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // Wrong slot: the error sound plays and the chip snaps back to its
                                // place.
                                MediaPlayerManager.playMusicAssets("listenNchoose_gdrhu.mp3", null);
                                v.setTranslationX(0);
                                v.setTranslationY(0);
                            }
                        } else {
                            MediaPlayerManager.playMusicAssets("listenNchoose_gdrhu.mp3", null);
                            v.setTranslationX(0);
                            v.setTranslationY(0);
                        }

                        break;
                }
                return true;
            }
        });

        return textView;
    }

    /**
     * Treats the drop as inside when the two rectangles overlap, sizing both with v's width and
     * height rather than the chip's own. Example: a slot at x 100 with width 50 accepts a chip
     * whose left edge lies between 50 and 150, with the same rule applied vertically.
     */
    private boolean getDragInGroup(int[] keyboardLocation, View v) {
        boolean in = false;
        int[] location = ViewUtils.getLocation(v);
        if (keyboardLocation[0] + v.getWidth() >= location[0] && keyboardLocation[0] <= location[0] + v.getWidth()
                && keyboardLocation[1] + v.getHeight() >= location[1] && keyboardLocation[1] <= location[1] + v.getHeight()) {
            in = true;
        }
        return in;
    }

    /**
     * Action -100 for this page restarts the background music and, while the stored guide flag is
     * set, opens the drag guide. The guide is posted to layoutBottom so it runs on a later pass of
     * the main loop rather than inside this call.
     */
    @Subscribe
    public void onEventMainThread(IntreadPractiseEvent event) {
        //屏蔽掉其他页面触发的事件。
        if (event.getPage() != position) {
            return;
        }
        if (event.getActionId() == -100) {
            setBgMusic();
            if (vb == null) {
                return;
            }
            vb.layoutBottom.post(new Runnable() {
                @Override
                public void run() {
                    /*单词拖放游戏提示*/
                    if (MMKVUtils.getInstance().getIsChallenWordsGuide()) {
                        showGuideWords();
                    }
                }
            });
        }
    }

    /**
     * Resets both counters and empties both rows so a repeated build starts clean; it also
     * re-shows layoutBottom, which completion hides.
     */
    private void initScrollData() {
        correctCount = 0;
        contentCount = 0;
        //移除所有问题的单词
        vb.layoutContent.removeAllViews();
        vb.layoutBottom.removeAllViews();

        vb.layoutBottom.setVisibility(View.VISIBLE);
    }

    //点击问题的音频
    private void onVoiceClicked(View view) {
        // Plays the question audio from the remote base url; does nothing before the first build
        // has set quize.
        if (quize == null) {
            return;
        }
        MediaPlayerAudioManager.playMusic(AppContext.picUrl() + quize.getAudiourl(), null);
    }

    /**
     * Wraps the arguments in a QuizEvent and posts it to the default EventBus; this overload also
     * logs the event value.
     */
    private void notifyChildItemAction(int type, Object data, int index, int event, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + event);
        QuizEvent eventData = new QuizEvent(type, data, index, event, view);
        //扫描所有注册了EventBus的订阅者进行处理。
        EventBus.getDefault().post(eventData);
    }

    /**
     * Same as the overload above, with two extra slide values and no logging.
     */
    private void notifyChildItemAction(int type, Object data, int index, int event, View view, int slideLeft, int slideRight) {
        QuizEvent eventData = new QuizEvent(type, data, index, event, view, slideLeft, slideRight);
        EventBus.getDefault().post(eventData);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivVoice, view -> {
            onVoiceClicked(view);
        });
    }

    @Override
    public void initData() {
        // The arguments must carry "quiz" as a serializable Quize and "position" as an int; a
        // missing "quiz" leaves quizeData null, and userVisibleData then builds nothing.
        quizeData = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");

        GlideUtil.intoDefault(mContext, R.mipmap.intread_chanllenge_pager_bg, vb.ivBg);
    }

    @Override
    public void initView() {
        //缩放的系数 ，
        hScale = ViewUtils.getHeightScale(375);
        // The width scale comes from the screen width and is then checked against the screen
        // height. Example: on a 2340 x 1080 screen, wScale is about 6.24, and 586 and 64 scaled
        // give about 4055, which is at least 1080, so both scales are recomputed from the other
        // dimension.
        wScale = ScreenUtils.getScreenWidth() * 2.1653333F / 812.0F;
        //按此比例超出屏幕高度时，改为按宽度缩放。
        if ((int) (586 * wScale) + wScale * 64 >= ScreenUtils.getScreenHeight()) {
            wScale = ViewUtils.getWidthScale(812);
            hScale = ScreenUtils.getScreenHeight() * 0.46182266F / 375.0F;
        }
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) vb.layoutTop.getLayoutParams();
        topParams.width = (int) (476 * wScale);
        topParams.height = (int) (258 * hScale);

        // This local adjusts the params layoutContent already has, keeping the question row 26
        // units from each side and centred in its parent.
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) vb.layoutContent.getLayoutParams();
        contentParams.leftMargin = (int) (26 * wScale);
        contentParams.rightMargin = (int) (26 * wScale);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout.LayoutParams ivVoiceParam = (RelativeLayout.LayoutParams) vb.ivVoice.getLayoutParams();
        ivVoiceParam.width = (int) (41 * hScale);
        ivVoiceParam.height = (int) (41 * hScale);
        ivVoiceParam.topMargin = (int) (20 * hScale);

        RelativeLayout.LayoutParams layoutBottomParams = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
        layoutBottomParams.topMargin = (int) (15 * hScale);
        // Horizontal and vertical gaps between the question characters and slots.
        vb.layoutContent.setSpacing((int) (6 * wScale), (int) (20 * hScale));


    }

    @Override
    public void userVisibleData() {
        // Builds the page each time the fragment becomes visible, but only once both vb and
        // quizeData exist.
        if (quizeData == null || vb == null) {
            return;
        }
        initScrollData();
        targetList = new ArrayList<>();
        //复制一份试题数据
        quize = (Quize) JsonUtils.toObject(JsonUtils.toJsonFromObject(quizeData), Quize.class);
        setBgMusic();
        String question = quize.getQuestion();
        // An empty question stops right after the reset, leaving both rows empty.
        if (TextUtils.isEmpty(question)) {
            return;
        }
        for (int i = 0; i < question.length(); i++) {
            String substring = String.valueOf(question.charAt(i));
            // Each "@" becomes a slot plus a target whose position is i; the target's value stays
            // "@" until an answer part replaces it.
            if ("@".equals(substring)) {
                contentCount++;
                TargetModel targetModel = new TargetModel();
                targetModel.setPos(i);
                targetList.add(targetModel);
                targetModel.setValue(substring);
                FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.gravity = Gravity.CENTER;
                vb.layoutContent.addView(addFrameLayout(substring, i), textParams);
                toViewPosition = i;
            } else {
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = addTextView(substring, i);
                vb.layoutContent.addView(textView, textParams);
            }
        }
        //解析选择数据。
        String answer = quize.getAnswer();
        if (TextUtils.isEmpty(answer)) {
            return;
        }
        // Answer parts fill the targets in the order their slots appear; with "am#boy#cat" and two
        // slots, "cat" becomes a distractor at -1. String.split drops trailing empty parts, so a
        // trailing "#" adds no chip. With fewer parts than slots, the leftover targets keep "@" as
        // their chip text.
        String[] split = answer.split("#");
        for (int i = 0; i < split.length; i++) {
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = (int) (19 * wScale);
            textParams.rightMargin = (int) (19 * wScale);
            //赋值需要填坑的数据，多余的作为干扰项。
            if (i < targetList.size()) {
                targetList.get(i).setValue(split[i]);
            } else {
                TargetModel model = new TargetModel();
                model.setValue(split[i]);
                model.setPos(-1);
                targetList.add(model);
            }
        }
        //打乱选项顺序
        Collections.shuffle(targetList);
        // One params object is shared by every chip, giving each a 19 * wScale margin on both
        // sides.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (19 * wScale);
        textParams.rightMargin = (int) (19 * wScale);

        for (TargetModel targetModel : targetList) {
            TextView textView = addTextViewTarget(targetModel);
            vb.layoutBottom.addView(textView, textParams);
        }

    }

    private void setBgMusic() {
        // Plays the background track only when the activity's playMusic[1] is 1 and isPlayBg is
        // set, then clears that entry so later calls skip it; mContext must be an
        // IntreadChallengeActivity, or the cast fails.
        if (((IntreadChallengeActivity) mContext).playMusic[1] == 1 && ((IntreadChallengeActivity) mContext).isPlayBg) {
            MediaPlayerManager.playMusicAssets("intread_challenge1.mp3", null);
            ((IntreadChallengeActivity) mContext).playMusic[1] = 0;
        }

    }

    /**
     * Opens the drag guide from the first chip, after shuffling, to the last slot, and returns
     * without a dialog if either row is empty. Closing it clears the stored flag, so
     * onEventMainThread will not show it again.
     */
    private void showGuideWords() {
        //单词拖拽。
        View keyboardGroup = vb.layoutBottom.getChildAt(0);
        View question = vb.layoutContent.getChildAt(toViewPosition);
        if (keyboardGroup == null || question == null) {
            return;
        }
        dialog = new GuideWordOrderDialog(mContext, keyboardGroup, question);
        dialog.setOnClickListener(new GuideWordOrderDialog.OnClickListener() {
            @Override
            public void onClose() {
                //关闭 拖拽指引
                MMKVUtils.getInstance().setIsChallenWordsGuide(false);
            }

        });
        dialog.show();
    }

    /**
     * Hands the prepared player and this listener to PlayListenerHelper, registers the listener
     * again on completion, and ignores errors.
     */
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

}
