/*
 * Lets the user set up a study plan for one item, named by the belongId and belongType extras of
 * the launching intent. initData asks the presenter for the item, and queryPlanInfoByIdAndType
 * stores the returned course, album or level and fills in the cover, name and progress. Four
 * pickers (task setting, start time, duration and weekdays) write each choice both into a label
 * and into the presenter, which keeps the plan settings. The callbacks canAddPlan, canAutoPlan and
 * canShowPlanDate enable saving, fill in defaults and show an estimated finish date. That estimate
 * uses mDaysPerWeek, which the week dialog and canAutoPlan share. Saving calls addDevelopPlan, and
 * both a success and failure code 811047 open a toast dialog whose confirm leads to
 * GrowupLookPlanActivity.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityFormulatePlanBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanTimeLengthDialog;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanTimingDialog;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanToastDialog;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanWeekDialog;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.PlanLevel;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMyPlanMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMyPlanMvpViewDispatch;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMyPlanPresenter;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import ando.widget.pickerview.builder.TimePickerBuilder;
import ando.widget.pickerview.listener.OnTimeSelectListener;
import ando.widget.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GrowupFormulateActivity extends BaseActivity<ActivityFormulatePlanBinding> implements GrowMyPlanMvpView {

    /**
     * Set through the InjectPresenter annotation. Besides making the requests, it holds the set
     * type, start minute, duration and weekdays that the dialogs write and that this class reads
     * back.
     */
    @InjectPresenter
    public GrowMyPlanPresenter mPresenter;
    /**
     * Bound in initView to the same root as vb, and initClick uses its back view, so initView has
     * to run before initClick.
     */
    public IncludeToolbarBinding toolbarBinding;

    private PlanTimingDialog timingDialog;
    private PlanTimeLengthDialog lengthDialog;
    public TimePickerView timePicker;
    private PlanWeekDialog weekDialog;
    private PlanToastDialog toastDialog;
    /**
     * Corner radius in pixels for the cover image, set as a fraction of the real screen width; for
     * example, a 1080 px wide phone gives 1080 * 0.032 = 34.56, which the cast truncates to 34.
     */
    private int radius;

    /**
     * One entry per weekday, taken from the week dialog or set to seven 1s in canAutoPlan, and
     * passed to calculateCompletionDate; it stays null until one of those two runs.
     */
    private int[] mDaysPerWeek;

    /**
     * Read from the intent extras, and both default to 0. belongType picks the model the screen
     * uses: 8 is a course, 15 is a level and any other value is an album.
     */
    private int belongId;
    private int belongType;

    /**
     * Set only in queryPlanInfoByIdAndType. Until that response arrives they are null, even though
     * the timing dialog, the study button and the date estimate read them.
     */
    private PlanAlbum mPlanAlbum;
    private  PlanCourse mPlanCourse;
    private  PlanLevel mPlanLevel;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_grow_add_plan));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        // Tablets use a smaller width fraction for the radius; on phones the back icon height is
        // also fixed to the dp_24 dimension.
        if (DensityUtil.isTablet(this)) {
            radius = (int) (ViewUtils.getWidthForReal(this) * 0.018f);
        } else {
            radius = (int) (ViewUtils.getWidthForReal(this) * 0.032f);
            toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The loading indicator shown here is dismissed in queryPlanInfoByIdAndType on success or
        // in fail on error.
        if (getIntent() != null) {
            belongId = getIntent().getIntExtra("belongId", 0);
            belongType = getIntent().getIntExtra("belongType", 0);
            showLoading();
            mPresenter.queryPlanInfoByIdAndType(belongId,belongType);
        }
    }

    /**
     * 动态设置专辑/课程详情布局的宽高比
     */
    private void setDimensionRation(int type) {
        // Copies the current constraints of layoutItem so that only the cover ratio changes. With
        // "h,110:130", a cover 220 px wide is 260 px tall; every type other than 0 gets a square
        // cover.
        ConstraintSet set = new ConstraintSet();
        set.clone(vb.layoutItem);
        if (type == 0) {
            set.setDimensionRatio(R.id.iv_cover, "h,110:130");
        } else {
            set.setDimensionRatio(R.id.iv_cover, "h,1:1");
        }
        set.applyTo(vb.layoutItem);
    }

    private void showAddSuccessDialog(int flag) {
        // flag is 1 after a successful add and 0 for failure code 811047. A listener value of 1
        // opens the plan view with the same ids and closes this screen; any other value only
        // dismisses the dialog.
        toastDialog = new PlanToastDialog(this,flag);
        toastDialog.setOnClickListener(onConfirm -> {
            if (onConfirm == 1) {
                Intent intent = new Intent(mContext, GrowupLookPlanActivity.class);
                intent.putExtra("belongId", belongId);
                intent.putExtra("belongType", belongType);
                startActivity(intent);
                finish();
            }
            toastDialog.dismiss();
        });

        // Keeps the dialog from being shown over an activity that is already closing; the other
        // dialog methods use the same check.
        if (!isFinishing()) {
            toastDialog.show();
        }
    }


    private void showDateView() {
        // Only hour and minute wheels are shown, and the range runs from 00:00 to 22:59 of today,
        // so a start later than 22:59 cannot be picked. The picker starts at the current time.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.HOUR_OF_DAY, 22);
        endDate.set(Calendar.MINUTE, 59);

        Calendar selectedDate = Calendar.getInstance();

        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The selected time is stored as an "HH:mm" string, for example "07:30", and goes
                // both to the label and to the presenter.
                String time = DateUtil.getTime(date.getTime(), "HH:mm");
                vb.tvStartTime.setText(time);
                mPresenter.setStartMinute(time);
            }

        }).setDate(selectedDate).setLayoutRes(R.layout.dialog_plan_pickerview, v -> {
            // The custom layout's confirm view calls returnData, which fires onTimeSelect with the
            // wheel values, and then closes the picker. On tablets the picker is shown as a
            // dialog.
            RxView.clicks(v.findViewById(R.id.tv_confirm),view -> {
                timePicker.returnData();
                timePicker.dismiss();
            });

        }).setType(new boolean[]{false, false, false, true, true, false}).isDialog(DensityUtil.isTablet(this)).setDividerColor(getResources().getColor(R.color.dialog_sel_bg)).isCenterLabel(true).setItemVisibleCount(5).setContentTextSize(20).setLineSpacingMultiplier(2.0f).setRangeDate(startDate, endDate).setLabel("", "", "", "", "", "").setTextColorCenter(getResources().getColor(R.color.text_color_new)).setTextColorOut(getResources().getColor(R.color.plan_nor_text)).build();
        timePicker.show();
    }

    private void showLengthDialog() {
        // The dialog starts at the presenter's current duration. A pick writes the length plus the
        // minute suffix to the label and stores the number in the presenter; this listener does
        // not dismiss the dialog.
        lengthDialog = new PlanTimeLengthDialog(this,mPresenter.getDuration());
        lengthDialog.setOnClickListener((planTime, id) -> {
            vb.tvTimeLength.setText(planTime.getLength() + "分钟");
            mPresenter.setDuration(planTime.getLength());
        });

        if (!isFinishing()) {
            lengthDialog.show();
        }
    }

    private void showTimingDialog() {
         // The dialog gets the current set type, belongType and all three models, so at least one
         // model needs to be loaded first.
         timingDialog = new PlanTimingDialog(this,
                mPresenter.getSetType(),this.belongType,mPlanCourse,mPlanAlbum,mPlanLevel);

        timingDialog.setOnClickListener((id, type) -> {
            // The label prefix depends on belongType, and the chosen type text follows in
            // full-width parentheses. For any belongType other than 0, 1, 2, 8 or 15 the prefix
            // stays empty. The stored id is later read by canShowPlanDate.
            String typeName = "";
            switch (belongType) {
                case 1:
                    typeName = "每天播放一个视频";
                    break;
                case 2:
                    typeName = "每天熏听一个音频";
                    break;
                case 0:
                    typeName = "每天阅读一本电子书";
                    break;
                case 8:
                    typeName = "每天学习一节课";
                    break;
                case 15:
                    typeName = "每天阅读一本电子书";
                    break;
            }


            vb.tvTaskSetting.setText(typeName+"（" + type + "）");
            mPresenter.setSetType(id);
        });
        if (!isFinishing()) {
            timingDialog.show();
        }
    }

    private void showWeekDialog() {
        // The dialog starts from the presenter's weekdays string. Its callback returns that
        // string, a summary label and the per-day array that drives the finish-date estimate.
        weekDialog = new PlanWeekDialog(this,mPresenter.getWeekdays());
        weekDialog.setOnClickListener((week,tips,daysPerWeek) -> {
            weekDialog.dismiss();
            mDaysPerWeek = daysPerWeek;
            vb.tvWeek.setText(tips);
            mPresenter.setWeekdays(week);
        });
        if (!isFinishing()) {
            weekDialog.show();
        }
    }

    @Override
    public void initClick() {
        super.initClick();

        RxView.clicks(toolbarBinding.back,v -> finish());

        RxView.clicks(vb.ivStudy,onClick -> {
            // The presenter builds the intent for the loaded item, and a null result opens
            // nothing. For belongType 15, this screen is closed once the new one has started.
            Intent intent = mPresenter.getGrowupClazz(mContext,belongType,mPlanAlbum,mPlanCourse,mPlanLevel,"",2);
                if (intent != null) {
                    startActivity(intent);
                    if (belongType == 15) {
                        finish();
                    }
                }
        });

        RxView.clicks(vb.tvSave,onClick -> {
                // Sends the item ids with 0. The reply arrives in addDevelopPlan or fail, and both
                // hide the loading indicator.
                showLoading();
                mPresenter.addDevelopPlan(belongId,belongType,0);
        });

        //任务设置
       RxView.clicks(vb.layerTask,onClick -> {
            showTimingDialog();
       });

        //开始学习时间
        RxView.clicks(vb.layerStartTime,onClick -> {
            showDateView();
        });

        //时长
        RxView.clicks(vb.layerTimeLength,onClick -> {
            showLengthDialog();
        });

        //周期
        RxView.clicks(vb.layerWeek,onClick -> {
            showWeekDialog();
        });
    }

    @Override
    public void queryPlanInfoByIdAndType(DevelopPlanDay resp) {
        // Of the three models, only the one matching belongType is read. The cover load is posted
        // to layoutItem, so it runs after the ratio set by setDimensionRation is applied; only the
        // course branch checks isFinishing first.
        dismissLoading();
        mPlanCourse = resp.getPlanCourse();
        mPlanAlbum = resp.getPlanAlbum();
        mPlanLevel = resp.getPlanLabel();
        int finishNum = 0, totals = 0;
        setDimensionRation(belongType);
        if (belongType == 8) {
            PlanCourse detail = mPlanCourse;
            vb.layoutItem.post(() -> {
                if (isFinishing()) {
                    return;
                }
                GlideUtil.intoCornerFitCenterForPx(GrowupFormulateActivity.this, radius, AppContext.picUrl() + detail.getSquareUrl(), vb.ivCover);
            });
            // Courses count classes (getTotalClass), while levels and albums count books
            // (getBooknum); for example, "3/12".
            String st = detail.getFinishNum() + "/" + detail.getTotalClass();
            vb.tvPlanDate.setText(st);
            vb.tvName.setText(StringUtil.initValue(detail.getCourseName(), 1));
            finishNum = detail.getFinishNum();
            totals = detail.getTotalClass();
        } else if (belongType == 15) {
            PlanLevel planLevel = mPlanLevel;
            vb.layoutItem.post(new Runnable() {
                @Override
                public void run() {
                    GlideUtil.intoCornerFitCenterForPx(GrowupFormulateActivity.this, radius, AppContext.picUrl() + planLevel.getPicresurl(), vb.ivCover);
                }
            });
            vb.tvPlanDate.setText(planLevel.getFinishNum() + "/" + planLevel.getBooknum());
            vb.tvName.setText(StringUtil.initValue(mPlanLevel.getName(), 1));
            finishNum = planLevel.getFinishNum();
            totals = planLevel.getBooknum();
        } else {
            PlanAlbum planAlbum = mPlanAlbum;
            vb.layoutItem.post(new Runnable() {
                @Override
                public void run() {
                    GlideUtil.intoCornerFitCenterForPx(GrowupFormulateActivity.this, radius, AppContext.picUrl() + planAlbum.getPicresurl(), vb.ivCover);
                }
            });
            vb.tvPlanDate.setText(planAlbum.getFinishNum() + "/" + planAlbum.getBooknum());
            vb.tvName.setText(StringUtil.initValue(planAlbum.getName(), 1));
            finishNum = planAlbum.getFinishNum();
            totals = planAlbum.getBooknum();
        }
        // The maximum is set only when the total is positive, so a total of 0 leaves the bar's
        // earlier maximum in place. For 3 of 12, the maximum is 12 and the progress is 3.
        if (totals > 0) {
            vb.planProgress.setMax(totals);
        }
        vb.planProgress.setProgress(finishNum);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        // Code 811047 opens the dialog in mode 0 instead of a toast; every other failure shows its
        // message.
        if (code == 811047) {
            showAddSuccessDialog(0);
        } else {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void addDevelopPlan() {
        dismissLoading();
        showAddSuccessDialog(1);
    }

    @Override
    public void queryMyPlans(List resp) {
        // The list, detail and empty-state callbacks are all passed to GrowMyPlanMvpViewDispatch
        // together with this activity.
        GrowMyPlanMvpViewDispatch.showPlanList(this,resp);
    }

    @Override
    public void queryAllDaysByPlan(DevelopPlanDay resp) {
        GrowMyPlanMvpViewDispatch.showPlanDetail(this,resp);
    }

    @Override
    public void canAddPlan(boolean canAdd) {
        // Selected, clickable and enabled are changed together, so the save button looks and acts
        // the same way.
        vb.tvSave.setSelected(canAdd);
        vb.tvSave.setClickable(canAdd);
        vb.tvSave.setEnabled(canAdd);
    }

    @Override
    public void canAutoPlan(boolean canAuto) {
        if (canAuto) {

            // Enabling auto fills in the defaults: all seven days, all weekdays, 20 minutes for
            // type 8 and 10 minutes for types 0, 1, 2 and 15. Any other type leaves the presenter
            // unchanged.
            mDaysPerWeek = new int[]{1,1,1,1,1,1,1};

            switch (belongType){
                case 1://视频
                    mPresenter.setDuration(10);
                    mPresenter.setWeekdays("1,2,3,4,5,6,7");
                    break;
                case 2://音频
                    mPresenter.setDuration(10);
                    mPresenter.setWeekdays("1,2,3,4,5,6,7");
                    break;
                case 0://电子书
                    mPresenter.setDuration(10);
                    mPresenter.setWeekdays("1,2,3,4,5,6,7");
                    break;
                case 8://课程
                    mPresenter.setDuration(20);
                    mPresenter.setWeekdays("1,2,3,4,5,6,7");
                    break;
                case 15://电子书
                    mPresenter.setDuration(10);
                    mPresenter.setWeekdays("1,2,3,4,5,6,7");
                    break;
            }

            // The labels are filled only when empty, so text from an earlier pick is kept even
            // though the presenter has just been reset.
            String duration = vb.tvTimeLength.getText().toString().trim();
            if (TextUtils.isEmpty(duration)) {
                vb.tvTimeLength.setText(mPresenter.getDuration() + "分钟");
            }

            String weekdays = vb.tvWeek.getText().toString().trim();
            if (TextUtils.isEmpty(weekdays)) {
                vb.tvWeek.setText("周一至周日");
            }

        } else {
            // Disabling clears only the labels; the presenter values and mDaysPerWeek keep their
            // last values.
            vb.tvTimeLength.setText("");
            vb.tvWeek.setText("");
        }
    }

    @Override
    public void canShowPlanDate(boolean show) {
        if (show) {
            // Set type 0 counts only the remaining items, and any other set type counts all of
            // them. With 12 books and 3 finished, type 0 gives 9 and any other type gives 12.
            int totalDays;
            if (belongType == 8) {
                if (mPresenter.getSetType() != 0) {
                    totalDays = mPlanCourse.getTotalClass();
                } else {
                    totalDays = mPlanCourse.getTotalClass() - mPlanCourse.getFinishNum();
                }
            } else if (belongType == 15) {
                if (mPresenter.getSetType() != 0) {
                    totalDays = mPlanLevel.getBooknum();
                } else {
                    totalDays = mPlanLevel.getBooknum() - mPlanLevel.getFinishNum();
                }
            } else {
                if (mPresenter.getSetType() != 0) {
                    totalDays = mPlanAlbum.getBooknum();
                } else {
                    totalDays = mPlanAlbum.getBooknum() - mPlanAlbum.getFinishNum();
                }
            }

            // Counts totalDays study days forward from today on the days marked in mDaysPerWeek. A
            // null result hides the estimate.
            Date planDate = StringUtil.calculateCompletionDate(totalDays,new Date(), mDaysPerWeek);
            if (planDate != null){
                final String date = DateUtil.getTime(planDate,"yyyy-MM-dd");

                // The date, formatted as yyyy-MM-dd, sits in the plan_normal colour between the
                // plain prefix and suffix text.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("预计");
                ForegroundColorSpan span_2 = new ForegroundColorSpan(getColor(R.color.plan_normal));
                builder.append(date, span_2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("完成");

                vb.tvPlanDes.setText(builder);
                vb.tvPlanDes.setVisibility(View.VISIBLE);
            }else {
                vb.tvPlanDes.setVisibility(View.GONE);
            }
        } else {
            vb.tvPlanDes.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses each of the four dialogs that is still showing before the activity is
        // destroyed, so none outlives its window.
        if (null != timingDialog && timingDialog.isShowing()) {
            timingDialog.dismiss();
        }
        if (null != lengthDialog && lengthDialog.isShowing()) {
            lengthDialog.dismiss();
        }
        if (null != weekDialog && weekDialog.isShowing()) {
            weekDialog.dismiss();
        }
        if (null != toastDialog && toastDialog.isShowing()) {
            toastDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void deleteDevelopPlan() {
        GrowMyPlanMvpViewDispatch.showEmptyState(this);
    }

}
