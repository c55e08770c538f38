/*
 * Lets static callers start and stop speech evaluation by posting messages to a static Handler.
 * The Handler forwards them to the most recently constructed helper and its SpeechEvaluation.
 * Constructing a helper also sets the WAV path that SpeechEvaluation records to, so one must exist
 * before any message is handled.
 */
package com.evrilix.htsoundpaint.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SpeechEvaluationHelper {

    private static final int EvaTaskStartEva = 0;
    private static final int EvaTaskStopEva = 1;

    private final SpeechEvaluation speechEvaluation;
    private static String RECORD_WAV_PATH;

    public static SpeechEvaluationHelper instance;

    public SpeechEvaluationHelper(Cocos2dxActivity activity) {
        speechEvaluation = new SpeechEvaluation(activity);
        SpeechEvaluationHelper.instance = this;
        String wavpath = activity.getExternalFilesDir("msc").getAbsolutePath() + "/audio.wav";
        SpeechEvaluationHelper.RECORD_WAV_PATH = wavpath;
    }

    public static void evaStart(String evaluationId, String text) {
        // Index 0 carries the id and index 1 the text; handleMessage reads them back in that
        // order.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(evaluationId);
        arrayList.add(text);

        Message message = new Message();
        message.what = EvaTaskStartEva;
        message.obj = arrayList;
        SpeechEvaluationHelper.mEvaluationHandler.sendMessage(message);
    }

    public static String getEvaAudio() {
        return RECORD_WAV_PATH;
    }

    public void _evaStart(String evaId, String text) {
        speechEvaluation.start(evaId, text);
    }

    public static void stopEva() {
        Message message = new Message();
        message.what = EvaTaskStopEva;
        SpeechEvaluationHelper.mEvaluationHandler.sendMessage(message);
    }

    public void _evaStop() {
        speechEvaluation.stop();
    }

    @SuppressLint("HandlerLeak")
    public static Handler mEvaluationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case EvaTaskStartEva:
                    List<String> arrayList = (List<String>) msg.obj;
                    instance._evaStart(arrayList.get(0), arrayList.get(1));
                    break;
                case EvaTaskStopEva:
                    instance._evaStop();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
