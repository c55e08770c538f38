// Stand-in for iFlytek speech evaluation (com.iflytek.cloud.SpeechEvaluator), a speech-scoring service that no
// registry serves (services are not rebuilt). It has no microphone and no scorer. startEvaluating tells the
// listener that speech began, at volume 0; stopEvaluating ends the speech and delivers one final result in the
// service's XML shape (read by com.iflytek.ise.result.xml.XmlResultParser), built from the text it was asked to
// evaluate: the reading and each of its words (split at whitespace) score SCORE = 80 and nothing is rejected.
// When "ise_audio_path" is set, the recording is written there: silence as long as the evaluation ran, as a
// 16 kHz 16-bit mono WAV file. cancel() ends an evaluation without a result, and destroy() does so
// when the evaluator is no longer used. Callbacks run on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechEvaluator {
    /** The score of every evaluation and of each of its words. */
    public static final float SCORE = 80f;

    private static final int SAMPLE_RATE = 16000;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EvaluatorListener listener;
    private String text;
    private long startedAt;
    private boolean evaluating;

    public static SpeechEvaluator createEvaluator(Context context, InitListener initListener) {
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        this.listener = listener;
        this.text = text;
        startedAt = SystemClock.elapsedRealtime();
        evaluating = true;
        mainHandler.post(() -> {
            if (this.listener == listener) {
                listener.onBeginOfSpeech();
                listener.onVolumeChanged(0, new byte[0]);
            }
        });
        return 0;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void stopEvaluating() {
        if (!evaluating) {
            return;
        }
        evaluating = false;
        EvaluatorListener current = listener;
        SpeechError error = null;
        String path = parameters.get("ise_audio_path");
        if (path != null) {
            try {
                writeSilence(new File(path), SystemClock.elapsedRealtime() - startedAt);
            } catch (IOException e) {
                error = new SpeechError(20006, "the recording could not be written: " + e.getMessage());
            }
        }
        SpeechError failure = error;
        String xml = resultXml(text);
        mainHandler.post(() -> {
            if (listener != current) {
                return;
            }
            current.onEndOfSpeech();
            if (failure != null) {
                current.onError(failure);
            } else {
                current.onResult(new EvaluatorResult(xml), true);
            }
        });
    }

    public void cancel() {
        evaluating = false;
        listener = null;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private String resultXml(String text) {
        String content = text == null ? "" : text.trim();
        String score = String.format(Locale.US, "%f", SCORE);
        String[] tokens = content.isEmpty() ? new String[0] : content.split("\\s+");
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < tokens.length; i++) {
            words.append("<word content=\"").append(escape(word(tokens[i]))).append("\" index=\"").append(i)
                    .append("\" total_score=\"").append(score).append("\"/>");
        }
        String category = parameters.containsKey("category") ? parameters.get("category") : "read_sentence";
        String lan = "zh_cn".equals(parameters.get("language")) ? "cn" : "en";
        return "<?xml version=\"1.0\" ?><xml_result><" + category + " lan=\"" + lan + "\" type=\"study\">"
                + "<rec_paper><read_chapter content=\"" + escape(content) + "\" total_score=\"" + score
                + "\" is_rejected=\"false\" except_info=\"0\" word_count=\"" + tokens.length + "\">"
                + "<sentence content=\"" + escape(content) + "\" index=\"0\" total_score=\"" + score
                + "\" word_count=\"" + tokens.length + "\">" + words + "</sentence></read_chapter></rec_paper></"
                + category + "></xml_result>";
    }

    /** A token without the punctuation around it, in lower case, as the service reports words. */
    private static String word(String token) {
        int start = 0;
        int end = token.length();
        while (start < end && !Character.isLetterOrDigit(token.charAt(start))) {
            start++;
        }
        while (end > start && !Character.isLetterOrDigit(token.charAt(end - 1))) {
            end--;
        }
        return start < end ? token.substring(start, end).toLowerCase(Locale.ROOT) : token;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("\n", "&#10;").replace("\r", "&#13;").replace("\t", "&#9;");
    }

    private static void writeSilence(File file, long millis) throws IOException {
        int dataSize = (int) (Math.max(0, millis) * SAMPLE_RATE / 1000) * 2;
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE)
                .putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataSize);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[dataSize]);
        }
    }
}
