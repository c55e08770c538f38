/*
 * Shows a screen built from one ChinesePavilion payload: a banner carousel, a row of navigation
 * icons, a grade-reading grid and a list of sections. initData shows a loading indicator and asks
 * the presenter for the payload, and pull-to-refresh repeats the same request. The reply comes
 * back through getPavilionSuccess or getPavilionFail, and each of them ends the loading and
 * refresh states. Album taps in the grid or inside a section go through intentToAlbume, which
 * picks the destination screen from the album type. Taps on a section, or on the "more" label,
 * open GradeReadActivity with a category id.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.base.ViewChildEvents;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityChinesePavilionBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.ChinesePavilion;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.presenter.ChinesePavilionPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.ChinesePartAdapter;
import com.evrilix.htsoundpaint.ui.adapter.GradeAdapter;
import com.evrilix.htsoundpaint.ui.adapter.HomeNavAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.view.ChinesePavilionMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.CustomLinearLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.NetImageHolderView;
import com.evrilix.htsoundpaint.weight.RxView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 国学馆
 */
public class ChinesePavilionActivity extends BaseActivity<ActivityChinesePavilionBinding> implements ChinesePavilionMvpView, OnRefreshLoadMoreListener {
    /**
     * Marked for injection; initData and onRefresh both call getNavInfo on it, and results arrive
     * through the ChinesePavilionMvpView callbacks below.
     */
    @InjectPresenter
    public ChinesePavilionPresenter pavilionPresenter;

    private GridSpacingItemDecoration decoration2;

    public IncludeToolbarBinding toolbarBinding;

    /**
     * Category id sent by the "more" label; it stays -1 until setGradePart receives a non-empty
     * level list.
     */
    private int mCateid = -1;

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, unit -> finish());
        // Reads mCateid at click time, so a tap before the first successful load sends -1.
        RxView.clicks(vb.tvGradeMore, unit -> {
            Intent intent = new Intent(this, GradeReadActivity.class);
            intent.putExtra("cateid", mCateid);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        showLoading();
        pavilionPresenter.getNavInfo();
    }

    /**
     * Picks the target screen from the album type: 2 opens the audio list, 1 the video screen, and
     * 0 depends on the book count. For example, type 0 with booknum 3 opens AlbumActivity, while
     * booknum 1 opens the landscape single-book detail.
     */
    private void intentToAlbume(HomeInfo.Album album) {
        Class<?> activity = null;
        switch (album.getType()) {
            case 2:
                activity = AudioListActivity.class;
                break;
            case 1:
                activity = VideoActivity.class;
                break;
            case 0:
                int booknum = album.getBooknum();
                if (booknum > 1) {
                    activity = AlbumActivity.class;
                } else {
                    activity = EBookDetailLandscapeActivity.class;
                }
                break;
        }

        Intent intent = new Intent(mContext, activity);
        intent.putExtra("id", album.getAlbumid());
        startActivityForResult(intent, 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getResources().getText(R.string.title_chinese_pavilion));
        // This activity gets both refresh and load-more callbacks; paging is shut off after each
        // success by setNoMoreData(true).
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh requests the whole payload again, and a success rebuilds every section with
        // new adapters.
        pavilionPresenter.getNavInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void getPavilionSuccess(ChinesePavilion chinesePavilion) {
        dismissLoading();
        // The content is a single page, so both indicators are finished and the footer is marked
        // as having no more data.
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.setNoMoreData(true);
        List<HomeInfo.Banner> banners = chinesePavilion.getBanners();  //banner
        // Sections are rebuilt only when banners exist. With an empty banner list, the nav, grade
        // and section views keep what they showed before, even when their own data came back.
        if (banners != null && banners.size() > 0) {
            setBanner(chinesePavilion.getBanners());  //设置banner
            setNav(chinesePavilion.getLittleNavs());  //导航
            setGradePart(chinesePavilion.getGradeRead());//设置知名栏目
            setPart(chinesePavilion.getPratList());//设置儿童国学界面

        }
    }

    @Override
    public void getPavilionFail() {
        // On failure only the refresh state is cleared, and the content already on screen stays.
        dismissLoading();
        vb.refreshLayout.finishRefresh();
    }


    /**
     * Builds full image URLs by prefixing AppContext.picUrl() to each banner path. The carousel
     * loops, advances every 3000 ms, and uses two indicator images for the unselected and selected
     * pages.
     */
    private void setBanner(List<HomeInfo.Banner> banners) {
        List<String> images = new ArrayList<>();
        for (HomeInfo.Banner banner : banners) {
            images.add(AppContext.picUrl() + banner.getPicresurl());
        }
        vb.banners.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new NetImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, images).setCanLoop(true).startTurning(3000)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator_nor, R.mipmap.ic_page_indicator_sel});
    }

    /**
     * 知名栏目
     */
    private void setGradePart(ChinesePavilion.GradeRead gradeRead) {
        // Only the albums of the first level are shown; the other levels are ignored.
        List<ChinesePavilion.Level> levels = gradeRead.getLevels();
        if (levels != null && levels.size() > 0) {
            mCateid = gradeRead.getCateid();
            GradeAdapter adapter = new GradeAdapter(this);
            adapter.setItems(levels.get(0).getAlbums());
            adapter.setViewEventListener(new ViewEventListener<HomeInfo.Album>() {
                @Override
                public void onViewEvent(int position, HomeInfo.Album item, int code, View view) {
                    intentToAlbume(item);
                }
            });
            // A three-column grid with its own scrolling turned off.
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(AppContext.getContext(), 3);
            layoutManager.setScrollEnable(false);
            vb.gradeRecycleview.setLayoutManager(layoutManager);
            // The decoration is added only once, so repeated refreshes that reach this method
            // again do not stack extra spacing.
            if (vb.gradeRecycleview.getItemDecorationCount() == 0) {
                vb.gradeRecycleview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 0), 0, false));
            }
            vb.gradeRecycleview.setAdapter(adapter);
        }
    }

    /**
     * 儿童国学模块
     */
    private void setPart(List<ChinesePavilion.Part> parts) {
        // A null or empty list leaves the section list as it was.
        if (parts != null && parts.size() > 0) {

            BaseAdapter<ChinesePavilion.Part> adapter = new ChinesePartAdapter(mContext);
            adapter.setItems(parts);

            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
            layoutManager.setScrollEnable(false);
            vb.partRecycleview.setLayoutManager(layoutManager);
            vb.partRecycleview.setAdapter(adapter);

            // A tap on a section opens the grade-read page for that section's own category id.
            adapter.setViewEventListener(new ViewEventListener<ChinesePavilion.Part>() {
                @Override
                public void onViewEvent(int position, ChinesePavilion.Part item, int code, View view) {
                    Intent intent = new Intent(mContext, GradeReadActivity.class);
                    intent.putExtra("cateid", item.getCateid());
                    startActivity(intent);
                }
            });

            // Handles taps on child albums inside a section. The basic overload opens the album,
            // and the two richer overloads hand the event to ViewChildEvents with this listener.
            adapter.setViewChildEventListener(new ViewChildEventListener() {
                @Override
                public void onItemViewEvent(int parentPosition, Object item, int childPosition, int code, View view) {
                    // Assumes every child item is an album; any other type makes the cast throw
                    // ClassCastException.
                    HomeInfo.Album album = (HomeInfo.Album) item;
                    intentToAlbume(album);
                }

                @Override
                public void onItemViewEvent(int parentPosition, Object item, int childPosition, int code, View view, List refreshList, List payLoad) {
                    ViewChildEvents.dispatchChildEvent(this, parentPosition, item, childPosition, code, view, refreshList, payLoad);
                }

                @Override
                public void onItemViewEvent(int parentPosition, Object item, int childPosition, int code, View view, BaseQuickAdapter itemAdapter) {
                    ViewChildEvents.dispatchChildEventAt(this, parentPosition, item, childPosition, code, view, itemAdapter);
                }
            });
        }
    }

    /**
     * The column count equals the number of entries, so all icons sit in one row. For example, 5
     * entries give 5 columns and 10dp side margins, while 4 or fewer give no margins.
     */
    private void setNav(List<HomeInfo.Banner> banners) {
        setRecyclerParams(banners.size());
        BaseAdapter<HomeInfo.Banner> adapter = new HomeNavAdapter();
        adapter.setItems(banners);
        vb.navRecyclerView.setLayoutManager(new GridLayoutManager(mContext, banners.size()));
        vb.navRecyclerView.setAdapter(adapter);
    }

    private void setRecyclerParams(int size) {
        // The cast assumes the nav list sits inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.navRecyclerView.getLayoutParams();
        if (size > 4) {
            layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        }
        vb.navRecyclerView.setLayoutParams(layoutParams);
    }
}
