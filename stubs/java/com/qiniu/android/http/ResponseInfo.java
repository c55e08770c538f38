// Stand-in for the Qiniu upload SDK (com.qiniu.android), which no registry serves: how an upload went. A status
// code of 200 is success; negative codes are failures before or without an answer from the server.
package com.qiniu.android.http;

public class ResponseInfo {
    public static final int NetworkError = -1;
    public static final int Cancelled = -2;
    public static final int InvalidArgument = -4;

    public final int statusCode;
    public final String error;
    /** What happened, in words: the error text, or null on success. */

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
