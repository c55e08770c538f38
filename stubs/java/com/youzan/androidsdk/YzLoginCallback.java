// Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no registry serves: the outcome of yzlogin.
package com.youzan.androidsdk;

public interface YzLoginCallback {
    void onSuccess(YouzanToken token);

    void onFail(String message);
}
