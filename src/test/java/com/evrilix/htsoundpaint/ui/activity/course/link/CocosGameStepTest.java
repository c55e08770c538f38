/*
 * Two Robolectric tests that drive the app through AppFlow, from sign-in to a class step and past
 * it. The first starts LinkActivity with class extras, taps the third step and reads the game
 * description written to the Cocos2d-x preferences file. It then ends the game through the static
 * CocosGameView.gameOver and follows the saved record and the complete dialog to the next screen.
 * The second enters from the main screen's island list, opens the fourth step in
 * WebViewLandActivity, sends a pageAttr message through the web bridge and measures where the
 * page's view lands. Both poll with app.until before scrolling or tapping, because a tap needs a
 * laid-out view holder.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.WebViewBridgeTest;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A class's game step runs on the game engine (its stand-in here); the game's end passes the step, and its end dialog's countdown opens the next step; a tablet shows its H5 game's upright page in the middle of the screen. */
@RunWith(AppRunner.class)
public class CocosGameStepTest {

    /**
     * The rule holds the session for each test; sign-in, started screens, polling and the screens
     * opened are all read through it.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * A landscape phone of 891 by 411 dp; native graphics mode draws views with real fonts, which
     * the readable check on the dialog's buttons looks at.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGameGetsItsStepAndItsEndPassesTheStep() throws Exception {
        app.signIn("13600002803", "Mia");
        // The account is looked up now so its saved records can be read once the game ends.
        Store.Account account = Backend.shared().store.accountByMobile("13600002803", false);
        // The class screen is started directly with its ids (class 301, course 3) rather than
        // through the course list.
        LinkActivity steps = app.start(new Intent(RuntimeEnvironment.getApplication(), LinkActivity.class).putExtra("classId", 301)
                .putExtra("courseId", 3).putExtra("courseType", 3).putExtra("name", "Hello!").putExtra("classType", 1), LinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        // The list must hold all four steps before scrolling; an unfilled adapter would have no
        // position 2 to scroll to.
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(2);
        // scrollToPosition only asks for a layout, so the holder stays null until a layout pass
        // has run.
        app.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        app.tap(list.findViewHolderForAdapterPosition(2).itemView);

        app.follow(CocosGameView.class);
        // The game view writes its game description under this preferences name; finding hitMouse
        // in it shows that the tapped step handed over its game.
        String game = RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getString("cocos_game_json", "");
        assertTrue(game, game.contains("hitMouse"));

        // Ends the game by the same name that the description carries.
        CocosGameView.gameOver("hitMouse");
        app.until(() -> AppFlow.dialog() instanceof LinkCommonCompleteDialog);
        String saved = account.records("res").toString();
        // resId 50308 at percent 100 is the game step saved as passed.
        assertTrue(saved, saved.contains("\"resId\":50308") && saved.contains("\"percent\":100"));
        // once its sound has played, the dialog shows 重来 and 下一步, readable; with no finger its countdown opens the next step once
        LinkCommonCompleteDialog end = AppFlow.dialog(LinkCommonCompleteDialog.class);
        // Waiting for a finished layout keeps the readable check from measuring buttons whose
        // sizes are still pending.
        app.until(() -> end.findViewById(R.id.tv_next).isShown() && !end.findViewById(R.id.tv_next).isLayoutRequested());
        AppFlow.readable(end.findViewById(R.id.tv_restart), end.findViewById(R.id.tv_next));
        // Nothing taps the dialog; the test waits for its countdown to open the next screen on its
        // own.
        app.until(() -> app.opening(WebViewLandActivity.class) != null);
        // The single WebViewLandActivity intent that was opened must name step 50303.
        assertEquals(50303, ClassStepsTest.openedOnce(app, WebViewLandActivity.class).getIntExtra("resId", 0));
        // Opening the next step also closed the end dialog.
        assertFalse(end.isShowing());
    }

    /** A tablet's H5 game step: the page that asks to stand upright is shown 600dp wide, in the middle of the whole screen. */
    @Test
    @Config(qualifiers = "w1180dp-h820dp-land-xhdpi")
    public void theH5GameStepsUprightPageStandsInTheMiddleOfATabletsScreen() throws Exception {
        app.signIn("13600002804", "Mia");
        // The main screen's island list; tapping the first island's name opens that brand's class
        // steps.
        RecyclerView islands = ClassStepsTest.brandIslands(app);
        app.until(() -> islands.findViewHolderForAdapterPosition(0) != null);
        app.tap(islands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name));
        RecyclerView list = app.follow(LinkActivity.class).findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The fourth step is the H5 game, opened in the landscape web screen.
        list.scrollToPosition(3);
        app.until(() -> list.findViewHolderForAdapterPosition(3) != null);
        app.tap(list.findViewHolderForAdapterPosition(3).itemView);

        WebViewLandActivity game = app.follow(WebViewLandActivity.class);
        assertTrue(game.getIntent().getStringExtra("url").contains("h5/game.html"));
        // The page's own message, sent through the bridge, asks for the upright layout; 300 ms
        // lets the screen lay the page out again.
        WebViewBridgeTest.send(game, "pageAttr", "{\"horizon\":0}");
        app.idle(300);
        // The page's view is the first child of the web layout.
        View page = game.<ViewGroup>findViewById(R.id.layout_webview).getChildAt(0);
        View screen = game.getWindow().getDecorView();
        int[] at = new int[2];
        page.getLocationOnScreen(at);
        // A centred page leaves equal margins, so twice its left edge plus its width equals the
        // screen width, within 1 px of rounding; at xhdpi the 1180 dp screen is 2360 px and a 600
        // dp page 1200 px, so at[0] must be 580.
        assertTrue(at[0] + " " + page.getWidth() + "x" + page.getHeight(), page.getWidth() > 0 && page.getHeight() == screen.getHeight()
                && Math.abs(at[0] * 2 + page.getWidth() - screen.getWidth()) <= 1);
    }
}
