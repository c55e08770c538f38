/*
 * Fetches several report results through CourseSubscribe: a lesson report, a question report, a
 * work report that also updates a child's name, a single work report, and a work's share info. The
 * presenter is typed to the general CourseMvpView, so each success callback casts the view to the
 * sub-interface that owns the result method: CourseReportMvpView, CourseZbReportMvpView or
 * WriteReportMvpView. The attached view must implement the interface that matches the method being
 * called, or the cast throws ClassCastException inside the callback. Failures need no cast because
 * fail is reachable from CourseMvpView itself.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.ViewRunnable;
import com.evrilix.htsoundpaint.model.bean.CourseReportVO;
import com.evrilix.htsoundpaint.model.bean.CourseResParam;
import com.evrilix.htsoundpaint.model.bean.CourseZbReport;
import com.evrilix.htsoundpaint.model.bean.UpdateNameReport;
import com.evrilix.htsoundpaint.model.bean.VisitShareInfo;
import com.evrilix.htsoundpaint.model.bean.WriterReport;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

/**
 * Because the type parameter is the base CourseMvpView, one instance can be attached to any of the
 * report views, and the result methods are reached by cast.
 */
public class CourseReportPresenter extends SciencePresenter<CourseMvpView> {

    /**
     * 获取课程报告，childId 取自本地缓存
     *
     * courseId	int	课程id
     * chapterId	int	章节id
     * lessonId	int	课程id
     * reportType	未使用
     */
    public void queryCourseReport(int courseId, int chapterId, int lessonId, int reportType) {
        // childId comes from MMKVUtils at call time rather than from the caller.
        int childId = MMKVUtils.getInstance().getChildId();
        // The ids are packed in the order childId, courseId, chapterId, lessonId; since all four
        // are ints, swapping two would still compile but would send the wrong ids.
        CourseResParam courseResParam = new CourseResParam(childId, courseId, chapterId, lessonId);
        CourseSubscribe.newInstance().queryCourseReport(courseResParam).subscribe(new BaseObserver<HttpResult<CourseReportVO>>(disposables) {
            @Override
            public void onSuccess(HttpResult<CourseReportVO> httpResult) {
                // The response is dropped when no view is attached, and the same guard opens every
                // callback below.
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    // The cast to CourseReportMvpView is checked only at run time, so a view of
                    // another report type attached here throws ClassCastException.
                    @Override
                    public void run(CourseMvpView view) {
                        ((CourseMvpView.CourseReportMvpView)view).getReport(httpResult.data);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    @Override
                    public void run(CourseMvpView view) {
                        view.fail(code, message);
                    }
                });
            }
        });
    }

    /**
     * 课程试题页：查询当前试题评测报告
     *
     * questionId	题目ID
     */
    public void questionReport(int questionId) {
        // questionId alone identifies the report; unlike queryCourseReport, no child id is read
        // from local storage.
        CourseSubscribe.newInstance().questionReport(questionId).subscribe(new BaseObserver<HttpResult<CourseZbReport>>(disposables) {
            @Override
            public void onSuccess(HttpResult<CourseZbReport> httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    @Override
                    public void run(CourseMvpView view) {
                        ((CourseMvpView.CourseZbReportMvpView)view).getReport(httpResult.data);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    @Override
                    public void run(CourseMvpView view) {
                        view.fail(code, message);
                    }
                });
            }
        });
    }

    /**
     * 获取作品报告并更新孩子名字
     *
     * writerId作品id
     * userName用户名字
     */
    public void updateNameReport(int writerId, String userName) {
        // writerId and userName go out in one request whose single response carries the updated
        // report, and userName is passed through without a null or empty check.
        CourseSubscribe.newInstance().updateNameReport(writerId, userName).subscribe(new BaseObserver<HttpResult<UpdateNameReport>>(disposables) {
            @Override
            public void onSuccess(HttpResult<UpdateNameReport> httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    // This result goes to CourseZbReportMvpView, while writerReport and
                    // writerReportShare deliver to WriteReportMvpView, so a view that calls all
                    // three needs both interfaces.
                    @Override
                    public void run(CourseMvpView view) {
                        ((CourseMvpView.CourseZbReportMvpView)view).updateNameReport(httpResult.data);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    @Override
                    public void run(CourseMvpView view) {
                        view.fail(code, message);
                    }
                });
            }
        });
    }

    /**
     * 单个作品报告接口：根据作品id获取单个作品评测报告
     *
     * writerId	int	    作品id
     */
    public void writerReport(int writerId) {
        CourseSubscribe.newInstance().writerReport(writerId).subscribe(new BaseObserver<HttpResult<WriterReport>>(disposables) {
            @Override
            public void onSuccess(HttpResult<WriterReport> httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    // A view that is not a WriteReportMvpView throws ClassCastException here,
                    // inside the callback rather than at the call site.
                    @Override
                    public void run(CourseMvpView view) {
                        ((CourseMvpView.WriteReportMvpView)view).writerReport(httpResult.data);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    @Override
                    public void run(CourseMvpView view) {
                        view.fail(code, message);
                    }
                });
            }
        });
    }

    /**
     * 作品报告接口：根据作品id获取作品分享信息
     *
     * writerId	int	    作品id
     * shareType	int	    类型
     */
    public void writerReportShare(int writerId, int shareType) {
        // shareType is forwarded as given; this method does not check its value.
        CourseSubscribe.newInstance().writerReportShare(writerId, shareType).subscribe(new BaseObserver<HttpResult<VisitShareInfo>>(disposables) {
            @Override
            public void onSuccess(HttpResult<VisitShareInfo> httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    @Override
                    public void run(CourseMvpView view) {
                        ((CourseMvpView.WriteReportMvpView)view).writerReportShare(httpResult.data);
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                // As in every method here, a failure reaches the view through fail without any
                // cast, so it works whichever report view is attached.
                if (getMvpView() == null) return;
                getMvpView().safeExecute(new ViewRunnable<CourseMvpView>() {
                    @Override
                    public void run(CourseMvpView view) {
                        view.fail(code, message);
                    }
                });
            }
        });
    }
}
