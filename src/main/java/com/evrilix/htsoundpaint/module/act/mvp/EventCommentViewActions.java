/*
 * Static hooks that the EventCommentMvpView defaults call. The list hooks take a raw List, so the
 * ActivityRecord element type declared by the view is not enforced inside them.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.module.act.model.TeacherPunchManage;

import java.util.List;

public final class EventCommentViewActions {
    public static void notifyTeacherAddComment(EventCommentMvpView view) {
    }

    public static void notifyTeacherCommented(EventCommentMvpView view, List data) {
    }

    public static void notifyTeacherPunchManage(EventCommentMvpView view, TeacherPunchManage data) {
    }

    public static void notifyTeacherToComment(EventCommentMvpView view, List data) {
    }
}
