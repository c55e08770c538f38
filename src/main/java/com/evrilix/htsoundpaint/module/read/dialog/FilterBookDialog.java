/*
 * Bottom-anchored dialog that lets the user pick category labels, grouped under titled rows, and
 * hands back the chosen label ids. onCreate inflates the layout and derives the scale and spacing.
 * It then builds one horizontal list per group, with child labels pre-selected from the ids passed
 * to the constructor, and finally wires the buttons. Tapping a label only flips its selected flag
 * on the shared TypeLabel objects; confirming walks those same objects, groups the selected ids
 * and passes them to OnItemClickListener. setType and the listener belong before show, since
 * onCreate reads type and the confirm handler calls the listener.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogFilterReadBinding;
import com.evrilix.htsoundpaint.databinding.IncludeReadFilterBinding;
import com.evrilix.htsoundpaint.module.read.adapter.CateTypeReadAdapter;
import com.evrilix.htsoundpaint.module.read.model.TypeLabel;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 故事分类
 */
public class FilterBookDialog extends Dialog {
    private Context mContext;
    private DialogFilterReadBinding vb;
    /**
     * Top-level groups; each group's getLabelList holds the selectable labels, and their selected
     * flags carry the user's choices from addView to getSelected.
     */
    private List<TypeLabel> mList;
    private FilterBookDialog.OnItemClickListener mOnItemClickListener;
    private int cateid = 1;
    /**
     * Previously chosen ids, one inner list per group; used only to pre-select labels, and may be
     * null.
     */
    private List<List<Integer>> thicateids = null;//所选的cateid
    /**
     * Read while the content is built: 2 swaps the button images, and the value is also passed to
     * each row adapter.
     */
    private int type = 1;
    private int topSpace;
    /**
     * Width scale set in initView; every size in addView is a multiple of it.
     */
    private float wScale;

    public FilterBookDialog(Context context, List<TypeLabel> list, List<List<Integer>> thicateids) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        mList = list;
        this.thicateids = thicateids;
    }

    /**
     * 动态添加view
     */
    private void addView(TypeLabel calledBook, int position) {
        // Builds one row, a title plus a horizontal list of the group's labels, and appends it to
        // the dialog container.
        IncludeReadFilterBinding viewBinding = IncludeReadFilterBinding.inflate(getLayoutInflater());
        viewBinding.tvTitle.setText(calledBook.getLabel_title());
        viewBinding.layoutContainer.setPadding(0, topSpace, 0, 0);
        List<TypeLabel> typeLabels = calledBook.getLabelList();
        // A group without children produces no row at all; the inflated binding is simply dropped.
        if (typeLabels == null || typeLabels.size() < 1) {
            return;
        }
        int width, height;
        // Selection state is restored before the adapter gets the list, so the first bind already
        // shows it.
        setSel(typeLabels, position);
        if (DensityUtil.isTablet(mContext)) {
            // 条目宽高按分类id决定
            int id = calledBook.getLabelId();
            // Item box sizes depend on the group's label id, with a fixed height-to-width ratio
            // per case. With wScale 1.0, id 10014 gives 100 x (int)(100*0.485)=48 px, and an
            // unlisted id gives 170 x 45.
            if (id == 10014) {
                width = (int) (100 * wScale);
                height = (int) (width * 0.485);
            } else if (id == 160 || id == 10012) {
                width = (int) (144 * wScale);
                height = (int) (width * 0.319);
            } else if (id == 150) {
                width = (int) (120 * wScale);
                height = (int) (width * 0.383);
            } else if (id == 142 || id == 145 || id == 10013 || id == 10015) {
                width = (int) (136 * wScale);
                height = (int) (width * 0.338);
            } else {
                width = (int) (170 * wScale);
                height = (int) (width * 0.27);
            }
            // Gap between items: 18 px times the width scale on tablets, 10 on phones.
            int nSpace = (int) (18 * wScale);//间隔,
            BaseQuickAdapter<TypeLabel, BaseViewHolder> adapter = new CateTypeReadAdapter(R.layout.recy_item_catetype_read, new int[]{width, height}, wScale, type);
            adapter.setList(typeLabels);
            adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    TypeLabel label = (TypeLabel) adapter.getData().get(position);
                    // Toggling writes straight into the shared TypeLabel, which getSelected reads
                    // at confirm time; no separate selection list is kept.
                    label.setSelected(!label.isSelected());
                    // Passing a payload asks RecyclerView for a partial rebind of that single item
                    // rather than a full one.
                    adapter.notifyItemChanged(position, 2016);
                }
            });
            viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The guard keeps a single spacing decoration on the list, so gaps are not added
            // twice.
            if (viewBinding.recyclerview.getItemDecorationCount() == 0) {
                viewBinding.recyclerview.addItemDecoration(new SpaceItemDecoration(nSpace, 0));
            }
            viewBinding.recyclerview.setAdapter(adapter);
        } else {
            // 条目宽高按分类id决定
            int id = calledBook.getLabelId();
            // Phone sizes use smaller bases, and ids 10013 and 10015 share the case of 160 and
            // 10012. With wScale 1.0, the default case is 126 x (int)(126*0.269)=33 px.
            if (id == 10014) {
                width = (int) (70 * wScale);
                height = (int) (width * 0.485);
            } else if (id == 160 || id == 10012 || id == 10013 || id == 10015) {
                width = (int) (106 * wScale);
                height = (int) (width * 0.32);
            } else if (id == 150) {
                width = (int) (90 * wScale);
                height = (int) (width * 0.377);
            } else if (id == 142 || id == 145) {
                width = (int) (100 * wScale);
                height = (int) (width * 0.34);
            } else {
                width = (int) (126 * wScale);
                height = (int) (width * 0.269);
            }
            int nSpace = (int) (10 * wScale);
            BaseQuickAdapter<TypeLabel, BaseViewHolder> adapter = new CateTypeReadAdapter(R.layout.recy_item_catetype_read, new int[]{width, height}, wScale, type);
            adapter.setList(typeLabels);
            adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    TypeLabel label = (TypeLabel) adapter.getData().get(position);
                    label.setSelected(!label.isSelected());
                    adapter.notifyItemChanged(position, 2016);
                }
            });
            viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (viewBinding.recyclerview.getItemDecorationCount() == 0) {
                viewBinding.recyclerview.addItemDecoration(new SpaceItemDecoration(nSpace, 0));
            }
            viewBinding.recyclerview.setAdapter(adapter);
        }
        // Rows stack in the order addView is called, which follows mList.
        vb.llContainer.addView(viewBinding.getRoot());
    }

    private void initView() {
        // Must run first in onCreate, because initData and initClick both use vb, wScale and
        // topSpace.
        vb = DialogFilterReadBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        if (DensityUtil.isTablet(mContext)) {
            // The scale argument differs by device class: 1180 for tablets and 812 for phones.
            wScale = ViewUtils.getWidthScaleForPad(1180);
        } else {
            wScale = ViewUtils.getWidthScaleForPad(812);
        }
        if (DensityUtil.isTablet(mContext)) {
            // Space above each row: with wScale 1.0, 26 px on tablets and 14 px on phones.
            topSpace = (int) (26 * wScale);
        } else {
            topSpace = (int) (14 * wScale);
        }
        Window dialogwindow = getWindow();
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        setCanceledOnTouchOutside(false);//点击外部无法消失
        // Anchored to the bottom, full width, and as tall as its content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogwindow.setAttributes(lp);
    }

    private void initClick() {
        RxView.clicks(vb.ivCancel, view -> dismiss());
        // The dialog closes before the result is gathered; the selections live in mList, so they
        // survive the dismiss.
        RxView.clicks(vb.ivConfirm, view -> {
            dismiss();
            List<List<Integer>> listList = getSelected();
            // The listener is called without a null check, so it must be set before the user can
            // confirm.
            mOnItemClickListener.onConfirmClick(listList);
        });
    }

    private void initData() {
        if (type == 2) {
            GlideUtil.intoDefault(mContext, R.mipmap.read_dialog_cancel_c, vb.ivCancel);
            GlideUtil.intoDefault(mContext, R.mipmap.read_dialog_confirm_c, vb.ivConfirm);
        }
        // Groups with a null child list are skipped here; empty ones are dropped inside addView.
        for (int i = 0; i < mList.size(); i++) {
            TypeLabel calledBook = mList.get(i);
            if (calledBook.getLabelList() != null) {
                addView(calledBook, i);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views and sizes first, then rows, then clicks on the inflated buttons.
        initView();
        initData();
        initClick();
    }

    public FilterBookDialog.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener
            (FilterBookDialog.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onConfirmClick(List<List<Integer>> thicateids);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void show() {
        Window window = this.getWindow();
        // Showing while non-focusable lets the immersive flags reach the decor view before the
        // window takes focus. Clearing the flag afterwards lets the dialog accept input.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        fullScreenImmersive(getWindow().getDecorView());
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    // 隐藏虚拟按键
    private void fullScreenImmersive(View view) {
        // From API 28, the window may draw into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Hides both system bars and lays content out beneath them; the sticky mode lets a swipe
        // reveal them only briefly.
        if (Build.VERSION.SDK_INT >= 19) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            view.setSystemUiVisibility(uiOptions);
        }
    }

    private void setSel(List<TypeLabel> selectLabels, int mType) {
        // With no prior ids, labels keep whatever selected state they already carry.
        if (thicateids == null || thicateids.size() <= 0) {
            return;
        }
        // A label ends up selected if its id appears in any inner list, whichever group that list
        // came from. With thicateids [[142],[150,160]], a label 150 ends up selected and a label
        // 145 ends up deselected.
        for (TypeLabel label : selectLabels) {
            boolean isT = false;
            out:
            for (List<Integer> labelid : thicateids) {
                for (int a : labelid) {
                    if (label.getLabelId() == a) {
                        isT = true;
                        break out;
                    }
                }
            }
            label.setSelected(isT);
        }
    }

    private List<List<Integer>> getSelected() {
        // One inner list per group that has at least one selected label. Groups with none are left
        // out, so positions do not line up with mList: groups A, B, C with nothing picked in B
        // yield two lists, A's then C's.
        List<List<Integer>> list = new ArrayList<>();
        for (TypeLabel label : mList) {
            List<Integer> labelList = new ArrayList<>();
            if (label.getLabelList() != null) {
                for (TypeLabel labels : label.getLabelList()) {
                    if (labels.isSelected()) {
                        labelList.add(labels.getLabelId());
                    }
                }
                if (labelList.size() > 0) {
                    list.add(labelList);
                }
            }
        }
        return list;
    }
}
