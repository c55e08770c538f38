package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Job 28: a class's game step runs on the game engine (its stand-in here); the game's end passes the step. */
@RunWith(AppRunner.class)
public class CocosGameStepTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theGameGetsItsStepAndItsEndPassesTheStep() throws Exception {
        app.signIn("13600002803", "Mia");
        Store.Account account = Backend.shared().store.accountByMobile("13600002803", false);
        LinkActivity steps = app.start(new Intent(RuntimeEnvironment.getApplication(), LinkActivity.class).putExtra("classId", 301)
                .putExtra("courseId", 3).putExtra("courseType", 3).putExtra("name", "Hello!").putExtra("classType", 1), LinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(2);
        app.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        app.tap(list.findViewHolderForAdapterPosition(2).itemView);

        app.follow(CocosGameView.class);
        String game = RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getString("cocos_game_json", "");
        assertTrue(game, game.contains("hitMouse"));

        CocosGameView.gameOver("hitMouse");
        app.until(() -> AppFlow.dialog() instanceof LinkCommonCompleteDialog);
        String saved = account.records("res").toString();
        assertTrue(saved, saved.contains("\"resId\":50308") && saved.contains("\"percent\":100"));
    }
}
