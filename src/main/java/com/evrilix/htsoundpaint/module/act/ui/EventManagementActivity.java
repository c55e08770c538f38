/*
 * Shows a teacher's comment statistics and a list of activities, reloaded from
 * EventCommentPresenter each time the screen resumes. teacherPunchManage fills the total, monthly
 * and today counts, then shows either the list or an empty-state layer. The list adapter is built
 * on the first non-empty response, and later responses are diffed into it. Tapping a row, or a
 * control inside it, opens EventCommentActivity for that activity, on the already-commented tab
 * only when tv_already_comment was tapped. Rounded white backgrounds are made in initView and
 * detached in onDestroy.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityEventManageBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.act.adapter.EventCommentAdapter;
import com.evrilix.htsoundpaint.module.act.model.ActivityComment;
import com.evrilix.htsoundpaint.module.act.model.DiffCommentCallback;
import com.evrilix.htsoundpaint.module.act.model.TeacherPunchManage;
import com.evrilix.htsoundpaint.module.act.mvp.EventCommentMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.EventCommentPresenter;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * @desc 活动评点管理页面
 */
public class EventManagementActivity extends BaseActivity<ActivityEventManageBinding> implements EventCommentMvpView {

    public IncludeToolbarBinding toolbarBinding;
    /**
     * One rounded white shape shared by the three statistic blocks.
     */
    private Drawable blockDrawable;
    private Drawable rcvDrawable;
    private float wScale;
    @InjectPresenter
    public EventCommentPresenter mPresenter;
    private List<ActivityComment> eventList;
    /**
     * Null until the first non-empty response; from then on the same adapter is reused and updated
     * by diff.
     */
    private EventCommentAdapter mAdapter;

    @Override
    public void fail(int code, String msg) {
        // Only the loading indicator and a toast change on failure; the counts and list from the
        // last successful load stay on screen.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_event_management));
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        wScale = ViewUtils.getWidthScaleForPhone(375);
        // Both shapes use the same radius, 16 scaled by wScale; for example, a scale of 2 gives
        // (int)(2 * 16) = 32.
        int radius = (int) (wScale * 16);
        blockDrawable = ImageUtils.getDrawableShape(R.color.white, radius);
        rcvDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (wScale * 16));
        vb.viewBlockTotal.setBackground(blockDrawable);
        vb.viewBlockMonth.setBackground(blockDrawable);
        vb.viewBlockToday.setBackground(blockDrawable);
        vb.viewBlockRcv.setBackground(rcvDrawable);
    }

    @Override
    public void onDestroy() {
        // Backgrounds are cleared before the drawable fields are dropped and super.onDestroy runs,
        // so no view keeps the shared shapes once the screen is gone.
        vb.viewBlockTotal.setBackground(null);
        vb.viewBlockMonth.setBackground(null);
        vb.viewBlockToday.setBackground(null);
        vb.viewBlockRcv.setBackground(null);
        blockDrawable = null;
        rcvDrawable = null;
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, unit -> EventManagementActivity.this.finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from EventCommentActivity
        // reloads the counts and the list.
        showLoading();
        mPresenter.teacherPunchManage();
    }

    @Override
    public void teacherAddComment() {
        EventCommentMvpView.super.teacherAddComment();
    }

    @Override
    public void teacherCommented(List records) {
        EventCommentMvpView.super.teacherCommented(records);
    }

    @Override
    public void teacherPunchManage(TeacherPunchManage manage) {
        dismissLoading();
        // A null result shows the empty layer and leaves the three counts as they were.
        if (manage != null) {
            // The empty-string prefix turns the formatted value into text for setText.
            vb.tvTotal.setText("" + StringUtil.formatBigNumForUnit(manage.getCommentTotalNum()));
            vb.tvMonthCount.setText("" + StringUtil.formatBigNumForUnit(manage.getCommentMonthNum()));
            vb.tvTodayCount.setText("" + StringUtil.formatBigNumForUnit(manage.getCommentTodayNum()));
            eventList = manage.getActivityCommentData();
            // This check comes before any adapter work, so an empty list never creates an adapter,
            // and a list shown earlier stays in the adapter behind the hidden table.
            if (eventList == null || eventList.size() < 1) {
                vb.layerNotData.setVisibility(View.VISIBLE);
                vb.layerTable.setVisibility(View.GONE);
                return;
            }
            vb.layerNotData.setVisibility(View.GONE);
            vb.layerTable.setVisibility(View.VISIBLE);
            if (mAdapter == null) {
                mAdapter = new EventCommentAdapter(R.layout.recy_item_event_manage);
                mAdapter.setList(eventList);
                // The diff callback is set here, when the adapter is created, because every later
                // response goes through setDiffNewData, which depends on it.
                mAdapter.setDiffCallback(new DiffCommentCallback());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EventManagementActivity.this, LinearLayoutManager.VERTICAL, false);
                vb.recyclerview.setLayoutManager(linearLayoutManager);
                vb.recyclerview.setAdapter(mAdapter);
            } else {
                // Later responses are compared with the current rows, and only the items that
                // changed are updated.
                mAdapter.setDiffNewData(eventList);
            }
            // Both listeners are set again on each non-empty response, replacing the previous
            // ones.
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> mAdapter, View view, int position) {
                    ActivityComment activityComment = (ActivityComment) mAdapter.getData().get(position);
                    int tabPosition = 0;
                    int id = view.getId();
                    // Only the already-commented control opens tab 1; every other child view opens
                    // tab 0.
                    if (id == R.id.tv_already_comment) {
                        tabPosition = 1;
                    }
                    Intent intent = new Intent(EventManagementActivity.this, EventCommentActivity.class);
                    intent.putExtra("tabPosition", tabPosition);
                    intent.putExtra("activityComment", activityComment);
                    EventManagementActivity.this.startActivity(intent);
                }
            });
            mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> mAdapter, View view, int position) {
                    ActivityComment activityComment = (ActivityComment) mAdapter.getData().get(position);
                    Intent intent = new Intent(EventManagementActivity.this, EventCommentActivity.class);
                    // A tap on the row itself always opens the pending tab.
                    intent.putExtra("tabPosition", 0);
                    intent.putExtra("activityComment", activityComment);
                    EventManagementActivity.this.startActivity(intent);
                }
            });
        } else {
            vb.layerNotData.setVisibility(View.VISIBLE);
            vb.layerTable.setVisibility(View.GONE);
        }
    }

    @Override
    public void teacherToComment(List data) {
        EventCommentMvpView.super.teacherToComment(data);
    }
}
