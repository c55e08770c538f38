/*
 * Shows a paged grid of product albums under pull-to-refresh and opens an album's H5 page when one
 * is tapped. The refresh layout drives paging: onRefresh resets pageNum to 1 and onLoadMore
 * advances it, and each then asks the presenter for that page. The view callbacks
 * getMyProductAlbum and fail read pageNum to tell a first page from a later one, and roll it back
 * when a later page fails or comes back empty. The scale worked out in initView is reused when the
 * first page builds the grid, so initView must run before results arrive.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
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

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.evrilix.htsoundpaint.view.AlbumQueryHelper;

public class BookListFragment extends BaseFragment<FragmentActShowBinding> implements EBookMvpView.BookListMvpView, OnRefreshLoadMoreListener {

    /**
     * Page most recently requested; while it is 1, any result is handled as a refresh that
     * rebuilds the list.
     */
    private int pageNum = 1;
    private BookListAdapter adapter;
    /**
     * wscale is set in initView and multiplies the design sizes (margins, spacing, item width)
     * used in getMyProductAlbum.
     */
    private float hscale, wscale;

    @InjectPresenter
    public EBookListPresenter mPresenter;

    @Override
    public void lazyLoadData() {
        // autoRefresh plays the refresh header and fires onRefresh, so the first load goes through
        // the same page-1 path as a manual pull.
        vb.refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        GlideUtil.loadGifImage(mContext,vb.ivRefresh,R.drawable.ic_refresh1);
        vb.layoutContainer.setBackgroundColor(mContext.getColor(R.color.white));
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();

        // Tablets scale from a 1180-wide design with 50-unit side margins. Phones scale from a
        // 375-wide design: on a 1080 px screen wscale is 2.88, so each margin is (int)(16 * 2.88)
        // = 46 px.
        if(DensityUtil.isTablet(mContext)){
            wscale = ViewUtils.getWidthScaleForPad(1180);
            ll.leftMargin = (int) (50*wscale);
            ll.rightMargin = (int) (50*wscale);
        }else{
            wscale = ViewUtils.getWidthForReal(mContext)/375f;
            ll.leftMargin = (int) (16* wscale);
            ll.rightMargin = (int) (16* wscale);
        }
    }

    @Override
    public void fail(int code, String message) {
        dismissLoading();
        // A failed first page only stops the refresh header. A failed later page undoes the
        // increment from onLoadMore, so the next pull asks for the same page again: a failure
        // while pageNum is 3 sets it back to 2, and the retry requests 3.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh(false);
        } else {
            vb.refreshLayout.finishLoadMore(false);
            pageNum--;
        }
        ToastUtils.showToast(message);
    }

    @Override
    public void queryProductAlbums(List list) {
        AlbumQueryHelper.queryProductAlbums(this, list);
    }

    @Override
    public void getMyProductAlbum(List<ProductAlbum> e) {
        // A first page replaces everything: an empty result shows the empty view, otherwise the
        // layout manager and a new adapter are built from scratch.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh(); // 完成刷新,让刷新头停止滚动
            if (e == null || e.size()<1) {
               setNoData();
            }else {
                // Phone grid: 2 columns, with spacing and top both 11 * wscale and items 166 *
                // wscale wide (with wscale 2.88: 31 px and 478 px). Tablets use 5 columns, spacing
                // 30, top 20 and items 200 wide, all times wscale.
                int spacing = (int) (11 * wscale);
                int top = spacing;
                int iw = (int) (166*wscale);
                int columns = 2;
                if(DensityUtil.isTablet(mContext)){
                    columns = 5;
                    spacing = (int) (30*wscale);
                    top = (int) (20*wscale);
                    iw = (int) (200*wscale);
                }
                CustomGridLayoutManager manager = new CustomGridLayoutManager(AppContext.getContext(), columns);
                manager.setScrollEnable(true);
                vb.recyclerview.setLayoutManager(manager);
                // Decorations stay on the RecyclerView across refreshes, so one is added only the
                // first time; adding it on each refresh would stack the spacing.
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    GridSpacingItemBottomDecoration itemDecoration = new GridSpacingItemBottomDecoration(columns, top, spacing, false);
                    vb.recyclerview.addItemDecoration(itemDecoration);
                }

                int height = ViewUtils.setHeight(0.147f);

                adapter = new BookListAdapter(mContext);
                adapter.setType(1);
                adapter.setItems(e);
                adapter.setDimens(iw, iw, height);
                adapter.setViewEventListener(new ViewEventListener<ProductAlbum>() {
                    @Override
                    public void onViewEvent(int position, ProductAlbum item, int type, View view) {
                        clickItem(item);
                    }
                });
                vb.recyclerview.setAdapter(adapter);
            }


        } else {
            // A later page is appended if it has items. If it is empty, no-more-data is shown and
            // pageNum goes back to the last page that had items.
            if (e != null && e.size() > 0) {
                vb.refreshLayout.finishLoadMore();
                adapter.addItems(e);
            } else {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        mPresenter.getMyProductAlbum(pageNum);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment comes before the request so that the callbacks see the page being loaded,
        // not 1.
        pageNum++;
        mPresenter.getMyProductAlbum(pageNum);
    }


    private void clickItem(ProductAlbum item) {
        // Only items with a non-empty H5 URL react to a tap; any other tap is ignored.
        // PageUtils.intentToH5 supplies the activity class for the Intent.
        if (item != null && !TextUtils.isEmpty(item.getH5Url())) {
            Intent intent = new Intent(mContext, PageUtils.intentToH5(item.getH5Url()));
            intent.putExtra("type", 20);
            intent.putExtra("url", item.getH5Url());
            intent.putExtra("source", 6);
            startActivity(intent);
        }
    }

    private void setNoData() {

        // The refresh layout is hidden together with the list, and no code in this class makes it
        // visible again.
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.refreshLayout.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_bookshelf_empty);
        vb.layoutNotData.layoutContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
        // The image offset is a fraction of ScreenUtils.getAppScreenHeight(): 0.19 on tablets and 0.217 on phones.
        pp.topMargin = DensityUtil.isTablet(mContext) ? (int) (ScreenUtils.getAppScreenHeight() * 0.19) : (int) (ScreenUtils.getAppScreenHeight() * 0.217);
        vb.layoutNotData.tvDes.setText("还没有记录哦");
        // The text is set but hidden, so the empty state shows only the image.
        vb.layoutNotData.tvDes.setVisibility(View.GONE);

    }
}
