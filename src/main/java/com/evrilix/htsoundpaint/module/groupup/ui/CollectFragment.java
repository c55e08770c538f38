/*
 * Shows one page-by-page grid of the user's favorites for a content type taken from the fragment
 * arguments. lazyLoadData starts an automatic refresh; onRefresh and onLoadMore set pageNum and
 * ask the presenter for that page, and results come back through getFavoritesMore or fail.
 * getFavoritesMore sends type 1 to the book grid and every other type to the audio grid. On page 1
 * these build a new adapter and layout; on later pages they append. pageNum is the shared state:
 * it decides between replacing and appending, and it is moved back when a later page is empty or a
 * request fails. Tapping an item opens a detail screen chosen by type.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CollectBean;
import com.evrilix.htsoundpaint.module.mine.adapter.CollectAudioAdapter;
import com.evrilix.htsoundpaint.module.mine.adapter.CollectBookAdapter;
import com.evrilix.htsoundpaint.presenter.RecordPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.CoverAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.StudyBaseMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CollectFragment extends BaseFragment<FragmentActShowBinding> implements
        StudyBaseMvpView.CollectMoreMvpView, OnRefreshLoadMoreListener, OnRefreshListener {
    /**
     * Last page requested, starting at 1. Refresh sets it to 1 and load-more adds one. It is moved
     * back when a later page comes back empty or a request fails, so the next load-more asks for
     * the same page again.
     */
    private int pageNum = 1;
    /**
     * Both refresh and load-more use this presenter to request favorites for the current type and
     * pageNum.
     */
    @InjectPresenter
    public RecordPresenter studyPresenter;

    /**
     * Read from the "type" argument and left at 0 without arguments. Value 1 picks the book grid
     * and the first navigation case; 2 and 3 pick the audio and video destinations.
     */
    private int type;
    /**
     * Set in initData from type: 1 gives 3, 2 gives 4, and any other value gives 5.
     */
    private int coverType = 1;

    public IncludeToolbarBinding toolbarBinding;
    public CoverAdapter<CollectBean.Collect> adapter = null;

    private CollectBookAdapter bookAdapter;
    private CollectAudioAdapter audioAdapter;

    /**
     * Width scale set in initView. Margins and grid spacing are design units multiplied by it and
     * truncated to whole pixels.
     */
    private float wscale;
    private float hscale;
    private int space;
    private int verticalSpace;

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            if (type == 1) {
                coverType = 3;
            } else if (type == 2) {
                coverType = 4;
            } else {
                coverType = 5;
            }
        }

    }

    @Override
    public void initView() {
        // The combined refresh/load-more listener sends pull-down to onRefresh and pull-up to
        // onLoadMore.
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);

        GlideUtil.loadGifImage(mContext, vb.ivRefresh,R.drawable.ic_refresh1);

        vb.layoutContainer.setBackgroundColor(getResources().getColor(R.color.white));

        // The margins are written straight into the RecyclerView's existing RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
        // Tablets scale against a 1180-wide pad design and use 50-unit side margins. Phones scale
        // the real screen width against 375 and use 20 units. Example: a 1080 px phone gives
        // wscale 2.88, so each margin is (int) 57.6 = 57 px.
        if (DensityUtil.isTablet(mContext)) {
            wscale = ViewUtils.getWidthScaleForPad(1180);
            params.leftMargin = (int) (50 * wscale);
            params.rightMargin = (int) (50 * wscale);
        } else {
            wscale = ViewUtils.getWidthForReal(mContext) / 375f;
            params.leftMargin = (int) (20 * wscale);
            params.rightMargin = (int) (20 * wscale);
        }

    }

    @Override
    public void lazyLoadData() {
        // The first page loads through the same onRefresh path as a manual pull-to-refresh.
        vb.refreshLayout.autoRefresh();
    }

    @Override
    public void initClick() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. If that page turns out empty, or the request
        // fails, the number is stepped back.
        pageNum++;
        studyPresenter.getFavoritesMore(type, pageNum);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        studyPresenter.getFavoritesMore(type, pageNum);
    }

    @Override
    public void getFavoritesMore(List<CollectBean.Collect> collectList) {
        // Handles both the first-page and the later-page case, because the adapter setters read
        // pageNum to tell them apart.
        dismissLoading();


        // Only type 1 uses the book layout; types 2, 3 and any other value share the audio layout.
        if (type == 1) {
            setBookAdapter(collectList);
        } else {
            setAudioAdapter(collectList);
        }
    }

    /**
     * On page 1 this ends the refresh and either shows the empty state or builds a fresh adapter
     * and grid. On a later page it appends, or marks the end of the data and rolls pageNum back.
     */
    private void setBookAdapter(List<CollectBean.Collect> collectList) {
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            if (collectList == null || collectList.size() < 1) {
                setNoData();
                return;
            }
            // A new adapter is made on every first-page load, so a refresh drops all items that
            // were appended before.
            bookAdapter = new CollectBookAdapter(R.layout.recy_item_collect_book);
            bookAdapter.setList(collectList);
            bookAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                    // The fragment's type is passed, not a per-item value, so every book tap goes
                    // through case 1 of intentToAlbume.
                    intentToAlbume(type, (CollectBean.Collect) baseAdapter.getData().get(position));
                }
            });

            // Phones use 2 columns with 21-unit horizontal and 16-unit vertical spacing. Tablets
            // use 6 columns with 22 units both ways. Example: at wscale 2.88 a phone gets space 60
            // px and verticalSpace 46 px.
            int spanCount = 2;
            space = (int) (21 * wscale);
            verticalSpace = (int) (16 * wscale);

            if (DensityUtil.isTablet(AppContext.getContext())) {
                spanCount = 6;
                space = (int) (22 * wscale);
                verticalSpace = space;
            }
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(mContext, spanCount);
            gridLayoutManager.setScrollEnable(true);
            // Refreshes run this path again, so the decoration is added only once to avoid
            // stacking spacing. Whatever spacing the first build computed is kept.
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, space, verticalSpace, false));
            }
            vb.recyclerview.setLayoutManager(gridLayoutManager);
            vb.recyclerview.setAdapter(bookAdapter);
        } else {
            // A non-empty later page is appended and the load-more spinner is stopped. An empty or
            // null page shows the no-more-data footer instead.
            if (collectList != null && collectList.size() > 0) {
                vb.refreshLayout.finishLoadMore();
                bookAdapter.addData(collectList);
            } else {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                // The empty page is not counted, so pageNum stays on the last page that had data.
                pageNum--;
            }
        }
    }

    /**
     * Same flow as setBookAdapter, but with the audio item layout and a click handler that checks
     * position and item type first.
     */
    private void setAudioAdapter(List<CollectBean.Collect> collectList) {
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            if (collectList == null || collectList.size() < 1) {
                setNoData();
                return;
            }

            audioAdapter = new CollectAudioAdapter(R.layout.recy_item_three_audio);
            audioAdapter.setList(collectList);


            audioAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                    // A tap past the end of the data, or on an item that is not a Collect, is
                    // ignored.
                    if (position >= baseAdapter.getData().size()) {
                        return;
                    }
                    if (baseAdapter.getData().get(position) instanceof CollectBean.Collect) {
                        CollectBean.Collect collect = (CollectBean.Collect) baseAdapter.getData().get(position);
                        intentToAlbume(type, collect);
                    }
                }
            });

            int spanCount = 2;
            space = (int) (21 * wscale);
            verticalSpace = (int) (16 * wscale);

            if (DensityUtil.isTablet(AppContext.getContext())) {
                spanCount = 6;
                space = (int) (22 * wscale);
                verticalSpace = space;
            }
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(mContext, spanCount);
            gridLayoutManager.setScrollEnable(true);
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, space, verticalSpace, false));
            }
            vb.recyclerview.setLayoutManager(gridLayoutManager);
            vb.recyclerview.setAdapter(audioAdapter);
        } else {
            if (collectList != null && collectList.size() > 0) {
                vb.refreshLayout.finishLoadMore();
                audioAdapter.addData(collectList);
            } else {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
            }
        }
    }

    /**
     * Item size from a width of 0.418 of the screen. spanCount 3 gives a height of about 1.17
     * times the width (truncated). 4 or 5 gives a square, and any other count gives a height of 0.
     */
    private int[] getItemWidth(int spanCount) {
        int bookW = ViewUtils.setWidthForReal(mContext, 0.418f);
        if (spanCount == 3) {
            int bookH = (int) (bookW * 1.17f);
            return new int[]{bookW, bookH};
        } else if (spanCount == 4 || spanCount == 5) {
            return new int[]{bookW, bookW};
        } else {
            return new int[]{bookW, 0};
        }
    }

    /**
     * Chooses the destination from the list type. Type 1 opens AlbumActivity for restype 0 and the
     * landscape e-book detail otherwise, each with its own "type" extra. Type 2 opens the audio
     * list and type 3 the video screen. The activity is started with request code 2.
     */
    private void intentToAlbume(int type, CollectBean.Collect collect) {
        Class clazz = null;
        Intent intent = new Intent();
        int booknum = collect.getBooknum();

        switch (type) {
            case 1:
                if (collect.getRestype() == 0) {
                    clazz = AlbumActivity.class;
                    intent.putExtra("type", 1);
                } else {
                    clazz = EBookDetailLandscapeActivity.class;
                    intent.putExtra("type", 0);
                }

                // Logs a resource click with the resource id. The second argument is 0 here, 2 for
                // audio and 1 for video.
                MobclickAgentUtils.eventResClick(mContext, 0, collect.getResid(), 3);
                break;
            case 2:
                clazz = AudioListActivity.class;
                MobclickAgentUtils.eventResClick(mContext, 2, collect.getResid(), 3);
                break;
            case 3:
                clazz = VideoActivity.class;
                MobclickAgentUtils.eventResClick(mContext, 1, collect.getResid(), 3);
                break;
        }
        intent.setClass(mContext, clazz);
        // Every destination gets the resource id under "id".
        intent.putExtra("id", collect.getResid());
        startActivityForResult(intent, 2);
    }

    @Override
    public void fail(int failCode, String msg) {
        // Steps back the page that failed. After a failed refresh pageNum becomes 0, and the next
        // refresh sets it back to 1.
        pageNum--;
        // Both finish calls are made because this callback does not know whether a refresh or a
        // load-more failed.
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Hides the list and shows the empty-state view with the favorites placeholder image and
     * message.
     */
    private void setNoData() {
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.refreshLayout.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_not_data_collect);
        vb.layoutNotData.tvDes.setText("暂时还没有收藏的内容");
    }

    /**
     * Opens a screen by resource type: 1 is the e-book detail, 0 is the album screen, and 2 is the
     * audio list. For type 2 with imgType -1 it opens the class PageUtils returns, with type 2 and
     * bookId extras. The request code is 0.
     */
    private void intentToAlbume(int restype, int imgType, int resId) {
        Class clazz = null;
        Intent intent = new Intent();
        switch (restype) {
            case 1:
                clazz = EBookDetailLandscapeActivity.class;
                intent.putExtra("type", imgType == 1 ? 0 : 0);
                break;
            case 2:
                if (imgType != -1) {
                    clazz = AudioListActivity.class;
                } else {
                    clazz = PageUtils.intentToAudioDetail();
                    intent.putExtra("type", 2);
                    intent.putExtra("bookId", resId);
                }
                break;
            case 0:
                clazz = AlbumActivity.class;
                break;
        }
        intent.setClass(mContext, clazz);
        intent.putExtra("id", resId);
        startActivityForResult(intent, 0);
    }
}
