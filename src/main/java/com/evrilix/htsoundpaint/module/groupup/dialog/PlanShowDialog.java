/*
 * Shows a read-only summary of one development plan day as a dialog: the task line, start time,
 * duration and weekdays are formatted from the DevelopPlanDay passed to the constructor, and four
 * rows report taps to an optional listener. onCreate runs initView, initData and initClick in that
 * order; initView must come first because it inflates the binding vb that the other two write to.
 * On tablets the window is centred at half screen width. On phones it is anchored to the bottom at
 * full real width. On Android P and later it is laid out into the display cutout area.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogPlanFormulateBinding;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlanShowDialog extends Dialog {
    private Activity mActivity;
    private DevelopPlanDay mPlanDay;
    /**
     * View binding created in initView; it is null until onCreate has run, so nothing may touch it
     * earlier.
     */
    private DialogPlanFormulateBinding vb;
    /**
     * Optional; every click handler checks it for null, so taps before setOnClickListener are
     * silently ignored.
     */
    private OnClickListener mOnClickListener;
    public PlanShowDialog(Activity mActivity, DevelopPlanDay mDevelopPlanDay) {
        super(mActivity,R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = mActivity;
        this.mPlanDay = mDevelopPlanDay;
    }
    /**
     * Each row reports a fixed code to the listener: 1 task setting, 2 start time, 3 duration, 4
     * weekdays.
     */
    private void initClick() {
        RxView.clicks(vb.layerTask, view -> {
            if (mOnClickListener != null)mOnClickListener.onItemClick(1);
        });
        RxView.clicks(vb.layerStartTime, view -> {
            if (mOnClickListener != null) mOnClickListener.onItemClick(2);
        });
        RxView.clicks(vb.layerTimeLength, view -> {
            if (mOnClickListener != null) mOnClickListener.onItemClick(3);
        });
        RxView.clicks(vb.layerWeek, view -> {
            if (mOnClickListener != null)mOnClickListener.onItemClick(4);
        });
    }
    private void initData() {
        String taskSet;
        // Set type 0 labels the task as covering not-yet-studied content; any other value labels
        // it as covering all content.
        if (mPlanDay.getSetType() == 0) {
            taskSet = "未学内容";
        }else {
            taskSet = "所有内容";
        }
        String planName = "";
        // Belong types 0, 1, 2 and 8 give the daily e-book, video, audio and lesson wording; any
        // other value leaves planName empty, so the label shows only the parenthesised content
        // scope.
        switch (mPlanDay.getBelongType()) {
            case 0:
                planName = "每天阅读一本电子书";
                break;
            case 1:
                planName = "每天播放一个视频";
                break;
            case 2:
                planName = "每天熏听一个音频";
                break;
            case 8:
                planName = "每天学习一节课";
                break;
        }
        // E.g. belong type 8 with set type 0 gives the daily-lesson wording followed by the
        // not-yet-studied label inside full-width parentheses.
        String taskName = planName + "（"+ taskSet + "）";
        vb.tvTaskSetting.setText(taskName);

        vb.tvStartTime.setText(StringUtil.initValue(mPlanDay.getStartMinute(), 1));
        // The duration is shown as a plain number of minutes followed by the minute suffix, e.g.
        // 30 becomes 30分钟.
        vb.tvTimeLength.setText(mPlanDay.getDuration() + "分钟");
        String time = "";
        String week = mPlanDay.getWeekdays();
        // A null or empty weekday string leaves time empty, which clears the weekday text.
        if(!TextUtils.isEmpty(week)){
            if (week.contains(",")) {
                String[] weekArray = week.split(",");
                List<String> stringList = Arrays.asList(weekArray);
                List<Integer> integerList = new ArrayList<>();
                for (String value : stringList) {
                    // Pieces that are not numeric are dropped instead of being parsed.
                    if (StringUtil.isNumeric(value)) {
                        // Value 1 is remapped to 7 and every other value is shifted down by one,
                        // so 1 sorts last; e.g. "1,2,3" becomes 7, 1, 2 and sorts to 1, 2, 7.
                        int values = Integer.parseInt(value);
                        if (values == 1) {
                            integerList.add(7);
                        } else {
                            integerList.add((values - 1));
                        }
                    }
                }
                Collections.sort(integerList); //排序
                // This StringUtil check on the sorted list, together with a size above one,
                // decides between a range label built from the first and last entries and a list
                // of every day.
                boolean isContinuous = StringUtil.judege(integerList);
                if (isContinuous && integerList.size() > 1) {
                    time = "周" + StringUtil.getWeekForNum(integerList.get(0)) + "至周" + StringUtil.getWeekForNum(integerList.get(integerList.size() - 1));
                } else {
                    // Fallback: each day is appended as its own prefixed label, with no separator
                    // between them.
                    StringBuilder buffer= new StringBuilder();
                    for (Integer value : integerList) {
                        buffer.append("周").append(StringUtil.getWeekForNum(value));
                    }
                    time = buffer.toString();
                }
            } else {
                // A single value takes a different path: it is not remapped, and it is converted
                // with getWeekForNumService instead of getWeekForNum.
                int weeks = Integer.parseInt(week);
                time = "周" + StringUtil.getWeekForNumService(weeks);
            }
        }
        vb.tvWeek.setText(time);

    }


    private void initView() {
        vb = DialogPlanFormulateBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Tablets get a centred window half of ScreenUtils.getScreenWidth() wide, with rounded backgrounds. Phones get
        // a bottom-anchored window at the full real screen width with a slide animation.
        if (DensityUtil.isTablet(mActivity)){
            attributes.gravity = Gravity.CENTER;
            attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.5f);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Tablet corner radii: the container uses dp_30 on white and the inner background view
            // uses dp_18.
            GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.white,mActivity.getResources().getDimensionPixelSize(R.dimen.dp_30));
            vb.llContainer.setBackground(drawableShape);

            GradientDrawable drawableShapes = ImageUtils.getDrawableShape(R.color.growup_view_bg_color,mActivity.getResources().getDimensionPixelSize(R.dimen.dp_18));
            vb.viewBg.setBackground(drawableShapes);

        }else{
            window.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewUtils.getWidthForReal(AppContext.getContext());

        }
        // These cutout and fullscreen-stable layout settings come before the final setAttributes
        // call, which applies the gravity and width chosen above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Tablets also hide the navigation bar for this window.
        if (DensityUtil.isTablet(mActivity)) BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(attributes);
    }


    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    /**
     * Handlers read the field at click time, so the listener may be set before or after the dialog
     * is shown.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int type);
        void onItemClick(float time);
    }
}
