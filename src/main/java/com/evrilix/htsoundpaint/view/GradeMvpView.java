/*
 * Callbacks for a category resource load: success carries the data and an int result, and failure
 * carries nothing.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.CateRes;

public interface GradeMvpView extends BaseMvpView {

    void getCateResSuccess(CateRes cateRes,int result);

    void getCateResFail();
}
