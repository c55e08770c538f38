/*
 * Lists the courses for the id passed in as a horizontal strip and opens a screen for the tapped
 * course. initView hides the system bars and sets the title bar and list margins from screen
 * fractions. initData asks CourseListPresenter for the list once, and getCourseListSuccess or fail
 * ends the loading indicator. Each successful result builds a new adapter and layout manager, and
 * clickItem routes a tap by course type.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityClassBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.presenter.CourseListPresenter;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbBrandZoneActivity;
import com.evrilix.htsoundpaint.ui.adapter.CourseListAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

public class CourseListActivity extends BaseActivity<ActivityClassBinding> implements CourseMvpView.CourseListMvpView {

    @InjectPresenter
    public CourseListPresenter mPresenter;
    /**
     * Rebuilt on every successful result rather than reused.
     */
    private CourseListAdapter adapter;

    private int id;
    /**
     * Used as both side margins of the title bar and as two insets of the list decoration, so the
     * strip lines up with the title.
     */
    private int titleMargin;


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);

        // Hides both bars again after any system UI visibility change so they do not stay
        // revealed.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {

                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);

            }
        });
        // 0.114 of the screen width, applied to both sides of the title bar.
        titleMargin = ViewUtils.setWidth(0.114f);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        lp.leftMargin = titleMargin;
        lp.rightMargin = titleMargin;

        lp.topMargin = ViewUtils.setHeight(0.055f);

        RelativeLayout.LayoutParams refreshLp = (RelativeLayout.LayoutParams) vb.llRefresh.getLayoutParams();
        refreshLp.topMargin =  ViewUtils.setHeight(0.209f);
        vb.tvTitle.setText("课程列表");
    }

    @Override
    public void initData() {
        // The query is sent only when an intent exists and only once per creation, so returning to
        // this screen does not reload the list.
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            showLoading();
            mPresenter.queryCourseList(id);
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.rlBack, aVoid -> {
            finish();
        });
    }

    @Override
    public void fail(int type, String errMsg) {
        dismissLoading();
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void getCourseListSuccess(List<Course> list) {
        dismissLoading();
        // A null or empty list only dismisses loading and leaves the screen as it was.
        if (list == null || list.size() < 1) {
            return;
        }
        // Same card formula as the course detail screen, e.g. 400 px height gives a 463 px width,
        // with a larger buySize of 0.147 of the screen height.
        int height = ViewUtils.setHeight(0.458f);
        int width = Math.round(height * 1.157f);
        int buySize = ViewUtils.setHeight(0.147f);

        adapter = new CourseListAdapter(this);
        adapter.setItems(list);
        adapter.setDimens(width, height, buySize);
        adapter.setViewEventListener(new ViewEventListener<Course>() {
            @Override
            public void onViewEvent(int viewId, Course data, int position, View v) {
                clickItem(data);
            }
        });
        vb.classRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Added only once, so repeated results do not stack spacing.
        if (vb.classRecyclerview.getItemDecorationCount() == 0) {
            vb.classRecyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 3), 0, titleMargin, titleMargin));
        }
        vb.classRecyclerview.setAdapter(adapter);
    }

    private void clickItem(Course data) {
        Class cls = null;
        // Type 0 opens CourseDetailActivity and type 1 opens ZbBrandZoneActivity; only id and name
        // are passed, so CourseDetailActivity reads courseType and productId as 0.
        switch (data.getCourseType()) {
            case 0:
                cls = CourseDetailActivity.class;
                break;
            case 1:
                cls = ZbBrandZoneActivity.class;
                break;
            default:
                break;
        }
        // No target screen for other course types
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(this, cls);
        intent.putExtra("id", data.getCourseId());
        intent.putExtra("name", data.getCourseName());
        startActivity(intent);
    }

}
