/*
 * Shows the growth advisor's QR code and contact details, and lets the user save the QR image to
 * the photo album. initData shows a loading indicator and asks the presenter for the data. The
 * presenter answers through queryGrowthAdvisor or fail, and each of these dismisses the loading
 * indicator. queryGrowthAdvisor stores the full image URL, and saveBitmap later reuses it to fetch
 * a fresh bitmap. saveClickFlag limits the save to one success per screen visit.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityGrowupAdviserBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.groupup.model.GrowthAdvisorResult;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowPresenter;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 成长管家
 */
public class GrowupAdviserActivity extends BaseActivity<ActivityGrowupAdviserBinding> implements GrowMvpView {

    public IncludeToolbarBinding toolbarBinding;
    @InjectPresenter
    public GrowPresenter mPresenter;
    /**
     * Full QR image URL; it stays null until queryGrowthAdvisor receives non-null data.
     */
    private String      url;
    /**
     * Stays true until a save succeeds; a failed save leaves it true, so the user can retry.
     */
    private boolean     saveClickFlag = true;

    @Override
    public void fail(int requestType, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, view -> {
            finish();
        });
        RxView.clicks(vb.tvSave , view ->{
            // After a successful save, further clicks only show a toast and do not save again.
            if(saveClickFlag){
                saveBitmap(this, url);
            }else{
                ToastUtils.showToast("图片已保存到相册");
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        mPresenter.queryGrowthAdvisor();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_grow_advister));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // The caller receives result code 107 when this screen finishes.
        setResult(107);
    }

    @Override
    public void queryGrowthAdvisor(GrowthAdvisorResult data) {
        dismissLoading();
        // With null data the loading indicator is still dismissed, but the views and url are left
        // unchanged.
        if (data == null) {
            return;
        }
        // Joins the picture host prefix with the relative QR picture path.
        url = AppContext.picUrl() + data.getQrCodePic();
        GlideUtil.intoDefault(this, url, vb.ivWx);
        vb.tvName.setText(StringUtil.initValue(data.getContactName(),1));
        vb.tvWxNo.setText(StringUtil.initValue(data.getContactDuration(),1));
    }

    public void saveBitmap(Context context, String mImageUrl) {
        // DiskCacheStrategy.NONE skips Glide's disk cache, and the CustomTarget receives the
        // bitmap without binding it to any view.
        Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load(mImageUrl).into(new CustomTarget<Bitmap>() {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ToastUtils.showToast("图片不存在");
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The flag is cleared only when savePictureToAlbum reports success.
                boolean flag = FileUtils.savePictureToAlbum(context, resource);
                if (!flag) {
                    saveClickFlag = true;
                } else {
                    ToastUtils.showToast("保存成功");
                    saveClickFlag = false;
                }
            }

            // The bitmap is used only inside onResourceReady, so there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
