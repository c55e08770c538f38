/*
 * Shows a full-width dialog pinned to the bottom of the screen with a slide-style window
 * animation, offering a cancel action and a phone action. Both actions close the dialog. The phone
 * action then calls the listener passed to the constructor or to setOnItemClickListener.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogHelpBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.SelAgeAdapter;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class HelpDialog extends Dialog {
    public SelAgeAdapter adapter;
    private List<HomeInfo.AreaGroup> mList;
    private HomeInfo.AreaGroup mAreaGroup;
    private int mPosition;
    private Context mContext;
    private Activity mActivity;
    private DialogHelpBinding vb;
    private OnItemClickListener mOnItemClickListener;

    public HelpDialog(@NonNull Context context, Activity activity, OnItemClickListener onItemClickListener) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        mActivity = activity;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Inflates the binding and sets it as content before editing the window attributes, so vb
     * exists for the click wiring in onCreate.
     */
    private void initDialog() {
        vb = DialogHelpBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        RxView.clicks(vb.tvCancel, view -> {
            dismiss();
        });
        RxView.clicks(vb.tvPhone, view -> {
            // Dismisses first, then calls onItemClick. The listener must be non-null by the time
            // the phone view is clicked.
            dismiss();
            mOnItemClickListener.onItemClick();

        });
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * A single callback with no arguments, fired only by the phone action.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }
}
