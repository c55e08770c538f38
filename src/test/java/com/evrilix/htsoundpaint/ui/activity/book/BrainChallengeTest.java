package com.evrilix.htsoundpaint.ui.activity.book;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A book's brain challenges, the quiz of an open challenge, its answers, result and share card. */
@RunWith(AppRunner.class)
public class BrainChallengeTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOpenChallengeStartsItsQuizWithTheBooksQuestions() throws Exception {
        app.signIn("13600002201", "Mia");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BrainChallengeActivity.class).putExtra("id", 901).putExtra("sbookId", 801);
        BrainChallengeActivity challenges = app.start(open, BrainChallengeActivity.class);
        RecyclerView list = challenges.findViewById(R.id.recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(0) != null);
        AppFlow.readable(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_challenge));

        app.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent quiz = app.opening(BrainQuizActivity.class);
        assertEquals(801, quiz.getIntExtra("sbookid", 0));
        BrainQuizActivity questions = app.follow(BrainQuizActivity.class);
        ViewPager pages = questions.findViewById(R.id.viewpager_quiz);
        app.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        // the progress row's first dot, the question shown, is a plain dot without a word
        ViewGroup dots = questions.findViewById(R.id.indicator);
        app.until(() -> dots.getChildCount() > 0 && AppFlow.showsPicture((ImageView) dots.getChildAt(0)));
        assertEquals(255, Color.alpha(AppFlow.oneColour(dots.getChildAt(0), false)));
    }

    @Test
    public void aRightAndAWrongAnswerFinishWithTheirStarsAndAShareCard() throws Exception {
        app.signIn("13600002202", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        app.serve(PlayAssetService.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BrainChallengeActivity.class).putExtra("id", 902).putExtra("sbookId", 802);
        BrainChallengeActivity challenges = app.start(open, BrainChallengeActivity.class);
        RecyclerView list = challenges.findViewById(R.id.recyclerview);
        app.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        app.tap(list.findViewHolderForAdapterPosition(0).itemView);
        ViewPager pages = app.follow(BrainQuizActivity.class).findViewById(R.id.viewpager_quiz);

        // "What color is the sky?": right, tapped in the 100 ms in which the second option's clip ends (the clips' ends
        // are heard to time it); the cheer starts before that end would start the third option, as on a device, and the
        // quiz goes on when the cheer has played
        Ear ear = new Ear();
        EventBus.getDefault().register(ear);
        app.until(() -> ear.ends.size() == 2 && text(pages, "blue") != null);
        app.idle(ear.ends.get(1) - ear.ends.get(0) - 100);
        app.tap(text(pages, "blue"));
        EventBus.getDefault().unregister(ear);
        app.until(() -> pages.getCurrentItem() == 1 && text(pages, "two") != null);
        // "How many legs does a cat have?": wrong, the last question; the quiz finishes a while after the buzz
        app.tap(text(pages, "two"));
        BrainRecompleteActivity result = app.follow(BrainRecompleteActivity.class);
        assertNotNull(result.<ImageView>findViewById(R.id.ivShare).getDrawable());
        // one of two right: one and a half stars, as half stars
        assertEquals(3, result.getIntent().getIntExtra("starCount", 0));
        assertTrue(Backend.shared().store.accountByMobile("13600002202", false).records("quiz").toString().contains("\"rightnum\":1,"));

        app.tap(result.findViewById(R.id.tv_share));
        app.until(() -> AppFlow.dialog() instanceof ShareDialog);
        app.tap(AppFlow.dialog().findViewById(R.id.layout_wx));
        app.until(() -> !ShareAction.recorded().isEmpty());
        assertTrue(((UMWeb) ShareAction.recorded().get(0).getMedia()).getTitle().contains("Hello Animals"));

        // the passed challenge now opens its result, with the stars kept, instead of the quiz
        BrainChallengeActivity again = app.start(open, BrainChallengeActivity.class);
        RecyclerView passed = again.findViewById(R.id.recyclerview);
        app.until(() -> passed.findViewHolderForAdapterPosition(0) != null);
        app.tap(passed.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(3, app.opening(BrainRecompleteActivity.class).getIntExtra("starCount", 0));
        assertNull(app.opening(BrainQuizActivity.class));

        // 重来 from the kept result, all right this time: the new result still shares the book
        app.tap(app.follow(BrainRecompleteActivity.class).findViewById(R.id.tv_back_not_quiz));
        ViewPager retry = app.follow(BrainQuizActivity.class).findViewById(R.id.viewpager_quiz);
        app.until(() -> text(retry, "blue") != null);
        app.tap(text(retry, "blue"));
        app.until(() -> retry.getCurrentItem() == 1 && text(retry, "four") != null);
        app.tap(text(retry, "four"));
        app.tap(app.follow(BrainRecompleteActivity.class).findViewById(R.id.tv_share));
        assertNotEquals("内容不存在", AppFlow.toast());
        app.until(() -> AppFlow.dialog() instanceof ShareDialog);
        app.tap(AppFlow.dialog().findViewById(R.id.layout_wx));
        app.until(() -> ShareAction.recorded().size() == 2);
        assertTrue(((UMWeb) ShareAction.recorded().get(1).getMedia()).getTitle().contains("Hello Animals"));
    }

    /** When the quiz's clips end (the question's, an option's), in app time. */
    public static class Ear {
        final List<Long> ends = new ArrayList<>();

        @Subscribe
        public void heard(MessageEvent event) {
            if (event.eventType == 13 || event.eventType == 14) {
                ends.add(SystemClock.uptimeMillis());
            }
        }
    }

    /** The option of this name (shown after its letter) under this view. */
    private static View text(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(" " + text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
