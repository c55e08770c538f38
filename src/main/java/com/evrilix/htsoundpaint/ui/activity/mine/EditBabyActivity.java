/*
 * Edits a child profile. initData asks the presenter for the user and for the default avatar list,
 * and showUser and showDefaultHeadpic fill the form. Each input (nickname, birthday, gender,
 * grade, avatar) is pushed into the presenter through a setter as soon as it changes, so the
 * presenter holds the values that get submitted, not the views. canEdit switches the submit button
 * on or off. Tapping it calls editChildV2, which ends in editChildSuccess (posts the Child on the
 * EventBus and closes) or in fail (shows the message).
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import ando.widget.wheelview.WheelView;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ando.widget.pickerview.builder.TimePickerBuilder;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityEditBabyBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.DefaultHeadPics;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.module.login.dialog.ClassDialog;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.dialog.PickViewDialog;
import com.evrilix.htsoundpaint.weight.viewpagers.ZoomOutPagePadTransformer;
import com.evrilix.htsoundpaint.weight.viewpagers.ZoomOutPageTransformer;

import ando.widget.pickerview.listener.CustomListener;
import ando.widget.pickerview.listener.OnTimeSelectListener;

import ando.widget.pickerview.view.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;

import org.greenrobot.eventbus.EventBus;

public class EditBabyActivity extends BaseActivity<ActivityEditBabyBinding> implements UserMvpView.EditChildView {
    private static final String TAG = "EditBabyActivity";

    @InjectPresenter
    public UserPresenter mPresenter;


    private UserInfo user = null;

    private ClassDialog classDialog;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * Rebuilt on every showDateView call. The custom layout's cancel and confirm buttons reach the
     * current picker through this field, so it must be assigned before show().
     */
    public TimePickerView timePicker;
    private PickViewDialog pickViewDialog;
    /**
     * One inflated page per avatar, built by showDefaultHeadpic. Index i here matches index i of
     * the avatar list, which the adapter and the page-change listener both rely on.
     */
    private List<View> viewlist = new ArrayList<>();
    private int flag;

    public IncludeToolbarLoginBinding toolbarBinding;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Immersion mode draws the content under the status bar, so this spacer is sized to the
        // real status bar height to push the toolbar below it.
        vb.statusBar.getLayoutParams().height = StatusBarUtil.getStateBarHeight(this);
        toolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setTextColor(getResources().getColor(R.color.text_color_new));
        toolbarBinding.toolbarTitle.setText(getResources().getString(R.string.title_add_baby));

        // On tablets the back button's horizontal padding is 50 units times the scale returned for
        // 1180; for example a scale of 1.2 gives 60 px on each side.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            float widthScaleForPad = ViewUtils.getWidthScaleForPad(1180);
            int hPx = (int) (50*widthScaleForPad);
            toolbarBinding.back.setPadding(hPx,0,hPx,0);

        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed while the window still exists; a dialog left showing when the
        // activity is destroyed leaks its window.
        if (classDialog != null && classDialog.isShowing()) {
            classDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Two independent requests with no ordering needed between them: one for the child's data,
        // one for the avatar list.
        mPresenter.editUser();
        mPresenter.getDefaultHeadPics1();
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, v -> finish());

        //需要保存的值
        RxView.textChanges(vb.etNickname, new RxView.OnEditListener() {
            @Override
            public void onEdit(String content) {
                mPresenter.seteChildname(content);
            }
        });
        //选择生日
        RxView.clicks(vb.layoutBirth, v -> {
            // The keyboard is hidden first so it does not cover the wheel picker.
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(vb.etNickname.getWindowToken(), 0);
            showDateView();
        });


        //添加宝贝
        RxView.clicks(vb.tvAdd, v -> {
            // The loading indicator stays up until editChildSuccess or fail dismisses it.
            showLoading();
            mPresenter.editChildV2();
        });
        //女宝宝
        RxView.clicks(vb.tvGirl, v -> {
            // Gender 0 means girl and 1 means boy, the same mapping showUser uses when it restores
            // the selection.
            mPresenter.seteGender(0);
            vb.tvGirl.setSelected(true);
            vb.tvBoy.setSelected(false);
        });
        RxView.clicks(vb.tvBoy, v -> {
            mPresenter.seteGender(1);
            vb.tvGirl.setSelected(false);
            vb.tvBoy.setSelected(true);
        });


        //选择班级
        RxView.clicks(vb.layoutClass, v -> {
            showClassDialog();
        });

        vb.etNickname.setFilters(new InputFilter[]{StringUtil.inputTextLenAndPatter()});
    }


    private void showClassDialog() {
        // A new dialog is created on each tap, seeded with the presenter's current grade. The
        // field keeps the latest one so onDestroy can dismiss it.
        classDialog = new ClassDialog(mContext, mPresenter.geteGrade());
        classDialog.setOnClickListener(s -> {
            mPresenter.seteGrade(s);
            vb.tvClass.setText(s);
            vb.tvClass.setTextColor(getColor(R.color.text_color_new));
        });
        // Showing a dialog on a finishing activity throws a bad-token error, so the dialog is
        // skipped in that case.
        if (!mContext.isFinishing()) {
            classDialog.show();
        }
    }


    /**
     * 选择生日
     */
    private void showDateView() {
        Calendar beginDate = Calendar.getInstance();
        // The picker opens on the stored birthday, parsed with the pattern yyyy-MM-dd; for example
        // "2018-05-20" preselects 20 May 2018.
        Date date = DateUtil.converToDate(mPresenter.geteBirthday(), "yyyy-MM-dd");
        beginDate.setTime(date);
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted with the same yyyy-MM-dd pattern used for parsing,
                // so the label and the presenter's value stay in the same form for the next open.
                String format = DateUtil.getTime(date, "yyyy-MM-dd");
                vb.tvBirth.setText(format);
                mPresenter.seteBirthday(format);
            }

        }).setDate(beginDate).setLayoutRes(R.layout.dialog_pickerview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                final TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                final WheelView year = v.findViewById(R.id.year);
                if (DensityUtil.isTablet(EditBabyActivity.this)) {
                    LinearLayout layoutContainer = v.findViewById(R.id.layout_container);
                    // On tablets the picker container is stretched to the full screen height.
                    layoutContainer.getLayoutParams().height = ScreenUtils.getScreenHeight();
                }
                year.setItemsVisibleCount(3);
                RxView.clicks(tvCancel, s -> {
                    timePicker.dismiss();
                });
                RxView.clicks(tvSubmit, s -> {
                    // returnData fires onTimeSelect with the wheel's current date before the
                    // dialog closes. Cancel only dismisses, so the stored birthday is left
                    // unchanged.
                    timePicker.returnData();
                    timePicker.dismiss();
                });
            }
        }).setDividerColor(getResources().getColor(R.color.dialog_sel_bg)).setOutSideCancelable(true).setItemVisibleCount(3).setContentTextSize(20).setLineSpacingMultiplier(3f).setLabel("",
                "", "", "", "", "").setTextColorCenter(getResources().getColor(R.color.main_text_color)).setTextColorOut(getResources().getColor(R.color.main_gray)).build();
        timePicker.show();
    }


    @Override
    public void showUser(Child childInfo) {
        // The loaded values go into the presenter before the views are filled, so submitting
        // without touching anything sends the existing data back.
        mPresenter.seteBirthday(childInfo.getBirthday());
        mPresenter.seteChildname(childInfo.getChildname());
        mPresenter.seteGrade(childInfo.getGrade());

        vb.etNickname.setText(childInfo.getChildname());
        vb.tvBirth.setText(childInfo.getBirthday());
        vb.tvClass.setText(childInfo.getGrade());
        vb.tvClass.setTextColor(getColor(R.color.text_color_new));

        String headpic = childInfo.getHeadpic();
        mPresenter.setHeadpic(headpic);
        // Any gender other than 0 is shown as boy.
        if (childInfo.getGender() == 0) {
            vb.tvBoy.setSelected(false);
            vb.tvGirl.setSelected(true);
        } else {
            vb.tvBoy.setSelected(true);
            vb.tvGirl.setSelected(false);
        }
        mPresenter.seteGender(childInfo.getGender());

    }


    @Override
    public void editChildSuccess(Child baby) {
        dismissLoading();
        // Subscribers elsewhere receive the saved Child before this screen closes.
        EventBus.getDefault().post(baby);
        finish();
    }
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }
    @Override
    public void canEdit(boolean success) {
        // Both the selected look and the clickability follow the presenter's verdict, so taps do
        // nothing while the form is not acceptable.
        vb.tvAdd.setSelected(success);
        vb.tvAdd.setClickable(success);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. The comparisons are strict, so a touch exactly on an edge counts as outside. For
     * example, a field at left 40 with width 300 treats x = 350 as outside. A null or non-EditText
     * view returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. super is always called, so the touch still reaches its
        // target after the keyboard closes.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                closeKeyBoard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getQnToken(String token, File file) {

    }

    @Override
    public void showDefaultHeadpic(DefaultHeadPics data) {
        // Nothing is built when no child is stored, so the pager stays empty.
        if (MMKVUtils.getInstance().getChild() == null) return;
        String headpic = MMKVUtils.getInstance().getChild().getHeadpic();
        int defaultIndex = data.getDefaultIndex();
        // In edit mode the child's current avatar is preselected instead of the server default,
        // when it is found in the list.
        if (MMKVUtils.getInstance().getEdit() && data.getHeadPics().indexOf(headpic) >= 0) {
            // For example, with avatars [a, b, c] and a current avatar of c in edit mode, the
            // pager starts on index 2.
            defaultIndex = data.getHeadPics().indexOf(headpic);
        }
        // Empty entries show the bundled girl image; other entries are loaded from picUrl() plus
        // the stored path.
        for (int i = 0; i < data.getHeadPics().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_item, null);
            ImageView iv_banner = view.findViewById(R.id.iv_banner);
            if (TextUtils.isEmpty(data.getHeadPics().get(i))) {
                GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, iv_banner);
            } else {
                GlideUtil.intoDefault(mContext, AppContext.picUrl() + data.getHeadPics().get(i), iv_banner);
            }

            // The starting page is fully opaque and the rest are at half opacity. Its path is
            // written to the presenter, replacing whatever showUser stored.
            if (i == defaultIndex) {
                iv_banner.setAlpha(1f);
                mPresenter.setHeadpic(data.getHeadPics().get(i));
            } else {
                iv_banner.setAlpha(0.5f);
            }

            viewlist.add(view);
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Keeping every page attached means no page view is removed from the pager, so the alpha
        // loop in onPageSelected always sees them all.
        vb.headpicBanners.setOffscreenPageLimit(data.getHeadPics().size());
        //获取设备宽
        int screenWidth = ViewUtils.getWidthForReal(this);

        // On phones the page margin is 4% of the real width and each page is 29.8% of it; on a
        // 1080-px-wide screen that gives 43 and 321.
        int space = (int) (0.04 * screenWidth);
        int fw = (int) (screenWidth * (0.298F));

        if (DensityUtil.isTablet(this)) {
            // On tablets a page is 16.3% of the screen height (fw1). Side pages are taken as
            // shrunk to 0.85 of that (fw2), and spaceW is half the shrink. For example, height
            // 1600 gives fw1 260, fw2 221 and spaceW 19.5; a container 1000 wide then gets a
            // margin of (1000 - 260 - 442) / 2 - 19.5 = 129.
            int measuredWidth = vb.rlUpload.getMeasuredWidth();
            int fw1 = (int) (ScreenUtils.getScreenHeight() * 0.163F);
            double fw2 = fw1 * 0.85;
            float spaceW = fw1 * (1 - 0.85F) / 2;

            int spacePx = (int) ((measuredWidth - fw1 - fw2 * 2) / 2 - spaceW);
            vb.headpicBanners.setPageMargin(spacePx);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(fw1, ViewGroup.LayoutParams.WRAP_CONTENT);
            vb.headpicBanners.setLayoutParams(params);
            vb.headpicBanners.setPageTransformer(true, new ZoomOutPagePadTransformer());
        } else {
            vb.headpicBanners.setPageMargin(space);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(fw, ViewGroup.LayoutParams.WRAP_CONTENT);
            vb.headpicBanners.setLayoutParams(params);
            vb.headpicBanners.setPageTransformer(true, new ZoomOutPageTransformer());
        }
        vb.headpicBanners.setAdapter(new VpAdapter());
        // The adapter is set before selecting the page, because setCurrentItem needs the pages to
        // exist.
        vb.headpicBanners.setCurrentItem(defaultIndex);
        vb.headpicBanners.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Swiping writes the chosen avatar path to the presenter and moves full opacity to
                // the page at the same index.
                mPresenter.setHeadpic(data.getHeadPics().get(arg0));
                if (viewlist.size() > 0) {
                    for (int i = 0; i < viewlist.size(); i++) {
                        View v = viewlist.get(i);
                        if (v != null) {
                            ImageView iv_head = v.findViewById(R.id.iv_banner);
                            if (iv_head != null) {
                                if (arg0 == i) {
                                    iv_head.setAlpha(1f);
                                } else {
                                    iv_head.setAlpha(0.5f);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The pager is only one page wide, so touches on the surrounding container are forwarded
        // to it to let swipes anywhere in that area scroll the avatars.
        vb.rlUpload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v1, MotionEvent event) {
                return vb.headpicBanners.dispatchTouchEvent(event);
            }
        });
    }


    /**
     * Serves the prebuilt pages from viewlist by position. Because instantiateItem returns the
     * view itself, isViewFromObject is a plain identity check.
     */
    public class VpAdapter extends PagerAdapter {
        public List<String> list;
        public Context context;

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return viewlist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewlist.get(position));
            return viewlist.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewlist.get(position));
        }
    }


}
