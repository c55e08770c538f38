/*
 * Edits a child's profile (gender, birthday and reading themes) and submits it. Clicks hand each
 * choice to the presenter: gender as 1 or 0, birthday as a yyyy-MM-dd string. The AddChildView
 * callbacks then update the screen: showGender moves the check mark, canAdd enables the add
 * button, and fail or addChildSuccess end the loading state that the add click starts. The
 * birthday label is filled from the presenter in initData and rewritten whenever the picker
 * confirms a date.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import ando.widget.pickerview.builder.TimePickerBuilder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityUpdateBooklistBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.DefaultHeadPics;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.ui.adapter.ThemeTypeAdapter;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import ando.widget.pickerview.listener.OnTimeSelectListener;

import ando.widget.pickerview.view.TimePickerView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpdateListBookActivity extends BaseActivity<ActivityUpdateBooklistBinding> implements UserMvpView.AddChildView {
    /**
     * Holds the birthday and gender. The date picker reads its starting date from here and every
     * edit is written back, so it must hold a birthday in yyyy-MM-dd form before the picker opens.
     */
    @InjectPresenter
    public UserPresenter mPresenter;

    public IncludeToolbarBinding toolbarBinding;

    /**
     * 选择日期弹窗
     */
    private void showDateView() {
        // The picker opens on the stored birthday, parsed with the same yyyy-MM-dd pattern the
        // confirm handler writes, so a date picked once reopens on itself.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(DateUtil.converToDate(mPresenter.getBirthday(), "yyyy-MM-dd"));

        // The type flags show year, month and day wheels and hide hour, minute and second. The
        // wheels are cyclic, so scrolling past December wraps back to January.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The label and the presenter get the same formatted string, so what is shown
                // matches what will be submitted.
                String time = DateUtil.getTime(date, "yyyy-MM-dd");
                vb.tvBirth.setText(time);
                mPresenter.setBirthday(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(14)
                .setTitleSize(15)
                .setTitleText("请选择宝贝生日")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .isCenterLabel(false)
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar is an included layout, so its views are bound from this screen's root rather
        // than reached through vb.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_update_user));
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, view -> {
            finish();
        });
        // Boy maps to gender 1 and girl to 0, the same codes showGender tests.
        RxView.clicks(vb.rlSexBoy, view -> {
            mPresenter.setGender(1);
        });
        RxView.clicks(vb.rlSexGirl, view -> {
            mPresenter.setGender(0);
        });
        RxView.clicks(vb.tvBirth, view -> {
            showDateView();
        });
        // The loading indicator shown here is closed only by fail or addChildSuccess.
        RxView.clicks(vb.tvAdd, view -> {
            showLoading();
            mPresenter.addChildV2();
        });
    }

    @Override
    public void showGender(int gender) {
        // Only 1 shows the boy mark; 0 or any other value shows the girl mark.
        if (gender == 1) {
            vb.ivSelBoy.setVisibility(View.VISIBLE);
            vb.ivSelGirl.setVisibility(View.GONE);
        } else {
            vb.ivSelBoy.setVisibility(View.GONE);
            vb.ivSelGirl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        vb.tvBirth.setText(mPresenter.getBirthday());
        // Nine fixed theme labels go into a three-column grid, which gives three rows.
        List<String> lables = Arrays.asList("科学探索", "冒险故事", "校园文学", "名人传记", "经典名著", "国学经典", "历史故事", "奇幻小说", "畅销童书");
        ThemeTypeAdapter typeAdapter = new ThemeTypeAdapter();
        typeAdapter.setItems(lables);
        vb.themeRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The count check keeps the spacing from stacking if initData runs again on this
        // RecyclerView.
        if (vb.themeRecyclerview.getItemDecorationCount() == 0) {
            vb.themeRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this, 21f), DensityUtil.dip2px(this, 21f), false));
        }
        vb.themeRecyclerview.setAdapter(typeAdapter);
    }

    @Override
    public void canAdd(boolean can) {
        // Selected and clickable change together, so the button looks enabled when taps are
        // accepted.
        vb.tvAdd.setSelected(can);
        vb.tvAdd.setClickable(can);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void addChildSuccess() {
        dismissLoading();
        Intent intent = new Intent(UpdateListBookActivity.this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so MainActivity starts as its only activity
        // and Back cannot return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Required by the interface and left empty, so head pictures are ignored on this screen.
     */
    @Override
    public void showDefaultHeadpic(DefaultHeadPics defaultHeadPics) {

    }
}
