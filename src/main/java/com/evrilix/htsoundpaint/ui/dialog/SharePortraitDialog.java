/*
 * Shows a share menu for a portrait poster with a WeChat row, a Moments row, an optional
 * save-picture row and a cancel button, and turns each tap into a callback. In onCreate it
 * inflates its view binding, hands window placement to ShareDialog.placeWindow, and hides or shows
 * the save row. The dialog holds only its constructor settings and the listener. The listener is
 * read inside each click handler, so it can be set at any time before a row is tapped.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogSharePortraitBinding;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 分享竖版海报：微信、朋友圈，mode 为 1 时加“保存图片”。
 * 弹出位置同 ShareDialog：type 为 2 时在底部，其他值在右侧。
 */
public class SharePortraitDialog extends Dialog {
    /**
     * Passed to ShareDialog.placeWindow together with screenWidth once the window exists.
     */
    private final int type;
    private final int screenWidth;
    /**
     * Only the value 1 shows the save-picture row; any other value hides it with GONE, so it takes
     * no space.
     */
    private final int mode;
    private DialogSharePortraitBinding vb;
    private OnItemClickListener mOnItemClickListener;

    public SharePortraitDialog(Context context, Activity activity, int type, int screenWidth, int mode) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.type = type;
        this.screenWidth = screenWidth;
        this.mode = mode;
    }

    /**
     * Every callback runs after the dialog has been dismissed; onSavePicClick has an empty
     * default, so callers that never show the save row need not implement it.
     */
    public interface OnItemClickListener {
        void onWxClick();

        void onFriendClick();

        default void onSavePicClick() {
        }

        void onCancel();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = DialogSharePortraitBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        ShareDialog.placeWindow(getWindow(), type, screenWidth);
        vb.layoutSave.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // Each handler dismisses first and then notifies; with no listener set, a tap only closes
        // the dialog.
        RxView.clicks(vb.layoutWx, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onWxClick();
        });
        RxView.clicks(vb.layoutFriend, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onFriendClick();
        });
        RxView.clicks(vb.layoutSave, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onSavePicClick();
        });
        RxView.clicks(vb.tvCancel, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onCancel();
        });
    }
}
