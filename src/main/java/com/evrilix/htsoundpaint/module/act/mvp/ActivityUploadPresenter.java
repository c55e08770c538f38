/*
 * Holds the draft of a user check-in and submits it. The setters for title, content and the media
 * list re-run canAddCheckIn, which pushes the enable state to the view; the URL setters only store
 * their value. addUserPunch and editUserPunch copy the current title, content, video URL and
 * picture URL string into a new UserActivityRecord at call time, so the fields must be set before
 * either is called. Both report back through fail or the matching view method.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.subscribe.ActivitySubscribe;
import com.evrilix.htsoundpaint.module.act.model.UserActivityRecord;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ActivityUploadPresenter extends BasePresenter<ActivityUploadMvpView> {
    /**
     * The text fields start empty rather than null, so canAddCheckIn can call content.length()
     * before any setter runs.
     */
    private String title = "";
    private String content = "";
    private String videoUrl = "";
    private String picUrlList = "";
    /**
     * Local picks from the picture library. The list only decides whether check-in is allowed and
     * is not copied into the uploaded record.
     */
    private List<LocalMedia> mediaList;
    private int activityId;
    /**
     * Last computed check-in state, overwritten on every canAddCheckIn call.
     */
    private boolean canAdd = false;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        canAddCheckIn();
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
        canAddCheckIn();
    }

    public String getPicUrlList() {
        return picUrlList;
    }

    /**
     * Unlike the title, content and media setters, this one does not re-evaluate canAddCheckIn.
     */
    public void setPicUrlList(String picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        canAddCheckIn();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * No record id is set here, unlike editUserPunch, so the request carries a record without one.
     */
    public void addUserPunch(int activityId) {
        UserActivityRecord userActivityRecord = new UserActivityRecord();
        userActivityRecord.setActivityId(activityId);
        userActivityRecord.setTitle(title);
        userActivityRecord.setContent(content);
        userActivityRecord.setVideoUrl(videoUrl);
        userActivityRecord.setPicUrlList(picUrlList);

        ActivitySubscribe.newInstance().addUserPunch(userActivityRecord)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.fail(code, msg);
                        });
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.addUserPunch();
                        });
                    }
                });
    }

    public void canAddCheckIn() {
        // Both conditions are needed: non-empty content and at least one media item. Content "hi"
        // with one item gives true, while "" with two items, or "hi" with a null list, gives
        // false. Content must be non-null because length() is called on it, and the title plays no
        // part even though setTitle triggers this check.
        if (content.length() > 0 && (mediaList != null && mediaList.size() > 0)) {
            canAdd = true;
        } else {
            canAdd = false;
        }

        // The flag is still updated when no view is attached; only the notification is skipped.
        if (getMvpView() == null) {
            return;
        }
        getMvpView().safeExecute(mvpView -> {
            mvpView.canAddCheckIn(canAdd);
        });
    }

    public void editUserPunch(int activityId, int activityRecordId) {
        UserActivityRecord userActivityRecord = new UserActivityRecord();
        userActivityRecord.setActivityId(activityId);
        // Same payload as addUserPunch, plus the id of the existing record.
        userActivityRecord.setId(activityRecordId);
        userActivityRecord.setTitle(title);
        userActivityRecord.setContent(content);
        userActivityRecord.setVideoUrl(videoUrl);
        userActivityRecord.setPicUrlList(picUrlList);

        ActivitySubscribe.newInstance().editUserPunch(userActivityRecord)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.fail(code, msg);
                        });
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(mvpView -> {
                            mvpView.editUserPunch();
                        });
                    }
                });
    }
}
