/*
 * Shows a full-screen result after a QR scan: an icon and two lines of text, chosen from the type
 * and resType codes passed to the constructor. The layout is built in onCreate, which then
 * attaches the close and help handlers; each one dismisses the dialog and then calls the listener.
 * dismiss is overridden to release the Glide image first. It checks the binding because dismiss
 * may run before onCreate has created it.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogScanBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 扫码结果提示
 */
public class ScanDialog extends Dialog {
    /**
     * A type outside 1–3 leaves the icon and both texts as the layout defines them.
     */
    private int type;//1、无法识别 2、识别成功 3、暂无配套资源
    private int resType;//1、图书 2、课程 3、玩具
    private OnClickListener mOnClickListener;
    private Context mContext;
    private DialogScanBinding binding;

    public ScanDialog(Context context, int type, int resType) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        this.type = type;
        this.resType = resType;
    }

    private void initDialog() {
        binding = DialogScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the close icon or the help link closes the dialog, not a tap outside it.
        setCanceledOnTouchOutside(false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivClose.getLayoutParams();
        // Moves the close icon down by the status bar height so it stays clear of the top edge of
        // the full-screen window.
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        if (type == 1) {
            //1、无法识别 2、识别成功 3、暂无配套资源
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_not_recognized, binding.ivToast);
            binding.tvMsg1.setText("无法识别，请扫描正确的二维码");
            binding.tvMsg2.setText("您可以点击帮助按钮查看扫码流程");
        } else if (type == 2) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_recognized_success, binding.ivToast);
            binding.tvMsg1.setText("识别成功");
            if (resType == 1) {
                binding.tvMsg2.setText("正在解锁资源，并为您跳转到图书主页");
            } else if (resType == 2) {
                binding.tvMsg2.setText("正在解锁资源，并为您跳转到课程主页");
            } else if (resType == 3) {
                binding.tvMsg2.setText("正在解锁资源，并为您跳转到玩具主页");
            } else {
                // An unknown resource type falls back to the book wording, the same as resType 1.
                binding.tvMsg2.setText("正在解锁资源，并为您跳转到图书主页");
            }
            // Help is offered only when the code is unrecognised.
            binding.tvHelp.setVisibility(View.GONE);
        } else if (type == 3) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_not_recognized, binding.ivToast);
            binding.tvMsg1.setText("啊哦~暂无配套资源");
            binding.tvMsg2.setText("看看APP内其他内容吧");
            binding.tvHelp.setVisibility(View.GONE);
        }


        Window window = getWindow();
        WindowManager.LayoutParams layoutParams2 = window.getAttributes();
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
        BarUtils.setNavBarVisibility(window, false);
        BarUtils.setStatusBarVisibility(window, false);
        // Matching the parent in both directions, with zero decor padding, makes the dialog cover
        // the whole screen while both system bars are hidden.
        layoutParams2.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams2);
    }

    /**
     * 用于保持点击回调，操作后可以随时接入事件
     */
    public interface OnClickListener {
        void close();

        void next();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        RxView.clicks(binding.ivClose, v -> {
            dismiss();
            // A listener must be set before the user can tap close or help.
            mOnClickListener.close();
        });
        RxView.clicks(binding.tvHelp, v -> {
            dismiss();
            mOnClickListener.next();
        });
    }

    private void release() {
        if (null != binding) {
            GlideUtil.getInstance().clearView(AppContext.getContext(), binding.ivToast);
        }
    }


    @Override
    public void dismiss() {
        release();
        super.dismiss();
    }

}
