/*
 * Shows a centred confirm/cancel dialog whose message and two button labels are set by the caller.
 * The constructor inflates the layout at once, so vb and its views exist before show(). setContent
 * binds both buttons through RxView to the listener it is given. show() sizes the window only
 * after super.show(), to about 0.634 of ViewUtils.getWidthForPhone() wide and wrapped in height.
 */
package com.evrilix.htsoundpaint.module.act.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ColorUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.LayoutActAlertDialogBinding;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class ActAlertDialog extends Dialog {
    private OnClickListener mOnClickListener;
    private Context mContext;

    /**
     * Public so callers can reach the inflated views directly; it is filled in the constructor,
     * not in onCreate.
     */
    public LayoutActAlertDialogBinding vb;

    public ActAlertDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        initDialog();
    }

    private void initDialog() {
        vb = LayoutActAlertDialogBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // Only touches outside the dialog are ignored; this call leaves back-button cancelling as
        // it was.
        setCanceledOnTouchOutside(false);

        // A transparent highlight hides the tint drawn over selected or pressed text in the
        // message.
        vb.alertContent.setHighlightColor(ColorUtils.getColor(android.R.color.transparent));
        vb.alertContent.setTextColor(ColorUtils.getColor(R.color.main_text_color));
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setBtnText(String cancelText, String confirmText){
        vb.alertCancel.setText(cancelText);
        vb.alertConfirm.setText(confirmText);
    }

    /**
     * The buttons call the listener passed here, captured in the lambdas, so a later
     * setOnClickListener only changes what getOnClickListener returns; neither handler calls
     * dismiss.
     */
    public void setContent(String msg, final OnClickListener listener) {
        mOnClickListener = listener;
        vb.alertContent.setText(msg);

        RxView.clicks(vb.alertCancel,v -> listener.onCancelClick());
        RxView.clicks(vb.alertConfirm,v -> listener.onConfirmClick());
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show() so the window is already set up; a width of
        // 1080 gives (int) 684.72 = 684 px.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (ViewUtils.getWidthForPhone() * 0.634f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding lets the content take the whole computed width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public interface OnClickListener {
        void onConfirmClick();
        void onCancelClick();
    }
}
