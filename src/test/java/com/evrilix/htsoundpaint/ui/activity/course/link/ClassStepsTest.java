/*
 * Robolectric tests that drive the course screens from sign-in to a step's own screen, checking
 * which screen each tap asks to open and the extras it carries. Steps that need a package follow a
 * fixed order: storage() mounts fake external storage before the tap, and download() runs the
 * DownloadZipService request that the tap started, so the files exist when the step screen opens.
 * The tests under native graphics render views to bitmaps and compare pixel colours through
 * AppFlow's oneColour, showsAWord and drawn. The static helpers classIntent, storage, download,
 * brandIslands and openedOnce need no test instance, and completed is shared by the brand-zone
 * test for its two passes through a quiz.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.module.groupup.ui.EnglishZoneActivity;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.service.player.PlayerCourseService;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.NaturalSpellingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingLinkActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingWordLibraryActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.AIClassActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.ScienceGameActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.ScienceGameTest;
import com.evrilix.htsoundpaint.ui.activity.course.zb.LinkCompleteActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbBrandZoneActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZhongbaiActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadTest;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellingLevelDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.evrilix.htsoundpaint.AppFlow.drawn;
import static com.evrilix.htsoundpaint.AppFlow.showsAWord;
import static org.robolectric.Shadows.shadowOf;

/** A class's steps, each opening its step screen; a step with a package or a book downloads it first; the word library. */
@RunWith(AppRunner.class)
public class ClassStepsTest {

    /**
     * JUnit creates a fresh AppFlow for every test, and every test and helper reaches the app
     * through it: sign-in, taps, waits, followed screens and the list of screens asked to open.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    /** A class screen as CourseDetailActivity and CourseDetailCommonActivity open it. */
    public static Intent classIntent(Class<?> screen, int courseId, int classId) {
        // courseType repeats courseId, levelId is always 0 and classType is always 1; productId is
        // 6000 plus the course, so classIntent(LinkActivity.class, 1, 101) carries classId 101,
        // courseId 1 and productId 6001.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("classId", classId).putExtra("courseId", courseId)
                .putExtra("levelId", 0).putExtra("classType", 1).putExtra("courseType", courseId).putExtra("productId", 6000 + courseId);
    }

    @Test
    public void aStepOpensItsScreen() throws Exception {
        // Signing in first lets the picture-URL request below run as a signed-in user.
        app.signIn("13600002601", "Mia");
        // blockingFirst waits for the API's first emission, so the picture base URL is stored in
        // MMKV before any screen loads its images.
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        // Storage has to be mounted before the step is tapped, because the download the tap starts
        // writes under the app's external files directory.
        storage();
        LinkActivity steps = app.start(classIntent(LinkActivity.class, 1, 101), LinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        // findViewHolderForAdapterPosition stays null until the row is laid out, so the wait
        // covers the adapter, exactly four steps and a bound first row.
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);

        app.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The tap only queues the service request; download() runs it on the test thread, so the
        // package is unpacked before the step screen is followed.
        download();

        AIClassActivity ai = app.follow(AIClassActivity.class);
        assertEquals(50101, ai.getIntent().getIntExtra("resId", 0));
        // A file from the package inside the passed path shows the download finished and was
        // unpacked where the step screen looks for it.
        assertTrue(new File(ai.getIntent().getStringExtra("path"), ".ai-video1.mp4").exists());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStepOpensFromTheGrowthTabWithTheCoursesMusicPausedBehind() throws Exception {
        app.signIn("13600002606", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        NaturalSpellingActivity course = app.boughtCourse(7, NaturalSpellingActivity.class);
        RecyclerView classes = course.findViewById(R.id.class_recyclerview);
        // The wait covers both the first class row and the course's background music, so the pause
        // checked at the end is a real change.
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null && MediaPlayerBgManager.isPlaying());
        // the level's picture and the one behind "Level 1" are plain shapes, with no word drawn on them
        RecyclerView levels = course.findViewById(R.id.rcv_bg);
        ImageView behindLevelName = course.findViewById(R.id.iv_sel_bg);
        app.until(() -> levels.getChildCount() > 0 && behindLevelName.isShown() && behindLevelName.getDrawable() instanceof BitmapDrawable
                && ((ImageView) levels.getChildAt(0).findViewById(R.id.iv_item_bg)).getDrawable() instanceof BitmapDrawable);
        // Both level pictures have to be a single colour; the second argument is false here, as it
        // is for every whole-view check.
        AppFlow.oneColour(levels.getChildAt(0).findViewById(R.id.iv_item_bg), false);
        AppFlow.oneColour(behindLevelName, false);
        // the button back to the current class shows its word; the current class's highlight is a plain shape
        ImageView goCurrent = course.findViewById(R.id.iv_go_current);
        // A lambda may only capture effectively final locals, so this one-slot array lets the wait
        // store the highlight it finds; when several rows show one, the last shown row wins.
        ImageView[] highlight = new ImageView[1];
        app.until(() -> {
            for (int i = 0; i < classes.getChildCount(); i++) {
                ImageView svga = classes.getChildAt(i).findViewById(R.id.iv_svg);
                if (svga.isShown() && svga.getDrawable() != null) highlight[0] = svga;
            }
            return goCurrent.getDrawable() != null && highlight[0] != null;
        });
        // oneColour fails with AssertionError when a view is not one plain colour, so expecting
        // that failure shows the button has its word drawn on it.
        assertThrows(AssertionError.class, () -> AppFlow.oneColour(goCurrent, false));
        AppFlow.oneColour(highlight[0], false);
        // the course's star count and level read
        AppFlow.readable(course.findViewById(R.id.tv_star_count), course.findViewById(R.id.tv_sel));
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
        RecyclerView steps = app.follow(SpellingLinkActivity.class).findViewById(R.id.recyclerview);
        app.until(() -> steps.findViewHolderForAdapterPosition(0) != null);
        // the map is one plain colour, and each step shows a shape of another colour where to tap
        for (int i = 0; i < steps.getChildCount(); i++) {
            // Hiding every step row first lets the map beneath them be measured alone as one
            // colour.
            steps.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        int map = AppFlow.oneColour(steps, false);
        for (int i = 0; i < steps.getChildCount(); i++) {
            steps.getChildAt(i).setVisibility(View.VISIBLE);
            View step = steps.getChildAt(i).findViewById(R.id.view_item);
            // A true result means the step is at least partly on screen, so the colour read from
            // it is really drawn.
            assertTrue(step.getGlobalVisibleRect(new Rect()));
            // The second argument is true here, unlike the whole-view checks above, and each
            // step's colour has to differ from the map's.
            assertNotEquals(map, AppFlow.oneColour(step, true));
        }
        // the first step's stars read
        View first = steps.findViewHolderForAdapterPosition(0).itemView;
        AppFlow.readable(first.findViewById(R.id.tv_star_count), first.findViewById(R.id.tv_star_total));
        // scrollToPosition takes effect on a later layout pass, so it is repeated inside the wait
        // until row 2 is bound.
        app.until(() -> {
            steps.scrollToPosition(2);
            return steps.findViewHolderForAdapterPosition(2) != null;
        });

        // The tap goes to the step's view_item rather than the whole row, the place the map marks
        // for tapping.
        app.tap(steps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.view_item));

        assertEquals(50703, app.follow(SpellingDubbingActivity.class).getIntent().getIntExtra("resId", 0));
        // Opening the step's screen has to pause the course's background music that was playing
        // when the test began.
        assertFalse(MediaPlayerBgManager.isPlaying());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSpellingCoursesLevelsShowWhereToTapAndALockedClassABuyButton() throws Exception {
        app.signIn("13600002607", "Mia");
        // from the growth tab's English zone: 英语, 学课程, 自然拼读 (not bought)
        MainActivity main = app.start(MainActivity.class);
        // Tab index 2 is the growth tab; the greeting waited on next shows its content has loaded.
        app.tap(main.vb.viewpagerTab.getTabAt(2));
        app.until(() -> main.<TextView>findViewById(R.id.tv_name).getText().toString().startsWith("Hi~"));
        app.tap(main.findViewById(R.id.layer_plan));
        EnglishZoneActivity zone = app.follow(EnglishZoneActivity.class);
        RecyclerView stages = zone.findViewById(R.id.tab_recyclerview);
        app.until(() -> stages.getChildCount() > 1);
        // Stage index 1 is the English stage; the wait before it needs at least two stage rows.
        app.tap(stages.getChildAt(1));
        SmartTabLayout groups = zone.findViewById(R.id.viewpager_tab);
        // The tab's own text is checked, so the tap lands on 学课程 and not on whichever tab happens
        // to be at index 1.
        app.until(() -> groups.getTabAt(1) != null && "学课程".equals(groups.getTabAt(1).<TextView>findViewById(R.id.tv_name).getText().toString()));
        app.tap(groups.getTabAt(1));
        ViewPager pages = zone.findViewById(R.id.viewpager);
        app.until(() -> {
            RecyclerView.ViewHolder row = ((FragmentPagerItemAdapter) pages.getAdapter()).getPage(1).getView().<RecyclerView>findViewById(R.id.recyclerview).findViewHolderForAdapterPosition(0);
            return row != null && "自然拼读".equals(row.itemView.<TextView>findViewById(R.id.tv_name).getText().toString());
        });
        // Page 1 of the pager belongs to the 学课程 tab; its first row was just confirmed to be 自然拼读.
        app.tap(((FragmentPagerItemAdapter) pages.getAdapter()).getPage(1).getView().<RecyclerView>findViewById(R.id.recyclerview).findViewHolderForAdapterPosition(0).itemView);
        NaturalSpellingActivity course = app.follow(NaturalSpellingActivity.class);
        app.until(() -> course.findViewById(R.id.tv_title).isShown() && course.findViewById(R.id.layout_sel).isShown());
        // Tapping the level selector opens SpellingLevelDialog, which holds the levels' map.
        app.tap(course.findViewById(R.id.layout_sel));

        // the levels' map shows a shape with a word where each level takes a tap, and their texts read on it
        ViewGroup levels = AppFlow.dialog(SpellingLevelDialog.class).findViewById(R.id.spell_view);
        // The map is rendered once. Each child's getLeft and getTop are relative to levels, so
        // they index this bitmap directly; clickable children are the level places, and every text
        // inside a GridLayout has to read.
        Bitmap map = drawn(levels);
        List<View> places = new ArrayList<>();
        for (int i = 0; i < levels.getChildCount(); i++) {
            View child = levels.getChildAt(i);
            if (child.hasOnClickListeners()) {
                places.add(child);
            } else if (child instanceof GridLayout) {
                for (int j = 0; j < ((GridLayout) child).getChildCount(); j++) {
                    AppFlow.readable((TextView) ((GridLayout) child).getChildAt(j));
                }
            }
        }
        // each place, the chosen one inside its ring too, shows one shape with its word, in another colour than the map beside them
        int sea = map.getPixel(places.get(0).getLeft() / 2, (places.get(0).getTop() + places.get(0).getBottom()) / 2);
        int shape = 0;
        for (View place : places) {
            int face = showsAWord(map, new Rect(place.getLeft(), place.getTop(), place.getRight(), place.getBottom()));
            // The first place's face sets the shape colour, and each later place, the chosen one
            // included, has to match it.
            shape = place == places.get(0) ? face : shape;
            assertNotEquals(sea, face);
            assertEquals(shape, face);
        }
        // Exactly two places are expected; tapping the second switches the course to the level
        // whose first class is 702.
        assertEquals(2, places.size());
        app.tap(places.get(1));
        RecyclerView classes = course.findViewById(R.id.class_recyclerview);
        // The adapter is cast to BaseQuickAdapter to read the first item's data, since the view
        // alone cannot tell which level loaded.
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null && ((Classes) ((BaseQuickAdapter<?, ?>) classes.getAdapter()).getItem(0)).getClassId() == 702);

        // its class is locked: the buy dialog shows a button with its word where the tap buys the course
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
        // The dialog appears after the tap's request returns, so it is waited for before it is
        // read.
        app.until(() -> AppFlow.dialog(PayDialog.class) != null);
        PayDialog buy = AppFlow.dialog(PayDialog.class);
        View panel = buy.findViewById(R.id.iv_bg);
        View button = buy.findViewById(R.id.click1);
        // The panel is rendered only once its picture has loaded as a bitmap; an earlier render
        // would be blank.
        app.until(() -> ((ImageView) panel).getDrawable() instanceof BitmapDrawable);
        Bitmap face = drawn(panel);
        // getLeft and getTop are relative to each view's parent, so subtracting the panel's
        // offsets turns the button's box into panel-bitmap coordinates when both share one parent.
        Rect at = new Rect(button.getLeft() - panel.getLeft(), button.getTop() - panel.getTop(), button.getRight() - panel.getLeft(), button.getBottom() - panel.getTop());
        // The panel colour is sampled above the button, at its centre column and half its top: a
        // top of 80 samples row 40.
        assertNotEquals(face.getPixel(at.centerX(), at.top / 2), showsAWord(face, at));
        app.tap(button);
        // The buy page carries the product of course 7, productId 6007.
        assertTrue(app.opening(WebViewActivity.class).getStringExtra("url").endsWith("h5/buy.html?productId=6007"));
    }

    /** The device's storage as downloads need it: mounted, with free space where the app keeps its files. */
    public static void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // registerStats takes the path, the total block count and the free and available block
        // counts: 1 << 20 is 1,048,576 blocks in all, and 1 << 19 is 524,288 free and available.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath() + "/", 1 << 20, 1 << 19, 1 << 19);
    }

    /** Runs the download that a step's download dialog asked DownloadZipService for. */
    public static void download() {
        // getNextStartedService returns the next service intent the app started, which has to be
        // the download request.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadZipService.class.getName(), download.getComponent().getClassName());
        // Building the service and calling onStartCommand directly, with flags 0 and startId 1,
        // runs the whole download before this method returns.
        Robolectric.buildService(DownloadZipService.class, download).create().get().onStartCommand(download, 0, 1);
    }

    /** The bought brand course 3 opened from the growth tab, started, its classes downloaded: its islands. */
    public static RecyclerView brandIslands(AppFlow app) throws IOException {
        // The picture URL and storage are set up here, because the Start tap below triggers a
        // download.
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        storage();
        ZbBrandZoneActivity zone = app.boughtCourse(3, ZbBrandZoneActivity.class);
        // The tap waits until the zone has stored its course name in AppContext, which shows the
        // zone finished loading.
        app.until(() -> "品牌专区·英语启蒙".equals(AppContext.getContext().courseName));
        app.tap(zone.findViewById(R.id.tv_start));
        // Start queues the class downloads; running them here lets the islands screen open with
        // its files in place.
        download();
        return app.follow(ZhongbaiActivity.class).findViewById(R.id.recyclerview);
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBookStepIsDownloadedBeforeItOpens() throws Exception {
        app.signIn("13600002602", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        storage();
        CourseDetailCommonActivity course = app.boughtCourse(4, CourseDetailCommonActivity.class);
        RecyclerView classes = course.findViewById(R.id.class_recyclerview);
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null);
        // the course's name, level and star count read
        AppFlow.readable(course.findViewById(R.id.tv_title), course.findViewById(R.id.tv_sel), course.findViewById(R.id.tv_star_count));
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
        // A class of course 4 opens LinkCommonActivity, not LinkActivity.
        LinkCommonActivity steps = app.follow(LinkCommonActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // a bought course's steps offer no 购买
        TextView buy = steps.findViewById(R.id.tv_buy);
        // The check passes when the buy text is hidden or empty, either way offering nothing to
        // buy.
        assertFalse(buy.isShown() && buy.length() > 0);
        // the star beside the star count shows its picture
        ImageView star = steps.findViewById(R.id.ic_star);
        assertTrue(AppFlow.showsPicture(star));
        app.until(() -> {
            list.scrollToPosition(1);
            return list.findViewHolderForAdapterPosition(1) != null;
        });

        // Position 1 is the book step, which has to download like any other packaged step before
        // it opens.
        app.tap(list.findViewHolderForAdapterPosition(1).itemView);
        download();

        // The reader's intent is waited on because it is only asked for once the download has run.
        app.until(() -> app.opening(EBookReadActivity.class) != null);
        Intent reader = app.opening(EBookReadActivity.class);
        assertEquals(50402, reader.getIntExtra("resId", 0));
        // A .stu file inside the reader's path shows the book was unpacked there.
        assertTrue(new File(reader.getStringExtra("path"), "1001.stu").exists());
        // the book's reader, at a first read, shows its guide over its own buttons
        app.serve(PlayerCourseService.class);
        BookReadTest.walkTheGuide(app, app.follow(EBookReadActivity.class));
    }

    @Test
    public void aStepOfAClassNotBoughtStaysLocked() throws Exception {
        app.signIn("13600002603", "Mia");
        LinkActivity steps = app.start(classIntent(LinkActivity.class, 1, 102), LinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        // Class 102 has two steps, and the first has to be laid out before it can be tapped.
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);

        app.tap(list.findViewHolderForAdapterPosition(0).itemView);

        // The toast text asks to finish the previous step first, showing the step is locked.
        assertEquals("请学完上一环节", AppFlow.toast());
        // Waiting 500 ms lets any delayed start surface; no screen may have been asked to open.
        app.idle(500);
        assertTrue(app.opened.isEmpty());
    }

    @Test
    public void theWordLibraryShowsTheFirstLevelsRulesAndPlainWordsWithTheRulesLettersMarked() throws Exception {
        app.signIn("13600002604", "Mia");
        NaturalSpellingActivity course = app.boughtCourse(7, NaturalSpellingActivity.class);
        // The tap waits until the course name is stored, the sign that the course has loaded.
        app.until(() -> "自然拼读".equals(AppContext.getContext().courseName));
        app.tap(course.findViewById(R.id.layout_word));

        SpellingWordLibraryActivity library = app.follow(SpellingWordLibraryActivity.class);
        RecyclerView rules = library.findViewById(R.id.short_recyclerview);
        RecyclerView words = library.findViewById(R.id.word_recyclerview);
        // Both lists load apart, so the wait needs two rules and two words, each with its adapter
        // set.
        app.until(() -> rules.getAdapter() != null && rules.getAdapter().getItemCount() == 2 && words.getAdapter() != null && words.getAdapter().getItemCount() == 2);
        assertEquals("Level 1", ((TextView) library.findViewById(R.id.tv_level)).getText().toString());
        app.until(() -> words.findViewHolderForAdapterPosition(0) != null);
        CharSequence apple = ((TextView) words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_word)).getText();
        assertEquals("apple", apple.toString());
        assertNotNull(((ImageView) words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_voice)).getDrawable());
        // The word's text is a Spanned with exactly one colour span, which covers only its letter
        // a.
        ForegroundColorSpan[] marked = ((Spanned) apple).getSpans(0, apple.length(), ForegroundColorSpan.class);
        assertEquals(1, marked.length);
        assertEquals("a", apple.subSequence(((Spanned) apple).getSpanStart(marked[0]), ((Spanned) apple).getSpanEnd(marked[0])).toString());
    }

    /**
     * From the main screen, on the landscape phone and then on the 4:3 tablet: each step's name of the brand course's class reads
     * on its page; the brand course's Hello! quiz answered by finger
     * ends on the complete screen, which shows its picture and three star places, over which the stars pop one by one; 重来
     * opens the quiz again once, and 下一步 opens the next step once.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFinishedStepOfABrandZoneClassOffersTheNextStep() throws Exception {
        app.signIn("13600002605", "Mia");
        // brandIslands signs nothing in; it relies on the sign-in just above.
        RecyclerView islands = brandIslands(app);
        // PlayAssetService is served before the quiz starts and plays its sounds.
        app.serve(PlayAssetService.class);
        app.until(() -> islands.findViewHolderForAdapterPosition(0) != null);
        // The island's name is tapped rather than the whole row.
        app.tap(islands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name));
        RecyclerView list = app.follow(LinkActivity.class).findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        app.until(() -> {
            list.scrollToPosition(1);
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        // each step's name reads on the brand zone's page
        for (int step = 0; step < 4; step++) {
            // The loop variable changes, so an effectively final copy is needed for the lambda.
            int position = step;
            app.until(() -> list.findViewHolderForAdapterPosition(position) != null);
            AppFlow.readable(list.findViewHolderForAdapterPosition(step).itemView.findViewById(R.id.tv_link_name));
        }
        app.tap(list.findViewHolderForAdapterPosition(1).itemView);

        // Again has to reopen the same quiz, with resId 50302, exactly once.
        app.tap(completed(app.follow(ScienceGameActivity.class)).findViewById(R.id.tv_again));
        assertEquals(50302, openedOnce(app, ScienceGameActivity.class).getIntExtra("resId", 0));
        // and on a 4:3 tablet
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        app.tap(completed(app.follow(ScienceGameActivity.class)).findViewById(R.id.tv_next));
        // Next opens the step after it, a CocosGameView with resId 50308, exactly once.
        assertEquals(50308, openedOnce(app, CocosGameView.class).getIntExtra("resId", 0));
    }

    /**
     * The brand quiz answered right by finger; the complete screen it opens shows its picture, with a star place at each star,
     * where the stars pop one after another; each a plain shape of its own colour, apart from the words below.
     */
    private LinkCompleteActivity completed(ScienceGameActivity quiz) {
        // Both questions are answered with their right options, which brings up the complete
        // screen.
        app.tap(ScienceGameTest.option(app, quiz, 0, 0));
        app.tap(ScienceGameTest.option(app, quiz, 1, 1));
        LinkCompleteActivity done = app.follow(LinkCompleteActivity.class);
        ImageView picture = done.findViewById(R.id.iv_complete);
        ImageView[] places = {done.findViewById(R.id.iv_bg1), done.findViewById(R.id.iv_bg2), done.findViewById(R.id.iv_bg3)};
        ImageView[] stars = {done.findViewById(R.id.iv1), done.findViewById(R.id.iv2), done.findViewById(R.id.iv3)};
        assertFalse("the last star shows before it pops", stars[2].isShown());
        // A star counts as popped once it is shown at full scale, so waiting on the third means
        // all three have finished animating.
        app.until(() -> stars[2].isShown() && stars[2].getScaleX() == 1 && stars[2].getScaleY() == 1);
        assertTrue(AppFlow.showsPicture(picture));
        Rect on = AppFlow.onScreen(picture);
        for (int i = 0; i < 3; i++) {
            assertTrue(AppFlow.showsPicture(places[i]) && AppFlow.showsPicture(stars[i]) && stars[i].getScaleX() == 1);
            // Each star has to cover its place exactly, and both have to sit inside the picture.
            assertEquals(AppFlow.onScreen(places[i]), AppFlow.onScreen(stars[i]));
            assertTrue(on + " holds no " + AppFlow.onScreen(stars[i]), on.contains(AppFlow.onScreen(stars[i])));
        }
        // The three stars must not overlap, and neither may the picture and the two buttons.
        AppFlow.apart(stars);
        AppFlow.apart(picture, done.findViewById(R.id.tv_again), done.findViewById(R.id.tv_next));
        int star = AppFlow.oneColour(stars[0], false), place = AppFlow.oneColour(places[0], false);
        int page = drawn(picture).getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // Star, place and picture centre have three different colours, so none of them blends into
        // another.
        assertTrue(star != place && star != page && place != page);
        return done;
    }

    /** The one screen of this class that the app asked to open, a while after the tap. */
    public static Intent openedOnce(AppFlow app, Class<? extends Activity> screen) {
        // Waiting a second lets late or repeated starts arrive; exactly one matching intent has to
        // be counted, so a double open fails the test.
        app.idle(1000);
        assertEquals(1, app.opened.stream().filter(i -> i.getComponent().getClassName().equals(screen.getName())).count());
        return app.opening(screen);
    }
}
