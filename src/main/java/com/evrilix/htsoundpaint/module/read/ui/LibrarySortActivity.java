/*
 * Lists the albums of one category as a paged two-column grid, with the category id and title read
 * from the launching intent. initView fits the toolbar, back button and grid margins to phone or
 * tablet and makes this activity the refresh and load-more listener, after which initData triggers
 * an automatic refresh. Each page request goes from onRefresh or onLoadMore to the presenter,
 * whose reply arrives in categoryAlbumListSuccess or fail. Those callbacks stop the refresh
 * indicators and adjust pageNum, and tapping a cell opens a screen matched to the album type.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityRecyclerviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CategoryAlbum;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.read.adapter.LibrarySortAdapter;
import com.evrilix.htsoundpaint.presenter.ListenerPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.ListenerMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.lang.ref.WeakReference;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class LibrarySortActivity extends BaseActivity<ActivityRecyclerviewBinding> implements ListenerMvpView.ListenSortMvpView, OnRefreshLoadMoreListener, OnRefreshListener {

    /**
     * Taken from the "cateid" extra, defaulting to -1, and passed as is to every presenter
     * request.
     */
    private int cateid;
    /**
     * Tracks the page last asked for: set to 1 by onRefresh, advanced by onLoadMore, and moved
     * back by the callbacks when a reply adds nothing.
     */
    private int pageNum = 1;
    /**
     * Created anew for every page-1 reply and appended to for later pages.
     */
    private LibrarySortAdapter adapter = null;
    @InjectPresenter
    public ListenerPresenter presenter;
    /**
     * Factors from ViewUtils that multiply each fixed size in initView; hScale is filled only for
     * tablets.
     */
    private float wScale, hScale;
    private WeakReference<LibrarySortActivity> mContextWeakRefer;

    public IncludeToolbarBinding toolbarBinding;

    /**
     * Grid gaps computed in initView and handed to the item decoration the first time it is added.
     */
    private int space, verticalSpace;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar binding is created inside this call and stored for initData and initClick,
        // which both need it.
        GlideUtil.intoDefault(this,R.mipmap.ic_common_course_back, (toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot())).icBack);

        LinearLayout.LayoutParams lpBack = (LinearLayout.LayoutParams) toolbarBinding.icBack.getLayoutParams();
        RelativeLayout.LayoutParams lpRelay = (RelativeLayout.LayoutParams) toolbarBinding.back.getLayoutParams();
        RelativeLayout.LayoutParams lpRecy = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();

        // Phone branch: verticalSpace is half of space, so with wScale 2.0, space is 108 and
        // verticalSpace is 54.
        if (!DensityUtil.isTablet(this)) {
            wScale = ViewUtils.getWidthScaleForLand(812);
            space = (int) (54 * wScale);
            verticalSpace = space/2;

            lpRecy.leftMargin = (int) (54 * wScale);
            lpRecy.rightMargin = (int) (54 * wScale);

            //setting back button
            lpBack.width = (int) (34 * wScale);
            lpBack.height = (int) (34 * wScale);
            lpRelay.width = (int) (74 * wScale);
            lpRelay.height = (int) (34 * wScale);

            toolbarBinding.toolbar.getLayoutParams().height = (int) (58 * wScale);
        } else {
            // On tablets the status bar and toolbar turn white, and the toolbar height uses hScale
            // while widths use wScale.
            StatusBarUtil.setStausBarColor(this.getWindow(),getResources().getColor(R.color.white));
            toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));

            wScale = ViewUtils.getWidthScaleForPad(1180);
            hScale = ViewUtils.getHeightScaleForLand(820);
            space = (int) (74 * wScale);
            verticalSpace = (int) (52 * wScale);

            lpRecy.leftMargin = (int) (76 * wScale);
            lpRecy.rightMargin = (int) (52 * wScale);


            //setting back button
            lpBack.width = (int) (46 * wScale);
            lpBack.height = (int) (46 * wScale);
            lpRelay.width = (int) (106 * wScale);
            lpRelay.height = (int) (46 * wScale);

            toolbarBinding.toolbar.getLayoutParams().height = (int) (106 * hScale);

            // Given in pixels so the title follows wScale and ignores the system font scale.
            toolbarBinding.toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 *wScale);

        }

        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        // Needed before initData, whose autoRefresh reports to this listener.
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        GlideUtil.loadGifImage(this, vb.ivRefresh, R.drawable.ic_refresh1);
    }

    @Override
    public void initData() {
        mContextWeakRefer = new WeakReference<>(LibrarySortActivity.this);
        // initView has already bound the toolbar, so the title can be set straight away.
        cateid = getIntent().getIntExtra("cateid",-1);
        String name = getIntent().getStringExtra("name");
        toolbarBinding.toolbarTitle.setText(name);
        // Triggers onRefresh, which requests page 1.
        vb.refreshLayout.autoRefresh();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // 设置为横屏
        setOriention(Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void initClick() {
        // Back closes the screen and reports RESULT_CANCELED to the caller.
        RxView.clicks(toolbarBinding.back, view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void categoryAlbumListSuccess(CategoryAlbum categoryAlbum) {
        dismissLoading();
        // A null body or list keeps the items already shown; a load-more rolls pageNum back.
        if (categoryAlbum==null ||categoryAlbum.getAlbumList()==null) {
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            // Only pageNum above 1 is moved back, so a bad reply to page 1 keeps it at 1, and a
            // bad page 4 returns it to 3.
            if (pageNum > 1) pageNum--;
            return;
        }
        // A page-1 reply, or one arriving with no adapter, rebuilds the list from scratch with a
        // new adapter, click handler and two-column grid.
        if (pageNum == 1 || adapter == null) {
            vb.refreshLayout.finishRefresh();
            adapter = new LibrarySortAdapter(R.layout.recy_item_library_sort);
            adapter.setList(categoryAlbum.getAlbumList());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Each item is cast to HomeInfo.Album, so the adapter must hold only that
                    // type.
                    HomeInfo.Album bookDetail = (HomeInfo.Album)
                            adapter.getData().get(position);
                    intentToAlbume(bookDetail);
                }
            });
            CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), 2);
            gridLayoutManager.setScrollEnable(true);
            vb.recyclerview.setLayoutManager(gridLayoutManager);
            // Adds the spacing decoration once; repeated refreshes would otherwise pile up extra
            // gaps.
            if (vb.recyclerview.getItemDecorationCount()==0){
                vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2,space, verticalSpace,false));
            }
            vb.recyclerview.setAdapter(adapter);
        } else {
            // An empty later page switches the footer to no more data and undoes the increment,
            // for example from 2 back to 1.
            if (categoryAlbum.getAlbumList() != null && categoryAlbum.getAlbumList().size() > 0) {
                vb.refreshLayout.finishLoadMore();
                adapter.addData(categoryAlbum.getAlbumList());
            } else {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
            }
        }
    }

    @Override
    public void fail(int code, String msg) {
        // Undoes the increment from onLoadMore, so a retry repeats the same page number.
        pageNum--;
        dismissLoading();
        ToastUtils.showToast(msg);
        vb.refreshLayout.finishRefresh();
        vb.refreshLayout.finishLoadMore();
    }

    /**
     * Maps the album type to a screen. Type 0 goes to the single-book view when booknum is 1 and
     * to the album screen otherwise, 1 goes to video and 2 to the audio list. Unknown types are
     * reported through MobclickAgentUtils and then return without opening anything.
     */
    private void intentToAlbume(HomeInfo.Album bookDetail) {
        Intent intent = new Intent();
        int id = bookDetail.getAlbumid();
        Class cls = null;
        switch (bookDetail.getType()) {
            case 0:
                if (bookDetail.getBooknum() == 1) {
                    cls = EBookDetailLandscapeActivity.class;
                } else {
                    cls = AlbumActivity.class;
                }
                break;
            case 1:
                cls = VideoActivity.class;
                break;
            case 2:
                //进入音频
                cls = AudioListActivity.class;
                break;

        }
        // Every opened screen gets "type" set to 1 plus the album id under "id".
        intent.putExtra("type", 1);
        MobclickAgentUtils.eventResClick(mContext, bookDetail.getType(), id, 1);
        if (cls == null) return;
        intent.putExtra("id", id);
        intent.setClass(mContext, cls);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before the call, so the first load-more after a refresh fetches page 2.
        presenter.categoryAlbumList(cateid, ++pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Set before the request so the reply is handled as a fresh first page.
        pageNum=1;
        presenter.categoryAlbumList(cateid, 1);
    }

}
