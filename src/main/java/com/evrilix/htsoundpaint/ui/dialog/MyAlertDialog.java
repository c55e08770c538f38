/*
 * Shows a centered, full-width alert with two buttons. Its texts and listener come from setContent
 * after construction. The constructor inflates the layout and styles the content text. setContent
 * fills in the title, the content and both button labels and binds each button to the listener it
 * is given. Neither button dismisses the dialog, so the listener has to call dismiss() itself.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ColorUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.LayoutAlertDialogBinding;
import com.evrilix.htsoundpaint.weight.RxView;

public class MyAlertDialog extends Dialog {


    public LayoutAlertDialogBinding vb;

    private OnClickListener mOnClickListener;

    private int type = 1;

    private final int NAME_CLICKED = 1;
    private final int ACTION_CLICKED = 2;
    private final int CONTENT_CLICKED = 3;

    public MyAlertDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        initDialog();
    }

    private void initDialog() {
        vb = LayoutAlertDialogBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);

        // A transparent highlight color means selected or pressed text in the content shows no
        // colored background.
        vb.alertContent.setHighlightColor(ColorUtils.getColor(android.R.color.transparent));
        vb.alertContent.setTextColor(ColorUtils.getColor(R.color.main_text_color));
    }


    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The buttons call the listener passed here. A later setOnClickListener changes only what
     * getOnClickListener returns, not which listener the buttons call. Each call registers both
     * buttons again.
     */
    public void setContent(String title, String content,String cancel,String confirm, OnClickListener listener) {
        mOnClickListener = listener;
        vb.alertTitle.setText(title);
        vb.alertContent.setText(content);
        vb.alertCancel.setText(cancel);
        vb.alertConfirm.setText(confirm);
        RxView.clicks(vb.alertCancel, v -> {
            listener.onCancelClick();
        });

        RxView.clicks(vb.alertConfirm, v -> {
            listener.onConfirmClick();
        });
    }

    public void setOnClickListener(OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    @Override
    public void show() {
        super.show();
        Window win = getWindow();
        WindowManager.LayoutParams p = win.getAttributes();
        p.gravity = Gravity.CENTER;
        // The window uses MATCH_PARENT width with zero decor padding, so any side margin has to
        // come from the inflated layout.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(p);
    }


    public interface OnClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
