/*
 * Shows a landscape report for one course link, built from ids and a Link object passed in the
 * launching Intent. initData decides the request chain: if the link's pass status is 0 the
 * presenter first updates the resource record, and that callback then asks for the report;
 * otherwise the report is requested at once. getReport fills the honor image, word count,
 * accuracy, five star icons and a question-analysis list, and stores the image paths that the
 * share, save and nickname actions later reuse. Presenter callbacks (getReport, resRecordUpdate,
 * updateNameReport, fail) end the loading indicator that the requests start.
 */
package com.evrilix.htsoundpaint.ui.activity.course.zb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityZbReportBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.CourseZbReport;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.UpdateNameReport;
import com.evrilix.htsoundpaint.presenter.CourseReportPresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.adapter.ZbReportAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.ui.dialog.UpdateNickDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.umeng.socialize.UMShareAPI;

public class ZbReportActivity extends BaseActivity<ActivityZbReportBinding> implements  CourseMvpView.ResRecordView,CourseMvpView.CourseZbReportMvpView,ShareDialog.OnItemClickListener {

    /**
     * Stays 0 unless the device has a notch, in which case it holds the status bar height and
     * pushes the back button's left padding past it.
     */
    private int barHeight;
    private int linkNo;
    private int classId;
    private int courseId;
    private int resId;
    /**
     * Relative image paths; every use prefixes AppContext.picUrl(). Both are replaced by getReport
     * and again by updateNameReport after a rename.
     */
    private String picUrl;
    private String shareUrl;
    private int status;
    private int count = 5;
    private Link mLink;
    private ImageView[] ivStars;
    private CourseZbReport mReport;
    private ZbReportAdapter adapter;
    private Classes mClasses;
    /**
     * True until a save to the album succeeds; after that, further save taps only show a toast
     * instead of downloading again. A failed save leaves it true so the user can retry.
     */
    private boolean saveClickFlag = true;

    @InjectPresenter
    public CourseReportPresenter mPresenter;


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window rectangle. The comparisons are strict, so a touch exactly on an edge counts as
     * outside: for a field at left 100 and width 200, right is 300 and a touch at x=300 hides the
     * keyboard.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a drag that starts inside the field and moves out does
        // not close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) closeKeyBoard();
        }
        // Always passes the event on, so closing the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A null or empty shareUrl, for example before the report has loaded, gives a toast instead of
     * a share.
     */
    private void setShare(int type) {
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showToast("暂无分享内容");
        } else {
            ShareUtils.setShareImage(ZbReportActivity.this, type, AppContext.picUrl() + shareUrl,null);
        }
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getReport(CourseZbReport data) {
        dismissLoading();
        // A null report only ends the loading state; the screen keeps its previous contents.
        if (data == null) {
            return;
        }
        mReport = data;
        picUrl = data.getHonorImg();
        shareUrl = data.getShareHonorImg();
        GlideUtil.intoCornerFitCenter(this, 10, AppContext.picUrl() + data.getHonorImg(), vb.ivPic);
        vb.tvWordsCount.setText("" + StringUtil.initValue(data.getWords(), 1));
        vb.tvPercent.setText(data.getAccuracy() + "%");
        // Star i (counting from 0) is full when i + 1 <= starsCount. With 3 stars, indexes 0 to 2
        // are full and 3 to 4 are empty; counts above 5 fill all of them and counts below 1 fill
        // none.
        for (int i = 0; i < 5; i++) {
            GlideUtil.intoDefault(this, (i + 1 <= data.getStarsCount()) ? R.mipmap.ic_scan_star_full : R.mipmap.ic_scan_star_null, ivStars[i]);
        }
        // The list is only built when there are questions; with a null or empty list the recycler
        // view is left without an adapter.
        if (data.getQuestionList()!=null&&data.getQuestionList().size()>0) {
            adapter = new ZbReportAdapter(this);
            adapter.setDimens(ViewUtils.setHeight(0.06f), ViewUtils.setHeight(0.06f), ViewUtils.setWidth(0.09f));
            adapter.setItems(data.getQuestionList());
            adapter.setViewEventListener(new ViewEventListener<CourseZbReport.ZbAnalysis>() {

                @Override
                public void onViewEvent(int action, CourseZbReport.ZbAnalysis item, int position, View view) {
                    // Opens the analysis page with type 11. The ids come from mReport, which is
                    // assigned above before this listener can fire, not from the Intent fields.
                    if (item != null && !TextUtils.isEmpty(item.getAnalysisUrl())) {
                        Intent intent = new Intent(ZbReportActivity.this, WebViewLandActivity.class);
                        intent.putExtra("type", 11);
                        intent.putExtra("url", item.getAnalysisUrl());
                        intent.putExtra("linkNo", mReport.getLinkNo());
                        intent.putExtra("classId", mReport.getClassId());
                        intent.putExtra("courseId", mReport.getCourseId());
                        intent.putExtra("resId", mReport.getResId());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("暂无解析");
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setInitialPrefetchItemCount(10);
            vb.analysisRecycleView.setLayoutManager(manager);
            vb.analysisRecycleView.addItemDecoration(new SpaceItemDecoration(ViewUtils.setHeight(0.026f)));
            vb.analysisRecycleView.setAdapter(adapter);
            vb.analysisRecycleView.setHasFixedSize(true);
            // Nested scrolling is turned off so the list scrolls with its parent layout instead of
            // on its own.
            vb.analysisRecycleView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * The share icon and the show-off button open identical share dialogs, and both route item
     * clicks back to this activity's ShareDialog callbacks.
     */
    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, view -> {
            finish();
        });
        RxView.clicks(vb.icShare, view -> {
            ShareDialog dialog = new ShareDialog(mContext, mContext, 1, ScreenUtils.getScreenWidth(), 1);
            dialog.setOnItemClickListener(ZbReportActivity.this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_share);
            dialog.show();
        });
        RxView.clicks(vb.tvNicknameUpdate, view -> {
            UpdateNickDialog dialog = new UpdateNickDialog(ZbReportActivity.this,ZbReportActivity.this);
            dialog.setOnItemClickListener(new UpdateNickDialog.OnItemClickListener() {
                @Override
                public void onConfirm(String name) {
                    showLoading();
                    mPresenter.updateNameReport(classId,name);
                }
            });
            dialog.show();
        });
        RxView.clicks(vb.tvAgain, view -> {
            finish();
        });
        RxView.clicks(vb.tvShowOff, view -> {
            ShareDialog dialog = new ShareDialog(mContext, mContext, 1, ScreenUtils.getScreenWidth(), 1);
            dialog.setOnItemClickListener(ZbReportActivity.this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_share);
            dialog.show();
        });
    }

    /**
     * Must run before any report arrives, because it creates the ivStars array that getReport
     * fills. Missing int extras default to 0.
     */
    @Override
    public void initData() {
        GlideUtil.intoDefault(this, R.mipmap.ic_report_bg, vb.ivBg);
        ivStars = new ImageView[]{vb.ivStar1, vb.ivStar2, vb.ivStar3, vb.ivStar4, vb.ivStar5};
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            resId = getIntent().getIntExtra("resId", 0);
            linkNo = getIntent().getIntExtra("linkNo", 0);
            mClasses = (Classes) getIntent().getSerializableExtra("classes");
            mLink = (Link) getIntent().getSerializableExtra("link");
            // Without a Link extra nothing is tracked or requested, so the report area stays
            // empty.
            if (mLink == null) {
                return;
            }
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            mPresenter.setLastLink(true);
            // A pass status of 0 goes through resRecordUpdate first, whose callback then requests
            // the report; any other status asks for the report directly. Loading stays visible
            // across both requests.
            if (mLink.getPassStatus() == 0) {
                showLoading();
                mPresenter.resRecordUpdate(classId, courseId, linkNo, resId, 100);
            }else {
                showLoading();
                mPresenter.questionReport(classId);
            }
        }

    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hides the status and navigation bars again whenever the system shows them, keeping the
        // screen full-screen.
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        if (StatusBarUtil.isNotch(this)) {
            barHeight = BarUtils.getStatusBarHeight();
        }
        int left = barHeight + ViewUtils.setWidth(0.021f);
        vb.ivBack.setPadding(left, ViewUtils.setHeight(0.027f), ViewUtils.setWidth(0.021f), 0);
        LinearLayout.LayoutParams lp_share = (LinearLayout.LayoutParams) vb.icShare.getLayoutParams();
        lp_share.rightMargin = ViewUtils.setWidth(0.03f);
        lp_share.topMargin = ViewUtils.setHeight(0.027f);

        // The image box is a square whose side comes from a fraction of the height, and the
        // picture inside is 87.9 percent of it: a side of 600 gives a picture of 527, truncated
        // from 527.4.
        int imgWidth = ViewUtils.setHeight(0.608f);
        LinearLayout.LayoutParams lp_img = (LinearLayout.LayoutParams) vb.imgContainer.getLayoutParams();
        lp_img.height = imgWidth;
        lp_img.width = imgWidth;
        FrameLayout.LayoutParams lp_ivPic = (FrameLayout.LayoutParams) vb.ivPic.getLayoutParams();
        lp_ivPic.height = (int) (imgWidth * 0.879f);
        lp_ivPic.width = (int) (imgWidth * 0.879f);
        LinearLayout.LayoutParams lp_content = (LinearLayout.LayoutParams) vb.llLabelContainer.getLayoutParams();
        lp_content.bottomMargin = ViewUtils.setHeight(0.04f);

        LinearLayout.LayoutParams lp_layoutContent = (LinearLayout.LayoutParams) vb.layoutContent.getLayoutParams();
        lp_layoutContent.topMargin = ViewUtils.setHeight(0.027f);
        LinearLayout.LayoutParams lp_rr = (LinearLayout.LayoutParams) vb.layoutRightBottom.getLayoutParams();
        lp_rr.topMargin = ViewUtils.setHeight(0.014f);
        lp_rr.bottomMargin = ViewUtils.setHeight(0.056f);
        LinearLayout.LayoutParams lp_r = (LinearLayout.LayoutParams) vb.layoutRight.getLayoutParams();
        lp_r.leftMargin = ViewUtils.setWidth(0.019f);

        // Both bottom buttons share one size, with height set to 0.279 of width: a width of 260
        // gives a height of 72, truncated from 72.54.
        int login_button_width = ViewUtils.setWidth(0.135f);
        int login_button_height = (int) (login_button_width * 0.279f);
        RelativeLayout.LayoutParams lp_again = (RelativeLayout.LayoutParams) vb.tvAgain.getLayoutParams();
        lp_again.width = login_button_width;
        lp_again.height = login_button_height;

        RelativeLayout.LayoutParams lp_show = (RelativeLayout.LayoutParams) vb.tvShowOff.getLayoutParams();
        lp_show.width = login_button_width;
        lp_show.height = login_button_height;

        int margin = ViewUtils.setWidth(0.0625f);
        vb.layoutRightTop.setPadding(margin,0,margin,0);
        vb.layoutRightBottom.setPadding(margin,ViewUtils.setHeight(0.05f), margin,ViewUtils.setHeight(0.05f));
    }

    /**
     * Forwards results to UMShareAPI so that share flows started from this screen receive their
     * results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFriendClick() {
        setShare(ShareUtils.WXCIRCLE);
    }

    /**
     * Saves the share image, not picUrl, and does not check for an empty shareUrl first.
     */
    @Override
    public void onSavePicClick() {
        if (saveClickFlag) {
            saveBitmap(this, AppContext.picUrl()+shareUrl);
        }else {
            ToastUtils.showToast("图片已保存到相册");
        }
    }

    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    /**
     * The returned record is not used; its only role is to start the report request once the
     * record update is done.
     */
    @Override
    public void resRecordUpdate(ResRecord data) {
        mPresenter.questionReport(classId);
    }

    /**
     * Glide loads the bitmap asynchronously, so the flag and toasts change later. If the load
     * fails no callback here runs, so the flag stays true and nothing is shown.
     */
    public void saveBitmap(Context context, String imgurl) {
        Glide.with(context).asBitmap().load(imgurl).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A false return from savePictureToAlbum keeps the flag set, with no toast here,
                // so the next tap tries again.
                if (!FileUtils.savePictureToAlbum(context, resource)) {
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

    /**
     * Replaces both paths and reloads the picture, so later shares and saves use the renamed
     * image. mReport is not updated, and data is not checked for null.
     */
    @Override
    public void updateNameReport(UpdateNameReport data) {
        dismissLoading();
        picUrl = data.getHonorImg();
        shareUrl = data.getShareHonorImg();
        GlideUtil.intoCornerFitCenter(this, 10, AppContext.picUrl() + picUrl, vb.ivPic);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Unlike the WeChat options, this hands off to ShareListeners without going through setShare
     * or checking shareUrl.
     */
    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }
}
