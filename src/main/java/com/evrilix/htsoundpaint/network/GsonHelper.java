/*
 * Lazily creates one Gson that every caller shares; lenient parsing accepts JSON a strict parser
 * would reject.
 */
package com.evrilix.htsoundpaint.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局共用的Gson
 */
public class GsonHelper {

    private static Gson gson;

    /**
     * synchronized so concurrent first calls still build only one instance.
     */
    public static synchronized Gson builderGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .setLenient()
                    .create();
        }
        return gson;
    }
}
