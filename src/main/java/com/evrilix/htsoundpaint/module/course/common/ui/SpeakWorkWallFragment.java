/*
 * Shows one page of a course's work wall as a two-column staggered grid of ActivityRecord items,
 * loaded in pages through SpeakWorkWallPresenter. Refresh, load-more and lazyLoadData all go
 * through loadData, and the presenter answers with querySpeakUpActivityRecords or fail. pageNum
 * and isRefresh are the state those requests and callbacks share. Likes go through
 * ActivityPresenter and come back in lightUpUserActivity, and an ActivityLikeEvent replaces an
 * item in place. Item child events either open ActivityDetailActivity or preview images.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.iielse.imageviewer.ImageViewerBuilder;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentSpeakWorkBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.event.ActivityLikeEvent;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityPresenter;
import com.evrilix.htsoundpaint.module.act.ui.ActivityDetailActivity;
import com.evrilix.htsoundpaint.module.act.util.SimpleImageLoader;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.course.common.adapter.SpeakWorkWallAdapter;
import com.evrilix.htsoundpaint.module.course.common.adapter.StaggeredDecoration;
import com.evrilix.htsoundpaint.module.course.common.mvp.SpeakWorkWallMvpView;
import com.evrilix.htsoundpaint.module.course.common.mvp.SpeakWorkWallPresenter;
import com.evrilix.htsoundpaint.module.course.common.view.MyCustomIndicatorUI;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SpeakWorkWallFragment extends BaseFragment<FragmentSpeakWorkBinding> implements OnRefreshLoadMoreListener, SpeakWorkWallMvpView
        , ActivityMvpView {

    private static final String TAG = "SpeakWorkWallFragment";

    private int ownerId;
    private int courseId;
    private int type; //1 全部作品 2 我的作品

    @InjectPresenter
    public SpeakWorkWallPresenter mPresenter;

    private SpeakWorkWallAdapter adapter;
    /**
     * This is the page to request. It starts at 1, refresh resets it to 1, and load-more raises
     * it. It is lowered again when a later page comes back empty or a request fails, so the next
     * load-more asks for the same page again.
     */
    private int pageNum = 1;
    private float wScalePad;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * This is true while a request from loadData is pending. The success callback clears it, and
     * fail only rolls pageNum back while it is set.
     */
    private boolean isRefresh = true;
    private int scrollY = 0;
    private PreviewDialog previewDialog;

    private void intentToActivityDetail(Object object, int pos) {
        // The cast is unchecked, so callers must pass an ActivityRecord or this throws
        // ClassCastException.
        ActivityRecord record = (ActivityRecord) object;
        Intent intent;
        intent = new Intent(mContext, ActivityDetailActivity.class);
        intent.putExtra("record", record);
        // The record goes to the detail screen with position and type. These are the same two
        // values onEventMainThread compares and indexes with when an ActivityLikeEvent arrives.
        intent.putExtra("position", pos);
        intent.putExtra("type", type);
        startActivityForResult(intent, 0);
    }

    private void loadData() {
        isRefresh = true;
        if (type == 1) {
            // For type 1, -1 is sent in place of an owner id. Any other type sends ownerId, which
            // is the stored user id when arguments were given and 0 otherwise.
            mPresenter.querySpeakUpActivityRecords(courseId, -1, pageNum);
        } else {
            mPresenter.querySpeakUpActivityRecords(courseId, ownerId, pageNum);
        }
    }

    @InjectPresenter
    public ActivityPresenter activityPresenter;

    private void showScale(int pos, String imgPath) {
        previewDialog = new PreviewDialog(mContext, pos, AppContext.picUrl() + imgPath);
        // The dialog is shown only while the host activity is not finishing, because adding a
        // window to a finishing activity can fail.
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }

    @Override
    public void querySpeakUpActivityRecords(List<ActivityRecord> data) {
        dismissLoading();
        isRefresh = false;
        // The empty state is used only for a null or empty first page. An empty later page goes to
        // the no-more-data branch instead.
        if ((data == null || data.size() < 1) && pageNum == 1) {
            vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
            vb.refreshLayout.setVisibility(View.GONE);
            vb.layoutNotData.layoutContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
            // The top margin is 24.3% of ScreenUtils.getAppScreenHeight(), e.g. 1000 gives 243.
            layoutParams.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.243);
            vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.speak_not_work);
            vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_work));
            vb.layoutNotData.tvDes.setTextColor(getResources().getColor(R.color.speak_not_data_color));
        } else {//加载数据
            vb.layoutNotData.getRoot().setVisibility(View.GONE);
            vb.refreshLayout.setVisibility(View.VISIBLE);

            // Page 1, from the first load or a refresh, replaces the adapter with a new one that
            // holds only this data, which drops any earlier pages.
            if (pageNum == 1) {
                vb.refreshLayout.finishRefresh();
                adapter = new SpeakWorkWallAdapter(R.layout.recy_item_speak_work, 1);
                adapter.setList(data);
                // setAdapter keeps existing decorations, so this check stops each refresh from
                // adding another StaggeredDecoration. Its value is 20 × wScalePad, for example 30
                // at a scale of 1.5.
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    vb.recyclerview.addItemDecoration(new StaggeredDecoration(mContext,
                            (int) (20 * wScalePad)));
                }
                vb.recyclerview.setAdapter(adapter);
            } else {
                if (data != null && data.size() > 0) {
                    vb.refreshLayout.finishLoadMore();
                    adapter.addData(data);
                } else {
                    // For example, after pages 1 and 2 a load-more asks for 3. An empty answer
                    // marks no more data and moves pageNum back to 2.
                    vb.refreshLayout.finishLoadMoreWithNoMoreData();
                    pageNum--;
                }
            }

            // The listeners are set again after every page on the current adapter, so the new
            // adapter a refresh creates gets them too.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                }
            });
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ActivityRecord record = (ActivityRecord) adapter.getData().get(position);
                    // A like request is sent only for a record whose lightStatus is 0; tapping the
                    // like view of a lit record does nothing.
                    if (view.getId() == R.id.iv_like && record.getLightStatus() == 0) {
                        activityPresenter.lightUpUserActivity(record, position);
                    }
                }
            });

            // 子view点击事件
            adapter.setChildEventListener(new ViewChildEventListener() {
                @Override
                public void onItemViewEvent(int eventId, Object data, int userId, int position, View view) {
                    // Event id 3 carries an ActivityRecord and opens the detail screen. Any other
                    // id carries an image path, and the id itself is passed to showScale as the
                    // position.
                    if (eventId == 3) {
                        intentToActivityDetail(data, position);
                    } else {
                        showScale(eventId, (String) data);
                    }
                }

                @Override
                public void onItemViewEvent(int eventId, Object data, int userId, int position, View view,
                        List<ImagePreviewBean> previewBeans, List<ImageView> imageViews) {
                    // This overload ignores userId and the image views, and previews the list
                    // starting at the item's position.
                    showScale(position, (String) data, previewBeans);
                }
            });
        }
    }

    private void showScale(int pos, String imgPath, List<ImagePreviewBean> previewBeans) {
        ImageViewerBuilder nativeTabImageViewer = new ImageViewerBuilder
                (mContext, new SimpleImageLoader(),
                        new com.github.iielse.imageviewer.core.SimpleDataProvider(previewBeans.get(pos), previewBeans)
                        , new SimpleTransformer());

        MyCustomIndicatorUI myCustomIndicatorUI = new MyCustomIndicatorUI(getActivity(), nativeTabImageViewer, previewBeans);
        nativeTabImageViewer.show();
    }

    @Override
    public void fail(int errCode, String errorMsg) {
        // Both finish calls are made because this callback cannot tell whether a refresh or a
        // load-more failed. Clearing isRefresh keeps a second failure report from lowering pageNum
        // twice. For example, a failed load-more of page 3 leaves pageNum at 2.
        if (isRefresh) {
            pageNum--;
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            isRefresh = false;
        }
        dismissLoading();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void lightUpUserActivity(ActivityRecord record, int position) {
        // The record is marked lit locally. The payload makes RecyclerView rebind this item with
        // that payload instead of doing a full rebind.
        record.setLightStatus(1);
        adapter.getData().set(position, record);
        adapter.notifyItemChanged(position, 2007);
    }

    @Subscribe
    public void onEventMainThread(ActivityLikeEvent event) {
        // Events for the other tab's type are ignored. The event's position indexes this adapter's
        // data directly, so the adapter must already exist and the position must be in range. No
        // threadMode is given, so EventBus calls this on the posting thread.
        if (type == event.getType()) {
            adapter.getData().set(event.getPosition(), event.getRecord());
            adapter.notifyItemChanged(event.getPosition(), 2007);
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivArrowTop, arg -> {
            scrollY = 0;
            // This jumps to the first item without smooth scrolling.
            vb.recyclerview.scrollToPosition(0);
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // ownerId, courseId and type keep their defaults of 0 when no arguments were set.
            ownerId = MMKVUtils.getInstance().getUserId();
            courseId = bundle.getInt("courseId");
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initView() {
        super.initView();
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        vb.layoutContainer.setBackground(null);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        vb.recyclerview.setLayoutManager(layoutManager);
        // These casts need the RecyclerView to sit in a RelativeLayout and the arrow in a
        // FrameLayout; a different parent throws ClassCastException here. Sizes are design values
        // times the scale: at a phone scale of 1.2 the grid gets 75px side margins (63 × 1.2 =
        // 75.6) and the arrow is 48px square.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) vb.ivArrowTop.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            layoutParams.leftMargin = (int) (50 * wScalePad);
            layoutParams.rightMargin = (int) (50 * wScalePad);
            layoutParams2.width = (int) (60 * wScalePad);
            layoutParams2.height = (int) (60 * wScalePad);
            layoutParams2.rightMargin = (int) (24 * wScalePad);
            layoutParams2.bottomMargin = (int) (40 * wScalePad);
        } else {
            wScalePad = ViewUtils.getWidthScaleForPad(812);
            layoutParams.leftMargin = (int) (63 * wScalePad);
            layoutParams.rightMargin = (int) (63 * wScalePad);
            layoutParams2.width = (int) (40 * wScalePad);
            layoutParams2.height = (int) (40 * wScalePad);
            layoutParams2.rightMargin = (int) (24 * wScalePad);
            layoutParams2.bottomMargin = (int) (24 * wScalePad);
        }
        // The back-to-top arrow is shown only when the scroll offset is above ScreenUtils.getAppScreenHeight(), and it is
        // checked only when scrolling settles, not on every frame.
        final int minY = ScreenUtils.getAppScreenHeight();
        vb.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int y = recyclerView.computeVerticalScrollOffset();
                    vb.ivArrowTop.setVisibility(y > minY ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // The first page is requested here while pageNum is still 1.
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is raised before the request, and the callbacks lower it again on an empty page
        // or a failure.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, whose callback rebuilds the adapter.
        pageNum = 1;
        loadData();
    }
}
