/*
 * Shows a bottom sheet with the price and two payment rows, and keeps the chosen row in payType.
 * When the pay button is tapped, it passes payType and the product id to the registered listener.
 * The constructor only stores values. The layout is inflated in onCreate through initDialog, and
 * the click handlers are attached right after it, so the binding exists before any handler can
 * run.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogPayBinding;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 选择支付方式底部弹出对话框
 */
public class PayMethodDialog extends Dialog {
    private Context mContext;
    private Activity mActivity;
    /**
     * Starts at 1 to match the radio button that initDialog checks, so paying without touching a
     * row reports 1.
     */
    private int payType = 1;//支付方式：1、微信 2、支付宝
    private String price;
    private int pId;
    private int mPosition;
    private OnItemClickListener mOnItemClickListener;
    private DialogPayBinding vb;

    public PayMethodDialog(Context context, Activity activity, int pId, String price) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        mContext = context;
        mActivity = activity;
        this.pId = pId;
        this.price = price;
    }

    private void initDialog() {
        vb = DialogPayBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // The price is shown as passed, with "￥ " in front; a price of "9.90" displays as "￥
        // 9.90".
        vb.tvPrice.setText("￥ " + price);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        BarUtils.setNavBarVisibility(window, false);
        window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
        wlp.gravity = Gravity.BOTTOM;
        // The sheet is as wide as the screen, as tall as its content, and anchored to the bottom.
        wlp.width = ScreenUtils.getScreenWidth();
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        vb.radioWeixinPay.setChecked(true);
        vb.radioAliPay.setChecked(false);
        vb.tvPay.setSelected(true);
    }

    public interface OnItemClickListener {
        void onPay(int payType, int pId);
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        //选择微信支付
        RxView.clicks(vb.rlWeixinPay, v -> {
            // The two row handlers keep the radio buttons exclusive by hand and keep payType in
            // step with the checked one.
            payType = 1;
            vb.radioWeixinPay.setChecked(true);
            vb.radioAliPay.setChecked(false);
        });
        //选择支付宝支付
        RxView.clicks(vb.rlAliPay, v -> {
            payType = 2;
            vb.radioWeixinPay.setChecked(false);
            vb.radioAliPay.setChecked(true);
        });
        //支付按钮
        RxView.clicks(vb.tvPay, v -> {
            // The dialog closes before the listener runs. A listener must be set before the pay
            // button can be tapped.
            dismiss();
            mOnItemClickListener.onPay(payType, pId);
        });
        //关闭当前dialog
        RxView.clicks(vb.ivClose, v -> {
            dismiss();
        });
    }

}
