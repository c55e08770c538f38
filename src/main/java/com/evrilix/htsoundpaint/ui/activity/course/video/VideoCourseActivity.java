/*
 * Runs a video course screen that loads a course, lists its episodes, plays one in a Jzvd player
 * and advances through the list. onResume shows loading and asks the presenter for course details.
 * getCourseDetail stores the course, styles the buy/plan button and requests the episode list,
 * which getLink turns into an adapter, picking a starting episode for playerVideo. When an episode
 * finishes, a progress record is sent; the resRecordUpdate reply runs a star animation whose end
 * plays the next unlocked episode. Separately, a timer switches the player to fullscreen three
 * seconds after playback starts, and the share callbacks post a web card to WeChat through the
 * Umeng ShareAction.
 */
package com.evrilix.htsoundpaint.ui.activity.course.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityVideoCourseBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.model.event.PayCourseVideoEvent;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.VideoCoursePresenter;
import com.evrilix.htsoundpaint.ui.adapter.VideoCourseAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;
import com.evrilix.htsoundpaint.weight.player.VideoPlayDispatcher;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter replies (course, episode list, progress record), player events and share
 * dialog clicks; the position fields below are shared by the list taps, playback and the
 * auto-advance animation.
 */
public class VideoCourseActivity extends BaseActivity<ActivityVideoCourseBinding>
        implements CourseMvpView.CourseVideoMvpView, CourseMvpView.ResRecordView, VideoPlayListener, ShareDialog.OnItemClickListener {

    private static final String TAG = "VideoCourseActivity";
    /**
     * Replaced with the id of the episode passed to playerVideo.
     */
    private int videoId;
    private Integer sbookId;
    private int productId;
    /**
     * resId comes from the "resId" extra (default -1); when positive, the first getLink starts the
     * episode whose class id equals it.
     */
    private int type, resId;
    /**
     * Overwritten by the "id" extra, which also defaults to 4; used for the course, episode-list
     * and progress-record presenter calls.
     */
    private int courseId = 4;
    /**
     * Index into videoList of the episode currently set up in the player.
     */
    private int mPosition = 0;
    /**
     * Previous episode's index, or -1 before any switch; changePlayState clears the playing flag
     * on this row.
     */
    private int mLastPosition = -1;
    private int favoriteNum = 0, oper = 0,
            resType = 3, pageNum = 1, screen = 0, requestCode = 0, showType = 1;
    private UserInfo user;
    private LinearLayout.LayoutParams topParams;
    private GradientDrawable bgDrawable, buyDrawable, openDrawable, tvDrawable, countDrawable, cardDrawable;
    public LinearLayoutManager layoutManager;
    /**
     * Set in initData; the adapter is constructed with the activity taken from it.
     */
    private WeakReference<VideoCourseActivity> contextWeakReference;
    /**
     * At most one pending fullscreen switch is kept here; stopTimer cancels it and nulls both
     * fields.
     */
    private Timer mFullTimer;
    private TimerTask mFullTask;
    private int tvRadius, buyRadius, openRadius, bgRadius, countRadius, cardRadius;
    /**
     * Assigned only when getCourseDetail receives a non-empty class list, so it stays null until
     * then; clickPlan and the plan button check for that.
     */
    public Course course;
    /**
     * Episode list from the latest getLink; mPosition and mLastPosition index into it.
     */
    private List<Link> videoList;
    /**
     * Episode last passed to playerVideo; onStateAutoComplete reports progress for it.
     */
    private Link mLink;
    /**
     * True until the first getLink picks and starts an episode; later getLink calls (one per
     * onResume) keep the current episode and only re-mark it.
     */
    private boolean isFirst = true;
    private VideoCourseAdapter adapter;
    private boolean isRefresh;
    /**
     * Read by onFriendClick and onWxClick for the link, picture, title and description of the
     * shared card.
     */
    private EBookShare shareInfo;
    /**
     * Layout params of the flying star, captured in initView so setStarAnimation can move it to
     * the player's position.
     */
    private RelativeLayout.LayoutParams ivStarParams;
    /**
     * Milliseconds for the star's flight; scaleTime is the length of the "+N" pop that follows.
     */
    private int translateTime = 800;
    private int scaleTime = 500;
    private int mAlbumId;

    /**
     * Filled through the InjectPresenter annotation; its query and record calls are paired with
     * getCourseDetail, getLink, resRecordUpdate and fail below.
     */
    @InjectPresenter
    public VideoCoursePresenter coursePresenter;

    /**
     * Share result listener passed to startShare; only the error callback does anything.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Shows the string resource's toast when the error message contains this code and the
            // target is WeChat session or moments; other errors are dropped silently.
            if (t.getMessage().contains("2008") && (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN)){
                ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

    };

    /**
     * Builds a tag-style label: wrap-content size, 8 dp right margin, 13 sp text and 13/3 dp
     * horizontal/vertical padding with the album-type background and color.
     */
    private TextView addView(String content){
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,0, DensityUtil.dip2px(this,8),0);
        textView.setLayoutParams(lp);
        textView.setText(content);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_album_type_bg));
        textView.setTextColor(getResources().getColor(R.color.album_type_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        textView.setPadding(DensityUtil.dip2px(this,13),DensityUtil.dip2px(this,3)
                ,DensityUtil.dip2px(this,13),DensityUtil.dip2px(this,3));
        return textView;
    }

    /**
     * Needs course to be loaded; the target activity class is resolved from the buy URL, and the
     * result comes back under request code 2 with type 10 and source 6 as extras.
     */
    private void buyCourse() {
        String action = course.getBuyUrl();
        Class mClass = PageUtils.intentToH5(action);
        Intent intent = new Intent(mContext, mClass);
        intent.putExtra("type", 10);
        intent.putExtra("url", course.getBuyUrl());
        intent.putExtra("courseId", course.getCourseId());
        intent.putExtra("source", 6);
        startActivityForResult(intent, 2);
    }

    /**
     * A course with hasPlaned 1 opens the plan details; otherwise the plan-setup screen gets a
     * PlanCourse copied from the course with zero finished classes; both use belongType 8.
     */
    private void clickPlan() {
        if (course == null) return;
        if (course.getHasPlaned() == 1){//跳转计划详情
            Intent intent = new Intent(VideoCourseActivity.this, GrowupLookPlanActivity.class);
            intent.putExtra("belongId", course.getCourseId());
            intent.putExtra("belongType", 8);
            startActivity(intent);
        } else {//跳转制定学习计划
            Intent intent = new Intent(VideoCourseActivity.this, GrowupFormulateActivity.class);
            intent.putExtra("belongId", course.getCourseId());
            intent.putExtra("belongType", 8);
            // This local shadows the field, so the course data is read through this.course.
            PlanCourse course = new PlanCourse();
            course.setTotalClass(this.course.getTotalClass());
            course.setFinishNum(0);
            course.setCourseId(this.course.getCourseId());
            course.setSquareUrl(this.course.getCoverUrl());
            course.setCourseType(this.course.getCourseType());
            intent.putExtra("course", course);
            startActivity(intent);
        }
    }

    /**
     * Marks the new row as playing, then clears the flag on the row at mLastPosition; with
     * passStatus 1 that previous row is also marked passed, e.g. auto-advancing from index 2 to 3
     * leaves row 2 not playing with passStatus 1.
     */
    private void changePlayState(Link link, int position, int passStatus) {
        link.setPlaying(true);
        adapter.updateItem(link, position);
        if (mLastPosition != -1) {
            Link lastLink = videoList.get(mLastPosition);
            lastLink.setPlaying(false);
            if (passStatus == 1){
                lastLink.setPassStatus(1);
            }
            adapter.updateItem(lastLink, mLastPosition);
        }
    }

    /**
     * Ends the loading shown in onResume and toasts the server message.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * A null course or empty class list ends loading and returns, keeping any course and list
     * already shown.
     */
    @Override
    public void getCourseDetail(Course course, int time) {
        if (course == null || course.getClassList() == null || course.getClassList().size() < 1){
            dismissLoading();
            return;
        }
        this.course = course;
        AppContext.getContext().courseName = course.getCourseName();
        // isInited comes from the base class; the access event carries the sourceType extra of the
        // launching intent.
        if (isInited && getIntent() != null) {
            SourceType sourceType = (SourceType) getIntent().getSerializableExtra("sourceType");
            MobclickAgentUtils.eventCourseAccess(this, course.getCourseId(), course.getCourseName(), sourceType);
        }
        // Tablet layouts with template 2 use a smaller gap (2% of screen height) above and below
        // the top bar.
        if (DensityUtil.isTablet(this) && course.getTemplateno() == 2){
            topParams.bottomMargin = ViewUtils.setHeight(0.02f);
            ((LinearLayout.LayoutParams) vb.imgBlock.getLayoutParams()).topMargin = ViewUtils.setHeight(0.02f);
        }
        vb.tvVideoName.setText(StringUtil.initValue(course.getCourseName(), 1));
        // Picks one of four backgrounds from two flags: whether a plan exists and whether the
        // course is bought.
        if (course.getHasPlaned() == 1) {
            vb.layoutButton.setBackgroundResource(course.getBuyFlag() == 1 ? R.mipmap.course_zb_buy_bg : R.mipmap.course_zb_bg);
        } else {
            vb.layoutButton.setBackgroundResource(course.getBuyFlag() == 1 ? R.mipmap.course_zb_buy_plan : R.mipmap.course_zb_add_plan);
        }
        vb.layoutButton.setVisibility(View.VISIBLE);
        // Loading stays visible until getLink or fail answers this request.
        coursePresenter.queryCourseResInforVideo(courseId, productId);
    }

    @Override
    public void getLink(Classes classes) {
        dismissLoading();
        // An empty reply returns with the previous list and adapter still in place.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) return;
        videoList = classes.getCourseResList();
        vb.tvStarCount.setText(classes.getStarcount() + "");
        // For example 12 episodes show "共12集" on phones and, stacked one part per line, "共\n12\n集"
        // on tablets.
        String countText = "共"+videoList.size()+"集";
        if (DensityUtil.isTablet(this)){
            countText = "共\n"+videoList.size()+"\n集";
        }
        vb.tvCount.setText(countText);
        // A new adapter is built on every getLink, so playing flags set on the old one are not
        // carried over; the else branch below re-marks the current row.
        adapter = new VideoCourseAdapter(contextWeakReference.get(), course.getTemplateno());
        adapter.setViewEventListener(new ViewEventListener<Link>() {
            @Override
            public void onViewEvent(int viewType, Link data, int position, View view) {
                // Tapping a locked episode (unlock 0) opens the purchase page instead of playing.
                if (data.getUnlock() == 0) {
                    buyCourse();
                    return;
                }
                // The old index is kept so changePlayState can clear the previous row's flag.
                mLastPosition = mPosition;
                mPosition = position;
                playerVideo(videoList.get(mPosition), 0, 0);
            }
        });
        // Phone thumbnails are 25.8% of screen width with height 0.6 of that, e.g. 258 px wide
        // gives 154 px; tablets start from 16.6% of screen height, e.g. 199 px tall gives
        // (int)(199*1.66) = 330 px wide.
        int width = ViewUtils.setWidth(0.258f);
        int height = (int) (width * 0.6f);
        if (DensityUtil.isTablet(VideoCourseActivity.this)){
            height = ViewUtils.setHeight(0.166f);
            width = (int) (height * 1.66f);
        }
        adapter.setDimen(new int[]{width, height});
        adapter.setItems(classes.getCourseResList());

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (DensityUtil.isTablet(this)){
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // getLink runs again after each resume; checking the count keeps the 12 dp spacing
            // decoration from being added twice.
            if (vb.videoRecycleview.getItemDecorationCount() == 0){
                vb.videoRecycleview.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12),0));
            }
        }
        vb.videoRecycleview.setLayoutManager(layoutManager);
        vb.videoRecycleview.setHasFixedSize(true);
        vb.videoRecycleview.setNestedScrollingEnabled(false);
        vb.videoRecycleview.setAdapter(adapter);

        if (isFirst) {
            isFirst = false;
            // Searches by class id; with no match mPosition keeps its starting value 0.
            if (resId > 0) {
                //指定某条资源播放
                for (int i = 0; i < videoList.size(); i++) {
                    Link link = videoList.get(i);
                    if (resId == link.getClassId()) {
                        mPosition = i;
                        break;
                    }
                }
                // If the requested episode is locked, a toast is shown and the first episode is
                // played instead.
                if (videoList.get(mPosition).getUnlock() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_change_free));
                    mPosition = 0;
                    playerVideo(videoList.get(0), 0, 0);
                    return;
                }
            } else {
                // playerIndex is 1-based: with 10 episodes an index of 3 selects position 2, while
                // 0 or 11 fall back to position 0.
                if (classes.getPlayerIndex() >= 1 && classes.getPlayerIndex() <= videoList.size()){
                    mPosition = classes.getPlayerIndex() - 1;
                } else {
                    mPosition = 0;
                }
            }
            Link link = videoList.get(mPosition);
            // A locked starting episode leaves the player idle; the list is still shown.
            if (link.getUnlock() == 0) return;
            playerVideo(link, 0, 0);
        } else {
            // Later loads keep the episode already playing: the row is marked on the new adapter
            // and scrolled to the top without restarting the video.
            Link link = videoList.get(mPosition);
            link.setPlaying(true);
            adapter.updateItem(link, mPosition);
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(mPosition, 0);
            }
        }
    }

    /**
     * Back closes the screen; buy opens the purchase page; the plan button does nothing until
     * course is loaded.
     */
    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, t -> {
            finish();
        });

        RxView.clicks(vb.tvBuy, o -> {
            buyCourse();
        });

        RxView.clicks(vb.tvAddPlan, o -> {
            if (course == null) return;
            clickPlan();
        });
    }

    /**
     * Reads launch extras with their defaults (-1 for video, type and resource, 0 for product, 4
     * for course id) and loads the stored user.
     */
    @Override
    public void initData() {
        contextWeakReference = new WeakReference<>(this);
        if (getIntent() != null) {
            videoId = getIntent().getIntExtra("videoId", -1);
            type = getIntent().getIntExtra("type", -1);
            productId = getIntent().getIntExtra("productId", 0);
            resId = getIntent().getIntExtra("resId", -1);
            courseId = getIntent().getIntExtra("id", 4);
            MMKVUtils.getInstance();
            user = MMKVUtils.getUser();
            removeFloat();
        }

    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    /**
     * Hides system bars and sizes the header, buttons and counters as fractions of screen width or
     * height, with a separate set of values for tablets.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hides the status and navigation bars again whenever the system UI visibility changes,
        // e.g. after a swipe reveals them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        topParams = (LinearLayout.LayoutParams) vb.layoutTop.getLayoutParams();
        topParams.topMargin = ViewUtils.setHeight(0.04f);
        topParams.bottomMargin = ViewUtils.setHeight(0.026f);
        topParams.leftMargin = topParams.rightMargin = ViewUtils.setWidth(0.024f);
        int paddingLeft = ViewUtils.setWidth(0.029f);
        ViewUtils.setHeight(0.01f);
        int itemHeight = ViewUtils.setHeight(0.106f);
        int imgBackSize = ViewUtils.setHeight(0.08f);
        int buttonHeight = ViewUtils.setHeight(0.08f);
        // These radius fields hold dimen resource ids, not pixel values; ImageUtils receives the
        // ids.
        tvRadius = R.dimen.dp_20;
        buyRadius = R.dimen.dp_15;
        countDrawable = ImageUtils.getDrawableShapeBlr(R.color.home_search_bg, R.dimen.dp_11);
        cardDrawable = ImageUtils.getDrawableShapeLtb(R.color.white, R.dimen.dp_25);
        int countWidth = ViewUtils.setWidth(0.104f);
        int countMinHeight = ViewUtils.setHeight(0.08f);
        // Tablets drop the header's bottom margin, use slimmer rows and buttons, rounder corners,
        // a wrap-content episode counter and a back button as tall as a row.
        if (DensityUtil.isTablet(VideoCourseActivity.this)){
            topParams.bottomMargin = 0;
            itemHeight = ViewUtils.setHeight(0.091f);
            tvRadius = R.dimen.dp_35;
            buyRadius = R.dimen.dp_26;
            buttonHeight = ViewUtils.setHeight(0.059f);
            countDrawable = ImageUtils.getDrawableShapeRtb(R.color.home_search_bg, R.dimen.dp_11);
            cardDrawable = ImageUtils.getDrawableShapeTlr(R.color.white, R.dimen.dp_25);
            vb.videoRecycleview.setPadding(0, ViewUtils.setHeight(0.015f), 0, ViewUtils.setHeight(0.015f));
            countWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            countMinHeight = ViewUtils.setHeight(0.117f);
            imgBackSize = itemHeight;
        }
        RelativeLayout.LayoutParams icBack = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        icBack.width = imgBackSize;
        icBack.height = imgBackSize;
        vb.tvVideoName.setPadding(paddingLeft, 0, paddingLeft, 0);
        vb.tvVideoName.setMinHeight(itemHeight);
        RelativeLayout.LayoutParams tvVideoName = (RelativeLayout.LayoutParams) vb.tvVideoName.getLayoutParams();
        tvVideoName.width = ViewUtils.setWidth(0.22f);
        tvVideoName.leftMargin = tvVideoName.rightMargin = ViewUtils.setWidth(0.012f);
        vb.icStar.getLayoutParams().height = itemHeight;
        vb.icStar.getLayoutParams().width = itemHeight;
        vb.ivStarAnimation.getLayoutParams().width = itemHeight;
        vb.ivStarAnimation.getLayoutParams().height = itemHeight;
        tvDrawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, tvRadius);
        bgDrawable = ImageUtils.getDrawableShape(R.color.white, buyRadius);
        buyDrawable = ImageUtils.getDrawableShapeLtb(R.color.home_color, buyRadius);
        openDrawable = ImageUtils.getDrawableShapeRtb(R.color.open_vip_bg, buyRadius);
        vb.tvVideoName.setBackground(tvDrawable);
        vb.imgBlock.setBackground(cardDrawable);
        vb.tvCount.setBackground(countDrawable);
        RelativeLayout.LayoutParams layoutGroup = (RelativeLayout.LayoutParams) vb.layoutButton
                .getLayoutParams();
        layoutGroup.rightMargin = ViewUtils.setWidth(0.036f);
        layoutGroup.topMargin = ViewUtils.setHeight(0.027f);
        layoutGroup.height = buttonHeight;
        // The button keeps a 5.02 width-to-height ratio, e.g. a height of 80 px gives (int)401.6 =
        // 401 px.
        layoutGroup.width = (int) (buttonHeight * 5.02);
        vb.tvCount.getLayoutParams().width = countWidth;
        vb.tvCount.setMinHeight(countMinHeight);
        // Kept so setStarAnimation can place the star at the player's location before moving it.
        ivStarParams = (RelativeLayout.LayoutParams) vb.ivStarAnimation.getLayoutParams();
    }

    /**
     * Releases the players, clears saved progress and cancels any pending fullscreen switch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopResetVideo();
        stopTimer();
    }

    /**
     * Only sets isRefresh; course data is fetched again in onResume regardless.
     */
    @Subscribe
    public void onEventMainThread(PayCourseVideoEvent event) {
        isRefresh = true;
    }

    /**
     * Loads the share picture (base URL plus picture path) as a bitmap, then fills the web card
     * and shares it to WeChat moments.
     */
    @Override
    public void onFriendClick() {
        UMWeb web = new UMWeb(shareInfo.getH5url());
        Glide.with(this).asBitmap().load(AppContext.picUrl() + shareInfo.getPicurl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap;
                        // Falls back to the app logo when no bitmap is supplied.
                        if (resource == null){
                            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        } else {
                            bitmap = resource;
                        }
                        MMKVUtils.getInstance();
                        MMKVUtils.getChild().getChildname();
                        TextUtils.isEmpty(shareInfo.getChildname());
                        web.setTitle(shareInfo.getTitle());
                        UMImage image = new UMImage(VideoCourseActivity.this, bitmap);
                        web.setThumb(image);
                        web.setDescription(shareInfo.getDescription());
                        startShare(VideoCourseActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                    }
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Failure reuses the success path with the logo, so the share still goes
                        // out without the remote image.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Delivered on the main thread; stores the new user and has the existing adapter call its
     * clearAndAdd.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo event) {
        user = event;
        if (adapter != null) {
            adapter.clearAndAdd();
        }
    }

    /**
     * Cancels the pending fullscreen switch so it cannot fire while the screen is paused, then
     * pauses the player.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Every resume re-queries the course, which drives getCourseDetail and then getLink; that is
     * why getLink handles the non-first case.
     */
    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        showLoading();
        coursePresenter.queryCourseInfor(courseId, 0, productId);
    }

    /**
     * Reports the finished episode with a value of 100 after flagging the last link on the
     * presenter; the reply arrives in resRecordUpdate, which starts the star animation and
     * auto-advance.
     */
    @Override
    public void onStateAutoComplete(int currentState) {
        coursePresenter.setLastLink(true);
        coursePresenter.resRecordUpdate(mLink.getClassId(), courseId, mLink.getLinkNo(), mLink.getId(), 100);
    }

    /**
     * Restarts the three-second fullscreen timer on each play; the TimerTask runs on the Timer's
     * thread, so the view change is posted with runOnUiThread, and it is skipped if the user
     * already left normal mode.
     */
    @Override
    public void onStatePlaying() {
        stopTimer();
        mFullTimer = new Timer();
        mFullTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // switch to fullscreen if still in normal screen mode
                        if (vb.jzvdStd.screen == Jzvd.SCREEN_NORMAL) {
                            vb.jzvdStd.setFullscreen();
                        }
                    }
                });
            }
        };
        mFullTimer.schedule(mFullTask, 3000);
    }

    /**
     * Same flow as onFriendClick, but the card goes to a WeChat session.
     */
    @Override
    public void onWxClick() {
        UMWeb web = new UMWeb(shareInfo.getH5url());
        Glide.with(this).asBitmap().load(AppContext.picUrl() + shareInfo.getPicurl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap;
                        if (resource == null){
                            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        } else {
                            bitmap = resource;
                        }
                        MMKVUtils.getInstance();
                        MMKVUtils.getChild().getChildname();
                        TextUtils.isEmpty(shareInfo.getChildname());
                        web.setTitle(shareInfo.getTitle());
                        UMImage image = new UMImage(VideoCourseActivity.this, bitmap);
                        web.setThumb(image);
                        web.setDescription(shareInfo.getDescription());
                        startShare(VideoCourseActivity.this, web, SHARE_MEDIA.WEIXIN, umShareListener);
                    }
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Logs class and link access, updates the list highlight, then releases every Jzvd player
     * before setting up the new source so two videos cannot play at once.
     */
    private void playerVideo(Link link, int state, int passStatus) {
        MobclickAgentUtils.eventClassAccess(this, link.getCourseId(), course.getCourseName(), link.getClassId());
        MobclickAgentUtils.eventLinkAccess(this, link.getCourseId(), link.getClassId(), link.getId());
        videoId = link.getId();
        mLink = link;
        changePlayState(mLink, mPosition, passStatus);
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        // Video address is the shared base from AppContext.picUrl() plus the link's voice URL; the
        // poster below uses the first-frame URL derived from that same address.
        JZDataSource dataSource = new JZDataSource(AppContext.picUrl() + link.getVoiceUrl(), "");
        // Turns off Jzvd's saved-progress feature, matching the progress clearing in
        // stopResetVideo.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(dataSource, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        String firstUrl = VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + link.getVoiceUrl());
        GlideUtil.intoDefaultNotHolder(mContext, firstUrl, vb.jzvdStd.posterImageView);
        vb.jzvdStd.startVideo();
        // Registers this activity for the player's completion, playing, click and quiz callbacks.
        vb.jzvdStd.setVideoPlayListener(this);
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(mPosition, 0);
        }
    }

    /**
     * Stops playback before closing the screen.
     */
    @Override
    public void playBack() {
        stopVideo();
        finish();
    }

    /**
     * Returns if mPosition is beyond the list; otherwise animates the stars earned for the episode
     * and the new course total.
     */
    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        if (mPosition + 1 > videoList.size()) {
            return;
        }
        setStarAnimation(resRecord.getStarCount(), resRecord.getStarCourseCount());
    }

    @Override
    public void setScreenFullscreen() {
    }

    /**
     * Scales the video to screen width keeping the texture's aspect ratio: a 600x338 texture on a
     * 1200 px screen becomes 1200x(338*1200/600) = 1200x676; multiplying before dividing keeps the
     * integer result exact here.
     */
    @Override
    public void setScreenNormal() {
        int width = vb.jzvdStd.textureView.getWidth();
        if (width > 0) {
            vb.jzvdStd.textureView.setVideoSize(DensityUtil.getScreenW(VideoCourseActivity.this), vb.jzvdStd.textureView.getHeight() * DensityUtil.getScreenW(VideoCourseActivity.this)/ width);
        }
    }

    /**
     * Sends the web card to one platform with the given listener.
     */
    public static void startShare(Activity activity, UMWeb web, SHARE_MEDIA type, UMShareListener shareListener) {
        new ShareAction(activity).setPlatform(type).setCallback(shareListener).withMedia(web).share();
    }

    /**
     * Flies a star from the player to the star icon, pops a "+N" label, pulses the course star
     * counter, and when the whole set ends plays the next episode.
     */
    private void setStarAnimation(int starCount, int starCourseCount) {
        vb.ivStarAnimation.setVisibility(View.VISIBLE);
        vb.tvStarAnimation.setText("+"+starCount);
        int[] animationStart = vb.jzvdStd.getIvFullLocation();
        // Placing the star at the start point lets translations from 0 cover the distance to the
        // icon, e.g. start (100,200) and icon (900,40) give +800 on x and -160 on y.
        ivStarParams.leftMargin = animationStart[0];
        ivStarParams.topMargin = animationStart[1];
        int[] animationEnd = new int[2];
        vb.icStar.getLocationOnScreen(animationEnd);
        ObjectAnimator translateXFirst = ObjectAnimator.ofFloat(vb.ivStarAnimation, "translationX",
                new float[]{0, animationEnd[0] - animationStart[0]});
        translateXFirst.setDuration(translateTime);
        translateXFirst.setInterpolator(new LinearInterpolator());
        translateXFirst.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets translation so the next run starts at the margins again, then hides the
                // star and shows the label for its pop.
                vb.ivStarAnimation.setTranslationX(0);
                vb.ivStarAnimation.setTranslationY(0);
                vb.ivStarAnimation.setVisibility(View.GONE);
                vb.tvStarAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator translateYFirst = ObjectAnimator.ofFloat(vb.ivStarAnimation, "translationY",
                new float[]{0, animationEnd[1] - animationStart[1]});
        translateYFirst.setDuration(translateTime);
        translateYFirst.setInterpolator(new LinearInterpolator());

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(vb.tvStarAnimation, "scaleX", new float[]{0, 1.8f, 0,});
        scaleX.setDuration(scaleTime);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(vb.tvStarAnimation, "scaleY", new float[]{0, 1.8f, 0,});
        scaleY.setDuration(scaleTime);
        scaleX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animat) {

            }

            @Override
            public void onAnimationEnd(Animator animat) {
                // Hides the label, restores its scale to 1 for the next run and writes the new
                // course total.
                vb.tvStarAnimation.setVisibility(View.GONE);
                vb.tvStarAnimation.setScaleX(1.0f);
                vb.tvStarAnimation.setScaleY(1.0f);
                vb.tvStarCount.setText(starCourseCount + "");
            }

            @Override
            public void onAnimationCancel(Animator animate) {

            }

            @Override
            public void onAnimationRepeat(Animator animat) {

            }
        });
        // Counter pulse: start delays count from the end of the 800 ms flight, so it runs from
        // 1100 to 1300 ms, ending with the label's 500 ms pop.
        ObjectAnimator scaleXFinal = ObjectAnimator.ofFloat(vb.tvStarCount, "scaleX", new float[]{0.8f, 1.2f, 1.0f});
        scaleXFinal.setDuration(200);
        scaleXFinal.setStartDelay(300);
        ObjectAnimator scaleYFinal = ObjectAnimator.ofFloat(vb.tvStarCount, "scaleY", new float[]{0.8f, 1.2f, 1.0f});
        scaleYFinal.setDuration(200);
        scaleYFinal.setStartDelay(300);

        AnimatorSet animatorSet = new AnimatorSet();
        // Each before() is relative to translateXFirst, so the four scale animators start together
        // once the flight ends.
        animatorSet.play(translateXFirst).with(translateYFirst).before(scaleX).before(scaleY).before(scaleXFinal).before(scaleYFinal);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Advances one episode: index equal to the list size wraps to 0, so finishing
                // index 9 of 10 replays index 0; a locked next episode stops auto-play, and
                // passStatus 1 marks the finished one passed.
                mLastPosition = mPosition;
                mPosition++;
                if(mPosition > videoList.size())return;
                if(mPosition == videoList.size()){
                    mPosition=0;
                }
                Link link = videoList.get(mPosition);
                if (link.getUnlock() == 0){
                    return;
                }
                playerVideo(videoList.get(mPosition), screen, 1);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * Releases the players and clears saved progress, passing null as the URL.
     */
    private void stopResetVideo() {
        if (vb.jzvdStd != null) {
            Jzvd.releaseAllVideos();
            JZUtils.clearSavedProgress(this, null);
        }
    }

    /**
     * Cancels and purges the timer and its task, logging any exception, and nulls both so the next
     * onStatePlaying schedules afresh; does nothing when no timer is pending.
     */
    private void stopTimer() {
        if (mFullTimer != null) {
            try {
                mFullTimer.cancel();
                mFullTimer.purge();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFullTimer = null;
        }
        if (mFullTask != null) {
            mFullTask.cancel();
            mFullTask = null;
        }
    }

    private void stopVideo() {
        Jzvd.releaseAllVideos();
    }

    private void saveRecord(Video video) {
    }

    @Override
    public void onCancel() {

    }

    /**
     * Hands this activity to ShareListeners rather than building a share here; onSavePicClick does
     * the same with its own binder.
     */
    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    /**
     * This and the player callbacks below forward the event, with this activity, to
     * VideoPlayDispatcher.
     */
    @Override
    public void onClick(int type) {
        VideoPlayDispatcher.notifyClick(this, type);
    }

    @Override
    public void showQuiz(int current) {
        VideoPlayDispatcher.notifyShowQuiz(this, current);
    }

    @Override
    public void showRecordAudio(int type) {
        VideoPlayDispatcher.notifyShowRecordAudio(this, type);
    }

    @Override
    public void getCurrentPositionWhenPlaying(int currentPosition) {
        VideoPlayDispatcher.notifyCurrentPosition(this, currentPosition);
    }

    @Override
    public void playStart() {
        VideoPlayDispatcher.notifyPlayStart(this);
    }
}
