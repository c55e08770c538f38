package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkCommonVideoActivity;
import com.evrilix.htsoundpaint.service.player.PlayerCourseService;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.song.LinkNurseryPhymeActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.LinkSongVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingLinkActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellLinkVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.EBookReadActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkAudioActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkVideoQuizActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.LinkWriteVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.LinkWritingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadQuizStepsTest;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadTest;
import com.evrilix.htsoundpaint.ui.dialog.CardDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkSpellCompleteDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import java.io.File;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each watch-or-listen step opened from its class: a magic card looked at is saved for the child (after the last,
 * 下一节 downloads the next step and opens it), a video or audio
 * played to its end is saved and offers the next step, the class experiment plays, an animated lesson of a class opened
 * in its course stops for its question, whose options show their words, whole inside their list and readable on their fills
 * before and after a finger on them, and which a right answer, its star shown inside the list, closes, and its own back leaves;
 * the class's steps lie side by side and apart, each tile and name whole on the screen and each name readable on the page,
 * and a finger on each opens it.
 */
@RunWith(AppRunner.class)
public class WatchStepsTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * On the landscape phone and then on the 4:3 tablet: a magic card looked at is saved for the child, and closed at once it
     * says nothing after it is gone; once all are looked at,
     * 下一节 on the complete dialog downloads the next step's (积木答题's) package and opens the step on it, with its question.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCardLookedAtIsSavedAndAfterTheLastTheNextStepIsDownloadedAndOpens() throws Exception {
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ClassStepsTest.storage();
        for (String phone : new String[]{"13600002701", "13600002710"}) {
            app.signIn(phone, "Mia");
            LinkActivity steps = app.start(ClassStepsTest.classIntent(LinkActivity.class, 1, 101), LinkActivity.class);
            RecyclerView list = steps.findViewById(R.id.class_recyclerview);
            app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
            list.scrollToPosition(1);
            app.until(() -> list.findViewHolderForAdapterPosition(1) != null);
            app.tap(list.findViewHolderForAdapterPosition(1).itemView);

            MagicCardActivity cards = app.follow(MagicCardActivity.class);
            RecyclerView grid = cards.findViewById(R.id.card_recyclerview);
            app.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(2) != null);
            Store.Account account = Backend.shared().store.accountByMobile(phone, false);
            for (int card = 0; card < 3; card++) {
                IntReadQuizStepsTest.finger(app, cards, grid.findViewHolderForAdapterPosition(card).itemView);
                String id = "50102" + card;
                app.until(() -> account.records("magicCard").toString().contains(id) && AppFlow.dialog(CardDialog.class) != null);
                app.tap(AppFlow.dialog(CardDialog.class).findViewById(R.id.iv_close));
                if (card == 0) {
                    // closed before its words slid out, the card says nothing once it is gone
                    // (its player was released with it, and no voice has started since)
                    app.idle(1500);
                    assertEquals("the closed card's voice plays", -1, MediaPlayerManager.playState);
                }
            }
            assertEquals(3, account.records("magicCard").size());

            app.until(() -> AppFlow.dialog(LinkCompleteDialog.class) != null);
            TextView next = AppFlow.dialog(LinkCompleteDialog.class).findViewById(R.id.tv_label);
            assertEquals("下一节：积木答题", next.getText().toString());
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
                // the sounds the screens asked for before
            }
            app.tap(next);
            ClassStepsTest.download();
            ScienceGameActivity game = app.follow(ScienceGameActivity.class);
            assertEquals(50104, game.getIntent().getIntExtra("resId", 0));
            assertTrue(new File(game.getIntent().getStringExtra("path"), ".intread_info.mp3").exists());
            ScienceGameTest.option(app, game, 0, 0);
            // the next pass is another device's first
            assertTrue(new File(game.getIntent().getStringExtra("path"), "game50104.stu").delete());
            RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        }
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoStepPlayedToItsEndIsSavedAndOffersTheNextStep() throws Exception {
        app.signIn("13600002702", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        Store.Account account = Backend.shared().store.accountByMobile("13600002702", false);
        ClassStepsTest.storage();
        LinkCommonActivity steps = app.start(ClassStepsTest.classIntent(LinkCommonActivity.class, 4, 401), LinkCommonActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);
        app.tap(list.findViewHolderForAdapterPosition(0).itemView);

        LinkVideoActivity video = app.follow(LinkVideoActivity.class);
        // the players' back buttons show their pictures
        assertNotNull(((ImageView) video.findViewById(R.id.back_small)).getDrawable());
        app.until(() -> account.records("res").toString().contains("50401"));
        app.until(() -> AppFlow.dialog(LinkCommonCompleteDialog.class) != null);
        // its buttons show once the dialog's star sound has played
        app.until(() -> AppFlow.dialog(LinkCommonCompleteDialog.class).findViewById(R.id.tv_next).isShown());
        app.tap(AppFlow.dialog(LinkCommonCompleteDialog.class).findViewById(R.id.tv_next));
        ClassStepsTest.download();
        app.until(() -> app.opening(EBookReadActivity.class) != null);
        assertEquals(50402, app.opening(EBookReadActivity.class).getIntExtra("resId", 0));
        // on the tablet, the book's reader at a first read shows its guide over its own buttons
        app.serve(PlayerCourseService.class);
        BookReadTest.walkTheGuide(app, app.follow(EBookReadActivity.class));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachWatchOrListenStepPlayedToItsEndIsSaved() throws Exception {
        app.signIn("13600002703", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        Store.Account account = Backend.shared().store.accountByMobile("13600002703", false);
        Object[][] steps = {
                {LinkWordPowerActivity.class, 6, 601, R.id.rcv_link, LinkAudioActivity.class, "50601"},
                {LinkWritingActivity.class, 5, 501, R.id.class_recyclerview, LinkWriteVideoActivity.class, "50501"},
                {LinkNurseryPhymeActivity.class, 11, 1101, R.id.rcv_link, LinkSongVideoActivity.class, "51101"}};
        for (Object[] step : steps) {
            Class<Activity> screen = (Class<Activity>) step[0];
            RecyclerView list = app.start(ClassStepsTest.classIntent(screen, (int) step[1], (int) step[2]), screen).findViewById((int) step[3]);
            app.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
            app.tap(list.findViewHolderForAdapterPosition(0).itemView);

            app.follow((Class<Activity>) step[4]);
            app.until(() -> account.records("res").toString().contains("\"resId\":" + step[5]));
        }
    }

    /** From the main screen, a finger on 冰和雪's 实验室 plays its experiment to its end. */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    public void theLaboratoryPlaysTheClassExperiment() throws Exception {
        app.signIn("13600002704", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        CourseDetailActivity course = app.boughtCourse(1, CourseDetailActivity.class);
        RecyclerView classes = course.findViewById(R.id.class_recyclerview);
        app.until(() -> classes.findViewHolderForAdapterPosition(1) != null);
        IntReadQuizStepsTest.finger(app, course, classes.findViewHolderForAdapterPosition(1).itemView);
        LinkActivity steps = app.follow(LinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        IntReadQuizStepsTest.finger(app, steps, steps.findViewById(R.id.rl_laboratory));

        Jzvd player = app.follow(LaboratoryActivity.class).findViewById(R.id.jzvdStd);
        app.until(() -> player.state == Jzvd.STATE_PLAYING);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("intread_intro.mp4"));
        app.until(() -> shadowOf(((JZMediaSystem) player.mediaInterface).mediaPlayer).getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAnimatedLessonStopsForItsQuestionWhichARightAnswerClosesAndItsBackLeaves() throws Exception {
        app.signIn("13600002705", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ClassStepsTest.storage();
        LinkActivity steps = waterClass();
        IntReadQuizStepsTest.finger(app, steps, ((RecyclerView) steps.findViewById(R.id.class_recyclerview)).findViewHolderForAdapterPosition(0).itemView);
        ClassStepsTest.download();
        AIClassActivity lesson = app.follow(AIClassActivity.class);
        assertNotNull(((ImageView) lesson.findViewById(R.id.back_small)).getDrawable());

        // the first clip ends where the lesson's question is
        InteractiveActivity question = app.follow(InteractiveActivity.class);
        RecyclerView options = question.findViewById(R.id.quiz_recyclerview);
        app.until(() -> options.findViewHolderForAdapterPosition(1) != null);
        String[] words = {"水", "沙子"};
        for (int i = 0; i < 2; i++) {
            String shown = ((TextView) options.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_answer)).getText().toString();
            assertTrue(shown, shown.endsWith(" " + words[i]));
            // each option shows whole inside its list as drawn
            View option = options.findViewHolderForAdapterPosition(i).itemView;
            Rect seen = new Rect();
            option.getGlobalVisibleRect(seen);
            assertTrue(shown + " at " + AppFlow.onScreen(option) + " shows " + seen + " in its list at " + AppFlow.onScreen(options),
                    AppFlow.onScreen(options).contains(AppFlow.onScreen(option)) && seen.width() == option.getWidth() && seen.height() == option.getHeight());
        }
        // the options' words read on their fills as drawn, then after a finger on the wrong one (which leaves them as they
        // were) and on the right one (which it marks correct)
        for (int pick = 2; pick >= 0; pick--) {
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
                // the question's own voice, or the wrong answer's
            }
            if (pick < 2) {
                Rect at = AppFlow.onScreen(options.findViewHolderForAdapterPosition(pick).itemView.findViewById(R.id.tv_answer));
                Thread.sleep(1250);
                long t = SystemClock.uptimeMillis();
                question.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
                question.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
                app.idle(200);
            }
            AppFlow.readable(options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_answer),
                    options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_answer));
        }
        // the right answer's star shows inside the list
        ImageView star = options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_star);
        app.until(() -> star.getDrawable() != null);
        assertTrue("the star at " + AppFlow.onScreen(star) + " in the list at " + AppFlow.onScreen(options),
                AppFlow.showsPicture(star) && AppFlow.onScreen(options).contains(AppFlow.onScreen(star)));
        Intent voice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PlayAssetService.class, voice).create().get().onStartCommand(voice, 0, 1);
        app.until(question::isFinishing);
        assertEquals(1, shadowOf(question).getResultCode());

        // back in the lesson, the top row in its player (shown by a touch on the video) shows its back picture, whose word reads on
        // its disc, beside the player's own back; a finger on it leaves
        app.handBack(question, lesson);
        // the lesson plays on to its end, where the complete dialog's 下一节 reads on its fill
        app.until(() -> AppFlow.dialog(LinkCompleteDialog.class) != null);
        AppFlow.readable(AppFlow.dialog(LinkCompleteDialog.class).findViewById(R.id.tv_label));
        View top = lesson.findViewById(R.id.jzvdStd).findViewById(R.id.layout_top);
        ImageView back = top.findViewById(R.id.iv_back);
        long t = SystemClock.uptimeMillis();
        View surface = lesson.findViewById(R.id.jzvdStd).findViewById(R.id.surface_container);
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        app.until(back::isShown);
        assertTrue("the back at " + AppFlow.onScreen(back) + " in the top row " + AppFlow.onScreen(top) + " shows " + back.getDrawable(),
                AppFlow.showsPicture(back) && AppFlow.onScreen(top).contains(AppFlow.onScreen(back)));
        AppFlow.showsAWord(AppFlow.drawn(back), null);
        AppFlow.apart(back, lesson.findViewById(R.id.back_small));
        Rect where = AppFlow.onScreen(back);
        t = SystemClock.uptimeMillis();
        lesson.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, where.centerX(), where.centerY(), 0));
        lesson.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, where.centerX(), where.centerY(), 0));
        app.until(lesson::isFinishing);

        // back on the class, and on the 4:3 tablet from the main screen, a finger on each step opens it
        app.serve(DownloadZipService.class);
        eachStepOpens(steps);
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        app.signIn("13600002715", "Mia");
        eachStepOpens(waterClass());
    }

    /** An animated lesson whose first clip ends where no question starts plays on into its next clip, to its end. */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    public void anAnimatedLessonPlaysOnWhereNoQuestionStarts() throws Exception {
        app.signIn("13600002711", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ClassStepsTest.storage();
        // the lesson's first clip ends at 2 s, its question starts at 3 s (the backend's data, as its own side would set it)
        Object store = Backend.shared().store;
        java.lang.reflect.Field seed = store.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        Object lesson = seed.get(store);
        for (String list : new String[]{"courses", "classList", "courseResList"}) {
            Object items = lesson.getClass().getMethod("getAsJsonArray", String.class).invoke(lesson, list);
            lesson = items.getClass().getMethod("get", int.class).invoke(items, 0);
            lesson = lesson.getClass().getMethod("getAsJsonObject").invoke(lesson);
        }
        java.lang.reflect.Method set = lesson.getClass().getMethod("addProperty", String.class, String.class);
        set.invoke(lesson, "videoDuration", "8,2,6");
        try {
            LinkActivity steps = app.start(ClassStepsTest.classIntent(LinkActivity.class, 1, 101), LinkActivity.class);
            RecyclerView list = steps.findViewById(R.id.class_recyclerview);
            app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);
            app.tap(list.findViewHolderForAdapterPosition(0).itemView);
            ClassStepsTest.download();
            app.follow(AIClassActivity.class);
            app.until(() -> AppFlow.dialog(LinkCompleteDialog.class) != null);
        } finally {
            set.invoke(lesson, "videoDuration", "8,3,5");
        }
    }

    /** Course 1's class 水的旅行, opened from the main screen: its four steps lie side by side, level and apart. */
    private LinkActivity waterClass() throws IOException {
        RecyclerView classes = app.boughtCourse(1, CourseDetailActivity.class).findViewById(R.id.class_recyclerview);
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null);
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
        LinkActivity steps = app.follow(LinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);
        View[] shown = new View[4];
        for (int step = 0; step < 4; step++) {
            assertNotNull("step " + step + " is not beside the others", list.findViewHolderForAdapterPosition(step));
            shown[step] = list.findViewHolderForAdapterPosition(step).itemView;
            assertEquals(AppFlow.onScreen(shown[0]).top, AppFlow.onScreen(shown[step]).top);
        }
        AppFlow.apart(shown);
        return steps;
    }

    /**
     * The class page's title and star count read, and its 实验室 and 作品墙 show and open; each step of course 1's class shows
     * its tile and name whole on the screen (past its edge, once a finger has dragged the list to it), its name readable on
     * the page, and a finger on it opens its screen with that step, after its package's download where the device lacks it.
     */
    private void eachStepOpens(LinkActivity steps) throws InterruptedException {
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        // the class page's title and star count read on its fill
        app.until(() -> ((TextView) steps.findViewById(R.id.tv_star_count)).length() > 0);
        AppFlow.readable(steps.findViewById(R.id.tv_title), steps.findViewById(R.id.tv_star_count));
        labAndWallOpen(app, steps, true);
        Class<?>[] screens = {AIClassActivity.class, MagicCardActivity.class, ScienceGameActivity.class, CourseReportActivity.class};
        int[] ids = {50101, 50102, 50104, 50105};
        for (int step = 0; step < 4; step++) {
            int position = step;
            app.until(() -> list.findViewHolderForAdapterPosition(position) != null);
            View shown = list.findViewHolderForAdapterPosition(step).itemView;
            Rect at = AppFlow.onScreen(list);
            if (AppFlow.onScreen(shown).right > at.right) {
                app.drag(steps, at.centerX(), at.centerY(), at.centerX() - AppFlow.onScreen(shown).width(), at.centerY());
            }
            for (View part : new View[]{shown.findViewById(R.id.img_block), shown.findViewById(R.id.tv_link_name)}) {
                Rect seen = new Rect();
                assertTrue("step " + step + " at " + AppFlow.onScreen(part) + " shows " + seen,
                        part.getGlobalVisibleRect(seen) && seen.equals(AppFlow.onScreen(part)));
            }
            AppFlow.readable(shown.findViewById(R.id.tv_link_name));
            IntReadQuizStepsTest.finger(app, steps, shown);
            Class<? extends Activity> screen = screens[step].asSubclass(Activity.class);
            app.until(() -> app.opening(screen) != null);
            assertEquals(ids[step], app.opening(screen).getIntExtra("resId", 0));
        }
    }

    /**
     * The class page's 作品墙, and its 实验室 where the page has one (else it is hidden), shows its picture with a word that
     * reads on it, and a finger on each opens its screen once.
     */
    public static void labAndWallOpen(AppFlow app, LinkActivity steps, boolean lab) throws InterruptedException {
        assertEquals(lab, steps.findViewById(R.id.rl_laboratory).isShown());
        ImageView[] buttons = {steps.findViewById(R.id.iv_laboratory), steps.findViewById(R.id.iv_work)};
        Class<?>[] screens = {LaboratoryActivity.class, WorkWallActivity.class};
        for (int i = lab ? 0 : 1; i < 2; i++) {
            assertTrue(AppFlow.showsPicture(buttons[i]));
            AppFlow.showsAWord(AppFlow.drawn(buttons[i]), null);
            IntReadQuizStepsTest.finger(app, steps, buttons[i]);
            ClassStepsTest.openedOnce(app, screens[i].asSubclass(Activity.class));
        }
        wallTabs(app, app.follow(WorkWallActivity.class));
    }

    /**
     * The wall's thumb, a plain fill that shows on the white page, lies under 全部作品 as the wall opens, under 我的作品 after
     * a finger there and under 全部作品 again after a finger on it; both names read on what lies behind them each time; its
     * back leaves it.
     */
    private static void wallTabs(AppFlow app, WorkWallActivity wall) throws InterruptedException {
        View thumb = wall.findViewById(R.id.iv_thumb);
        TextView[] names = {wall.findViewById(R.id.tv_all_work), wall.findViewById(R.id.tv_my_work)};
        for (int pass = 0; pass < 3; pass++) {
            if (pass > 0) {
                IntReadQuizStepsTest.finger(app, wall, names[pass % 2]);
                app.idle(300);
            }
            Rect name = AppFlow.onScreen(names[pass % 2]);
            int fill = AppFlow.oneColour(thumb, true);
            assertTrue(names[pass % 2].getText() + " at " + name + ", the thumb at " + AppFlow.onScreen(thumb) + " of " + Integer.toHexString(fill),
                    ColorUtils.calculateContrast(fill, Color.WHITE) >= 3 && AppFlow.onScreen(thumb).contains(name.centerX(), name.centerY()));
            AppFlow.readable(names);
        }
        IntReadQuizStepsTest.finger(app, wall, wall.findViewById(R.id.iv_back));
    }

    @Test
    public void aSpellingVideoWatchedToItsEndEarnsItsStarsWhichLeavingSaves() throws Exception {
        app.signIn("13600002706", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        Store.Account account = Backend.shared().store.accountByMobile("13600002706", false);
        RecyclerView list = app.start(ClassStepsTest.classIntent(SpellingLinkActivity.class, 7, 701), SpellingLinkActivity.class).findViewById(R.id.recyclerview);
        app.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        app.idle(1300);
        app.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_item));

        SpellingVideoActivity video = app.follow(SpellingVideoActivity.class);
        app.until(() -> AppFlow.dialog(LinkSpellCompleteDialog.class) != null);
        app.until(() -> AppFlow.dialog(LinkSpellCompleteDialog.class) == null);
        // a tap on the video shows the player's top bar with its back
        View surface = video.findViewById(R.id.surface_container);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        app.until(() -> video.findViewById(R.id.back).isShown());
        app.tap(video.findViewById(R.id.back));
        app.until(() -> account.records("res").toString().contains("\"resId\":50701"));
        assertTrue(account.records("res").toString().contains("\"star\":3"));
        assertTrue(video.isFinishing());
    }

    @Test
    public void aCommonVideoStepPlayedToItsEndIsSaved() throws Exception {
        app.signIn("13600002707", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        Store.Account account = Backend.shared().store.accountByMobile("13600002707", false);
        RecyclerView list = app.start(ClassStepsTest.classIntent(LinkWordPowerActivity.class, 6, 601), LinkWordPowerActivity.class).findViewById(R.id.rcv_link);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        app.until(() -> {
            list.scrollToPosition(3);
            return list.findViewHolderForAdapterPosition(3) != null;
        });
        app.tap(list.findViewHolderForAdapterPosition(3).itemView);

        assertNotNull(((ImageView) app.follow(LinkCommonVideoActivity.class).findViewById(R.id.back_small)).getDrawable());
        app.until(() -> account.records("res").toString().contains("\"resId\":50608"));
    }

    @Test
    public void aSpellingCourseVideoPlayedToItsEndIsSavedWithItsStars() throws Exception {
        app.signIn("13600002708", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        Store.Account account = Backend.shared().store.accountByMobile("13600002708", false);
        RecyclerView list = app.start(ClassStepsTest.classIntent(SpellingLinkActivity.class, 7, 701), SpellingLinkActivity.class).findViewById(R.id.recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        app.until(() -> {
            list.scrollToPosition(3);
            return list.findViewHolderForAdapterPosition(3) != null;
        });
        app.idle(1300);
        app.tap(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.view_item));

        app.follow(SpellLinkVideoActivity.class);
        app.until(() -> account.records("res").toString().contains("\"resId\":50706"));
        assertTrue(account.records("res").toString().contains("\"star\":3"));
    }

    /**
     * On the 4:3 tablet: the video stops at its quiz point for a wrong answer, then plays to its end, whose dialog, once its
     * sound has played, shows 重来 and 下一步, readable; a finger on 重来 plays the video again, to the quiz for the right
     * answer and to its end again, where a finger on 下一步 opens the next step once and closes the dialog.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-land-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVideoStopsAtItsQuizPointForTheQuizWhichARightOrAWrongAnswerCloses() throws Exception {
        app.signIn("13600002709", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        app.serve(PlayAssetService.class);
        RecyclerView list = app.start(ClassStepsTest.classIntent(LinkActivity.class, 3, 301), LinkActivity.class).findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        app.tap(list.findViewHolderForAdapterPosition(0).itemView);
        LinkVideoActivity video = app.follow(LinkVideoActivity.class);
        Jzvd player = video.findViewById(R.id.jzvdStd);
        LinkCommonCompleteDialog end = null;
        // a wrong answer (the second option), then the right one (the first)
        for (int pick = 1; pick >= 0; pick--) {
            LinkVideoQuizActivity quiz = app.follow(LinkVideoQuizActivity.class);
            assertEquals(Jzvd.STATE_PAUSE, player.state);
            app.until(() -> quiz.findViewById(R.id.quiz_recyclerview) != null
                    && ((RecyclerView) quiz.findViewById(R.id.quiz_recyclerview)).findViewHolderForAdapterPosition(2) != null);
            RecyclerView options = quiz.findViewById(R.id.quiz_recyclerview);
            app.tap(options.findViewHolderForAdapterPosition(pick).itemView.findViewById(R.id.tv_answer));
            app.until(quiz::isFinishing);

            // the video stays paused there, and a finger on it plays it on to its end
            IntReadQuizStepsTest.finger(app, video, player);
            LinkCommonCompleteDialog other = end;
            app.until(() -> AppFlow.dialog(LinkCommonCompleteDialog.class) != null && AppFlow.dialog(LinkCommonCompleteDialog.class) != other);
            end = AppFlow.dialog(LinkCommonCompleteDialog.class);
            TextView restart = end.findViewById(R.id.tv_restart), next = end.findViewById(R.id.tv_next);
            app.until(() -> next.isShown() && !next.isLayoutRequested());
            AppFlow.readable(restart, next);
            AppFlow.finger(end, pick == 1 ? restart : next);
            app.idle(200);
            assertFalse(end.isShowing());
        }
        // once, past the countdown's end too
        app.idle(2000);
        assertEquals(50302, ClassStepsTest.openedOnce(app, ScienceGameActivity.class).getIntExtra("resId", 0));
    }
}
