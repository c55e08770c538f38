/*
 * Search result view that also reports favorites operations with the affected object, its id, its
 * type and the operation type.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.SearchRes;

public interface SearchResultView extends BaseMvpView {

    void fail(int failLevel, String failMessage);
    void searchResSuccess(SearchRes searchRes);
    void operFavoritesSuccess(Object object, int id, int type, int operType);
}
