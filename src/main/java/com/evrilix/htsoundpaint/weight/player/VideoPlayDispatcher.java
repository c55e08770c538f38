/*
 * Static notify methods whose names match the VideoPlayListener callbacks, each with an empty
 * body. None of them reads its arguments or calls the listener, so calling any of them has no
 * effect; the class only keeps these signatures available to callers.
 */
package com.evrilix.htsoundpaint.weight.player;

//VideoPlayListener 回调的空实现
public final class VideoPlayDispatcher {
    public static void notifyShowQuiz(VideoPlayListener listener, int quizPosition) {
    }
    public static void notifyShowRecordAudio(VideoPlayListener listener, int audioPosition) {
    }
    public static void notifyStateAutoComplete(VideoPlayListener listener, int screen) {
    }

    public static void  notifyStatePlaying(VideoPlayListener videoPlayListener) {
    }
    public static void notifyPlayBack(VideoPlayListener listener) {
    }
    public static void notifyPlayStart(VideoPlayListener listener) {
    }
    public static void notifyScreenFullscreen(VideoPlayListener listener) {
    }

    public static void notifyScreenNormal(VideoPlayListener listener) {
    }
    public static void notifyClick(VideoPlayListener listener, int type) {
    }

    public static void notifyCurrentPosition(VideoPlayListener mListener, int currentPositionWhenPlaying) {
    }
}
