/*
 * Full-screen dialog that shows one of three Classes lists in a five-column ZbBrandAdapter grid,
 * switched by three tabs. onCreate sets up the window in initView, then initData fills the grid
 * with firstList and wires the tabs. An adapter view event passes its Classes item to the
 * OnClickListener, and a tap on layoutContainer or outside the dialog closes it. The type field
 * keeps the selected tab (7, 8 or 9), so tapping the current tab again does not reload the list.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.DialogZbListBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.ui.adapter.ZbBrandAdapter;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class ZbListDialog extends Dialog {

    private Context mContext;
    private List<Classes> firstList;
    private List<Classes> secondList;
    private List<Classes> thridList;
    private ZbListDialog.OnClickListener mOnClickListener;

    private ZbBrandAdapter adapter;
    
    private DialogZbListBinding binding;
    /**
     * Selected tab: 7 for the first, 8 for the second, 9 for the third. It starts at 7 because
     * firstList is what initData shows first.
     */
    private int type = 7;

    public interface OnClickListener {
        void onItemClick(Classes classes);
    }

    public ZbListDialog(Context context, List<Classes> firstList, List<Classes> secondList, List<Classes> thridList) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thridList = thridList;
    }

    /**
     * Reuses the adapter when one is already attached and only swaps in firstList; otherwise it
     * builds, sizes and attaches a new one.
     */
    private void initData() {
        // Only the second tab is hidden this way, for a null or empty secondList.
        if(null == secondList || secondList.size() < 1) {
            binding.tvTabSecond.setVisibility(View.GONE);
        }
        if(adapter != null && binding.recyclerview.getAdapter() != null) {
            adapter.setItems(firstList);
        }else {
            adapter = new ZbBrandAdapter(mContext);
            // The first dimension passed to setDimens is 0.791 of outSize; for example, outSize
            // 300 gives 237 and 300.
            int outSize = ViewUtils.setHeight(0.314f);
            adapter.setViewEventListener(new ViewEventListener<Classes>() {
                @Override
                public void onViewEvent(int position, Classes classes, int id, View view) {
                    // The listener is optional; with none set, item events are dropped.
                    if (null != mOnClickListener) {
                        mOnClickListener.onItemClick(classes);
                    }
                }
            });

            adapter.setDimens((int) (outSize * 0.791f), outSize);
            adapter.setItems(firstList);
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, 5);
            layoutManager.setScrollEnable(false);
            binding.recyclerview.setLayoutManager(layoutManager);
            // The count check keeps a repeated call from stacking a second spacing decoration. The
            // 5 matches the layout manager's column count.
            if (binding.recyclerview.getItemDecorationCount() == 0) {
                binding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(5, ViewUtils.setWidth(0.010f), ViewUtils.setHeight(0.037f), false));
            }
            binding.recyclerview.setAdapter(adapter);
        }

        // Each tab handler swaps the list and the highlight only when another tab was selected,
        // then records its own code in type.
        RxView.clicks(binding.tvTabFirst, unused -> {
            if(type != 7) {
                ((ZbBrandAdapter)binding.recyclerview.getAdapter()).setItems(firstList);

                binding.tvTabFirst.setBackground(mContext.getResources().getDrawable(R.drawable.shape_zb_tab_sel));
                binding.tvTabSecond.setBackground(null);
                binding.tvTabThrid.setBackground(null);
            }
            type = 7;
        });
        
        RxView.clicks(binding.tvTabSecond, unused -> {
            if(type != 8) {
                ((ZbBrandAdapter)binding.recyclerview.getAdapter()).setItems(secondList);
                binding.tvTabFirst.setBackground(null);
                binding.tvTabThrid.setBackground(null);
                binding.tvTabSecond.setBackground(mContext.getResources().getDrawable(R.drawable.shape_zb_tab_sel));
            }
            type = 8;
        });

        
        RxView.clicks(binding.tvTabThrid, unused -> {
            if(type != 9) {
                ((ZbBrandAdapter)binding.recyclerview.getAdapter()).setItems(thridList);
                binding.tvTabFirst.setBackground(null);
                binding.tvTabSecond.setBackground(null);
                binding.tvTabThrid.setBackground(mContext.getResources().getDrawable(R.drawable.shape_zb_tab_sel));
            }
            type = 9;
        });

        // Together with canceled-on-touch-outside, a tap on the container also closes the list.
        RxView.clicks(binding.layoutContainer, unused -> {
            dismiss();
        });
    }

    /**
     * Makes the window full screen, extends it into the short-edge cutout from Android P on, and
     * hides both system bars.
     */
    private void initView() {
        binding = DialogZbListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        //全屏
        final Window dialogWindow = getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams cutoutLp = dialogWindow.getAttributes();
            cutoutLp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(cutoutLp);
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        BarUtils.setNavBarVisibility(dialogWindow, false);
        BarUtils.setStatusBarVisibility(dialogWindow, false);
        dialogWindow.setAttributes(lp);
        // Re-runs both BarUtils calls whenever the system UI visibility changes.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    public ZbListDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData reads the binding it creates.
        initView();
        initData();
    }

    public void setOnClickListener(ZbListDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
