package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.host.HostMediaRecorder;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.module.course.common.dialog.QuizCompleteDialog;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkCommonVideoActivity;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizRecordFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizSelectFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizSelectPictureFragment;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanCourseAddDialog;
import com.evrilix.htsoundpaint.module.read.ui.ReadAlongTest;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.activity.course.CourseWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.LinkNurseryPhymeActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.NurseryRhymeActivity;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.weight.practice.AudioPhotoConnectView;
import com.evrilix.htsoundpaint.weight.practice.LinkOrderView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A class's quiz step, answered question by question, is saved with the child's stars (on a phone-sized screen: the options' text sizes follow it). */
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

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet, the word-power course's first class's quiz step: a
     * wrong answer moves on once its sound has played; a wrong answer to the last question, which has an explanation voice,
     * plays that voice to its end and is praised; the step is saved once, with its three answers (the two choices and the
     * praise's), at half score with one star; one complete dialog shows, its 重来 and 下一步 read on the one-star face, and its
     * countdown opens the next step (看一看) once.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWrongAnswerMovesOnAfterItsSoundOrItsExplanationOnce() throws Exception {
        app.serve(PlayAssetService.class);
        for (String phone : new String[]{"13600002807", "13600002808"}) {
            if (phone.endsWith("8")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            app.signIn(phone, "Mia");
            MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
            Store.Account account = Backend.shared().store.accountByMobile(phone, false);
            app.tap(row(wordPowerSteps(0), 2));
            LinkQuizActivity quiz = app.follow(LinkQuizActivity.class);
            answer(quiz, 0, false);
            Ear ear = new Ear(quiz.findViewById(R.id.viewpager_quiz));
            EventBus.getDefault().register(ear);
            answer(quiz, 1, false);
            Object[] saved = new Object[1];
            app.until(() -> (saved[0] = saved(account, 50603)) != null);
            app.until(() -> AppFlow.dialog(LinkCommonCompleteDialog.class) != null);
            LinkCommonCompleteDialog end = AppFlow.dialog(LinkCommonCompleteDialog.class);
            AppFlow.readable(end.findViewById(R.id.tv_restart), end.findViewById(R.id.tv_next));
            app.until(() -> app.opening(LinkCommonVideoActivity.class) != null).idle(3000);
            EventBus.getDefault().unregister(ear);
            assertTrue("the explanation voice never ended: " + ear.heard, ear.heard.contains(" 15@1"));
            assertSame("saved again", saved[0], saved(account, 50603));
            assertEquals(saved[0].toString(), 3, saved[0].toString().split("questionId").length - 1);
            String res = account.records("res").toString();
            assertTrue(res, res.contains("\"resId\":50603") && res.contains("\"percent\":50,") && res.contains("\"star\":1"));
            assertEquals("complete dialogs", 1, shownOver(quiz, LinkCommonCompleteDialog.class));
            assertEquals("next steps opened", 1, app.opened.stream().filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(LinkCommonVideoActivity.class.getName())).count());
        }
    }

    /**
     * The song course's first class's last step asks picture choices of 2, 3 and 4 options: on the landscape phone and the 4:3
     * tablet each shows all its options at once, and a finger on the right picture answers it, until the step is saved.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureChoiceShowsEachOptionAndAFingerOnAPictureAnswersIt() throws Exception {
        for (String phone : new String[]{"13600092801", "13600092802"}) {
            if (phone.endsWith("2")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            app.signIn(phone, "Mia");
            MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
            Store.Account account = Backend.shared().store.accountByMobile(phone, false);
            app.tap(row(app.boughtCourse(11, NurseryRhymeActivity.class).findViewById(R.id.rcv_content), 0).findViewById(R.id.ll_container));
            app.tap(row(app.follow(LinkNurseryPhymeActivity.class).findViewById(R.id.rcv_link), 3));
            LinkQuizActivity quiz = app.follow(LinkQuizActivity.class);
            for (int page = 0; page < 3; page++) {
                int at = page;
                app.until(() -> select(quiz, at) != null && select(quiz, at).getView() != null);
                RecyclerView options = select(quiz, page).getView().findViewById(R.id.quiz_recyclerview);
                allShowWhole(app, options, page + 2);
                @SuppressWarnings("unchecked")
                List<Quize.QuizOption> data = ((com.chad.library.adapter.base.BaseQuickAdapter<Quize.QuizOption, ?>) options.getAdapter()).getData();
                int right = 0;
                while (data.get(right).getAnswer() != 1) {
                    right++;
                }
                Rect picture = AppFlow.onScreen(options.findViewHolderForAdapterPosition(right).itemView.findViewById(R.id.iv_answer));
                app.drag(quiz, picture.exactCenterX(), picture.exactCenterY(), picture.exactCenterY());
            }
            app.until(() -> account.records("res").toString().contains("92001"));
            String saved = account.records("res").toString();
            assertTrue(saved, saved.contains("\"percent\":100") && saved.contains("\"star\":3"));
            // the child leaves the quiz (a screen left open behind would hear the next quiz's answers)
            app.tap(quiz.findViewById(R.id.iv_back));
        }
    }

    /** Each of this many picture options shows whole at once, its picture drawn, within the screen. */
    public static void allShowWhole(AppFlow app, RecyclerView options, int count) {
        app.until(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == count && options.getChildCount() > 0
                && AppFlow.showsPicture(options.getChildAt(0).findViewById(R.id.iv_answer)) && !options.isLayoutRequested());
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder option = options.findViewHolderForAdapterPosition(i);
            Rect seen = new Rect();
            boolean whole = option != null && option.itemView.getGlobalVisibleRect(seen) && seen.equals(AppFlow.onScreen(option.itemView));
            assertTrue("option " + (i + 1) + " of " + count + (option == null ? " not laid out" : " at " + AppFlow.onScreen(option.itemView) + " shows " + seen),
                    whole && AppFlow.showsPicture(option.itemView.findViewById(R.id.iv_answer)));
        }
    }

    /** The row of a list at this position, once it is laid out, after the pause the step lists need before a tap. */
    private View row(RecyclerView list, int position) {
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        app.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        app.idle(1300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * From the main screen, on the landscape phone and the 4:3 tablet, the word-power course's third class's quiz step asks for
     * an order: its places show on the page, each its own colour; a finger puts each word in its place, where it reads; the praise
     * star stands away from Back; the end dialog's 重来 and 下一步 read, and a replay after 重来 is saved at 100 again, with its one answer.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOrderingStepShowsItsPlacesAndWordsAndAReplayCountsAfresh() throws Exception {
        for (String phone : new String[]{"13600093801", "13600093802"}) {
            if (phone.endsWith("2")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            app.signIn(phone, "Mia");
            Store.Account account = Backend.shared().store.accountByMobile(phone, false);
            RecyclerView steps = wordPowerSteps(2);
            app.until(() -> steps.getAdapter() != null && steps.findViewHolderForAdapterPosition(0) != null);
            app.tap(steps.findViewHolderForAdapterPosition(0).itemView);
            LinkQuizActivity quiz = app.follow(LinkQuizActivity.class);

            putInOrder(quiz);
            app.until(() -> AppFlow.dialog(LinkCommonCompleteDialog.class) != null);
            LinkCommonCompleteDialog end = AppFlow.dialog(LinkCommonCompleteDialog.class);
            AppFlow.readable(end.findViewById(R.id.tv_restart), end.findViewById(R.id.tv_next));
            app.tap(end.findViewById(R.id.tv_restart));
            putInOrder(quiz);
            app.until(() -> AppFlow.dialog(LinkCommonCompleteDialog.class) != null && AppFlow.dialog(LinkCommonCompleteDialog.class) != end);
            String saved = account.records("res").toString() + account.records("passGame");
            assertTrue(saved, saved.contains("\"resId\":93002") && saved.contains("\"percent\":100,") && saved.split("questionId").length == 2);
        }
    }

    /** On the landscape phone, an ordering step of eight words (its items small) shows all eight words. */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    public void anOrderingStepOfEightWordsShowsThemAll() throws Exception {
        app.signIn("13600093803", "Mia");
        // the step's question (subject 93004) with five more words
        Object store = Backend.shared().store;
        java.lang.reflect.Field seed = store.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        Object quizzes = seed.get(store).getClass().getMethod("getAsJsonArray", String.class).invoke(seed.get(store), "quizzes");
        Object question = quizzes.getClass().getMethod("get", int.class).invoke(quizzes, 31);
        Object kept = question.getClass().getMethod("deepCopy").invoke(question);
        try {
            synchronized (store) {
                Object words = question.getClass().getMethod("getAsJsonArray", String.class).invoke(question, "quizOptions");
                Object first = words.getClass().getMethod("get", int.class).invoke(words, 0);
                for (int id = 93008; id < 93013; id++) {
                    Object word = first.getClass().getMethod("deepCopy").invoke(first);
                    word.getClass().getMethod("addProperty", String.class, Number.class).invoke(word, "optionid", id);
                    words.getClass().getMethod("add", question.getClass().getSuperclass()).invoke(words, word);
                }
            }
            RecyclerView steps = wordPowerSteps(2);
            app.until(() -> steps.getAdapter() != null && steps.findViewHolderForAdapterPosition(0) != null);
            app.tap(steps.findViewHolderForAdapterPosition(0).itemView);
            LinkQuizActivity quiz = app.follow(LinkQuizActivity.class);
            app.until(() -> quiz.findViewById(R.id.answer_view) != null && ((LinkOrderView) quiz.findViewById(R.id.answer_view)).bottomViews.size() == 8
                    && ((LinkOrderView) quiz.findViewById(R.id.answer_view)).bottomViews.get(7).isShown());
        } finally {
            synchronized (store) {
                quizzes.getClass().getMethod("set", int.class, question.getClass().getSuperclass()).invoke(quizzes, 31, kept);
            }
        }
    }

    /** On the landscape phone, a sound-to-picture matching step whose one bottom option has no picture: a finger on the picture selects it. */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    public void aMatchingStepWithAnOptionWithoutAPictureTakesATapOnThePicture() throws Exception {
        app.signIn("13600093804", "Mia");
        // the step's question (subject 93004) as sound-to-picture matching (type 1, layout 3), with a fourth option that has a picture
        Object store = Backend.shared().store;
        java.lang.reflect.Field seed = store.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        Object quizzes = seed.get(store).getClass().getMethod("getAsJsonArray", String.class).invoke(seed.get(store), "quizzes");
        Object question = quizzes.getClass().getMethod("get", int.class).invoke(quizzes, 31);
        Object kept = question.getClass().getMethod("deepCopy").invoke(question);
        try {
            synchronized (store) {
                question.getClass().getMethod("addProperty", String.class, Number.class).invoke(question, "type", 1);
                question.getClass().getMethod("addProperty", String.class, Number.class).invoke(question, "layout", 3);
                question.getClass().getMethod("addProperty", String.class, String.class).invoke(question, "answer", "93005,93008;93006,93007");
                Object words = question.getClass().getMethod("getAsJsonArray", String.class).invoke(question, "quizOptions");
                Object picture = words.getClass().getMethod("get", int.class).invoke(words, 0).getClass().getMethod("deepCopy").invoke(words.getClass().getMethod("get", int.class).invoke(words, 0));
                picture.getClass().getMethod("addProperty", String.class, Number.class).invoke(picture, "optionid", 93008);
                picture.getClass().getMethod("addProperty", String.class, String.class).invoke(picture, "picurl", "quiz/92001_0.png");
                words.getClass().getMethod("add", question.getClass().getSuperclass()).invoke(words, picture);
            }
            RecyclerView steps = wordPowerSteps(2);
            app.until(() -> steps.getAdapter() != null && steps.findViewHolderForAdapterPosition(0) != null);
            app.tap(steps.findViewHolderForAdapterPosition(0).itemView);
            LinkQuizActivity quiz = app.follow(LinkQuizActivity.class);
            app.until(() -> quiz.findViewById(R.id.answer_view) instanceof AudioPhotoConnectView
                    && !((AudioPhotoConnectView) quiz.findViewById(R.id.answer_view)).bottomViews.isEmpty()).idle(500);
            AudioPhotoConnectView matching = quiz.findViewById(R.id.answer_view);
            View shown = null;
            for (View bottom : matching.bottomViews) {
                if (bottom != null) {
                    shown = bottom;
                }
            }
            app.tap(shown);
            assertTrue(matching.bottomSelected);
            assertSame(shown, matching.tvBottomSelected);
        } finally {
            synchronized (store) {
                quizzes.getClass().getMethod("set", int.class, question.getClass().getSuperclass()).invoke(quizzes, 31, kept);
            }
        }
    }

    /** From the main screen, the word-power course bought and its class at this position tapped: the class's steps. */
    private RecyclerView wordPowerSteps(int position) throws Exception {
        RecyclerView classes = app.boughtCourse(6, CourseWordPowerActivity.class).findViewById(R.id.rcv_content);
        // after the course's first intro, a course in no plan offers one; the child closes the offer
        app.until(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 3 && classes.isShown());
        if (AppFlow.dialog(PlanCourseAddDialog.class) != null) {
            app.tap(AppFlow.dialog(PlanCourseAddDialog.class).findViewById(R.id.view_cancel));
        }
        classes.scrollToPosition(position);
        app.until(() -> classes.findViewHolderForAdapterPosition(position) != null);
        app.tap(classes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_container));
        return app.follow(LinkWordPowerActivity.class).findViewById(R.id.rcv_link);
    }

    /**
     * On the ordering page, whose places show on the page's ground (3:1 or more) each in its own colour, a finger drags each word to
     * its place, where it reads; once all are placed the praise star shows away from Back.
     */
    private void putInOrder(LinkQuizActivity quiz) {
        app.until(() -> quiz.findViewById(R.id.answer_view) != null && ((LinkOrderView) quiz.findViewById(R.id.answer_view)).bottomViews.size() == 3
                && ((LinkOrderView) quiz.findViewById(R.id.answer_view)).bottomViews.get(2).isShown()).idle(500);
        LinkOrderView order = quiz.findViewById(R.id.answer_view);
        Bitmap page = AppFlow.drawn(quiz.getWindow().getDecorView());
        Rect first = AppFlow.onScreen(order.topViews.get(0));
        int ground = page.getPixel((first.right + AppFlow.onScreen(order.topViews.get(1)).left) / 2, first.centerY());
        Set<Integer> fills = new HashSet<>();
        for (View place : order.topViews) {
            int fill = page.getPixel(AppFlow.onScreen(place).centerX(), AppFlow.onScreen(place).centerY());
            double contrast = ColorUtils.calculateContrast(fill, ground);
            assertTrue("place " + (fills.size() + 1) + " " + Integer.toHexString(fill) + " on " + Integer.toHexString(ground) + ", contrast " + contrast
                    + ", beside " + fills, contrast >= 3 && fills.add(fill));
        }
        List<Quize.QuizOption> words = ReflectionHelpers.getField(order, "mBottomOptionList");
        for (int i = 0; i < words.size(); i++) {
            TextView word = (TextView) order.bottomViews.get(i);
            Rect from = AppFlow.onScreen(word);
            Rect to = AppFlow.onScreen(order.topViews.get(words.get(i).getOrder()));
            // where its text lies, once it is in its place
            Layout text = word.getLayout();
            Rect box = new Rect((int) text.getLineLeft(0), text.getLineTop(0), (int) text.getLineRight(0), text.getLineBottom(0));
            box.offset(to.left + word.getTotalPaddingLeft(), to.top + word.getTotalPaddingTop());
            app.drag(quiz, from.exactCenterX(), from.exactCenterY(), to.exactCenterX(), to.exactCenterY());
            AppFlow.showsAWord(AppFlow.drawn(quiz.getWindow().getDecorView()), box);
        }
        app.until(() -> AppFlow.dialog(QuizCompleteDialog.class) != null && AppFlow.showsPicture(AppFlow.dialog(QuizCompleteDialog.class).findViewById(R.id.iv_star)));
        AppFlow.apart(AppFlow.dialog(QuizCompleteDialog.class).findViewById(R.id.iv_star), quiz.findViewById(R.id.iv_back));
    }

    /**
     * The record step, from the main screen on a landscape phone and then on a 4:3 tablet: its button shows before a tap, a
     * recording that a finger stops after three seconds reads 00:03, lasts three seconds and is praised; the first question's
     * explanation voice plays to its end before the step moves on, and the second question's voice then plays whole; after the
     * second question's explanation voice the step is saved once, each answer counted once, and no loading dialog is left over
     * the page, which then takes Back.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi", shadows = HostMediaRecorder.class)
    public void aRecordingLastsUntilTheFingerStopsIt() throws Exception {
        app.signIn("13600002894", "Mia");
        Store.Account account = Backend.shared().store.accountByMobile("13600002894", false);
        app.serve(PlayAssetService.class);
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView classes = app.boughtCourse(11, NurseryRhymeActivity.class).findViewById(R.id.rcv_content);
        app.until(() -> classes.findViewHolderForAdapterPosition(1) != null);
        app.tap(classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_container));
        RecyclerView steps = app.follow(LinkNurseryPhymeActivity.class).findViewById(R.id.rcv_link);
        LinkQuizActivity quiz = recordByFinger(steps, account);
        // and on a 4:3 tablet, back in the class's steps
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        app.tap(quiz.findViewById(R.id.iv_back));
        assertTrue("the page takes no Back", quiz.isFinishing());
        quiz = recordByFinger(steps, account);
        app.tap(quiz.findViewById(R.id.iv_back));
        assertTrue("the page takes no Back", quiz.isFinishing());
    }

    /** The song class's record step, tapped in its step list: both its questions recorded by finger, until it is saved. */
    private LinkQuizActivity recordByFinger(RecyclerView steps, Store.Account account) throws Exception {
        Object before = saved(account, 94001);
        app.until(() -> {
            steps.scrollToPosition(3);
            return steps.findViewHolderForAdapterPosition(3) != null;
        });
        app.tap(steps.findViewHolderForAdapterPosition(3).itemView);
        LinkQuizActivity quiz = app.follow(LinkQuizActivity.class);
        View page = recordPage(quiz, 0);
        ImageView button = page.findViewById(R.id.iv_record);
        assertTrue("a blank record button", AppFlow.showsPicture(button));
        long seconds = ReadAlongTest.fingerTake(app, quiz, button);
        assertEquals("00:03", page.<TextView>findViewById(R.id.tv_record).getText().toString());
        assertEquals(3, seconds);
        assertNotNull("no praise", AppFlow.dialog(QuizCompleteDialog.class));
        // the explanation voice ends before the step moves on
        Ear ear = new Ear(quiz.findViewById(R.id.viewpager_quiz));
        EventBus.getDefault().register(ear);
        page = recordPage(quiz, 1);
        assertTrue("the step moved on before the explanation voice ended: " + ear.heard, ear.heard.contains(" 15@0"));
        // the praise for the first answer closes, the second question's voice plays to its end, then it is recorded
        app.until(() -> over(quiz) == null && ear.heard.contains(" 13@1"));
        ReadAlongTest.fingerTake(app, quiz, page.findViewById(R.id.iv_record));
        assertNotNull("no praise", AppFlow.dialog(QuizCompleteDialog.class));
        Object[] saved = new Object[1];
        app.until(() -> (saved[0] = saved(account, 94001)) != before);
        app.idle(3000);
        EventBus.getDefault().unregister(ear);
        assertTrue("the explanation voice never ended: " + ear.heard, ear.heard.contains(" 15@1"));
        assertSame("saved again", saved[0], saved(account, 94001));
        assertEquals(saved[0].toString(), 2, saved[0].toString().split("questionId").length - 1);
        assertTrue(account.records("res").toString(), account.records("res").toString().contains("\"percent\":100,"));
        assertNull("a dialog left over the page", over(quiz));
        return quiz;
    }

    /** A quiz step's saved answers (the backend replaces them at each save). */
    private static Object saved(Store.Account account, int resId) {
        for (Object game : account.records("passGame")) {
            if (game.toString().contains("\"resId\":" + resId + ",")) {
                return game;
            }
        }
        return null;
    }

    /** A dialog showing over this screen, or null. */
    private static Dialog over(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && screenOf(dialog) == screen) {
                return dialog;
            }
        }
        return null;
    }

    /** How many dialogs of this type have shown over this screen. */
    private static long shownOver(Activity screen, Class<? extends Dialog> type) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && screenOf(d) == screen).count();
    }

    private static Context screenOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The record question on this page, once it shows and its button is laid out. */
    private View recordPage(LinkQuizActivity quiz, int page) {
        ViewPager pages = quiz.findViewById(R.id.viewpager_quiz);
        View[] shown = new View[1];
        app.until(() -> {
            for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
                shown[0] = f instanceof LinkQuizRecordFragment && f.isResumed() && f.getArguments().getInt("position") == page ? f.getView() : shown[0];
            }
            return pages.getCurrentItem() == page && shown[0] != null && shown[0].findViewById(R.id.iv_record).getWidth() > 0;
        });
        return shown[0];
    }

    /**
     * Hears the quiz's sounds end before the screen does: each as " type@page", the page showing when it ended (13 the question's
     * voice, 15 the explanation voice; a sound cut off by another never ends).
     */
    public static class Ear {
        private final ViewPager pages;
        String heard = "";

        Ear(ViewPager pages) {
            this.pages = pages;
        }

        @Subscribe(priority = 1)
        public void onEventMainThread(MessageEvent event) {
            heard += " " + event.eventType + "@" + pages.getCurrentItem();
        }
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
            if ((f instanceof LinkQuizSelectFragment || f instanceof LinkQuizSelectPictureFragment) && f.getArguments().getInt("position") == page && f.isResumed()) {
                return f;
            }
        }
        return null;
    }
}
