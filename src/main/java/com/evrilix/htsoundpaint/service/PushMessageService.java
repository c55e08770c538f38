/*
 * Receives JPush callbacks and turns a tapped notification's JSON extras into an activity launch.
 * onNotifyMessageOpened stores its context in mContext, and intentToMain and intentToPage start
 * activities through that field, so they only work after that assignment. The open path reads
 * pushType plus optional resId, courseType, productId and link, records a click event for resource
 * and course types, and picks a target class. intentToPage falls back to MainActivity with the
 * same values when ActivityStack reports no activities or no class was chosen. Tag, alias and
 * mobile-number results go to TagAliasOperatorHelper before the superclass; the remaining
 * callbacks log or rebroadcast.
 */
package com.evrilix.htsoundpaint.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadMainActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.NurseryRhymeActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.NaturalSpellingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.video.VideoCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.CourseDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.CourseDetailWritingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbBrandZoneActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.push.TagAliasOperatorHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageService extends JPushMessageService {

    private static final String TAG = "PushMessageService";
    /**
     * Assigned only in onNotifyMessageOpened and read by both launch helpers, so it stays null
     * until a notification has been opened.
     */
    private Context mContext;

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtil.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The button's extra string only selects which log line is written below; no branch
        // performs an action.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtil.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        LogUtil.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.e(TAG, "[onMessage] " + customMessage);
        // Custom in-app messages are not displayed here; the payload text is rebroadcast under the
        // "msg" extra for whatever receiver listens on this action.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtil.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtil.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        MMKVUtils.getInstance();
        String token = MMKVUtils.getToken();
        // With an empty or missing stored token the tap is ignored entirely: the badge is not
        // reset and no screen is opened.
        if (TextUtils.isEmpty(token)){
            return;
        }

        // Must happen before any launch helper runs, since they start activities through this
        // field.
        mContext = context;
        LogUtil.e(TAG, "[onNotifyMessageOpened] " + message);
        // Clears the launcher badge count once a notification is opened.
        JPushInterface.setBadgeNumber(context, 0);
        //先判断消息有没有字段，没有则进入首页
        String notifyExtra = message.notificationExtras;
        if (!TextUtils.isEmpty(notifyExtra)) {
            try {
                JSONObject extraJson = new JSONObject(notifyExtra);
                // JSON without pushType launches nothing at all, not even MainActivity.
                if (extraJson.has("pushType")) {
                    // Values are read as strings and then parsed, so both 12 and "12" give 12,
                    // while "abc" throws NumberFormatException and ends on the main screen.
                    int pushType = Integer.parseInt(extraJson.getString("pushType"));
                    // Optional fields default to 0, or to an empty link, when absent.
                    int resId = 0;
                    if (extraJson.has("resId")) {
                        resId = Integer.parseInt(extraJson.getString("resId"));
                    }
                    int courseType = 0;
                    if (extraJson.has("courseType")) {
                        courseType = Integer.parseInt(extraJson.getString("courseType"));
                    }
                    int productId = 0;
                    if (extraJson.has("productId")){
                        productId = Integer.parseInt(extraJson.getString("productId"));
                    }
                    String link = "";
                    if (extraJson.has("link")) {
                        link = extraJson.getString("link");
                    }
                    Class actClass;
                    switch (pushType) {
                        // pushType 10 is accepted but opens nothing.
                        case 10:
                            break;
                        case 11:
                            //绘本
                            MobclickAgentUtils.eventResClick(mContext, 0, resId, 7);
                            intentToPage(AlbumActivity.class, resId, pushType, courseType, link, productId);
                            break;
                        case 12:
                            //音频
                            MobclickAgentUtils.eventResClick(mContext, 2, resId, 7);
                            intentToPage(AudioListActivity.class, resId, pushType, courseType, link, productId);
                            break;
                        case 13:
                            //视频
                            MobclickAgentUtils.eventResClick(mContext, 1, resId, 7);
                            intentToPage(VideoActivity.class, resId, pushType, courseType, link, productId);
                            break;
                        case 20:
                            //绘本
                            MobclickAgentUtils.eventResClick(mContext, 0, resId, 7);
                            intentToPage(EBookDetailLandscapeActivity.class, resId, pushType, courseType, link, productId);
                            break;
                        case 30:
                            //课程详情
                            actClass = null;
                            if (courseType == 1) {
                                actClass = CourseDetailActivity.class;
                            } else if (courseType == 3) {
                                actClass = ZbBrandZoneActivity.class;
                            } else if (courseType == 2) {
                                actClass = VideoCourseActivity.class;
                            } else if (courseType == 4) {
                                actClass = CourseDetailCommonActivity.class;
                            } else if (courseType == 5) {
                                actClass = CourseDetailWritingActivity.class;
                            } else if (courseType == 6) {
                                actClass = CourseWordPowerActivity.class;
                            } else if (courseType == 7) {
                                actClass = NaturalSpellingActivity.class;
                            } else if (courseType == 8 || courseType == 9 || courseType == 10) {
                                actClass = IntReadMainActivity.class;
                            } else if (courseType == 11) {
                                actClass = NurseryRhymeActivity.class;
                            }
                            MobclickAgentUtils.eventResClick(mContext, 4, resId, 7);
                            intentToPage(actClass, resId, pushType, courseType, link, productId);
                            break;
                        case 40:
                            //H5
                            intentToPage(PageUtils.intentToH5(link), resId, pushType, courseType, link, productId);
                            break;
                        case 50:
                            //有赞商城
                            intentToPage(YouzanWebViewActivity.class, resId, pushType, courseType, link, productId);
                            break;
                        default:
                            // Any other pushType opens the main screen with no push values
                            // attached.
                            intentToMain();
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON ends on the main screen instead of failing the callback; a
                // non-integer field takes the same route through the next catch.
                intentToMain();
            } catch (NumberFormatException e) {
                intentToMain();
            }
        } else {
            // A notification without extras also opens the main screen.
            intentToMain();
        }
    }

    @Override
    public void onRegister(Context context, String registerID) {
        LogUtil.e(TAG, "[onRegister] " + registerID);
        // The broadcast carries only the action; the registration ID is logged but not attached.
        Intent msgIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogUtil.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees the result first; the superclass handling follows.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * The bundle is empty, so MainActivity receives no push values; NEW_TASK is needed because the
     * context comes from a service, not an activity.
     */
    private void intentToMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    /**
     * Starts cls with the push values, or MainActivity when that cannot be done; mContext must
     * already be set.
     */
    private void intentToPage(Class cls, int id, int pushType, int courseType, String link, int productId) {
        // In the fallback MainActivity receives pushType and link as well, which the direct launch
        // below does not send under those keys.
        if (ActivityStack.create().getActivityCount() == 0 || cls == null) {
            //键退结束app后，点击推送通知，进入首页
            Intent i = new Intent(mContext, MainActivity.class);
            i.putExtra("id", id);
            i.putExtra("type", 0);
            i.putExtra("pushType", pushType);
            i.putExtra("courseType", courseType);
            i.putExtra("state", 101);
            i.putExtra("link", link);
            i.putExtra("productId", productId);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(i);
        } else {
            //有赞商城、绘本、音频、视频、H5
            Intent i = new Intent(mContext, cls);
            i.putExtra("id", id);
            i.putExtra("type", 0);
            i.putExtra("productId", productId);
            i.putExtra("courseType", courseType);
            i.putExtra("state", 101);
            if (pushType == 40 || pushType == 50) {
                i.putExtra("url", link);
                // Overrides the "type" value of 0 set above, so H5 and shop pages receive 12.
                i.putExtra("type", 12);
            } else if (pushType == 30) {
                // Course detail screens are told the push source through this constant.
                i.putExtra("sourceType", SourceType.C_SOURCE_PUSH);
            }
            // CLEAR_TOP removes activities above an existing instance of the target in its task;
            // NEW_TASK is required when starting from the service context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(i);
        }
    }
}
