/*
 * One view receives two separate results, a category tree list and a list of AlbumInfo resources,
 * plus failures with a level and message.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.CateTree;

import java.util.List;

public interface GuoxueMvpView extends BaseMvpView {

    void fail(int failLevel, String failMessage);

    void queryCateTreeSuccess(List<CateTree> cateTreeList);

    void queryCateResSuccess(List<AlbumInfo> cateResList);
}
