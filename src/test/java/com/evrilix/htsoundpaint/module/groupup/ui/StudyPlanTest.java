package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job 34: a plan made from the category's recommendations shows in my plans. */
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
}
