// Stand-in for the Youzan shop SDK (com.youzan.androidsdk), which no registry serves. Signing in to the shop is a
// sign-in service on Youzan's servers, which can't be reached: yzlogin reports failure.
package com.youzan.androidsdk;

public class YouzanSDK {

    public static void yzlogin(String userId, String avatar, String extra, String nickName, String gender,
                               YzLoginCallback callback) {
        callback.onFail("the shop's sign-in service can't be reached");
    }
}
