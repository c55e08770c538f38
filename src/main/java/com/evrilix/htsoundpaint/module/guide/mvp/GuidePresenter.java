/*
 * Drives the interest-selection screen. It loads the label list from the account service, tracks
 * which labels the user has picked, and saves them on the stored child profile. canAddCheckIn must
 * run after each selection change, because it rebuilds the labelId string that editChildV2 later
 * writes onto the child. Results go back to the attached GuideView through safeExecute, and each
 * callback returns early when no view is attached.
 */
package com.evrilix.htsoundpaint.module.guide.mvp;

import android.text.TextUtils;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.LabelBean;
import com.evrilix.htsoundpaint.model.subscribe.AccountSubscribe;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import java.util.List;

/**
 * 选择兴趣宝贝点位业务处理类
 */
public class GuidePresenter  extends BasePresenter<GuideView> {
    private boolean canEdit = false;
    private Child child;
    /**
     * Comma-separated ids of the selected labels, in list order; it stays null until canAddCheckIn
     * first runs.
     */
    private String labelId;
    public GuidePresenter() {

    }

    /**
     * Scans the whole list on every call rather than applying one change, so the id string and
     * canEdit reflect the current select flags of all labels.
     */
    public void canAddCheckIn(List<LabelBean> labelBeans){
        String id_ = "";
        for (int i = 0;i<labelBeans.size();i++){
            LabelBean bean = labelBeans.get(i);
            if (bean.isSelect()) {
                id_ = id_+ bean.getLabelId() + ",";
            }
        }
        // Every id is appended with a trailing comma, so dropping the last character removes only
        // that one. For example, selected ids 3 and 7 build "3,7," and then become "3,7". With no
        // selection the string stays empty.
        if (id_.contains(",")){
            labelId = id_.substring(0,id_.length() - 1);
        }else {
            labelId = id_;
        }
        if (TextUtils.isEmpty(id_)){
            canEdit = false;
        }else {
            canEdit = true;
        }
        if (getMvpView() == null) {
            return ;
        }
        getMvpView().safeExecute((GuideView iGuideView) -> iGuideView.canEdit(canEdit));

    }

    /**
     * Reads the child saved in MMKV, sets the most recent labelId on it and sends it to the
     * server. When no child is stored, it returns without calling the view at all.
     */
    public void editChildV2(){
        child = MMKVUtils.getInstance().getChild();
        if (child ==null){
            return;
        }
        child.setLabelId(labelId);
        AccountSubscribe.newInstance().editChildV2(child)
                .subscribe(new BaseObserver<HttpResult<Child>>(disposables) {

                    @Override
                    public void onSuccess(HttpResult<Child> response) {
                        if (getMvpView() == null) {
                            return ;
                        }
                        getMvpView().safeExecute((GuideView iGuideView) -> iGuideView.editChildSuccess(response.data));

                    }



                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return ;
                        }
                        getMvpView().safeExecute((GuideView iGuideView) -> iGuideView.fail(code, msg));


                    }
                });
    }


    public void queryLoginLabelList(){
        AccountSubscribe.newInstance().queryLoginLabelList()
                .subscribe(new BaseObserver<HttpResult<List<LabelBean>>>(disposables) {

                    @Override
                    public void onSuccess(HttpResult<List<LabelBean>> response) {
                        if (getMvpView() == null) {
                            return ;
                        }
                        getMvpView().safeExecute((GuideView iGuideView) -> iGuideView.queryLoginLabelList(response.data));

                    }



                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return ;
                        }
                        getMvpView().safeExecute((GuideView iGuideView) -> iGuideView.fail(code, msg));


                    }
                });
    }

}
