package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.EnglishReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.ListReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbReportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 31: the report step (type 10) of a bought class opens the report its class asks for, which passes the step of that class. */
@RunWith(AppRunner.class)
public class CourseReportsTest {

    @Rule
    public final AppFlow app = new AppFlow();

    private Store.Account account;

    /** A child whose parent bought the course taps the class's last step, its report. */
    private void openReport(String phone, Class<? extends Activity> screen, int listId, int courseId, int classId, int steps) throws Exception {
        User user = app.signIn(phone, "Mia");
        account = Backend.shared().store.accountByMobile(phone, false);
        Backend.shared().store.payOrder(ApiUtil.getInstance().getApiService()
                .wxOrderTrade(6000 + courseId, user.getUserinfo().getUserid(), 6, "", 0, "", 0, null).blockingFirst().data.getOrderNo());
        tapReport(app.start(ClassStepsTest.classIntent(screen, courseId, classId), screen), listId, steps);
    }

    private void tapReport(Activity list, int listId, int steps) {
        RecyclerView rows = list.findViewById(listId);
        app.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == steps);
        rows.scrollToPosition(steps - 1);
        app.until(() -> rows.findViewHolderForAdapterPosition(steps - 1) != null);
        app.idle(1300);
        app.tap(rows.findViewHolderForAdapterPosition(steps - 1).itemView);
    }

    private void passed(int resId) {
        app.until(() -> account.records("res").toString().contains("\"resId\":" + resId));
    }

    @Test
    public void aBrandClassOpenedOnItsIslandReportsItsQuestionsAndIsPassedForThatClass() throws Exception {
        app.signIn("13600003111", "Mia");
        account = Backend.shared().store.accountByMobile("13600003111", false);
        RecyclerView islands = ClassStepsTest.brandIslands(app);
        app.until(() -> {
            islands.scrollToPosition(1);
            return islands.findViewHolderForAdapterPosition(1) != null;
        });
        app.tap(islands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name));
        tapReport(app.follow(LinkActivity.class), R.id.class_recyclerview, 2);

        app.follow(ZbReportActivity.class);
        passed(50309);
        String saved = account.records("res").toString();
        assertTrue(saved, Pattern.compile("\\{\"classId\":302,[^}]*\"resId\":50309").matcher(saved).find());
    }

    @Test
    public void aReadingClassReportsWhatWasRead() throws Exception {
        openReport("13600003112", LinkCommonActivity.class, R.id.class_recyclerview, 4, 402, 3);
        EnglishReportActivity report = app.follow(EnglishReportActivity.class);
        assertNotNull(report.<ImageView>findViewById(R.id.iv_share).getDrawable());
        passed(50407);
    }

    @Test
    public void aWordClassReportsItsWords() throws Exception {
        openReport("13600003113", LinkWordPowerActivity.class, R.id.rcv_link, 6, 602, 4);
        app.follow(ListReportActivity.class);
        passed(50607);
    }

    @Test
    public void aWritingClassReportsTheChildsWork() throws Exception {
        openReport("13600003114", LinkWritingActivity.class, R.id.class_recyclerview, 5, 502, 3);
        WritingReportActivity report = app.follow(WritingReportActivity.class);
        passed(50506);
        assertEquals("Mia", ((TextView) report.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
