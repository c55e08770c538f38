/*
 * Shows one spelling class's course links as a horizontal, landscape list and opens the lesson for
 * a tapped link. initData reads the class and course ids from the intent. Each onResume shows
 * loading and asks the presenter for the class resources, and the answer comes back through
 * getLink or fail. getLink turns each Link into a sized BaseLand, then either refills the existing
 * adapter or builds the adapter and its click listener once. A tap on an unlocked link checks for
 * a .stu status file in the link's download folder. If the file is there, clickItem plays a click
 * sound and launches the presenter-chosen activity; if not, a download dialog runs first and then
 * leads into the same launch.
 */
package com.evrilix.htsoundpaint.ui.activity.course.spelling;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivitySpellingLinkBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Land;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.presenter.SpellingLinkPresenter;
import com.evrilix.htsoundpaint.ui.adapter.SpellingLinkAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.OneClick;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.CenterLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ******拼读课程目录列表页*******
 */
public class SpellingLinkActivity extends BaseActivity<ActivitySpellingLinkBinding>
        implements CourseMvpView.LinkMvpView {
    @InjectPresenter
    public SpellingLinkPresenter mPresenter;

    private int type = 1;
    /**
     * Both come from intent extras and are sent with every resource query in onResume; classId is
     * also forwarded to the launched lesson.
     */
    private int courseId, classId;

    private SpellingLinkAdapter adapter;

    /**
     * Set in initView and used for title margins, item spacing and the per-item sizes the
     * presenter computes.
     */
    private float wScale, hScale;

    private CenterLayoutManager centerLayoutManager;
    /**
     * zipName, fodlerPath, mLink and mPosition are written by the item click listener and read
     * later when clickItem builds the launch intent.
     */
    private String zipName;// 文件名字
    private String fodlerPath;// 文件存放路径
    private Link mLink;
    private int mPosition;

    private Classes mClasses;

    /**
     * Starts as the intent extra but is replaced by the server value in getLink before any item
     * can be clicked.
     */
    private int courseType;// 本节课的课程类型，跟随点击事件往下传递
    private int classType;
    private int productId;//商品id


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hiding the bars once is not enough, so the listener hides them again whenever the system
        // UI visibility changes, for example after the user swipes them back in.
        this.getWindow().getDecorView()
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        BarUtils.setStatusBarVisibility(SpellingLinkActivity.this.getWindow(), false);
                        BarUtils.setNavBarVisibility(SpellingLinkActivity.this.getWindow(), false);
                    }
                });

        hScale = ViewUtils.getHeightScale(375);
        // The width scale is derived from screen height: a 1080 px tall screen gives 1080 *
        // 2.1653333 / 812 ≈ 2.88.
        wScale = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 2.1653333F / 812.0F;

        // One size is shared by the back icon's width and height and the title's height, and half
        // of it goes into the title's background drawable.
        int ltWidth = (int) (34 * hScale);

        RelativeLayout.LayoutParams rr =
                (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        rr.topMargin = (int) (20 * hScale);
        RelativeLayout.LayoutParams rg =
                (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        rg.width = ltWidth;
        rg.height = ltWidth;
        rg.leftMargin = (int) (16 * wScale);
        RelativeLayout.LayoutParams rt =
                (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        rt.leftMargin = (int) (10 * wScale);
        rt.height = ltWidth;

        vb.tvTitle.setPadding((int) (22 * wScale), 0, (int) (22 * wScale), 0);
        GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg,
                ltWidth / 2, 1);
        vb.tvTitle.setBackground(gradientDrawable);
    }

    @Override
    public void initClick() {
        // The back icon just finishes this activity.
        RxView.clicks(vb.icBack, view -> finish());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Background music follows the lifecycle, pausing here and resuming in onResume.
        MediaPlayerBgManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaPlayerBgManager.resume();
        // Re-querying on every resume refreshes the list each time the activity returns to the
        // foreground, including after a launched lesson closes.
        showLoading();
        mPresenter.queryCourseResInfor(classId, courseId, 0);
    }

    @Override
    public void initData() {
        courseId = getIntent().getIntExtra("courseId", 0);
        classId = getIntent().getIntExtra("classId", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        classType = getIntent().getIntExtra("classType", 0);
        productId = getIntent().getIntExtra("productId", 0);

        // A classType of 10 selects the regular background image; any other value selects the
        // review one.
        vb.recyclerview.setImgPath(classType == 10 ? "spell_regular_bg.png" : "spell_review_bg.png");

    }


    /**
     * Called only when the adapter is first created, so the layout manager is set up once per
     * adapter.
     */
    private void initRecycler() {
        // 0: horizontal orientation
        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        centerLayoutManager.scrollToPositionWithOffset(0, 0);
        vb.recyclerview.setLayoutManager(centerLayoutManager);
        // Guarded so repeated setup never stacks a second spacing decoration on the list.
        if (vb.recyclerview.getItemDecorationCount() == 0) {
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration((int) (65 * wScale), 0,
                    (int) (54 * wScale), (int) (79 * wScale));
            vb.recyclerview.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void getLink(Classes classes) {
        dismissLoading();
        mClasses = classes;
        // A null result only dismisses loading and keeps whatever list is already shown.
        if (mClasses == null) {
            return;
        }
        courseType = classes.getCourseType();
        vb.tvTitle.setText(StringUtil.initValue(classes.getClassName(), 1));

        // A null or empty resource list leaves the current adapter and items untouched.
        if (classes.getCourseResList() != null && classes.getCourseResList().size() > 0) {
            List<BaseLand> mLands = new ArrayList<>();

            for (int i = 0; i < classes.getCourseResList().size(); i++) {
                Link link = classes.getCourseResList().get(i);
                BaseLand baseLand = new BaseLand();
                baseLand.setLink(link);
                Land land = new Land();
                land.setUnlock(link.getUnlock());
                // The presenter fills in the item's dimensions from its index and both scales, and
                // returns the item that is kept.
                baseLand = mPresenter.setItemDimens(i, baseLand, wScale, hScale);
                mLands.add(baseLand);
            }

            // After the first load, reloads from onResume only swap the items. The listener below
            // keeps the Classes object from the call that created it.
            if (adapter != null && vb.recyclerview.getAdapter() != null) {
                adapter.setItems(mLands);
            } else {
                adapter = new SpellingLinkAdapter(SpellingLinkActivity.this);
                adapter.setItems(mLands);
                adapter.setViewEventListener(new ViewEventListener<BaseLand>() {
                    @Override
                    public void onViewEvent(int eventId, BaseLand viewHolder, int position,
                                            View view) {
                        Link link = viewHolder.getLink();

                        // When OneClick.check() reports true, the tap is dropped before any state
                        // is recorded.
                        if (OneClick.check()) {
                            return;
                        }

                        mLink = link;
                        mPosition = position;

                        // An unlock value of 0 means locked. The user gets a toast and the unlock
                        // sound, and nothing opens.
                        if (link.getUnlock() == 0) {
                            ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                            MediaPlayerManager.playMusicAssets("unlock.mp3",
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {

                                        }
                                    });
                            return;
                        }

                        // Link types 6 and 8 are picture books, stored under the book id in a
                        // "readbook" folder. They count as downloaded when "<bookid>.stu" exists
                        // there. A link with no book does nothing.
                        if (link.getType() == 6 || link.getType() == 8) {// 绘本
                            EBook book = link.getBook();
                            if (book != null) {
                                fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                                if (FileUtils.checkStatusExist(fodlerPath, book.getBookid() + ".stu")) {
                                    clickItem(link);
                                } else {
                                    showDownLoadDialog(link, position, fodlerPath, book.getBookid() + "");
                                }
                            }
                        } else {
                            // A link without a zip URL needs no download and opens directly.
                            if (TextUtils.isEmpty(link.getZipurl())) {
                                clickItem(link);
                            } else {
                                // For example, a class named "Unit1" with a zip named "abc" uses
                                // the course folder for "Unit1/abc" and treats "abc.stu" there as
                                // proof of a finished download.
                                zipName = FileUtils.getZipNameByUrl(link.getZipurl());
                                fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                                if (FileUtils.checkStatusExist(fodlerPath, zipName + ".stu")) {
                                    clickItem(link);
                                } else {
                                    showDownLoadDialog(link, position, fodlerPath, zipName);
                                }
                            }
                        }
                    }
                });
                initRecycler();
                vb.recyclerview.setAdapter(adapter);
            }
        }

    }

    /**
     * The launch waits for the click sound's completion callback. The presenter maps the link,
     * courseType and the class report type (wrapped in a one-element array) to a target activity,
     * and a null result opens nothing.
     */
    private void clickItem(Link link) {
        MediaPlayerManager.playMusicAssets("link_click.mp3",
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Class activityClazz = mPresenter.clickItem(link, courseType,
                                new int[]{mClasses.getReportType()});
                        if (activityClazz != null) {
                            Intent intent = new Intent(SpellingLinkActivity.this, activityClazz);

                            intent.putExtra("resId", link.getId());
                            intent.putExtra("classId", classId);
                            intent.putExtra("name", link.getName());
                            // Passes the folder from the latest tap, so the lesson can load its
                            // downloaded files.
                            intent.putExtra("path", fodlerPath);
                            intent.putExtra("position", mPosition);
                            intent.putExtra("classes", mClasses);
                            // mLink is the link stored by the listener for the tap that led here.
                            intent.putExtra("courseId", mLink.getCourseId());
                            intent.putExtra("classType", classType);
                            intent.putExtra("className", mClasses.getClassName());
                            intent.putExtra("linkNo", link.getLinkNo());
                            intent.putExtra("courseType", courseType);
                            intent.putExtra("link", link);
                            intent.putExtra("productId", productId);

                            // Links with an H5 URL also carry web-page extras. Their type extra is
                            // 8 when the link type is 7 and 19 otherwise.
                            if (!TextUtils.isEmpty(link.getH5Url())) {
                                intent.putExtra("intentType", 1);
                                intent.putExtra("url", link.getH5Url());
                                intent.putExtra("type", link.getType() == 7 ? 8 : 19);
                            }
                            SpellingLinkActivity.this.startActivity(intent);
                        }
                    }
                });

    }

    /**
     * 下载
     */
    private void showDownLoadDialog(Link link, int position, String folderPath, String fileName) {
        // Any sound still playing is stopped before the dialog appears.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment
                .setOnClickListener(new CommonDownloadDialog.OnClickListener() {
                    @Override
                    public void downLoadSuccess() {
                        // A successful download closes the dialog and continues into the same
                        // launch path as an already-downloaded link.
                        scienceDownloadDialogFragment.dismiss();
                        clickItem(link);
                    }

                    @Override
                    public void dimiss() {
                        CommonDownloadListeners.bindClickListener(this);
                    }
                });
        // The dialog gets the link, the target folder and the file name whose status file marks
        // completion.
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", folderPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }


    /**
     * A failed query hides loading and shows the server message, leaving the current list as it
     * is.
     */
    @Override
    public void fail(int code, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }
}
