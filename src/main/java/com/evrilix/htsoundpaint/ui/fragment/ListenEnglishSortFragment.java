/*
 * Shows one sort order's paged list of audio and video albums for a category, filtered by label
 * ids. The first load, pull-to-refresh, load-more and matching ListenCateEvent events all call
 * presenter.audioAndVideoSearch with cateid, pageNum, orderType and labelIds. The presenter
 * answers through audioAndVideoMoreSuccess or fail. The shared pageNum decides whether a reply
 * rebuilds the list (page 1) or appends to it. An event for another order type only sets isChange,
 * and userVisibleData reloads later when the page is shown.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityRecyclerviewSortBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.event.ListenCateEvent;
import com.evrilix.htsoundpaint.presenter.ListenerPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.ListenCateAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.ListenerMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ListenEnglishSortFragment extends BaseFragment<ActivityRecyclerviewSortBinding> implements ListenerMvpView.ListenMoreMvpView, OnRefreshLoadMoreListener, OnRefreshListener {

    @InjectPresenter
    public ListenerPresenter presenter;
    public IncludeToolbarBinding toolbarBinding;
    /**
     * Read from the arguments and left at -1 when "cateId" is absent; passed unchanged to every
     * search.
     */
    private int cateid;
    /**
     * The sort order this instance serves; it is compared with each event's order type to choose
     * between reloading now and reloading later.
     */
    private int orderType = 0;
    /**
     * Starts as an empty list and is replaced wholesale by each ListenCateEvent, then reused for
     * every later page and refresh.
     */
    private List<Integer> labelIds;
    /**
     * One-based page of the latest request. It is raised before a load-more and lowered again when
     * that page comes back empty or fails.
     */
    private int pageNum = 1;
    /**
     * Stays null until the first page-1 success, and is recreated on every later page-1 reply;
     * load-more appends into the current instance.
     */
    public ListenCateAdapter adapter=null;

    /**
     * 收到其他排序类型的事件时置为true，页面可见时再重新加载
     */
    public boolean isChange=false;

    @Override
    public void initClick() {

    }

    @Override
    public void initData() {
        // Needs non-null arguments; a missing "orderType" yields 0, the Bundle default.
        orderType = getArguments().getInt("orderType");
        cateid = getArguments().getInt("cateId", -1);
        labelIds=new ArrayList<>();
    }

    @Override
    public void initView() {
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        vb.refreshLayout.setOnRefreshListener(this);
        ((SimpleItemAnimator) vb.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // The shared toolbar include is bound from the root only so it can be hidden here.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbar.setVisibility(View.GONE);

    }

    @Override
    public void lazyLoadData() {
        // The loading indicator is dismissed by whichever callback, success or fail, answers the
        // request.
        showLoading();
        presenter.audioAndVideoSearch(cateid, pageNum,orderType,labelIds);
    }

    @Override
    public void audioAndVideoMoreSuccess(List<HomeInfo.Album> results) {
        dismissLoading();
        // An empty first page swaps in the empty-state view and returns early. An empty later page
        // falls through to the branch that marks no more data.
        if (results == null || results.size() < 1) {
            if (pageNum == 1) {
                vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
                vb.refreshLayout.setVisibility(View.GONE);
                vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_not_result);
                vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data_gx));
                vb.refreshLayout.finishRefresh();
                return;
            }
        }
        vb.layoutNotData.getRoot().setVisibility(View.GONE);
        vb.refreshLayout.setVisibility(View.VISIBLE);
        // Page 1 builds a new adapter, so a refresh or event-driven reload replaces the old items
        // rather than merging with them.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            adapter = new ListenCateAdapter(mContext);
            // Item width comes from ViewUtils, using different arguments on phones and tablets.
            if (!DensityUtil.isTablet(AppContext.getContext())) {
                int i = ViewUtils.setWidthReal(mContext, 94, 375);
                adapter.setWidth(i);
            } else {
                int i = ViewUtils.setWidth(120, 1024);
                adapter.setWidth(i);
            }
            adapter.setItems(results);
            // Albums of type 2 open AudioListActivity, and every other type opens VideoActivity.
            // Both log the click first and pass the album id as "id".
            adapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                @Override
                public void onViewEvent(int i, HomeInfo.Album o, int i2, View view) {
                    if (o.getType() == 2) {
                        MobclickAgentUtils.eventResClick(mContext,2,o.getAlbumid(),1);
                        Intent intent = new Intent(mContext, AudioListActivity.class);
                        intent.putExtra("id",o.getAlbumid());
                        startActivity(intent);
                    } else {
                        MobclickAgentUtils.eventResClick(mContext,1,o.getAlbumid(),1);
                        Intent intent = new Intent(mContext, VideoActivity.class);
                        intent.putExtra("id",o.getAlbumid());
                        startActivity(intent);
                    }
                }
            });
            if (!DensityUtil.isTablet(mContext)) {
                vb.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                // The decoration is added only when none exists, so repeated page-1 rebuilds do
                // not stack extra spacing.
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    vb.recyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 10)));
                }

            } else {
                // Tablets get a two-column grid with scrolling enabled and 10dp spacing in both
                // directions.
                CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), 2);
                customGridLayoutManager.setScrollEnable(true);
                vb.recyclerview.setLayoutManager(customGridLayoutManager);
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), false));
                }
            }
            vb.recyclerview.setAdapter(adapter);
        } else {
            // A non-empty later page is appended. An empty one ends load-more for good and steps
            // pageNum back, so pageNum 3 with no results returns to 2.
            if (results != null && results.size() > 0) {
                vb.refreshLayout.finishLoadMore();
                adapter.addItems(results);
            } else {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum = pageNum - 1;
            }
        }
    }

    @Override
    public void fail(int code, String message) {
        // Rolls the page back but never below 1: a failed page 4 leaves 3, and a failed page 1
        // stays 1. Both refresh and load-more are finished because either may be in progress.
        pageNum = Math.max(1, pageNum - 1);
        dismissLoading();
        ToastUtils.showToast(message);
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
    }

    @Subscribe
    public void onEventMainThread(ListenCateEvent threeCateEvent) {
        // The label ids are stored even when the order type differs, so a deferred reload uses the
        // new filter.
        labelIds=threeCateEvent.getThicateids();
        // The matching order reloads from page 1 at once, while other orders only set isChange for
        // userVisibleData.
        if(threeCateEvent.getOrderType()==orderType){
            pageNum = 1;
            showLoading();
            presenter.audioAndVideoSearch(cateid, pageNum,orderType,labelIds);
        }else{
            isChange=true;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises pageNum by one before the request; an empty reply or a failure steps it back.
        pageNum = ++pageNum;
        presenter.audioAndVideoSearch(cateid, pageNum,orderType,labelIds);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 so the reply rebuilds the adapter instead of appending.
        pageNum = 1;
        presenter.audioAndVideoSearch(cateid, pageNum,orderType,labelIds);
    }


    @Override
    public void userVisibleData() {
        // Runs the reload deferred by an event and clears the flag after sending it, so each
        // change causes one reload.
        if(isChange){
            pageNum = 1;
            showLoading();
            presenter.audioAndVideoSearch(cateid, pageNum,orderType,labelIds);
            isChange=false;
        }
    }

    private void intentToAlbume(int type, int bookType, int id) {
        Class toClass = null;
        Intent intent = new Intent();
        switch (type) {
            case 0:
                toClass = AlbumActivity.class;
                break;
            case 1:
                intent.putExtra("type", type == 1 ? 0 : 1);
                toClass = EBookDetailLandscapeActivity.class;
                break;
            case 2:
                if (bookType != -1) {
                    toClass = AudioListActivity.class;
                } else {
                    intent.putExtra("type", 2);
                    intent.putExtra("bookId", id);
                    toClass = PageUtils.intentToAudioDetail();
                }
                break;
        }
        intent.setClass(mContext, toClass);
        intent.putExtra("id", id);
        startActivityForResult(intent, 0);
    }

}
