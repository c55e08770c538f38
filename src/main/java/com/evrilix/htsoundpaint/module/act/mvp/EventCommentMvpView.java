package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.model.TeacherPunchManage;

import java.util.List;

public interface EventCommentMvpView extends BaseMvpView {
    void teacherPunchManage(TeacherPunchManage data);

    /**
     * Both list callbacks receive result.data directly; pages are requested with size 15.
     */
    void teacherToComment(List<ActivityRecord> data);

    void teacherCommented(List<ActivityRecord> data);

    void fail(int code, String msg);

    void teacherAddComment();
}
