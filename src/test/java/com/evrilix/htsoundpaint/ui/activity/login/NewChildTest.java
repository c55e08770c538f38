/*
 * Takes a freshly signed-in account through the child profile screen, the guide's intro, interest
 * and animation screens, and on to the main screen. It then reads the saved child back twice, from
 * the shared Backend store as text and from MMKVUtils. The second test fills only a name and a
 * birthday. It expects 确定 to open no guide and to leave the account's children list empty.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.app.Dialog;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.guide.ui.GuideAnimActivity;
import com.evrilix.htsoundpaint.module.guide.ui.GuideInterestActivity;
import com.evrilix.htsoundpaint.module.guide.ui.GuideIntroActivity;
import com.evrilix.htsoundpaint.module.guide.ui.NewUserGuideActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/** The child's profile after the first sign-in, then the new-user guide up to the main screen. */
@RunWith(AppRunner.class)
public class NewChildTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewChildIsSavedWithHerInterestsAndTheGuideEndsOnMain() throws Exception {
        // signIn is given no child name; the second test's empty children list shows such an
        // account starts with no child, which is what this screen creates.
        app.signIn("13600000001", null);
        LoginUserActivity profile = app.start(LoginUserActivity.class);
        app.type(profile.findViewById(R.id.et_nickname), "Mia");
        app.tap(profile.findViewById(R.id.tv_girl));
        // the chosen and the other gender, the rows' labels and words, and the 确定 not yet ready read on their fills
        AppFlow.readable(profile.findViewById(R.id.tv_girl), profile.findViewById(R.id.tv_boy), profile.findViewById(R.id.tv_lable_birth),
                profile.findViewById(R.id.tv_birth), profile.findViewById(R.id.tv_lable_class), profile.findViewById(R.id.tv_add));
        // Each picker dialog is confirmed as soon as it opens, so its preset value is taken; the
        // final check expects those presets to be 2019-01-01 and 学龄前.
        app.tap(profile.findViewById(R.id.layout_birth));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        app.tap(profile.findViewById(R.id.layout_class));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        // Read again once both rows are filled, since their words and 确定 change their look when
        // the profile is ready.
        AppFlow.readable(profile.findViewById(R.id.tv_birth), profile.findViewById(R.id.tv_class), profile.findViewById(R.id.tv_add));
        app.tap(profile.findViewById(R.id.tv_add));

        NewUserGuideActivity guide = app.follow(NewUserGuideActivity.class);
        app.tap(guide.findViewById(R.id.iv_intro));
        GuideIntroActivity intro = app.follow(GuideIntroActivity.class);
        AppFlow.readable(intro.findViewById(R.id.tv_continue));
        app.tap(intro.findViewById(R.id.tv_continue));
        GuideInterestActivity interests = app.follow(GuideInterestActivity.class);
        // Waiting on a tile's label makes sure the tiles are filled before the fade is awaited.
        app.until(() -> "英语启蒙".contentEquals(((android.widget.TextView) interests.findViewById(R.id.tv_bilingual_reading)).getText()));
        // the tiles fade in one after another; each of the eight reads a label
        app.until(() -> interests.findViewById(R.id.tv_other).getAlpha() == 1f);
        for (int tile : new int[]{R.id.tv_mathematical, R.id.tv_bilingual_reading, R.id.tv_english_study, R.id.tv_play_science,
                R.id.tv_family_education, R.id.tv_ancient_poetry, R.id.tv_literacy_writing, R.id.tv_other}) {
            assertTrue(((android.widget.TextView) interests.findViewById(tile)).getText().length() > 0);
        }
        // Picking this tile is what the final check sees as labelId 2.
        app.tap(interests.findViewById(R.id.tv_bilingual_reading));
        // once its mark has spun, the chosen tile, another and 继续 read on their fills
        app.until(() -> interests.findViewById(R.id.view2).getRotation() == 360f);
        AppFlow.readable(interests.findViewById(R.id.tv_bilingual_reading), interests.findViewById(R.id.tv_mathematical), interests.findViewById(R.id.tv_continue));
        app.tap(interests.findViewById(R.id.tv_continue));
        GuideAnimActivity last = app.follow(GuideAnimActivity.class);
        // The button is awaited because tapping it before it shows would not move on to the main
        // screen.
        app.until(() -> last.findViewById(R.id.tv_continue).isShown());
        app.tap(last.findViewById(R.id.tv_continue));
        app.follow(MainActivity.class);

        // The children list prints as JSON-like text, so each expected pair is searched for with
        // its quotes, and a failure message shows the whole list.
        String child = Backend.shared().store.accountByMobile("13600000001", false).children.toString();
        for (String field : new String[]{"\"childname\":\"Mia\"", "\"gender\":0", "\"birthday\":\"2019-01-01\"",
                "\"grade\":\"学龄前\"", "\"headpic\":\"head/boy.png\"", "\"labelId\":\"2\""}) {
            assertTrue(field + " in " + child, child.contains(field));
        }
        // The same child is also kept on the device, where MMKVUtils returns it.
        assertEquals("Mia", MMKVUtils.getChild().getChildname());
    }

    @Test
    public void aChildNeedsANameABirthdayAndAGrade() throws Exception {
        app.signIn("13600000002", null);
        LoginUserActivity profile = app.start(LoginUserActivity.class);
        app.type(profile.findViewById(R.id.et_nickname), "Mia");
        app.tap(profile.findViewById(R.id.layout_birth));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));

        // Neither gender nor grade has been picked, so this tap must be refused.
        app.tap(profile.findViewById(R.id.tv_add));

        app.idle(500);
        assertNull(app.opening(NewUserGuideActivity.class));
        // An empty list proves the refusal also sent nothing to the backend, not just that no
        // screen opened.
        assertEquals("[]", Backend.shared().store.accountByMobile("13600000002", false).children.toString());
    }
}
