package com.evrilix.htsoundpaint.mvp;

/**
 * MVP 的 View 层接口
 **/
public interface MvpView {
}
