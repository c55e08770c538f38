package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.module.course.common.ui.FunDubbingActivity;
import com.evrilix.htsoundpaint.module.read.ui.LibraryTest;
import com.evrilix.htsoundpaint.module.read.ui.ReadAlongTest;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.service.player.PlayerCourseService;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.EBookDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.LinkNurseryPhymeActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.NurseryRhymeActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.SongDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.NaturalSpellingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellEBookReadActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingLinkActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadTest;
import com.evrilix.htsoundpaint.ui.dialog.GuideDialog;
import com.evrilix.htsoundpaint.ui.dialog.GuideWordDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellingLevelDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import cn.jzvd.Jzvd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.closeGuide;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.playing;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.swipe;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.swipeLeft;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The read-and-dub steps of the spelling, reading and song courses: a recording is scored, uploaded and saved;
 * the step then moves on, or stores the stars that its scores give.
 */
@RunWith(AppRunner.class)
public class ReadAndDubStepsTest {

    @Rule
    public final AppFlow app = new AppFlow();

    private Store.Account account;

    /** A signed-in child with storage and the microphone. */
    private void signIn(String phone) throws Exception {
        app.signIn(phone, "Mia");
        account = Backend.shared().store.accountByMobile(phone, false);
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath() + "/", 1 << 20, 1 << 19, 1 << 19);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** A class's step list, as the course's screen opens it. */
    private <T extends Activity> T classList(Class<T> screen, int courseId, int classId, int classType) {
        return app.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("classId", classId).putExtra("courseId", courseId)
                .putExtra("classType", classType).putExtra("courseType", courseId).putExtra("productId", 6000 + courseId), screen);
    }

    /** The step at this position of the class's list: its view that takes the tap (0: the whole row). */
    private View step(Activity list, int id, int position, int tapped) {
        RecyclerView steps = list.findViewById(id);
        app.until(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() > position);
        steps.scrollToPosition(position);
        app.until(() -> steps.findViewHolderForAdapterPosition(position) != null);
        app.idle(1300);
        View row = steps.findViewHolderForAdapterPosition(position).itemView;
        return tapped == 0 ? row : row.findViewById(tapped);
    }

    /** The child records the word on the step's screen, from a tap on the record button to a second one. */
    private void record(Activity screen) {
        app.until(() -> screen.findViewById(R.id.layout_progress).isClickable());
        app.tap(screen.findViewById(R.id.layout_progress));
        app.idle(1300);
        app.tap(screen.findViewById(R.id.layout_progress));
    }

    /** Before the first recording, once it takes a tap, the record button shows its idle face. */
    private void recordButtonShows(Activity screen) {
        app.until(() -> screen.findViewById(R.id.layout_progress).isClickable());
        assertTrue("a blank record button", AppFlow.showsPicture(screen.findViewById(R.id.iv_evaluator)));
    }

    /** A recording of the step's first word: its score and upload end in the step's saved recording. */
    private void dub(Activity screen, int resId) {
        record(screen);
        app.until(() -> account.records("vary").toString().contains("\"resid\":" + resId));
        app.until(() -> AppFlow.dialog(ScoreDialog.class) == null);
    }

    /** The child reads each word, moving on after each, and past the last one: the step is passed. */
    private void readWords(Activity screen, int resId, int words) throws Exception {
        // the step's guide closes itself; the first visit's guide to the record button and the next arrow closes at a tap
        app.until(() -> AppFlow.dialog(WriteGuideDialog.class) == null);
        if (AppFlow.dialog(GuideWordDialog.class) != null) {
            app.tap(((ViewGroup) AppFlow.dialog(GuideWordDialog.class).findViewById(android.R.id.content)).getChildAt(0));
        }
        for (int i = 0; i < words; i++) {
            record(screen);
            // once its stars show and its praise has played, the screen takes a tap again
            app.until(() -> screen.findViewById(R.id.iv_star3).isShown());
            app.idle(3000);
            IntReadQuizStepsTest.finger(app, screen, screen.findViewById(R.id.iv_next));
        }
        app.until(() -> account.records("res").toString().contains("\"resId\":" + resId));
    }

    /** The account's record of the step, once it is saved. */
    private String saved(int resId) {
        app.until(() -> account.records("res").toString().contains("\"resId\":" + resId));
        return account.records("res").toString().replaceAll(".*(\\{\"resId\":" + resId + ",[^}]*}).*", "$1");
    }

    @Test
    public void spellingAWordOfTheSecondLevelsClassIsScoredUploadedAndSavedAndTheStepMovesOn() throws Exception {
        signIn("13600002911");
        NaturalSpellingActivity course = app.boughtCourse(7, NaturalSpellingActivity.class);
        // the level button shows the current level's name once the course's levels have come
        app.until(() -> course.findViewById(R.id.layout_sel).isShown() && course.<TextView>findViewById(R.id.tv_sel).length() > 0);
        app.tap(course.findViewById(R.id.layout_sel));
        // the levels' map: each level's place takes a tap; the second level holds class 702
        ViewGroup levels = AppFlow.dialog(SpellingLevelDialog.class).findViewById(R.id.spell_view);
        List<View> places = new ArrayList<>();
        for (int i = 0; i < levels.getChildCount(); i++) {
            if (levels.getChildAt(i).hasOnClickListeners()) {
                places.add(levels.getChildAt(i));
            }
        }
        app.tap(places.get(1));
        RecyclerView classes = course.findViewById(R.id.class_recyclerview);
        app.until(() -> ((Classes) ((BaseQuickAdapter<?, ?>) classes.getAdapter()).getItem(0)).getClassId() == 702);
        app.tap(step(course, R.id.class_recyclerview, 0, 0));
        SpellingLinkActivity list = app.follow(SpellingLinkActivity.class);
        app.tap(step(list, R.id.recyclerview, 1, R.id.view_item));

        SpellingDubbingActivity spelling = app.follow(SpellingDubbingActivity.class);
        recordButtonShows(spelling);
        dub(spelling, 50705);
        assertTrue(account.records("vary").toString().contains("follow/"));
        app.tap(spelling.findViewById(R.id.iv_next));
        app.until(() -> spelling.<ViewPager>findViewById(R.id.card_viewpager).getCurrentItem() == 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void singingALineAndDubbingAVideoStoreTheStarsOfTheirScores() throws Exception {
        signIn("13600002912");
        NurseryRhymeActivity course = app.boughtCourse(11, NurseryRhymeActivity.class);
        // each has one line, which the scorer gives 80: 3 stars
        app.tap(step(course, R.id.rcv_content, 0, R.id.ll_container));
        LinkNurseryPhymeActivity songs = app.follow(LinkNurseryPhymeActivity.class);
        View sing = step(songs, R.id.rcv_link, 1, 0);
        // the course's and the class's names read on their titles' fills, a step's on its card
        AppFlow.readable(course.findViewById(R.id.tv_title), songs.findViewById(R.id.tv_title), sing.findViewById(R.id.tv_chinese_name));
        app.tap(sing);
        SongDubbingActivity song = app.follow(SongDubbingActivity.class);
        recordButtonShows(song);
        dub(song, 51102);
        app.tap(song.findViewById(R.id.iv_next));
        assertTrue(saved(51102).contains("\"star\":3"));

        app.tap(step(course, R.id.rcv_content, 1, R.id.ll_container));
        LinkNurseryPhymeActivity videos = app.follow(LinkNurseryPhymeActivity.class);
        View dubbing = step(videos, R.id.rcv_link, 2, 0);
        AppFlow.readable(dubbing.findViewById(R.id.tv_chinese_name));
        app.tap(dubbing);
        FunDubbingActivity video = app.follow(FunDubbingActivity.class);
        recordButtonShows(video);
        assertTrue("no Prev", AppFlow.showsPicture(video.findViewById(R.id.iv_pre)));
        assertTrue("no Next", AppFlow.showsPicture(video.findViewById(R.id.iv_next)));
        dub(video, 51106);
        app.tap(video.findViewById(R.id.iv_next));
        assertTrue(saved(51106).contains("\"star\":3"));
    }

    /** Back from the video dubbing step while a word is recorded: the screen closes, and its minute's timer ends with it. */
    @Test
    public void leavingTheVideoDubbingWhileRecordingClosesIt() throws Exception {
        signIn("13600002913");
        NurseryRhymeActivity course = app.boughtCourse(11, NurseryRhymeActivity.class);
        app.tap(step(course, R.id.rcv_content, 1, R.id.ll_container));
        LinkNurseryPhymeActivity videos = app.follow(LinkNurseryPhymeActivity.class);
        app.tap(step(videos, R.id.rcv_link, 2, 0));
        FunDubbingActivity video = app.follow(FunDubbingActivity.class);
        recordButtonShows(video);
        app.tap(video.findViewById(R.id.layout_progress));
        app.idle(1300);
        app.tap(video.findViewById(R.id.iv_back));
        app.until(video::isDestroyed).idle(61000);
    }

    /** The same for the song's dubbing step: its recording stops as it closes, and its minute's timer ends with it. */
    @Test
    public void leavingTheSongDubbingWhileRecordingClosesIt() throws Exception {
        signIn("13600002930");
        NurseryRhymeActivity course = app.boughtCourse(11, NurseryRhymeActivity.class);
        app.tap(step(course, R.id.rcv_content, 0, R.id.ll_container));
        app.tap(step(app.follow(LinkNurseryPhymeActivity.class), R.id.rcv_link, 1, 0));
        SongDubbingActivity song = app.follow(SongDubbingActivity.class);
        recordButtonShows(song);
        app.tap(song.findViewById(R.id.layout_progress));
        app.idle(1300);
        app.tap(song.findViewById(R.id.iv_back));
        app.until(song::isDestroyed).idle(61000);
    }

    /** The reading course's first class's steps, from the main screen. */
    private IntReadLinkActivity readingClass(int courseId) throws Exception {
        IntReadMainActivity course = app.boughtCourse(courseId, IntReadMainActivity.class);
        View trial = step(course, R.id.class_recyclerview, 0, 0);
        // the first class, a trial one, shows its free-trial badge
        assertTrue("no free-trial badge", AppFlow.showsPicture(trial.findViewById(R.id.iv_free)));
        app.tap(trial.findViewById(R.id.layout_container));
        return app.follow(IntReadLinkActivity.class);
    }

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet: the challenge class's words read pass its last
     * step; back on the class's steps, its report button shows, clear of the title, the Wall and the steps, and a finger on it
     * opens the class's report page.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readingEachWordPassesTheStep() throws Exception {
        for (String phone : new String[]{"13600002914", "13600002924"}) {
            if (phone.endsWith("24")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            signIn(phone);
            IntReadLinkActivity list = readingClass(9);
            app.tap(step(list, R.id.recyclerView, 1, R.id.view_item));
            IntReadWordsActivity words = app.follow(IntReadWordsActivity.class);
            app.until(() -> words.findViewById(R.id.layout_progress).isClickable());
            IntReadQuizStepsTest.showPictures(words.findViewById(R.id.iv_pre), words.findViewById(R.id.iv_next), words.findViewById(R.id.iv_voice));
            // and the record button, before the first take
            IntReadQuizStepsTest.showPictures(words.findViewById(R.id.iv_evaluator));
            readWords(words, 50902, 2);
            app.tap(words.findViewById(R.id.ic_back));
            View report = list.findViewById(R.id.layout_report);
            app.until(report::isShown);
            buttonsClearOfTheSteps(list, R.id.iv_basic_work_wall, 2);
            IntReadQuizStepsTest.finger(app, list, report);
            IntReadQuizStepsTest.reportOpens(app, 901);
        }
    }

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet: the improve class's harder words read pass its last
     * step; back on the class's steps, its report button shows, clear of the title, the Wall and the steps.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readingEachHarderWordPassesTheStep() throws Exception {
        for (String phone : new String[]{"13600002915", "13600002925"}) {
            if (phone.endsWith("25")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            signIn(phone);
            IntReadLinkActivity list = readingClass(10);
            app.tap(step(list, R.id.recyclerView, 1, R.id.view_item));
            IntReadWordsImproveActivity words = app.follow(IntReadWordsImproveActivity.class);
            readWords(words, 51002, 2);
            app.tap(words.findViewById(R.id.ic_back));
            app.until(list.findViewById(R.id.layout_report)::isShown);
            buttonsClearOfTheSteps(list, R.id.iv_basic_work_wall, 2);
        }
    }

    /** A take of the challenge class's word left to run to its 10 s limit is scored, and the next tap on the record button records again. */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTapAfterATakeThatRanToItsLimitRecordsAgain() throws Exception {
        signIn("13600002916");
        IntReadLinkActivity list = readingClass(9);
        app.tap(step(list, R.id.recyclerView, 1, R.id.view_item));
        IntReadWordsActivity words = app.follow(IntReadWordsActivity.class);
        app.until(() -> AppFlow.dialog(WriteGuideDialog.class) == null);
        if (AppFlow.dialog(GuideWordDialog.class) != null) {
            app.tap(((ViewGroup) AppFlow.dialog(GuideWordDialog.class).findViewById(android.R.id.content)).getChildAt(0));
        }
        app.until(() -> words.findViewById(R.id.layout_progress).isClickable());
        app.tap(words.findViewById(R.id.layout_progress));
        app.until(() -> words.findViewById(R.id.iv_star3).isShown());
        app.idle(3000);
        app.tap(words.findViewById(R.id.layout_progress));
        app.until(() -> words.findViewById(R.id.iv_dubb_bg).isShown());
    }

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet: the summary's page shows its title, its voice button, and
     * its next arrow, by finger, leads to the book quiz.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSummaryOnceReadLeadsToTheBookQuiz() throws Exception {
        for (String phone : new String[]{"13600002917", "13600002927"}) {
            if (phone.endsWith("27")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            signIn(phone);
            app.tap(step(readingClass(8), R.id.recyclerView, 3, R.id.view_item));

            IntReadStrategyActivity summary = app.follow(IntReadStrategyActivity.class);
            app.until(() -> AppFlow.dialog(WriteGuideDialog.class) == null && summary.findViewById(R.id.viewpager).findViewById(R.id.iv_voice) != null);
            IntReadQuizStepsTest.showPictures(summary.findViewById(R.id.viewpager).findViewById(R.id.iv_voice),
                    summary.findViewById(R.id.iv_pre), summary.findViewById(R.id.iv_next));
            // its title picture shows, with its word
            assertTrue("a blank title", AppFlow.showsPicture(summary.findViewById(R.id.ic_title)));
            AppFlow.showsAWord(AppFlow.drawn(summary.findViewById(R.id.ic_title)), null);
            IntReadQuizStepsTest.finger(app, summary, summary.findViewById(R.id.iv_next));
            app.until(() -> app.opening(IntReadBookQuizActivity.class) != null);
        }
    }

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet: the lesson watched to its end is saved, and its end
     * dialog's 重来 plays it again, to its end.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    public void theLessonWatchedToItsEndIsSaved() throws Exception {
        LinkCommonCompleteDialog end = null;
        for (String phone : new String[]{"13600002918", "13600002928"}) {
            if (phone.endsWith("28")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            signIn(phone);
            IntReadLinkActivity steps = readingClass(8);
            // course 8's steps show one Wall button, with its picture
            assertTrue(AppFlow.showsPicture(steps.findViewById(R.id.iv_work_wall)));
            buttonsClearOfTheSteps(steps, R.id.iv_work_wall, 4);
            app.tap(step(steps, R.id.recyclerView, 0, R.id.view_item));
            Jzvd player = app.follow(IntReadLearnActivity.class).findViewById(R.id.jzvdStd);
            app.until(() -> account.records("res").toString().contains("\"resId\":50801"));
            end = endDialog(end);
            app.tap(end.findViewById(R.id.tv_restart));
            app.until(() -> player.state == Jzvd.STATE_PLAYING);
            end = endDialog(end);
        }
    }

    /**
     * The class's one Wall button (this one) and its report button lie clear of the title and of each step that shows (its tile
     * and its name), before and after a finger drags the list of these many steps to its end; a finger on the Wall opens the
     * class's work wall.
     */
    private void buttonsClearOfTheSteps(IntReadLinkActivity screen, int wallId, int steps) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == steps && list.getChildCount() > 0 && !list.isLayoutRequested());
        View wall = screen.findViewById(wallId), report = screen.findViewById(R.id.layout_report);
        assertFalse("two Wall buttons", screen.findViewById(wallId == R.id.iv_work_wall ? R.id.iv_basic_work_wall : R.id.iv_work_wall).isShown());
        for (int drag = 0; drag < 2; drag++) {
            app.idle(1000);
            assertTrue(wall.isShown() && report.isShown());
            AppFlow.apart(screen.findViewById(R.id.layout_title), wall, report);
            for (int i = 0; i < list.getChildCount(); i++) {
                AppFlow.apart(list.getChildAt(i).findViewById(R.id.layout_item), wall, report);
            }
            Rect shown = AppFlow.onScreen(list);
            app.drag(screen, shown.right - 10, shown.centerY(), shown.left + 10, shown.centerY());
        }
        IntReadQuizStepsTest.finger(app, screen, wall);
        app.follow(IntReadWorkWallActivity.class).onBackPressed();
        app.idle(500);
    }

    /** The lesson's end dialog, once one other than this one shows. */
    private LinkCommonCompleteDialog endDialog(LinkCommonCompleteDialog other) {
        app.until(() -> AppFlow.dialog(LinkCommonCompleteDialog.class) != null && AppFlow.dialog(LinkCommonCompleteDialog.class) != other);
        return AppFlow.dialog(LinkCommonCompleteDialog.class);
    }

    /**
     * The book step's zip is downloaded, then its reader plays the first page's audio through the course player, and the
     * second's after a swipe (the host runs the download and the player that the app starts). The reader.
     */
    private Activity readBook(Activity list, int id, int position, Class<? extends Activity> reader) {
        app.tap(step(list, id, position, R.id.view_item));
        Activity screen = app.follow(reader);
        String book = screen.getIntent().getStringExtra("path");
        // the step's guide animation closes itself, then the first run's guide closes with three taps
        app.until(() -> AppFlow.dialog() == null || AppFlow.dialog().findViewById(R.id.tv_next) != null);
        // the guide's copies of the reader's buttons (on the book's first read) show their pictures and lie on the reader's own
        GuideDialog guide = AppFlow.dialog(GuideDialog.class);
        if (guide != null) {
            ViewGroup buttons = guide.findViewById(R.id.rl_operation);
            app.until(() -> buttons.getWidth() > 0 && !buttons.isLayoutRequested());
            for (int i = 0; i < buttons.getChildCount(); i++) {
                if (buttons.getChildAt(i) instanceof ImageView && buttons.getChildAt(i).isShown()) {
                    assertTrue("a blank button in the guide", AppFlow.showsPicture((ImageView) buttons.getChildAt(i)));
                }
            }
            BookReadTest.copiesLieOnTheReadersButtons(screen, buttons);
        }
        closeGuide(app);
        app.until(() -> playing(PlayerCourseService.mMediaPlayer, book, 1));
        // its play button shows a face whose word reads while the book plays, and another whose word reads on another fill once tapped
        ImageView playButton = screen.findViewById(R.id.iv_play);
        // (the controls hide a second of wall clock after the guide closes, on a slow machine before the book plays: a tap on
        // the page's middle shows them again)
        if (!playButton.isShown()) {
            swipe(screen, 0.5f, 0);
            app.until(playButton::isShown);
        }
        assertTrue(AppFlow.showsPicture(playButton));
        // the subtitle toggle shows its picture before its first tap
        IntReadQuizStepsTest.showPictures(screen.findViewById(R.id.iv_zm));
        Bitmap playingFace = AppFlow.drawn(playButton);
        int playingFill = AppFlow.showsAWord(playingFace, null);
        // paused on its first word (with the controls that show as the guide closes), the page's subtitle and the part of it
        // spoken so far read over their outline
        app.tap(playButton);
        app.until(() -> !AppFlow.drawn(playButton).sameAs(playingFace));
        assertNotEquals(playingFill, AppFlow.showsAWord(AppFlow.drawn(playButton), null));
        TextView subtitle = screen.findViewById(R.id.tv_text);
        app.until(() -> subtitle.isShown() && subtitle.getText() instanceof Spanned
                && ((Spanned) subtitle.getText()).nextSpanTransition(0, subtitle.length(), ForegroundColorSpan.class) < subtitle.length());
        AppFlow.readable(subtitle);
        // the subtitle's window lies clear of the controls' bar, which a tap on the page's middle shows again
        View bar = screen.findViewById(R.id.seekbar_process);
        app.until(() -> !bar.isShown());
        swipe(screen, 0.5f, 0);
        app.until(bar::isShown);
        AppFlow.apart(screen.findViewById(R.id.scrollview), bar);
        app.tap(playButton);
        swipeLeft(screen);
        TextView page = screen.findViewById(R.id.tv_page_process);
        app.until(() -> page.getText().toString().startsWith("2/") && playing(PlayerCourseService.mMediaPlayer, book, 2));
        return screen;
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSpellingBookStepIsDownloadedAndReadAloudByTheCoursePlayer() throws Exception {
        signIn("13600002919");
        app.serve(DownloadZipService.class).serve(PlayerCourseService.class);
        SpellingLinkActivity list = classList(SpellingLinkActivity.class, 7, 701, 1);
        // back (with the controls) stops the course player; the step read again plays again, in a player created again
        Activity reader = readBook(list, R.id.recyclerview, 1, SpellEBookReadActivity.class);
        View back = reader.findViewById(R.id.iv_back);
        app.until(() -> !back.isShown());
        swipe(reader, 0.5f, 0);
        app.until(back::isShown);
        app.tap(back);
        readBook(list, R.id.recyclerview, 1, SpellEBookReadActivity.class);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReadingCourseBookStepIsDownloadedAndReadAloudByTheCoursePlayer() throws Exception {
        signIn("13600002920");
        app.serve(DownloadZipService.class).serve(PlayerCourseService.class);
        readBook(classList(IntReadLinkActivity.class, 8, 801, 12), R.id.recyclerView, 1, IntReadEBookReadActivity.class);
    }

    /** A dubbing book step tapped in its class's list: its book is downloaded (unless an earlier test of this run did) and its screen opens. */
    private <T extends Activity> T bookStep(Activity list, int id, int position, int tapped, Class<T> screen) {
        app.tap(step(list, id, position, tapped));
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null) {
            ClassStepsTest.download();
        }
        return app.follow(screen);
    }

    /** The dubbing step's first sentence, shown whole in its one-line window above the page's buttons. */
    private void showsSentence(Activity screen, String text) {
        TextView sentence = screen.findViewById(R.id.banners).findViewById(R.id.tv_word);
        app.until(() -> text.contentEquals(sentence.getText()) && sentence.getLayout() != null);
        LibraryTest.showsWhole(sentence);
    }

    /** A recording of the sentence is scored: the score shows and is saved with the recording. */
    private void scored(Activity screen, int resId) {
        dub(screen, resId);
        app.until(() -> "94分".contentEquals(screen.<TextView>findViewById(R.id.tv_score).getText()) && screen.findViewById(R.id.tv_score).isShown());
        assertTrue(account.records("vary").toString().contains("\"score\":94"));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReadingCoursesDubbingBookStepShowsItsSentenceAndButtonsAndScoresARecording() throws Exception {
        signIn("13600002921");
        IntReadMainActivity course = app.boughtCourse(8, IntReadMainActivity.class);
        app.tap(step(course, R.id.class_recyclerview, 1, R.id.layout_container));
        IntReadLinkActivity steps = app.follow(IntReadLinkActivity.class);
        TextView title = steps.findViewById(R.id.tv_title);
        app.until(() -> title.length() > 0);
        AppFlow.readable(title);
        IntReadEBookDubbingActivity dubbing = bookStep(steps, R.id.recyclerView, 1, R.id.view_item, IntReadEBookDubbingActivity.class);
        showsSentence(dubbing, "I can see a cat.");
        // the record button shows its picture before the first recording
        assertTrue(AppFlow.showsPicture(dubbing.findViewById(R.id.iv_evaluator)));
        ReadAlongTest.tapPageButtons(app, dubbing);
        scored(dubbing, 50806);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePictureBookCoursesDubbingStepShowsItsChineseSentenceOnATabletAndScoresARecording() throws Exception {
        signIn("13600002922");
        CourseDetailCommonActivity course = app.boughtCourse(4, CourseDetailCommonActivity.class);
        app.tap(step(course, R.id.class_recyclerview, 0, 0));
        LinkCommonActivity steps = app.follow(LinkCommonActivity.class);
        // the class's title and the steps' names read on their pictures
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        AppFlow.readable(steps.findViewById(R.id.tv_title), list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_link_name));
        EBookDubbingActivity dubbing = bookStep(steps, R.id.class_recyclerview, 2, 0, EBookDubbingActivity.class);
        showsSentence(dubbing, "太阳出来了，小熊起床了。");
        scored(dubbing, 50403);
    }
}
