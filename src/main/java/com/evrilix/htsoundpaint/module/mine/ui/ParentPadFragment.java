/*
 * Parent-mode screen for the pad layout. It sizes a central container at a fixed aspect ratio from
 * the landscape height, then builds an eight-entry function grid. It asks the injected presenter
 * for profile data, and that data comes back through showInfo or fail. Shared state ties the steps
 * together: containerHeight is set in initView and later drives grid spacing in lazyLoadData and
 * setRecommCourse. myInfo stays null until the first showInfo, so every click path that reads it
 * checks for null first. When the fragment becomes visible it also refetches the data and may show
 * a parent-verification dialog.
 */
package com.evrilix.htsoundpaint.module.mine.ui;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentParentPadBinding;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.MyInfo;
import com.evrilix.htsoundpaint.model.bean.ParentFun;
import com.evrilix.htsoundpaint.model.bean.ParentVerify;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.FragmentSwitchEvent;
import com.evrilix.htsoundpaint.model.event.MainBrand;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupAdviserActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.MyMovableActivity;
import com.evrilix.htsoundpaint.module.home.dialog.ParentGuideDialog;
import com.evrilix.htsoundpaint.module.home.ui.HomeListenActivity;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadActivity;
import com.evrilix.htsoundpaint.module.mine.adapter.RecommCourseAdapter;
import com.evrilix.htsoundpaint.module.order.ui.CouponActivity;
import com.evrilix.htsoundpaint.module.order.ui.ExchangeActivity;
import com.evrilix.htsoundpaint.module.order.ui.OrderActivity;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.ui.activity.EBookListActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookshelfActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.BrowsingRecordsActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.CollectActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.EditBabyActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.MedalActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.SettingActivity;
import com.evrilix.htsoundpaint.ui.adapter.FunctionAdapter;
import com.evrilix.htsoundpaint.ui.dialog.MyAlertDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.DataCleanManager;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.dialog.ParentVerficationDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
* 家长模式fragment
*/
public class ParentPadFragment extends BaseFragment<FragmentParentPadBinding>
        implements UserMvpView.MyInfoView, OnItemClickListener, ShareDialog.OnItemClickListener {
    private static final String TAG = "ParentPadFragment";

    /**
     * Field injected through the InjectPresenter annotation; each queryMyInfo call reports back
     * through showInfo on success or fail on error.
     */
    @InjectPresenter
    public UserPresenter presenter;


    private String[] studyFuns;
    private int[] studyResIds;
    private String[] funs;
    private int[] funResIds;
    /**
     * Filled in initData in a fixed order; setCouponNum updates adapter position 1 by index, so
     * the coupon entry must stay second.
     */
    private List<ParentFun> funList;
    /**
     * Null until showInfo first receives non-null data; click handlers and share callbacks return
     * or show a toast while it is null.
     */
    private MyInfo myInfo;
    private FunctionAdapter funAdapter;
    /**
     * Ratio from ViewUtils for a 1180-wide design; initView multiplies the 92 side margin by it.
     */
    private float wScalePad;
    /**
     * Read from MMKV in lazyLoadData and, if still null, again in showInfo; while it is null the
     * function grid is not built and showInfo stops before the VIP and child views.
     */
    private UserInfo user = null;
    private Child child = null;
    public String curDate;
    private ParentGuideDialog guideDialog;
    private RecommCourseAdapter courseAdapter;
    /**
     * Width-to-height ratio of the container; initView multiplies containerHeight by it to get the
     * width.
     */
    private float scale;
    /**
     * Container size in pixels, set only in initView; both recycler spacings are fractions of
     * containerHeight, so they come out as 0 if initView has not run.
     */
    private int containerWidth,containerHeight;

    /**
     * Ignores flag: every failure hides the loading indicator and shows the message as a toast.
     */
    @Override
    public void fail(int flag, final String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initClick() {

        // Acts only when the stored token is the empty string, finishing every activity through
        // AppContext; with any other token the tap does nothing.
        RxView.clicks(vb.tvBabyName, v -> {
            if ("".equals(MMKVUtils.getInstance().getToken())) {
                AppContext.finishAllActivity();
            }
        });
        RxView.clicks(vb.rlLabel1, v -> {
            startActivity(new Intent(mContext, EditBabyActivity.class));
        });
        RxView.clicks(vb.ivVip, v -> {
            // Needs both the profile and a non-empty banner URL; PageUtils.intentToH5 picks the
            // target class from that URL.
            if (myInfo == null || TextUtils.isEmpty(myInfo.getMyBannerH5())) {
                return;
            }
            Intent intent = new Intent(mContext, PageUtils.intentToH5(myInfo.getMyBannerH5()));
            if (myInfo != null) {
                // Extras shared with the shopping and course-more taps: type 4, the URL, and
                // source 1.
                intent.putExtra("type", 4);
                intent.putExtra("url", myInfo.getMyBannerH5());
                intent.putExtra("source", 1);
                startActivity(intent);
            }
        });
        RxView.clicks(vb.ivShopping, v -> {
            // Checks only that myInfo is present; the VIP purchase URL is passed on as it is.
            if (myInfo == null) return;
            Intent intent = new Intent(mContext, PageUtils.intentToH5(myInfo.getVipBuyH5()));
            intent.putExtra("type", 4);
            intent.putExtra("url", myInfo.getVipBuyH5());
            intent.putExtra("source", 1);
            startActivity(intent);
        });
        RxView.clicks(vb.viewRead, v -> {
            startActivity(new Intent(mContext, HomeReadActivity.class));
        });
        RxView.clicks(vb.viewListen, v -> {
            Intent intent = new Intent(mContext, HomeListenActivity.class);
            // Listen page gets source 5, the same source value the my-course grid entry sends.
            intent.putExtra("source", 5);
            startActivity(intent);
        });
        RxView.clicks(vb.viewBooklist, v -> {
            startActivity(new Intent(mContext, EBookListActivity.class));
        });
        RxView.clicks(vb.viewCustomerService, v -> {
            startActivity(new Intent(mContext, GrowupAdviserActivity.class));
        });
        RxView.clicks(vb.ivCourseMore, v -> {
            if (myInfo == null) return;
            // Opens the pad course-center URL with the same type/url/source extras as the banner
            // tap.
            Intent intent = new Intent(mContext, PageUtils.intentToH5(myInfo.getPadCourseCenterUrl()));
            intent.putExtra("type", 4);
            intent.putExtra("url", myInfo.getPadCourseCenterUrl());
            intent.putExtra("source", 1);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        funList = new ArrayList<>();

        // Each id here must match a case in onItemClick; ids 1 to 4, 11 and 12 have cases but are
        // not added, so those branches are reached only if another list supplies them.
        funList.add(new ParentFun(5,R.mipmap.ic_parent_order,getString(R.string.lable_my_order)));
        // Coupon entry at index 1, the position setCouponNum writes the coupon count to.
        funList.add(new ParentFun(14,R.mipmap.parent_coupon,getString(R.string.label_coupon)));
        funList.add(new ParentFun(6,R.mipmap.ic_parent_exchange,getString(R.string.label_exchange)));
        funList.add(new ParentFun(9,R.mipmap.parent_course,getString(R.string.label_my_course)));
        funList.add(new ParentFun(13,R.mipmap.mine_activity,getString(R.string.label_my_activity)));
        funList.add(new ParentFun(10,R.mipmap.main_customer_service,getString(R.string.label_contact_customer)));
        funList.add(new ParentFun(7, R.mipmap.ic_visit_gift,getString(R.string.label_visit)));
        funList.add(new ParentFun(8,R.mipmap.ic_setting,getString(R.string.label_setting)));


    }

    @Override
    public void initView() {
        // Today's date formatted as yyyy-MM-dd.
        curDate = DateUtil.getTime(System.currentTimeMillis(), "yyyy-MM-dd");

        //适配PAD的宽度
        wScalePad = ViewUtils.getWidthScaleForPad(1180);

        scale = 1.568504f;

        // Height is 90% of the landscape height minus the dp_78 dimension, and width follows from
        // the ratio; for example a height of 1200 and dp_78 of 156 give (1044 × 0.9) = 939, then
        // 939 × 1.568504 = 1472.
        containerHeight = (int) ((ViewUtils.getHeightForLand()-getResources().getDimensionPixelOffset(R.dimen.dp_78))*0.9f);
        containerWidth = (int)(containerHeight*scale);

        // Side margin kept on each side when the container has to be narrowed.
        int dp92 = (int) (92*wScalePad);

        // If the ratio-derived width exceeds the available width, the width becomes available
        // minus two margins and the height shrinks by the same factor; for example with 1400
        // available and a margin of 92, width 1216 and factor 1216/1472 ≈ 0.826 turn height 939
        // into 775. The local scale here shadows the field, which stays 1.568504.
        if(containerWidth>ViewUtils.getWidthForDiff(mContext)){
            int width = ViewUtils.getWidthForDiff(mContext) - dp92 * 2;
            float scale = width/(containerWidth*1f);
            containerWidth = width;
            containerHeight = (int) (scale*containerHeight);
        }

        // The cast requires the container's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        containerParams.width = containerWidth;
        containerParams.height = containerHeight;
        vb.layoutContainer.setLayoutParams(containerParams);

    }

    @Override
    public void lazyLoadData() {

        // Spacing scales with the container: 5.4% of its height, with 20% more on the other axis;
        // a height of 939 gives 50 and 60.
        int dp35 = (int) (0.054f*containerHeight);
        int dp35_10 = (int) (dp35*1.2f);

        user = MMKVUtils.getInstance().getUser();
        // Returning here leaves funAdapter null, so setCouponNum does nothing until a later call
        // finds a user.
        if (user == null) {
            return;
        }


        // A new adapter is built on every call, replacing the previous one.
        funAdapter = new FunctionAdapter(R.layout.recy_item_fun);
        funAdapter.setList(funList);
        funAdapter.setOnItemClickListener(this);
        vb.functionRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Adds the decoration only once, so repeated calls do not stack spacing.
        if(vb.functionRecyclerview.getItemDecorationCount()==0)
            vb.functionRecyclerview.addItemDecoration(new GridSpacingItemDecoration(4,dp35_10, dp35, false));
        vb.functionRecyclerview.setAdapter(funAdapter);

        // The guide shows at most once: the flag is cleared even when the activity is finishing
        // and the dialog was skipped.
        if (MMKVUtils.getInstance().getIsParentGuide()) {
            guideDialog = new ParentGuideDialog(mContext);
            if (!mContext.isFinishing()) {
                guideDialog.show();
            }
            MMKVUtils.getInstance().setIsParentGuide(false);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses a guide that is still showing before the fragment is torn down, so its window
        // does not outlive the screen.
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }


        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(Child child) {
        vb.tvBabyName.setText(child.getChildname());
        if (TextUtils.isEmpty(child.getHeadpic())) {
            GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, vb.ivBabyHead);
        } else {
            GlideUtil.intoDefault(mContext, AppContext.picUrl() + child.getHeadpic(), vb.ivBabyHead);
        }

    }

    @Subscribe
    public void onEventMainThread(UserInfo user) {
    }


    @Subscribe
    public void onEventMainThread(User user) {
    }

    @Override
    public void onFriendClick() {
        if (myInfo != null && !TextUtils.isEmpty(myInfo.getShareAppH5())) {
            ShareUtils.setShareUrl(mContext, ShareUtils.WXCIRCLE, myInfo.getShareAppH5(), AppContext.picUrl() + myInfo.getShareAppImg(), myInfo.getShareAppTitle(), myInfo.getShareAppTitle(), null);
        } else {
            ToastUtils.showToast("暂无分享内容");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter is typed with wildcards, so the item is type-checked before the cast; other
        // item types are ignored.
        if(!(adapter.getData().get(position) instanceof ParentFun))
            return;

        ParentFun parentFun = (ParentFun) adapter.getData().get(position);
        // Dispatches on the ParentFun id, not on the position; an id with no case does nothing.
        switch (parentFun.getId()) {
            case 11:
                startActivity(new Intent(mContext, EBookListActivity.class));

                break;
            case 4:
                startActivity(new Intent(mContext, BookshelfActivity.class));
                break;
            case 1://浏览记录
                // This intent variable is declared in the case 1 block, but Java switch scope lets
                // cases 9 and 7 reassign and reuse it.
                Intent intent = new Intent(mContext, BrowsingRecordsActivity.class);
                if (myInfo != null) intent.putExtra("buyH5", myInfo.getShopBuyH5());
                startActivity(intent);
                break;
            case 2://我的收藏
                startActivity(new Intent(mContext, CollectActivity.class));
                break;
            case 3://我的勋章
                startActivity(new Intent(mContext, MedalActivity.class));
                break;
            case 8://设置

                startActivity(new Intent(mContext, SettingActivity.class));

                break;
            case 5://我的订单
                startActivity(new Intent(mContext, OrderActivity.class));
                break;
            case 6://兑换中心
                startActivity(new Intent(mContext, ExchangeActivity.class));
                break;
            case 9://我的课程
                intent = new Intent(mContext, MyCourseActivity.class);
                intent.putExtra("source", 5);
                intent.putExtra("sourceType", SourceType.C_SOURCE_MY_MYCOURSE);
                startActivity(intent);
                break;
            case 7://访客福利
                // Returns without navigating when no profile has loaded yet.
                if (myInfo == null) return;
                intent = new Intent(mContext, PageUtils.intentToH5(myInfo.getInviteGift()));
                // The visitor-gift page gets type 5, unlike the type 4 the other web pages send,
                // and no source extra.
                intent.putExtra("type", 5);
                intent.putExtra("url", myInfo.getInviteGift());
                startActivity(intent);
                break;
            case 10://联系客服
                startActivity(new Intent(mContext, CustomerServiceActivity.class));
                break;
            case 12://分享
                shareDialog();
                break;
            case 13://我的活动
                startActivity(new Intent(mContext, MyMovableActivity.class));
                break;
            case 14://优惠券
                startActivity(new Intent(mContext, CouponActivity.class));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isVisibleToUser){
            presenter.queryMyInfo();
        }
    }

    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);

    }

    @Override
    public void onWxClick() {
        if (myInfo != null && !TextUtils.isEmpty(myInfo.getShareAppH5())) {
            ShareUtils.setShareUrl(mContext, ShareUtils.WX, myInfo.getShareAppH5(), AppContext.picUrl() + myInfo.getShareAppImg(), myInfo.getShareAppTitle(), myInfo.getShareAppTitle(), null);
        } else {
            ToastUtils.showToast("暂无分享内容");
        }

    }

    @Override
    public void onCancel() {
    }

    @Override
    public void showInfo(MyInfo myInfo) {
        if (myInfo == null) return;
        this.myInfo = myInfo;

        String readTime = DateUtil.getTimeDes(myInfo.getReadTime());
        setSize(readTime, readTime.contains("天") ? 1 : 2);
        setSize(myInfo.getReadBookNum() + "本", 1);
        setSize(StringUtil.formatBigNum("" + myInfo.getReadWordNum()), 1);
        setSize(myInfo.getVideoRecordNum() + "个", 1);

        setRecommCourse();
        // Runs only if lazyLoadData has already built the function adapter.
        setCouponNum(myInfo);

        if (user == null) {
            user = MMKVUtils.getInstance().getUser();
        }
        if (user == null) return;

        // Copies the VIP flag into the stored user, saves it, then posts MainBrand(1) so
        // subscribers see the new state.
        user.setVipFlag(myInfo.getVipFlag());
        MMKVUtils.getInstance().setUser(user);
        EventBus.getDefault().post(new MainBrand(1));

        if (myInfo.getChildInfo() != null) {
            // The child is saved to MMKV and then read back, and the views use that stored copy.
            MMKVUtils.getInstance().setChild(myInfo.getChildInfo());
            child = MMKVUtils.getInstance().getChild();

            vb.tvBabyName.setText(StringUtil.initValue(child.getChildname(),2));
            vb.tvPhone.setText(StringUtil.initValue(user.getMobile(),2));
            if (TextUtils.isEmpty(child.getHeadpic())) {
                GlideUtil.intoDefault(mContext, R.mipmap.ic_girl, vb.ivBabyHead);
            } else {
                GlideUtil.intoDefault(mContext, AppContext.picUrl() + child.getHeadpic(), vb.ivBabyHead);
            }
        }

        // Flag 1 shows the active VIP badge with its expiry date, flag 2 shows the expired badge,
        // and any other value hides the badge and shows the phone text again; for flags 1 and 2
        // this replaces the phone text set above.
        if(myInfo.getVipFlag() == 1) {
            vb.ivHeadVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_parent_head_vip,vb.ivHeadVip);
            vb.tvPhone.setText(myInfo.getVipExpire() + " VIP畅读权益到期");
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.my_flag_vip,vb.ivShopping);
        }else if(myInfo.getVipFlag() == 2) {
            vb.ivHeadVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.ic_parent_head_notdate_vip,vb.ivHeadVip);
            vb.tvPhone.setText(myInfo.getVipExpire() + " VIP畅读权益已到期");
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.my_flag_vip_open,vb.ivShopping);
        }else {
            vb.ivHeadVip.setVisibility(View.GONE);
            vb.tvPhone.setText(StringUtil.initValue(user.getMobile(),2));
            GlideUtil.intoDefault(AppContext.getContext(),R.mipmap.my_flag_vip_open,vb.ivShopping);
        }

        // The banner is visible only when an image path exists; tapping it still needs a separate
        // banner URL.
        if(!TextUtils.isEmpty(myInfo.getMyBannerImg())) {
            vb.ivVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefaultNotPlaceholder(AppContext.getContext(),AppContext.picUrl()+ myInfo.getMyBannerImg(),vb.ivVip,1);
        }else {
            vb.ivVip.setVisibility(View.GONE);
        }


    }

    @Override
    public void userVisibleData() {
        presenter.queryMyInfo();
        showVerifyDialog();
    }


    /**
     * 优惠券
     *
     */
    private void setCouponNum(MyInfo myInfo) {
        // funAdapter is null until lazyLoadData has run with a stored user; index 1 is the coupon
        // entry placed second in initData.
        if (funAdapter == null) return;
        funAdapter.getData().get(1).setCouponNum(myInfo.getCouponNum());
        // Passing a payload makes RecyclerView call the payload form of the adapter's bind for
        // that row only.
        funAdapter.notifyItemChanged(1,2019);
    }

    /**
     * 设置推荐课程
     */
    private void setRecommCourse() {
        // With no courses the previous list, if any, stays on screen unchanged.
        if (null == myInfo || null == myInfo.getPadCourses() || myInfo.getPadCourses().size() < 1) {
            return;
        }

        // Course spacing is 3.2% of the container height with 80% of that on the other axis; a
        // height of 939 gives 30 and 24.
        int dp35 = (int) (0.032f*containerHeight);
        int dp35_10 = (int) (dp35*0.8f);

        List<Course> courseList = myInfo.getPadCourses();

        // The adapter, layout manager and decoration are set up once; later calls only swap in the
        // new list.
        if (courseAdapter == null) {
            courseAdapter = new RecommCourseAdapter(R.layout.recy_item_recomm_course_pad);
            courseAdapter.setList(courseList);

            vb.courseRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
            if(vb.courseRecyclerview.getItemDecorationCount()==0){
                vb.courseRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3,dp35_10, dp35, false));
            }
            vb.courseRecyclerview.setAdapter(courseAdapter);
        } else {
            courseAdapter.setList(courseList);
        }

        // The listener is re-set on each call so that it captures the current courseList, which
        // position indexes into.
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Course course = courseList.get(position);

                // The presenter maps the course type to the activity class to open; the id, type,
                // product id and my-recommend source travel as extras.
                Class courseClazz = presenter.getCourseClazz(course.getCourseType());

                Intent intent = new Intent();
                intent.putExtra("id", course.getCourseId());
                intent.putExtra("courseType", course.getCourseType());
                intent.putExtra("productId", course.getProductId());
                intent.putExtra("sourceType", SourceType.C_SOURCE_MY_RECOMM);//我的_推荐
                intent.setClass(mContext, courseClazz);
                startActivity(intent);
            }
        });

    }

    /**
     * 数字 单位样式
     *
     * @param string 数字+单位 拼接的字符串传入
     * @param length 单位长度，1 为一个字符，其余为两个字符
     * @return 处理好的 数字 单位样式
     */
    private SpannableString setSize(String string, int length) {
        // The last one or two characters are the unit and get the small style, and the rest gets
        // the large style; for example "12本" with length 1 gives index 2, so "12" is large and "本"
        // is small. A string shorter than the unit makes the index negative, and setSpan then
        // throws.
        int index = string.length() - (length == 1 ? 1 : 2);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.mineLargeStyle), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.mineSmallStyle), index, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 功能分享
     *
     */
    private void shareDialog() {
        // Opens a share dialog as wide as the screen; its taps come back to this fragment's
        // onWxClick, onFriendClick, onQQClick, onSavePicClick and onCancel.
        ShareDialog dialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
        dialog.setOnItemClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_selbaby);
        dialog.show();
    }


    /**
     * 清理缓存
     */
    private void clearCache() {
        // The prompt shows the current size of the SD folder; confirming clears Glide's disk and
        // memory image caches, deletes that folder, and shows a success toast.
        MyAlertDialog dialog = new MyAlertDialog(mContext);
        String size = DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(FileUtils.getSdFolder()));
        String content = getResources().getString(R.string.label_clear_cache_question) + "(" + size + ")";
        dialog.setContent(getResources().getString(R.string.dialog_title_clear), content, getResources().getString(R.string.alert_cancel), getResources().getString(R.string.alert_confirm), new MyAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                GlideUtil.clearImageDiskCache(mContext);
                GlideUtil.clearImageMemoryCache(mContext);
                FileUtils.clearDirorFile(FileUtils.getSdFolder());
                ToastUtils.showToast(getString(R.string.toast_clear_success));
            }
        });
        dialog.show();
    }

    /**
     * 家长验证
     */
    private void showVerifyDialog() {
        // If the parent role is not yet verified, a dialog is shown: closing it posts
        // FragmentSwitchEvent(0) and dismisses it, while next marks the role verified through
        // AppContext.
        if (!AppContext.getVerify("parent")) {
            ParentVerficationDialog dialog = new ParentVerficationDialog(mContext);
            dialog.setOnClickListener(new ParentVerficationDialog.OnClickListener() {
                @Override
                public void close() {
                    EventBus.getDefault().post(new FragmentSwitchEvent(0));
                    dialog.dismiss();
                }

                @Override
                public void next() {
                    AppContext.setVerify("parent");
                }
            });
            dialog.show();
        } else {
            // When already verified, a ParentVerify with the current time, true and -1 is stored
            // in MMKV under the parent key.
            MMKVUtils.getInstance().setVerify(new ParentVerify(System.currentTimeMillis(), true, -1), "parent");
        }
    }
}
