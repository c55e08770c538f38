/*
 * Callbacks for a quiz: the question list, the int total reported on finishing, and failures.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.Quize;

import java.util.List;

public interface QuizMvpView extends BaseMvpView {

    void getQuizSuccess(List<Quize> list);

    void finishQuizSuccess(int integralTotal);

    void fail(int failLevel, String failMessage);
}
