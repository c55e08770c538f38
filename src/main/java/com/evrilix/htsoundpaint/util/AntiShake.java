/*
 * Rate-limits repeated triggers by keying each call on the argument's toString, or on the calling
 * method's name when the argument is null. A bounded queue of 20 recent OneClick entries is
 * searched for that key, and a new entry is added only when it is missing. The result always comes
 * from the static OneClick.check(), where true means the trigger is blocked.
 */
package com.evrilix.htsoundpaint.util;

import java.util.ArrayList;

/**
 * Description: 避免连续触发
 */
public class AntiShake {
    //最近点击记录
    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    /**
     * 检测是否可以触发
     *
     * @param obj
     * @return true不可以，false可以
     */
    public static boolean check(Object obj) {
        //获取调用者的方法
        String methodName = obj == null ?
                Thread.currentThread().getStackTrace()[2].getMethodName() : obj.toString();
        // A key already in the queue returns at once, so duplicate keys are never queued twice.
        ArrayList<OneClick> list = queue.getArrayList();
        for (OneClick oneClick : list) {
            if (oneClick.getMethodName().equals(methodName)) {
                return OneClick.check();
            }
        }
        OneClick oneClick = new OneClick(methodName);
        queue.offer(oneClick);
        return OneClick.check();
    }
}
