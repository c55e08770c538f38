/*
 * Shows a landscape word-course map: a horizontal list of class tiles drawn over a separate
 * horizontal list of background images, with buttons for plan, resources, catalogue and purchase
 * and a slide-out progress panel. On the first resume it plays an intro video from assets. Every
 * resume asks CourseDetailPresenter for the course, and getCourseDetail builds the tiles and jumps
 * to the current or requested class. Scrolling the tile list scrolls the background by the same
 * dx, except right after a programmatic jump, when onScrolled realigns it once. Tapping an
 * unlocked class of type 9 shows a download dialog and asks LinkPresenter for its resources, which
 * arrive in getLink and are opened directly or after their zip downloads.
 */
package com.evrilix.htsoundpaint.ui.activity.course;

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
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityWordPowerBinding;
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
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkWordPowerActivity;
import com.evrilix.htsoundpaint.ui.adapter.BgAdapter;
import com.evrilix.htsoundpaint.ui.adapter.WordPowerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: results of the course query arrive in getCourseDetail, and
 * results of the class resource query arrive in getLink.
 */
public class CourseWordPowerActivity extends BaseActivity<ActivityWordPowerBinding> implements CourseMvpView.CourseDetailMvpView, CourseMvpView.LinkMvpView {

    @InjectPresenter
    public CourseDetailPresenter mPresenter;

    @InjectPresenter
    public LinkPresenter mLinkPresenter;

    /**
     * Adapter and list for the class tiles in rcvContent; initData declares locals with the same
     * names for the background list, and those locals do not touch these fields.
     */
    private WordPowerAdapter adapter;
    private List<BaseLand> list;
    private int courseType, productId;
    private PlanCourseAddDialog addDialog;
    /**
     * Latest course from getCourseDetail; it is null before the first result or after a null
     * result, so every click handler checks it first.
     */
    private Course mCourse;
    /**
     * Class whose resources getLink last received; clickLinkItem needs it and does nothing while
     * it is null.
     */
    private Classes mClasses;

    /**
     * Index of the class whose id equals the course's current class id, set while building tiles;
     * it is the jump target when no positive resId was passed.
     */
    public int locationPos = 0;
    private PayDialog buyDialog;
    private CommonDownloadDialog downloadDialog;
    private int id;
    private int levelId;
    /**
     * Background image ids picked in initData by the course id; the last entry gets its own width.
     */
    private int[] bgResIds;
    /**
     * Stays 1 until the intro video has been started once; it is saved in onSaveInstanceState so a
     * recreated activity does not replay the video.
     */
    private int isInit = 1;
    /**
     * bgHeight is the screen height, bgWidth is scale times that, and lastScale times bgHeight
     * gives the width of the final background tile.
     */
    private int bgHeight;
    private int bgWidth;
    private float scale;
    private float lastScale;
    private int resId;
    private float wScale;
    private float hScale;
    private int finishNUm;
    /**
     * Kept from setPlanViewNew so setCourseProgress can change the panel's left margin after the
     * course loads.
     */
    private RelativeLayout.LayoutParams progressParams;
    /**
     * Slide distance of the progress panel, 100 design units; it equals the -100 unit left margin
     * set in setCourseProgress, so opening the panel exactly cancels that margin.
     */
    private int distance;
    /**
     * 0 while the progress panel is tucked away, 1 while it is slid out; each tap on the panel
     * flips it.
     */
    private int rateState = 0;
    /**
     * Folder of the downloaded zip for the current link, passed on as the path extra; only
     * getLink's zip branch sets it.
     */
    private String fodlerPath;
    private String zipName;
    /**
     * First resource of mClasses, kept so the download-success callback can open it.
     */
    private Link item;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Full screen: both bars are hidden now, and the listener hides them again each time the
        // system reports a visibility change, such as after a swipe brings them back.
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });


        // wScale and hScale always hold the same value: ScreenUtils.getScreenHeight() / 360, rounded half-up to 4
        // decimals. For example, 1080 gives 3.0 and 1000 gives 2.7778. Every size on this screen
        // is a design value times this factor.
        wScale = hScale = new BigDecimal(ScreenUtils.getScreenHeight() / 360f).
                setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();

        // mHeight is the button size, from ViewUtils.setHeightForLand with 0.09, or with 0.078 on
        // tablets; it sets the back button's width and height and, through setPlanViewNew, the
        // widths of the four top-right buttons.
        int mHeight = ViewUtils.setHeightForLand(0.09f);
        if (DensityUtil.isTablet(this)) {
            mHeight = ViewUtils.setHeightForLand(0.078f);
        }

        int mLeft = ViewUtils.setWidthForLand(0.025f);
        RelativeLayout.LayoutParams iv_backParm = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        iv_backParm.leftMargin = mLeft;
        iv_backParm.topMargin = ViewUtils.setHeightForLand(0.055f);
        iv_backParm.width = mHeight;
        iv_backParm.height = mHeight;

        RelativeLayout.LayoutParams ivGoFirstParam = (RelativeLayout.LayoutParams) vb.ivGoFirst.getLayoutParams();
        // Design size 60, so 180 px when the scale is 3.0.
        ivGoFirstParam.width = (int) (60 * hScale);
        ivGoFirstParam.height = (int)(60 * hScale);
        ivGoFirstParam.leftMargin = ViewUtils.setWidthForLand(0.066f);

        setPlanViewNew(mHeight);
    }

    @Override
    public void initData() {
        removeFloat();
        // Starts the looping background music from the asset bg.mp3; onPause pauses it and
        // onResume resumes it.
        setBgMusic("bg.mp3");

        GlideUtil.intoDefault(this, R.mipmap.course_plan,
                vb.ivPlan);
        GlideUtil.intoDefault(this, R.mipmap.course_resource,
                vb.ivResource);
        GlideUtil.intoDefault(this, R.mipmap.course_category,
                vb.ivCatalogue);
        GlideUtil.intoDefault(this, R.mipmap.spell_shop,
                vb.ivShopping);
        // Missing extras fall back to 0, except resId, which falls back to -1 so that
        // getCourseDetail treats it as no requested class (it checks resId > 0).
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            productId = getIntent().getIntExtra("productId", 0);
            resId = getIntent().getIntExtra("resId", -1);
        }
        // The course id chooses the background set: 61, 62 and 63 each have their own seven
        // images, and any other id uses the default twenty. This must run before the loop below,
        // which reads bgResIds, bgWidth, bgHeight and lastScale.
        switch (id) {
            default:
                setCourseBg();
                break;
            case 61:
                setCourseBgFirst();
                break;
            case 62:
                setCourseBgSecond();
                break;
            case 63:
                setCourseBgThrid();
                break;
        }

        BaseAdapter<BaseBgLand> adapter = new BgAdapter(this);
        List<BaseBgLand> list = new ArrayList<>();
        // All tiles share bgWidth except the last, which is bgHeight × lastScale wide; on a 1000
        // px tall screen with the default set that is 2256 px for each tile and 1945 px for the
        // last.
        for (int i = 0; i < bgResIds.length; i++) {
            if (i == bgResIds.length - 1) {
                list.add(new BaseBgLand(bgResIds[i], (int) (bgHeight * lastScale), bgHeight));
            } else {
                list.add(new BaseBgLand(bgResIds[i], bgWidth, bgHeight));
            }
        }
        adapter.setItems(list);

        final LinearLayoutManager bgManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        vb.rcvBg.setLayoutManager(bgManager);
        vb.rcvBg.setAdapter(adapter);
        vb.rcvBg.scrollToPosition(0);
        // After the first layout pass the list is pinned to offset 0 and the listener removes
        // itself, so this runs only once.
        vb.rcvBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bgManager.scrollToPositionWithOffset(0, 0);
                vb.rcvBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setPlanViewNew(int mHeight) {
        // Lays out the top-right button row and the progress panel; every size here is a design
        // value multiplied by wScale or hScale, which are equal.
        RelativeLayout.LayoutParams layoutOperationP = (RelativeLayout.LayoutParams) vb.layoutOperation.getLayoutParams();
        layoutOperationP.rightMargin = ViewUtils.setWidthForLand(0.024f);
        layoutOperationP.topMargin = (int) (12 * hScale);
        LinearLayout.LayoutParams layoutPlankP = (LinearLayout.LayoutParams) vb.layoutPlan.getLayoutParams();
        layoutPlankP.rightMargin = (int) (20 * wScale);
        layoutPlankP.width = mHeight;
        vb.ivPlan.getLayoutParams().height = mHeight;

        LinearLayout.LayoutParams layoutResourceP = (LinearLayout.LayoutParams) vb.layoutResource.getLayoutParams();
        layoutResourceP.rightMargin = (int) (20 * wScale);
        layoutResourceP.width = mHeight;

        LinearLayout.LayoutParams layoutCatalogueP = (LinearLayout.LayoutParams) vb.layoutCatalogue.getLayoutParams();
        layoutCatalogueP.rightMargin = (int) (20 * wScale);
        layoutCatalogueP.width = mHeight;
        vb.ivCatalogue.getLayoutParams().height = mHeight;
        vb.ivResource.getLayoutParams().height = mHeight;

        vb.layoutShopping.getLayoutParams().width = mHeight;
        vb.ivShopping.getLayoutParams().height = mHeight;

        // Label text size is set in pixels, 10 design units, so 30 px at scale 3.0.
        vb.tvPlan.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
        vb.tvResource.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
        vb.tvCatalogue.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
        vb.tvShopping.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);

        // One drawable instance is shared by all four labels.
        GradientDrawable tvDrawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg,
                mHeight / 2, 0);
        vb.tvPlan.setBackground(tvDrawable);
        vb.tvResource.setBackground(tvDrawable);
        vb.tvCatalogue.setBackground(tvDrawable);
        vb.tvShopping.setBackground(tvDrawable);

        // The progress panel's params are kept in a field because setCourseProgress changes its
        // left margin after the course loads.
        progressParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        progressParams.width = (int) (158 * wScale);
        progressParams.height = (int) (189 * hScale);

        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) vb.layoutBarview.getLayoutParams();
        barParams.width = (int) (77 * hScale);
        barParams.topMargin = (int) (62 * hScale);
        barParams.leftMargin = (int) (32 * wScale);

        RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) vb.ivProgressState.getLayoutParams();
        dotParams.width = (int) (20 * wScale);
        dotParams.height = (int) (20 * hScale);
        dotParams.topMargin = (int) (84 * hScale);
        dotParams.rightMargin = (int) (8 * wScale);

        RelativeLayout.LayoutParams lengthParams = (RelativeLayout.LayoutParams) vb.ivProgressLength.getLayoutParams();
        lengthParams.width = (int) (46 * wScale);
        lengthParams.height = (int) (20 * hScale);
        lengthParams.topMargin = (int) (82 * hScale);
        lengthParams.rightMargin = (int) (14 * wScale);

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.ivProgressTitle.getLayoutParams();
        titleParams.width = (int) (93 * wScale);
        titleParams.height = (int) (17 * hScale);
        titleParams.topMargin = (int) (27 * hScale);
        titleParams.leftMargin = (int) (25 * wScale);

        distance = (int) (100 * wScale);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, o -> finish());
        // Jumps back to the first class; mShouldScroll is cleared after the call so the background
        // follows the real dx instead of being realigned.
        RxView.clicks(vb.ivGoFirst, o -> {
            smoothMoveToPosition(vb.rcvContent, 0);
            mShouldScroll = false;
        });
        int total = ScreenUtils.getScreenWidth();
        vb.rcvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The offset is the total horizontal scroll of the class list in pixels; for
                // example, with a 2000 px wide screen, stopping at offset 2500 shows the button
                // and stopping at 1500 hides it.
                int normalDistance = recyclerView.computeHorizontalScrollOffset();
                LogUtil.e("TAG", "onScrollStateChanged: " + normalDistance);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The go-first button shows only once scrolling stops beyond the ScreenUtils.getScreenWidth()
                    // value, which is read once when the listener is set.
                    vb.ivGoFirst.setVisibility(normalDistance > total ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.e("TAG", "smoothMoveToPosition: dx:" + dx + vb.rcvContent.getChildCount() + "=>" + mShouldScroll);

                // Right after moveToPosition jumps (which sets mShouldScroll), the background is
                // moved once by a computed amount instead of the dx; every other scroll moves the
                // background by the same dx and dy as the class list.
                if (mShouldScroll && recyclerView.getChildCount() > 0) {
                    mShouldScroll = false;
                    // first visible child of the content list
                    View child = recyclerView.getChildAt(0);
                    LinearLayoutManager layoutManager =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    int childIndex = layoutManager.findFirstVisibleItemPosition();
                    // item width without the negative decoration overlap
                    int right = child.getWidth() - (int) (18 * wScale);

                    int cur = layoutManager.getDecoratedRight(child);
                    // The amount is (first visible index + 1) × item width minus that child's
                    // decorated right edge, plus 76 design units. At scale 3.0 a child width of
                    // 300 gives 246; index 4 and right edge 200 give 5 × 246 − 200 = 1030, plus
                    // 228 = 1258 px.
                    int item = (childIndex + 1) * right - cur;
                    item += (int) (76 * wScale);
                    LogUtil.e("TAG", "onScrolled: " + item + "=>" + right + "=>" + childIndex + "=>" + cur);

                    vb.rcvBg.scrollBy(item, 0);
                } else {
                    vb.rcvBg.scrollBy(dx, dy);
                }
            }
        });

        // Resources, catalogue and plan need a loaded course and do nothing until mCourse is set.
        RxView.clicks(vb.layoutResource, o -> {
            if (mCourse == null) {
                return;
            }
            Intent intent = new Intent(this, CourseResourceActivity.class);
            intent.putExtra("courseId", mCourse.getCourseId());
            startActivity(intent);
        });

        RxView.clicks(vb.layoutCatalogue, o -> {
            if (mCourse == null) {
                return;
            }

            // Opens the catalogue URL in the class PageUtils.intentToH5 returns for it, with type
            // 14 and source 6.
            Intent intent = new Intent(mContext, PageUtils.intentToH5(mCourse.getStudyCatalog()));
            intent.putExtra("type", 14);
            intent.putExtra("url", mCourse.getStudyCatalog());
            intent.putExtra("courseId", mCourse.getCourseId());
            intent.putExtra("source", 6);
            startActivity(intent);
        });

        RxView.clicks(vb.layoutShopping, o -> buyCourse());
        RxView.clicks(vb.layoutPlan, o -> {
            if (mCourse == null) {
                return;
            }
            clickPlan();
        });
        // Opening hides the length image, shows the title, slides the panel by distance and turns
        // the state dot to 180°; closing reverses all three.
        RxView.clicks(vb.layoutProgress, o -> {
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
    }

    /**
     * Needs mCourse; opens the buy URL the same way as the catalogue, with type 10 and source 6.
     */
    private void buyCourse() {
        if (mCourse == null) {
            return;
        }
        Intent intent = new Intent(mContext, PageUtils.intentToH5(mCourse.getBuyUrl()));
        intent.putExtra("type", 10);
        intent.putExtra("url", mCourse.getBuyUrl());
        intent.putExtra("courseId", mCourse.getCourseId());
        intent.putExtra("source", 6);
        startActivity(intent);
    }

    private void clickPlan() {
        if (mCourse == null) {
            return;
        }
        // A course already in a plan (hasPlaned 1) opens the plan view; otherwise the plan form
        // gets a PlanCourse built from the course with finishNum 0. Both pass belongId and
        // belongType 8.
        if (mCourse.getHasPlaned() == 1) {
            Intent intent = new Intent(this, GrowupLookPlanActivity.class);
            intent.putExtra("belongId", mCourse.getCourseId());
            intent.putExtra("belongType", 8);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GrowupFormulateActivity.class);
            intent.putExtra("belongId", mCourse.getCourseId());
            intent.putExtra("belongType", 8);
            PlanCourse course = new PlanCourse();
            course.setTotalClass(mCourse.getTotalClass());
            course.setFinishNum(0);
            course.setCourseId(mCourse.getCourseId());
            course.setSquareUrl(mCourse.getCoverUrl());
            course.setCourseType(mCourse.getCourseType());
            intent.putExtra("course", course);
            startActivity(intent);
        }
    }

    /**
     * Default set of twenty images; each tile is 2.2569444 × the screen height wide and the last
     * one 1.9458333 × it.
     */
    private void setCourseBg() {
        bgResIds = new int[]{R.mipmap.word_land_1_5, R.mipmap.word_land_6_10, R.mipmap.word_land_11_15,
                R.mipmap.word_land_16_20, R.mipmap.word_land_21_25, R.mipmap.word_land_26_30, R.mipmap.word_land_31_35,
                R.mipmap.word_land_36_40, R.mipmap.word_land_41_45, R.mipmap.word_land_46_50, R.mipmap.word_land_51_55,
                R.mipmap.word_land_56_60, R.mipmap.word_land_61_65, R.mipmap.word_land_66_70, R.mipmap.word_land_71_75,
                R.mipmap.word_land_76_80, R.mipmap.word_land_81_85, R.mipmap.word_land_86_90, R.mipmap.word_land_92_96,
                R.mipmap.word_land_97_100};
        bgHeight = ScreenUtils.getScreenHeight();
        scale = 2.2569444f;
        bgWidth = (int) (scale * bgHeight);
        lastScale = 1.9458333f;
    }

    /**
     * Used for course id 61. The sets for 61, 62 and 63 share the same factors, 2.1944444 for each
     * tile and 1.5041667 for the last, which gives 2194 px and 1504 px on a 1000 px tall screen.
     */
    private void setCourseBgFirst() {
        bgResIds = new int[]{R.mipmap.word_land1_1_5, R.mipmap.word_land1_6_10, R.mipmap.word_land1_11_15,
                R.mipmap.word_land1_16_20, R.mipmap.word_land1_21_25, R.mipmap.word_land1_26_30, R.mipmap.word_land1_30_32,};
        bgHeight = ScreenUtils.getScreenHeight();
        scale = 2.1944444f;
        bgWidth = (int) (scale * bgHeight);
        lastScale = 1.5041667f;
    }

    /**
     * Used for course id 62; only the images differ from the other seven-image sets.
     */
    private void setCourseBgSecond() {
        bgResIds = new int[]{R.mipmap.word_land2_1_5, R.mipmap.word_land2_6_10, R.mipmap.word_land2_11_15,
                R.mipmap.word_land2_16_20, R.mipmap.word_land2_21_25, R.mipmap.word_land2_26_30, R.mipmap.word_land2_30_32,};
        bgHeight = ScreenUtils.getScreenHeight();
        scale = 2.1944444f;
        bgWidth = (int) (scale * bgHeight);
        lastScale = 1.5041667f;
    }

    /**
     * Used for course id 63; only the images differ from the other seven-image sets.
     */
    private void setCourseBgThrid() {
        bgResIds = new int[]{R.mipmap.word_land3_1_5, R.mipmap.word_land3_6_10, R.mipmap.word_land3_11_15,
                R.mipmap.word_land3_16_20, R.mipmap.word_land3_21_25, R.mipmap.word_land3_26_30, R.mipmap.word_land3_30_32,};
        bgHeight = ScreenUtils.getScreenHeight();
        scale = 2.1944444f;
        bgWidth = (int) (scale * bgHeight);
        lastScale = 1.5041667f;
    }

    @Override
    public void onResume() {
        super.onResume();
        MediaPlayerBgManager.resume();
        // The first resume starts the intro video and advances isInit. Later resumes show the
        // loading view, which getCourseDetail or fail dismisses.
        if (isInit != 1) {
            showLoading();
        } else {
            playerVideo();
            isInit++;
        }
        // The course is queried on every resume, so progress, lock and plan state refresh after
        // returning from a class.
        mPresenter.queryCourseInfor(id, 0, productId, levelId);
    }

    private void initRecycler() {
        vb.rcvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The guard keeps repeated calls from stacking decorations. The scaled -18 and 76 passed
        // here are the same values onScrolled uses to realign the background, so they must change
        // together.
        if (vb.rcvContent.getItemDecorationCount() == 0) {
            vb.rcvContent.addItemDecoration(new WordPowerItemDecoration(-(int) (18 * wScale),
                    0, (int) (76 * wScale), (int) (76 * wScale)));
        }
    }

    @Override
    public void getCourseDetail(final Course course, int which) {
        // Loading is dismissed and mCourse is replaced before the null check, so a null result
        // clears the stored course.
        dismissLoading();
        mCourse = course;
        if (course == null) {
            return;
        }

        AppContext.getContext().courseName = course.getCourseName();
        // The visit is reported with the intent's sourceType extra only when the base's isInited
        // flag is set.
        if (isInited) {
            if (getIntent() != null) {
                SourceType sourceType = (SourceType) getIntent().getSerializableExtra("sourceType");
                MobclickAgentUtils.eventCourseAccess(this, course.getCourseId(), course.getCourseName(), sourceType);
            }
        }

        // The resource button shows only when hasAlbums is 1; the plan and shop labels each switch
        // between two fixed texts by hasPlaned and buyFlag.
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
        // With no classes the buttons are updated, but the progress panel and the tiles are left
        // as they were.
        if (course.getClassList() == null || course.getClassList().size() < 1) {
            return;
        }
        setCourseProgress();

        list = new ArrayList<>();
        final List<Classes> classList = course.getClassList();
        int cloudGifId;
        // Marks the current class and records its index; if no class matches, locationPos keeps
        // its previous value (0 at first). Each class becomes a BaseLand whose dimensions the
        // presenter fills in from its index and the scales.
        for (int i = 0; i < classList.size(); i++) {
            Classes classes = classList.get(i);
            if (classes.getClassId() == course.getCurrentClassId()) {
                classes.setCurStudy(1);
                locationPos = i;
            } else {
                classes.setCurStudy(0);
            }
            BaseLand baseLand = new BaseLand();
            Land land = new Land();
            land.setClassId(classes.getClassId());
            land.setStatus(classes.getStatus());
            land.setUnlock(classes.getUnlock());
            land.setCurStudy(classes.getCurStudy());
            // Cloud images cycle every five classes: indexes 0, 5 and 10 get cloud1, indexes 1, 6
            // and 11 get cloud2, and so on up to cloud5.
            switch (i % 5) {
                default:
                    cloudGifId = R.drawable.ic_cloud1;
                    break;
                case 1:
                    cloudGifId = R.drawable.ic_cloud2;
                    break;
                case 2:
                    cloudGifId = R.drawable.ic_cloud3;
                    break;
                case 3:
                    cloudGifId = R.drawable.ic_cloud4;
                    break;
                case 4:
                    cloudGifId = R.drawable.ic_cloud5;
                    break;
            }
            land.setGifId(cloudGifId);
            baseLand.setLand(land);
            baseLand.setClasses(classes);
            final BaseLand item = mPresenter.setWordDimens(i, baseLand, wScale, hScale);
            list.add(item);
        }

        // The adapter and the click handling are set up on the first result, or again if the list
        // has lost its adapter; later results only replace the items and do not jump.
        if (adapter == null || vb.rcvContent.getAdapter() == null) {
            adapter = new WordPowerAdapter(this);
            adapter.setItems(list);
            adapter.setViewEventListener(new ViewEventListener<BaseLand>() {
                @Override
                public void onViewEvent(int viewType, BaseLand t, int position, View view) {
                    MediaPlayerManager.stop();
                    // Unlocked classes open. A locked class shows the pay dialog with a sound if
                    // the course is not bought, or an unlock toast with a sound if it is.
                    if (t.getClasses().getUnlock() == 1) {
                        clickItem(t.getClasses());
                    } else {
                        if (mCourse == null) {
                            return;
                        }
                        if (mCourse.getBuyFlag() == 0) {
                            MobclickAgentUtils.eventCoursePopUp(CourseWordPowerActivity.this, course.getCourseId(), t.getClasses().getClassId());
                            buyDialog = new PayDialog(CourseWordPowerActivity.this, 15, "词汇课");
                            buyDialog.setOnClickListener(new PayDialog.OnClickListener() {
                                @Override
                                public void close() {
                                    buyDialog.dismiss();
                                }

                                @Override
                                public void next() {
                                    buyDialog.dismiss();
                                    buyCourse();
                                    MobclickAgentUtils.eventCoursePopUpClick(CourseWordPowerActivity.this, course.getCourseId(), t.getClasses().getClassId());
                                }
                            });

                            // The dialog is not shown while the activity is finishing.
                            if (!isFinishing()) {
                                buyDialog.show();
                            }
                            MediaPlayerManager.playMusicAssets("commonaudio_ge0u0.mp3", new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mp) {
                                }
                            });
                        } else {
                            ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                            MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mp) {
                                }
                            });
                        }
                    }
                }
            });
            initRecycler();
            vb.rcvContent.setAdapter(adapter);
            // A positive resId from the intent jumps to the class the presenter finds for it;
            // otherwise the list jumps to the current class.
            if (resId > 0) {
                int pos = mPresenter.getClassesPos(classList, resId);
                moveToPosition(vb.rcvContent, pos);
            } else {
                moveToPosition(vb.rcvContent, locationPos);
            }
        } else {
            adapter.setItems(list);
        }
    }

    private void clickItem(Classes classes) {
        // A class opens when resVersion is null, empty, or versionCompare against AppUtils.getAppVersionName() does not
        // return 1. If mCourse is null, the upgrade toast is shown.
        if (mCourse != null
                && (mCourse.getResVersion() == null
                || "".equals(mCourse.getResVersion())
                || StringUtil.versionCompare(mCourse.getResVersion(), AppUtils.getAppVersionName()) != 1)) {
            MobclickAgentUtils.eventClassAccess(this, classes.getCourseId(), mCourse.getCourseName(), classes.getClassId());
            // Class type 9 goes through the download dialog and the resource query, whose reply
            // arrives in getLink; every other type opens LinkWordPowerActivity with the class,
            // course, level and course type extras.
            if (classes.getClassType() == 9) {
                showDownLoadDialog();
                mLinkPresenter.queryCourseResInfor(classes.getClassId() ,classes.getCourseId(),levelId);
            } else {
                Intent intent = new Intent(this, LinkWordPowerActivity.class);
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

    private void showDownLoadDialog() {
        // Any playing sound is stopped first. On downLoadSuccess the dialog opens the link that
        // getLink stored in item, so getLink must run before the download finishes.
        MediaPlayerManager.stop();
        downloadDialog = new CommonDownloadDialog();
        downloadDialog.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                clickLinkItem(item);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        downloadDialog.setArguments(bundle);
        downloadDialog.show(getSupportFragmentManager(), "");
    }


    private void setCourseProgress() {
        // Shows the finished and total counts and sets the bar to them, then resets the panel to
        // closed: rateState 0, a left margin of -100 design units, and an animation back to no
        // slide and no rotation.
        finishNUm = mCourse.getFinishNum();
        vb.tvProgress.setText("" + finishNUm);
        vb.tvTotal.setText("/" + mCourse.getTotalClass());
        vb.progressBar.setMaxNum(mCourse.getTotalClass());
        vb.progressBar.setProgressNum(finishNUm, 1000);
        vb.layoutProgress.setBackgroundResource(R.mipmap.c_word_progress_bg);
        GlideUtil.intoDefault(this, R.mipmap.c_word_close_state, vb.ivProgressState);
        GlideUtil.intoDefault(this, R.mipmap.c_word_progress_title, vb.ivProgressTitle);
        rateState = 0;
        progressParams.leftMargin = (int) (-100 * wScale);
        startAnimator(0, 0);
        vb.layoutProgress.setVisibility(View.VISIBLE);
    }

    private void clickLinkItem(Link item) {
        Class<?> activity;
        if (mClasses == null) {
            return;
        }
        // The presenter picks the target activity from the link, the course type and the class's
        // report type; with no match nothing starts, but the download dialog is still closed.
        activity = mPresenter.clickItem(item, courseType, new int[]{mClasses.getReportType()});

        if (activity != null) {
            Intent intent = new Intent(this, activity);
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
            intent.putExtra("courseType",courseType);
            intent.putExtra("link",item);
            startActivity(intent);
        }
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    private void setScrollBg(RecyclerView recyclerView1) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView1.getLayoutManager();
        // 获取可视的第一个view
        View topView = recyclerView1.getChildAt(0);
        int firstItemPositin = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        LogUtil.e("TAG", "moveToPosition: " + firstItemPositin + "=>" + lastItemPosition + "=>" +
                topView.getTop());
    }

    private void moveToPosition(RecyclerView recyclerView, int n) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 获取可视的最后一个view
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        // 获取可视的第一个view
        int firstItemPositin = layoutManager.findFirstVisibleItemPosition();
        // Set before jumping, so the next onScrolled realigns the background. Targets at or before
        // the first visible item and beyond the last use scrollToPosition; a visible target is
        // scrolled by an offset read from its child view.
        mShouldScroll = true;
        LogUtil.e("TAG", "moveToPosition: " + firstItemPositin + "=>" + lastItemPosition);
        if (n <= firstItemPositin) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItemPosition) {
            int movePosition = n - firstItemPositin;
            View topView = recyclerView.getChildAt(movePosition);
            int top = topView.getTop();
            recyclerView.scrollBy(top, 0);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }

    /**
     * 滑动到指定位置
     */
    private boolean mShouldScroll;
    private int mToPosition;

    /***
     * 滑动到指定的位置。
     * @param n
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int n) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        LogUtil.e("TAG", "smoothMoveToPosition: " + n + "=>" + firstItem + "=>" + lastItem);
        // Before the first child, or beyond the last, smoothScrollToPosition is used (the latter
        // also sets mShouldScroll); a visible target is scrolled by its child's left edge, so a
        // left of 450 scrolls 450 px.
        if (n < firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = n - firstItem;
            // The index is checked against the child count before getChildAt is used.
            if (top >= 0 && top < mRecyclerView.getChildCount()) {
                int left = mRecyclerView.getChildAt(top).getLeft();
                LogUtil.e("TAG", "smoothMoveToPosition: " + left);
                mRecyclerView.smoothScrollBy(left, 0);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            mToPosition = n;
            mShouldScroll = true;
            LogUtil.e("TAG", "smoothMoveToPosition: test");
        }
    }

    private void startAnimator(float distance1, float degree) {
        // Each call restarts the bar animation, then animates the panel's translationX and the
        // dot's rotation together over 1000 ms; ofFloat with a single value starts from the
        // property's current value.
        vb.progressBar.setProgressNum(finishNUm, 1000);

        ObjectAnimator animator = ObjectAnimator.ofFloat(vb.layoutProgress, "translationX", new float[]{distance1});
        animator.setDuration(1000);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(vb.ivProgressState, "rotation", new float[]{degree});
        animator2.setDuration(1000);

        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(animator).with(animator2);
        animSetXY.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animSetXY.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the background and the effect players pause; onResume resumes only the background
        // player.
        MediaPlayerBgManager.pause();
        MediaPlayerManager.pause();
    }

    private void setBgMusic(String name) {
        // The asset plays in a loop, and the completion listener releases the background player.
        MediaPlayerBgManager.playMusicAssets(name, new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerBgManager.release();
            }
        });
        MediaPlayerBgManager.setLooping();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with onRestoreInstanceState, so the intro check survives recreation.
        outState.putInt("isInit", isInit);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isInit = savedInstanceState.getInt("isInit");
    }

    /**
     * 播放视频 in onResume
     */
    private void playerVideo() {
        // Runs only while isInit is 1. Other videos are released first, then the asset video plays
        // in the video view while the class container is hidden.
        if (isInit != 1) {
            return;
        }
        vb.jzvdStd.setVisibility(View.VISIBLE);
        vb.layoutContainer.setVisibility(View.GONE);
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        vb.jzvdStd.setUp("wordlesson_intro.mp4", "启动视频", Jzvd.SCREEN_NORMAL, JZMediaSystemAssertFolder.class);
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setPlayListener(new AssertPlayListener() {
            @Override
            public void onCompletion() {
                vb.jzvdStd.setVisibility(View.GONE);
                vb.layoutContainer.setVisibility(View.VISIBLE);
                releaseVideo();
                showAddPlanDialog();
            }
        });
    }

    /***
     * 释放
     */
    private void releaseVideo() {
        Jzvd.releaseAllVideos();
        vb.jzvdStd.removeAllViews();
    }

    @Override
    public void onDestroy() {
        // The buy dialog is dismissed before the activity's teardown, and the video is released
        // after it.
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
        super.onDestroy();
        releaseVideo();
    }

    private void showAddPlanDialog() {
        if (mCourse == null) {
            return;
        }
        // Shown only for a course not yet in a plan and while the stored word-dialog flag is true;
        // the flag is cleared before showing, so the prompt appears once until that flag is set
        // again. A null course, such as when the video ends before the course arrives, skips it.
        if (mCourse.getHasPlaned() == 0 && MMKVUtils.getInstance().getWordIsDialog()) {
            MMKVUtils.getInstance().setWordIsDialog(false);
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
    public void fail(int which, String what) {
        // Closes the loading view and any download dialog, then toasts the message.
        dismissLoading();
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        ToastUtils.showToast(what);
    }

    @Override
    public void getLink(Classes classes) {
        // A missing class or an empty resource list closes the download dialog and stops.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            return;
        }
        mClasses = classes;
        // Only the first resource is used.
        item = classes.getCourseResList().get(0);

        // A link with no zip opens at once. Otherwise the zip name comes from its URL, and the
        // folder is the downloaded-zip folder for className/zipName; a marker file named zipName +
        // ".stu" there means the zip is present, so zip name lesson1 checks lesson1.stu. Without
        // the marker, the dialog downloads from AppContext.picUrl() plus the zip URL.
        if (TextUtils.isEmpty(item.getZipurl())) {
            clickLinkItem(item);
        } else {
            zipName = FileUtils.getZipNameByUrl(item.getZipurl());
            fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
            if (FileUtils.checkStatusExist(fodlerPath, zipName + ".stu")) {
                clickLinkItem(item);
            } else {
                downloadDialog.start(fodlerPath, item, zipName, AppContext.picUrl() + item.getZipurl());
            }
        }
    }

    @Override
    public void operFavoritesSuccess() {

    }
}
