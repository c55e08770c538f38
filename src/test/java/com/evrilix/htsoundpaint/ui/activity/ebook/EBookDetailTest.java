package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.module.read.ui.BookReadLinkActivity;
import com.evrilix.htsoundpaint.module.read.ui.EBookChineseWordsActivity;
import com.evrilix.htsoundpaint.module.read.ui.EBookWordsActivity;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.module.read.adapter.BookRankTypeAdapter;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-book detail (from the home tab) shows the book; its linked reading downloads the book's zip first, then opens the reader; its words show whole (a Chinese book's on one line) and page as cards. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EBookDetailTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theLinkedReadingDownloadsTheBookAndOpensTheReader() throws Exception {
        app.signIn("13600001301", "Mia");
        // what the splash stores from the backend, and a device with room for books
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath() + "/", 1 << 20, 1 << 19, 1 << 19);
        // the reading home's English book 1004 (type 0): its words open as cards (a Chinese book's open EBookChineseWordsActivity)
        AlbumTest.tapOnReadingHome(app, app.start(MainActivity.class), 1004);
        EBookDetailLandscapeActivity detail = app.follow(EBookDetailLandscapeActivity.class);
        TextView name = detail.findViewById(R.id.tv_name_eng);
        app.until(() -> "I Can See".contentEquals(name.getText()));
        // the keyword chip reads on its fill
        AppFlow.readable((TextView) detail.<android.widget.LinearLayout>findViewById(R.id.ll_type_eng).getChildAt(0));

        RecyclerView links = detail.findViewById(R.id.rcv_link);
        RecyclerView wordTiles = detail.findViewById(R.id.rcv_word);
        app.until(() -> links.getChildCount() > 0 && wordTiles.getChildCount() > 0);
        // the read modes, the screen's main action, each show their picture, in a row clear of the word tiles (a 16:9 phone has little room)
        for (int i = 0; i < links.getChildCount(); i++) {
            View icon = links.getChildAt(i).findViewById(R.id.iv_link);
            assertTrue(icon.getWidth() > 1 && icon.getHeight() > 1);
        }
        for (int i = 0; i < wordTiles.getChildCount(); i++) {
            AppFlow.apart(links, wordTiles.getChildAt(i));
            // and each word tile shows its whole word
            assertTrue(showsWhole(wordTiles.getChildAt(i).findViewById(R.id.tv_label)));
        }
        assertNotNull(detail.<ImageView>findViewById(R.id.iv_share).getDrawable());
        // its share panel's words read on the dimmed screen
        app.tap(detail.findViewById(R.id.iv_share));
        app.until(() -> AppFlow.dialog(SharePortraitDialog.class) != null).idle(500);
        SharePortraitDialog share = AppFlow.dialog(SharePortraitDialog.class);
        AppFlow.readable(share.findViewById(R.id.tv_wx), share.findViewById(R.id.tv_friend), share.findViewById(R.id.tv_cancel));
        app.tap(share.findViewById(R.id.tv_cancel));
        List<RankType> modes = ((BookRankTypeAdapter) links.getAdapter()).getData();
        int linked = -1;
        for (int i = 0; i < modes.size(); i++) {
            if (modes.get(i).getRankType() == 2) {
                linked = i;
            }
        }
        int position = linked;
        links.scrollToPosition(position);
        app.until(() -> links.findViewHolderForAdapterPosition(position) != null);
        app.tap(links.findViewHolderForAdapterPosition(position).itemView);

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(download);
        assertEquals(DownloadZipService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadZipService.class, download).create().get().onStartCommand(download, 0, 1);

        app.until(() -> app.opening(BookReadLinkActivity.class) != null);
        Intent reader = app.opening(BookReadLinkActivity.class);
        assertEquals(1004, ((EBook) reader.getSerializableExtra("book")).getBookid());
        File folder = new File(reader.getStringExtra("path"));
        assertTrue(new File(folder, "1004.stu").exists());
        assertTrue(folder.list().length > 1);

        // the book's words open as cards, and the next one, whose word reads, pages to the second word
        app.tap(detail.findViewById(R.id.iv_word_arrow));
        EBookWordsActivity words = app.follow(EBookWordsActivity.class);
        app.idle(1000);
        // its page counter '1/2' reads on its pill
        AppFlow.readable(words.findViewById(R.id.tv_page), words.findViewById(R.id.tv_split), words.findViewById(R.id.tv_page_total));
        int next = AppFlow.showsAWord(AppFlow.drawn(words.findViewById(R.id.iv_next)), null);
        app.tap(words.findViewById(R.id.iv_next));
        app.until(() -> "2".contentEquals(words.<TextView>findViewById(R.id.tv_page).getText()));
        assertEquals(1, words.<BannerViewPager<?>>findViewById(R.id.viewpager).getCurrentItem());
        // the previous one, which now pages back, reads too, on a fill apart from the next one's
        app.idle(1000);
        assertNotEquals(next, AppFlow.showsAWord(AppFlow.drawn(words.findViewById(R.id.iv_pre)), null));
    }

    @Test
    public void aChineseBooksWordsShowWholeOnOneLine() throws Exception {
        app.signIn("13600001302", "Mia");
        AlbumTest.tapOnReadingHome(app, app.start(MainActivity.class), 1001);
        RecyclerView words = app.follow(EBookDetailLandscapeActivity.class).findViewById(R.id.rcv_chinese_word);
        app.until(() -> words.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View tile = words.getChildAt(i);
            assertTrue(showsWhole(tile.findViewById(R.id.tv_word)) && tile.getBottom() <= words.getHeight());
        }
        // a word tapped opens the word cards, whose page counter reads on its pill
        app.tap(words.getChildAt(0));
        EBookChineseWordsActivity cards = app.follow(EBookChineseWordsActivity.class);
        app.idle(1000);
        AppFlow.readable(cards.findViewById(R.id.tv_page), cards.findViewById(R.id.tv_split), cards.findViewById(R.id.tv_page_total));
    }

    /** The word stands whole on its first line (no more lines, no ellipsis), and the view is a line high. */
    private static boolean showsWhole(TextView word) {
        return word.getLayout().getLineEnd(0) == word.length() && word.getLayout().getEllipsisCount(0) == 0
                && word.getHeight() >= word.getLineHeight();
    }
}
