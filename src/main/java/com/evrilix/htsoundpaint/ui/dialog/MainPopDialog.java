/*
 * Shows a full-screen promotional popup for the SelectPop passed to the constructor. Nothing is
 * inflated until onCreate. onCreate calls initDialog, which builds the layout, stretches the
 * window edge to edge, sizes the picture against the real screen width and loads it from
 * AppContext.picUrl() plus the SelectPop image path. Tapping the surrounding container reports
 * close() to the listener, or dismisses the dialog when no listener is set. Tapping the picture
 * reports next() and then always dismisses.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogMainPopBinding;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class MainPopDialog extends Dialog {

    /**
     * This listener is optional, because both click handlers check it for null.
     */
    private MainPopDialog.OnClickListener mOnClickListener;
    private Activity mContext;
    private DialogMainPopBinding binding;

    private SelectPop selectPop;

    private String name;

    /**
     * selectPop must not be null, because initDialog reads its image path when the dialog is
     * created.
     */
    public MainPopDialog(Activity context,SelectPop selectPop) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        mContext = context;
        this.selectPop = selectPop;
        this.name = name;

    }


    private void initDialog() {

        binding = DialogMainPopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        ((RelativeLayout.LayoutParams) binding.ivBg.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        ((RelativeLayout.LayoutParams) binding.ivClosePop.getLayoutParams()).topMargin = StatusBarUtil.getStateBarHeight(mContext) + mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10);

        binding.ivClosePop.setVisibility(View.VISIBLE);

        Window win = this.getWindow();
        WindowManager.LayoutParams p = win.getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = ViewUtils.getWidthForReal(mContext);
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 9.0以上刘海屏处理
            WindowManager.LayoutParams WLP = win.getAttributes();
            WLP.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            win.setAttributes(WLP);
            // 刘海屏全屏部分代码
            View decorView = win.getDecorView();
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content draw behind the
            // status bar while the layout insets stay stable.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.setNavigationBarColor(mContext.getResources().getColor(R.color.transparent));
        }

        // The picture width is 60% of the real screen width on tablets and 90% on phones, so a
        // 1080px phone gives 972px and a 1600px tablet gives 960px.
        if (DensityUtil.isTablet(mContext))
            binding.ivBg.getLayoutParams().width = (int) (ViewUtils.getWidthForReal(mContext) * 0.6f);
        else
            binding.ivBg.getLayoutParams().width = (int) (ViewUtils.getWidthForReal(mContext) * 0.9f);

        GlideUtil.intoDefaultNotPlaceholderNotAni(AppContext.getContext(), AppContext.picUrl() + selectPop.getImgUrl(), binding.ivBg, 1);
        BarUtils.setStatusBarVisibility(win,false);
        win.getDecorView().setPadding(0, 0, 0, 0);
        // p is written back last, after the status bar has been hidden and the decor padding
        // cleared.
        win.setAttributes(p);

    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();

        // When a listener is set, the dialog stays open unless close() dismisses it.
        RxView.clicks(binding.rlContainer, v -> {
            if (mOnClickListener != null) {
                mOnClickListener.close();
            } else {
                dismiss();
            }
        });

        // Unlike the container, the picture dismisses the dialog whether or not a listener is set,
        // and does so after next() returns.
        RxView.clicks(binding.ivBg, v -> {
            if (mOnClickListener != null) {
                mOnClickListener.next();
            }
            dismiss();
        });
    }

    public void setOnClickListener(OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    public interface OnClickListener {
        void close();

        void next();
    }
}
