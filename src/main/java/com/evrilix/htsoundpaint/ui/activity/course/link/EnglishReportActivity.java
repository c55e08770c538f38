/*
 * Shows a landscape report screen for one lesson link, loading it through the presenter and
 * showing its counts, stars, cover, share text and audio. initData reads the classes, link and
 * courseType extras and starts the report query. getReport fills the views and places the
 * decorative images around the cover. Tapping the cover plays the report's audio URLs in order
 * through the shared MediaPlayerManager, and onCompletion moves to the next clip. The share dialog
 * calls back into this activity, which builds a share from the report's H5 URL. onPause and
 * onResume pause and restore playback.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityEnglishReportBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.CourseReportVO;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.CourseReportPresenter;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * Serves as the presenter's view for the report and record callbacks, as the completion listener
 * for each audio clip, and as the share dialog's item listener.
 */
public class EnglishReportActivity extends BaseActivity<ActivityEnglishReportBinding> implements CourseMvpView.CourseReportMvpView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener, SharePortraitDialog.OnItemClickListener {

    /**
     * Its results come back through getReport, resRecordUpdate or fail.
     */
    @InjectPresenter
    public CourseReportPresenter mPresenter;

    private Classes mClasses;
    private Link mLink;
    private int courseType;
    private CourseReportVO reportVO;
    private String shareTitle;
    private String shareDesc;

    /**
     * These are relative paths; each is prefixed with AppContext.picUrl() before playing. curPos
     * is the index of the clip being played or played next, and it returns to 0 after the last
     * clip.
     */
    private String[] audioUrls;
    private int curPos;
    /**
     * This toggle is local to the screen and drives the play icon. It is separate from
     * MediaPlayerManager.playState, which tracks the player itself.
     */
    private int playState = 0;//0-未播放 1-播放
    /**
     * This is true when the player was already paused before onPause, so onResume does not restart
     * audio the user stopped.
     */
    private boolean pausedBeforeHidden;
    /**
     * The widths and params are kept as fields because getReport works out their margins later
     * from the cover's position.
     */
    private int bg1Width;
    private int bg2Width;
    private int bg3Width;
    private FrameLayout.LayoutParams bg1Params;
    private FrameLayout.LayoutParams bg2Params;
    private FrameLayout.LayoutParams bg3Params;

    @Override
    public void initData() {
        mClasses = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        courseType = getIntent().getIntExtra("courseType", -1);
        // Without a link no report can be queried, so the screen stays empty with no loading
        // shown.
        if (mLink == null) return;
        MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
        mPresenter.setLastLink(true);

        // The loading indicator stays up until getReport or fail dismisses it.
        showLoading();
        mPresenter.queryCourseReport(mLink.getClassId(), mLink.getCourseId(), mLink.getId(), mClasses.getProductId());
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);

        // Both bars are hidden again on every system UI visibility change.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

        int backSize = ViewUtils.setHeight(0.09f);
        int backTop = ViewUtils.setHeight(0.055f);
        // On tablets the back button uses the 0.078 factor instead of 0.09.
        if (DensityUtil.isTablet(this))
            backSize = ViewUtils.setHeight(0.078f);
        int backLeft = ViewUtils.setWidth(0.024f);
        // On notched screens the back button is moved right by BarUtils.getStatusBarHeight() so the
        // cutout does not cover it.
        if (StatusBarUtil.isNotch(this)) {
            backLeft += BarUtils.getStatusBarHeight();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vb.ivBack.getLayoutParams();
        params.height = backSize;
        params.width = backSize;
        params.leftMargin = backLeft;
        params.topMargin = backTop;

        int ivWidth = ViewUtils.setWidth(0.197f);
        int leftWidth = ViewUtils.setWidth(0.107f);
        int rightWidth = ViewUtils.setWidth(0.096f);
        vb.ivPic.getLayoutParams().width = ivWidth;
        vb.ivPic.setMinimumHeight(ivWidth);
        ((FrameLayout.LayoutParams) vb.layoutLeft.getLayoutParams()).leftMargin = leftWidth;
        ((FrameLayout.LayoutParams) vb.layoutRight.getLayoutParams()).leftMargin = ViewUtils.setWidth(0.394f);

        int starWidth = ViewUtils.setWidth(0.044f);
        vb.ivStar1.getLayoutParams().width = starWidth;
        vb.ivStar1.getLayoutParams().height = starWidth;
        vb.ivStar2.getLayoutParams().width = starWidth;
        vb.ivStar2.getLayoutParams().height = starWidth;
        vb.ivStar3.getLayoutParams().width = starWidth;
        vb.ivStar3.getLayoutParams().height = starWidth;

        GradientDrawable drawable = ImageUtils.getDrawableStrokeShape(R.color.white, R.dimen.dp_26, new int[]{R.dimen.dp_5, R.color.report_border_color});
        vb.layoutRight.setBackground(drawable);
        vb.layoutRight.getLayoutParams().width = ViewUtils.setWidth(0.524F);
        int padding = ViewUtils.setWidth(0.076f);
        vb.layoutRight.setPadding(padding, 0, padding, 0);

        // Fixed sizes are scaled separately per axis and truncated by the int cast. For example,
        // with yScale 1.5 the title height is 20 * 1.5 = 30.
        float yScale = ViewUtils.getHeightScale();
        float xScale = ViewUtils.getWidthScale();
        //titlebar
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) vb.ivTitle1.getLayoutParams();
        llParams.height = (int) (20 * yScale);//高度
        llParams.topMargin = (int) (20 * yScale);
        llParams.bottomMargin = (int) (8 * yScale);
        llParams = (LinearLayout.LayoutParams) vb.ivTitle2.getLayoutParams();
        llParams.height = (int) (20 * yScale);//高度
        llParams.topMargin = (int) (20 * yScale);
        llParams.bottomMargin = (int) (8 * yScale);
        //share
        llParams = (LinearLayout.LayoutParams) vb.ivShare.getLayoutParams();
        llParams.height = (int) (30 * yScale);//高度
        llParams.topMargin = (int) (20 * yScale);
        llParams.bottomMargin = (int) (17 * yScale);
        //decorative backgrounds around the cover picture
        bg1Width = (int) (85 * xScale);
        bg1Params = (FrameLayout.LayoutParams) vb.ivPicBg1.getLayoutParams();
        bg1Params.width = bg1Width;
        bg1Params.height = bg1Width;
        bg2Width = (int) (51 * xScale);
        bg2Params = (FrameLayout.LayoutParams) vb.ivPicBg2.getLayoutParams();
        bg2Params.width = bg2Width;
        bg2Params.height = bg2Width;
        // bg3 is sized with the vertical scale even for its width, so it stays square relative to
        // screen height.
        bg3Width = (int) (227 * yScale);
        bg3Params = (FrameLayout.LayoutParams) vb.ivPicBg3.getLayoutParams();
        bg3Params.width = bg3Width;
        bg3Params.height = bg3Width;
        // The negative margins push 33.9% of bg3 past the parent's bottom-right edge. For example,
        // with bg3Width 227, 227 * 0.339 = 76.95 becomes a margin of -76.
        bg3Params.rightMargin = (int) -(bg3Width * 0.339f);
        bg3Params.bottomMargin = (int) -(bg3Width * 0.339f);
    }

    @Override
    public void initClick() {
        // The shared player is stopped and released before finishing, so no clip keeps playing
        // after the screen closes.
        RxView.clicks(vb.ivBack, o -> {
            MediaPlayerManager.stop();
            MediaPlayerManager.release();
            finish();
        });

        RxView.clicks(vb.ivPic, o -> {
            // Taps are ignored until a report with at least one audio URL has arrived.
            if (audioUrls == null || audioUrls.length <= 0) return;
            playState = playState == 0 ? 1 : 0;
            setPlayIcon();
            if (playState == 1) {
                // Playback resumes only when the manager reports a pause, such as after a previous
                // tap. Otherwise the clip at curPos starts from its URL with this activity as
                // completion listener, which chains the next clip.
                if (MediaPlayerManager.playState == MediaPlayerManager.PAUSESTATE) {
                    MediaPlayerManager.resume();
                } else {
                    MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrls[curPos], EnglishReportActivity.this);
                }
            } else {
                MediaPlayerManager.pause();
            }
        });

        RxView.clicks(vb.ivShare, o -> {
            // Choices made in the dialog arrive through onWxClick, onFriendClick, onSavePicClick
            // or onCancel below.
            SharePortraitDialog shareSavePicDialog = new SharePortraitDialog(mContext, mContext, 3, ScreenUtils.getScreenWidth(), 0);
            shareSavePicDialog.setOnItemClickListener(this);
            shareSavePicDialog.setCanceledOnTouchOutside(true);
            shareSavePicDialog.setContentView(R.layout.dialog_share_portrait);
            shareSavePicDialog.show();
        });
    }

    private void setPlayIcon() {
        if (playState == 1) {
            vb.ivPlay.setImageResource(R.mipmap.ic_report_stop);
        } else {
            vb.ivPlay.setImageResource(R.mipmap.ic_report_play);
        }
    }

    @Override
    public void fail(int type, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    private void setShare(int share) {
        // With no report yet, or an empty share URL, a toast is shown and nothing is shared.
        if (reportVO == null || TextUtils.isEmpty(reportVO.getShareH5url())) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        // Only the share image path is prefixed with AppContext.picUrl(); the H5 URL is passed as
        // received.
        ShareUtils.setShareUrl(this, share, reportVO.getShareH5url(), AppContext.picUrl() + reportVO.getSharePiUrl(), shareTitle, shareDesc, null);
    }

    @Override
    public void getReport(CourseReportVO reportVO) {
        dismissLoading();
        //提示学习报告单的智能语音
        MediaPlayerManager.playMusicAssets("study_report_dyxge.mp3", null);
        // The record update is sent only while the link's pass status is 0. Its reply only
        // dismisses loading in resRecordUpdate.
        if (mLink.getPassStatus() == 0) mPresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);

        if (reportVO != null) {
            this.reportVO = reportVO;
            audioUrls = reportVO.getAudioUrls();
            // INVISIBLE keeps the play icon's space in the layout, so the cover does not shift
            // when there is no audio.
            if (audioUrls != null && audioUrls.length > 0) {
                vb.ivPlay.setVisibility(View.VISIBLE);
            } else {
                vb.ivPlay.setVisibility(View.INVISIBLE);
            }
            shareTitle = reportVO.getShareTitle();
            shareDesc = reportVO.getShareText();
            // Only courseType 6 replaces the top text and the four labels; other types keep the
            // texts from the layout.
            if (courseType == 6) {
                vb.tvTop.setText(StringUtil.initValue(reportVO.getTitle(), 1));
                vb.tvLabel1.setText("句型");
                vb.tvLabel2.setText("开口次数");
                vb.tvLabel3.setText("句型");
                vb.tvLabel4.setText("开口次数");
            }
            GlideUtil.intoCorner(this, 10, AppContext.picUrl() + reportVO.getClassCover(), vb.ivPic);
            showStar(reportVO.getStarts());
            // Each count is turned into a string by concatenation before
            // StringUtil.formatBigNumForUnit formats it.
            vb.tvCurrentWords.setText(StringUtil.formatBigNumForUnit("" + reportVO.getWordNum()));
            vb.tvCurrentPhrase.setText(StringUtil.formatBigNumForUnit("" + reportVO.getWordSentenceNum()));
            vb.tvCurrentExpression.setText(StringUtil.formatBigNumForUnit("" + reportVO.getOpenMouthNum()));
            vb.tvTotalWords.setText(StringUtil.formatBigNumForUnit("" + reportVO.getWordNums()));
            vb.tvTotalPhrase.setText(StringUtil.formatBigNumForUnit("" + reportVO.getWordSentenceNums()));
            vb.tvTotalExpression.setText(StringUtil.formatBigNumForUnit("" + reportVO.getOpenMouthNums()));

            // The cover's position and measured size place bg1 overlapping its top-left corner and
            // bg2 overlapping its bottom-right corner. For example, with bg1Width 85 and x 300,
            // leftMargin is 300 - 32 = 268. Before the cover is laid out its measured sizes are 0.
            int location[] = ViewUtils.getLocation(vb.ivPic);//x,y
            bg1Params.leftMargin = location[0] - (int) (bg1Width * 0.388f);
            bg1Params.topMargin = location[1] - (int) (bg1Width * 0.364f);
            bg2Params.leftMargin = location[0] + vb.ivPic.getMeasuredWidth() - (int) (bg2Width * 0.576f);
            bg2Params.topMargin = location[1] + vb.ivPic.getMeasuredHeight() - (int) (bg2Width * 0.576f);

            // bg3's top-left offsets use fixed fractions of its own width, independent of the
            // cover.
            bg3Params.leftMargin = -(int) (bg3Width * 0.167f);
            bg3Params.topMargin = -(int) (bg3Width * 0.400f);
        }
    }

    private void showStar(int starts) {
        // All three stars start empty, and any value outside 1 to 3 leaves them so. For example,
        // starts = 2 fills ivStar1 and ivStar2.
        int star1 = R.mipmap.ic_report_star_null2;
        int star2 = R.mipmap.ic_report_star_null2;
        int star3 = R.mipmap.ic_report_star_null2;
        switch (starts) {
            case 1:
                star1 = R.mipmap.ic_report_txt_star2;
                break;
            case 2:
                star1 = R.mipmap.ic_report_txt_star2;
                star2 = R.mipmap.ic_report_txt_star2;
                break;
            case 3:
                star1 = R.mipmap.ic_report_txt_star2;
                star2 = R.mipmap.ic_report_txt_star2;
                star3 = R.mipmap.ic_report_txt_star2;
                break;
        }
        GlideUtil.intoDefault(this, star1, vb.ivStar1);
        GlideUtil.intoDefault(this, star2, vb.ivStar2);
        GlideUtil.intoDefault(this, star3, vb.ivStar3);
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // After the last clip the position and icon reset, so the next tap starts from the first
        // clip. For example, with 3 URLs the completions at index 0 and 1 advance, and the one at
        // index 2 resets to 0.
        if (curPos == audioUrls.length - 1) {
            playState = 0;
            curPos = 0;
            setPlayIcon();
        } else {
            curPos += 1;
            playState = 1;
            MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrls[curPos], EnglishReportActivity.this);
        }
    }

    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    @Override
    public void onFriendClick() {
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void onSavePicClick() {
        // Saving the picture is handed to SharePortraitListeners with this activity.
        SharePortraitListeners.bindItemClickListener(this);
    }

    @Override
    public void onCancel() {
        //do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag must be read before calling pause, because after the call the manager would
        // report a pause either way.
        pausedBeforeHidden = MediaPlayerManager.playState == MediaPlayerManager.PAUSESTATE;
        MediaPlayerManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!pausedBeforeHidden) MediaPlayerManager.resume();
    }
}
