/*
 * Lists, page by page inside a pull-to-refresh layout, the activity records a teacher has already
 * commented on for one activity. lazyLoadData and the refresh layout's callbacks set pageNum and
 * call loadData, which asks EventCommentPresenter for that page of the activity read from the
 * fragment arguments. The answer comes back through teacherCommented or fail, which close the
 * refresh or load-more animation and step pageNum back when a later page fails or comes back
 * empty. Row clicks open ActivityDetailActivity and image taps open a preview. A like tap goes
 * through ActivityPresenter, whose lightUpUserActivity callback marks the row as lit.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.iielse.imageviewer.ImageViewerBuilder;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.adapter.EventAlreadyAdapter;
import com.evrilix.htsoundpaint.module.act.model.ActivityComment;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.model.TeacherPunchManage;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityPresenter;
import com.evrilix.htsoundpaint.module.act.mvp.EventCommentMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.EventCommentPresenter;
import com.evrilix.htsoundpaint.module.act.util.SimpleImageLoader;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.act.util.SimpleViewerCustomizer;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.github.iielse.imageviewer.core.SimpleDataProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Implements both MVP views so each injected presenter can report back here; the callbacks this
 * screen does not react to are passed to the interface defaults.
 */
public class EventAlreadyFragment extends BaseFragment<FragmentActShowBinding> implements
        EventCommentMvpView, ActivityMvpView, OnRefreshLoadMoreListener {

    private float wScalePad;
    @InjectPresenter
    public ActivityPresenter mActivityPresenter;
    @InjectPresenter
    public EventCommentPresenter mPresenter;
    private List<ActivityRecord> eventList;
    private EventAlreadyAdapter mAdapter;
    /**
     * 1-based page currently requested; it is raised before a load-more and lowered again when
     * that page fails or is empty, so the next load-more asks for the same number.
     */
    private int pageNum = 1;
    /**
     * True from loadData until a response arrives; fail only closes the refresh or load-more
     * animation while this is set.
     */
    private boolean isRefresh;
    private int type;
    /**
     * Read in initData from the fragment arguments; loadData needs it non-null to get the actid it
     * sends.
     */
    private ActivityComment activityComment;
    private PreviewDialog previewDialog;

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        if (isRefresh) {
            isRefresh = false;
            // A failed later page goes back one number so the next load-more retries it; a failed
            // page 1 only needs the refresh spinner closed.
            if (pageNum > 1) {
                pageNum--;
                vb.refreshLayout.finishLoadMore();
            } else {
                vb.refreshLayout.finishRefresh();
            }
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() must be set with this key; EventCommentActivity puts the activity there
        // together with a "type" value.
        activityComment = (ActivityComment) getArguments().getSerializable("activityComment");
    }

    @Override
    public void initView() {
        super.initView();
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        vb.layoutContainer.setBackgroundColor(getResources().getColor(R.color.pad_bg));
        //刷新动画
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        // This fragment receives both pull-to-refresh and load-more, and both of them drive
        // pageNum.
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayout.LayoutParams refreshLayoutParams = (LinearLayout.LayoutParams) vb.refreshLayout.getLayoutParams();
        refreshLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Loads whatever page pageNum holds, which is page 1 on first display.
        loadData();
    }

    private void loadData() {
        isRefresh = true;
        mPresenter.teacherCommented(activityComment.getActid(), pageNum);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 1 is shown, pulling up asks for page 2; if that page fails or is
        // empty, pageNum returns to 1.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to the first page; the response then rebuilds the adapter instead of appending to
        // it.
        pageNum = 1;
        loadData();
    }

    @Override
    public void queryActivityRecords(List data) {
        ActivityMvpView.super.queryActivityRecords(data);
    }

    @Override
    public void teacherAddComment() {
        EventCommentMvpView.super.teacherAddComment();
    }

    @Override
    public void teacherCommented(List<ActivityRecord> records) {
        dismissLoading();
        isRefresh = false;
        // A null or empty first page shows the no-data view and stops here; an empty later page
        // falls through to the load-more branch below.
        if (records == null || records.size() < 1) {
            if (pageNum == 1) {
                vb.refreshLayout.finishRefresh();
                setNoData();
                return;
            }
        }
        // Reached with data, or with an empty later page; in both cases the list stays visible.
        vb.layoutNotData.getRoot().setVisibility(View.GONE);
        vb.refreshLayout.setVisibility(View.VISIBLE);
        vb.recyclerview.setVisibility(View.VISIBLE);
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            // Page 1 always gets a new adapter holding only these records, so a refresh drops any
            // pages loaded before it.
            mAdapter = new EventAlreadyAdapter(R.layout.recy_item_event_comment, 3);
            mAdapter.setList(records);
            // The adapter is rebuilt on every refresh but the RecyclerView is not, so the spacing
            // is added only once; without this check each refresh would add another gap between
            // rows.
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_18));
                vb.recyclerview.addItemDecoration(spaceItemDecoration);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            vb.recyclerview.setLayoutManager(linearLayoutManager);
            vb.recyclerview.setAdapter(mAdapter);
        } else {
            if (records != null && records.size() > 0) {
                vb.refreshLayout.finishLoadMore();
                mAdapter.addData(records);
            } else {
                // Empty later page: the footer shows that no more data exists, and pageNum steps
                // back to the last page that had rows.
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
            }
        }
        // The listeners are set again after every response; each call replaces the previous
        // listener on the same adapter.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityRecord record = (ActivityRecord) adapter.getData().get(position);
            intentToActivityDetail(record, position);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ActivityRecord record = (ActivityRecord) adapter.getData().get(position);
            int id = view.getId();
            // Only an unlit record sends a like request, so a lit one is not sent again from here.
            if (id == R.id.iv_like && record.getLightStatus() == 0) {
                mActivityPresenter.lightUpUserActivity(record, position);
            }
        });
        mAdapter.setChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int itemViewType, Object data, int position, int parentPosition, @Nullable View rootView) {
                // Type 3 carries an ActivityRecord and opens its detail at parentPosition; any
                // other type carries an image path, and the type value itself is passed on as the
                // preview dialog's position.
                if (itemViewType == 3) {
                    intentToActivityDetail(data, parentPosition);
                } else {
                    showScale(itemViewType, (String) data);
                }
            }

            @Override
            public void onItemViewEvent(int itemViewType, Object data, int position, int parentPosition, View rootView, List<ImagePreviewBean> urlList, List<ImageView> imageViews) {
                // Opens the full viewer at urlList's entry for parentPosition, so parentPosition
                // must be a valid index into urlList.
                showScale(parentPosition, (String) data, urlList);
            }

            @Override
            public void onItemViewEvent(int itemViewType, Object data, int position, int parentPosition, View rootView, BaseQuickAdapter adapter) {
                ViewChildEventListener.super.onItemViewEvent(itemViewType, data, position, parentPosition, rootView, adapter);
            }
        });
    }

    /**
     * 图片查看器
     */
    private void showScale(int position, String url, List<ImagePreviewBean> imagePreviewBeans) {
        // SimpleDataProvider gets the starting item and the whole list;
        // imagePreviewBeans.get(position) throws if position lies outside the list.
        ImageViewerBuilder viewer = new ImageViewerBuilder(mContext, new SimpleImageLoader(), new SimpleDataProvider(imagePreviewBeans.get(position), imagePreviewBeans), new SimpleTransformer());
        new SimpleViewerCustomizer().process(getActivity(), viewer);
        viewer.show();
    }

    @Override
    public void teacherPunchManage(TeacherPunchManage manage) {
        EventCommentMvpView.super.teacherPunchManage(manage);
    }

    @Override
    public void teacherToComment(List forward) {
        EventCommentMvpView.super.teacherToComment(forward);
    }

    private void setNoData() {
        // Hides only the RecyclerView; the refresh layout itself is left visible.
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.recyclerview.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.grow_not_record);
        vb.layoutNotData.layoutContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            // The margin is a fraction of ScreenUtils.getAppScreenHeight(). For example, 2000 gives 380 on a tablet
            // and 434 on a phone.
            layoutParams.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.19);
        } else {
            layoutParams.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.217);
        }
        vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data_comment));
        vb.layoutNotData.tvDes.setVisibility(View.VISIBLE);
    }

    private void showScale(int position, String url) {
        // The path coming from the adapter is prefixed with AppContext.picUrl() to form the full
        // image address.
        previewDialog = new PreviewDialog(mContext, position, AppContext.picUrl() + url);
        // A dialog shown on a finishing activity has no usable window, so it is shown only while
        // the host is still alive.
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }

    private void intentToActivityDetail(Object selected, int position) {
        // Callers must pass an ActivityRecord; any other object fails this cast.
        ActivityRecord record = (ActivityRecord) selected;
        Intent intent = new Intent(mContext, ActivityDetailActivity.class);
        intent.putExtra("record", record);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        startActivityForResult(intent, 0);
    }

    @Override
    public void lightUpUserActivity(ActivityRecord record, int position) {
        // Callback for the like request started from an iv_like tap; the record is marked lit and
        // written back at the same position.
        record.setLightStatus(1);
        mAdapter.getData().set(position, record);
        // Passing a payload lets the adapter update that row partially; what 2007 changes depends
        // on how the adapter handles payloads.
        mAdapter.notifyItemChanged(position, 2007);
    }
}
