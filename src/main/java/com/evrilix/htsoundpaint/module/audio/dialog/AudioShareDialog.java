/*
 * Share sheet whose window placement is handed to ShareDialog.placeWindow along with type and
 * screenWidth. Each button requests dismiss first and then calls the listener, so listener code
 * runs after the sheet has been told to close.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogAudioShareBinding;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 听书分享：微信、朋友圈；点面板外的空白处关闭并回调 onCancel。
 * type 为 2 时从底部弹出，其他值从右侧滑入。
 */
public class AudioShareDialog extends Dialog {
    private final int type;
    /**
     * Passed straight to placeWindow and not read anywhere else in this class.
     */
    private final int screenWidth;
    private DialogAudioShareBinding vb;
    private OnItemClickListener mOnItemClickListener;

    public AudioShareDialog(Context context, Activity activity, int type, int screenWidth) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.type = type;
        this.screenWidth = screenWidth;
    }

    public interface OnItemClickListener {
        void onWxClick();

        void onFriendClick();

        /**
         * No view in this dialog triggers the QQ or save-picture callbacks, so the empty defaults
         * let listeners leave them out.
         */
        default void onQQClick() {
        }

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
        vb = DialogAudioShareBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        ShareDialog.placeWindow(getWindow(), type, screenWidth);
        // A null listener still closes the sheet; only the callback is skipped.
        RxView.clicks(vb.tvWx, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onWxClick();
        });
        RxView.clicks(vb.tvFriend, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onFriendClick();
        });
        // rlContainer receives taps outside the panel, and such a tap counts as a cancel.
        RxView.clicks(vb.rlContainer, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onCancel();
        });
    }
}
