package com.evrilix.htsoundpaint.module.home.ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.HomeAdapter;
import com.evrilix.htsoundpaint.ui.dialog.HomeAgeDialog;
import com.evrilix.htsoundpaint.ui.fragment.HomeNavFragment;
import com.evrilix.htsoundpaint.ui.fragment.HomeRecommFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 7: the reading home, opened from the home tab's nav, its age group and its tabs (recommendations first, then one per navigation group), each showing content. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeReadTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReadingHomeShowsTheAgeGroupAndATabPerNavigationGroupEachWithContent() throws Exception {
        app.signIn("13600000701", "Mia");
        HomeReadActivity read = readingHome(app, app.start(MainActivity.class));
        ViewPager pager = read.findViewById(R.id.viewpager);
        app.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("启蒙", ((TextView) read.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("搜索", ((TextView) read.findViewById(R.id.rl_search)).getText().toString());
        FragmentPagerItemAdapter tabs = (FragmentPagerItemAdapter) pager.getAdapter();
        assertEquals(HomeRecommFragment.class, tabs.getPage(0).getClass());
        assertEquals(HomeNavFragment.class, tabs.getPage(1).getClass());
        // the chosen tab (推荐) and the other (绘本) read
        SmartTabLayout strip = read.findViewById(R.id.viewpager_tab);
        AppFlow.readable((TextView) strip.getTabAt(0), (TextView) strip.getTabAt(1));

        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(i);
            RecyclerView content = tabs.getPage(i).getView().findViewById(R.id.recyclerview);
            // the list gets the page's room and shows its rows
            app.until(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 1
                    && content.getHeight() > 0 && content.getChildCount() > 0);
            // the reload picture waits out of sight above the rows until a pull
            ImageView reload = tabs.getPage(i).getView().findViewById(R.id.iv_refresh);
            app.until(() -> reload.getDrawable() != null);
            assertFalse(reload.getGlobalVisibleRect(new Rect()));
            // a book's tile (每日一本, 好书推荐) reads no album's name
            HomeAdapter rows = (HomeAdapter) content.getAdapter();
            for (int row = 0; row < rows.getData().size(); row++) {
                if (rows.getData().get(row).getData() instanceof EBook) {
                    int at = row + rows.getHeaderLayoutCount();
                    app.until(() -> {
                        content.scrollToPosition(at);
                        return content.findViewHolderForAdapterPosition(at) != null;
                    });
                    TextView name = content.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_item_nav_name);
                    assertFalse("a book's tile reads " + name.getText(), name.isShown() && name.length() > 0);
                }
            }
        }
        // a tap on the 绘本 tab's first album (after the part's title) opens that album
        RecyclerView albums = tabs.getPage(1).getView().findViewById(R.id.recyclerview);
        app.until(() -> albums.findViewHolderForAdapterPosition(1) != null);
        // its count (3本) reads on its cover
        View album = albums.findViewHolderForAdapterPosition(1).itemView;
        app.until(() -> ((ImageView) album.findViewById(R.id.iv_item_cover)).getDrawable() != null);
        AppFlow.readable(album.findViewById(R.id.tv_item_booknum));
        app.tap(album);
        assertEquals(101, app.opening(AlbumActivity.class).getIntExtra("id", 0));

        // the age groups' sheet shows its words on its own fill
        app.tap(read.findViewById(R.id.rl_age));
        app.until(() -> AppFlow.dialog(HomeAgeDialog.class) != null);
        AppFlow.readable(AppFlow.dialog(HomeAgeDialog.class).findViewById(R.id.tv_confirm));
    }

    /** A finger on the found page's first little nav, "阅读", opens the reading home. */
    public static HomeReadActivity readingHome(AppFlow app, MainActivity main) throws Exception {
        RecyclerView navs = app.foundHeader(main).findViewById(R.id.nav_recyclerView);
        app.until(() -> navs.findViewHolderForAdapterPosition(0) != null);
        app.tap(navs.findViewHolderForAdapterPosition(0).itemView);
        app.until(() -> app.opening(HomeReadActivity.class) != null);
        // over a network the answer comes after the screen's first frame (its pager then makes the tabs at once)
        synchronized (Backend.shared().store) {
            return app.follow(HomeReadActivity.class);
        }
    }
}
