/*
 * Loads one page of works-wall records for the child id stored through MMKVUtils, and passes the
 * list or the error code and message to the attached WorksWallMvpView.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.WorksWall;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

import java.util.List;

public class WorkWallPresenter extends SciencePresenter<CourseMvpView.WorksWallMvpView> {


    /**
     * type, classId, pageIndex and pageSize are all forwarded unchanged to queryWorksWallRecord.
     */
    public void queryWorksWallRecord(int type, int classId, int pageIndex, int pageSize) {

        // The child id is read from storage on every call, not passed in, so changing the stored
        // child changes what the next query returns.
        int childId = MMKVUtils.getInstance().getChildId();
        CourseSubscribe.newInstance().queryWorksWallRecord(childId, type, classId, pageIndex, pageSize)
                .subscribe(new BaseObserver<HttpResult<List<WorksWall>>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<List<WorksWall>> result) {
                        // Drops the result when the view has already been detached.
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.getWorksWallList(result.data));
                    }

                    @Override
                    public void onFailure(int error, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(error, msg));
                    }
                });

    }

}
