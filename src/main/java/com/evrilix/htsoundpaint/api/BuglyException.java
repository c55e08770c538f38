/*
 * Checked exception that carries only a message and adds nothing to Exception.
 */
package com.evrilix.htsoundpaint.api;

/**
 * 上报Bugly的业务异常，由CrashReport.postCatchedException提交
 */
public class BuglyException extends Exception {

    public BuglyException(String message) {
        super(message);
    }
}
