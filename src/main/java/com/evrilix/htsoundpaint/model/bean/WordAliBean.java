/*
 * Wraps a string task id and a nested Bean result that holds a list of PointInfo entries, with no
 * computed values.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.util.List;

public class WordAliBean {

    private Bean Result;
    private String TaskId;

    public Bean getResult() {
        return Result;
    }

    public void setResult(Bean Result) {
        this.Result = Result;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    /**
     * Bean is a non-static inner class, so code that creates one needs an enclosing WordAliBean
     * instance, as in outer.new Bean().
     */
    public class Bean {
        private List<PointInfo> Words;

        public List<PointInfo> getWords() {
            return Words;
        }

        public void setWords(List<PointInfo> Words) {
            this.Words = Words;
        }
    }


}
