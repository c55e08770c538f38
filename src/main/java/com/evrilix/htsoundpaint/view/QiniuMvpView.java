package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;

import java.io.File;

public interface QiniuMvpView extends BaseMvpView {

    default void getQnToken(String token, File file) {
        QiniuMvpViewDefaults.getQnToken(this, token, file);
    }

    /**
     * Overload of getQnToken with an additional int; an implementer provides at least one of the two.
     */
    default void getQnToken(String token, File file, int second) {
        QiniuMvpViewDefaults.getQnToken(this, token, file, second);
    }

    void fail(int failLevel, String failMessage);
}
