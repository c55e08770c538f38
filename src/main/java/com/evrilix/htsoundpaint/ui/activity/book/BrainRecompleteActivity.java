/*
 * Shows a quiz result screen. It reads the star count, book id and challenge item from the
 * launching Intent, sizes the cover, logo and content panel for phone or tablet, and draws three
 * star images from the star count. Both share buttons show loading and ask BookPresenter for share
 * info. getBookShareSuccess stores the result in mBookShare and opens ShareDialog, whose WeChat
 * callbacks load the share cover with Glide and send a UMWeb page through startShare. The retry
 * button reopens BrainQuizActivity with the same book id and item, then closes this screen.
 */
package com.evrilix.htsoundpaint.ui.activity.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityBrainRecompleteBinding;
import com.evrilix.htsoundpaint.model.bean.BookQuizShare;
import com.evrilix.htsoundpaint.model.bean.BrainChallenge;
import com.evrilix.htsoundpaint.presenter.BookPresenter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class BrainRecompleteActivity extends BaseActivity<ActivityBrainRecompleteBinding> implements BookMvpView.BookQuizShareMvpView, ShareDialog.OnItemClickListener {

    @InjectPresenter
    public BookPresenter mPresenter;
    /**
     * Challenge item from the "item" extra. It stays null when the extra is absent, and then no
     * cover is loaded. The retry and share clicks pass it on or read its id, so they rely on the
     * extra having been present.
     */
    private BrainChallenge brainChallenge;
    /**
     * Relative picture path; it is prefixed with AppContext.picUrl() to form the full cover
     * address.
     */
    private String picurl;
    /**
     * Side length of the square cover, reused to size llContainer in initView.
     */
    private int imgHeight;
    /**
     * Book id from the Intent, 0 when missing; it is forwarded to the share request and to the
     * retry screen.
     */
    private int sbookid;
    /**
     * Set by getBookShareSuccess. The dialog is opened only when this is non-null, so the dialog's
     * WeChat handlers read a loaded value.
     */
    private BookQuizShare mBookShare;

    @Override
    public void initInvoke(@Nullable Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which setQuizStar turns into three empty stars.
        int starCount = getIntent().getIntExtra("starCount", 0);//答对星数
        sbookid = getIntent().getIntExtra("sbookid", 0);
        brainChallenge = (BrainChallenge) getIntent().getSerializableExtra("item");
        if (brainChallenge != null) {
            picurl = brainChallenge.getPicresurl();
            GlideUtil.intoCorner(this, 9, AppContext.picUrl() + picurl, vb.ivBook);
        }
        GlideUtil.intoDefault(this, R.mipmap.ic_brain_logo, vb.ivLogo);
        setQuizStar(starCount);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, v -> finish());
        // Retry hands the same sbookid and item to BrainQuizActivity, then calls finish so this
        // result screen is not left on the back stack.
        RxView.clicks(vb.tvBackNotQuiz, v -> {
            Intent mIntent = new Intent(this, BrainQuizActivity.class);
            mIntent.putExtra("sbookid", sbookid);
            mIntent.putExtra("item", brainChallenge);
            startActivity(mIntent);
            finish();
        });
        // tvShare and ivShare send the same request. The loading indicator shown here is dismissed
        // in fail or getBookShareSuccess.
        RxView.clicks(vb.tvShare, v -> {
            showLoading();
            mPresenter.getBookQuizShareInfo(brainChallenge.getId(), sbookid);
        });

        RxView.clicks(vb.ivShare, v -> {
            showLoading();
            mPresenter.getBookQuizShareInfo(brainChallenge.getId(), sbookid);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);

        RelativeLayout.LayoutParams layoutParams;
        // Phone sizes are computed first, from fractions passed to ViewUtils.setHeight; the tablet
        // branch below overwrites all four values.
        imgHeight = ViewUtils.setHeight(0.733f);
        int ms1 = ViewUtils.setHeight(0.317f);
        int st = ViewUtils.setHeight(0.064f);
        int st1 = ViewUtils.setHeight(0.13f);

        if (DensityUtil.isTablet(this)) {
            if (DensityUtil.isTablet(BrainRecompleteActivity.this)) {
                imgHeight = ViewUtils.setHeight(0.444f);
                ms1 = ViewUtils.setHeight(0.194f);
                st = ViewUtils.setHeight(0.032f);
                st1 = ViewUtils.setHeight(0.13f);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vb.rlContainer.getLayoutParams();
                // Only on tablets does rlContainer get an extra bottom margin.
                linearParams.bottomMargin = ViewUtils.setHeight(0.052f);
            }
        }
        vb.rlTop.getLayoutParams().height = st1;
        vb.ivBook.getLayoutParams().width = imgHeight;
        vb.ivBook.getLayoutParams().height = imgHeight;
        // The container is kept 12dp taller than the square cover it holds.
        vb.llContainer.getLayoutParams().height = imgHeight + getResources().getDimensionPixelSize(R.dimen.dp_12);
        // The logo keeps a 1.268 width-to-height ratio; for example, ms1 = 200 px gives a width of
        // 253 px.
        vb.ivLogo.getLayoutParams().width = (int) (ms1 * 1.268F);
        vb.ivLogo.getLayoutParams().height = ms1;
        int width = ViewUtils.setWidth(0.498f);
        // Horizontal padding is 10.3% of the panel width; for example, a width of 500 px gives 51
        // px on each side, and st is used at the top and bottom.
        int padding = (int) (width * 0.103f);
        layoutParams = (RelativeLayout.LayoutParams) vb.layoutContent.getLayoutParams();
        layoutParams.width = width;
        // A negative top margin pulls the panel up by a fifth of the logo height so it overlaps
        // the logo; ms1 = 200 gives -40 px.
        layoutParams.topMargin = -(int) (ms1 * 0.2f);
        layoutParams.leftMargin = ViewUtils.setWidth(0.017f);
        layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_6);
        vb.layoutContent1.setPadding(padding, st, padding, st);
    }

    /**
     * Maps a count of 0 to 6 onto three star images, each empty, half or full. Traced through the
     * switch: 0 gives empty/empty/empty, 1 gives half/empty/empty, 2 gives full/empty/empty, 3
     * gives full/half/empty, 4 gives full/full/empty, 5 gives full/full/half, and 6 gives
     * full/full/full.
     */
    private void setQuizStar(int correctCount) {
        int one = R.mipmap.ic_scan_star_half;
        int two = R.mipmap.ic_scan_star_full;
        int th = R.mipmap.ic_scan_star_null;
        switch (correctCount) {
            case 0:
                one = R.mipmap.ic_scan_star_null;
                two = R.mipmap.ic_scan_star_null;
                break;
            // Case 2 has no break: it sets the first star full, then runs case 1, which empties
            // the second.
            case 2:
                one = R.mipmap.ic_scan_star_full;
            case 1:
                two = R.mipmap.ic_scan_star_null;
                break;
            case 3:
                one = R.mipmap.ic_scan_star_full;
                two = R.mipmap.ic_scan_star_half;
                break;
            // Case 5 sets the third star to half, then runs case 4, which fills the first; the
            // second keeps its full default.
            case 5:
                th = R.mipmap.ic_scan_star_half;
            case 4:
                one = R.mipmap.ic_scan_star_full;
                break;
            case 6:
                one = R.mipmap.ic_scan_star_full;
                th = R.mipmap.ic_scan_star_full;
                break;
            // Any count outside 0 to 6 passes resource id 0 for all three stars to
            // GlideUtil.intoDefault.
            default:
                one = 0;
                two = 0;
                th = 0;
                break;
        }
        GlideUtil.intoDefault(mContext, one, vb.ivStar1);
        GlideUtil.intoDefault(mContext, two, vb.ivStar2);
        GlideUtil.intoDefault(mContext, th, vb.ivStar3);
    }

    /**
     * Builds one Umeng ShareAction for the given platform and web page and starts it. Results go
     * to the supplied listener.
     */
    public static void startShare(Activity activity, UMWeb web, SHARE_MEDIA snsPlatform, UMShareListener umShareListener1) {
        new ShareAction(activity).setPlatform(snsPlatform)
                .setCallback(umShareListener1)
                .withMedia(web)
                .share();
    }

    /**
     * Only onError acts; start, result and cancel are ignored.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A toast appears only when the error message contains this code and the platform is
            // WEIXIN or WEIXIN_CIRCLE; all other errors pass silently.
            if (t.getMessage().contains("2008")) {
                if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void showShareDialog() {
        // The dialog spans the full screen width and reports item taps back to this activity
        // through OnItemClickListener.
        ShareDialog shareDialog = new ShareDialog(this, this, 1, ScreenUtils.getScreenWidth());
        shareDialog.setOnItemClickListener(this);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setContentView(R.layout.dialog_share);
        shareDialog.show();
    }

    @Override
    public void onSavePicClick() {
        // Save-picture is not handled here; this activity is handed to
        // ShareListeners.bindTertiaryListener instead.
        ShareListeners.bindTertiaryListener(this);

    }

    @Override
    public void onQQClick() {
        // QQ is likewise passed on, to ShareListeners.bindSecondaryListener.
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onWxClick() {
        // An empty share URL falls back to a fixed address, so UMWeb always receives a link.
        UMWeb web = new UMWeb(TextUtils.isEmpty(mBookShare.getShareUrl()) ? "http://www.baidu.com" : mBookShare.getShareUrl());
        // The cover loads asynchronously, so the title, thumbnail and description are set and
        // sharing starts only once a bitmap arrives.
        Glide.with(this).asBitmap().load(AppContext.picUrl() + mBookShare.getShareCover())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Falls back to the app logo so the thumbnail is never built from a null
                        // bitmap.
                        if (resource == null) {
                            resource = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        }
                        web.setTitle(mBookShare.getShareTitle());//标题
                        UMImage image = new UMImage(BrainRecompleteActivity.this, resource);
                        web.setThumb(image);
                        web.setDescription(mBookShare.getShareDes());
                        startShare(BrainRecompleteActivity.this, web, SHARE_MEDIA.WEIXIN, umShareListener);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed cover load reuses onResourceReady with the app logo, so the
                        // share still goes out with a logo thumbnail.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onFriendClick() {
        // Same flow as onWxClick, except it shares to WEIXIN_CIRCLE.
        UMWeb web = new UMWeb(TextUtils.isEmpty(mBookShare.getShareUrl()) ? "http://www.baidu.com" : mBookShare.getShareUrl());
        Glide.with(this).asBitmap().load(AppContext.picUrl() + mBookShare.getShareCover())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource == null) {
                            resource = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        }
                        web.setTitle(mBookShare.getShareTitle());//标题
                        UMImage image = new UMImage(BrainRecompleteActivity.this, resource);
                        web.setThumb(image);
                        web.setDescription(mBookShare.getShareDes());
                        startShare(BrainRecompleteActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void fail(int method, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getBookShareSuccess(BookQuizShare share) {
        dismissLoading();
        mBookShare = share;
        // A null result dismisses loading without opening the dialog or showing a message.
        if (mBookShare != null) {
            showShareDialog();
        }
    }
}
