package com.evrilix.htsoundpaint.ui.activity.book;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job 22: a book's brain challenges and the quiz of an open challenge. */
@RunWith(AppRunner.class)
public class BrainChallengeTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void anOpenChallengeStartsItsQuizWithTheBooksQuestions() throws Exception {
        app.signIn("13600002201", "Mia");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BrainChallengeActivity.class).putExtra("id", 901).putExtra("sbookId", 801);
        BrainChallengeActivity challenges = app.start(open, BrainChallengeActivity.class);
        RecyclerView list = challenges.findViewById(R.id.recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(0) != null);

        app.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent quiz = app.opening(BrainQuizActivity.class);
        assertEquals(801, quiz.getIntExtra("sbookid", 0));
        BrainQuizActivity questions = app.follow(BrainQuizActivity.class);
        ViewPager pages = questions.findViewById(R.id.viewpager_quiz);
        app.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
    }
}
