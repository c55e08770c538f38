/*
 * Lets the user choose weekdays from a three-column grid of seven PlanWeek entries and reports the
 * choice when the confirm button is pressed. The constructor receives comma-separated type codes;
 * initData builds the seven entries, preselects those whose type appears in that string and makes
 * taps toggle selection. On confirm, initClick derives a comma-separated type string, a display
 * label and a seven-slot flag array from the selection and passes all three to the listener. On
 * tablets the dialog is centered at half width; on phones it sits at the bottom, full width, with
 * a slide animation style.
 */
package com.evrilix.htsoundpaint.module.groupup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.DialogPlanTimeLengthBinding;
import com.evrilix.htsoundpaint.module.groupup.adapter.TimeWeekAdapter;
import com.evrilix.htsoundpaint.module.groupup.model.PlanWeek;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlanWeekDialog extends Dialog {
    private DialogPlanTimeLengthBinding vb;
    private Activity mActivity;
    /**
     * Seven entries in display order, filled by initData; positions run 1–7 and types run 2–7 then
     * 1.
     */
    private List<PlanWeek> weekList;
    private TimeWeekAdapter mAdapter;
    private PlanWeekDialog.OnClickListener mOnClickListener;
    private String mWeeks;
    private List<String> weekStr;
    /**
     * One flag per type: slot type − 1 holds 1 when that day is selected, so the type-1 entry
     * lands in slot 0.
     */
    private int[] daysPerWeek;

    /**
     * weeks is a string such as "2,4" of PlanWeek type codes to preselect; null or empty leaves
     * every entry at its default selection state.
     */
    public PlanWeekDialog(Activity context, String weeks) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = context;
        this.mWeeks = weeks;
        weekList = new ArrayList<>();
        daysPerWeek = new int[7];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must precede initData, since initData uses the vb binding that initView
        // inflates.
        initView();
        initData();
        initClick();
    }

    /**
     * Builds the entries, applies the preselection from mWeeks, then sets up the adapter, the
     * three-column grid and the spacing.
     */
    private void initData() {
        for (int i = 0; i < 7; i++) {
            // Index 0–5 gets type 2–7 and index 6 gets type 1, e.g. i = 0 → position 1, type 2; i
            // = 6 → position 7, type 1.
            int type = i != 6 ? i + 2 : 1;
            String weekName = "周" + StringUtil.getWeekForNum(i + 1);
            PlanWeek planWeek = new PlanWeek(i + 1, weekName, type);
            weekList.add(planWeek);
        }
        // A single code without a comma becomes a one-element list; with commas, each piece must
        // equal the type exactly, so "2, 4" would not select type 4 because of the space.
        if (!TextUtils.isEmpty(mWeeks)) {
            if (mWeeks.contains(",")) {
                weekStr = Arrays.asList(mWeeks.split(","));
            } else {
                weekStr = new ArrayList<>();
                weekStr.add(mWeeks);
            }
            for (PlanWeek week : weekList) {
                for (String str : weekStr) {
                    // The inner loop stops at the first matching code, leaving the entry selected;
                    // an entry matching no code ends up deselected.
                    if (str.equals("" + week.getType())) {
                        week.setSel(true);
                        break;
                    } else {
                        week.setSel(false);
                    }
                }
            }
        }
        mAdapter = new TimeWeekAdapter(R.layout.recy_item_plan_week);
        mAdapter.setList(weekList);
        // Multi-select: a tap flips only that entry's flag, and all rows are refreshed with the
        // PLAN_TIME_SEL payload.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlanWeek week = weekList.get(position);
            week.setSel(!week.isSel());
            mAdapter.notifyItemRangeChanged(0, adapter.getItemCount(), Constants.ClickType.PLAN_TIME_SEL);
        });
        vb.timingRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Space is 2.6% of real screen width on phones and 1.8% on tablets, e.g. 1080 px → 28 px,
        // 2000 px → 36 px; the decoration is added only once.
        int space = (int) (ViewUtils.getWidthForReal(mActivity) * 0.026F);
        if (DensityUtil.isTablet(mActivity))
            space = (int) (ViewUtils.getWidthForReal(mActivity) * 0.018F);
        if (vb.timingRecyclerview.getItemDecorationCount() == 0)
            vb.timingRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, space, space, false));
        vb.timingRecyclerview.setAdapter(mAdapter);
    }


    private void initView() {
        setContentView((vb = DialogPlanTimeLengthBinding.inflate(getLayoutInflater())).getRoot());
        vb.tvTitle.setText("周期设置");
        vb.tvConfirm.setVisibility(View.VISIBLE);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Tablets get a centered half-width card with a rounded white background and an extra
        // spacer view; phones get a full-width bottom sheet with its animation style.
        if (DensityUtil.isTablet(mActivity)) {
            lp.gravity = Gravity.CENTER;
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.5F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.white, mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20));
            vb.llContainer.setBackground(gradientDrawable);
            vb.viewSpace3.setVisibility(View.VISIBLE);
        } else {
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewUtils.getWidthForReal(mActivity);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp2 = window.getAttributes();
            lp2.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp2);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (DensityUtil.isTablet(mActivity)) BarUtils.setNavBarVisibility(window, false);
        // Applies the gravity and width prepared on lp; it runs after the cutout settings so these
        // values take effect.
        window.setAttributes(lp);
    }

    /**
     * Confirm handler: it always rewrites all seven daysPerWeek slots, builds the outputs and
     * calls the listener only when something is selected; this code itself never dismisses the
     * dialog.
     */
    private void initClick() {
        RxView.clicks(vb.tvConfirm, view -> {
            List<Integer> weekPosList = new ArrayList<>();
            String weeks = "";
            String weeks2 = "";
            int i = 0;
            // E.g. positions 1, 2 and 3 selected (types 2, 3, 4) give weeks "2,3,4," and
            // daysPerWeek [0,1,1,1,0,0,0].
            for (PlanWeek week : weekList) {
                // the last entry (Sunday) maps to index 0, the others shift by one
                if (week.isSel()) {
                    if (i == weekList.size() - 1) {
                        daysPerWeek[0] = 1;
                    } else {
                        daysPerWeek[i + 1] = 1;
                    }
                    weekPosList.add(week.getPosition());
                    weeks = weeks + week.getType() + ",";
                    weeks2 = weeks2 + week.getWeek();
                } else {
                    if (i == weekList.size() - 1) {
                        daysPerWeek[0] = 0;
                    } else {
                        daysPerWeek[i + 1] = 0;
                    }
                }
                i++;
            }

            // With nothing selected weeks stays empty, so the listener is not called.
            if (!TextUtils.isEmpty(weeks)) {
                Collections.sort(weekPosList);
                // The positions are sorted first; when StringUtil.judege accepts them and more
                // than one is selected, the label becomes a first-to-last range, otherwise it is
                // the concatenated day names.
                if (StringUtil.judege(weekPosList) && weekPosList.size() > 1) {
                    weeks2 = "周" + StringUtil.getWeekForNum(weekPosList.get(0)) + "至周" + StringUtil.getWeekForNum(weekPosList.get(weekPosList.size() - 1));
                } else {
                    weeks2 = weeks2.substring(0, weeks2.length());
                }
                // Drops the trailing comma from weeks; daysPerWeek is this dialog's own array, so
                // a later confirm rewrites the values the listener was given.
                mOnClickListener.onItemClick(weeks.substring(0, weeks.length() - 1), weeks2,daysPerWeek);
            }
        });
    }

    public PlanWeekDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Must be set before confirm is pressed with a selection, since it is called without a null
     * check.
     */
    public void setOnClickListener(PlanWeekDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(String mWeeks, String weekStr, int[] daysPerWeek);
    }
}
