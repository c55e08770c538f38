/*
 * Shows a full-screen VIP promotion with a background image loaded through GlideUtil and an
 * auto-playing banner of two images. Tapping the background or the banner calls the listener's
 * next and then dismisses, while tapping layoutItem only dismisses. The window is centred, sized
 * to match the parent, allowed into the display cutout from API 28, and has its status and
 * navigation bars hidden. show repeats the navigation-bar hide after super.show.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogReadOpenvipBinding;
import com.evrilix.htsoundpaint.module.read.adapter.GuideBannerAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

public class ReadOpenVipDialog extends Dialog {
    private Context mContext;
    private ReadOpenVipDialog.OnClickListener mOnClickListener;
    private DialogReadOpenvipBinding binding;

    public interface OnClickListener {
        void next();
    }

    public ReadOpenVipDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
    }

    /**
     * Inflates the binding and loads the background, then configures the banner before setting up
     * the window.
     */
    private void initDialog() {
        binding = DialogReadOpenvipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        GlideUtil.intoDefault(mContext, R.mipmap.read_open_vip_bg, binding.ivBg);
        setBanner();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        // From API 28, cutout mode 1 (short edges) plus the layout flags let content extend under
        // the cutout and the system bars.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = 1;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        BarUtils.setStatusBarVisibility(window, false);
        BarUtils.setNavBarVisibility(window, false);

        // Padding is cleared and the centred match-parent attributes are applied last.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    private void setupCircleIndicator() {
        // Styles the banner: an 8 dp corner radius converted with DensityUtil.dip2px, 30 dp page
        // margin, 6 dp indicator gap, and 3 dp indicator width for both states, coloured by the
        // normal and selected VIP indicator colours.
        binding.banners.setRoundCorner(DensityUtil.dip2px(mContext, 8)).setIndicatorStyle(0)
                .setPageMargin(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30))
                .setIndicatorSlideMode(5)
                .setIndicatorSliderGap(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_3), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(mContext.getResources().getColor(R.color.vip_indicator_nor_colr), mContext.getResources().getColor(R.color.vip_indicator_sel_colr));
    }


    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        // The background and the banner both notify next before dismiss, so the listener runs
        // while the dialog is still showing. With no listener set they only close it.
        RxView.clicks(binding.ivBg, aVoid -> {
            if (mOnClickListener != null) {
                mOnClickListener.next();
            }
            dismiss();
        });
        RxView.clicks(binding.banners, aVoid -> {
            if (mOnClickListener != null) {
                mOnClickListener.next();
            }
            dismiss();
        });
        // Only closes the dialog, without calling next.
        RxView.clicks(binding.layoutItem, aVoid -> {
            dismiss();
        });

    }

    public void setBanner() {
        // Two fixed drawables, auto-play and a 1200 ms scroll are set up first; indicator styling
        // follows, and create(images) hands the list over last.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.read_vip_banner1);
        images.add(R.mipmap.read_vip_banner2);
        binding.banners.setAutoPlay(true)
                .setScrollDuration(1200)
                .setIndicatorGravity(0);
        ViewUtils.getWidthForReal(mContext);
        setupCircleIndicator();

        binding.banners.setAdapter(new GuideBannerAdapter())
                .create(images);
    }

    /**
     * Must be set before the user taps for next to be delivered.
     */
    public void setOnClickListener(ReadOpenVipDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Unfocusable during show, and the flag is cleared afterwards. Here only BarUtils.l is repeated,
     * because initDialog already applies both BarUtils calls.
     */
    @Override
    public void show() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


}
