/*
 * Shows a paged list of albums for one category, taken from the intent extras "cateid" and "name".
 * initData stores the id, sets the toolbar title and calls autoRefresh, which leads to onRefresh.
 * onRefresh and onLoadMore set pageNum and ask the presenter for that page, and the presenter
 * answers through categoryAlbumListSuccess or fail. pageNum is the shared state: page 1, or no
 * adapter yet, rebuilds the list, while later pages append to it. A failed later page or an empty
 * later page steps pageNum back.
 */
package com.evrilix.htsoundpaint.ui.activity.audio;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.evrilix.htsoundpaint.model.bean.CategoryAlbum;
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description: 分类专辑界面
 */
public class ListenSortActivity extends BaseActivity<ActivityRecyclerviewBinding> implements ListenerMvpView.ListenSortMvpView, OnRefreshLoadMoreListener, OnRefreshListener {
    /**
     * Holds the page most recently requested. onRefresh resets it to 1, and onLoadMore increments
     * it before the request is sent.
     */
    private int pageNum = 1;
    public ListenCateAdapter adapter = null;

    /**
     * Set in initData; the adapter is built from its referent.
     */
    private WeakReference<ListenSortActivity> mContextWeakRefer;
    /**
     * Holds -1 when the intent lacks the extra, and is passed to the presenter unchanged.
     */
    private int cateid;// 分类id
    public IncludeToolbarBinding toolbarBinding;

    @InjectPresenter
    public ListenerPresenter presenter;

    @Override
    public void initInvoke(Bundle bundle) {
        super.initInvoke(bundle);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle bundle) {
        // initData and initClick read the toolbar through this binding.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());

        // Tablets get a white status bar and toolbar, plus a dp_10 top margin on the refresh
        // layout. The cast requires the refresh layout's parent to be a LinearLayout.
        if (!DensityUtil.isTablet(this)){
            StatusBarUtil.setStausBarColor(getWindow(), getResources().getColor(R.color.home_bg));
        }else {
            StatusBarUtil.setStausBarColor(getWindow(), getResources().getColor(R.color.white));
            toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.refreshLayout.getLayoutParams();
            layoutParams.topMargin = (int) getResources().getDimensionPixelSize(R.dimen.dp_10);
        }
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        // This activity is the listener for both pull-to-refresh and load-more.
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        GlideUtil.loadGifImage(this, vb.ivRefresh, R.drawable.ic_refresh1);
    }

    @Override
    public void initData() {
        mContextWeakRefer = new WeakReference<>(this);
        cateid = getIntent().getIntExtra("cateid", -1);
        String name = getIntent().getStringExtra("name");
        toolbarBinding.toolbarTitle.setText(name);
        // Triggers onRefresh through the listener set in initView, so the first page loads without
        // a gesture.
        vb.refreshLayout.autoRefresh();
    }

    @Override
    public void fail(int msgType, String errorMsg) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // a failed refresh leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more failed.
        dismissLoading();
        ToastUtils.showToast(errorMsg);
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, view -> {
            // Returns result code 0 to the caller before closing.
            setResult(0);
           finish();
        });
    }

    @Override
    public void categoryAlbumListSuccess(CategoryAlbum twoSortInfo) {
        dismissLoading();
        // For a null response or a null list, only the refresh indicator is finished and pageNum
        // is left as it is.
        if (twoSortInfo != null && twoSortInfo.getAlbumList() != null) {
            // A new adapter replaces any earlier one, so a refresh discards the old items. A later
            // page arriving with no adapter is treated as a first page.
            if (pageNum == 1 || adapter == null) {
                vb.refreshLayout.finishRefresh();
                adapter = new ListenCateAdapter(mContextWeakRefer.get());
                if (!DensityUtil.isTablet(AppContext.getContext())){
                    // Item width comes from ViewUtils, called with 94 and 375 on phones and 120
                    // and 1024 on tablets.
                    int width = ViewUtils.setWidthReal(ListenSortActivity.this, 94, 375);
                    adapter.setWidth(width);
                }else{
                    int width = ViewUtils.setWidth(120,1024);
                    adapter.setWidth(width);
                }
                adapter.setItems(twoSortInfo.getAlbumList());
                adapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                    @Override
                    public void onViewEvent(int event, HomeInfo.Album album, int position, View view) {
                        // Type 2 opens AudioListActivity and every other type opens VideoActivity.
                        // Both receive the album id as "id".
                        if (album.getType() == 2){
                            Intent intent = new Intent(mContext, AudioListActivity.class);
                            intent.putExtra("id", album.getAlbumid());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(mContext, VideoActivity.class);
                            intent.putExtra("id", album.getAlbumid());
                            startActivity(intent);
                        }
                    }
                });
                if (!DensityUtil.isTablet(this)){
                    vb.recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    // The RecyclerView outlives each refresh while the adapter is rebuilt, so this
                    // check keeps the spacing from stacking.
                    if (vb.recyclerview.getItemDecorationCount() == 0) {
                        vb.recyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 10)));
                    }
                }else {
                    //设置宫格布局
                    CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), 2);
                    gridLayoutManager.setScrollEnable(true);
                    vb.recyclerview.setLayoutManager(gridLayoutManager);
                    if (vb.recyclerview.getItemDecorationCount() == 0) {
                        vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 10), false));
                    }
                }
                //设置适配器
                vb.recyclerview.setAdapter(adapter);
            } else {
                // A non-empty page is appended. An empty page ends load-more and undoes the
                // increment. For example, after pages 1 and 2 are loaded, an empty page 3 sets
                // pageNum back to 2.
                if (twoSortInfo.getAlbumList() != null && twoSortInfo.getAlbumList().size() > 0){
                    vb.refreshLayout.finishLoadMore();
                    adapter.addItems(twoSortInfo.getAlbumList());
                }else{
                    vb.refreshLayout.finishLoadMoreWithNoMoreData();
                    pageNum--;
                }

            }
        }else{
            vb.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request, and fail or an empty reply undoes it.
        pageNum++;
        presenter.categoryAlbumList(cateid,pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success callback rebuild the adapter rather than append.
        pageNum = 1;
        presenter.categoryAlbumList(cateid,pageNum);
    }

    /**
     * Picks the target screen from type, then always adds "id" and starts it with request code 0.
     * Type 0 opens AlbumActivity. Type 1 opens EBookDetailLandscapeActivity. Type 2 opens
     * AudioListActivity when subType is not -1; otherwise it uses the class from PageUtils and
     * also adds type 2 and "bookId".
     */
    private void intentToAlbume(int type,int subType, int id){
        Intent intent = new Intent();
        Class target = null;
        switch (type) {
            //相册
            case 0:
                target = AlbumActivity.class;
                break;
            case 1:
                target = EBookDetailLandscapeActivity.class;
                // This case only runs when type is 1, so the extra is always 0.
                intent.putExtra("type",type == 1 ? 0 : 1);
                break;
            case 2:
                if (subType != -1){
                    target = AudioListActivity.class;
                }else{
                    target = PageUtils.intentToAudioDetail();
                    intent.putExtra("type",2);
                    intent.putExtra("bookId",id);
                }
                break;
        }
        intent.setClass(mContext, target);
        intent.putExtra("id",id);
        startActivityForResult(intent, 0);
    }
}
