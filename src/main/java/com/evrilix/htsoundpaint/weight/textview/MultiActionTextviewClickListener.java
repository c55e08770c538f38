package com.evrilix.htsoundpaint.weight.textview;

/**
 * Receives the InputObject whose range was tapped, telling ranges apart.
 */
public interface MultiActionTextviewClickListener {

    /**
     * 文本点击回调
     * @param object 对应的输入类
     */
    void onTextClick(InputObject object);

}
