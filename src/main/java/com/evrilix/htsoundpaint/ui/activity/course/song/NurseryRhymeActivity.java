/*
 * Shows one English nursery-rhyme course as a horizontally scrolling row of song items over a
 * background strip that scrolls along with it. Each onResume asks CourseDetailPresenter for the
 * course, and getCourseDetail fills the labels and progress panel, then builds the item list and,
 * on first load only, the adapter and initial scroll. Tapping an unlocked item goes through
 * clickItem: class type 9 opens the download dialog and queries LinkPresenter, whose getLink
 * either opens the resource directly or downloads it first, and clickLinkItem then launches the
 * screen the presenter picks. The mClasses, item and fodlerPath fields carry state from getLink to
 * clickLinkItem, and mShouldScroll tells the next onScrolled to realign the background by position
 * instead of by dx. Sizes computed in initView (wScale, bgWidth, bgHeight, progressParams) are
 * read later by initData and getCourseDetail.
 */
package com.evrilix.htsoundpaint.ui.activity.course.song;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityNurseryPhymeBinding;
import com.evrilix.htsoundpaint.model.bean.BaseBgLand;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.Land;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanCourseAddDialog;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.CourseDetailPresenter;
import com.evrilix.htsoundpaint.presenter.LinkPresenter;
import com.evrilix.htsoundpaint.ui.activity.course.CourseResourceActivity;
import com.evrilix.htsoundpaint.ui.adapter.BgAdapter;
import com.evrilix.htsoundpaint.ui.adapter.NurseryPhymeAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.WordPowerItemDecoration;
import com.evrilix.htsoundpaint.weight.player.AssertPlayListener;
import com.evrilix.htsoundpaint.weight.player.JZMediaSystemAssertFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 英文童谣课
 */
public class NurseryRhymeActivity extends BaseActivity<ActivityNurseryPhymeBinding>
        implements CourseMvpView.CourseDetailMvpView, CourseMvpView.LinkMvpView {

    /**
     * Loads the course detail, sizes each song through setSongDimens, picks the target screen in
     * clickItem, and exposes landWidthMap, which getOffset reads to realign the background.
     */
    @InjectPresenter
    public CourseDetailPresenter mPresenter;

    /**
     * Queries resource info for class type 9 items; it answers through getLink or fail.
     */
    @InjectPresenter
    public LinkPresenter mLinkPresenter;

    /**
     * Course id from the "id" extra; it is sent to queryCourseInfor on every resume and passed to
     * CourseResourceActivity.
     */
    private int id;
    private Course mCourse;
    /**
     * Layout params of the progress panel, taken in setPlanViewNew; setCourseProgress later writes
     * a negative leftMargin into them.
     */
    private RelativeLayout.LayoutParams progressParams;

    private NurseryPhymeAdapter adapter;

    /**
     * Read from the "resId" extra with a default of -1; when it is above 0, the first load scrolls
     * to the class found by getClassesPos instead of the current class.
     */
    private int resId;
    /**
     * Never reassigned in this class, so 0 is what reaches queryCourseInfor, queryCourseResInfor
     * and the song screen.
     */
    private int levelId = 0;
    private int productId, courseType;

    /**
     * Index of the class whose id equals the course's current class id; the location button
     * scrolls here. If no class matches, it keeps its previous value.
     */
    public int locationPos = 0;
    /**
     * 1 means the intro video has not played yet. onResume plays it and then increments the value,
     * and the value is saved and restored with the instance state, so a recreated activity does
     * not replay the video.
     */
    private int isInit = 1;
    private int rateState = 0; //0 关闭  1：打开

    private Classes mClasses; //点击的关卡
    private CommonDownloadDialog downloadDialog;
    private PlanCourseAddDialog addDialog;
    /**
     * Open-state translationX of the progress panel, set to wScale * 100 in setPlanViewNew.
     */
    private int distance;
    /**
     * Finished class count; startAnimator redraws the progress bar with it on every toggle.
     */
    private int finishNUm;
    /**
     * Background tile size set in initView: the height is the screen height and the width is that
     * height times 2.1945946. initData reads both.
     */
    private int bgWidth;
    private int bgHeight;
    private int[] bgResIds;
    private List<BaseLand> list;
    private PayDialog buyDialog;
    /**
     * Set before a programmatic scroll. The next onScrolled consumes it and scrolls the background
     * by a value computed from positions instead of by dx.
     */
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Design-unit multiplier, equal to screen height / 370; hScale holds the same value.
     */
    private float wScale;
    private float hScale;

    @Override
    public void getCourseDetail(final Course course, int from) {
        // Loading is dismissed before the null check, so a null course still clears the spinner.
        dismissLoading();
        this.mCourse = course;
        if (course == null) return;

        AppContext.getContext().courseName = course.getCourseName();

        // The access event is logged only while the inherited isInited flag is true.
        if (isInited) {
            if (getIntent() != null) {
                SourceType sourceType = (SourceType) getIntent().getSerializableExtra("sourceType");
                MobclickAgentUtils.eventCourseAccess(NurseryRhymeActivity.this, course.getCourseId(), course.getCourseName(), sourceType);
            }
        }

        // The resource entry is shown only when hasAlbums is 1.
        vb.layoutResource.setVisibility(mCourse.getHasAlbums() == 1 ? View.VISIBLE : View.GONE);

        if (course.getHasPlaned() == 1) {
            vb.tvPlan.setText("查看");
        } else {
            vb.tvPlan.setText("加入");
        }
        if (course.getBuyFlag() == 1) {
            vb.tvShopping.setText("已购");
        } else {
            vb.tvShopping.setText("购买");
        }

        vb.tvTitle.setText(course.getCourseName().trim());
        vb.tvTitle.setVisibility(View.VISIBLE);

        // With no classes, the method stops after the labels and title, so the progress panel and
        // list are left as they were.
        if (course.getClassList() == null || course.getClassList().size() < 1) return;

        setCourseProgress();

        // The list is rebuilt on every callback, and onResume queries on every resume, so
        // returning to this screen refreshes unlock and status values.
        list = new ArrayList<>();
        List<Classes> classesList = course.getClassList();
        int totalSong = classesList.size();
        for (int i = 0; i < totalSong; i++) {
            Classes classes2 = classesList.get(i);
            // Example: class ids 11, 12, 13 with current class id 12 mark index 1 with curStudy 1,
            // set the others to 0, and set locationPos to 1.
            if (classes2.getClassId() == course.getCurrentClassId()) {
                classes2.setCurStudy(1);
                locationPos = i;
            } else {
                classes2.setCurStudy(0);
            }
            // The Land copies classId, status, unlock and curStudy from the class, and the
            // BaseLand wraps both it and the class.
            BaseLand findLand = new BaseLand();
            Land land = new Land();
            land.setClassId(classes2.getClassId());
            land.setStatus(classes2.getStatus());
            land.setUnlock(classes2.getUnlock());
            land.setCurStudy(classes2.getCurStudy());
            findLand.setLand(land);
            findLand.setClasses(classes2);
            // The presenter receives the index, total count and scales to lay out this item; the
            // object it returns is the one added to the list.
            BaseLand baseLand = mPresenter.setSongDimens(i, findLand, wScale, hScale, totalSong);
            list.add(baseLand);
        }

        // The adapter, its listener, the decoration and the initial scroll are set up only on
        // first load; later callbacks only replace the items.
        if (adapter == null || vb.rcvContent.getAdapter() == null) {
            adapter = new NurseryPhymeAdapter(this);
            adapter.setItems(list);
            adapter.setViewEventListener(new ViewEventListener<BaseLand>() {
                @Override
                public void onViewEvent(int eventType, BaseLand item, int position, View view) {
                    // Effect audio is stopped before any tap is handled, locked or not.
                    MediaPlayerManager.stop();
                    if (item.getClasses().getUnlock() == 1) {
                        clickItem(item.getClasses());
                    } else {
                        if (mCourse == null) return;
                        // For an unbought course, a locked tap logs a pop-up event, shows the pay
                        // dialog and plays a prompt sound. Choosing next in the dialog dismisses
                        // it and opens the buy page.
                        if (mCourse.getBuyFlag() == 0) { //未购买
                            MobclickAgentUtils.eventCoursePopUp(NurseryRhymeActivity.this, course.getCourseId(), item.getClasses().getClassId());
                            buyDialog = new PayDialog(NurseryRhymeActivity.this, 16, "英文童谣课");
                            buyDialog.setOnClickListener(new PayDialog.OnClickListener() {
                                @Override
                                public void close() {
                                    buyDialog.dismiss();
                                }

                                @Override
                                public void next() {
                                    buyDialog.dismiss();
                                    buyCourse();
                                    MobclickAgentUtils.eventCoursePopUpClick(NurseryRhymeActivity.this, course.getCourseId(), item.getClasses().getClassId());
                                }
                            });
                            // The dialog is shown only while the activity is not finishing.
                            if (!isFinishing()) {
                                buyDialog.show();
                            }
                            MediaPlayerManager.playMusicAssets("commonaudio_ge0u0.mp3", new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                }
                            });

                        } else { //已购买
                            // The course is bought but the item is still locked, so only a toast
                            // and an unlock sound are given.
                            ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                            MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                }
                            });
                        }
                    }
                }
            });
            // The layout manager and decoration are set before the adapter is attached.
            initRecycler();
            vb.rcvContent.setAdapter(adapter);

            // moveToPosition sets mShouldScroll, so the onScrolled caused by this jump realigns
            // the background to the new position.
            if (resId > 0) {
                moveToPosition(vb.rcvContent, mPresenter.getClassesPos(classesList, resId));//滚动到resId的位置
            } else {
                moveToPosition(vb.rcvContent, locationPos);
            }
        } else {
            adapter.setItems(list);
        }
    }

    private void initRecycler() {
        // The decoration is added only when none exists, so repeated calls do not stack spacing.
        // Its first and third values, 69 and 128 units, are the same gaps added in onScrolled and
        // getOffset. Example: with wScale 2 the values are 138, 0, 256 and 410 pixels.
        vb.rcvContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (vb.rcvContent.getItemDecorationCount() == 0) {
            vb.rcvContent.addItemDecoration(new WordPowerItemDecoration((int) (wScale * 69),
                    0, (int) (wScale * 128), (int) (wScale * 205)));
        }
    }

    //购买
    private void buyCourse() {
        if (mCourse == null) return;
        // The page class is chosen by PageUtils from the buy URL, and the intent carries the URL,
        // course id, type 10 and source 6.
        Class<? extends Activity> intentToH5 = PageUtils.intentToH5(mCourse.getBuyUrl());
        Intent browser = new Intent(mContext, intentToH5);
        browser.putExtra("type", 10);
        browser.putExtra("url", mCourse.getBuyUrl());
        browser.putExtra("courseId", mCourse.getCourseId());
        browser.putExtra("source", 6);
        startActivity(browser);
    }

    //点击关卡的课程资源
    private void clickItem(Classes classes) {
        // Entry is allowed when resVersion is null or empty, or when its comparison with AppUtils.getAppVersionName()
        // is anything other than 1. A result of 1 shows the upgrade toast instead.
        if (mCourse != null && (mCourse.getResVersion() == null || "".equals(mCourse.getResVersion()) ||
                StringUtil.versionCompare(mCourse.getResVersion(), AppUtils.getAppVersionName()) != 1)) {
            // The access event is logged before branching on the class type.
            MobclickAgentUtils.eventClassAccess(this, classes.getCourseId(), mCourse.getCourseName(), classes.getClassId());
            // Type 9 shows the download dialog first, and getLink or fail dismisses it later. Any
            // other type opens LinkNurseryPhymeActivity directly with the ids, names and types.
            if (classes.getClassType() == 9) {
                showDownLoadDialog();
                mLinkPresenter.queryCourseResInfor(classes.getClassId(), classes.getCourseId(), levelId);
            } else {
                Intent intent = new Intent(this, LinkNurseryPhymeActivity.class);
                intent.putExtra("classId", classes.getClassId());
                intent.putExtra("courseId", classes.getCourseId());
                intent.putExtra("levelId", levelId);
                intent.putExtra("name", classes.getClassName());
                intent.putExtra("classType", classes.getClassType());
                intent.putExtra("courseType", courseType);
                intent.putExtra("productId", productId);
                startActivity(intent);
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.toast_upgrade_course));
        }
    }

    /**
     * Set in getLink: item is the class's first resource and is read by the download-success
     * callback and clickLinkItem. fodlerPath is passed to the opened screen as "path".
     */
    private Link item;
    private String zipName;
    private String fodlerPath;

    @Override
    public void getLink(Classes classes) {
        // A missing class or empty resource list closes the download dialog and launches nothing.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            if (downloadDialog != null) downloadDialog.dismiss();
            return;
        }
        this.mClasses = classes;
        // Only the first resource in the list is used.
        item = classes.getCourseResList().get(0);
        // A resource with no zip URL needs no download and opens at once.
        if (TextUtils.isEmpty(item.getZipurl())) {
            clickLinkItem(item);
            return;
        }
        zipName = FileUtils.getZipNameByUrl(item.getZipurl());
        // The local folder is built from the class name and the zip name under the
        // downloaded-course folder.
        fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
        // A zipName + ".stu" file in that folder counts as a finished download. Otherwise the
        // dialog downloads from picUrl + zipurl, and its downLoadSuccess callback calls
        // clickLinkItem(item).
        if (FileUtils.checkStatusExist(fodlerPath, zipName + ".stu")) {
            clickLinkItem(item);
        } else {
            downloadDialog.start(fodlerPath, item, zipName, AppContext.picUrl() + item.getZipurl());
        }
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void operFavoritesSuccess() {

    }

    @Override
    public void initData() {
        removeFloat();

        // Background music loops from the start of the screen; onPause and onResume pause and
        // resume it.
        setBgMusic("bg.mp3");

        GlideUtil.intoDefault(this, R.mipmap.course_plan, vb.ivPlan);
        GlideUtil.intoDefault(this, R.mipmap.course_resource, vb.ivResource);
        GlideUtil.intoDefault(this, R.mipmap.course_category, vb.ivCatalogue);
        GlideUtil.intoDefault(this, R.mipmap.spell_shop, vb.ivShopping);
        GlideUtil.intoDefault(this, R.drawable.song_location, vb.ivLocation);

        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            productId = getIntent().getIntExtra("productId", 0);

            // -1 means no target resource, so getCourseDetail scrolls to the current class
            // instead.
            resId = getIntent().getIntExtra("resId", -1);
        }

        // Fifteen background tiles are laid side by side in a horizontal list.
        bgResIds = new int[]{R.mipmap.song_bg1, R.mipmap.song_bg2, R.mipmap.song_bg3, R.mipmap.song_bg4,
                R.mipmap.song_bg5, R.mipmap.song_bg6, R.mipmap.song_bg7, R.mipmap.song_bg8, R.mipmap.song_bg9,
                R.mipmap.song_bg10, R.mipmap.song_bg11, R.mipmap.song_bg12, R.mipmap.song_bg13, R.mipmap.song_bg14, R.mipmap.song_bg15};

        BgAdapter bgAdapter = new BgAdapter(this);
        List<BaseBgLand> bgLands = new ArrayList<>();
        for (int i = 0; i < bgResIds.length; i++) {
            // The last tile is narrower: width is height * 1.9432433, against height * 2.1945946
            // for the rest. Example: a height of 740 gives roughly 1438 and 1624 pixels.
            if (i == bgResIds.length - 1) {
                int w = (int) (bgHeight * 1.9432433F);
                bgLands.add(new BaseBgLand(bgResIds[i], w, bgHeight));
            } else {
                bgLands.add(new BaseBgLand(bgResIds[i], bgWidth, bgHeight));
            }
        }
        bgAdapter.setItems(bgLands);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        vb.rcvBg.setLayoutManager(manager);
        vb.rcvBg.setAdapter(bgAdapter);
        vb.rcvBg.scrollToPosition(0);
        // After the first layout, the strip is pinned to position 0 at offset 0 so it starts at
        // the left edge. The listener removes itself, so this runs once.
        vb.rcvBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                manager.scrollToPositionWithOffset(0, 0);
                vb.rcvBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, view -> {
            this.finish();
        });

        // The flag is cleared right after the call, so even the far-target branch of
        // smoothMoveToPosition leaves the background following raw dx.
        RxView.clicks(vb.ivGoFirst, view -> {
            smoothMoveToPosition(vb.rcvContent, 0);
            mShouldScroll = false;
        });

        RxView.clicks(vb.ivLocation, view -> { //定位位置
            smoothMoveToPosition(vb.rcvContent, locationPos);
            mShouldScroll = false;
        });

        // Screen width is read once, here; the go-first threshold does not change later.
        int total = ScreenUtils.getScreenWidth();
        vb.rcvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int scrollX = recyclerView.computeHorizontalScrollOffset();
                LogUtil.e("TAG", "onScrollStateChanged: " + scrollX);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动
                    // The go-first button is updated only once scrolling stops. It shows only
                    // while the horizontal offset is greater than ScreenUtils.getScreenWidth(), read once when
                    // listeners are set up.
                    vb.ivGoFirst.setVisibility(scrollX > total ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.e("TAG", "smoothMoveToPosition: dx:" + dx + vb.rcvContent.getChildCount() + "=>" + mShouldScroll);
                if (mShouldScroll && recyclerView.getChildCount() > 0) {
                    mShouldScroll = false;
                    View itemView = recyclerView.getChildAt(0);
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = lm.findFirstVisibleItemPosition();
                    int width = itemView.getWidth() + (int) (wScale * 69);
                    int left = lm.getDecoratedRight(itemView);
                    View childAt = lm.findViewByPosition(firstPosition);
                    int x = (int) -childAt.getX() + getOffset(firstPosition) + (int) (wScale * 128);
                    LogUtil.e("TAG", "onScrolled: " + x + "=>" + width + "=>" + firstPosition + "=>" + left);
                    vb.rcvBg.scrollBy(x, 0);
                } else {
                    vb.rcvBg.scrollBy(dx, dy);
                }
            }
        });

        RxView.clicks(vb.layoutResource, view -> { //跳转到课程资源
            Intent intent = new Intent(NurseryRhymeActivity.this, CourseResourceActivity.class);
            // id is the course id from the intent, not mCourse's id, so this works before the
            // detail arrives.
            intent.putExtra("courseId", id);
            startActivity(intent);
        });

        RxView.clicks(vb.layoutCatalogue, view -> { //大纲
            if (mCourse == null) return;

            // The outline page opens in the H5 class chosen for the catalog URL, with type 14 and
            // source 6.
            Class<? extends Activity> intentToH5 = PageUtils.intentToH5(mCourse.getStudyCatalog());
            Intent browser = new Intent(mContext, intentToH5);
            browser.putExtra("type", 14);
            browser.putExtra("url", mCourse.getStudyCatalog());
            browser.putExtra("courseId", mCourse.getCourseId());
            browser.putExtra("source", 6);
            startActivity(browser);
        });

        RxView.clicks(vb.layoutShopping, view -> { //购买
            buyCourse();
        });

        RxView.clicks(vb.layoutPlan, view -> {
            if (mCourse == null) return;
            clickPlan();
        });

        RxView.clicks(vb.layoutProgress, view -> {
            // Opening slides the panel by distance and turns the state icon 180 degrees; closing
            // animates both back to 0.
            if (rateState == 0) { //打开
                rateState = 1;
                vb.ivProgressLength.setVisibility(View.INVISIBLE);
                vb.ivProgressTitle.setVisibility(View.VISIBLE);
                startAnimator(distance, 180);
            } else { //关闭
                rateState = 0;
                vb.ivProgressLength.setVisibility(View.VISIBLE);
                vb.ivProgressTitle.setVisibility(View.INVISIBLE);
                startAnimator(0, 0);
            }
        });
    }

    private void moveToPosition(RecyclerView recyclerView, int i) {
        // Non-animated jump; mShouldScroll is set first so the background follows. A target at or
        // before the first visible item, or after the last, uses scrollToPosition. A visible
        // target scrolls by its child's getTop. Example: visible 3..6 with target 5 uses child
        // index 2. With no children, both positions are -1 (NO_POSITION), so any target at 0 or
        // above reaches the last branch.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        mShouldScroll = true;
        LogUtil.e("TAG", "moveToPosition: " + firstItem + "=>" + lastItem);

        if (i <= firstItem) {
            recyclerView.scrollToPosition(i);
        } else if (i <= lastItem) {
            int movePosition = i - firstItem;
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.scrollBy(top, 0);
        } else {
            recyclerView.scrollToPosition(i);
        }
    }

    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // Uses the layout positions of the first and last attached children. A visible target
        // scrolls smoothly by its left edge, which brings it to the start. Example: children at
        // positions 4..8 with target 6 scrolls by child 2's left. Other targets use
        // smoothScrollToPosition, and a target past the end also sets the flags.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        LogUtil.e("TAG", "smoothMoveToPosition: " + position + "=>" + firstItem + "=>" + lastItem);
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getLeft();
                LogUtil.e("TAG", "smoothMoveToPosition: " + top);
                mRecyclerView.smoothScrollBy(top, 0);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
            LogUtil.e("TAG", "smoothMoveToPosition: " + "test");
        }
    }

    private void setScrollBg(RecyclerView recyclerView) {
        // Only logs the visible range and the first child's top; it changes no state.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        LogUtil.e("TAG", "moveToPosition: " + lm.findFirstVisibleItemPosition() + "=>"
                + lm.findLastVisibleItemPosition() + "=>" + recyclerView.getChildAt(0).getTop());
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        StatusBarUtil.setImmersionModel(this);
        // The status bar and navigation bar are hidden for a full-screen landscape view.
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);

        // The BarUtils window settings are applied again on every system UI visibility change, not only
        // once in initView.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

        // All sizes below use one factor for both axes. Example: if ScreenUtils.getScreenHeight() returns 740, wScale
        // and hScale are both 2.0.
        wScale = ScreenUtils.getScreenHeight() / 370F;
        hScale = wScale;

        // Base button size: 9% of the landscape height on phones, 7.8% on tablets. It sizes the
        // back button, the title's minimum height and the right-hand buttons through
        // setPlanViewNew.
        int phoneHeight = ViewUtils.setHeightForLand(0.09f);
        int phoneWidth = ViewUtils.setWidthForLand(0.029f);
        int paddingSize;
        if (DensityUtil.isTablet(this)) {
            phoneHeight = ViewUtils.setHeightForLand(0.078f);
            // paddingSize holds a dimen resource id, not pixels; it goes to getDrawableShape for
            // the title background.
            paddingSize = R.dimen.dp_35;
        } else {
            paddingSize = R.dimen.dp_20;
        }
        int phoneLeftWidth = ViewUtils.setWidthForLand(0.025f);
        RelativeLayout.LayoutParams llBackParams = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        llBackParams.leftMargin = phoneLeftWidth;
        llBackParams.topMargin = ViewUtils.setHeightForLand(0.055f);
        llBackParams.width = phoneHeight;
        llBackParams.height = phoneHeight;

        vb.tvTitle.setPadding(phoneWidth, 0, phoneWidth, 0);
        vb.tvTitle.setMinHeight(phoneHeight);
        RelativeLayout.LayoutParams tvTitleParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        tvTitleParams.topMargin = ViewUtils.setHeightForLand(0.055f);
        tvTitleParams.leftMargin = ViewUtils.setWidthForLand(0.012f);
        tvTitleParams.rightMargin = ViewUtils.setWidthForLand(0.012f);
        GradientDrawable titleBgDrawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, paddingSize);
        vb.tvTitle.setBackground(titleBgDrawable);

        RelativeLayout.LayoutParams goFirstParams = (RelativeLayout.LayoutParams) vb.ivGoFirst.getLayoutParams();
        // Go-first button is 60 units square; with wScale 2 it is 120 pixels.
        goFirstParams.width = (int) (hScale * 60);
        goFirstParams.height = (int) (hScale * 60);
        goFirstParams.rightMargin = ViewUtils.setWidthForLand(0.012f);

        // Tiles fill the screen height. initData reads these values, so initView must run before
        // it.
        bgHeight = ScreenUtils.getScreenHeight();
        bgWidth = (int) (bgHeight * 2.1945946F);
        RelativeLayout.LayoutParams ivLocationParams = (RelativeLayout.LayoutParams) vb.ivLocation.getLayoutParams();
        ivLocationParams.width = (int) (hScale * 43);
        ivLocationParams.height = (int) (hScale * 43);
        ivLocationParams.rightMargin = (int) (wScale * 46);
        ivLocationParams.bottomMargin = (int) (hScale * 11);

        setPlanViewNew(phoneHeight);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    private void setBgMusic(String name) {
        //设置背景音乐
        MediaPlayerBgManager.playMusicAssets(name, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                MediaPlayerBgManager.release();
            }
        });
        // Looping is turned on after playback starts; the completion listener releases the
        // background player.
        MediaPlayerBgManager.setLooping();
    }

    /**
     * 重新设置右侧图标布局
     */
    private void setPlanViewNew(int phoneHeight) {
        // Every right-hand button is phoneHeight wide, its icon is phoneHeight tall, and its label
        // uses hScale * 10 px text on a pill background with radius phoneHeight / 2.
        RelativeLayout.LayoutParams layoutOperationParams = (RelativeLayout.LayoutParams) vb.layoutOperation.getLayoutParams();
        layoutOperationParams.rightMargin = ViewUtils.setWidthForLand(0.024f);
        layoutOperationParams.topMargin = ViewUtils.setHeightForLand(0.032f);
        //Plan布局
        LinearLayout.LayoutParams layoutPlanParams = (LinearLayout.LayoutParams) vb.layoutPlan.getLayoutParams();
        layoutPlanParams.rightMargin = (int) (wScale * 20);
        layoutPlanParams.width = phoneHeight;

        ViewGroup.LayoutParams ivPlanParams = vb.ivPlan.getLayoutParams();
        ivPlanParams.height = phoneHeight;
        //Planx下的资源布局
        LinearLayout.LayoutParams layoutResourceParams = (LinearLayout.LayoutParams) vb.layoutResource.getLayoutParams();
        layoutResourceParams.rightMargin = (int) (wScale * 20);
        layoutResourceParams.width = phoneHeight;
        //Planx下的资源Logo
        ViewGroup.LayoutParams ivResourceParams = vb.ivResource.getLayoutParams();
        ivResourceParams.height = phoneHeight;
        //Planx下的大纲布局
        LinearLayout.LayoutParams layoutCatalogueParams = (LinearLayout.LayoutParams) vb.layoutCatalogue.getLayoutParams();
        layoutCatalogueParams.rightMargin = (int) (wScale * 20);
        layoutCatalogueParams.width = phoneHeight;
        //Planx下的大纲logo
        ViewGroup.LayoutParams ivCatalogueParams = vb.ivCatalogue.getLayoutParams();
        ivCatalogueParams.height = phoneHeight;

        //购买logo
        ViewGroup.LayoutParams ivShoppingParams = vb.ivShopping.getLayoutParams();
        ivShoppingParams.height = phoneHeight;

        ViewGroup.LayoutParams layoutShoppingParams = vb.layoutShopping.getLayoutParams();
        layoutShoppingParams.width = phoneHeight;

        vb.tvPlan.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 10);
        vb.tvResource.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 10);
        vb.tvCatalogue.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 10);
        vb.tvShopping.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 10);

        GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, phoneHeight / 2, 0);
        vb.tvPlan.setBackground(drawableShape);
        vb.tvResource.setBackground(drawableShape);
        vb.tvCatalogue.setBackground(drawableShape);
        vb.tvShopping.setBackground(drawableShape);

        // The progress panel is 152 by 181 units; its bar, state icon, length icon and title are
        // placed in units inside it.
        progressParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        progressParams.width = (int) (wScale * 152);
        progressParams.height = (int) (hScale * 181);


        RelativeLayout.LayoutParams layoutBarviewParams = (RelativeLayout.LayoutParams) vb.layoutBarview.getLayoutParams();
        layoutBarviewParams.width = (int) (hScale * 77);
        layoutBarviewParams.topMargin = (int) (hScale * 62);
        layoutBarviewParams.leftMargin = (int) (wScale * 32);

        RelativeLayout.LayoutParams ivProgressStateParams = (RelativeLayout.LayoutParams) vb.ivProgressState.getLayoutParams();
        ivProgressStateParams.width = (int) (wScale * 20);
        ivProgressStateParams.height = (int) (hScale * 20);
        ivProgressStateParams.topMargin = (int) (hScale * 81);
        ivProgressStateParams.rightMargin = (int) (wScale * 5);

        RelativeLayout.LayoutParams ivProgressLengthParams = (RelativeLayout.LayoutParams) vb.ivProgressLength.getLayoutParams();
        ivProgressLengthParams.width = (int) (wScale * 46);
        ivProgressLengthParams.height = (int) (hScale * 20);
        ivProgressLengthParams.topMargin = (int) (hScale * 82);
        ivProgressLengthParams.rightMargin = (int) (wScale * 14);

        RelativeLayout.LayoutParams ivProgressTitleParams = (RelativeLayout.LayoutParams) vb.ivProgressTitle.getLayoutParams();
        ivProgressTitleParams.width = (int) (wScale * 93);
        ivProgressTitleParams.height = (int) (hScale * 17);
        ivProgressTitleParams.topMargin = (int) (hScale * 27);
        ivProgressTitleParams.leftMargin = (int) (wScale * 25);

        // It equals the 100-unit negative margin set in setCourseProgress, so opening the panel
        // brings it to margin 0.
        distance = (int) (wScale * 100);
    }

    //课程进度
    private void setCourseProgress() {
        // The progress bar's maximum is totalClass and its value is finishNum.
        finishNUm = mCourse.getFinishNum();
        vb.tvProgress.setText(finishNUm + "");
        vb.tvTotal.setText("/" + mCourse.getTotalClass());
        vb.progressBar.setMaxNum(mCourse.getTotalClass());
        vb.progressBar.setProgressNum(finishNUm, 1000);

        vb.layoutProgress.setBackgroundResource(R.mipmap.c_song_progress_bg);
        GlideUtil.intoDefault(this, R.mipmap.c_song_close_state, vb.ivProgressState);//默认关闭状态
        GlideUtil.intoDefault(this, R.mipmap.c_song_progress_title, vb.ivProgressTitle);//title

        // Every refresh returns the panel to the closed state, partly off-screen at -100 units of
        // left margin.
        rateState = 0;
        progressParams.leftMargin = (int) (-100 * wScale);
        startAnimator(0, 0);
        vb.layoutProgress.setVisibility(View.VISIBLE);
    }

    private void startAnimator(float d, float r) {
        vb.progressBar.setProgressNum(finishNUm, 1000);
        // ofFloat with one value animates from the current value to the target, so d and r are
        // absolute end positions. Translation and rotation run together for 1000 ms.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(vb.layoutProgress, "translationX", d);
        translationX.setDuration(1000);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(vb.ivProgressState, "rotation", r);
        rotation.setDuration(1000);
        AnimatorSet set = new AnimatorSet();
        set.play(translationX).with(rotation);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        set.start();
    }

    private void playerVideo() {
        // Plays only on the first resume; the intro asset replaces the song container until it
        // completes.
        if (isInit != 1) return;
        vb.jzvdStd.setVisibility(View.VISIBLE);
        vb.layoutContainer.setVisibility(View.GONE);

        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        String introUrl = "childsong_intro.mp4";
        // The intro is an asset file played through the asset-folder media class.
        vb.jzvdStd.setUp(introUrl, "启动视频", Jzvd.SCREEN_NORMAL, JZMediaSystemAssertFolder.class);
        vb.jzvdStd.startVideo();

        vb.jzvdStd.setPlayListener(new AssertPlayListener() {
            @Override
            public void onCompletion() {
                // On completion the container comes back, the video is released, and the add-plan
                // prompt may appear.
                vb.jzvdStd.setVisibility(View.GONE);
                vb.layoutContainer.setVisibility(View.VISIBLE);
                releaseVideo();
                showAddPlanDialog();
            }
        });
    }

    //释放视频
    private void releaseVideo() {
        Jzvd.releaseAllVideos();
        vb.jzvdStd.removeAllViews();
    }

    //显示添加计划提示弹窗
    private void showAddPlanDialog() {
        // Shown only for an unplanned course while the stored flag is true. The flag is cleared
        // before showing, so the prompt appears once until the flag is set again.
        if (mCourse == null) return;
        //未计划才显示弹窗
        if (mCourse.getHasPlaned() == 0) {
            //加入计划弹窗
            if (MMKVUtils.getInstance().getWordIsDialog()) {
                MMKVUtils.getInstance().setWordIsDialog(false);
                addDialog = new PlanCourseAddDialog(this);
                addDialog.setOnClickListener(new PlanCourseAddDialog.OnClickListener() {
                    @Override
                    public void close() {
                        addDialog.dismiss();
                    }

                    @Override
                    public void next() {
                        // next goes to the plan screen for this course.
                        clickPlan();
                    }
                });
                if (!NurseryRhymeActivity.this.isFinishing()) {
                    addDialog.show();
                }
            }
        }
    }

    //显示下载页面
    private void showDownLoadDialog() {
        // A new dialog of type 2 is created on every call. Success opens the resource held in
        // item, which getLink has set by then.
        MediaPlayerManager.stop();
        downloadDialog = new CommonDownloadDialog();
        downloadDialog.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                clickLinkItem(item);
            }

            @Override
            public void dimiss() {
                CommonDownloadDialog.OnClickListener.super.dimiss();
            }
        });
        Bundle args = new Bundle();
        args.putInt("type", 2);
        downloadDialog.setArguments(args);
        downloadDialog.show(getSupportFragmentManager(), "");
    }

    //点击课程
    private void clickLinkItem(Link item) {
        // The presenter picks the target screen from the link, courseType and report type. A null
        // result launches nothing, but the download dialog is dismissed either way.
        if (mClasses == null) return;
        Class<? extends Activity> clazz = mPresenter.clickItem(item, courseType, new int[]{mClasses.getReportType()}); //跳转到课程
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", mClasses.getClassId());
            intent.putExtra("name", item.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", 0);
            intent.putExtra("classes", mClasses);
            intent.putExtra("courseId", item.getCourseId());
            intent.putExtra("classType", mClasses.getClassType());
            intent.putExtra("className", mClasses.getClassName());
            intent.putExtra("linkNo", item.getLinkNo());
            intent.putExtra("courseType", courseType);
            intent.putExtra("link", item);
            startActivity(intent);
        }
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    //跳转到计划编辑或者个人计划页面
    private void clickPlan() {
        if (mCourse == null) return;
        // belongType 8 is sent in both branches. A planned course opens the plan view; otherwise
        // the plan editor receives a PlanCourse with finishNum 0 and the course's total, cover and
        // type.
        if (mCourse.getHasPlaned() == 1) { //已计划
            Intent intent = new Intent(this, GrowupLookPlanActivity.class);
            intent.putExtra("belongId", mCourse.getCourseId());
            intent.putExtra("belongType", 8);
            startActivity(intent);
        } else { //未计划
            Intent intent = new Intent(this, GrowupFormulateActivity.class);
            intent.putExtra("belongId", mCourse.getCourseId());
            intent.putExtra("belongType", 8);
            PlanCourse planCourse = new PlanCourse();
            planCourse.setTotalClass(mCourse.getTotalClass());
            planCourse.setFinishNum(0);
            planCourse.setCourseId(mCourse.getCourseId());
            planCourse.setSquareUrl(mCourse.getCoverUrl());
            planCourse.setCourseType(mCourse.getCourseType());
            intent.putExtra("course", planCourse);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the video plays and isInit becomes 2, with no spinner. Later resumes
        // show loading, and every resume requeries the course, so the list refreshes after
        // returning from a song.
        MediaPlayerBgManager.resume();
        if (isInit != 1) {
            showLoading();
        } else {
            playerVideo();
            isInit++;
        }
        mPresenter.queryCourseInfor(id, 0, productId, levelId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the background music and the effect audio are paused.
        MediaPlayerBgManager.pause();
        MediaPlayerManager.pause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring isInit stops a recreated activity from playing the intro again.
        isInit = savedInstanceState.getInt("isInit");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("isInit", isInit);
    }

    @Override
    public void onDestroy() {
        // The pay dialog is dismissed before super.onDestroy; the video is released afterwards.
        if (buyDialog != null && buyDialog.isShowing()) buyDialog.dismiss();
        super.onDestroy();

        releaseVideo();
    }

    private int getOffset(int firstPosition) {
        // Sums the width of each item before firstPosition plus a 69-unit gap per item, skipping
        // indices missing from the map. A null or empty map returns 0. Example: widths 300 and 300
        // with wScale 2 and firstPosition 2 give (300 + 138) * 2 = 876.
        int offset = 0;
        Map<Integer, Integer> landWidthMap = mPresenter.landWidthMap;
        if (landWidthMap != null && landWidthMap.size() > 0) {
            for (int index = 0; index < firstPosition; index++) {
                if (landWidthMap.containsKey(index)) {
                    offset = offset + landWidthMap.get(index) + (int) (69 * wScale);
                }
            }
        }
        return offset;
    }
}
