package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.host.HostMediaRecorder;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizRecordFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizSelectFragment;
import com.evrilix.htsoundpaint.module.read.ui.ReadAlongTest;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.activity.course.song.LinkNurseryPhymeActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.NurseryRhymeActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: a class's quiz step, answered question by question, is saved with the child's stars (on a phone-sized screen: the options' text sizes follow it). */
@RunWith(AppRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class QuizStepTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void rightAnswersPassTheQuizStep() throws Exception {
        app.signIn("13600002801", "Mia");
        Store.Account account = Backend.shared().store.accountByMobile("13600002801", false);
        LinkQuizActivity quiz = openQuiz();
        answer(quiz, 0, true);
        answer(quiz, 1, true);

        app.until(() -> account.records("res").toString().contains("50603"));
        String saved = account.records("res").toString();
        assertTrue(saved, saved.contains("\"percent\":100") && saved.contains("\"star\":3"));
    }

    @Test
    public void aWrongAnswerMovesOnAfterItsSoundAndHalvesTheScore() throws Exception {
        app.signIn("13600002807", "Mia");
        Store.Account account = Backend.shared().store.accountByMobile("13600002807", false);
        app.serve(PlayAssetService.class);
        LinkQuizActivity quiz = openQuiz();
        answer(quiz, 0, false);
        answer(quiz, 1, true);

        app.until(() -> account.records("res").toString().contains("50603"));
        String saved = account.records("res").toString();
        assertTrue(saved, saved.contains("\"percent\":50") && saved.contains("\"star\":1"));
        assertTrue(account.records("passGame").toString().contains("\"total\":2"));
    }

    /**
     * The record question, from the main screen on a landscape phone and then on a 4:3 tablet: its button shows before a tap,
     * and a recording that a finger stops after three seconds reads 00:03 and lasts three seconds.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi", shadows = HostMediaRecorder.class)
    public void aRecordingLastsUntilTheFingerStopsIt() throws Exception {
        app.signIn("13600002894", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView classes = app.boughtCourse(11, NurseryRhymeActivity.class).findViewById(R.id.rcv_content);
        app.until(() -> classes.findViewHolderForAdapterPosition(1) != null);
        app.tap(classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_container));
        RecyclerView steps = app.follow(LinkNurseryPhymeActivity.class).findViewById(R.id.rcv_link);
        LinkQuizActivity quiz = recordByFinger(steps);
        // and on a 4:3 tablet, back in the class's steps
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        app.tap(quiz.findViewById(R.id.iv_back));
        recordByFinger(steps);
    }

    /** The song class's record step, tapped in its step list: its button shows before a tap, and a finger records for three seconds. */
    private LinkQuizActivity recordByFinger(RecyclerView steps) throws Exception {
        app.until(() -> {
            steps.scrollToPosition(3);
            return steps.findViewHolderForAdapterPosition(3) != null;
        });
        app.tap(steps.findViewHolderForAdapterPosition(3).itemView);
        LinkQuizActivity quiz = app.follow(LinkQuizActivity.class);
        View[] page = new View[1];
        app.until(() -> {
            for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
                page[0] = f instanceof LinkQuizRecordFragment && f.isResumed() ? f.getView() : page[0];
            }
            return page[0] != null && page[0].findViewById(R.id.iv_record).getWidth() > 0;
        });
        ImageView button = page[0].findViewById(R.id.iv_record);
        assertTrue("a blank record button", AppFlow.showsPicture(button));
        long seconds = ReadAlongTest.fingerTake(app, quiz, button);
        assertEquals("00:03", page[0].<TextView>findViewById(R.id.tv_record).getText().toString());
        assertEquals(3, seconds);
        return quiz;
    }

    /** The word-power class's quiz step, tapped in its step list. */
    private LinkQuizActivity openQuiz() {
        LinkWordPowerActivity steps = app.start(ClassStepsTest.classIntent(LinkWordPowerActivity.class, 6, 601), LinkWordPowerActivity.class);
        RecyclerView list = steps.findViewById(R.id.rcv_link);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(2);
        app.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        app.tap(list.findViewHolderForAdapterPosition(2).itemView);
        return app.follow(LinkQuizActivity.class);
    }

    /** Taps a right or a wrong option of the question on this page, once it shows. */
    private void answer(LinkQuizActivity quiz, int page, boolean right) {
        app.until(() -> select(quiz, page) != null && select(quiz, page).getView() != null
                && ((RecyclerView) select(quiz, page).getView().findViewById(R.id.quiz_recyclerview)).getChildCount() == 3);
        RecyclerView options = select(quiz, page).getView().findViewById(R.id.quiz_recyclerview);
        @SuppressWarnings("unchecked")
        List<Quize.QuizOption> data = ((com.chad.library.adapter.base.BaseQuickAdapter<Quize.QuizOption, ?>) options.getAdapter()).getData();
        int pick = 0;
        while ((data.get(pick).getAnswer() == 1) != right) {
            pick++;
        }
        app.tap(options.getChildAt(pick).findViewById(R.id.tv_answer));
    }

    private static Fragment select(LinkQuizActivity quiz, int page) {
        for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
            if (f instanceof LinkQuizSelectFragment && f.getArguments().getInt("position") == page && f.isResumed()) {
                return f;
            }
        }
        return null;
    }
}
