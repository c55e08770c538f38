/*
 * Each default forwards to the other getQnToken overload on the same view.
 */
package com.evrilix.htsoundpaint.view;

import java.io.File;

/**
 * QiniuMvpView 两个上传回调的互相转交：页面只实现了其中一个上传时，另一个把拿到的token交给它
 */
public final class QiniuMvpViewDefaults {

    /**
     * 不带位置的回调交给带位置的上传，位置记为0
     */
    public static void getQnToken(QiniuMvpView view, String token, File file) {
        // For example, getQnToken(token, file) calls view.getQnToken(token, file, 0).
        view.getQnToken(token, file, 0);
    }

    /**
     * 带位置的回调交给不带位置的上传
     */
    public static void getQnToken(QiniuMvpView view, String token, File file, int position) {
        // The position is dropped, so the two-argument upload can't tell which item it was for.
        view.getQnToken(token, file);
    }
}
