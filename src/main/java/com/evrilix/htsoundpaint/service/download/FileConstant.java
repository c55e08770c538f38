/*
 * Holds string constants for three states: success, fail and cancel.
 */
package com.evrilix.htsoundpaint.service.download;

public interface FileConstant {

    String STATE_SUCCESS = "success";
    String STATE_FAIL = "fail";
    String STATE_ISCANLL = "cancel";

}
