/*
 * Shares an image or a web link through the Umeng share SDK to the WEIXIN, WEIXIN_CIRCLE or QQ
 * platform, chosen by an int code. Both public entry points first load a picture from a URL as a
 * Bitmap with Glide, fall back to the app logo resource when that fails, then build the SDK media
 * object and start a ShareAction. Callers may pass their own listener; a null one is replaced by a
 * shared default that logs the outcome and shows a toast for one error case.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    private static final String TAG = "ShareUtils";

    /**
     * 微信
     */
    public static int WX = 1;

    /**
     * 朋友圈
     */
    public static int WXCIRCLE = 2;

    /**
     * QQ
     */
    public static int QQ = 3;


    /**
     * Maps the WX, WXCIRCLE and QQ codes to their SHARE_MEDIA platform; any other code keeps the
     * initial WEIXIN, e.g. 0 shares to WEIXIN.
     */
    private static SHARE_MEDIA getMedia(int sharetype) {
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
        if (sharetype == WX) {
            shareMedia = SHARE_MEDIA.WEIXIN;
        } else if (sharetype == WXCIRCLE) {
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (sharetype == QQ) {
            shareMedia = SHARE_MEDIA.QQ;
        }
        return shareMedia;
    }


    /**
     * 分享图片
     *
     * @param logoUrl
     */
    public static void setShareImage(final Activity activity, final int sharetype, final String logoUrl,
                                     final UMShareListener shareListener) {
        // Glide delivers the bitmap asynchronously to one of the callbacks below, so the share
        // starts after this method returns.
        Glide.with(activity).asBitmap().load(logoUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // The mipmap logo stands in for the image that could not be loaded, so a failed
                // download still leads to a share.
                Bitmap placeHolder = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo);
                shareImage(activity, sharetype, placeHolder, shareListener);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo);
                }
                shareImage(activity, sharetype, bitmap, shareListener);
            }


            // The bitmap is passed on in onResourceReady and not kept by this target, so there is
            // nothing to clear.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    /**
     * 链接分享
     *
     * @param sharetype
     */
    public static void setShareUrl(final Activity activity, final int sharetype, final String shareUrl,
                                   String thumbPic, final String title, final String description,
                                   final UMShareListener shareListener) {
        // Same load-then-share flow as setShareImage, with the loaded or fallback bitmap used as
        // the thumbnail of the shared link.
        Glide.with(activity).asBitmap().load(thumbPic).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Bitmap placeHolder = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo);
                shareWeb(activity, sharetype, shareUrl, placeHolder, title, description, shareListener);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo);
                }
                shareWeb(activity, sharetype, shareUrl, bitmap, title, description, shareListener);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    private static UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            LogUtil.e("ZbReportActivty", "分享成功");
        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A message containing 2008 shows the toast_not_install_wx string for WEIXIN or
            // WEIXIN_CIRCLE, or toast_not_install_qq for QQ; other platforms show nothing for it,
            // and all other errors are only logged.
            if (t.getMessage().contains("2008")) {
                if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(AppContext.getContext().getResources().getString(R.string.toast_not_install_wx));
                } else if (platform == SHARE_MEDIA.QQ) {
                    ToastUtils.showToast(AppContext.getContext().getResources().getString(R.string.toast_not_install_qq));
                }
            } else {
                LogUtil.d(TAG, "分享错误");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {

            LogUtil.d(TAG, "分享取消");
        }
    };


    public static void shareImage(Activity activity, int sharetype, Bitmap bitmap, UMShareListener listener) {
        // The full bitmap serves as its own thumbnail instead of a separately built smaller image.
        UMImage clickUrl = new UMImage(activity, bitmap);
        clickUrl.setThumb(clickUrl);
        startShareImage(activity, clickUrl, getMedia(sharetype), listener == null ? umShareListener : listener);

    }


    /**
     * Builds a link card from the URL, title, thumbnail bitmap and description, then shares it the
     * same way as an image.
     */
    private static void shareWeb(Activity activity, int sharetype, String shareUrl, Bitmap bitmap, String title,
                                 String description, UMShareListener listener) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        UMImage image = new UMImage(activity, bitmap);
        web.setThumb(image);  //缩略
        web.setDescription(description);
        startShareWeb(activity, web, getMedia(sharetype), listener == null ? umShareListener : listener);
    }

    /**
     * The listener set here receives the SDK's onStart, onResult, onError and onCancel callbacks
     * for this share.
     */
    private static void startShareImage(Activity activity,
                                        UMImage image, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {
        new ShareAction(activity)
                .setPlatform(shareMedia) //传入平台
                .setCallback(umShareListener)
                .withMedia(image)
                .share();
    }

    private static void startShareWeb(final Activity activity, UMWeb web, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {
        new ShareAction(activity)
                .setPlatform(shareMedia)//传入平台
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

}
