/*
 * Shows the picture a learner made for a course level in landscape, and lets them share it to the
 * WeChat timeline or a friend, or save it to the photo album. initData reads the class, course,
 * resource and level from the intent. If the level is not yet passed, it first records it with a
 * value of 100; the resRecordUpdate callback then shows the completion dialog and requests the
 * report. Otherwise it requests the report directly. getReport stores picUrl and status, and every
 * button handler reads them, so all three actions are refused until a report with a non-zero
 * status has arrived.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityCourseReportBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.CourseReportVO;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.CourseReportPresenter;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程闯关 - 作品详情
 */
public class CourseReportActivity extends BaseActivity<ActivityCourseReportBinding> implements CourseMvpView.CourseReportMvpView, CourseMvpView.ResRecordView {

    /**
     * Runs the report query and the record update; results come back through getReport,
     * resRecordUpdate and fail.
     */
    @InjectPresenter
    public CourseReportPresenter mPresenter;

    /**
     * Read from intent extras in initData, defaulting to 0 when an extra is absent, and passed
     * unchanged to the presenter calls.
     */
    private int classId, courseId, linkNo, resId;
    /**
     * Relative path of the shareable picture from the report; sharing and saving prefix it with
     * AppContext.picUrl(), and it stays null until a report arrives.
     */
    private String picUrl;
    /**
     * Stays 0 until getReport sets it, so taps before the report loads get the not-listed toast.
     */
    private int status;                                                         // 是否上架（分享）。1.是，0.否
    private Classes mClasses;                                                   // 班级
    private Link mLink;                                                         // 当前关卡
    private int titleMargin;
    /**
     * True until one save succeeds; after that, taps only repeat the saved toast instead of
     * downloading again, while a failed save leaves it true so the user can retry.
     */
    private boolean saveClickFlag = true;

    @Override
    public void fail(int code, String msg) {
        // Closes the loading indicator opened in initData before the error text is shown.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getReport(CourseReportVO vo) {
        dismissLoading();
        // A null report keeps the placeholder picture and leaves status at 0.
        if (vo == null) {
            return;
        }
        // The picture shown on screen uses the local picture path, while sharing and saving use
        // the separate share path stored next.
        GlideUtil.intoCorner(this, 10, AppContext.picUrl() + vo.getLocalPicUrl(), vb.ivPic);
        picUrl = vo.getSharePiUrl();
        status = vo.getStatus();
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, (view) -> finish());                                                                                           // 返回

        // 分享朋友圈
        RxView.clicks(vb.ivCircle, (view) -> {
            if (status == 0) {
                ToastUtils.showToast(getResources().getString(R.string.toast_work_not_shelf));
            } else {
                setShare(ShareUtils.WXCIRCLE);
            }
        });
        // 分享给朋友
        RxView.clicks(vb.ivFriend, (view) -> {
            if (status == 0) {
                ToastUtils.showToast(getResources().getString(R.string.toast_work_not_shelf));
            } else {
                setShare(ShareUtils.WX);
            }
        });
        // 图片保存至本地
        RxView.clicks(vb.ivSave, (view) -> {
            if (status == 0) {
                ToastUtils.showToast(getResources().getString(R.string.toast_work_not_shelf));
            } else {
                if (saveClickFlag) {
                    saveBitmap(CourseReportActivity.this, AppContext.picUrl() + picUrl);
                } else {
                    ToastUtils.showToast("图片已保存到相册");
                }
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() == null) {
            return;
        }
        // Missing extras become 0 and are still sent to the presenter.
        classId = getIntent().getIntExtra("classId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        resId = getIntent().getIntExtra("resId", 0);
        linkNo = getIntent().getIntExtra("linkNo", 0);
        mClasses = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        // Without a level, no loading is shown and no request is made, so status stays 0 and every
        // action button is refused.
        if (mLink == null) {
            return;
        }
        MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
        mPresenter.setLastLink(true);
        if (mClasses != null) {
            vb.tvStarCount.setText(mClasses.getStarcount() + "");
        }
        // Placeholder with rounded corners shown until getReport replaces it.
        GlideUtil.intoCorner(this, 10.0f, R.mipmap.ic_placeholder_book, vb.ivPic);
        // Pass status 0 takes the record-then-query path; any other value queries at once, sending
        // product id 0 when no class was passed.
        if (mLink.getPassStatus() == 0) {
            showLoading();
            mPresenter.resRecordUpdate(classId, courseId, linkNo, resId, 100);
        } else {
            showLoading();
            mPresenter.queryCourseReport(classId, courseId, resId, mClasses == null ? 0 : mClasses.getProductId());
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hides the status and navigation bars. The listener below hides them again whenever the
        // system reports a visibility change, so bars brought back by a swipe do not stay.
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener((visibility) -> {
            BarUtils.setStatusBarVisibility(getWindow(), false);
            BarUtils.setNavBarVisibility(getWindow(), false);
        });

        titleMargin = ViewUtils.setWidth(0.114f);
        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        // The same computed margin is applied to both sides of the title layout.
        rllp.leftMargin = rllp.rightMargin = titleMargin;

        // Example: if picHeight is 900, the width becomes round(900 * 1.113) = 1002. If ScreenUtils.getScreenWidth() is
        // 2000, the limit is 900, so the width is reset to 0.416 * 2000 = 832 and the height to
        // (int) (832 * 0.899) = 747.
        int picHeight = ViewUtils.setHeight(0.833f);
        int picWidth = Math.round(picHeight * (float) 1.113);
        // Only a width reaching 45% of the screen is replaced. The new width of 41.6% is below
        // that limit, and the height then follows the 0.899 factor instead of the 1.113 ratio.
        if (picWidth >= ScreenUtils.getScreenWidth() * 0.45) {
            picWidth = (int) (0.416f * ScreenUtils.getScreenWidth());
            picHeight = (int) (picWidth * (float) 0.899);
        }
        vb.ivPic.getLayoutParams().width = picWidth;
        vb.ivPic.getLayoutParams().height = picHeight;

        int llOperationMa = ViewUtils.setWidth(0.082f);
        int marginHeight = ViewUtils.setHeight(0.115f);
        ((LinearLayout.LayoutParams) vb.llOperation.getLayoutParams()).leftMargin = llOperationMa;
        ((LinearLayout.LayoutParams) vb.ivFriend.getLayoutParams()).topMargin = marginHeight;
        ((LinearLayout.LayoutParams) vb.ivFriend.getLayoutParams()).bottomMargin = marginHeight;

        int opValueHeight = ViewUtils.setHeight(0.118f);
        // Tablets use a smaller button height. Width is always 3.141 times height, so a height of
        // 100 gives a width of 314, and all three buttons share that size.
        if (DensityUtil.isTablet(this)) {
            opValueHeight = ViewUtils.setHeight(0.090f);
        }
        int opValueWidth = (int) (opValueHeight * 3.141f);
        vb.ivCircle.getLayoutParams().height = opValueHeight;
        vb.ivCircle.getLayoutParams().width = opValueWidth;
        vb.ivFriend.getLayoutParams().height = opValueHeight;
        vb.ivFriend.getLayoutParams().width = opValueWidth;
        vb.ivSave.getLayoutParams().height = opValueHeight;
        vb.ivSave.getLayoutParams().width = opValueWidth;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so it can deliver its callbacks to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        // mLink is non-null here, because initData returns before requesting the record update
        // when it is null.
        LinkCompleteDialog dialog = new LinkCompleteDialog(this, "", mLink.getStarval(), 3);
        dialog.setOnClickListener(new LinkCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                dialog.dismiss();
            }

            @Override
            public void onRestart() {
                // Restart handling is delegated to LinkCompleteListeners with this dialog
                // listener.
                LinkCompleteListeners.bindClickListener(this);
            }
        });
        dialog.show();
        // The report is requested while the dialog is open; getReport later closes the loading
        // indicator started in initData.
        mPresenter.queryCourseReport(classId, courseId, resId, mClasses == null ? 0 : mClasses.getProductId());
    }

    private void setShare(int type) {
        // An empty or still-missing share path stops here with a toast instead of sharing an
        // incomplete URL.
        if (TextUtils.isEmpty(picUrl)) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        ShareUtils.setShareImage(this, type, AppContext.picUrl() + picUrl, umShareListener);
    }

    /**
     * Builds a share action for the given platform, attaches the callback and image, and starts
     * sharing in one chained call.
     */
    public static void startShare(Activity activity, UMImage umImage, SHARE_MEDIA platform, UMShareListener shareListener) {
        new ShareAction(activity).setPlatform(platform)
                .setCallback(shareListener)
                .withMedia(umImage)
                .share();
    }

    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share posts the user object stored in MMKV to the default EventBus.
            EventBus.getDefault().post(MMKVUtils.getInstance().getUser());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // 如果分享的时候，没有安装微信。会走错误回调，在此做处理。
            if (t.getMessage() != null && t.getMessage().contains("2008")) {
                // Only the two WeChat platforms get the toast; other errors, and messages without
                // that code, are ignored silently.
                if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * 保存图片
     *
     * @param context  上下文
     */
    public void saveBitmap(Context context, String picUrl) {
        // Glide loads the full bitmap asynchronously. Only onResourceReady changes saveClickFlag,
        // so a failed download leaves it true and a later tap tries again.
        Glide.with(context).asBitmap().load(picUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // A failed album write shows no message and leaves saving enabled.
                if (!FileUtils.savePictureToAlbum(context, bitmap)) {
                    saveClickFlag = true;
                } else {
                    ToastUtils.showToast("保存成功");
                    saveClickFlag = false;
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    private void setSaveClick(boolean isFlag) {
        // Changes both clickability and the enabled state together, so the button's look and its
        // response to taps stay in step.
        vb.ivSave.setClickable(isFlag);
        vb.ivSave.setEnabled(isFlag);
    }

}
