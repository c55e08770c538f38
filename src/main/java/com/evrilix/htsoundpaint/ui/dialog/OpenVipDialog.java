/*
 * Shows a centered membership-upgrade prompt with a close button and an upgrade button. The layout
 * is built in onCreate rather than the constructor, so binding stays null until the dialog is
 * first shown. The window width is fitted to portrait or landscape at that moment. Both buttons
 * dismiss the dialog first and then call close() or next() on the listener, which therefore must
 * be set before any tap.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogOpenVipBinding;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 开通会员弹窗
 */
public class OpenVipDialog extends Dialog {
    private OnClickListener mOnClickListener;
    private DialogOpenVipBinding binding;

    /**
     * Nothing is inflated here, because initDialog runs from onCreate.
     */
    public OpenVipDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
    }

    private void initDialog() {
        binding = DialogOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        Window win = getWindow();
        WindowManager.LayoutParams p = win.getAttributes();
        p.gravity = Gravity.CENTER;
        // When ScreenUtils.getScreenWidth() is below ScreenUtils.getScreenHeight(), the width is ScreenUtils.getScreenWidth() less twice dp_40, so 1080 and 120px
        // give 840px. Otherwise the width is a third of ScreenUtils.getScreenWidth().
        if (ScreenUtils.getScreenWidth() < ScreenUtils.getScreenHeight()) {
            p.width = ScreenUtils.getScreenWidth() - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40) * 2;
        } else {
            p.width = ScreenUtils.getScreenWidth() / 3;
        }
        // The navigation bar and status bar are hidden for this dialog's window only.
        BarUtils.setNavBarVisibility(win, false);
        BarUtils.setStatusBarVisibility(win, false);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(p);
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();

        // dismiss() runs before the listener here, the reverse of the order in LogoutDialog.
        RxView.clicks(binding.ivClose, v -> {
            dismiss();
            mOnClickListener.close();
        });

        RxView.clicks(binding.tvUpgrade, v -> {
            dismiss();
            mOnClickListener.next();
        });
    }

    public void setOnClickListener(OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    /**
     * show() adds nothing to super.show(). The window sizing is done once in initDialog during
     * onCreate, so a later show() does not recompute it after a rotation.
     */
    @Override
    public void show() {
        super.show();

    }

    public interface OnClickListener {
        void close();

        void next();
    }
}
