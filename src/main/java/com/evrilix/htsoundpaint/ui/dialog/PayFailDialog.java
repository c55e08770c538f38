/*
 * Shows a centred popup built from the same DialogPayFailBinding layout as PayDialog, which an
 * outside tap does not cancel. Its window width is chosen by comparing screen width and height,
 * and its height wraps the content. onCreate builds the window through initDialog and then lets
 * ivClose dismiss it; no other view gets a handler here.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogPayFailBinding;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 支付失败弹窗
 */
public class PayFailDialog extends Dialog {
    private DialogInterface.OnClickListener mOnClickListener;

    private DialogPayFailBinding binding;

    /**
     * Uses the same dialog style as PayDialog. No views exist until onCreate runs.
     */
    public PayFailDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
    }

    private void initDialog()
    {
        binding = DialogPayFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 对话框宽度
        if (ScreenUtils.getScreenWidth() < ScreenUtils.getScreenHeight()) {
            // When ScreenUtils.getScreenWidth() is below ScreenUtils.getScreenHeight(), the width is ScreenUtils.getScreenWidth() minus dp_40 on each side, e.g.
            // 1080 - 2*120 = 840 px.
            layoutParams.width = ScreenUtils.getScreenWidth() - 2 * AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
        } else {
            // Otherwise the width is a third of ScreenUtils.getScreenWidth(), e.g. 2400/3 = 800.
            layoutParams.width = ScreenUtils.getScreenWidth() / 3;
        }
        BarUtils.setNavBarVisibility(dialogWindow,false);
        BarUtils.setStatusBarVisibility(dialogWindow,false);
        // The height follows the content, so only the width is fixed by the screen size.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();


        // ivClose dismisses directly, and no listener is consulted.
        RxView.clicks(binding.ivClose, (o) -> {
            dismiss();
        });



    }
}
