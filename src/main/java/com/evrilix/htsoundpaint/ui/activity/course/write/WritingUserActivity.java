/*
 * Shows a landscape screen with a user's profile stats for one course and a paged four-column grid
 * of their submitted works inside a pull-to-refresh layout. initData reads courseId from the
 * intent, and initView sizes views from screen-derived scale factors and starts an automatic
 * refresh. onRefresh and onLoadMore set pageNum and ask the presenter for that page. Results come
 * back through the view callbacks getMyWorks and fail. pageNum is shared state: load-more advances
 * it before the request, and a failure or an empty later page rolls it back so the next pull asks
 * for the same page again.
 */
package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityWritingUserBinding;
import com.evrilix.htsoundpaint.model.bean.CommentsInformation;
import com.evrilix.htsoundpaint.model.bean.WriteWallInfo;
import com.evrilix.htsoundpaint.presenter.WriteUserPresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.adapter.WriteUserAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class WritingUserActivity extends BaseActivity<ActivityWritingUserBinding> implements CourseMvpView.WriteUserMvpView, OnRefreshListener,
        OnRefreshLoadMoreListener {
    private WriteUserAdapter adapter;
    /**
     * One-based page index; the value 1 is what getMyWorks and fail use to tell a refresh apart
     * from a load-more.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    /**
     * Width scale factor set in initView, used to turn design-unit widths and margins into pixels.
     */
    private float wScale;
    /**
     * Height scale factor set in initView; it is derived from the screen width, not the height.
     */
    private float hScale;
    /**
     * Holds -1 when the intent lacks the extra, and stays 0 if there is no intent at all; either
     * value is sent to the presenter unchanged.
     */
    private int courseId;
    private Drawable tvDrawable;
    @InjectPresenter
    public WriteUserPresenter mPresenter;

    /**
     * 设置背景
     *
     * @param picBg    背景图
     * @param picBgPad Pad背景图
     */
    private void setBg(String picBg, String picBgPad) {
        String url;
        // Only one of the two images is tried; if the one matching the device type is empty,
        // nothing is loaded even when the other is set.
        if (DensityUtil.isTablet(this)) {
            url = picBgPad;
        } else {
            url = picBg;
        }
        if (!TextUtils.isEmpty(url)) {
            // The server returns a relative path, so it is prefixed with AppContext.picUrl().
            GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + url, vb.ivBg, 2);
        }
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            courseId = getIntent().getIntExtra("courseId", -1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hides the status and navigation bars again whenever the system reports a visibility
        // change, for example after a swipe reveals them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshListener(this);
        vb.refreshLayout.setOnLoadMoreListener(this);
        // autoRefresh fires onRefresh, so the first page is requested here without a direct
        // presenter call.
        vb.refreshLayout.autoRefresh();
        // The argument is the integer 1624 / 2 = 812, because the division is done in int
        // arithmetic.
        wScale = ViewUtils.getWidthScale(1624 / 2);
        // For a screen width of 2000 px: 2000 * 0.46182266 / 375 ≈ 2.463, so a 45-unit avatar
        // becomes about 110 px.
        hScale = ScreenUtils.getScreenWidth() * 0.46182266f / 375f;

        // The side padding is widened by BarUtils.getStatusBarHeight() only on notched screens.
        int padding = ViewUtils.setWidth(0.024f);
        int imgHeight = ViewUtils.setHeight(0.09f);
        if (StatusBarUtil.isNotch(this)) {
            padding += BarUtils.getStatusBarHeight();
        }
        if (DensityUtil.isTablet(this)) {
            // Tablets use a smaller fraction of the height for the square back button than phones
            // do (0.078 instead of 0.09).
            imgHeight = ViewUtils.setHeight(0.078f);
        }
        RelativeLayout.LayoutParams mLayoutParamsBack = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        mLayoutParamsBack.leftMargin = padding;
        mLayoutParamsBack.rightMargin = padding;
        mLayoutParamsBack.topMargin = ViewUtils.setHeight(0.053f);
        mLayoutParamsBack.width = imgHeight;
        mLayoutParamsBack.height = imgHeight;

        LinearLayout.LayoutParams layoutParamsTop = (LinearLayout.LayoutParams) vb.layoutTop.getLayoutParams();
        layoutParamsTop.width = (int) (566 * wScale);
        layoutParamsTop.height = (int) (84 * hScale);
        layoutParamsTop.topMargin = (int) (12 * hScale);

        LinearLayout.LayoutParams layoutParamsHead = (LinearLayout.LayoutParams) vb.ivHead.getLayoutParams();
        layoutParamsHead.leftMargin = (int) (67 * wScale);
        layoutParamsHead.rightMargin = (int) (7 * wScale);
        // Width and height both use hScale, so the avatar stays square whatever the aspect ratio.
        layoutParamsHead.width = (int) (45 * hScale);
        layoutParamsHead.height = (int) (45 * hScale);


        LinearLayout.LayoutParams layoutParamsAdhereDay = (LinearLayout.LayoutParams) vb.layoutData.getLayoutParams();
        layoutParamsAdhereDay.leftMargin = (int) (21 * wScale);
        layoutParamsAdhereDay.width = (int) (642 / 2f * wScale);

        // The corner radius is half the scaled 20-unit height, which gives the star badge
        // pill-shaped ends; the int cast happens before halving.
        tvDrawable = ImageUtils.getDrawableShape(R.color.write_me_bg_color, (int) (20 * hScale) / 2, 1);
        vb.tvStars.setBackground(tvDrawable);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.refreshLayout.getLayoutParams();
        layoutParams.topMargin = (int) (18 * hScale);
        vb.layoutNotData.ivShowImg.getLayoutParams().width = (int) (184.49f * wScale);
        vb.layoutNotData.ivShowImg.getLayoutParams().height = (int) (113.31f * hScale);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, view -> finish());
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(2);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        // On page 1 the failure belongs to a refresh; otherwise the increment made in onLoadMore
        // is undone so the next load-more retries the same page.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh(false);
        } else {
            pageNum -= 1;
            vb.refreshLayout.finishLoadMore(false);
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void getMyWorks(final WriteWallInfo wallInfo) {
        dismissLoading();
        if (wallInfo == null) {
            return;
        }
        setBg(wallInfo.getPicBg(), wallInfo.getPicBgPad());
        GlideUtil.intoDefault(this, AppContext.picUrl() + wallInfo.getUserHeadPic(), vb.ivHead);
        vb.tvNickname.setText(StringUtil.initValue(wallInfo.getChildname(), 1));
        vb.tvAdhereDay.setText(wallInfo.getPracticeDay() + "");
        vb.tvWritingCount.setText(wallInfo.getFollowDay() + "");
        vb.tvWallCount.setText(wallInfo.getGoUpWallCount() + "");
        vb.tvStars.setText(wallInfo.getStarcount() + "");
        List<CommentsInformation> commentsList = wallInfo.getCommentsInformations();
        // An empty first page swaps the list for the empty-state view and hides its description
        // text.
        if (commentsList.size() < 1 && pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
            vb.refreshLayout.setVisibility(View.GONE);
            vb.layoutNotData.tvDes.setVisibility(View.GONE);
            vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.weitijiao);
        } else {
            vb.layoutNotData.getRoot().setVisibility(View.GONE);
            vb.refreshLayout.setVisibility(View.VISIBLE);
            if (pageNum == 1) {
                vb.refreshLayout.finishRefresh();
                // Each refresh builds a new adapter, discarding previously appended pages instead
                // of clearing the old one.
                adapter = new WriteUserAdapter(this);
                adapter.setItems(commentsList);
                adapter.setDimens((int) (162 * wScale), (int) (6 * hScale), (int) (10 * hScale)
                        , (int) (20 * hScale), (int) (12 * wScale), (int) (26 * wScale));
                vb.wallRecyclerview.setLayoutManager(new GridLayoutManager(AppContext.getContext(), 4));
                // The layout manager and adapter are replaced on every refresh, but the decoration
                // is kept; this check stops a second decoration from doubling the 18-unit spacing.
                if (vb.wallRecyclerview.getItemDecorationCount() == 0) {
                    vb.wallRecyclerview.addItemDecoration(new GridSpacingItemDecoration(4, (int) (18 * hScale), (int) (18 * hScale), false));
                }
                vb.wallRecyclerview.setAdapter(adapter);
            } else {
                if (commentsList.size() > 0) {
                    vb.refreshLayout.finishLoadMore();
                    adapter.addItems(commentsList);
                } else {
                    // An empty later page means the end was passed, so the page number is rolled
                    // back and load-more is switched to its no-more-data state.
                    pageNum -= 1;
                    vb.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Re-registered on every non-empty response so the click handler captures the latest
            // wallInfo and its comment URL.
            adapter.setViewEventListener(new ViewEventListener<CommentsInformation>() {
                @Override
                public void onViewEvent(int pos, CommentsInformation entity, int viewType, View v) {
                    // Taps are ignored when the response carries no comment URL.
                    if (TextUtils.isEmpty(wallInfo.getCommentUrl())) {
                        return;
                    }
                    Intent intent = new Intent(WritingUserActivity.this, WebViewLandActivity.class);
                    intent.putExtra("workId", entity.getWorkId());
                    intent.putExtra("courseId", entity.getCourseId());
                    intent.putExtra("classId", entity.getClassId());
                    intent.putExtra("resId", entity.getResId());
                    intent.putExtra("url", wallInfo.getCommentUrl());
                    intent.putExtra("type", 15);
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response take the first-page branch of getMyWorks, which
        // rebuilds the adapter.
        pageNum = 1;
        mPresenter.getMyWorks(courseId, pageNum, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; fail or an empty response decrements it again.
        ++pageNum;
        mPresenter.getMyWorks(courseId, pageNum, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any no-more-data state set by finishLoadMoreWithNoMoreData, so load-more works
        // again after returning to this screen.
        vb.refreshLayout.resetNoMoreData();
    }

}
