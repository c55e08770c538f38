/*
 * Wraps the speech evaluation SDK. A holder-based singleton initialises it and requests the
 * microphone permission. Static helpers configure a SpeechEvaluator from saved preferences, choose
 * the file it records to, split reference text into indexed words, pull scored words out of a
 * Result, and map raw scores to a display score and star count. setParams reads the ise_settings
 * preferences, so values stored there change the next evaluation's language, category and
 * timeouts.
 */
package com.evrilix.htsoundpaint.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.module.read.model.IseWord;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.entity.Sentence;
import com.iflytek.ise.result.entity.Word;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IseUtils {

    private static final String PREFER_NAME = "ise_settings";

    private static final int REQUEST_CODE_SETTINGS = 1;

    /**
     * The holder class is initialised on the first call, so the single instance is created then,
     * and JVM class initialisation makes that creation happen once even across threads.
     */
    public static IseUtils getInstance() {
        return IseUtilsHolder.mInstance;
    }


    private IseUtils() {

    }

    public static class IseUtilsHolder {
        private static IseUtils mInstance = new IseUtils();

        private IseUtilsHolder() {

        }
    }

    public void init() {
        // Creates the SDK's SpeechUtility with the application context and an appid parameter
        // string.
        SpeechUtility.createUtility(AppContext.getContext(), "appid=YOUR_IFLYTEK_APP_ID");

    }

    /**
     * Requests RECORD_AUDIO through RxPermissions; a denial shows a toast asking the user to
     * enable recording, and a grant does nothing more.
     */
    public void setPermission(AppCompatActivity activity) {

        new RxPermissions(activity)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.showToast("请先开启录音权限");

                    }
                });


    }


    /**
     * Stars from a raw score: below 20 gives 1, 20 to 59 gives 2, and 60 or above gives 3.
     */
    public static int getStarCount(int score) {
        if (score < 20) {
            return 1;
        }
        if (score >= 20 && score < 60) {
            return 2;

        }
        return 3;
    }

    /**
     * Maps a raw score to a displayed one. Below 20 it adds 40, so 19 gives 59 and negatives go
     * lower. 85 and above gives 100.
     */
    public static int calScore(int score) {
        int res = 0;
        if (score < 20) {
            res = 40 + score;
        } else if (score >= 20 && score < 85) {

            // The middle band rounds up: 50 gives ceil(30/3.2) = ceil(9.375) = 10, plus 75 is 85;
            // 20 gives 75 and 84 gives 95.
            int diff = score - 20;
            res = (int) Math.ceil(diff / 3.2f) + 75;
        } else if (score >= 85) {
            res = 100;
        }

        return res;

    }

    /**
     * Splits on runs of whitespace and numbers each word from 0 with its start and end character
     * offsets; null or empty content gives an empty map.
     */
    public static Map<Integer, IseWord> getWordMap(String content) {
        Map<Integer, IseWord> wordMap = new HashMap<>();
        if (TextUtils.isEmpty(content)) {
            return wordMap;
        }
        String[] rec = content.split("\\s+");
        if (rec == null || rec.length < 1) {
            return wordMap;
        }
        int start = 0;
        for (int i = 0; i < rec.length; i++) {
            int end = start + rec[i].length();
            IseWord word = new IseWord();
            word.setIndex(i);
            word.setStartPos(start);
            word.setEndPos(end);
            word.setContent(rec[i]);
            wordMap.put(i, word);
            // The next start skips exactly one separator, so offsets match the text only when
            // words are separated by single characters: "hi there" gives 0 to 2 and 3 to 8.
            // Leading whitespace yields an empty first word at 0 to 0.
            start = end + 1;
        }
        return wordMap;
    }

    /**
     * Flattens every sentence's words into one list, dropping entries whose content is "sil" or
     * "fil"; sentences with null or empty word lists are skipped.
     */
    public static List<Word> getWordList(Result result) {
        List<Word> wordList = new ArrayList<>();
        for (Sentence sen : result.sentences) {
            ArrayList<Word> words = sen.words;
            if (words == null || words.size() <= 0) {
                continue;
            }
            for (Word w : sen.words) {
                if (!"sil".equals(w.content) && !"fil".equals(w.content)) {
                    wordList.add(w);
                }
            }
        }
        return wordList;
    }


    /**
     * Reads language, category, result level and the vad and timeout values from private
     * preferences. The defaults are English sentence reading, complete results, 30000 and -1. The
     * ent value is set only for zh_cn or en_us, so other languages keep whatever ent the evaluator
     * already had.
     */
    public static void setParams(Context context, SpeechEvaluator mIse) {
        SharedPreferences pref = context.getSharedPreferences(PREFER_NAME,
                Activity.MODE_PRIVATE);
        String language = pref.getString("language", "en_us");
        String category = pref.getString("category", "read_sentence");
        String result_level = pref.getString("result_level", "complete");
        String vad_bos = pref.getString("vad_bos", "30000");
        String vad_eos = pref.getString("vad_eos", "30000");
        String speech_timeout = pref.getString("speech_timeout", "-1");
        if ("zh_cn".equals(language)) {
            mIse.setParameter("ent", "cn_vip");
        }
        if ("en_us".equals(language)) {
            mIse.setParameter("ent", "en_vip");
        }
        mIse.setParameter("subject", "ise");
        mIse.setParameter("plev", "0");
        mIse.setParameter("ise_unite", "1");
        mIse.setParameter("rst", "entirety");
        mIse.setParameter("extra_ability", "syll_phone_err_msg;pitch;multi_dimension");
        mIse.setParameter("language", language);
        mIse.setParameter("category", category);
        mIse.setParameter("text_encoding", "utf-8");
        mIse.setParameter("vad_bos", vad_bos);
        mIse.setParameter("vad_eos", vad_eos);
        mIse.setParameter("speech_timeout", speech_timeout);
        mIse.setParameter("result_level", result_level);
        mIse.setParameter("aue", "opus");
        mIse.setParameter("audio_format", "wav");
    }

    public static String setPath(Context context, SpeechEvaluator mIse) {

        // Each call names a new wav file by the current time in milliseconds under the app's
        // external msc folder. The path is returned so callers can find the recording later, and
        // two calls in the same millisecond would share a name.
        String audiopath = context.getExternalFilesDir("msc").getAbsolutePath() + "/" + System.currentTimeMillis() + ".wav";
        mIse.setParameter("ise_audio_path", audiopath);
        return audiopath;
    }
}
