/*
 * Shows one work, either as a video in a Jzvd player or as an auto-playing image carousel, and
 * lets the user share it to WeChat Moments or to a friend. initData reads the work from the intent
 * and picks the display mode from its videoUrl. A share tap records the target platform in
 * shareType. The first share asks the presenter for a share URL, and getWorksWallShare caches that
 * URL and shares it. Later taps reuse the cached URL without a new request.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityWorkDetailBinding;
import com.evrilix.htsoundpaint.model.bean.TeacherRecord;
import com.evrilix.htsoundpaint.model.bean.WorksWall;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.adapter.HomeBannerAdapter;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailActivity extends BaseActivity<ActivityWorkDetailBinding> implements CourseMvpView.WorksWallShareMvpView {
    private int titleMargin;
    /**
     * Holds the platform of the last share tap; getWorksWallShare reads it when the reply to an
     * earlier request arrives.
     */
    private int shareType = ShareUtils.WX;
    private WorksWall worksWall;
    /**
     * A status of 0 blocks both share buttons and shows the not-on-shelf toast instead.
     */
    private int status;
    /**
     * Null until the presenter returns a URL; once it is set, share taps skip the network request.
     */
    private String shareUrl;

    @InjectPresenter
    public SciencePresenter mPresenter;
    private String videoUrl;
    private String picUrl;
    private int workId;
    /**
     * When type is 0, the work is a WorksWall from the "item" extra; any other value reads a
     * TeacherRecord from the "record" extra.
     */
    private int type;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        //隐藏虚拟按键，并且设置成全屏
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hides the status and navigation bars again each time system UI visibility changes, such
        // as after a swipe reveals them, so the screen stays full-screen.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });


        titleMargin = ViewUtils.setWidth(0.114f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        // The title row gets the same left and right margin, so it is inset by the same amount on
        // both sides.
        layoutParams.leftMargin = titleMargin;
        layoutParams.rightMargin = titleMargin;
        layoutParams.topMargin = ViewUtils.setHeight(0.055f);
        int height = ViewUtils.setHeight(0.1f);
        // Both share buttons keep a width-to-height ratio of 2.91; a height of 100 gives a width
        // of 291, and the int cast drops any fraction.
        int width = (int) (height * 2.91f);
        vb.ivCircle.getLayoutParams().height = height;
        vb.ivCircle.getLayoutParams().width = width;
        vb.ivFriend.getLayoutParams().height = height;
        vb.ivFriend.getLayoutParams().width = width;


    }

    /**
     * Passed to ShareUtils.setShareImage, so these callbacks report the result of each image share
     * started here.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功的回调
            EventBus.getDefault().post(MMKVUtils.getInstance().getUser());

        }

        // Only an error whose message contains "2008" on either WeChat platform shows the
        // not-installed toast; every other error is ignored silently.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
            if (t.getMessage().contains("2008")) {
                if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
        }
    };

    @Override
    public void initData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);

            // Both branches fill the same four fields, so the code after this block does not
            // depend on which source was used.
            if (type == 0) {
                worksWall = (WorksWall) getIntent().getSerializableExtra("item");
                videoUrl = worksWall.getVideoUrl();
                picUrl = worksWall.getPicUrl();
                workId = worksWall.getId();
                status = worksWall.getStatus();
            } else {
                TeacherRecord record = (TeacherRecord) getIntent().getSerializableExtra("record");
                videoUrl = record.getVideoUrl();
                picUrl = record.getPicUrl();
                workId = record.getId();
                status = record.getStatus();
            }

            // substring(4) removes the first four characters, which are the "pic:" prefix when the
            // marker starts the string. For example, "pic:a.png,b.png" becomes "a.png,b.png" and
            // then two banner URLs, each prefixed with AppContext.picUrl().
            if (videoUrl.contains("pic:")) {
                //说明storageUrl是图片
                String storageUrl = videoUrl.substring(4, videoUrl.length());
                videoUrl = storageUrl;
                List<String> bannerDatas = new ArrayList<>();
                if (videoUrl.contains(",")) {
                    String[] split = videoUrl.split(",");
                    for (String s : split) {
                        bannerDatas.add(AppContext.picUrl() + s);
                    }
                } else {
                    bannerDatas.add(AppContext.picUrl() + videoUrl);
                }
                setBanner(bannerDatas);
            } else {
                // Without the marker, the path is treated as a video relative to the same base URL
                // and plays from position 0.
                playerVideo(0, AppContext.picUrl() + videoUrl);
            }
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, o -> finish());

        RxView.clicks(vb.ivCircle, o -> {
            if (status == 0) {
                ToastUtils.showToast(getResources().getString(R.string.toast_work_not_shelf));
            } else {
                shareType = ShareUtils.WXCIRCLE;
                clickShare();
            }
        });

        RxView.clicks(vb.ivFriend, o -> {
            if (status == 0) {
                ToastUtils.showToast(getResources().getString(R.string.toast_work_not_shelf));
            } else {
                shareType = ShareUtils.WX;
                clickShare();
            }
        });
    }

    private void clickShare() {
        // With no cached URL, this shows a loading state and requests one. getWorksWallShare or
        // fail dismisses it and finishes the share.
        if (TextUtils.isEmpty(shareUrl)) {
            showLoading();
            mPresenter.shareWorksWallRecord(workId);
        } else {
            setShare(shareType);
        }
    }

    private void playerVideo(int position, String videoUrl) {
        vb.banners.setVisibility(View.GONE);
        vb.jzvdStd.setVisibility(View.VISIBLE);

        // Releases any existing player before setUp, so only this work's video is prepared and
        // playing.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        cn.jzvd.JZDataSource mDataSource = new cn.jzvd.JZDataSource(videoUrl, "");
        vb.jzvdStd.setUp(mDataSource, position);
        // FIT_CENTER shows the whole thumbnail inside the poster view without cropping, before
        // playback covers it.
        vb.jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        //缩略图
        GlideUtil.intoDefaultNotPlaceholder(AppContext.getContext(), AppContext.picUrl() + picUrl,
                vb.jzvdStd.posterImageView, 2);

        // Playback starts right away, without waiting for a tap on the player.
        vb.jzvdStd.startVideo();
    }

    private void setBanner(List<String> datas) {
        // Autoplay is tied to this activity's lifecycle through setLifecycleRegistry, and page
        // clicks do nothing.
        vb.banners.setAutoPlay(true)
                .setScrollDuration(1200)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setOnPageClickListener((data, position) -> {

                });
        // The indicator style must be set before create(datas) builds the pages.
        setupCircleIndicator();
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter();
        homeBannerAdapter.setType(3);
        vb.banners.setAdapter(homeBannerAdapter)
                .create(datas);
    }

    private void setupCircleIndicator() {
        vb.banners.setIndicatorStyle(0)
                .setIndicatorSlideMode(5)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.indicator_nor_colr),
                        getResources().getColor(R.color.white));
    }

    private void setShare(int type) {
        // A second check covers a reply that is empty, so the user sees a toast instead of a share
        // with only the base URL.
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showToast("暂无分享内容");
        } else {
            ShareUtils.setShareImage(this, type, AppContext.picUrl() + shareUrl, umShareListener);
        }
    }

    /**
     * Builds a UMeng ShareAction that sends one image to one platform and reports to the given
     * listener.
     */
    public static void startShare(Activity activity, UMImage image, SHARE_MEDIA share_media, UMShareListener umShareListener) {
        new ShareAction(activity)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .withMedia(image).share();
    }

    @Override
    public void getWorksWallShare(String shareUrl) {
        dismissLoading();
        this.shareUrl = shareUrl;
        setShare(shareType);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Jzvd's pause and resume calls tie video playback to the activity's visibility.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        // Releases the player before super.onDestroy, so the video stops while the activity is
        // still being torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void fail(int code, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }
}
