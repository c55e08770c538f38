/*
 * Shows a writing course in landscape: its units appear as a horizontal list of classes, alongside
 * a sliding progress panel and buttons for plan, purchase, teacher, comments and the user page.
 * initView sizes every view from the hScale/wScale factors and the landscape width and height
 * fractions. initData reads the intent extras and asks the presenter for the user's course
 * records; queryCourseUserList picks a level from them and requests the course, and
 * getCourseDetail fills the page and scrolls to the target class. mCourse, levelId and
 * currentClasslId are shared by the click handlers, and onResume reloads the course on every
 * resume after the first.
 */
package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityCourseWritingBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.ClassUnit;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.CourseUser;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanCourseAddDialog;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.CourseDetailPresenter;
import com.evrilix.htsoundpaint.ui.activity.course.link.WebViewQuizPortActivity;
import com.evrilix.htsoundpaint.ui.adapter.ClassUnitAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ClassWriteLevelDialog;
import com.evrilix.htsoundpaint.ui.dialog.CourseIntroDialog;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.dialog.ParentVerficationDialog;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Receives the presenter callbacks queryCourseUserList, getCourseDetail and fail, plus the
 * share-dialog callbacks that route to setShare.
 */
public class CourseDetailWritingActivity extends BaseActivity<ActivityCourseWritingBinding> implements CourseMvpView.CourseDetailMvpView, SharePortraitDialog.OnItemClickListener, CourseMvpView.CourseUserMvpView {

    @InjectPresenter
    public CourseDetailPresenter mPresenter;
    /**
     * id is the course id from the intent extra "id"; it is matched against CourseUser.getCourseId
     * and sent with every detail query, while productId and courseType are only forwarded
     * unchanged.
     */
    private int id, productId, courseType;
    private List<ClassUnit> mUnitList;
    private Course mCourse;
    private ClassUnitAdapter adapter;
    private int scrollX = 0;
    /**
     * Counts resumes; it starts at 1 so the first onResume only increments it and the initial load
     * comes from initData instead.
     */
    private int isInit = 1;
    private boolean mShouldScroll = true;
    /**
     * Taken from course.getCurrentClassId on each load; ivGoCurrent and secondaryScrolling locate
     * this class through getClassLocations.
     */
    private int currentClasslId;
    /**
     * Multipliers for fixed sizes; for example 43 * hScale gives the level selector height and 138
     * * wScale its width.
     */
    private float hScale, wScale;
    private int titleMargin, leftMargin, leftSpace;
    private PlanCourseAddDialog addDialog;
    private CourseIntroDialog introDialog;
    private GradientDrawable tvDrawable;
    /**
     * distance is 100 * wScale, the same magnitude as the negative left margin that
     * setCourseProgress gives the progress panel, so sliding by distance brings the panel's left
     * edge to zero.
     */
    private int tvRadius, distance, buyRadius;
    private RelativeLayout.LayoutParams progressParams;
    /**
     * resId and resLevelId come from the intent and default to -1; only values above 0 are used.
     * levelId is sent with every detail query and passed on to class pages. finishNUm drives the
     * progress bar.
     */
    private int resId, resLevelId, levelId, finishNUm;
    /**
     * 0 means the progress panel is collapsed, 1 means it is slid out; the layoutProgress click
     * toggles it.
     */
    private int rateState = 0;
    private String levelName;

    /**
     * Hides both system bars, then sizes and positions every view from hScale, wScale and the
     * landscape fractions in ViewUtils.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // 系统UI可见性变化时重新设置
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // The system can show the bars again, for example after a swipe, so they are
                // hidden once more on every visibility change.
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

        hScale = ViewUtils.getHeightScaleForLand(375);
        // 2.1653333333 equals 812 / 375, so this works out to ScreenUtils.getScreenHeight() / 375, the same base as
        // hScale.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333333f / 812;
        // These three fractions of the landscape width are raised together by the status bar
        // height on notched screens.
        titleMargin = ViewUtils.setWidthForLand(0.024f);
        leftMargin = ViewUtils.setWidthForLand(0.07f);
        leftSpace = ViewUtils.setWidthForLand(0.066f);
        // The same BarUtils.getStatusBarHeight() is added to all three margins so the title, list padding and go-first
        // button keep their alignment on notched screens.
        if (StatusBarUtil.isNotch(this)) {
            titleMargin += BarUtils.getStatusBarHeight();
            leftMargin += BarUtils.getStatusBarHeight();
            leftSpace += BarUtils.getStatusBarHeight();
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getVb().layoutTitle.getLayoutParams();
        lp.leftMargin = titleMargin;
        RelativeLayout.LayoutParams lpBack = (RelativeLayout.LayoutParams) getVb().rlBack.getLayoutParams();
        lpBack.topMargin = (int) (hScale * 20);
        RelativeLayout.LayoutParams lpRefresh = (RelativeLayout.LayoutParams) getVb().llRefresh.getLayoutParams();
        lpRefresh.topMargin = (int) (hScale * 77);

        // Phones use these back and title sizes; tablets replace them with a larger title dimen
        // resource and different height and width fractions.
        int backSpace = ViewUtils.setWidthForLand(0.029f);
        int backWid = ViewUtils.setWidthForLand(0.22f);
        int titleTextSize = R.dimen.dp_20;
        int backHei = ViewUtils.setHeightForLand(0.09f);
        if (DensityUtil.isTablet(this)) {
            titleTextSize = R.dimen.dp_35;
            backHei = ViewUtils.setHeightForLand(0.078f);
            backWid = ViewUtils.setWidthForLand(0.312f);
        }
        RelativeLayout.LayoutParams lpBack1 = (RelativeLayout.LayoutParams) getVb().icBack.getLayoutParams();
        // The back icon is square, with backHei used for both sides, and the title keeps at least
        // the same height.
        lpBack1.width = backHei;
        lpBack1.height = backHei;

        getVb().tvTitle.setPadding(backSpace, 0, backSpace, 0);
        getVb().tvTitle.setMinHeight(backHei);

        RelativeLayout.LayoutParams lpTitle = (RelativeLayout.LayoutParams) getVb().tvTitle.getLayoutParams();
        lpTitle.leftMargin = ViewUtils.setWidthForLand(0.012f);
        lpTitle.rightMargin = ViewUtils.setWidthForLand(0.012f);

        // The title background is a shape built from the title dimen resource, so tablets get the
        // dp_35 value instead of dp_20.
        tvDrawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, titleTextSize);
        getVb().tvTitle.setBackground(tvDrawable);

        // One size is shared by the plan, cart, teacher, comment and me buttons, so they stay
        // identical; it is 9.6% of the landscape height.
        int operSize = ViewUtils.setHeightForLand(0.096f);
        getVb().ivCart.getLayoutParams().width = operSize;
        getVb().ivCart.getLayoutParams().height = operSize;
        getVb().ivTeacher.getLayoutParams().width = operSize;
        getVb().ivTeacher.getLayoutParams().height = operSize;
        getVb().ivComment.getLayoutParams().width = operSize;
        getVb().ivComment.getLayoutParams().height = operSize;
        getVb().ivMe.getLayoutParams().width = operSize;
        getVb().ivMe.getLayoutParams().height = operSize;

        // The new-comment badge is 0.294 of a button; with operSize 100 px, msgSize is (int) 29.4
        // = 29 px.
        int msgSize = (int) (operSize * 0.294f);
        getVb().ivMsgToast.getLayoutParams().width = msgSize;
        getVb().ivMsgToast.getLayoutParams().height = msgSize;

        LinearLayout.LayoutParams lpCart = (LinearLayout.LayoutParams) getVb().layoutCart.getLayoutParams();
        lpCart.width = operSize;
        // Cart, teacher and comment each get a 21 * wScale right gap; layoutMe is last in the row
        // and gets none.
        lpCart.rightMargin = (int) (21 * wScale);

        LinearLayout.LayoutParams lpTeacher = (LinearLayout.LayoutParams) getVb().layoutTeacher.getLayoutParams();
        lpTeacher.width = operSize;
        lpTeacher.rightMargin = (int) (21 * wScale);

        LinearLayout.LayoutParams lpComment = (LinearLayout.LayoutParams) getVb().layoutComment.getLayoutParams();
        lpComment.width = operSize;
        lpComment.rightMargin = (int) (21 * wScale);

        LinearLayout.LayoutParams lpMe = (LinearLayout.LayoutParams) getVb().layoutMe.getLayoutParams();
        lpMe.width = operSize;

        // One drawable instance is set as the background of all five button labels, including
        // tvPlan below.
        GradientDrawable operDrawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, operSize / 2, 0);
        getVb().tvCart.setBackground(operDrawable);
        getVb().tvComment.setBackground(operDrawable);
        getVb().tvMe.setBackground(operDrawable);
        getVb().tvTeacher.setBackground(operDrawable);

        // With hScale and wScale both 2.0, the selector would be 86 px high and 276 px wide, with
        // an 36 px bottom margin.
        int hei = (int) (43 * hScale);
        int wid = (int) (138 * wScale);
        RelativeLayout.LayoutParams selLp = (RelativeLayout.LayoutParams) getVb().layoutSel.getLayoutParams();
        selLp.height = hei;
        selLp.width = wid;
        selLp.bottomMargin = (int) (18 * hScale);
        selLp.leftMargin = titleMargin;
        RelativeLayout.LayoutParams ivSelLp = (RelativeLayout.LayoutParams) getVb().ivSelBg.getLayoutParams();
        ivSelLp.height = hei;
        ivSelLp.width = wid;
        ivSelLp.bottomMargin = ViewUtils.setHeightForLand(0.037f);


        RelativeLayout.LayoutParams ivFirstLp = (RelativeLayout.LayoutParams) getVb().ivGoFirst.getLayoutParams();
        ivFirstLp.width = ViewUtils.setHeightForLand(0.194f);
        ivFirstLp.height = ViewUtils.setHeightForLand(0.194f);
        // Uses leftSpace, which already includes the notch offset, so the go-first button clears
        // the cutout like the list padding.
        ivFirstLp.leftMargin = leftSpace;

        RelativeLayout.LayoutParams lpPage = (RelativeLayout.LayoutParams) getVb().layoutOperation.getLayoutParams();
        lpPage.rightMargin = ViewUtils.setWidthForLand(0.024f);
        lpPage.topMargin = (int) (hScale * 12);

        LinearLayout.LayoutParams lpPlan = (LinearLayout.LayoutParams) getVb().layoutPlan.getLayoutParams();
        lpPlan.rightMargin = (int) (wScale * 20);
        lpPlan.width = operSize;
        getVb().ivPlan.getLayoutParams().height = operSize;

        // Sizes are set in raw pixels, so user font scaling does not apply and labels grow only
        // with hScale.
        getVb().tvPlan.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 10);
        getVb().tvCart.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 10);
        getVb().tvTeacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 10);
        getVb().tvComment.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 10);
        getVb().tvMe.setTextSize(TypedValue.COMPLEX_UNIT_PX, hScale * 10);

        getVb().tvPlan.setBackground(operDrawable);

        RelativeLayout.LayoutParams lpCurrent = (RelativeLayout.LayoutParams) getVb().ivGoCurrent.getLayoutParams();
        lpCurrent.width = (int) (hScale * 44);
        lpCurrent.height = (int) (hScale * 44);
        lpCurrent.rightMargin = (int) (wScale * 20);
        lpCurrent.bottomMargin = (int) (hScale * 24);

        // Kept as a field because setCourseProgress later sets its leftMargin to -100 * wScale
        // before the slide animation.
        progressParams = (RelativeLayout.LayoutParams) getVb().layoutProgress.getLayoutParams();
        progressParams.width = (int) (wScale * 154);
        progressParams.height = (int) (hScale * 220);

        RelativeLayout.LayoutParams layoutBarviewLp = (RelativeLayout.LayoutParams) getVb().layoutBarview.getLayoutParams();
        layoutBarviewLp.width = (int) (hScale * 77);
        layoutBarviewLp.topMargin = (int) (hScale * 81);
        layoutBarviewLp.leftMargin = (int) (wScale * 32);

        RelativeLayout.LayoutParams lpProgressState = (RelativeLayout.LayoutParams) getVb().ivProgressState.getLayoutParams();
        lpProgressState.width = (int) (wScale * 20);
        lpProgressState.height = (int) (wScale * 20);
        lpProgressState.topMargin = (int) (hScale * 100);
        lpProgressState.rightMargin = (int) (wScale * 12);

        RelativeLayout.LayoutParams lpProgressLen = (RelativeLayout.LayoutParams) getVb().ivProgressLength.getLayoutParams();
        lpProgressLen.width = (int) (wScale * 46);
        lpProgressLen.height = (int) (hScale * 20);
        lpProgressLen.topMargin = (int) (hScale * 100);
        lpProgressLen.rightMargin = (int) (wScale * 14);

        RelativeLayout.LayoutParams lpProgressTitle = (RelativeLayout.LayoutParams) getVb().ivProgressTitle.getLayoutParams();
        lpProgressTitle.width = (int) (wScale * 93);
        lpProgressTitle.height = (int) (hScale * 17);
        lpProgressTitle.topMargin = (int) (hScale * 40);
        lpProgressTitle.leftMargin = (int) (wScale * 25);

        // Example: with wScale 2.0, distance is 200 px; the panel starts at margin -200 and slides
        // +200 to rest at 0.
        distance = (int) (wScale * 100);
    }

    /**
     * Shows the intro once, loads the icons, reads the extras and starts the two-step load: first
     * the user records, then the course.
     */
    @Override
    public void initData() {
        // The stored flag is set to 1 right after the dialog is shown, so later visits skip the
        // intro.
        if (MMKVUtils.getInstance().getIsWriterIntro() == 0) {
            showIntroDialog();
            MMKVUtils.getInstance().setIsWriterIntro(1);
        }
        GlideUtil.intoDefault(this, R.mipmap.course_plan, getVb().ivPlan);
        GlideUtil.intoDefault(this, R.mipmap.ic_course_cart, getVb().ivCart);
        GlideUtil.intoDefault(this, R.mipmap.ic_course_teacher, getVb().ivTeacher);
        GlideUtil.intoDefault(this, R.mipmap.ic_course_comment, getVb().ivComment);
        GlideUtil.intoDefault(this, R.mipmap.ic_course_me, getVb().ivMe);
        GlideUtil.intoDefault(this, R.drawable.course_write_location, getVb().ivGoCurrent);
        removeFloat();
        stopBookPlayer();
        stopQuizPlayer();
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            productId = getIntent().getIntExtra("productId", 0);
            // resId selects a class to scroll to, and the levelId extra overrides the user's
            // recorded level; both are ignored unless above 0.
            resId = getIntent().getIntExtra("resId",-1);
            resLevelId = getIntent().getIntExtra("levelId",-1);
            showLoading();
            // Only the user's course list is requested here; its callback chooses levelId and then
            // asks for the course detail.
            mPresenter.queryCourseUserList();
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initClick() {
        // Background music is stopped and released before finishing, so it does not keep playing
        // after this page closes.
        RxView.clicks(getVb().icBack, unit -> {
            MediaPlayerBgManager.stop();
            MediaPlayerBgManager.release();
            finish();
        });

        RxView.clicks(getVb().ivGoFirst, unit -> {
            // Jumps to position 4 first, so the smooth scroll back to 0 animates across at most
            // four units instead of the whole list.
            getVb().classRecyclerview.scrollToPosition(4);
            getVb().classRecyclerview.smoothScrollToPosition(0);
        });

        RxView.clicks(getVb().layoutCart, unit -> {
            // All header buttons ignore taps until a course has loaded into mCourse.
            if (mCourse == null) return;
            showVerifyDialog();
        });

        RxView.clicks(getVb().layoutTeacher, unit -> {
            if (mCourse == null) return;
            Intent intent = new Intent(CourseDetailWritingActivity.this, WebViewQuizPortActivity.class);
            intent.putExtra("courseId", mCourse.getCourseId());
            intent.putExtra("url", mCourse.getAddTeacherH5url());
            intent.putExtra("type", 16);
            startActivity(intent);
        });

        RxView.clicks(getVb().layoutMe, unit -> {
            if (mCourse == null) return;
            Intent intent = new Intent(CourseDetailWritingActivity.this, WritingUserActivity.class);
            intent.putExtra("courseId", mCourse.getCourseId());
            startActivity(intent);
        });

        RxView.clicks(getVb().layoutComment, unit -> {
            if (mCourse == null) return;
            Intent intent = new Intent(CourseDetailWritingActivity.this, CommentMessageActivity.class);
            intent.putExtra("courseId", mCourse.getCourseId());
            startActivity(intent);
        });

        RxView.clicks(getVb().layoutSel, unit -> {
            // The selector does nothing when the course has no levels; getCourseDetail also hides
            // it in that case.
            if(mCourse==null || mCourse.getLevelList()==null || mCourse.getLevelList().size()<=0){
                return;
            }
            // The dialog's list is built by the presenter from the course levels and the course's
            // current level id.
            List<ClassLevel> mLevelList = mPresenter.setSelCurLevel(mCourse.getLevelList(), mCourse.getCurrentLevelId());
            ClassWriteLevelDialog levelDialog = new ClassWriteLevelDialog(CourseDetailWritingActivity.this, mLevelList);
            levelDialog.setOnClickListener(new ClassWriteLevelDialog.OnClickListener() {
                @Override
                public void onItemClick(ClassLevel level) {
                    // The chosen level replaces levelId, so the reload below, later onResume
                    // reloads and class intents all use it.
                    levelId = level.getLevelId();
                    levelName = level.getName();
                    // 刷新列表
                    getVb().tvSel.setText(StringUtil.initValue(levelName,1));
                    showLoading();
                    mPresenter.queryCourseInforWriter(id,0,productId,level.getLevelId());
                    levelDialog.dismiss();
                }
            });
            levelDialog.show();
        });

        // Captured once; when scrolling stops, the go-first button shows only when the offset
        // exceeds one screen width, for example offset 2500 against width 2340.
        int total = ScreenUtils.getScreenWidth();
        getVb().classRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动的距离
                    int distancex = recyclerView.computeHorizontalScrollOffset();
                    if (distancex > total) {
                        getVb().ivGoFirst.setVisibility(View.VISIBLE);
                    } else {
                        getVb().ivGoFirst.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });

        RxView.clicks(getVb().layoutProgress, unit -> {
            // Collapsed slides out by distance and flips the state icon to 180 degrees; expanded
            // returns both to 0 and swaps which image is visible.
            if (rateState == 0) {
                rateState = 1;
                getVb().ivProgressLength.setVisibility(View.INVISIBLE);
                getVb().ivProgressTitle.setVisibility(View.VISIBLE);
                startAnimator(distance, 180);
            } else {
                rateState = 0;
                getVb().ivProgressLength.setVisibility(View.VISIBLE);
                getVb().ivProgressTitle.setVisibility(View.INVISIBLE);
                startAnimator(0, 0);
            }
        });

        RxView.clicks(getVb().ivGoCurrent, unit -> {
            // Scrolls to the unit that holds the current class; moveToPosition then scrolls within
            // that unit to the class itself.
            if (mCourse == null || mCourse.getUnitList() == null || mCourse.getUnitList().size() < 1) return;
            int[] arrays = getClassLocations(currentClasslId);
            moveToPosition(getVb().classRecyclerview, arrays[0]);
        });

        RxView.clicks(getVb().layoutPlan, unit -> {
            if (mCourse == null) return;
            clickPlan();
        });
    }

    /**
     * Reads mCourse without a null check, so callers only reach it after a course has loaded;
     * PageUtils chooses the activity class from the buy URL.
     */
    private void buyCourse() {
        Class goClass = PageUtils.intentToH5(mCourse.getBuyUrl());
        Intent intent = new Intent(mContext, goClass);
        intent.putExtra("type", 10);
        intent.putExtra("url", mCourse.getBuyUrl());
        intent.putExtra("courseId", mCourse.getCourseId());
        intent.putExtra("source", 6);
        startActivity(intent);
    }

    private void showVerifyDialog() {
        // Once next() records the "course_by" verification, later purchase taps go straight to
        // buyCourse without the dialog.
        if (!AppContext.getVerify("course_by")) {
            ParentVerficationDialog dialog = new ParentVerficationDialog(mContext);
            dialog.setOnClickListener(new ParentVerficationDialog.OnClickListener() {
                @Override
                public void close() {
                    dialog.dismiss();
                }

                @Override
                public void next() {
                    AppContext.setVerify("course_by");
                    buyCourse();
                }
            });
            dialog.show();
        } else {
            buyCourse();
        }
    }

    private void setPlayVideo() {
        // Plays the course video only if the intro dialog is still open when the course arrives
        // and a video URL exists; mCourse must be non-null here.
        if (introDialog != null && introDialog.isShowing()  && !TextUtils.isEmpty(mCourse.getVideoUrl())) {
            introDialog.playerVideo(mCourse.getVideoUrl());
        }
    }

    /**
     * 点击课时条目
     */
    private void clickItem(Classes classes) {
        // A null course also gets the upgrade toast. An empty or null resVersion never blocks.
        // Otherwise the class opens only when versionCompare does not return 1 for resVersion
        // against AppUtils.getAppVersionName().
        if (mCourse == null || (mCourse.getResVersion() != null && !"".equals(mCourse.getResVersion()) &&
                StringUtil.versionCompare(mCourse.getResVersion(), AppUtils.getAppVersionName()) == 1)) {
            // A non-null resVersion that compares as 1 against the app version stops here with the
            // upgrade toast and no navigation.
            ToastUtils.showToast(getResources().getString(R.string.toast_upgrade_course));
            return;
        }
        // The access event is logged before the class page opens, with the course name from
        // mCourse and the ids from the tapped class.
        MobclickAgentUtils.eventClassAccess(this, classes.getCourseId(), mCourse.getCourseName(), classes.getClassId());
        Intent intent = new Intent(this, LinkWritingActivity.class);
        intent.putExtra("classId", classes.getClassId());
        intent.putExtra("courseId", classes.getCourseId());
        // Sends the selected level so the class page works in the level shown here.
        intent.putExtra("levelId", levelId);
        intent.putExtra("name", classes.getClassName());
        intent.putExtra("classType", classes.getClassType());
        intent.putExtra("courseType", courseType);
        intent.putExtra("productId", productId);
        startActivity(intent);
    }

    /**
     * 进度面板动画
     */
    private void startAnimator(float translationX, float rotation) {
        // The bar is animated to finishNUm again on every toggle, over the duration argument of
        // 1000.
        getVb().progressBar.setProgressNum(finishNUm, 1000);
        // translationX and rotation are absolute targets, so startAnimator(0, 0) returns the panel
        // and icon to rest whatever state they were in.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getVb().layoutProgress, "translationX", translationX);
        animator.setDuration(1000);
        ObjectAnimator statusAnimator = ObjectAnimator.ofFloat(getVb().ivProgressState, "rotation", rotation);
        statusAnimator.setDuration(1000);
        AnimatorSet set = new AnimatorSet();
        // Both animators run at the same time for 1000 ms, so the icon finishes turning as the
        // slide ends.
        set.play(animator).with(statusAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        set.start();
    }

    /**
     * Scrolls the horizontal list so unit n sits at the left edge, using the visible range to pick
     * the method.
     */
    private void moveToPosition(RecyclerView mRecyclerView, int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // These are adapter positions of the currently visible units; n is compared against them.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        LogUtil.e("TAG", "moveToPosition: " + firstItem + "=>" + lastItem + "=>" + n);
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            linearLayoutManager.scrollToPositionWithOffset(n, 0);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getLeft();
            // For a unit already on screen, its child index is n - firstItem, and scrolling by
            // that child's left edge moves it to x = 0.
            mRecyclerView.scrollBy(top, 0);
        } else {
            // 要置顶的项在当前显示的最后一项的后面
            linearLayoutManager.scrollToPositionWithOffset(n, 0);
        }
        // After the unit is at the left, a second scroll moves on to the class inside it.
        secondaryScrolling();
    }

    // 在单元内继续滚动到当前课时
    private void secondaryScrolling() {
        // Posted so the offset is applied after the scroll above has been laid out.
        getVb().classRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                // Only the class index within the unit is used; the unit is already aligned by
                // moveToPosition.
                int[] outLocations = getClassLocations(currentClasslId);
                LogUtil.e("TAG", "onScrolled: " + outLocations[0] + "=>" + outLocations[1]);
                int scrollWid = 0;
                // Each class before the target adds 24 * wScale + 100 * hScale, plus a 20 * wScale
                // lead; with both scales 2.0 and class index 3, scrollWid = (48 + 200) * 3 + 40 =
                // 784 px; index 0 scrolls 0.
                if (outLocations[1] > 0) {
                    scrollWid = ( (int) (24 * wScale) + (int) (100 * hScale) )*outLocations[1] + (int) ( 20 * wScale ) ;
                }
                getVb().classRecyclerview.smoothScrollBy(scrollWid, 0);
            }
        });
    }

    /**
     * Returns {unit index, class index} of classId within mCourse's units; mCourse and its unit
     * list must be non-null.
     */
    private int[] getClassLocations(int classId) {
        int unitLocation = 0;
        int classLocation = 0;
        for (int i = 0; i < mCourse.getUnitList().size(); i++) {
            ClassUnit classUnit = mCourse.getUnitList().get(i);
            // A unit with a null or empty class list ends the search, so units after it are never
            // scanned.
            if (classUnit.getClassList() == null || classUnit.getClassList().size() < 1) {
                break;
            }
            for (int j = 0; j < classUnit.getClassList().size(); j++) {
                // The inner break only leaves that unit's class loop; a later unit with the same
                // class id would overwrite the result.
                if (classId == classUnit.getClassList().get(j).getClassId()) {
                    unitLocation = i;
                    classLocation = j;
                    break;
                }
            }
        }
        // When no class matches, both indexes stay 0 and the list scrolls to the first unit.
        return new int[]{unitLocation, classLocation};
    }

    @Override
    public void onPause() {
        super.onPause();
        // Background music follows the page lifecycle: paused here, resumed in onResume.
        MediaPlayerBgManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaPlayerBgManager.resume();
        // Every resume after the first reloads the course with the current levelId, so progress
        // and unlock states are refreshed on return from other pages.
        if(isInit>1){
            showLoading();
            mPresenter.queryCourseInforWriter(id,0, productId,levelId);
        }
        isInit++;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // 首次进入页面 必须先获取用户learningRecord数据 默认加载当前学习等级课程
    @Override
    public void queryCourseUserList(List<CourseUser> courseUserList) {
        dismissLoading();
        if(courseUserList != null && courseUserList.size() > 0){
            for(CourseUser mUser : courseUserList){
                // If several records match the course id, the last one's level wins; with none,
                // levelId keeps its current value.
                if(id == mUser.getCourseId()){
                    levelId = mUser.getCurrentLevelId();
                }
            }
        }
        // A positive level from the intent takes priority over the user's recorded level.
        if(resLevelId>0){
            levelId = resLevelId;
        }
        showLoading();
        mPresenter.queryCourseInforWriter(id,0, productId, levelId);
    }

    @Override
    public void getCourseDetail(Course course, int level) {
        dismissLoading();
        mCourse = course;
        // Called before the null check, but showAddPlanDialog checks mCourse itself, so a null
        // course skips it.
        showAddPlanDialog();

        if (course == null) {
            return;
        }
        AppContext.getContext().courseName = course.getCourseName();
        if (isInited && getIntent() != null) {
            SourceType sourceType = (SourceType) getIntent().getSerializableExtra("sourceType");
            MobclickAgentUtils.eventCourseAccess(this, course.getCourseId(), course.getCourseName(), sourceType);
        }
        // Labels follow the flags: a planned course shows a view label and a bought course shows a
        // bought label, otherwise join and buy.
        if (course.getHasPlaned() == 1) {
            getVb().tvPlan.setText("查看");
        } else {
            getVb().tvPlan.setText("加入");
        }
        if (course.getBuyFlag() == 1) {
            getVb().tvCart.setText("已购");
        } else {
            getVb().tvCart.setText("购买");
        }
        getVb().ivMsgToast.setVisibility(course.getCommentNew() == 1 ? View.VISIBLE : View.GONE);

        setBg(course);

        // With no units the toast is shown and the method stops, so the list, title and progress
        // panel keep their previous contents.
        if (course.getUnitList() == null || course.getUnitList().size() < 1) {
            ToastUtils.showToast(getResources().getString(R.string.toast_not_data));
            return;
        }
        mUnitList = course.getUnitList();

        if(course.getLevelList() == null || course.getLevelList().size() < 1){
            // 隐藏选择等级
            getVb().layoutSel.setVisibility(View.GONE);
            getVb().ivSelBg.setVisibility(View.GONE);
        } else{
            getVb().layoutSel.setVisibility(View.VISIBLE);
            getVb().ivSelBg.setVisibility(View.VISIBLE);
            // The selector label shows the level whose id equals the course's current level id;
            // with no match it keeps its old text.
            for(ClassLevel mLevel : course.getLevelList()){
                if(mLevel.getLevelId() == course.getCurrentLevelId()){
                    getVb().tvSel.setText(StringUtil.initValue(mLevel.getName(),1));
                    break;
                }
            }
        }
        // The course name must be non-null here because trim is called on it directly.
        getVb().tvTitle.setText(course.getCourseName().trim());
        getVb().tvTitle.setVisibility(View.VISIBLE);
        currentClasslId = course.getCurrentClassId();
        setPlayVideo();

        getVb().tvStarCount.setText(course.getStarcount() + "");
        getVb().rlStar.setVisibility(View.VISIBLE);

        // Resets the progress panel to collapsed on every load, along with its numbers.
        setCourseProgress();

        // The adapter and layout manager are created once; later loads only replace the items.
        if (adapter == null || getVb().classRecyclerview.getAdapter() == null) {
            adapter = new ClassUnitAdapter(this);
            adapter.setItems(course.getUnitList());
            adapter.setDimens(new int[]{(int) (220 * wScale), (int) (24 * wScale), (int) (8 * hScale),
                    (int) (24 * hScale), (int) (33 * hScale), (int) (100 * hScale), (int) (16 * hScale), (int) (8 * hScale),
                    (int) (50 * wScale), (int) (18 * hScale), (int) (30 * wScale), (int) (15 * hScale)});
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
            getVb().classRecyclerview.setLayoutManager(linearLayoutManager);

            OverScrollDecoratorHelper.setUpOverScroll(getVb().classRecyclerview, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            //设置分隔线
            if (getVb().classRecyclerview.getItemDecorationCount() == 0) {
                getVb().classRecyclerview.addItemDecoration(new SpaceItemDecoration((int) (18 * wScale), 0, titleMargin, titleMargin));
            }
            getVb().classRecyclerview.setAdapter(adapter);
        } else {
            adapter.setItems(course.getUnitList());
        }

        // 设置item点击事件
        adapter.setViewChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int eventID, Object item, int groupPosition, int childPosition, View view) {
                if (item instanceof Classes) {
                    // Any audio from MediaPlayerManager is stopped before handling the tap.
                    MediaPlayerManager.stop();
                    Classes classes = (Classes) item;
                    if (classes.getUnlock() == 1) {
                        clickItem(classes);
                    } else if (mCourse != null) {
                        // A locked class in an unbought course gets a toast and an asset sound,
                        // then opens the purchase page directly; a bought but locked class only
                        // gets a toast.
                        if (mCourse.getBuyFlag() == 0) {
                            ToastUtils.showToast(getResources().getString(R.string.toast_buy_flag));
                            MediaPlayerManager.playMusicAssets("commonaudio_ge0u0.mp3", new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {

                                }
                            });
                            buyCourse();
                        } else {
                            ToastUtils.showToast(getResources().getString(R.string.toast_write_unlock));
                        }
                    }
                }
            }
        });

        // A class id from the intent takes priority over the current class; resId keeps its value,
        // so later reloads also scroll to it.
        if (resId > 0) {
            int [] arrays = getClassLocations(resId);
            moveToPosition(getVb().classRecyclerview, arrays[0]);
        } else {
            int[] arrays = getClassLocations(currentClasslId);
            moveToPosition(getVb().classRecyclerview, arrays[0]);
        }
    }

    /**
     * 加载背景图片
     **/
    private void setBg(Course course) {
        // Tablets use the pad background, phones the normal one; the relative path is prefixed
        // with AppContext.picUrl.
        String Url = "";
        if (DensityUtil.isTablet(this)) {
            Url = course.getPicBgPad();
        } else {
            Url = course.getPicBg();
        }
        // An empty or null path leaves the current background in place.
        if (!TextUtils.isEmpty(Url)) {
            GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + Url, getVb().ivBg, 2);
        }
    }

    /**
     * Used when the intro dialog is cancelled, with "bg.mp3" from the app assets.
     */
    private void setBgMusic(String music){
        MediaPlayerBgManager.playMusicAssets(music, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerManager.release();
            }
        });
        MediaPlayerManager.setLooping();
    }

    /**
     *
     *  设置课程进度
     *
     ***/
    private void setCourseProgress(){
        // Fills the count and total labels, sets the bar's maximum to the total classes and
        // animates it to the finished count.
        finishNUm = mCourse.getFinishNum();
        getVb().tvProgress.setText("" + finishNUm);
        getVb().tvTotal.setText("/" + mCourse.getTotalClass());
        getVb().progressBar.setMaxNum(mCourse.getTotalClass());
        getVb().progressBar.setProgressNum(finishNUm,1000);
        getVb().layoutProgress.setBackgroundResource(R.mipmap.c_writer_progress_bg);
        GlideUtil.intoDefault(this, R.mipmap.c_writer_close_state, getVb().ivProgressState);
        GlideUtil.intoDefault(this, R.mipmap.c_writer_progress_title, getVb().ivProgressTitle);
        rateState = 0;
        // Shifts the panel left by 100 * wScale; startAnimator(distance, 180) later cancels this
        // shift when it slides out.
        progressParams.leftMargin = (int) (-100 * wScale);
        // Starts from the collapsed position, matching rateState 0 set just above.
        startAnimator( 0, 0);
        getVb().layoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void fail(int code, String msg) {
        // Any presenter failure clears the loading state and shows the message as a toast.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onWxClick() {
        // Both share buttons end in setShare, differing only in the channel constant.
        setShare(ShareUtils.WX);
    }

    @Override
    public void onFriendClick() {
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void operFavoritesSuccess() {
    }

    @Override
    public void onCancel() {
    }

    private void setShare(int type) {
        Course course = mCourse;
        // Without a loaded course or a share URL, a toast is shown and nothing is shared.
        if (course == null || TextUtils.isEmpty(course.getShareH5url())) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }

        // The share picture path is prefixed with AppContext.picUrl, like the background images.
        ShareUtils.setShareUrl(this, type, course.getShareH5url(), AppContext.picUrl() + course.getSharePic(), course.getTitle(), course.getShareText(), null);
    }

    private void showAddPlanDialog(){
        // Shown only for an unplanned course while the stored flag is true; the flag is cleared
        // first, so later loads skip it.
        if( mCourse != null && mCourse.getHasPlaned() == 0 && MMKVUtils.getInstance().getWriterIsDialog()){
            MMKVUtils.getInstance().setWriterIsDialog(false);
            addDialog = new PlanCourseAddDialog(CourseDetailWritingActivity.this);
            addDialog.setOnClickListener(new PlanCourseAddDialog.OnClickListener() {
                @Override
                public void close() {
                    addDialog.dismiss();
                }

                @Override
                public void next() {
                    clickPlan();
                }
            });
            // The course callback can arrive after the page starts finishing, so the dialog is
            // shown only while it is still active.
            if (!isFinishing()) {
                addDialog.show();
            }
        }
    }

    private void showIntroDialog(){
        // Closing the intro starts the looping background music from the assets.
        introDialog = new CourseIntroDialog(this);
        introDialog.setOnClickListener(new CourseIntroDialog.OnClickListener() {
            @Override
            public void onCancel() {
                setBgMusic("bg.mp3");
            }
        });
        introDialog.show();
    }

    private void clickPlan(){
        if( mCourse == null){
            return;
        }
        // A planned course opens its plan; otherwise the plan form opens with a PlanCourse built
        // from the course, starting at 0 finished classes.
        if(mCourse.getHasPlaned() == 1){
            Intent intent = new Intent(CourseDetailWritingActivity.this, GrowupLookPlanActivity.class);
            intent.putExtra("belongId",mCourse.getCourseId());
            intent.putExtra("belongType", 8);
            startActivity(intent);
        } else{
            Intent intent = new Intent(CourseDetailWritingActivity.this, GrowupFormulateActivity.class);
            intent.putExtra("belongId",mCourse.getCourseId());
            intent.putExtra("belongType",8);
            PlanCourse planCourse = new PlanCourse();
            planCourse.setTotalClass(mCourse.getTotalClass());
            planCourse.setFinishNum(0);
            planCourse.setCourseId(mCourse.getCourseId());
            planCourse.setSquareUrl(mCourse.getCoverUrl());
            planCourse.setCourseType(mCourse.getCourseType());
            intent.putExtra("course",planCourse);
            startActivity(intent);
        }
    }
}
