// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the SDK's setup with the
// app's credentials ("appid=..."). The stand-in evaluator needs no account, so there is nothing to set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
