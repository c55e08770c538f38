/*
 * Album detail sheet that slides in from the right on tablets, at 36.1% of the screen width and
 * full screen height, and rises from the bottom at full width on phones. initView sizes the window
 * and the cover corner radius before initData fills in the cover, name, author and description.
 * The buy button shows only when the album's getYouzanUrl is non-empty, and a tap on it hands that
 * URL to the listener.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogAudioIntroBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class AudioIntroDialog extends Dialog {
    private Activity mActivity;
    private DialogAudioIntroBinding vb;
    private AlbumInfo mAlbum;
    /**
     * Corner radius of the cover in pixels: 2% of the width on tablets and 2.6% on phones, so a
     * 1080 px phone gives 28 and a 2000 px tablet gives 40.
     */
    private int radius;
    private OnClickListener mOnClickListener;

    public AudioIntroDialog(Activity activity, AlbumInfo album) {
        super(activity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = activity;
        this.mAlbum = album;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        vb = DialogAudioIntroBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (DensityUtil.isTablet(mActivity)) {
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_RightAnimation);
            lp.gravity = Gravity.RIGHT;
            // Truncated to int, so a 2000 px wide tablet gets a 722 px panel.
            lp.width = (int) (ViewUtils.getWidthForReal(mActivity) * 0.361F);
            lp.height = ScreenUtils.getScreenHeight();
            radius = (int) (ViewUtils.getWidthForReal(mActivity) * 0.02F);
        } else {
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewUtils.getWidthForReal(mActivity);
            radius = (int) (ViewUtils.getWidthForReal(mActivity) * 0.026F);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp2 = window.getAttributes();
            lp2.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp2);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(lp);
    }

    private void initClick() {
        // Passes the URL as read at click time; for an album with an empty URL, initData has
        // already hidden the button.
        RxView.clicks(vb.ivBuy, view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(mAlbum.getYouzanUrl());
            }
        });
    }

    private void initData() {
        // A null album leaves every view as the layout inflated it.
        if (mAlbum != null) {
            // The cover URL is AppContext.picUrl() with the album's getPicresurl value appended.
            GlideUtil.intoCornerForPx(mActivity, radius, AppContext.picUrl() + mAlbum.getPicresurl(), vb.ivCover);
            vb.tvName.setText(StringUtil.initValue(mAlbum.getName(), 1));
            // TextUtils.isEmpty is true for null as well as for empty text, so a missing author or
            // description collapses its view with GONE instead of leaving blank space.
            if (TextUtils.isEmpty(mAlbum.getAuthor())) {
                vb.tvAuthor.setVisibility(View.GONE);
            } else {
                vb.tvAuthor.setText(mAlbum.getAuthor());
            }
            if (TextUtils.isEmpty(mAlbum.getDescription())) {
                vb.tvDesc.setVisibility(View.GONE);
            } else {
                vb.tvDesc.setText(mAlbum.getDescription());
            }
            vb.ivBuy.setVisibility(TextUtils.isEmpty(mAlbum.getYouzanUrl()) ? View.GONE : View.VISIBLE);
        }
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(String url);
    }

}
