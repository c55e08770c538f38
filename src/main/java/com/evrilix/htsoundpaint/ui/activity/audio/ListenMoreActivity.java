/*
 * Shows one category's albums as a paged list with pull-to-refresh and load-more. initData reads
 * the category id and title from the intent and starts an automatic refresh. onRefresh and
 * onLoadMore set pageNum and ask the presenter for that page; the answer comes back through
 * audioAndVideoMoreSuccess or fail. Page 1 rebuilds the adapter and layout, and later pages append
 * to it. pageNum is stepped back when a later page fails or comes back empty, so the next
 * load-more asks for the same page again.
 */
package com.evrilix.htsoundpaint.ui.activity.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityRecyclerviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.presenter.ListenerPresenter;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.ListenCateAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.ListenerMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ListenMoreActivity extends BaseActivity<ActivityRecyclerviewBinding> implements ListenerMvpView.ListenMoreMvpView, OnRefreshLoadMoreListener, OnRefreshListener {
    public IncludeToolbarBinding toolbarBinding;

    /**
     * Category id from the "cateid" extra, -1 when absent; it is sent with every page request.
     */
    private int cateid;
    /**
     * Weak reference to this activity, handed to each new adapter instead of a plain reference.
     */
    private WeakReference<ListenMoreActivity> mContextWeakRefer;
    /**
     * Page last requested. It is set to 1 by a refresh, raised by onLoadMore before the request,
     * and lowered again on a failure or an empty page.
     */
    private int pageNum = 1;
    /**
     * Replaced by a new adapter each time page 1 arrives; later pages append to the current one.
     */
    public ListenCateAdapter adapter = null;

    @InjectPresenter
    public ListenerPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        // Phones get the home background colour on the status bar. Tablets get a white status bar
        // and toolbar, and the list gets a dp_10 top margin.
        if (!DensityUtil.isTablet(this)) {
            StatusBarUtil.setStausBarColor(getWindow(), getResources().getColor(R.color.home_bg));
        } else {
            StatusBarUtil.setStausBarColor(getWindow(), getResources().getColor(R.color.white));
            toolbarBinding.toolbar.setBackgroundColor( getResources().getColor(R.color.white));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)vb.refreshLayout.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        }

        // 刷新
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        // 这个类实现了 OnRefreshListener, OnLoadMoreListener
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        GlideUtil.loadGifImage(this, vb.ivRefresh, R.drawable.ic_refresh1);

    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        //设置竖向
        setOriention(1);
    }


    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void initData() {
        mContextWeakRefer = new WeakReference<>(this);
        cateid = getIntent().getIntExtra("cateid", -1);
        String cateName = getIntent().getStringExtra("name");
        toolbarBinding.toolbarTitle.setText(cateName);
        // autoRefresh fires onRefresh, so the first page load starts here rather than through a
        // direct presenter call.
        vb.refreshLayout.autoRefresh();
    }

    @Override
    public void audioAndVideoMoreSuccess(List<HomeInfo.Album> adverts) {
        dismissLoading();
        if (adverts != null) {
            // pageNum 1 means this is the answer to a refresh, so the adapter, layout manager and
            // decoration are set up from scratch.
            if (pageNum == 1) {
                vb.refreshLayout.finishRefresh();//刷新
                adapter = new ListenCateAdapter(mContextWeakRefer.get());
                if (!DensityUtil.isTablet(AppContext.getContext())) {
                    int width = ViewUtils.setWidth(94, 375);
                    adapter.setWidth(width);
                } else {
                    int width = ViewUtils.setWidth(120, 1024);
                    adapter.setWidth(width);
                }

                adapter.setItems(adverts);
                adapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                    @Override
                    public void onViewEvent(int position, HomeInfo.Album album, int viewType, View v) {
                        // Type 2 opens the audio list and every other type opens the video screen;
                        // both get the album id under "id".
                        if (album.getType() == 2) {
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            intent.putExtra("id", album.getAlbumid());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, VideoActivity.class);
                            intent.putExtra("id", album.getAlbumid());
                            startActivity(intent);
                        }

                    }
                });
                // Phones use a single column with 10dp gaps, tablets a scrollable two-column grid.
                // The count check stops a second decoration from stacking on each refresh.
                if (!DensityUtil.isTablet(this)) {
                    vb.recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    if (vb.recyclerview.getItemDecorationCount() == 0) {
                        vb.recyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 10f)));
                    }
                } else {
                    CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), 2);
                    customGridLayoutManager.setScrollEnable(true);
                    vb.recyclerview.setLayoutManager(customGridLayoutManager);

                    if (vb.recyclerview.getItemDecorationCount() == 0) {
                        vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 10f), DensityUtil.dip2px(mContext, 10f), false));
                    }
                }

                vb.recyclerview.setAdapter(adapter);


            } else {
                if (adverts.size() > 0) {
                    vb.refreshLayout.finishLoadMore();
                    adapter.addItems(adverts);
                } else {
                    vb.refreshLayout.finishLoadMoreWithNoMoreData();
                    pageNum--;
                }
            }
        } else {
            // A null list only ends the refresh animation.
            vb.refreshLayout.finishRefresh();//刷新
        }


    }

    @Override
    public void fail(int code, String msg) {
        // Only later pages are rolled back, so a failed refresh keeps pageNum at 1. For example,
        // at pageNum 2, onLoadMore asks for 3; the call fails, pageNum returns to 2, and the next
        // load-more asks for 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        dismissLoading();
        ToastUtils.showToast(msg);
        vb.refreshLayout.finishRefresh();//刷新
        // Both animations are ended because the failure may answer either request; false marks the
        // load-more as failed.
        vb.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Raised before the request; fail or an empty answer lowers it again.
        pageNum += 1;
        presenter.audioAndVideoHome(cateid, pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts at page 1, which makes the success handler rebuild the adapter.
        pageNum = 1;
        presenter.audioAndVideoHome(cateid, pageNum);
    }

    /**
     * Chooses a target screen by type: 0 opens the album, 1 the landscape e-book detail, and 2 the
     * audio detail when subType is -1, otherwise the audio list. The album id goes under "id", and
     * the screen starts for a result with request code 0.
     */
    private void intentToAlbume(int type, int subType, int albumId) {
        Intent i = new Intent();
        Class<?> ivideoClass = null;
        switch (type) {
            case 0:
                ivideoClass = AlbumActivity.class;
                break;
            case 1:
                ivideoClass = EBookDetailLandscapeActivity.class;
                i.putExtra("type", type == 1 ? 0 : 1);

                break;
            case 2:
                if (subType == -1) {
                    //有声绘本
                    ivideoClass = PageUtils.intentToAudioDetail();
                    // The audio detail target also gets type 2 and the same id again as "bookId".
                    i.putExtra("type", 2);
                    i.putExtra("bookId", albumId);
                } else {
                    //音频列表
                    ivideoClass = AudioListActivity.class;
                }
                break;
        }
        i.setClass(mContext, ivideoClass);
        i.putExtra("id", albumId);
        startActivityForResult(i, 0);
    }
}
