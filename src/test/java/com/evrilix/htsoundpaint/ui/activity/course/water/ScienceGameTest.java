package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteDialog;
import com.evrilix.htsoundpaint.ui.fragment.ScienceQuizSelectFragment;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * Job 28: the science class's block quiz, reached from its step list; after a wrong answer each option reads on its fill;
 * the backend scores the answers.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ScienceGameTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMissedQuestionWaitsForNextAndCostsTheStepItsStars() throws Exception {
        app.signIn("13600002802", "Mia");
        Store.Account account = Backend.shared().store.accountByMobile("13600002802", false);
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ClassStepsTest.storage();
        LinkActivity steps = app.start(ClassStepsTest.classIntent(LinkActivity.class, 1, 101), LinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(2);
        app.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        app.tap(list.findViewHolderForAdapterPosition(2).itemView);
        // its package first
        ClassStepsTest.download();
        app.serve(PlayAssetService.class);

        ScienceGameActivity game = app.follow(ScienceGameActivity.class);
        View next = game.findViewById(R.id.iv_next);
        app.tap(option(app, game, 0, 1));
        app.until(next::isShown);
        View missed = option(app, game, 0, 1);
        RecyclerView options = (RecyclerView) missed.getParent().getParent();
        for (int i = 0; i < options.getChildCount(); i++) {
            AppFlow.readable((TextView) options.getChildAt(i).findViewById(R.id.tv_answer));
        }
        app.tap(next);
        app.tap(option(app, game, 1, 0));

        app.until(() -> AppFlow.dialog() instanceof LinkCompleteDialog);
        AppFlow.readable(AppFlow.dialog().findViewById(R.id.tv_label));
        String scored = account.records("passGame").toString();
        assertTrue(scored, scored.contains("\"right\":1") && scored.contains("\"total\":2"));
        String saved = account.records("res").toString();
        assertTrue(saved, saved.contains("\"resId\":50104") && saved.contains("\"percent\":50") && saved.contains("\"star\":1"));
    }

    /** An answer of the question on this page, once the page shows its options. */
    public static View option(AppFlow app, ScienceGameActivity game, int page, int index) {
        RecyclerView[] options = new RecyclerView[1];
        app.until(() -> {
            for (Fragment f : game.getSupportFragmentManager().getFragments()) {
                if (f instanceof ScienceQuizSelectFragment && f.getArguments().getInt("position") == page && f.getView() != null) {
                    options[0] = f.getView().findViewById(R.id.quiz_recyclerview);
                }
            }
            return options[0] != null && options[0].getChildCount() == 3 && options[0].isShown();
        });
        return options[0].getChildAt(index).findViewById(R.id.tv_answer);
    }
}
