/*
 * Adds no methods, so implementing it requires only what BaseMvpView declares.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;

public interface RecommendMvpView extends BaseMvpView {
}
