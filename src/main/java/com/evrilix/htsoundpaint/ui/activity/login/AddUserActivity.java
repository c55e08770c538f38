/*
 * Collects a child's nickname and birthday and submits them through UserPresenter, which holds the
 * form values. Nickname edits and picked dates are pushed to the presenter as they happen. The
 * presenter's canAdd callback turns the confirm button on or off. Confirming shows loading and
 * calls addChildV2. Success closes the screen and posts AddUserEvent on EventBus. A failure closes
 * loading and shows the message as a toast.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLoginUserBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.DefaultHeadPics;
import com.evrilix.htsoundpaint.model.event.AddUserEvent;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.EventBus;

import ando.widget.pickerview.builder.TimePickerBuilder;
import ando.widget.pickerview.view.TimePickerView;

import java.util.Calendar;

public class AddUserActivity extends BaseActivity<ActivityLoginUserBinding> implements UserMvpView.AddChildView{

    @InjectPresenter
    public UserPresenter mPresenter;
    public IncludeToolbarBinding toolbarBinding;

    @Override
    public void canAdd(boolean can) {
        vb.tvAdd.setSelected(can);
        vb.tvAdd.setClickable(can);
    }

    @Override
    public void showDefaultHeadpic(DefaultHeadPics defaultHeadPics) {

    }

    @Override
    public void showGender(int gender) {

    }


    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void addChildSuccess() {
        // Loading is closed before finishing. The event is posted even though this screen is
        // closing, so other screens can react to the new child.
        dismissLoading();
        finish();
        EventBus.getDefault().post(new AddUserEvent());
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_add_baby));
        vb.tvAdd.setText(getString(R.string.label_confirm));
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back,v->{
            finish();
        });
        RxView.clicks(vb.tvBirth,v->{
            showDateView();
        });

        RxView.textChanges(vb.etNickname, s -> {
            // Every edit is forwarded, so the presenter always holds the current name and the
            // activity keeps no copy.
            mPresenter.setChildname(s);
        });

        RxView.clicks(vb.tvAdd,v->{
            showLoading();
            mPresenter.addChildV2();
        });
    }

    @Override
    public void initData() {
        // Shows the presenter's current birthday before any date is picked.
        vb.tvBirth.setText(mPresenter.getBirthday());
    }

    private void showDateView(){

        Calendar calendar = Calendar.getInstance();
        // Parses with the same yyyy-MM-dd pattern the picker callback writes back, so the picker
        // opens on the stored date.
        calendar.setTime(DateUtil.converToDate(mPresenter.getBirthday(),"yyyy-MM-dd"));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v)->{
            // Writes the same string to the label and the presenter, so the two stay equal.
            String time = DateUtil.getTime(date, "yyyy-MM-dd");
            vb.tvBirth.setText(time);
            mPresenter.setBirthday(time);
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(14)
                .setTitleSize(15)
                .setTitleText("请选择宝贝生日")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(0xff000000)
                .setSubmitColor(0xff000000)
                .setCancelColor(0xff000000)
                .setTextColorCenter(0xff000000)
                .isDialog(false).build();
        // Applied after build, so the picker's initial position is the stored birthday.
        pvTime.setDate(calendar);
        pvTime.show();
    }

}
