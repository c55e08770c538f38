/*
 * Shows a centered menu, one third of the screen wide, for choosing camera capture, video or a
 * photo, with an optional cancel row. Taps on the three options go to a listener set after
 * construction, and the cancel row dismisses the dialog. Passing any type argument to the
 * constructor hides the video option and shows the cancel row. The window layout is fixed in the
 * constructor, and show wraps super.show() with FLAG_NOT_FOCUSABLE to hide the navigation bar.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogCameraBinding;
import com.evrilix.htsoundpaint.weight.RxView;

public class CameraDialog extends AppCompatDialog {
    private DialogCameraBinding vb;
    private CameraDialog.OnClickListener mOnClickListener;
    /**
     * Only whether values were passed is checked; the values themselves are never read.
     */
    private int[] type;

    /**
     * initDialog must run before initClick, because it inflates the vb binding that the click
     * wiring uses.
     */
    public CameraDialog(Context context, int... type) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.type = type;
        initDialog();
        initClick();
    }

    private void initClick() {
        RxView.clicks(vb.tvCamera, v -> {
            // If a tap comes before setOnClickListener, it is ignored and the dialog stays open.
            // The option callbacks never dismiss it.
            if (mOnClickListener != null) {
                mOnClickListener.startCamera();
            }
        });
        RxView.clicks(vb.tvVideo, v -> {
            if (mOnClickListener != null) {
                mOnClickListener.startVideo();
            }
        });
        RxView.clicks(vb.tvPhoto, v -> {
            if (mOnClickListener != null) {
                mOnClickListener.startPhoto();
            }
        });
        // Cancel only dismisses; no listener method is called.
        RxView.clicks(vb.tvCancel, v ->
                dismiss()
        );

    }

    private void initDialog() {
        vb = DialogCameraBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Integer division: a 2400 px wide screen gives 800 px.
        params.width = ScreenUtils.getScreenWidth() / 3;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // layoutInDisplayCutoutMode exists only from API 28, hence the version guard.
        if (Build.VERSION.SDK_INT >= 28) { //P &&  Android 9 及以上
            WindowManager.LayoutParams windowAttributes = dialogWindow.getAttributes();
            // 延伸区域到刘海
            windowAttributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(windowAttributes);

            // These flags let the content lay out as if the system bars were not reserving space.
            dialogWindow.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);

        // new CameraDialog(ctx) keeps the layout's defaults. new CameraDialog(ctx, 1) hides the
        // video option and its divider, and shows the cancel row and its divider.
        if (type != null && type.length > 0) {
            vb.tvVideo.setVisibility(View.GONE);
            vb.viewVideo.setVisibility(View.GONE);
            vb.tvCancel.setVisibility(View.VISIBLE);
            vb.viewCancel.setVisibility(View.VISIBLE);
        }
    }

    public CameraDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(CameraDialog.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public void show() {
        // The flag keeps the window from taking focus until the navigation bar is hidden, then
        // clearing it restores touch and key focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public interface OnClickListener {
        void startCamera();

        void startVideo();

        void startPhoto();
    }
}
