/*
 * Fallback for category-resource results on pages that don't show them: it logs the page class and
 * the item count and does nothing else.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.util.LogUtil;

import java.util.List;

/**
 * GuoxueMvpView 中页面不展示的回调
 */
public final class GuoxueMvpViewDispatch {

    /**
     * 分类资源只在国学列表页展示，其它页面收到时只记录日志
     */
    public static void queryCateResSuccess(GuoxueMvpView view, List list) {
        // A null list is logged as 0 items.
        LogUtil.e("GuoxueMvpViewDispatch", view.getClass().getSimpleName() + " ignores "
                + (list == null ? 0 : list.size()) + " category resources");
    }
}
