/*
 * A bottom sheet offering camera, photo and cancel. onCreate sizes the window to the screen height
 * below the status bar and then builds the view. Camera and photo taps are forwarded to the
 * OnClickListener without dismissing the sheet, so that listener must be set before a tap; cancel
 * only dismisses.
 */
package com.evrilix.htsoundpaint.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogPickPhotoBinding;
import com.evrilix.htsoundpaint.ui.activity.mine.EditBabyActivity;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class PickViewDialog extends BottomSheetDialog {

    private PickViewDialog.OnClickListener mOnClickListener;
    private EditBabyActivity mActivity;



    /**
     * The activity is used only to read its status bar height when sizing the window.
     */
    public PickViewDialog(Context context, EditBabyActivity mActivity) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mActivity = mActivity;
    }

    /**
     * Runs from onCreate after the window has been sized. The caller decides when to dismiss after
     * camera or photo.
     */
    private void initDialog() {
        DialogPickPhotoBinding vb = DialogPickPhotoBinding.inflate(getLayoutInflater());
       setContentView(vb.getRoot());
       RxView.clicks(vb.tvCamera, view -> {
           mOnClickListener.clickCamera();
       });
       RxView.clicks(vb.tvPhoto, view -> {
           mOnClickListener.clickPhoto();
       });
       RxView.clicks(vb.tvCancel, view -> {
           dismiss();
       });
    }

    public PickViewDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Height is ScreenUtils.getScreenHeight() minus the status bar height of mActivity, e.g. 2340 − 84 = 2256. A
        // result of 0 falls back to MATCH_PARENT.
        int screenHeight = ScreenUtils.getScreenHeight();
        int statusBarHeight = StatusBarUtil.getStateBarHeight(mActivity);
        int dialogHeight = screenHeight - statusBarHeight;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogHeight);

        initDialog();
        // Makes dismiss play the bottom sheet's slide-out animation.
        setDismissWithAnimation(true);
    }

    public void setOnClickListener(PickViewDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;

    }

    public interface OnClickListener {

        void clickCamera();
        void clickPhoto();
    }
}
