/*
 * Chooses which activity class to open for an audio detail page or for a web link, depending on
 * whether the device is a tablet and on a numeric horizon query value in the link.
 */
package com.evrilix.htsoundpaint.util;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.module.audio.ui.AudioDetailPadActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioDetailActivity;

public class PageUtils {

    public static Class intentToAudioDetail() {
        if (DensityUtil.isTablet(AppContext.getContext())) {
            return AudioDetailPadActivity.class;
        } else {
            return AudioDetailActivity.class;
        }
    }

    /**
     * A horizon value of 1 always picks the landscape activity, and 2 picks it only on tablets
     * because && binds before ||; a missing, non-numeric or other value gives the portrait one,
     * e.g. horizon=2 on a phone opens WebViewActivity.
     */
    public static Class intentToH5(String link) {
        Class clazz;
        if (link.contains("horizon")) {
            String horizonValue = StringUtil.getParamByUrl(link, "horizon");
            if (StringUtil.isNumeric(horizonValue)) {
                int orientation = Integer.parseInt(horizonValue);
                if (orientation == 1 ||
                        orientation == 2 && DensityUtil.isTablet(AppContext.getContext())) {
                    clazz = WebViewLandActivity.class;
                } else {
                    clazz = WebViewActivity.class;
                }
            } else {
                clazz = WebViewActivity.class;
            }
        } else {
            clazz = WebViewActivity.class;
        }
        return clazz;
    }
}
