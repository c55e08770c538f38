/*
 * Callbacks the guide presenter uses to report the label list, the selection state, a saved child
 * profile, or a failed request with its code and message.
 */
package com.evrilix.htsoundpaint.module.guide.mvp;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.LabelBean;

import java.util.List;

/**
 * 选择兴趣点位的视图回调接口
 */
public interface GuideView extends BaseMvpView {

    void canEdit(boolean canEdit);

    void queryLoginLabelList(List<LabelBean> list);

    void fail(int code, String msg);

    void editChildSuccess(Child t);
}
