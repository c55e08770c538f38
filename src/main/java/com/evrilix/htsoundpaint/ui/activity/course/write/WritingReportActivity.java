/*
 * Shows a writing-practice report for one class and lets the user share it or save its image.
 * initData reads classId, the link and the classes object from the intent, then asks the presenter
 * for the report. writerReport fills in the background, avatar, work image, counters and character
 * list. initView works out layout sizes from an 812 by 375 design grid and stores the scale
 * factors in hScale and wScale, which writerReport later reads for the avatar corner and the list
 * item sizes. The share button fetches share info first; only then does a dialog open, and its
 * callbacks share or save using that info.
 */
package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityWritingReportBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.VisitShareInfo;
import com.evrilix.htsoundpaint.model.bean.WriterReport;
import com.evrilix.htsoundpaint.presenter.CourseReportPresenter;
import com.evrilix.htsoundpaint.ui.adapter.ReportWriteAdapter;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class WritingReportActivity extends BaseActivity<ActivityWritingReportBinding> implements CourseMvpView.WriteReportMvpView, CourseMvpView.ResRecordView, SharePortraitDialog.OnItemClickListener {
    private static final String TAG = "WritingReportActivity";
    /**
     * Read from the "classId" extra, defaulting to 0, and sent with productId to both presenter
     * requests.
     */
    private int classId;
    private int productId;
    private VisitShareInfo shareInfo;
    /**
     * Pixels per design unit, set in initView. Vertical sizes are multiplied by hScale and
     * horizontal sizes by wScale.
     */
    private float hScale;
    private float wScale;
    @InjectPresenter
    public CourseReportPresenter mPresenter;
    private ReportWriteAdapter adapter;
    private Classes mClasses;
    private Link mLink;
    /**
     * Stays true until one save to the album succeeds. After that, onSavePicClick only shows a
     * toast instead of downloading again.
     */
    private boolean saveClickFlag = true;

    /**
     * On tablets picBg is replaced by picBgPad even when picBgPad is empty. For example, a tablet
     * with an empty picBgPad loads no background, even if picBg is set.
     */
    private void setBg(String picBg,String picBgPad) {
        if (DensityUtil.isTablet(this)){
            picBg=picBgPad;
        }
        if (!TextUtils.isEmpty(picBg)) {
            GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + picBg,vb.ivBg,2);
        }
    }

    @Override
    public void fail(int code, String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, view -> {
            finish();
        });

        // The loading shown here is hidden by writerReportShare on success or by fail on error.
        RxView.clicks(vb.icShare, view -> {
            showLoading();
            mPresenter.writerReportShare(classId,productId);
        });
    }

    @Override
    public void initData() {
        vb.tvTitle.setText(getResources().getString(R.string.title_report));
        vb.tvTitle.setVisibility(View.VISIBLE);
        // productId comes from the classes extra. If the link extra is missing, the method returns
        // before the analytics event and the report request, so only the title is shown.
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            mLink = ((Link) getIntent().getSerializableExtra("link"));
            mClasses = ((Classes) getIntent().getSerializableExtra("classes"));
            productId = mClasses.getProductId();
            if (mLink==null){
                return;
            }
            MobclickAgentUtils.eventLinkAccess(this,mLink.getCourseId(),mLink.getClassId(),mLink.getId());
            mPresenter.setLastLink(true);

            showLoading();
            mPresenter.writerReport(classId);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Reapplies BarUtils.setStatusBarVisibility and BarUtils.setNavBarVisibility with false on every system UI visibility change, not only once
        // at start-up.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

        // Both scale factors map an 812 by 375 design grid to pixels. 812/375 ≈ 2.1653333 and
        // 375/812 ≈ 0.46182266, so the tablet hScale reduces to ScreenUtils.getScreenWidth() / 812 and the phone wScale
        // to ScreenUtils.getScreenHeight() / 375.
        if (DensityUtil.isTablet(this)){
            wScale = ViewUtils.getWidthScale(812);
            hScale = ScreenUtils.getScreenWidth() * 0.46182266f / 375;
        }else {
            hScale=ViewUtils.getHeightScale(375);
            wScale=ScreenUtils.getScreenHeight()*2.1653333f/812;
        }
        // Title sizes are fractions passed to ViewUtils.setWidth and setHeight, not design units,
        // so they do not use hScale or wScale.
        int title_width =ViewUtils.setWidth(0.024f);
        int title_height = ViewUtils.setHeight( 0.09f);
        int tv_title_padding =ViewUtils.setWidth(0.029f);
        // Holds a dimension resource id, not a pixel value, and is resolved by
        // ImageUtils.getDrawableShape. Tablets swap it for dp_35.
        int corner = R.dimen.dp_20;
        // On notched screens, both side margins of the title bar grow by BarUtils.getStatusBarHeight().
        if (StatusBarUtil.isNotch(this)){
            title_width+=BarUtils.getStatusBarHeight();
        }

        if (DensityUtil.isTablet(this)){
            corner=R.dimen.dp_35;
            title_height =ViewUtils.setHeight( 0.078f);
        }

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        titleParams.leftMargin = title_width;
        titleParams.rightMargin = title_width;
        titleParams.topMargin =ViewUtils.setHeight( 0.053f);
        // The back and share icons are square, with each side equal to title_height.
        vb.icBack.getLayoutParams().height = title_height;
        vb.icBack.getLayoutParams().width = title_height;

        RelativeLayout.LayoutParams shareParams = (RelativeLayout.LayoutParams) vb.icShare.getLayoutParams();
        shareParams.width = title_height;
        shareParams.height = title_height;
        vb.tvTitle.setPadding(tv_title_padding, 0, tv_title_padding, 0);
        vb.tvTitle.setMinHeight(title_height);
        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        tvParams.leftMargin = ViewUtils.setWidth(0.012f);
        tvParams.rightMargin = ViewUtils.setWidth(0.012f);
        GradientDrawable backBg = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, corner);
        vb.tvTitle.setBackground(backBg);

        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        // Tablets centre the container. Phones place it 62 by 65 design units from the top-left
        // corner. On a phone whose screen height is 1080, wScale = 1080 * 2.1653333 / 812 ≈ 2.88,
        // so the container width is (int)(684 * 2.88) = 1969.
        if (DensityUtil.isTablet(this)){
            linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }else {
            linearParams.topMargin = (int) (62 * hScale);
            linearParams.leftMargin = (int) (65 * wScale);
        }

        linearParams.width = (int) (684 * wScale);
        linearParams.height = (int) (290 * hScale);
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) vb.layoutLeft.getLayoutParams();
        leftParams.width = (int) (270 * wScale);
        RelativeLayout.LayoutParams scoreParams = (RelativeLayout.LayoutParams) vb.ivStar.getLayoutParams();
        scoreParams.width = (int) (189 * wScale);
        scoreParams.height = (int) (22.5f * hScale);
        scoreParams.topMargin = (int) (21 * hScale);
        scoreParams.bottomMargin = (int) (2 * hScale);
        RelativeLayout.LayoutParams headParams = (RelativeLayout.LayoutParams) vb.layoutHead.getLayoutParams();
        headParams.topMargin = (int) (14 * hScale);
        // Both sides use hScale so the avatar stays square. writerReport later rounds its corners
        // by 12 * hScale, which is half of that side.
        vb.ivUser.getLayoutParams().width = (int) (24 * hScale);
        vb.ivUser.getLayoutParams().height = (int) (24 * hScale);
        vb.tvFlag.getLayoutParams().width = (int) (206 * wScale);
        vb.tvFlag.getLayoutParams().height = (int) (27 * hScale);

        RelativeLayout.LayoutParams dataParams = (RelativeLayout.LayoutParams) vb.layoutData.getLayoutParams();
        dataParams.topMargin = (int) (12 * hScale);
        dataParams.bottomMargin = (int) (12 * hScale);
        // The work image is a square whose side is 148 * hScale on both axes.
        vb.ivWriting.getLayoutParams().width = (int) (148 * hScale);
        vb.ivWriting.getLayoutParams().height = (int) (148 * hScale);
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) vb.layoutRight.getLayoutParams();
        rightParams.width = (int) (358 * wScale);
        rightParams.leftMargin = (int) (32 * wScale);
        LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) vb.layoutLabel.getLayoutParams();
        labelParams.height = (int) (22 * hScale);
        labelParams.topMargin = (int) (16 * hScale);
        vb.tvLabel1.getLayoutParams().width = ((int) (76 * wScale));


        LinearLayout.LayoutParams recyclerParams = (LinearLayout.LayoutParams) vb.mainRecyclerview.getLayoutParams();
        // The list height is set independently of the item count; the list scrolls inside this
        // box.
        recyclerParams.height = (int) (250 * hScale);

    }

    @Override
    public void onFriendClick() {
        // shareInfo is set by writerReportShare before the dialog opens, so it is present when
        // these dialog callbacks run.
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void onSavePicClick() {
        // TextUtils.isEmpty already treats null as empty, so the middle check is redundant.
        if (shareInfo == null || shareInfo.getSaveReportImg() == null || TextUtils.isEmpty(shareInfo.getSaveReportImg())) {
            ToastUtils.showToast("图片不存在");
            return;
        }
        // The first tap downloads and saves the image. Once a save succeeds, later taps only
        // confirm that it was saved.
        if (saveClickFlag){
            saveBitmap(this, AppContext.picUrl() + shareInfo.getSaveReportImg());
        }else {
            ToastUtils.showToast("图片已保存到相册");
        }
    }

    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
    }

    @Override
    public void onCancel() {

    }

    /**
     * Glide downloads the full bitmap into a CustomTarget instead of a view.
     * FileUtils.savePictureToAlbum then writes it to the album, and its boolean result decides
     * saveClickFlag.
     */
    public void saveBitmap(Context context, String url) {
        Glide.with(context).asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.showToast("图片不存在");
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // When the album write fails, the flag stays true so the next tap retries.
                        // When it succeeds, further downloads are blocked.
                        if (!FileUtils.savePictureToAlbum(context, bitmap)){
                            saveClickFlag=true;
                        }else {
                            ToastUtils.showToast("保存成功");
                            saveClickFlag=false;
                        }
                    }
                });
    }

    @Override
    public void writerReport(WriterReport record) {
        dismissLoading();

        if (record == null) {
            return;
        }
        setBg(record.getPicBg(),record.getPicBgPad());
        // When the link is not yet passed, a passStatus of 0 sends a progress update of 100, using
        // the link's class, course, link number and id.
        if (mLink.getPassStatus()==0){
            mPresenter.resRecordUpdate(mLink.getClassId(),mLink.getCourseId(),mLink.getLinkNo(),mLink.getId(),100);
        }

        //头像
        GlideUtil.intoCornerForPx(this, (int) (12 * hScale), AppContext.picUrl() + record.getUserHeadPic(), vb.ivUser);
        GlideUtil.intoDefault(this, AppContext.picUrl() + record.getWorkImgUrl(), vb.ivWriting);
        vb.tvUserName.setText(StringUtil.initValue(record.getChildname(),1));
        // The ints are turned into strings because TextView.setText(int) would treat them as
        // string resource ids.
        vb.tvWordsCount.setText(record.getPracticeDay()+"");
        vb.tvFollowCount.setText(record.getFollowDay()+"");
        vb.tvWallCount.setText(record.getGoUpWallCount()+"");

        // If the character list is null or empty, the method returns here and any list shown from
        // an earlier report stays as it is.
        if (record.getCourseHanZiDTOList()==null||record.getCourseHanZiDTOList().size()<1) return;

        // The adapter, layout manager and overscroll effect are set up only once. Later reports
        // only replace the items. The four sizes are two hScale values and two wScale values
        // handed to ReportWriteAdapter.
        if (adapter == null || vb.mainRecyclerview.getAdapter() == null) {
            adapter = new ReportWriteAdapter(this);
            adapter.setItems(record.getCourseHanZiDTOList());
            adapter.setDimens(new int[]{(int) (74*hScale), (int) (46*hScale), (int) (17*wScale), (int) (21*wScale),});
            vb.mainRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            OverScrollDecoratorHelper.setUpOverScroll(vb.mainRecyclerview, RecyclerView.VERTICAL);
            vb.mainRecyclerview.setAdapter(adapter);
        } else {
            adapter.setItems(record.getCourseHanZiDTOList());
        }
    }

    @Override
    public void writerReportShare(VisitShareInfo visitShareInfo) {
        // The share info is stored before the dialog is shown, because setShare and onSavePicClick
        // read it from the field.
        dismissLoading();
        shareInfo = visitShareInfo;
        SharePortraitDialog sharePortraitDialog = new SharePortraitDialog(mContext, mContext, 4, ScreenUtils.getScreenWidth(), 1);
        sharePortraitDialog.setOnItemClickListener(this);
        sharePortraitDialog.setCanceledOnTouchOutside(true);
        sharePortraitDialog.setContentView(R.layout.dialog_share_portrait);
        sharePortraitDialog.show();
    }

    /**
     * Stops with a toast when there is no share URL. Otherwise it prefixes the share image path
     * with AppContext.picUrl() and passes the URL, title and description to ShareUtils for the
     * chosen platform constant.
     */
    private void setShare(int plateform) {

        if (TextUtils.isEmpty(shareInfo.getShareUrl())) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        String imgUrl = AppContext.picUrl() + shareInfo.getShareImg();
        ShareUtils.setShareUrl(this, plateform, shareInfo.getShareUrl(), imgUrl, shareInfo.getShareTitle(), shareInfo.getShareDes(), null);
    }

}
