package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;

import java.io.File;

public interface QiniuMvpView extends BaseMvpView {

    void getQnToken(String token, File file);

    /**
     * Overload of getQnToken with an additional int; implementers must provide both.
     */
    void getQnToken(String token, File file, int second);

    void fail(int failLevel, String failMessage);
}
