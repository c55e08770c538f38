// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: told when an engine is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
