/*
 * Shows one category of search results in a pull-to-refresh list. It requests pages from
 * SearchResultPresenter by type, keyword and pageNum, and gets them back through the
 * SearchResultView callbacks searchResSuccess, fail and operFavoritesSuccess. pageNum is shared
 * state: refresh and keyword events reset it to 1, load-more raises it, and a failure or an empty
 * later page steps it back. The first non-empty list handed to setBookPart builds the adapter and
 * layout manager; later lists replace or extend its items. Collect clicks toggle an item's shelf
 * status through the presenter, and a rocket button that appears after long scrolling animates the
 * list back to its top.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentSearchResultRefreshBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.SearchKeyword;
import com.evrilix.htsoundpaint.model.bean.SearchRes;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.presenter.SearchResultPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.SearchBookAdapter;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.SearchResultView;
import com.evrilix.htsoundpaint.weight.CustomLinearLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchResultRefreshFragment extends BaseFragment<FragmentSearchResultRefreshBinding> implements SearchResultView, OnRefreshLoadMoreListener {

    /**
     * Page of the last request, starting at 1; the rollbacks in fail and setBookPart keep it in
     * step with the pages the adapter actually holds.
     */
    private int pageNum = 1;
    /**
     * Collect direction sent by clickCollect: 0 when the item's shelf status is 0, otherwise 1.
     */
    private int oper = 0;
    /**
     * Resource category sent with a collect request, derived from type in clickCollect: type 1
     * gives 1, type 3 gives 2, type 4 gives 3.
     */
    private int resType = 1;
    /**
     * Category taken from the "type" argument; it picks which SearchRes list is shown (1, 3, 4 or
     * 5) and which bean class items are cast to.
     */
    private int type;
    private String keyword = "";
    /**
     * Running sum of vertical scroll deltas, compared against twice the screen height; tapping the
     * rocket resets it to 0.
     */
    private int scrollY = 0;

    private SearchBookAdapter bookAdapter;
    private SearchRes searchRes;
    /**
     * True until setBookPart first builds the adapter; after that, results go to the existing
     * adapter.
     */
    private boolean inited = true;
    private boolean isRefresh = false;
    /**
     * Set when a keyword event belongs to another tab, so userVisibleData reloads once this
     * fragment becomes visible.
     */
    private boolean isChange = false;
    /**
     * Collect icon and adapter position from the latest collect click; operFavoritesSuccess draws
     * on this view only when the response's position matches viewPosition.
     */
    private View view;
    private int viewPosition = -1;
    /**
     * Status written into the item after a collect response: 1 after adding, 0 after removing.
     */
    private int shelfStatus;

    @InjectPresenter
    public SearchResultPresenter presenter;

    /**
     * True while the rocket animation runs, which pauses scroll counting so the rocket is not
     * shown or hidden mid-flight.
     */
    public boolean isOpenAnim = false;
    /**
     * Scale factor for a 1180-unit design width, set in initView; the tablet margins and grid
     * spacing multiply by it.
     */
    private float wScalePad;

    @Override
    public void initView() {
        // Computed first because the tablet margins below, and the grid decoration in setBookPart,
        // depend on it.
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        vb.refreshLayout.setOnRefreshListener(this);
        // With this off, load-more does not fire while the results are too few to fill the view.
        vb.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) vb.bookRecycleview.getItemAnimator();
        // Turning off change animations lets updateItem rebind a row after a collect without a
        // cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);

        // On tablets the list gets side margins of 50 scaled units; with a scale of 1.2, each
        // margin is 60 px.
        if (DensityUtil.isTablet(mContext)){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.bookRecycleview.getLayoutParams();
            params.leftMargin = (int)(50*wScalePad);
            params.rightMargin = (int)(50*wScalePad);
        }

    }
    /**
     * Assigned only on phones, in setBookPart; it stays null on tablets, which use a
     * GridLayoutManager.
     */
    public CustomLinearLayoutManager layoutManager;

    @Override
    public void lazyLoadData() {
        // The first load uses the initial pageNum of 1.
        presenter.searchRes(type,keyword,pageNum);
    }

    @Override
    public void userVisibleData() {
        // Runs the reload deferred by a keyword event for another tab, restarting at page 1 behind
        // a loading indicator.
        if(isChange){
            showLoading();
            pageNum = 1;
            presenter.searchRes(type,keyword,pageNum);
            isChange = false;
        }
    }

    @Subscribe
    public void onEventMainThread(CollectEvent collectEvent) {

    }
    @Subscribe
    public void onEventMainThread(SearchKeyword event) {
        // The keyword is stored in every case; isChange is cleared, and the search reruns at once,
        // only when the event's pos equals this fragment's type.
        isChange = true;
        keyword = event.getKeyword();
        int pos = event.getPos();
        if(pos == type){
            isChange = false;
            pageNum = 1;
            presenter.searchRes(type,keyword,pageNum);
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // type falls back to 0 when the argument is absent.
        type = bundle.getInt("type",0);
        keyword = bundle.getString("keyword");
    }

    @Override
    public void initClick() {
        // A tap swaps in the second rocket image, marks the animation as running, resets the
        // scroll sum and starts the flight.
        RxView.clicks(vb.ivRocket, view -> {
            GlideUtil.intoDefault(mContext,R.mipmap.ic_rocket2,vb.ivRocket);
            isOpenAnim = true;
            scrollY = 0;
            startAnimator();
        });
        // Threshold computed once: on a 1200 px screen, the rocket shows after 2400 px of downward
        // scrolling.
        final int total = ScreenUtils.getScreenHeight()*2;
        vb.bookRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling is counted only when no rocket animation runs; the rocket shows once
                // the summed dy reaches twice ScreenUtils.getScreenHeight().
                if(!isOpenAnim) {
                    scrollY += dy;
                    if (scrollY >= total) {
                        vb.ivRocket.setVisibility(View.VISIBLE);
                    } else {
                        vb.ivRocket.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void fail(int errorCode,String error) {
        // Rolls back the increment made by onLoadMore so a retry requests the same page; a failed
        // refresh leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        dismissLoading();
        // Both are finished because the failed request may have come from either a refresh or a
        // load-more.
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
        ToastUtils.showToast(error);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1; setBookPart then replaces the adapter's items instead of appending.
        isRefresh = true;
        pageNum = 1;
        presenter.searchRes(type,keyword,pageNum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; fail or an empty page lowers it again, so the next load-more
        // retries the same page.
        pageNum++;
        presenter.searchRes(type,keyword,pageNum);
    }

    @Override
    public void searchResSuccess(SearchRes searchRes) {
        dismissLoading();
        this.searchRes = searchRes;
        // On page 1, a null or empty list for the chosen type shows the empty view and returns. On
        // later pages, an empty list still reaches setBookPart, which ends load-more with no more
        // data. A type other than 1, 3, 4 or 5 skips straight to the visibility change below.
        if(type == 1){
            if(pageNum == 1 && (searchRes.getBooks() == null || searchRes.getBooks().size()<1) ){
                setNoData();
                return;
            }
            setBookPart(searchRes.getBooks());

        }else if(type == 3){
            if(pageNum == 1 && (searchRes.getResAudioPageList() == null || searchRes.getResAudioPageList().size()<1) ){
                setNoData();
                return;
            }
            setBookPart(searchRes.getResAudioPageList());

        }else if(type == 4){
            if(pageNum == 1 && (searchRes.getResVideoPageList() == null || searchRes.getResVideoPageList().size()<1) ){
                setNoData();
                return;
            }
            setBookPart(searchRes.getResVideoPageList());

        }else if(type == 5){
            if(pageNum == 1 && (searchRes.getCourses() == null || searchRes.getCourses().size()<1) ){
                setNoData();
                return;
            }
            setBookPart(searchRes.getCourses());

        }
        // Reached after a non-empty first page or any later page; this undoes what setNoData
        // changed.
        vb.layoutNotData.getRoot().setVisibility(View.GONE);
        vb.bookRecycleview.setVisibility(View.VISIBLE);
    }

    @Override
    public void operFavoritesSuccess(Object object,int extra,int position,int typeC) {
        // The direction comes from this item's shelf status before the response is applied.
        int itemOper = ((type == 1) ? ((EBook) object).getShelfStatus() : ((AlbumInfo) object).getShelfStatus()) == 0 ? 0 : 1;
        // The stored icon is redrawn only while it belongs to this item; updateItem rebinds the row anyway.
        boolean ownView = position == viewPosition;
        // itemOper 0 means the item was off the shelf, so the request added it: the
        // ic_book_collect icon, the success toast and the collect animation. Otherwise the
        // ic_book_collect_not icon and the cancel toast.
        if(itemOper == 0){
            if(ownView) GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_book_collect,(ImageView) view);
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
            if(ownView) AnimationUtil.collectAni(view);
            shelfStatus = 1;
        }else {
            if(ownView) GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_book_collect_not,(ImageView) view);
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
            shelfStatus = 0;
        }

        // Writes the new status into the bean and rebinds its row, so the next click on it sends
        // the opposite oper.
        updateCollectItem(object,shelfStatus,extra,position);

    }

    /**
     * For type 1 the item is cast to EBook; for every other type it is cast to AlbumInfo.
     */
    private void updateCollectItem(Object object,int shelfStatus,int extra,int position){
        if(type == 1){
            EBook obj = (EBook) object;
            obj.setShelfStatus(shelfStatus);
            bookAdapter.updateItem(obj,position);
        }else {
            AlbumInfo obj = (AlbumInfo) object;
            obj.setShelfStatus(shelfStatus);
            bookAdapter.updateItem(obj,position);
        }
    }

    /**
     * Maps the category to a resType, reads the item's id, and turns its current shelf status into
     * oper.
     */
    private void clickCollect(Object object,int position){
        int resId = -1;
        if(type == 1){
            resType = 1;
            EBook obj = (EBook) object;
            resId = obj.getBookid();
            oper = (obj.getShelfStatus()==0)?0:1;
        }else if(type == 3){
            resType = 2;
            AlbumInfo obj = (AlbumInfo) object;
            resId = obj.getAlbumid();
            oper = (obj.getShelfStatus()==0)?0:1;

        }else if(type == 4){
            resType = 3;
            AlbumInfo obj = (AlbumInfo) object;
            resId = obj.getAlbumid();
            oper = (obj.getShelfStatus()==0)?0:1;
        }
         // The position travels through the presenter and returns in operFavoritesSuccess, where
         // it is compared with viewPosition.
         presenter.operFavorites(oper,resType,resId,object,-1,position,type);
    }

    private void setBookPart(List list) {
        // The first call builds the adapter. Item width is 116 of a 375-unit design width on
        // phones, or 162 of 1180 on tablets.
        if (inited) {
            vb.viewSpace.setVisibility(View.GONE);
            bookAdapter = new SearchBookAdapter(mContext,type);
            vb.tvMore.setVisibility(View.GONE);
                if(!DensityUtil.isTablet(AppContext.getContext())){
                    if(type == 2){
                        bookAdapter.setWidth(ViewUtils.setWidthReal(mContext, 116, 375));
                    }else {
                        bookAdapter.setWidth(ViewUtils.setWidthReal(mContext, 116, 375));
                    }
                }else {
                    bookAdapter.setWidth(ViewUtils.setWidth(162,1180));
                }
            bookAdapter.setItems(list);
            // Collect clicks record the icon and position before clickCollect. Item clicks route
            // by type: 1 opens the e-book detail, 3 opens the audio list, 5 opens the course, and
            // the rest open the video page.
            bookAdapter.setViewEventListener(new ViewEventListener() {
                @Override
                public void onViewEvent(int what, Object object, int extra,View viewColl) {
                    if(what == Constants.ClickType.CLICK_SEARCH_COLLECT) {
                        view = viewColl;
                        viewPosition = extra;
                        clickCollect(object, extra);
                    }else if(what == Constants.ClickType.CLICK_SEARCH_ITEM) {
                        if(type == 1){
                            EBook obj = (EBook) object;
                            intentToAlbume(0,obj.getBookid(),0);
                        }else if(type == 3){
                            AlbumInfo obj = (AlbumInfo) object;
                            intentToAlbume(2,obj.getAlbumid(),obj.getType());
                        }else if(type == 5){
                            Course course = (Course) object;
                            intentToCourse(course);
                        }else {
                            AlbumInfo obj = (AlbumInfo) object;
                            intentToAlbume(3,obj.getAlbumid(),obj.getType());
                        }
                    }
                }
            });
            // Phones get a vertical list with dp_30 spacing; tablets get a two-column grid, and
            // the count check keeps a second grid decoration from being added.
            if(!DensityUtil.isTablet(AppContext.getContext())){
                layoutManager = new CustomLinearLayoutManager(mContext);//设置纵向
                layoutManager.setScrollEnable(true);
                vb.bookRecycleview.setLayoutManager(layoutManager);
                vb.bookRecycleview.addItemDecoration(
                        new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_30)));
            }else {
                vb.bookRecycleview.setLayoutManager(new GridLayoutManager(mContext,2));
                if(vb.bookRecycleview.getItemDecorationCount() == 0) {
                    vb.bookRecycleview.addItemDecoration(
                            new GridSpacingItemDecoration(2, (int) (84 * wScalePad), (int) (46 * wScalePad), false));  // item i间距
                }
            }
            vb.bookRecycleview.setAdapter(bookAdapter);
            // The first build always comes from a page-1 response, so only the refresh needs
            // finishing.
            vb.refreshLayout.finishRefresh();
            inited = false;
        }else {
            // A later page 1 replaces the items. A later page is appended, or, if it is empty,
            // load-more ends with no more data and pageNum steps back.
            if(pageNum==1) {
                vb.refreshLayout.finishRefresh();
                bookAdapter.setItems(list);
            }else {
                if(list==null || list.size()<1) {
                    vb.refreshLayout.finishLoadMoreWithNoMoreData();
                    pageNum--;
                }else {
                    vb.refreshLayout.finishLoadMore();
                    bookAdapter.addItems(list);
                }
            }
        }
    }

    private void intentToCourse(Course course){
        // The presenter maps courseType to an activity; a null class means no navigation and no
        // analytics event.
        Class clazz = presenter.getCourseClazz(course.getCourseType());
        if(clazz!=null) {
            MobclickAgentUtils.eventResClick(mContext, 4, course.getCourseId(), 6);
            Intent intent = new Intent();
            intent.putExtra("id", course.getCourseId());
            intent.putExtra("courseType", course.getCourseType());
            intent.putExtra("productId", course.getProductId());
            intent.putExtra("sourceType", SourceType.C_SOURCE_SEARCH_RESULT);
            intent.setClass(mContext, clazz);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * fromId picks the screen (0 e-book detail, 1 album, 2 audio list, anything else video) and is
     * also sent as the "type" extra.
     */
    private void intentToAlbume(int fromId,int id,int type){
        Intent intent = new Intent();
        Class clazz = EBookDetailLandscapeActivity.class;
        if(fromId == 0){
            clazz = EBookDetailLandscapeActivity.class;
        }else if(fromId == 1){
            clazz = AlbumActivity.class;

        }else if(fromId == 2){
            clazz = AudioListActivity.class;
        }else {
            clazz = VideoActivity.class;
        }
        setMobclick(fromId,id);
        intent.setClass(mContext, clazz);
        intent.putExtra("id", id);
        intent.putExtra("type", fromId);
        startActivityForResult(intent, 0);
    }

    private void setMobclick(int fromId,int id) {
        // This local shadows the field, so clickCollect's resType is untouched. For example, a
        // video item (fromId 3) reports 1, and an e-book (fromId 0) reports 0.
        int resType = 0;
        if(fromId==2){
            resType = 2;
        }else if(fromId==3){
            resType = 1;
        }
        MobclickAgentUtils.eventResClick(mContext, resType, id, 6);
    }

    private void setNoData() {
        // Also ends any pending refresh, since this path returns before setBookPart can finish it.
        vb.refreshLayout.finishRefresh();
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.bookRecycleview.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_not_result);
        vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data));
    }

    // ---------------------------------- 火箭动画 ----------------------------------//
    /**
     * 平移动画
     */
    private void startAnimator() {
        // The rocket rises by ScreenUtils.getAppScreenHeight() minus dp_160 pixels; the translation and the fade both wait
        // 500 ms, then run 1000 ms together.
        ObjectAnimator tranY = ObjectAnimator.ofFloat(vb.ivRocket, "translationY",
                new float[]{0, -(ScreenUtils.getAppScreenHeight() - getResources().getDimensionPixelSize(R.dimen.dp_160))});
        tranY.setDuration(1000);
        tranY.setStartDelay(500);
        tranY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resets the offset so that the next flight starts from rest.
                vb.ivRocket.setTranslationY(0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Jumping to position 10 first keeps the smooth scroll back to 0 short, however
                // far down the list is.
                vb.bookRecycleview.scrollToPosition(10);
                vb.bookRecycleview.smoothScrollToPosition(0);
            }
        });

        ObjectAnimator tranAlpha = ObjectAnimator.ofFloat(vb.ivRocket, "alpha",
                new float[]{1.0f, 0.0f});
        tranAlpha.setDuration(1000);
        tranAlpha.setStartDelay(500);

        tranAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restores the first rocket image, full alpha and hidden state, then clears
                // isOpenAnim so scroll counting resumes from the 0 set at the tap.
                vb.ivRocket.setVisibility(View.GONE);
                GlideUtil.intoDefault(mContext,R.mipmap.ic_rocket1,vb.ivRocket);
                vb.ivRocket.setAlpha(1.0f);
                isOpenAnim = false;
            }
        });


        AnimatorSet set = new AnimatorSet();
        // with() starts both animators together, so the rise and the fade share their delay and
        // duration.
        set.play(tranY).with(tranAlpha);
        set.start();
    }
}
