/*
 * Lets the user pick one HomeInfo.AreaGroup from a vertical list and reports the choice when
 * confirmed. On tablets in a non-portrait orientation, the window is centered at 39.5% of the real
 * screen width with a rounded white background. Otherwise it is a bottom sheet as wide as the real
 * screen. Tapping a row selects only that row and remembers it. Confirm dismisses and passes the
 * remembered item and position to the listener, while cancel just dismisses.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.DialogHomeAgeBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.SelAgeAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class HomeAgeDialog extends Dialog {
    public SelAgeAdapter adapter;
    private List<HomeInfo.AreaGroup> mList;
    private HomeInfo.AreaGroup mAreaGroup;
    private int mPosition;
    private Context mContext;
    private Activity mActivity;
    private DialogHomeAgeBinding vb;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is stored as given, so setSelcted sets selection flags on the caller's own
     * AreaGroup objects.
     */
    public HomeAgeDialog(@NonNull Context context, Activity activity, List<HomeInfo.AreaGroup> list) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        mActivity = activity;
        mList = list;
    }

    /**
     * initView must run first, since it inflates vb, which the RecyclerView setup uses.
     */
    private void initDialog() {
        initView();
        adapter = new SelAgeAdapter();
        adapter.setItems(mList);
        vb.ageRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        vb.ageRecyclerview.setAdapter(adapter);
        adapter.setViewEventListener(new ViewEventListener<HomeInfo.AreaGroup>() {
            @Override
            public void onViewEvent(int eventID, HomeInfo.AreaGroup item, int position, View v) {
                item.setSelected(true);
                setSelcted(position);

                // Until a row is tapped, mAreaGroup stays null and mPosition stays 0, and confirm
                // passes those values on.
                mAreaGroup = item;
                mPosition = position;
            }
        });
    }

    private void initView() {
        vb = DialogHomeAgeBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int heightDiff = ScreenUtils.getScreenHeight() - StatusBarUtil.getStateBarHeight(mActivity);
        boolean tablet = DensityUtil.isTablet(AppContext.getContext());
        // Any orientation other than portrait takes this branch.
        if (tablet && mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            lp.gravity = Gravity.CENTER;
            // Example: a real width of 2000 px gives a window 790 px wide.
            lp.width = (int) (ViewUtils.getWidthForReal(mActivity) * 0.395f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            BarUtils.setNavBarVisibility(dialogWindow, false);
            GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.white, AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_15));
            vb.rlContainer.setBackground(drawableShape);
        } else {
            dialogWindow.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewUtils.getWidthForReal(mActivity);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setAttributes(lp);
    }

    /**
     * Walks the whole list, setting true only at position and false elsewhere, so at most one item
     * is selected. For example, position 2 in a list of 4 leaves only index 2 set. A position
     * outside the list clears every item. notifyDataSetChanged then rebinds all rows.
     */
    private void setSelcted(int position) {
        for (int i = 0; i < mList.size(); i++) {
            HomeInfo.AreaGroup listBean = mList.get(i);
            if (position == i) {
                listBean.setSelected(true);

            } else {
                listBean.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }


    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen height minus status bar height, for example 2400 - 100 = 2300 px; a zero result
        // falls back to MATCH_PARENT. initDialog runs afterwards and writes its own width and
        // height into the same window attributes.
        int heightDiff = ScreenUtils.getScreenHeight() - StatusBarUtil.getStateBarHeight(mActivity);
        getWindow().setLayout(ViewUtils.getWidthForReal(mActivity), heightDiff == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : heightDiff);
        initDialog();
        RxView.clicks(vb.tvCancel, view -> {
            dismiss();
        });

        RxView.clicks(vb.tvConfirm, view -> {
            dismiss();
            // Requires a listener set through setOnItemClickListener before confirm is clicked,
            // since the constructor does not take one.
            mOnItemClickListener.onItemClick(mAreaGroup, mPosition);
        });
    }


    public void setOnItemClickListener(OnItemClickListener MOnItemClickListener) {
        this.mOnItemClickListener = MOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeInfo.AreaGroup data, int position);
    }

    /**
     * Only delegates. Dialog calls onCreate, and with it the layout and click wiring, on the first
     * show.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
