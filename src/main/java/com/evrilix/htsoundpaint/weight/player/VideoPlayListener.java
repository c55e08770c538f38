package com.evrilix.htsoundpaint.weight.player;

/**
 * 视频播放回调
 */
public interface VideoPlayListener {
    //返回当前时间
    void getCurrentPositionWhenPlaying(int second);
    //播放做选择题
    void showQuiz(int quizPosition);
    //播放中的弹窗
    void showRecordAudio(int audioPosition);
    //播放完成
    void onStateAutoComplete(int screen);
    //小屏幕
    void setScreenNormal();
    //大屏幕
    void setScreenFullscreen();
    //点击返回
    void playBack();
    //开始播放
    void playStart();
    //播放中
    void onStatePlaying();
    //视频播放点击事件
    void onClick(int type);
}
