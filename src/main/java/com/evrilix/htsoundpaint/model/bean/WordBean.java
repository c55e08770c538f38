/*
 * Read-only tree of timing data: the outer list holds Bean entries, each Bean holds Word entries,
 * and each Word has text with start and end times. Nothing is set in code, so any list is null if
 * the source omits it.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.util.List;

/**
 * 跟读文本的逐句、逐词时间轴（毫秒）
 */
public class WordBean {

    private List<Bean> utterances;

    public List<Bean> getUtterances() {
        return utterances;
    }

    public static class Bean {
        private List<Word> words;

        public List<Word> getWords() {
            return words;
        }
    }

    public static class Word {
        private String text;
        private int start_time;
        private int end_time;

        public String getText() {
            return text;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }
    }
}
