/*
 * Centred two-button alert whose background image depends on a type code given at construction: 1
 * picks one image, and any other value picks the other. The constructor inflates the view, so vb
 * and its buttons exist before show, and setContent binds both buttons to the listener. Neither
 * button dismisses the dialog, so closing it is left to the listener. show sizes the window after
 * super.show to about 63% of the phone width, with wrapped height.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogStoryAlertBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class StoryAlertDialog extends Dialog {

    private Context mContext;
    public DialogStoryAlertBinding vb;

    private OnClickListener mOnClickListener;

    /**
     * The constructor always overwrites this default of 1.
     */
    private int mType = 1;

    public interface OnClickListener{
        void onCancelClick();
        void onConfirmClick();
    }

    public StoryAlertDialog(Context context,int type){
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        mType = type;
        // Building the view here lets setContent bind clicks before show is called.
        initDialog();
    }

    private void initDialog() {
        vb = DialogStoryAlertBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        //设置刘海屏幕沉浸式
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        BarUtils.setNavBarVisibility(getWindow(), false);

        // Type 1 loads the save image; every other value loads the back image.
        GlideUtil.intoDefault(mContext,mType == 1 ? R.mipmap.alert_record_save : R.mipmap.alert_record_back,vb.ivBg);
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The lambdas call the listener passed here, not mOnClickListener, so a later
     * setOnClickListener does not change what the buttons invoke.
     */
    public void setContent(OnClickListener listener) {
        mOnClickListener = listener;
        RxView.clicks(vb.alertCancel,v ->{
            listener.onCancelClick();
        });
        RxView.clicks(vb.alertConfirm,v ->{
            listener.onConfirmClick();
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show so the values act on the shown window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置居中
        lp.gravity = Gravity.CENTER;
        //设置宽度
        lp.width = (int) (ViewUtils.getWidthForPhone() *0.634f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

}
