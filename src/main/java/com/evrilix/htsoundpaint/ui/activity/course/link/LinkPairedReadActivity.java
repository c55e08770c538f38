/*
 * Shows a full-screen landscape paired-reading screen: a recommended course panel with an intro
 * video, plus a two-column grid of course links. initView sizes the views from screen fractions,
 * and initData reads the intent extras. Each onResume shows loading and asks LinkPresenter for the
 * course resources, which answers through getLink or fail. Tapping a link stops audio, checks that
 * it is unlocked and that its content is downloaded, and opens a download dialog if it is not. It
 * then calls clickItem, which reads the shared fields mLink, mPosition, fodlerPath and mClasses
 * that the tap handler and getLink set beforehand.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLinkPairedreadBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PushCourseParam;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.presenter.LinkPresenter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.PairedReadLinkAdpter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.OneClick;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.PairedLinkJzvdStd;

import java.io.File;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import cn.jzvd.JZDataSource;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The presenter reaches this screen through the CourseMvpView.LinkMvpView callbacks getLink and
 * fail.
 */
public class LinkPairedReadActivity extends BaseActivity<ActivityLinkPairedreadBinding> implements CourseMvpView.LinkMvpView{

    private static final String TAG = "LinkPairedReadActivity";

    // 当前的课ID
    private int classId;

    private int courseId;

    private int levelId;

    private int courseType;

    private int classType;

    private int productId;

    /**
     * Grid position of the last tapped link; clickItem sends it as the "position" extra.
     */
    private int mPosition;

    /**
     * Local content folder of the last tapped link, set in the item click handler; clickItem sends
     * it as the "path" extra.
     */
    private String fodlerPath;

    private String zipName;

    /**
     * Latest response from getLink; clickItem reads its report type and class name, so a link can
     * only open after a successful getLink.
     */
    private  Classes mClasses;


    private PairedReadLinkAdpter adapter;

    private int leftMargin,titleMargin;

    private int imgWidth,imgHeight;
    private int startWidth,starPadding,textPddding;

    /**
     * Ratio of the landscape screen height to 375, used to scale text, radii and spacing; a height
     * of 750 px gives 2.0, so the 16f title text becomes 32 px.
     */
    private float hScale;

    private List<Link> list;
    private ScienceDownloadDialog downloadDialog;

    /**
     * Link from the last tap; clickItem takes courseId and linkNo from this field rather than from
     * its argument.
     */
    private Link mLink;

    /**
     * Recommended course from the last response; it stays null until getLink receives one, and the
     * study button ignores taps until then.
     */
    private PushCourseParam param;

    @InjectPresenter
    public LinkPresenter mPresenter;


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(LinkPairedReadActivity.this, false);
        BarUtils.setNavBarVisibility(LinkPairedReadActivity.this, false);
        // Hides the status and navigation bars again whenever the system UI visibility changes, so
        // bars revealed by a swipe do not stay visible.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        hScale = ViewUtils.getHeightForLand() / 375f;
        // Phone sizes are fractions of the screen; the tablet branch below replaces all four
        // values, and bacRid picks the title background corner radius.
        int barHeight = ViewUtils.setHeight(0.09f);
        int titleHeight = ViewUtils.setWidth(0.22f);
        leftMargin = ViewUtils.setWidth(0.024f);
        int bacRid = R.dimen.dp_20;

        if (DensityUtil.isTablet(this)) {
            barHeight = ViewUtils.setHeight(0.078f);
            titleHeight = ViewUtils.setWidth(0.312f);
            leftMargin = ViewUtils.setWidth(0.045f);
            bacRid = R.dimen.dp_35;
        }
        titleMargin = ViewUtils.setWidth(0.024f);

        // On notched screens, BarUtils.getStatusBarHeight() is added to both margins, so content stays clear of the
        // cutout.
        if (StatusBarUtil.isNotch(this)) {
            titleMargin += BarUtils.getStatusBarHeight();
            leftMargin += BarUtils.getStatusBarHeight();
        }

        // The layout params objects are changed in place, without a setLayoutParams call
        // afterwards.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        params.leftMargin = leftMargin;
        params.rightMargin = titleMargin;
        params.topMargin = ViewUtils.setHeight(0.055f);

        int textPadding = ViewUtils.setWidth(0.029f);

        vb.icBack.getLayoutParams().height = barHeight;
        vb.icBack.getLayoutParams().width = barHeight;

        vb.tvTitle.setPadding(textPadding, 0, textPadding, 0);
        vb.tvTitle.setMinHeight(barHeight);

        // The same variable is reused for the title's own params, so the back-row margins must be
        // set before this reassignment.
        params = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        params.leftMargin = ViewUtils.setWidth(0.012f);
        params.rightMargin = ViewUtils.setWidth(0.012f);

        GradientDrawable bac = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, bacRid);
        vb.tvTitle.setBackground(bac);

        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (16f * hScale));

        // Card sizes come from imgWidth; for a width of 172 px, imgHeight is 233, textPddding 122,
        // startWidth 36 and starPadding 171.
        imgWidth = ViewUtils.setWidth(0.172f);
        imgHeight = (int) (imgWidth * 1.357f);
        textPddding = (int) (imgHeight * 0.526f);
        startWidth = (int) (imgHeight * 0.157f);
        starPadding = (int) (imgHeight * 0.736f);

        vb.jzvdStd.setRadius((int) (hScale * 15));

        if (DensityUtil.isTablet(this)) {
            // Tablets scale the course panel text against an 820 px landscape height instead of
            // hScale; an 820 px height keeps the 28F name at 28 px.
            float padScale = ViewUtils.getHeightForLand() / 820F;
            vb.tvParentComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F * padScale);
            vb.tvCourseName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F * padScale);
            vb.tvCourseIntro.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20F * padScale);
        }else{
            vb.tvParentComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, 11F * hScale);
            vb.tvCourseName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14F * hScale);
            vb.tvCourseIntro.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10F * hScale);
        }

    }

    @Override
    public void initData() {
        // Missing extras fall back to 0, except levelId, which defaults to 1 and is passed to the
        // resource query in onResume.
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            levelId = getIntent().getIntExtra("levelId", 1);
            courseType = getIntent().getIntExtra("courseType", 0);
            classType = getIntent().getIntExtra("classType", 0);
            productId = getIntent().getIntExtra("productId", 0);
            String name = getIntent().getStringExtra("name");
            vb.tvTitle.setText(name);
            vb.tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, view->{
            finish();
        });
        // Opens the recommended course in the activity class the presenter maps from its course
        // type; a null class leaves the tap with no effect.
        RxView.clicks(vb.ivStudy, view->{
            if (param == null) {
                return;
            }
            Class mClass = mPresenter.getCourseClazz(param.getCourseType());
            if (mClass == null) {
                return;
            }
            MobclickAgentUtils.eventResClick(this, 4, param.getCourseId(), 9);
            Intent intent = new Intent(this, mClass);
            intent.putExtra("id", param.getCourseId());
            intent.putExtra("courseType", param.getCourseType());
            intent.putExtra("name", param.getCourseName());
            // A class id of 0 is sent as resId -1, so for example classId 12 gives 12 and classId
            // 0 gives -1.
            intent.putExtra("resId",param.getClassId() == 0 ? -1 :param.getClassId());
            intent.putExtra("sourceType", SourceType.C_SOURCE_PARIED);
            startActivity(intent);
        });
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void getLink(Classes classes) {
        dismissLoading();
        if (classes == null) {
            return;
        }
        mClasses = classes;
        setBg(classes);
        // The recommended panel is filled only when the response carries a PushCourseParam;
        // otherwise the views keep their previous content.
        if(classes.getPushCourseParam() != null){
            param = classes.getPushCourseParam();
            GlideUtil.intoCornerForPx(this, (int) (10f * hScale), AppContext.picUrl() + param.getCourseCover(), vb.ivCover);
            vb.tvParentComment.setText(StringUtil.initValue(param.getHighlightTips(), 1));
            vb.tvCourseName.setText(StringUtil.initValue(param.getCourseName(), 1));
            vb.tvCourseIntro.setText(StringUtil.initValue(param.getIntroduce(), 1));
            // A destCanStudy of 0 shows the paired_study image; any other value shows
            // paired_study_read.
            int dpId = param.getDestCanStudy() == 0 ? R.mipmap.paired_study : R.mipmap.paired_study_read;
            GlideUtil.intoDefault(this, dpId, vb.ivStudy);
            if(!TextUtils.isEmpty(param.getRecomPic())) {
                GlideUtil.intoDefault(this, AppContext.picUrl() + param.getRecomPic(), vb.ivIntro);
            }
            if(!TextUtils.isEmpty(param.getRecomVideo())){
                // The poster is loaded from the first-frame URL of the video before the player is
                // set up with the same video.
                String url = VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + param.getRecomVideo());
                GlideUtil.intoCornerForPxNotPlaceholder(mContext, (int) (hScale * 15F), url, vb.jzvdStd.posterImageView);
                playerVideo(vb.jzvdStd, param.getRecomVideo());
            }
        }
        // A null or empty link list returns here, so the star count and the grid keep their
        // earlier values.
        if (classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        vb.tvStarCount.setText(classes.getStarcount() + "");
        // The productId from the intent is copied into mClasses, which clickItem later sends whole
        // as the "classes" extra.
        mClasses.setProductId(productId);
        list = classes.getCourseResList();
        // Icons are set on each Link before the list reaches the adapter.
        for (Link link : list) {
            setLinkIcon(link);
        }
        // The adapter is built once; because onResume queries again on every resume, later
        // responses only swap the list through setList.
        if (adapter == null || vb.classRecyclerview.getAdapter() == null) {
            adapter = new PairedReadLinkAdpter(R.layout.recy_item_link_paired);
            adapter.setList(list);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // OneClick.check returning true drops the tap, so a fast second tap does not
                    // open a screen twice.
                    if (OneClick.check()) {
                        return;
                    }
                    mLink = (Link) adapter.getData().get(position);
                    mPosition = position;
                    MediaPlayerManager.stop();
                    // A link whose unlock flag is 0 only shows a toast and plays the unlock sound;
                    // nothing opens.
                    if (mLink.getUnlock() == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                        MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {

                            }
                        });
                        return;
                    }
                    // Types 6 and 8 use the book's folder under "readbook", and a "<bookid>.stu"
                    // file there counts as downloaded; a link with no book does nothing.
                    if (mLink.getType() == 6 || mLink.getType() == 8) {
                        EBook book = mLink.getBook();
                        if (book != null) {
                            fodlerPath = FileUtils.getBookZipsDownloadedFolder("" + book.getBookid(), "readbook");
                            boolean isDownload = FileUtils.checkStatusExist(fodlerPath, book.getBookid() + ".stu");
                            if (isDownload) {
                                clickItem(mLink);
                            } else {
                                showDownLoadDialog(mLink, position, fodlerPath, "" + book.getBookid());
                            }
                            return;
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(mLink.getZipurl())) {
                        clickItem(mLink);
                        return;
                    }
                    // Other zip links are stored under the class name plus the zip name, and a
                    // "<zipName>.stu" file in that folder marks the download as complete.
                    zipName = FileUtils.getZipNameByUrl(mLink.getZipurl());
                    fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                    boolean isDownload = FileUtils.checkStatusExist(fodlerPath, zipName + ".stu");
                    if (isDownload) {
                        clickItem(mLink);
                    } else {
                        showDownLoadDialog(mLink, position, fodlerPath, zipName);
                    }
                }
            });
            vb.classRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
            // The spacing decoration is added only when none exists, so rebuilding the adapter
            // does not stack extra gaps.
            if (vb.classRecyclerview.getItemDecorationCount() == 0) {
                vb.classRecyclerview.addItemDecoration(new GridSpacingItemDecoration(2, (int) (15f * hScale), (int) (13f * hScale), false));
            }
            vb.classRecyclerview.setAdapter(adapter);
        } else {
            adapter.setList(list);
        }
    }

    private void setBg(Classes classes) {
        // Tablets load the pad background and phones the regular one; an empty URL leaves the
        // background unchanged.
        String bgUrl = DensityUtil.isTablet(this) ? classes.getPicBgPad() : classes.getPicBg();
        if (!TextUtils.isEmpty(bgUrl)) {
            GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + bgUrl, vb.ivBg, 2);
        }
    }

    private void setBgMusic(String musicPath,int type) {
        // Plays the asset and then sets it looping, so the background music repeats until onPause
        // stops and releases it.
        MediaPlayerManager.playMusicAssets(musicPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        MediaPlayerManager.setLooping();
    }

    /**
     * Maps a link type to its grid icon; types 7 and 10 share the report icon, and every other
     * type, including 6 and 8, gets 0.
     */
    private void setLinkIcon(Link link) {
        int resId = 0;
        switch (link.getType()) {
            case 5:
                resId = R.mipmap.paired_link_video;
                break;
            case 7:
                resId = R.mipmap.paired_link_report;
                break;
            case 9:
                resId = R.mipmap.paired_link_listen;
                break;
            case 11:
                resId = R.mipmap.paired_link_dubb;
                break;
            case 10:
                resId = R.mipmap.paired_link_report;
                break;
        }
        link.setDrawableId(resId);
    }

    private void playerVideo(PairedLinkJzvdStd playerStandard, String videoName) {
        // SAVE_PROGRESS and the display type are static Jzvd settings, so they apply to every
        // player in the process, not just this one.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource dataSource = null;
        dataSource = new JZDataSource(AppContext.picUrl() + videoName, "");
        Jzvd.SAVE_PROGRESS = false;
        playerStandard.setUp(dataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        playerStandard.setType(1);
    }


    /**
     * The dialog receives the link, folder and file name as arguments; when the download succeeds
     * it dismisses itself and opens the link through clickItem.
     */
    private void showDownLoadDialog(Link link, int position, String fodlerPath, String zipName) {
        //加弹窗
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", zipName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void clickItem(Link link) {
        // The presenter chooses the target activity from the link, course type and report type,
        // with the report type wrapped in a one-element array; a null result means the link opens
        // nothing.
        Class resClass = mPresenter.clickItem(link, courseType, new int[]{mClasses.getReportType()});
        if (resClass == null) {
            return;
        }
        Intent intent = new Intent(this, resClass);
        intent.putExtra("resId", link.getId());
        intent.putExtra("classId", classId);
        intent.putExtra("name", link.getName());
        intent.putExtra("path", fodlerPath);
        intent.putExtra("position", mPosition);
        intent.putExtra("classes", mClasses);
        intent.putExtra("courseId", mLink.getCourseId());
        intent.putExtra("classType", classType);
        intent.putExtra("className", mClasses.getClassName());
        intent.putExtra("linkNo", mLink.getLinkNo());
        intent.putExtra("courseType", courseType);
        intent.putExtra("link", link);

        // Type 7 links also get type 8 and the H5 URL, and linkNo is overwritten with the tapped
        // link's own value.
        if (link.getType() == 7) {
            intent.putExtra("type", 8);
            intent.putExtra("url", link.getH5Url());
            intent.putExtra("linkNo", link.getLinkNo());
        }
        // Request code 1 routes the return through onActivityResult, which stops the foreground
        // player.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Class types 7 and 8 play looping foreground music through MediaPlayerManager; all others
        // resume the background player, and onPause undoes whichever was started.
        if (classType == 7 || classType == 8) {
            setBgMusic(".mp3", 1);
        } else {
            MediaPlayerBgManager.resume();
        }
        Jzvd.goOnPlayOnResume();
        showLoading();
        mPresenter.queryCourseResInfor(classId, courseId, levelId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The foreground player is stopped and released here; the next onResume starts it again
        // through setBgMusic.
        if (classType == 7 || classType == 8) {
            MediaPlayerManager.stop();
            MediaPlayerManager.release();
        } else {
            MediaPlayerBgManager.pause();
        }
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MediaPlayerManager.stop();
    }

    @Override
    public void onDestroy() {
        // Toasts, audio and every video player are released before super.onDestroy.
        ToastUtils.cancelToast();
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast( msg);
    }

}
