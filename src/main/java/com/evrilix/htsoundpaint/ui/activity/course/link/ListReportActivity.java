/*
 * Shows a course link's after-class report. It reads the link and class from the launch intent,
 * asks CourseReportPresenter for the report, and getReport fills the cover, stars, result list and
 * decorative backgrounds from the presenter's answer. initView sizes every view from screen-scale
 * helpers and stores the background layout params in fields; getReport later writes their margins,
 * so it depends on initView having run. A share dialog routes WeChat and Moments choices to
 * setShare, which uses the stored report. MediaPlayerManager playback follows the activity's pause
 * and resume.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityListReportBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.CourseReportVO;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.CourseReportPresenter;
import com.evrilix.htsoundpaint.ui.adapter.ReportListAdapter;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

/**
 * 课后评价报告
 */

public class ListReportActivity extends BaseActivity<ActivityListReportBinding> implements
        CourseMvpView.CourseReportMvpView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener, SharePortraitDialog.OnItemClickListener {

    /**
     * Injected through the InjectPresenter annotation. Used for setLastLink, queryCourseReport and
     * resRecordUpdate.
     */
    @InjectPresenter
    public CourseReportPresenter mPresenter;

    private ReportListAdapter adapter;
    private Classes mClasses;
    private Link mLink;
    /**
     * onCompletion sets this to 1 while chaining clips and back to 0 after the last one.
     */
    private int playState = 0;
    /**
     * Report audio paths, relative to AppContext.picUrl(). curPos is the index of the clip now
     * playing.
     */
    private String[] audioUrls;
    private int curPos;
    /**
     * Set only in getReport. Until then setShare finds it null and shows a toast instead of
     * sharing.
     */
    private CourseReportVO reportVO;

    /**
     * The three background params are captured and sized in initView. Their margins are set in
     * getReport, once the cover's position is known.
     */
    private FrameLayout.LayoutParams bg1Params;
    private int bg1Width;
    private FrameLayout.LayoutParams bg2Params;
    private int bg2Width;
    private FrameLayout.LayoutParams bg3Params;
    private int bg3Width;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Runs after the base setup. The meaning of the argument 2 is defined in BaseActivity.
        setOriention(2);
    }

    @Override
    public void initData() {
        // Both extras are read as Serializable. If the link is missing the method returns before
        // any loading indicator or request.
        mClasses = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");

        if (mLink == null)
            return;

        MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
        mPresenter.setLastLink(true);
        // The indicator shown here is dismissed by getReport on success or by fail on error.
        showLoading();
        // Arguments are class id, course id and link id from the link, then the product id from
        // the class.
        mPresenter.queryCourseReport(mLink.getClassId(), mLink.getCourseId(), mLink.getId(), mClasses.getProductId());
    }

    @Override
    public void initClick() {
        com.evrilix.htsoundpaint.weight.RxView.clicks(vb.ivBack, view -> finish());
        RxView.clicks(vb.ivShare, view -> {
            // A new dialog is built on each tap. Its listener is this activity, so the dialog's
            // buttons arrive at onWxClick, onFriendClick and onSavePicClick.
            SharePortraitDialog dialog = new SharePortraitDialog(mContext, mContext, 3, com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), 0);
            dialog.setOnItemClickListener(ListReportActivity.this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_share_portrait);
            dialog.show();
        });
    }

    /**
     * shareType is ShareUtils.WX or ShareUtils.WXCIRCLE. The picture URL is AppContext.picUrl()
     * followed by the report's share picture path.
     */
    private void setShare(int shareType) {
        if (reportVO == null || TextUtils.isEmpty(reportVO.getShareH5url())) {
            ToastUtils.showToast("\u6682\u65e0\u5206\u4eab\u5185\u5bb9");
            return;
        }

        ShareUtils.setShareUrl(ListReportActivity.this, shareType, reportVO.getShareH5url(), AppContext.picUrl() + reportVO.getSharePiUrl(),
                reportVO.getShareTitle(), reportVO.getShareDes(), null);
    }

    /**
     * Maps the star count to three images. 1 fills the first star, 2 fills the first two and 3
     * fills all three. Any other value, such as 0 or 4, leaves all three empty. For starts = 2,
     * drStar1 keeps its filled default, drStar2 switches to filled and drStar3 stays empty.
     */
    private void showStar(int starts) {
        int drStar1 = R.mipmap.ic_report_txt_star2;
        int drStar2 = R.mipmap.ic_report_star_null2;
        int drStar3 = R.mipmap.ic_report_star_null2;
        switch (starts) {
            case 1:
                break;
            case 2:
                drStar2 = R.mipmap.ic_report_txt_star2;
                break;
            case 3:
                drStar2 = R.mipmap.ic_report_txt_star2;
                drStar3 = R.mipmap.ic_report_txt_star2;
                break;
            default:
                drStar1 = R.mipmap.ic_report_star_null2;
                break;
        }
        GlideUtil.intoDefault(this, drStar1, vb.ivStar1);
        GlideUtil.intoDefault(this, drStar2, vb.ivStar2);
        GlideUtil.intoDefault(this, drStar3, vb.ivStar3);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(this, false);
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(this, false);

        // Keep the system bars hidden whenever their visibility changes
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(getWindow(), false);
                com.blankj.utilcode.util.BarUtils.setNavBarVisibility(getWindow(), false);

            }
        });

        // The fractions are factors passed to ViewUtils. On a tablet only the height factor
        // changes, from 0.09 to 0.078; the top margin keeps 0.055.
        int backHeight = ViewUtils.setHeight(0.09f);
        int backTopMargin = ViewUtils.setHeight(0.055f);
        if (DensityUtil.isTablet(this)) {
            backHeight = ViewUtils.setHeight(0.078f);
        }
        int backLeftMargin = ViewUtils.setWidth(0.024f);
        // On a notched screen the back button moves right by the status bar height.
        if (StatusBarUtil.isNotch(this)) {
            backLeftMargin += com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        }
        FrameLayout.LayoutParams backParams = (FrameLayout.LayoutParams) vb.ivBack.getLayoutParams();
        // Width and height share one value, so the back button stays square.
        backParams.height = backParams.width = backHeight;
        backParams.leftMargin = backLeftMargin;
        backParams.topMargin = backTopMargin;

        int picWidth = ViewUtils.setWidth(0.197f);
        int picLeftMargin = ViewUtils.setWidth(0.107f);
        int picTopMargin = ViewUtils.setWidth(0.096f);
        vb.ivPic.getLayoutParams().width = picWidth;
        // The minimum height equals the width, so the cover is at least square.
        vb.ivPic.setMinimumHeight(picWidth);
        ((FrameLayout.LayoutParams) vb.layoutLeft.getLayoutParams()).leftMargin = picLeftMargin;

        int rightLeftMargin = ViewUtils.setWidth(0.394f);
        ((FrameLayout.LayoutParams) vb.layoutRight.getLayoutParams()).leftMargin = rightLeftMargin;

        int starWidth = ViewUtils.setWidth(0.044f);
        vb.ivStar1.getLayoutParams().width = starWidth;
        vb.ivStar1.getLayoutParams().height = starWidth;
        vb.ivStar2.getLayoutParams().width = starWidth;
        vb.ivStar2.getLayoutParams().height = starWidth;
        vb.ivStar3.getLayoutParams().width = starWidth;
        vb.ivStar3.getLayoutParams().height = starWidth;

        vb.recyclerview.getLayoutParams().height = ViewUtils.setHeight(0.344f);
        GradientDrawable gradientDrawable = ImageUtils.getDrawableStrokeShape(R.color.white,
                R.dimen.dp_26, new int[]{R.dimen.dp_5,
                        R.color.report_border_color});
        vb.layoutRight.setBackground(gradientDrawable);
        vb.layoutRight.getLayoutParams().width = ViewUtils.setWidth(0.524f);
        int padding = ViewUtils.setWidth(0.076f);
        vb.layoutRight.setPadding(padding, 0, padding, 0);

        // Design sizes below are multiplied by these scales. With heightS = 1, the title is 20
        // high with margins of 16 above and below.
        float heightS = ViewUtils.getHeightScale();
        float widthS = ViewUtils.getWidthScale();

        LinearLayout.LayoutParams r1Params = (LinearLayout.LayoutParams) vb.ivTitle1.getLayoutParams();
        r1Params.height = (int) (20 * heightS);
        r1Params.topMargin = (int) (8 * 2 * heightS);
        r1Params.bottomMargin = r1Params.topMargin;

        LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams) vb.ivShare.getLayoutParams();
        shareParams.height = (int) (30 * heightS);
        // The share button's top margin reuses the title height rather than its own scaled
        // constant.
        shareParams.topMargin = r1Params.height;
        shareParams.bottomMargin = (int) (17 * heightS);

        // Sizes of the decorative backgrounds
        bg1Width = (int) (85 * widthS);
        bg1Params = (FrameLayout.LayoutParams) vb.ivPicBg1.getLayoutParams();
        bg1Params.width = bg1Params.height = bg1Width;
        bg2Width = (int) (51 * widthS);
        bg2Params = (FrameLayout.LayoutParams) vb.ivPicBg2.getLayoutParams();
        bg2Params.width = bg2Params.height = bg2Width;
        bg3Width = (int) (227 * heightS);
        bg3Params = (FrameLayout.LayoutParams) vb.ivPicBg3.getLayoutParams();
        bg3Params.width = bg3Params.height = bg3Width;
        // Negative margins push bg3 past the bottom-right corner by 33.9% of its size. With
        // heightS = 1, bg3Width is 227 and both margins are -(int) 76.953 = -76.
        bg3Params.rightMargin = bg3Params.bottomMargin = -(int) (bg3Width * 0.339F);
    }

    @Override
    public void fail(int requestCode, String msg) {
        // Closes the loading indicator from initData before showing the error text.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getReport(CourseReportVO courseReports) {
        dismissLoading();
        // Plays on every successful callback, even when courseReports is null.
        MediaPlayerManager.playMusicAssets("study_report_dyxge.mp3", null);

        // A pass status of 0 sends a record update with the value 100. Its callback,
        // resRecordUpdate, only dismisses loading.
        if (mLink.getPassStatus() == 0) {
            mPresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
        }

        if (courseReports != null) {
            reportVO = courseReports;
            // Stored for onCompletion, which walks this array clip by clip.
            audioUrls = courseReports.getAudioUrls();

            GlideUtil.intoCorner(this, 10, AppContext.picUrl() + courseReports.getClassCover(), vb.ivPic);
            showStar(courseReports.getStarts());
            // The screen position of the cover anchors bg1 and bg2. bg2 also uses the cover's
            // measured size.
            int[] location = ViewUtils.getLocation(vb.ivPic);

            LogUtil.e("TAG", "getReport: " + location[0] + "=>" + location[1] + vb.layoutRight.getMeasuredHeight());
            // Position the decorative backgrounds relative to the cover image
            bg1Params.leftMargin = location[0] - (int) (bg1Width * 0.388F);
            bg1Params.topMargin = location[1] - (int) (bg1Width * 0.364F);
            // bg2 overlaps the cover's bottom-right corner by 57.6% of its width. With widthS = 1
            // that is (int) 29.376 = 29 pixels on each axis.
            bg2Params.leftMargin = location[0] + vb.ivPic.getMeasuredWidth() - (int) (bg2Width * 0.576F);
            bg2Params.topMargin = location[1] + vb.ivPic.getMeasuredHeight() - (int) (bg2Width * 0.576F);
            bg3Params.leftMargin = -(int) (bg3Width * 0.167F);
            bg3Params.topMargin = -(int) (bg3Width * 0.4F);

            // The list is set up only when study results exist; an empty or null list leaves the
            // RecyclerView without an adapter.
            if (courseReports.getStudyResult() != null && courseReports.getStudyResult().size() > 0) {
                adapter = new ReportListAdapter(this);
                adapter.setDimens(ViewUtils.setHeight(0.04f), ViewUtils.setHeight(0.04f), ViewUtils.setWidth(0.35f));
                adapter.setItems(courseReports.getStudyResult());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setInitialPrefetchItemCount(10);
                vb.recyclerview.setLayoutManager(linearLayoutManager);

                // A new spacing decoration is added each time this branch runs, so a second report
                // callback would add another.
                vb.recyclerview.addItemDecoration(new SpaceItemDecoration(ViewUtils.setHeight(0.029f)));
                vb.recyclerview.setAdapter(adapter);
                vb.recyclerview.setHasFixedSize(true);
                vb.recyclerview.setNestedScrollingEnabled(false);
            }
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Plays the clips in order. With three URLs, finishing index 1 plays index 2, and
        // finishing index 2 resets curPos to 0 and stops. Passing this activity as the listener
        // continues the chain.
        if (curPos == audioUrls.length - 1) {
            playState = 0;
            curPos = 0;
        } else {
            curPos++;
            playState = 1;
            MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrls[curPos], this);
        }
    }

    @Override
    public void resRecordUpdate(ResRecord record) {
        dismissLoading();
    }

    @Override
    public void onSavePicClick() {
        // Saving the picture is handed to SharePortraitListeners with this activity.
        SharePortraitListeners.bindItemClickListener(this);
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
    public void onCancel() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps report audio tied to the activity being in
        // the foreground.
        MediaPlayerManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaPlayerManager.resume();
    }
}
