/*
 * Shows the user's own courses in a grid. initData shows a loading indicator and asks the
 * presenter for the list; the presenter answers through getCourseListSuccess or fail, and both
 * dismiss the indicator. initView sets the scale factor wscale, which getCourseListSuccess later
 * reads to size the grid spacing and images. If it were still zero, every size would become zero.
 * Tapping a course asks the presenter for the screen class that matches its course type, then
 * opens that screen with the course's details.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityRecyclerviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.presenter.CourseListPresenter;
import com.evrilix.htsoundpaint.ui.adapter.CourseListAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemBottomDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

/**
 * 我的课程
 */
public class MyCourseActivity extends BaseActivity<ActivityRecyclerviewBinding> implements CourseMvpView.CourseListMvpView {

    @InjectPresenter
    public CourseListPresenter mPresenter;

    public IncludeToolbarBinding toolbarBinding;

    private CourseListAdapter adapter;
    private float wscale, hscale;
    private int source;
    private int titleMargin;

    @Override
    public void initClick() {
        // The back button in the toolbar only closes this screen.
        RxView.clicks(toolbarBinding.back, view -> finish());
    }

    @Override
    public void initData() {
        // Without an intent, no loading indicator is shown and no request is made.
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent; it is only passed on to the analytics call
            // in clickItem.
            source = getIntent().getIntExtra("source", 0);
            showLoading();
            mPresenter.myCourse();
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_my_course));
        vb.refreshLayout.setEnableLoadMore(false);
        // The cast expects the recycler view's parent to be a RelativeLayout; the margins are set
        // on its current params object.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            wscale = ViewUtils.getWidthScaleForPad(1180);
            params.leftMargin = (int) (50 * wscale);
            params.rightMargin = (int) (50 * wscale);
            toolbarBinding.back.setPadding((int) (50 * wscale), 0, (int) (50 * wscale), 0);
        } else {
            // Phones scale against a 375-wide design, so a 750-pixel-wide screen gives wscale 2.0
            // and side margins of 32 pixels.
            wscale = ViewUtils.getWidthForReal(mContext) / 375.0f;
            params.leftMargin = (int) (16 * wscale);
            params.rightMargin = (int) (16 * wscale);
        }
    }

    @Override
    public void fail(int action, String s) {
        // The action code is ignored; only the message is shown, and the empty state is not set.
        dismissLoading();
        ToastUtils.showToast(s);
    }

    @Override
    public void getCourseListSuccess(List<Course> courseList) {
        dismissLoading();
        if (courseList == null || courseList.size() < 1) {
            setNoData();
        } else {
            // Phone defaults are two columns; with wscale 2.0, images are 332 pixels wide and the
            // gaps are 22 pixels. Tablets switch to five columns with larger gaps.
            int col = 2;
            int imageWidth = (int) (166 * wscale);
            int space = (int) (11 * wscale);
            int bottomSpace = (int) (11 * wscale);
            if (DensityUtil.isTablet(this)) {
                col = 5;
                bottomSpace = (int) (30 * wscale);
                space = (int) (20 * wscale);
                imageWidth = (int) (200 * wscale);
            }
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), col);
            gridLayoutManager.setScrollEnable(true);
            vb.recyclerview.setLayoutManager(gridLayoutManager);
            // Prevents a second spacing decoration from stacking if results arrive again; the
            // first decoration keeps its column count.
            if (vb.recyclerview.getItemDecorationCount() == 0)
                vb.recyclerview.addItemDecoration(new GridSpacingItemBottomDecoration(col, space, bottomSpace, false));

            // Item height comes from a screen-height fraction, while the image is square at
            // imageWidth.
            int height = ViewUtils.setHeight(0.147f);
            // A new adapter replaces any earlier one on each successful load.
            adapter = new CourseListAdapter(this);
            adapter.setType(1);
            adapter.setItems(courseList);
            adapter.setDimens(imageWidth, imageWidth, height);
            adapter.setViewEventListener(new ViewEventListener<Object>() {
                @Override
                public void onViewEvent(int position, Object data, int action, View view) {
                    // Events whose payload is not a Course are ignored.
                    if (data instanceof Course) {
                        clickItem((Course) data);
                    }
                }
            });
            vb.recyclerview.setAdapter(adapter);
        }
    }

    private void clickItem(Course course) {
        Class clazz = mPresenter.getCourseClazz(course.getCourseType());
        // A course type with no matching screen does nothing, and no analytics event is recorded
        // for it.
        if (clazz == null) return;
        MobclickAgentUtils.eventResClick(this, 4, course.getCourseId(), source);
        Intent it = new Intent(this, clazz);
        it.putExtra("id", course.getCourseId());
        it.putExtra("courseType", course.getCourseType());
        it.putExtra("name", course.getCourseName());
        it.putExtra("productId", course.getProductId());
        // Forwards the caller's sourceType unchanged; this is null when the extra was absent.
        it.putExtra("sourceType", getIntent().getSerializableExtra("sourceType"));
        startActivity(it);
    }

    private void setNoData() {
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        // The list area is hidden, and the description text is hidden as well, so only the
        // empty-shelf image shows.
        vb.refreshLayout.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_bookshelf_empty);
        vb.layoutNotData.tvDes.setVisibility(View.GONE);
    }
}
