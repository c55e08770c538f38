/*
 * Callbacks for the check-in upload screen. The success methods forward to
 * ActivityUploadViewActions by default, while the view must implement fail and canAddCheckIn
 * itself.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;

public interface ActivityUploadMvpView extends BaseMvpView {

    default void addUserPunch() {
        ActivityUploadViewActions.notifyAddUserPunch(this);
    }

    default void editUserPunch() {
        ActivityUploadViewActions.notifyEditUserPunch(this);
    }

    void fail(int code, String msg);

    void canAddCheckIn(boolean b);
}
