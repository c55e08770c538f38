/*
 * Fetches quiz lists for a book or a resource and reports a finished quiz through BookSubscribe,
 * passing each result or error to the attached QuizMvpView. Each request subscribes a BaseObserver
 * tied to the presenter's shared disposables. Each callback returns early when no view is attached
 * and otherwise reaches the view through safeExecute. filterQuiz is a separate pure step that a
 * caller can run on a fetched list to keep only the type and layout pairs it handles.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.subscribe.BookSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.QuizMvpView;

import java.util.ArrayList;
import java.util.List;

public class QuizPresenter extends BasePresenter<QuizMvpView> {

    /**
     * Keeps only the quizzes whose type and layout combination is supported.
     */
    public List<Quize> filterQuiz(List<Quize> data){
        // A null or empty input is returned as is, so the caller gets back the same reference.
        // Only a non-empty list is copied into a new, filtered list.
        if (data != null && data.size() > 0) {
            List<Quize> filterData = new ArrayList<>();
            for (Quize entity : data) {
                // Type 4 passes with any layout, type 1 with layouts 1 to 3, types 0 and 3 with
                // layouts 1 or 2, and type 2 only with layout 1. A type with no case here, such as
                // 5, falls out of the switch and is dropped. For example, type 3 with layout 3 is
                // dropped, while type 1 with layout 3 is kept.
                switch (entity.getType()) {
                    case 0:
                    case 3:
                        if (entity.getLayout() == 1 || entity.getLayout() == 2) {
                            filterData.add(entity);
                        }
                        break;
                    case 1:
                        if (entity.getLayout() == 1 || entity.getLayout() == 2 || entity.getLayout() == 3) {
                            filterData.add(entity);
                        }
                        break;
                    case 4:
                        filterData.add(entity);
                        break;
                    case 2:
                        if (entity.getLayout() == 1) {
                            filterData.add(entity);
                        }
                        break;
                }
            }
            return filterData;
        }

        return data;
    }

    public void queryBookQuiz(int bookId) {
        // The view receives result.data as returned; this method does not pass it through
        // filterQuiz.
        BookSubscribe.newInstance().queryBookQuiz(bookId).subscribe(new BaseObserver<HttpResult<List<Quize>>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                // A response can arrive after the view has detached, and this check stops the
                // callback from calling methods on a null view.
                if (getMvpView() == null) return;
                getMvpView().safeExecute(mvpView -> mvpView.fail(statusCode, message));
            }

            @Override
            public void onSuccess(HttpResult<List<Quize>> result) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(mvpView -> mvpView.getQuizSuccess(result.data));
            }
        });
    }

    public void queryResourceQuiz(int resourceId) {
        BookSubscribe.newInstance().queryResourceQuiz(resourceId).subscribe(new BaseObserver<HttpResult<List<Quize>>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(mvpView -> mvpView.fail(statusCode, message));
            }

            @Override
            public void onSuccess(HttpResult<List<Quize>> result) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(mvpView -> mvpView.getQuizSuccess(result.data));
            }
        });
    }

    public void finishQuiz(int quizId, int quizResultId, int correctNum) {
        // The child id is read from local storage when the call is made, so the result is recorded
        // for whichever child is stored at that moment rather than one the caller passes.
        int childId = MMKVUtils.getInstance().getChildId();
        BookSubscribe.newInstance().finishQuiz(quizId, childId, quizResultId, correctNum).subscribe(new BaseObserver<HttpResult<Integer>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(mvpView -> mvpView.fail(statusCode, message));
            }

            @Override
            public void onSuccess(HttpResult<Integer> result) {
                if (getMvpView() == null) return;
                // The Integer in result.data goes to the view unchanged.
                getMvpView().safeExecute(mvpView -> mvpView.finishQuizSuccess(result.data));
            }
        });
    }
}
