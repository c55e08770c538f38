/*
 * Shows the user's bookshelf as a paged, pull-to-refresh list and opens a book's detail screen,
 * passing its sbook id, when one is tapped. Phones get a single column with vertical spacing, and
 * tablets get a two-column grid. pageNum drives paging in the same way as in the book list:
 * onRefresh resets it, onLoadMore advances it, and myBookShelf and fail read it to choose between
 * replacing and appending, rolling it back when a later page fails or is empty.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.presenter.BookPresenter;
import com.evrilix.htsoundpaint.ui.activity.book.BookDetailActivity;
import com.evrilix.htsoundpaint.ui.adapter.BookShelfAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemTopDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class BookShelfFragment extends BaseFragment<FragmentActShowBinding> implements BookMvpView.BookShelfMvpView, OnRefreshLoadMoreListener {
    /**
     * Page most recently requested; 1 means the next result replaces the whole list.
     */
    private int pageNum = 1;
    /**
     * Only set on tablets, where it scales margins and grid spacing against a 1180-wide design;
     * phone paths never read it.
     */
    private float wScalePad;
    @InjectPresenter
    public BookPresenter mPresenter;

    public BookShelfAdapter adapter = null;

    @Override
    public void lazyLoadData() {
        // Fires onRefresh through the refresh layout, so the first load requests page 1.
        vb.refreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        GlideUtil.loadGifImage(mContext,vb.ivRefresh,R.drawable.ic_refresh1);
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) vb.refreshLayout.getLayoutParams();
        // On tablets the RecyclerView is inset 112 scaled units on each side, and the refresh
        // layout by 5% of the real width (100 px each on a 2000 px screen). Phones drop the
        // RecyclerView margins and use the dp_22 dimension for the refresh layout instead.
        if(DensityUtil.isTablet(mContext)){
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            vb.layoutContainer.setBackgroundColor(mContext.getColor(R.color.pad_bookshelf_bg));
            ll.leftMargin = (int) (112 * wScalePad);
            ll.rightMargin = (int) (112 * wScalePad);
            pp.leftMargin=(int)(ViewUtils.getWidthForReal(mContext)*0.05f);
            pp.rightMargin=(int)(ViewUtils.getWidthForReal(mContext)*0.05f);
        }else{
            vb.layoutContainer.setBackgroundColor(mContext.getColor(R.color.white));
            ll.leftMargin = 0;
            ll.rightMargin = 0;
            pp.leftMargin=(int)getResources().getDimensionPixelSize(R.dimen.dp_22);
            pp.rightMargin=(int)getResources().getDimensionPixelSize(R.dimen.dp_22);
        }
    }

    @Override
    public void fail(int code, String message) {
        dismissLoading();
        // A first-page failure only ends the refresh. A later-page failure undoes the increment,
        // so the next load-more asks for the same page again.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh(false);
        } else {
            vb.refreshLayout.finishLoadMore(false);
            pageNum--;
        }
        ToastUtils.showToast(message);
    }

    @Override
    public void myBookShelf(List<Book> e) {
        // Unlike the book list, the loading indicator is also dismissed on success.
        dismissLoading();
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh(); // 完成刷新,让刷新头停止滚动
            if (e == null || e.size() == 0) {
                setNoData();
            } else {
                // A new adapter is made for each non-empty first page, which discards any items
                // appended earlier. A tap sends the book's getSbookId under the "id" extra.
                adapter = new BookShelfAdapter(mContext);
                adapter.setItems(e);
                adapter.setViewEventListener(new ViewEventListener<Book>() {
                    @Override
                    public void onViewEvent(int position, Book item, int type, View view) {
                        Intent intent = new Intent(mContext, BookDetailActivity.class);
                        intent.putExtra("id", item.getSbookId());
                        startActivity(intent);
                    }
                });

                // Phones use a vertical list with 20 dp between items, converted to pixels by
                // dip2px. Tablets use a two-column grid whose decoration gets 0 and 20 * wScalePad
                // as spacing.
                if(!DensityUtil.isTablet(mContext)){
                    vb.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                    // The decoration is added only while none exists, because it stays on the
                    // RecyclerView across refreshes and would otherwise pile up.
                    if (vb.recyclerview.getItemDecorationCount() == 0) {
                        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtil.dip2px(mContext, 20));
                        vb.recyclerview.addItemDecoration(itemDecoration);
                    }
                }else{
                    CustomGridLayoutManager manager = new CustomGridLayoutManager(mContext, 2);
                    manager.setScrollEnable(true);
                    vb.recyclerview.setLayoutManager(manager);
                    if (vb.recyclerview.getItemDecorationCount() == 0) {
                        GridSpacingItemTopDecoration itemDecoration = new GridSpacingItemTopDecoration(2, 0, (int) (20 * wScalePad), false);
                        vb.recyclerview.addItemDecoration(itemDecoration);
                    }
                }
                vb.recyclerview.setAdapter(adapter);
            }
        } else {
            // A non-empty later page is appended. An empty one marks no more data and steps
            // pageNum back to the last page that returned books.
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
        mPresenter.myBookShelf(pageNum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increment before requesting, so the result callbacks know this is not page 1.
        pageNum++;
        mPresenter.myBookShelf(pageNum);
    }

    private void setNoData() {
        // Swaps the list for the empty view; the refresh layout stays hidden, since no code in
        // this class shows it again.
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.refreshLayout.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_bookshelf_empty);
        vb.layoutNotData.layoutContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
        // Same offsets as the book list: 0.19 of ScreenUtils.getAppScreenHeight() on tablets and 0.217 on phones.
        pp.topMargin = DensityUtil.isTablet(mContext) ? (int) (ScreenUtils.getAppScreenHeight() * 0.19) : (int) (ScreenUtils.getAppScreenHeight() * 0.217);
        vb.layoutNotData.tvDes.setText("还没有记录哦");
        // The message is set and then hidden, leaving only the image.
        vb.layoutNotData.tvDes.setVisibility(View.GONE);
    }
}
