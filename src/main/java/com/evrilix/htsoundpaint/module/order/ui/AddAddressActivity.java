/*
 * Collects a delivery address for an order and submits it through AddressPresenter. The receiver,
 * phone and street fields push every edit into the presenter, and the presenter answers through
 * canSave, which turns the save button on or off. A tap on the area row requests region data,
 * which arrives in getProvince and opens a three-level picker that writes the chosen province,
 * city and district back to the presenter. Save opens a confirmation dialog, and only its confirm
 * button calls addAddress with the orderNo read from the launching intent. On success an
 * AddAddressEvent is posted on the default EventBus and the screen closes; on failure the message
 * is shown.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityAddAddressBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.JsonBean;
import com.evrilix.htsoundpaint.model.event.AddAddressEvent;
import com.evrilix.htsoundpaint.presenter.AddressPresenter;
import com.evrilix.htsoundpaint.ui.dialog.AddressDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.AddressMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import ando.widget.pickerview.builder.OptionsPickerBuilder;
import ando.widget.pickerview.listener.CustomListener;
import ando.widget.pickerview.listener.OnOptionsSelectListener;
import ando.widget.pickerview.view.OptionsPickerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding> implements AddressMvpView {

    @InjectPresenter
    public AddressPresenter mPresenter;
    public IncludeToolbarBinding toolbarBinding;
    /**
     * Read from the "orderNo" intent extra in initData and handed unchanged to addAddress; it
     * stays null if the extra is absent.
     */
    private String orderNo;

    /**
     * 省市区选择
     */
    public OptionsPickerView pvOptions = null;

    /**
     * The last picked positions for the province, city and district wheels. They are passed to
     * setSelectOptions, so a reopened picker starts at the previous choice; before any choice they
     * are 0, the first entries.
     */
    private int options1Pos = 0;
    private int options2Pos = 0;
    private int options3Pos = 0;

    /**
     * 是否需要隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; no focus or any other focused view returns
        // false and leaves the keyboard alone.
        if ((v != null) && (v instanceof EditText)) {
            // The window position gives left and top, and width and height give right and bottom.
            // The touch counts as outside unless it is strictly inside all four edges. Example:
            // left 100 and width 200 give right 300, so a touch at x 300 counts as outside.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void showConfirmAddress() {
        // Cancel only dismisses, so the user can keep editing. Confirm shows the loading
        // indicator, which addAddressSuccess or fail later dismisses.
        AddressDialog dialogFail = new AddressDialog(mContext);
        dialogFail.setContent("收货地址无误，认确提交？", "", "重新填写", "确认提交", new AddressDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialogFail.dismiss();
            }

            @Override
            public void onConfirmClick() {
                dialogFail.dismiss();
                showLoading();
                // Only orderNo is passed; the address fields reach the presenter earlier through
                // the setters called on every edit and picker choice.
                mPresenter.addAddress(orderNo);
            }
        });
        dialogFail.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar is bound from this activity's own root view, so it is part of the same
        // layout.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBinding.toolbarTitle.setText(getResources().getString(R.string.title_add_address));

        // Phones use the full ScreenUtils.getScreenWidth() width for the form; tablets use half of it.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            vb.llContainer.getLayoutParams().width = ScreenUtils.getScreenWidth();
        } else {
            vb.llContainer.getLayoutParams().width = ScreenUtils.getScreenWidth() / 2;
        }
    }

    @Override
    public void initData() {
        // The receiver and street fields share the StringUtil filter; the phone field gets no
        // filter here.
        vb.etReceiver.setFilters(new InputFilter[]{StringUtil.inputTextLenAndPatter()});
        vb.etAddress.setFilters(new InputFilter[]{StringUtil.inputTextLenAndPatter()});
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, unit -> finish());

        /*收货人改变时*/
        RxView.textChanges(vb.etReceiver, new RxView.OnEditListener() {
            @Override
            public void onEdit(String s) {
                // Each keystroke in the receiver field is forwarded at once, so the presenter can
                // re-evaluate canSave on every change.
                mPresenter.setReceiver(s);
            }
        });

        /*手机号改变*/
        RxView.textChanges(vb.etPhone, new RxView.OnEditListener() {
            @Override
            public void onEdit(String s) {
                mPresenter.setPhone(s);
            }
        });

        /*具体地址修改*/
        RxView.textChanges(vb.etAddress, new RxView.OnEditListener() {
            @Override
            public void onEdit(String s) {
                mPresenter.setAddress(s);
            }
        });

        /*地址选择*/
        RxView.clicks(vb.tvArea, unit -> {
            // The keyboard is hidden before the request; the region data returns through
            // getProvince, which builds and shows the picker.
            hideKeyboard();
            mPresenter.getJsonData();
        });

        /*保存*/
        RxView.clicks(vb.tvEdit, unit -> {
            // The click only fires while canSave(true) has left tvEdit clickable.
            hideKeyboard();
            showConfirmAddress();
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs on ACTION_DOWN only. Both branches still pass the event to super, so this
        // override never consumes a touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                closeKeyBoard();
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A new picker is built on each call from three parallel lists. options2Items is indexed by
     * province, and options3Items is indexed by province and then city.
     */
    @Override
    public void getProvince(List<JsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        //初始省市区选择器
        pvOptions = new OptionsPickerBuilder(AddAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                options1Pos = options1;
                options2Pos = options2;
                options3Pos = options3;

                String province = "";       //省
                String city = "";           //市
                String area = "";           //区
                String selTxt = "";

                // An empty level leaves its string empty instead of indexing into an empty list.
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1).getPickerViewText();
                }

                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2);
                }

                // The district is read only when the chosen province and city both have entries in
                // options3Items.
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    area = options3Items.get(options1).get(options2).get(options3);
                }
                // With province P, city C and district D this gives "P C D"; missing levels keep
                // their spaces, for example "P  ".
                selTxt = province + " " + city + " " + area;

                // The parts are stored separately, and the joined text is stored as the area.
                mPresenter.setProvince(province);
                mPresenter.setCity(city);
                mPresenter.setDistrict(area);
                mPresenter.setArea(selTxt);
                vb.tvArea.setText(selTxt);

                // The area row switches to text_color1 once a real selection fills it.
                vb.tvArea.setTextColor(getResources().getColor(R.color.text_color1));
            }
        })
                .setLayoutRes(R.layout.dialog_pickerview_address, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);

                        // These lambdas read pvOptions when clicked, after build() has returned and
                        // the field is assigned, not while the layout is inflated.
                        RxView.clicks(tvCancel, view -> pvOptions.dismiss());
                        RxView.clicks(tvConfirm, view -> {
                            // returnData reports the current wheel positions to the
                            // OnOptionsSelectListener above, which stores them and updates the
                            // form; the picker is dismissed afterwards.
                            pvOptions.returnData();
                            pvOptions.dismiss();
                        });
                    }
                })
                .setSelectOptions(options1Pos, options2Pos, options3Pos)
                .setDividerColor(getResources().getColor(R.color.dialog_sel_bg))
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .setContentTextSize(16)
                .setLineSpacingMultiplier(3f)
                .setTextColorCenter(getResources().getColor(R.color.main_text_color))
                .setTextColorOut(getResources().getColor(R.color.main_gray))
                .build();
        // The picker is filled with this call's lists after build(), then shown.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    public void canSave(boolean flag) {
        // The selected state drives the button's look, and clickable gates the save click; both
        // follow the same flag.
        vb.tvEdit.setSelected(flag);
        vb.tvEdit.setClickable(flag);
    }

    @Override
    public void addAddressSuccess() {
        dismissLoading();
        ToastUtils.showToast("保存成功");
        // Other screens can react to the posted event after this activity finishes.
        EventBus.getDefault().post(new AddAddressEvent(true));
        finish();
    }

    @Override
    public void fail(int reqCode, String msg) {
        // The loading indicator started by the confirm button is cleared on failure too, and the
        // form stays open for another try.
        dismissLoading();
        ToastUtils.showToast(msg);
    }
}
