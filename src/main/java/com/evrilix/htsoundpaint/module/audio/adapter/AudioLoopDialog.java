/*
 * Shows a dialog for choosing between a timed-listen mode and an ordered-playback mode for one of
 * two players. On phones it is a full-width bottom sheet, and on tablets a centered card half the
 * screen wide. The int type passed in chooses where the current play mode is read from:
 * AudioController for type 1, AudioSecondaryController otherwise. onCreate builds the window, then
 * fills a grid of ten PlanTime choices, then wires the two mode tabs. Each grid tap, and switching
 * to the ordered tab, is reported through the dialog's own OnClickListener, so one must be set
 * before the user taps anything.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.DialogAudioLoopBinding;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.PlayMode;
import com.evrilix.htsoundpaint.module.groupup.adapter.TimeLengthAdapter;
import com.evrilix.htsoundpaint.module.groupup.model.PlanTime;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AudioLoopDialog extends Dialog {
    private Activity mActivity;
    private DialogAudioLoopBinding vb;
    private TimeLengthAdapter mAdapter;
    private PlanTime mTime;

    /**
     * Integer form of the play mode, read once in the constructor. initData compares it with ORDER
     * to pick the starting tab, and with each entry's getLength() to pick the starting cell.
     */
    private int mPlayMode;
    private int type;
    private List<PlanTime> timeList;

    private OnClickListener mOnClickListener;

    public AudioLoopDialog(Activity activity, int type) {
        super(activity, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = activity;
        this.type = type;
        timeList = new ArrayList<>();

        // Read only here, so a mode change made after the dialog is built is not reflected in it.
        mPlayMode = PlayMode.getIntValue(type == 1 ?
                AudioController.getInstance().getPlayMode() : AudioSecondaryController.getInstance().getPlayMode());
    }

    private void initClick() {
        // The listen tab only swaps tab state and reveals the grid; nothing is reported until a
        // grid cell is tapped.
        RxView.clicks(vb.tvListenMode, view -> {
            vb.tvListenMode.setSelected(true);
            vb.tvOrderMode.setSelected(false);
            vb.layerListen.setVisibility(View.VISIBLE);
        });

        // Choosing ordered playback hides the grid and at once reports a PlanTime built from (0,
        // 0, "不限") at position 0, without changing the grid's selection flags.
        RxView.clicks(vb.tvOrderMode, view -> {
            vb.tvListenMode.setSelected(false);
            vb.tvOrderMode.setSelected(true);
            vb.layerListen.setVisibility(View.GONE);

            PlanTime planTime = new PlanTime(0, 0,"不限");
            mOnClickListener.onItemClick(planTime, 0);
        });
    }

    private void initData() {
        if (mPlayMode == PlayMode.getIntValue(PlayMode.ORDER)) {
            vb.tvListenMode.setSelected(false);
            vb.tvOrderMode.setSelected(true);
            vb.layerListen.setVisibility(View.GONE);
        } else {
            vb.tvListenMode.setSelected(true);
            vb.tvOrderMode.setSelected(false);
            vb.layerListen.setVisibility(View.VISIBLE);
        }

        // Builds ten entries: for i from 0 to 8 the PlanTime gets (i, i + 4, label i + 2), so i =
        // 0 gives (0, 4, "2") and i = 8 gives (8, 12, "10"); the last, i = 9, gets (9, 3, "不限").
        for (int i = 0; i < 10; i++) {
            PlanTime planTime = null;
            if (i == 9) {
                planTime = new PlanTime(i, 3, "不限");
            } else {
                planTime = new PlanTime(i, i + 4,"" + (i + 2));
            }

            // An entry starts selected when its getLength() equals mPlayMode: a play mode whose
            // int value is 6 preselects the i = 2 entry labelled "4". If no length matches, no
            // cell starts selected.
            planTime.setSel(mPlayMode == planTime.getLength());
            timeList.add(planTime);
        }

        mAdapter = new TimeLengthAdapter(R.layout.recy_item_timing);
        mAdapter.setList(timeList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The tapped entry becomes mTime, and each entry's sel flag is rewritten so that
                // only the one whose getPosition() equals the tapped adapter position stays
                // selected.
                mTime = (PlanTime) baseQuickAdapter.getData().get(position);
                for (PlanTime planTime : timeList) {
                    planTime.setSel(position == planTime.getPosition());
                }

                // Refreshes every row with the PLAN_TIME_SEL payload so the adapter can rebind
                // just the selection state; the listener is called only after the flags are
                // updated.
                mAdapter.notifyItemRangeChanged(0, baseQuickAdapter.getItemCount(), Constants.ClickType.PLAN_TIME_SEL);
                mOnClickListener.onItemClick(mTime, position);
            }
        });

        int spacing;
        int spanCount;
        // Tablets get five columns with gaps of 1.6% of the real screen width, and phones get
        // three columns at 2.6%. For example, a 1080 px phone gives (int)(1080 × 0.026) = 28 px.
        if (DensityUtil.isTablet(mActivity)) {
            spacing = (int) (ViewUtils.getWidthForReal(mActivity) * 0.016f);
            spanCount = 5;
        } else {
            spacing = (int) (ViewUtils.getWidthForReal(mActivity) * 0.026f);
            spanCount = 3;
        }

        vb.timingRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, spanCount));
        // Adds the spacing decoration only when none is attached, so gaps don't stack if the list
        // is set up again.
        if (vb.timingRecyclerview.getItemDecorationCount() == 0) {
            vb.timingRecyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, spacing, false));
        }

        vb.timingRecyclerview.setAdapter(mAdapter);
    }

    private void initView() {
        vb = DialogAudioLoopBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Tablets get a centered window half the screen wide that wraps its content, with a white
        // background whose corners are rounded by dp_20. Phones dock the window to the bottom at
        // the full real width, using the bottom-dialog animation style.
        if (DensityUtil.isTablet(mActivity)) {
            params.gravity = Gravity.CENTER;
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.5f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.white,
                    mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20));
            vb.llContainer.setBackground(gradientDrawable);
        } else {
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            params.gravity = Gravity.BOTTOM;
            params.width = ViewUtils.getWidthForReal(mActivity);
        }

        // From Android 9 on, the window may draw into the display-cutout area on short edges and
        // lays out as fullscreen with stable insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (DensityUtil.isTablet(mActivity)) {
            BarUtils.setNavBarVisibility(window, false);
        }

        // Applied last, so the gravity and size chosen above reach the window after the cutout
        // attributes have been set.
        window.setAttributes(params);
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView inflates vb and sizes the window, and both initData and
        // initClick dereference vb.
        initView();
        initData();
        initClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(PlanTime mTime, int position);
    }
}
