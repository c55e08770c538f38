/*
 * Builds a tablet "growth" home page from one DevelopHome result: a report entry, medal and
 * today's counters, a plan calendar with a per-day plan list, one activity record, the bookshelf,
 * recent visits and recommended plans. GrowPresenter.queryDevelopHome is requested from onResume
 * (first visible load) and userVisibleData. Its callback stores the result in mDevelopHome and
 * then runs the section setters, which all read that shared field. Tapping a date asks the
 * presenter for that day's plans, and its queryPlansByDay callback rebuilds the plan list through
 * setPlanDta. Likes go through ActivityPresenter and return via lightUpUserActivity; most click
 * handlers do nothing until a home result exists.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.imageviewer.ImageViewerBuilder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentGrowupPadBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.module.act.adapter.ActivityShowAdapter;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityPresenter;
import com.evrilix.htsoundpaint.module.act.ui.ActivityDetailActivity;
import com.evrilix.htsoundpaint.module.act.util.SimpleImageLoader;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.act.util.SimpleViewerCustomizer;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupBookShelfAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupDateAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupHistoryAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupPlanAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupRecommPlanAdapter;
import com.evrilix.htsoundpaint.module.groupup.dialog.GroupupGuideDialog;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopHome;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.DiffLocalDateCallback;
import com.evrilix.htsoundpaint.module.groupup.model.DiffRecordCallback;
import com.evrilix.htsoundpaint.module.groupup.model.DiffShelfCallback;
import com.evrilix.htsoundpaint.module.groupup.model.LocalDate;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCalendarVO;
import com.evrilix.htsoundpaint.module.groupup.model.PlanRecommend;
import com.evrilix.htsoundpaint.module.groupup.model.RecentVisitContent;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowPresenter;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.ui.activity.book.BookDetailActivity;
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
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import com.github.iielse.imageviewer.core.SimpleDataProvider;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Implements both view callback interfaces, so results from the growth presenter and the activity
 * presenter land in this one page.
 */
public class GrowupPadFragment extends BaseFragment<FragmentGrowupPadBinding> implements GrowMvpView, ActivityMvpView {

    /**
     * Marked for injection and never assigned in this class, so every call through mPresenter or
     * activityPresenter relies on that injection having happened before initClick, lazyLoadData or
     * onResume run.
     */
    @InjectPresenter
    public GrowPresenter mPresenter;
    @InjectPresenter
    public ActivityPresenter activityPresenter;
    
    /**
     * Latest non-null home result. It stays null until the first queryDevelopHome callback, and
     * the set* section methods dereference it without checks, so they must only run after it is
     * assigned.
     */
    private DevelopHome mDevelopHome;

    /**
     * Corner radius in pixels for the two card backgrounds, 15 design units times wScale; with a
     * scale of 1.2 it is (int)18.0 = 18.
     */
    private int radius;
    private float wScale, hScale;

    private PreviewDialog previewDialog;
    private GroupupGuideDialog guideDialog;

    /**
     * planList holds the plan days currently shown for the selected day. planRetractList is the
     * list used for the collapsed state. setPlanDta assigns both to the same list reference.
     */
    private List<DevelopPlanDay> planList,planRetractList;
    private List<LocalDate> dateList;
    /**
     * Date the user last tapped in the calendar strip. While null, refreshes show the plan days
     * carried in the home result. Once set, each refresh re-queries that date, so the choice
     * survives a reload.
     */
    private LocalDate currentLocal = null;
    private GrowupBookShelfAdapter shelfAdapter;
    private GrowupHistoryAdapter historyAdapter;
    private GrowupPlanAdapter planAdapter;
    private GrowupRecommPlanAdapter recommPlanAdapter;
    private GrowupDateAdapter dateAdapter;
    private ActivityShowAdapter showAdapter;

    private LinearLayoutManager layoutManager;
    /**
     * Toggle state of the plan list: 0 means the collapsed list with the "open" icon, 1 means the
     * full list with the "retract" icon. It starts at 0 as an int default.
     */
    private int planListState;

    /**
     * Pixel gaps for the item decorations: dates and history/bookshelf scale with wScale,
     * recommended plans use a dimension resource.
     */
    private int dateSpace,historySpace,recommSpace;
    
    @Override
    public void initView() {
        super.initView();

        // wScale comes from ViewUtils for the given pad width argument and scales every design
        // size computed below.
        wScale = ViewUtils.getWidthScaleForPad(1180);
        radius = (int)(15 * wScale);
        // Each card gets its own GradientDrawable object, because a single Drawable instance keeps
        // one set of bounds and one callback and cannot back two views.
        GradientDrawable bg = ImageUtils.getDrawableShape(R.color.course_video_tv_bg,radius);
        vb.viewReportBg.setBackground(bg);
        GradientDrawable bg2 = ImageUtils.getDrawableShape(R.color.course_video_tv_bg,radius);
        vb.viewMedalBg.setBackground(bg2);

        // Example: with wScale 1.2, dateSpace is (int)48.0 = 48 px and historySpace is (int)14.4 =
        // 14 px.
        dateSpace = (int)(40 * wScale);
        recommSpace = getResources().getDimensionPixelOffset(R.dimen.dp_26);
        historySpace = (int)(12 * wScale);
    }

    @Override
    public void initClick() {
        super.initClick();

        // Handlers are registered through RxView.clicks rather than setOnClickListener directly.
        RxView.clicks(vb.layerReport, v -> {
            if (mDevelopHome == null) return;

            // The report card is already hidden when the URL is empty (see queryDevelopHome), so
            // this guard only matters for taps arriving before or between results.
            if (TextUtils.isEmpty(mDevelopHome.getReportUrl())) return;

            // PageUtils.intentToH5 picks the target activity class for this URL; the same URL is
            // also passed as the "url" extra along with type 3.
            Intent intent = new Intent(mContext, PageUtils.intentToH5(mDevelopHome.getReportUrl()));
            intent.putExtra("type", 3);
            intent.putExtra("url",mDevelopHome.getReportUrl());
            // Started from this fragment itself: it sits straight in the main pager, with no
            // parent fragment.
            startActivityForResult(intent,0);
        });

        RxView.clicks(vb.layerMedal, v -> {
            startActivity(new Intent(mContext, MedalActivity.class));
        });

        // Swaps the plan adapter between the two lists. From state 0 it shows planList and
        // switches to 1 with the retract icon; from 1 it shows planRetractList and returns to 0
        // with the open icon. planAdapter is only created by setPlanDta, so this needs a non-empty
        // plan list to have been shown first.
        RxView.clicks(vb.ivRcvContract, v -> {

            if (planListState == 0){
                planAdapter.setList(planList);
                planListState = 1;
                vb.ivRcvContract.setImageResource(R.mipmap.grow_plan_retract);
            }else{
                planAdapter.setList(planRetractList);
                planListState = 0;
                vb.ivRcvContract.setImageResource(R.mipmap.grow_plan_open);
            }
        });

        // This card and the "no plan" image both open EnglishZoneActivity with the home result's
        // first category id.
        RxView.clicks(vb.layerPlan, v -> {

            if (mDevelopHome == null) return;

            Intent intent = new Intent(mContext, EnglishZoneActivity.class);
            intent.putExtra("cateId",mDevelopHome.getFirstcateid());
            startActivity(intent);
        });

        RxView.clicks(vb.layerCourse, v -> {

            // Waits for the home result even though no field of it is passed; source 3 and the
            // grow/my-course source type tag where the course page was opened from.
            if (mDevelopHome == null) return;
            Intent intent = new Intent(mContext, MyCourseActivity.class);
            intent.putExtra("source",3);
            intent.putExtra("sourceType", SourceType.C_SOURCE_GROW_MYCOURSE);
            startActivity(intent);
        });

        RxView.clicks(vb.layerBookshelf, v -> {
            startActivity(new Intent(mContext, BookshelfActivity.class));
        });

        RxView.clicks(vb.layerCollect, v -> {
            startActivity(new Intent(mContext, CollectActivity.class));
        });

        RxView.clicks(vb.layerTime, v -> {
            startActivity(new Intent(mContext, GrowupTimingActivity.class));
        });

        // The arrow buttons open the same screens as their cards: timing, bookshelf, and browsing
        // records for the history row.
        RxView.clicks(vb.ivTimeArrow, v -> {
            startActivity(new Intent(mContext, GrowupTimingActivity.class));
        });

        RxView.clicks(vb.ivBookshelfArrow, v -> {
            startActivity(new Intent(mContext, BookshelfActivity.class));
        });

        RxView.clicks(vb.ivHistoryArrow, v -> {
            startActivity(new Intent(mContext, BrowsingRecordsActivity.class));
        });

        // The card and its arrow open the same plan screen, choosing the pad or phone activity by
        // DensityUtil.isTablet, always on tab 0 with the first category id.
        RxView.clicks(vb.layerMyPlan, v -> {

            if (mDevelopHome == null) return;

            Intent intent = new Intent(mContext,
                    DensityUtil.isTablet(mContext) ? GrowMyPlanPadActivity.class : GrowMyPlanActivity.class);
            intent.putExtra("tabPosition",0);
            intent.putExtra("cateId",mDevelopHome.getFirstcateid());
            startActivity(intent);
        });

        RxView.clicks(vb.layerPlanArrow, v -> {
            if (mDevelopHome == null) return;
            Intent intent = new Intent(mContext,
                    DensityUtil.isTablet(mContext) ? GrowMyPlanPadActivity.class : GrowMyPlanActivity.class);
            intent.putExtra("cateId",mDevelopHome.getFirstcateid());
            intent.putExtra("tabPosition",0);
            startActivity(intent);
        });

        RxView.clicks(vb.ivNotPlan, v -> {

            if (mDevelopHome == null) return;

            Intent intent = new Intent(mContext, EnglishZoneActivity.class);
            intent.putExtra("cateId",mDevelopHome.getFirstcateid());
            startActivity(intent);
        });
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void queryDevelopHome(DevelopHome e) {
        dismissLoading();

        if (e == null) return;

        mDevelopHome = e;

        // The report card is visible only when there is a report URL, which matches the guard in
        // its click handler.
        vb.layerReport.setVisibility(TextUtils.isEmpty(e.getReportUrl()) ? View.GONE : View.VISIBLE);
        // Numbers become text by appending "", so a badge count of 5 shows as "5"; setText with a
        // bare int would be read as a resource id.
        vb.tvMedal.setText(e.getBadgeNum()+"");
        vb.tvName.setText("Hi~"+e.getNickname());
        vb.tvRead.setText(e.getTodayRead()+"");
        vb.tvListen.setText(e.getTodayListen()+"");
        vb.tvClass.setText(e.getTodayClass()+"");
        vb.tvStudy.setText(e.getLearnDay()+"");

        // The recommendation title is built around the nickname and then passed through
        // StringUtil.processString before display.
        String recommText = "推荐给"+e.getNickname()+"的成长计划";
        vb.tvTitleRecomm.setText(StringUtil.processString(recommText));

        // Sections are independent: each hides itself when its data is null or empty, so one
        // missing part does not hide the others.
        setMyPlan();

        setGrowShow();

        setBookshelf();

        setHistory();

        setRecommDate();
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();

        // Posted to the view queue so layout has run before the guide reads viewSpace2's screen
        // location and measured height. The stored flag is cleared right after, so the guide
        // appears once, and it is skipped while the activity is finishing.
        vb.ivPlan.post(() -> {

            if (MMKVUtils.getInstance().getIsGrowGuide()) {
                guideDialog = new GroupupGuideDialog(mContext, ViewUtils.getLocation(vb.viewSpace2), vb.viewSpace2.getMeasuredHeight());
                if (!mContext.isFinishing()) guideDialog.show();
                MMKVUtils.getInstance().setIsGrowGuide(false);
            }
        });
    }

    private void setMyPlan() {

        // With no plan calendar the whole plan block is hidden and neither the date strip nor the
        // plan list is touched.
        if (mDevelopHome.getPlanCalendarVO() == null){
            vb.layerGrowPlan.setVisibility(View.GONE);
            return;
        }
        vb.layerGrowPlan.setVisibility(View.VISIBLE);

        PlanCalendarVO planCalendarVO = mDevelopHome.getPlanCalendarVO();
        // A leftNum of 0 hides the count and both labels around it; any other value, including a
        // negative one, is shown.
        if (planCalendarVO.getLeftNum() == 0){
            vb.tvLabelDes1.setVisibility(View.GONE);
            vb.tvLabelDes2.setVisibility(View.GONE);
            vb.tvPlanCount.setVisibility(View.GONE);
        }else{
            vb.tvLabelDes1.setVisibility(View.VISIBLE);
            vb.tvLabelDes2.setVisibility(View.VISIBLE);
            vb.tvPlanCount.setVisibility(View.VISIBLE);
            vb.tvPlanCount.setText(planCalendarVO.getLeftNum()+"");
        }

        // Builds one LocalDate per day between the calendar's start and end. An empty range
        // returns here, before the plan list is refreshed.
        dateList = DateUtil.getBetweenDate(planCalendarVO.getStartDay(),planCalendarVO.getEndDay());
        if (dateList == null || dateList.size() < 1) return;

        // The presenter reworks the range together with the current selection, so a previously
        // tapped date stays marked after a reload.
        dateList = mPresenter.getDateList(dateList,currentLocal);

        // The adapter is created once. Later results go through setDiffNewData with
        // DiffLocalDateCallback, so only changed dates rebind. The decoration count check keeps
        // repeated setups from stacking extra spacing.
        if (dateAdapter == null){
            dateAdapter = new GrowupDateAdapter(R.layout.recy_item_grow_date);
            dateAdapter.setList(dateList);
            dateAdapter.setDiffCallback(new DiffLocalDateCallback());

            layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false);
            vb.timeRecyclerview.setLayoutManager(layoutManager);
            if (vb.timeRecyclerview.getItemDecorationCount() == 0){
                vb.timeRecyclerview.addItemDecoration(new SpaceItemDecoration(dateSpace,0));
            }
            vb.timeRecyclerview.setAdapter(dateAdapter);
        }else{
            dateAdapter.setDiffNewData(dateList);
        }

        // Re-registered on every call, replacing the previous listener.
        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Single selection: the tapped item is marked and stored in currentLocal, and
                // every other item is unmarked. The GROW_DATE_SEL payload lets the adapter rebind
                // only the selection state across the whole range.
                for (int i = 0;i < adapter.getItemCount();i ++){
                    LocalDate localDate = (LocalDate)adapter.getData().get(i);

                    if (i == position){
                        currentLocal = localDate;
                        localDate.setSel(true);
                    }else{
                        localDate.setSel(false);
                    }
                }

                dateAdapter.notifyItemRangeChanged(0,adapter.getItemCount(),Constants.ClickType.GROW_DATE_SEL);

                // Loads that day's plans; the presenter answers through queryPlansByDay, which
                // rebuilds the plan list.
                if (currentLocal != null){
                    mPresenter.queryPlansByDay(currentLocal.getDate());
                }
            }
        });

        // Posted so the scroll runs after the RecyclerView has taken the new data; the target
        // position comes from the presenter.
        vb.timeRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPosition(mPresenter.getCurrentDatePos());
            }
        });

        // With no chosen date the plan days embedded in the home result are shown directly;
        // otherwise the chosen date is queried again.
        if (currentLocal == null){
            setPlanDta(mDevelopHome.getPlanCalendarVO().getDevelopPlanDays());
        }else{
            mPresenter.queryPlansByDay(currentLocal.getDate());
        }
    }

    private void showScale(int index,String url,List<ImagePreviewBean> dataList){
        // The viewer opens on dataList.get(index), so index must be a valid position in dataList.
        ImageViewerBuilder imageViewer = new ImageViewerBuilder(mContext,new SimpleImageLoader(),new SimpleDataProvider(dataList.get(index),dataList),new SimpleTransformer());
        new SimpleViewerCustomizer().process(getActivity(),imageViewer);
        imageViewer.show();
    }

    private void setPlanDta(List<DevelopPlanDay> planLists) {

        // Null or empty input shows the "no plan" image, which opens the English zone, and hides
        // both the plan block and the expand toggle.
        if (planLists == null || planLists.size() < 1){
            vb.planBlock.setVisibility(View.GONE);
            vb.ivNotPlan.setVisibility(View.VISIBLE);
            vb.ivRcvContract.setVisibility(View.GONE);
            return;
        }
        vb.planBlock.setVisibility(View.VISIBLE);
        vb.ivNotPlan.setVisibility(View.GONE);
        planList = planLists;

        DensityUtil.isTablet(mContext);
        vb.ivRcvContract.setVisibility(View.GONE);

        // A new adapter is built on every call, so each day switch replaces the list instead of
        // diffing it.
        planAdapter = new GrowupPlanAdapter(R.layout.recy_item_grow_plan);
        planAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from the planLists captured by this call, which is the same list given to
                // this adapter, so adapter positions match.
                DevelopPlanDay hotSpot = planLists.get(position);

                // The presenter turns the item's type and fields into an Intent; null means there
                // is nothing to open, and the tap is ignored.
                Intent singleIntent = mPresenter.getGrowupClazzForSingle(mContext,hotSpot.getBelongType(),
                        hotSpot.getPlanAlbum(),hotSpot.getPlanCourse(),hotSpot.getPlanLabel(),hotSpot.getResId(),hotSpot.getLevelId());
                if (singleIntent != null) {
                    startActivity(singleIntent);
                }
            }
        });

        planRetractList = planList;

        // Starts in the collapsed list, which matches planListState 0 only when the toggle has not
        // been flipped since.
        planAdapter.setList(planRetractList);
        vb.planRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        vb.planRecyclerview.setAdapter(planAdapter);
    }

    private void setBookshelf() {
        List<Book> bookList = mDevelopHome.getMyShelfBooks();
        // The bookshelf row is hidden when there are no books; a diff update is not attempted in
        // that case.
        if (bookList == null || bookList.size() < 1){
            vb.layerBookshelfList.setVisibility(View.GONE);
            return;
        }

        vb.layerBookshelfList.setVisibility(View.VISIBLE);

        // Same create-once, diff-after pattern as the date strip, here with DiffShelfCallback.
        if (shelfAdapter == null){
            shelfAdapter = new GrowupBookShelfAdapter(R.layout.recy_item_grow_cover);
            shelfAdapter.setList(bookList);
            shelfAdapter.setDiffCallback(new DiffShelfCallback());
            vb.bookshelfRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));
            if (vb.bookshelfRecyclerview.getItemDecorationCount() == 0){
                vb.bookshelfRecyclerview.addItemDecoration(new SpaceItemDecoration(historySpace,0));
            }
            vb.bookshelfRecyclerview.setAdapter(shelfAdapter);
        }else{
            shelfAdapter.setDiffNewData(bookList);
        }

        // Re-registered each call so the click lookup uses the newest bookList, the same list just
        // handed to the adapter.
        shelfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Book book = bookList.get(position);

                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id",book.getSbookId());
                startActivity(intent);
            }
        });
    }

    private void setHistory() {
        // Unlike the shelf, history gets a new adapter on every result, so it is fully rebound
        // rather than diffed.
        List<RecentVisitContent> recentList = mDevelopHome.getRecentVisitContents();

        if (recentList == null || recentList.size() < 1){
            vb.layerHistory.setVisibility(View.GONE);
            return;
        }
        vb.layerHistory.setVisibility(View.VISIBLE);

        historyAdapter = new GrowupHistoryAdapter(R.layout.recy_item_grow_cover);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecentVisitContent visitContent = recentList.get(position);
                int courseId = 0;
                int bookNum = 0;
                int courseType = 0;
                // Type 4 entries are courses: id and course type come from the course and bookNum
                // stays 0. Every other type is read as an album, with the album id standing in as
                // courseId and courseType left at 0.
                if (visitContent.getType() == 4) {
                    courseId = visitContent.getCourse().getCourseId();
                    courseType = visitContent.getCourse().getCourseType();
                    bookNum = 0;
                }else{
                    courseId = visitContent.getAlbum().getAlbumid();
                    bookNum = visitContent.getAlbum().getBooknum();
                }
                // Reports the click to statistics with the mapped resource type; for example a
                // type 3 album is reported as 1.
                MobclickAgentUtils.eventResClick(mContext,getResType(visitContent.getType()),courseId,3);
                Intent recentIntent = mPresenter.getRecentRecordClazz(mContext, courseId,visitContent.getType(), bookNum,courseType);
                if (recentIntent != null) {
                    startActivity(recentIntent);
                }
            }
        });

        historyAdapter.setList(recentList);
        vb.historyRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,false));
        if (vb.historyRecyclerview.getItemDecorationCount() == 0){
            vb.historyRecyclerview.addItemDecoration(new SpaceItemDecoration(historySpace,0));
        }
        vb.historyRecyclerview.setAdapter(historyAdapter);
    }

    private void setGrowShow(){

        // At most one record is shown; it is wrapped in a one-item list because the adapter works
        // with lists.
        ActivityRecord activityRecord = mDevelopHome.getUserActivityRecord();
        if (activityRecord == null){
            vb.layerGrowShow.setVisibility(View.GONE);
            return;
        }
        vb.layerGrowShow.setVisibility(View.VISIBLE);

        List<ActivityRecord> datas = new ArrayList<>();
        datas.add(activityRecord);

        // Created once, with DiffRecordCallback for later results.
        if (showAdapter == null){
            showAdapter = new ActivityShowAdapter(R.layout.recy_item_activity_nine,2);
            showAdapter.setList(datas);
            showAdapter.setDiffCallback(new DiffRecordCallback());
            vb.activityRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            vb.activityRecyclerview.setAdapter(showAdapter);
        }else {
            showAdapter.setDiffNewData(datas);
        }

        showAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ActivityRecord item = (ActivityRecord)adapter.getData().get(position);
                intentToActivityDetail(item,position);
            }
        });
        showAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ActivityRecord item = (ActivityRecord)adapter.getData().get(position);
                int id = view.getId();
                // Only a record whose lightStatus is 0 can be liked, so repeated taps do not send
                // repeated requests; the result arrives in lightUpUserActivity.
                if (id == R.id.iv_like) {
                    if (item.getLightStatus() == 0) {
                        activityPresenter.lightUpUserActivity(item,position);
                    }
                }
            }
        });
        showAdapter.setChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int event, Object o, int type, int position, View childView) {
                // Event 3 opens the record detail with o as the record. Any other event value is
                // passed to the single-image preview as its type, with o as the image path.
                if (event == 3){
                    intentToActivityDetail(o,position);
                }else{
                    showScale(event, (String) o);
                }
            }

            @Override
            public void onItemViewEvent(int event, Object o, int type, int position, View childView, List<ImagePreviewBean> dataList, List<ImageView> mImageViewList) {
                // Multi-image variant: opens the full-screen viewer at the tapped position within
                // dataList.
                showScale(position,(String)o,dataList);
            }
        });
    }

    private void setRecommDate() {
        List<PlanRecommend> recommendList = mDevelopHome.getMakePlanRecommends();
        // The recommendation block is hidden when the list is null or empty.
        if (recommendList == null || recommendList.size() < 1){
            vb.layerRecommPlan.setVisibility(View.GONE);
            return;
        }
        vb.layerRecommPlan.setVisibility(View.VISIBLE);

        // A new adapter on every result, like history.
        recommPlanAdapter = new GrowupRecommPlanAdapter(R.layout.recy_item_grow_cover);
        recommPlanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                PlanRecommend recommend = recommendList.get(position);

                // Builds the target from the item's content type, album and course; a null Intent
                // means there is nothing to open.
                Intent intent = mPresenter.getGrowupClazz(mContext,recommend.getContentType(),
                        recommend.getMakePlanAlbum(),recommend.getMakePlanCourse(),null,"",1);
                if (intent != null) startActivity(intent);
            }
        });
        recommPlanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                PlanRecommend recommend = recommendList.get(position);

                int id = view.getId();
                // The add button opens the plan-creation screen, passing the content id and type
                // plus its course and album objects as extras.
                if (id == R.id.iv_add_plan) {
                    Intent intent = new Intent(mContext, GrowupFormulateActivity.class);
                    intent.putExtra("belongId",recommend.getContentId());
                    intent.putExtra("belongType",recommend.getContentType());
                    intent.putExtra("course",recommend.getMakePlanCourse());
                    intent.putExtra("album",recommend.getMakePlanAlbum());
                    startActivity(intent);
                }
            }
        });
        recommPlanAdapter.setList(recommendList);
        vb.recommPlanRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        if (vb.recommPlanRecyclerview.getItemDecorationCount() == 0){
            vb.recommPlanRecyclerview.addItemDecoration(new SpaceItemDecoration(recommSpace,1));
        }
        vb.recommPlanRecyclerview.setAdapter(recommPlanAdapter);
    }

    // Maps a recent-visit content type to the resource type used for click statistics
    private int getResType(int type) {
        int resType = 0;
        // Type 1 maps to 0, 2 to 2, 3 to 1 and 4 to 4; any other type falls to the default and
        // also yields 0.
        switch (type) {
            case 1:
                resType = 0;
                break;
            case 2:
                resType = 2;
                break;
            case 3:
                resType = 1;
                break;
            case 4:
                resType =4;
                break;
            default:
                break;
        }
        return resType;
    }

    private void showScale(int type,String url){
        // The image path is relative and is prefixed with AppContext.picUrl(); the dialog is
        // skipped while the activity is finishing.
        previewDialog = new PreviewDialog(mContext,type, AppContext.picUrl()+url);
        if (!mContext.isFinishing()) previewDialog.show();
    }

    private void intentToActivityDetail(Object obj,int position){
        // The cast requires obj to be an ActivityRecord; the record and its list position travel
        // as extras to the detail screen.
        ActivityRecord item = (ActivityRecord)obj;
        Intent imageIntent = new Intent(mContext, ActivityDetailActivity.class);
        imageIntent.putExtra("record", item);
        imageIntent.putExtra("position", position);
        startActivityForResult(imageIntent,0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the page has not finished initialising and is visible to the user;
        // later loads come through userVisibleData.
        if (!isInited && isVisibleToUser) {
            mPresenter.queryDevelopHome();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a still-showing guide before teardown so its window is not left attached to a
        // destroyed host.
        if (guideDialog != null && guideDialog.isShowing()) guideDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void lightUpUserActivity(ActivityRecord record, int position) {
        // Updates the local record to liked and rebinds only that row with payload 2007; position
        // must still index the same record in the adapter.
        record.setLightStatus(1);
        showAdapter.getData().set(position,record);
        showAdapter.notifyItemChanged(position,2007);
    }

    @Override
    public void queryPlansByDay(List<DevelopPlanDay> localDayList) {
        // Each day result fully replaces the plan list; an empty result shows the "no plan" state.
        setPlanDta(localDayList);
    }

    @Override
    public void userVisibleData() {
        super.userVisibleData();

        // Re-requests the home data on every call; the date, shelf and activity sections then
        // update through their diff callbacks.
        mPresenter.queryDevelopHome();
    }
}
