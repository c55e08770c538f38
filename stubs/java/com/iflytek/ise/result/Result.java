// Replacement for the result classes of iFlytek's speech-evaluation sample code (com.iflytek.ise.result), which
// is not served anywhere: an evaluation result, the text read, its overall score and its sentences.
package com.iflytek.ise.result;

import com.iflytek.ise.result.entity.Sentence;

import java.util.ArrayList;

public class Result {
    public String content;
    public float total_score;
    public boolean is_rejected;
    public ArrayList<Sentence> sentences = new ArrayList<>();

    @Override
    public String toString() {
        return "Result{content='" + content + "', total_score=" + total_score + ", is_rejected=" + is_rejected
                + ", sentences=" + sentences.size() + "}";
    }
}
