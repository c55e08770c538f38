package com.evrilix.htsoundpaint.weight.practice;

public final class ReadLinkLineListenerUtil {
    /**
     * Does nothing; the passed listener is neither stored nor invoked.
     */
    public static void bindItemClickListener(ReadLinkLineView.OnItemClickListener itemClickListener) {
    }
}
