/*
 * A centred two-button confirmation dialog whose layout is inflated in the constructor, so
 * setContent and setType can be called before show. setContent fills the message and both button
 * labels and ties each button's clicks to the listener it is given. show then sizes the window: a
 * third of the app screen width on tablets that are not in portrait, full width otherwise, with
 * the height wrapping the content.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.LayoutCustomAlertDialogBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class CustomAlertDialog extends Dialog {
    public LayoutCustomAlertDialogBinding vb;
    private Context mContext;
    private OnClickListener mOnClickListener;
    private int type = 1;

    private final int NAME_CLICKED = 1;
    private final int ACTION_CLICKED = 2;
    private final int CONTENT_CLICKED = 3;

    public CustomAlertDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        // The view binding is built here rather than in onCreate, so vb is ready as soon as the
        // constructor returns.
        initDialog();
    }

    private void initDialog() {
        vb = LayoutCustomAlertDialogBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);

        // A transparent highlight colour means selected or pressed text in the message shows no
        // highlight background.
        vb.alertContent.setHighlightColor(ColorUtils.getColor(android.R.color.transparent));
        vb.alertContent.setTextColor(ColorUtils.getColor(R.color.main_text_color));
    }


    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setContent(String title, String cancel, String confirm, final OnClickListener listener) {
        this.mOnClickListener = listener;
        vb.alertContent.setText(title);
        vb.alertCancel.setText(cancel);
        vb.alertConfirm.setText(confirm);
        // The lambdas capture the listener passed to this call, not the mOnClickListener field, so
        // a later setOnClickListener does not change what the buttons call.
        RxView.clicks(vb.alertCancel, unit -> listener.onCancelClick());
        RxView.clicks(vb.alertConfirm, unit -> listener.onConfirmClick());
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Only 1 and 5 change anything: 1 recolours the two buttons, and 5 shows the title and sets
     * the message's top margin to dp_5. Any other value leaves the layout as inflated.
     */
    public void setType(int type) {
        if (type == 1) {
            vb.alertConfirm.setTextColor(ColorUtils.getColor(R.color.main_gray));
            vb.alertCancel.setTextColor(ColorUtils.getColor(R.color.dialog_confirm_btn));
        }
        if (type == 5) {
            vb.title.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vb.alertContent.getLayoutParams();
            params.topMargin = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
        }
    }

    @Override
    public void show() {
        // The attributes are changed after super.show() and are applied together by setAttributes
        // at the end.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;

        // Tablets in landscape get a third of ScreenUtils.getAppScreenWidth(); for example 2400 gives 800 px. Everything
        // else spans the full width.
        if (DensityUtil.isTablet(AppContext.getContext()) && mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            params.width = ScreenUtils.getAppScreenWidth() / 3;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The decor view's padding is zeroed before the attributes are applied, so it does not
        // shrink the width and height set above.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * Neither button dismisses the dialog by itself, so the implementation decides whether to
     * close it.
     */
    public interface OnClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

}
