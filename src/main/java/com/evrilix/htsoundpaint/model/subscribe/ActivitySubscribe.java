/*
 * Wraps the activity and punch endpoints used by users and teachers. These cover teacher
 * management, record lists, lighting up an activity, adding or editing a punch, and teacher
 * comments. Each call gets the API service from ApiUtil, forwards its arguments unchanged and
 * applies compose(), so the request is subscribed on an io thread and delivered on the main
 * thread. The constructor is private, so newInstance is the only way to obtain the object.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.model.PunchComment;
import com.evrilix.htsoundpaint.module.act.model.TeacherPunchManage;
import com.evrilix.htsoundpaint.module.act.model.UserActivityRecord;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 活动订阅类
 *
 */

public class ActivitySubscribe extends BaseSubscribe {

    //==============Instance================
    public static class SingletonHolder {
        public static ActivitySubscribe instance = new ActivitySubscribe();

        private SingletonHolder() {}
    }

    public static ActivitySubscribe newInstance() {
        return SingletonHolder.instance;
    }

    private ActivitySubscribe() {

    }

    public Observable<HttpResult<TeacherPunchManage>> teacherPunchManage() {
        return ApiUtil.getInstance().getApiService().teacherPunchManage().compose(compose());
    }

    /**
     * The map is passed straight to the service; nothing here checks its keys or values, so they
     * must match what the endpoint reads.
     */
    public Observable<HttpResult<List<ActivityRecord>>> queryActivityRecords(Map<String, Integer> map) {
        return ApiUtil.getInstance().getApiService().queryActivityRecords(map).compose(compose());
    }

    /**
     * teacherToComment and teacherCommented share the signature classId, page, pageSize and the
     * same return type, and differ only in the endpoint called.
     */
    public Observable<HttpResult<List<ActivityRecord>>> teacherToComment(int classId, int page, int pageSize) {
        return ApiUtil.getInstance().getApiService().teacherToComment(classId, page, pageSize).compose(compose());
    }

    public Observable<HttpResult<List<ActivityRecord>>> teacherCommented(int classId, int page, int pageSize) {
        return ApiUtil.getInstance().getApiService().teacherCommented(classId, page, pageSize).compose(compose());
    }

    public Observable<HttpResult> lightUpUserActivity(int activityId) {
        return ApiUtil.getInstance().getApiService().lightUpUserActivity(activityId).compose(compose());
    }

    /**
     * addUserPunch and editUserPunch both send a whole UserActivityRecord and return an untyped
     * HttpResult.
     */
    public Observable<HttpResult> addUserPunch(UserActivityRecord userActivityRecord) {
        return ApiUtil.getInstance().getApiService().addUserPunch(userActivityRecord).compose(compose());
    }

    public Observable<HttpResult> editUserPunch(UserActivityRecord userActivityRecord) {
        return ApiUtil.getInstance().getApiService().editUserPunch(userActivityRecord).compose(compose());
    }

    /**
     * Sends the comment body together with the record, activity and class ids; because the ids are
     * ints, none of them can be passed as null.
     */
    public Observable<HttpResult> teacherAddComment(PunchComment punchComment, int activityRecordId, int activityId, int classId) {
        return ApiUtil.getInstance().getApiService().teacherAddComment(punchComment, activityRecordId, activityId, classId).compose(compose());
    }
}
