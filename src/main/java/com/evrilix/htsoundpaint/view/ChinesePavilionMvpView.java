/*
 * Callbacks for loading a ChinesePavilion; unlike most views here, failure carries no level or
 * message.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.ChinesePavilion;

public interface ChinesePavilionMvpView extends BaseMvpView {

    void getPavilionFail();

    void getPavilionSuccess(ChinesePavilion chinese);
}
