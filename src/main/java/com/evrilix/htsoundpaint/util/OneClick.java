/*
 * Throttles clicks using one static timestamp shared by every caller; instances only carry a
 * method name.
 */
package com.evrilix.htsoundpaint.util;

import java.util.Calendar;

public class OneClick {

	private static final int CLICK_DELAY_TIME = 1200;
	private static long lastClickTime;
	private String methodName;

	public OneClick(String methodName) {
		this.methodName = methodName;
	}

	/**
	 * Returns true for a call 1200 ms or less after the last accepted one; only a false result
	 * moves the timestamp, so the very first call returns false.
	 */
	public static boolean check() {
		boolean flag = false;
		long currentClickTime = Calendar.getInstance().getTimeInMillis();
		if ((currentClickTime - lastClickTime) > CLICK_DELAY_TIME) {
			flag = false;
			lastClickTime = currentClickTime;
		} else {
			flag = true;
		}
		return flag;
	}

	public String getMethodName() {
		return methodName;
	}

}
