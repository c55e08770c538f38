// Replacement for the result classes of iFlytek's speech-evaluation sample code (com.iflytek.ise.result), which
// is not served anywhere: one word of an evaluation result.
package com.iflytek.ise.result.entity;

public class Word {
    public String content;
    public float total_score;
}
