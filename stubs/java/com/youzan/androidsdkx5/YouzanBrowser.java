// Stand-in for the Youzan shop SDK's browser (com.youzan.androidsdkx5), which no registry serves. It is the served
// X5 WebView and loads what it is given. The events the app subscribes (sign-in, share) would come from the shop's
// own pages through the SDK's script bridge; neither is served here, so they never fire.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;

public class YouzanBrowser extends WebView {
    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether to show the SDK's own loading indicator; this browser has none. */
    public void needLoading(boolean need) {
    }

    public void setOnlyWebRegionLoadingShow(boolean only) {
    }

    public void subscribe(AbsAuthEvent event) {
    }

    public void subscribe(AbsShareEvent event) {
    }

    /** Hands a signed-in session to the pages; yzlogin never yields one here. */
    public void sync(YouzanToken token) {
    }
}
