/*
 * Plays a spelling lesson video full screen, then takes the learner through follow-up recordings
 * and an H5 page, and reports earned stars before leaving. initData reads the class, link, list
 * position and course type from the intent and prepares the player through playerVideo. The first
 * onResume shows the page-mask dialog, and dismissing it starts playback. Player events arrive
 * through the VideoPlayListener methods: most go straight to VideoPlayDispatcher, while
 * showRecordAudio, onStateAutoComplete and playBack run the lesson. curStarCount is the shared
 * running total: the recording dialog sets it, the first completion dialog raises it, the H5 page
 * and the presenter receive it, and a 105 result resets it.
 */
package com.evrilix.htsoundpaint.ui.activity.course.spelling;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySpellingVideoBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkSpellCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellRecordDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskListeners;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;
import com.evrilix.htsoundpaint.weight.player.VideoPlayDispatcher;
import com.iflytek.cloud.SpeechEvaluator;

import java.io.File;
import java.util.List;

import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;

/**
 * Acts as both the presenter's result view (fail, resRecordUpdate) and the video player's
 * listener, so presenter replies and player callbacks both land here.
 */
public class SpellingVideoActivity extends BaseActivity<ActivitySpellingVideoBinding>  implements CourseMvpView.ResRecordView, VideoPlayListener {

    private static final String TAG = SpellingVideoActivity.class.getSimpleName();
    /**
     * Counts how many times the video played to the end; only the first time shows the completion
     * dialog, and later completions go straight to the H5 page.
     */
    private int lookVideoCount;
    private int curStarCount;
    /**
     * resRecordUpdate reads this: 0 finishes the activity, any other value offers the next link.
     * playBack is the only method here that assigns it, and it sets it to 0 before reporting.
     */
    private int linkComplete;
    private SpeechEvaluator mIse;
    private List<SimpleFollow> followList;

    private SpellRecordDialog recordDialog;
    private Link mLink;
    private Classes classes;
    private int starCount;
    private int courseType;
    /**
     * Index of this link in classes.getCourseResList(); the next link is read at curPos + 1.
     */
    private int curPos;
    private SpellLinkPageMaskDialog pageMaskDialog;
    /**
     * Stays 1 until the first onResume and then becomes 2, so later resumes never show the mask
     * again.
     */
    private int isInit = 1;
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Relative video path; playerVideo prefixes it with AppContext.picUrl() to build the data
     * source.
     */
    private String url;


    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initData() {
        super.initData();
        mIse = SpeechEvaluator.createEvaluator(this, null);
        if (getIntent() != null) {
            classes = (Classes) getIntent().getSerializableExtra("classes");
            mLink = (Link) getIntent().getSerializableExtra("link");
            curPos = getIntent().getIntExtra("position",0);
            courseType = getIntent().getIntExtra("courseType", 0);
            if (mLink != null) {
                MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(),mLink.getClassId(),mLink.getId());
                sciencePresenter.setMobclickLink(curPos,classes);
                url = mLink.getVideoUrl();
                // Passes 1 through to the player's setUp as its screen argument. Playback does not
                // begin here; it waits for the mask dialog to close.
                playerVideo(1);
            }
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this,false);
        BarUtils.setNavBarVisibility(this,false);

        // hide the system bars again whenever they become visible
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the result checked when the H5 page opened by intoH5 (request 103) returns.
        // requestCode is not checked, so any child activity returning 105 triggers a replay.
        if (resultCode == 105) {// replay the video and reset the stars
            playerVideo(1);
            // Must follow playerVideo, because playerVideo releases all players and builds a fresh
            // data source before this start.
            vb.jzvdStd.startVideoAfterPreloading();
            curStarCount = 0;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.dismiss();
        }
        if(pageMaskDialog != null){
            pageMaskDialog.dismiss();
        }
        // Releases every Jzvd player and clears saved progress, so nothing keeps playing or
        // resumes after the screen closes.
        if (vb.jzvdStd !=null) {
            Jzvd.releaseAllVideos();
            JZUtils.clearSavedProgress(this, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While the recording dialog is open, only its own player is paused, because the lesson
        // video was already paused when the dialog opened. The isFinishing check skips this when
        // the activity is closing.
        if (recordDialog != null && recordDialog.isShowing()){
            if (!isFinishing()) {
                recordDialog.stopPlayer();
            }
        }else{
            Jzvd.goOnPlayOnPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit==1) {// first resume only
            showMask();
            isInit++;
        }
        // Mirrors onPause: resumes the dialog's player if the recording dialog is showing,
        // otherwise resumes the lesson video.
        if (recordDialog != null && recordDialog.isShowing()){
            if (!isFinishing())
                recordDialog.resumePlayer();

        }else{
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void showRecordAudio(int position) {
        // Returns without showing anything if there is no link, the link has no follow-up items,
        // or position is past the last item.
        if (mLink == null || mLink.getSimpleFollows() ==null
                || mLink.getSimpleFollows().size() < 1
                || position >= mLink.getSimpleFollows().size()) return;
        followList = mLink.getSimpleFollows();
        // Wrapped in runOnUiThread so the dialog and player calls run on the main thread,
        // whichever thread delivered the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Jzvd.goOnPlayOnPause();
                vb.jzvdStd.dissmissControlView();
                vb.jzvdStd.cancelTask();
                // The dialog receives the follow-up item at this position and the current star
                // total to display.
                recordDialog = new SpellRecordDialog(SpellingVideoActivity.this,followList.get(position),curStarCount);
                recordDialog.setOnClickListener(new SpellRecordDialog.OnClickListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling the recording resumes the lesson video that was paused when
                        // the dialog opened.
                        Jzvd.goOnPlayOnResume();
                    }

                    @Override
                    public void onStartDubb() {
                        if (!isFinishing() && recordDialog.isShowing()) {
                            recordDialog.setTimeProgressView();
                        }
                    }

                    @Override
                    public void onStopDubb() {
                        // Finishing a recording fixes this item's score at 3 and recomputes the
                        // total. For example, if two of three items have been recorded, the total
                        // becomes 3 + 3 + 0 = 6.
                        followList.get(position).setScore(3);
                        curStarCount = getStarCount();
                    }
                });
                if (!isFinishing())
                    recordDialog.show();
            }
        });

    }

    /**
     * Sums the scores of all follow-up recordings.
     */
    private int getStarCount() {
        // Returns 0 when followList is null or empty; otherwise adds each item's score, so scores
        // 3, 0 and 3 give 6.
        int count = 0;
        if (followList ==null || followList.size() <  1) return count;
        for (SimpleFollow follow : followList) {
            count+=follow.getScore();
        }
        return count;
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        // Called back after the presenter records the link result; dismisses the loading view
        // started for that request.
        if (linkComplete == 0 ) {
            finish();
        }else{
            showCompleteDialog();
        }
    }

    @Override
    public void onClick(int position) {
        // From here to setScreenFullscreen, the player callbacks do no local work and are
        // forwarded to VideoPlayDispatcher together with this activity.
        VideoPlayDispatcher.notifyClick(this, position);
    }

    @Override
    public void showQuiz(int position) {
        VideoPlayDispatcher.notifyShowQuiz(this, position);
    }

    @Override
    public void playStart() {
        VideoPlayDispatcher.notifyPlayStart(this);
    }

    @Override
    public void getCurrentPositionWhenPlaying(int position) {
            VideoPlayDispatcher.notifyCurrentPosition(this, position);
    }

    @Override
    public void setScreenNormal() {
        VideoPlayDispatcher.notifyScreenNormal(this);
    }

    @Override
    public void setScreenFullscreen() {
            VideoPlayDispatcher.notifyScreenFullscreen(this);

    }

    @Override
    public void onStateAutoComplete(int position) {
        lookVideoCount++;
        // The dialog receives the current star total and 3. Restart only closes the dialog, while
        // next adds 3 stars and opens the H5 page.
        if (lookVideoCount == 1) {// first time the video is watched to the end
            LinkSpellCompleteDialog dialog = new LinkSpellCompleteDialog(SpellingVideoActivity.this,"\u89c6\u9891",curStarCount,3);
            dialog.setType(courseType);
            dialog.setOnClickListener(new LinkSpellCompleteDialog.OnClickListener() {
                @Override
                public void onRestart() {
                    dialog.dismiss();
                }

                @Override
                public void onNext() {
                    dialog.dismiss();
                    // The 3 stars are added before intoH5 runs, so the H5 page receives the raised
                    // total in starCount.
                    curStarCount +=3;
                   intoH5();
                }
            });
            dialog.show();
        }else{
            intoH5();
        }

    }

    @Override
    public void playBack() {
        linkComplete = 0;
        // With no stars earned, the activity finishes without reporting. Otherwise it sends class,
        // course, link number, link id and stars to the presenter, and resRecordUpdate finishes
        // the activity when the reply arrives.
        if (curStarCount == 0) {
            finish();
        } else {
            sciencePresenter.resRecordUpdate(mLink.getClassId(),mLink.getCourseId(),mLink.getLinkNo(),mLink.getId(),0,linkComplete,curStarCount);
        }

    }

    @Override
    public void onStatePlaying() {
        VideoPlayDispatcher.notifyStatePlaying(this);
    }

    private void intoH5(){
        // Does nothing when the link has no H5 URL. Otherwise it opens the landscape web page with
        // type 18 and request code 103, whose 105 result onActivityResult handles.
        if (mLink !=null && !TextUtils.isEmpty(mLink.getH5Url())){
            Intent intent = new Intent(SpellingVideoActivity.this, WebViewLandActivity.class);
            intent.putExtra("type",18);
            intent.putExtra("url",mLink.getH5Url());
            intent.putExtra("productId", getIntent().getIntExtra("productId",0));
            intent.putExtra("resId", mLink.getId());
            intent.putExtra("classId",mLink.getClassId());
            intent.putExtra("position",curPos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("classType", classes.getClassType());
            intent.putExtra("linkNo",mLink.getLinkNo());
            intent.putExtra("courseType",courseType);
            intent.putExtra("link",mLink);
            // Passes the running star total so the H5 page continues from it.
            intent.putExtra("starCount",curStarCount);
            startActivityForResult(intent, 103);
        }
    }

    /**
     * Shows the completion dialog offering the next link of the class.
     */
    private void showCompleteDialog() {
        // Returns without a dialog when the class has no link list or this is the last link. For
        // example, with 4 links and curPos 3, the check 4 > 3 is true, so it returns.
        if (classes == null || classes.getCourseResList() == null
                || classes.getCourseResList().size() < 1) return;
        List<Link> linkList = classes.getCourseResList();
        if (curPos+1 > linkList.size()-1) return;
        Link nextLink = linkList.get(curPos+1);
        // The dialog shows the next link's name, this link's star value and the stars earned so
        // far.
        LinkSpellCompleteDialog dialog = new LinkSpellCompleteDialog(SpellingVideoActivity.this,nextLink.getName(),mLink.getStarval(),curStarCount);
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkSpellCompleteDialog.OnClickListener() {
            @Override
            public void onRestart() {
                dialog.dismiss();
                // Restart rebuilds the data source before starting, which replays the video from
                // the beginning.
                playerVideo(1);
                vb.jzvdStd.startVideoAfterPreloading();
            }

            @Override
            public void onNext() {
                dialog.dismiss();
                clickNextLink(nextLink);
            }
        });
        dialog.show();
    }


    private void clickNextLink(Link link){
        // book links use the book zip, other links their own zip
        if (link.getType() == 6 || link.getType() == 8) {
            EBook eBook = link.getBook();
            if (eBook != null) {
                String filePath = FileUtils.getBookZipsDownloadedFolder("" + eBook.getBookid(), "readbook");
                String statusName = "" + eBook.getBookid();
                if (FileUtils.checkStatusExist(filePath, statusName + ".stu")) {
                  clickItem(link,filePath,curPos+1);
                } else {
                    showDownLoadDialog(link,curPos+1,filePath, statusName);
                }
            }
        }else {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String zipName = FileUtils.getZipNameByUrl(link.getZipurl());
                // The zip folder sits under the class name, and the status file is named after the
                // zip, e.g. "<zipName>.stu".
                String filePath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                if (FileUtils.checkStatusExist(filePath, zipName + ".stu")) {
                    clickItem(link, filePath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, filePath, zipName);
                }
            }else{
                // A link with no zip opens straight away with an empty path.
                clickItem(link,"",curPos+1);
            }
        }
    }

    private void showDownLoadDialog(Link linkItem, int linkPos,String filePath,String fileName) {
        // Stops shared media playback before the download dialog appears.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                // After a successful download, the link opens with the same folder path and
                // position that were passed in.
                clickItem(linkItem,filePath,linkPos);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link",linkItem);
        bundle.putString("fodlerPath",filePath);
        bundle.putString("fileName",fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");

    }

    private void clickItem(Link linkItem, String fodlerPath, int position){
        // The presenter picks the target activity from the link, course type and class report
        // type. When it returns null, nothing opens and this screen stays.
        Class mClass = sciencePresenter.clickItem(linkItem, courseType, new int[]{classes.getReportType()});
        if( mClass != null){
            Intent intent = new Intent(SpellingVideoActivity.this, mClass);
            intent.putExtra("resId", linkItem.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name",linkItem.getName());
            intent.putExtra("path",fodlerPath);
            intent.putExtra("position", position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", linkItem.getCourseId());
            intent.putExtra("link",linkItem);
            intent.putExtra("courseType",courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId",0));
            if (!TextUtils.isEmpty(linkItem.getH5Url())) {
                intent.putExtra("url",linkItem.getH5Url());
                intent.putExtra("linkNo",linkItem.getLinkNo());
                // Links with an H5 URL also get the URL, the link number and a type: 8 when the
                // link type is 7, otherwise 19.
                intent.putExtra("type",(linkItem.getType() == 7)?8:19);
            }
            startActivity(intent);
            // Finishes this activity so the next link replaces it instead of stacking on top of
            // it.
            this.finish();
        }
    }



    /**
     * Shows the page mask dialog; the video starts once it is dismissed.
     */
    private void showMask() {
        pageMaskDialog = new SpellLinkPageMaskDialog();
        pageMaskDialog.setOnClickListener(new SpellLinkPageMaskDialog.OnClickListener() {
            @Override
            public void dimiss() {
                // Closing the mask is what starts the lesson video the first time.
                vb.jzvdStd.startVideoAfterPreloading();
            }

            @Override
            public void finish() {
                // The mask's finish option closes this whole activity, not just the dialog.
                SpellingVideoActivity.this.finish();
            }

            @Override
            public void downLoadSuccess() {
                SpellLinkPageMaskListeners.bindSecondaryListener(this);
            }
        });
        Bundle bundle = new Bundle();
        // The mask is set up from the current link's type.
        bundle.putInt("type",mLink.getType());
        pageMaskDialog.setArguments(bundle);
        // Uses commitAllowingStateLoss so that adding the dialog after the activity's state has
        // been saved does not throw.
        if (!isFinishing())
            getSupportFragmentManager().beginTransaction().add(pageMaskDialog, "tag").commitAllowingStateLoss();
    }


    /**
     * Sets up the player with the link's video.
     */
    private void playerVideo(int position) {
        // Releases every existing player first, so a replay never leaves a second video running.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource dataSource = new JZDataSource(AppContext.picUrl()+url, "");
        // Turns off saved progress, so each setup starts the video from the beginning instead of
        // the last position.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(dataSource, position, JZMediaExo.class);
        vb.jzvdStd.setType(1);
        // The duration comes from the link data rather than from the media itself.
        vb.jzvdStd.setVideoDuration(mLink.getVideoDuration());
        vb.jzvdStd.setVideoPlayListener(this);
    }
}
