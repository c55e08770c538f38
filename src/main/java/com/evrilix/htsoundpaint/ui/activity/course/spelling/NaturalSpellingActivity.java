/*
 * Shows a landscape course page in which a horizontal strip of class items scrolls over a wider
 * strip of background images, with a level picker, a sliding progress panel and shortcuts to plan,
 * resources, word library and purchase. Loading runs as a chain: initData asks the presenter for
 * the user's course list, queryCourseUserList picks a level id and requests course info, and
 * getCourseDetail builds per-level resources, the class adapter and the scroll to the current
 * class. The class list's scroll listener moves the background list by dx times scrollSpeed, the
 * ratio of background width to class-strip width, worked out after layout. Choosing a level, and
 * each resume after the first, requests course info again; isRefreshBg decides whether that reload
 * resets the scroll position and rebuilds the background.
 */
package com.evrilix.htsoundpaint.ui.activity.course.spelling;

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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityNaturalSpellingBinding;
import com.evrilix.htsoundpaint.model.bean.BaseBgLand;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.CourseUser;
import com.evrilix.htsoundpaint.model.bean.SpellLevel;
import com.evrilix.htsoundpaint.model.bean.SpellLevelBgData;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanCourseAddDialog;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.CourseDetailPresenter;
import com.evrilix.htsoundpaint.ui.activity.course.CourseResourceActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.NaturalSpellBgAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.NaturalSpellingDiffAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.DiffNatureBgCallback;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.DiffNatureCallback;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellingLevelDialog;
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
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.evrilix.htsoundpaint.view.CourseMvpViewDefaults;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * @desc 自然拼读课详情
 */
public class NaturalSpellingActivity extends BaseActivity<ActivityNaturalSpellingBinding> implements CourseMvpView.CourseDetailMvpView, CourseMvpView.CourseUserMvpView {
    /**
     * Every request goes through this presenter, and its results come back through
     * getCourseDetail, queryCourseUserList or fail.
     */
    @InjectPresenter
    public CourseDetailPresenter mPresenter;
    private LinearLayoutManager linearLayoutManager;
    private NaturalSpellingDiffAdapter adapter;
    private NaturalSpellBgAdapter bgAdapter;
    private SpaceItemDecoration decoration;
    private SpellingLevelDialog levelDialog;
    private PayDialog buyDialog;
    private PlanCourseAddDialog addDialog;

    /**
     * Background image arrays, one row per level position, filled in setLevelBgResIds with six
     * rows of 15, 19, 13, 22, 17 and 14 images; getCourseDetail gives row i to the level at index
     * i of the course's level list.
     */
    private int[][] levelBgResIds;//关卡背景
    /**
     * The image array that setBg currently lays out in rcvBg; changeLevel replaces it with the
     * current level's array.
     */
    private int[] bgResIds;//不同章节背景
    /**
     * Design sizes are multiplied by these to get pixels, hScale for vertical sizes and wScale for
     * horizontal ones.
     */
    private float hScale, wScale;//分辨率比例
    /**
     * Item metrics handed to the class adapter through setViewBean; itemSpace, itemFlagMargin,
     * starLeftMargin and starTopMargin are changed again per level in getCourseDetail and
     * changeLevel.
     */
    private int itemPicSize, itemFlgHeight, itemTopMargin, itemFlagMargin, starLeftMargin, starTopMargin, starSize;
    private int itemPicWidth, itemPicHeight, itemFlgWidth, itemSpace, leftSpace;
    /**
     * progressParams is kept so that changeLevel can reset the panel's left margin each time the
     * level changes.
     */
    private RelativeLayout.LayoutParams progressParams, rcvParams;
    /**
     * bgWidth and bgHeight both equal the screen height, so every background tile is square except
     * the last; bgTotalWidth is the sum that setBg computes and the scrollSpeed calculation reads.
     */
    private int bgWidth, bgHeight, bgTotalWidth;

    private int rateState = 0;//0-未点击 1-已点击
    /**
     * Set to 100 * wScale; changeLevel puts the panel's left margin at minus the same amount, so
     * sliding by distance brings the panel's left edge back to the parent's edge.
     */
    private int distance;//进度条位移距离

    /**
     * Course id from the intent (0 if absent); it is sent with every course-info request and
     * passed on to the resource and word screens.
     */
    private int id;
    private int courseType;
    private int productId;
    /**
     * Level id sent with course-info requests and to the lesson screen; set from the user's course
     * list or the intent, and changed by the level picker.
     */
    private int levelId;
    private String levelName;
    private Course mCourse;
    private List<ClassLevel> levelList;
    private ClassLevel currentLevel;
    /**
     * Both come from the intent and stay -1 when absent; a positive value overrides the target
     * class or the starting level.
     */
    private int resId, resLevelId;//课程id 关卡id
    private SpellLevelBgData bgData;
    /**
     * locationPos is the adapter position of the class to scroll to; it is recomputed on every
     * course load.
     */
    private int locationPos, lastLevelId;//最后关卡id
    /**
     * Counts resumes: the first onResume sees 1 and skips the request because initData has already
     * started one, and every later resume reloads course info.
     */
    private int isInit = 1;
    /**
     * Stays true until the first matching level's background data has been written to MMKV in
     * getCourseDetail, so that write happens once per activity instance.
     */
    private boolean isSaveBg = true;//初始化进入保存背景id 切换关卡

    /**
     * When true, the next onScrolled with children attached sets the background to an absolute
     * offset worked out from the first visible item, instead of moving it by dx.
     */
    private boolean mShouldScroll;
    private int initDistanceX = 0;
    /**
     * Ratio of background width to class-strip width; set in the global layout callback in
     * getCourseDetail and used in both branches of onScrolled.
     */
    private float scrollSpeed;
    private int classesCount = 0;
    /**
     * Set when moveToPosition had to scroll to a target that was off-screen to the right; the idle
     * state handler then calls moveToPosition once more to finish the alignment.
     */
    private boolean mShouldScroll1;
    private int lastPosition;//最后一次显示的位置
    private int lastOffset;//偏移

    /**
     * True on the first load and after a level is picked, false after any other load; setBg
     * rebuilds rcvBg only while it is true, and getCourseDetail only resets the strip to the start
     * and re-runs the locate-and-measure step while it is true.
     */
    private boolean isRefreshBg = true;

    @Override
    public void initClick() {
        // Back closes the page.
        RxView.clicks(vb.icBack, view -> {
            finish();
        });
        // The first tap slides the progress panel right by distance and turns the state icon 180
        // degrees, swapping the length image for the title image; the next tap animates both back
        // to 0.
        RxView.clicks(vb.layoutProgress, view -> {
            if (rateState == 0) {
                rateState = 1;
                vb.ivProgressLength.setVisibility(View.INVISIBLE);
                vb.ivProgressTitle.setVisibility(View.VISIBLE);
                startAnimator(distance, 180);
            } else {
                rateState = 0;
                vb.ivProgressLength.setVisibility(View.VISIBLE);
                vb.ivProgressTitle.setVisibility(View.INVISIBLE);
                startAnimator(0, 0);
            }
        });
        RxView.clicks(vb.layoutSel, view -> {
            // The picker opens only after a course with a non-empty level list has loaded; the
            // presenter marks the course's current level in the list that is handed to the dialog.
            if (mCourse == null || levelList == null || levelList.size() <= 0) {
                return;
            }
            List<ClassLevel> level = mPresenter.setSelCurLevel(levelList, mCourse.getCurrentLevelId());
            levelDialog = new SpellingLevelDialog(this, level);
            levelDialog.setOnClickListener(new SpellingLevelDialog.OnClickListener() {
                @Override
                public void onItemClick(ClassLevel currentLevel) {
                    // A picked level becomes currentLevel and levelId, and isRefreshBg is raised
                    // so the coming getCourseDetail call scrolls the strip back to the start,
                    // rebuilds the background and locates the current class again.
                    NaturalSpellingActivity.this.currentLevel = currentLevel;
                    lastLevelId = levelId;
                    levelId = currentLevel.getLevelId();
                    vb.tvSel.setText(StringUtil.initValue(currentLevel.getName(), 1));
                    isRefreshBg = true;
                    showLoading();
                    mPresenter.queryCourseInfor(id, 0, productId, currentLevel.getLevelId());
                    levelDialog.dismiss();
                }
            });
            levelDialog.show();
        });
        RxView.clicks(vb.ivGoCurrent, view -> {
            // Brings the current class back into view; clearing mShouldScroll afterwards leaves
            // the background following by dx in onScrolled.
            if (linearLayoutManager != null) {
                smoothMoveToPosition(vb.classRecyclerview, locationPos);
                mShouldScroll = false;
            }
        });
        // The resource and word library screens both receive only the course id.
        RxView.clicks(vb.layoutResource, view -> {
            Intent intent = new Intent(this, CourseResourceActivity.class);
            intent.putExtra("courseId", id);
            startActivity(intent);
        });
        RxView.clicks(vb.layoutWord, view -> {
            Intent intent = new Intent(this, SpellingWordLibraryActivity.class);
            intent.putExtra("courseId", id);
            startActivity(intent);
        });
        RxView.clicks(vb.layoutShopping, view -> {
            // Purchase and plan need a loaded course, since buyCourse and clickPlan read from
            // mCourse.
            if (mCourse == null) {
                return;
            }
            buyCourse();
        });
        RxView.clicks(vb.layoutPlan, view -> {
            if (mCourse == null) {
                return;
            }
            clickPlan();
        });
    }

    @Override
    public void initData() {
        // Loads the shortcut icons, starts the looping background music and builds the background
        // tables, so a background is on screen before any data arrives.
        removeFloat();
        GlideUtil.intoDefault(this, R.mipmap.course_plan, vb.ivPlan);
        GlideUtil.intoDefault(this, R.mipmap.course_resource, vb.ivResource);
        GlideUtil.intoDefault(this, R.mipmap.spell_word, vb.ivWord);
        GlideUtil.intoDefault(this, R.mipmap.spell_shop, vb.ivShopping);
        GlideUtil.intoDefault(this, R.drawable.spell_level, vb.ivSelBg);
        setBgMusic("natural_spell_bg.mp3");
        setLevelBgResIds();
        // Intent extras default to 0 for id, courseType and productId and to -1 for resId and
        // levelId; the user's course list is requested first so that queryCourseUserList can pick
        // the level before course info is asked for.
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            productId = getIntent().getIntExtra("productId", 0);
            resId = getIntent().getIntExtra("resId", -1);
            resLevelId = getIntent().getIntExtra("levelId", -1);
            showLoading();
            mPresenter.queryCourseUserList();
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
        StatusBarUtil.setImmersionModel(NaturalSpellingActivity.this);
        // Status and navigation bars are hidden here, and the listener below hides them again
        // whenever the system brings them back.
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Repeats the BarUtils window calls each time system UI visibility changes.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

        // hScale is derived with 375 as the design height; later sizes are design values times
        // this scale.
        hScale = ViewUtils.getHeightScaleForLand(375);
        // 2.1653333 is about 812 / 375, so wScale works out to about ScreenUtils.getScreenHeight() / 375. For example,
        // 750 gives a scale of about 2.0.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812.0f;
        // With hScale at 2.0, the title bar is 148 px tall and the square icons are 68 px.
        int titleHeight = (int) (74 * hScale);
        int icSize = (int) (34 * hScale);
        vb.layoutTitle.getLayoutParams().height = titleHeight;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        params.width = icSize;
        params.height = icSize;
        params.leftMargin = (int) (16 * wScale);
        vb.icBack.setLayoutParams(params);

        RelativeLayout.LayoutParams title_params = (RelativeLayout.LayoutParams) vb.titleContent.getLayoutParams();
        title_params.width = (int) (133 * wScale);
        title_params.height = icSize;
        title_params.leftMargin = (int) (10 * wScale);
        title_params.rightMargin = (int) (10 * wScale);
        vb.titleContent.setPadding((int) (24 * wScale), 0, (int) (24 * wScale), 0);
        // The title pill's background is built from the video text color with icSize / 2 passed to
        // ImageUtils.getDrawableShape.
        GradientDrawable draw_title = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, icSize / 2, 1);
        vb.titleContent.setBackground(draw_title);

        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13 * wScale);
        vb.tvTitle.setVisibility(View.INVISIBLE);

        vb.icStar.getLayoutParams().height = icSize;
        vb.icStar.getLayoutParams().width = icSize;

        // The word shortcut gets margins on both sides while the plan shortcut gets only a right
        // margin, which together space the four shortcuts in the row.
        LinearLayout.LayoutParams left_params = (LinearLayout.LayoutParams) vb.layoutWord.getLayoutParams();
        left_params.leftMargin = (int) (20 * wScale);//左右边距20
        left_params.rightMargin = (int) (20 * wScale);
        LinearLayout.LayoutParams right_params = (LinearLayout.LayoutParams) vb.layoutPlan.getLayoutParams();
        right_params.rightMargin = (int) (20 * wScale);
        right_params.width = icSize;

        RelativeLayout.LayoutParams operation_params = (RelativeLayout.LayoutParams) vb.layoutOperation.getLayoutParams();
        operation_params.rightMargin = (int) (20 * wScale);

        vb.ivPlan.getLayoutParams().height = icSize;
        vb.layoutResource.getLayoutParams().width = icSize;
        vb.ivResource.getLayoutParams().height = icSize;
        vb.layoutWord.getLayoutParams().width = icSize;
        vb.ivWord.getLayoutParams().height = icSize;
        vb.layoutShopping.getLayoutParams().width = icSize;
        vb.ivShopping.getLayoutParams().height = icSize;

        vb.tvPlan.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
        vb.tvResource.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
        vb.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
        vb.tvShopping.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);

        // One drawable is shared as the label background of all four shortcut captions.
        GradientDrawable draw = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, icSize / 2, 0);
        vb.tvPlan.setBackground(draw);
        vb.tvResource.setBackground(draw);
        vb.tvWord.setBackground(draw);
        vb.tvShopping.setBackground(draw);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.ivGoCurrent.getLayoutParams();
        layoutParams.width = (int) (44 * hScale);
        layoutParams.height = (int) (44 * hScale);
        layoutParams.rightMargin = (int) (20 * wScale);
        layoutParams.bottomMargin = (int) (24 * hScale);
        RelativeLayout.LayoutParams level = (RelativeLayout.LayoutParams) vb.layoutSel.getLayoutParams();
        level.width = (int) (114 * hScale);
        level.height = (int) (114 * hScale);
        level.leftMargin = (int) (29 * wScale);
        FrameLayout.LayoutParams tv_sel = (FrameLayout.LayoutParams) vb.tvSel.getLayoutParams();
        tv_sel.topMargin = (int) (85 * hScale);
        vb.tvSel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * hScale);
        // The panel size is kept in progressParams so changeLevel can later change its left
        // margin.
        progressParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        progressParams.width = (int) (154 * wScale);
        progressParams.height = (int) (184 * hScale);
        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) vb.layoutBarview.getLayoutParams();
        barParams.width = (int) (77 * hScale);
        barParams.topMargin = (int) (62 * hScale);
        barParams.leftMargin = (int) (32 * wScale);

        rcvParams = (RelativeLayout.LayoutParams) vb.classRecyclerview.getLayoutParams();

        RelativeLayout.LayoutParams icRotParams = (RelativeLayout.LayoutParams) vb.ivProgressState.getLayoutParams();
        icRotParams.width = (int) (20 * wScale);
        icRotParams.height = (int) (20 * hScale);
        icRotParams.topMargin = (int) (82 * hScale);
        icRotParams.rightMargin = (int) (14 * wScale);

        RelativeLayout.LayoutParams icParams = (RelativeLayout.LayoutParams) vb.ivProgressLength.getLayoutParams();
        icParams.width = (int) (46 * wScale);
        icParams.height = (int) (20 * hScale);
        icParams.topMargin = (int) (82 * hScale);
        icParams.rightMargin = (int) (14 * wScale);
        RelativeLayout.LayoutParams icTitleParams = (RelativeLayout.LayoutParams) vb.ivProgressTitle.getLayoutParams();
        icTitleParams.width = (int) (93 * wScale);
        icTitleParams.height = (int) (17 * hScale);
        icTitleParams.topMargin = (int) (27 * hScale);
        icTitleParams.leftMargin = (int) (25 * wScale);

        // These defaults match the first level's layout; changeLevel overwrites the flag and star
        // margins for other levels before setViewBean reads them.
        itemPicSize = (int) (109 * hScale);
        itemFlgHeight = (int) (19 * hScale);
        itemTopMargin = (int) (33 * hScale);//项目内pic与最顶部的间距
        itemFlagMargin = (int) (17 * hScale);
        starSize = (int) (26 * hScale);
        starTopMargin = (int) (65 * hScale);
        starLeftMargin = (int) (42 * hScale);
        // leftSpace is used as padding at both ends of the strip by SpaceItemDecoration and is
        // counted twice in the strip width that scrollSpeed divides by.
        leftSpace = (int) (89 * wScale);
        itemSpace = (int) (40 * wScale);//item间距
        distance = (int) (100 * wScale);
        itemPicWidth = (int) (168 * wScale);
        itemPicHeight = (int) (184 * hScale);
        itemFlgWidth = (int) (96 * wScale);
        // Background tiles are sized from the screen height alone, so with a height of 750 each
        // regular tile is 750 by 750 px.
        bgWidth = bgHeight = ScreenUtils.getScreenHeight();

        addScrollListener(vb.classRecyclerview);
    }

    private void addScrollListener(RecyclerView recyclerView) {
        // Change animations are turned off so item updates from diffing redraw in place.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the first attached child's top and adapter position on every scroll
                // state change.
                if (recyclerView.getLayoutManager() != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    View topView = layoutManager.getChildAt(0);
                    lastOffset = topView.getTop();
                    lastPosition = layoutManager.getPosition(topView);
                }
                // Completes an off-screen jump: once smoothScrollToPosition has settled,
                // moveToPosition runs again, now finds the target visible and scrolls it to the
                // left edge.
                if (mShouldScroll1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll1 = false;
                    moveToPosition(recyclerView, locationPos);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.e("TAG", "smoothMoveToPosition: dx:" + dx + recyclerView.getChildCount() + "=>" + mShouldScroll + "=>" + scrollSpeed);

                // After a jump, accumulated dx no longer matches the strip's offset, so the offset
                // is rebuilt from the first visible item: the item width less 18 * wScale times
                // (first position + 1), minus that child's decorated right edge, plus 76 * wScale.
                if (mShouldScroll && recyclerView.getChildCount() > 0) {
                    mShouldScroll = false;
                    View childAt1 = recyclerView.getChildAt(0);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int width = childAt1.getWidth() - (int) (18 * wScale);

                    int left1 = layoutManager.getDecoratedRight(childAt1);
                    int left2 = (firstItemPosition + 1) * width - left1;
                    int i = left2 + (int) (76 * wScale);
                    LogUtil.e("TAG", "onScrolled: " + i + "=>" + width + "=>" + firstItemPosition + "=>" + left1);
                    // Worked case at wScale 2: width 336 - 36 = 300, first position 3 and right
                    // edge 120 give 4 * 300 - 120 = 1080, plus 152 is 1232; at scrollSpeed 0.5
                    // this is 616, and the background scrolls by 616 minus its current offset.
                    initDistanceX = (int) Math.ceil(i * scrollSpeed);

                    vb.rcvBg.scrollBy(initDistanceX - vb.rcvBg.computeHorizontalScrollOffset(), 0);
                } else {
                    // During normal scrolling the background moves by dx times scrollSpeed,
                    // rounded up; for dx -3 at speed 0.5 that is ceil(-1.5) = -1.
                    vb.rcvBg.scrollBy((int) Math.ceil(dx * scrollSpeed), dy);
                }
            }
        });
    }

    //索引移动到指定位置
    private void moveToPosition(RecyclerView recyclerView, int locationPos) {
        // Sets mShouldScroll so the scroll that follows realigns the background absolutely, then
        // chooses one of three moves by where the target lies among the visible positions.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastFirstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastLastPosition = layoutManager.findLastVisibleItemPosition();
        mShouldScroll = true;
        LogUtil.e("TAG", "moveToPosition: " + lastFirstPosition + "=>" + lastLastPosition);

        // Targets at or before the first visible item are jumped to without animation.
        if (locationPos <= lastFirstPosition) {
            recyclerView.scrollToPosition(locationPos);
        } else if (locationPos <= lastLastPosition) {
            View child = recyclerView.getChildAt(locationPos - lastFirstPosition);
            recyclerView.smoothScrollBy(child.getLeft(), 0);
        } else {
            // Targets beyond the last visible item are scrolled toward, and mShouldScroll1 makes
            // the idle handler call this method again to align them.
            mShouldScroll1 = true;
            recyclerView.smoothScrollToPosition(locationPos);
        }
    }

    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // Reads the layout positions of the first and last attached children to see whether the
        // target is before, inside or after the visible range.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        LogUtil.e("TAG", "smoothMoveToPosition: " + position + "=>" + firstItem + "=>" + lastItem);

        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // A visible target is scrolled by its left edge; the bounds check keeps the index
            // within the attached children.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int childWidth = mRecyclerView.getChildAt(movePosition).getLeft();
                LogUtil.e("TAG", "smoothMoveToPosition: " + childWidth);
                mRecyclerView.smoothScrollBy(childWidth, 0);
            }
        } else {
            // For a target past the visible range, mShouldScroll is raised so the next onScrolled
            // sets the background offset absolutely.
            mRecyclerView.smoothScrollToPosition(position);
            mShouldScroll = true;
            LogUtil.e("TAG", "smoothMoveToPosition: test");
        }
    }

    private void startAnimator(float x, float degrees) {
        // Each call also refreshes the progress bar from mCourse.getFinishNum, so it needs a
        // loaded course.
        vb.progressBar.setProgressNum(mCourse.getFinishNum(), 1000);
        // Slide and rotation run together for 1000 ms; both targets are absolute, so passing 0 and
        // 0 returns the panel to rest from wherever it stopped.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(vb.layoutProgress, "translationX", x);
        mAnimator.setDuration(1000);
        ObjectAnimator mAnimator1 = ObjectAnimator.ofFloat(vb.ivProgressState, "rotation", degrees);
        mAnimator1.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(mAnimator).with(mAnimator1);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        animatorSet.start();
    }

    /**
     * Request课程数据返回结果
     */
    @Override
    public void getCourseDetail(Course course, int version) {
        // The plan prompt is offered before the null check; showAddPlanDialog checks mCourse
        // itself.
        dismissLoading();
        mCourse = course;
        //plan
        showAddPlanDialog();
        if (course == null) {
            return;
        }
        AppContext.getContext().courseName = course.getCourseName();
        if (isInited && getIntent() != null) {
            SourceType sourceType = (SourceType) getIntent().getSerializableExtra("sourceType");
            MobclickAgentUtils.eventCourseAccess(NaturalSpellingActivity.this, course.getCourseId(), course.getCourseName(), sourceType);
        }
        // The resource shortcut shows only when hasAlbums is 1; plan and purchase captions switch
        // on hasPlaned and buyFlag.
        vb.layoutResource.setVisibility(mCourse.getHasAlbums() == 1 ? View.VISIBLE : View.GONE);
        if (course.getHasPlaned() == 1) {
            //已加入
            vb.tvPlan.setText("查看");
        } else {
            //未加入
            vb.tvPlan.setText("加入");
        }
        if (course.getBuyFlag() == 1) {
            //已购买
            vb.tvShopping.setText("已购");
        } else {
            //未购买
            vb.tvShopping.setText("购买");
        }
        // With no classes the title stays hidden and nothing below is built.
        if (course.getClassList() == null || course.getClassList().size() < 1) {
            return;
        }
        vb.tvTitle.setAdaptiveText(StringUtil.initValue(course.getCourseName(), 1));
        vb.tvTitle.setVisibility(View.VISIBLE);
        levelList = course.getLevelList();
        // The presenter marks the course's current class in the list the adapter will show.
        List<Classes> list = mPresenter.setSelCurClasses(course.getClassList(), course.getCurrentClassId());

        if (course.getLevelList() != null && course.getLevelList().size() >= 1) {
            vb.layoutSel.setVisibility(View.VISIBLE);
            vb.ivSelBg.setVisibility(View.VISIBLE);
            // Each level gets its list index as its position and a SpellLevel built from resources
            // named with index + 1; the second level, for example, uses "spell_progress_bg2" and
            // background row levelBgResIds[1].
            for (int i = 0; i < course.getLevelList().size(); i++) {
                ClassLevel level = course.getLevelList().get(i);
                level.setPosition(i);
                SpellLevel spellLevel = new SpellLevel(level.getLevelId(),
                        StringUtil.getMipmapResourceId("spell_progress_bg" + (i + 1)),
                        StringUtil.getMipmapResourceId("spell_close_state" + (i + 1)),
                        StringUtil.getDrawableResourceId("spell_location" + (i + 1)),
                        StringUtil.getMipmapResourceId("spell_flag_nor" + (i + 1)),
                        StringUtil.getMipmapResourceId("spell_flag_sel" + (i + 1)),
                        StringUtil.getColorResourceId("spell_progress_bg" + (i + 1)),
                        levelBgResIds[i],
                        StringUtil.getMipmapResourceId("spell_progress_title" + (i + 1)),
                        StringUtil.getMipmapResourceId("spell_length" + (i + 1)));
                level.setSpellLevel(spellLevel);
                // The level matching the course's current level id becomes currentLevel and names
                // the picker, and the first such match also stores its background row and position
                // through MMKVUtils.
                if (level.getLevelId() == course.getCurrentLevelId()) {
                    vb.tvSel.setText(StringUtil.initValue(level.getName(), 1));
                    currentLevel = level;
                    if (isSaveBg) {
                        SpellLevelBgData data = new SpellLevelBgData();
                        data.setLevelId(levelId);
                        data.setBgResIds(levelBgResIds[i]);
                        data.setPosition(i);
                        MMKVUtils.getInstance().setSpellLevel(data);//初始化背景数据
                        isSaveBg = false;
                    }
                }
            }
        } else {
            vb.layoutSel.setVisibility(View.GONE);
            vb.ivSelBg.setVisibility(View.GONE);
        }
        // If no level matched and none was picked earlier, the class strip is not built.
        if (currentLevel == null) {
            return;
        }
        // The first level packs items closer with a negative gap: at wScale 2 the gap is -58 px,
        // against 80 px for every other level.
        if (currentLevel.getPosition() == 0) {
            itemSpace = -(int) (29 * wScale);
        } else {
            itemSpace = (int) (40 * wScale);
        }
        // changeLevel runs before the decoration and adapter are set up because it sets the
        // margins that setViewBean reads below.
        changeLevel();
        vb.tvStarCount.setText("" + course.getStarcount());
        vb.rlStar.setVisibility(View.VISIBLE);
        vb.layoutProgress.setVisibility(View.VISIBLE);
        // The previous decoration is removed first, otherwise each reload would add one more set
        // of item offsets.
        if (decoration != null) {
            vb.classRecyclerview.removeItemDecoration(decoration);
        }
        decoration = new SpaceItemDecoration(itemSpace, 0, leftSpace, leftSpace);
        vb.classRecyclerview.addItemDecoration(decoration);

        // On reload the existing adapter is diff-updated, after returning the strip to position 0
        // when the level changed; the first load creates the adapter, the horizontal layout
        // manager and overscroll.
        if (adapter != null && vb.classRecyclerview.getAdapter() != null) {
            if (isRefreshBg) {
                vb.classRecyclerview.scrollToPosition(0);//视图回到初始位置
                linearLayoutManager.scrollToPositionWithOffset(0, 0);//视图回到初始位置
            }
            adapter.setDataParams(setViewBean(), currentLevel);
            adapter.setDiffNewData(list);
        } else {
            adapter = new NaturalSpellingDiffAdapter(R.layout.recy_item_spelling);
            adapter.setDataParams(setViewBean(), currentLevel);
            linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            vb.classRecyclerview.setLayoutManager(linearLayoutManager);
            // 关掉rcv的动画
            ((SimpleItemAnimator) vb.classRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
            OverScrollDecoratorHelper.setUpOverScroll(vb.classRecyclerview, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            adapter.setList(list);
            adapter.setDiffCallback(new DiffNatureCallback());
            vb.classRecyclerview.setAdapter(adapter);
            vb.classRecyclerview.setItemAnimator(null);
        }

        // The listener is set on every load so it uses this call's class list and course; status 2
        // only shows a toast.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Classes classes = list.get(position);
                switch (classes.getStatus()) {
                    case 2:
                        if (mCourse != null && !TextUtils.isEmpty(mCourse.getStateToast())) {
                            ToastUtils.showToast(StringUtil.initValue(mCourse.getStateToast(), 2));
                        } else {
                            ToastUtils.showToast(getResources().getString(R.string.toast_not_operation));
                        }
                        break;
                    default:
                        //1-解锁 0-未解锁
                        if (classes.getUnlock() == 1) {
                            clickItem(classes);
                        } else {
                            if (mCourse == null) {
                                return;
                            }
                            if (mCourse.getBuyFlag() == 0) {
                                MobclickAgentUtils.eventCoursePopUp(NaturalSpellingActivity.this, course.getCourseId(), classes.getClassId());
                                buyDialog = new PayDialog(NaturalSpellingActivity.this, 10, "自然拼读");
                                buyDialog.setOnClickListener(new PayDialog.OnClickListener() {
                                    @Override
                                    public void close() {
                                        buyDialog.dismiss();
                                    }

                                    @Override
                                    public void next() {
                                        buyCourse();
                                        MobclickAgentUtils.eventCoursePopUpClick(NaturalSpellingActivity.this, course.getCourseId(), classes.getClassId());
                                    }
                                });
                                buyDialog.show();
                                MediaPlayerManager.playMusicAssets("commonaudio_ge0u0.mp3", new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {

                                    }
                                });
                            } else {
                                ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                                MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {

                                    }
                                });
                            }
                        }
                        break;
                }
            }
        });
        //定位逻辑
        locationPos = mPresenter.getClassesPos(mCourse.getClassList(), mCourse.getCurrentClassId());
        if (isRefreshBg) {
            // Waits for the next layout so children exist, then removes itself to run once,
            // scrolls to the target and measures the strip.
            vb.classRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vb.classRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // resId comes from the intent and is used once, on the first load; later
                    // level refreshes locate the course's current class.
                    if (resId > 0) {
                        locationPos = mPresenter.getClassesPos(mCourse.getClassList(), resId);
                        resId = -1;
                    }
                    moveToPosition(vb.classRecyclerview, locationPos);
                    // Strip width is all item widths plus the gaps between them plus both end
                    // paddings; at wScale 2 on the first level with 10 classes that is 3360 - 522
                    // + 356 = 3194, and 15 tiles of 750 px give scrollSpeed 11250 / 3194, about
                    // 3.52.
                    int totalWidth = itemPicWidth * list.size() + itemSpace * (list.size() - 1) + leftSpace * 2;
                    scrollSpeed = bgTotalWidth * 1.0f / totalWidth;
                }
            });
        }
        // Later reloads, such as those from onResume, keep the scroll position and the background
        // as they are.
        isRefreshBg = false;
    }

    private void buyCourse() {
        // PageUtils picks the web page class for the buy URL; the page gets type 10 and source 6
        // with the course id, and mCourse must be loaded.
        String buyUrl = mCourse.getBuyUrl();
        Class<?> aClass = PageUtils.intentToH5(buyUrl);
        Intent intent = new Intent(mContext, aClass);
        intent.putExtra("type", 10);
        intent.putExtra("url", buyUrl);
        intent.putExtra("courseId", mCourse.getCourseId());
        intent.putExtra("source", 6);
        startActivity(intent);
    }

    private void clickPlan() {
        if (mCourse == null) {
            return;
        }
        // A course already in a plan opens the plan view; otherwise the plan form opens with a new
        // PlanCourse starting at 0 finished classes, both with belongType 8.
        if (mCourse.getHasPlaned() == 1) {
            Intent intent = new Intent(this, GrowupLookPlanActivity.class);
            intent.putExtra("belongId", mCourse.getCourseId());
            intent.putExtra("belongType", 8);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GrowupFormulateActivity.class);
            intent.putExtra("belongId", mCourse.getCourseId());
            intent.putExtra("belongType", 8);
            PlanCourse plan = new PlanCourse();
            plan.setTotalClass(mCourse.getTotalClass());
            plan.setFinishNum(0);
            plan.setCourseId(mCourse.getCourseId());
            plan.setSquareUrl(mCourse.getCoverUrl());
            plan.setCourseType(mCourse.getCourseType());
            intent.putExtra("course", plan);
            startActivity(intent);
        }
    }

    private void clickItem(Classes classes) {
        // A click sound plays before the version check decides between opening the lesson and
        // showing the upgrade toast.
        MediaPlayerManager.playMusicAssets("link_click.mp3", null);
        // A lesson opens when resVersion is null or empty or versionCompare returns anything but 1;
        // otherwise the upgrade toast shows.
        if (mCourse != null && (mCourse.getResVersion() == null || "".equals(mCourse.getResVersion()) || StringUtil.versionCompare(mCourse.getResVersion(), com.blankj.utilcode.util.AppUtils.getAppVersionName()) != 1)) {
            MobclickAgentUtils.eventClassAccess(this, classes.getCourseId(), mCourse.getCourseName(), classes.getClassId());
            Intent i = new Intent(this, SpellingLinkActivity.class);
            i.putExtra("classId", classes.getClassId());
            i.putExtra("courseId", classes.getCourseId());
            // The lesson receives the activity's current levelId, which may be a level picked in
            // the dialog.
            i.putExtra("levelId", levelId);
            i.putExtra("name", classes.getClassName());
            i.putExtra("classType", classes.getClassType());
            i.putExtra("courseType", courseType);
            i.putExtra("productId", productId);
            startActivity(i);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.toast_upgrade_course));
        }
    }

    private void changeLevel() {
        // Switches the background to the current level's image row and lays it out for that
        // level's position.
        bgResIds = currentLevel.getSpellLevel().getBgResId();
        setBg(currentLevel.getPosition());

        if (mCourse != null) {
            vb.tvProgress.setText("" + mCourse.getFinishNum());
            vb.tvTotal.setText("/" + mCourse.getTotalClass());
            vb.progressBar.setMaxNum(mCourse.getTotalClass());
        }
        // Relies on mCourse being set, which getCourseDetail ensures by returning early when the
        // course is null.
        vb.progressBar.setProgressNum(mCourse.getFinishNum(), 1000);
        vb.layoutProgress.setBackgroundResource(currentLevel.getSpellLevel().getProgressBgResId());
        GlideUtil.intoDefault(this, currentLevel.getSpellLevel().getProStateResId(), vb.ivProgressState);
        GlideUtil.intoDefault(this, currentLevel.getSpellLevel().getLocationResId(), vb.ivGoCurrent);
        GlideUtil.intoDefault(this, currentLevel.getSpellLevel().getTitleResId(), vb.ivProgressTitle);
        GlideUtil.intoDefault(this, currentLevel.getSpellLevel().getLengthResId(), vb.ivProgressLength);
        // Puts the panel back in its collapsed state: the left margin of -100 * wScale and a slide
        // to 0 leave it hidden, ready for a tap to slide it by distance.
        rateState = 0;
        progressParams.leftMargin = (int) -(100 * wScale);
        startAnimator(0, 0);
        vb.progressBar.setBgColor(getResources().getColor(currentLevel.getSpellLevel().getProBgColorId()));
        vb.tvTotal.setTextColor(getResources().getColor(currentLevel.getSpellLevel().getProBgColorId()));
        // Levels after the first use a smaller top padding (95 * hScale) and move the star to the
        // right of the item; the first level keeps the initView values and 125 * hScale padding.
        if (currentLevel.getPosition() != 0) {
            itemFlagMargin = (int) (13 * hScale);
            starLeftMargin = (int) (125 * wScale);
            starTopMargin = (int) (13 * hScale);
            vb.classRecyclerview.setPadding(0, (int) (95 * hScale), 0, 0);
        } else {
            itemFlagMargin = (int) (17 * hScale);
            starTopMargin = (int) (65 * hScale);
            starLeftMargin = (int) (42 * hScale);
            vb.classRecyclerview.setPadding(0, (int) (125 * hScale), 0, 0);
        }
    }

    private void setBgMusic(String musicName) {
        // Music is played as a looping asset through the background player; the completion
        // callback releases the player.
        MediaPlayerBgManager.playMusicAssets(musicName, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerBgManager.release();
            }
        });
        MediaPlayerBgManager.setLooping();
    }

    private void setLevelBgResIds() {
        levelBgResIds = new int[6][];//关卡背景
        levelBgResIds[0] = new int[]{R.mipmap.level1_01, R.mipmap.level1_02, R.mipmap.level1_03,
                R.mipmap.level1_04, R.mipmap.level1_05, R.mipmap.level1_06, R.mipmap.level1_07,
                R.mipmap.level1_08, R.mipmap.level1_09, R.mipmap.level1_10, R.mipmap.level1_11,
                R.mipmap.level1_12, R.mipmap.level1_13, R.mipmap.level1_14, R.mipmap.level1_15};

        levelBgResIds[1] = new int[]{R.mipmap.level2_01, R.mipmap.level2_02, R.mipmap.level2_03,
                R.mipmap.level2_04, R.mipmap.level2_05, R.mipmap.level2_06, R.mipmap.level2_07,
                R.mipmap.level2_08, R.mipmap.level2_09, R.mipmap.level2_10, R.mipmap.level2_11,
                R.mipmap.level2_12, R.mipmap.level2_13, R.mipmap.level2_14, R.mipmap.level2_15,
                R.mipmap.level2_16, R.mipmap.level2_17, R.mipmap.level2_18, R.mipmap.level2_19};

        levelBgResIds[2] = new int[]{R.mipmap.level3_01, R.mipmap.level3_02, R.mipmap.level3_03,
                R.mipmap.level3_04, R.mipmap.level3_05, R.mipmap.level3_06, R.mipmap.level3_07,
                R.mipmap.level3_08, R.mipmap.level3_09, R.mipmap.level3_10, R.mipmap.level3_11,
                R.mipmap.level3_12, R.mipmap.level3_13};

        levelBgResIds[3] = new int[]{R.mipmap.level4_01, R.mipmap.level4_02, R.mipmap.level4_03,
                R.mipmap.level4_04, R.mipmap.level4_05, R.mipmap.level4_06, R.mipmap.level4_07,
                R.mipmap.level4_08, R.mipmap.level4_09, R.mipmap.level4_10, R.mipmap.level4_11,
                R.mipmap.level4_12, R.mipmap.level4_13, R.mipmap.level4_14,
                R.mipmap.level4_15, R.mipmap.level4_16, R.mipmap.level4_17, R.mipmap.level4_18,
                R.mipmap.level4_19, R.mipmap.level4_20, R.mipmap.level4_21, R.mipmap.level4_22};

        levelBgResIds[4] = new int[]{R.mipmap.level5_01, R.mipmap.level5_02, R.mipmap.level5_03,
                R.mipmap.level5_04, R.mipmap.level5_05, R.mipmap.level5_06, R.mipmap.level5_07,
                R.mipmap.level5_08, R.mipmap.level5_09, R.mipmap.level5_10, R.mipmap.level5_11,
                R.mipmap.level5_12, R.mipmap.level5_13, R.mipmap.level5_14,
                R.mipmap.level5_15, R.mipmap.level5_16, R.mipmap.level5_17};

        levelBgResIds[5] = new int[]{R.mipmap.level6_01, R.mipmap.level6_02, R.mipmap.level6_03,
                R.mipmap.level6_04, R.mipmap.level6_05, R.mipmap.level6_06, R.mipmap.level6_07,
                R.mipmap.level6_08, R.mipmap.level6_09, R.mipmap.level6_10, R.mipmap.level6_11,
                R.mipmap.level6_12, R.mipmap.level6_13, R.mipmap.level6_14};
        // Before any data arrives, the background comes from the saved level data if present, else
        // from the first level's images at position 0.
        bgData = MMKVUtils.getInstance().getSpellBg();
        if (bgData == null) {
            bgResIds = levelBgResIds[0];
            setBg(0);
        } else {
            bgResIds = bgData.getBgResIds();
            setBg(bgData.getPosition());
        }
    }

    private void setBg(int position) {
        // With no images there is nothing to lay out and bgTotalWidth keeps its old value.
        if (bgResIds == null || bgResIds.length < 1) {
            return;
        }
        List<BaseBgLand> bgLands = new ArrayList<>();
        int totalWidth = 0;
        for (int i = 0; i < bgResIds.length; i++) {
            int width;
            // The last tile keeps the full height but takes a narrower width from getLastScale; at
            // height 750 and position 1 with 19 images the total is 18 * 750 + (int) (750 *
            // 0.6527778) = 13500 + 489 = 13989.
            if (i == bgResIds.length - 1) {
                float scale = getLastScale(position);//等比缩放
                bgLands.add(new BaseBgLand(bgResIds[i], (int) (bgHeight * scale), bgHeight, position));
                width = (int) (bgHeight * scale);
            } else {
                bgLands.add(new BaseBgLand(bgResIds[i], bgWidth, bgHeight, position));
                width = bgWidth;
            }
            totalWidth += width;
        }
        bgTotalWidth = totalWidth;
        // Lays out an extra screen width of tiles beyond the visible area; this manager is
        // attached only when the background adapter is first created.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            @Override
            public int getExtraLayoutSpace(RecyclerView.State state) {
                return ScreenUtils.getScreenWidth();
            }
        };
        // Background tiles change only on a refresh: an existing adapter is diff-updated,
        // otherwise a new one with stable ids and a prefetch count of 10 is attached.
        if (isRefreshBg) {
            if (bgAdapter != null && vb.rcvBg.getAdapter() != null) {
                bgAdapter.setDiffNewData(bgLands);
            } else {
                bgAdapter = new NaturalSpellBgAdapter(R.layout.recy_item_bg);
                bgAdapter.setHasStableIds(true);
                bgAdapter.setList(bgLands);
                layoutManager.setInitialPrefetchItemCount(10);//预缓存
                vb.rcvBg.setLayoutManager(layoutManager);
                bgAdapter.setDiffCallback(new DiffNatureBgCallback());
                vb.rcvBg.setAdapter(bgAdapter);
            }
            vb.rcvBg.setItemAnimator(null);
            // The view cache holds every tile, so tiles scrolled off screen are kept for reuse.
            vb.rcvBg.setItemViewCacheSize(bgLands.size());
        }
    }

    /**
     * Width factor for the last background tile by level position; position 0 and any position
     * past 5 use full width.
     */
    private float getLastScale(int position) {
        switch (position) {
            case 0:
                return 1f;
            case 1:
                return 0.6527778f;
            case 2:
                return 0.42592594f;
            case 3:
                return 0.46666667f;
            case 4:
                return 0.37777779f;
            case 5:
                return 0.5277778f;
            default:
                return 1.0f;
        }
    }

    private ViewBean setViewBean() {
        // A new bean is built on every load so the adapter gets the margins changeLevel just set;
        // the animation sizes scale with hScale, for example 100 * 2.0 = 200 px.
        ViewBean viewBean = new ViewBean();
        viewBean.setItemPicSize(itemPicSize);
        viewBean.setItemFlgHeight(itemFlgHeight);
        viewBean.setItemTopMargin(itemTopMargin);
        viewBean.setItemFlagMargin(itemFlagMargin);
        viewBean.setStarSize(starSize);
        viewBean.setStarLeftMargin(starLeftMargin);
        viewBean.setStarTopMargin(starTopMargin);
        viewBean.setItemFlgWidth(itemFlgWidth);
        viewBean.setItemPicWidth(itemPicWidth);
        viewBean.setItemPicHeight(itemPicHeight);
        viewBean.setSelSvgaHeight((int) (100 * hScale));
        viewBean.setSvgaTopMargin((int) (115 * hScale));
        viewBean.setSvgaTopMargin1((int) (47 * hScale));
        viewBean.setUnlockSize((int) (100 * hScale));
        return viewBean;
    }

    private void showAddPlanDialog() {
        //只提示一次
        if (mCourse != null && mCourse.getHasPlaned() == 0 && MMKVUtils.getInstance().getSpellIsDialog()) {
            MMKVUtils.getInstance().setSpellIsDialog(false);
            addDialog = new PlanCourseAddDialog(this);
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
            if (!isFinishing()) {
                addDialog.show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Background music pauses with the page and resumes in onResume.
        MediaPlayerBgManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        removeFloat();
        MediaPlayerBgManager.resume();
        // Every resume after the first reloads course info for the current level, so progress made
        // in a lesson shows on return.
        if (isInit > 1) {
            showLoading();
            mPresenter.queryCourseInfor(id, 0, productId, levelId);
        }
        isInit++;
    }

    @Override
    public void onDestroy() {
        // Music is stopped and released and open dialogs are dismissed before the base class tears
        // down.
        MediaPlayerBgManager.stop();
        MediaPlayerBgManager.release();
        if (levelDialog != null && levelDialog.isShowing()) {
            levelDialog.dismiss();
        }
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
        if (addDialog != null && addDialog.isShowing()) {
            addDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void fail(int code, String msg) {
        // Any failed request hides the loading indicator and shows the server message.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * 收藏结果返回
     */
    @Override
    public void operFavoritesSuccess() {
        CourseMvpViewDefaults.operFavoritesSuccess(NaturalSpellingActivity.this);
    }

    @Override
    public void queryCourseUserList(List<CourseUser> courseUsers) {
        dismissLoading();
        // The level comes from the user's entry for this course id; a positive level id from the
        // intent overrides it, and with neither, levelId stays 0 before course info is requested.
        if (courseUsers != null && courseUsers.size() > 0) {
            for (int i = 0; i < courseUsers.size(); i++) {
                CourseUser courseUser = courseUsers.get(i);
                if (id == courseUser.getCourseId()) {
                    levelId = courseUser.getCurrentLevelId();
                    lastLevelId = levelId;
                }
            }
        }
        if (resLevelId > 0) {
            levelId = resLevelId;
            lastLevelId = levelId;
        }
        showLoading();
        mPresenter.queryCourseInfor(id, 0, productId, levelId);
    }
}
