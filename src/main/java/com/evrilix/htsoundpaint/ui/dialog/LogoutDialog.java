/*
 * Shows a centered logout confirmation dialog whose layout is inflated once, in the constructor.
 * Tapping ivClose or tvLogout calls the matching method of the listener given to
 * setOnClickListener and then dismisses the dialog. That listener is called without a null check,
 * so it must be set before either button can be tapped. Each call to show() sizes the window after
 * super.show(), using a narrower width on tablets.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogLogoutUserBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class LogoutDialog extends Dialog {
    public DialogLogoutUserBinding vb;

    private OnClickListener mOnClickListener;

    private int type = 1;

    public LogoutDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        initDialog();
    }

    private void initDialog() {
        vb = DialogLogoutUserBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        // The listener runs before dismiss(), so its callback runs while the dialog is still
        // showing.
        RxView.clicks(vb.ivClose, v -> {
            mOnClickListener.onCancelClick();
            dismiss();
        });

        RxView.clicks(vb.tvLogout, v -> {
            mOnClickListener.onConfirmClick();
            dismiss();
        });
    }


    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void show() {
        // The window attributes are adjusted after super.show(), and every later show() applies
        // them again.
        super.show();
        Window win = getWindow();
        WindowManager.LayoutParams p = win.getAttributes();
        p.gravity = Gravity.CENTER;
        // Tablets pass 0.33f and phones pass 0.848f to ViewUtils.setWidth, and its int result
        // becomes the window width.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            p.width = (ViewUtils.setWidth(0.33f));
        } else {
            p.width = (ViewUtils.setWidth(0.848f));
        }

        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding lets the content fill the computed width exactly.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(p);
    }


    public void setOnClickListener(OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }


    public interface OnClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
