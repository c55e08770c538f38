package com.evrilix.htsoundpaint.module.act.ui;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.act.model.UserActivityRecord;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 37: a teacher (the mine tab's campaign management) comments a work waiting for comment, passing it as the review screen opens, and it moves to the commented list. */
@RunWith(AppRunner.class)
public class TeacherReviewTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWaitingWorkGetsTheTeachersCommentAndMovesToTheCommentedList() throws Exception {
        app.signIn("13600000372", "Mia");
        UserActivityRecord work = new UserActivityRecord();
        work.setActivityId(2);
        work.setTitle("儿歌第一天");
        work.setContent("唱了小星星");
        work.setPicUrlList("punch/star.jpg");
        assertEquals(200, ApiUtil.getInstance().getApiService().addUserPunch(work).blockingFirst().code);
        app.signIn("13600000371", "Leo");
        Backend.shared().store.accountByMobile("13600000371", false).teacher = true;

        // the mine tab, behind the parent check passed a moment ago: a teacher's grid ends with campaign management
        AppContext.setVerify("parent");
        MainActivity main = app.start(MainActivity.class);
        app.tap(main.vb.viewpagerTab.getTabAt(4));
        app.tap(app.mineFunction(main, 9, 8));
        EventManagementActivity manage = app.follow(EventManagementActivity.class);
        RecyclerView campaigns = manage.findViewById(R.id.recyclerview);
        app.until(() -> campaigns.findViewHolderForAdapterPosition(1) != null);
        app.tap(campaigns.findViewHolderForAdapterPosition(1).itemView);
        EventCommentActivity comments = app.follow(EventCommentActivity.class);
        RecyclerView waiting = comments.findViewById(R.id.recyclerview);
        app.until(() -> waiting.findViewHolderForAdapterPosition(0) != null);
        app.tap(waiting.findViewHolderForAdapterPosition(0).itemView);
        // the back arrow asks about leaving, and 确定 leaves with the work still waiting, neither sent back nor commented
        WorkReviewActivity left = app.follow(WorkReviewActivity.class);
        app.tap(left.findViewById(R.id.back));
        assertEquals("确定要退出点评吗？", AppFlow.dialog().<TextView>findViewById(R.id.alert_content).getText().toString());
        app.tap(AppFlow.dialog().findViewById(R.id.alert_confirm));
        app.until(() -> left.isFinishing());
        assertFalse(Backend.shared().store.shared("punch").toString().contains("punchComment"));
        app.tap(waiting.findViewHolderForAdapterPosition(0).itemView);

        WorkReviewActivity review = app.follow(WorkReviewActivity.class);
        assertNotNull(review.<ImageView>findViewById(R.id.iv_voice_close).getDrawable());
        // the review opens as a pass, which is what it sends unless the teacher turns the switch
        assertTrue(review.<Switch>findViewById(R.id.switch_auditing).isChecked());
        assertEquals("通过", review.<TextView>findViewById(R.id.tv_auditing_pass).getText().toString());
        // the comment panel's label reads on what lies under it
        assertEquals("老师点评", review.<TextView>findViewById(R.id.tv_label_comment).getText().toString());
        AppFlow.readable(review.findViewById(R.id.tv_label_comment));
        app.type(review.findViewById(R.id.et_content), "唱得真好");
        AppFlow.readable(review.findViewById(R.id.tvAdd));
        app.tap(review.findViewById(R.id.tvAdd));
        // the confirm's question and buttons read on its own fill
        AppFlow.readable(AppFlow.dialog().findViewById(R.id.alert_content), AppFlow.dialog().findViewById(R.id.alert_cancel),
                AppFlow.dialog().findViewById(R.id.alert_confirm));
        app.tap(AppFlow.dialog().findViewById(R.id.alert_confirm));
        app.until(() -> review.isFinishing());
        // the backend stand-in lives outside the test's class loader: its records are read back as text
        for (JsonElement e : JsonParser.parseString(Backend.shared().store.shared("punch").toString()).getAsJsonArray()) {
            JsonObject punch = e.getAsJsonObject();
            if (punch.get("title").getAsString().equals("儿歌第一天")) {
                assertEquals("唱得真好", punch.getAsJsonObject("punchComment").get("commentText").getAsString());
                assertEquals(2, punch.get("status").getAsInt());
                return;
            }
        }
        fail("the work is gone");
    }
}
