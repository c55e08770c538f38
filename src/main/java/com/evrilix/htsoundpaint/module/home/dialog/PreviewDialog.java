/*
 * Shows a full-screen preview of one item at a URL: type 1 as an image, any other type as a
 * looping video in a Jzvd player backed by JZMediaExo. The constructor only stores the activity,
 * type and URL. onCreate sets up the window, loads the content and then wires the image tap.
 * dismiss is overridden to release all Jzvd videos first, so both close paths stop playback:
 * tapping the image and the player's playBack callback.
 */
package com.evrilix.htsoundpaint.module.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogPreviewBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import cn.jzvd.JZDataSource;

public class PreviewDialog extends Dialog {
    private Activity mActivity;
    private String url;
    /**
     * 1 selects the image path; every other value selects the video path.
     */
    private int mType;
    private DialogPreviewBinding vb;


    public PreviewDialog(Activity activity, int type, String url) {
        super(activity, R.style.Widget_LazyOrder_BottomDialog);
        mActivity = activity;
        ScreenUtils.getAppScreenWidth();
        mType = type;
        this.url = url;
    }

    private void initClick() {
        RxView.clicks(vb.ivScale, view -> dismiss());
    }

    private void initData() {
        // Only one of ivScale and jzvdStd is made visible, matching the type.
        if (mType == 1) {
            vb.ivScale.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mActivity, url, vb.ivScale);
        } else {
            vb.jzvdStd.setVisibility(View.VISIBLE);
            // These are static Jzvd settings, so they apply to every Jzvd player in the process,
            // not just this one.
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            JZDataSource source = new JZDataSource(url, "");
            // Looping keeps the video repeating until the dialog is closed.
            source.looping = true;
            Jzvd.SAVE_PROGRESS = true;
            vb.jzvdStd.setUp(source, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
            vb.jzvdStd.startVideoAfterPreloading();
            // When the player reports playBack the dialog closes, and the overridden dismiss
            // releases the video.
            vb.jzvdStd.setVideoPlayListener(new VideoPlayListener() {
                @Override
                public void playBack() {
                    dismiss();
                }
            });

        }
    }

    private void initView() {
        vb = DialogPreviewBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Window enter and exit animations come from the alert-dialog style, while the theme
        // passed to the constructor is the bottom-dialog style.
        window.setWindowAnimations(R.style.Widget_LazyOrder_AlertDialog);
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        if (Build.VERSION.SDK_INT >= 28) {
            params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }

        // The navigation bar is hidden on any tablet, whatever the orientation. The check uses the
        // application context rather than the activity.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            BarUtils.setNavBarVisibility(window, false);
        }
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Releasing before super.dismiss stops playback and frees the player on every close path,
        // including the image tap where no video was started.
        Jzvd.releaseAllVideos();
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initView creates vb, which initData and initClick both use.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    private void playerVideo() {
    }
}
