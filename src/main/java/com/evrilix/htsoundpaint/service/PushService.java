/*
 * Subclasses JPush's JCommonService without adding or overriding anything.
 */
package com.evrilix.htsoundpaint.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
