/*
 * Runs a Cocos2d-x game for one course link and moves on through the class's link list when the
 * game ends. onCreate reads the class, link, position, course type and path from the intent. It
 * stores the resource path and the link's content JSON under Cocos2dxHelper keys, then publishes
 * itself in the static cocosInstance. The game calls the static gameOver and setPermission
 * methods, which post to mHandler so the work runs on the handler's thread. A finished game either
 * records a score through SciencePresenter, whose resRecordUpdate callback then shows the
 * completion dialog, or shows that dialog directly. From the dialog, a next link of type 15, 16 or
 * 17 reloads inside this activity; any other link starts a new activity and this one finishes.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.SpeechEvaluationHelper;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class CocosGameView extends Cocos2dxActivity implements CourseMvpView.ResRecordView {

    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Index of mLink within classes.getCourseResList(); the next link is always curPos + 1, and
     * refreshIntentData advances it when a link is loaded in place.
     */
    private int curPos;
    private int courseType;
    /**
     * Set to true just before another activity is started, after which dispatchTouchEvent swallows
     * every touch while this activity finishes.
     */
    private boolean disableTouch;
    private Classes classes;
    private Link mLink;
    private String path;
    /**
     * Game type from the last gameOver call, kept so resRecordUpdate can skip the completion
     * dialog for the two monopoly types.
     */
    private String cocosType;
    private List<BasePresenter> mInjectPresenters;
    /**
     * Same JSON as the one stored under cocos_game_json, kept so restartGame and cocosInCocos on
     * the GL thread replay exactly what was stored.
     */
    private String contentJson;
    /**
     * mHandler ignores messages while this is null, so it must be assigned before any GAMEOVER
     * or AUDIOPERMISSION message can take effect; onCreate assigns it last and onDestroy clears it.
     */
    public static CocosGameView cocosInstance;

    /**
     * Reloads the current game from contentJson; the only caller queues it with runOnGLThread.
     */
    public static native void restartGame(String contentJson);

    private static final int GAMEOVER = 1;
    private static final int AUDIOPERMISSION = 2;

    @SuppressLint("HandlerLeak")
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (cocosInstance == null) {
                return;
            }
            switch (msg.what) {
                case GAMEOVER:
                    cocosInstance.setComplete((String) msg.obj);
                    break;
                case AUDIOPERMISSION:
                    // Requests RECORD_AUDIO through whichever instance is currently alive.
                    cocosInstance._setPermission(cocosInstance);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Only a denial is handled here, with a toast; a grant ends the subscription with no further
     * action.
     */
    public void _setPermission(AppCompatActivity activity){

        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (!granted) { // Oups permission denied
                        ToastUtils.showToast("请先开启录音权限");
                        return;
                    }
                });
    }
    /**
     * Five types (hitMouse, studyWord, practiceListen, wordGame, funPractise) record a score of
     * 100 only while the link is unpassed, that is when getPassStatus() is 0, and let
     * resRecordUpdate show the dialog; an already passed link shows it at once. The two monopoly
     * types always record the score, but resRecordUpdate shows no dialog for them. Any other type
     * does nothing.
     */
    private void setComplete(String cocosType) {
        this.cocosType = cocosType;
        if (cocosType.equals("hitMouse") || cocosType.equals("studyWord") || cocosType.equals("practiceListen") || cocosType.equals("wordGame") || cocosType.equals("funPractise")) {

            if (mLink.getPassStatus() == 0) {
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
            } else {
                showCompleteDialog();
            }
        }  else if ("gameMonopoly".equals(cocosType) || cocosType.equals("gameMonopolyBasis")) {
            sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
        }
    }

    /**
     * Entry point for the game when a round ends; the message is dropped if no instance is alive
     * when it is handled.
     */
    public static void gameOver(String cocosType) {
        Message msg = Message.obtain();
        msg.what = GAMEOVER;
        msg.obj = cocosType;
        mHandler.sendMessage(msg);
    }
    /**
     * Entry point for the game to ask for the microphone; it goes through the same handler, so it
     * has no effect while cocosInstance is null.
     */
    public static void setPermission(){
        Message msg = Message.obtain();
        msg.what = AUDIOPERMISSION;
        mHandler.sendMessage(msg);
    }
    /**
     * Loads new game content into the running engine; clickItem uses it for types 15 to 17 instead
     * of starting a new activity.
     */
    public static native void cocosInCocos(String contentJson);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bars are hidden before super.onCreate, and the listener hides them again each time the
        // system UI visibility changes, so they don't stay shown after the user reveals them.
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        ActivityStack.create().add(this);
        // Presenters must be injected before sciencePresenter is used below.
        setPresenter();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        path = getIntent().getStringExtra("path");
        super.onCreate(savedInstanceState);
        IseUtils.getInstance().init();
        // A null or empty path falls back to the app cache directory; either way the game finds
        // its resources under cocos_game_res_path.
        if (path != null && !path.isEmpty()) {
            Cocos2dxHelper.setStringForKey("cocos_game_res_path", path);
        } else {
            Cocos2dxHelper.setStringForKey("cocos_game_res_path", getCacheDir().getAbsolutePath());
        }
        if (mLink != null) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);
            contentJson = mLink.getContentJson();
            Cocos2dxHelper.setStringForKey("cocos_game_json", contentJson);
        }
        cocosInstance = this;
        new SpeechEvaluationHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points here, so a newer instance that was already created
        // keeps receiving handler messages.
        if (cocosInstance == this) {
            cocosInstance = null;
        }
        // Detaching stops presenter callbacks from reaching this destroyed activity.
        if (mInjectPresenters != null) {
            for (BasePresenter basePresenter : mInjectPresenters) {
                basePresenter.detachView();
            }
            mInjectPresenters.clear();
            mInjectPresenters = null;
        }
        ActivityStack.create().remove(this);
    }

    private void setPresenter() {
        mInjectPresenters = new ArrayList<>();
        try {
            for (Field field : getClass().getDeclaredFields()) {
                InjectPresenter annotation = field.getAnnotation(InjectPresenter.class);
                if (annotation == null) {
                    continue;
                }
                BasePresenter o = (BasePresenter) field.getType().newInstance();
                o.attachView(this);
                field.setAccessible(true);
                field.set(this, o);
                mInjectPresenters.add(o);
            }
        } catch (Throwable throwable) {
        }
    }

    //重写dispatchKeyEvent，屏蔽返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    //重写dispatchTouchEvent，屏蔽touch
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disableTouch) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A dialog appears only when a next link exists: with 3 links and curPos 1, nextPos is 2 and
     * that link's name is shown; with curPos 2, nextPos 3 exceeds the last index 2 and nothing is
     * shown. The current link's star value fills both star arguments.
     */
    private void showCompleteDialog() {

        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            List<Link> list = classes.getCourseResList();
            int nextPos = curPos + 1;
            if (nextPos <= list.size() - 1) {
                Link nextLink = list.get(nextPos);
                LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(), mLink.getStarval(), mLink.getStarval());
                dialog.setType(courseType);
                dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                    @Override
                    public void onRestart() {
                        dialog.dismiss();
                        // The restart is queued on the GL thread, where the engine runs, and
                        // replays the same contentJson.
                        runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                restartGame(contentJson);
                            }
                        });
                    }

                    @Override
                    public void onNext() {
                        clickNextLink(nextLink);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Picks the folder the next link downloads into and checks for the marker file fileName +
     * ".stu"; when it is present the link opens at once, otherwise the download dialog opens it
     * after success. Types 6 and 8 use a folder keyed by the book id under "readbook" and do
     * nothing when the book is null; other types use the class name plus the zip name. A link
     * without a zip URL opens with an empty path.
     */
    private void clickNextLink(Link link) {
        if (link.getType() != 6 && link.getType () != 8) {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(link.getZipurl());
                String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }
            } else {
                clickItem(link, "", curPos + 1);
            }
        } else {
            EBook book = link.getBook();
            if (book != null) {
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }
            }
        }
    }

    private void clickItem(Link item, String fodlerPath, int pos) {
        // Types 15, 16 and 17 stay in this activity: the link becomes current, the same two keys
        // onCreate sets are rewritten, and cocosInCocos loads the new JSON. An empty fodlerPath
        // falls back to the cache directory, as in onCreate.
        if (item.getType() == 15 || item.getType() == 16 || item.getType() == 17) {
            refreshIntentData(item, fodlerPath,pos);
            if (path != null && !path.isEmpty()) {
                Cocos2dxHelper.setStringForKey("cocos_game_res_path", path);
            } else {
                Cocos2dxHelper.setStringForKey("cocos_game_res_path", getCacheDir().getAbsolutePath());
            }
            if (mLink != null) {
                contentJson = mLink.getContentJson();
                Cocos2dxHelper.setStringForKey("cocos_game_json", contentJson);
            }
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    cocosInCocos(contentJson);
                }
            });
        } else {
            // The presenter maps the link to the activity class to start; a null class leaves the
            // user on this screen. The extras match those onCreate reads, so the next screen can
            // continue the same chain, and type 7 adds type 8, the H5 URL and the item's own
            // linkNo.
            Class aClass = sciencePresenter.clickItem(item, courseType, new int[]{classes.getReportType()});
            if (aClass != null) {
                disableTouch = true;
                Intent intent = new Intent(this, aClass);
                intent.putExtra("resId", item.getId());
                intent.putExtra("classId", classes.getClassId());
                intent.putExtra("name", item.getName());
                intent.putExtra("path", fodlerPath);
                intent.putExtra("position", pos);
                intent.putExtra("classes", classes);
                intent.putExtra("courseId", mLink.getCourseId());
                intent.putExtra("link", item);
                intent.putExtra("courseType", courseType);
                if (item.getType() == 7) {
                    intent.putExtra("type", 8);
                    intent.putExtra("url", item.getH5Url());
                    intent.putExtra("linkNo", item.getLinkNo());
                }
                startActivity(intent);
                isCloseCososView = true;
                finish();
            }
        }
    }

    /**
     * Replaces the intent-derived state, so a later completion dialog counts the next link from
     * the newly loaded position.
     */
    private void refreshIntentData(Link link, String fodlerPath, int pos) {
        mLink = link;
        curPos = pos;
        path = fodlerPath;
    }

    /**
     * The dialog fragment gets the link, folder and file name through its arguments; on success it
     * dismisses itself and continues with clickItem using the same link, position and folder.
     */
    private void showDownLoadDialog(final Link item, final int pos, final String fodlerPath, String fileName) {
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(item, fodlerPath, pos);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");

    }

    /**
     * Presenter callback after the score is saved. Because the literal comes first in each equals,
     * a null cocosType still falls through to the dialog.
     */
    @Override
    public void resRecordUpdate(ResRecord resRecord) {

        if (!"gameMonopoly".equals(cocosType) && !"gameMonopolyBasis".equals(cocosType)) {
            showCompleteDialog();
        }
    }

    @Override
    public void fail(int code, String msg) {
        // A failed score update only shows the message, so no dialog opens and the user stays in
        // the game.
        ToastUtils.showToast(msg);
    }
}
