/*
 * Search callbacks nested under an empty parent; each nested view declares its own fail.
 * CollectView extends BaseMvpView directly, not SearchMvpView.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.SearchRes;
import com.evrilix.htsoundpaint.model.bean.Theme;
import com.evrilix.htsoundpaint.module.search.model.Rank;

import java.util.List;

public interface SearchMvpView extends BaseMvpView
{

    interface CollectView extends BaseMvpView {
        void operFavoritesSuccess();

        void fail(int failLevel, String failMessage);
    }

    interface SearchView extends SearchMvpView {
        /**
         * This is a different type from MainMvpView.SearchView, whose searchResSuccess also takes
         * a keyword.
         */
        void searchResSuccess(SearchRes searchRes);

        void fail(int failLevel, String failMessage);
    }

    interface TopicsMvpView extends SearchMvpView {
        void queryHotTopicsSuccess(List<Theme> themes);

        void fail(int failLevel, String failMessage);
    }

    interface RankView extends SearchMvpView {
        /**
         * The whole ranking arrives as one Rank object.
         */
        void getRank(Rank rank);

        void fail(int failLevel, String failMessage);
    }

}
