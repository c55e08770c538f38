/*
 * Shared presenter base that keeps a weak reference to its view and a Disposables container. It
 * turns growth-plan items, history records, banners and pop-ups into activity Intents, checks
 * runtime permissions, and issues several network requests whose results go back to the view.
 * attachView creates the container and view reference and must run before any request method,
 * since each BaseObserver is built with that container. detachView disposes the container and
 * clears the reference, after which every callback returns early. The Intent builders share one
 * pattern: a switch on a numeric type picks a target class and extras, and null is returned when
 * the type is unknown or a required input is missing.
 */
package com.evrilix.htsoundpaint.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.ConfigBean;
import com.evrilix.htsoundpaint.model.bean.FollowWord;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.model.subscribe.AccountSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.BookSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.PlanLevel;
import com.evrilix.htsoundpaint.module.groupup.ui.EnglishZoneActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupPlanActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupPlanPadActivity;
import com.evrilix.htsoundpaint.module.home.ui.HomeListenActivity;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadActivity;
import com.evrilix.htsoundpaint.module.read.ui.ChineseLibraryActivity;
import com.evrilix.htsoundpaint.module.read.ui.EnglishLibraryActivity;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.evrilix.htsoundpaint.presenter.Disposables;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.activity.EBookListActivity;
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
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueEnglishActivity;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MarketUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic over the view type T, but the request methods cast the view to specific interfaces such
 * as BookMvpView.ConfigMvpView, QiniuMvpView or EBookMvpView.DubbingRecordView. A subclass that
 * calls one of them needs a view implementing the matching interface, or the cast throws
 * ClassCastException when the result arrives.
 */
public class BasePresenter<T extends BaseMvpView> implements Presenter<T> {

    /**
     * Request code 1 goes with the storage request and code 2 with the audio request, so the
     * activity's permission-result callback can tell the two answers apart.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, although checkStoragePermission only tests
     * the write permission before asking.
     */
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private String[] PERMISSIONS_RECORD_AUDIO = {
            "android.permission.RECORD_AUDIO"};

    private final int REQUEST_PERMISSIONS_RECORD_AUDIO = 2;

    /**
     * Null before attachView and after detachView; every callback below tests getMvpView() against
     * null for this reason.
     */
    private WeakViewReference<T> mWeakViewReference;
    /**
     * Replaced on each attachView and handed to every BaseObserver below, so detachView can
     * dispose all pending requests at once. Calling a request method or detachView before
     * attachView meets a null container.
     */
    public Disposables disposables;

    /**
     * Returns a representative frame of the media at url, or null when setDataSource rejects the
     * source with IllegalArgumentException. An empty header map is passed to the setDataSource
     * overload that takes headers. Exceptions other than IllegalArgumentException are not caught
     * and reach the caller.
     */
    public static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            media.setDataSource(url, new HashMap());
            bitmap = media.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release sits in finally so the retriever's resources are freed whether or not a
                // frame was obtained; a failure during release is only printed.
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void attachView(T view) {
        // A fresh container on every attach, so disposing the previous one on detach does not
        // cancel requests started after re-attaching.
        disposables = new Disposables();
        mWeakViewReference = new WeakViewReference<>(view);
    }

    @Override
    public void detachView() {
        // Disposing first cancels in-flight requests; clearing the reference afterwards makes any
        // callback that still arrives stop at its null check.
        disposables.dispose();
        mWeakViewReference = null;
    }

    /**
     * Returns null before attachView and after detachView, which is why each callback checks it
     * before calling safeExecute.
     */
    public WeakViewReference<T> getMvpView() {
        return mWeakViewReference;
    }

    /**
     * Side output of clickIntentTo: the URL of the last banner that opened a web page, or an empty
     * string after any other banner.
     */
    public String h5Url;
    /**
     * Reset to -1 by clickIntentTo and assigned nowhere else in this class; it is public, so other
     * code can set it.
     */
    public int resId = -1;

    /**
     * onSuccess runs synchronously only when the permission is already granted. The helpers in
     * this class never call failed, and the answer to the system dialog goes to the activity
     * rather than to this listener.
     */
    public interface PermissionCheckListener {
        void onSuccess();

        void failed();
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE; if it is missing, both storage permissions are requested
     * with code 1 and the method returns without calling the listener. Any exception, such as a
     * null listener on the granted path, is printed and swallowed, so the caller gets no signal in
     * that case.
     */
    public void checkStoragePermission(Activity activity, final PermissionCheckListener permissionCheckListener) {
        try {
            //检测是否有写的权限
            int permission = ContextCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

            } else {
                permissionCheckListener.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否有录音权限
     */
    public void checkRecordAudioPermission(Activity activity, final PermissionCheckListener permissionCheckListener) {
        // Same flow as the storage check, with request code 2: when RECORD_AUDIO is not yet
        // granted the system dialog opens and the listener is left uncalled; exceptions are
        // printed and dropped.
        try {
            //检测是否有录音权限
            int permission = ContextCompat.checkSelfPermission(activity,
                    "android.permission.RECORD_AUDIO");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有录音权限，去申请录音权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_RECORD_AUDIO, REQUEST_PERMISSIONS_RECORD_AUDIO);

            } else {
                permissionCheckListener.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds an Intent for one item inside a growth plan, where id is the item itself rather than
     * its album. Types 0 and 15 open the landscape book page for book id with type 0. Types 1 and
     * 2 need album and put the album id in id and the item id in videoId or resId. Type 8 needs
     * course and adds levelId plus the grow-plan source type. Example: type 1, album id 7, id 42
     * gives VideoActivity with id=7, videoId=42, type=1.
     */
    public Intent getGrowupClazzForSingle(Context context, int type, PlanAlbum album, PlanCourse course, PlanLevel level, int id, int levelId) {
        Class clazz = null;
        Intent intent = new Intent();
        switch (type) {
            case 0://电子书
                clazz = EBookDetailLandscapeActivity.class;
                intent.putExtra("id", id);
                intent.putExtra("type", 0);
                break;
            case 1://视频
                if (album != null) {
                    clazz = VideoActivity.class;
                    intent.putExtra("id", album.getAlbumid());
                    intent.putExtra("videoId", id);
                    intent.putExtra("type", 1);
                }
                break;
            case 2://音频
                if (album != null) {
                    // The audio detail class is chosen by PageUtils rather than fixed here.
                    clazz = PageUtils.intentToAudioDetail();
                    intent.putExtra("id", album.getAlbumid());
                    intent.putExtra("type", 2);
                    intent.putExtra("resId", id);
                }
                break;
            case 8://课程
                if (course != null) {
                    // getCourseClazz may return null for an unmapped course type; the extras are
                    // then discarded and the method returns null.
                    clazz = getCourseClazz(course.getCourseType());
                    intent.putExtra("id", course.getCourseId());
                    intent.putExtra("courseType", course.getCourseType());
                    intent.putExtra("resId", id);
                    intent.putExtra("levelId", levelId);
                    intent.putExtra("sourceType", SourceType.C_SOURCE_GROW_PLAN);

                }
                break;
            case 15:
                clazz = EBookDetailLandscapeActivity.class;
                intent.putExtra("id", id);
                intent.putExtra("type", 0);
                break;

        }
        // A null class means no branch matched, or the object its branch needs was null, so
        // callers must handle a null Intent.
        if (clazz == null) {
            return null;
        }
        intent.setClass(context, clazz);
        return intent;
    }

    /**
     * Builds an Intent for a growth-plan entry at album or course level. The album and course
     * branches also log a click whose second argument is 0 for books, 1 for video, 2 for audio and
     * 4 for courses, with 3 as the last argument in every call. Types 9, 10 and 14 share one web
     * branch, 13 opens the Youzan web view and 15 the English library. Unknown types, or a null
     * album or course where one is needed, give null.
     */
    public Intent getGrowupClazz(Context context, int type, PlanAlbum album, PlanCourse course, PlanLevel level, String url, int haveclass) {
        Class clazz = null;
        Intent intent = new Intent();
        switch (type) {
            case 0:
                if (album != null) {
                    // An album holding more than one book opens the album list; one book or fewer
                    // opens the book page directly, with the album id and type 1.
                    if (album.getBooknum() > 1) {
                        clazz = AlbumActivity.class;
                        intent.putExtra("id", album.getAlbumid());
                    } else {
                        clazz = EBookDetailLandscapeActivity.class;
                        intent.putExtra("id", album.getAlbumid());
                        intent.putExtra("type", 1);
                    }
                    // The click is logged while the Intent is built, before the caller decides
                    // whether to start it.
                    MobclickAgentUtils.eventResClick(context,0,album.getAlbumid(),3);
                }
                break;
            case 1:
                if (album != null) {
                    clazz = VideoActivity.class;
                    intent.putExtra("id", album.getAlbumid());
                    intent.putExtra("type", 1);
                    MobclickAgentUtils.eventResClick(context,1,album.getAlbumid(),3);
                }
                break;
            case 2:
                if (album != null) {
                    clazz = AudioListActivity.class;
                    intent.putExtra("id", album.getAlbumid());
                    MobclickAgentUtils.eventResClick(context,2,album.getAlbumid(),3);
                }
                break;
            case 8:
                if (course != null) {
                    clazz = getCourseClazz(course.getCourseType());
                    intent.putExtra("id", course.getCourseId());
                    intent.putExtra("courseType", course.getCourseType());
                    // haveclass equal to 1 marks the course as a recommendation; any other value
                    // marks it as part of the plan.
                    intent.putExtra("sourceType", haveclass == 1 ? SourceType.C_SOURCE_GROW_RECOMM : SourceType.C_SOURCE_GROW_PLAN);
                    MobclickAgentUtils.eventResClick(context,4,course.getCourseId(),3);
                }
                break;
            case 13:
                clazz = YouzanWebViewActivity.class;
                intent.putExtra("url", url);
                break;

            case 9:
            case 10:
            case 14:
                // PageUtils picks the web activity class from the url; the Intent also carries
                // type 3 and the url.
                clazz = PageUtils.intentToH5(url);
                intent.putExtra("type", 3);
                intent.putExtra("url", url);
                break;
            case 15:
                clazz = EnglishLibraryActivity.class;
                // Any EnglishLibraryActivity already on the activity stack is finished here,
                // before the new Intent is even returned, so starting it leaves a single instance.
                ActivityStack.create().finish(EnglishLibraryActivity.class);
                // level is read without a null check, so callers must pass a non-null level for
                // type 15.
                intent.putExtra("levelId", level.getLevelLabelId());
                break;
        }
        if (clazz == null) {
            return null;
        }
        intent.setClass(context, clazz);
        return intent;
    }

    /**
     * Maps a history record to an Intent using its own type numbering: 1 book, 2 audio album, 3
     * video album, 4 course. For a course, haveclass serves as the course type for both
     * getCourseClazz and the courseType extra, and the source is marked as history. Each matched
     * branch logs a click with the same category codes as getGrowupClazz. Any other type returns
     * null, as does a course type that getCourseClazz does not map.
     */
    public Intent getRecentRecordClazz(Context context, int id, int type, int bookNum, int haveclass) {
        Class clazz = null;
        Intent intent = new Intent();
        switch (type) {
            case 1:
                // Same book rule as the growth-plan builder: bookNum 2 or more opens
                // AlbumActivity, otherwise the single book page with type 1.
                if (bookNum > 1) {
                    clazz = AlbumActivity.class;
                    intent.putExtra("id", id);
                } else {
                    clazz = EBookDetailLandscapeActivity.class;
                    intent.putExtra("id", id);
                    intent.putExtra("type", 1);
                }
                MobclickAgentUtils.eventResClick(context,0,id,3);
                break;
            case 2:
                clazz = AudioListActivity.class;
                intent.putExtra("id", id);
                MobclickAgentUtils.eventResClick(context,2,id,3);
                break;
            case 3:
                clazz = VideoActivity.class;
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                MobclickAgentUtils.eventResClick(context,1,id,3);
                break;
            case 4:
                clazz = getCourseClazz(haveclass);
                intent.putExtra("id", id);
                intent.putExtra("courseType", haveclass);
                intent.putExtra("sourceType", SourceType.C_SOURCE_GROW_HISTORY);
                MobclickAgentUtils.eventResClick(context,4,id,3);
                break;

        }
        if (clazz == null) {
            return null;
        }
        intent.setClass(context, clazz);
        return intent;
    }

    /**
     * Turns a home banner into an Intent by link type, reading parameters from the banner's param
     * map. It returns null when the map or a required key is missing or the type is unknown. It
     * also returns null for types 1 and 12, which act directly by launching a mini program or
     * another app. Numbers are read as Math.ceil(Double.valueOf(value.toString())): 12 and 12.0
     * give 12, 12.4 gives 13, and a non-numeric value throws NumberFormatException to the caller.
     */
    public Intent clickIntentTo(Context context, HomeInfo.Banner banner) {
        Class clazz = null;
        Intent intent = null;
        // Both public outputs are reset on every call, so a caller reading them afterwards never
        // sees values from an earlier banner; only type 2 sets h5Url again.
        resId = -1;
        h5Url = "";
        Map<String, Object> extra = banner.getParamMap();
        switch (banner.getLinktype()) {
            case 1:
                if (extra == null) {
                    return null;
                }
                // appid is mandatory for the mini program. The request is sent from here, and the
                // method then returns null because intent is never assigned on this path.
                if (!extra.containsKey("appid")) return null;
                String userName = extra.get("appid").toString();
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName; // 填小程序原始id
                // Only appid is required; a missing page value leaves the path empty.
                req.path = extra.get("page") == null ? "" : extra.get("page").toString();                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case 2:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("url")) return null;
                String url = extra.get("url").toString();
                intent = new Intent();
                intent.setClass(context, PageUtils.intentToH5(url));
                intent.putExtra("type", 3);
                intent.putExtra("url", url);
                // Recorded so the caller can read the opened URL after the call; this branch
                // returns at once instead of breaking.
                h5Url = url;
                return intent;
            case 3:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("albumid")) return null;
                // Ceiling of the parsed double, so an albumid of 5.0 gives 5.
                int albumid = (int) Math.ceil(Double.valueOf(extra.get("albumid").toString()));
                clazz = AlbumActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                intent.putExtra("id", albumid);
                break;
            case 5:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("firstcateid")) return null;
                int firstcateid = (int) Math.ceil(Double.valueOf(extra.get("firstcateid").toString()));
                String title = "";
                if (extra.containsKey("name")) {
                    title = extra.get("name").toString();
                }
                // Only the first-category id 93 selects GuoxueEnglishActivity; every other id goes
                // to GuoxueActivity. The name extra defaults to an empty string when absent.
                if (firstcateid == 93) {
                    clazz = GuoxueEnglishActivity.class;
                } else {
                    clazz = GuoxueActivity.class;
                }
                intent = new Intent();
                intent.setClass(context, clazz);
                intent.putExtra("name", title);
                intent.putExtra("firstcateid", firstcateid);
                break;
            case 6:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("videoid")) return null;
                int videoid = (int) Math.ceil(Double.valueOf(extra.get("videoid").toString()));
                // Both videoid and albumid are required; if either is missing no Intent is built.
                if (!extra.containsKey("albumid")) return null;
                int albumId = (int) Math.ceil(Double.valueOf(extra.get("albumid").toString()));
                clazz = VideoActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                intent.putExtra("videoId", videoid);
                intent.putExtra("id", albumId);
                intent.putExtra("type", 1);
                break;
            case 7:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("audioid")) return null;
                int audioid = (int) Math.ceil(Double.valueOf(extra.get("audioid").toString()));
                if (!extra.containsKey("albumid")) return null;
                int audioalbumid = (int) Math.ceil(Double.valueOf(extra.get("albumid").toString()));
                // The audio detail class again comes from PageUtils; this path sends type 4 with
                // audioId and the album id.
                clazz = PageUtils.intentToAudioDetail();
                intent = new Intent();
                intent.setClass(context, clazz);
                intent.putExtra("audioId", audioid);
                intent.putExtra("id", audioalbumid);
                intent.putExtra("type", 4);
                break;
            case 8:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("bookid")) return null;
                int bookid = (int) Math.ceil(Double.valueOf(extra.get("bookid").toString()));
                clazz = EBookDetailLandscapeActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                intent.putExtra("type", 0);
                intent.putExtra("id", bookid);
                break;
            case 9:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("albumid")) return null;
                int albumid1 = (int) Math.ceil(Double.valueOf(extra.get("albumid").toString()));
                clazz = VideoActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                intent.putExtra("id", albumid1);
                intent.putExtra("type", 1);
                break;
            case 10:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("albumid")) return null;
                int albumid2 = (int) Math.ceil(Double.valueOf(extra.get("albumid").toString()));
                clazz = AudioListActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                intent.putExtra("id", albumid2);
                intent.putExtra("type", 1);
                break;
            case 11:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("courseId")) return null;
                int courseId = (int) Math.ceil(Double.valueOf(extra.get("courseId").toString()));
                // Course type defaults to 1 and product id to 0 when the banner omits them.
                int courseType = 1;
                if (extra.containsKey("courseType")) {
                    courseType = (int) Math.ceil(Double.valueOf(extra.get("courseType").toString()));
                }
                int productId = 0;
                if (extra.containsKey("productId")) {
                    productId = (int) Math.ceil(Double.valueOf(extra.get("productId").toString()));
                }
                clazz = getCourseClazz(courseType);
                // An unmapped course type leaves intent null, so the method returns null even
                // though courseId was present.
                if (clazz != null) {
                    intent = new Intent();
                    intent.setClass(context, clazz);
                    intent.putExtra("id", courseId);
                    intent.putExtra("name", banner.getName());
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("productId", productId);
                    intent.putExtra("sourceType", SourceType.C_SOURCE_BANNER);
                }
                break;
            case 12://跳转到其他应用
                // Launching the other app is a side effect; intent stays null and the method
                // returns null.
                MarketUtils.getTools().jumpToApp(context, "com.dolphinmedia.english");
                break;
            case 13:
                intent = new Intent();
                intent.setClass(context, HomeReadActivity.class);
                break;
            case 14://听力
                intent = new Intent();
                intent.putExtra("source", 1);
                intent.setClass(context, HomeListenActivity.class);
                break;
            case 15:
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("firstcateid")) return null;

                int firstcateid1 = (int) Math.ceil(Double.valueOf(extra.get("firstcateid").toString()));
                // Tablets get the pad layout; the check uses the application context from
                // AppContext rather than the passed context.
                clazz =  DensityUtil.isTablet(AppContext.getContext())?GrowupPlanPadActivity.class:GrowupPlanActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                intent.putExtra("cateId", firstcateid1);
                break;
            case 16://电子书
                clazz = EBookListActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                break;
            case 17://有赞商城
                if (extra == null) {
                    return null;
                }
                if (!extra.containsKey("url")) return null;
                clazz = YouzanWebViewActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                intent.putExtra("url", extra.get("url").toString());
                break;
            case 18://英语阅读
                clazz = EnglishLibraryActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                // Library link types accept a missing map; levelId is added only when levelLabelId
                // is given.
                if (extra != null) {
                    if (extra.containsKey("levelLabelId")) {
                        int levelLabelId = (int) Math.ceil(Double.valueOf(extra.get("levelLabelId").toString()));
                        intent.putExtra("levelId", levelLabelId);
                    }
                }
                break;
            case 19:
                if (extra == null) {
                    return null;
                }
                // Type 19 needs a param map but no particular key. cateId is added only when
                // firstcateid is present, and id only when both firstcateid and cateId are
                // present.
                clazz = EnglishZoneActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                if (extra.containsKey("firstcateid")) {
                    int cateId = (int) Math.ceil(Double.valueOf(extra.get("firstcateid").toString()));
                    intent.putExtra("cateId", cateId);
                    if (extra.containsKey("cateId")) {
                        int cate = (int) Math.ceil(Double.valueOf(extra.get("cateId").toString()));
                        intent.putExtra("id", cate);
                    }
                }
                break;
            case 20://语文阅读
                clazz = ChineseLibraryActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                if (extra != null) {
                    if (extra.containsKey("levelLabelId")) {
                        int levelLabelId = (int) Math.ceil(Double.valueOf(extra.get("levelLabelId").toString()));
                        intent.putExtra("levelId", levelLabelId);
                    }
                }
                break;
            case 21://语文阅读
                clazz = ChineseLibraryActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                if (extra != null) {
                    if (extra.containsKey("levelLabelId")) {
                        int levelLabelId = (int) Math.ceil(Double.valueOf(extra.get("levelLabelId").toString()));
                        intent.putExtra("levelId", levelLabelId);
                    }
                }
                // Types 21, 22 and 23 differ from 18 and 20 only by the position extra, 1 or 2,
                // which the library activity receives along with the optional level.
                intent.putExtra("position", 1);
                break;
            case 22://英语阅读
                clazz = EnglishLibraryActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                if (extra != null) {
                    if (extra.containsKey("levelLabelId")) {
                        int levelLabelId = (int) Math.ceil(Double.valueOf(extra.get("levelLabelId").toString()));
                        intent.putExtra("levelId", levelLabelId);
                    }
                }
                intent.putExtra("position", 1);
                break;
            case 23://语文阅读
                clazz = ChineseLibraryActivity.class;
                intent = new Intent();
                intent.setClass(context, clazz);
                if (extra != null) {
                    if (extra.containsKey("levelLabelId")) {
                        int levelLabelId = (int) Math.ceil(Double.valueOf(extra.get("levelLabelId").toString()));
                        intent.putExtra("levelId", levelLabelId);
                    }
                }
                intent.putExtra("position", 2);
                break;
        }
        // Every path that leaves intent unassigned, including an unknown link type, ends here with
        // null.
        if (intent == null) {
            return null;
        }
        return intent;
    }

    /**
     * Maps a course type to its detail activity; types 8, 9 and 10 share IntReadMainActivity. Any
     * value outside 1 to 11 yields null, which each caller in this class checks before building an
     * Intent.
     */
    public Class getCourseClazz(int haveclass) {
        Class clazz = null;
        switch (haveclass) {
            case 1:
                clazz = CourseDetailActivity.class;
                break;
            case 2:
                clazz = VideoCourseActivity.class;
                break;
            case 3:
                clazz = ZbBrandZoneActivity.class;
                break;
            case 4:
                clazz = CourseDetailCommonActivity.class;
                break;
            case 5:
                clazz = CourseDetailWritingActivity.class;
                break;
            case 6:
                clazz = CourseWordPowerActivity.class;
                break;
            case 7:
                clazz = NaturalSpellingActivity.class;
                break;
            case 8:
            case 9:
                clazz = IntReadMainActivity.class;
                break;
            case 10:
                clazz = IntReadMainActivity.class;
                break;
            case 11:
                clazz = NurseryRhymeActivity.class;
                break;
        }
        return clazz;
    }


    /**
     * Acts on a pop-up's skip target by starting an activity or launching a mini program itself,
     * rather than returning an Intent. Skip data is a JSON string parsed with
     * JsonUtils.jsonStr2Map, and an empty string makes the branch do nothing. ctx picks the course
     * source type: 1 means pop-up, any other value splash. Skip type 6 and unlisted values are
     * ignored. Keys here use camel-case albumId, unlike the albumid key in banners.
     */
    public void dialogClick(Context context, SelectPop selectPop, int ctx) {
        if (selectPop == null) {
            return;
        }
        switch (selectPop.getSkipType()) {
            case 1://微信小程序
                String result = selectPop.getSkipData();
                if (!TextUtils.isEmpty(result)) {
                    Map<String, Object> map = JsonUtils.jsonStr2Map(result);
                    if (map == null) return;
                    if (!map.containsKey("appid")) return;
                    String userName = map.get("appid").toString();
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = userName; // 填小程序原始id
                    req.path = map.get("page") == null ? "" : map.get("page").toString();                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
                break;
            case 2://跳转H5
                if (TextUtils.isEmpty(selectPop.getSkipUrl())) {
                    return;
                }

                Intent intent = new Intent(context, PageUtils.intentToH5(selectPop.getSkipUrl()));
                // Pop-up web pages pass type 9, where banner and growth-plan web links pass type
                // 3.
                intent.putExtra("type", 9);
                intent.putExtra("url", selectPop.getSkipUrl());
                context.startActivity(intent);
                break;
            case 3://跳转视频
                String result3 = selectPop.getSkipData();
                if (!TextUtils.isEmpty(result3)) {
                    Map<String, Object> map = JsonUtils.jsonStr2Map(result3);
                    if (map == null) return;
                    if (!map.containsKey("albumId")) return;
                    // Same ceiling conversion as the banner code, so an albumId of 3.0 gives 3.
                    int albumId = (int) Math.ceil(Double.valueOf(map.get("albumId").toString()));
                    Intent intent3 = new Intent(context, VideoActivity.class);
                    intent3.putExtra("id", albumId);
                    intent3.putExtra("type", 1);
                    context.startActivity(intent3);
                }
                break;
            case 4://跳转音频
                String result4 = selectPop.getSkipData();
                if (!TextUtils.isEmpty(result4)) {
                    Map<String, Object> map = JsonUtils.jsonStr2Map(result4);
                    if (map == null) return;
                    if (!map.containsKey("albumId")) return;
                    int albumId = (int) Math.ceil(Double.valueOf(map.get("albumId").toString()));
                    Intent intent4 = new Intent(context, AudioListActivity.class);
                    intent4.putExtra("id", albumId);
                    intent4.putExtra("type", 1);
                    context.startActivity(intent4);

                }
                break;
            case 5://跳转电子书专辑
                String result5 = selectPop.getSkipData();
                if (!TextUtils.isEmpty(result5)) {
                    Map<String, Object> map = JsonUtils.jsonStr2Map(result5);
                    if (map == null) return;
                    if (!map.containsKey("albumId")) return;
                    int albumId = (int) Math.ceil(Double.valueOf(map.get("albumId").toString()));
                    Intent intent5 = new Intent(context, AlbumActivity.class);
                    intent5.putExtra("id", albumId);
                    context.startActivity(intent5);

                }
                break;
            case 7://跳转课程
                String result7 = selectPop.getSkipData();
                if (!TextUtils.isEmpty(result7)) {
                    Map<String, Object> map = JsonUtils.jsonStr2Map(result7);
                    if (!map.containsKey("courseId")) return;
                    int courseId = (int) Math.ceil(Double.valueOf(map.get("courseId").toString()));
                    // courseType defaults to 1 and productId to 0 when absent; the Intent is
                    // started only when getCourseClazz maps the type.
                    int courseType = 1;
                    if (map.containsKey("courseType")) {
                        courseType = (int) Math.ceil(Double.valueOf(map.get("courseType").toString()));
                    }
                    int productId = 0;
                    if (map.containsKey("productId")) {
                        productId = (int) Math.ceil(Double.valueOf(map.get("productId").toString()));
                    }
                    Class clazz = getCourseClazz(courseType);
                    if (clazz != null) {
                        Intent intent7 = new Intent();
                        intent7.putExtra("id", courseId);
                        intent7.putExtra("courseType",  courseType);
                        intent7.putExtra("productId",  productId);
                        intent7.putExtra("sourceType",  ctx == 1 ? SourceType.C_SOURCE_POP : SourceType.C_SOURCE_SPLASH);
                        intent7.setClass(context, clazz);
                        context.startActivity(intent7);
                    }

                }
                break;
            case 8://有赞商城
                // The skip URL is passed as it is, including when empty or null.
                Intent intent8 = new Intent(context, YouzanWebViewActivity.class);
                intent8.putExtra("url", selectPop.getSkipUrl());
                context.startActivity(intent8);
                break;
        }
    }

    /**
     * Reads the pages stored in the card zip at jsonPath and joins each page's word list, in page
     * order, into one flat list; an empty page list gives an empty result.
     */
    public List<FollowWord> getCardJson(final String jsonPath) {
        List<BookPage> pages = FileUtils.readCardZipFile(jsonPath);
        List<FollowWord> list = new ArrayList<>();
        for (BookPage page : pages) {
            list.addAll(page.getWordList());
        }
        return list;
    }

    /**
     * Fetches the configuration list and hands it to a ConfigMvpView, or reports the failure code
     * and message. Each callback first checks getMvpView(), because detachView clears the
     * reference, and then reaches the view through safeExecute. The raw List cast passes data.data
     * through unchanged.
     */
    public void getConifg() {
        BookSubscribe.newInstance().config().subscribe(new BaseObserver<HttpResult<List<ConfigBean>>>(disposables) {
            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) return;

                getMvpView().safeExecute(view -> {
                    ((BookMvpView.ConfigMvpView) view).fail(code, msg);
                });
            }

            @Override
            public void onSuccess(final HttpResult<List<ConfigBean>> data) {
                if (getMvpView() == null) return;

                getMvpView().safeExecute(view -> {
                    ((BookMvpView.ConfigMvpView) view).getConfigSuccess((List) data.data);
                });
            }
        });
    }

    /**
     * Requests an upload token and returns it to a QiniuMvpView together with the same File
     * captured here, so the view can handle that file once the token arrives; a failure reports
     * code and message instead.
     */
    public void getQnToken(File file) {
        AccountSubscribe.newInstance().getQnToken().subscribe(new BaseObserver<HttpResult<String>>(disposables) {
            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) return;

                getMvpView().safeExecute(view -> {
                    ((QiniuMvpView) view).fail(code, msg);
                });
            }

            @Override
            public void onSuccess(final HttpResult<String> data) {
                if (getMvpView() == null) return;

                getMvpView().safeExecute(view -> {
                    ((QiniuMvpView) view).getQnToken(data.data, file);
                });
            }
        });
    }

    /**
     * Same token request as getQnToken, but position is captured and passed back unchanged with
     * the token and file, so the view can match the reply to one of several items.
     */
    public void getQnTokenPosition(File file, int position) {
        AccountSubscribe.newInstance().getQnToken().subscribe(new BaseObserver<HttpResult<String>>(disposables) {
            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) return;

                getMvpView().safeExecute(view -> {
                    ((QiniuMvpView) view).fail(code, msg);
                });
            }

            @Override
            public void onSuccess(final HttpResult<String> data) {
                if (getMvpView() == null) return;

                getMvpView().safeExecute(view -> {
                    ((QiniuMvpView) view).getQnToken(data.data, file, position);
                });
            }
        });
    }

    /**
     * Builds the recording record from the arguments plus the child id and user id stored in MMKV,
     * logs it, and posts it. The DTO is captured by the success callback and given back to the
     * view together with the result.
     */
    public void saveVaryBookVideo(String path, int bookId, int albumId, int pageId, int score, int duration) {
        int devId = MMKVUtils.getInstance().getChildId();
        int userId = MMKVUtils.getInstance().getUserId();
        BookAudioDTO bookAudioDTO = new BookAudioDTO(path, bookId, devId, albumId, pageId, score,
                duration, userId);
        LogUtil.e("TAG", "saveVaryBookVideo: " + bookAudioDTO.toString());
        CourseSubscribe.newInstance().saveVaryBookVideo(bookAudioDTO).subscribe(new BaseObserver<HttpResult>(disposables) {
            @Override
            public void onFailure(final int code, final String msg) {
                if (getMvpView() == null) return;

                getMvpView().safeExecute(view -> {
                    ((EBookMvpView.DubbingRecordView) view).fail(code, msg);
                });
            }

            @Override
            public void onSuccess(final HttpResult data) {
                if (getMvpView() == null) return;
                // Only a Boolean payload is forwarded; any other payload, or null, ends the call
                // without notifying the view.
                if (!(data.data instanceof Boolean)) return;

                getMvpView().safeExecute(view -> {
                    ((EBookMvpView.DubbingRecordView) view).saveVaryBookVideo((Boolean) data.data, bookAudioDTO);
                });
            }
        });
    }

    /**
     * 同一本书Audio列表
     *
     * @param bookId
     */
    public void selectVideoByBookId(int bookId) {
        // Loads the recorded audio entries with their scores for the given book and forwards the
        // list to the dubbing view; failures go to the same fail method as saveVaryBookVideo.
        CourseSubscribe.newInstance().selectVideoByBookId(bookId).
                subscribe(new BaseObserver<HttpResult<List<AudioUrlScoreRecord>>>(disposables) {
                    @Override
                    public void onFailure(final int code, final String msg) {
                        if (getMvpView() == null) return;

                        getMvpView().safeExecute(view -> {
                            ((EBookMvpView.DubbingRecordView) view).fail(code, msg);
                        });
                    }

                    @Override
                    public void onSuccess(final HttpResult<List<AudioUrlScoreRecord>> data) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> {
                            ((EBookMvpView.DubbingRecordView) view).selectVideoByBookId((List) data.data);
                        });
                    }
                });

    }

}
