/*
 * Tests the child profile editor, account deletion and the customer service screen under the app's
 * runner. Each test signs in or starts a screen through the AppFlow rule. The results are checked
 * in the backend Store, in MMKVUtils, or by which dialog is showing.
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import android.graphics.Rect;
import android.os.Environment;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.login.LoginActivity;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Calendar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The child's profile is edited and stored; an account is deleted; customer service shows its contact card. */
@RunWith(AppRunner.class)
public class ChildProfileTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aNewNameBirthdayAndHeadPictureAreStoredForTheChild() throws Exception {
        app.signIn("13600000382", "Leo");
        EditBabyActivity edit = app.start(EditBabyActivity.class);
        app.type(edit.findViewById(R.id.et_nickname), "Mia");
        app.tap(edit.findViewById(R.id.layout_birth));
        Calendar birthday = Calendar.getInstance();
        birthday.set(2020, Calendar.JUNE, 15);
        // The date is set on the picker directly, and the dialog's confirm button then applies it.
        edit.timePicker.setDate(birthday);
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        ViewPager heads = edit.findViewById(R.id.headpic_banners);
        // The head pictures load asynchronously, so the test waits until all four pages are in the
        // adapter before choosing page 2.
        app.until(() -> heads.getAdapter() != null && heads.getAdapter().getCount() == 4);
        heads.setCurrentItem(2);
        // a finger's tap on the chosen head keeps it chosen
        Rect chosen = AppFlow.onScreen(heads);
        // Dragging from the centre to the same point acts as a tap on the chosen page.
        app.idle(500).drag(edit, chosen.exactCenterX(), chosen.exactCenterY(), chosen.exactCenterY());
        app.tap(edit.findViewById(R.id.tv_add));
        // The screen finishes once the save has been answered, so the Store is read only after
        // that.
        app.until(edit::isFinishing);

        // The children are checked as JSON text, and the whole text is passed as the failure
        // message so a mismatch shows what was stored.
        String child = Backend.shared().store.accountByMobile("13600000382", false).children.toString();
        assertTrue(child, child.contains("\"childname\":\"Mia\"") && child.contains("\"birthday\":\"2020-06-15\"")
                && child.contains("\"headpic\":\"head/bear.png\""));
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDeletedAccountIsGoneAndTheAppReturnsToLogin() throws Exception {
        app.signIn("13600000383", "Leo");
        // the mine tab, behind the parent check passed a moment ago: settings (which size the app's files), then the account's deletion
        AppContext.setVerify("parent");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1<<20 = 1048576 blocks, of which 1<<19 = 524288 are free and available, for
        // the app's external files directory.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath() + "/", 1 << 20, 1 << 19, 1 << 19);
        MainActivity main = app.start(MainActivity.class);
        app.tap(main.vb.viewpagerTab.getTabAt(4));
        app.tap(app.mineFunction(main, 8, 7));
        app.tap(app.follow(SettingActivity.class).findViewById(R.id.rl_logout));
        app.tap(app.follow(LogoutUserActivity.class).findViewById(R.id.tv_logout));
        // the question and its button read on the dialog's own fill
        AppFlow.readable(AppFlow.dialog().findViewById(R.id.tv_title), AppFlow.dialog().findViewById(R.id.tv_logout));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_logout));
        // Deletion returns the app to the login screen asynchronously.
        app.until(() -> app.opening(LoginActivity.class) != null);
        assertNull(Backend.shared().store.accountByMobile("13600000383", false));
        // The deleted account is gone from the Store, and no user is kept on the device.
        assertNull(MMKVUtils.getInstance().getUser());
    }

    @Test
    public void customerServiceShowsItsContactCard() {
        CustomerServiceActivity service = app.start(CustomerServiceActivity.class);
        assertNotNull(service.<ImageView>findViewById(R.id.iv_wx).getDrawable());
        app.tap(service.findViewById(R.id.iv_wx));
        // Tapping the contact picture opens a PayDialog.
        assertTrue(AppFlow.dialog() instanceof PayDialog);
    }
}
