/*
 * Shows a paged grid of one collected kind, chosen by the "type" extra (1, 2 or 3), loaded through
 * RecordPresenter. Pull-to-refresh resets pageNum to 1 and load-more increments it; the presenter
 * answers with getFavoritesMore or fail, which settle the refresh layout and roll pageNum back
 * when a page brings nothing. The first page builds a fresh adapter and grid, and later pages
 * append to it. Tapping a cover opens a detail activity chosen by type and the item's resource
 * fields.
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityRecyclerviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CollectBean;
import com.evrilix.htsoundpaint.presenter.RecordPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.CoverAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.StudyBaseMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class CollectMoreActivity extends BaseActivity<ActivityRecyclerviewBinding> implements StudyBaseMvpView.CollectMoreMvpView, OnRefreshLoadMoreListener, OnLoadMoreListener {

    /**
     * Set once in initData from the intent (default 1); it selects both coverType and the
     * destination screen opened on tap.
     */
    private int type;

    /**
     * The page most recently requested; it stays 1 or above because fail only decrements when it
     * is above 1.
     */
    private int pageNum = 1;
    private int coverType = 1;
    public CoverAdapter<CollectBean.Collect> adapter = null;
    @InjectPresenter
    public RecordPresenter studyPresenter;
    public IncludeToolbarBinding toolbarBinding;

    /**
     * Returns {width, height} for a cover: a quarter-width share on phones and 0.149 on tablets.
     * The height is 1.17 × width for coverType 3 (e.g. 200 → 234), equal to the width for 4 or 5,
     * and 0 for any other value.
     */
    private int[] getItemWidth(int coverType) {
        int itemWidth = 0,itemHeight = 0;
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            itemWidth = ViewUtils.setWidth((float) (1/4.0));
        } else {
            itemWidth = ViewUtils.setWidth(0.149f);
        }
        if(coverType == 3){
            itemHeight = (int)(itemWidth *1.17f);
        }else if(coverType == 4 || coverType == 5){
            itemHeight = itemWidth;
        }
        return new int[]{itemWidth, itemHeight};
    }

    /**
     * For e-books (type 1) a restype of 0 opens AlbumActivity with type extra 1, and any other
     * restype opens the landscape reader with type extra 0. Type 2 opens the audio list and type 3
     * the video screen, each passing the item's resid as "id" under request code 2.
     */
    private void intentToAlbume(int type, CollectBean.Collect item) {
        Intent intent = new Intent();
        Class activityClass = null;
        int id = item.getBooknum();
        switch (type) {
            case 1://电子书
                if (item.getRestype() == 0) {
                    intent.putExtra("type", 1);
                    activityClass = AlbumActivity.class;
                } else {
                    intent.putExtra("type", 0);
                    activityClass = EBookDetailLandscapeActivity.class;
                }
                break;
            case 2:
                activityClass = AudioListActivity.class;//有声书
                break;
            case 3:
                activityClass = VideoActivity.class;//视频
                break;
        }
        intent.setClass(mContext, activityClass);
        intent.putExtra("id", item.getResid());
        startActivityForResult(intent, 2);
    }

    @Override
    public void fail(int code, String error) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // a failed refresh leaves pageNum at 1.
        // Both finish calls run because the failed request could have come from either refresh or
        // load-more.
        if (pageNum > 1) {
            pageNum--;
        }
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        dismissLoading();
        ToastUtils.showToast(error);
    }

    @Override
    public void getFavoritesMore(List<CollectBean.Collect> list) {
        dismissLoading();
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            adapter = new CoverAdapter<CollectBean.Collect>(mContextWeakRefer.get(), coverType);
            adapter.setDimension(getItemWidth(coverType));
            adapter.setItems(list);
            adapter.setViewEventListener(new ViewEventListener<CollectBean.Collect>() {
                @Override
                public void onViewEvent(int position, CollectBean.Collect item, int viewId, View view) {
                    intentToAlbume(type, item);
                }
            });
            // Six columns on tablets and three on phones, matching the per-item widths from
            // getItemWidth.
            CustomGridLayoutManager customGridLayoutManager = DensityUtil.isTablet(AppContext.getContext()) ?new CustomGridLayoutManager(mContext, 6):new CustomGridLayoutManager(mContext, 3);
            customGridLayoutManager.setScrollEnable(true);
            vb.recyclerview.setLayoutManager(customGridLayoutManager);
            vb.recyclerview.setAdapter(adapter);
        } else {
            if (list != null && list.size() > 0) {
                vb.refreshLayout.finishLoadMore();
                adapter.addItems(list);
            } else {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
            }
        }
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
        type = getIntent().getIntExtra("type", 1);
        // Result code 2 stands unless the toolbar back button replaces it with RESULT_CANCELED.
        setResult(2);
        if (type == 1) {
            coverType = 3;
        } else if (type == 2) {
            coverType = 4;
        } else {
            coverType = 5;
        }
        // Fires onRefresh through the listener registered in initView, which loads page 1.
        vb.refreshLayout.autoRefresh();

    }

    @Override
    public void initView(Bundle bundle) {
        StatusBarUtil.setStausBarColor(getWindow(),getResources().getColor(R.color.home_bg));
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_more));
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        GlideUtil.loadGifImage(this, vb.ivRefresh, R.drawable.ic_refresh1);


    }


    /**
     * Type 0 opens AlbumActivity, and type 1 opens the landscape reader with type extra 0. For
     * type 2, a result of -1 opens the class given by PageUtils with type extra 2 and bookId; any
     * other result opens the audio list. Request code 0 is used here.
     */
    private void intentToAlbume(int type, int result, int id) {
        Intent intent = new Intent();
        Class activityClass = null;
        switch (type) {
            case 0:
                activityClass = AlbumActivity.class;
                break;
            case 1:
                intent.putExtra("type", type == 1 ? 0 : 1);
                activityClass = EBookDetailLandscapeActivity.class;
                break;
            case 2:
                if (result != -1) {
                    activityClass = AudioListActivity.class;
                } else {
                    activityClass = PageUtils.intentToAudioDetail();
                    intent.putExtra("type", 2);
                    intent.putExtra("bookId", id);
                }
                break;
        }
        intent.setClass(mContext, activityClass);
        intent.putExtra("id", id);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the request, and fail or an empty page undoes it.
        pageNum++;
        studyPresenter.getFavoritesMore(type, pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes getFavoritesMore rebuild the grid instead of appending to it.
        pageNum = 1;
        studyPresenter.getFavoritesMore(type, pageNum);
    }
}
