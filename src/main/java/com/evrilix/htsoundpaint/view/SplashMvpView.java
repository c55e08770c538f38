/*
 * Splash callbacks for an image URL, an ad pop-up entry, and failures with a level and message.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.SelectPop;

public interface  SplashMvpView extends BaseMvpView {

    void getPicUrlSuccess(String imgUrl);

    void selectFlashAdPop(SelectPop result);

    void fail(int failLevel, String failMessage);
}
