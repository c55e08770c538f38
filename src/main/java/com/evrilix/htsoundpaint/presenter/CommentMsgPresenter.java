/*
 * Loads one page of comments of a given type for a book. It passes the CommentInfors result, or
 * the failure code and message, to the attached CommentMsgMvpView, and inherits everything else
 * from SciencePresenter.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.CommentInfors;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class CommentMsgPresenter extends SciencePresenter<CourseMvpView.CommentMsgMvpView> {

    public void commentInfors(int bookId, int page, int commentType){
        CourseSubscribe.newInstance().commentInfors(bookId, page, commentType).subscribe(new BaseObserver<HttpResult<CommentInfors>>(disposables) {
            @Override public void onSuccess(HttpResult<CommentInfors> response) {
                // Returns early when getMvpView gives null, so a response that arrives without a
                // view is dropped.
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> mvpView.commentInfors(response.data));
            }

            @Override public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(mvpView -> mvpView.fail(code, msg));
            }
        });
    }
}
