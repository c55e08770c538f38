// Replacement for the result classes of iFlytek's speech-evaluation sample code (com.iflytek.ise.result), which
// is not served anywhere: one sentence of an evaluation result, with its words.
package com.iflytek.ise.result.entity;

import java.util.ArrayList;

public class Sentence {
    public String content;
    public ArrayList<Word> words = new ArrayList<>();
}
