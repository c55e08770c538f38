/*
 * Lists the screens and entry points a course can be opened from and converts each one to and from
 * an integer code between 1 and 26. getIntValue and getMode are two hand-written switches that
 * mirror each other, so for every constant getMode(getIntValue(x)) returns x, and a new constant
 * needs a case added to both. The codes come from the switches rather than from declaration order,
 * so reordering the constants does not change them.
 */
package com.evrilix.htsoundpaint.module.course.common.model;

public enum SourceType {
    C_SOURCE_MY_MYCOURSE,//1、我的课程首页-我的课程
    C_SOURCE_FOUND_BRAND,//2、我的课程首页-发现品牌
    C_SOURCE_GROW_MYCOURSE,//3、成长首页-我的课程
    C_SOURCE_GROW_HISTORY,//4、成长首页-历史成长
    C_SOURCE_GROW_RECOMM,//5、成长首页-系列推荐
    C_SOURCE_GROW_PLAN,//6、成长首页-成长计划
    C_SOURCE_ENG_ZONE,//7、英语专区
    C_SOURCE_SEARCH_BRAND,//8、搜索品牌
    C_SOURCE_SEARCH_RESULT,//9、搜索结果
    C_SOURCE_ORDER_MYCOURSE,//10、我的订单-我的课程
    C_SOURCE_EXCHANGE_MYCOURSE,//11、兑换成功-我的课程
    C_SOURCE_MY_RECOMM,//12、体验课-猜你喜欢
    C_SOURCE_SCAN,//13、扫码
    C_SOURCE_SCAN_RESULT,//14、扫码结果
    C_SOURCE_PARIED,//15、配对
    C_SOURCE_BANNER,//16、广告banner
    C_SOURCE_SPLASH,//17、开屏
    C_SOURCE_POP,//18、弹窗
    C_SOURCE_PUSH,//19、推送
    C_SOURCE_LEVEL_TEST,//20、自己的水平测试
    C_SOURCE_GOOD_DETAIL,//21、热销详情
    C_SOURCE_REPORT,//22、测评报告
    C_SOURCE_NEW_GIFT,//23、新手专享礼
    C_SOURCE_BUYORDER,//24、购课流程
    C_SOURCE_SHARE,//25、分享
    C_SOURCE_FOUND_COURSE,//26、课程-发现课程

    /**
     * Ends the constant list; a constant added here gets code 0 from getIntValue and cannot be
     * reached from getMode until both switches gain a case.
     */
    ;


    /**
     * Returns the code of the given constant, currently equal to its position in the list, e.g.
     * C_SOURCE_SCAN (13th) gives 13 and C_SOURCE_FOUND_COURSE gives 26. Passing null throws
     * NullPointerException, because switching on a null enum does.
     */
    public static int getIntValue(SourceType sourceType) {
        // Default kept if no case matches; every listed constant has a case, so 0 shows up only
        // for a constant missing from the switch.
        int mode = 0;
        // Each case writes mode once and breaks, so there is no fall-through between codes.
        switch (sourceType) {
            case C_SOURCE_MY_MYCOURSE:
                mode = 1;
                break;
            case C_SOURCE_FOUND_BRAND:
                mode = 2;
                break;
            case C_SOURCE_GROW_MYCOURSE:
                mode = 3;
                break;
            case C_SOURCE_GROW_HISTORY:
                mode = 4;
                break;
            case C_SOURCE_GROW_RECOMM:
                mode = 5;
                break;
            case C_SOURCE_GROW_PLAN:
                mode = 6;
                break;
            case C_SOURCE_ENG_ZONE:
                mode = 7;
                break;
            case C_SOURCE_SEARCH_BRAND:
                mode = 8;
                break;
            case C_SOURCE_SEARCH_RESULT:
                mode = 9;
                break;
            case C_SOURCE_ORDER_MYCOURSE:
                mode = 10;
                break;
            case C_SOURCE_EXCHANGE_MYCOURSE:
                mode = 11;
                break;
            case C_SOURCE_MY_RECOMM:
                mode = 12;
                break;
            case C_SOURCE_SCAN:
                mode = 13;
                break;
            case C_SOURCE_SCAN_RESULT:
                mode = 14;
                break;
            case C_SOURCE_PARIED:
                mode = 15;
                break;
            case C_SOURCE_BANNER:
                mode = 16;
                break;
            case C_SOURCE_SPLASH:
                mode = 17;
                break;
            case C_SOURCE_POP:
                mode = 18;
                break;
            case C_SOURCE_PUSH:
                mode = 19;
                break;
            case C_SOURCE_LEVEL_TEST:
                mode = 20;
                break;
            case C_SOURCE_GOOD_DETAIL:
                mode = 21;
                break;
            case C_SOURCE_REPORT:
                mode = 22;
                break;
            case C_SOURCE_NEW_GIFT:
                mode = 23;
                break;
            case C_SOURCE_BUYORDER:
                mode = 24;
                break;
            case C_SOURCE_SHARE:
                mode = 25;
                break;
            case C_SOURCE_FOUND_COURSE:
                mode = 26;
                break;

        }
        return mode;
    }

    /**
     * Inverse of getIntValue: 13 gives C_SOURCE_SCAN, while any value outside 1 to 26, such as 0,
     * -1 or 27, matches no case and returns null.
     */
    public static SourceType getMode(int mode) {
        // Null stays the result for unknown codes, so callers must check it; feeding that null
        // back into getIntValue would throw.
        SourceType sourceType = null;
        // Codes start at 1, not 0, so ordinal() could not replace this switch without an offset.
        switch (mode) {
            case 1:
                sourceType = C_SOURCE_MY_MYCOURSE;
                break;
            case 2:
                sourceType = C_SOURCE_FOUND_BRAND;
                break;
            case 3:
                sourceType = C_SOURCE_GROW_MYCOURSE;
                break;

            case 4:
                sourceType = C_SOURCE_GROW_HISTORY;
                break;

            case 5:
                sourceType = C_SOURCE_GROW_RECOMM;
                break;

            case 6:
                sourceType = C_SOURCE_GROW_PLAN;
                break;

            case 7:
                sourceType = C_SOURCE_ENG_ZONE;
                break;

            case 8:
                sourceType = C_SOURCE_SEARCH_BRAND;
                break;

            case 9:
                sourceType = C_SOURCE_SEARCH_RESULT;
                break;

            case 10:
                sourceType = C_SOURCE_ORDER_MYCOURSE;
                break;
            case 11:
                sourceType = C_SOURCE_EXCHANGE_MYCOURSE;
                break;
            case 12:
                sourceType = C_SOURCE_MY_RECOMM;
                break;
            case 13:
                sourceType = C_SOURCE_SCAN;
                break;
            case 14:
                sourceType = C_SOURCE_SCAN_RESULT;
                break;
            case 15:
                sourceType = C_SOURCE_PARIED;
                break;
            case 16:
                sourceType = C_SOURCE_BANNER;
                break;
            case 17:
                sourceType = C_SOURCE_SPLASH;
                break;
            case 18:
                sourceType = C_SOURCE_POP;
                break;
            case 19:
                sourceType = C_SOURCE_PUSH;
                break;
            case 20:
                sourceType = C_SOURCE_LEVEL_TEST;
                break;
            case 21:
                sourceType = C_SOURCE_GOOD_DETAIL;
                break;
            case 22:
                sourceType = C_SOURCE_REPORT;
                break;
            case 23:
                sourceType = C_SOURCE_NEW_GIFT;
                break;
            case 24:
                sourceType = C_SOURCE_BUYORDER;
                break;
            case 25:
                sourceType = C_SOURCE_SHARE;
                break;
            case 26:
                sourceType = C_SOURCE_FOUND_COURSE;
                break;

        }
        return sourceType;
    }
}
