/*
 * Shows a share panel whose WeChat and Moments entries are always visible, with QQ shown only when
 * mode is 3 and save-image only when mode is 1. onCreate inflates the binding, places the window
 * through placeWindow and wires every entry, including cancel. A click first dismisses the dialog,
 * then calls the matching listener method if a listener is set.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogShareBinding;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 分享面板：微信、朋友圈，mode 为 1 时加“保存图片”，为 3 时加 QQ。
 * type 为 2 时从底部弹出（竖屏页面），其他值从右侧滑入（横屏页面）。
 * 布局在 onCreate 里设置，点任一项先关闭面板再回调。
 */
public class ShareDialog extends Dialog {
    /**
     * Passed to placeWindow: 2 gives a bottom sheet, any other value a right-side panel.
     */
    private final int type;
    /**
     * Width in px for the window: the bottom sheet takes all of it, the side panel a third.
     */
    private final int screenWidth;
    /**
     * The four-argument constructor passes 0, which hides both optional entries.
     */
    private final int mode;
    private DialogShareBinding vb;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnItemClickListener mOnItemClickListener;

    public ShareDialog(Context context, Activity activity, int type, int screenWidth) {
        this(context, activity, type, screenWidth, 0);
    }

    public ShareDialog(Context context, Activity activity, int type, int screenWidth, int mode) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.type = type;
        this.screenWidth = screenWidth;
        this.mode = mode;
    }

    /**
     * Only onWxClick and onCancel must be implemented; the other callbacks default to doing
     * nothing.
     */
    public interface OnItemClickListener {
        void onWxClick();

        default void onFriendClick() {
        }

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
        vb = DialogShareBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        placeWindow(getWindow(), type, screenWidth);
        // GONE removes the hidden entries from the layout so they take no space.
        vb.layoutQq.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        vb.layoutSave.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        RxView.clicks(vb.layoutWx, v -> {
            // Each handler dismisses before calling back, so a listener that throws still leaves
            // the panel closed.
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onWxClick();
        });
        RxView.clicks(vb.layoutFriend, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onFriendClick();
        });
        RxView.clicks(vb.layoutQq, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onQQClick();
        });
        RxView.clicks(vb.layoutSave, v -> {
            dismiss();
            if (mOnItemClickListener != null) mOnItemClickListener.onSavePicClick();
        });
        RxView.clicks(vb.tvCancel, v -> {
            dismiss();
            // Nothing in this class calls onCancel when the dialog is closed in other ways, only
            // when this button is clicked.
            if (mOnItemClickListener != null) mOnItemClickListener.onCancel();
        });
    }

    /**
     * type 2：底部弹出、铺满 screenWidth；其他：右侧弹出、占三分之一宽、铺满高度
     */
    public static void placeWindow(Window window, int type, int screenWidth) {
        // Changes go into the window's current attributes and take effect only at the
        // setAttributes call at the end.
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The navigation bar is hidden for both placements.
        BarUtils.setNavBarVisibility(window, false);
        if (type == 2) {
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = screenWidth;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_RightAnimation);
            wlp.gravity = Gravity.END;
            // Integer division: a screenWidth of 1920 gives a 640 px panel, and any remainder is
            // dropped.
            wlp.width = screenWidth / 3;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(wlp);
    }
}
