/*
 * Requests the AI class link for a catalog and level, using the current child id read from MMKV
 * storage. It hands the returned data, or the error code and message, to the attached view.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class AIClassPresenter extends SciencePresenter<CourseMvpView.AIClassMvpView>{

    public void queryResourceAiClass(int catalogId, int levelDev) {
        int childId = MMKVUtils.getInstance().getChildId();
        // The observer is given the presenter's disposables, so this subscription is tied to the
        // presenter.
        CourseSubscribe.newInstance()
                .queryResourceAiClass(childId, catalogId, levelDev)
                .subscribe(new BaseObserver<HttpResult<Link>>(disposables) {

                    @Override
                    public void onSuccess(HttpResult<Link> link) {
                        // The view may have been detached before the response arrived; the result
                        // is then dropped instead of delivered.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.getAIClass(link.data));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.fail(errorCode,errorMsg));
                    }

                });

    }

}
