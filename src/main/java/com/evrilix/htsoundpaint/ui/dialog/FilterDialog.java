/*
 * A bottom-sheet filter that lists category groups and returns the chosen child cateids, grouped
 * per category. For each group in the given list that has children, it adds a titled three-column
 * grid, pre-selecting children whose cateid appears in the ids passed in. On confirm it reports
 * the selected cateids, one list per group. Selection lives on the CateTree objects themselves:
 * setSel writes it when a section is built, a tap toggles it and getSelected reads it back, so the
 * caller's list is changed in place and keeps toggles even after cancel. Sections are built in
 * onCreate, on the first show.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.IncludeFilterRecyclerviewBinding;
import com.evrilix.htsoundpaint.databinding.LayoutFilterDialogBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.CateTypeAdapter;
import com.evrilix.htsoundpaint.ui.adapter.SelAgeAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends Dialog {
    public SelAgeAdapter adapter;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private int mPosition;
    private List<CateTree> mList;
    private Activity mActivity;
    private HomeInfo.AreaGroup mAreaGroup;
    private LayoutFilterDialogBinding vb;
    private int cateid = 1;
    /**
     * Previously chosen cateids, one inner list per group in the shape getSelected returns. When
     * this is null or empty, every child's selected flag is left as it already is.
     */
    private List<List<Integer>> thicateids = null;

    public FilterDialog(Context context, Activity activity, List<CateTree> list, List<List<Integer>> thicateids) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        this.mActivity = activity;
        this.mList = list;
        this.thicateids = thicateids;
    }

    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Updates the group's children's selected flags before handing them to the adapter, so the
     * grid first draws with the prior selection. Each section is appended below the earlier ones
     * in llContainer.
     */
    private void addView(CateTree cateTree, int position) {
        IncludeFilterRecyclerviewBinding itemBinding = IncludeFilterRecyclerviewBinding.inflate(getLayoutInflater());
        itemBinding.tvTitle.setText(cateTree.getName());
        CateTypeAdapter cateTypeAdapter = new CateTypeAdapter();
        setSel(cateTree, position);
        cateTypeAdapter.setItems(cateTree.getChilds());
        itemBinding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (itemBinding.recyclerview.getItemDecorationCount() == 0) {
            itemBinding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(3,
                    DensityUtil.dip2px(mContext, 13), DensityUtil.dip2px(mContext, 13), false));
        }
        itemBinding.recyclerview.setAdapter(cateTypeAdapter);
        cateTypeAdapter.setViewEventListener(new ViewEventListener<CateTree>() {
            @Override
            public void onViewEvent(int viewType, CateTree cateTree, int position, View v) {
                // Toggles the tapped child in place on the shared CateTree and redraws only that
                // cell.
                cateTree.setSelected(!cateTree.isSelected());
                cateTypeAdapter.updateItem(cateTree, position);
            }
        });
        vb.llContainer.addView(itemBinding.getRoot());
    }

    private void initDialog() {
        vb = LayoutFilterDialogBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        // Captured by the layout listener below, which caps the list against it.
        int screenHeight = ScreenUtils.getScreenHeight();
        int stateBarHeight = StatusBarUtil.getStateBarHeight(mActivity);
        int mHeight = (screenHeight - stateBarHeight) * 2 / 3;

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
        // Anchored to the bottom with the bottom-sheet animation. The width comes from
        // ViewUtils.getWidthForReal and the height wraps the sections.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewUtils.getWidthForReal(mContext);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Sections follow mList order. A group whose children list is null gets no section, and
        // getSelected skips it as well.
        for (int i = 0; i < mList.size(); i++) {
            CateTree cateTree = mList.get(i);
            if (cateTree.getChilds() != null) {
                addView(cateTree, i);
            }

        }

        // For example, a ScreenUtils.getScreenHeight() of 2000 caps a taller list at 1000 px. Because the listener is
        // removed, content added later is not capped.
        vb.llContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Check if the height exceeds half the screen height

                if (vb.llContainer.getHeight() > screenHeight / 2) {

                    // Adjust the height of the container and ScrollView inside llContainer
                    int targetHeight = screenHeight / 2;
                    vb.scrollView.getLayoutParams().height = targetHeight;
                    vb.llContainer.getLayoutParams().height = targetHeight;
                }
                // Remove the listener after the first layout pass
                vb.llContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenHeight = ScreenUtils.getScreenHeight();
        int stateBarHeight = StatusBarUtil.getStateBarHeight(mActivity);
        initDialog();
        // Cancel and the close icon only dismiss. Any toggles already made stay on the CateTree
        // objects.
        RxView.clicks(vb.tvCancel, unit -> {
            dismiss();
        });

        RxView.clicks(vb.tvConfirm, unit -> {
            // The dialog is dismissed first. The selection can still be read afterwards because it
            // is held on the CateTree objects, not on the views. The listener is called without a
            // null check, so setOnItemClickListener must be called before the user can confirm.
            dismiss();
            List<List<Integer>> selected = getSelected();
            mOnItemClickListener.onConfirmClick(selected);
        });
        RxView.clicks(vb.ivClose, unit -> {
            dismiss();
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Matching ignores which inner list an id came from. With thicateids [[4, 7], [12]], a child
     * with cateid 7 or 12 is selected and one with cateid 5 is deselected; the labelled break
     * stops at the first match. getChilds() must be non-null, which initDialog checks before
     * calling addView.
     */
    private void setSel(CateTree cateTree, int position) {
        if (thicateids != null && thicateids.size() > 0) {
            List<CateTree> childs = cateTree.getChilds();
            for (CateTree child : childs) {
                boolean flag = false;
                A:
                for (List<Integer> integers : thicateids) {
                    for (int integer : integers) {
                        if (child.getCateid() == integer) {
                            flag = true;
                            break A;
                        }
                    }

                }
                child.setSelected(flag);
            }
        }
    }

    private void setSelcted(int position) {
        for (int i = 0; i < mList.size(); i++) {
            CateTree totalCateTree = mList.get(i);

            if (position == i) {
                totalCateTree.setSelected(true);
            } else {
                totalCateTree.setSelected(false);
            }

        }
        adapter.notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Builds one list per group that has at least one selected child, in mList order. Groups with
     * none are left out, so an index in the result need not match the group's index in mList. For
     * example, groups A (4 selected, 5 not), B (nothing selected) and C (12 selected) give [[4],
     * [12]]. With nothing selected, the result is an empty list, not null.
     */
    private List<List<Integer>> getSelected() {
        List<List<Integer>> idss = new ArrayList<>();
        for (CateTree cateTree : mList) {
            List<Integer> ids = new ArrayList<>();
            if (cateTree.getChilds() != null) {
                for (CateTree child : cateTree.getChilds()) {
                    if (child.isSelected()) {
                        ids.add(child.getCateid());
                    }
                }
                if (ids.size() > 0) {
                    idss.add(ids);
                }

            }
            new StringBuilder().append("getSelected: ").append(idss);
        }
        return idss;

    }

    /**
     * Receives the result of getSelected after the dialog has been dismissed.
     */
    public interface OnItemClickListener {
        void onConfirmClick(List<List<Integer>> ids);
    }
}
