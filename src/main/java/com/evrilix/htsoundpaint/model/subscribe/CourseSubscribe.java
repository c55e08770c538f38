/*
 * Wraps the course-related API service calls so callers get RxJava Observables. A caller takes the
 * shared instance from newInstance and then calls a method. Each method fetches the service
 * through ApiUtil.getInstance().getApiService() on every call, passes its arguments on, and
 * applies BaseSubscribe.compose with the matching HttpResult type before returning. No state is
 * kept between calls and no method subscribes, so each request, and the order of requests, is up
 * to the caller. Methods that return a raw HttpResult give the caller only the wrapper, with no
 * typed payload.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.BookShare;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.CommentInfors;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.CourseClass;
import com.evrilix.htsoundpaint.model.bean.CourseDictionary;
import com.evrilix.htsoundpaint.model.bean.CourseReportVO;
import com.evrilix.htsoundpaint.model.bean.CourseResLog;
import com.evrilix.htsoundpaint.model.bean.CourseResParam;
import com.evrilix.htsoundpaint.model.bean.CourseUser;
import com.evrilix.htsoundpaint.model.bean.CourseZbReport;
import com.evrilix.htsoundpaint.model.bean.GrowupHome;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ListeningListBean;
import com.evrilix.htsoundpaint.model.bean.LitTeacherRecord;
import com.evrilix.htsoundpaint.model.bean.MagicCardVO;
import com.evrilix.htsoundpaint.model.bean.PassGameSaveDTO;
import com.evrilix.htsoundpaint.model.bean.PerusalWorkWall;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SpellCourseResLog;
import com.evrilix.htsoundpaint.model.bean.TeacherComment;
import com.evrilix.htsoundpaint.model.bean.TeacherRecord;
import com.evrilix.htsoundpaint.model.bean.UpdateNameReport;
import com.evrilix.htsoundpaint.model.bean.VisitShareInfo;
import com.evrilix.htsoundpaint.model.bean.WorksWall;
import com.evrilix.htsoundpaint.model.bean.WriteWallInfo;
import com.evrilix.htsoundpaint.model.bean.WriterReport;
import com.evrilix.htsoundpaint.module.course.common.model.CourseWork;
import com.evrilix.htsoundpaint.module.course.common.model.UserLinkRecord;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Declares no fields of its own. Every method's result depends only on its arguments and on the
 * service that ApiUtil hands back.
 */
public class CourseSubscribe extends BaseSubscribe {


    /**
     * Returns the object in SingletonHolder.instance rather than building a new one. The JVM
     * initializes the holder class, and so creates that object, on first use.
     */
    public static CourseSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder class whose static field is set when the class is first initialized. The JVM does
     * that once per class loader and guards it against concurrent initialization.
     */
    public static class SingletonHolder {
        public static CourseSubscribe instance = new CourseSubscribe();

        /**
         * The private constructor stops the holder from being instantiated; it exists only to
         * carry the static field.
         */
        private SingletonHolder() {
        }
    }


    /**
     * Passes userId on unchanged and yields a list of CourseClass wrapped in HttpResult.
     */
    public Observable<HttpResult<List<CourseClass>>> courseMain(int userId) {
        return ApiUtil.getInstance().getApiService().courseMain(userId)
                .compose(BaseSubscribe.<HttpResult<List<CourseClass>>>compose());
    }


    /**
     * Takes no arguments and yields the growup home list wrapped in HttpResult.
     */
    public Observable<HttpResult<List<GrowupHome>>> growupHome() {
        return ApiUtil.getInstance().getApiService().growupHome()
                .compose(BaseSubscribe.<HttpResult<List<GrowupHome>>>compose());

    }


    /**
     * Passes grade straight through. No range check happens here, so any int value reaches the
     * service as it is.
     */
    public Observable<HttpResult<List<Course>>> queryCourseList(int grade) {
        return ApiUtil.getInstance().getApiService().queryCourseList(grade)
                .compose(BaseSubscribe.<HttpResult<List<Course>>>compose());

    }

    /**
     * Passes the caller's map object through. This class adds, checks and removes no entries, so
     * the keys and values the caller sets are all that reach the API service.
     */
    public Observable<HttpResult<Course>> queryCourseInfor(Map<String, Integer> param) {
        return ApiUtil.getInstance().getApiService().queryCourseInfor(param)
                .compose(BaseSubscribe.<HttpResult<Course>>compose());

    }

    /**
     * Same map type and result type as queryCourseInfor, but it calls the service's
     * queryCourseInforWriter. Swapping the two methods changes which request is made.
     */
    public Observable<HttpResult<Course>> queryCourseInforWriter(Map<String, Integer> param) {
        return ApiUtil.getInstance().getApiService().queryCourseInforWriter(param)
                .compose(BaseSubscribe.<HttpResult<Course>>compose());

    }

    /**
     * Passes the three ints on in the same order. All three are int, so swapping courseId, clazzId
     * or interest at a call site still compiles.
     */
    public Observable<HttpResult<Classes>> queryCourseResInfor(int courseId, int clazzId, int interest) {
        return ApiUtil.getInstance().getApiService().queryCourseResInfor(courseId, clazzId, interest)
                .compose(BaseSubscribe.<HttpResult<Classes>>compose());

    }
    /**
     * Takes no parameters and yields a list of CourseUser wrapped in HttpResult.
     */
    public Observable<HttpResult<List<CourseUser>>> queryCourseUserList() {
        return ApiUtil.getInstance().getApiService().queryCourseUserList()
                .compose(BaseSubscribe.<HttpResult<List<CourseUser>>>compose());

    }
    /**
     * Yields HttpResult<Classes>, like queryCourseResInfor, but it calls the service's
     * queryCourseResInforVideo, which receives courseId.
     */
    public Observable<HttpResult<Classes>> queryCourseResInforVideo(int courseId, int resOrder) {
        return ApiUtil.getInstance().getApiService().queryCourseResInforVideo(courseId)
                .compose(BaseSubscribe.<HttpResult<Classes>>compose());

    }
    /**
     * Passes the ints on as userId, activityId, courseId, the same order as this method's own
     * parameters.
     */
    public Observable<HttpResult<CourseWork>> getSpeakUpActivityRecord(int userId, int activityId, int courseId) {
        return ApiUtil.getInstance().getApiService().getSpeakUpActivityRecord(userId, activityId, courseId)
                .compose(BaseSubscribe.<HttpResult<CourseWork>>compose());

    }

    /**
     * Sends pageNum, pageSize and chooseType as given. Zero or negative paging values are not
     * checked here.
     */
    public Observable<HttpResult<WriteWallInfo>> myWorks(int pageNum, int pageSize, int chooseType) {
        return ApiUtil.getInstance().getApiService().myWorks(pageNum, pageSize, chooseType)
                .compose(BaseSubscribe.<HttpResult<WriteWallInfo>>compose());

    }


    /**
     * The result is a map from String keys to album lists, wrapped in HttpResult. The explicit
     * type argument on BaseSubscribe.compose fixes the type the transformer works on, so the
     * returned Observable keeps this nested generic type.
     */
    public Observable<HttpResult<Map<String, List<HomeInfo.Album>>>> queryCourseAlbums(int grade) {
        return ApiUtil.getInstance().getApiService().queryCourseAlbums(grade)
                .compose(BaseSubscribe.<HttpResult<Map<String, List<HomeInfo.Album>>>>compose());

    }

    /**
     * Passes courseId on unchanged and yields a list of ListeningListBean.
     */
    public Observable<HttpResult<List<ListeningListBean>>> queryCourseCollect(int courseId) {
        return ApiUtil.getInstance().getApiService().queryCourseCollect(courseId)
                .compose(BaseSubscribe.<HttpResult<List<ListeningListBean>>>compose());
    }

    /**
     * Passes courseId on unchanged and yields a single CourseDictionary in HttpResult.
     */
    public Observable<HttpResult<CourseDictionary>> queryCourseDictionary(int courseId) {
        return ApiUtil.getInstance().getApiService().queryCourseDictionary(courseId)
                .compose(BaseSubscribe.<HttpResult<CourseDictionary>>compose());
    }

    /**
     * Sends the UserLinkRecord as given. The raw HttpResult means callers see only the wrapper,
     * not a typed payload.
     */
    public Observable<HttpResult> addSpeakUpActivityRecord(UserLinkRecord params) {
        return ApiUtil.getInstance().getApiService().addSpeakUpActivityRecord(params)
                .compose(BaseSubscribe.<HttpResult>compose());
    }

    /**
     * Passes the CourseResParam object through as the request input; a CourseReportVO comes back.
     */
    public Observable<HttpResult<CourseReportVO>> queryCourseReport(CourseResParam params) {
        return ApiUtil.getInstance().getApiService().queryCourseReport(params)
                .compose(BaseSubscribe.<HttpResult<CourseReportVO>>compose());
    }

    /**
     * Passes three ints on in the order userId, resId, versionId.
     */
    public Observable<HttpResult<TeacherRecord>> queryLitterTeacherRecord(int userId, int resId, int versionId) {
        return ApiUtil.getInstance().getApiService().queryLitterTeacherRecord(userId, resId, versionId)
                .compose(BaseSubscribe.<HttpResult<TeacherRecord>>compose());
    }

    /**
     * Overloaded with the next method. Java picks the overload by the argument's compile-time
     * type, so a CourseResLog comes here and, in the same way, reaches the matching service
     * overload.
     */
    public Observable<HttpResult<ResRecord>> resRecordUpdate(CourseResLog params) {
        return ApiUtil.getInstance().getApiService().resRecordUpdate(params)
                .compose(BaseSubscribe.<HttpResult<ResRecord>>compose());
    }
    /**
     * Overload for SpellCourseResLog. Both overloads return HttpResult<ResRecord>, so callers
     * handle the result the same way whichever one runs.
     */
    public Observable<HttpResult<ResRecord>> resRecordUpdate(SpellCourseResLog params) {
        return ApiUtil.getInstance().getApiService().resRecordUpdate(params)
                .compose(BaseSubscribe.<HttpResult<ResRecord>>compose());
    }

    /**
     * Same three int parameters as queryCourseResInfor, in the same order, but yields
     * CommentInfors.
     */
    public Observable<HttpResult<CommentInfors>> commentInfors(int courseId, int clazzId, int interest) {
        return ApiUtil.getInstance().getApiService().commentInfors(courseId, clazzId, interest)
                .compose(BaseSubscribe.<HttpResult<CommentInfors>>compose());
    }

    /**
     * Passes the map of named integer parameters through unchanged and yields TeacherComment.
     */
    public Observable<HttpResult<TeacherComment>> teacherComments(Map<String, Integer> params) {
        return ApiUtil.getInstance().getApiService().teacherComments(params)
                .compose(BaseSubscribe.<HttpResult<TeacherComment>>compose());
    }

    /**
     * queryResourceGame, queryResourceAiClass and queryMagicCardInfor share the (id, interest,
     * type) signature and the Link result. They differ only in which service call they make.
     */
    public Observable<HttpResult<Link>> queryResourceGame(int id, int interest, int type) {
        return ApiUtil.getInstance().getApiService().queryResourceGame(id, interest, type)
                .compose(BaseSubscribe.<HttpResult<Link>>compose());
    }

    public Observable<HttpResult<Link>> queryResourceAiClass(int id, int interest, int type) {
        return ApiUtil.getInstance().getApiService().queryResourceAiClass(id, interest, type)
                .compose(BaseSubscribe.<HttpResult<Link>>compose());
    }

    public Observable<HttpResult<Link>> queryMagicCardInfor(int id, int interest, int type) {
        return ApiUtil.getInstance().getApiService().queryMagicCardInfor(id, interest, type)
                .compose(BaseSubscribe.<HttpResult<Link>>compose());
    }

    /**
     * Yields HttpResult<Boolean>. The payload is a boxed Boolean, so a caller that unboxes it must
     * handle null.
     */
    public Observable<HttpResult<Boolean>> saveMagicCardRecord(MagicCardVO params) {
        return ApiUtil.getInstance().getApiService().saveMagicCardRecord(params)
                .compose(BaseSubscribe.<HttpResult<Boolean>>compose());
    }

    /**
     * Passes id and the String type on as given. A null type goes through without any check.
     */
    public Observable<HttpResult<UpdateNameReport>> updateNameReport(int id, String type) {
        return ApiUtil.getInstance().getApiService().updateNameReport(id, type)
                .compose(BaseSubscribe.<HttpResult<UpdateNameReport>>compose());
    }
    /**
     * Passes userId, attachId, type and the honourRoll string on in that order. The raw HttpResult
     * carries no typed payload.
     */
    public Observable<HttpResult> writePushWork(int userId, int attachId, int type, String honourRoll) {
        return ApiUtil.getInstance().getApiService().writePushWork(userId, attachId, type, honourRoll)
                .compose(BaseSubscribe.<HttpResult>compose());
    }

    /**
     * Takes interest as its only input and yields WriterReport.
     */
    public Observable<HttpResult<WriterReport>> writerReport(int interest) {
        return ApiUtil.getInstance().getApiService().writerReport(interest)
                .compose(BaseSubscribe.<HttpResult<WriterReport>>compose());
    }
    /**
     * Yields VisitShareInfo from the service's writerReportShare call, which receives id.
     */
    public Observable<HttpResult<VisitShareInfo>> writerReportShare(int id, int type) {
        return ApiUtil.getInstance().getApiService().writerReportShare(id)
                .compose(BaseSubscribe.<HttpResult<VisitShareInfo>>compose());
    }

    /**
     * The service call receives courseId and returns PerusalWorkWall.
     */
    public Observable<HttpResult<PerusalWorkWall>> queryPerusalWorkWall(int courseId, int workWock) {
        return ApiUtil.getInstance().getApiService().queryPerusalWorkWall(courseId)
                .compose(BaseSubscribe.<HttpResult<PerusalWorkWall>>compose());
    }

    /**
     * Sends courseId to selectVideoByBookId as it is and yields a list of AudioUrlScoreRecord.
     */
    public Observable<HttpResult<List<AudioUrlScoreRecord>>> selectVideoByBookId(int courseId) {
        return ApiUtil.getInstance().getApiService().selectVideoByBookId(courseId)
                .compose(BaseSubscribe.<HttpResult<List<AudioUrlScoreRecord>>>compose());
    }

    /**
     * Passes the map of named integer parameters through and yields a list of ActivityRecord.
     */
    public Observable<HttpResult<List<ActivityRecord>>> querySpeakUpActivityRecords(Map<String, Integer> param) {
        return ApiUtil.getInstance().getApiService().querySpeakUpActivityRecords(param)
                .compose(BaseSubscribe.<HttpResult<List<ActivityRecord>>>compose());
    }

    /**
     * Passes five ints on in the order activeId, isVideo, userId, courseId, resId. All are int, so
     * a misordered call site still compiles.
     */
    public Observable<HttpResult<List<WorksWall>>> queryWorksWallRecord(int activeId, int isVideo, int userId, int courseId, int resId) {
        return ApiUtil.getInstance().getApiService().queryWorksWallRecord(activeId, isVideo, userId, courseId, resId)
                .compose(BaseSubscribe.<HttpResult<List<WorksWall>>>compose());
    }


    /**
     * Sends the BookAudioDTO as given and returns the raw HttpResult.
     */
    public Observable<HttpResult> saveVaryBookVideo(BookAudioDTO params) {
        return ApiUtil.getInstance().getApiService().saveVaryBookVideo(params)
                .compose(BaseSubscribe.<HttpResult>compose());
    }


    /**
     * Sends the PassGameSaveDTO as given and returns the raw HttpResult.
     */
    public Observable<HttpResult> savePassGameRecord(PassGameSaveDTO params) {
        return ApiUtil.getInstance().getApiService().savePassGameRecord(params)
                .compose(BaseSubscribe.<HttpResult>compose());
    }

    /**
     * Passes relId and resType on; the payload is a String.
     */
    public Observable<HttpResult<String>> shareWorksWallRecord(int relId, int resType) {
        return ApiUtil.getInstance().getApiService().shareWorksWallRecord(relId, resType)
                .compose(BaseSubscribe.<HttpResult<String>>compose());
    }

    /**
     * Sends the LitTeacherRecord as given and returns the raw HttpResult.
     */
    public Observable<HttpResult> saveLitterTeacherRecord(LitTeacherRecord params) {
        return ApiUtil.getInstance().getApiService().saveLitterTeacherRecord(params)
                .compose(BaseSubscribe.<HttpResult>compose());
    }

    /**
     * Same result type as queryCourseList, but selected by myUserId instead of grade.
     */
    public Observable<HttpResult<List<Course>>> myCourse(int myUserId) {
        return ApiUtil.getInstance().getApiService().myCourse(myUserId)
                .compose(BaseSubscribe.<HttpResult<List<Course>>>compose());
    }


    /**
     * Passes bookId and coursId on in that order and yields BookShare.
     */
    public Observable<HttpResult<BookShare>> shareCourse(int bookId, int coursId) {
        return ApiUtil.getInstance().getApiService().shareCourse(bookId, coursId)
                .compose(BaseSubscribe.<HttpResult<BookShare>>compose());
    }


    /**
     * resId is the only input and selects the report; yields CourseZbReport.
     */
    public Observable<HttpResult<CourseZbReport>> questionReport(int resId) {
        return ApiUtil.getInstance().getApiService().questionReport(resId)
                .compose(BaseSubscribe.<HttpResult<CourseZbReport>>compose());
    }
}
