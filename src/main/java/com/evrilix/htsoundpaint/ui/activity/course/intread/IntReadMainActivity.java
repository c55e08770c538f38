/*
 * Shows an intensive-reading course as a horizontal strip of class cards, grouped under tabs of
 * five, with a progress panel and plan, resource, catalogue and purchase buttons. Every onResume
 * asks CourseDetailPresenter for the course, and getCourseDetail rebuilds tabs, progress and list
 * from the answer. Tapping an unlocked class either starts IntReadLinkActivity or asks the
 * presenter for resource info, which returns through getLink, may download a zip, and ends in
 * clickLinkItem. initView must run before getCourseDetail, because the scale factors and
 * progressParams it sets are read there. selTabPosition and tag keep the tab strip and the list in
 * step.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityIntreadMainBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.IntreadBean;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.TabTag;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanCourseAddDialog;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.CourseDetailPresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseResourceActivity;
import com.evrilix.htsoundpaint.ui.adapter.IntReadMainAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.player.AssertPlayListener;
import com.evrilix.htsoundpaint.weight.player.JZMediaSystemAssertFolder;

import java.io.File;
import java.util.List;

import com.evrilix.htsoundpaint.view.CourseMvpViewDefaults;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 精读精讲课程
 */
public class IntReadMainActivity extends BaseActivity<ActivityIntreadMainBinding> implements CourseMvpView.CourseDetailMvpView, CourseMvpView.LinkMvpView {

    private static final String TAG = "IntReadMainActivity";

    /**
     * Loads the course (queryCourseInfor) and a class's resources (queryCourseResInfor), and picks
     * the next activity for a link; results return through getCourseDetail, getLink or fail.
     */
    @InjectPresenter
    public CourseDetailPresenter mPresenter;

    /**
     * Created together with the adapter in getCourseDetail; used to scroll to the current class
     * and, when scrolling stops, to find the first visible card.
     */
    private LinearLayoutManager listLayoutManager;

    /**
     * Taken from layoutProgress in setPlanViewNew (called from initView); setCourseProgress writes
     * its leftMargin, so it must already be set when course data arrives.
     */
    private RelativeLayout.LayoutParams progressParams;

    private PlanCourseAddDialog addDialog;
    private GradientDrawable tvDrawable, tvReadDrawable;
    /**
     * Read from the intent in initData; resId defaults to -1, which makes getCourseDetail scroll
     * to the course's current class instead of a given resource.
     */
    private int resId, id, courseType, productId;
    private IntReadMainAdapter adapter;
    private PayDialog buyDialog;
    /**
     * Set in getLink for the last link handled; clickLinkItem sends fodlerPath as the "path"
     * extra, so it must be set before a zipped link is opened.
     */
    private String fodlerPath, zipName;

    /**
     * finishNUm is copied from the course in setCourseProgress and pushed to the progress bar on
     * every animation; distance is the slide (100 * wScale) used when the progress panel expands.
     */
    private int finishNUm, distance;
    private int titleMargin, leftSpace;
    private List<Classes> classesList;
    private Course mCourse;
    private boolean tabClickFlag = true;
    private boolean isFirst = true;
    /**
     * selTabPosition is the selected tab index, updated by tab clicks, the arrows, list scrolling
     * and auto-selection; isInit stays 1 until the first onResume plays the intro video.
     */
    private int selTabPosition = 0, isInit = 1;
    /**
     * Tab index of the class the list was scrolled to in getCourseDetail; read by the posted
     * auto-select and by the intro video's completion handler.
     */
    private int tag;
    /**
     * Number of classes with passStatus 1, recounted from zero on every getCourseDetail call.
     */
    private int readCompleteCount = 0;
    /**
     * 0 means the progress panel is at rest, 1 means it is slid out by distance with the arrow
     * turned 180 degrees.
     */
    private int rateState = 0;
    /**
     * Scales for the tab bar and arrows; equal to wScale/hScale on phones and 0.8 times them on
     * tablets.
     */
    private float wScaleTab, hScaleTab;
    private float hScale, wScale;

    /**
     * Clicks land on each tab's parent view, whose tag is a TabTag(tab index, first class index)
     * set in getCourseDetail. For example the tab "6-10" carries TabTag(1, 5), so a click selects
     * tab 1 and scrolls the list to class index 5.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TabTag tabTag = (TabTag) v.getTag();
            TabLayout.Tab tab = vb.tabLayout.getTabAt(tabTag.getTag());
            LogUtil.e("TAG", "onClick: " + tabTag.getPos() + "=>" + tabTag.getTag());
            if (tab != null) {
                tabClickFlag = true;
                selTabPosition = tabTag.getTag();
                moveToPosition(tabTag.getPos());
                tab.select();
            }

        }
    };


    /**
     * Opens the purchase page for the loaded course; the target activity comes from
     * PageUtils.intentToH5 for the buy URL, with the same type 10 and source 6 extras the
     * catalogue page uses. Does nothing before the course has loaded.
     */
    private void buyCourse() {
        if (mCourse == null) return;
        Class<?> cls = PageUtils.intentToH5(mCourse.getBuyUrl());
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("type", 10);
        intent.putExtra("url", mCourse.getBuyUrl());
        intent.putExtra("courseId", mCourse.getCourseId());
        intent.putExtra("source", 6);
        startActivity(intent);
    }

    @Override
    public void fail(int type, String msg) {
        // Ends the loading shown by onResume or clickItem and shows the presenter's message.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Rebuilds the page from a freshly loaded course; called after every onResume query, so it
     * must cope with tabs, adapter and listeners already present.
     */
    @Override
    public void getCourseDetail(Course data, int domType) {
        dismissLoading();
        this.mCourse = data;
        if (data == null) return;
        // Keeps the course name in the shared AppContext for other screens.
        AppContext.getContext().courseName = data.getCourseName();
        // The access event is only logged when isInited is set and an intent is present, using the
        // intent's serializable "sourceType" extra.
        if (isInited && getIntent() != null) {
            SourceType type = (SourceType) getIntent().getSerializableExtra("sourceType");
            MobclickAgentUtils.eventCourseAccess(IntReadMainActivity.this, data.getCourseId(), data.getCourseName(), type);
        }

        // The four header buttons follow the flags: resources only when hasAlbums is 1, plan says
        // view or join by hasPlaned, shopping says bought or buy by buyFlag.
        vb.layoutResource.setVisibility(mCourse.getHasAlbums() == 1 ? View.VISIBLE : View.GONE);
        if (data.getHasPlaned() == 1) {
            vb.tvPlan.setText("查看");
        } else {
            vb.tvPlan.setText("加入");
        }

        if (data.getBuyFlag() == 1) {
            vb.tvShopping.setText("已购");
        } else {
            vb.tvShopping.setText("购买");
        }
        // With a null or empty class list the method stops here, after the header buttons, so the
        // progress panel, tabs and list keep their earlier state.
        if (data.getClassList() == null || data.getClassList().size() < 1) return;
        // Needs mCourse from the line above and progressParams from initView.
        setCourseProgress();
        // Tabs are removed and recreated on every call so they match the current class list.
        vb.tabLayout.removeAllTabs();
        vb.tvTitle.setText(StringUtil.initValue(data.getCourseName(), 1));
        classesList = data.getClassList();
        readCompleteCount = 0;
        // A new size bean per call; course type and the flag's left offset (5 * wScaleTab) are
        // added to it below.
        IntreadBean intreadBean = setItemView();
        intreadBean.setCourseType(courseType);
        intreadBean.setFlagLeft((int) (wScaleTab * 5));
        int tabSize = 0;
        for (int i = 0; i < classesList.size(); i++) {
            Classes classes = classesList.get(i);
            if (classes.getPassStatus() == 1) readCompleteCount++;

            // (i + 1) % 5 == 1 holds for i = 0, 5, 10, so each group of five classes opens a tab.
            // With 12 classes this gives tabs "1-5", "6-10", "11-15" (the label always spans
            // five), and classes 6 to 10 get tag 1.
            if ((i + 1) % 5 == 1) {
                classes.setTag(tabSize);
                TabLayout.Tab tab = vb.tabLayout.newTab().setCustomView(makeTabView((i + 1) + "-" + (i + 5)));
                vb.tabLayout.addTab(tab);
                // The parent of the custom view is the clickable tab view; it gets TabTag(tab
                // index, first class index in the group), and tabSize moves on only when that view
                // exists.
                if (tab.getCustomView() != null) {
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(new TabTag(tabSize, i));
                    tabView.setOnClickListener(mTabOnClickListener);
                    tabSize++;
                }
            } else {
                // Classes after the first of a group take the tab index created for that group's
                // first class.
                classes.setTag(tabSize - 1);
            }
        }

        // The adapter is built only once, or again if the RecyclerView has lost it; the item
        // decoration is added only when none exists, so repeated reloads do not stack the spacing.
        if (adapter == null || vb.classRecyclerview.getAdapter() == null) {
            adapter = new IntReadMainAdapter(this);
            adapter.setItems(classesList);
            adapter.setViewBean(intreadBean);
            listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            vb.classRecyclerview.setLayoutManager(listLayoutManager);
            OverScrollDecoratorHelper.setUpOverScroll(vb.classRecyclerview, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            if (vb.classRecyclerview.getItemDecorationCount() == 0) {
                vb.classRecyclerview.addItemDecoration(new SpaceItemDecoration((int) (20 * wScale), 0, (int) (55 * wScale), (int) (55 * wScale)));
            }
            vb.classRecyclerview.setAdapter(adapter);
        } else {
            // Later reloads just hand the new classes and sizes to the existing adapter.
            adapter.setItems(classesList);
            adapter.setViewBean(intreadBean);
        }
        // Replaced on every reload so the listener refers to this call's data.
        adapter.setViewEventListener(new ViewEventListener<Classes>() {
            @Override
            public void onViewEvent(int type, final Classes classes, int position, View view) {
                // Status 2 blocks the class: the course's stateToast is shown if present,
                // otherwise a default message.
                if (classes.getStatus() == 2) {
                    if (mCourse != null && !TextUtils.isEmpty(mCourse.getStateToast())) {
                        ToastUtils.showToast(StringUtil.initValue(mCourse.getStateToast(), 2));
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.toast_not_operation));
                    }
                    return;
                }
                // An unlocked class opens; a locked one shows the pay dialog if the course is not
                // bought, or an unlock toast if it is.
                if (classes.getUnlock() == 1) {
                    clickItem(classes);
                } else {
                    if (mCourse == null) {
                        return;
                    }
                    if (mCourse.getBuyFlag() == 0) {
                        // The pay dialog's type follows courseType: 8 gives 11, 9 gives 13, and
                        // any other value gives 14.
                        MobclickAgentUtils.eventCoursePopUp(IntReadMainActivity.this, data.getCourseId(), classes.getClassId());
                        //去购买弹框
                        buyDialog = new PayDialog(IntReadMainActivity.this, courseType == 8 ? 11 : (courseType == 9 ?
                                13 : 14), "精读精讲");
                        buyDialog.setOnClickListener(new PayDialog.OnClickListener() {
                            @Override
                            public void close() {
                                buyDialog.dismiss();
                            }

                            @Override
                            public void next() {
                                buyDialog.dismiss();
                                buyCourse();
                                MobclickAgentUtils.eventCoursePopUpClick(IntReadMainActivity.this, data.getCourseId(), classes.getClassId());
                            }
                        });
                        // The dialog is not shown once the activity is finishing, but the prompt
                        // sound plays either way.
                        if (!isFinishing()) buyDialog.show();
                        MediaPlayerManager.playMusicAssets("commonaudio_ge0u0.mp3", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {

                            }
                        });
                    } else {
                        ToastUtils.showToast(getResources().getString(R.string.toast_unlock));
                        MediaPlayerManager.playMusicAssets("unlock.mp3", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {

                            }
                        });
                    }
                }
            }

        });

        // Scrolled cards are placed 54 * wScale from the left edge.
        int space = (int) (54 * wScale);
        // A positive resId scrolls to the class holding that resource; otherwise the course's
        // current class is used, and position 0 is reached with a plain scrollToPosition. Either
        // way tag becomes that class's tab index.
        if (resId > 0) {
            int pos = mPresenter.getClassesPos(data.getClassList(), resId);
            listLayoutManager.scrollToPositionWithOffset(pos, space);
            tag = classesList.get(pos).getTag();
        } else {
            int pos = mPresenter.getClassesPos(data.getClassList(), data.getCurrentClassId());
            if (pos > 0) listLayoutManager.scrollToPositionWithOffset(pos, space);
            else vb.classRecyclerview.scrollToPosition(pos);
            tag = classesList.get(pos).getTag();
        }
        // 自动选中
        vb.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                vb.tabLayout.getTabAt(tag).select();
                selTabPosition = tag;
            }
        });
    }

    /**
     * Tab label view, inflated without a parent and styled in the normal colour at 12 * hScaleTab.
     */
    private View makeTabView(String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_zb_item, null);
        TextView title = view.findViewById(R.id.tv_name);
        title.setTextColor(getResources().getColor(R.color.intread_nav_nor));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * hScaleTab);
        title.setText(text);
        return view;
    }

    /**
     * Plays a click sound, then routes by class type: 12 and 14 start IntReadLinkActivity
     * directly, 13 asks the presenter for resources (answer comes in getLink), and any other type
     * only logs the access event.
     */
    private void clickItem(Classes classes) {
        MediaPlayerManager.playMusicAssets("link_click.mp3", null);
        // A class opens only when the course has no resource version, or when
        // StringUtil.versionCompare against AppUtils.getAppVersionName() returns anything but 1. Otherwise the user is
        // asked to upgrade. A null mCourse also falls to the upgrade toast.
        if (mCourse != null && (mCourse.getResVersion() == null || "".equals(mCourse.getResVersion()) ||
                StringUtil.versionCompare(mCourse.getResVersion(), AppUtils.getAppVersionName()) != 1)) {
            MobclickAgentUtils.eventClassAccess(IntReadMainActivity.this, classes.getCourseId(), mCourse.getCourseName(), classes.getClassId());
            switch (classes.getClassType()) {
                case 12:
                case 14:
                    Intent intent = new Intent(this, IntReadLinkActivity.class);
                    intent.putExtra("classId", classes.getClassId());
                    intent.putExtra("courseId", classes.getCourseId());
                    intent.putExtra("name", classes.getClassName());
                    intent.putExtra("classType", classes.getClassType());
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                    break;
                case 13:
                    // Loading stays visible until getLink or fail dismisses it.
                    showLoading();
                    mPresenter.queryCourseResInfor(classes.getClassId(), classes.getCourseId(), 0);
                    break;
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.toast_upgrade_course));
        }
    }


    /**
     * Handles the resource reply for a type 13 class. Only the first resource is used, and an
     * empty list ends with nothing opened. A link without a zip opens at once. A zipped link opens
     * only if zipName + ".stu" already exists in its folder under the class name; otherwise the
     * download dialog is shown first.
     */
    @Override
    public void getLink(final Classes classes) {
        dismissLoading();
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1)
            return;
        final Link link = classes.getCourseResList().get(0);
        if (TextUtils.isEmpty(link.getZipurl())) {
            clickLinkItem(link, classes);
        } else {
            zipName = FileUtils.getZipNameByUrl(link.getZipurl());
            fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
            boolean isExist = FileUtils.checkStatusExist(fodlerPath, zipName + ".stu");
            if (isExist) {
                clickLinkItem(link, classes);
            } else {
                showDownLoadDialog(link, 0, fodlerPath, zipName, classes);
            }
        }
    }


    /**
     * The presenter picks the next activity from the link, the course type and the class's report
     * type, passed as a one-element array; a null result opens nothing. Links with an H5 URL also
     * get "url" and a "type" of 8 for link type 7, or 19 for any other.
     */
    private void clickLinkItem(Link link, Classes classes) {
        Class<?> nextActivity = mPresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (nextActivity != null) {
            Intent intent = new Intent(IntReadMainActivity.this, nextActivity);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("position", 0);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", link.getCourseId());
            intent.putExtra("classType", classes.getClassType());
            intent.putExtra("className", classes.getClassName());
            intent.putExtra("linkNo", link.getLinkNo());
            intent.putExtra("courseType", courseType);
            intent.putExtra("link", link);
            intent.putExtra("path", fodlerPath);
            if (!TextUtils.isEmpty(link.getH5Url())) {
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("type", link.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
        }
    }

    /**
     * Stops sound effects, then shows a download dialog that receives the link, folder and file
     * name as arguments. When the download succeeds the dialog closes and the link opens; on its
     * dimiss callback the listener is handed to CommonDownloadListeners.bindClickListener.
     */
    private void showDownLoadDialog(final Link link, int type, String path, String name, final Classes classes) {
        MediaPlayerManager.stop();
        final CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickLinkItem(link, classes);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", path);
        bundle.putString("fileName", name);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Wires all buttons and the tab listener; both back buttons release the intro video player
     * before finishing.
     */
    @Override
    public void initClick() {

        RxView.clicks(vb.icBack, view -> {
            releaseVideo();
            finish();
        });
        RxView.clicks(vb.icBackVideo, view -> {
            releaseVideo();
            finish();
        });
        RxView.clicks(vb.layoutResource, view -> {
            // The resource list is opened with the course id taken from the intent, so it works
            // before the course has loaded.
            Intent intent = new Intent(this, CourseResourceActivity.class);
            intent.putExtra("courseId", id);
            startActivity(intent);
        });

        RxView.clicks(vb.layoutCatalogue, view -> {
            if (mCourse == null) return;
            PageUtils.intentToH5(mCourse.getStudyCatalog());
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("type", 10);
            intent.putExtra("url", mCourse.getStudyCatalog());
            intent.putExtra("courseId", mCourse.getCourseId());
            intent.putExtra("source", 6);
            startActivity(intent);
        });
        RxView.clicks(vb.layoutShopping, view -> {
            buyCourse();
        });
        // The arrows move selTabPosition by one within 0 to tabCount - 1, so at either end the
        // same tab is selected again, then scroll the list to the first class of that tab read
        // from its TabTag.
        RxView.clicks(vb.ivPre, v -> {
            if (selTabPosition > 0) {
                selTabPosition = selTabPosition - 1;
            }
            TabLayout.Tab tab = vb.tabLayout.getTabAt(selTabPosition);
            tab.select();
            TabTag tabTag = (TabTag) ((View) tab.getCustomView().getParent()).getTag();
            moveToPosition(tabTag.getPos());

        });
        RxView.clicks(vb.ivNext, v -> {
            if (selTabPosition < vb.tabLayout.getTabCount() - 1) {
                selTabPosition = selTabPosition + 1;
            }
            TabLayout.Tab tab = vb.tabLayout.getTabAt(selTabPosition);
            tab.select();
            TabTag tabTag = (TabTag) ((View) tab.getCustomView().getParent()).getTag();
            moveToPosition(tabTag.getPos());
        });
        RxView.clicks(vb.layoutPlan, view -> {
            if (mCourse == null) return;
            clickPlan();
        });

        // Toggles the progress panel: expanding slides it by distance and turns the state arrow
        // 180 degrees while showing the title image; collapsing animates both back to 0.
        RxView.clicks(vb.layoutProgress, view -> {
            if (rateState == 0) {
                rateState = 1;
                vb.ivProgressLength.setVisibility(View.INVISIBLE);
                vb.ivProgressTitle.setVisibility(View.VISIBLE);
                startAnimator(distance, 180);
            } else {
                rateState = 0;
                vb.ivProgressLength.setVisibility(View.VISIBLE);
                vb.ivProgressTitle.setVisibility(View.INVISIBLE);
                startAnimator(0, 0);
            }
        });

        // Restyles tab labels that are TextViews: selected or reselected use the selected colour
        // at 16 * hScaleTab, unselected return to the normal colour at 12 * hScaleTab.
        vb.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof TextView) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.inthread_nav_sel));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * hScaleTab);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof TextView) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.intread_nav_nor));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * hScaleTab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof TextView) {
                    TextView tv = (TextView) tab.getCustomView();
                    tv.setTextColor(getResources().getColor(R.color.inthread_nav_sel));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * hScaleTab);
                }
            }
        });

    }

    /**
     * Posted so the scroll runs after any pending layout; the actual scrolling is done by
     * ViewUtils.moveToPosition.
     */
    private void moveToPosition(final int selPosition) {
        vb.classRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.moveToPosition(vb.classRecyclerview, selPosition);
            }
        });
    }

    /**
     * Sizes the action buttons and the progress panel; hight is the back-button size (34 * hScale)
     * from initView. The plan, resource, catalogue and shopping buttons become hight wide with
     * hight-tall icons, and their labels share one background whose corner radius is hight / 2.
     */
    private void setPlanViewNew(int hight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.layoutOperation.getLayoutParams();
        params.rightMargin = ViewUtils.setWidthForLand(0.024f);
        params.topMargin = (int) (12 * hScale);

        LinearLayout.LayoutParams paramSpell = (LinearLayout.LayoutParams) vb.layoutPlan.getLayoutParams();
        paramSpell.rightMargin = (int) (20 * wScale);
        paramSpell.width = hight;
        vb.ivPlan.getLayoutParams().height = hight;

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) vb.layoutResource.getLayoutParams();
        params1.rightMargin = (int) (20 * wScale);
        params1.width = hight;

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) vb.layoutCatalogue.getLayoutParams();
        params3.rightMargin = (int) (20 * wScale);
        params3.width = hight;
        vb.ivCatalogue.getLayoutParams().height = hight;

        vb.ivResource.getLayoutParams().height = hight;
        vb.layoutShopping.getLayoutParams().width = hight;
        vb.ivShopping.getLayoutParams().height = hight;

        vb.tvPlan.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
        vb.tvResource.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
        vb.tvCatalogue.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);
        vb.tvShopping.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10 * hScale);


        GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, hight / 2, 0);
        vb.tvPlan.setBackground(drawable);
        vb.tvResource.setBackground(drawable);
        vb.tvCatalogue.setBackground(drawable);
        vb.tvShopping.setBackground(drawable);

        // Kept in a field because setCourseProgress later sets its leftMargin.
        progressParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        progressParams.width = (int) (154 * wScale);
        progressParams.height = (int) (184 * hScale);

        RelativeLayout.LayoutParams paramBar = (RelativeLayout.LayoutParams) vb.layoutBarview.getLayoutParams();
        paramBar.width = (int) (77 * hScale);
        paramBar.topMargin = (int) (62 * hScale);
        paramBar.leftMargin = (int) (32 * wScale);

        RelativeLayout.LayoutParams paramState = (RelativeLayout.LayoutParams) vb.ivProgressState.getLayoutParams();
        paramState.width = (int) (20 * wScale);
        paramState.height = (int) (20 * hScale);
        paramState.topMargin = (int) (82 * hScale);
        paramState.rightMargin = (int) (10 * wScale);

        RelativeLayout.LayoutParams paramLength = (RelativeLayout.LayoutParams) vb.ivProgressLength.getLayoutParams();
        paramLength.width = (int) (46 * wScale);
        paramLength.height = (int) (20 * hScale);
        paramLength.topMargin = (int) (82 * hScale);
        paramLength.rightMargin = (int) (14 * wScale);

        RelativeLayout.LayoutParams paramTitle = (RelativeLayout.LayoutParams) vb.ivProgressTitle.getLayoutParams();
        paramTitle.width = (int) (93 * wScale);
        paramTitle.height = (int) (17 * hScale);
        paramTitle.topMargin = (int) (27 * hScale);
        paramTitle.leftMargin = (int) (25 * wScale);
        // How far the panel slides when expanded; read by the progress toggle in initClick.
        distance = (int) (100 * wScale);
    }

    /**
     * 显示首次添加计划弹框
     */
    private void showAddPlanDialog() {
        if (mCourse == null) return;
        if (mCourse.getHasPlaned() == 0) {
            if (mCourse.getCourseType() == 8) {
                if (MMKVUtils.getInstance().getIntreadIsDialog1()) {
                    MMKVUtils.getInstance().setIntreadIsDialog1(false);
                    showPlanDialog();
                }
            } else if (mCourse.getCourseType() == 9) {
                if (MMKVUtils.getInstance().getIntreadIsDialog2()) {
                    MMKVUtils.getInstance().setIntreadIsDialog2(false);
                    showPlanDialog();
                }
            } else if (mCourse.getCourseType() == 10) {
                if (MMKVUtils.getInstance().getIntreadIsDialog3()) {
                    MMKVUtils.getInstance().setIntreadIsDialog3(false);
                    showPlanDialog();
                }
            }
        }
    }

    /**
     * 加入计划
     */
    private void clickPlan() {
        if (mCourse == null) return;
        if (mCourse.getHasPlaned() == 1) {
            Intent intent = new Intent(this, GrowupLookPlanActivity.class);
            intent.putExtra("belongId", mCourse.getCourseId());
            intent.putExtra("belongType", 8);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GrowupFormulateActivity.class);
            intent.putExtra("belongId", mCourse.getCourseId());
            intent.putExtra("belongType", 8);
            PlanCourse course = new PlanCourse();
            course.setTotalClass(mCourse.getTotalClass());
            course.setFinishNum(0);
            course.setCourseId(mCourse.getCourseId());
            course.setSquareUrl(mCourse.getCoverUrl());
            course.setCourseType(mCourse.getCourseType());
            intent.putExtra("course", course);
            startActivity(intent);
        }
    }

    /**
     * 显示是否加入计划弹框
     */
    private void showPlanDialog() {
        addDialog = new PlanCourseAddDialog(this);
        addDialog.setOnClickListener(new PlanCourseAddDialog.OnClickListener() {
            @Override
            public void close() {
                addDialog.dismiss();
            }

            @Override
            public void next() {
                addDialog.dismiss();
                clickPlan();
            }
        });
        if (!isFinishing()) addDialog.show();
    }

    /**
     * Converts design sizes of a class card into pixels with the page scales and packs them into a
     * new IntreadBean for the adapter.
     */
    private IntreadBean setItemView() {
        int classTitleHeight = (int) (241 * hScale);
        int classTitleWidth = (int) (159 * wScale);
        int linkLetfMargin = (int) (19 * hScale);
        int linkWidth = (int) (136 * wScale);
        int linkHeight = (int) (172 * hScale);
        int linkLetterHeight = (int) (38 * hScale);
        int linkNoHeight = (int) (38 * hScale);
        int linkNoWidth = (int) (17 * wScale);
        int writtenHeight = (int) (16 * hScale);
        int writtenWidth = (int) (14 * wScale);
        int feltWitdh = (int) (13 * hScale);
        int feltHeight = (int) (14 * wScale);
        int linkLetterWidth = (int) (10 * wScale);
        int classDividerWidth = (int) (10 * hScale);
        int unlockWidth = (int) (20 * hScale);
        int unlockHeight = (int) (20 * hScale);
        int classDividerTopMargin = (int) (5 * hScale);

        return new IntreadBean(classTitleHeight,
                classTitleWidth,
                linkLetfMargin,
                linkWidth,
                linkHeight,
                linkLetterHeight,
                linkNoHeight,
                linkNoWidth,
                writtenHeight,
                writtenWidth,
                feltWitdh,
                feltHeight,
                linkLetterWidth,
                classDividerWidth,
                unlockWidth,
                unlockHeight,
                classDividerTopMargin);
    }

    /**
     * Fills the progress panel from mCourse; for example finishNum 3 of totalClass 20 shows "3"
     * and "/20" and sets the bar's maximum to 20. It then resets the panel to the collapsed state,
     * shifts it left by 100 * wScale, and makes it visible.
     */
    private void setCourseProgress() {
        finishNUm = mCourse.getFinishNum();
        vb.tvProgress.setText(finishNUm + "");
        vb.tvTotal.setText("/" + mCourse.getTotalClass());
        vb.progressBar.setMaxNum(mCourse.getTotalClass());
        vb.progressBar.setProgressNum(finishNUm, 1000);
        vb.layoutProgress.setBackgroundResource(R.mipmap.c_intread_progress_bg);
        GlideUtil.intoDefault(this, R.mipmap.c_intread_close_state, vb.ivProgressState);
        GlideUtil.intoDefault(this, R.mipmap.c_intread_progress_title, vb.ivProgressTitle);

        rateState = 0;
        progressParams.leftMargin = (int) (-100 * wScale);
        startAnimator(0, 0);
        vb.layoutProgress.setVisibility(View.VISIBLE);
    }


    /**
     * Animates the panel's translationX and the state arrow's rotation together over 1000 ms. Both
     * values are targets rather than offsets, so (0, 0) returns the panel from wherever it is. The
     * progress bar is also redrawn with finishNUm each time.
     */
    private void startAnimator(float distance, float degree) {

        vb.progressBar.setProgressNum(finishNUm, 1000);

        ObjectAnimator animator = ObjectAnimator.ofFloat(vb.layoutProgress, "translationX", distance);
        animator.setDuration(1000);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(vb.ivProgressState, "rotation", degree);
        animator1.setDuration(1000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animator1);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Sets immersive full screen and hides the bars again whenever the system UI visibility
     * changes. It computes the scales every later size depends on, and lays out the header, tab
     * bar and action buttons.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        setIsAnimator(false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

        // All sizes on this page are design values multiplied by these scales. For example, if
        // ScreenUtils.getScreenHeight() is 1624, wScale = 1624 * 2.1653333 / 812 ≈ 4.33, so a 36 margin becomes 155 px.
        hScale = ViewUtils.getHeightScaleForLand(375);
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812.0f;

        // Back-button size, also used as the title's minimum height and as the action button size
        // in setPlanViewNew.
        int size = (int) (34 * hScale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        layoutParams.leftMargin = (int) (wScale * 36);
        vb.icBack.setLayoutParams(layoutParams);


        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) vb.icBackVideo.getLayoutParams();
        layoutParams1.width = size;
        layoutParams1.height = size;
        layoutParams1.leftMargin = (int) (wScale * 36);
        layoutParams1.topMargin = (int) (hScale * 20);
        vb.icBack.setLayoutParams(layoutParams);


        titleMargin = (int) (36 * wScale);
        leftSpace = (int) (20 * hScale);

        RelativeLayout.LayoutParams layoutParamsTop = (RelativeLayout.LayoutParams) vb.rlBack.getLayoutParams();
        layoutParamsTop.topMargin = (int) (20 * hScale);

        RelativeLayout.LayoutParams layoutParamsTitle = (RelativeLayout.LayoutParams) vb.llRefresh.getLayoutParams();
        layoutParamsTitle.topMargin = (int) (73 * hScale);

        vb.tvTitle.setMinHeight(size);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        titleParams.leftMargin = (int) (15 * wScale);
        titleParams.rightMargin = ViewUtils.setWidthForLand(0.012f);
        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * hScale);


        // Tablets use 80 percent of the page scales for the tab bar and arrows.
        if (!DensityUtil.isTablet(mContext)) {
            wScaleTab = wScale;
            hScaleTab = hScale;

        } else {
            wScaleTab = wScale * 0.8f;
            hScaleTab = hScale * 0.8f;
        }
        RelativeLayout.LayoutParams paramNav = (RelativeLayout.LayoutParams) vb.llNav.getLayoutParams();
        paramNav.width = (int) (423 * wScaleTab);
        paramNav.height = (int) (28 * hScaleTab);
        paramNav.bottomMargin = (int) (15 * hScaleTab);

        LinearLayout.LayoutParams paramPre = (LinearLayout.LayoutParams) vb.ivPre.getLayoutParams();
        paramPre.width = (int) (13 * wScaleTab);
        paramPre.height = (int) (15 * hScaleTab);
        paramPre.leftMargin = (int) (24 * wScaleTab);
        paramPre.rightMargin = (int) (24 * wScaleTab);

        LinearLayout.LayoutParams paramNext = (LinearLayout.LayoutParams) vb.ivNext.getLayoutParams();
        paramNext.width = (int) (13 * wScaleTab);
        paramNext.height = (int) (15 * hScaleTab);
        paramNext.leftMargin = (int) (24 * wScaleTab);
        paramNext.rightMargin = (int) (24 * wScaleTab);

        ViewGroup.LayoutParams tabParams = vb.tabLayout.getLayoutParams();
        tabParams.width = (int) (303 * wScaleTab);

        setPlanViewNew(size);
        // When scrolling stops, the tab of the first visible class is selected, so dragging the
        // list keeps the tab strip in step.
        vb.classRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = listLayoutManager.findFirstVisibleItemPosition();
                    int tag = classesList.get(pos).getTag();
                    vb.tabLayout.getTabAt(tag).select();
                    selTabPosition = tag;

                    isFirst = false;

                    LogUtil.e("TAG", "onScrollStateChanged: " + tag + "fitst->" + pos);
                    tabClickFlag = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.e("TAG", "onScrolled: ");

            }
        });
    }

    /**
     * Loads the fixed images, starts looping background music and reads id, courseType, productId
     * and resId (default -1) from the intent.
     */
    @Override
    public void initData() {
        removeFloat();
        GlideUtil.intoDefault(this, R.mipmap.intread_reserve_bg, vb.ivBg);
        GlideUtil.intoDefault(this, R.mipmap.intread_pre, vb.ivPre);
        GlideUtil.intoDefault(this, R.mipmap.intread_next, vb.ivNext);
        setBgMusic("bg.mp3");
        GlideUtil.intoDefault(this, R.mipmap.course_plan, vb.ivPlan);
        GlideUtil.intoDefault(this, R.mipmap.course_resource, vb.ivResource);
        GlideUtil.intoDefault(this, R.mipmap.course_category, vb.ivCatalogue);
        GlideUtil.intoDefault(this, R.mipmap.spell_shop, vb.ivShopping);

        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            productId = getIntent().getIntExtra("productId", 0);
            resId = getIntent().getIntExtra("resId", -1);
        }
    }

    /**
     * Pauses background music and sound effects while the page is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerBgManager.pause();
        MediaPlayerManager.pause();
    }

    /**
     * The first resume plays the intro video without a loading indicator; later resumes show
     * loading. Every resume requeries the course, so progress and lock states are fresh after
     * returning from a class.
     */
    @Override
    public void onResume() {
        super.onResume();
        MediaPlayerBgManager.resume();
        if (isInit != 1) {
            showLoading();
        } else {
            playerVideo();
            isInit++;
        }
        mPresenter.queryCourseInfor(id, 0, productId, 0);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    /**
     * Closes an open pay dialog before the base teardown, then stops and releases both audio
     * players.
     */
    @Override
    public void onDestroy() {
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
        super.onDestroy();
        MediaPlayerBgManager.stop();
        MediaPlayerBgManager.release();
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    @Override
    public void operFavoritesSuccess() {
        CourseMvpViewDefaults.operFavoritesSuccess(this);
    }

    /**
     * Plays the intro video once, chosen by courseType: 9 and 10 have their own files, any other
     * value uses the default. The class list stays hidden until playback completes, and
     * SAVE_PROGRESS is false so no playback position is kept.
     */
    private void playerVideo() {
        if (isInit != 1) return;
        String videoUrl = "intread_intro.mp4";
        if (courseType == 9) {
            videoUrl = "intread_basis_intro.mp4";
        } else if (courseType == 10) {
            videoUrl = "intread_improve_intro.mp4";
        }
        vb.jzvdStd.setVisibility(View.VISIBLE);
        vb.icBackVideo.setVisibility(View.VISIBLE);
        vb.layoutContainer.setVisibility(View.GONE);
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        Jzvd.SAVE_PROGRESS = false;

        vb.jzvdStd.setUp(videoUrl, "启动视频", Jzvd.SCREEN_NORMAL, JZMediaSystemAssertFolder.class);
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setPlayListener(new AssertPlayListener() {
            @Override
            public void onCompletion() {
                // On completion the plan prompt and info sound run, the list appears and the
                // player is released. When the current tab index is above 2, the tab strip is
                // scrolled so that tab is in view.
                showAddPlanDialog();
                MediaPlayerManager.playMusicAssets("intread_info.mp3", null);
                vb.jzvdStd.setVisibility(View.GONE);
                vb.layoutContainer.setVisibility(View.VISIBLE);
                releaseVideo();
                if (tag > 2) vb.tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        vb.tabLayout.setScrollPosition(tag, 0, true);
                    }
                });

            }
        });
    }

    /**
     * 释放视频播放器资源
     */
    private void releaseVideo() {
        Jzvd.releaseAllVideos();
        vb.jzvdStd.removeAllViews();
    }

    /**
     * Starts the asset through the background player and sets it to loop; the completion listener
     * releases that player.
     */
    private void setBgMusic(String music) {
        MediaPlayerBgManager.playMusicAssets(music, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayerBgManager.release();
            }
        });
        MediaPlayerBgManager.setLooping();
    }
}
