/*
 * Shows a grid of listening albums for a course and opens an audio list for the tapped album.
 * initView picks phone or tablet sizes, stores item dimensions in a ViewBean and keeps the column
 * count and spacing in fields. initData reads courseId from the intent and asks the presenter for
 * the list. The presenter answers through queryCourseCollect, which reads those fields to build
 * the adapter, layout manager and decoration, or through fail. initView therefore has to run
 * before a result arrives.
 */
package com.evrilix.htsoundpaint.ui.activity.course.spelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityListeningListBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.ListeningListBean;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.presenter.ListeningListPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.adapter.ListeningListAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

public class ListeningListActivity extends BaseActivity<ActivityListeningListBinding> implements CourseMvpView.ListeningListMvpView {

    public IncludeToolbarBinding toolbarBinding;
    private ListeningListAdapter adapter;
    /**
     * Grid column count, read by both the layout manager and the spacing decoration in
     * queryCourseCollect; 2 on phones, raised to 3 in the tablet branch of initView.
     */
    private int count = 2;
    /**
     * Multipliers that turn design sizes into pixels; each size is multiplied and then cast to
     * int, which truncates (with hScale 1.5, an item height of 201 becomes (int) 301.5 = 301).
     */
    private float wScale;
    private float hScale;
    private int courseId;
    @InjectPresenter
    public ListeningListPresenter mPresenter;

    /**
     * Carries the per-item pixel sizes from initView to the adapter, so it must be filled before
     * queryCourseCollect runs.
     */
    private ViewBean viewBean;
    private int titleMargin;
    /**
     * Pixel gaps between grid cells, computed per device branch and handed to
     * GridSpacingItemDecoration.
     */
    private int horizontalSpace;
    private int vericalSpace;

    @Override
    public void initView(Bundle savedInstanceState) {
        viewBean = new ViewBean();
        // Phones get two columns, a coloured dark-text-off status bar and a header pushed below
        // it; the else branch sizes everything for tablets instead.
        if (!DensityUtil.isTablet(ListeningListActivity.this)) {
            BarUtils.setStatusBarColor(ListeningListActivity.this, getResources().getColor(R.color.spell_word_bg));
            BarUtils.setStatusBarLightMode(ListeningListActivity.this, false);
            wScale = ViewUtils.getWidthScaleForPhone(375);
            // Taking the smaller of the two ScreenUtils values gives the same scale whichever of them is
            // larger.
            hScale = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) * 2.1653333f / 812;
            viewBean.setItemWidth((int) (167 * wScale));
            viewBean.setItemHeight((int) (201 * hScale));
            viewBean.setTextTopMargin((int) (15 * hScale));
            viewBean.setItemTopMargin((int) (12 * hScale));
            viewBean.setItemPicWidth((int) (157 * wScale));
            viewBean.setItemPicSize((int) (16 * hScale));
            viewBean.setItemFlgWidth((int) (134 * hScale));
            horizontalSpace = (int) (10 * wScale);
            vericalSpace = (int) (14 * hScale);
            int iconSize = (int) (34 * hScale);

            LinearLayout.LayoutParams backlayout = (LinearLayout.LayoutParams) vb.rlBack.getLayoutParams();
            // Adds the status bar height so the back row is not drawn under the bar; the tablet
            // branch adds no such offset.
            backlayout.topMargin = (int) (20 * hScale) + StatusBarUtil.getStateBarHeight(ListeningListActivity.this);

            RelativeLayout.LayoutParams icBack = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
            icBack.width = iconSize;
            icBack.height = iconSize;
            icBack.leftMargin = (int) (20 * wScale);

            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.ivTitle.getLayoutParams();
            titleParams.width = (int) (90 * wScale);
            titleParams.height = iconSize;
            titleParams.leftMargin = (int) (10 * wScale);

            RelativeLayout.LayoutParams recyclerViewParams = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
            recyclerViewParams.topMargin = (int) (19 * hScale);
        } else {
            count = 3;
            // Both tablet factors come from height-based values: hScale from ViewUtils with 768,
            // wScale from the screen height rather than its width.
            hScale = ViewUtils.getHeightScale(768);
            wScale = ScreenUtils.getScreenHeight() * 1.3333334f / 1024;
            viewBean.setItemWidth((int) (228 * wScale));
            viewBean.setItemHeight((int) (275 * hScale));
            viewBean.setTextTopMargin((int) (19 * hScale));
            viewBean.setItemTopMargin((int) (16 * hScale));
            viewBean.setItemPicWidth((int) (216 * wScale));
            viewBean.setItemPicSize((int) (22 * hScale));
            viewBean.setItemFlgWidth((int) (184 * hScale));
            horizontalSpace = (int) (44 * wScale);
            vericalSpace = (int) (30 * hScale);
            int iconSize = (int) (60 * hScale);

            LinearLayout.LayoutParams backlayout = (LinearLayout.LayoutParams) vb.rlBack.getLayoutParams();
            backlayout.topMargin = (int) (30 * hScale);

            RelativeLayout.LayoutParams icBack = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
            icBack.width = iconSize;
            icBack.height = iconSize;
            icBack.leftMargin = (int) (30 * wScale);

            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.ivTitle.getLayoutParams();
            titleParams.width = (int) (142 * wScale);
            titleParams.height = iconSize;
            titleParams.leftMargin = (int) (16 * wScale);

            RelativeLayout.LayoutParams recyclerViewParams = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
            recyclerViewParams.topMargin = (int) (30 * hScale);
        }
    }

    @Override
    public void initData() {
        GlideUtil.intoDefault(ListeningListActivity.this, R.mipmap.spell_listen_list_title, vb.ivTitle);
        if (getIntent() != null) {
            // A missing extra yields 0, and the query is still sent with that id.
            courseId = getIntent().getIntExtra("courseId", 0);
            // The answer arrives asynchronously in queryCourseCollect or fail, not as a return
            // value.
            mPresenter.queryCourseCollect(courseId);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(1);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, view -> finish());
    }

    @Override
    public void fail(int code, String message) {
        // Only hides the loading state and shows the message; any grid already shown is left as it
        // was.
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void queryCourseCollect(List<ListeningListBean> list) {
        dismissLoading();
        // A null or empty result returns early, so no adapter is set and the grid stays blank.
        if (list == null || list.size() < 1) {
            return;
        }
        // A fresh adapter is built on every result, replacing any earlier one when setAdapter runs
        // below.
        adapter = new ListeningListAdapter(this);
        adapter.setItems(list);
        adapter.setViewBean(viewBean);
        adapter.setViewEventListener(new ViewEventListener<ListeningListBean>() {
            @Override
            public void onViewEvent(int position, ListeningListBean source, int operation, View data) {

                Intent intent;
                intent = new Intent(ListeningListActivity.this, AudioListActivity.class);
                // Only the album id is passed on, under the key "id".
                intent.putExtra("id", source.getAlbumid());
                startActivity(intent);
            }
        });

        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), count);
        gridLayoutManager.setScrollEnable(true);
        vb.recyclerview.setLayoutManager(gridLayoutManager);
        // Guards against stacking decorations when results arrive more than once; each extra
        // decoration would add its spacing again.
        if (vb.recyclerview.getItemDecorationCount() == 0) {
            vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(count, horizontalSpace, vericalSpace, false));
        }
        vb.recyclerview.setAdapter(adapter);
    }

    private void setList() {

        List<ClassLevel> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(new ClassLevel());
        }
    }

    private void clickItem(Course course) {
        Intent intent = new Intent(ListeningListActivity.this, AudioListActivity.class);
        intent.putExtra("id", course.getCourseId());
        intent.putExtra("courseType", course.getCourseType());
        intent.putExtra("name", course.getCourseName());
        intent.putExtra("productId", course.getProductId());
        startActivity(intent);
    }
}
