package com.evrilix.htsoundpaint.ui.fragment;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.ParentVerify;
import com.evrilix.htsoundpaint.module.home.dialog.ParentGuideDialog;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.login.LoginActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.SettingActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.weight.dialog.ParentVerficationDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The mine tab opens behind the parent check, its first visit's guide shows a face with its word where a tap closes it (on a phone and a tablet), and it shows its entries' pictures, then settings sign the user out. */
@RunWith(AppRunner.class)
public class ParentFragmentTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Before
    public void aDeviceWithRoomForTheAppsFiles() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath() + "/", 1 << 20, 1 << 19, 1 << 19);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theParentCheckRefusesAWrongWordThenTheMineTabShowsTheChildAndSettingsSignOut() throws Exception {
        app.signIn("13600000381", "Leo");
        MainActivity main = app.start(MainActivity.class);
        app.tap(main.vb.viewpagerTab.getTabAt(4));
        app.until(() -> AppFlow.dialog() instanceof ParentVerficationDialog);
        ParentVerficationDialog check = (ParentVerficationDialog) AppFlow.dialog();
        // the gate shows its card
        ImageView card = check.findViewById(R.id.iv_dialog_bg);
        assertTrue(card.getDrawable() != null && card.isShown() && card.getHeight() > 0);

        String wrong = check.curWord;
        int[] order = wrong.charAt(1) != wrong.charAt(3) ? new int[]{3, 2, 1} : new int[]{2, 1, 3};
        for (int i : order) {
            app.tap(choice(check, wrong.charAt(i)));
        }
        assertEquals("回答错误，请重试", AppFlow.toast());
        assertTrue(check.isShowing());

        String word = check.curWord;
        for (int i = 1; i < 4; i++) {
            app.tap(choice(check, word.charAt(i)));
        }
        assertTrue(!check.isShowing());
        closeTheGuide();

        TextView name = main.findViewById(R.id.tv_baby_name);
        app.until(() -> "Leo".contentEquals(name.getText()));
        // the entries to reading, listening, the book list and customer service show their pictures apart
        View page = (View) name.getParent();
        ImageView[] entries = {page.findViewById(R.id.iv_read), page.findViewById(R.id.iv_listen), page.findViewById(R.id.iv_booklist), page.findViewById(R.id.iv_customer_service)};
        for (ImageView entry : entries) {
            assertTrue(AppFlow.showsPicture(entry));
        }
        AppFlow.apart(entries);
        View settingsEntry = app.mineFunction(main, 8, 7);
        // the settings function shows its icon at the icon's size, not a dot
        ImageView icon = settingsEntry.findViewById(R.id.iv_item_fun);
        assertTrue(icon.getDrawable() != null && icon.getWidth() > 1 && icon.getHeight() > 1);
        app.tap(settingsEntry);
        SettingActivity settings = app.follow(SettingActivity.class);
        ImageView back = settings.findViewById(R.id.ic_back);
        assertTrue(back.getWidth() > 1 && back.getDrawable().getIntrinsicWidth() > 1);
        app.tap(settings.findViewById(R.id.tv_exit_login));
        // the question and its buttons read on the dialog's own fill
        AppFlow.readable(AppFlow.dialog().findViewById(R.id.alert_content), AppFlow.dialog().findViewById(R.id.alert_cancel),
                AppFlow.dialog().findViewById(R.id.alert_confirm));
        app.tap(AppFlow.dialog().findViewById(R.id.alert_confirm));
        app.until(() -> app.opening(LoginActivity.class) != null);
        assertNull(MMKVUtils.getInstance().getUser());
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPassedParentCheckHoldsForTenMinutesThenIsAskedAgain() throws Exception {
        app.signIn("13600000389", "Leo");
        AppContext.setVerify("parent");
        MainActivity main = app.start(MainActivity.class);
        androidx.viewpager.widget.ViewPager pages = main.findViewById(R.id.viewpager);
        app.tap(main.vb.viewpagerTab.getTabAt(4));
        // on a tablet, too, the first visit's guide
        closeTheGuide();
        assertNull(AppFlow.dialog(ParentVerficationDialog.class));

        pages.setCurrentItem(0);
        // the check was passed eleven minutes ago
        MMKVUtils.getInstance().setVerify(new ParentVerify(System.currentTimeMillis() - 11 * 60 * 1000L, true, -1), "parent");
        pages.setCurrentItem(4);
        app.until(() -> AppFlow.dialog(ParentVerficationDialog.class) != null);
    }

    /** The mine tab's guide shows a face with its word where the tap closes it. */
    private void closeTheGuide() {
        app.until(() -> AppFlow.dialog(ParentGuideDialog.class) != null);
        ParentGuideDialog guide = AppFlow.dialog(ParentGuideDialog.class);
        app.showsAFace(guide.findViewById(R.id.iv_guide1), guide.findViewById(R.id.view_click1));
        app.tap(guide.findViewById(R.id.view_click1));
        assertFalse(guide.isShowing());
    }

    /** The visible choice that shows this character (a wrong order is the reverse one). */
    private static View choice(Dialog dialog, char c) {
        for (int id : new int[]{R.id.tv_sel1, R.id.tv_sel2, R.id.tv_sel3}) {
            TextView view = dialog.findViewById(id);
            if (view.isShown() && view.getText().toString().equals(String.valueOf(c))) {
                return view;
            }
        }
        throw new AssertionError("no choice " + c);
    }
}
