package com.evrilix.htsoundpaint.ui.activity.mine;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.ui.activity.login.LoginActivity;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 38: the child's profile is edited and stored; an account is deleted; customer service shows its contact card. */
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
        edit.timePicker.setDate(birthday);
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        ViewPager heads = edit.findViewById(R.id.headpic_banners);
        app.until(() -> heads.getAdapter() != null && heads.getAdapter().getCount() == 4);
        heads.setCurrentItem(2);
        app.tap(edit.findViewById(R.id.tv_add));
        app.until(edit::isFinishing);

        String child = Backend.shared().store.accountByMobile("13600000382", false).children.toString();
        assertTrue(child, child.contains("\"childname\":\"Mia\"") && child.contains("\"birthday\":\"2020-06-15\"")
                && child.contains("\"headpic\":\"head/bear.png\""));
    }

    @Test
    public void aDeletedAccountIsGoneAndTheAppReturnsToLogin() throws Exception {
        app.signIn("13600000383", "Leo");
        LogoutUserActivity logout = app.start(LogoutUserActivity.class);
        app.tap(logout.findViewById(R.id.tv_logout));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_logout));
        app.until(() -> app.opening(LoginActivity.class) != null);
        assertNull(Backend.shared().store.accountByMobile("13600000383", false));
        assertNull(MMKVUtils.getInstance().getUser());
    }

    @Test
    public void customerServiceShowsItsContactCard() {
        CustomerServiceActivity service = app.start(CustomerServiceActivity.class);
        assertNotNull(service.<ImageView>findViewById(R.id.iv_wx).getDrawable());
        app.tap(service.findViewById(R.id.iv_wx));
        assertTrue(AppFlow.dialog() instanceof PayDialog);
    }
}
