// Stand-in for Umeng's link SDK (com.umeng.umlink), which no registry serves. A deep link that opened the app is
// read here from the URI itself: its path and query parameters go to onLink. Install parameters come from Umeng's
// servers, which can't be reached, so getInstallParams reports an error.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null) {
            listener.onError("no link");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath(), params);
    }

    public static void getInstallParams(Context context, UMLinkListener listener) {
        listener.onError("no install parameters: the link service can't be reached");
    }
}
