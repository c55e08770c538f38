/*
 * Shows one medal received as the "medal" intent extra and lets the user share an image card of
 * it. initData fills in the name, description and picture. For a medal whose gotStatus is 1, it
 * also reveals the share button and starts a rotating glow. Tapping share asks MedalPresenter for
 * BadgeShareInfo; getShareInfoSuccess stores it in shareInfo and only then opens a ShareDialog,
 * whose WeChat buttons call setShare. setShare inflates layout_share off-screen, loads the medal,
 * code and avatar images one after another, then measures and draws the card and hands the bitmap
 * to Umeng's ShareAction.
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityMedalDetailBinding;
import com.evrilix.htsoundpaint.model.bean.BadgeShareInfo;
import com.evrilix.htsoundpaint.model.bean.Medal;
import com.evrilix.htsoundpaint.presenter.MedalPresenter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.MedalMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MedalDetailActivity extends BaseActivity<ActivityMedalDetailBinding> implements MedalMvpView.GainBadgeShareMvpView, ShareDialog.OnItemClickListener {

    @InjectPresenter
    public MedalPresenter mPresenter;
    /**
     * Read from the intent in initData; the share button uses its badge id to request share data.
     */
    private Medal medal;
    /**
     * Set in getShareInfoSuccess; setShare takes every text and image URL of the card from it.
     */
    BadgeShareInfo shareInfo;

    /**
     * Draws v into a new ARGB bitmap of its current size. v must already be measured and laid out,
     * because Bitmap.createBitmap throws on a zero width or height. Here it is called only after
     * setShare has measured the card.
     */
    static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    private void setShare(SHARE_MEDIA share_media) {

        // The card is inflated with no parent, so it is never attached to the window and must be
        // sized by hand below.
        View view = getLayoutInflater().inflate(R.layout.layout_share, null);
        ImageView ivHead = view.findViewById(R.id.iv_head);
        TextView tvNickname = view.findViewById(R.id.tv_nickname);
        TextView tvSummary = view.findViewById(R.id.tv_summary);
        TextView tvMedalName = view.findViewById(R.id.tv_medal_name);
        TextView tvMedalDes = view.findViewById(R.id.tv_medal_des);
        TextView tvAppdesc = view.findViewById(R.id.tv_appdesc);
        ImageView ivLight = view.findViewById(R.id.iv_light);
        ImageView ivMedal = view.findViewById(R.id.iv_medal);
        ImageView ivCode = view.findViewById(R.id.iv_code);
        ImageView ivLogo = view.findViewById(R.id.iv_logo);

        tvNickname.setText(shareInfo.getChildname());
        tvSummary.setText(shareInfo.getReadSummary());
        tvMedalName.setText(shareInfo.getName());
        tvMedalDes.setText(shareInfo.getRemark());
        tvAppdesc.setText(shareInfo.getAppDesc());

        // The glow side is 250dp minus two 22dp margins, and the medal side is half of 250dp minus
        // one margin. At density 3 with dp_22 at 66 px, that gives 750 - 132 = 618 px and 375 - 66
        // = 309 px, so the medal is exactly half the glow.
        ivLight.getLayoutParams().width = DensityUtil.dip2px(AppContext.getContext(), 250) - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22) * 2;
        ivLight.getLayoutParams().height = DensityUtil.dip2px(AppContext.getContext(), 250) - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22) * 2;

        ivMedal.getLayoutParams().width = DensityUtil.dip2px(AppContext.getContext(), 250) / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
        ivMedal.getLayoutParams().height = DensityUtil.dip2px(AppContext.getContext(), 250) / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);

        GlideUtil.intoCorner(AppContext.getContext(),6,R.mipmap.ic_logo,ivLogo);

        // Load medal, QR code and avatar in turn, then render the share card off-screen and share it
        Glide.with(view.getContext())
                .asBitmap()
                .load(AppContext.picUrl() + shareInfo.getResurl())
                .fitCenter()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivMedal.setImageBitmap(resource);

                        // Each image is requested only inside the previous one's onResourceReady,
                        // so the card is drawn once, after all three are in place. No failure
                        // callback is overridden, so a failed load ends the chain without sharing.
                        // The code image is decoded to a 55dp square target.
                        Glide.with(AppContext.getContext())
                                .asBitmap()
                                .load(AppContext.picUrl() + shareInfo.getCodePicUrl())
                                .centerInside()
                                .into(new CustomTarget<Bitmap>(DensityUtil.dip2px(AppContext.getContext(), 55),
                                        DensityUtil.dip2px(AppContext.getContext(), 55)) {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        ivCode.setImageBitmap(resource);
                                        Glide.with(AppContext.getContext())
                                                .asBitmap()
                                                .load(AppContext.picUrl() + shareInfo.getHeadpic())
                                                .fitCenter()
                                                .into(new CustomTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                        ivHead.setImageBitmap(resource);
                                                        view.layout(0, 0,
                                                                DensityUtil.dip2px(AppContext.getContext(), 250), DensityUtil.dip2px(AppContext.getContext(), 450));
                                                        // Width is forced to exactly 250dp, and height wraps
                                                        // the content up to 450dp. The second layout uses
                                                        // the measured size, so the captured bitmap matches
                                                        // the content rather than the fixed 450dp box.
                                                        int measuredWidth = View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(AppContext.getContext(), 250), View.MeasureSpec.EXACTLY);
                                                        int measuredHeight = View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(AppContext.getContext(), 450), View.MeasureSpec.AT_MOST);
                                                        view.measure(measuredWidth, measuredHeight);
                                                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                                                        Bitmap bitmap = loadBitmapFromView(view);
                                                        UMImage umImage = new UMImage(mContext, bitmap);
                                                        // The same image serves as its own thumbnail.
                                                        umImage.setThumb(umImage);
                                                        startShare(mContext, umImage, share_media, umShareListener);
                                                    }

                                                    @Override
                                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @SuppressLint("WrongConstant")
    private void startAnimator() {
        // One full turn every 5 seconds at constant speed, repeating without end while the
        // activity runs.
        ObjectAnimator lightAnimator = ObjectAnimator.ofFloat(vb.ivLight, "rotation", 0, 360);
        lightAnimator.setDuration(5000);
        lightAnimator.setInterpolator(new LinearInterpolator());
        lightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        lightAnimator.setRepeatMode(-1);
        AnimatorSet set = new AnimatorSet();
        set.play(lightAnimator);
        set.start();
    }

    /**
     * Sends the image to the chosen platform and reports progress to the listener.
     */
    public static void startShare(final Activity activity, final UMImage imageurl, SHARE_MEDIA type,
                                  final UMShareListener listener) {
        new ShareAction(activity).setPlatform(type).setCallback(listener).withMedia(imageurl).share();
    }

    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only the WeChat chat and Moments targets get the toast_not_install_wx message, and
            // only when the error text contains "2008"; other errors pass silently.
            if (t.getMessage().contains("2008") && (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showToast(MedalDetailActivity.this.getResources().getString(R.string.toast_not_install_wx));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void fail(int what, String error) {
        // Clears the loading indicator started by the share tap and shows the error text returned
        // by the presenter.
        dismissLoading();
        ToastUtils.showToast(error);
    }

    @Override
    public void getShareInfoSuccess(BadgeShareInfo data) {
        dismissLoading();
        // shareInfo is stored before the dialog appears, because the dialog's WeChat buttons go
        // straight to setShare.
        shareInfo = data;
        ShareDialog shareDialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
        shareDialog.setOnItemClickListener(this);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setContentView(R.layout.dialog_selbaby);
        shareDialog.show();
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivClose, v -> {
            finish();
        });

        RxView.clicks(vb.tvShare, view -> {
            showLoading();
            // The loading indicator stays up until getShareInfoSuccess or fail dismisses it.
            mPresenter.getBadgeShareInfo(medal.getBadgeid());
        });
    }

    @Override
    public void initData() {
        // The extra must be present, since medal is dereferenced at once; MedalActivity puts it
        // under the same key.
        medal = (Medal) getIntent().getSerializableExtra("medal");
        // Only a gotStatus of 1 reveals the share button and the glow; any other value leaves both
        // as the layout defines them.
        if (medal.getGotStatus() == 1) {
            vb.tvShare.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.mipmap.ic_medal_light, vb.ivLight);
            startAnimator();
        }

        vb.tvMedalName.setText(medal.getName());
        vb.tvMedalDes.setText(medal.getRemark());

        // The medal picture URL is the shared picUrl prefix followed by the medal's resource path,
        // the same scheme setShare uses.
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + medal.getResurl(), vb.ivMedal);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // On phones the glow height is the screen width minus two 22dp margins, and the medal side
        // is half the width minus one margin. A 1080 px screen with dp_22 at 66 px gives 948 px
        // and 474 px. Tablets also set the info block's top margin to 0, which requires llInfo to
        // sit in a LinearLayout.
        if (!DensityUtil.isTablet(mContext)) {
            vb.ivLight.getLayoutParams().height = ScreenUtils.getScreenWidth() - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22) * 2;
            vb.ivMedal.getLayoutParams().width = ScreenUtils.getScreenWidth() / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
            vb.ivMedal.getLayoutParams().height = ScreenUtils.getScreenWidth() / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
        } else {
            // On tablets the medal side comes from ScreenUtils.getScreenHeight(), and the glow is that side plus four
            // dp_22 paddings. With a screen height of 1600 and dp_22 at 66 px: 800 - 66 = 734 px medal, 734
            // + 264 = 998 px glow.
            int height = ScreenUtils.getScreenHeight() / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
            vb.ivLight.getLayoutParams().height = height + AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22) * 4;
            vb.ivMedal.getLayoutParams().width = height;
            vb.ivMedal.getLayoutParams().height = height;
            ((LinearLayout.LayoutParams) vb.llInfo.getLayoutParams()).topMargin = 0;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFriendClick() {
        // Both WeChat entries reuse setShare with their own platform. The QQ and save-picture
        // entries instead pass this activity to ShareListeners.
        setShare(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Override
    public void onWxClick() {
        setShare(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    /**
     * Writes bm as a JPEG at quality 80 into a grainimage folder under external storage. The
     * folder and file are created if absent, and an existing file of that name is overwritten. A
     * null bitmap or an IOException returns without the success toast.
     */
    public void savePicture(Bitmap bm, String picName) {
        if (bm == null) {
            return;
        }

        File f = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/grainimage");
        if (!f.exists()) {
            f.mkdirs();
        }
        f = new File(f, picName);

        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(f);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Toast.makeText(MedalDetailActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
    }

}
