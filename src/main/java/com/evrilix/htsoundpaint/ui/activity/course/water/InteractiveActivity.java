/*
 * Shows one quiz item received through the intent, plays its spoken prompt, and reacts to the
 * learner's answers with feedback audio. In initData the right-answer string is split on "&" and
 * matched against each option's reorder number, then subject types 1 and 2 are laid out as a
 * choice list and every other type goes to setSortQuestion, where only type 3 builds the link-line
 * view. All audio is sent to PlayAssetService as an intent with a path and a type code. actionId
 * records the latest outcome, and onEventMainThread closes the screen only after a right choice
 * (1) or a fully correct set of links (7).
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityInteractiveBinding;
import com.evrilix.htsoundpaint.model.bean.AIClassLink;
import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.adapter.ScienceQuizAnswerAdapter;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.practice.ScienceLinkLineView;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InteractiveActivity extends BaseActivity<ActivityInteractiveBinding> {
    private static final String TAG = "InteractiveActivity";
    private AIClassLink item;
    private List<CourseSubject> list;
    /**
     * Number of correct links in the type 3 view, reset to 0 before its listener is attached.
     */
    private int correctCount = 0;
    private List<String> rightAnswers;
    /**
     * Cell width and height for the horizontal (type 2) option list; left null for the vertical
     * type 1 list.
     */
    private int[] dimens = null;
    /**
     * Spacing in pixels; initData sets a default that the choice layout may replace before
     * building its item decoration.
     */
    private int space = 0;
    private ScienceQuizAnswerAdapter adapter;
    private RelativeLayout.LayoutParams params;
    private int titleMargin;
    private int count;
    private String videoPath;
    private int position;
    /**
     * Latest outcome: 0 wrong choice, 1 right choice, 7 all links correct, 8 link error, 9 some
     * links still missing, 10 answer click.
     */
    public int actionId = -1;
    /**
     * Builds the prompt file name from the zero-based position, e.g. videoPath "/v" and position 0
     * give "/v/.ai-q1-1.mp3".
     */
    private String getVoicePath(int position) {
        StringBuilder builer = new StringBuilder();
        builer.append(videoPath + File.separator);
        builer.append(".ai");
        builer.append("-q" + (position + 1));
        builer.append( "-1");
        builer.append(".mp3");
        return builer.toString();
    }

    /**
     * Maps actionId to a feedback clip, all sent with type 6; 10 and any other unlisted value fall
     * through to the error clip.
     */
    private void playAnswerAssets() {
        switch (actionId) {
            case 7:
                startPlayVoice("start2.mp3",6);//全对
                break;
            case 8:
                startPlayVoice("question_error.mp3",6);//回答错误
                break;
            case 9:
                startPlayVoice("select.mp3",6);//未答完全
                break;
            default:
                startPlayVoice("question_error.mp3",6);
                break;
        }
    }


    @Override
    public void initClick() {
        RxView.clicks(vb.ivVoice, v -> {
            // Replays the same prompt that initData started, using the position read from the
            // intent.
            startPlayVoice(getVoicePath(position), 13);
        });
    }

    @Override
    public void initData() {
        super.initData();
        //通知上一级界面 需要刷新
        setResult(1);
        // Nothing is shown unless both the intent and its "item" extra are present; "pos" defaults
        // to 0.
        if (getIntent() != null) {
            item = (AIClassLink) getIntent().getSerializableExtra("item");
            position = getIntent().getIntExtra("pos", 0);
            videoPath = getIntent().getStringExtra("videoPath");
            if (item != null) {
                vb.ivVoice.setVisibility(View.VISIBLE);
                startPlayVoice(getVoicePath(position), 13);
                // Keeps the container's layout params in a field so the choice or sort layout
                // below can change its side margins.
                params = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
                params.topMargin = ViewUtils.setHeight(0.054F);
                vb.tvQuestion.setText(StringUtil.initValue(item.getStemContent(),1));
                list = item.getAiQuestionDTOS();
                // With no options, only the question text and the voice button are set up.
                if (list != null && list.size() >= 1) {
                    count = list.size();
                    space = ViewUtils.setHeight(0.05F);
                    // An empty rightAnswer leaves rightAnswers null, so no option is marked right.
                    if (!TextUtils.isEmpty(item.getRightAnswer())){
                        if (item.getRightAnswer().contains("&")){
                            // E.g. "1&3" gives ["1","3"]; the list from asList has a fixed size.
                            rightAnswers = Arrays.asList(item.getRightAnswer().split("&"));
                        }else{
                            rightAnswers = new ArrayList<>();
                            rightAnswers.add(item.getRightAnswer());
                        }
                    }
                    for (CourseSubject subject : item.getAiQuestionDTOS()) {
                        // Reorder is turned into a string for the match; options that don't match
                        // keep the answer value they arrived with.
                        if (rightAnswers != null && rightAnswers.contains(subject.getReorder() + "")){
                            subject.setAnswer(1);
                            subject.setSelected(false);
                            subject.setEnable(true);
                            subject.setShowStar(false);
                        }
                    }
                    if (item.getSubjectType() == 1 || item.getSubjectType() == 2) {
                        setChoiseQuestion();
                    } else {
                        setSortQuestion();
                    }
                }
            }
        }
    }

    private void setChoiseQuestion() {
        vb.quizRecyclerview.setVisibility(View.VISIBLE);
        vb.answerView.setVisibility(View.GONE);
        // Type 1 is a vertical list aligned to the top left; type 2 is a horizontal row of
        // fixed-ratio cells.
        if (item.getSubjectType() == 1) {
            params.leftMargin = ViewUtils.setWidth(0.234F);
            params.rightMargin = ViewUtils.setWidth(0.223F);
            RelativeLayout.LayoutParams arrayParams = (RelativeLayout.LayoutParams) vb.llRecy.getLayoutParams();
            arrayParams.leftMargin = ViewUtils.setWidth(0.234F);
            arrayParams.rightMargin = ViewUtils.setWidth(0.223F);
            arrayParams.topMargin = ViewUtils.setHeight(0.27F);
            arrayParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            arrayParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // This local params shadows the field, so the margins set above apply to the container
            // while these rules apply to the list.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.quizRecyclerview.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // Fewer than four rows get wider gaps than the 0.05 default set in initData.
            if (count < 4) {
                space = ViewUtils.setHeight(0.08F);
            }
            vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
            vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space));
        } else {
            params.leftMargin = ViewUtils.setWidth(0.195F);
            params.rightMargin = ViewUtils.setWidth(0.156F);
            int gvItemWidth = ViewUtils.setWidth(0.146F);
            // If the default cells don't fit in the 0.772 width, each cell shrinks to an equal
            // share minus the gap; otherwise the gap grows to spread the cells.
            if (count * gvItemWidth > ViewUtils.setWidth(0.772F)) {
                gvItemWidth = ViewUtils.setWidth(0.772F) / count - ViewUtils.setHeight(0.024F);
                space = ViewUtils.setHeight(0.024F);
            } else {
                if (count <= 2) {
                    space = ViewUtils.setWidth(0.1F);
                } else {
                    // E.g. if setWidth gives 146 for a cell and 649 for the row with 3 cells, the
                    // gap is (649 - 438) / 2 = 105.
                    space = (ViewUtils.setWidth(0.649F) - gvItemWidth * count) / (count-1);
                }
            }
            // Height is width times 1.177, e.g. a 146 width gives a height of 171 after
            // truncation.
            dimens = new int[]{gvItemWidth, (int) (gvItemWidth * 1.177F)};
            vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space, 0, 0, 0));
        }
        adapter = new ScienceQuizAnswerAdapter(2, item.getSubjectType(), dimens);
        // The decoration was already built with the earlier value, so this assignment does not
        // change the current gaps.
        space = ViewUtils.setHeight(0.046F);
        adapter.setItems(item.getAiQuestionDTOS());//设置数据
        vb.quizRecyclerview.setAdapter(adapter);
        adapter.setViewEventListener(new ViewEventListener<CourseSubject>() {
            @Override
            public void onViewEvent(int eventCode, CourseSubject courseSubject, int value, View view) {
                setOnItemClick(courseSubject, value);
            }
        });
    }

    private void setOnItemClick(CourseSubject courseSubject, int value) {
        // A right choice locks every option and marks the picked one; a wrong choice leaves the
        // options enabled so the learner can try again.
        if (courseSubject.getAnswer() == 1) {
            actionId = 1;
            startPlayVoice("start2.mp3",6);//答对
            //处理数据
            resetData(adapter.getList(), value);
        } else {
            actionId = 0;
            startPlayVoice("question_error.mp3",6);//回答错误
        }
        // Redraws in both branches so the adapter shows the changed selected, star and enabled
        // flags.
        adapter.notifyDataSetChanged();
    }


    private void setSortQuestion() {
        vb.quizRecyclerview.setVisibility(View.VISIBLE);
        vb.answerView.setVisibility(View.GONE);
        // Only subject type 3 swaps to the link-line view; for any other type the recycler stays
        // visible with no adapter set here.
        vb.answerView.getLayoutParams().width = ViewUtils.setWidth(0.834F);
        if (item.getSubjectType() == 3) {
            params.leftMargin = ViewUtils.setWidth(0.195F);
            params.rightMargin = ViewUtils.setWidth(0.156F);
            RelativeLayout.LayoutParams arrayParams = (RelativeLayout.LayoutParams) vb.llRecy.getLayoutParams();
            arrayParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            arrayParams.topMargin = ViewUtils.setHeight(0.2F);
            vb.quizRecyclerview.setVisibility(View.GONE);
            vb.answerView.setVisibility(View.VISIBLE);
            correctCount = 0;
            if (item.getClassifys() != null && item.getClassifys().size() >= 1) {
                String[] options = new String[item.getClassifys().size()];
                for (int i = 0; i < item.getClassifys().size(); i++) {
                    options[i] = item.getClassifys().get(i).getOptionContent();
                }
                // Sized by the number of classifys; it is filled only when the answer contains
                // "&", so a single answer leaves every entry null.
                String[] rightAnswer = new String[item.getClassifys().size()];
                if (item.getRightAnswer() != null){
                    if (item.getRightAnswer().contains("&")){
                        int i = 0;
                        for (String item2 : item.getRightAnswer().split("&")) {
                            // Empty pieces are skipped, so "a&&b" fills just the first two slots;
                            // there must be no more non-empty pieces than classifys, or the index
                            // runs past the array.
                            if (!TextUtils.isEmpty(item2)) {
                                rightAnswer[i++] = item2;
                            }
                        }
                    }
                }
                vb.answerView.setData(list, options, rightAnswer, 3, 1);
                vb.answerView.setOnItemClick(new ScienceLinkLineView.OnItemClickListener() {

                    @Override
                    public void onAnswerClick() {
                        actionId = 10;
                        playAnswerAssets();
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount++;
                        // E.g. with 3 options, the first two correct links play the partly-done
                        // clip (9) and the third plays the all-correct clip (7).
                        if (correctCount == list.size()) {
                            actionId = 7;
                            playAnswerAssets();
                        } else {
                            actionId = 9;
                            playAnswerAssets();
                        }
                    }

                    @Override
                    public void onAnswerError() {
                        actionId = 8;
                        playAnswerAssets();
                    }
                });
            }
        }
    }


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hides the bars again whenever the system shows them, for example after an edge swipe.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        setIsAnimator(false);
        titleMargin = ViewUtils.setWidth(0.114F);
        vb.layout.setPadding(titleMargin, ViewUtils.setHeight(0.054F), titleMargin, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back sends the whole task to the background instead of closing this screen, and
            // returning true consumes the key.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Both event types close the screen only when actionId is 1 or 7; after wrong or partial
        // answers the screen stays open.
        if (event.eventType == 6 && actionId != 0) {
            if (actionId == 1 || actionId == 7) {
                finish();
            }
        } else if (event.eventType == 13){
            if (actionId == 1 || actionId == 7) {
                finish();
            }
        }
    }

    /**
     * 重置数据
     */
    public void resetData(List<CourseSubject> subjects, int position) {
        // Marks only the picked index as selected, shows its star only if it is a right answer,
        // and disables every option, e.g. position 2 of 4 leaves items 0, 1 and 3 unselected.
        for (int i = 0; i < subjects.size(); i++) {
            CourseSubject subject = subjects.get(i);
            if (i == position) {
                subject.setSelected(true);
                subject.setShowStar(subject.getAnswer() == 1);
            } else {
                subject.setSelected(false);
                subject.setShowStar(false);
            }
            subjects.get(i).setEnable(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any prompt or feedback clip when the screen leaves the foreground.
        stopPlayVoice();
    }

    /**
     * 停止语音播放
     */
    public void stopPlayVoice() {
        // Sends state 11 to the service with no voice path.
        Intent intent = new Intent();
        intent.putExtra("state", 11);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * 播放题库指令
     */
    public void startPlayVoice(String mp3Path,int type) {
        // Each call starts the service again with a new intent that carries the path and the type
        // code.
        Intent intent = new Intent();
        intent.putExtra("voicePath", mp3Path);
        intent.putExtra("type", type);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }
}
