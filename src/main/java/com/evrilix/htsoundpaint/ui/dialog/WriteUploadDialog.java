/*
 * Centred dialog that reuses the DialogPayFailBinding layout as a writing-upload prompt. On
 * creation it hides click1 and ivClose, shows rlBtn, and loads the upload image into ivBg. It then
 * sizes ivBg and two tap areas from the smaller screen side using a 276×240 design grid. Taps go
 * to the OnClickListener: click2 calls next() and dismisses, click3 calls only close(), and
 * ivClose calls close(), or dismisses when no listener is set.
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
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogPayFailBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class WriteUploadDialog extends Dialog {

    private Context mContext;
    private WriteUploadDialog.OnClickListener mOnClickListener;
    private String name;
    private int type;

    private DialogPayFailBinding binding;

    public interface OnClickListener {
        void next();
        void close();
    }

    public WriteUploadDialog(Context context, int type, String name) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        this.type = type;
        this.name = name;
    }

    private void initDialog() {
        binding = DialogPayFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        //全屏
        final Window dialogWindow = getWindow();
        // Only gravity is changed here; the width and height are left as the dialog style gives
        // them.
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        showWriteUpload();
        BarUtils.setStatusBarVisibility(dialogWindow, false);
        BarUtils.setNavBarVisibility(dialogWindow, false);
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        dialogWindow.setAttributes(lp);
    }


    private void showWriteUpload() {
        binding.click1.setVisibility(View.GONE);
        binding.rlBtn.setVisibility(View.VISIBLE);
        binding.ivClose.setVisibility(View.GONE);
        GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_writing_upload, binding.ivBg);
        // 74% of the smaller of ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight(); e.g. 1000 gives 740 wide and 643 high.
        int width = (int) (Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) * 0.74f);
        // Keeps the artwork's 276:240 aspect ratio.
        int height = (int) (width * 240 / 276f);
        RelativeLayout.LayoutParams linkLayoutParams = (RelativeLayout.LayoutParams)binding.ivBg.getLayoutParams();
        linkLayoutParams.width = width;
        linkLayoutParams.height = height;
        // Factors that turn design-grid units into pixels; with 740×643 both come to about 2.68.
        float scale1 = height / 240f;
        float scale2 = width/ 276f;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.click3.getLayoutParams();
        // click3 spans 102×28 units at (36, 192), offset by ivBg's margins; for example, about
        // 273×75 px placed 96 px across and 514 px down.
        params.width = (int) (102 * scale2);
        params.height = (int) (28 * scale1);
        params.leftMargin = linkLayoutParams.leftMargin + (int)(36 * scale2) ;
        params.topMargin = linkLayoutParams.topMargin + (int)(192 * scale1);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.click2.getLayoutParams();
        // click2 has the same size and sits at x = 142 units, to the right of click3; for example,
        // about 380 px across.
        params1.width = params.width;
        params1.height = params.height;
        params1.leftMargin = linkLayoutParams.leftMargin + (int)(142 * scale2);
        params1.topMargin = linkLayoutParams.topMargin + (int)(192 * scale1);
    }

    public WriteUploadDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();

        // ivClose is hidden by showWriteUpload. When a listener is set, close() replaces
        // dismiss(), so the listener must dismiss the dialog itself.
        RxView.clicks(binding.ivClose, unused -> {
            if(null != mOnClickListener) {
                mOnClickListener.close();
            }else {
                dismiss();
            }
        });

        // click1 is hidden by showWriteUpload; if it is shown, it behaves like click2.
        RxView.clicks(binding.click1, unused -> {
            if(null != mOnClickListener) {
                mOnClickListener.next();
            }
            dismiss();
        });

        // next() runs before the dialog dismisses, whether or not a listener is set.
        RxView.clicks(binding.click2, unused -> {
            if(null != mOnClickListener) {
                mOnClickListener.next();
            }
            dismiss();
        });

        // Only notifies the listener; the dialog stays open unless the listener dismisses it.
        RxView.clicks(binding.click3, unused -> {
            if(null != mOnClickListener) {
                mOnClickListener.close();
            }
        });
    }

    public void setOnClickListener(WriteUploadDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void show() {
        //增加一个flag,让dialog不能获取焦点
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Shown while the window cannot take focus; the navigation bar is then hidden and focus is
        // allowed again.
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
