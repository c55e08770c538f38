/*
 * Shows a course's comment messages in a two-column grid, with pull-to-refresh and paged
 * load-more. Every onResume starts an auto refresh, and onRefresh and onLoadMore ask the presenter
 * for page pageNum of 20 items. Results come back through commentInfors on success or fail on
 * error. pageNum is the shared state: load-more raises it before the request, and a failed or
 * empty page lowers it again. Tapping an item opens WebViewLandActivity with the comment URL from
 * the latest response.
 */
package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityCommentMessageBinding;
import com.evrilix.htsoundpaint.model.bean.CommentInfors;
import com.evrilix.htsoundpaint.model.bean.CommentsInformation;
import com.evrilix.htsoundpaint.presenter.CommentMsgPresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.adapter.CommentMsgAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CommentMessageActivity extends BaseActivity<ActivityCommentMessageBinding> implements CourseMvpView.CommentMsgMvpView, OnRefreshLoadMoreListener, OnRefreshListener {
    @InjectPresenter
    public CommentMsgPresenter mPresenter;
    /**
     * Current page, 1-based; it is reset to 1 on refresh and kept in step with the pages actually
     * loaded.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private int courseId;
    /**
     * Scale factors set in initView and used to size grid items, spacing and the empty-state
     * image.
     */
    private float wScale, hScale;
    private CommentMsgAdapter adapter;

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        // A page above 1 means this was a load-more, so the increment is undone and the next
        // load-more asks for the same page again; for example, a failed page 3 puts pageNum back
        // to 2.
        if (pageNum > 1) {
            vb.refreshLayout.finishLoadMore(false);
            pageNum--;
        } else {
            vb.refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void commentInfors(CommentInfors commentInfors) {
        dismissLoading();
        if (commentInfors == null) return;
        setBg(commentInfors.getPicBg(), commentInfors.getPicBgPad());
        List<CommentsInformation> commentsInfors = commentInfors.getCommentsInfors();
        // An empty first page hides the list and shows the empty-state layout with its text hidden
        // and the no-message image.
        if (commentsInfors.size() < 1 && pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
            vb.refreshLayout.setVisibility(View.GONE);
            vb.layoutNotData.tvDes.setVisibility(View.GONE);
            vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_not_message);
        } else {
            vb.layoutNotData.getRoot().setVisibility(View.GONE);
            vb.refreshLayout.setVisibility(View.VISIBLE);
            // Each first-page response builds a new adapter, so a refresh replaces the whole list
            // instead of appending to it.
            if (pageNum == 1) {
                vb.refreshLayout.finishRefresh();
                adapter = new CommentMsgAdapter(CommentMessageActivity.this);
                adapter.setItems(commentsInfors);
                // Item dimensions scale the base sizes; for example, with wScale 2.0 the first
                // value is 350 * 2.0 = 700 px.
                adapter.setDimens((int) (350 * wScale),(int) (80 * hScale),
                        (int) (50 * hScale), (int) (80 * hScale),(int) (68 * hScale),(int) (193 * wScale));
                vb.recyclerview.setLayoutManager(new GridLayoutManager(AppContext.getContext(), 2));
                // The spacing decoration is added only once, because refreshes repeat this branch
                // and would otherwise stack the spacing.
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2,
                            (int) (wScale * 20), (int) (wScale * 20), false));
                }
                vb.recyclerview.setAdapter(adapter);
            } else {
                if (commentsInfors.size() > 0) {
                    vb.refreshLayout.finishLoadMore();
                    adapter.addItems(commentsInfors);
                } else {
                    // An empty later page means the end of the list: the footer shows no more data
                    // and pageNum steps back to the last page that had items.
                    vb.refreshLayout.finishLoadMoreWithNoMoreData();
                    pageNum--;
                }
            }
            // The listener is set again on each non-empty response, so clicks use the comment URL
            // of the latest response; if that URL is empty, a tap does nothing.
            adapter.setViewEventListener(new ViewEventListener<CommentsInformation>() {
                @Override
                public void onViewEvent(int position, CommentsInformation information, int viewId, View view) {
                    if (TextUtils.isEmpty(commentInfors.getCommentUrl())) {
                        return;
                    }
                    Intent intent = new Intent(CommentMessageActivity.this, WebViewLandActivity.class);
                    intent.putExtra("workId", information.getWorkId());
                    intent.putExtra("courseId", information.getCourseId());
                    intent.putExtra("classId", information.getClassId());
                    intent.putExtra("resId", information.getResId());
                    intent.putExtra("url", commentInfors.getCommentUrl());
                    intent.putExtra("type", 15);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // -1 is used when the intent carries no courseId, and that value is then sent to the
            // presenter as is.
            courseId = getIntent().getIntExtra("courseId", -1);
        }
    }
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
        // Hides the status and navigation bars again each time system UI visibility changes, so
        // they do not stay visible once revealed.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        //流海屏全屏
                        BarUtils.setStatusBarVisibility(getWindow(), false);
                        BarUtils.setNavBarVisibility(getWindow(), false);

                    }
                });
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        vb.refreshLayout.setOnRefreshListener(this);
        wScale = ViewUtils.getWidthScale(812);
        // The height scale comes from the screen width, not the height; a 1000 px wide screen
        // gives 1000 * 0.46182266 / 375 ≈ 1.23.
        hScale = ScreenUtils.getScreenWidth() * 0.46182266f / 375.0f;

        // This width fraction is used as the title bar's left and right margins, and on notched
        // screens the status bar height is added to it.
        int marginTop = ViewUtils.setWidth(0.024f);
        if (StatusBarUtil.isNotch(this)){
            marginTop += BarUtils.getStatusBarHeight();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        layoutParams.leftMargin = marginTop;
        layoutParams.rightMargin = marginTop;
        layoutParams.topMargin =  ViewUtils.setHeight(0.053f);

        RelativeLayout.LayoutParams tableLayoutParams = (RelativeLayout.LayoutParams)vb.refreshLayout.getLayoutParams() ;
        tableLayoutParams.topMargin =  ViewUtils.setHeight(0.184f);
        int leftMargin = ViewUtils.setWidth(0.029f);
        // radius holds a dimen resource id, not pixels, and it is passed to
        // ImageUtils.getDrawableShape for the title background; tablets use the larger dp_35.
        int radius = R.dimen.dp_20;
        int backLayoutHeight =ViewUtils.setHeight(0.09f);
        int backLayoutWidth =ViewUtils.setWidth(0.22f);
        if(DensityUtil.isTablet(this)){
            radius = R.dimen.dp_35;
            backLayoutHeight =ViewUtils.setHeight(0.078f);
            backLayoutWidth =ViewUtils.setWidth(0.312f);
        }
        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        // The back icon is made square from the height value, so both its width and its height
        // follow the screen height.
        backLayoutParams.width = backLayoutHeight;
        backLayoutParams.height = backLayoutHeight;

        vb.tvTitle.setPadding( leftMargin,0,leftMargin,0);
        vb.tvTitle.setMinHeight(backLayoutHeight);
        RelativeLayout.LayoutParams tvLayoutParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        tvLayoutParams.leftMargin = ViewUtils.setWidth(0.012f);
        tvLayoutParams.rightMargin = ViewUtils.setWidth(0.012f);
        GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, radius);
        vb.tvTitle.setBackground(drawable);


        // Sizes the empty-state image with the same scales used for the grid.
        vb.layoutNotData.ivShowImg.getLayoutParams().width = (int) (184.49f*wScale);
        vb.layoutNotData.ivShowImg.getLayoutParams().height = (int) (113.31f*hScale);




    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack,v->{
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 through onRefresh, so changes made in the
        // opened web page show up afterwards.
        vb.refreshLayout.autoRefresh();

    }

    /**
     * 设置背景
     * @param picBg
     * @param picBgPad
     */
    private void setBg(String picBg, String picBgPad) {
        // Tablets use the pad background; if the chosen name is empty nothing is loaded and the
        // current background stays.
        if (DensityUtil.isTablet(CommentMessageActivity.this)) {
            picBg = picBgPad;
        }
        if (!TextUtils.isEmpty(picBg)) {
            GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + picBg, vb.ivBg, 2);
        }
    }
    /**
     * Fills the grid with 18 blank entries, reusing the current adapter when one is already
     * attached to the RecyclerView.
     */
    private void setData() {
        List<CommentsInformation> datas = new ArrayList<>();
        for (int i = 0; i < 18;i++) {
            CommentsInformation commentsInformation = new CommentsInformation();
            datas.add(commentsInformation);
        }
        if(adapter ==null||vb.recyclerview.getAdapter()==null){
            adapter = new CommentMsgAdapter(CommentMessageActivity.this);
            adapter.setItems(datas);
            adapter.setDimens((int) (350 * wScale),(int) (80 * hScale),
                    (int) (50 * hScale), (int) (80 * hScale),(int) (68 * wScale),(int) (193 * wScale));
            vb.recyclerview.setLayoutManager(new GridLayoutManager(AppContext.getContext(), 2));
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2,
                        (int) (hScale * 18), (int) (hScale * 18), false));
            }
            vb.recyclerview.setAdapter(adapter);
        }else {
            adapter.setItems(datas);
        }

    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; fail and the empty-page branch of commentInfors
        // undo it.
        pageNum ++;
        mPresenter.commentInfors(courseId,pageNum, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes commentInfors rebuild the adapter rather than append to it.
        pageNum = 1;
        mPresenter.commentInfors(courseId,pageNum, pageSize);

    }
}
