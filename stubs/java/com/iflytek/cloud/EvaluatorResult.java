// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: an evaluation result, an XML
// document (see SpeechEvaluator for its shape).
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String result;

    public EvaluatorResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
