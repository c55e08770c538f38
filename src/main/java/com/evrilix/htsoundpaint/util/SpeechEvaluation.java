/*
 * Runs a spoken-text evaluation with the iFlytek SpeechEvaluator and hands the score to native
 * code on the Cocos2d-x GL thread. start loads the settings and begins evaluating. The listener
 * waits for the final result chunk, stores its text in mLastResult and calls parse. parse reads
 * the XML into a Result and passes total_score, or 0 when rejected, to passEvaluationResult; an
 * error passes -1 instead and shows a toast.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SpeechEvaluation {
    private static final String TAG = SpeechEvaluation.class.getSimpleName();
    private static final String PREFER_NAME = "ise_settings";
    private final SpeechEvaluator mIse;
    private final Cocos2dxActivity activity;
    /**
     * Holds the last non-empty final result XML, which parse reads.
     */
    private String mLastResult;
    //评测监听接口
    private final EvaluatorListener mEvaluatorListener = new EvaluatorListener() {

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            // Only the final chunk is used; an empty final string returns early, so no score is
            // reported for that run.
            if (isLast) {
                StringBuilder builder = new StringBuilder();
                builder.append(result.getResultString());
                if (TextUtils.isEmpty(builder)) {
                    return;
                }
                mLastResult = builder.toString();
                System.out.println("mLastResult = " + mLastResult);
                parse();
            }
        }

        @Override
        public void onError(SpeechError error) {
            // Queued on the GL thread like the success path, so native code receives scores and
            // errors on the same thread.
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    passEvaluationResult(-1);
                }
            });
            if (error != null) {
                // 20006: 录音失败
                if (error.getErrorCode() == 20006) {
                    showTip("请打开录音权限和存储权限");
                } else {
                    showTip("error:" + error.getErrorCode() + "," + error.getErrorDescription());

                }
            }
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public SpeechEvaluation(Cocos2dxActivity activity) {
        this.activity = activity;
        mIse = SpeechEvaluator.createEvaluator(activity, null);
    }


    /**
     * Reads language, vad_bos, vad_eos, speech_timeout, category and result_level from the
     * ise_settings preferences, using the defaults shown when a key is unset, and sets the rest to
     * fixed values. The audio path comes from SpeechEvaluationHelper and stays null until a helper
     * is constructed.
     */
    private void setParams() {
        // 参数很多，详见文档
        SharedPreferences pref = activity.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);

        String language = pref.getString("language", "en_us");
        String vad_bos = pref.getString("vad_bos", "50000");
        String vad_eos = pref.getString("vad_eos", "50000");
        String speech_timeout = pref.getString("speech_timeout", "-1");
        String category = pref.getString("category", "read_sentence");

        mIse.setParameter("language", language);

        mIse.setParameter("category", category);
        mIse.setParameter("text_encoding", "utf-8");


        // 设置最大有效时长
        mIse.setParameter("vad_bos", vad_bos);
        mIse.setParameter("vad_eos", vad_eos);
        mIse.setParameter("speech_timeout", speech_timeout);

        mIse.setParameter("timeout", "5000");

        mIse.setParameter("result_level", pref.getString("result_level", "complete"));

        mIse.setParameter("aue", "opus");

        mIse.setParameter("audio_format", "wav");

        mIse.setParameter("ise_audio_path", SpeechEvaluationHelper.getEvaAudio());

        mIse.setParameter("plev", "0");

        mIse.setParameter("sub", "ise");


        mIse.setParameter("ent", "en_vip");
    }

    private void showTip(final String str) {
        if (!TextUtils.isEmpty(str)) {
            // Empty or null messages show nothing.
            Toast mToast = Toast.makeText(activity, "", Toast.LENGTH_LONG);
            mToast.setText(str);
            mToast.show();

        }
    }

    public void parse() {

        if (!TextUtils.isEmpty(mLastResult)) {

            // 解析测评结果
            XmlResultParser resultParser = new XmlResultParser();
            Result result = resultParser.parse(mLastResult);

            if (null != result) {
                // 显示
                System.out.println("result = " + result.toString());
                float total_score = result.total_score;
                // A rejected attempt scores 0 whatever total_score is; the value sits in a local
                // that the Runnable captures.
                float finalTotal_score = result.is_rejected ? 0 : total_score;
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        passEvaluationResult(finalTotal_score);
                    }
                });

            } else {
                showTip("解析结果为空");
            }

        }
    }

    /**
     * Implemented in native code; in this class it is called only from Runnables queued on the GL
     * thread.
     */
    private native void passEvaluationResult(float score);

    /**
     * Parameters are applied again on every start, so preference changes take effect on the next
     * evaluation; nothing happens if the evaluator is null.
     */
    public void start(String evaluationId, String text) {
        if (null == mIse) {
            return;
        }

        setParams();
        mIse.startEvaluating(text, null, mEvaluatorListener);
    }

    /**
     * Does nothing when no evaluation is running.
     */
    public void stop() {
        if (null != mIse && mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }
}
