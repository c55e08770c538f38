/*
 * Collects what a user chose and uploaded for a check-in, then submits or fetches the user's work
 * record for one course class. Callers store the returned video and picture addresses with the
 * setters before calling addSpeakUpActivityRecord, since the record is built from those fields at
 * call time; otherwise the empty defaults are sent. setMediaList recomputes whether check-in is
 * allowed and reports it right away. Every network result goes to the view through safeExecute and
 * is dropped if no view is attached.
 */
package com.evrilix.htsoundpaint.module.course.common.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.module.course.common.model.CourseWork;
import com.evrilix.htsoundpaint.module.course.common.model.UserLinkRecord;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 描 述：打卡
 */
public class SpeakUploadPresenter extends SciencePresenter<SpeakUploadMvpView> {
    private static final String TAG = "SpeakUploadPresenter";
    /**
     * Starts as an empty string, not null, so a record submitted before any upload carries empty
     * addresses.
     */
    private String videoUrl = ""; //视频上传完成返回的
    private String picUrlList = ""; //视频上传完成返回的
    private List<LocalMedia> mediaList;
    private boolean canAdd = false;
    private int activityId;

    public void addSpeakUpActivityRecord(int courseId, int classId) {
        UserLinkRecord record = new UserLinkRecord();
        record.setCourseId(courseId);
        record.setClassId(classId);
        record.setVideoUrl(videoUrl);
        record.setPicUrlList(picUrlList);
        // The user id comes from MMKVUtils storage, not from the caller.
        record.setUserId(MMKVUtils.getInstance().getUserId());
        CourseSubscribe.newInstance().addSpeakUpActivityRecord(record).subscribe(new BaseObserver<HttpResult>(disposables) {
            @Override
            public void onFailure(int code, String failMessage) {
                // Skips the callback when no view is attached.
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(code, failMessage));

            }

            @Override
            public void onSuccess(HttpResult httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.addSpeakUpActivityRecord());
            }
        });

    }

    /**
     * canAdd is true only for a non-null, non-empty media list: null or zero items give false, one
     * or more give true; the value is stored before the view check, so it is updated even with no
     * view.
     */
    public void canAddCheckIn() {
        if (mediaList == null || mediaList.size() <= 0) {
            canAdd = false;

        } else {
            canAdd = true;
        }

        if (getMvpView() == null) return;
        getMvpView().safeExecute(view -> {
            view.canAddCheckIn(canAdd);
        });
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public String getPicUrlList() {
        return picUrlList;
    }

    public void getSpeakUpActivityRecord(int courseId, int classId) {
        int userId = MMKVUtils.getInstance().getUserId();
        CourseSubscribe.newInstance().getSpeakUpActivityRecord(courseId, classId, userId).subscribe(new BaseObserver<HttpResult<CourseWork>>(disposables) {
            @Override
            public void onFailure(int code, String failMessage) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.fail(code, failMessage));

            }

            @Override
            public void onSuccess(HttpResult<CourseWork> httpResult) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> view.getSpeakUpActivityRecord(httpResult.data));
            }
        });
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
        canAddCheckIn();
    }

    public void setPicUrlList(String picUrlList) {
        this.picUrlList = picUrlList;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
