/*
 * Callbacks that EventCommentPresenter and CommentUploadPresenter report to. Each result method's
 * default body forwards the view and its data to the matching EventCommentViewActions helper. Only
 * fail has no default and must be implemented.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.model.TeacherPunchManage;

import java.util.List;

public interface EventCommentMvpView extends BaseMvpView {
    default void teacherPunchManage(TeacherPunchManage data) {
        EventCommentViewActions.notifyTeacherPunchManage(this, data);
    }

    default void teacherToComment(List<ActivityRecord> data) {
        EventCommentViewActions.notifyTeacherToComment(this, data);
    }

    default void teacherCommented(List<ActivityRecord> data) {
        EventCommentViewActions.notifyTeacherCommented(this, data);
    }

    void fail(int code, String msg);

    default void teacherAddComment() {
        EventCommentViewActions.notifyTeacherAddComment(this);
    }
}
