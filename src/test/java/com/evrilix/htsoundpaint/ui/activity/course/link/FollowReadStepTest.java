/*
 * One recording flow, run on a portrait phone and on a landscape tablet, each with its own
 * account. The flow first sets up what recording needs: the picture base address, mounted external
 * storage with registered free space, and the audio permission. It then opens bought course 4, its
 * first class and that class's fourth step. In SimpleRecordActivity it checks the word counter,
 * starts and stops a recording with two taps and waits for the saved record. Once the score dialog
 * has gone, it checks the Prev and Next buttons and the middle card in the pager, before and after
 * Next. showsCardWhole judges each text by where its layout line is drawn, not by its view's
 * bounds.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.Manifest;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailTest;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A follow-reading step: the child's recording is scored, uploaded and saved, and the step moves on to its next word. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // words laid out in the widths that their font draws; the counter drawn on its fill
public class FollowReadStepTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * Portrait phone, 411 by 891 dp at xxhdpi.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    public void aRecordingIsScoredUploadedAndSavedAndTheStepMovesOnOnAPhone() throws Exception {
        aRecordingIsScoredUploadedAndSavedAndTheStepMovesOn("13600002901");
    }

    /**
     * Landscape 4:3 tablet at the default density.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void aRecordingIsScoredUploadedAndSavedAndTheStepMovesOnOnATablet() throws Exception {
        aRecordingIsScoredUploadedAndSavedAndTheStepMovesOn("13600002902");
    }

    /**
     * The mobile is passed in, so each run signs in, looks up and checks the records of that
     * account alone.
     */
    private void aRecordingIsScoredUploadedAndSavedAndTheStepMovesOn(String mobile) throws Exception {
        app.signIn(mobile, "Mia");
        Store.Account account = Backend.shared().store.accountByMobile(mobile, false);
        // Stores the picture base address that the API returns, blocking on its first value,
        // before any screen with pictures opens.
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the app's external files directory with 1 << 20 = 1048576 blocks in all,
        // 524288 of them free and available.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath() + "/", 1 << 20, 1 << 19, 1 << 19);
        // Granted up front, so recording starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CourseDetailCommonActivity course = app.boughtCourse(4, CourseDetailCommonActivity.class);
        RecyclerView classes = course.findViewById(R.id.class_recyclerview);
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null);
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
        // The class tap opens the step list, which follow returns.
        LinkCommonActivity steps = app.follow(LinkCommonActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(3);
        app.until(() -> list.findViewHolderForAdapterPosition(3) != null);
        app.idle(1300); // the list takes no tap within 1.2 s of the app's clock (OneClick)
        app.tap(list.findViewHolderForAdapterPosition(3).itemView);

        SimpleRecordActivity record = app.follow(SimpleRecordActivity.class);
        // the counter shows the first of the two words, "1/2", in colours that read on the fill drawn behind it
        TextView page = record.findViewById(R.id.tv_page), split = record.findViewById(R.id.tv_split), total = record.findViewById(R.id.tv_page_total);
        // The total fills in only once the words have loaded; reading the counter earlier would
        // give empty text.
        app.until(() -> "2".contentEquals(total.getText()));
        assertEquals("1/2", "" + page.getText() + split.getText() + total.getText());
        AppFlow.readable(page, split, total);
        assertTrue("a blank record button", AppFlow.showsPicture(record.findViewById(R.id.iv_evaluator)));
        // Two taps on the progress layout, 1.3 s apart on the app's clock, start the recording and
        // then stop it.
        app.tap(record.findViewById(R.id.layout_progress));
        app.idle(1300);
        app.tap(record.findViewById(R.id.layout_progress));

        // A vary record naming 50404 appears once the recording is saved; the saved record points
        // at a file under follow/.
        app.until(() -> account.records("vary").toString().contains("50404"));
        String saved = account.records("vary").toString();
        assertTrue(saved, saved.contains("follow/"));
        app.until(() -> AppFlow.dialog(ScoreDialog.class) == null); // the score's dialog goes by itself
        // Prev and Next show inside the screen, and Next brings the second word's card into the middle of the pager
        Rect screen = AppFlow.onScreen(record.getWindow().getDecorView());
        for (int id : new int[]{R.id.iv_pre, R.id.iv_next}) {
            ImageView button = record.findViewById(id);
            // contains needs the whole button inside the screen, not just an overlap.
            assertTrue(AppFlow.onScreen(button) + " outside " + screen, AppFlow.showsPicture(button) && screen.contains(AppFlow.onScreen(button)));
        }
        ViewPager2 words = record.findViewById(R.id.card_viewpager);
        // A ViewPager2 keeps its pages in an internal RecyclerView as its first child, so the card
        // under that list's centre is the page in view.
        RecyclerView cards = (RecyclerView) words.getChildAt(0);
        showsCardWhole(cards);
        app.tap(record.findViewById(R.id.iv_next));
        // Polls until the card under the centre reads 太阳, since Next scrolls the pager over
        // several frames.
        app.until(() -> {
            View card = cards.findChildViewUnder(cards.getWidth() / 2f, cards.getHeight() / 2f);
            return card != null && "太阳".contentEquals(card.<TextView>findViewById(R.id.tv_word).getText());
        });
        showsCardWhole(cards);
    }

    /** The middle card shows its picture whole within it, and its word and translation each on one line, drawn within it, apart from the picture. */
    private static void showsCardWhole(RecyclerView cards) {
        // The point is in the list's own coordinates, half its width and half its height, so it
        // picks the middle card.
        View card = cards.findChildViewUnder(cards.getWidth() / 2f, cards.getHeight() / 2f);
        Rect box = AppFlow.onScreen(card);
        ImageView picture = card.findViewById(R.id.iv_word);
        assertTrue(AppFlow.onScreen(picture) + " outside the card " + box, AppFlow.showsPicture(picture) && box.contains(AppFlow.onScreen(picture)));
        for (int id : new int[]{R.id.tv_word, R.id.tv_translate}) {
            TextView text = card.findViewById(id);
            Rect at = AppFlow.onScreen(text), drawn = new Rect(), seen = new Rect();
            // The rectangle of the first line's ink on screen: the view's left edge plus its total
            // padding plus the line's left, rounded up at the right so that no fraction is cut
            // off. For a view at x 100 with 20 px of padding and a line from 10 to 90.4, it runs
            // from 130 to 211.
            drawn.set(at.left + text.getTotalPaddingLeft() + (int) text.getLayout().getLineLeft(0), at.top + text.getTotalPaddingTop(),
                    at.left + text.getTotalPaddingLeft() + (int) Math.ceil(text.getLayout().getLineRight(0)), at.top + text.getTotalPaddingTop() + text.getLayout().getHeight());
            // The globally visible rectangle leaves out any part that a parent clips, so seen
            // containing drawn means no letter is cut off.
            text.getGlobalVisibleRect(seen);
            // One line shows that the text did not wrap, and box.contains(drawn) keeps the ink
            // inside the card's bounds.
            assertTrue(text.getText() + ": " + text.getLineCount() + " lines, drawn " + drawn + ", seen " + seen + ", card " + box,
                    text.isShown() && text.getLineCount() == 1 && seen.contains(drawn) && box.contains(drawn));
            AppFlow.apart(picture, text);
        }
    }
}
