/*
 * Course-area callbacks grouped as nested interfaces under one parent that declares fail(int,
 * String), so every nested view must implement failure handling next to its own success methods. A
 * presenter is handed one nested type and reports each request's outcome through it. Several
 * nested interfaces reuse a method name with different parameter types, such as getLink,
 * getCourseDetail and getReport, so a class implementing more than one of them ends up with
 * overloads rather than a single shared method.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.BookShare;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.CommentInfors;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.CourseClass;
import com.evrilix.htsoundpaint.model.bean.CourseDictionary;
import com.evrilix.htsoundpaint.model.bean.CourseReportVO;
import com.evrilix.htsoundpaint.model.bean.CourseUser;
import com.evrilix.htsoundpaint.model.bean.CourseZbReport;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.LandState;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ListeningListBean;
import com.evrilix.htsoundpaint.model.bean.PerusalWorkWall;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.TeacherComment;
import com.evrilix.htsoundpaint.model.bean.TeacherRecord;
import com.evrilix.htsoundpaint.model.bean.UpdateNameReport;
import com.evrilix.htsoundpaint.model.bean.VisitShareInfo;
import com.evrilix.htsoundpaint.model.bean.WorksWall;
import com.evrilix.htsoundpaint.model.bean.WriteWallInfo;
import com.evrilix.htsoundpaint.model.bean.WriterReport;

import java.util.List;
import java.util.Map;

public interface CourseMvpView extends BaseMvpView {

    void fail(int failLevel, String failMessage);

    /**
     * 口语补习列表mvpView
     */
    interface CourseListMvpView extends CourseMvpView {
        void getCourseListSuccess(List<Course> courseList);
    }

    interface CourseDetailMvpView extends CourseMvpView {
        /**
         * Here the second int is named type, while CourseVideoMvpView's method with the same
         * signature names it isContinued; one class implementing both would satisfy both with a
         * single method.
         */
        void getCourseDetail(Course course, int type);

        void operFavoritesSuccess();
    }

    interface CourseShareMvpView extends CourseMvpView {
        void getBookShareSuccess(BookShare bookShare);
    }

    interface CourseLandMvpView extends CourseMvpView {
        void getLandList(List<CourseClass> classes);

        /**
         * This arrives separately from getLandList, so neither callback can rely on the other
         * having run first.
         */
        void getLandState(List<LandState> state);
    }

    interface LinkMvpView extends CourseMvpView {
        void getLink(Classes mClasses);
    }

    interface MagicCardMvpView extends CourseMvpView {
        void getMagicCard(Link link);

        /**
         * The save outcome is reported as a boolean flag rather than a data object.
         */
        void saveMagicCardRecord(boolean isSuccess);
    }

    interface GamePlayMvpView extends CourseMvpView {
        /**
         * This takes a Link, while LinkMvpView and CourseVideoMvpView declare getLink with
         * Classes; a class implementing both kinds needs two overloads.
         */
        void getLink(Link link);

        void savePassGameRecord();
    }

    interface AIClassMvpView extends CourseMvpView {
        void getAIClass(Link link);

    }

    interface WriteReportMvpView extends CourseMvpView {
        void writerReport(WriterReport writerReport);
        void writerReportShare(VisitShareInfo visitShareInfo);
    }

    interface WriteUserMvpView extends CourseMvpView {
        void getMyWorks(WriteWallInfo writeWallInfo);
    }

    /**
     * This declares nothing of its own, so its only obligation is the inherited fail method.
     */
    interface SpellingLinkMvpView extends CourseMvpView {

    }

    interface UploadWriteMvpView extends CourseMvpView {

        /**
         * Like saveLitterTeacherRecord and saveMagicCardRecord, the upload outcome comes as a
         * boolean flag.
         */
        void writePushWork(boolean isSuccess);

    }

    interface  WorksWallMvpView extends CourseMvpView {
        void getWorksWallList(List<WorksWall> worksWallList);
    }

    interface WorksWallShareMvpView extends CourseMvpView{
        /**
         * The share result is a plain string named workUrl rather than a bean.
         */
        void getWorksWallShare(String workUrl);
    }

    interface  CourseVideoMvpView extends CourseMvpView {
        void getLink(Classes mClasses);
        void getCourseDetail(Course course, int isContinued);
    }

    interface CommentMsgMvpView extends CourseMvpView {

        void commentInfors(CommentInfors commentInfors);
    }

    interface CourseUserMvpView extends CourseMvpView {

        void queryCourseUserList(List<CourseUser> courseUserList);

    }

    interface CourseDictMvpView extends CourseMvpView {

        void queryCourseDictionary(CourseDictionary courseDictionary);
    }

    interface TeacherCommentMvpView extends CourseMvpView {
        void getTeacherComment(TeacherComment teacherComment);
    }

    interface CourseReportMvpView extends CourseMvpView {
        /**
         * If one class implements both, this overloads CourseZbReportMvpView.getReport, because
         * the parameter types differ.
         */
        void getReport(CourseReportVO courseReportVO);
    }

    interface  CourseZbReportMvpView extends CourseMvpView {
        void getReport(CourseZbReport courseZbReport);
        void updateNameReport(UpdateNameReport updateNameReport);
    }

    interface  CourseResourceMvpView extends CourseMvpView {
        /**
         * Albums arrive in a map keyed by string, and each key maps to its own list of
         * HomeInfo.Album.
         */
        void queryCourseAlbums(Map<String, List<HomeInfo.Album>> detail);
    }

    interface TeacherMvpView extends CourseMvpView {
        void getTeacherRecord(TeacherRecord teacherRecord);
    }

    interface  UploadMvpView extends CourseMvpView {
        void saveLitterTeacherRecord(boolean isSuccess);
    }

    interface ResRecordView extends CourseMvpView {
        void resRecordUpdate(ResRecord resRecord);
    }

    interface ListeningListMvpView extends CourseMvpView {
        void queryCourseCollect(List<ListeningListBean> listeningList);

    }

    interface IntreadWallMvpView extends CourseMvpView {
        void queryPerusalWorkWall(PerusalWorkWall perusalWorkWall);
    }
}
