// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves. A share is a service that
// hands content to another app (WeChat, QQ); none is installed on this host, so share() records what it was asked
// to share (see recorded()) and reports to the listener that the platform's app is missing (error code 2008).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static final List<ShareAction> RECORDED = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public void share() {
        RECORDED.add(this);
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (UMShareAPI.get(activity).isInstall(activity, platform)) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new Throwable("2008: the " + platform + " app is not installed"));
        }
    }

    /** The UMWeb or UMImage given to withMedia. */
    public Object getMedia() {
        return media;
    }

    /** Every share made in this process, oldest first. */
    public static List<ShareAction> recorded() {
        return RECORDED;
    }
}
