/*
 * A bottom sheet listing users in a horizontal row through SelBabyAdapter. onCreate sizes the
 * window below the status bar, builds the list and wires the close and edit buttons. Item events
 * either open AddUserActivity from the host activity or pass the chosen user to
 * OnItemClickListener.switchBaby, and edit calls editChild. The listener must be set before those
 * taps.
 */
package com.evrilix.htsoundpaint.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.DialogSelbabyBinding;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.ui.activity.login.AddUserActivity;
import com.evrilix.htsoundpaint.ui.adapter.SelBabyAdapter;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class SelBabyDialog extends BottomSheetDialog {

    private OnItemClickListener mOnItemClickListener;
    private List<User> mList;
    private Context mContext;
    private Activity mActivity;
    private DialogSelbabyBinding vb;

    /**
     * mList is handed to the adapter as is when the view is built.
     */
    public SelBabyDialog(Context context, Activity mActivity, List<User> mList) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        this.mActivity = mActivity;
        this.mList = mList;
    }

    private void initDialog() {
        vb = DialogSelbabyBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        BaseAdapter<User> adapter = new SelBabyAdapter();
        adapter.setItems(mList);
        vb.babyRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        vb.babyRecyclerview.setAdapter(adapter);
        // Position -1 is handled as the add entry. It starts AddUserActivity from the host
        // activity with request code 0, so the result goes to that activity's onActivityResult,
        // not to this dialog.
        adapter.setViewEventListener(new ViewEventListener<User>() {
            @Override
            public void onViewEvent(int position, User user, int type, View view) {
                if (position == -1){
                    mActivity.startActivityForResult(new Intent(mActivity, AddUserActivity.class), 0);
                }else {
                    mOnItemClickListener.switchBaby(user);
                }
            }
        });
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same height rule as PickViewDialog: ScreenUtils.getScreenHeight() minus the status bar height, e.g. 2340 − 84
        // = 2256, or MATCH_PARENT when that is 0.
        int screenHeight = ScreenUtils.getScreenHeight();
        int statusBarHeight = StatusBarUtil.getStateBarHeight(mActivity);
        int dialogHeight = screenHeight - statusBarHeight;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogHeight);
        setDismissWithAnimation(true);
        // vb is created here, so it must run before the click bindings below.
        initDialog();
        RxView.clicks(vb.ivClose, view -> {
            dismiss();//关闭
        });
        // Editing leaves the sheet open; the listener decides whether to dismiss it.
        RxView.clicks(vb.tvEdit, view -> {
            mOnItemClickListener.editChild();
        });
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        mOnItemClickListener = onClickListener;

    }

    public interface OnItemClickListener {
        void switchBaby(User user);
        void editChild();
        void updateBabyInfo();
    }
}
