/*
 * Runs a landscape, full-screen lesson step that plays the link's intro video and shows the user's
 * own submitted speaking work with its review state. initData reads the course, link and position
 * from the intent and asks the presenter for the record. The presenter answers through
 * getSpeakUpActivityRecord, which fills either the upload prompt or the work card with a
 * horizontal preview list. An AddSpeakUp event sets isShowDialog and reloads the record; if the
 * next lesson unlocks, the resRecordUpdate reply shows a completion dialog. That dialog can open
 * the next link in classes, downloading its content first when its marker file is absent.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.iielse.imageviewer.ImageViewerBuilder;

import cn.jzvd.Jzvd;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySpeakUpBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.util.SimpleImageLoader;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.act.util.SimpleViewerCustomizer;
import com.evrilix.htsoundpaint.module.course.common.adapter.SpeakImageAdapter;
import com.evrilix.htsoundpaint.module.course.common.event.AddSpeakUp;
import com.evrilix.htsoundpaint.module.course.common.model.CourseWork;
import com.evrilix.htsoundpaint.module.course.common.mvp.SpeakUploadMvpView;
import com.evrilix.htsoundpaint.module.course.common.mvp.SpeakUploadMvpViewBridge;
import com.evrilix.htsoundpaint.module.course.common.mvp.SpeakUploadPresenter;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.luck.picture.lib.config.PictureMimeType;

import com.github.iielse.imageviewer.core.SimpleDataProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.jzvd.JZDataSource;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both presenter view interfaces, so every network reply arrives through the overridden
 * callbacks below rather than through return values.
 */
public class SpeakUpActivity extends BaseActivity<ActivitySpeakUpBinding> implements SpeakUploadMvpView, CourseMvpView.ResRecordView {
    /**
     * Layout scale factors set in initView; initData and showImage read wScale for corner radii
     * and item spacing, so initView must have run before them.
     */
    private float hScale;
    private float wScale;
    private Drawable writerDrawable;
    private Classes classes;
    private Link mLink;
    private int courseType;
    @InjectPresenter
    public SpeakUploadPresenter mPresenter;
    private String videoUrl;
    /**
     * Set only by the AddSpeakUp event and cleared once the completion dialog is shown, so a plain
     * first load never pops the dialog.
     */
    private boolean isShowDialog;
    private PreviewDialog previewDialog;
    /**
     * Index of the current link inside classes.getCourseResList(); curPos + 1 is the next link
     * offered by the completion dialog.
     */
    private int curPos;
    private SpeakImageAdapter imageAdapter;
    private LinkCommonCompleteDialog completeDialog;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        // Forces landscape and hides both system bars so the video and work card use the whole
        // screen.
        setOriention(Configuration.ORIENTATION_LANDSCAPE);
        StatusBarUtil.setImmersionModel(this);
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(this, false);
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(this, false);
        // The listener hides the bars again on every system UI visibility change, so bars revealed
        // by a user gesture do not stay on screen.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(getWindow(), false);
                com.blankj.utilcode.util.BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (DensityUtil.isTablet(this)) {
            hScale = ViewUtils.getHeightScale(820);
            // 1180 / 820 = 1.4390244, so this is screenHeight / 820; a 1230 px tall screen gives
            // wScale 1.5.
            wScale = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 1.4390244f / 1180f;
            // Width check for tablets: with hScale and wScale of 1.5 the left side is
            // (int)(1679.4) + (int)(90) * 2 = 1859. On a screen narrower than that, the background
            // is shrunk to fit.
            if ((int) (311 * hScale * 3.6f) + (int) (30 * wScale * 2) * 2 > com.blankj.utilcode.util.ScreenUtils.getScreenWidth()) {
                // Shrinks the background to 94.9% of the real width and keeps its aspect: a real
                // width of 1800 gives 1708 wide by 473 high.
                int width = (int) (ViewUtils.getWidthForReal(mContext) * 0.949f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.viewBg.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = (int) (width * 0.277f);
            }
            writerDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (30 * wScale));
            // The cast requires getDrawableShape to return a GradientDrawable, otherwise this
            // throws ClassCastException.
            GradientDrawable drawable = (GradientDrawable) writerDrawable;
            vb.viewWriterBg.setBackground(drawable);
            vb.jzvdStd.setRadius((int) (30 * hScale));
            GlideUtil.intoDefault(SpeakUpActivity.this, R.mipmap.pad_common_link_bg, vb.ivBg);
        } else {
            hScale = ViewUtils.getHeightScale(375);
            // 812 / 375 = 2.1653333, so this is the landscape height / 375; a height of 375 gives
            // wScale 1.
            wScale = ViewUtils.getHeightForLand() * 2.1653333f / 812f;
            // Phone width check: at height 375 and wScale 1 the left side is (int)(646.38) + 40 =
            // 686. A 667 px wide screen fails the check and shrinks the background to 84.2% of
            // real width, e.g. 561 by 154.
            if ((int) (ViewUtils.getHeightForLand() * 0.504f * 3.42f) + (int) (20 * wScale * 2) > ViewUtils.getWidthForLand()) {
                int width = (int) (ViewUtils.getWidthForReal(mContext) * 0.842f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.viewBg.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = (int) (width * 0.276f);
            }
            writerDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (20 * wScale));
            GradientDrawable drawable = (GradientDrawable) writerDrawable;
            vb.viewWriterBg.setBackground(drawable);
            vb.jzvdStd.setRadius((int) (20 * hScale));
            GlideUtil.intoDefault(SpeakUpActivity.this, R.mipmap.common_link_bg, vb.ivBg);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // All four extras are read unguarded; a missing position or courseType falls back to 0,
        // and a missing link skips all loading below.
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        // When the link extra is absent, no analytics, video or record request happen and the
        // screen stays in its layout default.
        if (mLink != null) {
            //Mobclick使用
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            mPresenter.setMobclickLink(curPos, classes);

            this.videoUrl = mLink.getVideoUrl();
            // The poster is set from the first-frame URL before playback starts, so a frame shows
            // while the player prepares; no video URL means no player setup at all.
            if (!TextUtils.isEmpty(videoUrl)) {
                String videoFirstFrameUrl = VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + videoUrl);
                GlideUtil.intoCornerForPxNotPlaceholder(mContext, (int) (20 * wScale), videoFirstFrameUrl, vb.jzvdStd.posterImageView);
                playerVideo();
            }
            showLoading();
            // The record request reads course and class ids from classes, so a link extra is
            // expected to arrive together with a classes extra. The loading indicator is dismissed
            // in getSpeakUpActivityRecord or fail.
            mPresenter.getSpeakUpActivityRecord(classes.getCourseId(), classes.getClassId());
        }
    }

    @Override
    public void initClick() {
        // Releases every player before finishing so playback cannot continue after this screen
        // closes.
        RxView.clicks(vb.icBack, v -> {
            Jzvd.releaseAllVideos();
            finish();
        });
        // The upload button and the upload-again button both open the same upload screen with the
        // same classes and link extras.
        RxView.clicks(vb.ivUpload, v -> {
            Intent intent = new Intent(SpeakUpActivity.this, SpeakUpUploadActivity.class);
            intent.putExtra("classes", classes);
            intent.putExtra("link", mLink);
            startActivity(intent);
        });
        // The work wall needs the class and course ids, so the tap is ignored while classes is
        // null.
        RxView.clicks(vb.ivWriterWall, v -> {
            if (classes == null) {
                return;
            }
            Intent intent = new Intent(SpeakUpActivity.this, SpeakWorkWallActivity.class);
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("courseId", classes.getCourseId());
            startActivity(intent);
        });
        RxView.clicks(vb.ivUploadAgain, v -> {
            Intent intent = new Intent(SpeakUpActivity.this, SpeakUpUploadActivity.class);
            intent.putExtra("classes", classes);
            intent.putExtra("link", mLink);
            startActivity(intent);
        });
    }

    private void playerVideo() {
        // Both the display type and SAVE_PROGRESS are static on Jzvd, so they apply to every
        // player in the process, not only this one.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource dataSource = new JZDataSource(AppContext.picUrl() + videoUrl, "");
        Jzvd.SAVE_PROGRESS = false;//关闭保存进度
        // Plays the link video through the JZMediaExo engine, using the same base URL prefix that
        // the poster image uses.
        vb.jzvdStd.setUp(dataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        vb.jzvdStd.setType(0);
        vb.jzvdStd.startVideo();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd player with the activity; onResume resumes it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void getSpeakUpActivityRecord(CourseWork speakWork) {
        dismissLoading();
        // A record counts as empty when it is null or has neither picture URLs nor a video URL,
        // and then only the upload prompt is shown.
        if (speakWork == null || (TextUtils.isEmpty(speakWork.getPicUrlList()) && TextUtils.isEmpty(speakWork.getVideoUrl()))) {
            //没有上传过作品
            vb.groupUpload.setVisibility(View.VISIBLE);
            vb.groupWriter.setVisibility(View.GONE);
            vb.tvState.setVisibility(View.INVISIBLE);
            vb.ivMedal.setVisibility(View.GONE);
        } else {
            //上传过作品
            if (speakWork.getNextClassResUnlockStatus() == 1) {
                // Only an unlock status of 1 sends the progress update; its reply goes to
                // resRecordUpdate, the only place the completion dialog can open. This path reads
                // mLink, which is non-null here because the request is only sent when a link was
                // given.
                mPresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, 1, 3);
            }
            vb.groupUpload.setVisibility(View.GONE);
            vb.groupWriter.setVisibility(View.VISIBLE);
            vb.tvNickname.setText(StringUtil.initValue(speakWork.getUserName(), 1));
            GlideUtil.intoDefault(SpeakUpActivity.this,
                    AppContext.picUrl() + speakWork.getUserPic(),
                    vb.ivHead);
            vb.tvDate.setText(StringUtil.initValue(speakWork.getPunchWhen(), 1));
            if (speakWork.getVipTag() == 1) {//  会员标识  0=不是会员，1=普通对区域会员，2=过期区域会员
                vb.ivVip.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(), (DensityUtil.isTablet(SpeakUpActivity.this) ? R.mipmap.activity_vip_pad : R.mipmap.activity_vip), vb.ivVip);
            } else if (speakWork.getVipTag() == 2) {
                vb.ivVip.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(), (DensityUtil.isTablet(SpeakUpActivity.this) ? R.mipmap.activity_notdate_vip_pad : R.mipmap.activity_notdate_vip), vb.ivVip);
            } else {
                vb.ivVip.setVisibility(View.GONE);
            }
            // Hidden first so only the rejected branch below shows the upload-again button. A
            // status outside 0 to 3 leaves tvState and ivMedal as they were.
            vb.ivUploadAgain.setVisibility(View.GONE);
            //审核状态：0=待审核，1=被驳回，2=通过，3=获勋
            if (speakWork.getStatus() == 0) {
                vb.tvState.setText("审核中");
                vb.tvState.setBackground(getResources().getDrawable(DensityUtil.isTablet(SpeakUpActivity.this) ? R.drawable.shape_activity_review_pad : R.drawable.shape_activity_review));
                vb.tvState.setTextColor(getColor(R.color.white));
                vb.tvState.setVisibility(View.VISIBLE);
                vb.ivMedal.setVisibility(View.GONE);
            } else if (speakWork.getStatus() == 1) {
                vb.tvState.setText("已驳回");
                vb.tvState.setBackground(getResources().getDrawable(R.drawable.shape_activity_reject));
                vb.tvState.setTextColor(getColor(R.color.act_comment_reject));
                vb.tvState.setVisibility(View.VISIBLE);
                vb.ivMedal.setVisibility(View.GONE);
                vb.ivUploadAgain.setVisibility(View.VISIBLE);
            } else if (speakWork.getStatus() == 2) {
                vb.tvState.setVisibility(View.INVISIBLE);
                vb.ivMedal.setVisibility(View.GONE);
            } else if (speakWork.getStatus() == 3) {
                vb.tvState.setVisibility(View.INVISIBLE);
                vb.ivMedal.setVisibility(View.VISIBLE);
            }
            // Pictures take precedence: when picUrlList is non-empty the video URL is ignored even
            // if present.
            List<ImagePreviewBean> data = new ArrayList<>();
            if (!TextUtils.isEmpty(speakWork.getPicUrlList())) {
                String[] picUrls = speakWork.getPicUrlList().split(",");
                for (int i = 0; i < picUrls.length; i++) {
                    // Picture ids start at 1000000 to keep them apart from the video's id 0:
                    // "a.jpg,b.jpg" yields ids 1000000 and 1000001.
                    Long id = 1000000L + i;
                    String url = picUrls[i];
                    data.add(new ImagePreviewBean(id, url));
                }
            } else if (!TextUtils.isEmpty(speakWork.getVideoUrl())) {
                Long id = 0L;
                String url = speakWork.getVideoUrl();
                data.add(new ImagePreviewBean(id, url));
            }
            showImage(data);
        }
    }

    @Subscribe
    public void onEventMainThread(AddSpeakUp event) {
        //弹窗
        isShowDialog = true;
        showLoading();
        mPresenter.getSpeakUpActivityRecord(classes.getCourseId(), classes.getClassId());
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        // The flag is cleared after showing, so a later progress update does not show the dialog a
        // second time.
        if (isShowDialog) {
            showCompleteDialog();
            isShowDialog = false;
        }
    }

    @Override
    public void addSpeakUpActivityRecord() {
        // Both interface callbacks are forwarded unchanged to SpeakUploadMvpViewBridge with this
        // activity.
        SpeakUploadMvpViewBridge.addSpeakUpActivityRecord(this);
    }

    @Override
    public void canAddCheckIn(boolean canAddCheckIn) {
        SpeakUploadMvpViewBridge.canAddCheckIn(this, canAddCheckIn);
    }

    @Override
    public void fail(int code, String msg) {
        // Any presenter failure stops the loading indicator and shows the server message as a
        // toast.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onDestroy() {
        // Dismisses an open preview dialog before the window goes away.
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        // Releases players only when this screen's player is the current one, so a player
        // belonging to another screen is left untouched.
        if (Jzvd.CURRENT_JZVD == vb.jzvdStd) {
            Jzvd.releaseAllVideos();
        }
        super.onDestroy();
    }

    private void showImage(List<ImagePreviewBean> dataList) {
        // A new adapter is built on every record reply, so a reload after AddSpeakUp replaces the
        // list instead of appending to it.
        imageAdapter = new SpeakImageAdapter(R.layout.recy_item_speak_pic);
        imageAdapter.setList(dataList);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                int index = pos;
                ImagePreviewBean imagePreviewBean = (ImagePreviewBean) adapter.getData().get(index);
                String path = imagePreviewBean.getUrl();
                // Video entries open PreviewDialog with position 2; picture entries open the
                // swipeable viewer at the tapped index over the same list.
                if (PictureMimeType.isUrlHasVideo(imagePreviewBean.getUrl())) {
                    showScale(2, path);
                } else {
                    showScale(index, path, dataList);
                }

            }
        });
        vb.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // showImage can run several times, and the spacing decoration is added only once so the
        // gaps do not grow with each reload.
        if (vb.recyclerview.getItemDecorationCount() == 0) {
            vb.recyclerview.addItemDecoration(new SpaceItemDecoration((int) (6 * wScale), 0));
        }
        vb.recyclerview.setAdapter(imageAdapter);
        vb.recyclerview.setHasFixedSize(true);
        vb.recyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * 加载大图dialog
     */
    private void showScale(int position, String path) {
        previewDialog = new PreviewDialog(mContext, position, AppContext.picUrl() + path);
        // The dialog is built but not shown when mContext is already finishing.
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }

    /**
     * 加载大图 倍图预览dialog
     */
    private void showScale(int position, String path, List<ImagePreviewBean> dataList) {
        // Starts the viewer at dataList.get(position), so position must be a valid index of that
        // list; the item click passes the tapped index.
        ImageViewerBuilder imageViewer = new ImageViewerBuilder(mContext, new SimpleImageLoader(), new SimpleDataProvider(dataList.get(position), dataList), new SimpleTransformer());
        SimpleViewerCustomizer customizer = new SimpleViewerCustomizer();
        customizer.process(this, imageViewer);
        imageViewer.show();
    }

    /**
     * 链接的点击事件
     */
    private void clickItem(Link link, String folderPath, int pos) {
        // The presenter picks the target screen from the link, courseType and the class report
        // type. A null result means nothing is opened and this screen stays.
        Class clazz = mPresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (clazz != null) {
            Intent intent = new Intent(SpeakUpActivity.this, clazz);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", folderPath);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", link.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            // H5 links also carry the URL and link number, and the type extra maps link type 7 to
            // 8 and every other type to 19.
            if (!TextUtils.isEmpty(link.getH5Url())) {
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
                int type = link.getType();
                intent.putExtra("type", type == 7 ? 8 : 19);
            }
            startActivity(intent);

            // Finishes after launching so the back stack does not keep this step behind the next
            // link.
            finish();
        }
    }

    private void showCompleteDialog() {
        // With no class or an empty link list there is no next link, so no dialog.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        List<Link> linkList = classes.getCourseResList();
        // Pauses the video even when no dialog follows because this is the last link.
        Jzvd.goOnPlayOnPause();
        // The dialog appears only when a next link exists: with 4 links, curPos 2 offers index 3,
        // while curPos 3 shows nothing.
        if (curPos + 1 <= linkList.size() - 1) {
            Link nextLink = linkList.get(curPos + 1);
            completeDialog = new LinkCommonCompleteDialog(SpeakUpActivity.this, nextLink.getName(), 3, 3);
            completeDialog.setType(courseType);
            completeDialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                @Override
                public void onNext() {
                    completeDialog.dismiss();
                    clickNextLink(nextLink);
                }

                @Override
                public void onRestart() {
                    completeDialog.dismiss();
                }
            });
            if (!isFinishing()) {
                completeDialog.show();
            }
        }
    }

    /**
     * 点击下一个链接
     */
    private void clickNextLink(Link link) {
        // Link types 6 and 8 carry an EBook whose content lives under a folder keyed by book id.
        // When the book is null the tap does nothing.
        if (link.getType() == 6 || link.getType() == 8) {
            EBook book = link.getBook();
            if (book != null) {
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                //检查内容文件夹是否存在，不存在则显示对话框让用户进行下载操作
                boolean exist = FileUtils.checkStatusExist(fodlerPath, fileName + ".stu");
                if (exist) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }
            }
        } else {
            // Other links with a zip URL are stored under the class name plus the zip file name,
            // and a fileName + ".stu" marker in that folder decides between opening and
            // downloading.
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(link.getZipurl());
                String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                boolean exist = FileUtils.checkStatusExist(fodlerPath, fileName + ".stu");
                if (exist) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }
            } else {
                // Links without a zip need no local files, so they open at once with an empty
                // folder path.
                clickItem(link, "", curPos + 1);
            }
        }
    }

    private void showDownLoadDialog(Link link, int pos, String fodlerPath, String fileName) {
        // Stops any MediaPlayerManager audio before the download dialog appears.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                // After a successful download the link opens with the same folder path and
                // position that were checked, and this screen then finishes inside clickItem.
                clickItem(link, fodlerPath, pos);
            }

            @Override
            public void dimiss() {
                // On close, the listener itself is handed to
                // CommonDownloadListeners.bindClickListener.
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        // The argument keys are spelled as shown, including fodlerPath, so any reader of these
        // arguments must use the same strings.
        Bundle args = new Bundle();
        args.putSerializable("link", link);
        args.putString("fodlerPath", fodlerPath);
        args.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(args);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }
}
