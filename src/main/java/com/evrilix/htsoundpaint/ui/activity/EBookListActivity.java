/*
 * Shows a paged grid of product albums with pull-to-refresh and load-more. initData starts
 * autoRefresh, which leads to onRefresh and a request for page 1, and onLoadMore requests the next
 * page. Results return through queryProductAlbums or fail, and both use pageNum to tell the first
 * page from later ones. When a later page fails or comes back empty, they step pageNum back. The
 * wscale set in initView sizes margins, item widths and spacing, so initView has to run before any
 * result arrives. A tap on an item opens an H5 screen chosen from the album's URL.
 */
package com.evrilix.htsoundpaint.ui.activity;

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
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;
import com.evrilix.htsoundpaint.presenter.EBookListPresenter;
import com.evrilix.htsoundpaint.ui.adapter.BookListAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemBottomDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 书籍列表
 */
public class EBookListActivity extends BaseActivity<ActivityRecyclerviewBinding> implements EBookMvpView.BookListMvpView, OnRefreshLoadMoreListener {

    public IncludeToolbarBinding toolbarBinding;
    @InjectPresenter
    public EBookListPresenter mPresenter;
    private BookListAdapter adapter;
    /**
     * Width scale factor set in initView and used for every scaled size in this screen.
     */
    private float wscale;//视图按比例缩放
    private float hscale;//视图按比例缩放
    /**
     * One-based number of the page last requested.
     */
    private int pageNum = 1;
    private int titleMargin;


    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, (unit) -> finish());
    }

    @Override
    public void initData() {
        getIntent();
        // autoRefresh fires onRefresh, which loads page 1.
        vb.refreshLayout.autoRefresh();
    }


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // 1 equals Configuration.ORIENTATION_PORTRAIT.
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.label_booklist));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
        // On tablets the scale comes from ViewUtils.getWidthScaleForPad(1180) and the margins are
        // 50 scaled units. On phones it is the getWidthForReal value divided by 375; for example,
        // 1080 gives wscale 2.88 and margins of (int)(16 * 2.88) = 46.
        if (DensityUtil.isTablet(mContext)) {
            wscale = ViewUtils.getWidthScaleForPad(1180);//按像素密度缩放
            layoutParams.leftMargin = (int) (50 * wscale);
            layoutParams.rightMargin = (int) (50 * wscale);
            toolbarBinding.back.setPadding((int) (50 * wscale), 0, (int) (50 * wscale), 0);
        } else {
            wscale = ViewUtils.getWidthForReal(mContext) / 375.0F;//按像素密度缩放
            layoutParams.leftMargin = (int) (16 * wscale);
            layoutParams.rightMargin = (int) (16 * wscale);
            toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // pageNum is reset before the request so the reply takes the first-page branch.
        pageNum = 1;
        mPresenter.queryProductAlbums(pageNum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: the request already carries the new page number, and fail or an empty
        // reply undo the increment.
        mPresenter.queryProductAlbums(++pageNum);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        // For a later page the number is stepped back so the next load-more asks for the same page
        // again; for example, a failure on page 3 leaves pageNum at 2 and the retry requests 3.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
        } else {
            vb.refreshLayout.finishLoadMore();
            pageNum--;
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void queryProductAlbums(List<ProductAlbum> productAlbums) {
        dismissLoading();
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            // An empty first page replaces the list with the no-data view.
            if (productAlbums == null || productAlbums.size() < 1) {
                setNoData();
                return;
            }
            // Phones use 2 columns, a width of 166 and spacing of 11; tablets use 5 columns, 200
            // and 20, all multiplied by wscale. For example, with wscale 2 a phone item is 332
            // wide with 22 spacing.
            int space = (int) (11 * wscale);
            int width = (int) (166 * wscale);
            int span = 2;
            if (DensityUtil.isTablet(mContext)) {
                width = (int) (200 * wscale);
                space = (int) (20 * wscale);
                span = 5;
            }
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(AppContext.getContext(), span);
            layoutManager.setScrollEnable(true);
            vb.recyclerview.setLayoutManager(layoutManager);
            // The decoration is added only once, so later refreshes do not stack extra spacing.
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new GridSpacingItemBottomDecoration(span, space, space, false));
            }
            // The height comes from ViewUtils.setHeight(0.147f) and is passed to the adapter as
            // the third dimension.
            int height = ViewUtils.setHeight(0.147f);

            // Each first page creates a new adapter, which replaces the earlier list entirely.
            adapter = new BookListAdapter(mContext);
            adapter.setType(2);
            adapter.setItems(productAlbums);
            adapter.setDimens(width, width, height);
            adapter.setViewEventListener(new ViewEventListener<ProductAlbum>() {
                @Override
                public void onViewEvent(int position, ProductAlbum item, int code, View view) {
                    clickItem(item);
                }
            });
            vb.recyclerview.setAdapter(adapter);
        } else {
            // An empty later page ends paging with the no-more-data footer and rolls pageNum back.
            if (productAlbums == null || productAlbums.size() <= 0) {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
                return;
            }
            vb.refreshLayout.finishLoadMore();
            // Appends to the adapter created by the first page; paging only starts after a first
            // page has loaded.
            adapter.addItems(productAlbums);
        }

    }

    @Override
    public void getMyProductAlbum(List<ProductAlbum> productAlbums) {

    }

    private void clickItem(ProductAlbum album) {
        // PageUtils chooses the activity class from the URL, and the extras send type 20, the URL
        // and source 6.
        Class<?> activity = PageUtils.intentToH5(album.getH5Url());
        Intent intent = new Intent(mContext, activity);
        intent.putExtra("type",20);
        intent.putExtra("url", album.getH5Url());
        intent.putExtra("source", 6);
        startActivity(intent);

    }

    /**
     * Hides the refresh layout and shows the empty-state layout; the description text is set but
     * stays hidden.
     */
    private void setNoData() {
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.refreshLayout.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.grow_not_record);
        vb.layoutNotData.tvDes.setText("还没有记录哦");
        vb.layoutNotData.tvDes.setVisibility(View.GONE);
    }


}
