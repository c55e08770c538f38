/*
 * Delivers a list of GrowupHome entries on success, or a failure level and message.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.GrowupHome;

import java.util.List;

public interface GrowupHomeMvpView extends BaseMvpView {

    void getGrowupHome(List<GrowupHome> growupHome);

    void fail(int failLevel, String failMessage);
}
