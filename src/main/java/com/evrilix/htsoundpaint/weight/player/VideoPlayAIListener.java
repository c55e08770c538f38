package com.evrilix.htsoundpaint.weight.player;

/**
 * 描述：AI 视频自定义回调
 */
public interface VideoPlayAIListener {
    //返回当前时间
    void getCurrentDuration(long currentPositionWhenPlaying);
    //改变进度条
    void seekBarToPosition(int progress, long seekProgress, long duration,int currentState);
    //视频播放完成
    void onStateAutoComplete(int screen);
    //退出全屏
    void setScreenNormal();
    //全屏
    void setScreenFullscreen();
    //点击返回按钮
    void  playBack();
}
