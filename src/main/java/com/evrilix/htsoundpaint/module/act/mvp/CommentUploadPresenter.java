/*
 * Collects a teacher's comment on a check-in and posts it. The setters only store values.
 * teacherAddComment copies the audio, pictures, text and video into a new PunchComment and sends
 * it with three ids through ActivitySubscribe. It then reports to the EventCommentMvpView via fail
 * or teacherAddComment, and any field left unset stays null in the payload.
 */
package com.evrilix.htsoundpaint.module.act.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.subscribe.ActivitySubscribe;
import com.evrilix.htsoundpaint.module.act.model.PunchComment;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CommentUploadPresenter extends BasePresenter<EventCommentMvpView> {
    private int activityId;
    private String commentAudio;
    private String commentPics;
    private String commentText;
    private String commentVideo;
    /**
     * Held for the view's use; it is not copied into the PunchComment.
     */
    private List<LocalMedia> mediaList;

    public String getCommentAudio() {
        return commentAudio;
    }

    public String getCommentPics() {
        return commentPics;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getCommentVideo() {
        return commentVideo;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setCommentAudio(String commentAudio) {
        this.commentAudio = commentAudio;

    }

    public void setCommentPics(String commentPics) {
        this.commentPics = commentPics;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setCommentVideo(String commentVideo) {
        this.commentVideo = commentVideo;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void teacherAddComment(int activityId, int punchId, int activityRecordId) {
        // Values are read when this method is called, so a setter call made afterwards does not
        // affect a request already sent.
        PunchComment punchComment = new PunchComment();
        punchComment.setCommentAudio(commentAudio);
        punchComment.setCommentPics(commentPics);
        punchComment.setCommentText(commentText);
        punchComment.setCommentVideo(commentVideo);
        new StringBuilder().append("teacherAddComment: ").append(activityId).append("=>").append(punchId)
                .append("=>").append(activityRecordId).append("=>").append(punchComment.toString());
        // The three ids travel as separate arguments beside the comment body, in the order
        // activityId, punchId, activityRecordId.
        ActivitySubscribe.newInstance().teacherAddComment(punchComment, activityId, punchId, activityRecordId)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> mvpView.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        // As with failure, the success is dropped when no view is attached.
                        // teacherAddComment carries no data back.
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(mvpView -> mvpView.teacherAddComment());
                    }
                });
    }
}
