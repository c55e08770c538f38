/*
 * Logs the user out: posts an event that closes the floating player, pauses audio, then clears the
 * account through AppContext.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFloatEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号：退出登录
 */
public final class AccountHelper {

    /**
     * 关闭悬浮播放并暂停音频，清除账号信息后回到登录页
     */
    public static void logout(Activity activity) {
        EventBus.getDefault().post(new AudioFloatEvent(1));
        AudioHelper.pause();
        AppContext.logout();
    }
}
