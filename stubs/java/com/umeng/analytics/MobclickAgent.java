/*
 * Stand-in for Umeng's MobclickAgent (an analytics service whose server can't be reached from here): events
 * are kept in this process, in the order they came, once UMConfigure.init has run, instead of being uploaded.
 */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    private static final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> params) {
        if (UMConfigure.isInit()) {
            events.add(new java.util.AbstractMap.SimpleEntry<>(eventId,
                    params == null ? Collections.emptyMap() : new LinkedHashMap<>(params)));
        }
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
