package com.evrilix.htsoundpaint.module.read.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 10: the graded English and Chinese libraries list the books of their labels and levels. */
@RunWith(AppRunner.class)
public class LibraryTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theEnglishLibraryListsItsGradedBooksAndItsListeningShelf() throws Exception {
        app.signIn("13600001001", "Mia");
        EnglishLibraryActivity library = app.start(EnglishLibraryActivity.class);
        ViewPager pages = library.findViewById(R.id.viewpager);
        app.until(() -> listShowing(pages, 2));
        pages.setCurrentItem(1);
        app.until(() -> pages.getChildCount() > 1 && listShowing(pages.getChildAt(1), 1));
    }

    @Test
    public void theChineseLibraryListsItsGradedBooks() throws Exception {
        app.signIn("13600001002", "Mia");
        ChineseLibraryActivity library = app.start(ChineseLibraryActivity.class);
        app.until(() -> listShowing(library.findViewById(R.id.viewpager), 2));
    }

    /** Whether a list under this view shows at least this many items. */
    private static boolean listShowing(View view, int items) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= items;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (listShowing(((ViewGroup) view).getChildAt(i), items)) {
                    return true;
                }
            }
        }
        return false;
    }
}
