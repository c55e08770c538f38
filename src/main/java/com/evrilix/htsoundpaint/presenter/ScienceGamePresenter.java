/*
 * Requests a game link for a resource and saves a pass-game result through CourseSubscribe,
 * passing each outcome to the attached GamePlayMvpView. The class builds on SciencePresenter,
 * typed to that view. Both requests read ids from MMKVUtils at call time and tie their observers
 * to the shared disposables. Each callback does nothing when no view is attached.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PassGameSaveDTO;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class ScienceGamePresenter extends SciencePresenter<CourseMvpView.GamePlayMvpView> {

    public void queryResourceGame(int resourceId, int type) {
        int childId = MMKVUtils.getInstance().getChildId();
        // The link is requested for the stored child id together with the caller's resourceId and
        // type, all passed through unchanged.
        CourseSubscribe.newInstance().queryResourceGame(childId, resourceId, type).subscribe(new BaseObserver<HttpResult<Link>>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->view.fail(statusCode, message));
            }

            @Override
            public void onSuccess(HttpResult<Link> result) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->view.getLink(result.data));
            }
        });
    }

    public void savePassGameRecord(String barrierId, int courseId, int stars, int childId, int subjectId){
        int childId_ = MMKVUtils.getInstance().getChildId();
        int userId = MMKVUtils.getInstance().getUserId();
        // The DTO gets the stored child id (childId_) and the childId argument in separate
        // constructor positions, along with the stored user id. Keep this argument order aligned
        // with PassGameSaveDTO's constructor.
        PassGameSaveDTO requestMessage = new PassGameSaveDTO(barrierId,childId_,courseId,stars,childId,subjectId,userId);

        CourseSubscribe.newInstance().savePassGameRecord(requestMessage).subscribe(new BaseObserver<HttpResult>(disposables) {
            @Override
            public void onFailure(int statusCode, String message) {
                if(getMvpView() == null){
                    return;
                }
                getMvpView().safeExecute(view ->view.fail(statusCode, message));
            }

            @Override
            public void onSuccess(HttpResult result) {
                if(getMvpView() == null){
                    return;
                }
                // On success the response body is not read; the view is only told that the save
                // completed.
                getMvpView().safeExecute(view ->view.savePassGameRecord());
            }
        });
    }

}
