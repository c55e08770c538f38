/*
 * Shows a paged grid of albums for one category and sort order, optionally narrowed by groups of
 * filter ids. Every load goes through presenter.queryCateRes with the current page, and the result
 * arrives through queryCateResSuccess or fail. pageNum is shared state: refresh and filter changes
 * reset it to 1, load-more increments it, and a failure or an empty later page steps it back so
 * the same page is asked for again. A filter event whose sort order matches reloads at once; any
 * other sets isChange and is applied when userVisibleData runs. A rocket button appears after
 * scrolling two screen heights; tapping it animates the button upward while the list returns to
 * the top.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentBookBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.event.GuoxueCateEvent;
import com.evrilix.htsoundpaint.presenter.GuoxuePresenter;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.CoverAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.GuoxueMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class GuoxueFragment extends BaseFragment<FragmentBookBinding> implements GuoxueMvpView, OnRefreshLoadMoreListener {
    /**
     * Category id, sort order and filter groups go out with every request; the first two come from
     * the arguments in initData.
     */
    private int firstcateid = 1;
    private int orderType = 0;
    /**
     * 1-based index of the page last asked for.
     */
    private int pageNum = 1;
    private List<List<Integer>> thicateids;
    @InjectPresenter
    public GuoxuePresenter presenter;
    /**
     * Set when a filter event arrives for a different sort order; userVisibleData reloads and
     * clears it.
     */
    public boolean isChange = false;
    private boolean isRefresh = false;
    /**
     * Created on the first non-empty result and reused afterwards; null until then.
     */
    private CoverAdapter<AlbumInfo> adapter;

    /**
     * 火箭动画是否正在进行
     */
    public boolean isOpenAnim = false;
    /**
     * 累计滚动距离
     */
    private int scrollY = 0;
    private boolean isScrolling = false; //是否在滚动

    private void startAnimator() {
        // Moves the rocket up by the screen height minus dp_160: on a 2000 px screen with dp_160
        // at 320 px it travels -1680 px.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(vb.ivRocket, "translationY", 0f,
                -(ScreenUtils.getAppScreenHeight() - getResources().getDimensionPixelSize(R.dimen.dp_160)));
        anim1.setDuration(1000);
        // Both animators share the 500 ms delay and 1000 ms duration, so the rise and the fade
        // start and end together.
        anim1.setStartDelay(500);
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Putting the translation back returns the button to its resting place for the
                // next time it appears.
                vb.ivRocket.setTranslationY(0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Jumping to position 10 first keeps the smooth scroll back to 0 short, however
                // far down the list was.
                vb.recommendRecycleview.scrollToPosition(10);
                vb.recommendRecycleview.smoothScrollToPosition(0);
            }
        });
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(vb.ivRocket, "alpha", 1f, 0f);
        anim2.setDuration(1000);
        anim2.setStartDelay(500);
        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the fade the rocket is hidden, its first image and full opacity are
                // restored, and scroll tracking resumes.
                vb.ivRocket.setVisibility(View.GONE);
                GlideUtil.intoDefault(mContext, R.mipmap.ic_rocket1, vb.ivRocket);
                vb.ivRocket.setAlpha(1f);
                isOpenAnim = false;
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.play(anim1).with(anim2);  //两个动画同时开始
        animatorSet.start();  //播放动画
    }

    @Override
    public void fail(int code, String msg) {
        // Steps the page back so a failed load-more asks for the same page again; a failed refresh
        // leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        dismissLoading();
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivRocket, view -> {
            // A tap swaps in the second rocket image, pauses scroll tracking and zeroes the scroll
            // total, because the list is about to return to the top.
            GlideUtil.intoDefault(mContext, R.mipmap.ic_rocket2, vb.ivRocket);
            isOpenAnim = true;
            scrollY = 0;
            startAnimator();
        });
        // The rocket threshold is twice the screen height, for example 3840 px on a 1920 px tall
        // screen.
        final int recommendHigh = ScreenUtils.getScreenHeight() * 2;
        vb.recommendRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //滑动状态
                    isScrolling = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滑动
                    if (isScrolling) {
                        isScrolling = false;

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While the rocket animates, scroll deltas are ignored, so the list's own scroll
                // to the top neither changes the total nor hides the button mid-flight.
                if (isOpenAnim) {
                    return;
                }
                // dy is negative when scrolling up, so the total falls and the rocket hides again
                // once it drops below the threshold.
                scrollY += dy;
                if (scrollY >= recommendHigh) {
                    vb.ivRocket.setVisibility(View.VISIBLE);
                } else {
                    vb.ivRocket.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        orderType = getArguments().getInt("orderType");
        firstcateid = getArguments().getInt("firstcateid");
        // Starts with no filter groups, so the first load is unfiltered.
        thicateids = new ArrayList<List<Integer>>();
    }

    @Override
    public void initView() {
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        vb.refreshLayout.setOnRefreshListener(this);
        // Turning off change animations stops rebound items from cross-fading when the data is
        // replaced.
        SimpleItemAnimator animator = (SimpleItemAnimator) vb.recommendRecycleview.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    @Override
    public void lazyLoadData() {
        //加载默认的
        showLoading();
        // The first request uses page 1 with the category and order from the arguments.
        presenter.queryCateRes(firstcateid, pageNum, orderType, thicateids);
    }


    @Subscribe
    public void onEventMainThread(GuoxueCateEvent event) {
        // Filter groups are stored even when the order differs, so the deferred reload in
        // userVisibleData uses them.
        thicateids = event.getThicateids();
        if (event.getOrderType() == orderType) {
            //进行筛选
            pageNum = 1;
            showLoading();
            presenter.queryCateRes(firstcateid, pageNum, orderType, thicateids);
        } else {
            isChange = true;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 加载更多
        pageNum++;
        // The page is incremented before the request; fail or an empty result steps it back.
        presenter.queryCateRes(firstcateid, pageNum, orderType, thicateids);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Refresh restarts from page 1, and the success handler then replaces the adapter's items.
        pageNum = 1;
        presenter.queryCateRes(firstcateid, pageNum, orderType, thicateids);
    }

    @Override
    public void queryCateResSuccess(List<AlbumInfo> albumInfos) {
        dismissLoading();
        // Only an empty first page shows the empty state; an empty later page is treated below as
        // the end of the list.
        if ((albumInfos == null || albumInfos.size() < 1) && pageNum == 1) {
            vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
            vb.refreshLayout.setVisibility(View.GONE);
            vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_not_result);
            vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data_gx));
            return;
        }
        vb.layoutNotData.getRoot().setVisibility(View.GONE);
        vb.refreshLayout.setVisibility(View.VISIBLE);
        if (adapter == null) {
            // Built on the first non-empty result: five columns with covers at 18% of the width on
            // tablets, two columns on phones.
            adapter = new CoverAdapter<>(mContext, 6);
            int column = 2;
            if (DensityUtil.isTablet(AppContext.getContext())) {
                column = 5;
                int width = ViewUtils.setWidth(0.18f);
                // Cover height is 1.1625 times the width: a 200 px wide cover is 232 px tall.
                adapter.setDimension(new int[]{width, (int) (width * 1.1625f)});
            } else {
                int width = ViewUtils.setWidthForReal(mContext, 0.426f);
                adapter.setDimension(new int[]{width, (int) (width * 1.1625f)});
            }
            adapter.setItems(albumInfos);
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, column);
            layoutManager.setScrollEnable(true);
            vb.recommendRecycleview.setLayoutManager(layoutManager);
            if (vb.recommendRecycleview.getItemDecorationCount() == 0) {
                vb.recommendRecycleview.addItemDecoration(new GridSpacingItemDecoration(column, DensityUtil.dip2px(mContext, 5), DensityUtil.dip2px(mContext, 5), false));
            }
            adapter.setViewEventListener(new ViewEventListener<AlbumInfo>() {
                @Override
                public void onViewEvent(int eventType, AlbumInfo data, int position, View view) {
                    // An album holding exactly one book opens the landscape detail screen
                    // directly; any other count opens the album screen.
                    Class activityClass = data.getBooknum() == 1 ? EBookDetailLandscapeActivity.class : AlbumActivity.class;
                    Intent intent = new Intent(mContext, activityClass);
                    intent.putExtra("id", data.getAlbumid());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                    MobclickAgentUtils.eventResClick(mContext, 0, data.getAlbumid(), 1);
                }
            });
            vb.recommendRecycleview.setAdapter(adapter);
        } else {
            // A first page replaces the items and ends the refresh; any later page is appended.
            if (pageNum == 1) {
                vb.refreshLayout.finishRefresh();
                adapter.setItems(albumInfos);
            } else {
                if (albumInfos != null && albumInfos.size() >= 1) {
                    vb.refreshLayout.finishLoadMore();
                    adapter.addItems(albumInfos);
                } else {
                    // An empty later page marks the end of the list and steps pageNum back to the
                    // last page that had data.
                    vb.refreshLayout.finishLoadMoreWithNoMoreData();
                    pageNum--;
                }

            }

        }
    }

    @Override
    public void queryCateTreeSuccess(List<CateTree> cateTreeList) {
        // Only hides the loading indicator; the tree itself is not used here.
        dismissLoading();
    }

    /**
     * 界面可见时，若筛选条件已变则重新加载
     */
    @Override
    public void userVisibleData() {
        // Reloads from page 1 with the stored filters, then clears the flag so the next visit does
        // not reload again.
        if (isChange) {
            //进行筛选
            pageNum = 1;
            showLoading();
            presenter.queryCateRes(firstcateid, pageNum, orderType, thicateids);
            isChange = false;
        }
    }

}
