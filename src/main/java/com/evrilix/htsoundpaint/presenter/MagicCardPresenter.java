/*
 * Loads and saves magic card exercise data through CourseSubscribe for the attached
 * MagicCardMvpView. queryMagicCardInfor fetches a Link for one course and load type.
 * saveMagicCardRecord builds a MagicCardVO from the caller's answer details plus ids read from
 * MMKV, then reports the server's Boolean reply. Both drop their result when no view is attached.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.MagicCardVO;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class MagicCardPresenter extends SciencePresenter<CourseMvpView.MagicCardMvpView> {
    /**
     * 查询魔法卡片数据
     * 1：连词成句
     * 2：近义词反义词
     */
    public void queryMagicCardInfor(int courseId, int loadType) {
        // cateId holds the stored child id, read when the call is made, and is sent as the first
        // request argument.
        int cateId = MMKVUtils.getInstance().getChildId();
        CourseSubscribe.newInstance().queryMagicCardInfor(cateId, courseId, loadType)
                .subscribe(new BaseObserver<HttpResult<Link>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<Link> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.getMagicCard(result.data));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.fail(code, message));
                    }
                });
    }

    /**
     * 保存魔法卡片数据
     * 1：连词成句
     * 2：近义词反义词
     *
     */
    public void saveMagicCardRecord(int courseWorkId, int answerType, int studentId, int correctRate) {
        int cateId = MMKVUtils.getInstance().getChildId();
        int userId= MMKVUtils.getInstance().getUserId();
        // The constructor takes courseWorkId, cateId, answerType, studentId, correctRate and
        // userId in that order. cateId and userId are read from MMKV at call time and the rest
        // come from the caller, so whichever user is stored at that moment is the one the record
        // is saved under.
        MagicCardVO magicCardVO=new MagicCardVO(courseWorkId,cateId,answerType,studentId,correctRate,userId);
        CourseSubscribe.newInstance().saveMagicCardRecord(magicCardVO)
                .subscribe(new BaseObserver<HttpResult<Boolean>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<Boolean> result) {
                        if (null == getMvpView()) {
                            return;
                        }
                        // result.data is the server's Boolean and is passed on as is, so the view
                        // can receive false even though the request itself succeeded.
                        getMvpView().safeExecute(view -> view.saveMagicCardRecord(result.data));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (null == getMvpView()) {
                            return;
                        }
                        getMvpView().safeExecute(view -> view.fail(code, message));
                    }
                });
    }
}
