/*
 * Runs a landscape course detail screen that loads one course and shows its classes in a
 * horizontal list. On start, initView sizes every view from the hScale and wScale factors (phone
 * or tablet branch). initData then reads the intent extras and asks the presenter for the user's
 * course list. queryCourseUserList picks a level and requests course info, and getCourseDetail
 * fills the title, buttons, progress panel and class list, then scrolls to a target class. Taps on
 * classes either open a class page, open the purchase page or show a toast. From the second
 * onResume on, the course info is fetched again with the current levelId, and background music
 * follows the pause and resume lifecycle.
 */
package com.evrilix.htsoundpaint.ui.activity.course;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityClassCommonBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.CourseUser;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.module.audio.util.TopSmoothScroller;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanCourseAddDialog;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.CourseDetailPresenter;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkPairedReadActivity;
import com.evrilix.htsoundpaint.ui.adapter.ClassCommonAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ClassLevelDialog;
import com.evrilix.htsoundpaint.ui.dialog.PairedGiftDialog;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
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
 * Serves as the view for the presenter's course detail and course user callbacks, and as the
 * listener for the share dialog's items.
 */
public class CourseDetailCommonActivity extends BaseActivity<ActivityClassCommonBinding> implements CourseMvpView.CourseDetailMvpView, CourseMvpView.CourseUserMvpView, SharePortraitDialog.OnItemClickListener{

  /**
   * Filled through the InjectPresenter annotation rather than built here. Every data request and
   * the list-selection helpers used below go through this presenter.
   */
  @InjectPresenter
  public CourseDetailPresenter mPresenter;
  /**
   * Created on the first course detail that has classes, then reused on later reloads so that only
   * its items are swapped.
   */
  private ClassCommonAdapter adapter;
  /**
   * id, courseType, productId and resId come from the intent. levelId is taken from the user's
   * course list, from resLevelId or from the level dialog, and is sent with every course info
   * request and class launch.
   */
  private int id, levelId, resId, courseType, productId;
  /**
   * Counts onResume calls starting from 1. The first resume skips a reload because initData has
   * already started one.
   */
  private int isInit = 1;
  /**
   * Never assigned or read in the shown code.
   */
  private int tvRadius;
  /**
   * Layout params of the progress panel, saved in the phone or tablet init branch.
   * setCourseProgress writes the panel's left margin through them, so init must run first.
   */
  private RelativeLayout.LayoutParams progressParams;
  private GradientDrawable tvDrawable;
  /**
   * rateState is 0 while the progress panel is collapsed and 1 while it is expanded. distance is
   * the pixel offset the panel slides by; it is set in the init branches.
   */
  private int rateState = 0, distance;
  private PairedGiftDialog giftDialog;
  /**
   * The intent's "levelId" extra, defaulting to -1. Any positive value overrides the level found
   * in the user's course list.
   */
  private int resLevelId;
  /**
   * Set to true once a course with id 25 to 28 arrives. It switches the progress panel's images
   * and colours and routes class taps to LinkPairedReadActivity.
   */
  private boolean isPairedRead;
  /**
   * Popup data of a paired-read course. showGiftDialog reads its image URL, and it is passed back
   * to the presenter when the gift dialog's next button is tapped.
   */
  private SelectPop selectPop;
  /**
   * Index one before the current class, or 0. The go-current button and the initial scroll use it.
   */
  private int locationPos;//当前播放的坐标
  /**
   * Kept as a field so onDestroy can dismiss it if it is still showing.
   */
  private PlanCourseAddDialog addDialog;
  /**
   * Created together with the adapter. Before that it is null, and the go-current click checks for
   * that.
   */
  private LinearLayoutManager layoutManager;
  /**
   * Last course received. Click handlers read it at tap time and return early while it is null.
   */
  private Course mCourse;
  private String levelName;
  /**
   * Ratios of screen size to the design size, 375 high for phones and 820 high for tablets. Every
   * dimension below is multiplied by one of them.
   */
  private float wScale, hScale;
  /**
   * leftSpace is both the class list's left and right edge spacing and the go-first button's left
   * margin, so the two line up.
   */
  private int titleMargin, leftSpace, buyRadius;
  private int scrollX = 0;

  @Override
  public void operFavoritesSuccess() {
  }

  @Override
  public void getCourseDetail(Course course, int type) {
    // Dismissed before the null check so that the spinner from the pending request is cleared even
    // when no course arrives.
    dismissLoading();
    if (course == null) {
      return;
    }
    AppContext.getContext().courseName = course.getCourseName();
    // Reports the course visit to analytics only when isInited is true. The sourceType extra is
    // read as it is and may be absent.
    if (isInited && getIntent() != null){
      SourceType sourceType =  (SourceType) getIntent().getSerializableExtra("sourceType");
      MobclickAgentUtils.eventCourseAccess(this, course.getCourseId(), course.getCourseName(), sourceType);
    }
    mCourse = course;
    // The resource button is shown only when hasAlbums is 1.
    vb.layoutResource.setVisibility(course.getHasAlbums() == 1 ? View.VISIBLE : View.GONE);
    // Courses 25 to 28 get the gift icon. A popup status of 0 hides the icon, and any other status
    // loads its image and shows it. Status 2 also opens the gift dialog straight away. Every other
    // course hides the icon.
    if (course.getCourseId() == 25 || course.getCourseId() == 26 || course.getCourseId() == 27 || course.getCourseId() == 28) {
      isPairedRead = true;
      selectPop = mCourse.getSysPopupDTO();
      if (selectPop != null) {
        if (mCourse.getPopupStatus() == 0) {
          vb.ivGift.setVisibility(View.GONE);
        } else {
          GlideUtil.intoDefault(this, AppContext.picUrl()+selectPop.getImgIcon(), vb.ivGift);
          vb.ivGift.setVisibility(View.VISIBLE);
        }
        if (mCourse.getPopupStatus() == 2) showGiftDialog();
      }
    } else vb.ivGift.setVisibility(View.GONE);
    // Called on each course detail, but the dialog only opens while the MMKV flag is set and the
    // course is not yet planned.
    showAddPlanDialog();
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
    // Set before the class-list check, so the background appears even for a course with no
    // classes.
    setBg(course);
    // With no classes the method stops here, leaving the title, star count, progress panel and
    // list as they were.
    if (course.getClassList() == null || course.getClassList().size() < 1) return;
    // The level selector appears only when levels exist. Its text is the name of the level whose
    // id matches currentLevelId; if no level matches, the earlier text stays.
    if (course.getLevelList() != null && course.getLevelList().size() >= 1) {
      vb.layoutSel.setVisibility(View.VISIBLE);
      for (ClassLevel classLevel : course.getLevelList()) {
        if (classLevel.getLevelId() == course.getCurrentLevelId()) {
          vb.tvSel.setText(StringUtil.initValue(classLevel.getName(), 1));
          break;
        }
      }
    } else {
      vb.layoutSel.setVisibility(View.GONE);
    }
    vb.tvTitle.setText(course.getCourseName().trim());
    vb.tvTitle.setVisibility(View.VISIBLE);
    vb.tvStarCount.setText(course.getStarcount()+"");
    vb.rlStar.setVisibility(View.VISIBLE);
    // Card height is 60% of the landscape height, or 362 * hScale on tablets. scale compares it to
    // a 225 px design card. For example, a height of 225 gives scale 1, a width of (int)(225 *
    // 0.737) = 165, and inner sizes 190, 9, 148 and so on unchanged.
    int imgHeight = ViewUtils.setHeightForLand(0.6f);
    if (DensityUtil.isTablet(this)) imgHeight = (int) (362 * hScale);
    float scale = imgHeight / 225f;
    int imgWidth = (int) (imgHeight * 0.737f);
    // The presenter returns the class list with the current class marked, based on currentClassId.
    List<Classes> list = mPresenter.setSelCurClasses(course.getClassList(), course.getCurrentClassId());
    // Runs before the adapter is built and needs progressParams from the init branch. Without it
    // the margin write would fail on null.
    setCourseProgress();
    // The adapter and layout manager are built only the first time, or when the RecyclerView has
    // lost its adapter. Otherwise only the items are replaced, so the existing layout manager is
    // kept.
    if (adapter == null || vb.classRecyclerview.getAdapter() == null) {
      adapter = new ClassCommonAdapter(this);
      adapter.setItems(list);
      adapter.setDimens(imgWidth, imgHeight, (int) (190 * scale), (int) (9 * scale), (int) (148 * scale),
              (int) (34 * scale), (int) (20 * scale), (int) (28 * scale), (int) (6 * scale), (int) (14 * scale));
      layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
      vb.classRecyclerview.setLayoutManager(layoutManager);
      OverScrollDecoratorHelper.setUpOverScroll(vb.classRecyclerview, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
      // Guards against stacking a second spacing decoration if this setup branch runs again on the
      // same RecyclerView.
      if (vb.classRecyclerview.getItemDecorationCount() == 0) {
          vb.classRecyclerview.addItemDecoration(new SpaceItemDecoration(ViewUtils.setWidthForLand(0.024f), 0, leftSpace, leftSpace));
      }
      vb.classRecyclerview.setAdapter(adapter);
    } else {
      adapter.setItems(list);
    }
    // Replaced on every course detail. It reads mCourse when tapped, so it sees the newest buy
    // flag and toast text.
    adapter.setViewEventListener(new ViewEventListener<Classes>() {
      @Override
      public void onViewEvent(int position, Classes classes, int type, View view) {
        // Status 2 blocks the class. The toast shows the course's own stateToast when it is
        // non-empty, otherwise the default string.
        if (classes.getStatus() == 2) {
          if (mCourse != null && !TextUtils.isEmpty(mCourse.getStateToast())) {
            ToastUtils.showToast(StringUtil.initValue(mCourse.getStateToast(), 2));
          } else ToastUtils.showToast(getResources().getString(R.string.toast_not_operation));
          return;
        }
        // Stops any short clip that is playing before the tap sound or the next page starts.
        MediaPlayerManager.stop();
        // An unlocked class opens. A locked class in an unbought course plays a sound and opens
        // the purchase page. A locked class in a bought course only shows the unlock toast and
        // sound.
        if (classes.getUnlock() == 1) {
          clickItem(classes);
        } else {//解锁
          if (mCourse.getBuyFlag() == 0) {
            ToastUtils.showToast(getResources().getString(R.string.toast_buy_flag));
            MediaPlayerManager.playMusicAssets("commonaudio_ge0u0.mp3", new MediaPlayer.OnCompletionListener() {
              @Override
              public void onCompletion(MediaPlayer mp) {
              }
            });
            buyCourse();
            return;
          } else {
            ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
            MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
              @Override
              public void onCompletion(MediaPlayer mp) {
              }
            });
          }
        }
      }
    });
    // Steps back one when the index is above 0. For example, a current class at index 5 gives 4,
    // while index 0 stays 0. The go-current button later scrolls to locationPos + 1 first.
    locationPos = mPresenter.getClassesPos(course.getClassList(), course.getCurrentClassId());
    if (locationPos > 0) locationPos -= 1;
    // Offset from the left edge for the scroll target, in pixels: 54 design units times wScale.
    int margin = (int) (54 * wScale);
    // A positive resId from the intent takes precedence and scrolls to that class. Otherwise the
    // list scrolls to locationPos, with a plain scroll when it is 0.
    if (resId > 0) {
      int pos = mPresenter.getClassesPos(course.getClassList(), resId);
      layoutManager.scrollToPositionWithOffset(pos, margin);
    } else {
      if (locationPos > 0) {
        layoutManager.scrollToPositionWithOffset(locationPos, margin);
      } else vb.classRecyclerview.scrollToPosition(locationPos);
    }
  }
  @Override
  public void queryCourseUserList(List<CourseUser> list) {
    // Finds the user's current level for this course id; if several entries match, the last one
    // wins.
    dismissLoading();
    if (list != null && list.size() > 0) {
      for (CourseUser user : list) {
        if (id == user.getCourseId()) {
          levelId = user.getCurrentLevelId();
        }
      }
    }
    // A positive intent level overrides that result. The loading spinner is shown again because
    // the second request, for course info, starts here.
    if (resLevelId > 0) levelId = resLevelId;
    showLoading();
    mPresenter.queryCourseInfor(id, 0, productId, levelId);
  }

  private void setCourseProgress() {
    // The counts are written as text. The bar's maximum is updated only when totalClass is above
    // 0, so a zero total leaves the previous maximum.
    vb.tvProgress.setText(""+mCourse.getFinishNum());
    vb.tvTotal.setText("/"+mCourse.getTotalClass());
    if (mCourse.getTotalClass() > 0) vb.progressBar.setMaxNum(mCourse.getTotalClass());
    vb.progressBar.setProgressNum(mCourse.getFinishNum(), 1000);
    // Paired-read courses use their own background, state icon, title image and colours. Others
    // use the common set.
    if (isPairedRead) {
      vb.layoutProgress.setBackgroundResource(R.mipmap.c_paired_progress_bg);
      GlideUtil.intoDefault(this, R.mipmap.c_paired_close_state, vb.ivProgressState);
      GlideUtil.intoDefault(this, R.mipmap.c_paired_progress_title, vb.ivProgressTitle);
      vb.progressBar.setBgColor(getResources().getColor(R.color.course_paired_pro_bg));
      vb.tvTotal.setTextColor(getResources().getColor(R.color.course_paired_text_total));
    } else {
      vb.layoutProgress.setBackgroundResource(R.mipmap.c_common_progress_bg);
      GlideUtil.intoDefault(this, R.mipmap.c_common_close_state, vb.ivProgressState);
      GlideUtil.intoDefault(this, R.mipmap.c_common_progress_title, vb.ivProgressTitle);
      vb.progressBar.setBgColor(getResources().getColor(R.color.course_common_pro_bg));
      vb.tvTotal.setTextColor(getResources().getColor(R.color.course_common_text_total));
    }
    // Resets the panel to collapsed on every reload. With leftMargin at -distance and the
    // translation animated back to 0, part of the panel sits off screen. For example, on a phone
    // it is 158 * wScale wide and 104 * wScale is hidden, leaving 54 * wScale visible.
    rateState = 0;
    vb.ivProgressLength.setVisibility(View.VISIBLE);
    vb.ivProgressTitle.setVisibility(View.INVISIBLE);
    progressParams.leftMargin = -distance;
    startAnimator(0, 0);
    vb.layoutProgress.setVisibility(View.VISIBLE);
  }

  private void setBg(Course course) {
    String uri;
    // Tablets use the pad image. An empty URI leaves the current background untouched.
    if (DensityUtil.isTablet(this)) uri = course.getPicBgPad();
    else uri = course.getPicBg();
    if (!TextUtils.isEmpty(uri)) {
      GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl()+uri, vb.ivBg, 2);
    }
  }

  private void clickPlan() {
    // A planned course opens the plan viewer. Otherwise the plan creation page gets a PlanCourse
    // prefilled with this course and a finish count of 0. Both pages receive belongType 8 and the
    // course id.
    if (mCourse == null) return;
    if (mCourse.getHasPlaned() == 1) {
      Intent intent = new Intent(this, GrowupLookPlanActivity.class);
      intent.putExtra("belongId", mCourse.getCourseId());
      intent.putExtra("belongType", 8);
      startActivity(intent);
    } else {
      Intent addPlan = new Intent(this, GrowupFormulateActivity.class);
      addPlan.putExtra("belongId", mCourse.getCourseId());
      addPlan.putExtra("belongType", 8);
      PlanCourse planCourse = new PlanCourse();
      planCourse.setTotalClass(mCourse.getTotalClass());
      planCourse.setFinishNum(0);
      planCourse.setCourseId(mCourse.getCourseId());
      planCourse.setSquareUrl(mCourse.getCoverUrl());
      planCourse.setCourseType(mCourse.getCourseType());
      addPlan.putExtra("course", planCourse);
      startActivity(addPlan);
    }
  }

  /**
   * Blocks opening a class when mCourse is null, or when versionCompare reports the course's
   * resVersion as greater than the AppUtils.getAppVersionName() value. Both cases show the upgrade toast.
   */
  private void clickItem(Classes classes) {
    if (mCourse == null || (mCourse.getResVersion() != null && !"".equals(mCourse.getResVersion()) &&
            StringUtil.versionCompare(mCourse.getResVersion(), com.blankj.utilcode.util.AppUtils.getAppVersionName()) == 1)) {
      ToastUtils.showToast(getResources().getString(R.string.toast_upgrade_course));
      return;
    }
    // Courses 25 to 28 open LinkPairedReadActivity instead of LinkCommonActivity. Request code 1
    // brings control back to onActivityResult, which stops short clips.
    Class cls = LinkCommonActivity.class;
    if (mCourse.getCourseId() == 25 || mCourse.getCourseId() == 26 ||
            mCourse.getCourseId() == 27 || mCourse.getCourseId() == 28) cls = LinkPairedReadActivity.class;
    MobclickAgentUtils.eventClassAccess(this, classes.getCourseId(), mCourse.getCourseName(), classes.getClassId());
    Intent intent1 = new Intent(this, cls);
    intent1.putExtra("classId", classes.getClassId());
    intent1.putExtra("courseId", classes.getCourseId());
    // Sends the levelId field, which reflects the last level picked in the dialog.
    intent1.putExtra("levelId", levelId);
    intent1.putExtra("name", classes.getClassName());
    intent1.putExtra("classType", classes.getClassType());
    intent1.putExtra("courseType", courseType);
    intent1.putExtra("productId", productId);
    startActivityForResult(intent1, 1);
  }

  @Override
  public void fail(int code, String msg) {
    // Clears the spinner and shows the server message for any failed request.
    dismissLoading();
    ToastUtils.showToast(msg);
  }

  @Override
  public void initInvoke(Bundle savedInstanceState) {
    super.initInvoke(savedInstanceState);
    // Forces landscape, which every landscape-based size in initView assumes.
    setOriention(Configuration.ORIENTATION_LANDSCAPE);
  }

  @Override
  public void initView(Bundle view) {
    // Hides the status and navigation bars for an immersive landscape screen.
    StatusBarUtil.setImmersionModel(this);
    BarUtils.setStatusBarVisibility(this, false);
    BarUtils.setNavBarVisibility(this, false);
    // The two BarUtils window calls are run again every time system UI visibility changes.
    getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
      @Override
      public void onSystemUiVisibilityChange(int visibility) {
        BarUtils.setStatusBarVisibility(getWindow(), false);
        BarUtils.setNavBarVisibility(getWindow(), false);
      }
    });
    // Picks exactly one sizing branch. Both set hScale, wScale, progressParams and distance, which
    // later code needs.
    if (DensityUtil.isTablet(this)) initTabletView();
    else initPhotoView();
  }

  /**
   * Phone sizing, with a 375 px design height. For example, a screen height of 750 gives wScale 2,
   * titleMargin 40, leftSpace 128 and distance 208.
   */
  private void initPhotoView() {
    int margin = 20;
    int space = 64;
    int radius = R.dimen.dp_20;
    hScale = ViewUtils.getHeightScaleForLand(375);//高度比例
    // 2.1653333 equals 812 / 375, so this reduces to ScreenUtils.getScreenHeight() / 375, matching the 375 base of
    // hScale.
    wScale = 2.1653333f * ScreenUtils.getScreenHeight() / 812;
    titleMargin = (int) (margin * wScale);
    leftSpace = (int) (space * wScale);
    RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
    titleParams.leftMargin = titleMargin;
    ((RelativeLayout.LayoutParams) vb.rlBack.getLayoutParams()).topMargin = (int) (margin * hScale);
    ((RelativeLayout.LayoutParams) vb.llRefresh.getLayoutParams()).topMargin = ViewUtils.setHeightForLand(0.226f);
    int devided = ViewUtils.setWidthForLand(0.029f);
    // Square size for the back and star icons, the title's minimum height, and the plan, resource
    // and shopping buttons: 34 design units.
    int height = (int) (34 * hScale);
    ViewUtils.setWidthForLand(0.22f);
    if (DensityUtil.isTablet(this)) {
      height = ViewUtils.setHeightForLand(0.078f);
      ViewUtils.setWidthForLand(0.312f);
      radius = R.dimen.dp_35;
    }
    RelativeLayout.LayoutParams bac = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
    bac.height = height;
    bac.width = height;
    vb.icStar.getLayoutParams().height = height;
    vb.icStar.getLayoutParams().width = height;
    // Horizontal padding inside the title is 2.9% of the landscape width.
    vb.tvTitle.setPadding(devided, 0, devided, 0);
    vb.tvTitle.setMinHeight(height);
    RelativeLayout.LayoutParams tvTitleParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams(); //取控件textView当前的布局参数
    tvTitleParams.leftMargin = (int) (wScale * 10);
    tvTitleParams.rightMargin = (int) (wScale * 10);
    tvDrawable =ImageUtils.getDrawableShape(R.color.course_common_title_bg, radius);
    vb.tvTitle.setBackground(tvDrawable);
    vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * hScale);
    // The level bar is 13.3% of the landscape height. The outer selector is 3.36 times that wide
    // and its text area 2.82 times, so the text area is narrower than the selector.
    int barHeight = ViewUtils.setHeightForLand(0.133f);
    float leng = barHeight * 3.36f;
    RelativeLayout.LayoutParams selParams = (RelativeLayout.LayoutParams) vb.layoutSel.getLayoutParams();
    selParams.height = barHeight;
    selParams.width = (int) leng;
    selParams.bottomMargin = ViewUtils.setHeightForLand(0.04f);
    selParams.leftMargin = 0;
    FrameLayout.LayoutParams tvSelParams = (FrameLayout.LayoutParams) vb.layoutTvSel.getLayoutParams();
    tvSelParams.height = barHeight;
    leng = barHeight * 2.82f;
    tvSelParams.width = (int) leng;
    RelativeLayout.LayoutParams goParams = (RelativeLayout.LayoutParams) vb.ivGoFirst.getLayoutParams();
    goParams.width = ViewUtils.setHeightForLand(0.194f);
    goParams.height = ViewUtils.setHeightForLand(0.194f);
    goParams.leftMargin = leftSpace;
    ((RelativeLayout.LayoutParams) vb.layoutOperation.getLayoutParams()).rightMargin = ViewUtils.setWidthForLand(0.024f);
    ((RelativeLayout.LayoutParams) vb.layoutOperation.getLayoutParams()).topMargin = (int) (hScale * 12);
    LinearLayout.LayoutParams planParams = (LinearLayout.LayoutParams) vb.layoutPlan.getLayoutParams();
    planParams.rightMargin = (int) (20 * wScale);
    planParams.width = height;
    vb.ivPlan.getLayoutParams().height = height;
    LinearLayout.LayoutParams reParams = (LinearLayout.LayoutParams) vb.layoutResource.getLayoutParams();
    reParams.rightMargin = (int) (20 * wScale);
    reParams.width = height;
    vb.ivResource.getLayoutParams().height = height;
    vb.layoutShopping.getLayoutParams().width = height;
    vb.ivShopping.getLayoutParams().height = height;
    vb.tvPlan.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
    vb.tvResource.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
    vb.tvShopping.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
    // A radius of half the height turns the three button labels into pill shapes sharing one
    // drawable.
    GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, height/2, 0);
    vb.tvPlan.setBackground(drawable);
    vb.tvResource.setBackground(drawable);
    vb.tvShopping.setBackground(drawable);
    RelativeLayout.LayoutParams cParams = (RelativeLayout.LayoutParams) vb.ivGoCurrent.getLayoutParams();
    cParams.width = (int) (44 * hScale);
    cParams.height = (int) (44 * hScale);
    // The gift icon sits at the same bottom margin as the go-current button but further from the
    // right edge, 12.8% against 4.9% of the width, so they sit side by side.
    cParams.rightMargin = (int) (ViewUtils.getWidthForReal(this) * 0.049f);
    cParams.bottomMargin = (int) (ViewUtils.getHeightForLand() * 0.045f);
    RelativeLayout.LayoutParams giftParams = (RelativeLayout.LayoutParams) vb.ivGift.getLayoutParams();
    giftParams.width = (int) (44 * hScale);
    giftParams.height = (int) (44 * hScale);
    giftParams.rightMargin = (int) (ViewUtils.getWidthForReal(this) * 0.128f);
    giftParams.bottomMargin = (int) (ViewUtils.getHeightForLand() * 0.045f);
    RelativeLayout.LayoutParams proParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
    // Saved so setCourseProgress can later move the panel through the same params object.
    progressParams = proParams;
    proParams.width = (int) (158 * wScale);
    proParams.height = (int) (190 * hScale);
    proParams.topMargin = (int) (85 * hScale);
    RelativeLayout.LayoutParams barviewParams = (RelativeLayout.LayoutParams) vb.layoutBarview.getLayoutParams();
    barviewParams.width = (int) (77 * hScale);
    barviewParams.topMargin = (int) (65 * hScale);
    barviewParams.leftMargin = (int) (36 * wScale);
    RelativeLayout.LayoutParams stateParams = (RelativeLayout.LayoutParams) vb.ivProgressState.getLayoutParams();
    stateParams.width = (int) (20 * wScale);
    stateParams.height = (int) (20 * hScale);
    stateParams.topMargin = (int) (85 * hScale);
    stateParams.rightMargin = (int) (9 * wScale);
    RelativeLayout.LayoutParams leParams = (RelativeLayout.LayoutParams) vb.ivProgressLength.getLayoutParams();
    leParams.width = (int) (46 * wScale);
    leParams.height = (int) (20 * hScale);
    leParams.topMargin = (int) (82 * hScale);
    leParams.rightMargin = (int) (14 * wScale);
    RelativeLayout.LayoutParams titParams = (RelativeLayout.LayoutParams) vb.ivProgressTitle.getLayoutParams();
    titParams.width = (int) (93 * wScale);
    titParams.height = (int) (17 * hScale);
    titParams.topMargin = (int) (25 * hScale);
    titParams.leftMargin = (int) (28 * wScale);
    // Slide distance for the progress panel. When expanded it moves this far right, undoing the
    // -distance margin.
    distance = (int) (104 * wScale);
  }


  /**
   * Tablet sizing, with an 820 px design height. For example, a screen height of 1640 gives wScale
   * 2, leftSpace 204 and distance 336.
   */
  private void initTabletView() {
    int margin = 30;
    int space = 102;
    int radius = 28;
    int addSpace = 40;
    int resourceSpace = 66;
    int goFirst = 150;
    int textContent = 26;
    int textTotal = 19;
    hScale = ViewUtils.getHeightScaleForLand(820);//高度比例
    // 1.4390244 equals 1180 / 820, so this reduces to ScreenUtils.getScreenHeight() / 820, matching the 820 base of
    // hScale.
    wScale = 1.4390244f * ScreenUtils.getScreenHeight() / 1180;
    titleMargin = (int) (margin * wScale);
    leftSpace = (int) (space * wScale);
    RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
    titleParams.leftMargin = titleMargin;
    ((RelativeLayout.LayoutParams) vb.rlBack.getLayoutParams()).topMargin = (int) (40 * hScale);
    RelativeLayout.LayoutParams refreshParams = (RelativeLayout.LayoutParams) vb.llRefresh.getLayoutParams();
    refreshParams.topMargin = (int) (229 * hScale);
    int devided = (int) (34 * wScale);
    // 28 design units, used only as the corner radius of the title background.
    int height = (int) (radius * hScale);
    // Tablets size the back and star icons and the title's minimum height separately from the
    // corner radius.
    int iconSize = (int) (hScale * 56);
    RelativeLayout.LayoutParams bac = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
    bac.height = iconSize;
    bac.width = iconSize;
    vb.icStar.getLayoutParams().height = iconSize;
    vb.icStar.getLayoutParams().width = iconSize;
    vb.tvTitle.setPadding(devided, 0, devided, 0);
    vb.tvTitle.setMinHeight(iconSize);
    RelativeLayout.LayoutParams tvTitleParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams(); //取控件textView当前的布局参数
    tvTitleParams.leftMargin = (int) (wScale * 20);
    tvTitleParams.rightMargin = (int) (wScale * 20);
    tvDrawable = ImageUtils.getDrawableShape(R.color.course_common_title_bg, height);
    vb.tvTitle.setBackground(tvDrawable);
    vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textContent * hScale);
    int barHeight = (int) (78 * hScale);
    float leng = barHeight * 3.36f;
    RelativeLayout.LayoutParams selParams = (RelativeLayout.LayoutParams) vb.layoutSel.getLayoutParams();
    selParams.height = barHeight;
    selParams.width = (int) leng;
    selParams.bottomMargin = (int) (hScale * 40);
    selParams.leftMargin = 0;
    FrameLayout.LayoutParams tvSelParams = (FrameLayout.LayoutParams) vb.layoutTvSel.getLayoutParams();
    tvSelParams.height = barHeight;
    leng = barHeight * 2.82f;
    tvSelParams.width = (int) leng;
    RelativeLayout.LayoutParams goParams = (RelativeLayout.LayoutParams) vb.ivGoFirst.getLayoutParams();
    goParams.width = (int) (hScale * goFirst);
    goParams.height = (int) (hScale * goFirst);
    goParams.leftMargin = leftSpace;
    RelativeLayout.LayoutParams operationParams = (RelativeLayout.LayoutParams) vb.layoutOperation.getLayoutParams();
    operationParams.rightMargin = (int) (wScale * addSpace);
    operationParams.topMargin = (int) (hScale * 20);
    int conSize = (int) (hScale * resourceSpace);
    LinearLayout.LayoutParams planParams = (LinearLayout.LayoutParams) vb.layoutPlan.getLayoutParams();
    planParams.rightMargin = (int) (addSpace * wScale);
    planParams.width = conSize;
    vb.ivPlan.getLayoutParams().height = conSize;
    LinearLayout.LayoutParams reParams = (LinearLayout.LayoutParams) vb.layoutResource.getLayoutParams();
    reParams.rightMargin = (int) (addSpace * wScale);
    reParams.width = conSize;
    vb.ivResource.getLayoutParams().height = conSize;
    vb.layoutShopping.getLayoutParams().width = conSize;
    vb.ivShopping.getLayoutParams().height = conSize;
    vb.tvPlan.setTextSize(TypedValue.COMPLEX_UNIT_PX, textTotal * hScale);
    vb.tvResource.setTextSize(TypedValue.COMPLEX_UNIT_PX, textTotal * hScale);
    vb.tvShopping.setTextSize(TypedValue.COMPLEX_UNIT_PX, textTotal * hScale);
    GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, conSize/2, 0);
    vb.tvPlan.setBackground(drawable);
    vb.tvResource.setBackground(drawable);
    vb.tvShopping.setBackground(drawable);
    RelativeLayout.LayoutParams cParams = (RelativeLayout.LayoutParams) vb.ivGoCurrent.getLayoutParams();
    cParams.width = (int) (66 * hScale);
    cParams.height = (int) (66 * hScale);
    cParams.rightMargin = (int) (44 * wScale);
    cParams.bottomMargin = (int) (46 * hScale);
    RelativeLayout.LayoutParams giftParams = (RelativeLayout.LayoutParams) vb.ivGift.getLayoutParams();
    giftParams.width = (int) (66 * hScale);
    giftParams.height = (int) (66 * hScale);
    giftParams.rightMargin = (int) (44 * wScale);
    // On tablets the gift icon sits above the go-current button, at bottom margin 151 against 46,
    // rather than beside it.
    giftParams.bottomMargin = (int) (151 * hScale);
    RelativeLayout.LayoutParams proParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
    progressParams = proParams;
    proParams.width = (int) (256 * wScale);
    proParams.height = (int) (308 * hScale);
    proParams.topMargin = (int) (229 * hScale);
    RelativeLayout.LayoutParams barviewParams = (RelativeLayout.LayoutParams) vb.layoutBarview.getLayoutParams();
    barviewParams.width = (int) (123 * wScale);
    barviewParams.topMargin = (int) (106 * hScale);
    barviewParams.leftMargin = (int) (60 * wScale);
    RelativeLayout.LayoutParams stateParams = (RelativeLayout.LayoutParams) vb.ivProgressState.getLayoutParams();
    stateParams.width = (int) (32 * wScale);
    stateParams.height = (int) (32 * hScale);
    stateParams.topMargin = (int) (138 * hScale);
    stateParams.rightMargin = (int) (14 * wScale);
    // The length image keeps the same design numbers as on phones.
    RelativeLayout.LayoutParams leParams = (RelativeLayout.LayoutParams) vb.ivProgressLength.getLayoutParams();
    leParams.width = (int) (46 * wScale);
    leParams.height = (int) (20 * hScale);
    leParams.topMargin = (int) (82 * hScale);
    leParams.rightMargin = (int) (14 * wScale);
    RelativeLayout.LayoutParams titParams = (RelativeLayout.LayoutParams) vb.ivProgressTitle.getLayoutParams();
    titParams.width = (int) (151 * wScale);
    titParams.height = (int) (26 * hScale);
    titParams.topMargin = (int) (41 * hScale);
    titParams.leftMargin = (int) (45 * wScale);
    // Only the tablet branch resizes the level text.
    vb.tvSel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * hScale);
    distance = (int) (168 * wScale);
  }


  @Override
  public void initData() {
    // Background music is started looping before any data loads, and the other players and the
    // floating view are stopped first.
    setBgMusic("bg.mp3");
    GlideUtil.intoDefault(this, R.mipmap.course_plan, vb.ivPlan);
    GlideUtil.intoDefault(this, R.mipmap.course_resource, vb.ivResource);
    GlideUtil.intoDefault(this, R.mipmap.spell_shop, vb.ivShopping);
    GlideUtil.intoDefault(this, R.drawable.course_common_loction, vb.ivGoCurrent);
    removeFloat();
    stopBookPlayer();
    stopQuizPlayer();
    if (getIntent() != null) {
      // A resId or levelId of -1 means no target class and no level override. The data chain
      // starts only when an intent is present.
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
  public void initClick() {
    // Stops and releases the background player before finishing.
    RxView.clicks(vb.icBack, unit -> {
      MediaPlayerBgManager.stop();
      MediaPlayerBgManager.release();
      finish();
    });
    RxView.clicks(vb.layoutProgress, unit -> {
      // Toggles the panel. Expanding hides the length image, shows the title and slides the panel
      // out by distance while the state icon turns 180 degrees. Collapsing reverses each step.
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
    // Purchase goes through parental verification first.
    RxView.clicks(vb.layoutShopping, unit -> showVerifyDialog());
    RxView.clicks(vb.layoutSel, unit -> {
      // Does nothing until a course with levels has loaded. The dialog lists the levels with the
      // current one marked by the presenter.
      if (mCourse == null || mCourse.getLevelList() == null || mCourse.getLevelList().size() <= 0) return;
      List<ClassLevel> list = mPresenter.setSelCurLevel(mCourse.getLevelList(), mCourse.getCurrentLevelId());
      ClassLevelDialog dialog = new ClassLevelDialog(this, list);
      dialog.setOnClickListener(new ClassLevelDialog.OnClickListener() {
        @Override
        public void onItemClick(ClassLevel classLevel) {
          // Storing the chosen level makes later resume reloads and class launches use it. This
          // request shows no spinner, unlike the other loads.
          levelId = classLevel.getLevelId();
          levelName = classLevel.getName();
          vb.tvSel.setText(StringUtil.initValue(levelName, 1));
          mPresenter.queryCourseInfor(id, 0, productId, classLevel.getLevelId());
          dialog.dismiss();
        }
      });
      dialog.show();
    });
    RxView.clicks(vb.ivGoCurrent, unit -> {
      // Jumps to one past locationPos without animation, then posts a smooth scroll back to
      // locationPos so it runs after that jump has laid out. This keeps the animation short
      // however far the list had been scrolled.
      if (layoutManager == null) return;
      layoutManager.scrollToPosition(locationPos+1);
      vb.classRecyclerview.post(new Runnable() {
        @Override
        public void run() {
          TopSmoothScroller topSmoothScroller = new TopSmoothScroller(CourseDetailCommonActivity.this, true);
          topSmoothScroller.setTargetPosition(locationPos);
          layoutManager.startSmoothScroll(topSmoothScroller);
        }
      });
    });
    RxView.clicks(vb.ivGoFirst, unit -> {
      // Jumps to index 4 and then animates to 0, so the visible scroll always covers only a few
      // items.
      vb.classRecyclerview.scrollToPosition(4);
      vb.classRecyclerview.smoothScrollToPosition(0);
    });
    RxView.clicks(vb.layoutResource, unit -> {
      if (mCourse == null) return;
      Intent intent = new Intent(this, CourseResourceActivity.class);
      intent.putExtra("courseId", mCourse.getCourseId());
      startActivity(intent);
    });
    RxView.clicks(vb.layoutPlan, unit -> {
      if (mCourse == null) return;
      clickPlan();
    });
    RxView.clicks(vb.ivGift, unit -> {
      if (mCourse == null) return;
      showGiftDialog();
    });
    // show the "back to first" button once the list has scrolled further than this offset
    int total = ScreenUtils.getScreenWidth();
    vb.classRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
          case RecyclerView.SCROLL_STATE_DRAGGING:
            break;
          // Checked only when scrolling stops. For example, with a 1920 px wide screen, an offset
          // of 2000 shows the button and 1500 hides it.
          case RecyclerView.SCROLL_STATE_IDLE:
            int space = recyclerView.computeHorizontalScrollOffset();
            vb.ivGoFirst.setVisibility(space > total? View.VISIBLE : View.GONE);
            break;
          case RecyclerView.SCROLL_STATE_SETTLING:
            break;
        }
      }
    });
  }

  private void buyCourse() {
    // PageUtils chooses the web page class from the buy URL. Type 10 and source 6 go with the
    // course id. Request code 1 returns to onActivityResult.
    Class cls = PageUtils.intentToH5(mCourse.getBuyUrl());
    Intent intent = new Intent(mContext, cls);
    intent.putExtra("type", 10);
    intent.putExtra("url", mCourse.getBuyUrl());
    intent.putExtra("courseId", mCourse.getCourseId());
    intent.putExtra("source", 6);
    startActivityForResult(intent, 1);
  }

  private void startAnimator(float length, float rotation) {
    vb.progressBar.setProgressNum(mPresenter.getFinishCount(), 1000);
    ObjectAnimator animator1 = ObjectAnimator.ofFloat(vb.layoutProgress,
            "translationX", length);
    animator1.setDuration(1000);
    ObjectAnimator animator2 = ObjectAnimator.ofFloat(vb.ivProgressState,
            "rotation", rotation);
    animator2.setDuration(1000);
    AnimatorSet set = new AnimatorSet();
    set.play(animator1).with(animator2);
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
      }
    });
    set.start();
  }

  private void showGift() {
    // Same launch as buyCourse but with type 22.
    Class cls = PageUtils.intentToH5(mCourse.getBuyUrl());
    Intent intent = new Intent(mContext, cls);
    intent.putExtra("type", 22);
    intent.putExtra("url", mCourse.getBuyUrl());
    intent.putExtra("courseId", mCourse.getCourseId());
    intent.putExtra("source", 6);
    startActivityForResult(intent, 1);
  }

  private void showVerifyDialog() {
    // Verification is asked once per "course_by" key. Passing it stores the key, so later taps go
    // straight to buyCourse.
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
    } else buyCourse();
  }

  @Override
  public void onWxClick() {
    // Shares to the WX channel.
    setShare(ShareUtils.WX);
  }

  @Override
  public void onFriendClick() {
    // Shares to the WXCIRCLE channel.
    setShare(ShareUtils.WXCIRCLE);
  }

  @Override
  public void onSavePicClick() {
    // Passes this activity to SharePortraitListeners for the save-picture action.
    SharePortraitListeners.bindItemClickListener(this);
  }

  @Override
  public void onCancel() {

  }

  private void setShare(int type) {
    // Without a course or a share URL, only a toast is shown. Otherwise the share uses the
    // course's page, picture, title and text.
    if (mCourse == null || TextUtils.isEmpty(mCourse.getShareH5url())) {
      ToastUtils.showToast("暂无分享内容");
      return;
    }
    ShareUtils.setShareUrl(this, type, mCourse.getShareH5url(),
            AppContext.picUrl()+mCourse.getSharePic(), mCourse.getTitle(),
            mCourse.getShareText(), null);
  }

  private void showGiftDialog() {
    // Needs selectPop to be non-null. The gift icon is only made visible when it is, and
    // getCourseDetail opens this dialog only inside that check.
    giftDialog = new PairedGiftDialog(this, selectPop.getImgUrl());
    giftDialog.setOnClickListener(new PairedGiftDialog.OnClickListener() {
      @Override
      public void close() {
        giftDialog.dismiss();
      }
      @Override
      public void next() {
        giftDialog.dismiss();
        // Dismisses first, then lets the presenter act on the popup with type 1.
        mPresenter.dialogClick(CourseDetailCommonActivity.this, selectPop, 1);
      }
    });
    if (!isFinishing()) giftDialog.show();
  }

  private void showAddPlanDialog() {
    // The MMKV flag is cleared before showing, so the prompt appears at most once while the flag
    // stays false. It only appears for a course that is not yet planned.
    if (mCourse.getHasPlaned() == 0 && MMKVUtils.getInstance().getCommonIsDialog()) {
      MMKVUtils.getInstance().setCommonIsDialog(false);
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
      // Skipped while the activity is finishing, so the dialog is not attached to a closing
      // window.
      if (!isFinishing()) addDialog.show();
    }
  }

  private void setBgMusic(String path) {
    // Plays the asset through the background player and turns on looping. The completion callback
    // releases that player.
    MediaPlayerBgManager.playMusicAssets(path, new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        MediaPlayerBgManager.release();
      }
    });
    MediaPlayerBgManager.setLooping();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Stops any short clip after returning from a class or the purchase page, all launched with
    // request code 1.
    MediaPlayerManager.stop();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resumes background music, then reloads from the second resume onward. For example, the first
    // resume sees 1 and skips, and returning from a class sees 2 and reloads with the current
    // levelId.
    MediaPlayerBgManager.resume();
    if (isInit > 1) {
      showLoading();
      mPresenter.queryCourseInfor(id, 0, productId, levelId);
    }
    isInit++;
  }

  @Override
  public void onDestroy() {
    // Closes a showing plan dialog before the activity is torn down, so it is not left attached to
    // a destroyed window.
    if (addDialog != null && addDialog.isShowing()) {
      addDialog.dismiss();
    }
    super.onDestroy();
  }


  @Override
  public void onPause() {
    super.onPause();
    // Pauses background music, matching the resume in onResume.
    MediaPlayerBgManager.pause();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

}
