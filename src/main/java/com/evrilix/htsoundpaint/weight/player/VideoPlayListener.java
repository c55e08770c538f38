package com.evrilix.htsoundpaint.weight.player;

/**
 * 视频播放回调
 */
public interface VideoPlayListener {
    //返回当前时间
    default void getCurrentPositionWhenPlaying(int second) {}
    //播放做选择题
    default void showQuiz(int quizPosition) {}
    //播放中的弹窗
    default void showRecordAudio(int audioPosition) {}
    //播放完成
    default void onStateAutoComplete(int screen) {}
    //小屏幕
    default void setScreenNormal() {}
    //大屏幕
    default void setScreenFullscreen() {}
    //点击返回
    default void playBack() {}
    //开始播放
    default void playStart() {}
    //播放中
    default void onStatePlaying() {}
    //视频播放点击事件
    default void onClick(int type) {}
}
