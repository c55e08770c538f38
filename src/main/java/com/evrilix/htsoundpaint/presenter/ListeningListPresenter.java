/*
 * Fetches a course list for a listening list screen, either the collected courses or the study
 * history depending on queryType. It passes the list to ListeningListMvpView.queryCourseCollect,
 * or passes the error to fail.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.ListeningListBean;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.view.CourseMvpView;

import java.util.List;

public class ListeningListPresenter extends BasePresenter<CourseMvpView.ListeningListMvpView> {
    /**
     * 查询转换列表
     *
     * @param queryType 1：课程收藏的列表
     * 2：课程学习历史记录
     */
    public void queryCourseCollect(int queryType) {
        // queryType is sent unchanged. Only 1 and 2 are described, and there is no range check, so
        // any other value reaches the server as it is.
        CourseSubscribe.newInstance().queryCourseCollect(queryType)
                .subscribe(new BaseObserver<HttpResult<List<ListeningListBean>>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<List<ListeningListBean>> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.queryCourseCollect(result.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }
}
