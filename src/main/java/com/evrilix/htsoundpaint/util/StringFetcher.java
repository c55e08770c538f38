/*
 * Resolves string resources, plain or formatted, through the context from AppContext, so callers
 * need no Context.
 */
package com.evrilix.htsoundpaint.util;

import com.evrilix.htsoundpaint.api.AppContext;

/**
 * 提供静态方法，直接用AppContext的实例获取string
 */

public class StringFetcher {
    public static String getString(int id){
        return AppContext.getContext().getString(id);
    }

    public static String getString(int id,Object... formatArgs){
        return AppContext.getContext().getString(id,formatArgs);
    }
}
