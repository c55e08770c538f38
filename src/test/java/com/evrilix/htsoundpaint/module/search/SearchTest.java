package com.evrilix.htsoundpaint.module.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.fragment.SearchRecommFragment;
import com.evrilix.htsoundpaint.util.SearchHistoryUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 11: search by a word, its result tabs and the local history. */
@RunWith(AppRunner.class)
public class SearchTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aWordFindsItsAlbumsAndBooksAndIsKeptInTheHistoryWhileABlankSearchOpensNothing() throws Exception {
        app.signIn("13600001101", "Mia");
        SearchActivity search = app.start(SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        app.type(field, "   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.idle(300);
        assertNull(app.opening(SearchResultActivity.class));

        app.type(field, "小熊");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = app.follow(SearchResultActivity.class);
        Fragment recommend = result.getSupportFragmentManager().getFragments().get(0);
        assertEquals(SearchRecommFragment.class, recommend.getClass());
        RecyclerView rows = recommend.getView().findViewById(R.id.recyclerview);
        app.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, recommend.getView().findViewById(R.id.layout_not_data).getVisibility());
        assertEquals("小熊", SearchHistoryUtil.getSearchHistory().get(0));
    }

    @Test
    public void aWordThatMatchesNothingShowsTheNoResultPage() throws Exception {
        app.signIn("13600001102", "Mia");
        SearchActivity search = app.start(SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        app.type(field, "恐龙飞船");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = app.follow(SearchResultActivity.class);
        View empty = result.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.layout_not_data);
        app.until(() -> empty.getVisibility() == View.VISIBLE);
    }
}
