package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.URLConstant;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.activity.WebViewBridgeTest;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.ui.fragment.IntReadBookQuizFragment;
import com.evrilix.htsoundpaint.ui.fragment.IntReadPracticeOrderFragment;
import com.evrilix.htsoundpaint.ui.fragment.IntReadPractiseFragment;
import com.evrilix.htsoundpaint.ui.fragment.IntReadWordOrderFragment;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reading course's practice and challenge steps, reached from the class that the user taps in the course (no word behind the practice's choices), and its book quiz. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class IntReadQuizStepsTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /** The user opens the bought reading course from the main screen. */
    private IntReadMainActivity course(int courseId) throws Exception {
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        return app.boughtCourse(courseId, IntReadMainActivity.class);
    }

    /** On the course, the user taps its first class and the step at this position. The class's steps. */
    private IntReadLinkActivity openStep(IntReadMainActivity course, int position) {
        RecyclerView classes = course.findViewById(R.id.class_recyclerview);
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null);
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_container));
        IntReadLinkActivity steps = app.follow(IntReadLinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.recyclerView);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        app.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        app.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.view_item));
        return steps;
    }

    /** A finger's tap on this view, where the screen shows it, after the pause that the app's click throttle needs between taps. */
    public static void finger(AppFlow app, Activity screen, View view) throws InterruptedException {
        Thread.sleep(1250);
        Rect at = AppFlow.onScreen(view);
        app.drag(screen, at.exactCenterX(), at.exactCenterY(), at.exactCenterY());
    }

    /**
     * Each of these buttons shows its picture, drawn in the box that its screen gives it; where that box holds the picture at
     * half its size (60 px) or more, with a word that reads on its fill.
     */
    static void showPictures(View... buttons) {
        for (View button : buttons) {
            assertTrue("a blank button", AppFlow.showsPicture((ImageView) button));
            assertFalse("a blank button", AppFlow.drawn(button).sameAs(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888)));
            if (Math.min(button.getWidth(), button.getHeight()) >= 60) {
                AppFlow.showsAWord(AppFlow.drawn(button), null);
            }
        }
    }

    /** The class's report page opens: the page that the backend serves for the class, loaded; the child leaves it. */
    static void reportOpens(AppFlow app, int classId) throws Exception {
        WebViewLandActivity report = app.follow(WebViewLandActivity.class);
        String url = report.getIntent().getStringExtra("url");
        assertEquals(URLConstant.BASE_URL + "h5/report.html?classId=" + classId, url);
        assertEquals(url, shadowOf(WebViewBridgeTest.webView(report.getWindow().getDecorView())).getLastLoadedUrl());
        try (InputStream page = new URL(url).openStream()) {
            String shown = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(shown, shown.contains("<h1>report.html</h1>"));
        }
        report.onBackPressed();
        app.idle(500);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWrongPickIsTriedAgainAndTheRightOnesPassThePractice() throws Exception {
        app.signIn("13600002804", "Mia");
        Store.Account account = Backend.shared().store.accountByMobile("13600002804", false);
        app.serve(PlayAssetService.class);
        IntReadMainActivity course = course(8);
        // once the intro video has played, the course's title and button labels read on their fill, and the chosen tab of classes
        TextView shopping = course.findViewById(R.id.tv_shopping);
        TabLayout tabs = course.findViewById(R.id.tab_layout);
        app.until(() -> shopping.isShown() && shopping.length() > 0 && tabs.getTabCount() > 0 && tabs.getTabAt(0).isSelected());
        AppFlow.readable(course.findViewById(R.id.tv_title), course.findViewById(R.id.tv_plan), course.findViewById(R.id.tv_catalogue), shopping, (TextView) tabs.getTabAt(0).getCustomView());
        openStep(course, 2);
        IntReadPractiseActivity practise = app.follow(IntReadPractiseActivity.class);
        assertNotNull(practise.<ImageView>findViewById(R.id.iv_help).getDrawable());
        TextView page = practise.findViewById(R.id.tv_page);
        // behind the choices, the page's background is one plain colour: no word
        View question = option(practise, 0, 0);
        while (question.findViewById(R.id.iv_voice) == null) {
            question = (View) question.getParent();
        }
        showPictures(question.findViewById(R.id.iv_voice));
        ImageView background = practise.findViewById(R.id.iv_bg);
        app.until(() -> background.getDrawable() instanceof BitmapDrawable);
        AppFlow.oneColour(background, false);

        app.tap(option(practise, 0, 1));
        app.idle(2000);
        assertEquals("1/3", page.getText().toString());
        app.tap(option(practise, 0, 0));
        app.until(() -> "2/3".contentEquals(page.getText()));
        app.tap(option(practise, 1, 0));

        // the last question puts three sentences in order: its help shows where to tap, and the tap closes it
        View help = practise.findViewById(R.id.iv_help);
        app.until(() -> "3/3".contentEquals(page.getText()) && help.isShown());
        app.tap(help);
        app.until(() -> AppFlow.dialog() instanceof PayDialog);
        PayDialog helpDialog = (PayDialog) AppFlow.dialog();
        app.showsAFace(helpDialog.findViewById(R.id.iv_bg), helpDialog.findViewById(R.id.click1));
        app.tap(helpDialog.findViewById(R.id.click1));
        assertFalse(helpDialog.isShowing());
        assertFalse(practise.isFinishing());
        // each number dragged onto its sentence, the sentences show in order and the next arrow ends the practice
        View order = orderPage(practise, 2);
        ViewGroup numbers = order.findViewById(R.id.layout_bottom);
        ViewGroup rows = order.findViewById(R.id.layout_content);
        String[] story = {"I get up.", "I wash my face.", "I eat breakfast."};
        for (int n = 0; n < story.length; n++) {
            View row = null;
            for (int i = 0; i < rows.getChildCount(); i++) {
                row = story[n].contentEquals(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText()) ? rows.getChildAt(i) : row;
            }
            drag(numbers.getChildAt(n), row);
        }
        app.until(() -> order.findViewById(R.id.layout_record_bottom).isShown());
        assertEquals(story[0], ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getText().toString());
        // the next arrow and the voice button show their pictures, as drawn
        ImageView next = order.findViewById(R.id.iv_next);
        showPictures(next, order.findViewById(R.id.iv_voice));
        app.tap(next);

        app.until(() -> AppFlow.dialog() instanceof LinkCommonCompleteDialog);
        String saved = account.records("res").toString();
        assertTrue(saved, saved.contains("\"resId\":50803") && saved.contains("\"star\":3"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAdvancedCoursesClassTilesReadTheirNames() throws Exception {
        app.signIn("13600002807", "Mia");
        RecyclerView classes = course(10).findViewById(R.id.class_recyclerview);
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null);
        View tile = classes.findViewHolderForAdapterPosition(0).itemView;
        app.until(() -> ((ImageView) tile.findViewById(R.id.iv_pic)).getDrawable() != null);
        AppFlow.readable(tile.findViewById(R.id.tv_name));
    }

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet: the challenge passes; its 下一步 opens the class's
     * report page, and back on the class's steps a finger on Back closes them.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWordPutInItsGapIsReadAloudForStarsAndTheChallengePasses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        for (String phone : new String[]{"13600002805", "13600002808"}) {
            if (phone.endsWith("8")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            challenge(phone);
        }
    }

    private void challenge(String phone) throws Exception {
        app.signIn(phone, "Mia");
        Store.Account account = Backend.shared().store.accountByMobile(phone, false);
        IntReadLinkActivity steps = openStep(course(9), 0);
        IntreadChallengeActivity challenge = app.follow(IntreadChallengeActivity.class);
        View[] page = new View[1];
        app.until(() -> {
            for (Fragment f : challenge.getSupportFragmentManager().getFragments()) {
                if (f instanceof IntReadWordOrderFragment && f.getArguments().getInt("position") == 0 && f.getView() != null) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null && ((ViewGroup) page[0].findViewById(R.id.layout_bottom)).getChildCount() == 2;
        });
        // the page's voice button and the screen's arrows show their pictures
        showPictures(page[0].findViewById(R.id.iv_voice), challenge.findViewById(R.id.iv_pre), challenge.findViewById(R.id.iv_next));
        ViewGroup words = page[0].findViewById(R.id.layout_bottom);
        ViewGroup sentence = page[0].findViewById(R.id.layout_content);
        // and the sentence stands clear of the voice button
        AppFlow.apart(page[0].findViewById(R.id.iv_voice), sentence);
        // the words' chips read on their fill
        AppFlow.readable((TextView) words.getChildAt(0), (TextView) words.getChildAt(1));
        View red = "red".contentEquals(((TextView) words.getChildAt(0)).getText()) ? words.getChildAt(0) : words.getChildAt(1);
        drag(red, sentence.getChildAt("The apple is ".length()));
        View record = challenge.findViewById(R.id.layout_progress);
        app.until(record::isShown);
        // the record button shows its picture before the first take
        showPictures(challenge.findViewById(R.id.iv_evaluator));

        app.tap(record).tap(record);
        app.until(() -> challenge.findViewById(R.id.iv_star3).isShown());
        // the pager takes no swipe: the next arrow, by finger, turns to the last page, and there ends the challenge
        finger(app, challenge, challenge.findViewById(R.id.iv_next));
        app.until(() -> "2/2".contentEquals(challenge.<TextView>findViewById(R.id.tv_page).getText()));
        finger(app, challenge, challenge.findViewById(R.id.iv_next));

        app.until(() -> AppFlow.dialog() instanceof LinkCommonCompleteDialog);
        String saved = account.records("res").toString();
        assertTrue(saved, saved.contains("\"resId\":50901") && saved.contains("\"star\":3"));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_next));
        reportOpens(app, 901);
        finger(app, steps, steps.findViewById(R.id.ic_back));
        assertTrue("the steps take no Back", steps.isFinishing());
    }

    @Test
    public void theBookQuizAfterTheSummaryStepPassesIt() throws Exception {
        app.signIn("13600002806", "Mia");
        Store.Account account = Backend.shared().store.accountByMobile("13600002806", false);
        app.serve(PlayAssetService.class);
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        Classes classes = ApiUtil.getInstance().getApiService().queryCourseResInfor(MMKVUtils.getInstance().getChildId(), 801, 8).blockingFirst().data;
        // as IntReadStrategyActivity opens it once the summary's words have all been shown
        IntReadBookQuizActivity quiz = app.start(new Intent(RuntimeEnvironment.getApplication(), IntReadBookQuizActivity.class).putExtra("classes", classes)
                .putExtra("courseType", 8).putExtra("link", classes.getCourseResList().get(3)).putExtra("position", 3), IntReadBookQuizActivity.class);
        TextView page = quiz.findViewById(R.id.tv_page);

        // the lesson's book 1004 asks its own questions: what you see first (a cat), which one flies (a bird)
        app.tap(bookOption(quiz, 0, 1));
        app.until(() -> "2/2".contentEquals(page.getText()));
        app.tap(bookOption(quiz, 1, 0));

        app.until(() -> account.records("res").toString().contains("\"resId\":50804"));
        assertTrue(account.records("res").toString().contains("\"star\":3"));
    }

    private View bookOption(IntReadBookQuizActivity quiz, int page, int index) {
        RecyclerView[] options = new RecyclerView[1];
        app.until(() -> {
            for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
                if (f instanceof IntReadBookQuizFragment && f.getArguments().getInt("position") == page && f.getView() != null) {
                    options[0] = f.getView().findViewById(R.id.quiz_recyclerview);
                }
            }
            return options[0] != null && options[0].getChildCount() == 3 && options[0].isShown();
        });
        return options[0].getChildAt(index).findViewById(R.id.tv_answer);
    }

    /** The child's finger takes the word onto the gap and lets go. */
    private void drag(View word, View gap) {
        int[] from = new int[2];
        int[] to = new int[2];
        word.getLocationOnScreen(from);
        gap.getLocationOnScreen(to);
        long t = SystemClock.uptimeMillis();
        word.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        word.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        word.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, to[0], to[1], 0));
        app.idle(500);
    }

    /** The ordering question on this page, once it shows its numbers. */
    private View orderPage(IntReadPractiseActivity practise, int page) {
        View[] order = new View[1];
        app.until(() -> {
            for (Fragment f : practise.getSupportFragmentManager().getFragments()) {
                if (f instanceof IntReadPracticeOrderFragment && f.getArguments().getInt("position") == page && f.getView() != null) {
                    order[0] = f.getView();
                }
            }
            return order[0] != null && ((ViewGroup) order[0].findViewById(R.id.layout_bottom)).getChildCount() == 3 && order[0].isShown();
        });
        return order[0];
    }

    /** An answer of the question on this page, once the page shows its options. */
    private View option(IntReadPractiseActivity practise, int page, int index) {
        RecyclerView[] options = new RecyclerView[1];
        app.until(() -> {
            for (Fragment f : practise.getSupportFragmentManager().getFragments()) {
                if (f instanceof IntReadPractiseFragment && f.getArguments().getInt("position") == page && f.getView() != null) {
                    options[0] = f.getView().findViewById(R.id.quiz_recyclerview);
                }
            }
            return options[0] != null && options[0].getChildCount() == 3 && options[0].isShown();
        });
        return options[0].getChildAt(index).findViewById(R.id.tv_answer);
    }
}
