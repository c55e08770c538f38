// Stand-in for Umeng's link SDK (com.umeng.umlink), which no registry serves: what a deep link or install carries.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> params, Uri uri);

    void onError(String error);
}
