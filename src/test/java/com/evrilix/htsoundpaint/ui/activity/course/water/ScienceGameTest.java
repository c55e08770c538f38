package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.graphics.Rect;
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
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteDialog;
import com.evrilix.htsoundpaint.ui.fragment.ScienceQuizSelectFragment;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The science class's block quiz, reached from its step list; its question and, after a wrong answer, each option
 * reads on its fill; the backend scores the answers; 下一节 downloads the report step's package and opens the report, which
 * the backend saves once.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
public class ScienceGameTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMissedQuestionWaitsForNextAndCostsTheStepItsStars() throws Exception {
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ClassStepsTest.storage();
        // each step's package is downloaded before it opens
        app.serve(DownloadZipService.class).serve(PlayAssetService.class);
        // on the landscape phone, then on the 4:3 tablet as another device's first
        play("13600002802");
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        play("13600002812");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQuestionWithOneOptionInARowShowsIt() throws Exception {
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ClassStepsTest.storage();
        app.serve(DownloadZipService.class).serve(PlayAssetService.class);
        // the step's first question (subject 13) as a row of pictures (layout 2), with its right answer alone
        Object store = Backend.shared().store;
        java.lang.reflect.Field seed = store.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        Object quizzes = seed.get(store).getClass().getMethod("getAsJsonArray", String.class).invoke(seed.get(store), "quizzes");
        Object quiz = quizzes.getClass().getMethod("get", int.class).invoke(quizzes, 14);
        Object kept = quiz.getClass().getMethod("deepCopy").invoke(quiz);
        try {
            synchronized (store) {
                quiz.getClass().getMethod("addProperty", String.class, Number.class).invoke(quiz, "layout", 2);
                Object options = quiz.getClass().getMethod("getAsJsonArray", String.class).invoke(quiz, "courseSubjects");
                options.getClass().getMethod("remove", int.class).invoke(options, 2);
                options.getClass().getMethod("remove", int.class).invoke(options, 1);
            }
            AppFlow.readable(options(app, game("13600002822"), 0, 1).getChildAt(0).findViewById(R.id.tv_answer));
        } finally {
            synchronized (store) {
                quizzes.getClass().getMethod("set", int.class, quiz.getClass().getSuperclass()).invoke(quizzes, 14, kept);
            }
        }
    }

    /** The science class's block quiz, opened from its step list by this new user. */
    private ScienceGameActivity game(String phone) throws Exception {
        app.signIn(phone, "Mia");
        LinkActivity steps = app.start(ClassStepsTest.classIntent(LinkActivity.class, 1, 101), LinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(2);
        app.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        app.tap(list.findViewHolderForAdapterPosition(2).itemView);
        return app.follow(ScienceGameActivity.class);
    }

    private void play(String phone) throws Exception {
        ScienceGameActivity game = game(phone);
        Store.Account account = Backend.shared().store.accountByMobile(phone, false);
        View next = game.findViewById(R.id.iv_next);
        questionReads(option(app, game, 0, 1));
        app.tap(option(app, game, 0, 1));
        app.until(next::isShown);
        View missed = option(app, game, 0, 1);
        RecyclerView options = (RecyclerView) missed.getParent().getParent();
        for (int i = 0; i < options.getChildCount(); i++) {
            AppFlow.readable((TextView) options.getChildAt(i).findViewById(R.id.tv_answer));
        }
        app.tap(next);
        questionReads(option(app, game, 1, 0));
        app.tap(option(app, game, 1, 0));

        app.until(() -> AppFlow.dialog() instanceof LinkCompleteDialog);
        TextView report = AppFlow.dialog().findViewById(R.id.tv_label);
        AppFlow.readable(report);
        assertEquals("下一节：学习报告", report.getText().toString());
        String scored = account.records("passGame").toString();
        assertTrue(scored, scored.contains("\"right\":1") && scored.contains("\"total\":2"));
        String saved = account.records("res").toString();
        assertTrue(saved, saved.contains("\"resId\":50104") && saved.contains("\"percent\":50") && saved.contains("\"star\":1"));

        // 下一节 downloads the report step's package and opens the report, which the backend saves once
        AppFlow.finger(AppFlow.dialog(), report);
        CourseReportActivity shown = app.follow(CourseReportActivity.class);
        assertEquals(50105, shown.getIntent().getIntExtra("resId", 0));
        File reportPackage = new File(shown.getIntent().getStringExtra("path"), "report50105.stu");
        assertTrue(reportPackage.exists());
        app.until(() -> AppFlow.dialog() instanceof LinkCompleteDialog && reportSaves(account).size() == 1);
        Object once = reportSaves(account).get(0);
        app.idle(2000);
        assertEquals(1, reportSaves(account).size());
        assertSame(once, reportSaves(account).get(0));
        // its own complete dialog closes by finger, and back leaves the report
        AppFlow.finger(AppFlow.dialog(), AppFlow.dialog().findViewById(R.id.tv_label));
        app.tap(shown.findViewById(R.id.iv_back));
        app.until(shown::isFinishing);
        // the next pass is another device's first
        assertTrue(new File(game.getIntent().getStringExtra("path"), "game50104.stu").delete() && reportPackage.delete());
    }

    /** The backend's records of the report step (a save of the step again replaces its record). */
    private static List<Object> reportSaves(Store.Account account) {
        List<Object> saves = new ArrayList<>();
        for (Object record : account.records("res")) {
            if (record.toString().contains("\"resId\":50105")) {
                saves.add(record);
            }
        }
        return saves;
    }

    /** The question over this answer reads on its page, once the page shows its picture: as counted and as drawn. */
    private void questionReads(View answer) {
        View page = answer;
        while (page.findViewById(R.id.iv_bg) == null) {
            page = (View) page.getParent();
        }
        ImageView picture = page.findViewById(R.id.iv_bg);
        app.until(() -> AppFlow.showsPicture(picture));
        TextView question = page.findViewById(R.id.tv_question);
        AppFlow.readable(question);
        // the words' pixels themselves, along their line (a translucent colour draws a little lighter than it counts)
        Rect box = AppFlow.onScreen(question);
        box.offset(-AppFlow.onScreen(page).left, -AppFlow.onScreen(page).top);
        box.left += question.getTotalPaddingLeft() + (int) question.getLayout().getLineLeft(0);
        box.right = box.left + (int) Math.ceil(question.getLayout().getLineWidth(0));
        AppFlow.showsAWord(AppFlow.drawn(page), box);
    }

    /** An answer of the question on this page, once the page shows its options. */
    public static View option(AppFlow app, ScienceGameActivity game, int page, int index) {
        return options(app, game, page, 3).getChildAt(index).findViewById(R.id.tv_answer);
    }

    /** The options of the question on this page, once the page shows that many. */
    private static RecyclerView options(AppFlow app, ScienceGameActivity game, int page, int count) {
        RecyclerView[] options = new RecyclerView[1];
        app.until(() -> {
            for (Fragment f : game.getSupportFragmentManager().getFragments()) {
                if (f instanceof ScienceQuizSelectFragment && f.getArguments().getInt("position") == page && f.getView() != null) {
                    options[0] = f.getView().findViewById(R.id.quiz_recyclerview);
                }
            }
            return options[0] != null && options[0].getChildCount() == count && options[0].isShown();
        });
        return options[0];
    }
}
