/*
 * Turns a message that WeChat hands back to the app into a jump to a matching screen. onReq takes
 * the messageExt text from a show-message request and posts it to a new MyHandler. handleMessage
 * checks that a login token exists, parses the text as JSON, and picks a target activity and
 * extras from its keys. It then starts that activity. When the app has no open activities, the
 * jump goes through MainActivity instead, and unreadable or unknown messages fall to restartApp.
 */
package com.evrilix.htsoundpaint.wxapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evrilix.htsoundpaint.module.act.ui.ActivityCheckInActivity;
import com.evrilix.htsoundpaint.module.act.ui.ActivityShowActivity;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadActivity;
import com.evrilix.htsoundpaint.module.order.ui.OrderActivity;
import com.evrilix.htsoundpaint.module.order.ui.OrderDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookshelfActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadMainActivity;
import com.evrilix.htsoundpaint.ui.activity.course.song.SongDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.NaturalSpellingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.video.VideoCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.CourseDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.CourseDetailWritingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbBrandZoneActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信 Activity
 */
public class WXEntryActivity extends WXCallbackActivity {

    private static final String TAG = "WXEntryActivity";

    /**
     * Replaced with a new handler on each show-message request, and used only to hand the message
     * from onReq to handleMessage.
     */
    private MyHandler handler;

    @Override
    public void onReq(BaseReq baseReq) {
        // The parent callback runs first, so its own handling of the request is kept and the
        // routing below is added on top.
        super.onReq(baseReq);
        // Only show-message requests whose object really is a ShowMessageFromWX.Req are routed;
        // other request types do nothing here.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            if (baseReq instanceof ShowMessageFromWX.Req) {
                final ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                //获取到对方消息
                String msg = req.message.messageExt;
                // The raw messageExt travels as the message object; handleMessage treats a null or
                // empty value as no payload and calls restartApp.
                Message message = new Message();
                message.obj = msg;
                handler = new MyHandler(WXEntryActivity.this);
                handler.sendMessage(message);
            }
        }
    }

    /**
     * A non-static inner class, so besides its weak reference it can call the outer activity's
     * startActivity and restartApp directly.
     */
    public class MyHandler extends Handler {

        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity wxEntryActivity) {
            this.wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(wxEntryActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            //未登录时不处理
            String token = MMKVUtils.getInstance().getToken();
            // Without a stored login token the message is dropped entirely: there is no jump, no
            // restartApp, and this activity is not finished here.
            if (TextUtils.isEmpty(token)) {
                return;
            }
            // Count of activities the app's stack holds; zero means the app was not running, which
            // changes both the launch path below and what restartApp does.
            int activityCount = ActivityStack.create().getActivityCount();
            // Defaults used when the payload lacks the matching keys; id -1 and a null jumpClass
            // are passed on as they are.
            int type = -1;
            int id = -1;
            Class jumpClass = null;
            // One intent is filled across all branches, so extras such as url or courseType also
            // ride along on the MainActivity fallback below.
            Intent intent = new Intent();
            if (msg != null && msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                try {
                    LogUtil.e(TAG, "handleMessage: " + msg.obj.toString());
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // The payload's own type is read first, but the keys checked below win over it
                    // in the order bookid, albumid, sbookId, lotteryUrl, and those branches
                    // overwrite type with 0 to 3.
                    type = jsonObject.has("type") ? jsonObject.getInt("type") : -1;
                    // Set only by the albumid branch, and sent only on the MainActivity fallback
                    // path.
                    int albumType = 0;
                    if (jsonObject.has("bookid")) {
                        id = jsonObject.getInt("bookid");
                        type = 0;
                        jumpClass = EBookDetailLandscapeActivity.class;  //绘本详情
                    } else if (jsonObject.has("albumid")) {
                        // Here the payload's type field means album kind, not route: for example
                        // {"albumid":12,"type":1} gives id 12, route type 1, albumType 1 and
                        // VideoActivity, while any value other than 0 or 1 goes to
                        // AudioListActivity.
                        id = jsonObject.getInt("albumid");
                        type = 1;
                        if (jsonObject.has("type")) {
                            albumType = jsonObject.getInt("type");
                            if (albumType == 0) {
                                jumpClass = AlbumActivity.class;
                            } else if (albumType == 1) {
                                jumpClass = VideoActivity.class;
                            } else {
                                jumpClass = AudioListActivity.class;
                            }
                        } else {
                            jumpClass = MainActivity.class;  //首页
                        }
                    } else if (jsonObject.has("sbookId")) {
                        // sbookId arrives as a string; a value that does not parse as an int falls
                        // back to id 0 instead of aborting the route.
                        try {
                            String sbookId = jsonObject.getString("sbookId");
                            id = Integer.parseInt(sbookId);
                        } catch (Exception e) {
                            id = 0;
                        }
                        type = 2;
                        jumpClass = BookDetailActivity.class;  //电商绘本详情
                    } else if (jsonObject.has("lotteryUrl")) {
                        String lotteryUrl = jsonObject.getString("lotteryUrl");
                        type = 3;
                        // The target class comes from PageUtils.intentToH5 for this URL, and the
                        // URL itself is passed as the url extra.
                        jumpClass = PageUtils.intentToH5(lotteryUrl);  //webview
                        intent.putExtra("url", lotteryUrl);
                    } else if (type == 5) {
                        //CourseType   1=水课；2=视频课；3=中班品牌专区；4=绘本说课；5=写字课；6=词力训练；7=自然拼读
                        id = jsonObject.has("courseId") ? jsonObject.getInt("courseId") : -1;
                        // A missing courseId or courseType becomes -1 and a missing productId
                        // becomes 0; an unmatched courseType, including -1, routes to
                        // MainActivity.
                        int courseType = jsonObject.has("courseType") ? jsonObject.getInt("courseType") : -1;
                        int productId = jsonObject.has("productId") ? jsonObject.getInt("productId") : 0;

                        if (courseType == 1) { //水课
                            jumpClass = CourseDetailActivity.class;
                        } else if (courseType == 3) { //中班品牌专区
                            jumpClass = ZbBrandZoneActivity.class;//中班品牌专区
                        } else if (courseType == 2) { // 视频课
                            jumpClass = VideoCourseActivity.class;//视频课
                        } else if (courseType == 4) { // 绘本课程-类型
                            jumpClass = CourseDetailCommonActivity.class;//绘本课程-类型
                        } else if (courseType == 5) { // 写字课
                            jumpClass = CourseDetailWritingActivity.class;//写字课
                        } else if (courseType == 6) { // 词力训练
                            jumpClass = CourseWordPowerActivity.class;//词力训练
                        } else if (courseType == 7) { // 自然拼读
                            jumpClass = NaturalSpellingActivity.class;//自然拼读
                        } else if (courseType == 8 || courseType == 9 || courseType == 10) {
                            jumpClass = IntReadMainActivity.class;//阅读课
                        } else if (courseType == 11) {
                            jumpClass = SongDubbingActivity.class;
                        } else {
                            jumpClass = MainActivity.class;
                        }
                        intent.putExtra("courseType", courseType);
                        intent.putExtra("productId", productId);
                        intent.putExtra("sourceType", SourceType.C_SOURCE_SHARE);
                        type = 5;
                    } else if (type == 6) {
                        jumpClass = BookshelfActivity.class;
                    } else if (type == 7) {
                        //购买记录
                        jumpClass = OrderActivity.class;
                    } else if (type == 8) {
                        jumpClass = BookshelfActivity.class;
                        // Types 6 and 8 open the same bookshelf screen; only 8 adds tabPosition 1.
                        intent.putExtra("tabPosition", 1);
                    } else if (type == 9) {
                        jumpClass = MyCourseActivity.class;
                        intent.putExtra("source", 8);
                        intent.putExtra("sourceType", SourceType.C_SOURCE_SHARE);
                    } else if (type == 10) {
                        jumpClass = HomeReadActivity.class;
                    } else if (type == 11) {
                        // Types 11 and 12 differ only in tabPosition, 0 or 1; a missing activityId
                        // is sent as 0.
                        int activityId = jsonObject.has("activityId") ? jsonObject.getInt("activityId") : 0;
                        jumpClass = ActivityShowActivity.class;
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("tabPosition", 0);
                    } else if (type == 12) {
                        int activityId = jsonObject.has("activityId") ? jsonObject.getInt("activityId") : 0;
                        jumpClass = ActivityShowActivity.class;
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("tabPosition", 1);
                    } else if (type == 13) {
                        //签到
                        int activityId = jsonObject.has("activityId") ? jsonObject.getInt("activityId") : 0;
                        jumpClass = ActivityCheckInActivity.class;
                        intent.putExtra("activityId", activityId);
                    } else if (type == 14) {
                        //订单详情
                        String orderNo = jsonObject.has("orderNo") ? jsonObject.getString("orderNo") : "";
                        jumpClass = OrderDetailActivity.class;
                        intent.putExtra("orderNo", orderNo);
                    } else if (type == 15) {
                        //跳转客服聊天
                        jumpClass = CustomerServiceActivity.class;
                    } else {
                        // Any other type, including a missing one (-1), ends here: restartApp runs
                        // and no jump is attempted.
                        restartApp(activityCount);
                        return;
                    }

                    // Warm path: with activities open, the target starts with NEW_TASK and
                    // CLEAR_TOP, which removes activities above an existing instance of the target
                    // instead of wiping the task; id and type are added for every target.
                    if (activityCount != 0 && jumpClass != null) {
                        intent.setClass(wxEntryActivityWeakReference.get(), jumpClass);
                        intent.putExtra("id", id);
                        intent.putExtra("type", type);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        wxEntryActivityWeakReference.get().startActivity(intent);
                    } else {
                        // Cold path: with nothing open, or no target class, MainActivity starts in
                        // a freshly cleared task carrying state 4 plus id, type and albumType, so
                        // the route data reaches it.
                        intent.setClass(wxEntryActivityWeakReference.get(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("state", 4);
                        intent.putExtra("id", id);
                        intent.putExtra("type", type);
                        intent.putExtra("albumType", albumType);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a key whose value getInt cannot read as a number, lands
                    // here and is treated like an unknown message.
                    e.printStackTrace();
                    restartApp(activityCount);
                }
            } else {
                restartApp(activityCount);
            }
        }
    }

    //  如果app已经退出，则重启app
    public void restartApp(int activityCount) {
        // Zero open activities means the app is not running, so MainActivity is launched;
        // otherwise the existing screens are left alone and only this entry activity closes.
        if (activityCount == 0) {
            Intent launcherIntent = new Intent(this, MainActivity.class);
            launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launcherIntent);
        } else {
            finish();
        }
    }

}
