/*
 * Shows a course landing page: it reads the course id from the launching intent, asks the
 * presenter for course details on every resume, and splits the returned class list into one to
 * three tabbed ViewPager pages. The start, buy, plan, favorite and share controls all act on the
 * last course received. Starting first checks for a downloaded package; if it is missing, a
 * download dialog fetches it before ZhongbaiActivity opens. Presenter results come back through
 * getCourseDetail, getBookShareSuccess, operFavoritesSuccess and fail, which update the shared
 * fields course, shelfStatus, oper and mBookShare. Looping background music plays from onResume
 * until onPause.
 */
package com.evrilix.htsoundpaint.ui.activity.course.zb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityZbBrandZoneBinding;
import com.evrilix.htsoundpaint.model.bean.BookShare;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.event.ZbBrandEvent;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.CourseDetailPresenter;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialogFragment;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.ui.fragment.ZhongbaiFragment;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both the course-detail and course-share presenter callbacks and as the
 * share dialog's item listener, so results arrive as calls into this activity rather than as
 * return values.
 */
public class ZbBrandZoneActivity extends BaseActivity<ActivityZbBrandZoneBinding> implements CourseMvpView.CourseDetailMvpView, CourseMvpView.CourseShareMvpView, ShareDialog.OnItemClickListener {

    /**
     * Index of the highlighted tab, written by setSelTab; values 0 to 2 match the page positions
     * built in getCourseDetail.
     */
    private int selTab = 0;
    /**
     * Read from the "id" extra in initData and reused by every presenter call; stays 0 when the
     * extra is absent.
     */
    private int courseId;
    private int courseType;
    private ZhongbaiFragment hotFragment;//最热
    private List<Fragment> fragmentList;
    /**
     * Class groups for the three pages. They are recreated as new ArrayList instances on each
     * getCourseDetail call, which is why the Serializable casts used for bundles and intents
     * succeed.
     */
    private List<Classes> firstList, secondList, thridList;
    private ZhongbaiFragment newestFragment;//最新
    private ZhongbaiFragment thridFragment;//其他
    /**
     * Set when start is tapped and handed to the download dialog and to ZhongbaiActivity;
     * clickItem relies on them having been set by that click.
     */
    private String fodlerPath, zipName;
    /**
     * Last course delivered by getCourseDetail; it stays null until the first non-empty response,
     * which is why the start and plan clicks check it.
     */
    private Course course;
    /**
     * oper records the direction of the pending favorite request (0 adds, 1 removes, chosen by the
     * click handler from shelfStatus) and is read again in the success and fail callbacks; resType
     * is the fixed type sent with that request.
     */
    private int oper = 0, resType = 4;
    /**
     * 0 shows the not-collected icon and any other value the collected one. The click handler
     * flips it before the server answers.
     */
    private int shelfStatus;
    /**
     * True only between a favorite click and its success or fail callback, so fail knows whether
     * shelfStatus must be rolled back.
     */
    private boolean favoritePending;
    /**
     * Share data from the last getBookShareSuccess; the WEIXIN share handlers read it, and they
     * are reached only through the dialog that call opens.
     */
    private BookShare mBookShare;
    /**
     * Pixel width of the sliding figure image, computed in initView and read by initData as the
     * entry animation offset.
     */
    private int ivAniWidth;
    private GradientDrawable openDrawable, bgDrawable, buyDrawable;
    /**
     * Forwarded to the detail query; defaults to 0 when the intent lacks it.
     */
    private int productId = 0;
    private int buyRadius;

    @InjectPresenter
    public CourseDetailPresenter mPresenter;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle view) {
        // Hides both system bars. The listener below hides them again whenever the system reports
        // a visibility change, so bars that reappear are hidden once more.
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int arg0) {
                        BarUtils.setStatusBarVisibility(getWindow(), false);
                        BarUtils.setNavBarVisibility(getWindow(), false);
                    }
                });
        // Lets the description scroll inside its own bounds, with a scrollbar that stays visible.
        vb.tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        vb.tvDesc.setScrollbarFadingEnabled(false);
        // Sizes here are fractions passed to ViewUtils.setHeight and setWidth rather than fixed
        // dimensions. The top and bottom areas use 0.522 and 0.478, which together give 1.0.
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) vb.topLayout.getLayoutParams();
        topParams.height = ViewUtils.setHeight(0.522f);
        vb.ivBack.setPadding(ViewUtils.setWidth(0.021f), ViewUtils.setHeight(0.027f), ViewUtils.setWidth(0.021f), 0);
        vb.llAudioTitle.setPadding(0, ViewUtils.setHeight(0.027f), ViewUtils.setWidth(0.021f), 0);
        RelativeLayout.LayoutParams wordsLayoutParams = (RelativeLayout.LayoutParams) vb.layoutText.getLayoutParams();
        wordsLayoutParams.width = ViewUtils.setWidth(0.38f);
        wordsLayoutParams.leftMargin = ViewUtils.setHeight(0.042f);
        wordsLayoutParams.bottomMargin = ViewUtils.setHeight(0.043f);
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        titleLayoutParams.topMargin = ViewUtils.setHeight(0.034f);
        titleLayoutParams.bottomMargin = ViewUtils.setHeight(0.034f);
        RelativeLayout.LayoutParams startParams = (RelativeLayout.LayoutParams) vb.tvStart.getLayoutParams();
        LinearLayout.LayoutParams botParams = (LinearLayout.LayoutParams) vb.bottomLayout.getLayoutParams();
        botParams.height = ViewUtils.setHeight(0.478f);
        botParams.leftMargin = ViewUtils.setWidth(0.025f);
        botParams.bottomMargin = ViewUtils.setHeight(0.022f);
        vb.llTab.getLayoutParams().height = ViewUtils.setHeight(0.061f);
        vb.viewpager.getLayoutParams().height = ViewUtils.setHeight(0.395f);
        ivAniWidth = ViewUtils.setWidth(0.416f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.ivAnimation.getLayoutParams();
        layoutParams.width = ivAniWidth;
        // The image keeps a 0.43 height-to-width ratio: for example, a 400 px width gives a (int)
        // 172.0 = 172 px height. The negative right margin of the full width moves it past its
        // anchor edge, matching the offset initData gives the animation.
        layoutParams.height = (int) (ivAniWidth * 0.43f);
        layoutParams.topMargin = ViewUtils.setHeight(0.126f);
        layoutParams.rightMargin = -ivAniWidth;
        // Button height uses the 0.08 fraction by default and 0.059 on tablets, where buyRadius
        // also switches to the larger dimen id.
        int topHeight = ViewUtils.setHeight(0.08f);
        buyRadius = R.dimen.dp_15;
        if (DensityUtil.isTablet(this)) {
            buyRadius = R.dimen.dp_26;
            topHeight = ViewUtils.setHeight(0.059f);
        }
        RelativeLayout.LayoutParams buyLayoutParams = (RelativeLayout.LayoutParams) vb.layoutButton.getLayoutParams();
        buyLayoutParams.rightMargin = ViewUtils.setWidth(0.036f);
        buyLayoutParams.topMargin = ViewUtils.setHeight(0.027f);
        buyLayoutParams.height = topHeight;
        // Width is 5.02 times the height, truncated: for example, a 60 px height gives (int) 301.2
        // = 301 px.
        buyLayoutParams.width = (int) (topHeight * 5.02);
    }

    @Override
    public void initData() {
        // Missing extras default to 0, so a launch without "id" queries course 0.
        if (getIntent() != null) {
            courseId = getIntent().getIntExtra("id", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            productId = getIntent().getIntExtra("productId", 0);
        }

        // The lists start empty until the first detail response, so the fields are not null when
        // passed on.
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        thridList = new ArrayList<>();

        GlideUtil.intoDefault(this, R.mipmap.ic_zb_brand_bg, vb.ivBg);
        GlideUtil.intoDefault(this, R.mipmap.ic_zb_people, vb.ivAnimation);
        AnimationUtil.translateZbAni(vb.ivAnimation, -ivAniWidth);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, (v) -> finish());

        // Needs a loaded course with an animation URL. The zip name derived from that URL names
        // both the folder under the course name and the status marker file.
        RxView.clicks(vb.tvStart, (v) -> {
            if (course == null || TextUtils.isEmpty(course.getAnimationUrl()))
                return;
            course.setAnimationUrl(course.getAnimationUrl());
            zipName = FileUtils.getZipNameByUrl(course.getAnimationUrl());
            fodlerPath = FileUtils.getCourseZipsDownloadedFolder(course.getCourseName() + File.separator + zipName);
            // A .stu file named after the zip marks a finished download. If it exists, the course
            // opens directly; otherwise the download dialog fetches the package and opens the
            // course on success.
            if (FileUtils.checkStatusExist(fodlerPath, zipName + ".stu"))
                clickItem();
            else
                showDownLoadDialog(fodlerPath, zipName);
        });

        // Tab clicks and page swipes both go through setSelTab, so the highlight and the pager
        // stay in step.
        RxView.clicks(vb.tvTabFirst, (v) -> {
            setSelTab(0);
        });

        RxView.clicks(vb.tvTabSecond, (v) -> {
            setSelTab(1);
        });

        RxView.clicks(vb.tvTabThrid, (v) -> {
            setSelTab(2);
        });

        // Flips shelfStatus before the request so that a second tap picks the opposite operation:
        // 0 becomes 1 with oper 0, and any other value becomes 0 with oper 1.
        RxView.clicks(vb.icCollect, (v) -> {
            if (shelfStatus == 0) {
                oper = 0;
                shelfStatus = 1;
            } else {
                oper = 1;
                shelfStatus = 0;
            }
            favoritePending = true;
            mPresenter.operFavorites(oper, resType, courseId);
        });

        // Only requests share data here. The dialog opens in getBookShareSuccess, and the loading
        // indicator is cleared there or in fail.
        RxView.clicks(vb.icShare, (v) -> {
            showLoading();
            mPresenter.shareCourse(courseId, 1);
        });

        RxView.clicks(vb.tvBuy, (v) -> {
            buyCourse();
        });

        RxView.clicks(vb.tvAddPlan, (v) -> {
            if (course == null)
                return;
            clickPlan();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Queries again on every resume, so getCourseDetail runs again after the user returns from
        // any page started here, and it takes its refresh branch once fragments exist.
        mPresenter.queryCourseInfor(courseId, 0, productId, 1);
        // Music starts here and is stopped and released in onPause, so it plays only while this
        // activity is in front.
        setBgMusic("ic_zb_bg.mp3");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("TAG", "onPause: ");
        // Stopping and releasing here pairs with setBgMusic in onResume, so each resume starts a
        // fresh player.
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void buyCourse() {
        // PageUtils chooses the target activity class from the buy URL. The URL, the course id and
        // fixed type and source numbers travel as extras.
        Class inteunt = PageUtils.intentToH5(course.getBuyUrl());
        Intent mineDriversIntent = new Intent(mContext, inteunt);
        mineDriversIntent.putExtra("type", 10);
        mineDriversIntent.putExtra("url", course.getBuyUrl());
        mineDriversIntent.putExtra("courseId", course.getCourseId());
        mineDriversIntent.putExtra("source", 6);
        startActivity(mineDriversIntent);
    }

    /**
     * 点击条目，跳转详情
     */
    private void clickItem() {
        // Passes the three class groups, the course name, the buy URL and the unpacked folder
        // path; fodlerPath must already be set by the start click.
        Intent intent = new Intent(this, ZhongbaiActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("firstList", (Serializable) firstList);
        intent.putExtra("secondList", (Serializable) secondList);
        intent.putExtra("thridList", (Serializable) thridList);
        intent.putExtra("courseName", course.getCourseName());
        intent.putExtra("path", fodlerPath);
        intent.putExtra("buyUrl", course.getBuyUrl());
        startActivity(intent);
    }

    private void clickPlan() {
        if (course == null)
            return;
        // A course with hasPlaned 1 opens its existing plan. Otherwise a new PlanCourse is built
        // from the course, with finishNum set to 0, for the plan form.
        if (course.getHasPlaned() == 1) {
            Intent intent = new Intent(this, GrowupLookPlanActivity.class);
            intent.putExtra("belongId", course.getCourseId());
            intent.putExtra("belongType", 8);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GrowupFormulateActivity.class);
            intent.putExtra("belongId", course.getCourseId());
            intent.putExtra("belongType", 8);
            PlanCourse planCourse = new PlanCourse();
            planCourse.setTotalClass(course.getTotalClass());
            planCourse.setFinishNum(0);
            planCourse.setCourseId(course.getCourseId());
            planCourse.setSquareUrl(course.getCoverUrl());
            planCourse.setCourseType(course.getCourseType());
            intent.putExtra("course", planCourse);
            startActivity(intent);
        }
    }

    private void setBgMusic(String path) {
        // Plays the named asset file and sets it to loop; the completion listener releases the
        // player.
        MediaPlayerManager.playMusicAssets(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                MediaPlayerManager.release();
            }
        });
        MediaPlayerManager.setLooping();
    }

    /**
     * Highlights one of the three tabs and moves the pager to it. onPageSelected also calls it, so
     * swiping keeps the tab in step. A value outside 0 to 2 changes no background but is still
     * passed to the pager.
     */
    private void setSelTab(int nu) {
        selTab = nu;
        if (nu == 0) {
            vb.tvTabFirst.setBackground(getResources().getDrawable(R.drawable.shape_zb_tab_sel));
            vb.tvTabSecond.setBackground(null);
            vb.tvTabThrid.setBackground(null);
        } else if (nu == 1) {
            vb.tvTabFirst.setBackground(null);
            vb.tvTabSecond.setBackground(getResources().getDrawable(R.drawable.shape_zb_tab_sel));
            vb.tvTabThrid.setBackground(null);
        } else if (nu == 2) {
            vb.tvTabFirst.setBackground(null);
            vb.tvTabSecond.setBackground(null);
            vb.tvTabThrid.setBackground(getResources().getDrawable(R.drawable.shape_zb_tab_sel));
        }
        vb.viewpager.setCurrentItem(nu);
    }

    private void showDownLoadDialog(String path, String Name) {
        // Stops the background music before the download starts; it plays again only on the next
        // onResume.
        MediaPlayerManager.stop();
        ScienceDownloadDialogFragment downloadDialogFragment = new ScienceDownloadDialogFragment();
        downloadDialogFragment.setOnClickListener(new ScienceDownloadDialogFragment.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                downloadDialogFragment.dismiss();
                clickItem();
            }
        });
        Bundle bundle = new Bundle();
        // The full download URL is the picture host prefix plus the course's relative animation
        // URL.
        bundle.putSerializable("url", AppContext.picUrl() + course.getAnimationUrl());
        bundle.putString("fodlerPath", path);
        bundle.putString("fileName", Name);
        downloadDialogFragment.setArguments(bundle);
        downloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void getCourseDetail(Course courseInfor, int code) {
        // Clears loading first, so the indicator goes away even when the response is discarded
        // below.
        dismissLoading();

        // A null course or an empty or missing class list leaves all fields and views unchanged.
        if (courseInfor == null || courseInfor.getClassList() == null || courseInfor.getClassList().size() < 1) {
            return;
        }
        AppContext.getContext().courseName = courseInfor.getCourseName();
        // The access event is reported only when isInited is true, using the sourceType extra from
        // the launching intent.
        if (isInited && getIntent() != null) {
            SourceType sourceType = (SourceType) getIntent().getSerializableExtra("sourceType");
            MobclickAgentUtils.eventCourseAccess(this, courseInfor.getCourseId(), courseInfor.getCourseName(), sourceType);
        }
        this.course = courseInfor;
        // Four button images cover the combinations of planned or not (hasPlaned 1) and bought or
        // not (buyFlag 1).
        if (course.getHasPlaned() == 1) {
            vb.layoutButton.setBackgroundResource(course.getBuyFlag() == 1 ? R.mipmap.course_zb_buy_bg : R.mipmap.course_zb_bg);
        } else {
            vb.layoutButton.setBackgroundResource(course.getBuyFlag() == 1 ? R.mipmap.course_zb_buy_plan : R.mipmap.course_zb_add_plan);
        }
        vb.layoutButton.setVisibility(View.VISIBLE);

        // The server's favorite status replaces any local value on each response.
        shelfStatus = courseInfor.getShelfStatus();
        if (shelfStatus == 0) {
            vb.icCollect.setImageResource(R.mipmap.ic_book_collect_not_pad);
        } else {
            vb.icCollect.setImageResource(R.mipmap.ic_book_collect_pad);
        }

        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        thridList = new ArrayList<>();
        List<Classes> mList = courseInfor.getClassList();
        // The first 10 classes go to the first page. With 11 to 20 classes, only the remaining
        // ones with status 1 go to the second page. With more than 20, classes 11 to 20 fill the
        // second page unfiltered, and only later classes with status 1 go to the third. For
        // example, 25 classes with 3 of the last 5 at status 1 give pages of 10, 10 and 3.
        if (mList.size() <= 10) {
            firstList.addAll(mList);
        } else if (mList.size() > 10 && mList.size() <= 20) {
            firstList.addAll(mList.subList(0, 10));
            for (Classes mClass : mList.subList(10, mList.size())) {
                if (mClass.getStatus() == 1)
                    secondList.add(mClass);
            }
        } else {
            firstList.addAll(mList.subList(0, 10));
            secondList.addAll(mList.subList(10, 20));
            for (Classes mClass : mList.subList(20, mList.size())) {
                if (mClass.getStatus() == 1)
                    thridList.add(mClass);
            }
        }
        // First response: builds the pages and the adapter. A third list is filled only when the
        // second holds 10 classes, so the pages always sit at indices matching tabs 0 to 2, and
        // hidden tabs have no page.
        if (fragmentList == null || fragmentList.size() < 1) {
            fragmentList = new ArrayList<>();
            hotFragment = new ZhongbaiFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) firstList);
            bundle.putInt("type", 7);
            bundle.putInt("courseType", courseType);
            // Each page receives its list, a fixed page type number and the course; courseType
            // comes from the intent, not from the response.
            bundle.putSerializable("course", courseInfor);
            hotFragment.setArguments(bundle);
            fragmentList.add(hotFragment);
            if (secondList != null && secondList.size() > 0) {
                vb.tvTabSecond.setVisibility(View.VISIBLE);
                newestFragment = new ZhongbaiFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("list", (Serializable) secondList);
                bundle2.putInt("type", 8);
                bundle2.putInt("courseType", courseType);
                bundle2.putSerializable("course", courseInfor);
                newestFragment.setArguments(bundle2);
                fragmentList.add(newestFragment);
            } else
                vb.tvTabSecond.setVisibility(View.GONE);
            if (thridList != null && thridList.size() > 0) {
                vb.tvTabThrid.setVisibility(View.VISIBLE);
                thridFragment = new ZhongbaiFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("list", (Serializable) thridList);
                bundle2.putInt("type", 9);
                bundle2.putInt("courseType", courseType);
                bundle2.putSerializable("course", courseInfor);
                thridFragment.setArguments(bundle2);
                fragmentList.add(thridFragment);
            } else
                vb.tvTabThrid.setVisibility(View.GONE);

            // The page listener sends swipes to setSelTab. It is added only in this branch, which
            // runs while fragmentList is still null or empty, so it is registered once.
            QuizViewpagerAdapter adapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 1, fragmentList);
            vb.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    setSelTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            vb.viewpager.setAdapter(adapter);
            vb.viewpager.setCurrentItem(0);
        } else {//再次刷新数据
            if (secondList != null && secondList.size() > 0 && newestFragment == null) {
                vb.tvTabSecond.setVisibility(View.VISIBLE);
                newestFragment = new ZhongbaiFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("list", (Serializable) secondList);
                bundle2.putInt("type", 8);
                bundle2.putInt("courseType", courseType);
                bundle2.putSerializable("course", courseInfor);
                newestFragment.setArguments(bundle2);
                fragmentList.add(newestFragment);
            }

            if (thridList != null && thridList.size() > 0 && thridFragment == null) {
                vb.tvTabThrid.setVisibility(View.VISIBLE);
                thridFragment = new ZhongbaiFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("list", (Serializable) thridList);
                bundle2.putInt("type", 9);
                bundle2.putInt("courseType", courseType);
                bundle2.putSerializable("course", courseInfor);
                thridFragment.setArguments(bundle2);
                fragmentList.add(thridFragment);
            }
            if (vb.viewpager.getAdapter() != null)
                vb.viewpager.getAdapter().notifyDataSetChanged();
            org.greenrobot.eventbus.EventBus.getDefault().post(new ZbBrandEvent(8, firstList, secondList, thridList, courseType, courseInfor));

        }

    }

    /**
     * Both overloads build and send a share action for one media item on the given platform with
     * the given callback; they differ only in the media type.
     */
    public static void startShare(Activity activity, UMImage umImage, SHARE_MEDIA media, UMShareListener umShareListener) {
        new ShareAction(activity).setPlatform(media).setCallback(umShareListener).withMedia(umImage).share();
    }

    public static void startShare(Activity activity, UMWeb umImage, SHARE_MEDIA media, UMShareListener umShareListener) {
        new ShareAction(activity).setPlatform(media).setCallback(umShareListener).withMedia(umImage).share();
    }

    /**
     * 分享回调
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
            // Shows the not-installed toast only when the error message contains "2008" and the
            // target is one of the two WEIXIN platforms; other errors show nothing.
            if (throwable.getMessage().contains("2008")) {
                if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
            }
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void getBookShareSuccess(BookShare bookShare) {
        // Keeps the share data for the dialog callbacks, then shows the share dialog at full
        // screen width with this activity as its item listener.
        dismissLoading();
        mBookShare = bookShare;
        ShareDialog dialog = new ShareDialog(mContext, mContext, 1, ScreenUtils.getScreenWidth());
        dialog.setOnItemClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_share);
        dialog.show();
    }

    @Override
    public void onWxClick() {
        // Shares a web link to WEIXIN. The cover is loaded as a bitmap first, and the share goes
        // out only once Glide delivers the bitmap or reports a failure.
        UMWeb web = new UMWeb(mBookShare.getShareUrl());
        Glide.with(this)
                .asBitmap()
                .load(AppContext.picUrl() + mBookShare.getBookUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource == null) {
                            resource = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        }
                        web.setTitle(mBookShare.getTitle());
                        UMImage shareC = new UMImage(ZbBrandZoneActivity.this, resource);
                        web.setThumb(shareC);
                        web.setDescription(mBookShare.getDes());
                        startShare(ZbBrandZoneActivity.this, web, SHARE_MEDIA.WEIXIN, umShareListener);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed load substitutes the app logo and shares anyway, so a failed
                        // cover load still shares.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onQQClick() {
        // This option and save-picture are handed to ShareListeners with this activity instead of
        // being handled here.
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    @Override
    public void onFriendClick() {
        // Same flow as onWxClick, but the share is sent to WEIXIN_CIRCLE.
        final UMWeb web = new UMWeb(mBookShare.getShareUrl());
        Glide.with(this)
                .asBitmap()
                .load(AppContext.picUrl() + mBookShare.getBookUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource == null) {
                            resource = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        }
                        web.setTitle(mBookShare.getTitle());
                        UMImage shareC = new UMImage(ZbBrandZoneActivity.this, resource);
                        web.setThumb(shareC);
                        web.setDescription(mBookShare.getDes());
                        startShare(ZbBrandZoneActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void operFavoritesSuccess() {
        // Applies the result of the pending favorite: oper 0 shows the collected icon with its
        // animation, and oper 1 shows the not-collected icon. shelfStatus is set again to match.
        favoritePending = false;
        if (oper == 0) {
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
            vb.icCollect.setImageResource(R.mipmap.ic_book_collect_pad);
            AnimationUtil.collectAni(vb.icCollect);
            shelfStatus = 1;
        } else {
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
            vb.icCollect.setImageResource(R.mipmap.ic_book_collect_not_pad);
            shelfStatus = 0;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void fail(int code, String message) {
        dismissLoading();
        // Undoes the flip made on click: oper 0 had set shelfStatus to 1, so it returns to 0, and
        // oper 1 returns it to 1. The icon did not change on click, so only the field needs
        // restoring. Without a pending favorite, only the toast is shown.
        if (favoritePending) {
            favoritePending = false;
            shelfStatus = oper == 0 ? 0 : 1;
        }
        ToastUtils.showToast(message);
    }

}
