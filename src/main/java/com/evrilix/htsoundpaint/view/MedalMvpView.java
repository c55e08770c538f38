/*
 * Badge callbacks nested under a parent that declares fail, which every nested view inherits.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.BadgeShareInfo;
import com.evrilix.htsoundpaint.model.bean.Medal;
import com.evrilix.htsoundpaint.model.bean.SelectPop;

import java.util.List;

public interface MedalMvpView extends BaseMvpView {

    void fail(int failLevel, String failMessage);

    interface MyBadgeMvpView extends MedalMvpView {
        void myBadgeSuccess(List<Medal> medalList);
    }

    interface GainBadgeMvpView extends MedalMvpView {
        void gainBadgeSuccess(List<Medal> medalList);

        /**
         * GainBadgeMvpView therefore has two failure callbacks with the same parameters, the
         * inherited fail and this gainBadgeFail, and must implement both.
         */
        void gainBadgeFail(int failLevel, String failMessage);

        void getSelectPopList(List<SelectPop> popList);
    }

    interface GainBadgeShareMvpView extends MedalMvpView {
        void getShareInfoSuccess(BadgeShareInfo shareInfo);

    }

}
