package com.evrilix.htsoundpaint.module.read.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.module.read.adapter.BookRankTypeAdapter;
import com.evrilix.htsoundpaint.module.read.dialog.ReadCompleteDialog;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadQuizStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.QuizStepTest;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumTest;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.QuizActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.ReadCompletedActivtiy;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A book's quiz from its detail, a right and a wrong answer, the score kept by the backend and the quiz mode marked done, and the reward screen; a book without questions offers no quiz. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w812dp-h375dp-land-xxhdpi")
public class ReadQuizTest {

    @Rule
    public final AppFlow app = new AppFlow();

    private PlayAssetService player;
    private EBookDetailLandscapeActivity detail;
    private int quizMode;

    /** The quiz screens' voices play in PlayAssetService, which the host does not start by itself. */
    private boolean play() {
        Intent start;
        while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (player == null) {
                player = Robolectric.buildService(PlayAssetService.class, start).create().get();
            }
            player.onStartCommand(start, 0, 1);
        }
        return false;
    }

    /** Answers the question on this page, rightly or wrongly, by tapping one of its options. */
    private void answer(FragmentActivity quiz, int page, boolean right) {
        app.until(() -> play() || options(quiz, page) != null && options(quiz, page).getChildCount() > 1);
        RecyclerView options = options(quiz, page);
        List<Quize.QuizOption> all = ((Quize) fragment(quiz, page).getArguments().getSerializable("quiz")).getQuizOptions();
        int pick = 0;
        while ((all.get(pick).getAnswer() == 1) != right) {
            pick++;
        }
        app.tap(options.getChildAt(pick).findViewById(R.id.tv_answer));
    }

    private static Fragment fragment(FragmentActivity quiz, int page) {
        for (Fragment f : quiz.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == page && f.isResumed() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static RecyclerView options(FragmentActivity quiz, int page) {
        Fragment f = fragment(quiz, page);
        return f == null ? null : f.getView().findViewById(R.id.quiz_recyclerview);
    }

    @Test
    @Config(qualifiers = "w800dp-h384dp-land-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRightAndAWrongAnswerFinishTheBookQuizWithHalfTheStars() throws Exception {
        ReadQuizActivity quiz = openQuiz("13600001601", 1001, -1);
        showsQuestionWhole(quiz);
        Store.Account account = Backend.shared().store.accountByMobile("13600001601", false);
        answer(quiz, 0, true);
        TextView page = quiz.findViewById(R.id.tv_page);
        app.until(() -> play() || "2".contentEquals(page.getText()));
        answer(quiz, 1, false);

        app.until(() -> play() || AppFlow.dialog(ReadCompleteDialog.class) != null);
        String quizzes = account.records("quiz").toString();
        assertTrue(quizzes, quizzes.contains("\"rightnum\":1") && quizzes.contains("\"totalnum\":2") && quizzes.contains("\"star\":3"));
        // the dialog closes the quiz, and back on the book's detail its quiz mode shows done
        app.until(() -> play() || quizModeDone());
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBookNotFreeAsksAChildWithoutVipToOpenItAfterTheFirstQuestion() throws Exception {
        ReadQuizActivity quiz = openQuiz("13600001603", 101, 2);
        showsQuestionWhole(quiz);
        answer(quiz, 0, true);
        app.until(() -> play() || app.opening(BookOpenVipActivity.class) != null);
        assertTrue(quiz.isFinishing());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQuizPageLiesApartOnA16To9Phone() throws Exception {
        showsQuestionWhole(openQuiz("13600001604", 1001, -1));
    }

    @Test
    @Config(qualifiers = "w720dp-h360dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQuizPageLiesApartOnAn18To9Phone() throws Exception {
        showsQuestionWhole(openQuiz("13600001605", 1001, -1));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQuizPageLiesApartOnATallTablet() throws Exception {
        showsQuestionWhole(openQuiz("13600001606", 1001, -1));
    }

    /**
     * 三字经's quiz ends on picture choices of 2, 3 and 4 options: on the landscape phone and the 4:3 tablet each shows all its
     * options at once, and a finger on a picture answers it, which marks the right one, on screen after a wrong pick too.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureChoiceShowsEachOptionAndAFingerOnAPictureAnswersIt() throws Exception {
        for (String phone : new String[]{"13600092161", "13600092162"}) {
            if (phone.endsWith("2")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            ReadQuizActivity quiz = openQuiz(phone, 1006, -1);
            TextView page = quiz.findViewById(R.id.tv_page);
            answer(quiz, 0, true);
            for (int at = 1; at < 5; at++) {
                int shown = at;
                app.until(() -> play() || String.valueOf(shown + 1).contentEquals(page.getText()) && options(quiz, shown) != null);
                if (at == 1) {
                    answer(quiz, at, true);
                    continue;
                }
                RecyclerView options = options(quiz, at);
                QuizStepTest.allShowWhole(app, options, at);
                List<Quize.QuizOption> all = ((Quize) fragment(quiz, at).getArguments().getSerializable("quiz")).getQuizOptions();
                int right = 0;
                while (all.get(right).getAnswer() != 1) {
                    right++;
                }
                // the first is picked wrong
                Rect picture = AppFlow.onScreen(options.findViewHolderForAdapterPosition(at == 2 ? 1 - right : right).itemView.findViewById(R.id.iv_answer));
                app.drag(quiz, picture.exactCenterX(), picture.exactCenterY(), picture.exactCenterY());
                int marked = right;
                app.until(() -> play() || options.findViewHolderForAdapterPosition(marked) != null
                        && AppFlow.showsPicture(options.findViewHolderForAdapterPosition(marked).itemView.findViewById(R.id.iv_bg)));
                View mark = options.findViewHolderForAdapterPosition(marked).itemView.findViewById(R.id.iv_bg);
                Rect seen = new Rect();
                assertTrue(AppFlow.onScreen(mark) + " shows " + seen, mark.getGlobalVisibleRect(seen) && seen.equals(AppFlow.onScreen(mark)));
            }
            app.until(() -> play() || AppFlow.dialog(ReadCompleteDialog.class) != null);
            String quizzes = Backend.shared().store.accountByMobile(phone, false).records("quiz").toString();
            assertTrue(quizzes, quizzes.contains("\"rightnum\":4") && quizzes.contains("\"totalnum\":5"));
            app.until(() -> play() || quizModeDone());
        }
    }

    /**
     * Signs in, opens a book's detail from the main screen (the reading home's book, or the found page's album and its book at
     * this place) and taps its quiz mode, not done yet.
     */
    private ReadQuizActivity openQuiz(String phone, int shown, int inAlbum) throws Exception {
        app.signIn(phone, "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        openDetail(shown, inAlbum);
        RecyclerView links = detail.findViewById(R.id.rcv_link);
        app.until(() -> links.getAdapter() != null && links.getAdapter().getItemCount() > 0);
        List<RankType> modes = ((BookRankTypeAdapter) links.getAdapter()).getData();
        quizMode = 0;
        while (modes.get(quizMode).getRankType() != 4) {
            quizMode++;
        }
        links.scrollToPosition(quizMode);
        app.until(() -> links.findViewHolderForAdapterPosition(quizMode) != null);
        assertFalse(quizModeDone());
        app.tap(links.findViewHolderForAdapterPosition(quizMode).itemView);
        return app.follow(ReadQuizActivity.class);
    }

    /** Opens a book's detail from the main screen: the reading home's book, or the found page's album and its book at this place. */
    private void openDetail(int shown, int inAlbum) throws Exception {
        MainActivity main = app.start(MainActivity.class);
        if (inAlbum < 0) {
            AlbumTest.tapOnReadingHome(app, main, shown);
        } else {
            AlbumTest.tapOnFoundPage(app, main, shown);
            RecyclerView books = app.follow(AlbumActivity.class).findViewById(R.id.part_recycleview);
            app.until(() -> books.findViewHolderForAdapterPosition(inAlbum) != null);
            app.tap(books.findViewHolderForAdapterPosition(inAlbum).itemView.findViewById(R.id.ll_item_recommend));
        }
        detail = app.follow(EBookDetailLandscapeActivity.class);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBooksWithoutQuestionsOfferNoQuiz() throws Exception {
        app.signIn("13600001607", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        // My Family, album 102's second book (English), and 春晓, the one-book album 104 that opens its book (Chinese): no mode on
        // the detail shows the quiz's face
        openDetail(102, 1);
        showsNoQuiz("My Family", R.mipmap.read_link_quiz);
        AlbumTest.tapOnFoundPage(app, app.start(MainActivity.class), 104);
        detail = app.follow(EBookDetailLandscapeActivity.class);
        showsNoQuiz("春晓", R.mipmap.read_c_link_quiz);
    }

    /** The detail shows this book and its modes, each its picture, none on the quiz picture's fill. */
    private void showsNoQuiz(String name, int quizPicture) {
        TextView title = detail.findViewById(R.id.tv_name_eng);
        app.until(() -> name.contentEquals(title.getText()));
        int quiz = AppFlow.showsAWord(BitmapFactory.decodeResource(detail.getResources(), quizPicture), null);
        RecyclerView links = detail.findViewById(R.id.rcv_link);
        app.until(() -> links.getAdapter() != null && links.getAdapter().getItemCount() > 0);
        for (int i = 0; i < links.getAdapter().getItemCount(); i++) {
            int at = i;
            links.scrollToPosition(at);
            app.until(() -> links.findViewHolderForAdapterPosition(at) != null
                    && AppFlow.showsPicture(links.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_link)));
            int face = AppFlow.showsAWord(AppFlow.drawn(links.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_link)), null);
            assertTrue(name + "'s mode " + (at + 1) + " of " + links.getAdapter().getItemCount() + " shows the quiz's face", face != quiz);
        }
    }

    /** The detail's quiz mode shows its done mark. */
    private boolean quizModeDone() {
        RecyclerView.ViewHolder mode = detail.<RecyclerView>findViewById(R.id.rcv_link).findViewHolderForAdapterPosition(quizMode);
        return mode != null && mode.itemView.findViewById(R.id.iv_link_read_state).isShown();
    }

    /** Back, question, its voice and the page counter show whole, apart and clear of the choices, within the window. */
    private void showsQuestionWhole(ReadQuizActivity quiz) {
        app.until(() -> play() || options(quiz, 0) != null && options(quiz, 0).getChildCount() > 1);
        View page = fragment(quiz, 0).getView();
        View[] parts = {quiz.findViewById(R.id.iv_back), page.findViewById(R.id.tv_question), page.findViewById(R.id.iv_voice),
                quiz.findViewById(R.id.view_page), page.findViewById(R.id.group_choice)};
        AppFlow.apart(parts);
        Rect window = AppFlow.onScreen(quiz.getWindow().getDecorView());
        for (View part : parts) {
            assertTrue(AppFlow.onScreen(part) + " outside " + window, part.isShown() && window.contains(AppFlow.onScreen(part)));
        }
    }

    /**
     * The reader's quiz ends on the reward screen: 晚安 (1002), not read yet, offers to read on; 去公园 (1003), read to the end,
     * shows its read badge whole and counts, a hint that fits the score (none, some, all right) and reads, and 再测一次 and 分享
     * whole, clear of the books below, on the landscape phone and the 4:3 tablet.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReadersQuizEndsOnTheRewardScreen() throws Exception {
        for (String phone : new String[]{"13600001602", "13600001608", "13600001609"}) {
            if (phone.endsWith("9")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            int id = phone.endsWith("2") ? 1002 : 1003;
            Store.Account account = Backend.shared().store.accountByMobile(phone, true);
            // 去公园 is not free: a child with VIP reads it to its end
            account.vip = id == 1003;
            app.signIn(phone, "Mia");
            MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
            EBook book = ApiUtil.getInstance().getApiService().getBookInfo(id, 0, MMKVUtils.getInstance().getChildId()).blockingFirst().data;
            if (id == 1003) {
                // what the reader sends on the last page
                Map<String, Integer> read = new HashMap<>();
                read.put("bookid", id);
                read.put("readtime", 1);
                ApiUtil.getInstance().getApiService().finishBook(read, new BookReadWorkDTO()).blockingFirst();
            }
            // what the reader's quiz button hands on; 去公园 is answered none right, then from its 去测验 one right and from its 再测一次 both
            Intent open = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("bookid", book.getBookid()).putExtra("book", book);
            Activity last = null;
            for (int right = id == 1002 ? 2 : 0; right <= 2; right++) {
                if (last != null) {
                    IntReadQuizStepsTest.finger(app, last, last.findViewById(right == 1 ? R.id.tv_step_next : R.id.tv_again));
                    app.until(() -> play() || app.opening(QuizActivity.class) != null);
                    open = app.opening(QuizActivity.class);
                }
                QuizActivity quiz = app.start(open, QuizActivity.class);
                answer(quiz, 0, right > 0);
                answer(quiz, 1, right > 1);
                app.until(() -> play() || app.opening(ReadCompletedActivtiy.class) != null);
                assertEquals(id, app.opening(ReadCompletedActivtiy.class).getIntExtra("bookid", 0));
                last = app.start(app.opening(ReadCompletedActivtiy.class), ReadCompletedActivtiy.class);
                if (id == 1003) {
                    // the hint fits the score, and reads
                    TextView hint = last.findViewById(R.id.tv_hint2);
                    app.until(() -> hint.length() > 0);
                    assertEquals(new String[]{"你读完了这本书", "做得很好", "真厉害！"}[right], hint.getText().toString());
                    AppFlow.readable(hint);
                }
            }
            assertTrue(account.records("quiz").toString().contains("\"star\":6"));
            Activity reward = last;
            if (id == 1002) {
                TextView next = reward.findViewById(R.id.tv_step_next);
                app.until(() -> reward.getString(R.string.label_continue_red).contentEquals(next.getText()));
                assertFalse(reward.findViewById(R.id.iv_read_completed).isShown());
                continue;
            }
            TextView words = reward.findViewById(R.id.tv_words), time = reward.findViewById(R.id.tv_time);
            RecyclerView series = reward.findViewById(R.id.series_recycleView);
            app.until(() -> time.getText().toString().startsWith("1") && series.getChildCount() > 0);
            assertTrue(words.getText().toString().startsWith("27"));
            View[] shown = {reward.findViewById(R.id.tv_label1), words, reward.findViewById(R.id.tv_label2), time,
                    reward.findViewById(R.id.tv_again), reward.findViewById(R.id.tv_share)};
            for (View whole : shown) {
                Rect seen = new Rect();
                assertTrue(AppFlow.onScreen(whole) + " shows " + seen, whole.getGlobalVisibleRect(seen) && seen.equals(AppFlow.onScreen(whole))
                        && seen.height() >= ((TextView) whole).getLineHeight());
                AppFlow.apart(whole, series, reward.findViewById(R.id.relate_recycleView));
            }
            AppFlow.readable(reward.findViewById(R.id.tv_again), reward.findViewById(R.id.tv_share));
            // read to its end, the book shows the read badge on its cover
            ImageView badge = reward.findViewById(R.id.iv_read_completed);
            assertTrue(badge.isShown() && AppFlow.showsPicture(badge));
            assertTrue(Rect.intersects(AppFlow.onScreen(badge), AppFlow.onScreen(reward.findViewById(R.id.iv_book))));
            // whole: the window draws each of its opaque pixels
            Bitmap alone = AppFlow.drawn(badge), window = AppFlow.drawn(reward.getWindow().getDecorView());
            Rect at = AppFlow.onScreen(badge);
            int opaque = 0, drawn = 0;
            for (int i = 0; i < alone.getWidth() * alone.getHeight(); i++) {
                int x = i % alone.getWidth(), y = i / alone.getWidth();
                opaque += Color.alpha(alone.getPixel(x, y)) == 255 ? 1 : 0;
                drawn += Color.alpha(alone.getPixel(x, y)) == 255 && window.getPixel(at.left + x, at.top + y) == alone.getPixel(x, y) ? 1 : 0;
            }
            assertEquals("the badge at " + at, opaque, drawn);
            app.tap(reward.findViewById(R.id.iv_back));
        }
    }
}
