/*
 * Shows one image, loaded from R.mipmap.ic_login_expired, with a tappable area scaled to sit over
 * it, in a centred window with the status and navigation bars hidden. The layout is inflated in
 * onCreate, which runs on the first show, so the binding does not exist before then. show sets
 * AppContext.getContext().showDeviceLogout to true and dismiss sets it back to false, so that flag
 * tracks whether this dialog is up. Tapping the area calls the listener's next(), if one is set,
 * and then dismisses.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogPayFailBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class DeviceLogoutDialog extends Dialog {
    private DialogPayFailBinding binding;
    private Context mContext;
    private OnClickListener mOnClickListener;

    public DeviceLogoutDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
    }
    /**
     * Called only from onCreate. It reuses the pay-fail layout, then hides the status and
     * navigation bars and applies the centred gravity once the content is set.
     */
    private void initDialog() {
        binding = DialogPayFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = DeviceLogoutDialog.this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        showLogout();
        BarUtils.setStatusBarVisibility(getWindow(),false);
        BarUtils.setNavBarVisibility(getWindow(),false);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

    }

    private void showLogout() {
        binding.click1.setVisibility(View.VISIBLE);//账号被登录踢出
        binding.rlBtn.setVisibility(View.GONE);
        binding.ivClose.setVisibility(View.GONE);

        GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_login_expired,binding.ivBg);

        // The image is a square at 74% of the smaller of ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight(); 1080 gives 799 px.
        int smallSize = Math.min(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight());
        int limitSize = (int) (smallSize*0.74f );
        RelativeLayout.LayoutParams ivBgLp = (RelativeLayout.LayoutParams) binding.ivBg.getLayoutParams();
        ivBgLp.width =  limitSize;
        ivBgLp.height = limitSize;

        // The tappable area is scaled by limitSize/280 so it follows the image size. For example,
        // a limitSize of 799 gives a ratio of about 2.854, a width of 622, a height of 102, and
        // offsets of 88 left and 630 top from the image's own margins.
        float ratio = limitSize/280f;
        RelativeLayout.LayoutParams click1 = (RelativeLayout.LayoutParams) binding.click1.getLayoutParams();
        click1.width = (int) (ratio*218);
        click1.height = (int) (ratio *36);
        click1.leftMargin = ivBgLp.leftMargin +(int) (ratio*31);
        click1.topMargin = ivBgLp.topMargin +(int) (ratio*221);


    }

    @Override
    public void dismiss() {
        // The flag is cleared before the window goes, so any dismissal through this method,
        // including the ones in the click handlers, resets it.
        AppContext.getContext().showDeviceLogout = false;
        super.dismiss();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initDialog();
        // With a listener set, close() is called instead of dismiss, so the listener must dismiss
        // the dialog itself if it should close.
        RxView.clicks(binding.ivClose, unit -> {
            if (mOnClickListener!=null){
                mOnClickListener.close();
            }else {
                dismiss();
            }
        });
        // Unlike the close icon, this always dismisses, after next() when a listener is set.
        RxView.clicks(binding.click1, unit -> {
            if (mOnClickListener!=null){
                mOnClickListener.next();
            }
            dismiss();
        });



    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void show() {
        // The window is unfocusable while it is attached and BarUtils.setNavBarVisibility runs, so attaching does not
        // take focus. It is then made focusable so it can take input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(),false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The flag is set only after the window has been shown.
        AppContext.getContext().showDeviceLogout = true;
    }

    public interface OnClickListener {
        void close();

        void next();
    }

}
