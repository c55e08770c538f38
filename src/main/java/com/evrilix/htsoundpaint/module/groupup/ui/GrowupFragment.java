/*
 * Builds the growth home tab: one home payload from GrowPresenter fills a profile header, a date
 * strip with that day's plans, a recorded-work card, recently visited content and recommended
 * plans. queryDevelopHome stores the payload in mDevelopHome first, and every set* section builder
 * reads that field to show or hide its block. Picking a date sends a presenter request whose reply
 * comes back through queryPlansByDay into setPlanDta. The like action on the work card goes
 * through ActivityPresenter and returns via lightUpUserActivity. Date and work-card adapters are
 * created once and later diff-updated; the other lists are rebuilt on each load.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.imageviewer.ImageViewerBuilder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.base.ViewChildEvents;
import com.evrilix.htsoundpaint.databinding.FragmentGrowupBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.adapter.ActivityShowAdapter;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpViewActions;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityPresenter;
import com.evrilix.htsoundpaint.module.act.ui.ActivityDetailActivity;
import com.evrilix.htsoundpaint.module.act.util.SimpleImageLoader;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.act.util.SimpleViewerCustomizer;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupDateAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupHistoryAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupPlanAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupRecommPlanAdapter;
import com.evrilix.htsoundpaint.module.groupup.dialog.GroupupGuideDialog;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.MyActivityBean;
import com.evrilix.htsoundpaint.module.groupup.model.DiffLocalDateCallback;
import com.evrilix.htsoundpaint.module.groupup.model.DiffRecordCallback;
import com.evrilix.htsoundpaint.module.groupup.model.GrowPlan;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.model.LocalDate;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCalendarVO;
import com.evrilix.htsoundpaint.module.groupup.model.PlanRecommend;
import com.evrilix.htsoundpaint.module.groupup.model.RecentVisitContent;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendsForCate;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpViewDispatch;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowPresenter;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.ui.activity.book.BookshelfActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.BrowsingRecordsActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.CollectActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.MedalActivity;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import com.github.iielse.imageviewer.core.SimpleDataProvider;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GrowupFragment extends BaseFragment<FragmentGrowupBinding> implements GrowMvpView, ActivityMvpView {

    @InjectPresenter
    public GrowPresenter mPresenter;
    @InjectPresenter
    public ActivityPresenter activityPresenter;

    private LinearLayoutManager layoutManager;
    private GroupupGuideDialog guideDialog;
    private PreviewDialog previewDialog;
    private GrowupRecommPlanAdapter recommPlanAdapter;
    private GrowupHistoryAdapter historyAdapter;
    private GrowupDateAdapter dateAdapter;
    private GrowupPlanAdapter planAdapter;
    private ActivityShowAdapter showAdapter;
    /**
     * The date the user last tapped in the strip; null until then, which makes setMyPlan use the
     * plan days embedded in the home payload instead of re-querying a day.
     */
    private LocalDate currentLocal = null;
    /**
     * planListState is 0 while only the first plan is shown and 1 while the full list is shown; it
     * survives reloads because setPlanDta reads it when rebuilding the adapter.
     */
    private int radius, planListState, planSpace, recommSpace, historySpace, dateSpace;
    private float wScale, hScale;
    /**
     * planRetractList is a one-item subList view over planList, so it stays tied to the list it
     * was cut from.
     */
    private List<DevelopPlanDay> planList, planRetractList;
    private List<LocalDate> dateList;
    private DevelopHome mDevelopHome;

    /**
     * 打开详情
     */
    private void intentToActivityDetail(Object item,int position) {
        // The cast assumes callers pass an ActivityRecord; both callers in this class take it from
        // the work-card adapter.
        ActivityRecord record = (ActivityRecord) item;
        Intent intent = new Intent(mContext, ActivityDetailActivity.class);
        intent.putExtra("record", record);
        intent.putExtra("position",position);
        // Started for a result with request code 0 so the detail page can report back, together
        // with the position it was opened for.
        startActivityForResult(intent, 0);
    }

    @Override
    public void lightUpUserActivity(ActivityRecord data, int position) {
        // Called after a successful like: the record is marked lit and put back at the same index,
        // and the payload makes RecyclerView rebind that row with the payload instead of doing a
        // full rebind.
        data.setLightStatus(1);
        showAdapter.getData().set(position, data);
        showAdapter.notifyItemChanged(position, 2007);
    }

    @Override
    public void queryActivityRecords(List<ActivityRecord> data) {
        // Handling is delegated to the shared action helper, which receives this fragment as the
        // view.
        ActivityMvpViewActions.notifyQueryActivityRecords(this, data);
    }

    @Override
    public void queryGrowthAdvisor(GrowthAdvisorResult data) {
        GrowMvpViewDispatch.dispatchGrowthAdvisor(this, data);
    }

    @Override
    public void queryMyActivities(List<MyActivityBean> data) {
        GrowMvpViewDispatch.dispatchMyActivities(this, data);
    }

    @Override
    public void queryPlansByCate(GrowPlan data) {
        GrowMvpViewDispatch.dispatchPlanByCate(this, data);
    }

    @Override
    public void queryRecommendsByCate(RecommendsForCate data) {
        GrowMvpViewDispatch.dispatchRecommendsByCate(this, data);
    }

    /**
     * 数据统计，资源类型获取
     */
    private int getResType(int type) {
        // Maps a recent-visit item type to the resource type the analytics call expects: 2 stays
        // 2, 3 becomes 1, 4 stays 4, and anything else becomes 0.
        switch (type) {
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public void queryDevelopHome(DevelopHome result) {
        // The loading indicator is dismissed before the null check, so an empty reply still clears
        // it.
        dismissLoading();
        if (result == null) return;
        // Must be stored before the section builders below run, because each one reads
        // mDevelopHome rather than taking the result as an argument.
        mDevelopHome = result;
        //学习报告布局
        vb.layerReport.setVisibility(TextUtils.isEmpty(result.getReportUrl()) ? View.GONE : View.VISIBLE);
        // Numbers are joined to an empty string so setText gets text; passing an int would make
        // TextView look it up as a string resource id.
        vb.tvMedal.setText("" + result.getBadgeNum());
        vb.tvName.setText("Hi~" + result.getNickname());
        vb.tvRead.setText("" + result.getTodayRead());
        vb.tvListen.setText("" + result.getTodayListen());
        vb.tvClass.setText("" + result.getTodayClass());
        vb.tvStudy.setText("" + result.getLearnDay());
        String str = "推荐给" + result.getNickname() + "的成长计划";
        vb.tvTitleRecomm.setText(StringUtil.processString(str));

        //我的成长计划布局
        setMyPlan();
        //录制作品布局
        setGrowShow();
        //看一看 听一听，推荐计划
        setHistory();
        setRecommDate();
    }

    @Override
    public void queryPlansByDay(List<DevelopPlanDay> data) {
        setPlanDta(data);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void userVisibleData() {
        super.userVisibleData();
        // Refetches the whole home payload each time this callback runs, so every section is
        // rebuilt from fresh data.
        mPresenter.queryDevelopHome();
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // Posted so it runs after layout, when viewSpace2 has a real screen position and measured
        // height for the guide dialog to point at.
        vb.ivPlan.post(new Runnable() {
            @Override
            public void run() {
                if (MMKVUtils.getInstance().getIsGrowGuide()) {
                    int[] ints = ViewUtils.getLocation(vb.viewSpace2);
                    guideDialog = new GroupupGuideDialog(mContext, ints, vb.viewSpace2.getMeasuredHeight());
                    if (!mContext.isFinishing()) {
                        guideDialog.show();
                    }
                    // The flag is cleared even when the activity is finishing and the dialog was
                    // not shown, so the guide is offered at most once.
                    MMKVUtils.getInstance().setIsGrowGuide(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the fragment is visible and the base class has not marked it
        // initialised.
        if (!isInited && isVisibleToUser) {
            mPresenter.queryDevelopHome();
        }
    }

    @Override
    public void onDestroy() {
        // The guide is dismissed before super.onDestroy so the dialog does not outlive the window
        // it was attached to.
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        // Status bar placeholder height is the system status bar height plus a dp_7 margin.
        vb.statusBar.getLayoutParams().height =
                StatusBarUtil.getStateBarHeight(mContext) + getResources().getDimensionPixelOffset(R.dimen.dp_7);
        // Scale factor against a 375-unit design width. On a 750 px wide screen wScale is 2, so
        // radius is 32, the logo width 348, dateSpace 70 and historySpace 20.
        wScale = ViewUtils.getWidthForReal(mContext) / 375f;
        radius = (int) (wScale * 16);
        //动态设置View显示尺寸
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.ivLogo.getLayoutParams();
        layoutParams.width = (int) (wScale * 174);
        // The logo height is a fixed fraction of its scaled width, so its aspect ratio stays the
        // same on every screen width.
        layoutParams.height = (int) (layoutParams.width * 0.74712646f);

        GradientDrawable reportBg = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, radius);
        vb.viewReportBg.setBackground(reportBg);
        GradientDrawable medalBg = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, radius);
        vb.viewMedalBg.setBackground(medalBg);

        dateSpace = (int) (wScale * 35);
        recommSpace = getResources().getDimensionPixelOffset(R.dimen.dp_26);
        historySpace = (int) (wScale * 10);//宽度缩放为10
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(vb.layerReport, o -> {
            // Ignored until the home payload has loaded or when it has no report link.
            if (mDevelopHome == null) return;
            if (TextUtils.isEmpty(mDevelopHome.getReportUrl())) return;
            Intent intent = new Intent(mContext, PageUtils.intentToH5(mDevelopHome.getReportUrl()));
            intent.putExtra("type", 3);
            intent.putExtra("url", mDevelopHome.getReportUrl());
            // The report page is started from this fragment itself: it sits straight in the
            // main pager, with no parent fragment.
            startActivityForResult(intent, 0);
        });
        RxView.clicks(vb.layerMedal, o -> {
            startActivity(new Intent(mContext, MedalActivity.class));
        });
        //成长计划展开与收缩
        RxView.clicks(vb.ivRcvContract, o -> {
            // Flips between the collapsed one-item view and the full list, and switches the arrow
            // icon to match.
            if (planListState == 0) {
                planAdapter.setList(planList);
                planListState = 1;
                vb.ivRcvContract.setImageResource(R.mipmap.grow_plan_retract);
            } else {
                planAdapter.setList(planRetractList);
                planListState = 0;
                vb.ivRcvContract.setImageResource(R.mipmap.grow_plan_open);
            }
        });
        RxView.clicks(vb.layerPlan, (o) -> {
            if (null == mDevelopHome) return;
            Intent intent = new Intent(mContext, EnglishZoneActivity.class);
            intent.putExtra("cateId", mDevelopHome.getFirstcateid());
            startActivity(intent);
        });
        //我的课程
        RxView.clicks(vb.layerCourse, (o) -> {
            if (null == mDevelopHome) return;
            Intent intent = new Intent(mContext, MyCourseActivity.class);
            intent.putExtra("source", 3);
            intent.putExtra("sourceType", SourceType.C_SOURCE_GROW_MYCOURSE);
            startActivity(intent);
        });
        //我的书架
        RxView.clicks(vb.layerBookshelf, (o) -> {
            startActivity(new Intent(mContext, BookshelfActivity.class));
        });
        //我的收藏
        RxView.clicks(vb.layerCollect, (o) -> {
            startActivity(new Intent(mContext, CollectActivity.class));
        });
        //听读时长
        RxView.clicks(vb.layerTime, (o) -> {
            startActivity(new Intent(mContext, GrowupTimingActivity.class));
        });
        // The arrow opens the same timing page as the whole time block.
        RxView.clicks(vb.ivTimeArrow, (o) -> {
            startActivity(new Intent(mContext, GrowupTimingActivity.class));
        });
        //浏览记录
        RxView.clicks(vb.ivHistoryArrow, (o) -> {
            startActivity(new Intent(mContext, BrowsingRecordsActivity.class));
        });
        //我的计划
        RxView.clicks(vb.layerMyPlan, (o) -> {
            if (null == mDevelopHome) return;
            // Tablets get a separate activity; both variants open on tab 0 for the payload's first
            // category.
            Intent intent = new Intent(mContext, DensityUtil.isTablet(mContext) ? GrowMyPlanPadActivity.class : GrowMyPlanActivity.class);
            intent.putExtra("tabPosition", 0);
            intent.putExtra("cateId", mDevelopHome.getFirstcateid());
            startActivity(intent);
        });
        RxView.clicks(vb.layerPlanArrow, (o) -> {
            if (null == mDevelopHome) return;
            Intent intent = new Intent(mContext, DensityUtil.isTablet(mContext) ? GrowMyPlanPadActivity.class : GrowMyPlanActivity.class);
            intent.putExtra("cateId", mDevelopHome.getFirstcateid());
            intent.putExtra("tabPosition", 0);
            startActivity(intent);
        });
        //成长计划列表为空时，添加按钮
        RxView.clicks(vb.ivNotPlan, (o) -> {
            if (null == mDevelopHome) return;
            Intent intent = new Intent(mContext, EnglishZoneActivity.class);
            intent.putExtra("cateId", mDevelopHome.getFirstcateid());
            startActivity(intent);
        });

    }

    /**
     * 设置我的成长计划
     */
    private void setMyPlan() {
        // No calendar in the payload hides the whole plan section, including the date strip and
        // the plan list.
        if (mDevelopHome.getPlanCalendarVO() == null) {
            vb.layerGrowPlan.setVisibility(View.GONE);
            return;
        } else {
            vb.layerGrowPlan.setVisibility(View.VISIBLE);
        }
        PlanCalendarVO planCalendarVO = mDevelopHome.getPlanCalendarVO();
        // A remaining count of 0 hides the count and both labels around it instead of showing a
        // zero.
        if (planCalendarVO.getLeftNum() == 0) {
            vb.tvLabelDes1.setVisibility(View.GONE);
            vb.tvLabelDes2.setVisibility(View.GONE);
            vb.tvPlanCount.setVisibility(View.GONE);
        } else {
            vb.tvLabelDes1.setVisibility(View.VISIBLE);
            vb.tvLabelDes2.setVisibility(View.VISIBLE);
            vb.tvPlanCount.setVisibility(View.VISIBLE);
            vb.tvPlanCount.setText("" + planCalendarVO.getLeftNum());
        }
        // Every date from the calendar's start day to its end day; the presenter then reworks that
        // list using the currently selected date.
        dateList = DateUtil.getBetweenDate(planCalendarVO.getStartDay(), planCalendarVO.getEndDay());
        // With no dates nothing below runs, so the plan list keeps whatever it showed before.
        if (dateList != null && dateList.size() >= 1) {
            List<LocalDate> dates = mPresenter.getDateList(dateList, currentLocal);
            dateList = dates;
            //日期列表
            if (dateAdapter == null) {
                // First load only: the adapter, diff callback and horizontal layout manager are
                // set up once, and later loads diff the new dates into the same adapter.
                dateAdapter = new GrowupDateAdapter(R.layout.recy_item_grow_date);
                dateAdapter.setList(dateList);
                dateAdapter.setDiffCallback(new DiffLocalDateCallback());
                layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                vb.timeRecyclerview.setLayoutManager(layoutManager);
                // Guarded because addItemDecoration stacks, and repeated calls would add spacing
                // again on each load.
                if (vb.timeRecyclerview.getItemDecorationCount() == 0) {
                    vb.timeRecyclerview.addItemDecoration(new SpaceItemDecoration(dateSpace, RecyclerView.HORIZONTAL));
                }
                vb.timeRecyclerview.setAdapter(dateAdapter);
            } else {
                dateAdapter.setDiffNewData(dates);
            }
            // Assigned on every load; each call replaces the previous listener.
            dateAdapter.setOnItemClickListener((adapter, view, i) -> {
                // Exactly one date ends up selected: the tapped index is marked and stored in
                // currentLocal, and every other date is cleared.
                for (int j = 0; j < adapter.getItemCount(); j++) {
                    LocalDate d = (LocalDate) adapter.getData().get(j);
                    if (j == i) {
                        currentLocal = d;
                        d.setSel(true);
                    } else {
                        d.setSel(false);
                    }
                }
                // Refreshes all rows with the selection payload so each can update its selected
                // look without a full rebind.
                dateAdapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.GROW_DATE_SEL);
                if (currentLocal == null) return;
                // The reply arrives through queryPlansByDay, which hands it to setPlanDta.
                mPresenter.queryPlansByDay(currentLocal.getDate());
            });
            // Posted so the scroll runs after the strip has laid out its items; the target index
            // comes from the presenter.
            vb.timeRecyclerview.post(new Runnable() {
                @Override
                public void run() {
                    layoutManager.scrollToPosition(mPresenter.getCurrentDatePos());
                }
            });
            // Before any tap the calendar's own plan days are shown; after a tap a reload
            // re-queries the chosen day, so the user's selection survives refreshes.
            if (currentLocal == null) {
                setPlanDta(mDevelopHome.getPlanCalendarVO().getDevelopPlanDays());
            } else {
                mPresenter.queryPlansByDay(currentLocal.getDate());
            }
        }
    }

    private void setPlanDta(List<DevelopPlanDay> planList) {
        // Null or empty hides the list and the expand toggle and shows the add-plan button, which
        // opens the plan zone.
        if (planList == null || planList.size() < 1) {
            vb.planBlock.setVisibility(View.GONE);
            vb.ivNotPlan.setVisibility(View.VISIBLE);
            vb.ivRcvContract.setVisibility(View.GONE);
            return;
        } else {
            vb.planBlock.setVisibility(View.VISIBLE);
            vb.ivNotPlan.setVisibility(View.GONE);
        }
        this.planList = planList;
        // With a single plan the collapsed and full lists are the same, so the toggle is hidden.
        vb.ivRcvContract.setVisibility(planList.size() == 1 ? View.GONE : View.VISIBLE);
        //成长计划列表，默认只显示第一个item
        planRetractList = planList.subList(0, 1);
        planAdapter = new GrowupPlanAdapter(R.layout.recy_item_grow_plan);
        // Looks up the tapped plan in the list passed in; in the collapsed view the only row is
        // index 0, which is also the first element of that list.
        planAdapter.setOnItemClickListener((adapter, view1, p) -> {
            DevelopPlanDay item = planList.get(p);
            Intent pIntent = mPresenter.getGrowupClazzForSingle(mContext,
                    item.getBelongType(),
                    item.getPlanAlbum(),
                    item.getPlanCourse(),
                    item.getPlanLabel(),
                    item.getResId(),
                    item.getLevelId());
            // The presenter may return no intent for an item, in which case the tap does nothing.
            if (pIntent != null) {
                startActivity(pIntent);
            }
        });
        // Keeps the expanded or collapsed state the user chose before this reload.
        planAdapter.setList(planListState == 1 ? planList : planRetractList);
        vb.planRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        vb.planRecyclerview.setAdapter(planAdapter);
    }

    /*****录制作品列表*****/
    private void setGrowShow() {
        // The payload carries at most one recorded work; without one the card section is hidden.
        ActivityRecord record = mDevelopHome.getUserActivityRecord();
        if (null == record) {
            vb.layerGrowShow.setVisibility(View.GONE);
            return;
        } else {
            vb.layerGrowShow.setVisibility(View.VISIBLE);
        }
        List<ActivityRecord> records = new ArrayList<>();
        records.add(record);
        // Created once; later loads diff the one-item list into the existing adapter via
        // DiffRecordCallback.
        if (null == showAdapter) {
            showAdapter = new ActivityShowAdapter(R.layout.recy_item_activity_nine, 2);
            showAdapter.setList(records);
            showAdapter.setDiffCallback(new DiffRecordCallback());
            vb.activityRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            vb.activityRecyclerview.setAdapter(showAdapter);
        } else {
            showAdapter.setDiffNewData(records);
        }
        showAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityRecord itemData = (ActivityRecord) adapter.getData().get(position);
            intentToActivityDetail(itemData,position);
        });
        showAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ActivityRecord record1 = (ActivityRecord) adapter.getData().get(position);
            // Only a tap on the like icon of a record whose light status is 0 is sent on, so an
            // already lit record is not liked again.
            if (view.getId() == R.id.iv_like && record1.getLightStatus() == 0) {
                activityPresenter.lightUpUserActivity(record1, position);
            }
        });
        showAdapter.setChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int viewId, Object data, int type, int position, View view) {
                // View id 3 opens the detail page; any other id is passed to the single-image
                // preview as its type along with the image path.
                if (viewId == 3) {//详情
                    intentToActivityDetail(data,position);
                } else {//大图
                    showScale(viewId, (String) data);
                }
            }

            @Override
            public void onItemViewEvent(int viewId, Object data, int type, int position, View view, List<ImagePreviewBean> previewBeans, List<ImageView> imageViews) {
                // Multi-image case: opens the viewer at the tapped position inside the full
                // preview list.
                showScale(position, (String) data, previewBeans);
            }

            @Override
            public void onItemViewEvent(int viewId, Object data, int type, int position, View view, BaseQuickAdapter adapter) {
                // Events that also carry the adapter go to the shared child-event dispatcher.
                ViewChildEvents.dispatchChildEventAt(this, viewId, data, type, position, view, adapter);
            }
        });
    }

    private void showScale(int type, String cover) {
        // The stored path is relative, so it is prefixed with the app's picture base URL; a new
        // dialog is made each time.
        previewDialog = new PreviewDialog(mContext, type, AppContext.picUrl() + cover);
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }

    /**
     * 设置浏览记录
     */
    private void setHistory() {
        List<RecentVisitContent> recentList = mDevelopHome.getRecentVisitContents();
        // A null or empty list hides the history block.
        if (recentList == null || recentList.size() < 1) {
            vb.layerHistory.setVisibility(View.GONE);
            return;
        } else {
            vb.layerHistory.setVisibility(View.VISIBLE);
        }
        historyAdapter = new GrowupHistoryAdapter(R.layout.recy_item_grow_cover);
        historyAdapter.setOnItemClickListener((adapter, view, index) -> {
            RecentVisitContent item = recentList.get(index);
            int resId = 0, level = 0, resType = 0;
            // Type 4 entries are resolved through their course id and course type; every other
            // type uses the album id, with the album's book number as the level.
            if (item.getType() == 4) {
                resId = item.getCourse().getCourseId();
                resType = item.getCourse().getCourseType();
            } else {
                resId = item.getAlbum().getAlbumid();
                level = item.getAlbum().getBooknum();
            }
            // Reports the click with the mapped resource type and the resource id before
            // navigating.
            MobclickAgentUtils.eventResClick(mContext, getResType(item.getType()), resId, 3);
            // The presenter builds the target intent from id, type, level and resource type; a
            // null result leaves the tap unhandled.
            Intent intent = mPresenter.getRecentRecordClazz(mContext, resId, item.getType(), level, resType);
            if (intent != null) {
                startActivity(intent);
            }
        });
        historyAdapter.setList(recentList);
        vb.historyRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        if (vb.historyRecyclerview.getItemDecorationCount() == 0) {
            vb.historyRecyclerview.addItemDecoration(new SpaceItemDecoration(historySpace, RecyclerView.HORIZONTAL));
        }
        vb.historyRecyclerview.setAdapter(historyAdapter);
    }

    /**
     * 图片大图预览
     */
    private void showScale(int position, String path, List<ImagePreviewBean> infoList) {
        // The viewer opens on the entry at position and can page through the whole list; a
        // position outside the list would throw here.
        ImageViewerBuilder imageViewer = new ImageViewerBuilder(mContext,
                new SimpleImageLoader(),
                new SimpleDataProvider(infoList.get(position), infoList),
                new SimpleTransformer());
        // The customizer is applied with the host activity before show, so its settings are in
        // place when the viewer appears.
        new SimpleViewerCustomizer().process(getActivity(), imageViewer);
        imageViewer.show();
    }

    /**
     * 设置推荐计划
     */
    private void setRecommDate() {
        // A null or empty recommendation list hides the block.
        List<PlanRecommend> recommendList = mDevelopHome.getMakePlanRecommends();
        if (null == recommendList || recommendList.size() < 1) {
            vb.layerRecommPlan.setVisibility(View.GONE);
            return;
        } else {
            vb.layerRecommPlan.setVisibility(View.VISIBLE);
        }
        recommPlanAdapter = new GrowupRecommPlanAdapter(R.layout.recy_item_grow_cover);
        //设置监听器
        recommPlanAdapter.setOnItemClickListener((adapter, view, index) -> {
            PlanRecommend item = recommendList.get(index);
            // Opens the recommended item's content page through the presenter, built from its
            // content type, album and course; nothing happens if no intent is returned.
            Intent intent = mPresenter.getGrowupClazz(mContext, item.getContentType(), item.getMakePlanAlbum(), item.getMakePlanCourse(), null, "", 1);
            if (intent != null) {
                startActivity(intent);
            }
        });
        recommPlanAdapter.setOnItemChildClickListener((adapter, view, index) -> {
            PlanRecommend item = recommendList.get(index);
            // Only the add-plan icon reacts; it opens the plan creation page with the item's
            // content id and type and its course and album.
            if (view.getId() == R.id.iv_add_plan) {
                Intent intent = new Intent(mContext, GrowupFormulateActivity.class);
                intent.putExtra("belongId", item.getContentId());
                intent.putExtra("belongType", item.getContentType());
                intent.putExtra("course", item.getMakePlanCourse());
                intent.putExtra("album", item.getMakePlanAlbum());
                startActivity(intent);
            }
        });
        recommPlanAdapter.setList(recommendList);
        vb.recommPlanRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Guarded like the other lists so repeated loads do not stack vertical spacing.
        if (vb.recommPlanRecyclerview.getItemDecorationCount() == 0) {
            vb.recommPlanRecyclerview.addItemDecoration(new SpaceItemDecoration(recommSpace, RecyclerView.VERTICAL));
        }
        vb.recommPlanRecyclerview.setAdapter(recommPlanAdapter);
    }

}
