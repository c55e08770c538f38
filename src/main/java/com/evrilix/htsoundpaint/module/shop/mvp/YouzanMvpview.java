/*
 * View callbacks for the mall screen: success, or failure with code and message.
 */
package com.evrilix.htsoundpaint.module.shop.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;

/**
 * <p>
 * 商城
 */
public interface YouzanMvpview extends BaseMvpView {

    void browseMallCallback();

    void fail(int code, String msg);
}
