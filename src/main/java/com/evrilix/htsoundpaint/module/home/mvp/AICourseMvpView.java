/*
 * View callbacks for the AI course presenter: one reports a failure code and message, one receives
 * product groups, one receives second-level categories.
 */
package com.evrilix.htsoundpaint.module.home.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.home.model.ProductsForCateVO;

import java.util.List;

public interface AICourseMvpView extends BaseMvpView {
    void fail(int code, String message);
    void queryAiProductsByCate(List<ProductsForCateVO> productsForCateVO);
    void querySecondCatesByType(List<CateTree> cateTree);
}
