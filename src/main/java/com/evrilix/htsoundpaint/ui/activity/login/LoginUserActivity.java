/*
 * Screen for adding a child profile: nickname, gender, birthday, grade and avatar inputs each push
 * their value into UserPresenter, which reports back through the UserMvpView callbacks. initData
 * asks for the picture base URL, and getPicUrlSuccess stores it and then requests the default
 * avatars, which showDefaultHeadpic turns into a ViewPager carousel backed by viewlist. The
 * presenter toggles the add button through canAdd. Pressing add shows a loading state, cleared by
 * addChildSuccess, which opens the new-user guide, or by fail. initView must run before initClick,
 * because initClick wires toolbarBinding.back.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import ando.widget.wheelview.WheelView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.ViewPager;

import ando.widget.pickerview.builder.TimePickerBuilder;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLoginUserBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.model.bean.DefaultHeadPics;
import com.evrilix.htsoundpaint.module.guide.ui.NewUserGuideActivity;
import com.evrilix.htsoundpaint.module.login.dialog.ClassDialog;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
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
import com.evrilix.htsoundpaint.weight.viewpagers.ZoomOutPagePadTransformer;
import com.evrilix.htsoundpaint.weight.viewpagers.ZoomOutPageTransformer;

import androidx.viewpager.widget.PagerAdapter;
import ando.widget.pickerview.listener.CustomListener;
import ando.widget.pickerview.listener.OnTimeSelectListener;
import ando.widget.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LoginUserActivity extends BaseActivity<ActivityLoginUserBinding> implements UserMvpView.AddChildView, UserMvpView.MainView {
    @InjectPresenter
    public UserPresenter mPresenter;
    public IncludeToolbarLoginBinding toolbarBinding;
    public TimePickerView timePicker;
    /**
     * Pages of the avatar carousel, built in the same order as getHeadPics(), so a pager position
     * and a head pic index refer to the same avatar.
     */
    private List<View> viewlist = new ArrayList<>();
    private ClassDialog classDialog;

    /**
     * Uniform auto-size between the sp_11 and font_normal sizes in 1-pixel steps; the last
     * argument 0 is TypedValue.COMPLEX_UNIT_PX, so the sizes are read as raw pixels.
     */
    private void setAutoSizeForTextView(TextView tv){
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, mContext.getResources().getDimensionPixelSize(R.dimen.sp_11), mContext.getResources().getDimensionPixelSize(R.dimen.font_normal), 1, 0);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, v-> finish());
        RxView.clicks(vb.tvBoy, v->{
            // Boy maps to gender 1 and girl to 0; the two selected states are kept exclusive so
            // only one option shows as chosen.
            mPresenter.setGender(1);
            vb.tvGirl.setSelected(false);
            vb.tvBoy.setSelected(true);
        });
        RxView.clicks(vb.tvGirl, v->{
            mPresenter.setGender(0);
            vb.tvGirl.setSelected(true);
            vb.tvBoy.setSelected(false);
        });
        RxView.clicks(vb.layoutBirth, v->{
            //关闭软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(vb.etNickname.getWindowToken(), 0);

            //日期选择器
            showDateView();
        });
        // Every edit of the nickname is copied into the presenter, which decides whether adding is
        // allowed.
        RxView.textChanges(vb.etNickname, s -> mPresenter.setChildname(s));

        RxView.clicks(vb.tvAdd, v->{
            // The loading state stays up until addChildSuccess or fail dismisses it.
            showLoading();
            mPresenter.addChildV2();
        });

        RxView.clicks(vb.layoutClass, v->{
            showClassDialog();
        });

        // Input filters run before the text is committed, so the presenter only ever receives
        // nickname text that has passed this filter.
        vb.etNickname.setFilters(new InputFilter[]{StringUtil.inputTextLenAndPatter()});
    }

    private void showClassDialog(){
        // A new dialog is built on every tap, with "学龄前" passed as its initial text; the picked
        // grade goes to the presenter and replaces the placeholder in white.
        classDialog = new ClassDialog(mContext,"学龄前");
        classDialog.setOnClickListener(new ClassDialog.OnClickListener() {
            @Override
            public void onItemClick(String classTxt) {
                mPresenter.setGrade(classTxt);
                vb.tvClass.setText(classTxt);
                vb.tvClass.setTextColor(getColor(R.color.white));
            }
        });
        // Showing a dialog on a finishing activity would fail, so the tap is ignored in that
        // state.
        if (!mContext.isFinishing())
            classDialog.show();
    }


    private void showDateView() {
        Calendar calendar = Calendar.getInstance();
        // With no birthday set yet, the wheels open on 2019-01-01; otherwise they open on the
        // saved yyyy-MM-dd value.
        String birthday = TextUtils.isEmpty(mPresenter.getBirthday())?"2019-01-01":mPresenter.getBirthday();
        Date date = DateUtil.converToDate(birthday,"yyyy-MM-dd");
        calendar.setTime(date);

        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = DateUtil.getTime(date, "yyyy-MM-dd");
                vb.tvBirth.setText(dateStr);
                vb.tvBirth.setTextColor(getColor(R.color.white));
                mPresenter.setBirthday(dateStr);
            }
        }).setDate(calendar)
                .setLayoutRes(R.layout.dialog_pickerview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);
                        WheelView year = (WheelView) v.findViewById(R.id.year);

                        // On tablets the picker container is stretched to the full screen height.
                        if (DensityUtil.isTablet(LoginUserActivity.this)){
                            LinearLayout layoutPicker = (LinearLayout) v.findViewById(R.id.layout_container);
                            ViewGroup.LayoutParams params = layoutPicker.getLayoutParams();
                            params.height = ScreenUtils.getScreenHeight();
                        }

                        year.setItemsVisibleCount(3);
                        RxView.clicks(tv_cancel, v2-> timePicker.dismiss());
                        RxView.clicks(tv_confirm, v2 -> {
                            // returnData hands the wheels' current date to the
                            // OnTimeSelectListener above, which writes the text and the presenter
                            // value, before the picker is closed.
                            timePicker.returnData();
                            timePicker.dismiss();
                        });
                    }
                }).setDividerColor(getResources().getColor(R.color.dialog_sel_bg)).isCenterLabel(true)
                .setItemVisibleCount(5).setContentTextSize(20).setLineSpacingMultiplier(3.0f).setLabel("", "", "", "", "", "")
                .setTextColorCenter(getResources().getColor(R.color.main_text_color))
                .setTextColorOut(getResources().getColor(R.color.main_gray))
                .build();
        timePicker.show();
    }

    @Override
    public void addChildSuccess() {
        dismissLoading();
        // The guide replaces this screen, so back does not return to the form.
        startActivity(new Intent(this, NewUserGuideActivity.class));
        finish();
    }

    @Override
    public void initData() {
        mPresenter.getPicUrl();
        // Boy is only shown as selected here; the presenter's gender is not set by this call.
        vb.tvBoy.setSelected(true);
        // Lets the presenter evaluate the empty form once so the add button starts in the right
        // state.
        mPresenter.setCanAdd();
    }

    @Override
    public void canAdd(boolean canAdd) {
        // Selected drives the button's look and clickable blocks taps while the form is
        // incomplete.
        vb.tvAdd.setSelected(canAdd);
        vb.tvAdd.setClickable(canAdd);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        // Failure code 811012 sends the user to MainActivity in a fresh task, clearing this screen
        // and everything under it; any other code shows the message as a toast.
        if(code==811012){
            Intent intent=new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else{
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void getPicUrlSuccess(String picUrl) {
        dismissLoading();
        MMKVUtils.getInstance().setPicUrl(picUrl);
        // Default avatars are requested only after the picture URL is stored.
        mPresenter.getDefaultHeadPics();
    }

    @Override
    public void getPicUrlFail() {
        dismissLoading();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showDefaultHeadpic(DefaultHeadPics defaultHeadPics) {
        // The default index chooses both the page opened first and the head pic sent to the
        // presenter before any swipe.
        int index = defaultHeadPics.getDefaultIndex();
        for (int i = 0; i < defaultHeadPics.getHeadPics().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_item, null);
            ImageView ivBanner = view.findViewById(R.id.iv_banner);
            // An empty path falls back to the bundled ic_girl image; otherwise the path is joined
            // to AppContext.picUrl().
            if(TextUtils.isEmpty(defaultHeadPics.getHeadPics().get(i))) {
                GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, ivBanner);
            }else {
                GlideUtil.intoDefault(mContext, AppContext.picUrl()+defaultHeadPics.getHeadPics().get(i), ivBanner);
            }

            // The chosen avatar is fully opaque and the others are dimmed to half alpha, the same
            // rule onPageSelected applies later.
            if(i==index){
                ivBanner.setAlpha(1.0f);
                mPresenter.setHeadpic(defaultHeadPics.getHeadPics().get(i));
            }else{
                ivBanner.setAlpha(0.5f);
            }

            viewlist.add(view);
            ImageView itemView = new ImageView(this);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Keeps up to eight pages alive on each side of the current one, so neighbouring avatars
        // stay attached while swiping.
        vb.headpicBanners.setOffscreenPageLimit(8);

        int realWidth = ViewUtils.getWidthForReal(this);
        // On phones each page is 29.8% of the real width, e.g. 1080 px gives 321 px per page and a
        // 43 px page margin.
        int itemWidth = (int) (realWidth * 0.298f);
        if(DensityUtil.isTablet(this)){
            int maxWidth = vb.rlUpload.getMeasuredWidth();
            int itemWidthPad = (int) (ScreenUtils.getScreenHeight() * 0.163f);
            // Sets the gap so scaled-down neighbours fit inside rlUpload, assuming they shrink to
            // 85%; e.g. width 1000 and a 1200 px screen height give pages of 195 px and a margin
            // of (1000-195-331.5)/2 - 14.6, about 222 px.
            vb.headpicBanners.setPageMargin((int) (((maxWidth-itemWidthPad-itemWidthPad*0.85*2)/2)-itemWidthPad*(1-0.85f)/2f));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidthPad, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The pager is only one page wide, so neighbouring pages are drawn outside its bounds.
            vb.headpicBanners.setLayoutParams(params);

            ZoomOutPagePadTransformer transformer = new ZoomOutPagePadTransformer();
            vb.headpicBanners.setPageTransformer(true, transformer);
        }else {
            vb.headpicBanners.setPageMargin((int) (realWidth * 0.04));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            vb.headpicBanners.setLayoutParams(params);

            ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
            vb.headpicBanners.setPageTransformer(true, transformer);
        }



        VpAdapter adapter = new VpAdapter();
        vb.headpicBanners.setAdapter(adapter);
        vb.headpicBanners.setCurrentItem(defaultHeadPics.getDefaultIndex());
        vb.headpicBanners.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The swiped-to avatar becomes the presenter's head pic, because pager positions
                // index getHeadPics() directly.
                mPresenter.setHeadpic(defaultHeadPics.getHeadPics().get(position));
                if(viewlist.size()>0){
                    for (int i = 0; i < viewlist.size(); i++) {
                        View view = viewlist.get(i);
                        if(view!=null){
                            ImageView v = view.findViewById(R.id.iv_banner);
                            if(v!=null){
                                if(position==i){
                                    v.setAlpha(1.0f);
                                }else{
                                    v.setAlpha(0.5f);
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vb.rlUpload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches anywhere in rlUpload are forwarded to the narrow pager, so swiping on
                // the visible neighbours also scrolls it.
                return vb.headpicBanners.dispatchTouchEvent(event);
            }
        });
    }

    @Override
    public void showGender(int eGender) {

    }

    @Override
    public void initView(Bundle bundle) {
        int height = StatusBarUtil.getStateBarHeight(this);
        vb.statusBar.getLayoutParams().height = height;
        toolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        String t = getResources().getString(R.string.title_add_baby);
        toolbarBinding.toolbarTitle.setText(t);
    }

    @Override
    public void initInvoke(Bundle bundle) {
        StatusBarUtil.setImmersionModel(this);
        setOriention(Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Serves the prebuilt views in viewlist instead of creating pages, so instantiateItem attaches
     * the stored view and returns it as its own key.
     */
    public class VpAdapter extends PagerAdapter {
        public Context context;
        public List<String> list;

        @Override
        public int getCount() {
            return viewlist.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Identity check works because instantiateItem returns the page view itself.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(viewlist.get(position));
            return viewlist.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in viewlist for reuse when the page comes back into
            // range.
            container.removeView(viewlist.get(position));
        }

    }


    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (classDialog!=null && classDialog.isShowing())
            classDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed hide the keyboard, and returning true marks them as
        // handled.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(vb.etNickname.getWindowToken(), 0);
        return true;
    }

}
