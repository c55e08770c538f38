/*
 * Shows one course as a horizontal strip of class cards and routes taps to a class, to purchase or
 * to plan screens. initView sizes the title bar, back icon, star and button bar from screen
 * fractions, with other radii and icon sizes on tablets. initData reads the id, courseType and
 * productId extras, and each onResume shows loading and queries CourseDetailPresenter. The view
 * callbacks getCourseDetail and fail end the loading. getCourseDetail stores the result in course,
 * which buyCourse, clickItem and clickPlan all read, so those actions rely on a prior successful
 * load.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityClassBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.CourseDetailPresenter;
import com.evrilix.htsoundpaint.ui.adapter.ClassAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.dialog.ParentVerficationDialog;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class CourseDetailActivity extends BaseActivity<ActivityClassBinding> implements CourseMvpView.CourseDetailMvpView {

    @InjectPresenter
    public CourseDetailPresenter mPresenter;
    /**
     * Created on the first successful load; later loads only replace its items.
     */
    private ClassAdapter adapter;
    /**
     * Last course accepted by getCourseDetail; null until then, which is why the add-plan click
     * checks it.
     */
    public Course course;

    /**
     * Course id from the intent, 0 when absent, sent to the presenter on every resume.
     */
    private int id;
    /**
     * Not used in the query; clickItem passes it on unchanged to LinkActivity.
     */
    private int courseType;
    private int productId;
    /**
     * Left inset of the title bar in pixels, also given to the list's item decoration so the cards
     * line up with the title.
     */
    private int titleMargin;

    private GradientDrawable bgDrawable;
    private GradientDrawable openDrawable;
    private GradientDrawable buyDrawable;
    private GradientDrawable tvDrawable;

    /**
     * Both hold R.dimen resource ids rather than pixel sizes, picked in initView by device class.
     */
    private int buyRadius;
    private int tvRadius;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);

        // Whenever system UI visibility changes, both bars are hidden again, so bars revealed by a
        // swipe do not stay visible.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {

                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);

            }
        });
        // ViewUtils.setWidth and setHeight turn screen fractions into ints that are used directly
        // as pixel sizes and margins.
        titleMargin = ViewUtils.setWidth(0.024f);
        // On a notch screen, BarUtils.getStatusBarHeight() is added to the left margin. The same titleMargin is later
        // passed to the list's item decoration, so both move together.
        if(StatusBarUtil.isNotch(this)){
            titleMargin += BarUtils.getStatusBarHeight();
        }
        RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        titleLp.leftMargin = titleMargin;
        titleLp.topMargin = ViewUtils.setHeight(0.055f);

        RelativeLayout.LayoutParams refreshLp = (RelativeLayout.LayoutParams) vb.llRefresh.getLayoutParams();
        refreshLp.topMargin = ViewUtils.setHeight(0.209f);

        int textLeft = ViewUtils.setWidth(0.029f);
        ViewUtils.setHeight(0.010f);
        int starSize = ViewUtils.setHeight(0.106f);
        int icWidth = ViewUtils.setHeight(0.080f);
        int icHeight = ViewUtils.setHeight(0.080f);

        // Phone defaults; the tablet branch replaces both radii, the icon sizes and the star size.
        buyRadius = R.dimen.dp_15;
        tvRadius = R.dimen.dp_20;


        // On tablets icWidth and icHeight differ, so the back icon and the button bar no longer
        // share one size.
        if (DensityUtil.isTablet(this)) {
            buyRadius = R.dimen.dp_26;
            tvRadius = R.dimen.dp_35;
            icWidth = ViewUtils.setHeight(0.091f);
            icHeight = ViewUtils.setHeight(0.059f);
            starSize = ViewUtils.setHeight(0.091f);
        }

        // The back icon is square, taking icWidth for both sides.
        RelativeLayout.LayoutParams lpBack = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        lpBack.width = icWidth;
        lpBack.height = icWidth;

        vb.icStar.getLayoutParams().height = starSize;
        vb.icStar.getLayoutParams().width = starSize;

        vb.tvTitle.setPadding(textLeft,0,textLeft,0);

        // Keeps the title background at least as tall as the star icon.
        vb.tvTitle.setMinHeight(starSize);

        RelativeLayout.LayoutParams lpTitle = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        lpTitle.width = ViewUtils.setWidth(0.22f);
        lpTitle.leftMargin = ViewUtils.setWidth(0.012f);
        lpTitle.rightMargin = ViewUtils.setWidth(0.012f);
        tvDrawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, tvRadius);
        vb.tvTitle.setBackground(tvDrawable);

        RelativeLayout.LayoutParams lpButton = (RelativeLayout.LayoutParams) vb.layoutButton.getLayoutParams();
        lpButton.rightMargin = ViewUtils.setWidth(0.036f);
        lpButton.topMargin = ViewUtils.setHeight(0.027f);
        lpButton.height = icHeight;
        // Button bar width is 5.02 times its height, e.g. a 60 px height gives (int) 301.2 = 301
        // px.
        lpButton.width = (int)(icHeight * 5.02);

    }

    @Override
    public void initData() {
        removeFloat();
        stopBookPlayer();
        stopQuizPlayer();
        // Missing extras default to 0, so a screen opened without an id queries course 0.
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            productId = getIntent().getIntExtra("productId", 0);
            String name = getIntent().getStringExtra("name");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        // Runs on every resume, so coming back from the class, purchase or plan screens reloads
        // the course and redraws the list and button bar.
        mPresenter.queryCourseInfor(id, 0, productId, 1);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, aVoid -> finish());

        // Purchase from the buy button goes through the parent verification check first.
        RxView.clicks(vb.tvBuy, aVoid -> showVerifyDialog());
        // Ignored until a course has loaded, since clickPlan reads its fields.
        RxView.clicks(vb.tvAddPlan,aVoid -> {
            if (course == null) {
                return;
            }
            clickPlan();
        });
    }

    @Override
    public void fail(int type, String errMsg) {
        dismissLoading();
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void operFavoritesSuccess() {

    }

    @Override
    public void getCourseDetail(Course bean, int collected) {
        dismissLoading();
        // A null course or an empty class list only dismisses loading; course keeps its previous
        // value.
        if (bean == null || bean.getClassList() == null || bean.getClassList().size() < 1) {
            return;
        }
        AppContext.getContext().courseName = bean.getCourseName();
        // The access event is logged only when isInited is set; sourceType is null if the extra
        // was not supplied.
        if (isInited && getIntent() != null) {
            SourceType sourceType = (SourceType) getIntent().getSerializableExtra("sourceType");
            MobclickAgentUtils.eventCourseAccess(this, bean.getCourseId(), bean.getCourseName(), sourceType);
        }
        // Two flags pick one of four backgrounds, e.g. hasPlaned 1 with buyFlag 1 gives
        // course_zb_buy_bg, hasPlaned 0 with buyFlag 0 gives course_zb_add_plan.
        if (bean.getHasPlaned() == 1) {
            vb.layoutButton.setBackgroundResource(bean.getBuyFlag() == 1 ? R.mipmap.course_zb_buy_bg : R.mipmap.course_zb_bg);
        } else {
            vb.layoutButton.setBackgroundResource(bean.getBuyFlag() == 1 ? R.mipmap.course_zb_buy_plan : R.mipmap.course_zb_add_plan);
        }
        vb.layoutButton.setVisibility(View.VISIBLE);
        vb.tvTitle.setText(bean.getCourseName());
        // Stored only after the checks above pass, so course always has a non-empty class list.
        course = bean;
        vb.tvStarCount.setText(bean.getStarcount() + "");

        // Card height is 0.458 of the screen height and width 1.157 times that, e.g. 400 px gives
        // round(462.8) = 463 px.
        int height = ViewUtils.setHeight(0.458f);
        int width = Math.round(height * 1.157f);
        int buySize = ViewUtils.setHeight(0.11f);

        // On reuse only the items change; dimensions and the tap listener stay as set on the first
        // build.
        if (adapter != null && vb.classRecyclerview.getAdapter() != null) {
            adapter.setItems(bean.getClassList());
        } else {

            adapter = new ClassAdapter(this);
            adapter.setItems(bean.getClassList());
            adapter.setDimens(width, height, buySize);
            adapter.setViewEventListener(new ViewEventListener<Classes>() {
                @Override
                public void onViewEvent(int viewId, Classes data, int position, View v) {
                    // A class with unlock 0 opens purchase instead of the class.
                    if (data.getUnlock() == 0) {
                        buyCourse();
                    } else {
                        clickItem(data);
                    }
                }
            });
            vb.classRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            OverScrollDecoratorHelper.setUpOverScroll(vb.classRecyclerview, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            // Adds the decoration only once, so spacing does not stack if this branch runs again,
            // with titleMargin as one of its insets.
            if (vb.classRecyclerview.getItemDecorationCount() == 0) {
                vb.classRecyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 3), 0, titleMargin, DensityUtil.dip2px(mContext, 10)));
            }
            vb.classRecyclerview.setAdapter(adapter);
        }
    }

    private void clickItem(Classes data) {
        // Called only from the adapter listener, which exists only after course is set; carries
        // this screen's courseType and productId over to LinkActivity.
        MobclickAgentUtils.eventClassAccess(this, data.getCourseId(), course.getCourseName(), data.getClassId());
        Intent intent = new Intent(this, LinkActivity.class);
        intent.putExtra("classId", data.getClassId());
        intent.putExtra("courseId", data.getCourseId());
        intent.putExtra("name", data.getClassName());
        intent.putExtra("classType", data.getClassType());
        intent.putExtra("courseType", courseType);
        intent.putExtra("productId", productId);
        startActivity(intent);
    }

    private void showVerifyDialog() {
        // Once the course_by flag is set, later purchases skip the dialog; next() sets the flag
        // and goes on to purchase.
        if (AppContext.getVerify("course_by")) {
            buyCourse();
        } else {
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
        }
    }

    private void buyCourse() {
        // PageUtils.intentToH5 picks the activity class for the buy URL; URL and course id travel
        // as extras along with the fixed type and source values.
        Class cls = PageUtils.intentToH5(course.getBuyUrl());
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("type", 10);
        intent.putExtra("url", course.getBuyUrl());
        intent.putExtra("courseId", course.getCourseId());
        intent.putExtra("source", 6);
        startActivity(intent);
    }

    private void clickPlan(){
        if(course == null) {
            return;
        }
        // An existing plan opens its view screen; otherwise the formulate screen gets a PlanCourse
        // built from the course with finishNum 0, and both pass belongType 8.
        if(course.getHasPlaned() == 1){
            Intent intent = new Intent(this,GrowupLookPlanActivity.class);
            intent.putExtra("belongId", course.getCourseId());
            intent.putExtra("belongType", 8);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, GrowupFormulateActivity.class);
            intent.putExtra("belongId", course.getCourseId());
            intent.putExtra("belongType", 8);
            PlanCourse planCourse = new PlanCourse();
            planCourse.setTotalClass(course.getTotalClass());
            planCourse.setFinishNum(0);
            planCourse.setCourseId(course.getCourseId());
            planCourse.setSquareUrl(course.getPcoverUrl());
            planCourse.setCourseType(course.getCourseType());
            intent.putExtra("course", planCourse);
            startActivity(intent);
        }
    }


}
