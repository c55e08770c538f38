/*
 * Outcome of a page-turn request, checked by the reading view after each request.
 */
package com.evrilix.htsoundpaint.weight.bookview;

public enum BookStatus {
    /**
     * 没有上一页
     */
    NO_PRE_PAGE,
    NO_NEXT_PAGE,
    PRE_CHAPTER_LOAD_FAILURE,
    NEXT_CHAPTER_LOAD_FAILURE,
    LOAD_SUCCESS;
}
