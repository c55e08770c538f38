package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanVO;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 34: a plan made from the category's recommendations shows in my plans; a plan's days open what they ask; a deleted plan leaves my plans. */
@RunWith(AppRunner.class)
public class StudyPlanTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aPlanMadeFromTheCategoryShowsInMyPlans() throws Exception {
        app.signIn("13600000341", "Leo");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GrowupPlanActivity.class).putExtra("cateId", 228);
        GrowupPlanActivity plans = app.start(open, GrowupPlanActivity.class);
        RecyclerView recommended = plans.findViewById(R.id.plan_recyclerview);
        app.until(() -> recommended.findViewHolderForAdapterPosition(0) != null);
        app.tap(recommended.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_look_plan));

        GrowupFormulateActivity make = app.follow(GrowupFormulateActivity.class);
        app.until(() -> ((TextView) make.findViewById(R.id.tv_name)).length() > 0);
        app.tap(make.findViewById(R.id.layer_task));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_all_content));
        AppFlow.dialog().dismiss();
        app.tap(make.findViewById(R.id.layer_start_time));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        app.until(() -> make.findViewById(R.id.tv_save).isEnabled());
        app.tap(make.findViewById(R.id.tv_save));
        app.until(() -> AppFlow.dialog() != null && AppFlow.dialog().findViewById(R.id.tv_confirm) != null);
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        app.follow(GrowupLookPlanActivity.class);

        Intent mine = new Intent(RuntimeEnvironment.getApplication(), GrowMyPlanActivity.class).putExtra("tabPosition", 0).putExtra("cateId", 228);
        GrowMyPlanActivity my = app.start(mine, GrowMyPlanActivity.class);
        app.until(() -> {
            RecyclerView list = my.findViewById(R.id.recyclerview);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = my.findViewById(R.id.recyclerview);
        app.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(((TextView) make.findViewById(R.id.tv_name)).getText().toString(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPlansDaysOpenTheirBooksAndADeletedPlanLeavesMyPlansAndTheAppOffersToMakeItAgain() throws Exception {
        app.signIn("13600000342", "Leo");
        ApiUtil.getInstance().getApiService().addDevelopPlan(new DevelopPlanVO(101, 0, 1, "19:00", "1,3,5", 20), 0).blockingFirst();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GrowupLookPlanActivity.class).putExtra("belongId", 101).putExtra("belongType", 0);
        GrowupLookPlanActivity look = app.start(open, GrowupLookPlanActivity.class);
        app.until(() -> ((TextView) look.findViewById(R.id.tv_name)).length() > 0);
        // the plan's days show under it, and a day opens its book
        RecyclerView days = look.findViewById(R.id.plan_recyclerview);
        app.until(() -> days.findViewHolderForAdapterPosition(0) != null && days.findViewHolderForAdapterPosition(0).itemView.getGlobalVisibleRect(new Rect()));
        app.tap(days.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(app.opening(EBookDetailLandscapeActivity.class));

        app.tap(look.findViewById(R.id.ic_title_right));
        assertEquals("重置开始时间", AppFlow.dialog().<TextView>findViewById(R.id.tv_reset_starttime).getText().toString());
        assertEquals("删除计划", AppFlow.dialog().<TextView>findViewById(R.id.tv_reset_delete).getText().toString());
        app.tap(AppFlow.dialog().findViewById(R.id.tv_reset_delete));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        app.until(() -> app.opening(GrowupFormulateActivity.class) != null);
        assertEquals("删除成功", AppFlow.toast());
        assertTrue(look.isFinishing());
        assertTrue(Backend.shared().store.accountByMobile("13600000342", false).records("plan").isEmpty());
    }
}
