/*
 * Shows the paged list of hot topics in a grid with pull-to-refresh and load-more. initData and
 * refresh query page 1, load-more advances pageNum and queries the next page, and the presenter
 * answers through queryHotTopicsSuccess or fail, which both read pageNum to tell a first page from
 * a later one. A first page rebuilds the adapter, layout manager and spacing, while a later page
 * is appended. Tapping a topic saves its name as a search word and opens SearchResultActivity with
 * it as keyword.
 */
package com.evrilix.htsoundpaint.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityRecyclerviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.Theme;
import com.evrilix.htsoundpaint.presenter.SearchPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.TopicAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.SearchHistoryUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.SearchMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.lang.ref.WeakReference;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 全部热门主题页
 */
public class HotTopicActivity extends BaseActivity<ActivityRecyclerviewBinding>
        implements SearchMvpView.TopicsMvpView, OnRefreshLoadMoreListener, OnRefreshListener  {
    @InjectPresenter
    public SearchPresenter presenter;
    /**
     * Weak reference to this activity, set in initData and handed to each new adapter.
     */
    private WeakReference<HotTopicActivity> mContextWeakRefer;
    public IncludeToolbarBinding toolbarBinding;
    /**
     * 1-based page number shared by requests and responses; fail steps it back after a failed
     * later page.
     */
    private int pageNum = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the included toolbar from the root view; initClick needs it for the back button.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_all_theme));

        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        vb.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        mContextWeakRefer = new WeakReference<>(this);
        showLoading();
        presenter.queryHotTopics(pageNum);
    }



    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back,
                (view) -> {
                    // Tells the caller nothing was chosen before closing.
                    setResult(RESULT_CANCELED);
                    finish();
                });

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the first page, so the response replaces the adapter instead of appending.
        pageNum = 1;
        presenter.queryHotTopics(pageNum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        // Advanced before the request; if the request fails, fail lowers it again.
        pageNum++;
        presenter.queryHotTopics(pageNum);
    }


    @Override
    public void queryHotTopicsSuccess(List<Theme> topics) {
        dismissLoading();
        // Page 1 means the first load or a refresh, so the grid is rebuilt from scratch.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            TopicAdapter adapter = new TopicAdapter(mContextWeakRefer.get());
            int width=0;
            // Item width comes from ViewUtils.setWidth(160, 375) on phones and setWidth(0.197F) on
            // tablets; it also feeds the gap calculation below.
            if(!DensityUtil.isTablet(AppContext.getContext())){
                 width = ViewUtils.setWidth(160,375);
            }else{
                 width = ViewUtils.setWidth(0.197F);
            }
            adapter.setWidth(width);
            adapter.setItems(topics);
            adapter.setViewEventListener(new ViewEventListener<Theme>(){

                @Override
                public void onViewEvent(int position, Theme t, int eventType, View view) {
                    String searchKey = t.getName();
                    SearchHistoryUtil.savaSearchWord(searchKey);
                    Intent intent = new Intent(mContext, SearchResultActivity.class);
                    intent.putExtra("keyword", searchKey);
                    startActivity(intent);
                }
            });
            // Ends as 4 columns on tablets and 2 otherwise; the initial 4 is always overwritten.
            int spanCount=4;
            if(DensityUtil.isTablet(AppContext.getContext())){
                spanCount=4;
            }else{
                spanCount=2;
            }
            // Column gap: the value from ScreenUtils.getScreenWidth() minus 16dp padding on each side and all item
            // widths, split over spanCount - 1 gaps. Example: 1080 with 16dp = 48 px, width 460
            // and 2 columns gives (1080 - 96 - 920) / 1 = 64 px. The division is integer, so it
            // already truncates.
            int horizontalSpacing = (int) Math.floor((ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_16) * 2 -
                    width * spanCount) / (spanCount - 1));
            vb.recyclerview.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            // Adds the spacing decoration only once, because every refresh runs this branch again
            // and stacked decorations would add up their gaps.
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(
                        new GridSpacingItemDecoration(spanCount, horizontalSpacing, DensityUtil.dip2px(mContext, 12.0F), false));
            }
            vb.recyclerview.setAdapter(adapter);
        } else {
            vb.refreshLayout.finishLoadMore();
            // A null or empty later page appends nothing, but pageNum stays advanced.
            if (topics!=null && topics.size() > 0 ){
                ((TopicAdapter) vb.recyclerview.getAdapter()).addItems(topics);
            }
        }
    }

    /**
     * Picks the target by fileTp: 1 opens the landscape e-book detail, 2 opens the audio list or,
     * when subFileTp is -1, the audio detail class with bookId, and 0 opens the album.
     */
    private void intentToAlbume(int fileTp, int subFileTp, int aid) {
        Intent iin = new Intent();
        Class claz = null;
        switch(fileTp) {
            case 1:
                claz = EBookDetailLandscapeActivity.class;
                break;
            case 2:
                claz = subFileTp != -1 ? AudioListActivity.class :
                        PageUtils.intentToAudioDetail();
                if (subFileTp == -1) {
                    iin.putExtra("type", 2);
                    iin.putExtra("bookId", aid);
                }
                break;
            case 0:
                claz = AlbumActivity.class;
                break;
            default:
                break;
        }
        iin.setClass(mContext, claz);
        iin.putExtra("id", aid);
        // Written after the switch, so "type" always ends as fileTp; in the subFileTp -1 case that
        // value is 2 as well.
        iin.putExtra("type", fileTp);
        startActivityForResult(iin, 0);
    }


    @Override
    public void fail(int source, String msg) {
        dismissLoading();
        // A failed first page only ends the refresh; a failed later page ends load-more and steps
        // pageNum back, so pageNum 3 failing becomes 2 and the next load-more asks for page 3
        // again.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
        } else {
            vb.refreshLayout.finishLoadMore();
            pageNum--;
        }
        ToastUtils.showToast(msg);
    }
}
