package com.evrilix.htsoundpaint.base;

/**
 * The view type is limited to BaseMvpView, which BaseTakePhotoActivity implements.
 */
public interface Presenter<T extends BaseMvpView> {

    /**
     * 将 view 与 presenter 绑定
     */
    void attachView(T view);

    /**
     * 将 view 与 presenter 解绑
     */
    void detachView();
}
